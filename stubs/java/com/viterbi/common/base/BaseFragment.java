// Stand-in for the maker's base library (no registry serves it): a page with a layout, its binding
// and an optional presenter, shown in a BaseActivity.
package com.viterbi.common.base;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

public abstract class BaseFragment<VDB, P extends BasePresenter> extends Fragment {
    protected VDB binding;
    protected P presenter;
    protected BaseActivity<?, ?> mContext;

    public abstract int onSetLayoutId();

    public abstract void initView();

    /** Sets the listeners; a page that handles none keeps this. */
    public void bindEvent() {
    }

    public void onClickCallback(View view) {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mContext = (BaseActivity<?, ?>) requireActivity();
        View root = inflater.inflate(onSetLayoutId(), container, false);
        binding = BaseActivity.bind(getClass(), root);
        return root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        initView();
        bindEvent();
    }

    protected void createPresenter(P presenter) {
        this.presenter = presenter;
    }

    protected void skipAct(Class<?> activity) {
        startActivity(new Intent(mContext, activity));
    }

    public void showLoadingDialog() {
        mContext.showLoadingDialog();
    }

    public void hideLoadingDialog() {
        mContext.hideLoadingDialog();
    }

    @Override
    public void onDestroyView() {
        if (presenter != null) presenter.detach();
        super.onDestroyView();
    }
}
