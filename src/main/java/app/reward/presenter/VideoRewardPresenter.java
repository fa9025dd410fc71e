/*
 * Claims a reward after a video ad for a RewardAdView, sending the ad type and reward code to the
 * video red packet URL and parsing the reply as a NewbiesRedReceiveBean. The loading flag blocks
 * repeat claims until onCompleted or onError clears it, and results are observed on the Android
 * main thread.
 */
package app.reward.presenter;

import com.camera.active.bean.NewbiesRedReceiveBean;
import com.google.gson.reflect.TypeToken;
import com.net.entry.ResultInfo;

import java.util.Map;

import app.core.base.BasePresenter;
import app.core.base.net.ApiRequest;
import app.core.reward.view.RewardAdView;
import app.route.paths.ApiUrls;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;

public class VideoRewardPresenter extends BasePresenter {

    /**
     * The anonymous subscriber captures adtype and returns it with the reward, so the view learns
     * which ad type the claim was for.
     */
    public void receiveVideoReward(String adtype, String code) {
        if (loading)
            return;
        loading = true;
        // The URL given to createParams is the one requested below, so keep the two calls matched.
        Map<String, String> stringMap = createParams(ApiUrls.getInstance().getVideoRedReceiveUrl());
        stringMap.put("video_ad_type", adtype);
        stringMap.put("reward_code", code);


        addSubscription(ApiRequest.getInstance(context)
                .request(ApiUrls.getInstance().getVideoRedReceiveUrl(), new TypeToken<ResultInfo<NewbiesRedReceiveBean>>() {
                }.getType(), stringMap, getHeaders())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ResultInfo<NewbiesRedReceiveBean>>() {
                    @Override
                    public void onCompleted() {
                        loading = false;
                        if (view != null) {
                            view.complete();
                        }
                    }

                    // On failure the flag is freed and -1 is shown, but complete() is not called
                    // because onCompleted does not follow onError.
                    @Override
                    public void onError(Throwable e) {
                        loading = false;
                        if (view != null) {
                            ((RewardAdView) view).showErrorView(-1, "请求失败,请检查网络连接状态");
                        }
                    }

                    @Override
                    public void onNext(ResultInfo<NewbiesRedReceiveBean> result) {
                        if (view != null) {
                            if (result != null) {
                                // Success needs code 1 and data. Otherwise showErrorView gets the
                                // server's code and message, or -1 for a null response.
                                if (1 == result.getCode() && result.getData() != null) {
                                    ((RewardAdView) view).receiveSuccess(result.getData(),adtype);
                                } else {
                                    ((RewardAdView) view).showErrorView(result.getCode(), result.getMsg());
                                }
                            } else {
                                ((RewardAdView) view).showErrorView(-1, "服务器返回数据格式不正确");
                            }
                        }
                    }
                })
        );
    }
}
