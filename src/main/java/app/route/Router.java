/*
 * Turns route names and app links into explicit intents and launches them through a stored
 * application context. For lezhuan links, parseUrlParams builds a map of string properties, the
 * type property is resolved to a class name through routeTypes (filled by RouteTable), and every
 * property becomes a string extra. Jump and navigation hosts use different builders, and other
 * schemes get a generic VIEW intent. Every launch ends in startActivity(Intent), which adds the
 * task flags.
 */
package app.route;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;

import app.AppContext;
import app.login.check.LoginChecker;
import app.util.ActivityUtils;

import com.umeng.analytics.MobclickAgent;

import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Set;

import org.json.JSONObject;

public class Router {

    /**
     * Captured once when the class initializes, so every intent built without an explicit context,
     * and every launch, uses this one context.
     */
    public static Context appContext;

    public static HashMap<String, String> routeTypes;

    static {
        appContext = AppContext.getContext();
        routeTypes = new HashMap<>();
    }

    public static Intent createIntent(String route) {
        Intent intent = new Intent();
        intent.setClassName(appContext, route);
        return intent;
    }

    public static Intent createIntentWithExtras(String route, String... extras) {
        Intent intent = createIntent(route);
        // Extras are read as key, value pairs, and with an odd count none are added at all. For
        // example, ("id", "7", "from", "push") gives id=7 and from=push, but ("id") gives an
        // intent without extras.
        if (extras != null && extras.length % 2 == 0) {
            for (int i = 0; i < extras.length; i += 2) {
                String key = extras[i];
                String value = extras[i + 1];
                intent.putExtra(key, value);
            }
        }
        return intent;
    }

    public static Intent createUrlIntent(String url) {
        return buildUrlIntent(url, false, "");
    }

    public static Intent buildUrlIntent(String url, boolean isMta, String mtaMsg) {
        Intent intent = new Intent();
        HashMap props = parseUrlParams(url);  // type, content
        String type = (String) props.get("type");
        String route = getRouteClass(type);

        // Analytics fire only when requested and when the type resolved. The suffix is appended
        // only for the game and web screens, so other screens report mtaMsg unchanged.
        if (isMta && !TextUtils.isEmpty(route)) {
            mtaMsg = TextUtils.isEmpty(mtaMsg) ? "" : mtaMsg;
            if (RouteTable.xwGameWebActivity.equals(route)) {
                mtaMsg += "ad_click_game_shanwan";
            } else if (RouteTable.webViewActivity.equals(route)) {//一般的URL
                mtaMsg += "ad_click_web";
            }
            MobclickAgent.onEvent(AppContext.getContext().getApplicationContext(), mtaMsg);
        }

        if (!TextUtils.isEmpty(route)) {
            intent.setClassName(appContext, route);
        } else {
            intent.setClassName(appContext, RouteTable.mainActivity);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        }

        // Every parsed property, including uri_cl and type, is passed on, so the target screen
        // reads its arguments as string extras.
        Set<String> keys = props.keySet();
        for (String key : keys) {
            intent.putExtra(key, (String) props.get(key));
        }
        return intent;
    }

    public static Intent buildNavigationIntent(HashMap<String, String> props) {
        return buildNavigationIntentFor(props, appContext);
    }

    public static Intent buildNavigationIntentFor(HashMap<String, String> props, Context context) {

        Intent intent = new Intent();
        String type = props.get("type");
        String route = getRouteClass(type);

        if (!TextUtils.isEmpty(route)) {
            intent.setClassName(context, route);
        } else {
            intent.setClassName(context, RouteTable.mainActivity);
        }

        Set<String> keys = props.keySet();
        for (String key : keys) {
            intent.putExtra(key, props.get(key));
        }
        return intent;
    }

    public static String getRouteClass(String type) {
        // Returns null for an unregistered or null type, which both intent builders treat as a
        // request for the main screen.
        return routeTypes.get(type);
    }

    public static void registerRouteTypes(HashMap<String, String> types) {
        routeTypes.putAll(types);
    }

    public static boolean isCustomScheme(String mUrl) {
        Uri uri = Uri.parse(mUrl);
        String scheme = uri.getScheme();//http、https、lezhuan
        if (scheme != null && !scheme.contains("http")) { // 非http、https协议
            return true;
        }
        return false;
    }

    public static HashMap parseUrlParams(String uri) {
        HashMap props = new HashMap();
        props.put("uri_cl", uri);
        Uri mUri = Uri.parse(uri);

        String type = mUri.getQueryParameter("type");
        props.put("type", type);
        String content = null;
        try {
            // The first occurrence of content anywhere in the string is used, and that word plus
            // one more character, normally =, is skipped; everything after it up to the end
            // becomes the value. For example, ...&content=%7B%22url%22%3A%22x%22%7D decodes to
            // {"url":"x"} and adds url=x. A link ending in content throws inside substring and is
            // caught with content still null.
            int start = uri.indexOf("content");
            if (start > -1) {
                start += 7;
                content = uri.substring(start + 1, uri.length());
                // Content for type 49 is parsed as is, without URL decoding.
                if (!"49".equals(type))
                    content = URLDecoder.decode(content, "UTF-8");
            }
            if (!TextUtils.isEmpty(content)) {
                JSONObject object = new JSONObject(content);
                Iterator keys = object.keys();
                while (keys.hasNext()) {
                    String key = String.valueOf(keys.next());
                    props.put(key, object.optString(key));
                }
            }
        } catch (Exception ee) {
            ee.printStackTrace();
            // If decoding or JSON parsing fails, the raw content text is kept under the content
            // key instead of its fields.
            if (!TextUtils.isEmpty(content)) {
                props.put("content", content);
            }
        }
        return props;
    }

    public static void openUrl(String url) {
        openRoute(url, false, "");
    }

    public static void openLink(String uri, Activity lastActivity) {
        if (TextUtils.isEmpty(uri)) {
            return;
        }
        Uri mUri = Uri.parse(uri);
        if ("lezhuan".equalsIgnoreCase(mUri.getScheme())) {
            Intent intent = null;
            HashMap props = parseUrlParams(uri);
            if ("jump".equalsIgnoreCase(mUri.getHost())) {
                if (!TextUtils.isEmpty((String) props.get("type"))) {
                    intent = buildUrlIntent(uri, false, "");
                }
            } else if ("navigation".equalsIgnoreCase(mUri.getHost())) {
                // Only navigation links get intent=navigation as an extra; jump links do not.
                props.put("intent", "navigation");
                if (!TextUtils.isEmpty((String) props.get("type"))) {
                    intent = buildNavigationIntent(props);
                }
            }
            if (intent != null) {
                // need_sign comes from the parsed link, so a link whose content carries need_sign
                // 1 asks LoginChecker first and stops if it intercepts.
                if ("1".equals(intent.getStringExtra("need_sign"))
                        && LoginChecker.getInstance().interceptIfNotLoggedIn(lastActivity)) {
                    return;
                }
                startActivity(intent);
            }

        } else {
            try {
                // Non-lezhuan links go to whatever app handles VIEW, and a failure such as having
                // no handler is only printed.
                startActivity(new Intent("android.intent.action.VIEW", mUri));
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }

    public static void openUrlChecked(String url, boolean checkLogin, Context context) {
        // The link itself is opened without analytics.
        if (checkLogin) {
            AppCompatActivity activity =  ActivityUtils.findActivity(context);
            if(LoginChecker.getInstance().interceptIfNotLoggedIn(activity)){
                return;
            }
        }
        openRoute(url, false, "");
    }

    public static void openRoute(String uri, boolean isMta, String mtaMsg) {
        if (TextUtils.isEmpty(uri)) {
            return;
        }
        Uri mUri = Uri.parse(uri);
        if ("lezhuan".equalsIgnoreCase(mUri.getScheme())) {
            HashMap props = parseUrlParams(uri);
            if ("jump".equalsIgnoreCase(mUri.getHost())) {
                if (!TextUtils.isEmpty((String) props.get("type"))) {
                    startActivity(buildUrlIntent(uri, isMta, mtaMsg));
                }
            } else if ("navigation".equalsIgnoreCase(mUri.getHost())) {
                props.put("intent", "navigation");
                if (!TextUtils.isEmpty((String) props.get("type"))) {
                    startActivity(buildNavigationIntent(props));
                }
            }
        } else {
            try {
                startActivity(new Intent("android.intent.action.VIEW", mUri));
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }

    public static void startActivity(String route) {
        startActivity(createIntent(route));
    }

    public static void startActivity(String route, String... keyValues) {
        startActivity(createIntentWithExtras(route, keyValues));
    }

    public static void startActivity(Intent intent) {
        // NEW_TASK is added on every path because launches go through appContext rather than a
        // caller's Activity. The CPS game screen also gets NEW_DOCUMENT with MULTIPLE_TASK, so
        // each launch creates a fresh task instead of reusing one. The flags are added to the
        // caller's own intent.
        if (intent.getComponent() != null && intent.getComponent().getClassName().equals(RouteTable.cpsHtmlGameActivity)) {
            // CPS H5游戏页面在独立的新任务中打开
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
            intent.addFlags(Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
        } else {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        appContext.startActivity(intent);
    }
}
