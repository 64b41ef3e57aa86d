/*
 * Shows a single image. start puts the image string under "img", and initView loads that string
 * with Glide into ivImg.
 */
package com.ixrotra.tool23.ui.mime.fish;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.bumptech.glide.Glide;
import com.lgzkmxy.suyu.R;
import com.viterbi.common.base.BaseActivity;
import com.viterbi.common.base.BasePresenter;
import com.ixrotra.tool23.databinding.ActivityFishImgShowBinding;

/** An entry's image alone. */
public class FishImgShowActivity extends BaseActivity<ActivityFishImgShowBinding, BasePresenter> {

    /**
     * The extra key "img" must match the one initView reads.
     */
    public static void start(Context context, String img) {
        context.startActivity(new Intent(context, FishImgShowActivity.class).putExtra("img", img));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initView reads binding.ivImg, so this layout must hold ivImg.
        setDataBindingLayout(R.layout.activity_fish_img_show);
    }

    @Override
    public void initView() {
        Glide.with(mContext).load(getIntent().getStringExtra("img")).into(binding.ivImg);
    }
}
