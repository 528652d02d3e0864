/*
 * Wraps an inflated item_course_article_catalog6 row, whose root is a RelativeLayout, with
 * ivCover, tvLogo and tvTitle exposed as typed fields. The inflate overloads build the tree and
 * defer to bind, which resolves ivCover, tvLogo and tvTitle in that order and throws on the first
 * one absent.
 */
package com.pelraren.playmemorise.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelraren.playmemorise.R;

/**
 * Binding for R.layout.item_course_article_catalog6.
 * Every view below is required, and bind throws when the layout lacks one of them.
 */
public final class ItemCourseArticleCatalog6Binding implements ViewBinding {
    /**
     * getRoot returns this as a RelativeLayout, so callers need no cast. bind's cast throws
     * ClassCastException when the layout's root is any other type.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView ivCover;

    @NonNull
    public final TextView tvLogo;

    @NonNull
    public final TextView tvTitle;

    /**
     * Private, so bind is the only source of instances, which keeps every field non-null.
     */
    private ItemCourseArticleCatalog6Binding(@NonNull RelativeLayout rootView,
            @NonNull ImageView ivCover, @NonNull TextView tvLogo, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.ivCover = ivCover;
        this.tvLogo = tvLogo;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemCourseArticleCatalog6Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemCourseArticleCatalog6Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_course_article_catalog6, parent, false);
        // Needs a non-null parent whenever attachToParent is true, since addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemCourseArticleCatalog6Binding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // Each null lookup jumps past the return with id holding the ID that failed, and later
        // views are not looked up.
        missingId:
        {
            id = R.id.ivCover;
            ImageView ivCover = ViewBindings.findChildViewById(rootView, id);
            if (ivCover == null) {
                break missingId;
            }

            id = R.id.tvLogo;
            TextView tvLogo = ViewBindings.findChildViewById(rootView, id);
            if (tvLogo == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            return new ItemCourseArticleCatalog6Binding((RelativeLayout) rootView, ivCover, tvLogo,
                    tvTitle);
        }
        // For example, a layout lacking tvLogo leaves id at R.id.tvLogo after ivCover succeeds, so
        // the NullPointerException message names package:id/tvLogo.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
