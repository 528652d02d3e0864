/*
 * Looks up the eight child views of the course-article detail layout and holds them as final
 * fields next to the root LinearLayout. Callers either inflate the layout through one of the
 * inflate methods or pass an already inflated view to bind. Both paths end in bind, which checks
 * the views one by one and only then calls the private constructor, so every instance has all
 * fields set.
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
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belbeto.videolibray.view.CustomWebView;
import com.pelraren.playmemorise.view.EmptyLayout;
import com.pelraren.playmemorise.R;

/**
 * Binding for R.layout.activity_course_article_detail.
 * Every view below is required, and bind throws when the layout lacks one of them.
 */
public final class ActivityCourseArticleDetailBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final CustomWebView customWebView;

    @NonNull
    public final EmptyLayout emptyLayout;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final ImageView ivCollect;

    @NonNull
    public final NestedScrollView nsvText;

    @NonNull
    public final TextView tvText;

    @NonNull
    public final TextView tvTextTitle;

    @NonNull
    public final TextView tvTitle;

    /**
     * Private, so every instance comes from bind, after all eight lookups have succeeded.
     */
    private ActivityCourseArticleDetailBinding(@NonNull LinearLayout rootView,
            @NonNull CustomWebView customWebView, @NonNull EmptyLayout emptyLayout,
            @NonNull ImageView ivBack, @NonNull ImageView ivCollect,
            @NonNull NestedScrollView nsvText, @NonNull TextView tvText,
            @NonNull TextView tvTextTitle, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.customWebView = customWebView;
        this.emptyLayout = emptyLayout;
        this.ivBack = ivBack;
        this.ivCollect = ivCollect;
        this.nsvText = nsvText;
        this.tvText = tvText;
        this.tvTextTitle = tvTextTitle;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityCourseArticleDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching, so the layout params a parent would
        // supply are not applied to the root.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityCourseArticleDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates with attachToParent false, so parent serves only for layout params; the
        // view is added by hand below and then bound once.
        View root = inflater.inflate(R.layout.activity_course_article_detail, parent, false);
        // When attachToParent is true, parent must be non-null, because addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityCourseArticleDetailBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // The labeled block lets every failed lookup jump to the shared error path below while id
        // still holds the resource id that was not found. The checks run in field order, so the
        // first missing view is the one reported.
        missingId:
        {
            id = R.id.customWebView;
            CustomWebView customWebView = ViewBindings.findChildViewById(rootView, id);
            if (customWebView == null) {
                break missingId;
            }

            id = R.id.emptyLayout;
            EmptyLayout emptyLayout = ViewBindings.findChildViewById(rootView, id);
            if (emptyLayout == null) {
                break missingId;
            }

            id = R.id.ivBack;
            ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.ivCollect;
            ImageView ivCollect = ViewBindings.findChildViewById(rootView, id);
            if (ivCollect == null) {
                break missingId;
            }

            id = R.id.nsvText;
            NestedScrollView nsvText = ViewBindings.findChildViewById(rootView, id);
            if (nsvText == null) {
                break missingId;
            }

            id = R.id.tvText;
            TextView tvText = ViewBindings.findChildViewById(rootView, id);
            if (tvText == null) {
                break missingId;
            }

            id = R.id.tvTextTitle;
            TextView tvTextTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTextTitle == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // The cast requires the layout's root to be a LinearLayout; a root of any other type
            // throws ClassCastException here.
            return new ActivityCourseArticleDetailBinding((LinearLayout) rootView, customWebView,
                    emptyLayout, ivBack, ivCollect, nsvText, tvText, tvTextTitle, tvTitle);
        }
        // Reached only through a break. getResourceName turns the numeric id into its resource
        // name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
