/*
 * Binds the activity_course_history layout. inflate creates the view tree, bind collects
 * flContainer, ivBack, tvClear and tvTitle from under the root, and the private constructor stores
 * them with the root cast to LinearLayout. Instances come only from inflate or bind, and getRoot
 * returns the same root that bind received.
 */
package com.pelraren.playmemorise.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelraren.playmemorise.R;

/**
 * Binding for R.layout.activity_course_history.
 * Every view below is required, and bind throws when the layout lacks one of them.
 */
public final class ActivityCourseHistoryBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final FrameLayout flContainer;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final TextView tvClear;

    @NonNull
    public final TextView tvTitle;

    /**
     * Private, so every instance has passed bind's null checks on all four views.
     */
    private ActivityCourseHistoryBinding(@NonNull LinearLayout rootView,
            @NonNull FrameLayout flContainer, @NonNull ImageView ivBack, @NonNull TextView tvClear,
            @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.flContainer = flContainer;
        this.ivBack = ivBack;
        this.tvClear = tvClear;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityCourseHistoryBinding inflate(@NonNull LayoutInflater inflater) {
        // Equivalent to inflating with no parent and no attaching, so the root gets no layout
        // params from a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityCourseHistoryBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent while attachToRoot is false lets the inflater build layout params for the
        // root from parent without adding it. Adding is then done by hand below, only when asked.
        View root = inflater.inflate(R.layout.activity_course_history, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityCourseHistoryBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // Each check stores its id in id before the lookup, so breaking out of this block tells
        // the code after it which view was absent.
        missingId:
        {
            id = R.id.flContainer;
            FrameLayout flContainer = ViewBindings.findChildViewById(rootView, id);
            if (flContainer == null) {
                break missingId;
            }

            id = R.id.ivBack;
            ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.tvClear;
            TextView tvClear = ViewBindings.findChildViewById(rootView, id);
            if (tvClear == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // The lookups above do not check the root's type. A root that is not a LinearLayout
            // throws ClassCastException here, after all four views were found.
            return new ActivityCourseHistoryBinding((LinearLayout) rootView, flContainer, ivBack,
                    tvClear, tvTitle);
        }
        // getResourceName turns the int id into its full name. If only tvClear is absent, the
        // exception names package:id/tvClear.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
