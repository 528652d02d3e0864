/*
 * Binds the import-guide layout, giving typed access to its ConstraintLayout root, an indicator
 * image, a description LinearLayout and a ShapeRelativeLayout button area. Inflation creates the
 * tree and bind checks ivIndicator, llDesc and rlTopBtn in sequence. A missing view stops the
 * sequence and becomes a NullPointerException naming its id; otherwise the holder is built once
 * with all four views fixed.
 */
package com.pelraren.playmemorise.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.layout.ShapeRelativeLayout;
import com.pelraren.playmemorise.R;

public final class LayoutImportGuideBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivIndicator;

  @NonNull
  public final LinearLayout llDesc;

  @NonNull
  public final ShapeRelativeLayout rlTopBtn;

  /**
   * Private, so construction only happens after bind has found every child.
   */
  private LayoutImportGuideBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivIndicator, @NonNull LinearLayout llDesc,
      @NonNull ShapeRelativeLayout rlTopBtn) {
    this.rootView = rootView;
    this.ivIndicator = ivIndicator;
    this.llDesc = llDesc;
    this.rlTopBtn = rlTopBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutImportGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutImportGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate is told not to attach so it returns the layout root that bind casts. If the caller
    // wants attachment, addView does it afterwards and needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_import_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutImportGuideBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be named in the error.
    int id;
    // The labeled block gives all three lookups one shared failure exit instead of three separate
    // throws.
    missingId: {
      id = R.id.ivIndicator;
      ImageView ivIndicator = ViewBindings.findChildViewById(rootView, id);
      if (ivIndicator == null) {
        break missingId;
      }

      // Looked up only after ivIndicator was found, so the order of these checks decides which id
      // a failing bind reports.
      id = R.id.llDesc;
      LinearLayout llDesc = ViewBindings.findChildViewById(rootView, id);
      if (llDesc == null) {
        break missingId;
      }

      id = R.id.rlTopBtn;
      ShapeRelativeLayout rlTopBtn = ViewBindings.findChildViewById(rootView, id);
      if (rlTopBtn == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root; a different root type throws ClassCastException
      // instead of the missing-view error.
      return new LayoutImportGuideBinding((ConstraintLayout) rootView, ivIndicator, llDesc,
          rlTopBtn);
    }
    // id holds whichever of the three ids broke out; for example, R.id.llDesc when the indicator
    // exists but the description layout does not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
