/*
 * Asks the server whether a newer app package exists for the given package type, sending the
 * device id and, when they are known, the user's login token and id.
 */
package app.update;

import android.text.TextUtils;

import app.AppContext;
import app.core.base.BasePresenter;
import app.core.base.net.ApiRequest;
import app.user.manager.UserManager;

import app.route.paths.ApiUrls;

import com.camera.MyApplication;
import com.camera.splash.bean.UpdataApkInfo;
import com.google.gson.reflect.TypeToken;
import com.net.entry.ResultInfo;

import rx.Subscriber;

import java.util.HashMap;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class UpdateApi {
    public static void checkUpdate(final String packageType) {
        // Built as a plain map rather than through a presenter's createParams; a null or empty
        // token or user id is left out rather than sent blank.
        Map<String, String> params = new HashMap<>();
        if (!TextUtils.isEmpty(UserManager.getInstance().getLoginToken()))
            params.put("login_token", UserManager.getInstance().getLoginToken());
        if (!TextUtils.isEmpty(UserManager.getInstance().getUserId()))
            params.put("userid", UserManager.getInstance().getUserId());
        params.put("imeil", MyApplication.mUuid);
        params.put("package_type", packageType);
        // The request runs on the io scheduler and its callbacks run on the main thread; the
        // returned subscription is not kept, so nothing here can cancel it. All three callbacks
        // are empty, so the response and any error are dropped.
        ApiRequest.getInstance(AppContext.getContext())
                .request(ApiUrls.getInstance().getUpdateUrl(),
                        new TypeToken<ResultInfo<UpdataApkInfo>>() {
                        }.getType(), params, BasePresenter.getHeaders())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ResultInfo<UpdataApkInfo>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onNext(ResultInfo<UpdataApkInfo> resultInfo) {
                    }
                });
    }
}
