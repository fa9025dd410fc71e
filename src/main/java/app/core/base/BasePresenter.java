package app.core.base;

import android.content.Context;
import android.text.TextUtils;

import app.AppContext;
import app.common.base.BaseView;
import app.user.manager.UserManager;

import com.camera.MyApplication;

import java.util.HashMap;
import java.util.Map;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

/**
 * Holds the view, the loading flag and the running requests of one screen.
 */
public class BasePresenter {
    public BaseView view;
    public Context context = AppContext.getContext();
    public boolean loading;
    public CompositeSubscription subscriptions = new CompositeSubscription();

    public void attachView(BaseView view) {
        this.view = view;
    }

    /**
     * Drops the view and every request still running for it.
     */
    public void detachView() {
        view = null;
        subscriptions.clear();
    }

    public boolean isLoading() {
        return loading;
    }

    /**
     * The common params of every request: the login fields when a user is logged in, and the
     * device id.
     */
    public static Map<String, String> createParams(String url) {
        Map<String, String> params = new HashMap<>();
        if (!TextUtils.isEmpty(UserManager.getInstance().getLoginToken()))
            params.put("login_token", UserManager.getInstance().getLoginToken());
        if (!TextUtils.isEmpty(UserManager.getInstance().getUserId()))
            params.put("userid", UserManager.getInstance().getUserId());
        params.put("imeil", MyApplication.mUuid);
        return params;
    }

    public static Map<String, String> getHeaders() {
        Map<String, String> headers = new HashMap<>();
        headers.put("Accept", "application/json");
        return headers;
    }

    public void addSubscription(Subscription subscription) {
        subscriptions.add(subscription);
    }

    public void onDestroy() {
        detachView();
    }
}
