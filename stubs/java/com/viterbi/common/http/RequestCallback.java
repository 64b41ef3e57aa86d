// Stand-in for the maker's base library (no registry serves it): what a request hands back.
package com.viterbi.common.http;

import com.viterbi.common.exception.ApiException;
import com.viterbi.common.rx.DisposableManager;
import com.viterbi.common.utils.ToastUtil;

public abstract class RequestCallback {
    public abstract void onSuccess(Object o);

    public void onError(ApiException exception) {
        ToastUtil.show("网络请求失败: " + exception.getMessage());
    }

    public void onSubscribe(DisposableManager manager) {
    }
}
