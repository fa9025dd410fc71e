/*
 * Callbacks of the part-job screen: index data, a reward receipt or its failure, and an ad that
 * unlocks a task. It also has an error overload that carries a code and message.
 */
package app.core.reward.view;

import app.common.base.BaseView;

import com.camera.active.bean.PartJobIndexBean;
import com.camera.active.bean.PartRewardBean;

public interface PartJobView extends BaseView {

    void showIndexData(PartJobIndexBean index);

    void receiveResult(PartRewardBean bean);

    void receiveFaild(int code, String message);

    void showUnlockTask(PartJobIndexBean.InterceptionAdBean adBean);

    void showErrorView(int code, String message);
}
