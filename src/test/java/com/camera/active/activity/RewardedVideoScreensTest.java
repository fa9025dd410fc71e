/*
 * Tests screens that pay out after a rewarded video. Each is opened from a link, may load an
 * index, and on the video button reports or claims its reward code, then shows the amount from the
 * answer as its result text. Tests queue answers and use next() to take each request path and
 * check its query.
 */
package com.camera.active.activity;

import static app.TestApi.startedClass;
import static app.TestApi.text;
import static org.junit.Assert.*;

import android.app.Activity;
import android.net.Uri;
import android.view.View;

import app.TestApi;
import app.route.Router;

import com.being.chemist.resurgence.R;
import com.camera.ad.ui.VideoRewardActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The screens whose rewards follow a rewarded video (the ad stand-in echoes the reward code). */
@RunWith(RobolectricTestRunner.class)
public class RewardedVideoScreensTest {
    @Rule
    public final TestApi api = new TestApi();

    /**
     * The screen reads the link's type and content as extras. No request is consumed here, so each
     * test calls next() itself.
     */
    private static <T extends Activity> T open(Class<T> type, String link) {
        return Robolectric.buildActivity(type, Router.createUrlIntent(link)).setup().get();
    }

    @Test
    public void newbiesShowsItsIndexAndRedPacketAndReportsTheTaskAfterTheVideo() throws Exception {
        // Three answers in order: the index, the red packet, the task report.
        api.answer("{'code':1,'data':{'title':'新人活动','red_money':'8.8','reward_code':'r59'}}")
                .answer("{'code':1,'data':{'money':'0.5'}}").answer("{'code':1,'data':{}}");
        NewbiesActActivity act = open(NewbiesActActivity.class, "lezhuan://jump?type=59");
        assertTrue(api.next().startsWith("/newbiesIndex?"));
        assertEquals("新人活动", text(act.findViewById(R.id.tv_act_title)));
        assertEquals("8.8", text(act.findViewById(R.id.tv_money)));
        act.findViewById(R.id.btn_red_packet).performClick();
        assertTrue(api.next().startsWith("/newbiesRedReceive?"));
        assertEquals("获得0.5元", text(act.findViewById(R.id.tv_result)));
        act.findViewById(R.id.btn_video).performClick();
        String report = api.next();
        // The report sends the reward_code taken from the index answer plus the ad source.
        assertTrue(report, report.startsWith("/newbiesTaskReport?") && report.contains("reward_code=r59")
                && report.contains("ad_source=standin"));
        assertEquals("任务完成", text(act.findViewById(R.id.tv_result)));
    }

    @Test
    public void newbiesErrorPanelRetriesAndARedPacketWithoutDataToastsTheNetworkError() throws Exception {
        // The first load fails with a msg. The retry succeeds with only a title. The red packet
        // answer has code 1 but no data and is toasted as the network error.
        api.answer("{'code':3,'msg':'活动已结束'}").answer("{'code':1,'data':{'title':'T'}}").answer("{'code':1}");
        NewbiesActActivity act = open(NewbiesActActivity.class, "lezhuan://jump?type=59");
        api.next();
        assertEquals("活动已结束", text(act.findViewById(R.id.error_message)));
        act.errorView.performClick();
        api.next();
        assertEquals(View.GONE, act.errorView.getVisibility());
        assertEquals("T", text(act.findViewById(R.id.tv_act_title)));
        act.findViewById(R.id.btn_red_packet).performClick();
        api.next();
        assertEquals("网络请求失败，请稍后再试", ShadowToast.getTextOfLatestToast());
        api.failTwice(act.findViewById(R.id.btn_red_packet));
    }

    @Test
    public void partJobReportsTheVideoRewardAndTheInterceptionAdUnlocksATask() throws Exception {
        api.answer("{'code':1,'data':{'title':'兼职赚','reward_code':'r44'}}").answer("{'code':1,'data':{'money':'1.2'}}")
                .answer("{'code':1,'data':{'title':'试玩','jump_url':'lezhuan://jump?type=13'}}");
        PartJobActivity act = open(PartJobActivity.class, "lezhuan://jump?type=44");
        assertTrue(api.next().startsWith("/partJobIndex?"));
        assertEquals("兼职赚", text(act.findViewById(R.id.tv_act_title)));
        act.findViewById(R.id.btn_video).performClick();
        String report = api.next();
        // The part-job reward report also carries cpm, zero here, next to the reward code and ad
        // source.
        assertTrue(report, report.startsWith("/partReward?") && report.contains("reward_code=r44")
                && report.contains("ad_source=standin") && report.contains("cpm=0"));
        assertEquals("获得1.2元", text(act.findViewById(R.id.tv_result)));
        act.findViewById(R.id.btn_unlock).performClick();
        // The interception ad answer supplies a task title and link. Tapping the task follows that
        // link.
        assertTrue(api.next().startsWith("/interceptionAd?"));
        assertEquals("试玩", text(act.findViewById(R.id.tv_task)));
        act.findViewById(R.id.tv_task).performClick();
        assertEquals(RewardCardActivity.class.getName(), startedClass());
        api.failTwice(act.findViewById(R.id.btn_unlock));
        assertEquals("请求失败,请检查网络连接状态", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void videoRewardLinkClaimsItsCodeAfterTheVideoAndShowsTheRewardOrTheFailure() throws Exception {
        api.answer("{'code':1,'data':{'money':'0.3'}}").fail();
        VideoRewardActivity act = open(VideoRewardActivity.class,
                "lezhuan://jump?type=31&content=" + Uri.encode("{\"reward_code\":\"v31\",\"ad_type\":\"2\"}"));
        act.findViewById(R.id.btn_video).performClick();
        String claim = api.next();
        assertTrue(claim, claim.startsWith("/videoRedReceive?") && claim.contains("reward_code=v31")
                && claim.contains("video_ad_type=2"));
        assertEquals("获得0.3元", text(act.findViewById(R.id.tv_result)));
        // A second claim fails and shows the network text in the error view, not as a toast.
        act.findViewById(R.id.btn_video).performClick();
        api.next();
        assertEquals("请求失败,请检查网络连接状态", text(act.findViewById(R.id.error_message)));
    }
}
