/*
 * Binds the pop_camera_control_high_shutter_speed layout to typed references for its plus and
 * minus icons, min, max and current labels, title, close icon and progress view. inflate loads the
 * layout and hands its root to bind. bind looks up each required child by ID, then either
 * constructs the binding or throws naming the first child it could not find. Both root and
 * rootView hold the same RelativeLayout, because bind casts the one root view and passes it twice.
 */
package com.pelraren.playmemorise.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelraren.playmemorise.R;

public final class PopCameraControlHighShutterSpeedBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same object as the public rootView field.
   */
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final ImageView addImv;

  @NonNull
  public final ImageView closeImv;

  @NonNull
  public final TextView currentTv;

  @NonNull
  public final TextView maxTv;

  @NonNull
  public final TextView minTv;

  @NonNull
  public final ImageView minusImv;

  /**
   * Public alias of the layout root, filled with the very instance stored in root.
   */
  @NonNull
  public final RelativeLayout rootView;

  /**
   * Declared as ProgressBar although its ID is seekbar, so callers see only the ProgressBar API
   * unless they cast.
   */
  @NonNull
  public final ProgressBar seekbar;

  @NonNull
  public final TextView titleTv;

  /**
   * Private, so instances only come from bind after every child has been found.
   */
  private PopCameraControlHighShutterSpeedBinding(@NonNull RelativeLayout root,
      @NonNull ImageView addImv, @NonNull ImageView closeImv, @NonNull TextView currentTv,
      @NonNull TextView maxTv, @NonNull TextView minTv, @NonNull ImageView minusImv,
      @NonNull RelativeLayout rootView, @NonNull ProgressBar seekbar, @NonNull TextView titleTv) {
    this.root = root;
    this.addImv = addImv;
    this.closeImv = closeImv;
    this.currentTv = currentTv;
    this.maxTv = maxTv;
    this.minTv = minTv;
    this.minusImv = minusImv;
    this.rootView = rootView;
    this.seekbar = seekbar;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static PopCameraControlHighShutterSpeedBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, so the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopCameraControlHighShutterSpeedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag is always false here, so the inflater returns the layout root, not parent,
    // while still taking layout params from parent when one is given.
    View root = inflater.inflate(R.layout.pop_camera_control_high_shutter_speed, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopCameraControlHighShutterSpeedBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    // Each step writes its ID to id before the lookup, so a break leaves id naming the failed
    // view. For example, if current_tv is absent, the block exits with id = R.id.current_tv and no
    // later lookups run.
    missingId: {
      id = R.id.add_imv;
      ImageView addImv = ViewBindings.findChildViewById(rootView, id);
      if (addImv == null) {
        break missingId;
      }

      id = R.id.close_imv;
      ImageView closeImv = ViewBindings.findChildViewById(rootView, id);
      if (closeImv == null) {
        break missingId;
      }

      id = R.id.current_tv;
      TextView currentTv = ViewBindings.findChildViewById(rootView, id);
      if (currentTv == null) {
        break missingId;
      }

      id = R.id.max_tv;
      TextView maxTv = ViewBindings.findChildViewById(rootView, id);
      if (maxTv == null) {
        break missingId;
      }

      id = R.id.min_tv;
      TextView minTv = ViewBindings.findChildViewById(rootView, id);
      if (minTv == null) {
        break missingId;
      }

      id = R.id.minus_imv;
      ImageView minusImv = ViewBindings.findChildViewById(rootView, id);
      if (minusImv == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout throws ClassCastException here, before the seekbar and
      // title_tv lookups.
      RelativeLayout rootView_ = (RelativeLayout) rootView;

      id = R.id.seekbar;
      // The found view is cast to ProgressBar on assignment; a SeekBar qualifies because it
      // extends ProgressBar, but an unrelated view type throws ClassCastException.
      ProgressBar seekbar = ViewBindings.findChildViewById(rootView, id);
      if (seekbar == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // Reached only when all eight child lookups returned non-null views.
      return new PopCameraControlHighShutterSpeedBinding((RelativeLayout) rootView, addImv, closeImv,
          currentTv, maxTv, minTv, minusImv, rootView_, seekbar, titleTv);
    }
    // The numeric ID is converted to its full resource name so the exception message identifies
    // the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
