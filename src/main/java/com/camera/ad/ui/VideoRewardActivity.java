package com.camera.ad.ui;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.being.chemist.resurgence.R;
import com.camera.base.TopBaseActivity;

/**
 * Route 31 (视频赚钱): a plain screen with the top bar; the first commit gives it nothing else to show.
 */
public class VideoRewardActivity extends TopBaseActivity {
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_plain);
        initTopBar();
    }
}
