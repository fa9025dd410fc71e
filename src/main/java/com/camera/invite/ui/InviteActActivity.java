package com.camera.invite.ui;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import app.core.util.ToastUtil;
import app.invite.presenter.InvitePresenter;
import app.invite.view.InviteView;

import com.being.chemist.resurgence.R;
import com.camera.base.TopBaseActivity;
import com.camera.invite.bean.ApplyResultBean;
import com.camera.invite.bean.InviteInfoBean;

/**
 * Route 17 (邀请): the user's invite code and reward, binding an inviter's code and applying for the
 * reward.
 */
public class InviteActActivity extends TopBaseActivity implements InviteView {
    public InvitePresenter presenter;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invite);
        initTopBar();
        presenter = new InvitePresenter();
        presenter.attachView(this);
        findViewById(R.id.btn_bind).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.bindInviteCode(((EditText) findViewById(R.id.et_input)).getText().toString());
            }
        });
        presenter.loadInviteInfo();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        presenter.detachView();
    }

    @Override
    public void showInviteInfo(final InviteInfoBean bean) {
        ((TextView) findViewById(R.id.tv_invite_code)).setText(bean.getInvite_code());
        ((TextView) findViewById(R.id.tv_money)).setText(bean.getReward_money());
        // The apply button asks for the amount the info offers, so it works once the info is shown.
        findViewById(R.id.btn_apply).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.applyReward(bean.getReward_money());
            }
        });
    }

    @Override
    public void showApplyResult(ApplyResultBean data) {
        // Success is code 1 alone, so the data may be missing.
        if (data != null) {
            ((TextView) findViewById(R.id.tv_result)).setText(getString(R.string.reward_result, data.getMoney()));
        }
        presenter.loadRewardStatus();
    }

    @Override
    public void onBindSuccess() {
        ToastUtil.showShort(getString(R.string.invite_bind_success));
    }

    @Override
    public void onStatusUpdated() {
        // The server now holds the new reward: show it again.
        presenter.loadInviteInfo();
    }

    @Override
    public void showError(int code, String message) {
        ((TextView) findViewById(R.id.tv_result)).setText(message);
    }

    @Override
    public void complete() {
    }

    @Override
    public void showErrorView() {
    }
}
