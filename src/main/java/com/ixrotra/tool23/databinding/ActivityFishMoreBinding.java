// Hand-written binding of activity_fish_more (no data binding compiler here): the views the code uses.
package com.ixrotra.tool23.databinding;

import android.view.View;
import androidx.recyclerview.widget.RecyclerView;

import com.lgzkmxy.suyu.R;

/**
 * Holds the list that FishMoreActivity fills with the entries of one type; findViewById gives null
 * if the layout lacks rvMore.
 */
public class ActivityFishMoreBinding {
    public final RecyclerView rvMore;

    public ActivityFishMoreBinding(View root) {
        rvMore = root.findViewById(R.id.rvMore);
    }
}
