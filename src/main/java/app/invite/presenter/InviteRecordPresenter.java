/*
 * Loads pages of invite records for the record list, using an optional search key and an
 * activation filter, and reports apprentice status changes to the server. loadRecords is gated by
 * the inherited loading flag and delivers either setRewardData or showError to the
 * InviteRecordView on the main thread, clearing the flag first on every outcome. updateApprentice
 * ignores the flag and its own outcome.
 */
package app.invite.presenter;

import android.text.TextUtils;

import app.core.base.BasePresenter;
import app.core.base.net.ApiRequest;
import app.core.util.ToastUtil;

import app.invite.view.InviteRecordView;
import app.route.paths.ApiUrls;

import com.camera.invite.bean.InviteRecordBean;
import com.camera.splash.manager.AppManager;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.net.entry.ResultInfo;

import rx.functions.Action1;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;

public class InviteRecordPresenter extends BasePresenter {

    public void loadRecords(int paging, String searchKey, String activation) {
        if (loading) return;
        loading = true;
        Map<String, String> params = createParams(ApiUrls.getInstance().getInviteRecordUrl());
        // The page number is sent as its decimal string, so 2 becomes "2"; activation is passed
        // through unchanged.
        params.put("page", String.valueOf(paging));
        params.put("activation", activation);
        // A null or empty key still sends search_key as an empty value rather than leaving it out;
        // any other key is URL-encoded as UTF-8, so "a b" is sent as "a+b".
        if (TextUtils.isEmpty(searchKey)) {
            params.put("search_key", "");
        } else {
            try {
                params.put("search_key", URLEncoder.encode(searchKey, "UTF-8"));
            } catch (UnsupportedEncodingException e) {
                // If encoding throws, the raw key is sent so the request still goes out.
                params.put("search_key", searchKey);
                e.printStackTrace();
            }
        }
        addSubscription(ApiRequest.getInstance(context).request(ApiUrls.getInstance().getInviteRecordUrl(), new TypeToken<ResultInfo<InviteRecordBean>>() {
        }.getType(), params, getHeaders()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<ResultInfo<InviteRecordBean>>() {
            @Override
            public void call(ResultInfo<InviteRecordBean> resultInfo) {
                loading = false;
                if (view != null) {
                    view.complete();
                    if (resultInfo != null) {
                        // The bean reaches the view only when the code is 1 and the data is not
                        // null.
                        if (resultInfo.getCode() == 1 && resultInfo.getData() != null) {
                            ((InviteRecordView) view).setRewardData(resultInfo.getData());
                        } else {
                            ((InviteRecordView) view).showError(resultInfo.getCode(), resultInfo.getMsg());
                            ToastUtil.showShort(resultInfo.getMsg());
                        }
                    } else {
                        ((InviteRecordView) view).showError(-1, AppManager.getInstance().getConfig().getData_error());
                        ToastUtil.showShort(AppManager.getInstance().getConfig().getData_error());
                    }
                }
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable e) {
                loading = false;
                if (view != null) {
                    view.complete();
                    ((InviteRecordView) view).showError(-1, "请求失败,请检查网络连接状态");
                    ToastUtil.showShort("请求失败,请检查网络连接状态");
                }
            }
        }));
    }

    /**
     * This call is not gated by loading, so it can run alongside loadRecords; both callbacks are
     * empty, so the view learns nothing of the result or of a failure.
     */
    public void updateApprentice(String apprenticeId, String status) {
        Map<String, String> params = createParams(ApiUrls.getInstance().getApprenticeStatusUrl());
        params.put("apprentice_id", apprenticeId);
        params.put("status", status);
        addSubscription(ApiRequest.getInstance(context).request(ApiUrls.getInstance().getApprenticeStatusUrl(), new TypeToken<ResultInfo<JsonObject>>() {
        }.getType(), params, getHeaders()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<ResultInfo<JsonObject>>() {
            @Override
            public void call(ResultInfo<JsonObject> resultInfo) {
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable e) {
            }
        }));
    }
}
