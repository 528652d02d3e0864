/*
 * Binds the drive-mode popup layout, exposing two RecyclerViews, two Spinners, a current-mode text
 * view, a title, a close image, an extra LinearLayout, a submit ShapeTextView and the
 * RelativeLayout root. As in the other popup binding, the root is kept privately as root for
 * getRoot() and publicly as rootView. Both inflate overloads pass the layout root to bind. bind
 * checks nine children in a fixed sequence, casts the root between the parent_rv and
 * shotNumSpinner lookups, and throws a NullPointerException naming the first child it cannot find.
 */
package com.pelraren.playmemorise.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.view.ShapeTextView;
import com.pelraren.playmemorise.R;

public final class PopCameraControlDriveModeBinding implements ViewBinding {
  /**
   * Backs getRoot(); it is the same object as the public rootView field.
   */
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final RecyclerView childRv;

  @NonNull
  public final ImageView closeImv;

  @NonNull
  public final TextView currentModeTv;

  @NonNull
  public final Spinner evFilterSpinner;

  @NonNull
  public final LinearLayout extraLayout;

  @NonNull
  public final RecyclerView parentRv;

  /**
   * Holds the same object as root, because bind passes the cast root into both constructor slots.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final Spinner shotNumSpinner;

  @NonNull
  public final ShapeTextView submitTv;

  @NonNull
  public final TextView titleTv;

  /**
   * Private with eleven parameters whose order must match the call in bind. Two are the same root
   * view, and the other nine are the children bind found.
   */
  private PopCameraControlDriveModeBinding(@NonNull RelativeLayout root,
      @NonNull RecyclerView childRv, @NonNull ImageView closeImv, @NonNull TextView currentModeTv,
      @NonNull Spinner evFilterSpinner, @NonNull LinearLayout extraLayout,
      @NonNull RecyclerView parentRv, @NonNull RelativeLayout rootView,
      @NonNull Spinner shotNumSpinner, @NonNull ShapeTextView submitTv,
      @NonNull TextView titleTv) {
    this.root = root;
    this.childRv = childRv;
    this.closeImv = closeImv;
    this.currentModeTv = currentModeTv;
    this.evFilterSpinner = evFilterSpinner;
    this.extraLayout = extraLayout;
    this.parentRv = parentRv;
    this.rootView = rootView;
    this.shotNumSpinner = shotNumSpinner;
    this.submitTv = submitTv;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static PopCameraControlDriveModeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopCameraControlDriveModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Unattached inflation makes root the layout's own top view, which bind casts twice. The
    // optional addView afterwards requires a non-null parent.
    View root = inflater.inflate(R.layout.pop_camera_control_drive_mode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopCameraControlDriveModeBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be named in the error.
    int id;
    // Every child lookup first assigns id, so breaking out of this block at any of the nine checks
    // leaves id naming the absent view.
    missingId: {
      // Lookups run in the order written, so a missing view early in the sequence hides any later
      // ones that are also missing.
      id = R.id.child_rv;
      RecyclerView childRv = ViewBindings.findChildViewById(rootView, id);
      if (childRv == null) {
        break missingId;
      }

      id = R.id.close_imv;
      ImageView closeImv = ViewBindings.findChildViewById(rootView, id);
      if (closeImv == null) {
        break missingId;
      }

      id = R.id.current_mode_tv;
      TextView currentModeTv = ViewBindings.findChildViewById(rootView, id);
      if (currentModeTv == null) {
        break missingId;
      }

      // Reached only when child_rv, close_imv and current_mode_tv were all found.
      id = R.id.evFilterSpinner;
      Spinner evFilterSpinner = ViewBindings.findChildViewById(rootView, id);
      if (evFilterSpinner == null) {
        break missingId;
      }

      id = R.id.extra_layout;
      LinearLayout extraLayout = ViewBindings.findChildViewById(rootView, id);
      if (extraLayout == null) {
        break missingId;
      }

      // parent_rv is checked here, and the root cast follows only once it and every earlier child
      // are present.
      id = R.id.parent_rv;
      RecyclerView parentRv = ViewBindings.findChildViewById(rootView, id);
      if (parentRv == null) {
        break missingId;
      }

      // The root is cast between lookups. A non-RelativeLayout root throws ClassCastException only
      // if the six children above were found; otherwise the missing-view error wins.
      RelativeLayout rootView_ = (RelativeLayout) rootView;

      id = R.id.shotNumSpinner;
      Spinner shotNumSpinner = ViewBindings.findChildViewById(rootView, id);
      if (shotNumSpinner == null) {
        break missingId;
      }

      id = R.id.submit_tv;
      ShapeTextView submitTv = ViewBindings.findChildViewById(rootView, id);
      if (submitTv == null) {
        break missingId;
      }

      // title_tv is the last check, so reaching the return means all nine children were present.
      id = R.id.title_tv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // The cast root fills both the root and rootView slots. The remaining arguments follow the
      // constructor's parameter order.
      return new PopCameraControlDriveModeBinding((RelativeLayout) rootView, childRv, closeImv,
          currentModeTv, evFilterSpinner, extraLayout, parentRv, rootView_, shotNumSpinner,
          submitTv, titleTv);
    }
    // Example: if extra_layout and title_tv are both absent, the search stops at extra_layout, so
    // id is R.id.extra_layout and the message names it, not title_tv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
