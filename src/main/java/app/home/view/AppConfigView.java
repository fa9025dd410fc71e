package app.home.view;

import com.camera.splash.bean.AppConfigBean;

import app.common.base.BaseView;

public interface AppConfigView extends BaseView {

    /**
     * A single AppConfigBean is delivered here, not a list, despite the parameter name.
     */
    void showConfigData(AppConfigBean resultList);

    void showConfigDataError(int errorCode, String errorMsg);

    void showLoadingView();
}
