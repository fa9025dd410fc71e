/*
 * Runs the newbie activity screen, bound to a NewbiesPresenter from onCreate until onDestroy. On
 * creation it wires the red-packet button and asks for the activity index. The NewbiesView methods
 * below receive the presenter's answers. showIndexData fills in the title and amount and only then
 * enables the rewarded-video button. The verified reward from that video goes back to the
 * presenter for reporting.
 */
package com.camera.active.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import app.core.advert.sdk.AdSdkManager;
import app.core.reward.view.NewbiesView;
import app.core.util.ToastUtil;
import app.reward.presenter.NewbiesPresenter;

import ad.standin.AdStandIn;

import com.being.chemist.resurgence.R;
import com.camera.active.bean.NewbiesActIndex;
import com.camera.active.bean.NewbiesRedReceiveBean;
import com.camera.base.TopBaseActivity;

/**
 * Route 59 (新人活动): the activity index, its red packet and a rewarded-video task.
 */
public class NewbiesActActivity extends TopBaseActivity implements NewbiesView {
    /**
     * Created in onCreate and detached in onDestroy; it is null before onCreate runs.
     */
    public NewbiesPresenter presenter;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_newbies_act);
        initTopBar();
        presenter = new NewbiesPresenter();
        presenter.attachView(this);
        findViewById(R.id.btn_red_packet).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.receiveRedPacket();
            }
        });
        // First index request; the video button does nothing until this answer reaches
        // showIndexData.
        presenter.loadActivityIndex();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cuts the presenter's link to this screen once it is destroyed.
        presenter.detachView();
    }

    @Override
    public void loadData() {
        super.loadData();
        // Runs the parent's loadData first, then asks for the index again; each index that arrives
        // rebinds the video button with that index's reward code.
        presenter.loadActivityIndex();
    }

    @Override
    public void showIndexData(final NewbiesActIndex index) {
        ((TextView) findViewById(R.id.tv_act_title)).setText(index.getTitle());
        ((TextView) findViewById(R.id.tv_money)).setText(index.getRed_money());
        // The video needs the index's reward code, so its button works once the index is shown.
        findViewById(R.id.btn_video).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AdSdkManager.getInstance().showRewardVideo(NewbiesActActivity.this, index.getReward_code(), new AdStandIn.RewardListener() {
                    @Override
                    public void onRewardVerify(String rewardCode, String source, String cpm) {
                        // The code, source and cpm that the ad SDK reports are passed unchanged to
                        // the presenter.
                        presenter.reportTaskResult(rewardCode, source, cpm);
                    }
                });
            }
        });
    }

    @Override
    public void redResult(NewbiesRedReceiveBean bean) {
        ((TextView) findViewById(R.id.tv_result)).setText(getString(R.string.reward_result, bean.getMoney()));
    }

    @Override
    public void taskResult() {
        ((TextView) findViewById(R.id.tv_result)).setText(R.string.task_done);
    }

    @Override
    public void taskFaild(int code, String message) {
        // Only the message is shown to the user; the code is not used.
        ToastUtil.showShort(message);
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
