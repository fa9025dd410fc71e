package com.camera.ad.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import ad.standin.AdStandIn;

/**
 * Holds one express ad of the given slot and width, filled by the ad stand-in on loadAd().
 */
public class ExpressAdView extends FrameLayout {
    private String codeId;
    private int adWidth;

    public ExpressAdView(Context context) {
        super(context);
    }

    public ExpressAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdInfo(String codeId) {
        this.codeId = codeId;
    }

    public void setAdWidth(int px) {
        this.adWidth = px;
    }

    public void loadAd() {
        removeAllViews();
        addView(AdStandIn.createExpressView(getContext(), codeId, adWidth));
    }
}
