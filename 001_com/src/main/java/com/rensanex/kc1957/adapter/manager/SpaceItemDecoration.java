package com.rensanex.kc1957.adapter.manager;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Spreads spanCount cells of itemWidth x itemHeight evenly over a grid of width x height, with no
 * gap at the outer edges. For example, 5 cells of 210 in 1180 leave 4 gaps of 32. Rows are
 * spaced the same way over the height; with a single row, or when the sizes leave no room, the
 * given space is used between rows and columns.
 */
public class SpaceItemDecoration extends RecyclerView.ItemDecoration {
    private final int spanCount;
    private final int columnGap;
    private final int rowGap;

    public SpaceItemDecoration(int space, int itemHeight, int width, int height, int itemWidth, int spanCount) {
        this.spanCount = spanCount;
        int columnGap = spanCount > 1 ? (width - spanCount * itemWidth) / (spanCount - 1) : 0;
        this.columnGap = columnGap > 0 ? columnGap : space;
        int rows = itemHeight > 0 ? height / itemHeight : 1;
        int rowGap = rows > 1 ? (height - rows * itemHeight) / (rows - 1) : 0;
        this.rowGap = rowGap > 0 ? rowGap : space;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (position < 0) return;
        int column = position % spanCount;
        // Each cell gives up the same total width, so all cells keep one size.
        outRect.left = column * columnGap / spanCount;
        outRect.right = columnGap - (column + 1) * columnGap / spanCount;
        outRect.top = position >= spanCount ? rowGap : 0;
    }
}
