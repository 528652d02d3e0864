/*
 * Binds the item_camera_import layout. bind finds img_photo, iv_select and tv_video_duration
 * beneath a FrameLayout root, and the private constructor stores them; both inflate overloads end
 * in bind. Instances exist only after all three views were found.
 */
package com.pelraren.playmemorise.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelraren.playmemorise.R;

/**
 * Binding for R.layout.item_camera_import.
 */
public final class ItemCameraImportBinding implements ViewBinding {
  /**
   * bind's argument, cast to FrameLayout and handed back by getRoot.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView imgPhoto;

  @NonNull
  public final ImageView ivSelect;

  @NonNull
  public final TextView tvVideoDuration;

  private ItemCameraImportBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView imgPhoto,
      @NonNull ImageView ivSelect,
      @NonNull TextView tvVideoDuration) {
    this.rootView = rootView;
    this.imgPhoto = imgPhoto;
    this.ivSelect = ivSelect;
    this.tvVideoDuration = tvVideoDuration;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCameraImportBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is returned without a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCameraImportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater returns the root itself. Attaching, when
    // requested, is the separate addView call below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_camera_import, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCameraImportBinding bind(@NonNull View rootView) {
    // The first view that is missing is reported by its id.
    int id;
    // Three lookups share one exit: any null result breaks out with id set to the id just
    // searched.
    missingId: {
      id = R.id.img_photo;
      ImageView imgPhoto = ViewBindings.findChildViewById(rootView, id);
      if (imgPhoto == null) {
        break missingId;
      }

      id = R.id.iv_select;
      ImageView ivSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivSelect == null) {
        break missingId;
      }

      id = R.id.tv_video_duration;
      TextView tvVideoDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoDuration == null) {
        break missingId;
      }

      // The FrameLayout cast runs only here, after the three lookups, so a wrong root type shows
      // up as a ClassCastException.
      return new ItemCameraImportBinding((FrameLayout) rootView, imgPhoto, ivSelect, tvVideoDuration);
    }
    // For example, with img_photo present and iv_select absent, the exception names
    // package:id/iv_select and tv_video_duration is not looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
