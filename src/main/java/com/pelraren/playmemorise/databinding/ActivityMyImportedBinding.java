/*
 * Binds the imported-files screen: a go-import row, an empty-state layout, a file list and a title
 * bar. The title bar is an included layout, so bind looks up its root view and wraps it in a
 * BaseTitleBinding instead of storing a plain view. inflate and bind otherwise follow the same
 * path as the other screen bindings. The layout is built, optionally attached, and then every
 * child is resolved or bind throws.
 */
package com.pelraren.playmemorise.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelraren.playmemorise.R;
import com.dalbelia.basemodule.databinding.BaseTitleBinding;

public final class ActivityMyImportedBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout btGoImport;

    @NonNull
    public final RelativeLayout rlEmp;

    @NonNull
    public final RecyclerView rvFile;

    /**
     * Nested binding for the included title layout; the title's own views are reached through this
     * object, not through fields here.
     */
    @NonNull
    public final BaseTitleBinding top;

    private ActivityMyImportedBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout btGoImport, @NonNull RelativeLayout rlEmp,
            @NonNull RecyclerView rvFile, @NonNull BaseTitleBinding top) {
        this.rootView = rootView;
        this.btGoImport = btGoImport;
        this.rlEmp = rlEmp;
        this.rvFile = rvFile;
        this.top = top;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityMyImportedBinding inflate(@NonNull LayoutInflater inflater) {
        // Gives a detached root, with no parent and no parent-derived layout parameters.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMyImportedBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only shapes layout parameters; attaching, when requested, is done by addView
        // and needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_my_imported, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityMyImportedBinding bind(@NonNull View rootView) {
        // Looks up each required child; the first missing one is reported by its resource name.
        int id;
        missingId: {
            id = R.id.bt_go_import;
            LinearLayout btGoImport = ViewBindings.findChildViewById(rootView, id);
            if (btGoImport == null) {
                break missingId;
            }

            id = R.id.rl_emp;
            RelativeLayout rlEmp = ViewBindings.findChildViewById(rootView, id);
            if (rlEmp == null) {
                break missingId;
            }

            id = R.id.rv_file;
            RecyclerView rvFile = ViewBindings.findChildViewById(rootView, id);
            if (rvFile == null) {
                break missingId;
            }

            id = R.id.top;
            // The included title is fetched as a plain View because only its root is needed here.
            // Its children are resolved by the BaseTitleBinding.bind call that follows.
            View top = ViewBindings.findChildViewById(rootView, id);
            if (top == null) {
                break missingId;
            }
            // This runs only after the null check above, so the nested bind always receives a
            // non-null view.
            BaseTitleBinding binding_top = BaseTitleBinding.bind(top);

            // The root must be a LinearLayout, or this cast throws ClassCastException.
            return new ActivityMyImportedBinding((LinearLayout) rootView, btGoImport, rlEmp,
                    rvFile, binding_top);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
