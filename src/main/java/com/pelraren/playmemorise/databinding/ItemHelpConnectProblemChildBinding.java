/*
 * Gives typed access to the eight views of the item_help_connect_problem_child layout. They are a
 * title, a steps block (step title, step list, a tip layout and tip text) and a demo block (title,
 * description and list). inflate creates the layout and passes its root to bind. bind resolves the
 * eight ids in declaration order and throws a NullPointerException naming the first one it cannot
 * find. Only when all are present does the constructor store them with the LinearLayout root that
 * getRoot returns.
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
 * Binding for R.layout.item_help_connect_problem_child.
 */
public final class ItemHelpConnectProblemChildBinding implements ViewBinding {
  /**
   * Root of the item. bind's cast means the layout's top element must be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvStepTitle;

  /**
   * The two RecyclerViews, rvStep and rvDemo, are only stored. Any adapter is set up outside this
   * class.
   */
  @NonNull
  public final RecyclerView rvStep;

  /**
   * A LinearLayout found by id below the root, separate from the tvStepTip text it sits beside in
   * this binding.
   */
  @NonNull
  public final LinearLayout layoutStepTip;

  @NonNull
  public final TextView tvStepTip;

  @NonNull
  public final TextView tvDemoTitle;

  @NonNull
  public final TextView tvDemoDesc;

  @NonNull
  public final RecyclerView rvDemo;

  /**
   * Parameter order matches the lookup order in bind and the argument order of the call there.
   * Several parameters share the TextView type, so misordering them would compile but bind the
   * wrong views.
   */
  private ItemHelpConnectProblemChildBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvTitle,
      @NonNull TextView tvStepTitle,
      @NonNull RecyclerView rvStep,
      @NonNull LinearLayout layoutStepTip,
      @NonNull TextView tvStepTip,
      @NonNull TextView tvDemoTitle,
      @NonNull TextView tvDemoDesc,
      @NonNull RecyclerView rvDemo) {
    this.rootView = rootView;
    this.tvTitle = tvTitle;
    this.tvStepTitle = tvStepTitle;
    this.rvStep = rvStep;
    this.layoutStepTip = layoutStepTip;
    this.tvStepTip = tvStepTip;
    this.tvDemoTitle = tvDemoTitle;
    this.tvDemoDesc = tvDemoDesc;
    this.rvDemo = rvDemo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHelpConnectProblemChildBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, so nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHelpConnectProblemChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the call returns the item root that bind needs, and the parent only
    // supplies layout params.
    View root = inflater.inflate(R.layout.item_help_connect_problem_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHelpConnectProblemChildBinding bind(@NonNull View rootView) {
    // The first view that is missing is reported by its id.
    int id;
    // Lookups run from tvTitle to rvDemo. For example, if layoutStepTip is missing, the three
    // views before it have been found, the four after it are never searched, and the error names
    // layoutStepTip.
    missingId: {
      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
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

      id = R.id.layoutStepTip;
      LinearLayout layoutStepTip = ViewBindings.findChildViewById(rootView, id);
      if (layoutStepTip == null) {
        break missingId;
      }

      id = R.id.tvStepTip;
      TextView tvStepTip = ViewBindings.findChildViewById(rootView, id);
      if (tvStepTip == null) {
        break missingId;
      }

      id = R.id.tvDemoTitle;
      TextView tvDemoTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDemoTitle == null) {
        break missingId;
      }

      id = R.id.tvDemoDesc;
      TextView tvDemoDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDemoDesc == null) {
        break missingId;
      }

      id = R.id.rvDemo;
      RecyclerView rvDemo = ViewBindings.findChildViewById(rootView, id);
      if (rvDemo == null) {
        break missingId;
      }

      // Reached only when all eight lookups have returned a view.
      return new ItemHelpConnectProblemChildBinding((LinearLayout) rootView, tvTitle, tvStepTitle, rvStep, layoutStepTip, tvStepTip, tvDemoTitle, tvDemoDesc, rvDemo);
    }
    // Converts the id left by the failed lookup into its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
