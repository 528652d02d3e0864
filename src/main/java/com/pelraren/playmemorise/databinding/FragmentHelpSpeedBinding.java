/*
 * Binds the fragment_help_speed layout, which has a LinearLayout root and three required children:
 * recyclerView, the tvGroup ShapeTextView and tvKefu. inflate produces the view tree and passes it
 * to bind. bind resolves the children in that order and either returns a binding with every field
 * set or throws with the name of the first missing id. The fields are final, so each binding keeps
 * the same view references for its lifetime.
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

import com.hjq.shape.view.ShapeTextView;
import com.pelraren.playmemorise.R;

public final class FragmentHelpSpeedBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RecyclerView recyclerView;

    /**
     * tvGroup must be a ShapeTextView. A plain TextView under that id fails the cast at lookup.
     */
    @NonNull
    public final ShapeTextView tvGroup;

    @NonNull
    public final TextView tvKefu;

    /**
     * The constructor is private, so only bind creates instances, and only after all three lookups
     * succeed.
     */
    private FragmentHelpSpeedBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView recyclerView,
        @NonNull ShapeTextView tvGroup,
        @NonNull TextView tvKefu) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.tvGroup = tvGroup;
        this.tvKefu = tvKefu;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentHelpSpeedBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentHelpSpeedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
        boolean attachToParent) {
        // Passing false returns the inflated LinearLayout itself rather than parent. parent only
        // supplies layout params unless attachToParent asks for addView.
        View root = inflater.inflate(R.layout.fragment_help_speed, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentHelpSpeedBinding bind(@NonNull View rootView) {
        int id;
        // Example: with recyclerView present but tvGroup absent, the break leaves id as
        // R.id.tvGroup, and tvKefu is not searched.
        missingId:
        {
            id = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.tvGroup;
            ShapeTextView tvGroup = ViewBindings.findChildViewById(rootView, id);
            if (tvGroup == null) {
                break missingId;
            }

            id = R.id.tvKefu;
            TextView tvKefu = ViewBindings.findChildViewById(rootView, id);
            if (tvKefu == null) {
                break missingId;
            }

            // This cast requires the root to be a LinearLayout.
            return new FragmentHelpSpeedBinding((LinearLayout) rootView, recyclerView, tvGroup, tvKefu);
        }
        // The resource name of the missing id goes into the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
