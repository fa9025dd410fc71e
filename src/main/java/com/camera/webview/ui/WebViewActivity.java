package com.camera.webview.ui;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.webkit.WebView;
import android.widget.TextView;

import com.being.chemist.resurgence.R;
import com.camera.base.TopBaseActivity;

/**
 * Route 2 (浏览器): shows the page of the "url" extra, titled by the "title" extra when given.
 */
public class WebViewActivity extends TopBaseActivity {
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_view);
        initTopBar();
        String title = getIntent().getStringExtra("title");
        if (!TextUtils.isEmpty(title)) {
            ((TextView) findViewById(R.id.tv_title)).setText(title);
        }
        WebView webView = findViewById(R.id.web_view);
        // H5 games run on script.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.loadUrl(getIntent().getStringExtra("url"));
    }
}
