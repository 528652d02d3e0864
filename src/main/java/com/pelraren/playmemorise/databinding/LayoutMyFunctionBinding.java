/*
 * Binds one function-row layout, exposing its LinearLayout root, a ShapeImageView icon, a
 * next-arrow image and a name text view. The inflate overloads build the root and delegate to
 * bind. bind looks up the icon, arrow and name in that order and returns the holder only if all
 * three exist, otherwise throwing with the missing id.
 */
package com.pelraren.playmemorise.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.view.ShapeImageView;
import com.pelraren.playmemorise.R;

public final class LayoutMyFunctionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ShapeImageView ivIcon;

  @NonNull
  public final ImageView ivNextArrow;

  @NonNull
  public final TextView tvName;

  /**
   * Private, so the public final fields are only ever set from views bind has checked.
   */
  private LayoutMyFunctionBinding(@NonNull LinearLayout rootView,
      @NonNull ShapeImageView ivIcon, @NonNull ImageView ivNextArrow, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.ivNextArrow = ivNextArrow;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMyFunctionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMyFunctionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params while attachment is deferred, so the inflated root is what
    // bind receives.
    View root = inflater.inflate(R.layout.layout_my_function, parent, false);
    // With attachToParent true, parent must not be null since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMyFunctionBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be named in the error.
    int id;
    // A null from any lookup breaks out of this block, skipping the return and reaching the throw
    // with id still set.
    missingId: {
      id = R.id.iv_icon;
      ShapeImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      // Only tried once iv_icon has been found; with both missing, the error names iv_icon.
      id = R.id.iv_next_arrow;
      ImageView ivNextArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivNextArrow == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // The root has to be a LinearLayout or this cast fails.
      return new LayoutMyFunctionBinding((LinearLayout) rootView, ivIcon, ivNextArrow, tvName);
    }
    // For example, if only tv_name is absent, id equals R.id.tv_name and the resource name goes
    // into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
