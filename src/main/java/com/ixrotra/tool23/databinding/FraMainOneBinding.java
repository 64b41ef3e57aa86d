// Hand-written binding of fra_main_one (no data binding compiler here): the views the code uses.
package com.ixrotra.tool23.databinding;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.lgzkmxy.suyu.R;

/**
 * Six clickable views, the guides list rvOne and the container5 group.
 */
public class FraMainOneBinding {
    public final View ivOneSearch, ivOneZb, ivOneDf, ivOneYl, ivOnePf, tvOneMore;
    /**
     * The tests wait for this list to have items and for its first row's image before they draw
     * the tabs.
     */
    public final RecyclerView rvOne;
    public final ViewGroup container5;

    public FraMainOneBinding(View root) {
        ivOneSearch = root.findViewById(R.id.ivOneSearch);
        ivOneZb = root.findViewById(R.id.ivOneZb);
        ivOneDf = root.findViewById(R.id.ivOneDf);
        ivOneYl = root.findViewById(R.id.ivOneYl);
        ivOnePf = root.findViewById(R.id.ivOnePf);
        tvOneMore = root.findViewById(R.id.tvOneMore);
        rvOne = root.findViewById(R.id.rvOne);
        container5 = root.findViewById(R.id.container5);
    }

    /**
     * The six views share one listener and are told apart by id; rvOne and container5 get no
     * listener here.
     */
    public void setOnClickListener(View.OnClickListener listener) {
        for (View view : new View[]{ivOneSearch, ivOneZb, ivOneDf, ivOneYl, ivOnePf, tvOneMore}) {
            view.setOnClickListener(listener);
        }
    }
}
