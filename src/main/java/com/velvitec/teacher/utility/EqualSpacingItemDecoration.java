package com.velvitec.teacher.utility;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Gives every item of a RecyclerView the same spacing (in pixels) on all sides, without doubling
 * it between neighbours. displayMode is HORIZONTAL (0), VERTICAL (1) or GRID (2).
 */
public class EqualSpacingItemDecoration extends RecyclerView.ItemDecoration {
    private static final int HORIZONTAL = 0;
    private static final int VERTICAL = 1;
    private static final int GRID = 2;

    private final int spacing;
    private final int displayMode;

    public EqualSpacingItemDecoration(int spacing, int displayMode) {
        this.spacing = spacing;
        this.displayMode = displayMode;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        int itemCount = state.getItemCount();
        boolean last = position == itemCount - 1;

        switch (displayMode) {
            case HORIZONTAL:
                outRect.left = spacing;
                outRect.right = last ? spacing : 0;
                outRect.top = spacing;
                outRect.bottom = spacing;
                break;
            case GRID:
                RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
                if (layoutManager instanceof GridLayoutManager) {
                    int cols = ((GridLayoutManager) layoutManager).getSpanCount();
                    int rows = (itemCount + cols - 1) / cols;
                    outRect.left = spacing;
                    outRect.right = position % cols == cols - 1 ? spacing : 0;
                    outRect.top = spacing;
                    outRect.bottom = position / cols == rows - 1 ? spacing : 0;
                } else {
                    outRect.set(spacing, spacing, spacing, spacing);
                }
                break;
            case VERTICAL:
            default:
                outRect.left = spacing;
                outRect.right = spacing;
                outRect.top = spacing;
                outRect.bottom = last ? spacing : 0;
                break;
        }
    }
}
