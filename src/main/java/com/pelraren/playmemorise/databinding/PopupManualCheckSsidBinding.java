/*
 * Binds the popup_manual_check_ssid layout, a ConstraintLayout root with a ShapeTextView
 * btDismiss, an ImageView ivTopBg and a TextView tvTitle. Either inflate overload leads into bind,
 * which finds the three children by id. If one is absent, bind throws a NullPointerException
 * naming the first one not found, instead of returning an incomplete object.
 */
package com.pelraren.playmemorise.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.view.ShapeTextView;
import com.pelraren.playmemorise.R;

public final class PopupManualCheckSsidBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeTextView btDismiss;

  @NonNull
  public final ImageView ivTopBg;

  @NonNull
  public final TextView tvTitle;

  /**
   * Only bind calls this, so each argument has already been checked for null.
   */
  private PopupManualCheckSsidBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeTextView btDismiss, @NonNull ImageView ivTopBg, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btDismiss = btDismiss;
    this.ivTopBg = ivTopBg;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupManualCheckSsidBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupManualCheckSsidBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Here parent only supplies LayoutParams; the inflater never attaches the root, which is left
    // to the check below.
    View root = inflater.inflate(R.layout.popup_manual_check_ssid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupManualCheckSsidBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    missingId: {
      // The ids mix styles: bt_dismiss and tv_title are snake_case, ivTopBg is camelCase, and each
      // must match the layout exactly.
      id = R.id.bt_dismiss;
      ShapeTextView btDismiss = ViewBindings.findChildViewById(rootView, id);
      if (btDismiss == null) {
        break missingId;
      }

      id = R.id.ivTopBg;
      ImageView ivTopBg = ViewBindings.findChildViewById(rootView, id);
      if (ivTopBg == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // ClassCastException results if the root handed to bind is not a ConstraintLayout.
      return new PopupManualCheckSsidBinding((ConstraintLayout) rootView, btDismiss, ivTopBg,
          tvTitle);
    }
    // id holds the last value assigned before the break; for example, it is ivTopBg's id when
    // btDismiss was found but ivTopBg was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
