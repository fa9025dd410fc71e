/*
 * Loads either of two newbie task lists for a NewbieTaskView and shows failures both in the view
 * and as a toast. loadNewbiesTask and loadNewbiesTask5 follow the same path: they guard on the
 * shared loading flag, build parameters for their URL, request with main-thread delivery, then
 * clear the flag and call complete() in the handler. Both use the requestFailed field as their
 * error handler, so a network failure looks the same for either list.
 */
package app.reward.presenter;

import app.core.reward.view.NewbieTaskView;
import app.core.base.BasePresenter;
import app.core.base.net.ApiRequest;
import app.core.util.ToastUtil;

import com.camera.active.bean.NewbiesTask5Bean;
import com.camera.active.bean.NewbiesTaskBean;
import com.camera.splash.manager.AppManager;
import com.google.gson.reflect.TypeToken;
import com.net.entry.ResultInfo;

import java.util.Map;

import app.route.paths.ApiUrls;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

public class NewbiesTaskPresenter extends BasePresenter {



    /** A failed request of either list frees the flag and shows the network error. */
    private final Action1<Throwable> requestFailed = new Action1<Throwable>() {
        @Override
        public void call(Throwable e) {
            loading = false;
            if (view != null) {
                view.complete();
                ((NewbieTaskView) view).showTaskError(-1, "请求失败,请检查网络连接状态");
                ToastUtil.showShort("请求失败,请检查网络连接状态");
            }
        }
    };

    public void loadNewbiesTask() {
        // Because the flag is shared, calling loadNewbiesTask5 while this list is still loading is
        // ignored, and the other way round.
        if (loading)
            return;
        // The flag is reset inside the result and error callbacks below.
        loading = true;
        Map<String, String> stringMap = createParams(ApiUrls.getInstance().getNewbiesTaskUrl());

        // Only the result handler is written inline here; the error path is the shared
        // requestFailed field.
        addSubscription(ApiRequest.getInstance(context)
                .request(ApiUrls.getInstance().getNewbiesTaskUrl(), new TypeToken<ResultInfo<NewbiesTaskBean>>() {
                }.getType(), stringMap, getHeaders())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ResultInfo<NewbiesTaskBean>>() {
                    @Override
                    public void call(ResultInfo<NewbiesTaskBean> result) {
                        loading = false;
                        if (view != null) {
                            view.complete();
                            if (result != null) {
                                // A code of 1 with null data counts as a failure, so showTaskError
                                // then gets code 1 and the server message, which is also toasted.
                                if (result.getCode() == 1 && result.getData()!= null) {
                                    ((NewbieTaskView) view).showResult(result.getData());
                                } else {
                                    ((NewbieTaskView) view).showTaskError(result.getCode(),result.getMsg());
                                    ToastUtil.showShort(result.getMsg());
                                }
                            } else {
                                ((NewbieTaskView) view).showTaskError(-1,AppManager.getInstance().getConfig().getData_error());
                                ToastUtil.showShort(AppManager.getInstance().getConfig().getData_error());
                            }
                        }
                    }
                }, requestFailed));
    }


    /**
     * Same flow as loadNewbiesTask, but for the second task URL. The NewbiesTask5Bean is handed to
     * showResult, so the view must accept that bean type as well.
     */
    public void loadNewbiesTask5() {
        if (loading)
            return;
        loading = true;
        Map<String, String> stringMap = createParams(ApiUrls.getInstance().getNewbiesTask5Url());

        addSubscription(ApiRequest.getInstance(context)
                .request(ApiUrls.getInstance().getNewbiesTask5Url(), new TypeToken<ResultInfo<NewbiesTask5Bean>>() {
                }.getType(), stringMap, getHeaders())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ResultInfo<NewbiesTask5Bean>>() {
                    @Override
                    public void call(ResultInfo<NewbiesTask5Bean> result) {
                        loading = false;
                        if (view != null) {
                            // complete() runs before the result branch for every response,
                            // whatever its code.
                            view.complete();
                            if (result != null) {
                                if (result.getCode() == 1 && result.getData()!= null) {
                                    ((NewbieTaskView) view).showResult(result.getData());
                                } else {
                                    ((NewbieTaskView) view).showTaskError(result.getCode(),result.getMsg());
                                    ToastUtil.showShort(result.getMsg());
                                }
                            } else {
                                ((NewbieTaskView) view).showTaskError(-1,AppManager.getInstance().getConfig().getData_error());
                                ToastUtil.showShort(AppManager.getInstance().getConfig().getData_error());
                            }
                        }
                    }
                }, requestFailed));
    }

}
