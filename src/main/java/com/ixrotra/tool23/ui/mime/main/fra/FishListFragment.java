/*
 * Shows one fish record. newInstance stores the name in the fragment arguments, and initView reads
 * it back, looks up the matching FishingEntity by name, loads its image with Glide and sets its
 * content text. A tap on the image opens FishImgShowActivity with the same image, so a click
 * relies on initView having set fishingEntity.
 */
package com.ixrotra.tool23.ui.mime.main.fra;

import android.os.Bundle;
import android.view.View;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.lgzkmxy.suyu.R;
import com.viterbi.common.base.BaseFragment;
import com.viterbi.common.base.BasePresenter;
import com.ixrotra.tool23.dao.DatabaseManager;
import com.ixrotra.tool23.databinding.FraFishlistBinding;
import com.ixrotra.tool23.entitys.FishingEntity;
import com.ixrotra.tool23.ui.mime.fish.FishImgShowActivity;

public class FishListFragment extends BaseFragment<FraFishlistBinding, BasePresenter> {
    private FishingEntity fishingEntity;
    private String name,text;
    public FishListFragment() {
        // Required empty public constructor
    }

    /**
     * Passes the name through the arguments Bundle rather than a constructor, so it survives the
     * system recreating the fragment with the empty constructor.
     */
    public static FishListFragment newInstance(String name) {
        FishListFragment fragment = new FishListFragment();
        Bundle args = new Bundle();
        args.putString("name", name);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int onSetLayoutId() {
        return R.layout.fra_fishlist;
    }

    @Override
    public void bindEvent() {
        binding.setOnClickListener(this::onClickCallback);
    }

    @Override
    public void initView() {
        name = getArguments().getString("name");
        fishingEntity = DatabaseManager.getInstance(mContext).getFishingDao().findByName(name);
        // HIGH priority moves this load ahead of lower-priority Glide requests, and
        // DiskCacheStrategy.ALL caches both the source and the transformed image on disk.
        Glide.with(mContext).load(fishingEntity.getImg())
                .priority(Priority.HIGH)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(binding.fishImg);
        binding.fishContent.setText(fishingEntity.getContent());
    }

    @Override
    public void onClickCallback(View v) {
        switch (v.getId()) {
            case R.id.fishImg:
                FishImgShowActivity.start(mContext,fishingEntity.getImg());
                break;
        }
    }
}
