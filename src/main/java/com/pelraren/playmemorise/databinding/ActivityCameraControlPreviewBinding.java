/*
 * Binds the camera-control preview layout, giving typed access to a submit button, a nested title
 * bar binding and a ViewPager2. Callers inflate through either overload or call bind on an
 * existing tree. bind checks the three ids in order and builds the instance only when all are
 * found; otherwise it throws with the absent id's resource name.
 */
package com.pelraren.playmemorise.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.hjq.shape.view.ShapeTextView;
import com.pelraren.playmemorise.R;

public final class ActivityCameraControlPreviewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ShapeTextView submitTv;

  @NonNull
  public final LayoutDefaultTitleBinding titleLayout;

  @NonNull
  public final ViewPager2 viewPager;

  private ActivityCameraControlPreviewBinding(@NonNull RelativeLayout rootView,
      @NonNull ShapeTextView submitTv, @NonNull LayoutDefaultTitleBinding titleLayout,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.submitTv = submitTv;
    this.titleLayout = titleLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCameraControlPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither given layout params by a container nor attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCameraControlPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_camera_control_preview, parent, false);
    // attachToParent set to true with a null parent makes addView throw.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCameraControlPreviewBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      id = R.id.submit_tv;
      ShapeTextView submitTv = ViewBindings.findChildViewById(rootView, id);
      if (submitTv == null) {
        break missingId;
      }

      // title_layout is found and its nested binding built before view_pager is checked, so that
      // nested bind runs even when view_pager turns out to be absent.
      id = R.id.title_layout;
      View titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }
      LayoutDefaultTitleBinding binding_titleLayout = LayoutDefaultTitleBinding.bind(titleLayout);

      id = R.id.view_pager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast requires the root view to be a RelativeLayout.
      return new ActivityCameraControlPreviewBinding((RelativeLayout) rootView, submitTv,
          binding_titleLayout, viewPager);
    }
    // id still holds the last id tried, which is the one that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
