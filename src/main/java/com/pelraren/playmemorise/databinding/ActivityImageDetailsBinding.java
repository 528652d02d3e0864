/*
 * Holds typed references to the activity_image_details layout: a back ImageView and a PhotoView.
 * inflate builds the tree and passes it to bind, which finds both children by id and returns the
 * instance, or throws naming the missing id.
 */
package com.pelraren.playmemorise.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.chrisbanes.photoview.PhotoView;
import com.pelraren.playmemorise.R;

public final class ActivityImageDetailsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView btBack;

  /**
   * Typed as PhotoView, so the iv_tp view must be of that class or bind fails with
   * ClassCastException.
   */
  @NonNull
  public final PhotoView ivTp;

  private ActivityImageDetailsBinding(@NonNull RelativeLayout rootView, @NonNull ImageView btBack,
      @NonNull PhotoView ivTp) {
    this.rootView = rootView;
    this.btBack = btBack;
    this.ivTp = ivTp;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityImageDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityImageDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true needs a non-null parent, since only the addView call below attaches the
    // root.
    View root = inflater.inflate(R.layout.activity_image_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityImageDetailsBinding bind(@NonNull View rootView) {
    int id;
    // bt_back is checked before iv_tp, so if both are missing the message names bt_back; the
    // RelativeLayout cast runs only after both are found.
    missingId: {
      id = R.id.bt_back;
      ImageView btBack = ViewBindings.findChildViewById(rootView, id);
      if (btBack == null) {
        break missingId;
      }

      id = R.id.iv_tp;
      PhotoView ivTp = ViewBindings.findChildViewById(rootView, id);
      if (ivTp == null) {
        break missingId;
      }

      return new ActivityImageDetailsBinding((RelativeLayout) rootView, btBack, ivTp);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
