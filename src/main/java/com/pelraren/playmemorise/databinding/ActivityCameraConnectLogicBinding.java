/*
 * Binds the camera-connect-logic layout, R.layout.activity_camera_connect_logic, under a
 * ConstraintLayout root. It holds an enter ShapeTextView, two images, a LottieAnimationView, a
 * title bar and a state text. inflate builds the tree and calls bind. bind looks up the six
 * children in order and returns a holder only when all are present. A missing child ends the call
 * with a NullPointerException that names its resource.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.hjq.shape.view.ShapeTextView;
import com.pelraren.playmemorise.R;

public final class ActivityCameraConnectLogicBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeTextView btEnterCamera;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivHelp;

  /**
   * Declared as ImageView-like by name but typed LottieAnimationView, so the layout must use that
   * view class under ivImage.
   */
  @NonNull
  public final LottieAnimationView ivImage;

  @NonNull
  public final RelativeLayout rlTitleBar;

  @NonNull
  public final TextView tvState;

  private ActivityCameraConnectLogicBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeTextView btEnterCamera, @NonNull ImageView ivBack, @NonNull ImageView ivHelp,
      @NonNull LottieAnimationView ivImage, @NonNull RelativeLayout rlTitleBar,
      @NonNull TextView tvState) {
    this.rootView = rootView;
    this.btEnterCamera = btEnterCamera;
    this.ivBack = ivBack;
    this.ivHelp = ivHelp;
    this.ivImage = ivImage;
    this.rlTitleBar = rlTitleBar;
    this.tvState = tvState;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCameraConnectLogicBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation with a null parent; attaching is left to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCameraConnectLogicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching goes through addView below, not the inflater, and requires a non-null parent when
    // requested.
    View root = inflater.inflate(R.layout.activity_camera_connect_logic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCameraConnectLogicBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    missingId: {
      // btEnterCamera is checked first, so if it and later views are all absent, the error names
      // btEnterCamera.
      id = R.id.btEnterCamera;
      ShapeTextView btEnterCamera = ViewBindings.findChildViewById(rootView, id);
      if (btEnterCamera == null) {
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

      // A view under ivImage of a type other than LottieAnimationView throws a ClassCastException,
      // not the missing-view error.
      id = R.id.ivImage;
      LottieAnimationView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.rl_title_bar;
      RelativeLayout rlTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (rlTitleBar == null) {
        break missingId;
      }

      id = R.id.tvState;
      TextView tvState = ViewBindings.findChildViewById(rootView, id);
      if (tvState == null) {
        break missingId;
      }

      // The root cast requires the layout's top element to be a ConstraintLayout.
      return new ActivityCameraConnectLogicBinding((ConstraintLayout) rootView, btEnterCamera,
          ivBack, ivHelp, ivImage, rlTitleBar, tvState);
    }
    // Only reached by break. The resource name lookup turns the stored numeric id into readable
    // text for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
