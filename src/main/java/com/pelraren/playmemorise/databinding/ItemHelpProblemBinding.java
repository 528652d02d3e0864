/*
 * Wraps an inflated item_help_problem layout and exposes its title TextView and its content
 * RecyclerView as fields. inflate builds the tree and hands it to bind, which looks up both views
 * in order and either returns a complete binding or throws naming the first absent id.
 */
package com.pelraren.playmemorise.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelraren.playmemorise.R;

/**
 * Binding for R.layout.item_help_problem.
 */
public final class ItemHelpProblemBinding implements ViewBinding {
  /**
   * Root of the layout; bind casts the incoming view to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final RecyclerView rvContent;

  private ItemHelpProblemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvTitle,
      @NonNull RecyclerView rvContent) {
    this.rootView = rootView;
    this.tvTitle = tvTitle;
    this.rvContent = rvContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHelpProblemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHelpProblemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done below instead of here, so the inflater returns the layout's root; the
    // parent is used only for layout params.
    View root = inflater.inflate(R.layout.item_help_problem, parent, false);
    // A true flag needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHelpProblemBinding bind(@NonNull View rootView) {
    // The first view that is missing is reported by its id.
    int id;
    // id is set before each lookup, so a break leaves it naming the view not found; a tree missing
    // both views is reported as R.id.tvTitle, because the lookup stops at the first.
    missingId: {
      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.rvContent;
      RecyclerView rvContent = ViewBindings.findChildViewById(rootView, id);
      if (rvContent == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new ItemHelpProblemBinding((LinearLayout) rootView, tvTitle, rvContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
