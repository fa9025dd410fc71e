/*
 * Tests two newbie task screens that load from the server when opened through a route intent.
 * NewbieTaskActivity shows demo tasks, allows withdrawal only once complete and goes home on back.
 * NewbiesTask5Activity shows progress and task rows. Both persist flags to the app_flags
 * preferences, which the tests read back after loading. open() sets the source extra and consumes
 * the first request so that forwarding of that extra can be checked.
 */
package com.camera.active.activity;

import static app.TestApi.events;
import static app.TestApi.row;
import static app.TestApi.started;
import static app.TestApi.startedClass;
import static app.TestApi.text;
import static org.junit.Assert.*;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;

import app.TestApi;
import app.route.RouteTable;
import app.route.Router;

import com.being.chemist.resurgence.R;
import com.camera.index.ui.MainActivity;
import com.camera.withdraw.ui.WithdrawalActivity;

import java.util.Arrays;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class NewbieTaskActivityTest {
    @Rule
    public final TestApi api = new TestApi();

    /**
     * The source=newbie extra lets tests check which screens pass the opening intent's extra on.
     */
    private <T extends android.app.Activity> T open(Class<T> type, String route) throws Exception {
        Intent intent = Router.createIntentWithExtras(route, "source", "newbie");
        T act = Robolectric.buildActivity(type, intent).setup().get();
        api.next();
        return act;
    }

    /**
     * Flags persist across screens within a test, which the 6001 test depends on when it opens two
     * screens one after the other.
     */
    private static SharedPreferences flags() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("app_flags", Context.MODE_PRIVATE);
    }

    @Test
    public void newbieTasksShowRowsAndWithdrawOnceCompleteAndBackGoesHome() throws Exception {
        // is_complete 1 allows withdrawal. demo_task provides the step-2 header and rows.
        api.answer("{'code':1,'data':{'is_complete':'1','demo_task':{'title_1':'体验任务','title_2':'1/3',"
                + "'list':[{'title':'t1','reward':'1元','jump_url':'lezhuan://jump?type=13'}]}}}");
        NewbieTaskActivity act = open(NewbieTaskActivity.class, RouteTable.newbieTaskActivity);
        assertEquals("体验任务", text(act.findViewById(R.id.step2_title)));
        assertEquals("1/3", text(act.findViewById(R.id.step2_num)));
        row((RecyclerView) act.findViewById(R.id.step2_recycler), 0).performClick();
        assertEquals(RewardCardActivity.class.getName(), startedClass());
        assertEquals(Arrays.asList("XR_B1"), events());
        act.findViewById(R.id.submit_btn).performClick();
        Intent withdraw = started();
        assertEquals(WithdrawalActivity.class.getName(), withdraw.getComponent().getClassName());
        // The source extra of the opening intent is passed on to the withdrawal screen.
        assertEquals("newbie", withdraw.getStringExtra("source"));
        // Back does more than close: it starts MainActivity first and then finishes.
        act.onBackPressed();
        assertEquals(MainActivity.class.getName(), startedClass());
        assertTrue(act.isFinishing());
    }

    @Test
    public void unfinishedTasksToastTheTipsAndErrorsShowTheErrorViewWhichRetries() throws Exception {
        // Answers in order: an incomplete state, a server error shown in both the error view and a
        // toast, then an empty body shown as the data error.
        api.answer("{'code':1,'data':{'is_complete':'0'}}").answer("{'code':2,'msg':'稍后再试'}").answer("");
        NewbieTaskActivity act = open(NewbieTaskActivity.class, RouteTable.newbieTaskActivity);
        act.findViewById(R.id.submit_btn).performClick();
        assertEquals("请先完成全部新手任务", ShadowToast.getTextOfLatestToast());
        SwipeRefreshLayout swipe = act.findViewById(R.id.swipe_fresh_layout);
        ReflectionHelpers.<SwipeRefreshLayout.OnRefreshListener>getField(swipe, "mListener").onRefresh();
        api.next();
        assertEquals("稍后再试", text(act.findViewById(R.id.error_message)));
        assertEquals("稍后再试", ShadowToast.getTextOfLatestToast());
        // Tapping the error view reloads, consuming the next answer.
        act.errorView.performClick();
        api.next();
        assertEquals("数据异常，请稍后再试", text(act.findViewById(R.id.error_message)));
        // Failures triggered from the error view end in the network error text.
        api.failTwice(act.errorView);
        assertEquals("请求失败,请检查网络连接状态", text(act.findViewById(R.id.error_message)));
    }

    @Test
    public void task5ShowsProgressAndRowsWithExtrasAndMarksTask5DoneWhenAllAreDone() throws Exception {
        // complete_num equals num (2 of 2), so the task counts as done. The count shows as
        // "(2/2)", task5_completed is stored true and task5_prompt false.
        api.answer("{'code':1,'data':{'title':'五角任务','complete_num':'2','num':'2',"
                + "'list':[{'title':'a','reward':'5角','jump_url':'lezhuan://jump?type=13'}]}}");
        NewbiesTask5Activity act = open(NewbiesTask5Activity.class, RouteTable.newbiesTask5Activity);
        assertEquals("五角任务", text(act.findViewById(R.id.task_title)));
        assertEquals("(2/2)", text(act.findViewById(R.id.task_num)));
        assertTrue(flags().getBoolean("task5_completed", false));
        assertFalse(flags().getBoolean("task5_prompt", true));
        row((RecyclerView) act.findViewById(R.id.task_recycler), 0).performClick();
        Intent task = started();
        assertEquals(RewardCardActivity.class.getName(), task.getComponent().getClassName());
        // Task rows forward the source extra and add show_success=1.
        assertEquals("newbie", task.getStringExtra("source"));
        assertEquals("1", task.getStringExtra("show_success"));
        // Two failures cover the first load and the retry from the error view.
        api.fail().fail();
        act = open(NewbiesTask5Activity.class, RouteTable.newbiesTask5Activity);
        act.errorView.performClick();
        api.next();
        assertEquals("请求失败,请检查网络连接状态", text(act.findViewById(R.id.error_message)));
    }

    @Test
    public void code6001ClosesBothScreensAndOnlyTheNewbieOneMarksTheTaskInvalid() throws Exception {
        // Code 6001 finishes both screens. The invalid flag is checked after each one, which shows
        // only NewbieTaskActivity writes newbie_task_invalid.
        api.answer("{'code':6001}").answer("{'code':6001}");
        assertTrue(open(NewbiesTask5Activity.class, RouteTable.newbiesTask5Activity).isFinishing());
        assertFalse(flags().getBoolean("newbie_task_invalid", false));
        assertTrue(open(NewbieTaskActivity.class, RouteTable.newbieTaskActivity).isFinishing());
        assertTrue(flags().getBoolean("newbie_task_invalid", false));
    }
}
