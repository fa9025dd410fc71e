/*
 * Callbacks for splash and guide screens: header items, user configuration with a flag marking
 * whether it came from cache, pages together with an HTML string, guide configuration, and a
 * loading signal.
 */
package app.home.view;

import com.camera.index.bean.IndexHeaderItem;
import com.camera.splash.bean.GuideConfig;
import com.camera.splash.bean.PageBean;
import com.camera.splash.bean.UserConfigBean;

import app.common.base.BaseView;

import java.util.List;

public interface SplashGuideView extends BaseView {

    void showHeaderItems(List<IndexHeaderItem> indexHeaders);

    /**
     * 更新用户信息
     * @param userConfig
     * @param loadCache
     */
    void showUserConfig(UserConfigBean userConfig, boolean loadCache);

    void showPages(List<PageBean> pageBeans, String pageHtml);

    void showGuide(GuideConfig guideConfig);

    void showLoadingView();

}
