/*
 * Sets the plain layout and wires its top bar; back closes the screen, and the title text is the
 * activity's own title.
 */
package com.camera.gold.ui.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.being.chemist.resurgence.R;
import com.camera.base.TopBaseActivity;

/**
 * Route 21 (金币历史记录): a plain screen with the top bar.
 */
public class GoldRewardRecordActivity extends TopBaseActivity {
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_plain);
        initTopBar();
    }
}
