/*
 * Plays a wave animation around a button and loads one express ad sized to the screen width. The
 * wave layout's height depends on the button's measured height. So it is set in a one-shot global
 * layout listener, once measuring is done, rather than directly in onCreate.
 */
package com.camera.active.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.ViewTreeObserver;

import app.core.advert.sdk.AdSdkManager;
import app.core.util.LogUtils;

import com.being.chemist.resurgence.R;
import com.camera.active.view.ShadowWaveLayout;
import com.camera.ad.view.ExpressAdView;
import com.camera.base.BaseActivity;
import com.camera.util.ScreenUtils;

public class AnimationActivity extends BaseActivity {
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_animation);
        View btnDouble = findViewById(R.id.btn_double);
        btnDouble.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                View btnDouble = findViewById(R.id.btn_double);
                // Removed at once so the resize and startWave run only on the first layout pass.
                btnDouble.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                int measuredHeight = btnDouble.getMeasuredHeight();
                ShadowWaveLayout shadowLayout = findViewById(R.id.btn_shadowLayout);
                LogUtils.d("AnimationActivity", "measuredHeight:" + measuredHeight);
                // The shadow layout is kept 10dp taller than the button it wraps
                shadowLayout.getLayoutParams().height = measuredHeight + ScreenUtils.dp2px(10.0F);
                // requestLayout applies the new height before the wave starts; for example, a
                // 120px button at density 3 gives a 150px layout.
                shadowLayout.requestLayout();
                shadowLayout.postInvalidate();
                shadowLayout.startWave();
            }
        });
        ExpressAdView adView = findViewById(R.id.express_view);
        adView.setAdInfo(AdSdkManager.getInstance().getAdInfo());
        // The ad info comes from the SDK manager and the ad is given the full screen width.
        adView.setAdWidth(ScreenUtils.getScreenWidth());
        adView.loadAd();
    }

    @Override
    public void initData() {

    }

    @Override
    public void initViews() {

    }
}
