/*
 * Answers whether the app already holds given runtime permissions, through one eagerly made
 * instance. It only checks and never asks the user.
 */
package app.core.helper.permission;

import android.content.Context;
import android.content.pm.PackageManager;
import android.support.v4.content.ContextCompat;

import app.core.framework.permission.model.PermissionRequest;

/**
 * Checks runtime permission grants.
 */
public class PermissionManager {
    private static final PermissionManager INSTANCE = new PermissionManager();

    public static PermissionManager getInstance() {
        return INSTANCE;
    }

    /**
     * True when every requested permission is granted.
     */
    public boolean hasPermissions(Context context, PermissionRequest... requests) {
        // The loop stops at the first permission that isn't granted. With no requests at all the
        // loop doesn't run, and the answer is true.
        for (PermissionRequest request : requests) {
            if (ContextCompat.checkSelfPermission(context, request.getPermission())
                    != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }
}
