package app.login.check;

import android.app.Activity;

import app.route.RouteTable;
import app.route.Router;
import app.user.manager.UserManager;

/**
 * The login gate of links: a logged-out user is sent to the login screen.
 */
public class LoginChecker {
    public static LoginChecker instance;

    public static synchronized LoginChecker getInstance() {
        if (instance == null) {
            instance = new LoginChecker();
        }
        return instance;
    }

    /**
     * Returns true, having opened the login screen, when no user is logged in.
     */
    public boolean interceptIfNotLoggedIn(Activity activity) {
        if (UserManager.getInstance().isLoggedIn()) {
            return false;
        }
        Router.startActivity(RouteTable.loginActivity);
        return true;
    }
}
