/*
 * Binds a function-tile layout rooted at a ShapeRelativeLayout. inflate builds it from
 * R.layout.adapter_control_useful_function_item, and bind finds the image, the iso_ev_tv text and
 * the tv text beneath the root. The root is held both in the private root field, which getRoot
 * returns, and in the public rootView field.
 */
package com.pelraren.playmemorise.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.layout.ShapeRelativeLayout;
import com.pelraren.playmemorise.R;

public final class AdapterControlUsefulFunctionItemBinding implements ViewBinding {
  @NonNull
  private final ShapeRelativeLayout root;

  @NonNull
  public final ImageView imv;

  @NonNull
  public final TextView isoEvTv;

  /**
   * Same object as root.
   */
  @NonNull
  public final ShapeRelativeLayout rootView;

  @NonNull
  public final TextView tv;

  private AdapterControlUsefulFunctionItemBinding(@NonNull ShapeRelativeLayout root,
      @NonNull ImageView imv, @NonNull TextView isoEvTv, @NonNull ShapeRelativeLayout rootView,
      @NonNull TextView tv) {
    this.root = root;
    this.imv = imv;
    this.isoEvTv = isoEvTv;
    this.rootView = rootView;
    this.tv = tv;
  }

  @Override
  @NonNull
  public ShapeRelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static AdapterControlUsefulFunctionItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterControlUsefulFunctionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that bind receives the tile itself. When attachToParent is true,
    // parent must be non-null.
    View root = inflater.inflate(R.layout.adapter_control_useful_function_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterControlUsefulFunctionItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.imv;
      ImageView imv = ViewBindings.findChildViewById(rootView, id);
      if (imv == null) {
        break missingId;
      }

      id = R.id.iso_ev_tv;
      TextView isoEvTv = ViewBindings.findChildViewById(rootView, id);
      if (isoEvTv == null) {
        break missingId;
      }

      // This cast sits between lookups, so a root of the wrong type is detected only after imv and
      // iso_ev_tv were found. A missing imv or iso_ev_tv is reported first.
      ShapeRelativeLayout shapeRelativeLayout = (ShapeRelativeLayout) rootView;

      id = R.id.tv;
      TextView tv = ViewBindings.findChildViewById(rootView, id);
      if (tv == null) {
        break missingId;
      }

      return new AdapterControlUsefulFunctionItemBinding((ShapeRelativeLayout) rootView, imv,
          isoEvTv, shapeRelativeLayout, tv);
    }
    // Resolves id to its resource name. For example, a missing tv yields a message ending in
    // id/tv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
