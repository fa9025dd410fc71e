/*
 * Callbacks that InviteRecordPresenter uses to deliver a page of records or an error.
 */
package app.invite.view;

import app.common.base.BaseView;

import com.camera.invite.bean.InviteRecordBean;

public interface InviteRecordView extends BaseView {

    void setRewardData(InviteRecordBean bean);

    void showError(int code, String message);
}
