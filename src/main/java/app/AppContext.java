/*
 * Gives code that has no Context of its own the application object, through a lazily made
 * singleton, and stores the app's task flags as booleans in the private "app_flags" preferences
 * file. Each setter opens its own editor and applies one key. The new value can be read at once,
 * and the disk write happens in the background.
 */
package app;

import android.content.Context;
import android.content.SharedPreferences;

import com.camera.MyApplication;

/**
 * The application context, and the app-wide task flags kept in preferences.
 */
public class AppContext {
    public static AppContext instance;

    public static Context getContext() {
        return MyApplication.getInstance();
    }

    /**
     * This method is synchronized so that two threads calling it for the first time at once still
     * create only one instance.
     */
    public static synchronized AppContext getInstance() {
        if (instance == null) {
            instance = new AppContext();
        }
        return instance;
    }

    public SharedPreferences getPreferences() {
        return getContext().getSharedPreferences("app_flags", Context.MODE_PRIVATE);
    }

    public void setNewbieTaskInvalid(boolean invalid) {
        getPreferences().edit().putBoolean("newbie_task_invalid", invalid).apply();
    }

    public void setTask5Completed(boolean completed) {
        getPreferences().edit().putBoolean("task5_completed", completed).apply();
    }

    public void setTask5Prompt(boolean prompt) {
        getPreferences().edit().putBoolean("task5_prompt", prompt).apply();
    }
}
