/*
 * Shows the five-step newbie task screen, using the same presenter and view interface as
 * NewbieTaskActivity but calling loadNewbiesTask5 and rendering through
 * showResult(NewbiesTask5Bean). Data is requested from loadData, onResume and swipe refresh. The
 * result fills a title, a "(done/total)" counter and the task list. Tapping a row opens its jump
 * URL with extra intent fields attached. When the completed count equals the total, two task-five
 * flags are set in AppContext.
 */
package com.camera.active.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.AppContext;
import app.core.reward.adapter.Task5Adapter;
import app.reward.presenter.NewbiesTaskPresenter;
import app.core.reward.view.NewbieTaskView;
import app.route.Router;

import com.being.chemist.resurgence.R;
import com.camera.active.bean.NewbiesTask5Bean;
import com.camera.active.bean.NewbiesTaskBean;
import com.camera.base.BaseActivity;
import com.camera.base.adapter.BaseQuickAdapter;
import com.camera.splash.manager.AppManager;

/**
 * desc：新手任务
 */

public class NewbiesTask5Activity extends BaseActivity implements NewbieTaskView {

    public NewbiesTaskPresenter presenter;

    public SwipeRefreshLayout swipeRefreshLayout;
    public Task5Adapter adapter;
    public String source;

    @Override
    public void showErrorView() {

    }

    @Override
    public void loadData() {
        super.loadData();
        showProgressDialog(AppManager.getInstance().getConfig().getData_loading(), true);
        // The dialog shown here is closed in complete().
        presenter.loadNewbiesTask5();
    }

    @Override
    public void complete() {
        // After showTaskError finishes the activity, the dialog and spinner teardown is skipped.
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
                // A pull-to-refresh loads without the progress dialog; complete() stops the
                // spinner.
                presenter.loadNewbiesTask5();
            }
        });
        RecyclerView actRecycler = findViewById(R.id.task_recycler);
        actRecycler.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        adapter = new Task5Adapter(null, R.layout.item_newbies_task5);
        actRecycler.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getTag() != null) {
                    // The intent is built with createUrlIntent instead of openUrl so that extras
                    // can be attached. The cast assumes the row's tag is a
                    // NewbiesTask5Bean.ListBean.
                    Intent intent = Router.createUrlIntent(((NewbiesTask5Bean.ListBean) view.getTag()).getJump_url());
                    intent.putExtra("source", source);
                    // Along with this screen's own source, the target receives show_success set to
                    // "1".
                    intent.putExtra("show_success", "1");
                    Router.startActivity(intent);
                }
            }
        });



    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_newbies_task5);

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
        // Reloads on every resume, so counts change after the user comes back from a task.
        presenter.loadNewbiesTask5();
    }

    @Override
    public void showResult(NewbiesTask5Bean newbiesBean) {
        TextView step5Title = findViewById(R.id.task_title);
        TextView task5Num = findViewById(R.id.task_num);
        step5Title.setText(newbiesBean.getTitle());
        task5Num.setVisibility(View.VISIBLE);
        // With complete_num "2" and num "5" the counter reads "(2/5)"; %s prints a null value as
        // "null".
        task5Num.setText(String.format("(%s/%s)", newbiesBean.getComplete_num(), newbiesBean.getNum()));
        // A null list leaves the rows from the previous load on screen.
        if(newbiesBean.getList() != null){
            adapter.setNewData(newbiesBean.getList());
        }

        // complete_num must be non-null because equals is called on it. Equal values, such as "5"
        // and "5", set Task5Completed to true and Task5Prompt to false.
        if(newbiesBean.getComplete_num().equals(newbiesBean.getNum())){
            //任务完成执行
            AppContext.getInstance().setTask5Completed(true);
            AppContext.getInstance().setTask5Prompt(false);
        }
    }

    @Override
    public void showResult(NewbiesTaskBean newbiesBean) {

    }

    @Override
    public void showTaskError(int code, String msg) {
        // Unlike the step-two screen, code 6001 here only closes the activity and sets no
        // AppContext flag.
        if (6001 == code) {
            finish();
        } else {
            showErrorView(R.drawable.ic_waovr_net_oueged_error, msg);
        }
    }
}
