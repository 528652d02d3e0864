/*
 * Wraps the language-choice screen's layout in one object, so callers reach its save button, back
 * icon, list, title bar and title text as typed fields instead of repeated lookups. Both inflate
 * overloads build the layout and hand its root to bind. bind finds each child by id, then passes
 * them all to the private constructor. Either a fully populated binding comes back or bind throws,
 * so a caller never holds a binding with a null field.
 */
package com.pelraren.playmemorise.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.view.ShapeTextView;
import com.pelraren.playmemorise.R;

public final class ActivityLanguageChoiceBinding implements ViewBinding {
    /**
     * Root of the inflated layout. It is private, so getRoot is the only way to reach it, and it
     * holds the same object that bind cast to LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ShapeTextView btSave;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final RelativeLayout rlTitleBar;

    @NonNull
    public final TextView tvTitle;

    private ActivityLanguageChoiceBinding(@NonNull LinearLayout rootView,
            @NonNull ShapeTextView btSave, @NonNull ImageView ivBack,
            @NonNull RecyclerView recyclerView, @NonNull RelativeLayout rlTitleBar,
            @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.btSave = btSave;
        this.ivBack = ivBack;
        this.recyclerView = recyclerView;
        this.rlTitleBar = rlTitleBar;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityLanguageChoiceBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent means the root gets no parent-derived layout parameters and is not
        // attached anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityLanguageChoiceBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the inflater can build layout parameters that fit it;
        // attachment is always false here and is done by addView below instead.
        View root = inflater.inflate(R.layout.activity_language_choice, parent, false);
        // Calling this with attachToParent true requires a non-null parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityLanguageChoiceBinding bind(@NonNull View rootView) {
        // Looks up each required child; the first missing one is reported by its resource name.
        int id;
        // Every failed lookup breaks out of this block while id still holds the id being searched,
        // so the code after the block can name it. A successful run returns from inside the block
        // and never reaches the throw.
        missingId: {
            id = R.id.btSave;
            ShapeTextView btSave = ViewBindings.findChildViewById(rootView, id);
            if (btSave == null) {
                break missingId;
            }

            id = R.id.iv_back;
            ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.rlTitleBar;
            RelativeLayout rlTitleBar = ViewBindings.findChildViewById(rootView, id);
            if (rlTitleBar == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // The root itself must be a LinearLayout; any other root type throws
            // ClassCastException at this cast.
            return new ActivityLanguageChoiceBinding((LinearLayout) rootView, btSave, ivBack,
                    recyclerView, rlTitleBar, tvTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
