/*
 * Requests the home-page game lists from the server and passes the outcome to an IndexGamesView.
 * Both loaders follow the same path: set the shared loading flag, show the view's loading state,
 * build parameters from the endpoint URL plus the device id, then subscribe with results observed
 * on the Android main thread, so the view callbacks run on the UI thread. Each response ends in
 * showGames or showGameError. The error code is -1 for a network failure or a null body, -2 for an
 * empty result, or otherwise the server's own code and message.
 */
package app.home.presenter;

import com.camera.index.bean.GameListBean;
import com.google.gson.reflect.TypeToken;
import com.net.entry.ResultInfo;

import rx.Subscriber;

import java.util.Map;

import app.core.base.BasePresenter;
import app.core.base.net.ApiRequest;
import app.home.view.IndexGamesView;
import app.route.paths.ApiUrls;
import app.user.manager.UserManager;
import rx.android.schedulers.AndroidSchedulers;

public class IndexGamePresenter extends BasePresenter {

    /*** 获取游戏列表(分页接口) */
    public void loadGameList(){
        // The loading flag stays true until onNext or onError clears it; onCompleted leaves it
        // unchanged.
        loading = true;
        if(view != null) {
            ((IndexGamesView) view).showLoadingView();
        }
        // The same URL both seeds the parameters and is the request target, so an endpoint change
        // has to touch both calls.
        Map<String, String> params = createParams(ApiUrls.getInstance().getGameListUrl());
        params.put("device_id", UserManager.getInstance().getDeviceId());
        // The anonymous TypeToken subclass keeps the full generic type ResultInfo<GameListBean>,
        // so the response can be parsed into the nested bean rather than a raw map.
        addSubscription(ApiRequest.getInstance(context).request(
                ApiUrls.getInstance().getGameListUrl(), new TypeToken<ResultInfo<GameListBean>>(){}.getType(),
                params, getHeaders()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<ResultInfo<GameListBean>>() {
            @Override
            public void onCompleted() {
                if (view != null){
                    // On completion the base complete() call is the only view callback made.
                    view.complete();
                }
            }

            @Override
            public void onError(Throwable e) {
                loading = false;
                if (view != null){
                    ((IndexGamesView) view).showGameError(-1, "请求失败,请检查网络连接状态");
                }
            }

            @Override
            public void onNext(ResultInfo<GameListBean> resultBean) {
                loading = false;
                if(view != null) {
                    if (resultBean != null) {
                        // A code of 1 is treated as success; any other code is passed to the view
                        // unchanged together with the server's message.
                        if (1 == resultBean.getCode()) {
                            // On success, null data, a null list or an empty list all become error
                            // -2 with a "no more" message, so a page past the end reaches the view
                            // as an error, not as an empty list.
                            if (resultBean.getData() != null && resultBean.getData().getList() != null
                                    && resultBean.getData().getList().size() > 0) {
                                if (view != null) {
                                    ((IndexGamesView) view).showGames(resultBean.getData().getList());
                                }
                            } else {
                                if (view != null) {
                                    ((IndexGamesView) view).showGameError(-2,"哎呀，没有更多了");
                                }
                            }

                        } else {
                            if (view != null) {
                                ((IndexGamesView) view).showGameError(resultBean.getCode(), resultBean.getMsg());
                            }
                        }
                    } else {
                        // A null body is reported with -1, the same code as a network failure, but
                        // with a message about a malformed server response.
                        if (view != null) {
                            ((IndexGamesView) view).showGameError(-1, "服务器返回数据格式不正确");
                        }
                    }

                }
            }
        }));
    }

    /*** 获取游戏列表(分页接口) */
    public void loadBannerGameList(){
        // The flow matches loadGameList, but it uses the banner endpoint and hands the view the
        // whole GameListBean instead of only its list.
        loading = true;
        if(view != null) {
            ((IndexGamesView) view).showLoadingView();
        }
        Map<String, String> params = createParams(ApiUrls.getInstance().getBannerGameListUrl());
        params.put("device_id", UserManager.getInstance().getDeviceId());
        addSubscription(ApiRequest.getInstance(context).request(
                ApiUrls.getInstance().getBannerGameListUrl(), new TypeToken<ResultInfo<GameListBean>>(){}.getType(),
                params, getHeaders()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<ResultInfo<GameListBean>>() {
            @Override
            public void onCompleted() {
                if (view != null){
                    view.complete();
                }
            }

            @Override
            public void onError(Throwable e) {
                loading = false;
                if (view != null){
                    ((IndexGamesView) view).showGameError(-1, "请求失败,请检查网络连接状态");
                }
            }

            @Override
            public void onNext(ResultInfo<GameListBean> resultBean) {
                loading = false;
                if(view != null) {
                    if (resultBean != null) {
                        if (1 == resultBean.getCode()) {
                            // Third-party banners are pushed whenever data is non-null, even if
                            // the -2 error follows, so one response can produce showThirdBanners
                            // and then showGameError.
                            if(resultBean.getData() != null) {
                                ((IndexGamesView) view).showThirdBanners(resultBean.getData().getOther_ad());
                            }
                            // The result counts as non-empty if any one of list, recommend_ad_more
                            // or banners has an element; for example, an empty list with two
                            // banners still calls showGames with the whole bean.
                            if (resultBean.getData() != null
                                    && ((resultBean.getData().getList() != null
                                    && resultBean.getData().getList().size() > 0)
                                    || (resultBean.getData().getRecommend_ad_more() != null
                                    && resultBean.getData().getRecommend_ad_more().size() > 0)
                                    || (resultBean.getData().getBanners() != null
                                    && resultBean.getData().getBanners().size() > 0))) {
                                if (view != null) {
                                    ((IndexGamesView) view).showGames(resultBean.getData());
                                }
                            } else {
                                if (view != null) {
                                    ((IndexGamesView) view).showGameError(-2, "哎呀，没有更多了");
                                }
                            }

                        } else {
                            if (view != null) {
                                ((IndexGamesView) view).showGameError(resultBean.getCode(), resultBean.getMsg());
                            }
                        }
                    } else {
                        if (view != null) {
                            ((IndexGamesView) view).showGameError(-1, "服务器返回数据格式不正确");
                        }
                    }

                }
            }
        }));
    }

}
