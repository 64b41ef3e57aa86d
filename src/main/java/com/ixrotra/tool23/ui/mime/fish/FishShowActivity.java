/*
 * Opens one entry by name. start puts the name in the intent, and initView titles the screen with
 * it and places a FishListFragment for that name into flShow.
 */
package com.ixrotra.tool23.ui.mime.fish;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.lgzkmxy.suyu.R;
import com.viterbi.common.base.BaseActivity;
import com.viterbi.common.base.BasePresenter;
import com.ixrotra.tool23.databinding.ActivityFishShowBinding;
import com.ixrotra.tool23.entitys.FishingEntity;
import com.ixrotra.tool23.ui.mime.main.fra.FishListFragment;

/** One entry, its image and text, shown by FishListFragment. */
public class FishShowActivity extends BaseActivity<ActivityFishShowBinding, BasePresenter> {

    public static void start(Context context, FishingEntity entity) {
        // The whole entity does not travel; the fragment only ever gets this name.
        context.startActivity(new Intent(context, FishShowActivity.class).putExtra("name", entity.getName()));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.activity_fish_show);
    }

    @Override
    public void initView() {
        String name = getIntent().getStringExtra("name");
        setTitle(name);
        // After a rotation or a restore, the fragment manager has already put the old fragment
        // back, so adding it again without this check would stack a second copy.
        if (getSupportFragmentManager().findFragmentById(R.id.flShow) == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.flShow, FishListFragment.newInstance(name)).commit();
        }
    }
}
