/*
 * Binds the popup_camera_speed3 layout, whose root is a RelativeLayout, to six typed view fields.
 * Both inflate methods inflate the layout and then hand the root to bind. Bind checks each
 * required child in turn and throws, naming the first id that is absent, before any object is
 * built.
 */
package com.dalbelia.basemodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.view.ShapeTextView;
import com.dalbelia.basemodule.R;

public final class PopupCameraSpeed3Binding implements ViewBinding {
  /**
   * Bind casts the passed view to RelativeLayout, so a root of any other type ends in a
   * ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ShapeTextView tvConfirm;

  @NonNull
  public final TextView tvContent31;

  @NonNull
  public final TextView tvContent32;

  @NonNull
  public final TextView tvContent33;

  @NonNull
  public final TextView tvKnowCheckBox;

  @NonNull
  public final ShapeTextView tvOrder5;

  private PopupCameraSpeed3Binding(@NonNull RelativeLayout rootView,
      @NonNull ShapeTextView tvConfirm, @NonNull TextView tvContent31, @NonNull TextView tvContent32,
      @NonNull TextView tvContent33, @NonNull TextView tvKnowCheckBox,
      @NonNull ShapeTextView tvOrder5) {
    this.rootView = rootView;
    this.tvConfirm = tvConfirm;
    this.tvContent31 = tvContent31;
    this.tvContent32 = tvContent32;
    this.tvContent33 = tvContent33;
    this.tvKnowCheckBox = tvKnowCheckBox;
    this.tvOrder5 = tvOrder5;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupCameraSpeed3Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so no container supplies layout params to the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupCameraSpeed3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so it returns the layout's root rather than the parent,
    // and the root is then added by hand. A true attachToParent therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.popup_camera_speed3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupCameraSpeed3Binding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    // The id is assigned before each search, so a break carries the id of the missing view. The
    // check order, from tvConfirm to tvOrder5, decides which id is reported first.
    missingId: {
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

      id = R.id.tvKnowCheckBox;
      TextView tvKnowCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (tvKnowCheckBox == null) {
        break missingId;
      }

      id = R.id.tvOrder5;
      ShapeTextView tvOrder5 = ViewBindings.findChildViewById(rootView, id);
      if (tvOrder5 == null) {
        break missingId;
      }

      // All six lookups succeeded to get here, and the cast is the only remaining way to fail.
      return new PopupCameraSpeed3Binding((RelativeLayout) rootView, tvConfirm, tvContent31,
          tvContent32, tvContent33, tvKnowCheckBox, tvOrder5);
    }
    // Resolves the id to its resource name for a readable exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
