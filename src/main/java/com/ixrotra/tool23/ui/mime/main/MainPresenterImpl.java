/*
 * Fetches data for the main screen and reports results through MainView callbacks. loadBaiduKey
 * makes one request and passes a response with code 10000 to the view. loadJsonData fires one
 * request per URL in the static list; each successful reply carries a second URL that
 * fetchFishingList requests, merging its items into a shared list. A CountDownLatch sized to the
 * URL count is counted down once per URL on every success and failure path, and a separate thread
 * waits on it before handing the merged list to the view.
 */
package com.ixrotra.tool23.ui.mime.main;

import com.blankj.utilcode.util.StringUtils;
import com.google.gson.reflect.TypeToken;
import com.viterbi.common.base.BasePresenterImpl;
import com.viterbi.common.exception.ApiException;
import com.viterbi.common.http.RequestCallback;
import com.viterbi.common.utils.ToastUtil;
import com.ixrotra.tool23.entitys.FishingEntity;
import com.ixrotra.tool23.entitys.VtbBaseRespone;
import com.ixrotra.tool23.entitys.VtbBaseResult;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;

public class MainPresenterImpl extends BasePresenterImpl<MainView> implements MainPresenter {
    /**
     * Five endpoints; their count sets the latch size in loadJsonData.
     */
    private static final List<String> urls = new ArrayList<>();

    static {
        urls.add("http://resource.example/data/getOssUrlByDataId?dataId=TZRMLNPI1011276629420552192");
        urls.add("http://resource.example/data/getOssUrlByDataId?dataId=WRYOASPU1011276629806428160");
        urls.add("http://resource.example/data/getOssUrlByDataId?dataId=YGQYIEYZ1011276630049697792");
        urls.add("http://resource.example/data/getOssUrlByDataId?dataId=JCALAYRO1011276628485222400");
        urls.add("http://resource.example/data/getOssUrlByDataId?dataId=BFFEAVVY1011276629189865472");
    }

    public MainPresenterImpl(MainView view) {
        super(view);
    }

    /**
     * Runs on the thread started by loadJsonData, so queryJsonSuccess is called from that thread,
     * not the main thread. If interrupted, the view is never notified.
     */
    private void awaitAndNotify(CountDownLatch latch, List<FishingEntity> fishingList) {
        try {
            latch.await();
            view.queryJsonSuccess(fishingList);
        } catch (InterruptedException e) {
            e.printStackTrace();
            ToastUtil.show("数据处理被中断");
        }
    }

    @Override
    public void loadBaiduKey() {
        view.showLoadingDialog();
        request(apiService.getData("http://resource.example/app/getKey"), new RequestCallback() {
            @Override
            public void onSuccess(Object o) {
                // The untyped response is turned back into JSON and parsed again to get a typed
                // VtbBaseRespone.
                VtbBaseRespone respone = gson.fromJson(gson.toJson(o), new TypeToken<VtbBaseRespone>() {
                }.getType());
                // Code 10000 marks success; any other code or a null parse shows a failure toast
                // instead.
                if (respone != null && respone.getCode() == 10000) {
                    view.queryBaiduKeySuccess(respone);
                } else {
                    ToastUtil.show("账号信息查询失败");
                }
            }

            @Override
            public void onError(ApiException exception) {
                super.onError(exception);
            }
        });
    }

    @Override
    public void loadJsonData() {
        // With five URLs the latch starts at 5 and reaches 0 once every URL has finished along one
        // path, whether it ended at the first request or the second.
        CountDownLatch latch = new CountDownLatch(urls.size());
        List<FishingEntity> fishingList = new ArrayList<>();
        for (String url : urls) {
            request(apiService.getData(url), new RequestCallback() {
                @Override
                public void onSuccess(Object o) {
                    VtbBaseResult result = gson.fromJson(gson.toJson(o), VtbBaseResult.class);
                    if (result.getCode() == 10000) {
                        // Here the countdown is left to fetchFishingList, so this URL is not
                        // counted twice.
                        fetchFishingList(result.getData().toString(), latch, fishingList);
                    } else {
                        ToastUtil.show(StringUtils.isEmpty(result.getMsg()) ? "数据请求失败,请重新打开app" : result.getMsg());
                        latch.countDown(); // Ensure we count down even on failure
                    }
                }

                @Override
                public void onError(ApiException exception) {
                    super.onError(exception);
                    latch.countDown(); // Ensure we count down on error
                }
            });
        }

        // Waiting happens on a new thread so this method returns at once and the caller's thread
        // is not blocked.
        new Thread(() -> awaitAndNotify(latch, fishingList)).start();
    }

    /**
     * The data string from the first response is used as the request URL here.
     */
    public void fetchFishingList(String data, CountDownLatch latch, List<FishingEntity> fishingList) {
        request(apiService.getData(data), new RequestCallback() {
            @Override
            public void onSuccess(Object o) {
                List<FishingEntity> respone = gson.fromJson(gson.toJson(o), new TypeToken<List<FishingEntity>>() {
                }.getType());
                // Null or empty lists add nothing but still count down below.
                if (respone != null && respone.size() > 0) {
                    // Replies for all URLs append to this one list, so appends hold its lock.
                    synchronized (fishingList) {
                        fishingList.addAll(respone);
                    }
                }
                latch.countDown(); // Count down on success
            }

            @Override
            public void onError(ApiException exception) {
                super.onError(exception);
                latch.countDown(); // Count down on error
            }
        });
    }
}
