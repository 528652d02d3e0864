/*
 * Wraps an inflated item_import_file layout and exposes its five required child views as fields:
 * an ImageView, three TextViews and a ProgressBar. inflate builds the tree and hands it to bind,
 * which looks the views up in field order and either returns a complete binding or throws naming
 * the first absent id.
 */
package com.pelraren.playmemorise.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelraren.playmemorise.R;

/**
 * Binding for R.layout.item_import_file.
 */
public final class ItemImportFileBinding implements ViewBinding {
  /**
   * Root of the layout; bind casts the incoming view to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found through R.id.img_photo; the layout mixes underscore ids with camel-case ids, while every
   * field name is camel case.
   */
  @NonNull
  public final ImageView imgPhoto;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvSize;

  @NonNull
  public final ProgressBar pbPro;

  @NonNull
  public final TextView tvState;

  private ItemImportFileBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgPhoto,
      @NonNull TextView tvTitle,
      @NonNull TextView tvSize,
      @NonNull ProgressBar pbPro,
      @NonNull TextView tvState) {
    this.rootView = rootView;
    this.imgPhoto = imgPhoto;
    this.tvTitle = tvTitle;
    this.tvSize = tvSize;
    this.pbPro = pbPro;
    this.tvState = tvState;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemImportFileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemImportFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done below instead of here, so the inflater returns the layout's root; the
    // parent is used only for layout params.
    View root = inflater.inflate(R.layout.item_import_file, parent, false);
    // A true flag needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemImportFileBinding bind(@NonNull View rootView) {
    // The first view that is missing is reported by its id.
    int id;
    // id is set before each lookup, so a break leaves it naming the view not found; a tree without
    // pb_pro breaks at the fourth step and tvState is never checked.
    missingId: {
      id = R.id.img_photo;
      ImageView imgPhoto = ViewBindings.findChildViewById(rootView, id);
      if (imgPhoto == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Underscore id; renaming it in the layout means changing this reference as well.
      id = R.id.tv_size;
      TextView tvSize = ViewBindings.findChildViewById(rootView, id);
      if (tvSize == null) {
        break missingId;
      }

      id = R.id.pb_pro;
      ProgressBar pbPro = ViewBindings.findChildViewById(rootView, id);
      if (pbPro == null) {
        break missingId;
      }

      id = R.id.tvState;
      TextView tvState = ViewBindings.findChildViewById(rootView, id);
      if (tvState == null) {
        break missingId;
      }

      // Reached only after all five lookups succeed; the cast throws ClassCastException if the
      // root is not a LinearLayout.
      return new ItemImportFileBinding((LinearLayout) rootView, imgPhoto, tvTitle, tvSize, pbPro, tvState);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
