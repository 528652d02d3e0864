/*
 * Holds one list cell's five views: two images and three text views. Each is resolved once when
 * the row layout is inflated or bound, and callers then reach them through final fields. Both
 * inflate overloads delegate to bind, the one path to the private constructor. bind checks the
 * views in the order imgCheck, imgPhoto, tvFormat, tvTime, tvTitle and throws at the first one
 * absent.
 */
package com.bralevio.sonyinput.databinding;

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

import com.bralevio.sonyinput.R;

/**
 * Binding for item_photo: one file of the HTTP demo's grid.
 */
public final class ItemPhotoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgCheck;

  @NonNull
  public final ImageView imgPhoto;

  @NonNull
  public final TextView tvFormat;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  private ItemPhotoBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgCheck, @NonNull ImageView imgPhoto, @NonNull TextView tvFormat, @NonNull TextView tvTime, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.imgCheck = imgCheck;
    this.imgPhoto = imgPhoto;
    this.tvFormat = tvFormat;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The row is inflated without attaching so parent can lend layout parameters; when
    // attachToParent is true parent must be non-null, because addView is called on it.
    View root = inflater.inflate(R.layout.item_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPhotoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every search first stores its ID in id; breaking out of this block carries that ID to the
    // error path. For example, if imgPhoto is found but tvFormat is not, the exception names
    // tvFormat and the later two are never searched.
    missingId: {
      id = R.id.imgCheck;
      ImageView imgCheck = ViewBindings.findChildViewById(rootView, id);
      if (imgCheck == null) {
        break missingId;
      }

      id = R.id.imgPhoto;
      ImageView imgPhoto = ViewBindings.findChildViewById(rootView, id);
      if (imgPhoto == null) {
        break missingId;
      }

      id = R.id.tvFormat;
      TextView tvFormat = ViewBindings.findChildViewById(rootView, id);
      if (tvFormat == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires the row's root to be a LinearLayout; another root type fails here with
      // ClassCastException, after all five lookups have passed.
      return new ItemPhotoBinding((LinearLayout) rootView, imgCheck, imgPhoto, tvFormat, tvTime, tvTitle);
    }
    // getResourceName converts the numeric ID into its readable package:type/entry name; this runs
    // only when a view was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
