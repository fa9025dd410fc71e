package com.camera.user.ui;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.being.chemist.resurgence.R;
import com.camera.base.TopBaseActivity;

/**
 * Route 9 (签到): a plain screen with the top bar.
 */
public class SignActivity extends TopBaseActivity {
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_plain);
        initTopBar();
    }
}
