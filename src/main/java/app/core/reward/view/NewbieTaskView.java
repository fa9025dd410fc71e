/*
 * Callbacks of the newbie task screen. showResult is overloaded, with one form for the task list
 * and one for task 5, and there is an error path.
 */
package app.core.reward.view;

import app.common.base.BaseView;

import com.camera.active.bean.NewbiesTask5Bean;
import com.camera.active.bean.NewbiesTaskBean;

public interface NewbieTaskView extends BaseView {

    void showResult(NewbiesTaskBean newbiesBean);

    void showResult(NewbiesTask5Bean newbiesBean);

    void showTaskError(int code, String message);
}
