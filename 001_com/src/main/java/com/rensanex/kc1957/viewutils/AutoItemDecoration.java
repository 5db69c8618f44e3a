/*
 * Adds half of space around items in a grid RecyclerView with count columns, so neighbouring items
 * end up space apart.
 */
package com.rensanex.kc1957.viewutils;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class AutoItemDecoration extends RecyclerView.ItemDecoration {

    int space;
    int count;

    public AutoItemDecoration(int space, int count){
        this.space = space;
        this.count = count ;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        // For example, with space 20 and count 3, position 4 is column 1, row 1, so it gets 10 on
        // every side. Two touching halves make a gap of 20.
        int childAdapterPosition = parent.getChildAdapterPosition(view);
        int column = childAdapterPosition%count;
        int row = childAdapterPosition/count;
        // Outer columns get no offset on their outer edge, so the grid stays flush with the
        // RecyclerView's sides.
        if(column==0){
            outRect.right = space/2 ;
        }else if(column == count -1){
            outRect.left = space/2 ;
        }else{
            outRect.left = space/2 ;
            outRect.right = space/2 ;
        }

        outRect.bottom = space/2 ;

        if(row != 0){
            outRect.top = space/2 ;
        }

    }
}
