/*
 * Runs three requests for the newbie activity screen against a NewbiesView: loading the activity
 * index, receiving a red packet, and reporting a finished task with its reward code, ad source and
 * cpm. Each builds parameters with createParams for its URL, requests a ResultInfo of its own type
 * and observes results on the Android main thread. The first two share the loading flag, so while
 * one is pending the other returns at once; reportTaskResult neither reads nor changes the flag.
 */
package app.reward.presenter;

import app.core.reward.view.NewbiesView;
import app.core.base.BasePresenter;
import app.core.base.net.ApiRequest;
import app.core.util.ToastUtil;

import com.camera.active.bean.NewbiesActIndex;
import com.camera.active.bean.NewbiesRedReceiveBean;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.net.entry.ResultInfo;

import java.util.Map;

import app.route.paths.ApiUrls;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

public class NewbiesPresenter extends BasePresenter {


    public void loadActivityIndex() {
        // Returns without a request while any flagged request of this presenter is pending,
        // including a red packet receive.
        if (loading)
            return;
        loading = true;
        Map<String, String> stringMap = createParams(ApiUrls.getInstance().getNewbiesIndexUrl());

        addSubscription(ApiRequest.getInstance(context)
                .request(ApiUrls.getInstance().getNewbiesIndexUrl(), new TypeToken<ResultInfo<NewbiesActIndex>>() {
                }.getType(), stringMap, getHeaders())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ResultInfo<NewbiesActIndex>>() {
                    @Override
                    public void onCompleted() {
                        loading = false;
                        if (view != null) {
                            view.complete();
                        }
                    }

                    // On failure the view gets showErrorView with -1 but no complete() call, since
                    // in RxJava onCompleted never follows onError.
                    @Override
                    public void onError(Throwable e) {
                        loading = false;
                        if (view != null) {
                            ((NewbiesView) view).showErrorView(-1, "请求失败,请检查网络连接状态");
                        }
                    }

                    @Override
                    public void onNext(ResultInfo<NewbiesActIndex> result) {
                        loading = false;
                        if (view != null) {
                            if (result != null) {
                                // Code 1 without data falls to the else branch, so showErrorView
                                // then gets code 1 and whatever message the server sent.
                                if (1 == result.getCode() && result.getData() != null) {
                                    ((NewbiesView) view).showIndexData(result.getData());
                                } else {
                                    ((NewbiesView) view).showErrorView(result.getCode(), result.getMsg());
                                }
                            } else {
                                ((NewbiesView) view).showErrorView(-1, "服务器返回数据格式不正确");
                            }
                        }
                    }
                })
        );
    }

    /**
     * Receives the newbie red packet. Unlike the index load, it subscribes with a pair of Action1
     * callbacks, so complete() is called inside each handler before the outcome is shown.
     */
    public void receiveRedPacket() {
        if (loading)
            return;
        loading = true;


        Map<String, String> stringMap = createParams(ApiUrls.getInstance().getNewbiesRedReceiveUrl());


        addSubscription(ApiRequest.getInstance(context)
                .request(ApiUrls.getInstance().getNewbiesRedReceiveUrl(), new TypeToken<ResultInfo<NewbiesRedReceiveBean>>() {
                }.getType(), stringMap, getHeaders())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ResultInfo<NewbiesRedReceiveBean>>() {
                    @Override
                    public void call(ResultInfo<NewbiesRedReceiveBean> result) {
                        loading = false;
                        if (view != null) {
                            view.complete();
                            // Missing data is checked before the code, so a response without data
                            // always ends in the generic toast, even when the server supplied its
                            // own code and message.
                            if (null == result || null == result.getData()) {
                                ToastUtil.showShort("网络请求失败，请稍后再试");
                            } else {
                                if (result.getCode() == 1) {
                                    ((NewbiesView) view).redResult(result.getData());
                                } else {
                                    // A code other than 1 that comes with data shows the server
                                    // message as a toast instead of a view error.
                                    ToastUtil.showShort(result.getMsg());
                                }
                            }
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable e) {
                        loading = false;
                        if (view != null) {
                            view.complete();
                            ToastUtil.showShort("网络请求失败，请稍后再试");
                        }
                    }
                }));
    }


    //提交任务结果
    public void reportTaskResult(String code, String adSource,String cpm) {

        // The three task fields are added on top of the map that createParams built for the report
        // URL.
        Map<String, String> stringMap = createParams(ApiUrls.getInstance().getNewbiesTaskReportUrl());
        stringMap.put("reward_code", code);
        stringMap.put("ad_source", adSource);
        stringMap.put("cpm", cpm);
        addSubscription(ApiRequest.getInstance(context)
                .request(ApiUrls.getInstance().getNewbiesTaskReportUrl(), new TypeToken<ResultInfo<JsonObject>>() {
                }.getType(), stringMap, getHeaders())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ResultInfo<JsonObject>>() {
                    @Override
                    public void onCompleted() {
                        if (view != null) {
                            view.complete();
                        }
                    }

                    // Errors only toast the exception message; here the view is neither checked
                    // nor completed.
                    @Override
                    public void onError(Throwable e) {
                        ToastUtil.showShort(e.getMessage());
                    }

                    @Override
                    public void onNext(ResultInfo<JsonObject> result) {
                        if (view != null) {
                            if (result != null) {
                                // Code 1 calls taskResult without passing the response body. Any
                                // other code goes to taskFaild, and a null response goes there
                                // with -1.
                                if (1 == result.getCode()) {
                                    ((NewbiesView) view).taskResult();
                                } else {

                                    ((NewbiesView) view).taskFaild(result.getCode(), result.getMsg());
                                }
                            } else {
                                ((NewbiesView) view).taskFaild(-1, "服务器返回数据格式不正确");
                            }
                        }
                    }
                })
        );
    }

}
