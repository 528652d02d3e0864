/*
 * Binds a list-row layout rooted at a ConstraintLayout that contains an image, a split line and a
 * text view. inflate creates it from R.layout.adapter_control_choose_item, and bind looks up each
 * child by id, throwing on the first one not found. The ConstraintLayout root is reachable both
 * through getRoot and through the public rootView field.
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

public final class AdapterControlChooseItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final ImageView imv;

  /**
   * Holds the same ConstraintLayout as the private root field.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final View splitLine;

  @NonNull
  public final TextView tv;

  private AdapterControlChooseItemBinding(@NonNull ConstraintLayout root, @NonNull ImageView imv,
      @NonNull ConstraintLayout rootView, @NonNull View splitLine, @NonNull TextView tv) {
    this.root = root;
    this.imv = imv;
    this.rootView = rootView;
    this.splitLine = splitLine;
    this.tv = tv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static AdapterControlChooseItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterControlChooseItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that bind receives the row, not parent. A true attachToParent needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.adapter_control_choose_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterControlChooseItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.imv;
      ImageView imv = ViewBindings.findChildViewById(rootView, id);
      if (imv == null) {
        break missingId;
      }

      // The root is taken by cast rather than by lookup, and the cast throws ClassCastException if
      // the root is not a ConstraintLayout.
      ConstraintLayout constraintLayout = (ConstraintLayout) rootView;

      id = R.id.split_line;
      View splitLine = ViewBindings.findChildViewById(rootView, id);
      if (splitLine == null) {
        break missingId;
      }

      id = R.id.tv;
      TextView tv = ViewBindings.findChildViewById(rootView, id);
      if (tv == null) {
        break missingId;
      }

      return new AdapterControlChooseItemBinding((ConstraintLayout) rootView, imv, constraintLayout,
          splitLine, tv);
    }
    // id is R.id.imv, R.id.split_line or R.id.tv, whichever lookup failed first, and the exception
    // message carries its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
