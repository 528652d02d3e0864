/*
 * Wraps the course image layout, whose LinearLayout root holds four RecyclerView lists and, for
 * each list, a title TextView and a "more" TextView, all exposed as final fields. A caller either
 * inflates the layout with one of the inflate overloads or passes an already inflated view to
 * bind. Both routes end in bind, which looks up each of the twelve child views by id and only then
 * constructs the binding. If any lookup fails, no binding is returned and a NullPointerException
 * names the first id that was not found.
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

public final class FragmentCourseImageBinding implements ViewBinding {
  /**
   * Root of the bound layout, reached only through getRoot; every public view field below lies
   * under it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvCircle;

  @NonNull
  public final RecyclerView rvCommon;

  @NonNull
  public final RecyclerView rvEnjoy;

  @NonNull
  public final RecyclerView rvPlan;

  @NonNull
  public final TextView tvCircleMore;

  @NonNull
  public final TextView tvCircleTitle;

  @NonNull
  public final TextView tvCommonMore;

  @NonNull
  public final TextView tvCommonTitle;

  @NonNull
  public final TextView tvEnjoyMore;

  @NonNull
  public final TextView tvEnjoyTitle;

  @NonNull
  public final TextView tvPlanMore;

  @NonNull
  public final TextView tvPlanTitle;

  /**
   * Private so that instances come only from bind, which has already checked every argument for
   * null before calling here.
   */
  private FragmentCourseImageBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rvCircle,
      @NonNull RecyclerView rvCommon, @NonNull RecyclerView rvEnjoy, @NonNull RecyclerView rvPlan,
      @NonNull TextView tvCircleMore, @NonNull TextView tvCircleTitle,
      @NonNull TextView tvCommonMore, @NonNull TextView tvCommonTitle,
      @NonNull TextView tvEnjoyMore, @NonNull TextView tvEnjoyTitle, @NonNull TextView tvPlanMore,
      @NonNull TextView tvPlanTitle) {
    this.rootView = rootView;
    this.rvCircle = rvCircle;
    this.rvCommon = rvCommon;
    this.rvEnjoy = rvEnjoy;
    this.rvPlan = rvPlan;
    this.tvCircleMore = tvCircleMore;
    this.tvCircleTitle = tvCircleTitle;
    this.tvCommonMore = tvCommonMore;
    this.tvCommonTitle = tvCommonTitle;
    this.tvEnjoyMore = tvEnjoyMore;
    this.tvEnjoyTitle = tvEnjoyTitle;
    this.tvPlanMore = tvPlanMore;
    this.tvPlanTitle = tvPlanTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent, so the root gets no layout params from a container and
   * stays detached.
   */
  @NonNull
  public static FragmentCourseImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent while inflating with attachToRoot false lets the inflater build layout params
   * for the root from that parent without adding it. When attachToParent is true the root is then
   * added explicitly, which needs a non-null parent or addView throws NullPointerException.
   */
  @NonNull
  public static FragmentCourseImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_course_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCourseImageBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so after a break it still identifies the view that was not
    // found.
    int id;
    // A null lookup breaks out of this labeled block, skipping the constructor call and falling
    // through to the exception below. The lookup order fixes which id is reported: if both rvEnjoy
    // and tvPlanTitle are absent, the message names rvEnjoy, because the block stops at the first
    // null.
    missingId: {
      id = R.id.rvCircle;
      RecyclerView rvCircle = ViewBindings.findChildViewById(rootView, id);
      if (rvCircle == null) {
        break missingId;
      }

      id = R.id.rvCommon;
      RecyclerView rvCommon = ViewBindings.findChildViewById(rootView, id);
      if (rvCommon == null) {
        break missingId;
      }

      id = R.id.rvEnjoy;
      RecyclerView rvEnjoy = ViewBindings.findChildViewById(rootView, id);
      if (rvEnjoy == null) {
        break missingId;
      }

      id = R.id.rvPlan;
      RecyclerView rvPlan = ViewBindings.findChildViewById(rootView, id);
      if (rvPlan == null) {
        break missingId;
      }

      id = R.id.tvCircleMore;
      TextView tvCircleMore = ViewBindings.findChildViewById(rootView, id);
      if (tvCircleMore == null) {
        break missingId;
      }

      id = R.id.tvCircleTitle;
      TextView tvCircleTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCircleTitle == null) {
        break missingId;
      }

      id = R.id.tvCommonMore;
      TextView tvCommonMore = ViewBindings.findChildViewById(rootView, id);
      if (tvCommonMore == null) {
        break missingId;
      }

      id = R.id.tvCommonTitle;
      TextView tvCommonTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCommonTitle == null) {
        break missingId;
      }

      id = R.id.tvEnjoyMore;
      TextView tvEnjoyMore = ViewBindings.findChildViewById(rootView, id);
      if (tvEnjoyMore == null) {
        break missingId;
      }

      id = R.id.tvEnjoyTitle;
      TextView tvEnjoyTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvEnjoyTitle == null) {
        break missingId;
      }

      id = R.id.tvPlanMore;
      TextView tvPlanMore = ViewBindings.findChildViewById(rootView, id);
      if (tvPlanMore == null) {
        break missingId;
      }

      id = R.id.tvPlanTitle;
      TextView tvPlanTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPlanTitle == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout; any other root type throws
      // ClassCastException here.
      return new FragmentCourseImageBinding((LinearLayout) rootView, rvCircle, rvCommon, rvEnjoy,
          rvPlan, tvCircleMore, tvCircleTitle, tvCommonMore, tvCommonTitle, tvEnjoyMore,
          tvEnjoyTitle, tvPlanMore, tvPlanTitle);
    }
    // getResourceName turns the numeric id into its package:type/entry name so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
