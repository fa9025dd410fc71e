/*
 * Search callbacks; searchType echoes the string the presenter sent ("1" word, "2" tag, "3" hot)
 * so each result reaches the right place.
 */
package app.home.view;

import com.camera.index.bean.SearchGame;

import app.common.base.BaseView;

import java.util.List;

public interface SearchResultView extends BaseView {

    void showGames(String searchType, List<SearchGame> gameList);

    void showLoadingView();

    void showErrorView(String searchType, int errorCode, String errorMsg);

}
