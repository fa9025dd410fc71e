package com.camera.base;

import android.view.View;
import android.widget.TextView;

import com.being.chemist.resurgence.R;

/**
 * A screen whose layout includes layout_top_bar: a back control and the screen's title.
 */
public abstract class TopBaseActivity extends BaseActivity {

    @Override
    public void initViews() {
    }

    @Override
    public void initData() {
    }

    public void initTopBar() {
        findViewById(R.id.back_iv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        ((TextView) findViewById(R.id.tv_title)).setText(getTitle());
    }
}
