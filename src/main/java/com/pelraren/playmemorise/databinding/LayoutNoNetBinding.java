/*
 * Binds the no-network layout, exposing a retry ShapeTextView, a title text view and the
 * ConstraintLayout root under two names. Inflation builds the tree and bind assembles the holder.
 * The root is taken directly, while the two children are looked up in order, with the first one
 * missing reported by id.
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

public final class LayoutNoNetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Refers to the same object as the private rootView, so this field and getRoot() return one
   * view.
   */
  @NonNull
  public final ConstraintLayout clNoNetWorkLayout;

  @NonNull
  public final ShapeTextView tvNetRetry;

  @NonNull
  public final TextView tvNetTitle;

  private LayoutNoNetBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clNoNetWorkLayout, @NonNull ShapeTextView tvNetRetry,
      @NonNull TextView tvNetTitle) {
    this.rootView = rootView;
    this.clNoNetWorkLayout = clNoNetWorkLayout;
    this.tvNetRetry = tvNetRetry;
    this.tvNetTitle = tvNetTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNoNetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNoNetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Unattached inflation keeps root as the layout's top view, which bind casts twice. A true
    // attachToParent then adds it to parent, which must be non-null.
    View root = inflater.inflate(R.layout.layout_no_net, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNoNetBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be named in the error.
    int id;
    missingId: {
      // The root itself serves as clNoNetWorkLayout, so it is cast rather than looked up and has
      // no missing-view check. A non-ConstraintLayout root fails here before any child lookup.
      ConstraintLayout clNoNetWorkLayout = (ConstraintLayout) rootView;

      id = R.id.tvNetRetry;
      ShapeTextView tvNetRetry = ViewBindings.findChildViewById(rootView, id);
      if (tvNetRetry == null) {
        break missingId;
      }

      // Only looked up after tvNetRetry was found, so a missing retry button is reported even if
      // the title is also absent.
      id = R.id.tv_net_title;
      TextView tvNetTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvNetTitle == null) {
        break missingId;
      }

      // The first two arguments are the same root object cast twice.
      return new LayoutNoNetBinding((ConstraintLayout) rootView, clNoNetWorkLayout, tvNetRetry,
          tvNetTitle);
    }
    // id names the child whose lookup broke out, for example R.id.tv_net_title when only the title
    // is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
