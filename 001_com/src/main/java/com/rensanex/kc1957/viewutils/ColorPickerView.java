/*
 * Draws a hue/saturation colour wheel into an offscreen bitmap and lets the user pick a colour by
 * touch or through updateHsv. onSizeChanged sizes the wheel, centres the marker and builds the
 * bitmap. onDraw then draws that bitmap plus a ring marker filled with the current colour. A
 * marker position maps to hue by its angle and to saturation by its distance from the centre, with
 * value fixed at 1, and the result goes into currentHsv and selectColor. The listener gets these
 * when a gesture ends or leaves the hit area, and isTouch stays true until 350 ms after lift.
 */
package com.rensanex.kc1957.viewutils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ComposeShader;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.PorterDuff;
import android.graphics.RadialGradient;
import android.graphics.Rect;
import android.graphics.Shader;
import android.graphics.SweepGradient;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.concurrent.atomic.AtomicBoolean;

public class ColorPickerView extends View {
    private Paint colorWheelPaint;
    private Paint touchPaint;
    private Paint touchFillPaint;
    private Bitmap colorWheelBitmap;
    private Rect mColorWheelRect;
    /**
     * Marker diameter in pixels; half of it is kept as a margin around the wheel so the marker
     * fits inside the view, and it also sets the shadow blur.
     */
    private float markerWidth = 30F;
    private PointF currentPoint = new PointF();
    private PointF markerPoint = new PointF();
    /**
     * Fill colour of the marker, reassigned from getColorAtPoint each time the marker moves.
     */
    private int currentColor;
    private int selectColor = 0xFFFFF8F1;

    private boolean isForbiden;
    /**
     * Empty until getColorAtPoint first runs, which onSizeChanged triggers; afterwards holds {hue,
     * saturation, 1}.
     */
    private float[] currentHsv = new float[0];
    private static final long SET_UNTOUCH_DELAY = 350;
    private PointF downPointF = new PointF();
    /**
     * Public so callers can poll whether a gesture is active; the accessors below recreate it if
     * it has been set to null.
     */
    public AtomicBoolean isTouch = new AtomicBoolean();

    private final Runnable setUntouchRunnable = () -> setIsTouch(false);

    /**
     * True only between an accepted ACTION_DOWN and the end of that gesture; MOVE and UP are
     * ignored without it.
     */
    private boolean hasDown = false;

    public int getSelectColor() {
        return selectColor;
    }

    public void setSelectColor(int selectColor) {
        this.selectColor = selectColor;
    }

    /**
     * While set, onTouchEvent rejects every touch; onDraw does not read this flag, so the redraw
     * looks the same.
     */
    public void setIsForbiden(boolean isForbiden) {
        this.isForbiden = isForbiden;
        invalidate();
    }

    public ColorPickerView(Context context) {
        super(context);
        init(context, null, 0);
    }

    public ColorPickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }

    public ColorPickerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs, defStyle);
    }

    private int centerX;
    private int centerY;

    private void init(Context context, AttributeSet attrs, int defStyle) {
        colorWheelPaint = new Paint();
        colorWheelPaint.setAntiAlias(true);
        colorWheelPaint.setFilterBitmap(true);
        colorWheelPaint.setDither(true);

        touchPaint = new Paint();
        touchPaint.setAntiAlias(true);
        touchPaint.setDither(true);
        touchPaint.setStyle(Paint.Style.STROKE);
        touchPaint.setStrokeWidth(4);
        touchPaint.setColor(Color.parseColor("#FFFFFF"));
        touchPaint.setShadowLayer(markerWidth/2, 0.0f, 0.0f, 0xFF888888);

        touchFillPaint = new Paint();
        touchFillPaint.setAntiAlias(true);
        touchFillPaint.setDither(true);
        touchFillPaint.setStyle(Paint.Style.FILL);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Needs the bitmap built by onSizeChanged; offsetting it by the marker margin puts its
        // centre on centerX/centerY.
        canvas.drawBitmap(colorWheelBitmap, mColorWheelRect != null?mColorWheelRect.left:0, mColorWheelRect != null?mColorWheelRect.top:0, colorWheelPaint);
        drawMarker(canvas);
    }

    private void drawMarker(Canvas canvas) {

        float markerCircleRadius = markerWidth/2;

        float left = markerPoint.x;
        float top = markerPoint.y;
        // White ring with a grey shadow, then a fill shrunk by the 4 px stroke width so the ring
        // stays visible: ring radius 15, fill radius 11.
        canvas.drawCircle(markerPoint.x, markerPoint.y, markerCircleRadius, touchPaint);
        touchFillPaint.setColor(currentColor);
        canvas.drawCircle(markerPoint.x, markerPoint.y, markerCircleRadius-touchPaint.getStrokeWidth(), touchFillPaint);
    }

    private int centerWheelX;
    private int centerWheelY;
    private int colorWheelRadius;

    @Override
    protected void onSizeChanged(int newWidth, int newHeight, int oldWidth, int oldHeight) {
        // Both centre coordinates are half the width. For width 300: centre (150,150), margin 15,
        // wheel radius 135, bitmap 270 px drawn at (15,15), so the bitmap's centre (135,135) lands
        // on (150,150).
        centerX = newWidth / 2;
        centerY = newWidth / 2;
        int markerRadius = (int) Math.floor(markerWidth / 2);

        // Calculate the radius for the color wheel
        colorWheelRadius = centerX - markerRadius;
        int bitmapWidth = colorWheelRadius * 2;

        mColorWheelRect = new Rect(markerRadius, markerRadius, bitmapWidth + markerRadius, bitmapWidth + markerRadius);

        centerWheelX = centerX;
        centerWheelY = centerY;
        // Must precede createColorWheelBitmap, which reads markerPoint for the initial colour
        // (white, since saturation at the centre is 0).
        markerPoint.x = centerWheelX;
        markerPoint.y = centerWheelY;
        // Draw the color wheel
        colorWheelBitmap = createColorWheelBitmap(bitmapWidth, bitmapWidth);
    }

    private Bitmap createColorWheelBitmap(int width, int height) {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        int colorCount = 12;
        // 12 stops 30 degrees apart; hue falls from 360 towards 30 as i rises, and the extra last
        // stop repeats the first so the sweep closes without a seam.
        int colorAngleStep = 360 / colorCount;
        int colors[] = new int[colorCount + 1];
        float hsv[] = new float[]{0f, 1f, 1f};
        for (int i = 0; i < colors.length; i++) {
            hsv[0] = 360 - (i * colorAngleStep) % 360;
            colors[i] = Color.HSVToColor(255, hsv);
        }
        colors[colorCount] = colors[0];

        // The sweep starts on the positive x axis and turns clockwise on screen, so hue 330 sits
        // 30 degrees below the right edge, matching getColorAtPoint's angle formula.
        SweepGradient sweepGradient = new SweepGradient(width / 2, height / 2, colors, null);
        // White at the centre fading to transparent at the rim, laid over the hue sweep, so
        // saturation grows linearly with distance.
        RadialGradient radialGradient = new RadialGradient(width / 2, height / 2, this.colorWheelRadius, 0xFFFFFFFF, 0x00FFFFFF, Shader.TileMode.CLAMP);
        ComposeShader composeShader = new ComposeShader(sweepGradient, radialGradient, PorterDuff.Mode.SRC_OVER);

        colorWheelPaint.setShader(composeShader);

        Canvas canvas = new Canvas(bitmap);
        canvas.drawCircle(width / 2, height / 2, this.colorWheelRadius, colorWheelPaint);

        // Also refreshes currentHsv and selectColor.
        currentColor = getColorAtPoint(markerPoint.x, markerPoint.y);

        return bitmap;
    }

    public boolean getIsTouch() {
        if (isTouch == null)
            isTouch = new AtomicBoolean(false);
        return isTouch.get();
    }

    public void setIsTouch(boolean isTouch) {
        if (this.isTouch == null)
            this.isTouch = new AtomicBoolean(false);
        this.isTouch.set(isTouch);
    }


    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // A disabled or forbidden view drops any gesture in progress without notifying the
        // listener.
        if (isForbiden || !isEnabled()) {
            hasDown = false;
            return false;
        }
        // The hit area is half the view width around the wheel centre, which includes the marker
        // margin. Leaving it mid-gesture reports the last selection once and ends the gesture, so
        // later MOVE and UP events are ignored.
        if (!isInCircle(event.getX(), event.getY())) {
            if (hasDown) {
                if (onColorPickerChangedListener != null) {
                    onColorPickerChangedListener.onColorPickerChanged(this, currentHsv, this.getSelectColor());
                }
                hasDown = false;
            }
            return false;
        }

        int action = event.getAction();

        // 告诉父View不要拦截这个事件，这样这个事件处理完其实就会全部给你了
        getParent().requestDisallowInterceptTouchEvent(true);

        // getAction is not masked, so actions for extra fingers match no case and reach the final
        // return true.
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                hasDown = true;
                setIsTouch(true);
                downPointF.x = event.getX();
                downPointF.y = event.getY();
                update(event);
                return true;
            case MotionEvent.ACTION_MOVE:
                if (hasDown) {
                    setIsTouch(true);
                    update(event);
                    return true;
                }
                return false;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (hasDown) {
                    setIsTouch(true);
                    // Clears a pending reset first so quick repeated taps push the delay back
                    // instead of queuing several resets.
                    removeCallbacks(setUntouchRunnable);
                    postDelayed(setUntouchRunnable, SET_UNTOUCH_DELAY);

                    if (onColorPickerChangedListener != null && hasDown) {
                        onColorPickerChangedListener.onColorPickerChanged(this, currentHsv, this.getSelectColor());
                    }
                    hasDown = false;
                    // Hands the lift to the base View, e.g. for click handling, and returns its
                    // result.
                    return super.onTouchEvent(event);
                }
                return false;
        }
        return true;
    }

    private void update(MotionEvent event) {
        updateMarkerPoint(event.getX(), event.getY());
    }

    /**
     * Hue is atan2 with dx negated, plus 180, giving 0 to 360: a point straight below the centre
     * gives 90 + 180 = 270, one to the right gives 360 (red). Saturation is distance over wheel
     * radius clamped to [0,1]; value is 1. Also stores currentHsv and selectColor.
     */
    private int getColorAtPoint(float x, float y) {

        float dx = x - centerWheelX;
        float dy = y - centerWheelY;

        double r = Math.sqrt(dx * dx + dy * dy);

        float h = (float) (Math.atan2(dy, -dx) / Math.PI * 180) + 180;
        float[] hsv = new float[] {h, Math.max(0.0f, Math.min(1.0f, (float) (r / colorWheelRadius))), 1.0f};
        currentHsv = hsv;
        this.setSelectColor(Color.HSVToColor(hsv));
        return Color.HSVToColor(hsv);
    }

    /**
     * Same mapping as getColorAtPoint but changes no state.
     */
    private float[] getHSVColorAtPoint(float x, float y) {

        float dx = x - centerWheelX;
        float dy = y - centerWheelY;

        double r = Math.sqrt(dx * dx + dy * dy);

        float h = (float) (Math.atan2(dy, -dx) / Math.PI * 180) + 180;
        return new float[] {h, Math.max(0.0f, Math.min(1.0f, (float) (r / colorWheelRadius))), 1.0f};
    }

    private void updateMarkerPoint(float x, float y) {

        float dx = x - centerWheelX;
        float dy = y - centerWheelY;

        double r = Math.sqrt(dx * dx + dy * dy);
        System.out.println(r + "============" + colorWheelRadius + "============" + dy);
        // Limit the marker point to be within the color wheel circle
        if (r <= colorWheelRadius) {
            currentPoint.x = centerWheelX + dx;
            currentPoint.y = centerWheelY + dy;
            markerPoint.x = x;
            markerPoint.y = y;
            currentColor = getColorAtPoint(x, y);
            invalidate();
        }
    }

    /**
     * Inverse of getColorAtPoint: hue 270 gives angle -270 degrees, cos 0, sin 1, so the marker
     * lands straight below the centre at saturation times radius. Only hsv[0] and hsv[1] are read,
     * and the listener is not called.
     */
    public void updateHsv(float[] hsv) {
        float angle = (float) Math.toRadians(-hsv[0]);
        float radius = this.colorWheelRadius * hsv[1];
        float x = (float) (centerWheelX + radius * Math.cos(angle));
        float y = (float) (centerWheelY + radius * Math.sin(angle));
        markerPoint.x = x;
        markerPoint.y = y;
        currentColor = getColorAtPoint(markerPoint.x, markerPoint.y);
        invalidate();

    }

    /**
     * Radius is half the view width, which takes in the marker margin around the wheel.
     */
    private boolean isInCircle(float touchedX, float touchedY) {
        float xRadius = getWidth()/2f;
        if (Math.sqrt((touchedY - centerY) * (touchedY - centerY) + (touchedX - centerX) * (touchedX - centerX)) <= xRadius) {
            return true;
        }

        return false;
    }

    public interface OnColorPickerChangedListener {
        /**
         * color receives the selected ARGB colour.
         */
        void onColorPickerChanged(ColorPickerView view, float[] hsv, int color);


    }

    /**
     * Only one listener is held; setting another replaces it.
     */
    private OnColorPickerChangedListener onColorPickerChangedListener;
    public void setOnColorPickerChangerListener(OnColorPickerChangedListener listener) {
        this.onColorPickerChangedListener = listener;
    }
}
