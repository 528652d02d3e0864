/*
 * Binds the item_camera_dir layout. inflate creates the tree, and bind finds imgCover, tvTitle and
 * tvSortValue under its LinearLayout root, throwing if any is absent. The private constructor then
 * stores all four references for direct field access.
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

import com.pelraren.playmemorise.R;

/**
 * Binding for R.layout.item_camera_dir.
 */
public final class ItemCameraDirBinding implements ViewBinding {
  /**
   * The top view of the layout; bind casts it to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgCover;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvSortValue;

  private ItemCameraDirBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgCover,
      @NonNull TextView tvTitle,
      @NonNull TextView tvSortValue) {
    this.rootView = rootView;
    this.imgCover = imgCover;
    this.tvTitle = tvTitle;
    this.tvSortValue = tvSortValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCameraDirBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent and false, giving a tree with no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCameraDirBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so root stays the return value; parent, if non-null, only informs root's
    // layout params.
    View root = inflater.inflate(R.layout.item_camera_dir, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCameraDirBinding bind(@NonNull View rootView) {
    // The first view that is missing is reported by its id.
    int id;
    // Each id is stored before its lookup, so a break leaves id naming the absent view.
    missingId: {
      id = R.id.imgCover;
      ImageView imgCover = ViewBindings.findChildViewById(rootView, id);
      if (imgCover == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvSortValue;
      TextView tvSortValue = ViewBindings.findChildViewById(rootView, id);
      if (tvSortValue == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here, after all three views
      // were found.
      return new ItemCameraDirBinding((LinearLayout) rootView, imgCover, tvTitle, tvSortValue);
    }
    // For example, with imgCover present and tvTitle absent, the exception names
    // package:id/tvTitle and tvSortValue is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
