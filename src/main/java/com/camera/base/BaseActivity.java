/*
 * Ties layout setup to two abstract hooks and provides two shared overlays. setContentView sets
 * the layout and then calls initData before initViews, so views already exist in both hooks.
 * showErrorView inflates a full-content panel on first use and reuses it after that. Tapping the
 * panel calls loadData, whose base version only hides it, so overrides should call super. The
 * progress dialog is also created once, reused, and dismissed in onDestroy.
 */
package com.camera.base;

import android.app.ProgressDialog;
import android.content.Context;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.being.chemist.resurgence.R;

/**
 * Runs initData() then initViews() once the layout is set, and owns a progress dialog and an
 * error panel over the content whose retry calls loadData().
 */
public abstract class BaseActivity extends AppCompatActivity {
    /**
     * Created on first use and reused for every later message.
     */
    public ProgressDialog progressDialog;
    /**
     * Added to the content view on the first showErrorView call; after that it is only shown or
     * hidden.
     */
    public View errorView;

    public abstract void initViews();

    public abstract void initData();

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Data first, then views; both run after the layout is set, so findViewById works in
        // either hook.
        initData();
        initViews();
    }

    /**
     * What the error panel's retry runs; screens that load data extend it.
     */
    public void loadData() {
        hideErrorView();
    }

    public Context getContext() {
        return this;
    }

    public void showProgressDialog(String msg) {
        showProgressDialog(msg, false);
    }

    public void showProgressDialog(String msg, boolean cancelable) {
        // Showing a dialog while the activity is finishing can fail because its window is going
        // away, so the call is skipped.
        if (isFinishing()) {
            return;
        }
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this);
        }
        progressDialog.setMessage(msg);
        // Message and cancelable are set again on every call because the same dialog is reused.
        progressDialog.setCancelable(cancelable);
        progressDialog.show();
    }

    public void closeProgressDialog() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    public void showErrorView(int drawableRes, String msg) {
        if (errorView == null) {
            ViewGroup content = findViewById(android.R.id.content);
            // Inflating with the content view as parent but not attaching it gives the panel
            // proper layout params; addView below then attaches it.
            errorView = LayoutInflater.from(this).inflate(R.layout.view_error, content, false);
            errorView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    loadData();
                }
            });
            // Added after the existing layout, so the panel draws on top of it.
            content.addView(errorView);
        }
        ((ImageView) errorView.findViewById(R.id.error_image)).setImageResource(drawableRes);
        ((TextView) errorView.findViewById(R.id.error_message)).setText(msg);
        errorView.setVisibility(View.VISIBLE);
    }

    public void hideErrorView() {
        if (errorView != null) {
            errorView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onDestroy() {
        // Dismissed before super.onDestroy so the dialog's window does not outlive the activity.
        closeProgressDialog();
        super.onDestroy();
    }
}
