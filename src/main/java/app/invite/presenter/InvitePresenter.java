/*
 * Sends the invite screen's network requests (binding an invite code, loading invite info,
 * applying for a reward and reporting reward status) and routes each response to the InviteView on
 * the main thread. Each call returns early if a request is already in flight and sets the
 * inherited loading flag before sending: bindInviteCode checks isLoading(), the others read the
 * flag directly. Every result and error path clears the flag before checking whether a view is
 * still attached. A response with code 1 counts as success; any other response shows the server
 * message as a toast.
 */
package app.invite.presenter;

import app.core.base.BasePresenter;
import app.core.base.net.ApiRequest;
import app.user.manager.UserManager;
import app.core.util.ToastUtil;

import app.invite.view.InviteView;
import app.route.paths.ApiUrls;

import com.camera.invite.bean.ApplyResultBean;
import com.camera.invite.bean.InviteInfoBean;
import com.camera.splash.manager.AppManager;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.net.entry.ResultInfo;

import rx.functions.Action1;

import java.util.Map;

import org.json.JSONObject;

import rx.android.schedulers.AndroidSchedulers;

public class InvitePresenter extends BasePresenter {

    /**
     * A failed loadInviteInfo, applyReward or loadRewardStatus frees the flag and shows the network
     * error.
     */
    private final Action1<Throwable> requestFailed = new Action1<Throwable>() {
        @Override
        public void call(Throwable e) {
            // The flag is cleared before the view check, so a detached view still leaves the
            // presenter free to send the next request.
            loading = false;
            if (view != null) {
                view.complete();
                ((InviteView) view).showError(-1, "请求失败,请检查网络连接状态");
                ToastUtil.showShort("请求失败,请检查网络连接状态");
            }
        }
    };

    /**
     * The code is saved to UserManager only once the server accepts it, so a rejected bind leaves
     * the stored invite code unchanged.
     */
    public void bindInviteCode(final String code) {
        if (isLoading()) return;
        loading = true;
        Map<String, String> params = createParams(ApiUrls.getInstance().getBindCodeUrl());
        params.put("bind_code", code);
        addSubscription(ApiRequest.getInstance(context).request(ApiUrls.getInstance().getBindCodeUrl(), new TypeToken<ResultInfo<JSONObject>>() {
        }.getType(), params, getHeaders()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<ResultInfo<JSONObject>>() {
            @Override
            public void call(ResultInfo<JSONObject> resultInfo) {
                loading = false;
                if (view != null) {
                    view.complete();
                    if (resultInfo != null) {
                        if (resultInfo.getCode() == 1 && resultInfo.getData() != null) {
                            UserManager.getInstance().saveInviteCode(code);
                            ((InviteView) view).onBindSuccess();
                        } else {
                            ToastUtil.showShort(resultInfo.getMsg());
                        }
                    } else {
                        // A null result carries no message, so the configured data-error text is
                        // shown instead.
                        ToastUtil.showShort(AppManager.getInstance().getConfig().getData_error());
                    }
                }
            }
        }, new Action1<Throwable>() {
            // Binding uses its own error handler: it clears the flag and shows the toast like
            // requestFailed, but never calls showError on the view.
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

    public void loadInviteInfo() {
        // If the user taps twice before the first response arrives, only one request is sent; the
        // second call returns here without touching the view.
        if (loading) return;
        loading = true;
        Map<String, String> params = createParams(ApiUrls.getInstance().getInviteInfoUrl());
        // A fixed share_version is sent along with the base params on every call.
        params.put("share_version", "6");
        addSubscription(ApiRequest.getInstance(context).request(ApiUrls.getInstance().getInviteInfoUrl(), new TypeToken<ResultInfo<InviteInfoBean>>() {
        }.getType(), params, getHeaders()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<ResultInfo<InviteInfoBean>>() {
            @Override
            public void call(ResultInfo<InviteInfoBean> resultInfo) {
                loading = false;
                if (view != null) {
                    view.complete();
                    if (resultInfo != null) {
                        // Success also needs non-null data here, so showInviteInfo never receives
                        // null; code 1 with empty data goes to showError.
                        if (resultInfo.getCode() == 1 && resultInfo.getData() != null) {
                            ((InviteView) view).showInviteInfo(resultInfo.getData());
                        } else {
                            ((InviteView) view).showError(resultInfo.getCode(), resultInfo.getMsg());
                            ToastUtil.showShort(resultInfo.getMsg());
                        }
                    } else {
                        ((InviteView) view).showError(-1, AppManager.getInstance().getConfig().getData_error());
                        ToastUtil.showShort(AppManager.getInstance().getConfig().getData_error());
                    }
                }
            }
        }, requestFailed));
    }

    public void applyReward(String rewardMoney) {
        if (loading) return;
        loading = true;
        Map<String, String> params = createParams(ApiUrls.getInstance().getApplyRewardUrl());
        // The amount is forwarded exactly as given, with no parsing or range check.
        params.put("reward_money", rewardMoney);
        addSubscription(ApiRequest.getInstance(context).request(ApiUrls.getInstance().getApplyRewardUrl(), new TypeToken<ResultInfo<ApplyResultBean>>() {
        }.getType(), params, getHeaders()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<ResultInfo<ApplyResultBean>>() {
            @Override
            public void call(ResultInfo<ApplyResultBean> resultInfo) {
                loading = false;
                if (view != null) {
                    view.complete();
                    if (resultInfo != null) {
                        // Unlike binding and info, only the code is checked, so showApplyResult
                        // can receive null data when the server sends code 1 without a body.
                        if (resultInfo.getCode() == 1) {
                            ((InviteView) view).showApplyResult(resultInfo.getData());
                        } else {
                            ((InviteView) view).showError(resultInfo.getCode(), resultInfo.getMsg());
                            ToastUtil.showShort(resultInfo.getMsg());
                        }
                    } else {
                        ((InviteView) view).showError(-1, AppManager.getInstance().getConfig().getData_error());
                        ToastUtil.showShort(AppManager.getInstance().getConfig().getData_error());
                    }
                }
            }
        }, requestFailed));
    }

    /**
     * Sends only the base params; the JsonObject body is never read, and success only triggers
     * onStatusUpdated.
     */
    public void loadRewardStatus() {
        if (loading) return;
        loading = true;
        Map<String, String> params = createParams(ApiUrls.getInstance().getRewardStatusUrl());
        addSubscription(ApiRequest.getInstance(context).request(ApiUrls.getInstance().getRewardStatusUrl(), new TypeToken<ResultInfo<JsonObject>>() {
        }.getType(), params, getHeaders()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<ResultInfo<JsonObject>>() {
            @Override
            public void call(ResultInfo<JsonObject> resultInfo) {
                loading = false;
                if (view != null) {
                    view.complete();
                    if (resultInfo != null) {
                        if (resultInfo.getCode() == 1) {
                            ((InviteView) view).onStatusUpdated();
                        } else {
                            ((InviteView) view).showError(resultInfo.getCode(), resultInfo.getMsg());
                            ToastUtil.showShort(resultInfo.getMsg());
                        }
                    } else {
                        ((InviteView) view).showError(-1, AppManager.getInstance().getConfig().getData_error());
                        ToastUtil.showShort(AppManager.getInstance().getConfig().getData_error());
                    }
                }
            }
        }, requestFailed));
    }
}
