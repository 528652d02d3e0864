/*
 * Inflates the activity_complaint layout, or wraps a view that is already inflated, and exposes
 * its LinearLayout root plus nine child views as final fields. Four of those fields are text-entry
 * views: three ShapeEditText fields and the app's EditTextWithScrollView. Both inflate overloads
 * delegate to bind, which resolves the nine ids in order. bind builds the binding only when all of
 * them are present and otherwise throws, naming the first one that is absent.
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

import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.view.ShapeEditText;
import com.hjq.shape.view.ShapeTextView;
import com.pelraren.playmemorise.R;
import com.pelraren.playmemorise.view.EditTextWithScrollView;

public final class ActivityComplaintBinding implements ViewBinding {
    /**
     * Typed as LinearLayout, unlike the ConstraintLayout roots of the camera bindings, because
     * bind casts this layout's root to LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ShapeEditText etCameraModel;

    /**
     * Bound with the app's EditTextWithScrollView class. If the view under et_content is a plain
     * EditText, the assignment in bind throws a ClassCastException.
     */
    @NonNull
    public final EditTextWithScrollView etContent;

    @NonNull
    public final ShapeEditText etOrderCode;

    @NonNull
    public final ShapeEditText etPhone;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final ShapeLinearLayout llMyPhone;

    @NonNull
    public final TextView tvMyPhone;

    @NonNull
    public final ShapeTextView tvMyPhoneCall;

    @NonNull
    public final ShapeTextView tvSubmit;

    /**
     * Private, so an instance exists only once bind has found every view.
     */
    private ActivityComplaintBinding(@NonNull LinearLayout rootView,
            @NonNull ShapeEditText etCameraModel, @NonNull EditTextWithScrollView etContent,
            @NonNull ShapeEditText etOrderCode, @NonNull ShapeEditText etPhone,
            @NonNull ImageView ivBack, @NonNull ShapeLinearLayout llMyPhone,
            @NonNull TextView tvMyPhone, @NonNull ShapeTextView tvMyPhoneCall,
            @NonNull ShapeTextView tvSubmit) {
        this.rootView = rootView;
        this.etCameraModel = etCameraModel;
        this.etContent = etContent;
        this.etOrderCode = etOrderCode;
        this.etPhone = etPhone;
        this.ivBack = ivBack;
        this.llMyPhone = llMyPhone;
        this.tvMyPhone = tvMyPhone;
        this.tvMyPhoneCall = tvMyPhoneCall;
        this.tvSubmit = tvSubmit;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityComplaintBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so no LayoutParams are created from the root's layout
        // attributes.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityComplaintBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is always off during inflation, so bind receives the layout root itself. When
        // attachToParent is true, the root is then added by hand, and parent must not be null.
        View root = inflater.inflate(R.layout.activity_complaint, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityComplaintBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing view.
        int id;
        missingId: {
            // Each lookup writes its id before searching. For example, if et_phone is missing, the
            // lookups for et_camera_model, et_content and et_order_code succeed, the block is left
            // with id equal to R.id.et_phone, and the remaining five are never searched.
            id = R.id.et_camera_model;
            ShapeEditText etCameraModel = ViewBindings.findChildViewById(rootView, id);
            if (etCameraModel == null) {
                break missingId;
            }

            id = R.id.et_content;
            EditTextWithScrollView etContent = ViewBindings.findChildViewById(rootView, id);
            if (etContent == null) {
                break missingId;
            }

            id = R.id.et_order_code;
            ShapeEditText etOrderCode = ViewBindings.findChildViewById(rootView, id);
            if (etOrderCode == null) {
                break missingId;
            }

            id = R.id.et_phone;
            ShapeEditText etPhone = ViewBindings.findChildViewById(rootView, id);
            if (etPhone == null) {
                break missingId;
            }

            id = R.id.iv_back;
            ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.llMyPhone;
            ShapeLinearLayout llMyPhone = ViewBindings.findChildViewById(rootView, id);
            if (llMyPhone == null) {
                break missingId;
            }

            id = R.id.tvMyPhone;
            TextView tvMyPhone = ViewBindings.findChildViewById(rootView, id);
            if (tvMyPhone == null) {
                break missingId;
            }

            id = R.id.tvMyPhoneCall;
            ShapeTextView tvMyPhoneCall = ViewBindings.findChildViewById(rootView, id);
            if (tvMyPhoneCall == null) {
                break missingId;
            }

            id = R.id.tv_submit;
            ShapeTextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
            if (tvSubmit == null) {
                break missingId;
            }

            // Reached only after all nine lookups succeed. The cast requires the layout's top
            // element to be a LinearLayout.
            return new ActivityComplaintBinding((LinearLayout) rootView, etCameraModel, etContent,
                    etOrderCode, etPhone, ivBack, llMyPhone, tvMyPhone, tvMyPhoneCall, tvSubmit);
        }
        // Converts the failing id to its full resource name so that the exception message reads
        // "Missing required view with ID: " followed by package:id/name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
