/*
 * Same kind of marker view as RGBClickView, but with another bitmap, a default centre of (width /
 * 2, height / 2) and bitmap filtering turned on.
 */
package com.rensanex.kc1957.viewutils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.rensanex.kc1957.R;

public class RGBClickView2 extends View {
    private static final String TAG = "RGBClickView";
    float moveX;
    float moveY;

    public RGBClickView2(Context context) {
        super(context);
    }

    public RGBClickView2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // An X of 0 is treated as unset, so setXY(0, y) also snaps back to the view's centre, e.g.
        // a 200 by 120 view gives (100, 60).
        if (moveX == 0) {
            moveY = getHeight() / 2;
            moveX = (float) (getWidth() / 2);
        }
        Paint paintS = new Paint();
        paintS.setStyle(Paint.Style.FILL);
        paintS.setAntiAlias(true);
        paintS.setFilterBitmap(true);
        // Decoded on every draw and drawn with its centre on the stored point.
        Bitmap bitmap = BitmapFactory.decodeResource(this.getResources(), R.drawable.display_rgb_click);
        int halfWidth = bitmap.getWidth() / 2;
        int halfHeight = bitmap.getHeight() / 2;
        canvas.drawBitmap(bitmap, moveX - halfWidth, moveY - halfHeight, paintS);
    }

    public void setXY(int moveX, int moveY) {
        this.moveX = moveX;
        this.moveY = moveY;
        invalidate();
    }

    public void setXY(float moveX, float moveY) {
        this.moveX = moveX;
        this.moveY = moveY;
        invalidate();
    }

    public int getMoveX() {
        // Both getters truncate the float position to an int.
        return (int) moveX;
    }

    public int getMoveY() {
        return (int) moveY;
    }
}
