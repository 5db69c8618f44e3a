/*
 * Turns touches on a ring into progress from 0 to 100 and reports it, along with the colour under
 * the thumb, to one listener. onTouchEvent hands each point to moveTo, which sets progress from
 * the finger's angle and redraws, and onDraw places the thumb from that progress. The gradient
 * shader is built in onDraw and cached on arcPaint. setArcColors and onSizeChanged clear it, so
 * the next draw rebuilds it for the new colours or centre.
 */
package com.rensanex.kc1957.viewutils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.SweepGradient;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Ring-shaped seek bar with progress 0..100 along a 270 degree arc that opens at the bottom. The
 * arc is shaded through arcColors, and on release the listener gets the colour under the thumb.
 */
public class CircularSeekBar extends View {
    /**
     * Canvas angles run clockwise from the positive x axis with y pointing down, so 135 is the
     * lower left. Sweeping 270 ends at 405, which is 45, the lower right, and leaves a 90 degree
     * gap at the bottom.
     */
    private static final float START_ANGLE = 135f;
    private static final float SWEEP_ANGLE = 270f;
    private static final float MAX = 100f;

    private final Paint arcPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint thumbPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF arcRect = new RectF();
    private int[] arcColors = {Color.BLACK, Color.WHITE};
    private float progress;
    private boolean tracking;
    private OnCircularSeekBarChangeListener listener;

    public CircularSeekBar(Context context) {
        this(context, null);
    }

    public CircularSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        arcPaint.setStyle(Paint.Style.STROKE);
        arcPaint.setStrokeCap(Paint.Cap.ROUND);
        thumbPaint.setColor(Color.WHITE);
    }

    public void setOnSeekBarChangeListener(OnCircularSeekBarChangeListener listener) {
        this.listener = listener;
    }

    public void setArcColors(int[] colors) {
        arcColors = colors;
        arcPaint.setShader(null);
        invalidate();
    }

    /**
     * Clamps before storing, so 150 becomes 100 and -5 becomes 0, then reports the change with
     * fromUser false.
     */
    public void setProgress(float progress) {
        this.progress = Math.max(0, Math.min(MAX, progress));
        if (listener != null) {
            listener.onProgressChanged(this, this.progress, false);
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The stroke is a twelfth of the shorter side. The rect is inset by one full stroke so
        // that the half-stroke outside the arc line and the thumb, whose radius is 0.8 of the
        // stroke, both stay inside the view.
        float stroke = Math.min(getWidth(), getHeight()) / 12f;
        float inset = stroke;
        arcRect.set(inset, inset, getWidth() - inset, getHeight() - inset);
        arcPaint.setStrokeWidth(stroke);
        if (arcPaint.getShader() == null) {
            // The gradient runs over the arc only: colours are placed between 0 and 270/360 and
            // rotated so the first colour sits at the arc's start.
            float[] positions = new float[arcColors.length];
            for (int i = 0; i < arcColors.length; i++) {
                // With three colours the positions are 0, 0.375 and 0.75 of the full circle, which
                // is 0, 135 and 270 degrees along the arc.
                positions[i] = arcColors.length == 1 ? 0 : SWEEP_ANGLE / 360f * i / (arcColors.length - 1);
            }
            SweepGradient gradient = new SweepGradient(arcRect.centerX(), arcRect.centerY(), arcColors, positions);
            Matrix matrix = new Matrix();
            matrix.setRotate(START_ANGLE, arcRect.centerX(), arcRect.centerY());
            gradient.setLocalMatrix(matrix);
            arcPaint.setShader(gradient);
        }
        canvas.drawArc(arcRect, START_ANGLE, SWEEP_ANGLE, false, arcPaint);
        // Progress 50 gives 135 + 135 = 270 degrees, the top of the ring. Because y points down,
        // adding the radius times sin moves the point clockwise, the same way the arc runs.
        double angle = Math.toRadians(START_ANGLE + SWEEP_ANGLE * progress / MAX);
        float cx = (float) (arcRect.centerX() + arcRect.width() / 2 * Math.cos(angle));
        float cy = (float) (arcRect.centerY() + arcRect.height() / 2 * Math.sin(angle));
        thumbPaint.setColor(Color.WHITE);
        canvas.drawCircle(cx, cy, stroke * 0.8f, thumbPaint);
        thumbPaint.setColor(getColor(progress));
        canvas.drawCircle(cx, cy, stroke * 0.55f, thumbPaint);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        arcPaint.setShader(null);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) return false;
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                tracking = true;
                getParent().requestDisallowInterceptTouchEvent(true);
                if (listener != null) listener.onStartTrackingTouch(this);
                moveTo(event.getX(), event.getY());
                return true;
            case MotionEvent.ACTION_MOVE:
                if (tracking) moveTo(event.getX(), event.getY());
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (tracking) {
                    tracking = false;
                    moveTo(event.getX(), event.getY());
                    if (listener != null) listener.onStopTrackingTouch(this, getColor(progress));
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    private void moveTo(float x, float y) {
        // A touch straight above the centre gives atan2 of -90. Then (-90 - 135) % 360 is -225,
        // and adding 360 and taking mod 360 gives 135, so progress is 50. Java's % keeps the sign,
        // which is why 360 is added.
        float degrees = (float) Math.toDegrees(Math.atan2(y - getHeight() / 2f, x - getWidth() / 2f));
        // Angle measured from the arc's start, clockwise, in 0..360.
        float fromStart = ((degrees - START_ANGLE) % 360 + 360) % 360;
        // The gap spans 270 to 360 from the start, so its midpoint is 45 past the end. A touch at
        // 300 snaps to 270 (progress 100) and one at 330 snaps to 0.
        if (fromStart > SWEEP_ANGLE) {
            // In the gap at the bottom: snap to the nearer end.
            fromStart = fromStart - SWEEP_ANGLE < (360 - SWEEP_ANGLE) / 2 ? SWEEP_ANGLE : 0;
        }
        progress = fromStart / SWEEP_ANGLE * MAX;
        if (listener != null) listener.onProgressChanged(this, progress, true);
        invalidate();
    }

    /**
     * The colour of the arc at the given progress, blended between the two nearest arc colours.
     */
    private int getColor(float progress) {
        if (arcColors.length == 1) return arcColors[0];
        // With three colours and progress 75, pos is 1.5, so i is 1 and f is 0.5, halfway between
        // the second and third colour. At progress 100 pos is 2; capping i at length minus 2 keeps
        // i + 1 in range with f = 1, which gives the last colour.
        float pos = progress / MAX * (arcColors.length - 1);
        int i = Math.min((int) pos, arcColors.length - 2);
        float f = pos - i;
        int c0 = arcColors[i];
        int c1 = arcColors[i + 1];
        return Color.argb(
                Math.round(Color.alpha(c0) + (Color.alpha(c1) - Color.alpha(c0)) * f),
                Math.round(Color.red(c0) + (Color.red(c1) - Color.red(c0)) * f),
                Math.round(Color.green(c0) + (Color.green(c1) - Color.green(c0)) * f),
                Math.round(Color.blue(c0) + (Color.blue(c1) - Color.blue(c0)) * f));
    }

    public interface OnCircularSeekBarChangeListener {
        void onProgressChanged(CircularSeekBar circularSeekBar, float progress, boolean fromUser);

        void onStopTrackingTouch(CircularSeekBar seekBar, int color);

        void onStartTrackingTouch(CircularSeekBar seekBar);
    }
}
