package app.core.active.view;

import app.common.base.BaseView;

import com.camera.active.bean.TaskGame;

public interface DianZhuanView extends BaseView {

    void showLoadingView();

    void showGames(TaskGame taskGame);

    /**
     * code 400 means the server has no task data.
     */
    void showGamesError(int code, String message);
}
