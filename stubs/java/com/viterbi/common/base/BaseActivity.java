// Stand-in for the maker's base library (no registry serves it): a screen with a layout, its
// binding (a class with a constructor that takes the inflated root) and an optional presenter.
package com.viterbi.common.base;

import android.app.ProgressDialog;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import java.lang.reflect.ParameterizedType;

public abstract class BaseActivity<VDB, P extends BasePresenter> extends AppCompatActivity {
    protected VDB binding;
    protected P presenter;
    protected BaseActivity<VDB, P> mContext = this;
    private ProgressDialog loadingDialog;

    /** Shows the layout, builds its binding, then runs initView and bindEvent. */
    protected void setDataBindingLayout(int layoutId) {
        View root = getLayoutInflater().inflate(layoutId, null);
        setContentView(root);
        binding = bind(getClass(), root);
        initView();
        bindEvent();
    }

    @SuppressWarnings("unchecked")
    static <B> B bind(Class<?> screen, View root) {
        try {
            Class<?> type = (Class<?>) ((ParameterizedType) screen.getGenericSuperclass()).getActualTypeArguments()[0];
            return (B) type.getConstructor(View.class).newInstance(root);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    public abstract void initView();

    /** Sets the listeners; a screen that handles none keeps this. */
    public void bindEvent() {
    }

    public void onClickCallback(View view) {
    }

    public void networkstateChange(boolean isConnected) {
    }

    protected void createPresenter(P presenter) {
        this.presenter = presenter;
    }

    public void showLoadingDialog() {
        if (loadingDialog == null) {
            loadingDialog = new ProgressDialog(this);
            loadingDialog.setMessage("加载中...");
        }
        loadingDialog.show();
    }

    public void hideLoadingDialog() {
        if (loadingDialog != null) loadingDialog.dismiss();
    }

    @Override
    protected void onDestroy() {
        hideLoadingDialog();
        if (presenter != null) presenter.detach();
        super.onDestroy();
    }
}
