/*
 * Hosts the main screen: it asks the presenter for a key and makes sure the city table is filled
 * before showing four tab pages. If the table is empty, insertList parses a bundled CSV on an IO
 * thread, inserts the rows and only then calls initF on the main thread; otherwise initF runs at
 * once. initF ties a non-swipeable ViewPager2 to four radio buttons, keeping button index and page
 * index equal in both directions. The returned key is saved to shared preferences, and leaving by
 * back press needs a second press within two seconds.
 */
package com.ixrotra.tool23.ui.mime.main;

import android.os.Bundle;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.CompoundButton;
import android.widget.RadioButton;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import com.lgzkmxy.suyu.R;
import com.viterbi.basecore.AdManager;
import com.viterbi.common.base.BaseActivity;
import com.viterbi.common.baseUi.baseAdapter.MainPager2Adapter;
import com.viterbi.common.utils.ToastUtil;
import com.viterbi.common.utils.SharedPreferencesUtil;
import com.ixrotra.tool23.dao.DatabaseManager;
import com.ixrotra.tool23.databinding.ActivityMainBinding;
import com.ixrotra.tool23.entitys.FishingEntity;
import com.ixrotra.tool23.entitys.VtbBaseRespone;
import com.ixrotra.tool23.entitys.WeatherCityEntity;
import com.ixrotra.tool23.ui.mime.main.fra.MyMainFragment;
import com.ixrotra.tool23.ui.mime.main.fra.OneMainFragment;
import com.ixrotra.tool23.ui.mime.main.fra.ThreeMainFragment;
import com.ixrotra.tool23.ui.mime.main.fra.TwoMainFragment;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.annotations.NonNull;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

public class MainActivity extends BaseActivity<ActivityMainBinding, MainPresenter> implements MainView {

    private OneMainFragment oneFra;
    private TwoMainFragment twoFra;
    private ThreeMainFragment threeFra;
    private MyMainFragment myFra;
    /**
     * Parallel to mFragmentList: the button at index i selects page i, and onPageSelected looks up
     * the button for a page position here.
     */
    List<RadioButton> radiobuttons = new ArrayList<>();
    List<Fragment> mFragmentList = new ArrayList<>();
    /**
     * Time in milliseconds of the last back press that showed the exit hint; starting at 0 makes
     * the first press always show it.
     */
    private long firstTime = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.activity_main);
    }

    @Override
    public void networkstateChange(boolean isConnected) {

    }

    @Override
    public void initView() {
        // The presenter must exist before the key request below, since that call goes through it.
        createPresenter(new MainPresenterImpl(this));
        presenter.loadBaiduKey();
        // Zero rows means the city data has not been imported yet; initF is reached by exactly one
        // branch, since it appends to the fragment and button lists each time it runs.
        long dbSize = DatabaseManager.getInstance(mContext).getWeatherCityDao().getCount();
        if (dbSize == 0) {
            insertList();
        } else {
            initF();
        }

        AdManager.getInstance().attach(this);

    }


    /**
     * 解析assets中存储的csv文件数据，存入数据库中
     */
    private void insertList() {
        // Reading and inserting run on an IO thread; the empty string emitted at the end only
        // tells the main-thread observer to build the pages.
        Observable.create(new ObservableOnSubscribe<String>() {

            @Override
            public void subscribe(@NonNull ObservableEmitter<String> emitter) throws Throwable {
                // 使用InputStreamReader和BufferedReader逐行读取CSV文件
                try (InputStreamReader reader = new InputStreamReader(mContext.getAssets().open("China-City-List-latest.csv"));
                     BufferedReader bufferedReader = new BufferedReader(reader)) {
                    String line;

                    List<WeatherCityEntity> cityList = new ArrayList<>();
                    // 逐行读取CSV内容
                    while ((line = bufferedReader.readLine()) != null) {
                        // 解析每一行为字符串数组
                        String[] tokens = line.split(",");

                        WeatherCityEntity city = new WeatherCityEntity();
                        city.setCode(tokens[0]);
                        city.setRegion_pinyin(tokens[1]);
                        city.setRegion(tokens[2]);
                        city.setCountry_abbreviation(tokens[3]);
                        city.setCountry_en(tokens[4]);
                        city.setCountry(tokens[5]);
                        city.setCity_pinyin(tokens[6]);
                        city.setCity(tokens[7]);
                        city.setCity_pinyin_2(tokens[8]);
                        city.setCity_2(tokens[9]);
                        city.setLongitude(tokens[11]);
                        city.setLatitude(tokens[12]);
                        // Lines of exactly 13 fields get an empty postal code rather than null.
                        if (tokens.length > 13) {
                            city.setPostalCode(tokens[13]);
                        } else {
                            city.setPostalCode("");
                        }
                        cityList.add(city);
                    }

                    // All rows go to the DAO in one call after the whole file is read, so an
                    // exception mid-file leaves the table empty and the import runs again on the
                    // next start.
                    DatabaseManager.getInstance(mContext).getWeatherCityDao().insert(cityList);

                } catch (Exception e) {
                    e.printStackTrace();
                }

                // Emitted whether or not the import succeeded, because failures are caught above;
                // the pages are built either way.
                emitter.onNext("");
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {

                    }

                    @Override
                    public void onNext(@NonNull String item){
                        initF();

                    }

                    @Override
                    public void onError(@NonNull Throwable t) {
                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }

    @Override
    public void onClickCallback(View view) {

    }

    @Override
    public void bindEvent() {
    }

    @Override
    public void hideLoading() {
        hideLoadingDialog();
    }

    /**
     * Builds the four pages in fixed order; their list positions are the indices used by
     * setCurrentItem and by radiobuttons.
     */
    private void initF() {
        oneFra = OneMainFragment.newInstance();
        twoFra = TwoMainFragment.newInstance();
        threeFra = ThreeMainFragment.newInstance();
        myFra = MyMainFragment.newInstance();

        mFragmentList.add(oneFra);
        mFragmentList.add(twoFra);
        mFragmentList.add(threeFra);
        mFragmentList.add(myFra);

        radiobuttons.add(binding.rbOne);
        radiobuttons.add(binding.rbTwo);
        radiobuttons.add(binding.rbThree);
        radiobuttons.add(binding.rbMy);

        MainPager2Adapter adapter = new MainPager2Adapter(MainActivity.this, mFragmentList);
        // With four pages a limit of 3 keeps every page alive once created, so switching tabs does
        // not recreate fragments.
        binding.mainPage.setOffscreenPageLimit(3);
        binding.mainPage.setAdapter(adapter);
        // Swiping is disabled, so pages change only through the radio buttons.
        binding.mainPage.setUserInputEnabled(false);

        binding.mainPage.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                RadioButton rb = radiobuttons.get(position);
                // The listener is detached while checking so this programmatic check does not call
                // setCurrentItem again for the page already showing.
                rb.setOnCheckedChangeListener(null);
                rb.setChecked(true);
                rb.setOnCheckedChangeListener(onCheckedChangeListener);
            }
        });

        binding.rbOne.setOnCheckedChangeListener(onCheckedChangeListener);
        binding.rbTwo.setOnCheckedChangeListener(onCheckedChangeListener);
        binding.rbThree.setOnCheckedChangeListener(onCheckedChangeListener);
        binding.rbMy.setOnCheckedChangeListener(onCheckedChangeListener);
        // The listener removes itself on the first layout pass and does nothing else.
        binding.mainPage.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                binding.mainPage.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });
    }

    /**
     * Maps a checked button to its page index (rb_one 0, rb_two 1, rb_three 2, rb_my 3); events
     * with isChecked false are ignored.
     */
    private final CompoundButton.OnCheckedChangeListener onCheckedChangeListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
            if (isChecked) {
                switch (compoundButton.getId()) {
                    case R.id.rb_one:
                        binding.mainPage.setCurrentItem(0);
                        break;
                    case R.id.rb_two:
                        binding.mainPage.setCurrentItem(1);
                        break;
                    case R.id.rb_three:
                        binding.mainPage.setCurrentItem(2);
                        break;
                    case R.id.rb_my:
                        binding.mainPage.setCurrentItem(3);
                        break;
                }
            }
        }
    };

    @Override
    public void queryBaiduKeySuccess(VtbBaseRespone respone) {
        // Stores the key from the successful response under a fixed preference name.
        SharedPreferencesUtil.putString(mContext, "vtb_weather_type_hefeng", respone.getKey());
    }

    @Override
    public void queryJsonSuccess(List<FishingEntity> respone) {



    }

    @Override
    public void onBackPressed() {
        // Example: a press at 5000 ms finds a 5000 ms gap, shows the hint and records 5000; a
        // press at 6500 ms has a 1500 ms gap and finishes, while one at 7500 ms would exceed 2000
        // and show the hint again.
        long secondTime = System.currentTimeMillis();
        if ((secondTime - firstTime) > 2000) {
            ToastUtil.show("再按一次退出程序");
            firstTime = secondTime;
        } else {
            finish();
        }
    }
}
