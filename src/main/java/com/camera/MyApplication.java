package com.camera;

import android.app.Application;

import app.route.RouteTable;
import app.user.manager.UserManager;

/**
 * Sets the app-wide instance and device id, and registers the routes before any link opens.
 */
public class MyApplication extends Application {
    public static MyApplication instance;
    public static String mUuid;

    public static MyApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        mUuid = UserManager.getInstance().getDeviceId();
        RouteTable.registerRoutes();
    }
}
