/*
 * Tests the game-task screen. It requests its games once on creation, builds one pager tab with a
 * game group for each title, opens a game's link or adlink, and offers a bottom link that opens
 * and closes the screen. open() builds the activity and consumes and checks that first request.
 */
package com.camera.active.activity;

import static app.TestApi.row;
import static app.TestApi.started;
import static app.TestApi.startedClass;
import static app.TestApi.text;
import static org.junit.Assert.*;

import android.support.v4.view.ViewPager;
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
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class DianZhuanTaskActivityTest {
    @Rule
    public final TestApi api = new TestApi();

    private DianZhuanTaskActivity open() throws Exception {
        DianZhuanTaskActivity act = Robolectric.buildActivity(DianZhuanTaskActivity.class).setup().get();
        assertTrue(api.next().startsWith("/dianZhuanGames?"));
        return act;
    }

    @Test
    public void oneTabPerTitleWithGamesOpeningLinkOrAdlinkAndMoreOpensItsLinkAndCloses() throws Exception {
        // Three titles arrive but only two tabs result, since the type-5 title gets none here.
        // Both games land in the first group and only G1 (ad_type 2) in the second.
        api.answer("{'code':1,'data':{'title_list':[{'txt':'推荐','type':'1'},{'txt':'游戏','type':'2'},"
                + "{'txt':'空','type':'5'}],'new_ad':[{'adname':'G1','ad_type':'2','jump_url':'lezhuan://jump?type=13'},"
                + "{'adname':'G2','ad_type':'3','adlink':'http://g2.example'}],'other_tips_txt':'<b>更多</b>','other_jump_url':'lezhuan://jump?type=55'}}");
        DianZhuanTaskActivity act = open();
        assertEquals(Arrays.asList("推荐", "游戏"), act.titles);
        assertEquals(2, act.gameGroups.get(0).size());
        assertEquals(1, act.gameGroups.get(1).size());
        ViewPager pager = act.findViewById(R.id.view_pager);
        assertEquals(2, pager.getAdapter().getCount());
        // instantiateItem returns a page's list directly, with no swipe needed.
        RecyclerView page = (RecyclerView) pager.getAdapter().instantiateItem(pager, 1);
        row(page, 0).performClick();
        assertEquals(RewardCardActivity.class.getName(), startedClass());
        // G2 has no jump_url, so it opens a screen that receives its adlink as the url extra.
        row((RecyclerView) pager.getAdapter().instantiateItem(pager, 0), 1).performClick();
        assertEquals("http://g2.example", started().getStringExtra("url"));

        View more = act.findViewById(R.id.btn_more);
        // The HTML in other_tips_txt is rendered, so only its text remains.
        assertEquals("更多", text(act.findViewById(R.id.tv_more_content)));
        more.performClick();
        assertEquals(ActCenterActivity.class.getName(), startedClass());
        assertTrue(act.isFinishing());
    }

    @Test
    public void code400FallsBackToOneEmptyTabAndOtherErrorsToastAndClose() throws Exception {
        // Code 400 is not treated as a failure. The screen stays open with a single default tab
        // and an empty group.
        api.answer("{'code':400}");
        DianZhuanTaskActivity act = open();
        assertEquals(Arrays.asList("推荐"), act.titles);
        assertTrue(act.gameGroups.get(0).isEmpty());
        assertFalse(act.isFinishing());

        // Each loop pass reopens the screen and consumes one queued outcome: a server msg, an
        // empty body, then a network failure. Every case toasts and finishes the screen.
        api.answer("{'code':0,'msg':'已下架'}").answer("").fail();
        for (String toast : new String[]{"已下架", "数据异常，请稍后再试", "请求失败,请检查网络连接状态"}) {
            act = open();
            assertEquals(toast, ShadowToast.getTextOfLatestToast());
            assertTrue(act.isFinishing());
        }
    }
}
