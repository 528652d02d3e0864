/*
 * Gives each RecyclerView child spacing offsets according to the layout manager. In grid and
 * staggered grids every item gets half the horizontal spacing on each side and vertical spacing
 * below. Linear lists add spacing only below or only to the right, depending on orientation. In
 * every branch the last item or last row gets its trailing spacing only when hasLastSpacing is
 * true. RecyclerView calls getItemOffsets for each child during layout, so the decoration keeps
 * only its three final values.
 */
package com.belbeto.videolibray.decoration;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

public class SpacingItemDecoration extends RecyclerView.ItemDecoration {

    /**
     * When false, the final item or row gets no trailing spacing, so the content ends flush with
     * the list's edge.
     */
    private final boolean hasLastSpacing;
    private final int horizontalSpacing;
    private final int verticalSpacing;

    public SpacingItemDecoration(int horizontalSpacing, int verticalSpacing) {
        this(horizontalSpacing, verticalSpacing, false);
    }

    public SpacingItemDecoration(int horizontalSpacing, int verticalSpacing, boolean hasLastSpacing) {
        this.horizontalSpacing = horizontalSpacing;
        this.verticalSpacing = verticalSpacing;
        this.hasLastSpacing = hasLastSpacing;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // The base call zeroes outRect, so any side not assigned below ends at 0.
        super.getItemOffsets(outRect, view, parent, state);
        int childAdapterPosition;
        if (parent.getAdapter() == null) {
            return;
        }
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        // This check must come before the LinearLayoutManager branch because GridLayoutManager
        // extends LinearLayoutManager and would otherwise be handled as a plain list.
        if (layoutManager instanceof GridLayoutManager) {
            if (horizontalSpacing == 0 && verticalSpacing == 0) {
                return;
            }
            int totalCount = parent.getAdapter().getItemCount();
            int spanCount = ((GridLayoutManager) layoutManager).getSpanCount();
            // The row is 1-based. With spanCount 3 and 7 items, position 6 gives row 3, and 3*3=9
            // >= 7, so it counts as the last row. Position 4 gives row 2, and 6 < 7, so it does
            // not.
            int childAdapterRow = parent.getChildAdapterPosition(view) / spanCount + 1;
            //Grid layout: check whether the item is in the last row
            boolean isLastRow = (childAdapterRow * spanCount >= totalCount);
            //Last line
            if (isLastRow) {
                if (hasLastSpacing) {
                    outRect.bottom = verticalSpacing;
                }
            } else {
                outRect.bottom = verticalSpacing;
            }
            // Each side gets half, so two neighbours together make the full gap. Integer division
            // turns 5 into 2 per side, which gives 4 between items and 2 at the outer edges.
            outRect.left = outRect.right = horizontalSpacing / 2;
        } else if (layoutManager instanceof StaggeredGridLayoutManager) {
            if (horizontalSpacing == 0 && verticalSpacing == 0) {
                return;
            }
            int totalCount = parent.getAdapter().getItemCount();
            int spanCount = ((StaggeredGridLayoutManager) layoutManager).getSpanCount();
            int childAdapterRow = parent.getChildAdapterPosition(view) / spanCount + 1;
            //Staggered grid layout: check whether the item is in the last row
            boolean isLastRow = (childAdapterRow * spanCount >= totalCount);
            //Last line
            if (isLastRow) {
                if (hasLastSpacing) {
                    outRect.bottom = verticalSpacing;
                }
            } else {
                outRect.bottom = verticalSpacing;
            }
            outRect.left = outRect.right = horizontalSpacing / 2;
        } else if (layoutManager instanceof LinearLayoutManager) { //线性垂直/水平布局
            LinearLayoutManager linearLayoutManager = (LinearLayoutManager) layoutManager;
            int totalCount = parent.getAdapter().getItemCount();
            childAdapterPosition = parent.getChildAdapterPosition(view);
            // Vertical lists only ever set bottom and horizontal lists only set right, so left and
            // top stay 0 from the base call.
            if (linearLayoutManager.getOrientation() == RecyclerView.VERTICAL) {
                //Vertical layout, spacing below each item
                if (childAdapterPosition == totalCount - 1) {
                    if (hasLastSpacing) {
                        outRect.bottom = verticalSpacing;
                    }
                } else {
                    outRect.bottom = verticalSpacing;
                }
            } else if (linearLayoutManager.getOrientation() == RecyclerView.HORIZONTAL) {
                //Horizontal layout, spacing to the right of each item
                if (childAdapterPosition == totalCount - 1) {
                    if (hasLastSpacing) {
                        outRect.right = horizontalSpacing;
                    }
                } else {
                    outRect.right = horizontalSpacing;
                }
            }
        }
    }

}
