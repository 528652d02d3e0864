/*
 * Binds the camera directory layout, exposing seven child views: an EmptyLayout, a back image, a
 * SmartRefreshLayout, a title bar, a directory list and two bottom text views. Both inflate
 * overloads end in bind. bind finds each child by id in a fixed order and either returns an
 * instance holding all seven or throws with the name of the first id it could not find.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelraren.playmemorise.R;
import com.pelraren.playmemorise.view.EmptyLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityCameraDirBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EmptyLayout emptyLayout;

  @NonNull
  public final ImageView ivBack;

  /**
   * Pull-to-refresh container from the SmartRefreshLayout library, typed directly so callers need
   * no cast.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RelativeLayout rlTitleBar;

  @NonNull
  public final RecyclerView rvDir;

  @NonNull
  public final TextView tvBottomMediaLibrary;

  @NonNull
  public final TextView tvBottomTransList;

  private ActivityCameraDirBinding(@NonNull LinearLayout rootView,
      @NonNull EmptyLayout emptyLayout, @NonNull ImageView ivBack,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull RelativeLayout rlTitleBar,
      @NonNull RecyclerView rvDir, @NonNull TextView tvBottomMediaLibrary,
      @NonNull TextView tvBottomTransList) {
    this.rootView = rootView;
    this.emptyLayout = emptyLayout;
    this.ivBack = ivBack;
    this.refreshLayout = refreshLayout;
    this.rlTitleBar = rlTitleBar;
    this.rvDir = rvDir;
    this.tvBottomMediaLibrary = tvBottomMediaLibrary;
    this.tvBottomTransList = tvBottomTransList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCameraDirBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is neither attached nor given layout params by a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCameraDirBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced off so that attaching happens only in the step below, and only when asked.
    View root = inflater.inflate(R.layout.activity_camera_dir, parent, false);
    // A true attachToParent with a null parent makes addView throw.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCameraDirBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // Checks run in the alphabetical order of the field names; when several ids are absent, the
    // one whose field sorts first is reported.
    missingId: {
      id = R.id.empty_layout;
      EmptyLayout emptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyLayout == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      // The id constants here mix snake case and camel case, and each must match the layout's id
      // exactly; renaming an id in the layout changes the constant this line refers to.
      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rl_title_bar;
      RelativeLayout rlTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (rlTitleBar == null) {
        break missingId;
      }

      id = R.id.rv_dir;
      RecyclerView rvDir = ViewBindings.findChildViewById(rootView, id);
      if (rvDir == null) {
        break missingId;
      }

      id = R.id.tvBottomMediaLibrary;
      TextView tvBottomMediaLibrary = ViewBindings.findChildViewById(rootView, id);
      if (tvBottomMediaLibrary == null) {
        break missingId;
      }

      id = R.id.tvBottomTransList;
      TextView tvBottomTransList = ViewBindings.findChildViewById(rootView, id);
      if (tvBottomTransList == null) {
        break missingId;
      }

      // Reached only when all seven views were found; the cast throws ClassCastException unless
      // the root is a LinearLayout.
      return new ActivityCameraDirBinding((LinearLayout) rootView, emptyLayout, ivBack,
          refreshLayout, rlTitleBar, rvDir, tvBottomMediaLibrary, tvBottomTransList);
    }
    // id still holds the last id tried, so the message names the view whose lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
