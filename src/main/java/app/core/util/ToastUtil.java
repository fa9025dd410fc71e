/*
 * Shows toasts with the application context, so callers need no Activity. The short and long forms
 * differ only in duration, and a null message is skipped as well.
 */
package app.core.util;

import android.text.TextUtils;
import android.widget.Toast;

import app.AppContext;

public class ToastUtil {

    public static void showShort(String message) {
        toast(message, Toast.LENGTH_SHORT);
    }

    public static void showLong(String message) {
        toast(message, Toast.LENGTH_LONG);
    }

    /**
     * An empty message shows nothing.
     */
    public static void toast(String message, int duration) {
        if (!TextUtils.isEmpty(message)) {
            Toast.makeText(AppContext.getContext(), message, duration).show();
        }
    }
}
