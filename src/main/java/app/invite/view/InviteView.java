/*
 * Callbacks that InvitePresenter drives: invite info, the reward apply result, bind success,
 * status updates, and errors with a code and message.
 */
package app.invite.view;

import com.camera.invite.bean.ApplyResultBean;
import com.camera.invite.bean.InviteInfoBean;

import app.common.base.BaseView;

public interface InviteView extends BaseView {

    void showInviteInfo(InviteInfoBean bean);

    void showApplyResult(ApplyResultBean data);

    void onBindSuccess();

    void showError(int code, String message);

    void onStatusUpdated();
}
