/*
 * Wraps the fragment_help_text layout, whose LinearLayout root is the only view it exposes,
 * through getRoot(). inflate creates the tree and bind wraps it, with no child lookups.
 */
package com.pelraren.playmemorise.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelraren.playmemorise.R;

public final class FragmentHelpTextBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Only the root is stored, so this binding has no public view fields.
     */
    private FragmentHelpTextBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentHelpTextBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentHelpTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
        boolean attachToParent) {
        // false keeps the LinearLayout root as the return value. Attaching, if asked, goes through
        // addView and requires a non-null parent.
        View root = inflater.inflate(R.layout.fragment_help_text, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentHelpTextBinding bind(@NonNull View rootView) {
        // With no child lookups, this explicit check is the only thing that rejects a null root
        // before the cast.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // A root that is not a LinearLayout throws ClassCastException here.
        return new FragmentHelpTextBinding((LinearLayout) rootView);
    }
}
