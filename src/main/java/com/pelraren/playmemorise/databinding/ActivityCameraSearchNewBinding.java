/*
 * Inflates the activity_camera_search_new layout, or wraps a view that is already inflated, and
 * exposes its root ConstraintLayout plus twenty child views as typed final fields. These include
 * three ShapeConstraintLayout panels, several LinearLayout and RelativeLayout containers, a
 * RecyclerView and the text and icon views inside them. Every path to an instance runs through
 * bind, which resolves all twenty ids under the given root in a fixed order. bind either returns a
 * complete binding or throws, so callers never see a partly filled one. The binding only holds
 * references; it shows, hides or fills nothing itself.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.layout.ShapeConstraintLayout;
import com.hjq.shape.layout.ShapeRelativeLayout;
import com.hjq.shape.view.ShapeTextView;
import com.pelraren.playmemorise.R;
import com.pelraren.playmemorise.view.DragFloatActionButton;

public final class ActivityCameraSearchNewBinding implements ViewBinding {
    /**
     * Private and exposed only through getRoot; typed as ConstraintLayout because bind casts the
     * root to that class.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final DragFloatActionButton btComplaint;

    /**
     * Although the name starts with bt, the view is bound as a ShapeRelativeLayout, and only that
     * class's methods are available on the field.
     */
    @NonNull
    public final ShapeRelativeLayout btSuccessAddNewCamera;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final ImageView ivSearchingScanIcon;

    /**
     * layoutCameraInput, layoutCameraNfc and layoutCameraScan are three separate
     * ShapeConstraintLayout lookups. If any one of them is missing from the layout, bind fails.
     */
    @NonNull
    public final ShapeConstraintLayout layoutCameraInput;

    @NonNull
    public final ShapeConstraintLayout layoutCameraNfc;

    @NonNull
    public final ShapeConstraintLayout layoutCameraScan;

    @NonNull
    public final LinearLayout layoutSearching;

    @NonNull
    public final LinearLayout llContent;

    @NonNull
    public final LinearLayout llSearchFailure;

    @NonNull
    public final LinearLayout llSearchSuccess;

    @NonNull
    public final RelativeLayout rlSearch;

    @NonNull
    public final RelativeLayout rlSearching;

    @NonNull
    public final RelativeLayout rlTitleBar;

    /**
     * bind sets no adapter on this RecyclerView, so whatever code fills it must attach one after
     * binding.
     */
    @NonNull
    public final RecyclerView rvSuccessCamera;

    @NonNull
    public final TextView tvFailureDesc;

    @NonNull
    public final ShapeTextView tvFailureRestart;

    /**
     * Declared as an ImageView despite the tv prefix. bind looks it up under R.id.tv_help, which
     * is a different id from the R.id.tvHelp used by the camera input layout.
     */
    @NonNull
    public final ImageView tvHelp;

    @NonNull
    public final ShapeTextView tvSearchingStop;

    @NonNull
    public final TextView tvSearchingText;

    /**
     * Private so that only bind creates instances, after every one of the twenty lookups has
     * returned a view.
     */
    private ActivityCameraSearchNewBinding(@NonNull ConstraintLayout rootView,
            @NonNull DragFloatActionButton btComplaint,
            @NonNull ShapeRelativeLayout btSuccessAddNewCamera, @NonNull ImageView ivBack,
            @NonNull ImageView ivSearchingScanIcon,
            @NonNull ShapeConstraintLayout layoutCameraInput,
            @NonNull ShapeConstraintLayout layoutCameraNfc,
            @NonNull ShapeConstraintLayout layoutCameraScan, @NonNull LinearLayout layoutSearching,
            @NonNull LinearLayout llContent, @NonNull LinearLayout llSearchFailure,
            @NonNull LinearLayout llSearchSuccess, @NonNull RelativeLayout rlSearch,
            @NonNull RelativeLayout rlSearching, @NonNull RelativeLayout rlTitleBar,
            @NonNull RecyclerView rvSuccessCamera, @NonNull TextView tvFailureDesc,
            @NonNull ShapeTextView tvFailureRestart, @NonNull ImageView tvHelp,
            @NonNull ShapeTextView tvSearchingStop, @NonNull TextView tvSearchingText) {
        this.rootView = rootView;
        this.btComplaint = btComplaint;
        this.btSuccessAddNewCamera = btSuccessAddNewCamera;
        this.ivBack = ivBack;
        this.ivSearchingScanIcon = ivSearchingScanIcon;
        this.layoutCameraInput = layoutCameraInput;
        this.layoutCameraNfc = layoutCameraNfc;
        this.layoutCameraScan = layoutCameraScan;
        this.layoutSearching = layoutSearching;
        this.llContent = llContent;
        this.llSearchFailure = llSearchFailure;
        this.llSearchSuccess = llSearchSuccess;
        this.rlSearch = rlSearch;
        this.rlSearching = rlSearching;
        this.rlTitleBar = rlTitleBar;
        this.rvSuccessCamera = rvSuccessCamera;
        this.tvFailureDesc = tvFailureDesc;
        this.tvFailureRestart = tvFailureRestart;
        this.tvHelp = tvHelp;
        this.tvSearchingStop = tvSearchingStop;
        this.tvSearchingText = tvSearchingText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Returns the root view bind was given, not a copy, so changes made through it show on
        // screen.
        return rootView;
    }

    @NonNull
    public static ActivityCameraSearchNewBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent. The root therefore gets no LayoutParams from its layout_*
        // attributes until some caller adds it to a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityCameraSearchNewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches, so the returned view is always this layout's root, which is
        // what bind needs to cast and search. The parent is passed only so that LayoutParams are
        // generated for it. Adding the root happens manually below and requires a non-null parent
        // whenever attachToParent is true.
        View root = inflater.inflate(R.layout.activity_camera_search_new, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityCameraSearchNewBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing view.
        int id;
        missingId: {
            // The order of these twenty lookups decides which id gets reported. For example, if
            // both tv_help and tv_searching_text are missing, only tv_help appears in the
            // exception, because it is searched first and the block is left at once.
            id = R.id.btComplaint;
            DragFloatActionButton btComplaint = ViewBindings.findChildViewById(rootView, id);
            if (btComplaint == null) {
                break missingId;
            }

            id = R.id.btSuccessAddNewCamera;
            ShapeRelativeLayout btSuccessAddNewCamera = ViewBindings.findChildViewById(rootView, id);
            if (btSuccessAddNewCamera == null) {
                break missingId;
            }

            // Ids such as iv_back and rl_title_bar also appear in other layouts. findChildViewById
            // searches only under this rootView, so a matching id in another layout cannot be
            // picked up here.
            id = R.id.iv_back;
            ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.iv_searching_scan_icon;
            ImageView ivSearchingScanIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivSearchingScanIcon == null) {
                break missingId;
            }

            id = R.id.layout_camera_input;
            ShapeConstraintLayout layoutCameraInput = ViewBindings.findChildViewById(rootView, id);
            if (layoutCameraInput == null) {
                break missingId;
            }

            id = R.id.layout_camera_nfc;
            ShapeConstraintLayout layoutCameraNfc = ViewBindings.findChildViewById(rootView, id);
            if (layoutCameraNfc == null) {
                break missingId;
            }

            id = R.id.layout_camera_scan;
            ShapeConstraintLayout layoutCameraScan = ViewBindings.findChildViewById(rootView, id);
            if (layoutCameraScan == null) {
                break missingId;
            }

            id = R.id.layout_searching;
            LinearLayout layoutSearching = ViewBindings.findChildViewById(rootView, id);
            if (layoutSearching == null) {
                break missingId;
            }

            id = R.id.llContent;
            LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
            if (llContent == null) {
                break missingId;
            }

            id = R.id.ll_search_failure;
            LinearLayout llSearchFailure = ViewBindings.findChildViewById(rootView, id);
            if (llSearchFailure == null) {
                break missingId;
            }

            id = R.id.ll_search_success;
            LinearLayout llSearchSuccess = ViewBindings.findChildViewById(rootView, id);
            if (llSearchSuccess == null) {
                break missingId;
            }

            id = R.id.rl_search;
            RelativeLayout rlSearch = ViewBindings.findChildViewById(rootView, id);
            if (rlSearch == null) {
                break missingId;
            }

            id = R.id.rl_searching;
            RelativeLayout rlSearching = ViewBindings.findChildViewById(rootView, id);
            if (rlSearching == null) {
                break missingId;
            }

            id = R.id.rl_title_bar;
            RelativeLayout rlTitleBar = ViewBindings.findChildViewById(rootView, id);
            if (rlTitleBar == null) {
                break missingId;
            }

            id = R.id.rvSuccessCamera;
            RecyclerView rvSuccessCamera = ViewBindings.findChildViewById(rootView, id);
            if (rvSuccessCamera == null) {
                break missingId;
            }

            id = R.id.tvFailureDesc;
            TextView tvFailureDesc = ViewBindings.findChildViewById(rootView, id);
            if (tvFailureDesc == null) {
                break missingId;
            }

            id = R.id.tvFailureRestart;
            ShapeTextView tvFailureRestart = ViewBindings.findChildViewById(rootView, id);
            if (tvFailureRestart == null) {
                break missingId;
            }

            id = R.id.tv_help;
            ImageView tvHelp = ViewBindings.findChildViewById(rootView, id);
            if (tvHelp == null) {
                break missingId;
            }

            id = R.id.tv_searching_stop;
            ShapeTextView tvSearchingStop = ViewBindings.findChildViewById(rootView, id);
            if (tvSearchingStop == null) {
                break missingId;
            }

            id = R.id.tv_searching_text;
            TextView tvSearchingText = ViewBindings.findChildViewById(rootView, id);
            if (tvSearchingText == null) {
                break missingId;
            }

            // Reached only after all twenty views were found. A ClassCastException here means the
            // layout's top element is not a ConstraintLayout.
            return new ActivityCameraSearchNewBinding((ConstraintLayout) rootView, btComplaint,
                    btSuccessAddNewCamera, ivBack, ivSearchingScanIcon, layoutCameraInput,
                    layoutCameraNfc, layoutCameraScan, layoutSearching, llContent,
                    llSearchFailure, llSearchSuccess, rlSearch, rlSearching, rlTitleBar,
                    rvSuccessCamera, tvFailureDesc, tvFailureRestart, tvHelp, tvSearchingStop,
                    tvSearchingText);
        }
        // id holds the last id that was tried, which is the first one that came back null.
        // getResourceName turns it into a readable package:id/name string for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
