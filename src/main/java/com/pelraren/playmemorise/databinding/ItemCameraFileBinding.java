/*
 * Binds the item_camera_file layout, whose root is a FrameLayout, to five typed views. inflate
 * builds the tree, bind looks up imgPhoto, tv_time, tvPhotoName, iv_select and ivDownloadedFlag
 * below the root in that order, and the private constructor stores them. A missing view makes bind
 * throw before any binding object exists, so a returned instance has all five fields set.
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
 * Binding for R.layout.item_camera_file.
 */
public final class ItemCameraFileBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind receives it and casts it to FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView imgPhoto;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvPhotoName;

  @NonNull
  public final ImageView ivSelect;

  @NonNull
  public final ImageView ivDownloadedFlag;

  /**
   * Private; bind is the only caller, so every argument has passed its null check.
   */
  private ItemCameraFileBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView imgPhoto,
      @NonNull TextView tvTime,
      @NonNull TextView tvPhotoName,
      @NonNull ImageView ivSelect,
      @NonNull ImageView ivDownloadedFlag) {
    this.rootView = rootView;
    this.imgPhoto = imgPhoto;
    this.tvTime = tvTime;
    this.tvPhotoName = tvPhotoName;
    this.ivSelect = ivSelect;
    this.ivDownloadedFlag = ivDownloadedFlag;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCameraFileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCameraFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only for layout params. attachToRoot is false, so the returned view
    // is the layout's own FrameLayout.
    View root = inflater.inflate(R.layout.item_camera_file, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCameraFileBinding bind(@NonNull View rootView) {
    // The first view that is missing is reported by its id.
    int id;
    // A failed lookup breaks here with id still set to the id searched, which the code after the
    // block reports.
    missingId: {
      id = R.id.imgPhoto;
      ImageView imgPhoto = ViewBindings.findChildViewById(rootView, id);
      if (imgPhoto == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tvPhotoName;
      TextView tvPhotoName = ViewBindings.findChildViewById(rootView, id);
      if (tvPhotoName == null) {
        break missingId;
      }

      id = R.id.iv_select;
      ImageView ivSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivSelect == null) {
        break missingId;
      }

      id = R.id.ivDownloadedFlag;
      ImageView ivDownloadedFlag = ViewBindings.findChildViewById(rootView, id);
      if (ivDownloadedFlag == null) {
        break missingId;
      }

      // Reached only with all five views found; the cast fails with ClassCastException if the root
      // is not a FrameLayout.
      return new ItemCameraFileBinding((FrameLayout) rootView, imgPhoto, tvTime, tvPhotoName, ivSelect, ivDownloadedFlag);
    }
    // For example, with imgPhoto, tv_time and tvPhotoName found but iv_select absent, id is
    // R.id.iv_select and the message ends with its package:id/iv_select name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
