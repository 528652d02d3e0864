package com.dalbelia.basemodule.utils;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * RecyclerView helpers.
 */
public class LibTools {

    /**
     * Scrolls the list so that the item view sits in the middle of it, moved on by offset pixels.
     */
    public static void itemMoveToMiddle(Context context, RecyclerView recyclerView, int offset, View itemView) {
        if (recyclerView == null || itemView == null) {
            return;
        }
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (layoutManager != null && layoutManager.canScrollVertically()) {
            int dy = itemView.getTop() + itemView.getHeight() / 2 - recyclerView.getHeight() / 2 + offset;
            recyclerView.smoothScrollBy(0, dy);
        } else {
            int dx = itemView.getLeft() + itemView.getWidth() / 2 - recyclerView.getWidth() / 2 + offset;
            recyclerView.smoothScrollBy(dx, 0);
        }
    }

    /** Turns item animations off, so refreshed items don't flash. */
    public static void clearRecyclerViewItemAnim(RecyclerView recyclerView) {
        if (recyclerView != null) {
            recyclerView.setItemAnimator(null);
        }
    }
}
