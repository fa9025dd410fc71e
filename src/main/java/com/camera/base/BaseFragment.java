/*
 * Gives page fragments a shared lifecycle. The subclass's layout is inflated in onCreateView, and
 * initView runs in onViewCreated, so findView lookups there already see the views.
 * onFragmentVisible is reached two ways: from setUserVisibleHint when the fragment is already
 * resumed, and from onResume when the hint is already true. That covers both a pager swipe and a
 * return to the screen. One progress dialog is made lazily and reused, and onDestroyView dismisses
 * it and detaches the presenter.
 */
package com.camera.base;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.core.base.BasePresenter;

/**
 * Inflates getLayoutId(), runs initView() once the view exists, and calls onFragmentVisible()
 * whenever its page becomes visible to the user.
 */
public abstract class BaseFragment<P extends BasePresenter> extends Fragment {
    public P presenter;
    public ProgressDialog loadingDialog;

    public abstract int getLayoutId();

    public abstract void initView();

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(getLayoutId(), container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T findView(int id) {
        // Valid only while the view exists; the unchecked cast means a wrong type fails at the
        // caller's assignment.
        return (T) getView().findViewById(id);
    }

    public void onFragmentVisible() {
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The hint can change before the view exists; requiring isResumed leaves that case to
        // onResume below.
        if (isVisibleToUser && isResumed()) {
            onFragmentVisible();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (getUserVisibleHint()) {
            onFragmentVisible();
        }
    }

    public void showLoadingDialog(String msg) {
        if (loadingDialog == null) {
            loadingDialog = new ProgressDialog(getActivity());
        }
        loadingDialog.setMessage(msg);
        loadingDialog.show();
    }

    public void hideLoadingDialog() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void onDestroyView() {
        hideLoadingDialog();
        if (presenter != null) {
            presenter.detachView();
        }
        super.onDestroyView();
    }
}
