/*
 * Clips its image to a rounded rectangle built on each draw from the view's current width and
 * height, so a size change needs no extra handling; setRoundRadius stores the radius and
 * invalidates to redraw.
 */
package com.camera.view.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

/**
 * ImageView clipped to a rounded rectangle; the radius is in px, 0 draws a plain image.
 */
public class RoundImageView extends AppCompatImageView {
    private final Path clipPath = new Path();
    private final RectF bounds = new RectF();
    private int roundRadius;

    public RoundImageView(Context context) {
        super(context);
    }

    public RoundImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setRoundRadius(int px) {
        this.roundRadius = px;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (roundRadius <= 0) {
            super.onDraw(canvas);
            return;
        }
        // Path and rect are reused fields, so the last draw's shape is cleared first.
        clipPath.reset();
        bounds.set(0, 0, getWidth(), getHeight());
        clipPath.addRoundRect(bounds, roundRadius, roundRadius, Path.Direction.CW);
        // Saving and then restoring to that count keeps the clip from reaching anything drawn
        // after the image.
        int count = canvas.save();
        canvas.clipPath(clipPath);
        super.onDraw(canvas);
        canvas.restoreToCount(count);
    }
}
