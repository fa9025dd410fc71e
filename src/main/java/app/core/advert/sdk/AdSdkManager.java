package app.core.advert.sdk;

import android.app.Activity;

import ad.standin.AdStandIn;

/**
 * Entry point to the advertising SDK, here the stand-in in ad.standin (no real ad is served).
 */
public class AdSdkManager {
    private static final String EXPRESS_AD_ID = "express_standin";
    private static AdSdkManager instance;

    public static synchronized AdSdkManager getInstance() {
        if (instance == null) {
            instance = new AdSdkManager();
        }
        return instance;
    }

    /** The express-ad slot id. */
    public String getAdInfo() {
        return EXPRESS_AD_ID;
    }

    public void showRewardVideo(Activity activity, String rewardCode, AdStandIn.RewardListener listener) {
        AdStandIn.playRewardVideo(activity, rewardCode, listener);
    }
}
