/*
 * Exercises Router's link handling: custom-scheme links are split into a host, a type and params,
 * resolved through the route table and started as intents, while other schemes become ACTION_VIEW
 * intents. Each test calls one Router entry point and then reads the resulting intent back through
 * the TestApi helpers started() and startedClass(). The @Before hook has to run first because
 * Router starts activities from its static appContext.
 */
package app.route;

import static app.TestApi.events;
import static app.TestApi.started;
import static app.TestApi.startedClass;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.widget.EditText;

import com.being.chemist.resurgence.R;
import com.camera.active.activity.RewardCardActivity;
import com.camera.game.ui.CpsHtmlGameActivity;
import com.camera.index.ui.MainActivity;
import com.camera.user.ui.LoginActivity;

import java.util.Arrays;
import java.util.HashMap;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class RouterTest {
    private static final String CARDS = RewardCardActivity.class.getName();

    @Before
    public void routeFromThisTestsApplication() {
        // A static field outlives a single test, so it is pointed at the current test application
        // again before every test. Intents then start from the application that the shadow helpers
        // read.
        Router.appContext = RuntimeEnvironment.getApplication();
    }

    @Test
    public void jumpLinkStartsTheRegisteredScreenWithEachParamAsExtra() {
        // The content param is URL-encoded JSON. Its keys become separate string extras, added to
        // the type and to the whole link under uri_cl.
        String url = "lezhuan://jump?type=13&content=%7B%22showSimpleTask%22%3A%221%22%7D";
        Router.openUrl(url);
        Intent intent = started();
        assertEquals(CARDS, intent.getComponent().getClassName());
        assertEquals("13", intent.getStringExtra("type"));
        assertEquals(url, intent.getStringExtra("uri_cl"));
        assertEquals("1", intent.getStringExtra("showSimpleTask"));
    }

    @Test
    public void navigationLinkStartsTheSameScreenMarkedAsNavigation() {
        // The navigation host resolves type 13 to the same screen as jump. The only difference is
        // the intent extra set to navigation.
        Router.openUrl("lezhuan://navigation?type=13");
        Intent intent = started();
        assertEquals(CARDS, intent.getComponent().getClassName());
        assertEquals("navigation", intent.getStringExtra("intent"));
    }

    @Test
    public void unregisteredTypeFallsBackToMainClearingTopOnlyForJump() {
        // No screen is registered for type 4, so both hosts fall back to MainActivity. Masking the
        // flags shows that only the jump host adds FLAG_ACTIVITY_CLEAR_TOP.
        Router.openUrl("lezhuan://jump?type=4");
        Intent jump = started();
        Router.openUrl("lezhuan://navigation?type=4");
        Intent navigation = started();
        assertEquals(MainActivity.class.getName(), jump.getComponent().getClassName());
        assertEquals(MainActivity.class.getName(), navigation.getComponent().getClassName());
        assertTrue((jump.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
        assertEquals(0, navigation.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP);
    }

    @Test
    public void otherSchemesGoToTheSystemAndAMissingHandlerIsSwallowed() {
        assertTrue(Router.isCustomScheme("lezhuan://jump?type=13"));
        assertFalse(Router.isCustomScheme("https://a.example/p"));
        Router.openLink("https://a.example/p", null);
        Intent view = started();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("https://a.example/p", view.getDataString());

        // With activity checking on, starting an intent that no activity resolves throws. No
        // activity handles market:, so openLink has to catch the failure, and started() then
        // returns null.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        Router.openLink("market://details?id=x", null);
        assertNull(started());
    }

    @Test
    public void loginGateOpensLoginUntilAUserSignsInThere() {
        // need_sign in the content marks the link as needing a signed-in user, so while nobody is
        // signed in the login screen opens instead.
        String signed = "lezhuan://jump?type=13&content=" + Uri.encode("{\"need_sign\":\"1\"}");
        Router.openLink(signed, null);
        Intent gate = started();
        assertEquals(LoginActivity.class.getName(), gate.getComponent().getClassName());
        // The boolean applies the same gate to a link without need_sign; passing false bypasses
        // it.
        Router.openUrlChecked("lezhuan://jump?type=13", true, RuntimeEnvironment.getApplication());
        assertEquals(LoginActivity.class.getName(), startedClass());
        Router.openUrlChecked("lezhuan://jump?type=13", false, RuntimeEnvironment.getApplication());
        assertEquals(CARDS, startedClass());

        // The real login screen is built from the gate intent. Entering an id and clicking login
        // signs in and finishes it, and from then on both gated paths go straight to the cards
        // screen.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, gate).setup().get();
        ((EditText) login.findViewById(R.id.et_input)).setText("7");
        login.findViewById(R.id.btn_login).performClick();
        assertTrue(login.isFinishing());
        Router.openLink(signed, null);
        assertEquals(CARDS, startedClass());
        Router.openUrlChecked("lezhuan://jump?type=13", true, RuntimeEnvironment.getApplication());
        assertEquals(CARDS, startedClass());
    }

    @Test
    public void analyticsLinkSendsTheMessageWithTheRouteSuffix() {
        // Four calls yield three events in call order. Types 3 and 2 add their own suffix to the
        // prefix, and only one of types 13 and 4 records the bare prefix. buildUrlIntent records
        // events too, not just openRoute.
        Router.openRoute("lezhuan://jump?type=3", true, "home_");
        Router.buildUrlIntent("lezhuan://jump?type=2", true, "home_");
        Router.buildUrlIntent("lezhuan://jump?type=13", true, "home_");
        Router.buildUrlIntent("lezhuan://jump?type=4", true, "home_");
        assertEquals(Arrays.asList("home_ad_click_game_shanwan", "home_ad_click_web", "home_"), events());
    }

    @Test
    public void cpsGameLinkOpensInItsOwnNewDocumentTask() {
        Router.openUrl("lezhuan://jump?type=49");
        Intent intent = started();
        assertEquals(CpsHtmlGameActivity.class.getName(), intent.getComponent().getClassName());
        // All three flags must be present. The mask ignores any other flags the router adds.
        int flags = Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_NEW_DOCUMENT | Intent.FLAG_ACTIVITY_MULTIPLE_TASK;
        assertEquals(flags, intent.getFlags() & flags);
    }

    @Test
    public void startActivityPutsExtrasInPairsAndAnOddCountDropsThemAll() {
        // The varargs after the route are read as key/value pairs.
        Router.startActivity(RouteTable.topActActivity, "index", "1", "config", "{}");
        Intent intent = started();
        assertEquals("1", intent.getStringExtra("index"));
        assertEquals("{}", intent.getStringExtra("config"));
        // Three values leave the last key unpaired, and then no extra is put at all, not even the
        // complete first pair.
        Router.startActivity(RouteTable.topActActivity, "index", "1", "config");
        assertFalse(started().hasExtra("index"));
    }

    @Test
    public void contentOfType49IsNotDecodedAndBadJsonIsKeptRaw() {
        // For type 49 the content is read as raw JSON without URL-decoding, so the percent
        // sequence inside the value survives unchanged.
        HashMap cps = Router.parseUrlParams("lezhuan://jump?type=49&content={\"url\":\"a%20b\"}");
        assertEquals("a%20b", cps.get("url"));
        // Content that is not JSON is not expanded. It stays a plain content entry beside type.
        HashMap bad = Router.parseUrlParams("lezhuan://jump?type=2&content=oops");
        assertEquals("oops", bad.get("content"));
        assertEquals("2", bad.get("type"));
    }
}
