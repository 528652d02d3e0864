/*
 * Binds the item_video_catalog layout, a LinearLayout root holding ivPlayState, tvTitle and
 * viewBottomDivide, to final fields. The inflate overloads inflate without attaching, optionally
 * add the root to the parent, then call bind. bind resolves the three ids in a fixed order and
 * stops at the first that is absent.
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

public final class ItemVideoCatalogBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivPlayState;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final View viewBottomDivide;

    /**
     * Only bind calls this constructor, after every lookup has succeeded, so each public field is
     * non-null for the life of the binding.
     */
    private ItemVideoCatalogBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView ivPlayState, @NonNull TextView tvTitle,
            @NonNull View viewBottomDivide) {
        this.rootView = rootView;
        this.ivPlayState = ivPlayState;
        this.tvTitle = tvTitle;
        this.viewBottomDivide = viewBottomDivide;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemVideoCatalogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemVideoCatalogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent while attachToRoot is false lets the inflater size the root's layout
        // params for that parent without adding it. The return value is then the inflated root
        // itself.
        View root = inflater.inflate(R.layout.item_video_catalog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemVideoCatalogBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // Each failed lookup breaks out of this labelled block with id still set to the id that
        // failed. The code after the block then runs only on failure.
        missingId:
        {
            id = R.id.ivPlayState;
            ImageView ivPlayState = ViewBindings.findChildViewById(rootView, id);
            if (ivPlayState == null) {
                break missingId;
            }

            // If ivPlayState is found but tvTitle is not, id is left as R.id.tvTitle and the
            // message ends in ":id/tvTitle". viewBottomDivide is never searched.
            id = R.id.tvTitle;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.viewBottomDivide;
            View viewBottomDivide = ViewBindings.findChildViewById(rootView, id);
            if (viewBottomDivide == null) {
                break missingId;
            }

            // The cast assumes the inflated root is a LinearLayout; binding any other view type
            // throws ClassCastException.
            return new ItemVideoCatalogBinding((LinearLayout) rootView, ivPlayState, tvTitle,
                    viewBottomDivide);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
