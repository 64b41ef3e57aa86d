// Hand-written binding of activity_main (no data binding compiler here): the views the code uses.
package com.ixrotra.tool23.databinding;

import android.view.View;
import android.widget.RadioButton;

import androidx.viewpager2.widget.ViewPager2;

import com.lgzkmxy.suyu.R;

/**
 * The four tab buttons and the pager behind them. The tests click rb_one through rb_my in that
 * order and wait until main_page has an adapter.
 */
public class ActivityMainBinding {
    public final RadioButton rbOne, rbTwo, rbThree, rbMy;
    public final ViewPager2 mainPage;

    /**
     * Every id must be in the layout, because an absent one leaves its field null.
     */
    public ActivityMainBinding(View root) {
        rbOne = root.findViewById(R.id.rb_one);
        rbTwo = root.findViewById(R.id.rb_two);
        rbThree = root.findViewById(R.id.rb_three);
        rbMy = root.findViewById(R.id.rb_my);
        mainPage = root.findViewById(R.id.main_page);
    }
}
