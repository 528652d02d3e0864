/*
 * Wraps an inflated item_imported_manager layout and exposes its two ImageViews and its TextView
 * as fields. inflate builds the tree and hands it to bind, which looks the views up in field order
 * and either returns a complete binding or throws naming the first absent id.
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
 * Binding for R.layout.item_imported_manager.
 */
public final class ItemImportedManagerBinding implements ViewBinding {
  /**
   * Root of the layout; bind casts the incoming view to FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Found through R.id.imgPhoto, a different id from the R.id.img_photo that ItemImportFileBinding
   * uses for its field of the same name.
   */
  @NonNull
  public final ImageView imgPhoto;

  @NonNull
  public final ImageView ivSelect;

  @NonNull
  public final TextView tvTime;

  private ItemImportedManagerBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView imgPhoto,
      @NonNull ImageView ivSelect,
      @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.imgPhoto = imgPhoto;
    this.ivSelect = ivSelect;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemImportedManagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemImportedManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done below instead of here, so the inflater returns the layout's root; the
    // parent is used only for layout params.
    View root = inflater.inflate(R.layout.item_imported_manager, parent, false);
    // A true flag needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemImportedManagerBinding bind(@NonNull View rootView) {
    // The first view that is missing is reported by its id.
    int id;
    // id is set before each lookup, so a break leaves it naming the view not found; a tree lacking
    // iv_select breaks at the second step with id equal to R.id.iv_select.
    missingId: {
      id = R.id.imgPhoto;
      ImageView imgPhoto = ViewBindings.findChildViewById(rootView, id);
      if (imgPhoto == null) {
        break missingId;
      }

      id = R.id.iv_select;
      ImageView ivSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivSelect == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a FrameLayout.
      return new ItemImportedManagerBinding((FrameLayout) rootView, imgPhoto, ivSelect, tvTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
