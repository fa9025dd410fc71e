/*
 * Registers its own click listener at construction and forwards each tap to the listener given to
 * setOnTitleClickListener; with none set, taps are ignored. A later setOnClickListener on the view
 * would replace that forwarding, so title taps should be handled through setOnTitleClickListener.
 */
package com.camera.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

/**
 * Title bar text (android:text in the layout); a tap on it is reported to the title listener.
 */
public class CustomTitleView extends TextView {

    public interface OnTitleClickListener {
        void onTitleClick(View v);
    }

    private OnTitleClickListener titleClickListener;

    public CustomTitleView(Context context) {
        this(context, null);
    }

    public CustomTitleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (titleClickListener != null) {
                    titleClickListener.onTitleClick(v);
                }
            }
        });
    }

    public void setOnTitleClickListener(OnTitleClickListener listener) {
        this.titleClickListener = listener;
    }
}
