package com.belbeto.videolibray.decoration;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Build placeholder: stands in for com.belbeto.videolibray.decoration.SpacingItemDecoration until its part compiles; deleted then.
 */
public class SpacingItemDecoration extends RecyclerView.ItemDecoration {

    public SpacingItemDecoration(int horizontalSpacing, int verticalSpacing) {
    }

    public SpacingItemDecoration(int horizontalSpacing, int verticalSpacing, boolean hasLastSpacing) {
    }
}
