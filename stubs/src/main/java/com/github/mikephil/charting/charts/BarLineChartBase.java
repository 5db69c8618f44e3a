// A plain stand-in for MPAndroidChart's BarLineChartBase (charts keep their data and draw it plainly), written from the app's calls, as the library isn't served.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;

/**
 * A chart with an x axis at the bottom and value axes at the sides. It keeps its data and draws
 * the axes, their labels and grid, and leaves the data sets to the subclass. It doesn't zoom or
 * highlight.
 */
public abstract class BarLineChartBase<T extends ChartData<? extends IDataSet<? extends Entry>>> extends View {
    /**
     * Fits a value window round all entries and lays out a pixel box inside the padding and axis
     * labels. It draws the y axes with five evenly spaced ticks and the x axis at whole numbers,
     * then leaves drawing the data to the subclass. Unlike the library, it never draws the legend
     * or description, and the y tick count ignores the axis label count.
     */
    protected final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected final float mDensity;
    private final XAxis mXAxis = new XAxis();
    private final YAxis mAxisLeft = new YAxis();
    private final YAxis mAxisRight = new YAxis();
    private final Legend mLegend = new Legend();
    private final Description mDescription = new Description();
    private float mExtraBottomOffset;
    protected T mData;
    /** The value window and the pixel box it is drawn in. */
    protected float mXMin, mXMax, mYMin, mYMax;
    protected float mLeft, mTop, mRight, mBottom;

    public BarLineChartBase(Context context) {
        this(context, null);
    }

    public BarLineChartBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        mDensity = context.getResources().getDisplayMetrics().density;
    }

    public XAxis getXAxis() {
        return mXAxis;
    }

    public YAxis getAxisLeft() {
        return mAxisLeft;
    }

    public YAxis getAxisRight() {
        return mAxisRight;
    }

    public Legend getLegend() {
        return mLegend;
    }

    public Description getDescription() {
        return mDescription;
    }

    public void setData(T data) {
        mData = data;
        invalidate();
    }

    public T getData() {
        return mData;
    }

    /**
     * These scaling and highlighting setters do nothing here, whereas the library's charts zoom
     * and highlight by touch by default.
     */
    public void setScaleEnabled(boolean enabled) {
    }

    public void setScaleXEnabled(boolean enabled) {
    }

    public void setScaleYEnabled(boolean enabled) {
    }

    public void setHighlightPerTapEnabled(boolean enabled) {
    }

    public void setHighlightPerDragEnabled(boolean enabled) {
    }

    /** In dp. */
    public void setExtraBottomOffset(float offset) {
        mExtraBottomOffset = offset;
    }

    /** Room at each end of the x range, in x units. */
    protected abstract float xSpace();

    protected abstract void drawDataSets(Canvas canvas);

    protected float toPixelX(float x) {
        return mLeft + (x - mXMin) / (mXMax - mXMin) * (mRight - mLeft);
    }

    protected float toPixelY(float y) {
        return mBottom - (y - mYMin) / (mYMax - mYMin) * (mBottom - mTop);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // With null data this draws nothing, where the library shows its no-data text.
        if (mData == null || !computeRange()) {
            return;
        }
        float pad = 8 * mDensity;
        float yLabelWidth = 0;
        mPaint.setTextSize(mAxisRight.getTextSize() * mDensity);
        for (int i = 0; i <= 4; i++) {
            yLabelWidth = Math.max(yLabelWidth, mPaint.measureText(mAxisRight.getFormattedLabel(yTick(i))));
        }
        mLeft = getPaddingLeft() + pad + (mAxisLeft.isEnabled() ? yLabelWidth + pad : 0);
        mRight = getWidth() - getPaddingRight() - pad - (mAxisRight.isEnabled() ? yLabelWidth + pad : 0);
        mTop = getPaddingTop() + pad;
        mBottom = getHeight() - getPaddingBottom() - pad - mExtraBottomOffset * mDensity
                - (mXAxis.isEnabled() ? mXAxis.getTextSize() * mDensity * 1.5f : 0);
        if (mRight <= mLeft || mBottom <= mTop) {
            return;
        }
        drawYAxis(canvas, mAxisLeft, mLeft, Paint.Align.RIGHT, mLeft - pad);
        drawYAxis(canvas, mAxisRight, mRight, Paint.Align.LEFT, mRight + pad);
        drawXAxis(canvas);
        drawDataSets(canvas);
    }

    private boolean computeRange() {
        boolean any = false;
        float xMin = Float.MAX_VALUE, xMax = -Float.MAX_VALUE, yMin = 0, yMax = 0;
        for (IDataSet<? extends Entry> set : mData.getDataSets()) {
            for (Entry e : set.getEntries()) {
                any = true;
                xMin = Math.min(xMin, e.getX());
                xMax = Math.max(xMax, e.getX());
                yMin = Math.min(yMin, e.getY());
                yMax = Math.max(yMax, e.getY());
            }
        }
        if (!any) {
            return false;
        }
        mXMin = xMin - xSpace();
        mXMax = xMax + xSpace();
        if (mXMax <= mXMin) {
            mXMax = mXMin + 1;
        }
        mYMin = yMin;
        mYMax = yMax > yMin ? yMax : yMin + 1;
        return true;
    }

    private float yTick(int i) {
        return mYMin + (mYMax - mYMin) * i / 4f;
    }

    private void drawYAxis(Canvas canvas, YAxis axis, float lineX, Paint.Align align, float textX) {
        if (!axis.isEnabled()) {
            return;
        }
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(mDensity);
        mPaint.setPathEffect(null);
        if (axis.isDrawAxisLineEnabled()) {
            mPaint.setColor(axis.getAxisLineColor());
            canvas.drawLine(lineX, mTop, lineX, mBottom, mPaint);
        }
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setTextAlign(align);
        mPaint.setTextSize(axis.getTextSize() * mDensity);
        for (int i = 0; i <= 4; i++) {
            float y = toPixelY(yTick(i));
            if (axis.isDrawGridLinesEnabled()) {
                mPaint.setColor(axis.getAxisLineColor() & 0x40FFFFFF);
                canvas.drawLine(mLeft, y, mRight, y, mPaint);
            }
            mPaint.setColor(axis.getTextColor());
            canvas.drawText(axis.getFormattedLabel(yTick(i)), textX, y + mPaint.getTextSize() / 3, mPaint);
        }
    }

    private void drawXAxis(Canvas canvas) {
        if (!mXAxis.isEnabled()) {
            return;
        }
        float axisY = mXAxis.getPosition() == XAxis.XAxisPosition.BOTTOM ? mBottom : mTop;
        mPaint.setStrokeWidth(mDensity);
        if (mXAxis.isDrawAxisLineEnabled()) {
            mPaint.setColor(mXAxis.getAxisLineColor());
            canvas.drawLine(mLeft, axisY, mRight, axisY, mPaint);
        }
        int first = (int) Math.ceil(mXMin);
        int last = (int) Math.floor(mXMax);
        int step = Math.max(1, (int) Math.ceil((last - first + 1) / (float) mXAxis.getLabelCount()));
        mPaint.setTextAlign(Paint.Align.CENTER);
        mPaint.setTextSize(mXAxis.getTextSize() * mDensity);
        float dash = mXAxis.getGridDashLength() * mDensity;
        for (int x = first; x <= last; x += step) {
            float px = toPixelX(x);
            if (mXAxis.isDrawGridLinesEnabled()) {
                mPaint.setPathEffect(dash > 0 ? new DashPathEffect(new float[]{dash, dash}, 0) : null);
                mPaint.setColor(mXAxis.getAxisLineColor() & 0x40FFFFFF);
                canvas.drawLine(px, mTop, px, mBottom, mPaint);
                mPaint.setPathEffect(null);
            }
            mPaint.setColor(mXAxis.getTextColor());
            // Labels always go below the box, even when the axis line is at the top, unlike the
            // library, which draws them on the axis's side.
            canvas.drawText(mXAxis.getFormattedLabel(x), px, mBottom + mPaint.getTextSize() * 1.2f, mPaint);
        }
    }
}
