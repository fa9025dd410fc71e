/*
 * Tests the reward card screen, opened from a type-13 link whose content JSON arrives as extras.
 * It loads card groups into tabs and recommended games into a second list. showSimpleTask makes it
 * jump to the game-task screen, and back opens a navigation link. Errors toast and show a retry
 * panel. open() consumes the first request.
 */
package com.camera.active.activity;

import static app.TestApi.panel;
import static app.TestApi.row;
import static app.TestApi.started;
import static app.TestApi.startedClass;
import static app.TestApi.text;
import static org.junit.Assert.*;

import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import app.TestApi;
import app.route.Router;

import com.being.chemist.resurgence.R;
import com.camera.game.ui.XWGameWebActivity;
import com.camera.index.ui.MainActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class RewardCardActivityTest {
    /**
     * Shared answer: group A with one card, an empty group B, and two recommended games, one
     * carrying an adlink and one a jump_url.
     */
    private static final String CARDS = "{'code':1,'data':{'list':[{'txt':'A','card_list':[{'title':'c1','reward':'1元'}]},"
            + "{'txt':'B','card_list':[]}],'gao_fan_ad':[{'adname':'G','adlink':'http://g.example'},"
            + "{'adname':'H','jump_url':'lezhuan://jump?type=55'}]}}";
    @Rule
    public final TestApi api = new TestApi();

    private RewardCardActivity open(String content) throws Exception {
        // Going through the link means the encoded content keys reach the screen as separate
        // extras, because Router expands them.
        Intent intent = Router.createUrlIntent("lezhuan://jump?type=13&content=" + Uri.encode(content));
        RewardCardActivity act = Robolectric.buildActivity(RewardCardActivity.class, intent).setup().get();
        api.next();
        return act;
    }

    @Test
    public void cardsShowPerTabShareEarnOpensOnceAndBackOpensTheNavigationLink() throws Exception {
        api.answer(CARDS);
        // showSimpleTask 1 makes the screen start DianZhuanTaskActivity right after loading. Back
        // then starts a navigation link to MainActivity with parext_show_home_dialog and does not
        // finish the screen.
        RewardCardActivity act = open("{\"showSimpleTask\":\"1\"}");
        assertEquals(2, act.cardTabLayout.getTabCount());
        assertEquals("c1", text(row((RecyclerView) act.findViewById(R.id.recycler_view), 0).findViewById(R.id.card_title)));
        assertEquals(DianZhuanTaskActivity.class.getName(), startedClass());
        act.onBackPressed();
        Intent back = started();
        assertEquals(MainActivity.class.getName(), back.getComponent().getClassName());
        assertEquals("navigation", back.getStringExtra("intent"));
        assertEquals("1", back.getStringExtra("parext_show_home_dialog"));
        assertFalse(act.isFinishing());
    }

    @Test
    public void emptyGroupShowsTheEmptyTextAndRecommendedGamesThatOpenTheirLinkOrPage() throws Exception {
        api.answer(CARDS);
        RewardCardActivity act = open("{}");
        // Without showSimpleTask nothing is started after loading.
        assertNull(started());
        act.cardTabLayout.getTabAt(1).select();
        // An empty group hides the card list and shows the empty-cards text instead.
        assertEquals(View.GONE, act.findViewById(R.id.recycler_view).getVisibility());
        assertEquals("暂无卡片，完成任务即可领取", text(act.findViewById(R.id.reward_card_empty)));
        RecyclerView games = act.findViewById(R.id.recommend_recycler);
        // The adlink game opens the web game page with its name as title and its adlink as url.
        // The jump_url game follows its link.
        row(games, 0).performClick();
        Intent page = started();
        assertEquals(XWGameWebActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("G", page.getStringExtra("title"));
        assertEquals("http://g.example", page.getStringExtra("url"));
        row(games, 1).performClick();
        assertEquals(ActCenterActivity.class.getName(), startedClass());
    }

    @Test
    public void errorsToastAndShowTheRetryableErrorAndAFailureShowsTheEmptyText() throws Exception {
        // A server error toasts its msg and shows the retry panel. An empty body toasts the data
        // error. A failure adds no toast, which leaves the count at two, and shows the empty-cards
        // text.
        api.answer("{'code':3,'msg':'卡包维护'}").answer("").fail();
        RewardCardActivity act = open("{}");
        RecyclerView list = act.findViewById(R.id.recycler_view);
        assertEquals("卡包维护", ShadowToast.getTextOfLatestToast());
        assertEquals("卡片加载失败，点击重试", text(panel(list)));
        panel(list).performClick();
        api.next();
        assertEquals("数据异常，请稍后再试", ShadowToast.getTextOfLatestToast());
        panel(list).performClick();
        api.next();
        assertEquals(2, ShadowToast.shownToastCount());
        assertEquals("暂无卡片，完成任务即可领取", text(panel(list)));
    }
}
