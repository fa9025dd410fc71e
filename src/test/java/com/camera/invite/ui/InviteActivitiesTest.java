/*
 * Tests the invite screen and the invite records screen, each opened from an app-scheme URL
 * through Router so the route mapping is exercised too. Every answer is queued up front and taken
 * by the requests in order, so each queue matches the exact sequence of clicks that follows. Each
 * step checks the request sent, then the views, toasts or stored preferences that result.
 */
package com.camera.invite.ui;

import static app.TestApi.row;
import static app.TestApi.text;
import static org.junit.Assert.*;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import app.TestApi;
import app.route.Router;
import app.user.manager.UserManager;

import com.being.chemist.resurgence.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class InviteActivitiesTest {
    @Rule
    public final TestApi api = new TestApi();

    @Test
    public void inviteShowsItsInfoBindsACodeOnlyWhenAcceptedAndAppliesThenShowsTheNewInfo() throws Exception {
        // Six answers in request order: invite info (code AB12, reward 5), a rejected bind with a
        // msg, an accepted bind, the apply result of 5, the reward status, and the refreshed info
        // with reward 0.
        api.answer("{'code':1,'data':{'invite_code':'AB12','reward_money':'5'}}").answer("{'code':0,'msg':'邀请码无效'}")
                .answer("{'code':1,'data':{}}").answer("{'code':1,'data':{'money':'5'}}").answer("{'code':1}")
                .answer("{'code':1,'data':{'invite_code':'AB12','reward_money':'0'}}");
        InviteActActivity act = Robolectric.buildActivity(InviteActActivity.class,
                Router.createUrlIntent("lezhuan://jump?type=17")).setup().get();
        assertTrue(api.next().startsWith("/inviteInfo?"));
        assertEquals("AB12", text(act.findViewById(R.id.tv_invite_code)));
        assertEquals("5", text(act.findViewById(R.id.tv_money)));
        ((EditText) act.findViewById(R.id.et_input)).setText("X9");
        act.findViewById(R.id.btn_bind).performClick();
        assertTrue(api.next().contains("bind_code=X9"));
        assertEquals("邀请码无效", ShadowToast.getTextOfLatestToast());
        // A rejected bind stores nothing in the user preferences; the accepted one below stores
        // the typed code.
        assertNull(UserManager.getInstance().getPreferences().getString("invite_code", null));
        act.findViewById(R.id.btn_bind).performClick();
        api.next();
        assertEquals("绑定成功", ShadowToast.getTextOfLatestToast());
        assertEquals("X9", UserManager.getInstance().getPreferences().getString("invite_code", null));

        act.findViewById(R.id.btn_apply).performClick();
        // Apply sends the reward amount currently shown (5), and its answer's money fills the
        // result text.
        assertTrue(api.next().contains("reward_money=5"));
        assertEquals("获得5元", text(act.findViewById(R.id.tv_result)));
        // A successful apply then asks for the reward status and reloads the invite info, in that
        // order, which is why the shown reward drops to 0.
        assertTrue(api.next().startsWith("/rewardStatus?"));
        assertTrue(api.next().startsWith("/inviteInfo?"));
        assertEquals("0", text(act.findViewById(R.id.tv_money)));
        api.failTwice(act.findViewById(R.id.btn_apply));
        assertEquals("请求失败,请检查网络连接状态", text(act.findViewById(R.id.tv_result)));
    }

    @Test
    public void recordsPageSearchAndFilterAndATappedStatusIsSentAndRedrawn() throws Exception {
        // Four one-record pages, in request order: first load u1, next page u2, search u3,
        // activated filter u4; each record has but_status 1.
        for (String id : new String[]{"u1", "u2", "u3", "u4"}) {
            api.answer("{'code':1,'data':{'list':[{'userid':'" + id + "','but_status':'1'}]}}");
        }
        api.answer("{'code':1}");
        InviteRecordActivity act = Robolectric.buildActivity(InviteRecordActivity.class,
                Router.createUrlIntent("lezhuan://jump?type=27")).setup().get();
        String first = api.next();
        // The first load asks for page 1 with an empty activation value, matched as activation=
        // followed by either the end or the next parameter.
        assertTrue(first, first.startsWith("/inviteRecord?") && first.contains("page=1") && first.matches(".*activation=(&.*)?"));
        RecyclerView list = act.findViewById(R.id.recycler_view);
        act.findViewById(R.id.btn_more).performClick();
        assertTrue(api.next().contains("page=2"));
        assertEquals("u1", text(row(list, 0).findViewById(R.id.record_user_id)));
        // Loading more appends page 2 after page 1 instead of replacing it.
        assertEquals("u2", text(row(list, 1).findViewById(R.id.record_user_id)));

        ((EditText) act.findViewById(R.id.et_input)).setText("a b");
        act.findViewById(R.id.btn_search).performClick();
        String search = api.next();
        // The presenter encodes the key ("a+b"); the form encodes that once more.
        assertTrue(search, search.contains("page=1") && search.contains("search_key=a%2Bb"));
        // A search resets to page 1 and replaces the list, leaving only u3.
        assertEquals(1, list.getAdapter().getItemCount());
        ((CheckBox) act.findViewById(R.id.cb_activated)).setChecked(true);
        // Checking the activated box reloads with activation=1, leaving only u4.
        assertTrue(api.next().contains("activation=1"));

        View row = row(list, 0);
        // A but_status of 1 draws the waiting label with a background and the pending text.
        assertNotNull(row.findViewById(R.id.tv_waitting).getBackground());
        assertEquals("待审核", text(row.findViewById(R.id.tv_waitting)));
        row.findViewById(R.id.item_status).performClick();
        String update = api.next();
        // Tapping the status sends the record's user id with status 2; the row is then rebound, so
        // it is looked up again before the backgrounds are checked.
        assertTrue(update, update.startsWith("/apprenticeStatus?") && update.contains("apprentice_id=u4")
                && update.contains("status=2"));
        row = row(list, 0);
        assertNull(row.findViewById(R.id.tv_waitting).getBackground());
        assertNotNull(row.findViewById(R.id.tv_reviewed).getBackground());
        api.failTwice(act.findViewById(R.id.btn_search));
        // On this screen a failure is reported as a toast rather than in a text view.
        assertEquals("请求失败,请检查网络连接状态", ShadowToast.getTextOfLatestToast());
    }
}
