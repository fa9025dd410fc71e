/*
 * Shows the newbie task screen, with NewbiesTaskPresenter fetching the data and calling back into
 * this activity through the NewbieTaskView methods. onCreate attaches the presenter. loadData,
 * onResume and the swipe-refresh gesture each call loadNewbiesTask. The result arrives in
 * showResult(NewbiesTaskBean), which fills the step-two title, counter and task list and sets up a
 * submit button whose action depends on the completion flag. complete() clears the progress dialog
 * and refresh spinner, while showTaskError either closes the screen or shows an error view. The
 * "source" extra read in initData decides where the back action leads.
 */
package com.camera.active.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.AppContext;
import app.core.reward.adapter.TaskAdapter;
import app.reward.presenter.NewbiesTaskPresenter;
import app.core.reward.view.NewbieTaskView;
import app.route.Router;
import app.core.action.stats.StatisticsManager;
import com.camera.util.ScreenUtils;
import app.core.util.ToastUtil;

import com.being.chemist.resurgence.R;
import com.camera.active.bean.NewbiesTask5Bean;
import com.camera.active.bean.NewbiesTaskBean;
import com.camera.base.BaseActivity;
import com.camera.base.adapter.BaseQuickAdapter;
import com.camera.index.ui.MainActivity;
import com.camera.splash.manager.AppManager;
import com.camera.withdraw.ui.WithdrawalActivity;

/**
 * desc：新手任务
 */

public class NewbieTaskActivity extends BaseActivity implements NewbieTaskView {

    /**
     * Created in onCreate and detached in onDestroy; every reload path (loadData, onResume, swipe
     * refresh) goes through it.
     */
    public NewbiesTaskPresenter presenter;

    public SwipeRefreshLayout swipeRefreshLayout;
    public TaskAdapter adapter;
    /**
     * Value of the "source" intent extra; only "newbie" changes behaviour, by redirecting the back
     * action to the main screen.
     */
    public String source;

    @Override
    public void showErrorView() {

    }

    @Override
    public void loadData() {
        super.loadData();
        // The dialog opened here is closed by complete() when the presenter finishes.
        showProgressDialog(AppManager.getInstance().getConfig().getData_loading(), true);
        presenter.loadNewbiesTask();
    }

    @Override
    public void complete() {
        // Once the activity is finishing, for example after showTaskError handled code 6001, the
        // UI teardown is skipped.
        if (!isFinishing()) {
            closeProgressDialog();
            hideErrorView();
            swipeRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    public void initData() {
        source = getIntent().getStringExtra("source");
    }

    @Override
    public void initViews() {
        ImageView mBack = findViewById(R.id.back_iv);
        mBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        swipeRefreshLayout = findViewById(R.id.swipe_fresh_layout);
        swipeRefreshLayout.setColorSchemeColors(ContextCompat.getColor(this, com.bytedance.sdk.openadsdk.R.color.colorAccent));
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A pull-to-refresh reloads without the progress dialog; the spinner is stopped in
                // complete().
                presenter.loadNewbiesTask();
            }
        });
        RecyclerView actRecycler = findViewById(R.id.step2_recycler);
        actRecycler.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        // Starts with no data; showResult supplies the list through setNewData.
        adapter = new TaskAdapter(null, R.layout.item_newbies_task);
        actRecycler.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Rows without a tag are ignored; the cast assumes the tag is a
                // NewbiesTaskBean.ListBean. The statistics event number is the 1-based row, so
                // position 2 sends "XR_B3".
                if (view.getTag() != null) {
                    Router.openUrl(((NewbiesTaskBean.ListBean) view.getTag()).getJump_url());
                    //统计
                    StatisticsManager.getInstance().onEvent("XR_B" + (position + 1));
                }
            }
        });
    }

    @Override
    public void onBackPressed() {
        // When opened with source "newbie", back starts MainActivity and finishes this screen
        // instead of returning to the previous one.
        if ("newbie".equals(source)) {
            Router.startActivity(MainActivity.class.getName());
            finish();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_newbies_task);

        presenter = new NewbiesTaskPresenter();
        presenter.attachView(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            presenter.detachView();
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        //重新获取新手任务数据
        showProgressDialog(AppManager.getInstance().getConfig().getData_loading(), true);
        // Reloading on every resume refreshes progress after the user returns from a task opened
        // through Router.openUrl.
        presenter.loadNewbiesTask();
    }

    /**
     * The five-task payload is not rendered on this screen.
     */
    @Override
    public void showResult(NewbiesTask5Bean newbiesBean) {

    }

    @Override
    public void showResult(NewbiesTaskBean newbiesBean) {
        //任务二
        RelativeLayout taskStep2Layout = findViewById(R.id.task_step2_layout);

        // The layout params object is changed in place. The minimum height is the screen height
        // minus 262dp, so if dp2px(262) gives 786 on a 1920px-high screen, the block is at least
        // 1134px tall.
        ViewGroup.LayoutParams layoutParams = taskStep2Layout.getLayoutParams();
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        taskStep2Layout.setMinimumHeight(ScreenUtils.getScreenHeight(this) - ScreenUtils.dp2px(262.0F));
        TextView step2Title = findViewById(R.id.step2_title);
        TextView task2Num = findViewById(R.id.step2_num);
        TextView submitBtn = findViewById(R.id.submit_btn);
        // With no demo_task, the title, counter and list keep whatever they showed before.
        if (newbiesBean.getDemo_task() != null) {
            step2Title.setText(newbiesBean.getDemo_task().getTitle_1());
            task2Num.setVisibility(View.VISIBLE);
            task2Num.setText(newbiesBean.getDemo_task().getTitle_2());
            adapter.setNewData(newbiesBean.getDemo_task().getList());
        }
        // The button becomes visible on any result, whether or not demo_task is present.
        submitBtn.setVisibility(View.VISIBLE);
        // The flag is compared as the string "1"; any other value, including null, takes the
        // incomplete branch.
        if ("1".equals(newbiesBean.getIs_complete())) {
            submitBtn.setText(AppManager.getInstance().getConfig().getNewbie_jz_withdraw());
            submitBtn.setBackgroundResource(R.drawable.bg_green_24radius);
            submitBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opens the withdrawal screen and passes source "newbie" to it.
                    Router.startActivity(WithdrawalActivity.class.getName(), "source", "newbie");
                }
            });
        } else {
            submitBtn.setText(AppManager.getInstance().getConfig().getNewbie_withdraw_tips1());
            submitBtn.setBackgroundResource(R.drawable.bg_app_24redius_selector);
            submitBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // While the tasks are incomplete, tapping only shows a toast and does not
                    // navigate.
                    ToastUtil.showShort(AppManager.getInstance().getConfig().getNewbie_withdraw_tips2());
                }
            });
        }
    }

    @Override
    public void showTaskError(int code, String msg) {
        // Code 6001 marks the newbie task invalid in AppContext and closes the screen; every other
        // code shows the network error view with the server message.
        if (6001 == code) {
            AppContext.getInstance().setNewbieTaskInvalid(true);
            finish();
        } else {
            showErrorView(R.drawable.ic_waovr_net_oueged_error, msg);
        }
    }
}
