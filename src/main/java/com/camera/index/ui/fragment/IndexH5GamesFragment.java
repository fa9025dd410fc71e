/*
 * Shows a list of games in a RecyclerView with pull-to-refresh, filled by an IndexGamePresenter
 * through the IndexGamesView callbacks. The presenter is created and attached in onViewCreated.
 * Loads go through loadGames, which drops any call made while the presenter is already loading.
 * The "index" argument from newInstance decides when the first load happens: page 0 loads on view
 * creation, other pages load on first visibility while the list is still empty. The presenter's
 * results arrive in showLoadingView, showGames and showGameError. These update the swipe spinner,
 * the DataLoadingView used as the adapter's empty view, and the adapter rows. Item clicks go to
 * the Router, to a task check, or to XWGameWebActivity, depending on the row's fields.
 */
package com.camera.index.ui.fragment;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import app.core.framework.permission.model.PermissionRequest;
import app.core.helper.permission.PermissionManager;
import app.core.index.adapter.IndexGameAdapter;
import app.home.view.IndexGamesView;
import app.home.presenter.IndexGamePresenter;
import app.user.manager.UserManager;
import app.route.Router;
import app.core.util.callback.TaskCallback;
import app.core.widget.dialog.TaskDialog;

import com.bytedance.sdk.openadsdk.R;
import com.camera.MyApplication;
import com.camera.base.BaseFragment;
import com.camera.base.adapter.BaseQuickAdapter;
import com.camera.game.ui.XWGameWebActivity;
import com.camera.index.bean.GameInfo;
import com.camera.index.bean.GameListBean;
import com.camera.index.bean.IndexHeaderItem;
import com.camera.splash.manager.AppManager;
import com.camera.view.layout.DataLoadingView;
import com.camera.view.widget.IndexLinLayoutManager;

import java.util.List;

public class IndexH5GamesFragment extends BaseFragment<IndexGamePresenter> implements IndexGamesView {

    /**
     * Page position read from the arguments in onCreate; it stays 0 when no arguments are set, so
     * such a fragment behaves as the first page and loads at once.
     */
    private int index;
    private SwipeRefreshLayout swipeRefresh;
    private IndexGameAdapter adapter;
    /**
     * Set as the adapter's empty view, so it is seen only while the list has no rows; it carries
     * the loading, error and permission-hint states.
     */
    private DataLoadingView loadingView;

    /**
     * Puts index in the arguments bundle rather than a field, so onCreate can read it back, also
     * after the system recreates the fragment.
     */
    public static IndexH5GamesFragment newInstance(int index) {
        IndexH5GamesFragment fragment = new IndexH5GamesFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("index", index);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return com.being.chemist.resurgence.R.layout.fragment_index_h5_games;
    }

    @Override
    public void initView() {
        swipeRefresh = findView(com.being.chemist.resurgence.R.id.swipe_container);
        swipeRefresh.setColorSchemeColors(ContextCompat.getColor(getActivity(), R.color.colorAccent));
        // A pull reloads through loadGames, so pulling again while a load runs sends no second
        // request.
        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            public void onRefresh() {
                loadGames();
            }
        });

        RecyclerView recyclerView = findView(com.being.chemist.resurgence.R.id.recycler_view);
        recyclerView.setLayoutManager(new IndexLinLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        // Starts with no rows; rows arrive later through showGames.
        adapter = new IndexGameAdapter(null);
        adapter.p0("-11");
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter sender, View itemView, int position) {
                // Clicks act only on rows whose item view carries a GameInfo tag.
                if (itemView.getTag() != null) {
                    final GameInfo data = (GameInfo) itemView.getTag();

                    // A non-empty jump_url always wins; otherwise ad_type "3" goes through the
                    // task check, and other types open adlink in the in-app game page.
                    if (!TextUtils.isEmpty(data.getJump_url())) {
                        Router.openUrl(data.getJump_url());
                    } else {
                        if ("3".equals(data.getAd_type())) {
                            // The task check runs only when adid is longer than five characters
                            // and cpa_type is set; for example, adid "123456" with a cpa_type
                            // starts the check, while adid "12345" does not.
                            if (data.getAdid().length() > 5 && !TextUtils.isEmpty(data.getCpa_type())) {
                                showLoadingDialog("\u68c0\u67e5\u4efb\u52a1\u4e2d\uff0c\u8bf7\u7a0d\u540e...");
                                // Both callbacks hide the loading dialog first. A failure shows
                                // the returned message rendered as HTML in a dialog, and a success
                                // opens the game.
                                UserManager.getInstance().checkGameTask(data.getAdid(), data.getTask_id(), data.getCpa_type(), new TaskCallback() {
                                    @Override
                                    public void onFail(int errorCode, String message) {
                                        hideLoadingDialog();
                                        final TaskDialog dialog = TaskDialog.create(getActivity());
                                        View dialogView = LayoutInflater.from(getActivity()).inflate(com.being.chemist.resurgence.R.layout.dialog_game_task_xs, null);

                                        ((TextView) dialogView.findViewById(com.being.chemist.resurgence.R.id.view_tv_content)).setText(Html.fromHtml(message));
                                        // The start button is hidden, so the close button is the
                                        // only action in this dialog.
                                        dialogView.findViewById(com.being.chemist.resurgence.R.id.btn_start).setVisibility(View.GONE);
                                        dialogView.findViewById(com.being.chemist.resurgence.R.id.btn_close).setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                dialog.dismiss();
                                            }
                                        });
                                        dialog.setDialogView(dialogView);
                                        dialog.show();
                                    }

                                    @Override
                                    public void onSuccess(Object result) {
                                        hideLoadingDialog();
                                        openGame(data);
                                    }
                                });
                            } else if (!TextUtils.isEmpty(data.getJump_url())) {
                                Router.openUrl(data.getJump_url());
                            }
                        } else if (!TextUtils.isEmpty(data.getAdlink())) {
                            // The row's adname becomes the page title and adlink the loaded URL.
                            Intent intent = new Intent(getContext(), XWGameWebActivity.class);
                            intent.putExtra("title", data.getAdname());
                            intent.putExtra("url", data.getAdlink());
                            startActivity(intent);
                        } else {
                            Router.openUrl(data.getJump_url());
                        }
                    }
                }
            }
        });

        loadingView = new DataLoadingView(getActivity());
        // The empty view's own retry action reloads through the same guarded path as a pull.
        loadingView.setOnRefreshListener(new DataLoadingView.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadGames();
            }
        });
        adapter.setEmptyView(loadingView);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onFragmentVisible() {
        super.onFragmentVisible();

        // Clears a spinner left running when no load is in progress and the swipe view is on
        // screen.
        if (presenter != null && !presenter.isLoading() && swipeRefresh != null && swipeRefresh.isShown()) {
            swipeRefresh.setRefreshing(false);
        }
        // Pages that start hidden (index other than 0) first load here, and only while adapter.getData()
        // is empty.
        if (presenter != null && adapter != null && adapter.getData().size() == 0) {
            loadGames();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle bundle = getArguments();
        if (bundle != null) {
            index = bundle.getInt("index");
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (presenter != null && !presenter.isLoading() && swipeRefresh != null && swipeRefresh.isShown()) {
            swipeRefresh.setRefreshing(false);
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        // The presenter is created before super.onViewCreated, so it is attached when the load
        // below runs; loadGames skips silently while presenter is null.
        presenter = new IndexGamePresenter();
        presenter.attachView(this);
        super.onViewCreated(view, savedInstanceState);

        // Only the first page loads here; the others wait for onFragmentVisible.
        if (index == 0) {
            loadGames();
        }
    }

    /**
     * Opens a game whose task check has passed, in the in-app game page.
     */
    private void openGame(GameInfo data) {
        // Uses the fragment's own context for the static overload.
        openGame(getContext(), data);
    }

    /**
     * Opens a game row as the home list does: its jump_url through the Router, else its adlink in
     * the in-app game page.
     */
    public static void openGame(Context context, GameInfo data) {
        // jump_url takes priority; otherwise adlink opens in XWGameWebActivity with adname as the
        // title.
        if (!TextUtils.isEmpty(data.getJump_url())) {
            Router.openUrl(data.getJump_url());
            return;
        }
        Intent intent = new Intent(context, XWGameWebActivity.class);
        intent.putExtra("title", data.getAdname());
        intent.putExtra("url", data.getAdlink());
        context.startActivity(intent);
    }

    protected void loadGames() {
        // A call made while a load is running is dropped, not queued, so the caller gets no later
        // reload.
        if (presenter != null && !presenter.isLoading()) {
            presenter.loadGameList();
        }
    }

    @Override
    public void showGameError(int errorCode, String errorMsg) {
        // Stops the pull spinner so a failed refresh does not keep spinning.
        if (swipeRefresh != null && swipeRefresh.isRefreshing()) {
            swipeRefresh.setRefreshing(false);
        }

        if (adapter != null) {
            // Error code -2 clears the rows, which brings the empty view into sight; with other
            // codes the existing rows stay.
            if (-2 == errorCode) {
                adapter.setNewData(null);
            }

            // Without READ_PHONE_STATE, the empty view shows the configured permission hint
            // instead of the error message.
            PermissionRequest[] requests = new PermissionRequest[]{new PermissionRequest(Manifest.permission.READ_PHONE_STATE, "", 100)};
            Context context = MyApplication.getInstance().getApplicationContext();
            if (!PermissionManager.getInstance().hasPermissions(context, requests)) {
                String tips = AppManager.getInstance().getConfig().getIndex_phone_permission2();
                int end = tips.length();
                // Colors the last ten characters; for example, a 30-character hint gets characters
                // 20 to 29 highlighted.
                int start = end - 10;
                SpannableString spannableString = new SpannableString(tips);
                // Highlight the last ten characters of the permission hint
                spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#28A9FF")), start, end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                loadingView.showPermissionMessage(spannableString);
                // The tag records which state the empty view holds: "2" for the permission hint,
                // "1" for the error.
                loadingView.setTag("2");
            } else {
                loadingView.setErrorMessage(errorMsg);
                loadingView.setTag("1");
                if (loadingView != null) {
                    loadingView.showError();
                }
            }
        }
    }

    @Override
    public void showGames(List<GameInfo> data) {
        // The spinner is stopped and the empty view's loading and error states are cleared before
        // new rows go in. An empty list therefore leaves a blank empty view.
        if (swipeRefresh != null && swipeRefresh.isRefreshing()) {
            swipeRefresh.setRefreshing(false);
        }

        if (loadingView != null) {
            loadingView.hideLoading();
            loadingView.hideError();
        }

        if (adapter != null) {
            adapter.setNewData(data);
        }
    }

    @Override
    public void showGames(GameListBean list) {

    }

    @Override
    public void showLoadingView() {
        // The full-page loading view appears only while adapter.getData() is empty; refreshing a filled
        // list relies on the swipe spinner alone.
        if (loadingView != null && adapter != null && adapter.getData().size() == 0) {
            loadingView.hideError();
            loadingView.showLoading();
        }
    }

    @Override
    public void complete() {

    }

    @Override
    public void showErrorView() {

    }

    @Override
    public void showThirdBanners(IndexHeaderItem.OtherAdsBean adsBean) {

    }
}
