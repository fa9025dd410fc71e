/*
 * Plays one rewarded video and claims its reward, bound to a VideoRewardPresenter for the screen's
 * lifetime. Both intent extras are read when the button is tapped, and each tap starts a new
 * video. A verified reward is sent to receiveVideoReward, and receiveSuccess shows the amount
 * returned.
 */
package com.camera.ad.ui;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import app.core.advert.sdk.AdSdkManager;
import app.core.reward.view.RewardAdView;
import app.reward.presenter.VideoRewardPresenter;

import ad.standin.AdStandIn;

import com.being.chemist.resurgence.R;
import com.camera.active.bean.NewbiesRedReceiveBean;
import com.camera.base.TopBaseActivity;

/**
 * Route 31 (视频赚钱): plays the rewarded video of the "reward_code" extra, then claims its reward
 * for the "ad_type" extra.
 */
public class VideoRewardActivity extends TopBaseActivity implements RewardAdView {
    /**
     * Created in onCreate and detached in onDestroy.
     */
    public VideoRewardPresenter presenter;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_reward);
        initTopBar();
        presenter = new VideoRewardPresenter();
        presenter.attachView(this);
        findViewById(R.id.btn_video).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The reward code extra is read at tap time, so a missing extra reaches the ad SDK
                // as null.
                AdSdkManager.getInstance().showRewardVideo(VideoRewardActivity.this, getIntent().getStringExtra("reward_code"), new AdStandIn.RewardListener() {
                    @Override
                    public void onRewardVerify(String rewardCode, String source, String cpm) {
                        // The claim uses the code reported by the ad SDK, not the extra, and
                        // source and cpm are not sent with it.
                        presenter.receiveVideoReward(getIntent().getStringExtra("ad_type"), rewardCode);
                    }
                });
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cuts the presenter's link to this screen once it is destroyed.
        presenter.detachView();
    }

    @Override
    public void receiveSuccess(NewbiesRedReceiveBean bean, String adtype) {
        ((TextView) findViewById(R.id.tv_result)).setText(getString(R.string.reward_result, bean.getMoney()));
    }

    /**
     * The image is always the fixed network-error drawable, whatever code arrives.
     */
    @Override
    public void showErrorView(int code, String message) {
        // Same signature as BaseActivity's (drawable, message): here the first value is the code.
        super.showErrorView(R.drawable.ic_waovr_net_oueged_error, message);
    }

    /**
     * Left empty: this screen does nothing when a request finishes.
     */
    @Override
    public void complete() {
    }

    /**
     * Left empty: the no-argument error call has no visible effect here.
     */
    @Override
    public void showErrorView() {
    }
}
