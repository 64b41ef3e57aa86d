/*
 * Home list screen that shows database entries of type "钓鱼攻略" and links to category pages. When
 * the fishing table is empty, initView has MainPresenterImpl run loadJsonData, and
 * queryJsonSuccess stores the result before showList reads the table; otherwise initView goes
 * straight to showList. showList queries on an IO thread and fills the adapter on the main thread
 * through the shared list field. bindEvent relies on initView having created fishItemAdapter
 * first.
 */
package com.ixrotra.tool23.ui.mime.main.fra;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.lgzkmxy.suyu.R;
import com.viterbi.basecore.AdManager;
import com.viterbi.basecore.AdPosition;
import com.viterbi.common.base.BaseFragment;
import com.viterbi.common.base.BaseRecylerAdapter;
import com.ixrotra.tool23.adapter.FishItemAdapter;
import com.ixrotra.tool23.dao.DatabaseManager;
import com.ixrotra.tool23.databinding.FraMainOneBinding;
import com.ixrotra.tool23.entitys.FishingEntity;
import com.ixrotra.tool23.entitys.VtbBaseRespone;
import com.ixrotra.tool23.ui.mime.fish.FishMoreActivity;
import com.ixrotra.tool23.ui.mime.fish.FishShowActivity;
import com.ixrotra.tool23.ui.mime.main.MainView;
import com.ixrotra.tool23.ui.mime.main.MainPresenter;
import com.ixrotra.tool23.ui.mime.main.MainPresenterImpl;
import com.ixrotra.tool23.ui.mime.search.SearchActivity;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class OneMainFragment extends BaseFragment<FraMainOneBinding, MainPresenter> implements MainView {
    private FishItemAdapter fishItemAdapter;
    /**
     * Backing list given to the adapter at construction; showList replaces its contents, never the
     * reference.
     */
    private List<FishingEntity> list;

    public static OneMainFragment newInstance() {
        return new OneMainFragment();
    }

    @Override
    public int onSetLayoutId() {
        return R.layout.fra_main_one;
    }

    @Override
    public void bindEvent() {
        binding.setOnClickListener(this::onClickCallback);
        // Each row click casts the item to FishingEntity and opens its detail screen;
        // fishItemAdapter is null here unless initView has already run.
        fishItemAdapter.setOnItemClickLitener(new BaseRecylerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position, Object item) {
                FishShowActivity.start(mContext,(FishingEntity) item);
            }
        });
    }

    @Override
    public void initView() {
        list = new ArrayList<>();
        fishItemAdapter = new FishItemAdapter(mContext,list,R.layout.item_fish);
        binding.rvOne.setLayoutManager(new LinearLayoutManager(mContext,LinearLayoutManager.VERTICAL,false));
        binding.rvOne.setAdapter(fishItemAdapter);

        // The presenter must exist before the count check, because the empty-table branch calls
        // presenter.loadJsonData right away.
        createPresenter(new MainPresenterImpl(this));
        // count() == 0 is the only trigger for loading the JSON, so a table with any row, even of
        // another type, skips seeding and shows whatever matches the filter.
        if (DatabaseManager.getInstance(mContext).getFishingDao().count() == 0){
            presenter.loadJsonData();
        }else {
            showList();
        }

        AdManager.getInstance().showContainerAd(getActivity(), binding.container5);

    }

    @Override
    public void onClickCallback(View v) {

        switch (v.getId()) {
            case R.id.ivOneSearch:
                skipAct(SearchActivity.class);
                break;
            case R.id.ivOneZb:
                // Each shortcut opens FishMoreActivity with a type string; tvOneMore passes the
                // same type that showList filters on.
                FishMoreActivity.start(mContext,"钓鱼装备");
                break;
            case R.id.ivOneDf:
                FishMoreActivity.start(mContext,"基本钓法");
                break;
            case R.id.ivOneYl:
                FishMoreActivity.start(mContext,"常见鱼类");
                break;
            case R.id.ivOnePf:
                FishMoreActivity.start(mContext,"饵料配方");
                break;
            case R.id.tvOneMore:
                FishMoreActivity.start(mContext,"钓鱼攻略");
                break;
        }
    }

    @Override
    public void hideLoading() {
        hideLoadingDialog();
    }

    @Override
    public void queryJsonSuccess(List<FishingEntity> list) {
        DatabaseManager.getInstance(mContext).getFishingDao().insert(list);
        showList();
    }

    @Override
    public void queryBaiduKeySuccess(VtbBaseRespone respone) {

    }

    private void showList(){
        // The DAO query runs on Schedulers.io(), and the list is touched only on the main thread,
        // since RecyclerView adapters must be updated from the UI thread.
        Observable.create(new ObservableOnSubscribe<List<FishingEntity>>() {
                    @Override
                    public void subscribe(ObservableEmitter<List<FishingEntity>> emitter) throws Exception {
                        emitter.onNext(DatabaseManager.getInstance(mContext).getFishingDao().findByType("钓鱼攻略"));
                        emitter.onComplete();

                    }
                }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<List<FishingEntity>>() {
                    @Override
                    public void accept(List<FishingEntity> fishingList) throws Exception {
                        // Refills the list in place, so the field keeps the reference given to the
                        // adapter, then hands it to addAllAndClear.
                        list.clear();
                        list.addAll(fishingList);
                        fishItemAdapter.addAllAndClear(list);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {

                    }
                });
    }

    @Override
    public void onResume() {
        // Requests the ONE_MAIN page ad on every resume.
        super.onResume();
        AdManager.getInstance().showPageAd(getActivity(), AdPosition.ONE_MAIN);

    }
}
