/*
 * Gives typed access to the views of the login screen's layout: a login button, back, checkbox and
 * logo images, a policy row and two text views. inflate builds the layout, optionally attaches it
 * to a parent, and passes the root to bind. bind looks up all seven children in a fixed order and
 * hands them, with the ConstraintLayout root, to the private constructor. A missing child stops
 * bind with a NullPointerException naming that id, so every public field of a returned binding is
 * non-null.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.layout.ShapeRelativeLayout;
import com.pelraren.playmemorise.R;

public final class ActivityLoginBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ShapeRelativeLayout btnLogin;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final ImageView ivCheckbox;

    @NonNull
    public final ImageView ivLogo;

    @NonNull
    public final LinearLayout llPolicy;

    @NonNull
    public final TextView tvAppName;

    @NonNull
    public final TextView tvPrivacyDesc;

    /**
     * Reached only through bind, which has already found each argument under rootView. The
     * arguments are stored unchanged.
     */
    private ActivityLoginBinding(@NonNull ConstraintLayout rootView,
            @NonNull ShapeRelativeLayout btnLogin, @NonNull ImageView ivBack,
            @NonNull ImageView ivCheckbox, @NonNull ImageView ivLogo,
            @NonNull LinearLayout llPolicy, @NonNull TextView tvAppName,
            @NonNull TextView tvPrivacyDesc) {
        this.rootView = rootView;
        this.btnLogin = btnLogin;
        this.ivBack = ivBack;
        this.ivCheckbox = ivCheckbox;
        this.ivLogo = ivLogo;
        this.llPolicy = llPolicy;
        this.tvAppName = tvAppName;
        this.tvPrivacyDesc = tvPrivacyDesc;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
        // Builds a detached layout; the caller adds getRoot() to a hierarchy itself, for example
        // through setContentView.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout parameters here. Attaching happens below when requested,
        // and it needs a non-null parent in that case.
        View root = inflater.inflate(R.layout.activity_login, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityLoginBinding bind(@NonNull View rootView) {
        // Looks up each required child; the first missing one is reported by its resource name.
        int id;
        // Worked case: iv_back and iv_checkbox are found but iv_logo is not. The break then leaves
        // id equal to R.id.iv_logo, the ll_policy and later lookups are skipped, and the message
        // names iv_logo.
        missingId: {
            id = R.id.btn_login;
            ShapeRelativeLayout btnLogin = ViewBindings.findChildViewById(rootView, id);
            if (btnLogin == null) {
                break missingId;
            }

            id = R.id.iv_back;
            ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.iv_checkbox;
            ImageView ivCheckbox = ViewBindings.findChildViewById(rootView, id);
            if (ivCheckbox == null) {
                break missingId;
            }

            id = R.id.iv_logo;
            ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
            if (ivLogo == null) {
                break missingId;
            }

            id = R.id.ll_policy;
            LinearLayout llPolicy = ViewBindings.findChildViewById(rootView, id);
            if (llPolicy == null) {
                break missingId;
            }

            id = R.id.tv_app_name;
            TextView tvAppName = ViewBindings.findChildViewById(rootView, id);
            if (tvAppName == null) {
                break missingId;
            }

            id = R.id.tvPrivacyDesc;
            TextView tvPrivacyDesc = ViewBindings.findChildViewById(rootView, id);
            if (tvPrivacyDesc == null) {
                break missingId;
            }

            // The root must itself be a ConstraintLayout, or this cast throws ClassCastException.
            return new ActivityLoginBinding((ConstraintLayout) rootView, btnLogin, ivBack,
                    ivCheckbox, ivLogo, llPolicy, tvAppName, tvPrivacyDesc);
        }
        // getResourceName turns the int id into its package:type/entry form for the exception
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
