package com.camera.splash.manager;

import android.content.Context;

import app.route.RouteTable;
import app.route.Router;

import com.camera.splash.bean.AppConfigBean;

/**
 * Holds the app's text config and opens app-wide screens.
 */
public class AppManager {
    public static AppManager instance;
    public AppConfigBean config = new AppConfigBean();

    public static synchronized AppManager getInstance() {
        if (instance == null) {
            instance = new AppManager();
        }
        return instance;
    }

    public AppConfigBean getConfig() {
        return config;
    }

    /**
     * Opens the customer-service route, telling it which entry (type) the user came from.
     */
    public void openCustomerService(Context context, int type) {
        Router.startActivity(RouteTable.customerNavigationActivity, "type", String.valueOf(type));
    }
}
