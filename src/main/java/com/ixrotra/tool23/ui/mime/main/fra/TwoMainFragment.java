/*
 * Builds the fish tab's pager from the 常见鱼类 entries, one FishListFragment per entry name. This
 * happens the first time the tab resumes with such entries stored.
 */
package com.ixrotra.tool23.ui.mime.main.fra;

import androidx.fragment.app.Fragment;

import com.lgzkmxy.suyu.R;
import com.viterbi.common.base.BaseFragment;
import com.viterbi.common.base.BasePresenter;
import com.viterbi.common.baseUi.baseAdapter.MainPager2Adapter;
import com.ixrotra.tool23.dao.DatabaseManager;
import com.ixrotra.tool23.databinding.FraMainTwoBinding;
import com.ixrotra.tool23.entitys.FishingEntity;

import java.util.ArrayList;
import java.util.List;

/** The fish tab: one page for each 常见鱼类 entry. */
public class TwoMainFragment extends BaseFragment<FraMainTwoBinding, BasePresenter> {
    /**
     * Filled once and then kept, so entries stored later do not add pages.
     */
    private final List<Fragment> pages = new ArrayList<>();

    public static TwoMainFragment newInstance() {
        return new TwoMainFragment();
    }

    @Override
    public int onSetLayoutId() {
        return R.layout.fra_main_two;
    }

    @Override
    public void initView() {
    }

    @Override
    public void onResume() {
        super.onResume();
        // On a first run the entries are stored after this tab is made, so the pages are built
        // when it is shown.
        if (pages.isEmpty()) {
            for (FishingEntity entity : DatabaseManager.getInstance(mContext).getFishingDao().findByType("常见鱼类")) {
                pages.add(FishListFragment.newInstance(entity.getName()));
            }
            // If there are no entries yet, an empty pager is set and the list stays empty. The
            // next resume then queries again and replaces the adapter, and this repeats until rows
            // exist.
            binding.vpTwo.setAdapter(new MainPager2Adapter(this, pages));
        }
    }
}
