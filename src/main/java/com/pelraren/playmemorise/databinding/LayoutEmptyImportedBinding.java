/*
 * Binds the imported-items empty layout, exposing its ConstraintLayout root, a ShapeTextView
 * button and a description text view. The inflate overloads produce the root view and hand it to
 * bind. bind looks up each child in a fixed order and either returns the finished holder or throws
 * with the first missing id.
 */
package com.pelraren.playmemorise.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.view.ShapeTextView;
import com.pelraren.playmemorise.R;

public final class LayoutEmptyImportedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeTextView tvBtn;

  @NonNull
  public final TextView tvDesc;

  /**
   * Private, so instances only come from bind after both child lookups have succeeded.
   */
  private LayoutEmptyImportedBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeTextView tvBtn, @NonNull TextView tvDesc) {
    this.rootView = rootView;
    this.tvBtn = tvBtn;
    this.tvDesc = tvDesc;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutEmptyImportedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutEmptyImportedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached keeps root as the layout's own top view, which bind then casts.
    // Attaching happens separately, and only when asked.
    View root = inflater.inflate(R.layout.layout_empty_imported, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutEmptyImportedBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be named in the error.
    int id;
    // Any failed lookup breaks out of the labeled block to the single error path below. The return
    // inside runs only when both views are found.
    missingId: {
      id = R.id.tv_btn;
      ShapeTextView tvBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvBtn == null) {
        break missingId;
      }

      // Reached only if tv_btn was found, so when both views are missing the error names tv_btn
      // and tv_desc is never looked up.
      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      return new LayoutEmptyImportedBinding((ConstraintLayout) rootView, tvBtn, tvDesc);
    }
    // id still holds the last id tried; for example, it is R.id.tv_desc when the button was found
    // and the description was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
