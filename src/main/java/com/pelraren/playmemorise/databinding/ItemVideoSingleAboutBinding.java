/*
 * Binds the item_video_single_about layout, a LinearLayout root with five required children, to
 * public final fields. inflate creates the view tree, adds it to the parent only when asked, and
 * hands the root to bind. bind checks the ids ivCover, ivVipFlag, tvDuration, tvTitle and
 * viewBottomDivide in that order. It returns a binding only when all five exist and otherwise
 * throws for the first one that is missing.
 */
package com.pelraren.playmemorise.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelraren.playmemorise.R;

public final class ItemVideoSingleAboutBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivCover;

    @NonNull
    public final ImageView ivVipFlag;

    @NonNull
    public final TextView tvDuration;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final View viewBottomDivide;

    /**
     * The constructor is private, so bind is the only way to get an instance. This guarantees that
     * none of the five view fields is null.
     */
    private ItemVideoSingleAboutBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivCover,
            @NonNull ImageView ivVipFlag, @NonNull TextView tvDuration,
            @NonNull TextView tvTitle, @NonNull View viewBottomDivide) {
        this.rootView = rootView;
        this.ivCover = ivCover;
        this.ivVipFlag = ivVipFlag;
        this.tvDuration = tvDuration;
        this.tvTitle = tvTitle;
        this.viewBottomDivide = viewBottomDivide;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemVideoSingleAboutBinding inflate(@NonNull LayoutInflater inflater) {
        // This overload is the same as calling the three-argument form with no parent and
        // attachToParent false. The returned root therefore has no parent and no parent-derived
        // layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemVideoSingleAboutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is fixed at false so that inflate returns the layout root. If true were
        // passed, inflate would return the parent, and bind would search the wrong view.
        View root = inflater.inflate(R.layout.item_video_single_about, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemVideoSingleAboutBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // When a lookup returns null, control leaves this block early. The value held in id then
        // identifies the failing view for the error below.
        missingId:
        {
            id = R.id.ivCover;
            ImageView ivCover = ViewBindings.findChildViewById(rootView, id);
            if (ivCover == null) {
                break missingId;
            }

            id = R.id.ivVipFlag;
            ImageView ivVipFlag = ViewBindings.findChildViewById(rootView, id);
            if (ivVipFlag == null) {
                break missingId;
            }

            id = R.id.tvDuration;
            TextView tvDuration = ViewBindings.findChildViewById(rootView, id);
            if (tvDuration == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // viewBottomDivide is typed as a plain View, so any view class carrying this id
            // satisfies the lookup.
            id = R.id.viewBottomDivide;
            View viewBottomDivide = ViewBindings.findChildViewById(rootView, id);
            if (viewBottomDivide == null) {
                break missingId;
            }

            // The LinearLayout cast throws ClassCastException if bind receives a view of another
            // class. This can happen when bind is called directly on a view that is not this
            // layout's root.
            return new ItemVideoSingleAboutBinding((LinearLayout) rootView, ivCover, ivVipFlag,
                    tvDuration, tvTitle, viewBottomDivide);
        }
        // getResourceName yields the "package:type/entry" form, such as
        // "com.pelraren.playmemorise:id/tvDuration". It runs only once id holds the lookup that
        // failed.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
