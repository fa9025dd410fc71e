/*
 * Builds each server endpoint address by appending a fixed path segment to a base address. The
 * base is read from the default shared preferences on every call. A change to the stored setting
 * therefore reaches the next getter call without recreating the singleton. Every endpoint getter
 * goes through getBaseUrl, which makes sure exactly one slash joins the base and the path.
 */
package app.route.paths;

import android.preference.PreferenceManager;

import app.AppContext;

import com.being.chemist.resurgence.R;

/**
 * The addresses of the app's API. The base address is the "api_base_url" setting, which defaults
 * to this machine's loopback (R.string.api_base_url); each path is the getter's plain name.
 */
public class ApiUrls {
    /**
     * Writing a new value under this key in the default shared preferences redirects every
     * endpoint getter below.
     */
    public static final String KEY_BASE_URL = "api_base_url";
    /**
     * Created lazily by getInstance; being public and non-final, other code can also replace it
     * directly.
     */
    public static ApiUrls instance;

    /**
     * Synchronized so two threads calling at the same moment cannot each build a separate
     * instance.
     */
    public static synchronized ApiUrls getInstance() {
        if (instance == null) {
            instance = new ApiUrls();
        }
        return instance;
    }

    public String getBaseUrl() {
        // Falls back to the string resource only when the key is absent; both lookups need
        // AppContext to hold a context already.
        String base = PreferenceManager.getDefaultSharedPreferences(AppContext.getContext())
                .getString(KEY_BASE_URL, AppContext.getContext().getString(R.string.api_base_url));
        return base.endsWith("/") ? base : base + "/";
    }

    public String getUpdateUrl() {
        return getBaseUrl() + "update";
    }

    public String getBindCodeUrl() {
        return getBaseUrl() + "bindCode";
    }

    public String getInviteInfoUrl() {
        return getBaseUrl() + "inviteInfo";
    }

    public String getApplyRewardUrl() {
        return getBaseUrl() + "applyReward";
    }

    public String getRewardStatusUrl() {
        return getBaseUrl() + "rewardStatus";
    }

    public String getInviteRecordUrl() {
        return getBaseUrl() + "inviteRecord";
    }

    public String getApprenticeStatusUrl() {
        return getBaseUrl() + "apprenticeStatus";
    }

    public String getGameListUrl() {
        return getBaseUrl() + "gameList";
    }

    public String getBannerGameListUrl() {
        return getBaseUrl() + "bannerGameList";
    }

    public String getSearchUrl() {
        return getBaseUrl() + "search";
    }

    public String getGameCardsUrl() {
        return getBaseUrl() + "gameCards";
    }

    public String getNewbiesIndexUrl() {
        return getBaseUrl() + "newbiesIndex";
    }

    public String getNewbiesRedReceiveUrl() {
        return getBaseUrl() + "newbiesRedReceive";
    }

    public String getNewbiesTaskReportUrl() {
        return getBaseUrl() + "newbiesTaskReport";
    }

    public String getNewbiesTaskUrl() {
        return getBaseUrl() + "newbiesTask";
    }

    public String getNewbiesTask5Url() {
        return getBaseUrl() + "newbiesTask5";
    }

    public String getPartJobIndexUrl() {
        return getBaseUrl() + "partJobIndex";
    }

    public String getPartRewardUrl() {
        return getBaseUrl() + "partReward";
    }

    public String getInterceptionAdUrl() {
        return getBaseUrl() + "interceptionAd";
    }

    public String getVideoRedReceiveUrl() {
        return getBaseUrl() + "videoRedReceive";
    }

    public String getActCenterUrl() {
        return getBaseUrl() + "actCenter";
    }

    public String getMarkVisitedUrl() {
        return getBaseUrl() + "markVisited";
    }

    public String getDianZhuanGamesUrl() {
        return getBaseUrl() + "dianZhuanGames";
    }

    /**
     * UserManager.checkGameTask passes this address both as the request target and to
     * BasePresenter.createParams.
     */
    public String getCheckGameTaskUrl() {
        return getBaseUrl() + "checkGameTask";
    }
}
