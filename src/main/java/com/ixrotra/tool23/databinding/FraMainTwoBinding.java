// Hand-written binding of fra_main_two (no data binding compiler here): the views the code uses.
package com.ixrotra.tool23.databinding;

import android.view.View;
import androidx.viewpager2.widget.ViewPager2;

import com.lgzkmxy.suyu.R;

/**
 * Holds the pager that TwoMainFragment fills with one page per common-fish entry, once that tab
 * resumes with entries stored.
 */
public class FraMainTwoBinding {
    public final ViewPager2 vpTwo;

    public FraMainTwoBinding(View root) {
        vpTwo = root.findViewById(R.id.vpTwo);
    }
}
