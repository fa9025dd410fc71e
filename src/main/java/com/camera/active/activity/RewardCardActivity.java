/*
 * Shows game reward cards grouped into tabs. onCreate reads the "showSimpleTask" extra, attaches
 * GameCardPresenter and requests the cards at once. The presenter answers through showLoadingView,
 * showCards or showCardsError. showCards stores the per-tab lists and the high-return game ads,
 * rebuilds one tab per list entry and calls refreshCards. refreshCards renders the selected tab's
 * cards, or, when that tab is empty, an empty hint plus an optional recommended games list. With
 * showSimpleTask set to "1", the first successful load also opens DianZhuanTaskActivity, and back
 * opens a navigation link instead of finishing.
 */
package com.camera.active.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import app.core.game.list.adapter.GameInfoAdapter;
import app.core.reward.adapter.RewardCardAdapter;
import app.reward.presenter.GameCardPresenter;
import app.core.reward.view.GameCardView;
import app.route.Router;
import com.camera.util.ScreenUtils;
import app.core.util.ToastUtil;

import com.androidkun.xtablayout.XTabLayout;
import com.being.chemist.resurgence.R;
import com.camera.active.bean.GameCardData;
import com.camera.base.BaseActivity;
import com.camera.base.adapter.BaseQuickAdapter;
import com.camera.game.ui.XWGameWebActivity;
import com.camera.index.bean.GameInfo;
import com.camera.splash.manager.AppManager;
import com.camera.view.layout.DataLoadingView;
import com.camera.view.widget.CustomTitleView;
import com.camera.view.widget.IndexLinLayoutManager;

import java.util.List;

/**
 * desc： 领神马卡牌
 */

public class RewardCardActivity extends BaseActivity implements GameCardView {

    /**
     * Fixed in onCreate, so it still holds after showSimpleTaskFlag is cleared in showCards.
     */
    public boolean fromSimpleTask;
    /**
     * One entry per tab, indexed by selectedTab; it stays null until showCards runs.
     */
    public List<GameCardData.ListBean> cardList;
    /**
     * Recommended games shown only when the selected tab has no cards.
     */
    public List<GameInfo> gaoFanAds;
    public XTabLayout cardTabLayout;

    /**
     * The default "0" is replaced in onCreate by the extra, which may be null. It is then set to
     * null after DianZhuanTaskActivity is launched, so the launch happens once.
     */
    public String showSimpleTaskFlag = "0";
    /**
     * Index into cardList, updated when a tab is selected.
     */
    public int selectedTab = 0;
    public GameCardPresenter presenter;
    public RewardCardAdapter adapter;
    public DataLoadingView loadingView;

    @Override
    public void showErrorView() {

    }

    @Override
    public void initData() {

    }

    @Override
    public void initViews() {
        RecyclerView recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new IndexLinLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        adapter = new RewardCardAdapter(null);
        loadingView = new DataLoadingView(this);
        loadingView.setOnRefreshListener(new DataLoadingView.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Skipped after onDestroy has cleared the presenter, and while a request is
                // already running, so taps cannot stack duplicate loads.
                if (presenter != null && !presenter.isLoading()) {
                    presenter.loadGameCards();
                }
            }
        });
        loadingView.setHeight(ScreenUtils.dp2px(500F));
        // The loading view appears while the adapter has no cards; showCardsError switches it to
        // its empty or error state.
        adapter.setEmptyView(loadingView);
        recyclerView.setAdapter(adapter);


        CustomTitleView titleView = findViewById(R.id.title_view);
        titleView.setOnTitleClickListener(new CustomTitleView.OnTitleClickListener() {
            @Override
            public void onTitleClick(View v) {
                onBackPressed();
            }
        });
        TextView gaofanLabel = findViewById(R.id.gaofan_label);
        gaofanLabel.setText(AppManager.getInstance().getConfig().getCard_more_title());

        cardTabLayout = findViewById(R.id.card_tab);

        cardTabLayout.addOnTabSelectedListener(new XTabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(XTabLayout.Tab tab) {
                // Only a new selection re-renders; reselecting the current tab does nothing.
                selectedTab = tab.getPosition();
                refreshCards();
            }

            @Override
            public void onTabUnselected(XTabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(XTabLayout.Tab tab) {
            }
        });
    }

    /**
     * Requires cardList to be set and selectedTab to be a valid index, otherwise get throws; it is
     * called from showCards and on tab selection.
     */
    public final void refreshCards() {
        List<GameCardData.CardListBean> cardListBeans = cardList.get(selectedTab).getCard_list();
        RecyclerView gaofanAdRecycler = findViewById(R.id.recommend_recycler);
        //找不到游戏提示文案
        TextView emptyHintTv = findViewById(R.id.reward_card_empty);
        // A tab with cards shows only the card list and hides the empty hint and every
        // recommendation view.
        if (cardListBeans != null && cardListBeans.size() > 0) {
            findViewById(R.id.recycler_view).setVisibility(View.VISIBLE);
            gaofanAdRecycler.setVisibility(View.GONE);
            emptyHintTv.setVisibility(View.GONE);
            findViewById(R.id.recommend_label_layout).setVisibility(View.GONE);
            if (adapter != null) {
                adapter.setNewData(cardList.get(selectedTab).getCard_list());
            }
        } else {
            // An empty or null card list shows the configured empty text in place of the list.
            findViewById(R.id.recycler_view).setVisibility(View.GONE);
            emptyHintTv.setVisibility(View.VISIBLE);
            emptyHintTv.setText(AppManager.getInstance().getConfig().getCard_empty());
            //展示高返
            if (gaoFanAds != null && gaoFanAds.size() > 0) {
                // Each pass builds a new GameInfoAdapter. This local adapter shadows the card
                // adapter field, which stays unchanged.
                gaofanAdRecycler.setVisibility(View.VISIBLE);
                findViewById(R.id.recommend_label_layout).setVisibility(View.VISIBLE);
                gaofanAdRecycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
                GameInfoAdapter adapter = new GameInfoAdapter(null);
                adapter.m0(true);
                adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        if (view.getTag() != null) {
                            GameInfo gameInfo = (GameInfo) view.getTag();
                            // A jump URL takes priority. Without one, an ad link opens
                            // XWGameWebActivity with the ad name as title. When both are empty,
                            // the tap does nothing.
                            if (!TextUtils.isEmpty(gameInfo.getJump_url())) {
                                Router.openUrl(gameInfo.getJump_url());
                            } else if (!TextUtils.isEmpty(gameInfo.getAdlink())) {
                                //广告跳转
                                Intent intent = new Intent(getContext(), XWGameWebActivity.class);
                                intent.putExtra("title", gameInfo.getAdname());
                                intent.putExtra("url", gameInfo.getAdlink());
                                RewardCardActivity.this.startActivity(intent);
                            }
                        }
                    }
                });
                gaofanAdRecycler.setAdapter(adapter);
                adapter.setNewData(gaoFanAds);
            } else {
                // With no ads, the recommendation label and list stay hidden, leaving only the
                // empty hint.
                gaofanAdRecycler.setVisibility(View.GONE);
                findViewById(R.id.recommend_label_layout).setVisibility(View.GONE);
            }

        }
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reward_card);
        showSimpleTaskFlag = getIntent().getStringExtra("showSimpleTask");
        // True only for exactly "1"; a missing extra or any other value gives false.
        fromSimpleTask = !TextUtils.isEmpty(showSimpleTaskFlag) && showSimpleTaskFlag.equals("1");
        presenter = new GameCardPresenter();
        presenter.attachView(this);

        // Cards are loaded once at creation; there is no reload on resume.
        presenter.loadGameCards();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            presenter.detachView();
            // Clearing the field makes the loading view's refresh listener skip any request after
            // destroy.
            presenter = null;
        }
    }

    @Override
    public void onBackPressed() {
        // Coming from the simple task, back opens a navigation deep link asking for the home
        // dialog, and this branch does not finish the activity.
        if (fromSimpleTask) {
            Router.openUrl("lezhuan://navigation?type=1&content={\"parext_show_home_dialog\":\"1\"}");
        } else {
            finish();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first back key event is consumed and routed to onBackPressed; repeats from a
        // held key go to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK
                && event.getRepeatCount() == 0
                ) {
            onBackPressed();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void showCards(GameCardData gameCard) {
        if (loadingView != null) {
            loadingView.hideLoading();
        }
        closeProgressDialog();
        // getList() must be non-null, since it is iterated below to build the tabs.
        cardList = gameCard.getList();
        gaoFanAds = gameCard.getGao_fan_ad();
        //初始化tab
        cardTabLayout.removeAllTabs();
        for (GameCardData.ListBean bean : gameCard.getList()) {
            XTabLayout.Tab tab = cardTabLayout.newTab();
            tab.setText(bean.getTxt());
            cardTabLayout.addTab(tab);
        }
        //加载数据
        refreshCards();
        // Opened only on the first successful load; the flag is cleared so that later reloads do
        // not reopen it.
        if (!TextUtils.isEmpty(showSimpleTaskFlag) && showSimpleTaskFlag.equals("1")) {
            showSimpleTaskFlag = null;
            Router.startActivity(DianZhuanTaskActivity.class.getCanonicalName());
        }
    }

    @Override
    public void showCardsError(int code, String msg) {
        closeProgressDialog();
        // Code -2 means no cards: the empty message replaces the loading view, but only if no
        // cards are shown yet. Other codes toast the message and show the error state under the
        // same condition, so existing cards stay visible.
        if (-2 == code) {
            if (loadingView != null && adapter.getData().size() == 0) {
                loadingView.showEmpty(AppManager.getInstance().getConfig().getCard_empty());
                if (loadingView != null) {
                    loadingView.hideLoading();
                }
            }
        } else {
            ToastUtil.showLong(msg);
            if (loadingView != null && adapter.getData().size() == 0) {
                loadingView.showError(AppManager.getInstance().getConfig().getCard_error());
            }
        }
    }

    /**
     * The dialog is closed in showCards and showCardsError instead of here.
     */
    @Override
    public void complete() {

    }

    @Override
    public void showLoadingView() {
        // Opens the progress dialog with the configured card query text; showCards or
        // showCardsError closes it.
        showProgressDialog(AppManager.getInstance().getConfig().getCard_query());
    }
}
