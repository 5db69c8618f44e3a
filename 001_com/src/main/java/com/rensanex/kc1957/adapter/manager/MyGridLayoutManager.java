package com.rensanex.kc1957.adapter.manager;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.base.logger.LogUtil;

/**
 * Grid manager for the home tiles. A list replaced while a layout pass runs makes RecyclerView
 * throw IndexOutOfBoundsException; that pass is logged and skipped instead of ending the app.
 */
public class MyGridLayoutManager extends GridLayoutManager {

    public MyGridLayoutManager(Context context, int spanCount) {
        super(context, spanCount);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        try {
            super.onLayoutChildren(recycler, state);
        } catch (IndexOutOfBoundsException e) {
            LogUtil.e("MyGridLayoutManager", "onLayoutChildren: " + e.getMessage());
        }
    }
}
