/*
 * Wraps the activity_course_image_detail layout in an object holding six required child views plus
 * the LinearLayout root. Control runs from inflate to bind to the private constructor. inflate
 * turns the layout resource into views, bind finds each child by id in a fixed order and throws on
 * the first one absent, and the constructor only stores what bind found.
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

/**
 * Binding for R.layout.activity_course_image_detail.
 * Every view below is required, and bind throws when the layout lacks one of them.
 */
public final class ActivityCourseImageDetailBinding implements ViewBinding {
    /**
     * Kept private; getRoot is its only reader and returns it unchanged.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final ImageView ivTp;

    @NonNull
    public final LinearLayout llDownload;

    @NonNull
    public final LinearLayout llLook;

    @NonNull
    public final TextView tvDownload;

    @NonNull
    public final TextView tvLook;

    private ActivityCourseImageDetailBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView ivBack, @NonNull ImageView ivTp, @NonNull LinearLayout llDownload,
            @NonNull LinearLayout llLook, @NonNull TextView tvDownload, @NonNull TextView tvLook) {
        this.rootView = rootView;
        this.ivBack = ivBack;
        this.ivTp = ivTp;
        this.llDownload = llDownload;
        this.llLook = llLook;
        this.tvDownload = tvDownload;
        this.tvLook = tvLook;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityCourseImageDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and false, so the root is neither given parent-based layout
        // params nor attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityCourseImageDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_course_image_detail, parent, false);
        // The root is added to parent only after being inflated detached. This keeps root as the
        // return value and requires a non-null parent when attachToParent is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityCourseImageDetailBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // Six lookups share this block; reaching its end without a break means every view was
        // found.
        missingId:
        {
            id = R.id.ivBack;
            ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.iv_tp;
            ImageView ivTp = ViewBindings.findChildViewById(rootView, id);
            if (ivTp == null) {
                break missingId;
            }

            id = R.id.llDownload;
            // The result is assigned to a LinearLayout variable, so a view with this id of another
            // type fails here with a ClassCastException.
            LinearLayout llDownload = ViewBindings.findChildViewById(rootView, id);
            if (llDownload == null) {
                break missingId;
            }

            id = R.id.llLook;
            LinearLayout llLook = ViewBindings.findChildViewById(rootView, id);
            if (llLook == null) {
                break missingId;
            }

            id = R.id.tvDownload;
            TextView tvDownload = ViewBindings.findChildViewById(rootView, id);
            if (tvDownload == null) {
                break missingId;
            }

            id = R.id.tvLook;
            TextView tvLook = ViewBindings.findChildViewById(rootView, id);
            if (tvLook == null) {
                break missingId;
            }

            // Reached only when all six lookups returned non-null.
            return new ActivityCourseImageDetailBinding((LinearLayout) rootView, ivBack, ivTp,
                    llDownload, llLook, tvDownload, tvLook);
        }
        // id still holds the id of the failed lookup. For example, with ivBack and iv_tp found but
        // llDownload absent, the exception names package:id/llDownload and the three later views
        // are never searched.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
