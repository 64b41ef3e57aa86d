// Stand-in for the maker's base library (no registry serves it): runs a screen's requests.
package com.viterbi.common.base;

import com.google.gson.Gson;
import com.viterbi.common.exception.ApiException;
import com.viterbi.common.http.ApiService;
import com.viterbi.common.http.RequestCallback;
import com.viterbi.common.rx.DisposableManager;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;

public class BasePresenterImpl<V extends BaseView> implements BasePresenter {
    private static ApiService service;
    protected V view;
    protected Gson gson = new Gson();
    protected ApiService apiService;
    private final DisposableManager manager = new DisposableManager();

    public BasePresenterImpl(V view) {
        this.view = view;
        if (service == null) service = ApiService.create();
        apiService = service;
    }

    /** Runs the call off the main thread; the answer, or the error, comes back on the main thread. */
    protected void request(Observable<Object> call, RequestCallback callback) {
        manager.add(call.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(o -> {
                    view.hideLoading();
                    callback.onSuccess(o);
                }, e -> {
                    view.hideLoading();
                    callback.onError(new ApiException(e));
                }));
        callback.onSubscribe(manager);
    }

    @Override
    public void detach() {
        manager.dispose();
    }
}
