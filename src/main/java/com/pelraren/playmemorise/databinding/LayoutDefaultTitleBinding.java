/*
 * Binds the layout_default_title layout, a RelativeLayout root holding two ImageViews and two
 * TextViews, to public final fields. inflate creates the tree, optionally attaches it to a parent,
 * and passes the root to bind. bind resolves the ids back_imv, right_icon, right_tv and title_tv
 * in that order. It constructs the binding only when all four are found.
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

public final class LayoutDefaultTitleBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * All four child fields use camel-case names, but their views are found under snake-case ids:
     * backImv under back_imv, rightIcon under right_icon, rightTv under right_tv and titleTv under
     * title_tv.
     */
    @NonNull
    public final ImageView backImv;

    @NonNull
    public final ImageView rightIcon;

    @NonNull
    public final TextView rightTv;

    @NonNull
    public final TextView titleTv;

    /**
     * Only bind calls this constructor, after all four lookups have succeeded, so none of the
     * fields is null.
     */
    private LayoutDefaultTitleBinding(@NonNull RelativeLayout rootView,
            @NonNull ImageView backImv, @NonNull ImageView rightIcon, @NonNull TextView rightTv,
            @NonNull TextView titleTv) {
        this.rootView = rootView;
        this.backImv = backImv;
        this.rightIcon = rightIcon;
        this.rightTv = rightTv;
        this.titleTv = titleTv;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutDefaultTitleBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and attachToParent false. The result is an unattached root
        // with no parent-derived layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutDefaultTitleBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is never told to attach, so it returns the RelativeLayout root. If it
        // returned the parent instead, the cast in bind would act on the wrong view.
        View root = inflater.inflate(R.layout.layout_default_title, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutDefaultTitleBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        missingId:
        {
            // A null from any lookup breaks out at once, so the lookups after it are skipped. With
            // right_icon and title_tv both missing, only right_icon is reported.
            id = R.id.back_imv;
            ImageView backImv = ViewBindings.findChildViewById(rootView, id);
            if (backImv == null) {
                break missingId;
            }

            id = R.id.right_icon;
            ImageView rightIcon = ViewBindings.findChildViewById(rootView, id);
            if (rightIcon == null) {
                break missingId;
            }

            id = R.id.right_tv;
            TextView rightTv = ViewBindings.findChildViewById(rootView, id);
            if (rightTv == null) {
                break missingId;
            }

            id = R.id.title_tv;
            TextView titleTv = ViewBindings.findChildViewById(rootView, id);
            if (titleTv == null) {
                break missingId;
            }

            // The cast throws ClassCastException unless bind was given this layout's
            // RelativeLayout root.
            return new LayoutDefaultTitleBinding((RelativeLayout) rootView, backImv, rightIcon,
                    rightTv, titleTv);
        }
        // Only the first missing id is reported, in the form "package:id/entry", such as
        // "com.pelraren.playmemorise:id/back_imv".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
