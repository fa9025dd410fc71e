/*
 * Shows the shared plain layout with its top bar. setContentView must come before initTopBar,
 * which looks up the back and title views in that layout.
 */
package com.camera.cpa.ui.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.being.chemist.resurgence.R;
import com.camera.base.TopBaseActivity;

/**
 * Route 18 (免费赚): a plain screen with the top bar.
 */
public class CpaDetailsActivity extends TopBaseActivity {
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_plain);
        initTopBar();
    }
}
