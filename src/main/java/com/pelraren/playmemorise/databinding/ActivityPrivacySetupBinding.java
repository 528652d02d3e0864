/*
 * Binds the privacy setup screen. Its layout has four rows (camera, location, record and store),
 * each a LinearLayout container with title, description and state text views, under a title bar
 * with a back image and title text. inflate creates the LinearLayout tree, and bind resolves all
 * nineteen children in a fixed order. It then calls the private constructor with the root first.
 * The first child not found ends bind with a NullPointerException naming its id, so no partly
 * filled binding is ever returned. Besides the view references, the binding holds no state.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelraren.playmemorise.R;

public final class ActivityPrivacySetupBinding implements ViewBinding {
    /**
     * Root of the layout; getRoot returns it, and bind requires it to be a LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivBack;

    /**
     * The row containers and their text views are separate fields. The binding does not record
     * which text view sits inside which container, so callers address each view directly.
     */
    @NonNull
    public final LinearLayout llCamera;

    @NonNull
    public final LinearLayout llLocation;

    @NonNull
    public final LinearLayout llRecord;

    @NonNull
    public final LinearLayout llStore;

    @NonNull
    public final RelativeLayout rlTitle;

    @NonNull
    public final TextView tvCameraDesc;

    /**
     * The state views use snake_case ids such as tv_camera_state, while the title and description
     * ids use camelCase. Both styles must match the layout exactly for bind to find them.
     */
    @NonNull
    public final TextView tvCameraState;

    @NonNull
    public final TextView tvCameraTitle;

    @NonNull
    public final TextView tvLocationDesc;

    @NonNull
    public final TextView tvLocationState;

    @NonNull
    public final TextView tvLocationTitle;

    @NonNull
    public final TextView tvRecordDesc;

    @NonNull
    public final TextView tvRecordState;

    @NonNull
    public final TextView tvRecordTitle;

    @NonNull
    public final TextView tvStoreDesc;

    @NonNull
    public final TextView tvStoreState;

    @NonNull
    public final TextView tvStoreTitle;

    @NonNull
    public final TextView tvTitle;

    /**
     * Thirteen of these parameters share the type TextView. Swapping two arguments still compiles
     * but wires a field to the wrong view, so the call in bind must keep this exact order.
     */
    private ActivityPrivacySetupBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView ivBack, @NonNull LinearLayout llCamera,
            @NonNull LinearLayout llLocation, @NonNull LinearLayout llRecord,
            @NonNull LinearLayout llStore, @NonNull RelativeLayout rlTitle,
            @NonNull TextView tvCameraDesc, @NonNull TextView tvCameraState,
            @NonNull TextView tvCameraTitle, @NonNull TextView tvLocationDesc,
            @NonNull TextView tvLocationState, @NonNull TextView tvLocationTitle,
            @NonNull TextView tvRecordDesc, @NonNull TextView tvRecordState,
            @NonNull TextView tvRecordTitle, @NonNull TextView tvStoreDesc,
            @NonNull TextView tvStoreState, @NonNull TextView tvStoreTitle,
            @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.ivBack = ivBack;
        this.llCamera = llCamera;
        this.llLocation = llLocation;
        this.llRecord = llRecord;
        this.llStore = llStore;
        this.rlTitle = rlTitle;
        this.tvCameraDesc = tvCameraDesc;
        this.tvCameraState = tvCameraState;
        this.tvCameraTitle = tvCameraTitle;
        this.tvLocationDesc = tvLocationDesc;
        this.tvLocationState = tvLocationState;
        this.tvLocationTitle = tvLocationTitle;
        this.tvRecordDesc = tvRecordDesc;
        this.tvRecordState = tvRecordState;
        this.tvRecordTitle = tvRecordTitle;
        this.tvStoreDesc = tvStoreDesc;
        this.tvStoreState = tvStoreState;
        this.tvStoreTitle = tvStoreTitle;
        // Each field keeps the view found for the id of the same name and is never reassigned,
        // because all fields are final.
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityPrivacySetupBinding inflate(@NonNull LayoutInflater inflater) {
        // Returns a binding whose root is detached and has no parent-derived layout parameters.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityPrivacySetupBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used only for layout parameters. Attaching, when requested, happens
        // through addView and requires a non-null parent.
        View root = inflater.inflate(R.layout.activity_privacy_setup, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityPrivacySetupBinding bind(@NonNull View rootView) {
        // Looks up each required child; the first missing one is reported by its resource name.
        int id;
        // Worked case: ivBack, llCamera, llLocation and llRecord are found, but ll_store is
        // missing. The break leaves id as R.id.ll_store, the remaining fourteen lookups are
        // skipped, and the message names ll_store.
        missingId: {
            id = R.id.iv_back;
            ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.ll_camera;
            LinearLayout llCamera = ViewBindings.findChildViewById(rootView, id);
            if (llCamera == null) {
                break missingId;
            }

            id = R.id.ll_location;
            LinearLayout llLocation = ViewBindings.findChildViewById(rootView, id);
            if (llLocation == null) {
                break missingId;
            }

            id = R.id.ll_record;
            LinearLayout llRecord = ViewBindings.findChildViewById(rootView, id);
            if (llRecord == null) {
                break missingId;
            }

            id = R.id.ll_store;
            LinearLayout llStore = ViewBindings.findChildViewById(rootView, id);
            if (llStore == null) {
                break missingId;
            }

            id = R.id.rl_title;
            RelativeLayout rlTitle = ViewBindings.findChildViewById(rootView, id);
            if (rlTitle == null) {
                break missingId;
            }

            // Rows are searched camera, location, record, then store, and within each row
            // description, state, then title. This order only decides which id is reported when
            // several are missing.
            id = R.id.tvCameraDesc;
            TextView tvCameraDesc = ViewBindings.findChildViewById(rootView, id);
            if (tvCameraDesc == null) {
                break missingId;
            }

            id = R.id.tv_camera_state;
            TextView tvCameraState = ViewBindings.findChildViewById(rootView, id);
            if (tvCameraState == null) {
                break missingId;
            }

            id = R.id.tvCameraTitle;
            TextView tvCameraTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvCameraTitle == null) {
                break missingId;
            }

            id = R.id.tvLocationDesc;
            TextView tvLocationDesc = ViewBindings.findChildViewById(rootView, id);
            if (tvLocationDesc == null) {
                break missingId;
            }

            id = R.id.tv_location_state;
            TextView tvLocationState = ViewBindings.findChildViewById(rootView, id);
            if (tvLocationState == null) {
                break missingId;
            }

            id = R.id.tvLocationTitle;
            TextView tvLocationTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvLocationTitle == null) {
                break missingId;
            }

            id = R.id.tvRecordDesc;
            TextView tvRecordDesc = ViewBindings.findChildViewById(rootView, id);
            if (tvRecordDesc == null) {
                break missingId;
            }

            id = R.id.tv_record_state;
            TextView tvRecordState = ViewBindings.findChildViewById(rootView, id);
            if (tvRecordState == null) {
                break missingId;
            }

            id = R.id.tvRecordTitle;
            TextView tvRecordTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvRecordTitle == null) {
                break missingId;
            }

            id = R.id.tvStoreDesc;
            TextView tvStoreDesc = ViewBindings.findChildViewById(rootView, id);
            if (tvStoreDesc == null) {
                break missingId;
            }

            id = R.id.tv_store_state;
            TextView tvStoreState = ViewBindings.findChildViewById(rootView, id);
            if (tvStoreState == null) {
                break missingId;
            }

            id = R.id.tvStoreTitle;
            TextView tvStoreTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvStoreTitle == null) {
                break missingId;
            }

            // The screen title text is looked up last, after every row view and the title
            // container.
            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // The arguments follow the constructor's parameter order exactly; the root cast throws
            // ClassCastException if the layout root is not a LinearLayout.
            return new ActivityPrivacySetupBinding((LinearLayout) rootView, ivBack, llCamera,
                    llLocation, llRecord, llStore, rlTitle, tvCameraDesc, tvCameraState,
                    tvCameraTitle, tvLocationDesc, tvLocationState, tvLocationTitle, tvRecordDesc,
                    tvRecordState, tvRecordTitle, tvStoreDesc, tvStoreState, tvStoreTitle, tvTitle);
        }
        // getResourceName converts the int id left by the failed lookup into package:type/entry
        // form for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
