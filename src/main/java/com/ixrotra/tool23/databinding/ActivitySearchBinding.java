// Hand-written binding of activity_search (no data binding compiler here): the views the code uses.
package com.ixrotra.tool23.databinding;

import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.lgzkmxy.suyu.R;

/**
 * The keyword box, the search button and the result list of SearchActivity.
 */
public class ActivitySearchBinding {
    public final EditText etSearch;
    public final View tvSearch;
    public final RecyclerView rvSearch;

    public ActivitySearchBinding(View root) {
        etSearch = root.findViewById(R.id.etSearch);
        tvSearch = root.findViewById(R.id.tvSearch);
        rvSearch = root.findViewById(R.id.rvSearch);
    }

    /**
     * Only the button gets the listener, so typing alone never searches, and SearchActivity tells
     * the click apart by the tvSearch id.
     */
    public void setOnClickListener(View.OnClickListener listener) {
        tvSearch.setOnClickListener(listener);
    }
}
