/*
 * Callbacks a screen implements to receive the app configuration, an error code and message, or a
 * loading signal.
 */
package app.home.view;

import com.camera.splash.bean.AppConfigBean;

import app.common.base.BaseView;

public interface AppConfigView extends BaseView {

    void showConfigData(AppConfigBean config);

    void showConfigDataError(int errorCode, String errorMsg);

    void showLoadingView();
}
