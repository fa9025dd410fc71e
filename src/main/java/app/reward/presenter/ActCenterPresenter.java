/*
 * Runs the activity centre's requests for an attached ActCenterView. getActs posts the common
 * params plus type_id and turns the ResultInfo answer into showActs or showActError. markVisited
 * posts an item id and drops the answer. Each request is added to the subscriptions, so detachView
 * cancels any still running, and every callback checks the view for null first.
 */
package app.reward.presenter;

import app.core.active.view.ActCenterView;
import app.core.base.BasePresenter;
import app.core.base.net.ApiRequest;

import com.camera.active.bean.ActCenterBean;
import com.camera.splash.manager.AppManager;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.net.entry.ResultInfo;

import java.util.Map;

import app.route.paths.ApiUrls;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

/**
 * Loads the activity centre's tabs and the list of one type, and reports visited items.
 */
public class ActCenterPresenter extends BasePresenter {

    public void getActs(String typeId) {
        // The flag is cleared only in onNext or onError, so isLoading stays true while the request
        // is out.
        loading = true;
        if (view != null) {
            ((ActCenterView) view).showLoadingView(typeId);
        }
        Map<String, String> params = createParams(ApiUrls.getInstance().getActCenterUrl());
        // type_id is put in after createParams, so it joins the login and device fields.
        params.put("type_id", typeId);
        addSubscription(ApiRequest.getInstance(context)
                .request(ApiUrls.getInstance().getActCenterUrl(), new TypeToken<ResultInfo<ActCenterBean>>() {
                }.getType(), params, getHeaders())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ResultInfo<ActCenterBean>>() {
                    @Override
                    public void onCompleted() {
                        // onCompleted follows onNext only; it doesn't run after onError, so a
                        // failed load gets showActError but no complete().
                        if (view != null) {
                            view.complete();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        loading = false;
                        if (view != null) {
                            ((ActCenterView) view).showActError(-1, "请求失败,请检查网络连接状态");
                        }
                    }

                    @Override
                    public void onNext(ResultInfo<ActCenterBean> result) {
                        loading = false;
                        if (view == null) {
                            return;
                        }
                        // The order of checks matters. A null result, such as from an empty body,
                        // gives -1 with the config's data error text. A code other than 1 passes
                        // on the server's code and message, even when the data is also null. Only
                        // code 1 with null data gives -2, the no-items case.
                        if (result == null) {
                            ((ActCenterView) view).showActError(-1, AppManager.getInstance().getConfig().getData_error());
                        } else if (1 != result.getCode()) {
                            ((ActCenterView) view).showActError(result.getCode(), result.getMsg());
                        } else if (result.getData() == null) {
                            ((ActCenterView) view).showActError(-2, AppManager.getInstance().getConfig().getAct_noimal());
                        } else {
                            ((ActCenterView) view).showActs(result.getData());
                        }
                    }
                }));
    }

    /**
     * Tells the server the item was opened; the answer is not shown.
     */
    public void markVisited(String id) {
        Map<String, String> params = createParams(ApiUrls.getInstance().getMarkVisitedUrl());
        params.put("id", id);
        // Both actions are empty, but the error action is still needed: RxJava 1 raises
        // OnErrorNotImplementedException when a subscriber with no error handler receives an error
        // such as a timeout.
        addSubscription(ApiRequest.getInstance(context)
                .request(ApiUrls.getInstance().getMarkVisitedUrl(), new TypeToken<ResultInfo<JsonObject>>() {
                }.getType(), params, getHeaders())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<Object>() {
                    @Override
                    public void call(Object result) {
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable e) {
                    }
                }));
    }
}
