/*
 * Exposes the select_bg shape layout and the title of the item_guide_select layout, whose root is
 * a FrameLayout. inflate builds the views and calls bind. bind finds both children and throws a
 * NullPointerException naming the first missing one; otherwise it stores them with the root.
 */
package com.pelraren.playmemorise.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.layout.ShapeLinearLayout;
import com.pelraren.playmemorise.R;

/**
 * Binding for R.layout.item_guide_select.
 */
public final class ItemGuideSelectBinding implements ViewBinding {
  /**
   * Bound root. bind's cast means the layout's top element has to be a FrameLayout, not the
   * LinearLayout used by the other items.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Found through R.id.select_bg. The field name is the camel-case form of that id.
   */
  @NonNull
  public final ShapeLinearLayout selectBg;

  @NonNull
  public final TextView tvTitle;

  private ItemGuideSelectBinding(@NonNull FrameLayout rootView,
      @NonNull ShapeLinearLayout selectBg,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.selectBg = selectBg;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGuideSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGuideSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the item's own root, since attachToRoot is false. Adding it to the parent happens
    // only through the explicit branch below.
    View root = inflater.inflate(R.layout.item_guide_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGuideSelectBinding bind(@NonNull View rootView) {
    // The first view that is missing is reported by its id.
    int id;
    // Lookups run as select_bg, then tvTitle. The block is left at the first null, so the return
    // below is reached only when both exist.
    missingId: {
      id = R.id.select_bg;
      ShapeLinearLayout selectBg = ViewBindings.findChildViewById(rootView, id);
      if (selectBg == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ItemGuideSelectBinding((FrameLayout) rootView, selectBg, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The exception carries the resource name of the id left in id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
