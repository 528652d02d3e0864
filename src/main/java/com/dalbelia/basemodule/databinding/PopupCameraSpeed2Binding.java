/*
 * Binds the views of the popup_camera_speed2 layout to typed final fields, so callers reach them
 * without repeated lookups. A caller either inflates the layout through one of the two inflate
 * methods, both of which end in bind, or passes an already inflated view straight to bind. Bind
 * looks up ten required child views by id in a fixed order. It either builds the object or throws
 * an exception naming the first id it could not find. Each field is set once in the private
 * constructor and cannot change afterwards.
 */
package com.dalbelia.basemodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.view.ShapeTextView;
import com.dalbelia.basemodule.R;

public final class PopupCameraSpeed2Binding implements ViewBinding {
  /**
   * Root of the layout. Bind casts the passed view to ConstraintLayout, so a layout whose root has
   * another type fails with a ClassCastException rather than the missing-view error.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final ShapeTextView tvConfirm;

  @NonNull
  public final TextView tvContent31;

  @NonNull
  public final TextView tvContent32;

  @NonNull
  public final TextView tvContent33;

  @NonNull
  public final TextView tvContent41;

  @NonNull
  public final TextView tvContent42;

  @NonNull
  public final TextView tvContent43;

  @NonNull
  public final ShapeTextView tvOrder3;

  @NonNull
  public final ShapeTextView tvOrder4;

  private PopupCameraSpeed2Binding(@NonNull ConstraintLayout rootView,
      @NonNull NestedScrollView nestedScrollView, @NonNull ShapeTextView tvConfirm,
      @NonNull TextView tvContent31, @NonNull TextView tvContent32, @NonNull TextView tvContent33,
      @NonNull TextView tvContent41, @NonNull TextView tvContent42, @NonNull TextView tvContent43,
      @NonNull ShapeTextView tvOrder3, @NonNull ShapeTextView tvOrder4) {
    this.rootView = rootView;
    this.nestedScrollView = nestedScrollView;
    this.tvConfirm = tvConfirm;
    this.tvContent31 = tvContent31;
    this.tvContent32 = tvContent32;
    this.tvContent33 = tvContent33;
    this.tvContent41 = tvContent41;
    this.tvContent42 = tvContent42;
    this.tvContent43 = tvContent43;
    this.tvOrder3 = tvOrder3;
    this.tvOrder4 = tvOrder4;
  }

  /**
   * The covariant return type lets callers use the root as a ConstraintLayout without casting it
   * themselves.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupCameraSpeed2Binding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attaching, the root gets no layout params from any container, only
    // what the layout itself declares.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupCameraSpeed2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always called with attach set to false, because when LayoutInflater attaches
    // it returns the parent instead of the inflated view. Adding the root by hand keeps the
    // layout's own top view for bind. Passing true for attachToParent with a null parent throws at
    // addView.
    View root = inflater.inflate(R.layout.popup_camera_speed2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupCameraSpeed2Binding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    // Each lookup stores its id before searching, so after a break the id still names the view
    // that failed. When several views are absent, the order of the lookups decides which id is
    // reported.
    missingId: {
      id = R.id.nestedScrollView;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.tvConfirm;
      ShapeTextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tvContent31;
      TextView tvContent31 = ViewBindings.findChildViewById(rootView, id);
      if (tvContent31 == null) {
        break missingId;
      }

      id = R.id.tvContent32;
      TextView tvContent32 = ViewBindings.findChildViewById(rootView, id);
      if (tvContent32 == null) {
        break missingId;
      }

      id = R.id.tvContent33;
      TextView tvContent33 = ViewBindings.findChildViewById(rootView, id);
      if (tvContent33 == null) {
        break missingId;
      }

      id = R.id.tvContent41;
      TextView tvContent41 = ViewBindings.findChildViewById(rootView, id);
      if (tvContent41 == null) {
        break missingId;
      }

      id = R.id.tvContent42;
      TextView tvContent42 = ViewBindings.findChildViewById(rootView, id);
      if (tvContent42 == null) {
        break missingId;
      }

      id = R.id.tvContent43;
      TextView tvContent43 = ViewBindings.findChildViewById(rootView, id);
      if (tvContent43 == null) {
        break missingId;
      }

      id = R.id.tvOrder3;
      ShapeTextView tvOrder3 = ViewBindings.findChildViewById(rootView, id);
      if (tvOrder3 == null) {
        break missingId;
      }

      id = R.id.tvOrder4;
      ShapeTextView tvOrder4 = ViewBindings.findChildViewById(rootView, id);
      if (tvOrder4 == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeeded, so every constructor argument is non-null.
      return new PopupCameraSpeed2Binding((ConstraintLayout) rootView, nestedScrollView, tvConfirm,
          tvContent31, tvContent32, tvContent33, tvContent41, tvContent42, tvContent43, tvOrder3,
          tvOrder4);
    }
    // Converts the numeric id into its resource name so the exception text names the view rather
    // than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
