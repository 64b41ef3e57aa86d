/*
 * Lists the entries of one type. start passes the type as an extra, and initView titles the screen
 * with it, queries the fishing table on the main thread and shows the rows with item_fish. Tapping
 * a row opens FishShowActivity for that entry.
 */
package com.ixrotra.tool23.ui.mime.fish;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.lgzkmxy.suyu.R;
import com.viterbi.common.base.BaseActivity;
import com.viterbi.common.base.BasePresenter;
import com.ixrotra.tool23.adapter.FishItemAdapter;
import com.ixrotra.tool23.dao.DatabaseManager;
import com.ixrotra.tool23.databinding.ActivityFishMoreBinding;
import com.ixrotra.tool23.entitys.FishingEntity;

/** The entries of one type. */
public class FishMoreActivity extends BaseActivity<ActivityFishMoreBinding, BasePresenter> {

    public static void start(Context context, String type) {
        context.startActivity(new Intent(context, FishMoreActivity.class).putExtra("type", type));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.activity_fish_more);
    }

    @Override
    public void initView() {
        String type = getIntent().getStringExtra("type");
        setTitle(type);
        // The rows are read only once, here; entries stored later do not appear until the screen
        // is opened again.
        FishItemAdapter adapter = new FishItemAdapter(mContext, DatabaseManager.getInstance(mContext).getFishingDao().findByType(type), R.layout.item_fish);
        // The item comes back as Object and is cast; FishShowActivity receives only its name.
        adapter.setOnItemClickLitener((view, position, item) -> FishShowActivity.start(mContext, (FishingEntity) item));
        binding.rvMore.setLayoutManager(new LinearLayoutManager(mContext));
        binding.rvMore.setAdapter(adapter);
    }
}
