/*
 * Draws a filled anti-aliased circle centred in the view whose diameter is the smaller of width
 * and height. Its colour starts from a colour resource and setDotColor replaces it and redraws.
 */
package com.rensanex.kc1957.viewutils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.rensanex.kc1957.R;

public class Dot extends View {
    /**
     * Field initialisers run after the super constructor returns, so getResources() is usable
     * here.
     */
    private int dotColor = getResources().getColor(R.color.color_FFFFFF_50);
    private int testColor = getResources().getColor(R.color.color_FFFFFF_50);
    private Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public Dot(Context context) {
        super(context);
    }

    public Dot(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public Dot(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public Dot(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        mPaint.setColor(dotColor);
        float width = getWidth();
        float height = getHeight();
        // Radius is half the shorter side, e.g. 40 for an 80x120 view, so the circle always fits.
        canvas.drawCircle(width /2, height /2,
                Math.min(width, height)/2, mPaint);
    }

    public void setDotColor(int dotColor) {
        this.dotColor = dotColor;
        this.invalidate();
    }
}
