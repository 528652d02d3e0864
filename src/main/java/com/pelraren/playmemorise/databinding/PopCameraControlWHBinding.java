/*
 * Binds the pop_camera_control_w_h layout to a close icon, a RecyclerView, a ShapeTextView submit
 * button and a title label. inflate loads the layout and hands the root to bind. bind resolves
 * each child by ID and either returns the binding or throws naming the first missing one. The root
 * and rootView fields hold the same RelativeLayout.
 */
package com.pelraren.playmemorise.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.view.ShapeTextView;
import com.pelraren.playmemorise.R;

public final class PopCameraControlWHBinding implements ViewBinding {
  /**
   * getRoot returns this; bind fills it with the same cast root it also passes as rootView.
   */
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final ImageView closeImv;

  /**
   * Public reference to the layout root; it is identical to root.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final ShapeTextView submitTv;

  @NonNull
  public final TextView titleTv;

  /**
   * Private, so only bind creates instances, after all four children are confirmed present.
   */
  private PopCameraControlWHBinding(@NonNull RelativeLayout root, @NonNull ImageView closeImv,
      @NonNull RelativeLayout rootView, @NonNull RecyclerView rv,
      @NonNull ShapeTextView submitTv, @NonNull TextView titleTv) {
    this.root = root;
    this.closeImv = closeImv;
    this.rootView = rootView;
    this.rv = rv;
    this.submitTv = submitTv;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static PopCameraControlWHBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no parent-derived layout params for the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopCameraControlWHBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag is always false so the layout root is returned for bind; parent, if given,
    // still supplies layout params.
    View root = inflater.inflate(R.layout.pop_camera_control_w_h, parent, false);
    // When attachToParent is true, parent must be non-null, or addView fails.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopCameraControlWHBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    // id is updated before every lookup, so a break exits with the ID of the view that was not
    // found. For example, if rv is missing, the message names rv and submit_tv is never searched.
    missingId: {
      id = R.id.close_imv;
      ImageView closeImv = ViewBindings.findChildViewById(rootView, id);
      if (closeImv == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout throws ClassCastException here, before rv is looked
      // up.
      RelativeLayout rootView_ = (RelativeLayout) rootView;

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.submit_tv;
      ShapeTextView submitTv = ViewBindings.findChildViewById(rootView, id);
      if (submitTv == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // Reached only when close_imv, rv, submit_tv and title_tv were all found.
      return new PopCameraControlWHBinding((RelativeLayout) rootView, closeImv, rootView_, rv,
          submitTv, titleTv);
    }
    // The numeric ID becomes its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
