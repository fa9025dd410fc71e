/*
 * Loads the share-earn titles and games for an attached DianZhuanView in one request that carries
 * only the common params. The request runs on the io scheduler and answers on the main thread with
 * showGames or showGamesError. Its subscription is kept, so detachView cancels it.
 */
package app.reward.presenter;

import app.core.active.view.DianZhuanView;
import app.core.base.BasePresenter;
import app.core.base.net.ApiRequest;

import com.camera.active.bean.TaskGame;
import com.camera.splash.manager.AppManager;
import com.google.gson.reflect.TypeToken;
import com.net.entry.ResultInfo;

import java.util.Map;

import app.route.paths.ApiUrls;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;

/**
 * Loads the share-earn task titles and games.
 */
public class DianZhuanPresenter extends BasePresenter {

    public void getGames() {
        loading = true;
        if (view != null) {
            ((DianZhuanView) view).showLoadingView();
        }
        Map<String, String> params = createParams(ApiUrls.getInstance().getDianZhuanGamesUrl());
        addSubscription(ApiRequest.getInstance(context)
                .request(ApiUrls.getInstance().getDianZhuanGamesUrl(), new TypeToken<ResultInfo<TaskGame>>() {
                }.getType(), params, getHeaders())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ResultInfo<TaskGame>>() {
                    @Override
                    public void onCompleted() {
                        if (view != null) {
                            view.complete();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // loading is reset here as well, because after an error neither onNext nor
                        // onCompleted runs. For the same reason, complete() isn't called after an
                        // error.
                        loading = false;
                        if (view != null) {
                            ((DianZhuanView) view).showGamesError(-1, "请求失败,请检查网络连接状态");
                        }
                    }

                    @Override
                    public void onNext(ResultInfo<TaskGame> result) {
                        loading = false;
                        if (view == null) {
                            return;
                        }
                        // Unlike ActCenterPresenter, this doesn't treat a code of 1 with null data
                        // separately. That case reaches showGamesError with code 1 and the
                        // server's message, just as any code other than 1 does. A null result
                        // gives -1 with the config's data error text.
                        if (result == null) {
                            ((DianZhuanView) view).showGamesError(-1, AppManager.getInstance().getConfig().getData_error());
                        } else if (1 == result.getCode() && result.getData() != null) {
                            ((DianZhuanView) view).showGames(result.getData());
                        } else {
                            ((DianZhuanView) view).showGamesError(result.getCode(), result.getMsg());
                        }
                    }
                }));
    }
}
