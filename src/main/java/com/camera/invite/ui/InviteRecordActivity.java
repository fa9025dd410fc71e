/*
 * Lists invite records page by page through InviteRecordPresenter, whose answers arrive in
 * setRewardData. The first load, search and the activation check box ask for page 1, and the more
 * button asks for page + 1. loadPage records that page, and setRewardData reads it to replace or
 * append rows. A row child click flips that row's status at once and sends it through the
 * presenter, which is attached in onCreate and detached in onDestroy.
 */
package com.camera.invite.ui;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;

import app.invite.adapter.InviteRecordAdapter;
import app.invite.presenter.InviteRecordPresenter;
import app.invite.view.InviteRecordView;

import com.being.chemist.resurgence.R;
import com.camera.base.TopBaseActivity;
import com.camera.base.adapter.BaseQuickAdapter;
import com.camera.invite.bean.InviteRecordBean;

/**
 * Route 27 (邀请奖励记录): pages of invite records, searched by key and filtered by activation; a
 * row's status label switches that apprentice's status.
 */
public class InviteRecordActivity extends TopBaseActivity implements InviteRecordView {
    public InviteRecordPresenter presenter;
    public InviteRecordAdapter adapter;
    /**
     * Last requested page, 0 until the first loadPage(1); setRewardData reads it to decide how an
     * answer is merged.
     */
    public int page;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invite_record);
        initTopBar();
        presenter = new InviteRecordPresenter();
        presenter.attachView(this);
        RecyclerView recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new InviteRecordAdapter(null);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The bean comes from the clicked view's tag, not from position, so the adapter
                // has to tag that child view with its ListBean.
                InviteRecordBean.ListBean bean = (InviteRecordBean.ListBean) view.getTag();
                // Only "1" becomes "2"; "2", null or any other value becomes "1".
                String status = "1".equals(bean.getBut_status()) ? "2" : "1";
                presenter.updateApprentice(bean.getUserid(), status);
                // The row changes without waiting for the request's answer, and the "status"
                // payload asks RecyclerView for a partial rebind of that row.
                bean.setBut_status(status);
                adapter.notifyItemChanged(position, "status");
            }
        });
        findViewById(R.id.btn_more).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadPage(page + 1);
            }
        });
        findViewById(R.id.btn_search).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadPage(1);
            }
        });
        ((CheckBox) findViewById(R.id.cb_activated)).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                loadPage(1);
            }
        });
        loadPage(1);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        presenter.detachView();
    }

    public void loadPage(int paging) {
        // The presenter drops a call while one is pending; the page only moves with a sent request.
        if (presenter.isLoading()) {
            return;
        }
        // Stored only after the loading check, so an ignored tap cannot change the page that a
        // pending answer will be merged by.
        page = paging;
        // Unchecked sends no filter, so every record shows.
        String activation = ((CheckBox) findViewById(R.id.cb_activated)).isChecked() ? "1" : "";
        presenter.loadRecords(page, ((EditText) findViewById(R.id.et_input)).getText().toString(), activation);
    }

    @Override
    public void setRewardData(InviteRecordBean bean) {
        // Example: with page 2 the new list is appended after the rows already shown; with page 1
        // it replaces whatever was shown.
        if (page > 1) {
            // getData() is changed in place, so a full notify is needed for the added rows to
            // appear.
            adapter.getData().addAll(bean.getList());
            adapter.notifyDataSetChanged();
        } else {
            adapter.setNewData(bean.getList());
        }
    }

    @Override
    public void showError(int code, String message) {
        // The presenter toasts the message itself.
    }

    @Override
    public void complete() {
    }

    @Override
    public void showErrorView() {
    }
}
