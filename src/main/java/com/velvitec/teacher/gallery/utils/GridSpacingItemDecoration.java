/*
 * An item decoration that spaces grid cells evenly. For each child it takes the column from the
 * adapter position modulo the span count, then splits the spacing between the left and right
 * insets so that each column loses the same width. When includeEdge is set, the outer sides get
 * margins too, and with it clear the spacing falls only between cells.
 */
package com.velvitec.teacher.gallery.utils;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class GridSpacingItemDecoration extends RecyclerView.ItemDecoration 
{

    private int spanCount;
    private int spacing;
    private boolean includeEdge;

    public GridSpacingItemDecoration(int spanCount, int spacing, boolean includeEdge) {
        this.spanCount = spanCount;
        this.spacing = spacing;
        this.includeEdge = includeEdge;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view); 
        int column = position % spanCount; 

        if (includeEdge) {
            // With edges, spacing 12 and 3 spans: column 0 gets left 12 and right 4, column 1 gets
            // 8 and 8, column 2 gets 4 and 12, so each cell loses 16.
            outRect.left = spacing - column * spacing / spanCount; 
            outRect.right = (column + 1) * spacing / spanCount;

            if (position < spanCount) { 
                 outRect.top = spacing;
            }
            outRect.bottom =spacing; 
        } else {
            outRect.left = column * spacing / spanCount; 
            outRect.right = spacing - (column + 1) * spacing / spanCount; 
            // Without edges, only rows after the first get a top gap, so there is no margin above
            // the grid.
            if (position >= spanCount) {
                outRect.top = spacing; 
            }
        }
    }
}
