/*
 * Loads game tabs from a presenter and shows them in a ViewPager with an XTabLayout, plus an
 * optional link button. gameGroups and titles are parallel lists. Each kept title appends one
 * group and one title at the same index, and the pager adapter takes both lists. When no titles
 * arrive, or loading fails with code 400, a single local type "1" title with no ads is fed back
 * through showGames so one tab still shows. Any other failure shows a toast and closes the screen.
 */
package com.camera.active.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import app.route.Router;
import app.reward.presenter.DianZhuanPresenter;
import app.core.active.view.DianZhuanView;
import app.core.game.ad.AdManager;
import app.core.util.ToastUtil;
import app.core.util.ViewUtils;

import com.androidkun.xtablayout.XTabLayout;
import com.being.chemist.resurgence.R;
import com.camera.active.bean.TaskGame;
import com.camera.active.bean.TitleInfo;
import com.camera.base.TopBaseActivity;
import com.camera.cpa.adapter.ZhuanViewPagerAdapter;
import com.camera.index.bean.GameInfo;
import com.camera.splash.manager.AppManager;

import java.util.ArrayList;
import java.util.List;

public class DianZhuanTaskActivity extends TopBaseActivity implements DianZhuanView {
    public DianZhuanPresenter presenter;
    public List<List<GameInfo>> gameGroups = new ArrayList<>();
    public List<String> titles = new ArrayList<>();

    public ZhuanViewPagerAdapter pagerAdapter;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dian_task);
        initTopBar();
        presenter = new DianZhuanPresenter();
        presenter.attachView(this);
        presenter.getGames();
    }

    @Override
    public void complete() {
    }

    @Override
    public void showErrorView() {

    }

    @Override
    public void showLoadingView() {
        showProgressDialog(AppManager.getInstance().getConfig().getDian_loading());
    }

    @Override
    public void showGames(TaskGame taskGame) {
        // Results arriving after finish() are ignored, so views of a closing screen are not
        // touched.
        if (!isFinishing()) {
            closeProgressDialog();
            View rootView = findViewById(R.id.view_root_view);
            ViewUtils.showView(rootView);
            ViewPager viewPager = findViewById(R.id.view_pager);
            XTabLayout tabLayout = findViewById(R.id.tab_layout);
            List<TitleInfo> titleInfos = taskGame.getTitle_list();
            List<GameInfo> ads = taskGame.getNew_ad();
            if (titleInfos != null && titleInfos.size() > 0) {
                if (gameGroups == null) {
                    gameGroups = new ArrayList<>();
                }
                if (titles == null) {
                    titles = new ArrayList<>();
                }
                // Both lists are emptied before matching so a repeated call does not append to the
                // old tabs.
                gameGroups.clear();
                titles.clear();
                for (int i = 0; i < titleInfos.size(); i++) {
                    TitleInfo titleInfo = titleInfos.get(i);
                    // Each title is matched against the shared ad list; loadTitleGames decides
                    // whether that title gets a tab.
                    loadTitleGames(ads, titleInfo);
                }
            } else {
                // With no titles, a local type "1" title with an empty ad list is passed back into
                // showGames. That inner call builds the pager. This call then rebuilds it from the
                // same lists and applies this result's link tips.
                TaskGame taskGames = new TaskGame();
                List<TitleInfo> recommendTitles = new ArrayList<>();
                TitleInfo recommendTitle = new TitleInfo();
                recommendTitle.setTxt("推荐");
                recommendTitle.setType("1");
                recommendTitles.add(recommendTitle);
                taskGames.setTitle_list(recommendTitles);
                taskGames.setNew_ad(new ArrayList<GameInfo>());
                showGames(taskGames);
            }

            pagerAdapter = new ZhuanViewPagerAdapter(this, gameGroups, titles);
            viewPager.setAdapter(pagerAdapter);
            // Keeps every group's page alive; with five groups, all five stay in memory while
            // swiping.
            viewPager.setOffscreenPageLimit(gameGroups.size());
            // setupWithViewPager takes the tabs from the pager adapter, so they follow the order
            // in which groups were added.
            tabLayout.setupWithViewPager(viewPager);

            View btnMore = findViewById(R.id.btn_more);
            // The button shows only when tip text exists. The text is rendered as HTML, and the
            // jump URL is kept as the button's tag for the click handler.
            if (!TextUtils.isEmpty(taskGame.getOther_tips_txt())) {
                btnMore.setVisibility(View.VISIBLE);
                TextView tvRegisterTips = findViewById(R.id.tv_more_content);
                tvRegisterTips.setText(Html.fromHtml(taskGame.getOther_tips_txt()));
                btnMore.setTag(taskGame.getOther_jump_url());
                btnMore.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Only a String tag is opened, after which this screen closes; without a
                        // URL the click does nothing.
                        if (v.getTag() != null && v.getTag() instanceof String) {
                            Router.openUrl((String) v.getTag());
                            finish();
                        }
                    }
                });
            } else {
                btnMore.setVisibility(View.GONE);
            }
        }

    }

    // A tab is added when it has games, or always when its type is "1"
    public final void loadTitleGames(List<GameInfo> defaults, TitleInfo titleInfo) {
        AdManager.getInstance().matchGames(defaults, titleInfo, new AdManager.OnGamesMatchedListener() {
            @Override
            public void onGamesMatched(List<GameInfo> games, TitleInfo titleInfo) {
                // A type "1" title is kept even with no games, so the group it adds may be null or
                // empty.
                if ((games != null && games.size() > 0)) {
                    gameGroups.add(games);
                    titles.add(titleInfo.getTxt());
                } else if (titleInfo.getType().equals("1")) {
                    gameGroups.add(games);
                    titles.add(titleInfo.getTxt());
                }
            }
        });
    }

    @Override
    public void showGamesError(int errorCode, String message) {
        // Code 400 falls back to the same single local tab used when no titles arrive; other codes
        // end the screen.
        if (400 == errorCode) {
            TaskGame taskGames = new TaskGame();
            List<TitleInfo> titleInfos = new ArrayList<>();
            TitleInfo recommendTitle = new TitleInfo();
            recommendTitle.setTxt("推荐");
            recommendTitle.setType("1");
            titleInfos.add(recommendTitle);
            taskGames.setTitle_list(titleInfos);
            taskGames.setNew_ad(new ArrayList<GameInfo>());
            showGames(taskGames);
        } else {
            if (!isFinishing()) {
                closeProgressDialog();
                ToastUtil.showShort(message);
                finish();
            }
        }
    }

    @Override
    public void finish() {
        super.finish();
        // Zero as the enter animation means none for the screen underneath, while this one leaves
        // with bottom_exit.
        overridePendingTransition(0, R.anim.bottom_exit);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The presenter is detached and dropped. The lists are cleared before the adapter is
        // notified, so the pager is left with no pages.
        if (presenter != null) {
            presenter.detachView();
            presenter = null;
        }
        if (gameGroups != null) {
            gameGroups.clear();
        }
        if (titles != null) {
            titles.clear();
        }
        if (pagerAdapter != null) {
            pagerAdapter.notifyDataSetChanged();
        }
    }
}
