/*
 * Free-hand drawing view: each touch gesture adds a new Path to a list, later moves extend it with
 * straight segments, and every draw strokes all stored paths in 5px blue.
 */
package com.rensanex.kc1957.viewutils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class RandomBoll extends View {
    private Paint paintS;
    /**
     * Grows by one Path per gesture and is never emptied in this class.
     */
    private List<Path> multiPath = new ArrayList<Path>();
    /**
     * The path the current gesture extends; it is replaced on each ACTION_DOWN.
     */
    Path pathNew;
    private float touchX;//触屏时手指的X坐标
    private float touchY;//触屏时手指的Y坐标

    public RandomBoll(Context context) {
        super(context);
        init();
    }

    public RandomBoll(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public RandomBoll(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        paintS = new Paint(Paint.ANTI_ALIAS_FLAG);
        paintS.setStyle(Paint.Style.STROKE);
        paintS.setStrokeWidth(5.0f);
        paintS.setColor(Color.BLUE);
    }

    @Override
    public void draw(Canvas canvas) {
        // Paths are drawn after super.draw, so they sit above the background and any content.
        super.draw(canvas);
        drawMultiPath(canvas);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        touchX = event.getX();
        touchY = event.getY();

        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            pathNew = new Path();
            pathNew.reset();
            pathNew.moveTo(touchX, touchY);
            multiPath.add(pathNew);
        }
        // Points where x + y is 20 or less, near the top-left corner, are skipped, e.g. (5, 10)
        // sums to 15 and adds no segment.
        if (Math.abs(touchX + touchY) > 20) {
            pathNew.lineTo(touchX, touchY);
        }
        invalidate();
        return true;
    }

    /**
     * 画路径
     */
    private void drawMultiPath(Canvas canvas) {
        if (canvas == null) {
            return;
        }

        for (Path path : multiPath) {
            canvas.drawPath(path, paintS);
        }
    }
}
