// Hand-written binding of activity_fish_img_show (no data binding compiler here): the views the code uses.
package com.ixrotra.tool23.databinding;

import android.view.View;
import android.widget.ImageView;

import com.lgzkmxy.suyu.R;

/**
 * Holds the one ImageView that FishImgShowActivity loads an image into; if the layout lacks ivImg,
 * the field is null.
 */
public class ActivityFishImgShowBinding {
    public final ImageView ivImg;

    public ActivityFishImgShowBinding(View root) {
        ivImg = root.findViewById(R.id.ivImg);
    }
}
