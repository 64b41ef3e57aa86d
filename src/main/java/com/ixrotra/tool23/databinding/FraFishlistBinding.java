// Hand-written binding of fra_fishlist (no data binding compiler here): the views the code uses.
package com.ixrotra.tool23.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lgzkmxy.suyu.R;

/**
 * An entry's picture and its text.
 */
public class FraFishlistBinding {
    public final ImageView fishImg;
    public final TextView fishContent;

    public FraFishlistBinding(View root) {
        fishImg = root.findViewById(R.id.fishImg);
        fishContent = root.findViewById(R.id.fishContent);
    }

    /**
     * Only the picture is clickable; the text view never gets this listener.
     */
    public void setOnClickListener(View.OnClickListener listener) {
        fishImg.setOnClickListener(listener);
    }
}
