/*
 * Fetches the game card list from the server and hands the outcome to a GameCardView.
 * loadGameCards marks the loading flag, shows a loading view, builds parameters for the card URL
 * and subscribes to the request with results observed on the Android main thread. The callbacks
 * clear the flag and turn each response into either showCards or a showCardsError carrying a code
 * and message.
 */
package app.reward.presenter;

import app.core.reward.view.GameCardView;
import app.core.base.BasePresenter;
import app.core.base.net.ApiRequest;

import com.camera.active.bean.GameCardData;
import com.camera.splash.manager.AppManager;
import com.google.gson.reflect.TypeToken;
import com.net.entry.ResultInfo;

import java.util.Map;

import app.route.paths.ApiUrls;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;

public class GameCardPresenter extends BasePresenter {

    /**
     * 获取卡片列表
     */
    public void loadGameCards() {

        // Drops the call while a request is still pending, so repeated taps do not stack requests;
        // the guard reads isLoading() while the other lines write the loading field directly.
        if (isLoading()) {
            return;
        }
        loading = true;
        if (view != null) {
            ((GameCardView) view).showLoadingView();
        }

        Map<String, String> params = createParams(ApiUrls.getInstance().getGameCardsUrl());

        // The anonymous TypeToken subclass keeps the full generic type ResultInfo<GameCardData>,
        // so Gson can build the nested data object.
        addSubscription(ApiRequest.getInstance(context)
                .request(ApiUrls.getInstance().getGameCardsUrl(), new TypeToken<ResultInfo<GameCardData>>() {
                }.getType(), params, getHeaders())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ResultInfo<GameCardData>>() {


                    @Override
                    public void onCompleted() {
                        loading = false;
                        if (view != null) {
                            view.complete();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        loading = false;
                        if (view != null) {
                            ((GameCardView) view).showCardsError(-2, e.getMessage());
                        }
                    }

                    @Override
                    public void onNext(ResultInfo<GameCardData> result) {
                        loading = false;
                        if (view != null) {
                            if (result != null) {
                                // Code 1 with data shows the cards. Code 1 without data reports -2
                                // with the configured empty-card text, which is the same code used
                                // for a request failure. Any other code forwards the server's code
                                // and message.
                                if (1 == result.getCode()) {
                                    if (result.getData() != null) {
                                        ((GameCardView) view).showCards(result.getData());
                                    } else {
                                        ((GameCardView) view).showCardsError(-2,AppManager.getInstance().getConfig().getCard_empty2());
                                    }
                                } else {
                                    ((GameCardView) view).showCardsError(result.getCode(), result.getMsg());
                                }
                            } else {
                                ((GameCardView) view).showCardsError(-1, AppManager.getInstance().getConfig().getData_error());

                            }
                        }
                    }
                })
        );
    }
}
