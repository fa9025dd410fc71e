/*
 * Search screen driven by SearchPresenter. onCreate wires the top bar, attaches the presenter,
 * builds the result list and requests hot games. The two buttons send the input as a word search
 * or a tag search. Results come back through the view callbacks: showGames replaces the rows and
 * clears the message, and showErrorView sets the message and keeps the rows. showLoadingView and
 * complete open and close a progress dialog.
 */
package com.camera.index.ui.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import app.core.game.list.adapter.GameInfoAdapter;
import app.home.presenter.SearchPresenter;
import app.home.view.SearchResultView;

import com.being.chemist.resurgence.R;
import com.camera.base.TopBaseActivity;
import com.camera.base.adapter.BaseQuickAdapter;
import com.camera.index.bean.GameInfo;
import com.camera.index.bean.SearchGame;
import com.camera.index.ui.fragment.IndexH5GamesFragment;
import com.camera.splash.manager.AppManager;

import java.util.ArrayList;
import java.util.List;

/**
 * The search screen opened from the home page: hot games on open, then word or tag searches.
 */
public class SearchActivity extends TopBaseActivity implements SearchResultView {
    public SearchPresenter presenter;
    public GameInfoAdapter adapter;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
        initTopBar();
        presenter = new SearchPresenter();
        presenter.attachView(this);
        RecyclerView recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new GameInfoAdapter(null);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The game is read from the tapped view's tag, not from the adapter data at that
                // position.
                IndexH5GamesFragment.openGame(SearchActivity.this, (GameInfo) view.getTag());
            }
        });
        findViewById(R.id.btn_search).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The input is read at tap time, so each tap sends the current text, empty or not.
                presenter.searchByWord(((EditText) findViewById(R.id.et_input)).getText().toString());
            }
        });
        findViewById(R.id.btn_tag).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.searchByTag(((EditText) findViewById(R.id.et_input)).getText().toString());
            }
        });
        // Hot games fill the list before anything is typed.
        presenter.searchHot();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs the attachView made in onCreate.
        presenter.detachView();
    }

    @Override
    public void showGames(String searchType, List<SearchGame> gameList) {
        ((TextView) findViewById(R.id.tv_result)).setText("");
        // The copy widens the SearchGame results to the adapter's GameInfo type and keeps later
        // adapter changes off the presenter's list.
        adapter.setNewData(new ArrayList<GameInfo>(gameList));
    }

    @Override
    public void showLoadingView() {
        // The loading text comes from the app's config.
        showProgressDialog(AppManager.getInstance().getConfig().getData_loading());
    }

    @Override
    public void showErrorView(String searchType, int errorCode, String errorMsg) {
        // The list keeps its games: the "no match" text points to them as recommendations.
        ((TextView) findViewById(R.id.tv_result)).setText(errorMsg);
    }

    @Override
    public void complete() {
        // Closes the dialog that showLoadingView opened.
        closeProgressDialog();
    }

    @Override
    public void showErrorView() {
    }
}
