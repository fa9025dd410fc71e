/*
 * Visibility helpers that accept a null view and then do nothing.
 */
package app.core.util;

import android.view.View;

/**
 * View visibility helpers.
 */
public class ViewUtils {

    public static void showView(View view) {
        if (view != null) {
            view.setVisibility(View.VISIBLE);
        }
    }
}
