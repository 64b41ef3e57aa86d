// Hand-written binding of activity_fish_show (no data binding compiler here): FishShowActivity
// looks up no view of it; FishListFragment fills its container.
package com.ixrotra.tool23.databinding;

import android.view.View;

/**
 * Holds no view and ignores the root; FishShowActivity reaches flShow through its fragment manager
 * instead.
 */
public class ActivityFishShowBinding {
    public ActivityFishShowBinding(View root) {
    }
}
