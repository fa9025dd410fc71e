package app.core.reward.view;

import app.common.base.BaseView;

import com.camera.active.bean.NewbiesRedReceiveBean;

public interface RewardAdView extends BaseView {

    /**
     * adtype is the ad type the reward was asked for.
     */
    void receiveSuccess(NewbiesRedReceiveBean bean, String adtype);

    void showErrorView(int code, String message);
}
