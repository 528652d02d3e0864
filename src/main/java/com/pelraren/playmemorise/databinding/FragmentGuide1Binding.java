/*
 * Gives typed access to the fragment_guide1 layout: a ConstraintLayout root, the bt_jump
 * ShapeTextView and the ivTopBg ImageView. inflate builds the view tree and then passes its root
 * to bind, while callers that already hold an inflated root can call bind directly. Either way,
 * bind is the only place the fields get their values.
 */
package com.pelraren.playmemorise.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.view.ShapeTextView;
import com.pelraren.playmemorise.R;

public final class FragmentGuide1Binding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ShapeTextView btJump;

    @NonNull
    public final ImageView ivTopBg;

    private FragmentGuide1Binding(@NonNull ConstraintLayout rootView, @NonNull ShapeTextView btJump,
        @NonNull ImageView ivTopBg) {
        this.rootView = rootView;
        this.btJump = btJump;
        this.ivTopBg = ivTopBg;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentGuide1Binding inflate(@NonNull LayoutInflater inflater) {
        // A null parent with false means the root gets no layout params from a parent and is not
        // attached, so the caller must add getRoot() to a hierarchy itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentGuide1Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
        boolean attachToParent) {
        // attachToRoot is false even when attachToParent is true. Inflating with true would return
        // the parent rather than the layout's own root, and bind needs that root. attachToParent
        // true therefore requires a non-null parent.
        View root = inflater.inflate(R.layout.fragment_guide1, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentGuide1Binding bind(@NonNull View rootView) {
        int id;
        // Each lookup stores its id before searching. If a view is missing, the break leaves id
        // set to the first required view not found, in the order written.
        missingId:
        {
            id = R.id.bt_jump;
            ShapeTextView btJump = ViewBindings.findChildViewById(rootView, id);
            if (btJump == null) {
                break missingId;
            }

            id = R.id.ivTopBg;
            ImageView ivTopBg = ViewBindings.findChildViewById(rootView, id);
            if (ivTopBg == null) {
                break missingId;
            }

            // The root passed in must be a ConstraintLayout, or this cast throws
            // ClassCastException.
            return new FragmentGuide1Binding((ConstraintLayout) rootView, btJump, ivTopBg);
        }
        // Converts the numeric id to its resource name so the exception message names the missing
        // view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
