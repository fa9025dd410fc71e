/*
 * Paints an animated pulse behind a FrameLayout's children. startWave runs an endlessly repeating
 * 0-to-1 animator that stores each value in waveFraction and asks for a redraw. dispatchDraw
 * paints the shadow from that fraction before drawing the children, so they stay on top. Detaching
 * from the window cancels the animator, and nothing is drawn again until startWave is called once
 * more.
 */
package com.camera.active.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

/**
 * Draws a translucent rounded shadow behind its children that repeatedly grows from the children's
 * bounds to its own bounds while fading out, once startWave() is called.
 */
public class ShadowWaveLayout extends FrameLayout {
    /**
     * Length of one grow-and-fade cycle; the animator repeats it without end.
     */
    private static final long WAVE_DURATION_MS = 1200L;

    private final Paint shadowPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF shadowRect = new RectF();
    private ValueAnimator waveAnimator;
    /**
     * Current progress from 0 to 1, written by the update listener and read by drawShadow.
     */
    private float waveFraction;

    public ShadowWaveLayout(Context context) {
        this(context, null);
    }

    public ShadowWaveLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Clears the ViewGroup default that marks this view as having nothing of its own to draw.
        setWillNotDraw(false);
        shadowPaint.setStyle(Paint.Style.FILL);
    }

    public void startWave() {
        // A second call while the wave runs is ignored, so only one animator ever drives the
        // fraction.
        if (waveAnimator != null && waveAnimator.isRunning()) {
            return;
        }
        waveAnimator = ValueAnimator.ofFloat(0f, 1f);
        waveAnimator.setDuration(WAVE_DURATION_MS);
        waveAnimator.setRepeatCount(ValueAnimator.INFINITE);
        waveAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                waveFraction = (Float) animation.getAnimatedValue();
                // Each frame asks for a redraw, so dispatchDraw repaints using the new fraction.
                invalidate();
            }
        });
        waveAnimator.start();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // Before startWave, and after detaching, waveAnimator is null and no shadow is drawn; with
        // no children there are no bounds to grow from.
        if (waveAnimator != null && getChildCount() > 0) {
            drawShadow(canvas);
        }
        // The shadow is painted first so the children draw over it.
        super.dispatchDraw(canvas);
    }

    private void drawShadow(Canvas canvas) {
        // The wave starts at the union of the visible children and grows to this layout's bounds.
        float left = getWidth();
        float top = getHeight();
        float right = 0;
        float bottom = 0;
        // Children that are INVISIBLE or GONE are skipped, so they do not widen the starting
        // rectangle.
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() != VISIBLE) {
                continue;
            }
            left = Math.min(left, child.getLeft());
            top = Math.min(top, child.getTop());
            right = Math.max(right, child.getRight());
            bottom = Math.max(bottom, child.getBottom());
        }
        // When no child is visible the bounds stay inverted (left equals the width, right is 0),
        // so nothing is drawn.
        if (right <= left || bottom <= top) {
            return;
        }
        // Each edge moves linearly toward the layout's edge: in a 300-wide layout with children
        // spanning 100 to 200, a fraction of 0.5 gives left 100 - 50 = 50 and right 200 + 50 =
        // 250.
        shadowRect.set(left - left * waveFraction,
                top - top * waveFraction,
                right + (getWidth() - right) * waveFraction,
                bottom + (getHeight() - bottom) * waveFraction);
        // Alpha falls from 0x66 (102) at the start to 0 at the end; at 0.5 it is 51.
        int alpha = (int) (0x66 * (1f - waveFraction));
        shadowPaint.setColor(Color.argb(alpha, 0xE5, 0x39, 0x35));
        // A radius of half the height fully rounds the shorter ends, giving a pill shape while the
        // rectangle is wider than it is tall.
        float radius = shadowRect.height() / 2f;
        canvas.drawRoundRect(shadowRect, radius, radius, shadowPaint);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (waveAnimator != null) {
            // Cancelling stops the endless repeat after detachment, and setting the field to null
            // stops dispatchDraw from painting the shadow.
            waveAnimator.cancel();
            waveAnimator = null;
        }
    }
}
