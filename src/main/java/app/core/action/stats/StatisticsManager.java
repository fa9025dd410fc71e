/*
 * Passes event ids to Umeng's MobclickAgent together with the application context, through one
 * lazily made instance.
 */
package app.core.action.stats;

import app.AppContext;

import com.umeng.analytics.MobclickAgent;

/**
 * Sends named events to the analytics SDK.
 */
public class StatisticsManager {
    public static StatisticsManager instance;

    /**
     * This method is synchronized so that concurrent first calls create a single instance.
     */
    public static synchronized StatisticsManager getInstance() {
        if (instance == null) {
            instance = new StatisticsManager();
        }
        return instance;
    }

    public void onEvent(String eventId) {
        MobclickAgent.onEvent(AppContext.getContext(), eventId);
    }
}
