/*
 * Exposes the twelve child views of the activity_video_detail layout as final fields under a
 * LinearLayout root, among them a CustomJzvdStd, a NestedScrollView and a RecyclerView. Either
 * inflate method ends in bind, and bind may also be given a root the caller inflated. bind
 * searches each id in turn and builds the binding only when all twelve are present, so code
 * reading the fields never sees null. The first id not found is turned into its resource name and
 * reported in the thrown exception, and the ids after it are not searched.
 */
package com.pelraren.playmemorise.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelraren.playmemorise.R;
import com.belbeto.videolibray.view.CustomJzvdStd;

public final class ActivityVideoDetailBinding implements ViewBinding {
  /**
   * Top view of the layout, returned by getRoot; all twelve fields were found under it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivCollect;

  @NonNull
  public final ImageView ivVideoImg;

  /**
   * Typed as CustomJzvdStd, so the view under R.id.jzvd must be that class or a subclass, or the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final CustomJzvdStd jzvd;

  @NonNull
  public final LinearLayout llFailure;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final RelativeLayout rlTitleBar;

  /**
   * Handed over exactly as found; this binding sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView rvRecommend;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final TextView tvMiddleListTitle;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvVideoTitle;

  /**
   * Reached only from bind after every lookup succeeded, which is what makes the NonNull markings
   * hold.
   */
  private ActivityVideoDetailBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack,
      @NonNull ImageView ivCollect, @NonNull ImageView ivVideoImg, @NonNull CustomJzvdStd jzvd,
      @NonNull LinearLayout llFailure, @NonNull NestedScrollView nestedScrollView,
      @NonNull RelativeLayout rlTitleBar, @NonNull RecyclerView rvRecommend,
      @NonNull TextView tvDuration, @NonNull TextView tvMiddleListTitle, @NonNull TextView tvTitle,
      @NonNull TextView tvVideoTitle) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivCollect = ivCollect;
    this.ivVideoImg = ivVideoImg;
    this.jzvd = jzvd;
    this.llFailure = llFailure;
    this.nestedScrollView = nestedScrollView;
    this.rlTitleBar = rlTitleBar;
    this.rvRecommend = rvRecommend;
    this.tvDuration = tvDuration;
    this.tvMiddleListTitle = tvMiddleListTitle;
    this.tvTitle = tvTitle;
    this.tvVideoTitle = tvVideoTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVideoDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root is attached nowhere and gets no layout parameters from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching stays false here so inflate returns the layout's own root, which bind casts, while
    // parent still supplies its layout parameters.
    View root = inflater.inflate(R.layout.activity_video_detail, parent, false);
    // Requires a non-null parent whenever attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVideoDetailBinding bind(@NonNull View rootView) {
    // A failed lookup leaves the block with the id of the missing view.
    int id;
    // The id constants mix styles, such as R.id.ivCollect beside R.id.iv_video_img; each must
    // match the layout's id exactly, or its lookup returns null and bind throws for it.
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivCollect;
      ImageView ivCollect = ViewBindings.findChildViewById(rootView, id);
      if (ivCollect == null) {
        break missingId;
      }

      id = R.id.iv_video_img;
      ImageView ivVideoImg = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoImg == null) {
        break missingId;
      }

      id = R.id.jzvd;
      CustomJzvdStd jzvd = ViewBindings.findChildViewById(rootView, id);
      if (jzvd == null) {
        break missingId;
      }

      id = R.id.ll_failure;
      LinearLayout llFailure = ViewBindings.findChildViewById(rootView, id);
      if (llFailure == null) {
        break missingId;
      }

      id = R.id.nestedScrollView;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.rl_title_bar;
      RelativeLayout rlTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (rlTitleBar == null) {
        break missingId;
      }

      id = R.id.rv_recommend;
      RecyclerView rvRecommend = ViewBindings.findChildViewById(rootView, id);
      if (rvRecommend == null) {
        break missingId;
      }

      id = R.id.tv_duration;
      TextView tvDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvDuration == null) {
        break missingId;
      }

      id = R.id.tvMiddleListTitle;
      TextView tvMiddleListTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMiddleListTitle == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_video_title;
      TextView tvVideoTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoTitle == null) {
        break missingId;
      }

      // Requires the layout's top view to be a LinearLayout; any other root type throws
      // ClassCastException at this cast.
      return new ActivityVideoDetailBinding((LinearLayout) rootView, ivBack, ivCollect, ivVideoImg,
          jzvd, llFailure, nestedScrollView, rlTitleBar, rvRecommend, tvDuration, tvMiddleListTitle,
          tvTitle, tvVideoTitle);
    }
    // If only tv_video_title is missing, the eleven lookups before it succeed and the message ends
    // in id/tv_video_title, the resource name that getResourceName builds from the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
