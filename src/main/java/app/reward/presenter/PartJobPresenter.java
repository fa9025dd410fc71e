/*
 * Drives the part-time job screen through a PartJobView with three requests: loading the index,
 * reporting a reward with its reward code, ad source and cpm, and loading an interception ad whose
 * data goes to showUnlockTask. Results are observed on the Android main thread and mapped to view
 * calls or toasts. loadPartJobIndex and loadInterceptionAd share the loading flag, so only one of
 * them runs at a time; reportRewardResult skips the flag and can run alongside either.
 */
package app.reward.presenter;

import app.core.reward.view.PartJobView;
import app.core.base.BasePresenter;
import app.core.base.net.ApiRequest;
import app.core.util.ToastUtil;

import com.camera.active.bean.PartJobIndexBean;
import com.camera.active.bean.PartRewardBean;
import com.camera.splash.manager.AppManager;
import com.google.gson.reflect.TypeToken;
import com.net.entry.ResultInfo;

import java.util.Map;

import app.route.paths.ApiUrls;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

public class PartJobPresenter extends BasePresenter {
    /**
     * Loads the index data. The flag is cleared in onCompleted or onError rather than in onNext,
     * so it stays set until the stream ends.
     */
    public void loadPartJobIndex() {
        if (loading)
            return;
        loading = true;
        Map<String, String> stringMap = createParams(ApiUrls.getInstance().getPartJobIndexUrl());

        addSubscription(ApiRequest.getInstance(context)
                .request(ApiUrls.getInstance().getPartJobIndexUrl(), new TypeToken<ResultInfo<PartJobIndexBean>>() {
                }.getType(), stringMap, getHeaders())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ResultInfo<PartJobIndexBean>>() {
                    @Override
                    public void onCompleted() {
                        loading = false;
                        if (view != null) {
                            view.complete();
                        }
                    }

                    // A failure shows -1 with a network message but skips complete(), as
                    // onCompleted does not run after onError.
                    @Override
                    public void onError(Throwable e) {
                        loading = false;
                        if (view != null) {
                            ((PartJobView) view).showErrorView(-1, "请求失败,请检查网络连接状态");
                        }
                    }

                    @Override
                    public void onNext(ResultInfo<PartJobIndexBean> result) {
                        if (view != null) {
                            if (result != null) {
                                // Code 1 with null data and any other code both reach
                                // showErrorView with the server's code and message; a null
                                // response gets -1.
                                if (1 == result.getCode() && result.getData() != null) {
                                    ((PartJobView) view).showIndexData(result.getData());
                                } else {
                                    ((PartJobView) view).showErrorView(result.getCode(), result.getMsg());
                                }
                            } else {
                                ((PartJobView) view).showErrorView(-1, "服务器返回数据格式不正确");
                            }
                        }
                    }
                })
        );
    }

    //提交任务结果
    public void reportRewardResult(String code, String adSource, String cpm) {

        // Uses the same three keys as the newbie task report, but against the part reward URL and
        // with a PartRewardBean response.
        Map<String, String> stringMap = createParams(ApiUrls.getInstance().getPartRewardUrl());
        stringMap.put("reward_code", code);
        stringMap.put("ad_source", adSource);
        stringMap.put("cpm", cpm);
        addSubscription(ApiRequest.getInstance(context)
                .request(ApiUrls.getInstance().getPartRewardUrl(), new TypeToken<ResultInfo<PartRewardBean>>() {
                }.getType(), stringMap, getHeaders())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ResultInfo<PartRewardBean>>() {
                    @Override
                    public void onCompleted() {
                        if (view != null) {
                            view.complete();
                        }
                    }

                    // Errors only raise a toast with the exception message; no view call is made
                    // and complete() is not reached.
                    @Override
                    public void onError(Throwable e) {
                        ToastUtil.showShort(e.getMessage());
                    }

                    @Override
                    public void onNext(ResultInfo<PartRewardBean> result) {
                        if (view != null) {
                            if (result != null) {
                                // Success needs both code 1 and data. Anything else is passed to
                                // receiveFaild, and a null response goes there with -1.
                                if (1 == result.getCode() && result.getData() != null) {
                                    ((PartJobView) view).receiveResult(result.getData());
                                } else {

                                    ((PartJobView) view).receiveFaild(result.getCode(), result.getMsg());
                                }
                            } else {
                                ((PartJobView) view).receiveFaild(-1, "服务器返回数据格式不正确");
                            }
                        }
                    }
                })
        );
    }

    /**
     * Fetches the interception ad with Action1 callbacks, so complete() is called in both the
     * result and error handlers before anything is shown.
     */
    public void loadInterceptionAd() {
        if (loading)
            return;
        loading = true;
        Map<String, String> stringMap = createParams(ApiUrls.getInstance().getInterceptionAdUrl());


        addSubscription(ApiRequest.getInstance(context)
                .request(ApiUrls.getInstance().getInterceptionAdUrl(), new TypeToken<ResultInfo<PartJobIndexBean.InterceptionAdBean>>() {
                }.getType(), stringMap, getHeaders())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ResultInfo<PartJobIndexBean.InterceptionAdBean>>() {
                    @Override
                    public void call(ResultInfo<PartJobIndexBean.InterceptionAdBean> result) {
                        loading = false;
                        if (view != null) {
                            view.complete();
                            // A null response or missing data toasts the configured data error
                            // before the code is examined, so a server error message that comes
                            // without data is not shown.
                            if (null == result || null == result.getData()) {
                                ToastUtil.showShort(AppManager.getInstance().getConfig().getData_error());
                            } else {
                                // Only code 1 with data reaches showUnlockTask; other codes toast
                                // the server message.
                                if (result.getCode() == 1) {
                                    ((PartJobView) view).showUnlockTask(result.getData());
                                } else {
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
                            ToastUtil.showShort("请求失败,请检查网络连接状态");
                        }
                    }
                }));
    }
}
