/*
 * Exercises the home screen, its search screen, its empty page and its banner page under
 * Robolectric, with the TestApi rule serving the JSON answers (or failures) that each test queues,
 * one per request, in queue order. Its next() yields the path and query of the app's next request,
 * so a test queues every answer first, then clicks or refreshes and checks both the request sent
 * and the views or started intent that follow. games() must run first in each test: it creates the
 * activity that page() searches and consumes the initial game-list request.
 */
package com.camera.index.ui;

import static app.TestApi.panel;
import static app.TestApi.row;
import static app.TestApi.started;
import static app.TestApi.startedClass;
import static app.TestApi.text;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import app.TestApi;

import com.being.chemist.resurgence.R;
import com.camera.active.activity.RewardCardActivity;
import com.camera.game.ui.XWGameWebActivity;
import com.camera.index.ui.activity.SearchActivity;
import com.camera.index.ui.fragment.IndexBannerGamesFragment;
import com.camera.index.ui.fragment.IndexEmptyFragment;
import com.camera.index.ui.fragment.IndexH5GamesFragment;
import com.camera.splash.manager.AppManager;


import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * A fresh rule per test, so queued answers and recorded requests never carry across tests.
     */
    @Rule
    public final TestApi api = new TestApi();
    private MainActivity main;

    /**
     * Returns the first fragment currently in the activity's fragment manager that is an instance
     * of the type. A missing page raises an AssertionError naming the class rather than a later
     * NullPointerException.
     */
    private Fragment page(Class<?> type) {
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) return fragment;
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    /** Opens the home screen and waits for the game list answer. */
    private RecyclerView games() throws Exception {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The home screen requests the game list during setup, so this check consumes the first
        // queued answer; every test's first answer is therefore that list.
        assertTrue(api.next().startsWith("/gameList?"));
        return page(IndexH5GamesFragment.class).getView().findViewById(R.id.recycler_view);
    }

    @Test
    public void homeListShowsGamesAndATapOpensTheLinkOrTheGamePage() throws Exception {
        // Row A carries only an app-scheme jump URL of type 13, which leads to the reward card
        // screen; row B has an adlink and ad_type 1, which opens the web game page with adname as
        // title and adlink as url.
        api.answer("{'code':1,'data':{'list':[{'adname':'A','jump_url':'lezhuan://jump?type=13'},"
                + "{'adname':'B','adlink':'http://b.example','ad_type':'1'}]}}");
        RecyclerView list = games();
        assertEquals("A", text(row(list, 0).findViewById(R.id.game_name)));
        row(list, 0).performClick();
        assertEquals(RewardCardActivity.class.getName(), startedClass());
        row(list, 1).performClick();
        Intent page = started();
        assertEquals(XWGameWebActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("B", page.getStringExtra("title"));
        assertEquals("http://b.example", page.getStringExtra("url"));
    }

    @Test
    public void searchOpensWithHotGamesThenSearchesByWordAndTagAndNoMatchShowsItsText() throws Exception {
        // Four answers, in request order: the empty home list, the hot games shown on opening
        // search, the word-search result W, and an empty tag-search result.
        api.answer("{'code':1,'data':{'list':[]}}")
                .answer("{'code':1,'data':{'list':[{'adname':'H','jump_url':'lezhuan://jump?type=13'}]}}")
                .answer("{'code':1,'data':{'list':[{'adname':'W','adlink':'http://w.example'}]}}").answer("{'code':1,'data':{'list':[]}}");
        games();
        main.findViewById(R.id.btn_search).performClick();
        // Builds the search screen from the intent the home search button started, so it starts
        // exactly as the app would start it.
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class, started()).setup().get();
        String hot = api.next();
        assertTrue(hot, hot.startsWith("/search?") && hot.contains("search_type=3"));
        RecyclerView list = search.findViewById(R.id.recycler_view);
        row(list, 0).performClick();
        assertEquals(RewardCardActivity.class.getName(), startedClass());
        ((EditText) search.findViewById(R.id.et_input)).setText("abc");
        search.findViewById(R.id.btn_search).performClick();
        String word = api.next();
        // A word search sends search_type 1 with a page size of 10 and the typed word.
        assertTrue(word, word.contains("search_type=1") && word.contains("len=10") && word.contains("word=abc"));
        assertEquals("W", text(row(list, 0).findViewById(R.id.game_name)));
        row(list, 0).performClick();
        assertEquals("http://w.example", started().getStringExtra("url"));
        search.findViewById(R.id.btn_tag).performClick();
        String tag = api.next();
        // The tag search reuses the typed word but sends search_type 2 and no len; its empty
        // answer makes the screen show the no-match text.
        assertTrue(tag, tag.contains("search_type=2") && tag.contains("word=abc") && !tag.contains("len="));
        assertEquals("没有找到相关内容\n为您推荐以下精彩任务", text(search.findViewById(R.id.tv_result)));
    }

    @Test
    public void emptyListShowsNoMoreAndErrorsShowTheirTextsWithRefreshAndRetry() throws Exception {
        // With the phone permission granted, errors show their own texts; the test further down
        // shows the hint that replaces them when it is missing.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        // Answers for the first load, a refresh and two retries: an empty list, a network failure,
        // a non-1 code with a msg, and an empty body.
        api.answer("{'code':1,'data':{'list':[]}}").fail().answer("{'code':7,'msg':'维护中'}").answer("");
        RecyclerView list = games();
        assertEquals("哎呀，没有更多了", text(panel(list)));
        SwipeRefreshLayout swipe = page(IndexH5GamesFragment.class).getView().findViewById(R.id.swipe_container);
        // Calls the swipe layout's private refresh listener through reflection, which runs the
        // same refresh a pull gesture would.
        ReflectionHelpers.<SwipeRefreshLayout.OnRefreshListener>getField(swipe, "mListener").onRefresh();
        api.next();
        assertEquals("请求失败,请检查网络连接状态", text(panel(list)));
        // Tapping the error panel retries the request, taking the next queued answer.
        panel(list).performClick();
        api.next();
        // Any code other than 1 shows the server's msg as the panel text.
        assertEquals("维护中", text(panel(list)));
        panel(list).performClick();
        api.next();
        assertEquals("服务器返回数据格式不正确", text(panel(list)));
    }

    @Test
    public void withoutPhonePermissionTheHintWithItsLastTenCharactersColouredReplacesTheError() throws Exception {
        // No permission is granted here, so the failed first load shows the configured permission
        // hint. Example: a 30-character hint gets its colour span over characters 20 to 30.
        api.fail();
        CharSequence hint = panel(games()).getText();
        String tips = AppManager.getInstance().getConfig().getIndex_phone_permission2();
        assertEquals(tips, hint.toString());
        Spanned spanned = (Spanned) hint;
        ForegroundColorSpan span = spanned.getSpans(0, hint.length(), ForegroundColorSpan.class)[0];
        assertEquals(tips.length() - 10, spanned.getSpanStart(span));
        assertEquals(tips.length(), spanned.getSpanEnd(span));
    }

    @Test
    public void cpaGameOpensOnlyAfterTheServerAllowsItsTask() throws Exception {
        // A CPA row is opened only after a task check: the first check answers code 0, the second
        // code 1.
        api.answer("{'code':1,'data':{'list':[{'adname':'C','adid':'123456','cpa_type':'2','task_id':'9',"
                + "'ad_type':'3','adlink':'http://c.example'}]}}")
                .answer("{'code':0,'msg':'<b>任务已满</b>'}").answer("{'code':1,'data':{}}");
        RecyclerView list = games();
        row(list, 0).performClick();
        String check = api.next();
        assertTrue(check, check.startsWith("/checkGameTask?") && check.contains("adid=123456")
                && check.contains("task_id=9") && check.contains("cpa_type=2"));
        // The dialog shows the msg with its HTML tags rendered away, and no screen is started.
        assertEquals("任务已满", text(ShadowDialog.getLatestDialog().findViewById(R.id.view_tv_content)));
        assertNull(started());
        row(list, 0).performClick();
        api.next();
        assertEquals(XWGameWebActivity.class.getName(), startedClass());
    }

    @Test
    public void secondHomePageIsTheEmptyPage() throws Exception {
        api.answer("{'code':1,'data':{'list':[]}}");
        games();
        // The empty page's first child view shows the empty_content string.
        View empty = ((ViewGroup) page(IndexEmptyFragment.class).getView()).getChildAt(0);
        assertEquals(main.getString(R.string.empty_content), text(empty));
    }

    @Test
    public void bannerPageShowsBannersThroughTheLoaderThenGamesAndAdAndABannerTapOpensItsLink() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        // Three answers: the empty home list, the banner page's data (one banner, one list game G,
        // one recommended game R and an empty other_ad), and the refresh answer with no banners
        // and no list.
        api.answer("{'code':1,'data':{'list':[]}}").answer("{'code':1,'data':{'banners':[{'image':'http://b/1.png',"
                + "'jump_url':'lezhuan://jump?type=13'}],'list':[{'adname':'G'}],'recommend_ad_more':[{'adname':'R'}],"
                + "'other_ad':{}}}").answer("{'code':1,'data':{'banners':[]}}");
        games();
        ((ViewPager) main.findViewById(R.id.view_pager)).setCurrentItem(2, false);
        assertTrue(api.next().startsWith("/bannerGameList?"));
        View page = page(IndexBannerGamesFragment.class).getView();
        RecyclerView list = page.findViewById(R.id.recycler_view);
        assertEquals("G", text(row(list, 0).findViewById(R.id.game_name)));
        // Recommended games are listed after the page's own games, so R follows G.
        assertEquals("R", text(row(list, 1).findViewById(R.id.game_name)));
        // The express container holds exactly one view once the banner data arrives.
        assertEquals(1, ((ViewGroup) page.findViewById(R.id.express_view)).getChildCount());
        ViewPager carousel = page.findViewById(R.id.banner_pager);
        // Instantiating item 0 binds the banner image; the image loader leaves an object as the
        // view's tag whose model field holds the requested image URL.
        ImageView banner = (ImageView) carousel.getAdapter().instantiateItem(carousel, 0);
        assertEquals("http://b/1.png", ReflectionHelpers.getField(banner.getTag(), "model"));
        banner.performClick();
        assertEquals(RewardCardActivity.class.getName(), startedClass());

        SwipeRefreshLayout swipe = page.findViewById(R.id.swipe_container);
        ReflectionHelpers.<SwipeRefreshLayout.OnRefreshListener>getField(swipe, "mListener").onRefresh();
        api.next();
        // The refresh answer has no list, so the page shows the same no-more text as the home
        // list.
        assertEquals("哎呀，没有更多了", text(panel(list)));
    }
}
