/*
 * Builds the home screen. onCreate sets the layout, and initViews wires the search button and
 * fills the pager with three fragments in a fixed order. initData loads nothing.
 */
package com.camera.index.ui;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;

import app.route.Router;

import com.being.chemist.resurgence.R;
import com.camera.base.BaseActivity;
import com.camera.index.adapter.AppFragmentPagerAdapter;
import com.camera.index.ui.activity.SearchActivity;
import com.camera.index.ui.fragment.IndexBannerGamesFragment;
import com.camera.index.ui.fragment.IndexEmptyFragment;
import com.camera.index.ui.fragment.IndexH5GamesFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * Route 1 (首页), the launcher: the search entry over a pager whose first page is the game list and
 * whose third is the banner game list.
 */
public class MainActivity extends BaseActivity {
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
    }

    @Override
    public void initData() {

    }

    @Override
    public void initViews() {
        findViewById(R.id.btn_search).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The router opens the search screen by its class name rather than through an
                // Intent.
                Router.startActivity(SearchActivity.class.getName());
            }
        });
        ViewPager viewPager = findViewById(R.id.view_pager);
        List<Fragment> fragments = new ArrayList<>();
        // The list order is the page order: 0 is the game list, 1 an empty page, 2 the banner game
        // list.
        fragments.add(IndexH5GamesFragment.newInstance(0));
        fragments.add(new IndexEmptyFragment());
        fragments.add(new IndexBannerGamesFragment());
        // FragmentPagerAdapter keeps the pages it creates in this manager and checks there before
        // calling getItem for a position.
        viewPager.setAdapter(new AppFragmentPagerAdapter(getSupportFragmentManager(), fragments));
    }
}
