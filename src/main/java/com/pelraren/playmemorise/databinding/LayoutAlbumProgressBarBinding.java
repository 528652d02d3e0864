/*
 * Binds the layout_album_progress_bar layout to typed fields. The root is a ConstraintLayout; the
 * children are a LinearLayout, a ProgressBar, a ShapeTextView and two TextViews. Both inflate
 * overloads delegate to bind after inflating without attaching. bind searches for each child id in
 * turn and either builds the binding or throws NullPointerException with the resource name of the
 * first id missing.
 */
package com.pelraren.playmemorise.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.view.ShapeTextView;
import com.pelraren.playmemorise.R;

public final class LayoutAlbumProgressBarBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final LinearLayout llIndicator;

    /**
     * This field is the platform ProgressBar; this class does not set its progress or its range.
     */
    @NonNull
    public final ProgressBar progressBar;

    /**
     * tvIndicatorProgress uses the ShapeTextView type from com.hjq.shape. A view found under its
     * id but of another class would fail at the assignment in bind with ClassCastException, not
     * with the missing-id error.
     */
    @NonNull
    public final ShapeTextView tvIndicatorProgress;

    @NonNull
    public final TextView tvProgress;

    @NonNull
    public final TextView tvTotal;

    /**
     * Called only from bind once all five lookups have succeeded, so every field holds a live
     * view.
     */
    private LayoutAlbumProgressBarBinding(@NonNull ConstraintLayout rootView,
            @NonNull LinearLayout llIndicator, @NonNull ProgressBar progressBar,
            @NonNull ShapeTextView tvIndicatorProgress, @NonNull TextView tvProgress,
            @NonNull TextView tvTotal) {
        this.rootView = rootView;
        this.llIndicator = llIndicator;
        this.progressBar = progressBar;
        this.tvIndicatorProgress = tvIndicatorProgress;
        this.tvProgress = tvProgress;
        this.tvTotal = tvTotal;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutAlbumProgressBarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutAlbumProgressBarBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the inflater returns this layout's root. With true it would
        // return the parent, and bind would then cast the parent to ConstraintLayout.
        View root = inflater.inflate(R.layout.layout_album_progress_bar, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutAlbumProgressBarBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        missingId:
        {
            // The lookups run in field order. If only tv_total is missing, the first four succeed
            // and id ends as R.id.tv_total, giving a message ending in ":id/tv_total".
            id = R.id.llIndicator;
            LinearLayout llIndicator = ViewBindings.findChildViewById(rootView, id);
            if (llIndicator == null) {
                break missingId;
            }

            id = R.id.progressBar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.tvIndicatorProgress;
            ShapeTextView tvIndicatorProgress = ViewBindings.findChildViewById(rootView, id);
            if (tvIndicatorProgress == null) {
                break missingId;
            }

            // tvProgress and tvTotal come from the snake-case ids tv_progress and tv_total; the
            // other three ids match their field names.
            id = R.id.tv_progress;
            TextView tvProgress = ViewBindings.findChildViewById(rootView, id);
            if (tvProgress == null) {
                break missingId;
            }

            id = R.id.tv_total;
            TextView tvTotal = ViewBindings.findChildViewById(rootView, id);
            if (tvTotal == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout, or this cast throws ClassCastException.
            return new LayoutAlbumProgressBarBinding((ConstraintLayout) rootView, llIndicator,
                    progressBar, tvIndicatorProgress, tvProgress, tvTotal);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
