/*
 * Wraps an inflated item_help_speed layout and exposes its eight required child views as final
 * fields: five TextViews, two RecyclerViews and one plain View. inflate builds the tree from the
 * layout resource and hands it to bind, which looks up the views in field order. bind either
 * returns a binding in which every field is non-null or throws naming the first id it could not
 * find.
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
 * Binding for R.layout.item_help_speed.
 */
public final class ItemHelpSpeedBinding implements ViewBinding {
  /**
   * Root of the layout; bind casts the incoming view to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final TextView tvStepTitle;

  @NonNull
  public final RecyclerView rvStep;

  @NonNull
  public final TextView tvDemoTitle;

  @NonNull
  public final RecyclerView rvDemo;

  @NonNull
  public final TextView tvNotice;

  /**
   * Typed as View, so bind accepts any kind of view that carries this id.
   */
  @NonNull
  public final View viewBottomDivide;

  /**
   * Private, so instances come only from bind after all eight lookups have succeeded.
   */
  private ItemHelpSpeedBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvTitle,
      @NonNull TextView tvTip,
      @NonNull TextView tvStepTitle,
      @NonNull RecyclerView rvStep,
      @NonNull TextView tvDemoTitle,
      @NonNull RecyclerView rvDemo,
      @NonNull TextView tvNotice,
      @NonNull View viewBottomDivide) {
    this.rootView = rootView;
    this.tvTitle = tvTitle;
    this.tvTip = tvTip;
    this.tvStepTitle = tvStepTitle;
    this.rvStep = rvStep;
    this.tvDemoTitle = tvDemoTitle;
    this.rvDemo = rvDemo;
    this.tvNotice = tvNotice;
    this.viewBottomDivide = viewBottomDivide;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHelpSpeedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHelpSpeedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done below instead of here, so the inflater returns the layout's root rather
    // than the parent; the parent is used only for layout params.
    View root = inflater.inflate(R.layout.item_help_speed, parent, false);
    // A true flag needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHelpSpeedBinding bind(@NonNull View rootView) {
    // The first view that is missing is reported by its id.
    int id;
    // Each step stores the id before its lookup, so a break leaves id naming the view not found;
    // for example, a tree lacking rvDemo passes five lookups, breaks at the sixth with id equal to
    // R.id.rvDemo, and tvNotice and viewBottomDivide are never checked.
    missingId: {
      id = R.id.tvTitle;
      // findChildViewById searches the descendants of rootView and returns null when none has this
      // id.
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvTip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.tvStepTitle;
      TextView tvStepTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvStepTitle == null) {
        break missingId;
      }

      id = R.id.rvStep;
      RecyclerView rvStep = ViewBindings.findChildViewById(rootView, id);
      if (rvStep == null) {
        break missingId;
      }

      id = R.id.tvDemoTitle;
      TextView tvDemoTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDemoTitle == null) {
        break missingId;
      }

      id = R.id.rvDemo;
      RecyclerView rvDemo = ViewBindings.findChildViewById(rootView, id);
      if (rvDemo == null) {
        break missingId;
      }

      id = R.id.tvNotice;
      TextView tvNotice = ViewBindings.findChildViewById(rootView, id);
      if (tvNotice == null) {
        break missingId;
      }

      id = R.id.viewBottomDivide;
      // No type check applies here beyond the lookup itself, since the target type is View.
      View viewBottomDivide = ViewBindings.findChildViewById(rootView, id);
      if (viewBottomDivide == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new ItemHelpSpeedBinding((LinearLayout) rootView, tvTitle, tvTip, tvStepTitle, rvStep, tvDemoTitle, rvDemo, tvNotice, viewBottomDivide);
    }
    // Converts the numeric id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
