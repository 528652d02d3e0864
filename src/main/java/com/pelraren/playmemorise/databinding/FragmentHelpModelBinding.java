/*
 * Binds the fragment_help_model layout: a LinearLayout root holding a RecyclerView with id
 * recyclerView and a TextView with id tvKefu. Callers get an instance from inflate, which creates
 * the tree and then calls bind, or from bind on an existing root. bind looks up both children and
 * either returns a complete binding or throws naming the first id not found.
 */
package com.pelraren.playmemorise.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelraren.playmemorise.R;

public final class FragmentHelpModelBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView tvKefu;

    /**
     * The constructor is private, so instances come only from bind, after both children have been
     * found.
     */
    private FragmentHelpModelBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView recyclerView,
        @NonNull TextView tvKefu) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.tvKefu = tvKefu;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentHelpModelBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentHelpModelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
        boolean attachToParent) {
        // attachToRoot false keeps the return value as the LinearLayout root. Attaching, when
        // requested, is done by addView below and needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_help_model, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentHelpModelBinding bind(@NonNull View rootView) {
        int id;
        // recyclerView is searched before tvKefu. If both are absent, the error names recyclerView
        // only.
        missingId:
        {
            id = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.tvKefu;
            TextView tvKefu = ViewBindings.findChildViewById(rootView, id);
            if (tvKefu == null) {
                break missingId;
            }

            // The root must be a LinearLayout, or the cast throws ClassCastException.
            return new FragmentHelpModelBinding((LinearLayout) rootView, recyclerView, tvKefu);
        }
        // The numeric id is turned into its resource name for the NullPointerException message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
