/*
 * Plain layout plus top bar, wired after the layout is set so that the back and title views can be
 * found.
 */
package com.camera.game.ui;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.being.chemist.resurgence.R;
import com.camera.base.TopBaseActivity;

/**
 * Route 37 (闪玩游戏列表): a plain screen with the top bar.
 */
public class XWGameListActivity extends TopBaseActivity {
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_plain);
        initTopBar();
    }
}
