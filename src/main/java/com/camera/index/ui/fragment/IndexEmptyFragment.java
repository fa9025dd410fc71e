/*
 * Shows the fragment_empty layout as a placeholder page, with no views or data to set up in
 * initView.
 */
package com.camera.index.ui.fragment;

import com.being.chemist.resurgence.R;
import com.camera.base.BaseFragment;

public class IndexEmptyFragment extends BaseFragment {

    @Override
    public int getLayoutId() {
        return R.layout.fragment_empty;
    }

    @Override
    public void initView() {

    }

}
