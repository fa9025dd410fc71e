/*
 * Keeps login, device and invite data in a private "user" preferences file that is reopened on
 * each access, and sends the game-task check to the server. A user counts as logged in only when
 * both the token and the user id are non-empty. The device id is made lazily as a random UUID and
 * stored, so later calls return the same value while the app's data lasts. checkGameTask builds
 * its parameters, runs the request through ApiRequest and hands the outcome to a TaskCallback on
 * the main thread.
 */
package app.user.manager;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import app.AppContext;
import app.core.base.BasePresenter;
import app.core.base.net.ApiRequest;
import app.core.util.callback.TaskCallback;
import app.route.paths.ApiUrls;

import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.net.entry.ResultInfo;

import java.util.Map;
import java.util.UUID;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;

/**
 * The logged-in user, the device id and the invite code, kept in preferences.
 */
public class UserManager {
    /**
     * Set lazily by getInstance, which is synchronized so concurrent first calls share one object.
     */
    public static UserManager instance;

    public static synchronized UserManager getInstance() {
        if (instance == null) {
            instance = new UserManager();
        }
        return instance;
    }

    /**
     * Every getter and saver here goes through this method, so all of them read and write the same
     * "user" file.
     */
    public SharedPreferences getPreferences() {
        return AppContext.getContext().getSharedPreferences("user", Context.MODE_PRIVATE);
    }

    public String getLoginToken() {
        return getPreferences().getString("login_token", "");
    }

    public String getUserId() {
        return getPreferences().getString("userid", "");
    }

    public boolean isLoggedIn() {
        // A stored token with no user id, or the reverse, still reads as logged out.
        return !TextUtils.isEmpty(getLoginToken()) && !TextUtils.isEmpty(getUserId());
    }

    public void saveLogin(String userId, String loginToken) {
        // apply writes to disk in the background but updates the in-memory values at once, so an
        // isLoggedIn call right after already sees them.
        getPreferences().edit().putString("userid", userId).putString("login_token", loginToken).apply();
    }

    /**
     * Made once per install and kept.
     */
    public String getDeviceId() {
        String deviceId = getPreferences().getString("device_id", "");
        // An empty value covers both a missing key and a stored empty string; either case makes
        // and stores a new id.
        if (TextUtils.isEmpty(deviceId)) {
            deviceId = UUID.randomUUID().toString();
            getPreferences().edit().putString("device_id", deviceId).apply();
        }
        return deviceId;
    }

    public void saveInviteCode(String code) {
        getPreferences().edit().putString("invite_code", code).apply();
    }

    /**
     * Asks the server whether the CPA game task may start: code 1 answers onSuccess, any other
     * code onFail with the server's (HTML) message.
     */
    public void checkGameTask(String adid, String taskId, String cpaType, final TaskCallback callback) {
        String url = ApiUrls.getInstance().getCheckGameTaskUrl();
        // BasePresenter supplies the base parameter map for this URL, and the three task fields
        // are added on top of it.
        Map<String, String> params = BasePresenter.createParams(url);
        params.put("adid", adid);
        params.put("task_id", taskId);
        params.put("cpa_type", cpaType);
        // The body is parsed as a ResultInfo wrapping a raw JsonObject, and observeOn delivers
        // every subscriber call on the main thread, so the callback may touch views.
        ApiRequest.getInstance(AppContext.getContext())
                .request(url, new TypeToken<ResultInfo<JsonObject>>() {
                }.getType(), params, BasePresenter.getHeaders())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ResultInfo<JsonObject>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Any error from the request or from parsing reports code -1 with a fixed
                        // network-failure message, and the throwable is dropped.
                        callback.onFail(-1, "请求失败,请检查网络连接状态");
                    }

                    @Override
                    public void onNext(ResultInfo<JsonObject> result) {
                        // Only code 1 counts as success; the data handed on can still be null.
                        if (result != null && result.getCode() == 1) {
                            callback.onSuccess(result.getData());
                        } else if (result != null) {
                            callback.onFail(result.getCode(), result.getMsg());
                        } else {
                            // A null result also reports code -1, so a caller cannot tell it apart
                            // from a network error by the code alone.
                            callback.onFail(-1, "服务器返回数据格式不正确");
                        }
                    }
                });
    }
}
