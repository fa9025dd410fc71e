/*
 * Callbacks driven by IndexGamePresenter: loadGameList sends the bare list to showGames(List), and
 * loadBannerGameList sends the whole bean to showGames(GameListBean) plus showThirdBanners. Errors
 * arrive as -1, -2 or the server's code.
 */
package app.home.view;

import com.camera.index.bean.GameInfo;
import com.camera.index.bean.GameListBean;
import com.camera.index.bean.IndexHeaderItem;

import app.common.base.BaseView;

import java.util.List;

public interface IndexGamesView extends BaseView {

    /**
     * 获取数据失败
     * @param errorMsg
     */
    void showGameError(int code, String errorMsg);

    /**
     * 显示游戏列表
     * @param gameList
     */
    void showGames(List<GameInfo> gameList);

    void showGames(GameListBean gameList);

    void showThirdBanners(IndexHeaderItem.OtherAdsBean otherAds);

    void showLoadingView();

}
