// A plain stand-in for MPAndroidChart's BarChart (charts keep their data and draw it plainly), written from the app's calls, as the library isn't served.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

/** Draws each entry as a bar from zero to its value, centred on its x. */
public class BarChart extends BarLineChartBase<BarData> {

    public BarChart(Context context) {
        super(context);
    }

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected float xSpace() {
        return mData == null ? 0.5f : Math.max(0.5f, mData.getBarWidth() / 2);
    }

    @Override
    protected void drawDataSets(Canvas canvas) {
        float half = mData.getBarWidth() / 2;
        mPaint.setStyle(Paint.Style.FILL);
        for (IBarDataSet set : mData.getDataSets()) {
            mPaint.setColor(set.getColor());
            for (BarEntry e : set.getEntries()) {
                float zero = toPixelY(0);
                float top = toPixelY(e.getY());
                canvas.drawRect(toPixelX(e.getX() - half), Math.min(zero, top),
                        toPixelX(e.getX() + half), Math.max(zero, top), mPaint);
            }
        }
    }
}
