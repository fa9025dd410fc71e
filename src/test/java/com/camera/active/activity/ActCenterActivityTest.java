/*
 * Drives the activity center screen against answers queued on the TestApi rule, which are consumed
 * one per request in call order. next() yields the path of the next request made, so tests
 * alternate UI actions with next() calls. The first test covers the tabs, the visited badge and
 * switching tabs. The second covers error texts, pull-to-refresh and tap-to-retry.
 */
package com.camera.active.activity;

import static app.TestApi.events;
import static app.TestApi.panel;
import static app.TestApi.row;
import static app.TestApi.startedClass;
import static app.TestApi.text;
import static org.junit.Assert.*;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import app.TestApi;

import com.being.chemist.resurgence.R;

import java.util.Arrays;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class ActCenterActivityTest {
    @Rule
    public final TestApi api = new TestApi();

    @Test
    public void tabsComeFromTheFirstAnswerAndATapOpensMarksAndCountsTheItem() throws Exception {
        // Three answers cover three requests: the first load, the mark-visited call after the tap,
        // and the load for tab type 2. The last has empty lists, yet the two tabs from the first
        // answer remain.
        api.answer("{'code':1,'data':{'tab_list':[{'title':'全部','type_id':'-1'},{'title':'游戏','type_id':'2'}],"
                + "'details_list':[{'id':'9','title':'A','jump_url':'lezhuan://jump?type=13','is_visit':'0'}]}}")
                .answer("{'code':1}").answer("{'code':1,'data':{'tab_list':[],'details_list':[]}}");
        ActCenterActivity act = Robolectric.buildActivity(ActCenterActivity.class).setup().get();
        assertTrue(api.next().startsWith("/actCenter?"));
        assertEquals(2, act.tabLayout.getTabCount());
        RecyclerView list = act.findViewById(R.id.recycler_view);
        // An item with is_visit 0 shows the act_visit badge until it is tapped. The tap hides it
        // and marks it on the server with its id.
        assertEquals(View.VISIBLE, row(list, 0).findViewById(R.id.act_visit).getVisibility());
        row(list, 0).performClick();
        assertEquals(RewardCardActivity.class.getName(), startedClass());
        String mark = api.next();
        assertTrue(mark, mark.startsWith("/markVisited?") && mark.contains("id=9"));
        assertEquals(View.GONE, row(list, 0).findViewById(R.id.act_visit).getVisibility());
        // One tap logs exactly one analytics event.
        assertEquals(Arrays.asList("banner_J1"), events());

        act.tabLayout.getTabAt(1).select();
        assertTrue(api.next().contains("type_id=2"));
        assertEquals(2, act.tabLayout.getTabCount());
        assertEquals("暂无活动，敬请期待", text(panel(list)));
    }

    @Test
    public void errorsShowTheirTextsAndPullOrRetryReloadsTheShownType() throws Exception {
        // Four outcomes in order. A server error shows its msg. An empty body shows the data
        // error. A failed request shows the network error. Success without data shows the
        // empty-list text.
        api.answer("{'code':5,'msg':'活动维护'}").answer("").fail().answer("{'code':1}");
        ActCenterActivity act = Robolectric.buildActivity(ActCenterActivity.class).setup().get();
        api.next();
        RecyclerView list = act.findViewById(R.id.recycler_view);
        assertEquals("活动维护", text(panel(list)));
        SwipeRefreshLayout swipe = act.findViewById(R.id.swipe_layout);
        // The layout's private listener is called directly to simulate a pull. The reload keeps
        // the shown type -1.
        ReflectionHelpers.<SwipeRefreshLayout.OnRefreshListener>getField(swipe, "mListener").onRefresh();
        assertTrue(api.next().contains("type_id=-1"));
        assertEquals("数据异常，请稍后再试", text(panel(list)));
        // Tapping the error panel retries the load, so each tap consumes the next queued outcome.
        panel(list).performClick();
        api.next();
        assertEquals("请求失败,请检查网络连接状态", text(panel(list)));
        panel(list).performClick();
        api.next();
        assertEquals("暂无活动，敬请期待", text(panel(list)));
    }
}
