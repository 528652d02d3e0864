/*
 * Binds the camera add-new layout, R.layout.activity_camera_add_new, whose root is a
 * ConstraintLayout. It holds three ShapeConstraintLayout entries, a content LinearLayout, a title
 * bar and two images. inflate creates the tree, optionally attaches it, and calls bind. bind
 * checks seven IDs in fixed order and builds the holder only if all resolve. Otherwise the first
 * unresolved ID is reported through a NullPointerException.
 */
package com.pelraren.playmemorise.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.layout.ShapeConstraintLayout;
import com.pelraren.playmemorise.R;

public final class ActivityCameraAddNewBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is stored from the cast in bind, so the layout's top element must be a
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ShapeConstraintLayout layoutCameraInput;

  @NonNull
  public final ShapeConstraintLayout layoutCameraNfc;

  @NonNull
  public final ShapeConstraintLayout layoutCameraScan;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final RelativeLayout rlTitleBar;

  /**
   * Typed and looked up as an ImageView, so TextView methods are not available on it.
   */
  @NonNull
  public final ImageView tvHelp;

  private ActivityCameraAddNewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivBack, @NonNull ShapeConstraintLayout layoutCameraInput,
      @NonNull ShapeConstraintLayout layoutCameraNfc,
      @NonNull ShapeConstraintLayout layoutCameraScan, @NonNull LinearLayout llContent,
      @NonNull RelativeLayout rlTitleBar, @NonNull ImageView tvHelp) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.layoutCameraInput = layoutCameraInput;
    this.layoutCameraNfc = layoutCameraNfc;
    this.layoutCameraScan = layoutCameraScan;
    this.llContent = llContent;
    this.rlTitleBar = rlTitleBar;
    this.tvHelp = tvHelp;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCameraAddNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Yields a tree with no parent and default layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCameraAddNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The tree is created unattached; attaching, if asked, is a separate addView on a parent that
    // must not be null.
    View root = inflater.inflate(R.layout.activity_camera_add_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCameraAddNewBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    missingId: {
      // The sequence fixes which missing view gets reported when several are absent: the earliest
      // in this order wins.
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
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

      // Each of the three ShapeConstraintLayout lookups must match that type. A view of another
      // type under the same ID throws ClassCastException, not the missing-view error.
      id = R.id.layout_camera_scan;
      ShapeConstraintLayout layoutCameraScan = ViewBindings.findChildViewById(rootView, id);
      if (layoutCameraScan == null) {
        break missingId;
      }

      id = R.id.llContent;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.rl_title_bar;
      RelativeLayout rlTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (rlTitleBar == null) {
        break missingId;
      }

      // Last check. Passing it means all seven views exist.
      id = R.id.tv_help;
      ImageView tvHelp = ViewBindings.findChildViewById(rootView, id);
      if (tvHelp == null) {
        break missingId;
      }

      // Arguments follow the constructor order. Swapping two same-typed ones, such as the three
      // ShapeConstraintLayout views, would still compile but bind the wrong views.
      return new ActivityCameraAddNewBinding((ConstraintLayout) rootView, ivBack, layoutCameraInput,
          layoutCameraNfc, layoutCameraScan, llContent, rlTitleBar, tvHelp);
    }
    // Only reached after a break. getResourceName can itself throw if the id is not a known
    // resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
