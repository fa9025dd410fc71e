package com.camera.game.ui;

import com.camera.webview.ui.WebViewActivity;

/**
 * Route 3 (闪玩游戏): a game page, shown like any web page.
 */
public class XWGameWebActivity extends WebViewActivity {
}
