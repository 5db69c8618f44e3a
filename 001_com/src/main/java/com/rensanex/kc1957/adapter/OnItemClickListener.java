/*
 * Callback pair for a tapped or long-pressed row, passing its view, data and position.
 */
package com.rensanex.kc1957.adapter;

import android.view.View;

public interface OnItemClickListener<Data> {
    void onItemClick(View view, Data data, int position);

    boolean onItemLongClick(View view, Data data, int position);

}
