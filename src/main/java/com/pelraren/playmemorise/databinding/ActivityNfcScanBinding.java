/*
 * Binds the NFC scan screen's layout, exposing an image area, a title area and a cancel image
 * alongside its RelativeLayout root. The inflate overloads create the view tree and delegate to
 * bind. bind resolves the three children in order and builds the binding only if all of them
 * exist. Otherwise it throws a NullPointerException that names the first id it could not find.
 */
package com.pelraren.playmemorise.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelraren.playmemorise.R;

public final class ActivityNfcScanBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final RelativeLayout rlImage;

    @NonNull
    public final RelativeLayout rlTitle;

    /**
     * Its type is ImageView despite the tv prefix; code that treats it as a TextView will not
     * compile against this field.
     */
    @NonNull
    public final ImageView tvBtnCancel;

    private ActivityNfcScanBinding(@NonNull RelativeLayout rootView,
            @NonNull RelativeLayout rlImage, @NonNull RelativeLayout rlTitle,
            @NonNull ImageView tvBtnCancel) {
        this.rootView = rootView;
        this.rlImage = rlImage;
        this.rlTitle = rlTitle;
        this.tvBtnCancel = tvBtnCancel;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityNfcScanBinding inflate(@NonNull LayoutInflater inflater) {
        // Produces a detached root that the caller must place into a window or parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityNfcScanBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is given only for layout parameters; the optional addView below attaches the
        // root and needs that parent to be non-null.
        View root = inflater.inflate(R.layout.activity_nfc_scan, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityNfcScanBinding bind(@NonNull View rootView) {
        // Looks up each required child; the first missing one is reported by its resource name.
        int id;
        // Worked case: rlImage is found but rlTitle is not. The break leaves id as R.id.rlTitle,
        // tvBtnCancel is never searched, and the message names rlTitle.
        missingId: {
            id = R.id.rlImage;
            RelativeLayout rlImage = ViewBindings.findChildViewById(rootView, id);
            if (rlImage == null) {
                break missingId;
            }

            id = R.id.rlTitle;
            RelativeLayout rlTitle = ViewBindings.findChildViewById(rootView, id);
            if (rlTitle == null) {
                break missingId;
            }

            id = R.id.tvBtnCancel;
            ImageView tvBtnCancel = ViewBindings.findChildViewById(rootView, id);
            if (tvBtnCancel == null) {
                break missingId;
            }

            // The root must itself be a RelativeLayout, or this cast throws ClassCastException.
            return new ActivityNfcScanBinding((RelativeLayout) rootView, rlImage, rlTitle,
                    tvBtnCancel);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
