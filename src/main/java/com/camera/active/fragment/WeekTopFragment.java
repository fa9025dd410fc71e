package com.camera.active.fragment;

import android.os.Bundle;

import app.core.base.BasePresenter;

import com.being.chemist.resurgence.R;
import com.camera.base.BaseFragment;

/**
 * The hero board page of one week activity; the id is kept in the arguments as "activity_id".
 */
public class WeekTopFragment extends BaseFragment<BasePresenter> {

    public static WeekTopFragment newInstance(String activityId) {
        WeekTopFragment fragment = new WeekTopFragment();
        Bundle bundle = new Bundle();
        bundle.putString("activity_id", activityId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_empty;
    }

    @Override
    public void initView() {

    }
}
