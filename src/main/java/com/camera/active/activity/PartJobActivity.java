/*
 * Runs the part-time job screen, bound to a PartJobPresenter for its lifetime. On creation it
 * wires the unlock button to request the interception ad and asks for the job index. showIndexData
 * sets the title and enables the rewarded-video button with the index's reward code. The verified
 * reward goes back through reportRewardResult, and its outcome arrives in receiveResult or
 * receiveFaild. showUnlockTask turns the task text into a link that opens through Router.
 */
package com.camera.active.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import app.core.advert.sdk.AdSdkManager;
import app.core.reward.view.PartJobView;
import app.core.util.ToastUtil;
import app.reward.presenter.PartJobPresenter;
import app.route.Router;

import ad.standin.AdStandIn;

import com.being.chemist.resurgence.R;
import com.camera.active.bean.PartJobIndexBean;
import com.camera.active.bean.PartRewardBean;
import com.camera.base.TopBaseActivity;

/**
 * Route 44 (兼职赚): the part-time index, a rewarded-video reward and a task unlocked by the
 * interception ad.
 */
public class PartJobActivity extends TopBaseActivity implements PartJobView {
    /**
     * Created in onCreate and detached in onDestroy; it is null before onCreate runs.
     */
    public PartJobPresenter presenter;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_part_job);
        initTopBar();
        presenter = new PartJobPresenter();
        presenter.attachView(this);
        // This button only asks for the interception ad; the task row becomes tappable when
        // showUnlockTask receives it.
        findViewById(R.id.btn_unlock).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.loadInterceptionAd();
            }
        });
        // First index request; the video button does nothing until showIndexData gets this answer.
        presenter.loadPartJobIndex();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        presenter.detachView();
    }

    @Override
    public void loadData() {
        super.loadData();
        // Runs the parent's loadData first, then asks for the index again.
        presenter.loadPartJobIndex();
    }

    @Override
    public void showIndexData(final PartJobIndexBean index) {
        ((TextView) findViewById(R.id.tv_act_title)).setText(index.getTitle());
        // The video needs the index's reward code, so its button works once the index is shown.
        findViewById(R.id.btn_video).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AdSdkManager.getInstance().showRewardVideo(PartJobActivity.this, index.getReward_code(), new AdStandIn.RewardListener() {
                    @Override
                    public void onRewardVerify(String rewardCode, String source, String cpm) {
                        // The code, source and cpm that the ad SDK reports are passed unchanged to
                        // the presenter.
                        presenter.reportRewardResult(rewardCode, source, cpm);
                    }
                });
            }
        });
    }

    @Override
    public void receiveResult(PartRewardBean bean) {
        ((TextView) findViewById(R.id.tv_result)).setText(getString(R.string.reward_result, bean.getMoney()));
    }

    @Override
    public void receiveFaild(int code, String message) {
        // Only the message is shown to the user; the code is not used.
        ToastUtil.showShort(message);
    }

    @Override
    public void showUnlockTask(final PartJobIndexBean.InterceptionAdBean adBean) {
        // Generic findViewById infers TextView from the assignment, so no cast is needed.
        TextView taskTv = findViewById(R.id.tv_task);
        taskTv.setText(adBean.getTitle());
        // Each call replaces the earlier listener, so a tap always follows the most recently
        // received ad's jump_url.
        taskTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // How the address is resolved, including an unknown or null one, is left to
                // Router.
                Router.openUrl(adBean.getJump_url());
            }
        });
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
