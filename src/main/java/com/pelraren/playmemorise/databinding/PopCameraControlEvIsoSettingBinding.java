/*
 * Binds the pop_camera_control_ev_iso_setting layout to typed references for its plus and minus
 * icons, min, max and current labels, title, close icon and seek bar. inflate loads the layout and
 * passes its root to bind. bind looks up each required child by ID, then either builds the binding
 * or throws naming the first child it could not find. The root and rootView fields end up holding
 * the same RelativeLayout, because bind casts the one root view and passes it twice.
 */
package com.pelraren.playmemorise.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelraren.playmemorise.R;

public final class PopCameraControlEvIsoSettingBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the identical instance stored in rootView, since bind passes the
   * cast root for both arguments.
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
   * The layout root exposed as a public field, alongside the private root that getRoot returns.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final SeekBar seekbar;

  @NonNull
  public final TextView titleTv;

  /**
   * Private, so an instance can only come from bind, which has already checked every child
   * argument against null.
   */
  private PopCameraControlEvIsoSettingBinding(@NonNull RelativeLayout root,
      @NonNull ImageView addImv, @NonNull ImageView closeImv, @NonNull TextView currentTv,
      @NonNull TextView maxTv, @NonNull TextView minTv, @NonNull ImageView minusImv,
      @NonNull RelativeLayout rootView, @NonNull SeekBar seekbar, @NonNull TextView titleTv) {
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
  public static PopCameraControlEvIsoSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater cannot build layout params for the root from a parent
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopCameraControlEvIsoSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while always giving false lets the inflater build the root's layout params
    // from parent. Attaching is done separately because inflating with true would return the
    // parent instead of the layout root that bind needs.
    View root = inflater.inflate(R.layout.pop_camera_control_ev_iso_setting, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopCameraControlEvIsoSettingBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    // Each step stores its ID in id before searching, so a break leaves id naming the view that
    // failed. For example, if add_imv is found but close_imv is not, the block exits with id =
    // R.id.close_imv.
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

      // The cast runs before the seekbar lookup, so a root that is not a RelativeLayout throws
      // ClassCastException here rather than the missing-view error.
      RelativeLayout rootView_ = (RelativeLayout) rootView;

      id = R.id.seekbar;
      SeekBar seekbar = ViewBindings.findChildViewById(rootView, id);
      if (seekbar == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // Reached only when all eight child lookups returned non-null views.
      return new PopCameraControlEvIsoSettingBinding((RelativeLayout) rootView, addImv, closeImv,
          currentTv, maxTv, minTv, minusImv, rootView_, seekbar, titleTv);
    }
    // getResourceName turns the numeric ID into its full package:type/entry name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
