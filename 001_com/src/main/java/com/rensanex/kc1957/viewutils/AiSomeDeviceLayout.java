/*
 * Lays children out in two rows at hard-coded pixel offsets. Indices 0 to 2 form row one, starting
 * at x 220. Every later index goes in row two, starting at x 350. Each row packs its children left
 * to right with marginsStart between them, and row two sits marginsTop below.
 */
package com.rensanex.kc1957.viewutils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

public class AiSomeDeviceLayout extends ViewGroup {
    int marginsStart = 50;
    int marginsTop = 30;

    public AiSomeDeviceLayout(Context context) {
        super(context);
        initView();
    }

    public AiSomeDeviceLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public AiSomeDeviceLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {

    }

    /**
     * Each child is measured against this layout's own specs, while super.onMeasure sizes the
     * layout from those specs alone.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);

        //遍历每个子View的测量方法
        measureChildren(widthMeasureSpec, heightMeasureSpec);

    }

    /**
     * Walks the children in index order, carrying lastRight, lastTop and lastBottom from one child
     * to the next. For example, with 100x80 children, row one lands at x 220, 370 and 520,
     * spanning y 0 to 80. Row two starts at x 350, then 500, spanning y 110 to 80 + 80 + 30 = 190.
     */
    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {

        int childCount = getChildCount();
        int lastRight = 0; //上一个的右边坐标
        int lastTop = 0;
        int lastBottom = 0;
        boolean rowTwoStarted = false;
        int width = getMeasuredWidth();
        int height = getMeasuredHeight();

        for (int index = 0; index < childCount; index++) {

            View childAt = getChildAt(index);
            int measuredWidth = childAt.getMeasuredWidth();
            int measuredHeight = childAt.getMeasuredHeight();

            // GONE children still use up their index, so a GONE child among 0 to 2 shortens row
            // one instead of moving index 3 into it.
            if (childAt.getVisibility() == GONE) {
                continue;
            }

            // 前三个子View排第一行，其余排第二行
            if (index > 2) {
                // Row two starts below row one: top is the height of the first visible child in row
                // two plus marginsTop, so 80 + 30 = 110 for an 80px child.
                if (!rowTwoStarted) {
                    rowTwoStarted = true;
                    lastRight = 0;
                    lastTop += measuredHeight + marginsTop;
                    lastBottom += measuredHeight + marginsTop;
                }

                // Every row-two child shares the top and bottom set by the first one.
                childAt.layout(350 + lastRight, lastTop, 350 + (lastRight + measuredWidth), lastBottom);
                lastRight += measuredWidth + marginsStart;
            } else {
                // lastBottom keeps the last row-one height so row two can offset from it.
                childAt.layout(220 + lastRight, lastTop, 220 + lastRight + measuredWidth, measuredHeight);
                lastRight += measuredWidth + marginsStart;
                lastBottom = measuredHeight;
            }


            System.out.println(" asasasa l:" + (lastRight) + "  r:" + (measuredWidth) + "  t:" + (lastTop) + "  b:" + (lastBottom));

        }


    }
}
