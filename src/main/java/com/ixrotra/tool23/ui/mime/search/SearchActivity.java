/*
 * Searches entry names. A tap on tvSearch trims the typed text, asks the fishing table for names
 * containing it and gives the rows to the adapter, and a tap on a result opens FishShowActivity.
 * The adapter starts empty in initView and bindEvent then wires the clicks, so bindEvent depends
 * on initView having run first.
 */
package com.ixrotra.tool23.ui.mime.search;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.lgzkmxy.suyu.R;
import com.viterbi.common.base.BaseActivity;
import com.viterbi.common.base.BasePresenter;
import com.viterbi.common.utils.ToastUtil;
import com.ixrotra.tool23.adapter.FishItemAdapter;
import com.ixrotra.tool23.dao.DatabaseManager;
import com.ixrotra.tool23.databinding.ActivitySearchBinding;
import com.ixrotra.tool23.entitys.FishingEntity;
import com.ixrotra.tool23.ui.mime.fish.FishShowActivity;

import java.util.ArrayList;

/** Finds entries whose name holds the keyword. */
public class SearchActivity extends BaseActivity<ActivitySearchBinding, BasePresenter> {
    /**
     * Made in initView and used both by bindEvent and by the search click.
     */
    private FishItemAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.activity_search);
    }

    @Override
    public void initView() {
        adapter = new FishItemAdapter(mContext, new ArrayList<>(), R.layout.item_fish);
        binding.rvSearch.setLayoutManager(new LinearLayoutManager(mContext));
        binding.rvSearch.setAdapter(adapter);
    }

    @Override
    public void bindEvent() {
        binding.setOnClickListener(this::onClickCallback);
        adapter.setOnItemClickLitener((view, position, item) -> FishShowActivity.start(mContext, (FishingEntity) item));
    }

    @Override
    public void onClickCallback(View view) {
        if (view.getId() == R.id.tvSearch) {
            // Because of trim, "  鲫 " searches for "鲫", and input of spaces alone counts as empty.
            String keyword = binding.etSearch.getText().toString().trim();
            if (keyword.isEmpty()) {
                ToastUtil.show("请输入搜索内容");
                return;
            }
            // The query runs on the main thread, which the database allows, and its rows replace
            // whatever the list showed before.
            adapter.addAllAndClear(DatabaseManager.getInstance(mContext).getFishingDao().search(keyword));
        }
    }
}
