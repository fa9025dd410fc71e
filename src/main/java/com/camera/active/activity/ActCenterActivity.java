/*
 * Shows a list of activity entries grouped by tabs, fetched through a presenter that calls back
 * into this screen through the view interface. The type id of the latest request is kept as the
 * tag of the swipe-refresh layout. Pull-to-refresh, the loading view's retry and the tab listener
 * all read that tag to decide what to reload, or whether a tab change is new. The first successful
 * result also builds the tabs; later results only replace the list. loadActs touches loadingView,
 * so initViews must have run before the first request for type "-1".
 */
package com.camera.active.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import app.route.Router;
import app.core.action.stats.StatisticsManager;
import app.core.active.adapter.ActCenterAdapter;
import app.reward.presenter.ActCenterPresenter;
import app.core.active.view.ActCenterView;
import app.core.util.StatusBarUtils;

import com.androidkun.xtablayout.XTabLayout;
import com.being.chemist.resurgence.R;
import com.camera.active.bean.ActCenterBean;
import com.camera.base.BaseActivity;
import com.camera.base.adapter.BaseQuickAdapter;
import com.camera.splash.manager.AppManager;
import com.camera.util.ScreenUtils;
import com.camera.view.layout.DataLoadingView;

import java.util.List;

public class ActCenterActivity extends BaseActivity implements ActCenterView {
    public XTabLayout tabLayout;
    public SwipeRefreshLayout swipeRefreshLayout;
    public ActCenterAdapter adapter;
    public ActCenterPresenter presenter;
    public DataLoadingView loadingView;

    /**
     * Index of the tab last switched to; only index 0 records the banner statistics event on item
     * clicks.
     */
    public int tabPosition = 0;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_act_center);
        StatusBarUtils.setLightStatusBar(true, this);
        presenter = new ActCenterPresenter();
        presenter.attachView(this);
        // Type "-1" is the initial request; its id becomes the refresh tag once showLoadingView
        // runs.
        loadActs("-1");
    }

    @Override
    public void initViews() {
        /**控制状态栏高度**/
        View view = findViewById(R.id.status_bar);
        // Sizes the placeholder view to the system status bar height so the content starts below
        // it.
        view.getLayoutParams().height = ScreenUtils.getStatusBarHeight(getContext());
        findViewById(R.id.back_iv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        swipeRefreshLayout = findViewById(R.id.swipe_layout);
        swipeRefreshLayout.setColorSchemeColors(ContextCompat.getColor(this, com.bytedance.sdk.openadsdk.R.color.colorAccent));
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The tag is null until a request has reported loading, so a pull before then
                // reloads nothing.
                if (swipeRefreshLayout.getTag() != null) {
                    loadActs((String)swipeRefreshLayout.getTag());
                }
            }
        });

        tabLayout = findViewById(R.id.tab_classify);
        tabLayout.addOnTabSelectedListener(new XTabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(XTabLayout.Tab tab) {
                String type_id = (String) tab.getTag();
                // Reloads only for a non-empty id that differs from the current request's tag, and
                // only while no request is running. Otherwise the selection moves but the list
                // stays as it was and tabPosition is not updated.
                if (!TextUtils.isEmpty(type_id) && swipeRefreshLayout != null && !type_id.equals(swipeRefreshLayout.getTag())) {
                    if (presenter != null && !presenter.isLoading()) {
                        // The old tab's entries are cleared before loading so they never show
                        // under the new tab.
                        adapter.setNewData(null);
                        loadActs(type_id);
                        tabPosition = tab.getPosition();
                    }
                }
            }

            @Override
            public void onTabUnselected(XTabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(XTabLayout.Tab tab) {

            }
        });
        RecyclerView recyclerView = findViewById(R.id.recycler_view);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new ActCenterAdapter(null);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                ActCenterBean.DetailsListBean bean = (ActCenterBean.DetailsListBean) view.getTag();
                if (bean != null) {
                    Router.openUrl(bean.getJump_url());
                    // An unvisited entry ("0") is reported once and flipped to "1" locally so
                    // later clicks skip the report. It is then rebound with the "update" payload
                    // rather than fully rebound.
                    if ("0".equals(bean.getIs_visit())) {
                        presenter.markVisited(bean.getId());
                        bean.setIs_visit("1");
                        baseQuickAdapter.notifyItemChanged(position, "update");
                    }
                    if (tabPosition == 0) {
                        // The event name counts from 1, so the item at position 2 records
                        // "banner_J3".
                        StatisticsManager.getInstance().onEvent("banner_J" + (position + 1));
                    }
                }
            }
        });
        loadingView = new DataLoadingView(this);
        loadingView.setOnRefreshListener(new DataLoadingView.OnRefreshListener() {
            @Override
            public void onRefresh() {
                if (swipeRefreshLayout.getTag() != null) {
                    loadActs((String)swipeRefreshLayout.getTag());
                }
            }
        });
        // The loading view doubles as the adapter's empty view, and its retry reloads the type
        // stored in the refresh tag.
        adapter.setEmptyView(loadingView);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void initData() {

    }

    @Override
    public void complete() {

    }

    /**
     * Clears any earlier error before asking the presenter; the refresh tag is changed only in
     * showLoadingView, not here.
     */
    public final void loadActs(String typeId) {
        loadingView.hideError();
        if (presenter != null) {
            presenter.getActs(typeId);
        }
    }

    @Override
    public void showLoadingView(String typeId) {
        if (loadingView != null) {
            loadingView.showLoading();
        }
        if (swipeRefreshLayout != null) {
            // Records which type is loading; refresh, retry and tab selection all reuse or compare
            // against this value.
            swipeRefreshLayout.setTag(typeId);
        }
    }

    @Override
    public void showActError(int errorCode, String message) {
        if (swipeRefreshLayout != null && swipeRefreshLayout.isRefreshing()) {
            swipeRefreshLayout.setRefreshing(false);
        }
        if (adapter != null) {
            // showActs passes -2 when a result has no entries; the stale list is emptied so only
            // the error view remains.
            if (-2 == errorCode) {
                adapter.setNewData(null);
            }
            loadingView.setErrorMessage(message);
            if (loadingView != null) {
                loadingView.showError();
            }
        }
    }

    @Override
    public void showActs(ActCenterBean bean) {
        if (swipeRefreshLayout != null && swipeRefreshLayout.isRefreshing()) {
            swipeRefreshLayout.setRefreshing(false);
        }
        if (loadingView != null) {
            loadingView.hideLoading();
            loadingView.hideError();
        }
        // Tabs are built only while the tab bar is not shown, which is the case on the first
        // successful result. Each tab's tag is its type id, which onTabSelected reads back.
        if (!tabLayout.isShown()) {
            tabLayout.setVisibility(View.VISIBLE);
            List<ActCenterBean.TabListBean> tabList = bean.getTab_list();
            for (ActCenterBean.TabListBean tabListBean : tabList) {
                XTabLayout.Tab tab = tabLayout.newTab();
                tab.setText(tabListBean.getTitle());
                tab.setTag(tabListBean.getType_id());
                tabLayout.addTab(tab);
            }
        }
        if (bean.getDetails_list() != null && bean.getDetails_list().size() > 0) {
            adapter.setNewData(bean.getDetails_list());
        } else {
            // A missing or empty list is reported as error -2 with the configured message, which
            // also clears the adapter.
            showActError(-2, AppManager.getInstance().getConfig().getAct_noimal());
        }
    }

    @Override
    public void showErrorView() {

    }
}
