/*
 * Binds a menu-row layout rooted at a ConstraintLayout. inflate builds the row from
 * R.layout.adapter_control_camera_menu_item and passes it to bind, which finds the arrow image,
 * the split line and two text views under the root. The root is stored twice: in the private root
 * field returned by getRoot, and in the public rootView field, both pointing at the same
 * ConstraintLayout.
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

import com.pelraren.playmemorise.R;

public final class AdapterControlCameraMenuItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final ImageView arrowImv;

  /**
   * Same object as root, exposed as a public field for callers that want the row container by
   * name.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final View splitLine;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final TextView valueTv;

  private AdapterControlCameraMenuItemBinding(@NonNull ConstraintLayout root,
      @NonNull ImageView arrowImv, @NonNull ConstraintLayout rootView, @NonNull View splitLine,
      @NonNull TextView titleTv, @NonNull TextView valueTv) {
    this.root = root;
    this.arrowImv = arrowImv;
    this.rootView = rootView;
    this.splitLine = splitLine;
    this.titleTv = titleTv;
    this.valueTv = valueTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static AdapterControlCameraMenuItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterControlCameraMenuItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is the row itself rather than parent. Attaching
    // is done below, and it requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.adapter_control_camera_menu_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterControlCameraMenuItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.arrow_imv;
      ImageView arrowImv = ViewBindings.findChildViewById(rootView, id);
      if (arrowImv == null) {
        break missingId;
      }

      // The root needs no lookup. Because this cast comes after the arrow_imv check, a missing
      // arrow is reported before a wrong root type raises ClassCastException.
      ConstraintLayout constraintLayout = (ConstraintLayout) rootView;

      id = R.id.split_line;
      View splitLine = ViewBindings.findChildViewById(rootView, id);
      if (splitLine == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.value_tv;
      TextView valueTv = ViewBindings.findChildViewById(rootView, id);
      if (valueTv == null) {
        break missingId;
      }

      // root and rootView receive the same object here: one through a fresh cast and one through
      // the earlier cast.
      return new AdapterControlCameraMenuItemBinding((ConstraintLayout) rootView, arrowImv,
          constraintLayout, splitLine, titleTv, valueTv);
    }
    // On a break, id still holds the last id tried. For example, it is R.id.title_tv if arrow_imv
    // and split_line were found but title_tv was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
