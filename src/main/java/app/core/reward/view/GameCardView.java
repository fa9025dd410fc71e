/*
 * Callbacks of the game card screen: loading started, cards loaded, or an error with its code and
 * message.
 */
package app.core.reward.view;

import app.common.base.BaseView;

import com.camera.active.bean.GameCardData;

public interface GameCardView extends BaseView {

    void showLoadingView();

    void showCards(GameCardData gameCard);

    void showCardsError(int code, String message);
}
