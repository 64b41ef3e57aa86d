// Hand-written binding of fra_main_my (no data binding compiler here): the views the code uses.
package com.ixrotra.tool23.databinding;

import android.view.View;
import android.widget.CompoundButton;

import com.lgzkmxy.suyu.R;

/**
 * One switch and five clickable rows.
 */
public class FraMainMyBinding {
    /**
     * setOnClickListener below leaves this switch out, so it has to be listened to on its own.
     */
    public final CompoundButton stGxh;
    public final View llYinsiSetting, llMineYinsi, llMineTiaokuan, llMineAboutUs, llMineMessage;

    public FraMainMyBinding(View root) {
        stGxh = root.findViewById(R.id.stGxh);
        llYinsiSetting = root.findViewById(R.id.ll_yinsi_setting);
        llMineYinsi = root.findViewById(R.id.ll_mine_yinsi);
        llMineTiaokuan = root.findViewById(R.id.ll_mine_tiaokuan);
        llMineAboutUs = root.findViewById(R.id.ll_mine_about_us);
        llMineMessage = root.findViewById(R.id.ll_mine_message);
    }

    /**
     * All five rows share one listener, which must tell them apart by view id. A row absent from
     * the layout is null here and throws a NullPointerException.
     */
    public void setOnClickListener(View.OnClickListener listener) {
        for (View view : new View[]{llYinsiSetting, llMineYinsi, llMineTiaokuan, llMineAboutUs, llMineMessage}) {
            view.setOnClickListener(listener);
        }
    }
}
