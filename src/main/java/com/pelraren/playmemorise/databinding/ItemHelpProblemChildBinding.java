/*
 * Wraps an inflated item_help_problem_child layout and exposes its ImageView and its TextView as
 * fields. inflate builds the tree and hands it to bind, which finds both views in order and either
 * returns a complete binding or throws naming the first absent id.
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
 * Binding for R.layout.item_help_problem_child.
 */
public final class ItemHelpProblemChildBinding implements ViewBinding {
  /**
   * Root of the layout; bind casts the incoming view to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivDot;

  @NonNull
  public final TextView tvContent;

  private ItemHelpProblemChildBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivDot,
      @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.ivDot = ivDot;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHelpProblemChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHelpProblemChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done below instead of here, so the inflater returns the layout's root; the
    // parent is used only for layout params.
    View root = inflater.inflate(R.layout.item_help_problem_child, parent, false);
    // A true flag needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHelpProblemChildBinding bind(@NonNull View rootView) {
    // The first view that is missing is reported by its id.
    int id;
    // id is set before each lookup, so a break leaves it naming the view not found; a tree missing
    // ivDot is reported as R.id.ivDot even if tvContent is also absent.
    missingId: {
      id = R.id.ivDot;
      ImageView ivDot = ViewBindings.findChildViewById(rootView, id);
      if (ivDot == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new ItemHelpProblemChildBinding((LinearLayout) rootView, ivDot, tvContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
