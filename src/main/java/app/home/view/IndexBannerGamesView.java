/*
 * Callbacks for a banner game screen: the whole GameListBean, third-party banners, an error code
 * with message, and a loading signal that carries an ad id string.
 */
package app.home.view;

import com.camera.index.bean.GameListBean;
import com.camera.index.bean.IndexHeaderItem;

import app.common.base.BaseView;

public interface IndexBannerGamesView extends BaseView {

    /**
     * 获取数据失败
     * @param errorMsg
     */
    void showGameError(int code, String errorMsg);

    /**
     * 显示游戏列表
     * @param gameList
     */
    void showGames(GameListBean gameList);

    void showThirdBanners(IndexHeaderItem.OtherAdsBean otherAds);

    void showLoadingView(String vipAdsId);

}
