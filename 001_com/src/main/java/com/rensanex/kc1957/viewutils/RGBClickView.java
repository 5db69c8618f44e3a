/*
 * Draws a marker bitmap centred on a stored point, which callers set with setXY and read back as
 * truncated ints.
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

public class RGBClickView extends View {
    private static final String TAG = "RGBClickView";
    /**
     * Pixel position of the marker's centre; an X of 0 counts as unset.
     */
    float moveX;
    float moveY;

    public RGBClickView(Context context) {
        super(context);
    }

    public RGBClickView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Any X of 0, set or default, is replaced on the next draw by (width / 2, width / 2) in
        // integer pixels, e.g. width 301 gives 150, 150.
        if (moveX == 0) {
            moveY = getWidth() / 2;
            moveX = (float) (getWidth() / 2);
        }
        Paint paintS = new Paint();
        paintS.setStyle(Paint.Style.FILL);
        paintS.setAntiAlias(true);
        Paint paintF = new Paint();
        paintF.setStyle(Paint.Style.FILL);
        paintF.setAntiAlias(true);


        // The resource is decoded again on every draw.
        Bitmap bitmap = BitmapFactory.decodeResource(this.getResources(), R.drawable.rgb_point);
        int halfWidth = bitmap.getWidth() / 2;
        int halfHeight = bitmap.getHeight() / 2;
        // Offsetting by half the bitmap size centres it on the point.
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
        // The cast truncates toward zero, so 12.9 reads back as 12.
        return (int) moveX;
    }

    public int getMoveY() {
        return (int) moveY;
    }
}
