/*
 * A plain RecyclerView holder that only wraps the item view and adds nothing.
 */
package com.rensanex.kc1957.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class BaseDBRVHolder extends RecyclerView.ViewHolder {
    public BaseDBRVHolder(View itemView) {
        super(itemView);
    }
}
