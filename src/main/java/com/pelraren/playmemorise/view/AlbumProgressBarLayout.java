/*
 * Shows album progress as a bar, a total and a current count, with an indicator that slides along
 * the bar. setTotal must come first: it sets the maximum and places the indicator. setProgress
 * then clamps each value to that total and moves the indicator by the matching share of the bar
 * width.
 */
package com.pelraren.playmemorise.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.pelraren.playmemorise.R;
import com.pelraren.playmemorise.databinding.LayoutAlbumProgressBarBinding;
import com.dalbelia.basemodule.utils.LazyUtils;

public class AlbumProgressBarLayout extends ConstraintLayout {

    private final LayoutAlbumProgressBarBinding binding;
    /**
     * Last total from setTotal; while it is 0 or less, setProgress ignores calls, which also keeps
     * the offset from dividing by zero.
     */
    private int mTotalNum;

    public AlbumProgressBarLayout(Context context) {
        this(context, null);
    }

    public AlbumProgressBarLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AlbumProgressBarLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.layout_album_progress_bar, this, true);
        binding = LayoutAlbumProgressBarBinding.bind(this);
    }

    /**
     * Centre of the first third of the view, minus half the indicator width, plus tranX. Example:
     * a 900 px view with a 60 px indicator gives 149.85 − 30 = 119.85, truncated to 119 at tranX
     * 0.
     */
    private void adjustInitLocation(float tranX) {
        int transformX =
            (int) (getWidth() * 0.333f * 0.5f - binding.llIndicator.getWidth() * 0.5f + tranX);

        LazyUtils.adjustMarginLeft(binding.llIndicator, transformX);
    }

    public void setTotal(int totalNum) {
        if (binding == null) {
            return;
        }
        mTotalNum = totalNum;

        binding.tvTotal.setText(String.valueOf(mTotalNum));
        binding.progressBar.setMax(mTotalNum);
        // Posted because widths are still 0 before the first layout pass.
        post(() -> adjustInitLocation(0));
    }

    public void setProgress(int progress) {
        if (binding == null) {
            return;
        }
        if (mTotalNum <= 0) {
            return;
        }

        // Clamped to the range 0 to total; with a total of 12, −2 becomes 0 and 15 becomes 12.
        progress = progress > 0 ? progress : 0;
        progress = progress > mTotalNum ? mTotalNum : progress;

        binding.progressBar.setProgress(progress);
        binding.tvProgress.setText(String.valueOf(progress));
        binding.tvIndicatorProgress.setText(String.valueOf(progress));
        // Bar width times the fraction done. Example: a 600 px bar at progress 3 of 12 gives 150.
        // Posted so it runs after any placement already queued by setTotal.
        final int shown = progress;
        final int total = mTotalNum;
        post(() -> adjustInitLocation(binding.progressBar.getWidth() * shown * 1.0f / total));
    }
}
