/*
 * Gives typed access to the item_course_article_catalog101 layout. Both inflate overloads end in
 * bind, which locates ivCover and tvTitle under a LinearLayout root and passes them to the private
 * constructor. Fields are final, so each refers to the view found during bind for the life of the
 * object.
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
 * Binding for R.layout.item_course_article_catalog101.
 * Every view below is required, and bind throws when the layout lacks one of them.
 */
public final class ItemCourseArticleCatalog101Binding implements ViewBinding {
    /**
     * Handed back by getRoot. bind casts it to LinearLayout, so another root type throws
     * ClassCastException.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivCover;

    @NonNull
    public final TextView tvTitle;

    /**
     * Private; only bind constructs, after both null checks.
     */
    private ItemCourseArticleCatalog101Binding(@NonNull LinearLayout rootView,
            @NonNull ImageView ivCover, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.ivCover = ivCover;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemCourseArticleCatalog101Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemCourseArticleCatalog101Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false lets the inflater apply parent-based layout
        // params to root while still returning root itself.
        View root = inflater.inflate(R.layout.item_course_article_catalog101, parent, false);
        if (attachToParent) {
            // parent is dereferenced here, so attachToParent true with a null parent throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemCourseArticleCatalog101Binding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // Breaking out of this block skips the constructor and falls through to the error path,
        // with id holding the failed id.
        missingId:
        {
            id = R.id.ivCover;
            ImageView ivCover = ViewBindings.findChildViewById(rootView, id);
            if (ivCover == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            return new ItemCourseArticleCatalog101Binding((LinearLayout) rootView, ivCover,
                    tvTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // For example, when ivCover is absent the exception names package:id/ivCover and tvTitle
        // goes unchecked.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
