/*
 * Inflates the activity_camera_input layout, or wraps a view that is already inflated, and exposes
 * its root ConstraintLayout plus thirteen child views as typed final fields. Both inflate
 * overloads end in bind. bind looks up every required id under the root and either builds the
 * binding or throws an exception that names the first id it could not find. The binding keeps no
 * state beyond these references, so its fields point at the very view objects the layout produced.
 */
package com.pelraren.playmemorise.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.view.ShapeTextView;
import com.pelraren.playmemorise.R;
import com.pelraren.playmemorise.view.DragFloatActionButton;

public final class ActivityCameraInputBinding implements ViewBinding {
    /**
     * Private and reachable only through getRoot; typed as ConstraintLayout because bind casts the
     * root view to that class before storing it.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * The field type is the app's own DragFloatActionButton, so if the view under R.id.btComplaint
     * is some other class, the assignment in bind fails with a ClassCastException.
     */
    @NonNull
    public final DragFloatActionButton btComplaint;

    @NonNull
    public final EditText etPassword;

    @NonNull
    public final EditText etSsid;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final ImageView ivHelp;

    @NonNull
    public final ImageView ivPasswordClear;

    @NonNull
    public final ImageView ivTopBg;

    @NonNull
    public final ShapeLinearLayout llPassword;

    @NonNull
    public final ShapeLinearLayout llSsid;

    @NonNull
    public final RelativeLayout rlTitleBar;

    @NonNull
    public final ShapeTextView tvAdd;

    @NonNull
    public final TextView tvHelp;

    @NonNull
    public final ShapeTextView tvSelectWifi;

    /**
     * Private so that instances come only from bind, which has already checked that every argument
     * was found.
     */
    private ActivityCameraInputBinding(@NonNull ConstraintLayout rootView,
            @NonNull DragFloatActionButton btComplaint, @NonNull EditText etPassword,
            @NonNull EditText etSsid, @NonNull ImageView ivBack, @NonNull ImageView ivHelp,
            @NonNull ImageView ivPasswordClear, @NonNull ImageView ivTopBg,
            @NonNull ShapeLinearLayout llPassword, @NonNull ShapeLinearLayout llSsid,
            @NonNull RelativeLayout rlTitleBar, @NonNull ShapeTextView tvAdd,
            @NonNull TextView tvHelp, @NonNull ShapeTextView tvSelectWifi) {
        this.rootView = rootView;
        this.btComplaint = btComplaint;
        this.etPassword = etPassword;
        this.etSsid = etSsid;
        this.ivBack = ivBack;
        this.ivHelp = ivHelp;
        this.ivPasswordClear = ivPasswordClear;
        this.ivTopBg = ivTopBg;
        this.llPassword = llPassword;
        this.llSsid = llSsid;
        this.rlTitleBar = rlTitleBar;
        this.tvAdd = tvAdd;
        this.tvHelp = tvHelp;
        this.tvSelectWifi = tvSelectWifi;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Returns the same root view that bind received, which is the view to hand to
        // setContentView or to a parent.
        return rootView;
    }

    @NonNull
    public static ActivityCameraInputBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent, so the root's layout_* attributes are not turned into LayoutParams and
        // the view is attached nowhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityCameraInputBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The view is inflated with attaching forced off and added afterwards, so bind always
        // receives the layout's own root and not the parent that inflate would otherwise return.
        // The parent is still passed so that the root's LayoutParams are built for it. When
        // attachToParent is true, parent must be non-null, because parent.addView is called on it
        // directly.
        View root = inflater.inflate(R.layout.activity_camera_input, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityCameraInputBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing view.
        int id;
        missingId: {
            // The lookups run in this fixed order. Each one stores its id in id before searching,
            // so whichever lookup returns null leaves exactly that id behind for the error
            // message.
            id = R.id.btComplaint;
            DragFloatActionButton btComplaint = ViewBindings.findChildViewById(rootView, id);
            if (btComplaint == null) {
                break missingId;
            }

            id = R.id.et_password;
            EditText etPassword = ViewBindings.findChildViewById(rootView, id);
            if (etPassword == null) {
                break missingId;
            }

            id = R.id.et_ssid;
            EditText etSsid = ViewBindings.findChildViewById(rootView, id);
            if (etSsid == null) {
                break missingId;
            }

            id = R.id.iv_back;
            ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.ivHelp;
            ImageView ivHelp = ViewBindings.findChildViewById(rootView, id);
            if (ivHelp == null) {
                break missingId;
            }

            id = R.id.iv_password_clear;
            ImageView ivPasswordClear = ViewBindings.findChildViewById(rootView, id);
            if (ivPasswordClear == null) {
                break missingId;
            }

            id = R.id.ivTopBg;
            ImageView ivTopBg = ViewBindings.findChildViewById(rootView, id);
            if (ivTopBg == null) {
                break missingId;
            }

            id = R.id.ll_password;
            ShapeLinearLayout llPassword = ViewBindings.findChildViewById(rootView, id);
            if (llPassword == null) {
                break missingId;
            }

            id = R.id.ll_ssid;
            ShapeLinearLayout llSsid = ViewBindings.findChildViewById(rootView, id);
            if (llSsid == null) {
                break missingId;
            }

            id = R.id.rl_title_bar;
            RelativeLayout rlTitleBar = ViewBindings.findChildViewById(rootView, id);
            if (rlTitleBar == null) {
                break missingId;
            }

            id = R.id.tv_add;
            ShapeTextView tvAdd = ViewBindings.findChildViewById(rootView, id);
            if (tvAdd == null) {
                break missingId;
            }

            id = R.id.tvHelp;
            TextView tvHelp = ViewBindings.findChildViewById(rootView, id);
            if (tvHelp == null) {
                break missingId;
            }

            id = R.id.tvSelectWifi;
            ShapeTextView tvSelectWifi = ViewBindings.findChildViewById(rootView, id);
            if (tvSelectWifi == null) {
                break missingId;
            }

            // Reached only when all thirteen lookups succeeded. The cast assumes the layout's top
            // element is a ConstraintLayout and throws a ClassCastException otherwise.
            return new ActivityCameraInputBinding((ConstraintLayout) rootView, btComplaint,
                    etPassword, etSsid, ivBack, ivHelp, ivPasswordClear, ivTopBg, llPassword,
                    llSsid, rlTitleBar, tvAdd, tvHelp, tvSelectWifi);
        }
        // Example: if et_ssid is absent, id still holds R.id.et_ssid here. The message is then
        // "Missing required view with ID: " followed by that resource's full name in
        // package:id/et_ssid form. A layout that lacks a view therefore fails at bind time instead
        // of leaving a null field.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
