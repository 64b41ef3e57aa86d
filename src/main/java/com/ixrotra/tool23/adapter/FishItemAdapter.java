/*
 * Fills one row of an entry list from a FishingEntity. The image goes through Glide into ivFish
 * and the name into tvFishName, so any layout given to the constructor must hold both ids.
 */
package com.ixrotra.tool23.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.lgzkmxy.suyu.R;
import com.viterbi.common.base.BaseRecylerAdapter;
import com.ixrotra.tool23.entitys.FishingEntity;

import java.util.List;

/** An entry's image and name. */
public class FishItemAdapter extends BaseRecylerAdapter<FishingEntity> {
    public FishItemAdapter(Context context, List<FishingEntity> list, int layoutId) {
        super(context, list, layoutId);
    }

    @Override
    protected void convert(View itemView, FishingEntity item, int position) {
        // Calling into() on a recycled row's ImageView cancels that view's earlier load, so a late
        // image never lands on a row that now shows another entry.
        Glide.with(context).load(item.getImg()).into((ImageView) itemView.findViewById(R.id.ivFish));
        ((TextView) itemView.findViewById(R.id.tvFishName)).setText(item.getName());
    }
}
