/*
 * Switches one panel between a progress bar and a message text. showLoading hides the message and
 * shows the spinner. showError, showEmpty and showPermissionMessage all go through showMessage,
 * which hides the spinner, sets the text and records a state. That state decides whether a message
 * tap reaches the refresh listener and whether setErrorMessage rewrites the visible text at once.
 * The panel sizes itself as a full-size RecyclerView row.
 */
package com.camera.view.layout;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.being.chemist.resurgence.R;

/**
 * State panel used as a list's empty view: a loading spinner, or a message (error, empty or
 * permission). A tap on an error or permission message calls the refresh listener.
 */
public class DataLoadingView extends FrameLayout {

    public interface OnRefreshListener {
        void onRefresh();
    }

    /**
     * Kinds of message shown; STATE_NONE means the message is hidden.
     */
    private static final int STATE_NONE = 0;
    private static final int STATE_ERROR = 1;
    private static final int STATE_EMPTY = 2;
    private static final int STATE_PERMISSION = 3;

    private ProgressBar progressBar;
    private TextView messageView;
    private OnRefreshListener refreshListener;
    private String errorMessage;
    /**
     * Changed only by hideError and showMessage; read by the click handler and setErrorMessage.
     */
    private int state = STATE_NONE;

    public DataLoadingView(Context context) {
        this(context, null);
    }

    public DataLoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.view_data_loading, this, true);
        progressBar = findViewById(R.id.loading_progress);
        messageView = findViewById(R.id.loading_message);
        messageView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps on an empty message, on a hidden one, or with no listener set do nothing.
                if ((state == STATE_ERROR || state == STATE_PERMISSION) && refreshListener != null) {
                    refreshListener.onRefresh();
                }
            }
        });
        // RecyclerView params so the panel can sit in a list as a row, filling both width and
        // height.
        setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        this.refreshListener = listener;
    }

    public void showLoading() {
        // hideError also resets the state, so taps do nothing while the spinner is shown.
        hideError();
        progressBar.setVisibility(View.VISIBLE);
    }

    public void hideLoading() {
        progressBar.setVisibility(View.GONE);
    }

    public void showError() {
        showMessage(getErrorMessage(), STATE_ERROR);
    }

    public void showError(String message) {
        setErrorMessage(message);
        showError();
    }

    public void hideError() {
        state = STATE_NONE;
        messageView.setVisibility(View.GONE);
    }

    public void setErrorMessage(String message) {
        this.errorMessage = message;
        if (state == STATE_ERROR) {
            messageView.setText(getErrorMessage());
        }
    }

    public void showEmpty(String message) {
        showMessage(message, STATE_EMPTY);
    }

    public void showPermissionMessage(CharSequence message) {
        showMessage(message, STATE_PERMISSION);
    }

    /** Sets the height in px, keeping the full width a RecyclerView row needs. */
    public void setHeight(int px) {
        ViewGroup.LayoutParams params = getLayoutParams();
        // With no params yet, new full-width row params are made; otherwise only the height
        // changes and the width stays.
        if (params == null) {
            params = new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, px);
        } else {
            params.height = px;
        }
        setLayoutParams(params);
    }

    private String getErrorMessage() {
        // Null or empty falls back to the loading_error string, so showError("") shows that
        // default.
        return TextUtils.isEmpty(errorMessage) ? getResources().getString(R.string.loading_error) : errorMessage;
    }

    private void showMessage(CharSequence message, int newState) {
        state = newState;
        progressBar.setVisibility(View.GONE);
        messageView.setText(message);
        messageView.setVisibility(View.VISIBLE);
    }
}
