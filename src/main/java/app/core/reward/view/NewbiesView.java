/*
 * Callbacks of the newbie screen: index data, a received red packet, and a task result or failure.
 * It also has a showErrorView overload with code and message beside BaseView's plain one.
 */
package app.core.reward.view;

import app.common.base.BaseView;

import com.camera.active.bean.NewbiesActIndex;
import com.camera.active.bean.NewbiesRedReceiveBean;

public interface NewbiesView extends BaseView {

    void showIndexData(NewbiesActIndex index);

    void redResult(NewbiesRedReceiveBean bean);

    void taskResult();

    void taskFaild(int code, String message);

    void showErrorView(int code, String message);
}
