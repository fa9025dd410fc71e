package app.core.active.view;

import app.common.base.BaseView;

import com.camera.active.bean.ActCenterBean;

public interface ActCenterView extends BaseView {

    /**
     * Called as a load for typeId starts.
     */
    void showLoadingView(String typeId);

    /**
     * code -2 means no items.
     */
    void showActError(int code, String message);

    void showActs(ActCenterBean bean);
}
