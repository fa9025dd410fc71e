/*
 * Tests the hero board screen, opened by a route intent carrying a JSON config and an index extra,
 * and checks the animation screen's wave and ad sizing. activityId reads the week id that the
 * board passes to its first fragment.
 */
package com.camera.active.activity;

import static app.TestApi.started;
import static app.TestApi.text;
import static org.junit.Assert.*;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

import app.route.RouteTable;
import app.route.Router;

import com.being.chemist.resurgence.R;
import com.camera.active.fragment.WeekTopFragment;
import com.camera.active.view.ShadowWaveLayout;
import com.camera.splash.activity.CustomerNavigationActivity;
import com.camera.util.ScreenUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

/** The hero board (route 6) and the animation screen. */
@RunWith(RobolectricTestRunner.class)
public class TopActActivityTest {

    @Before
    public void routeFromThisTestsApplication() {
        // Router is static, so it is pointed at this test's application before every test.
        Router.appContext = RuntimeEnvironment.getApplication();
    }

    private TopActActivity open(String config) {
        // index 3 is passed on as the type extra of the customer service screen.
        Intent intent = Router.createIntentWithExtras(RouteTable.topActActivity, "config", config, "index", "3");
        return Robolectric.buildActivity(TopActActivity.class, intent).setup().get();
    }

    private static String activityId(TopActActivity act) {
        // Reads the first attached fragment, cast to WeekTopFragment, and takes its activity_id
        // argument.
        return ((WeekTopFragment) act.getSupportFragmentManager().getFragments().get(0)).getArguments().getString("activity_id");
    }

    @Test
    public void heroBoardTakesTitleAndWeekFromConfigAndOpensCustomerService() {
        // The config supplies the title and week id, and the pager starts on page 0.
        TopActActivity act = open("{\"week_title\":\"周榜\",\"week_activity\":\"42\"}");
        assertEquals("周榜", text(act.findViewById(R.id.title_view)));
        assertEquals("42", activityId(act));
        assertEquals(0, ((ViewPager) act.findViewById(R.id.view_pager)).getCurrentItem());
        act.findViewById(R.id.btn_server).performClick();
        Intent service = started();
        assertEquals(CustomerNavigationActivity.class.getName(), service.getComponent().getClassName());
        assertEquals("3", service.getStringExtra("type"));
        act.findViewById(R.id.btn_back).performClick();
        assertTrue(act.isFinishing());
    }

    @Test
    public void badConfigKeepsTheConfiguredTitleAndWeekZero() {
        // Malformed JSON is ignored. The layout's title stays and the week id defaults to "0".
        TopActActivity act = open("{bad");
        assertEquals("英雄榜", text(act.findViewById(R.id.title_view)));
        assertEquals("0", activityId(act));
    }

    @Test
    public void animationScreenSizesTheWaveTenDpOverTheButtonAndLoadsAScreenWideAd() {
        AnimationActivity act = Robolectric.buildActivity(AnimationActivity.class).setup().get();
        View button = act.findViewById(R.id.btn_double);
        ShadowWaveLayout wave = act.findViewById(R.id.btn_shadowLayout);
        assertTrue(button.getMeasuredHeight() > 0);
        // Wave height is the button's measured height plus 10dp. For a 120px button at density 3,
        // 10dp is 30px, giving 150.
        assertEquals(button.getMeasuredHeight() + ScreenUtils.dp2px(10), wave.getLayoutParams().height);
        // A non-null animator field shows that the wave animation has started.
        assertNotNull("wave not started", ReflectionHelpers.getField(wave, "waveAnimator"));
        ViewGroup ad = act.findViewById(R.id.express_view);
        // The ad's first child gets the full screen width.
        assertEquals(ScreenUtils.getScreenWidth(), ad.getChildAt(0).getLayoutParams().width);
    }
}
