/*
 * Hosts a weekly ranking page as a ViewPager holding a single WeekTopFragment. onCreate sets the
 * content, sizes a status-bar placeholder and switches to a light status bar. initViews reads an
 * optional JSON "config" extra that can override the title and the activity id given to the
 * fragment. It then wires the back button, the pager at the index taken from the intent, and a
 * customer-service button.
 */
package com.camera.active.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.core.util.StatusBarUtils;

import com.being.chemist.resurgence.R;
import com.camera.active.fragment.WeekTopFragment;
import com.camera.base.BaseActivity;
import com.camera.index.adapter.AppFragmentPagerAdapter;
import com.camera.splash.manager.AppManager;
import com.camera.util.ScreenUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class TopActActivity extends BaseActivity {
    public static final String TAG = "TopActActivity";
    public ViewPager viewPager;

    @SuppressLint("WrongViewCast")
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.acticity_top_act);
        View statusBar = findViewById(R.id.view_status);
        // Sizing the placeholder view to the status bar height keeps the content below the bar;
        // the layout params are changed in place.
        statusBar.getLayoutParams().height = ScreenUtils.getStatusBarHeight(this);

        StatusBarUtils.setLightStatusBar(true, this);
    }


    @Override
    public void initData() {

    }

    /**
     * Parses the "index" string extra, giving 0 when it is missing or empty and raising index
     * values below zero to 0, so "-2" gives 0. Non-numeric text throws NumberFormatException. The
     * upper clamp applies only once viewPager is set; initViews calls this before assigning it, so
     * there "3" stays 3 and ViewPager.setCurrentItem limits it to the one page.
     */
    public final int getIndexFromIntent(Intent intent) {
        if (intent == null) return 0;
        String indexStr = intent.getStringExtra("index");
        if (TextUtils.isEmpty(indexStr)) return 0;
        int index = Integer.parseInt(indexStr);
        if (index < 0) index = 0;
        if (viewPager != null && index > viewPager.getAdapter().getCount() - 1) {
            index = viewPager.getAdapter().getCount() - 1;
        }
        return index;
    }

    @Override
    public void initViews() {
        String configStr = getIntent().getStringExtra("config");
        String weekTitle = AppManager.getInstance().getConfig().getWeek_title();
        // Default id passed to the fragment when the config gives none.
        String activityId = "0";
        if (!TextUtils.isEmpty(configStr)) {
            try {
                JSONObject configJson = new JSONObject(configStr);
                // optString returns "" for a missing key, so absent or empty values keep the
                // configured defaults.
                if (!TextUtils.isEmpty(configJson.optString("week_title")))
                    weekTitle = configJson.optString("week_title");
                if (!TextUtils.isEmpty(configJson.optString("week_activity")))
                    activityId = configJson.optString("week_activity");
            } catch (JSONException e) {
                // Malformed JSON is only logged, and the defaults stay in place.
                e.printStackTrace();
            }
        }

        int index = getIndexFromIntent(getIntent());

        ImageView btnBack = findViewById(R.id.btn_back);
        btnBack.setColorFilter(Color.parseColor("#666666"));
        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        TextView titleView = findViewById(R.id.title_view);
        titleView.setText(weekTitle);

        viewPager = findViewById(R.id.view_pager);
        viewPager.setOverScrollMode(View.OVER_SCROLL_NEVER);

        List<Fragment> fragments = new ArrayList<>();
        fragments.add(WeekTopFragment.newInstance(activityId));
        AppFragmentPagerAdapter pagerAdapter = new AppFragmentPagerAdapter(getSupportFragmentManager(), fragments);

        viewPager.setAdapter(pagerAdapter);
        // There is one page; the limit keeps the adjacent page, if any, alive.
        viewPager.setOffscreenPageLimit(1);
        viewPager.setCurrentItem(index);

        View kefu = findViewById(R.id.btn_server);
        kefu.setVisibility(View.VISIBLE);
        kefu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppManager.getInstance().openCustomerService(TopActActivity.this, 3);
            }
        });


    }
}
