/*
 * Binds the item_tab_course layout to typed fields: a ShapeRelativeLayout root and one
 * ShapeTextView child. Both inflate overloads end in bind, which looks up R.id.textView and either
 * builds the binding or throws NullPointerException naming the id it could not find.
 */
package com.pelraren.playmemorise.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.layout.ShapeRelativeLayout;
import com.hjq.shape.view.ShapeTextView;
import com.pelraren.playmemorise.R;

/**
 * 课程Tab标签
 */
public final class ItemTabCourseBinding implements ViewBinding {
    @NonNull
    private final ShapeRelativeLayout rootView;

    @NonNull
    public final ShapeTextView textView;

    private ItemTabCourseBinding(@NonNull ShapeRelativeLayout rootView,
            @NonNull ShapeTextView textView) {
        this.rootView = rootView;
        this.textView = textView;
    }

    @Override
    @NonNull
    public ShapeRelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemTabCourseBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the inflater has nothing to build layout params from, so the root's
        // layout_ attributes only take effect once some container adds the view.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemTabCourseBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is never asked to attach. Attaching would make it return the parent rather
        // than the inflated root, and bind needs the root.
        View root = inflater.inflate(R.layout.item_tab_course, parent, false);
        if (attachToParent) {
            // If attachToParent is true and parent is null, this call throws NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemTabCourseBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        missingId:
        {
            id = R.id.textView;
            ShapeTextView textView = ViewBindings.findChildViewById(rootView, id);
            if (textView == null) {
                break missingId;
            }

            // The cast requires the bound view to be the layout's ShapeRelativeLayout root; any
            // other view type throws ClassCastException.
            return new ItemTabCourseBinding((ShapeRelativeLayout) rootView, textView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
