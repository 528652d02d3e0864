/*
 * Binds the course record layout: a RelativeLayout root holding an EmptyLayout, a
 * SmartRefreshLayout, a RecyclerView and a bottom LinearLayout with two ShapeTextView views.
 * inflate creates the view hierarchy and hands its root to bind, and bind may also be called
 * directly on an existing view. bind needs all six ids to resolve; the first that does not stops
 * the lookups and produces a NullPointerException carrying that id's resource name.
 */
package com.pelraren.playmemorise.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.view.ShapeTextView;
import com.pelraren.playmemorise.R;
import com.pelraren.playmemorise.view.EmptyLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentCourseRecordBinding implements ViewBinding {
  /**
   * Typed RelativeLayout because bind casts the root to it, and getRoot returns it as that type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EmptyLayout emptyLayout;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final RecyclerView rvData;

  @NonNull
  public final SmartRefreshLayout srl;

  @NonNull
  public final ShapeTextView tvBottomCancel;

  @NonNull
  public final ShapeTextView tvBottomDelete;

  private FragmentCourseRecordBinding(@NonNull RelativeLayout rootView,
      @NonNull EmptyLayout emptyLayout, @NonNull LinearLayout llBottom,
      @NonNull RecyclerView rvData, @NonNull SmartRefreshLayout srl,
      @NonNull ShapeTextView tvBottomCancel, @NonNull ShapeTextView tvBottomDelete) {
    this.rootView = rootView;
    this.emptyLayout = emptyLayout;
    this.llBottom = llBottom;
    this.rvData = rvData;
    this.srl = srl;
    this.tvBottomCancel = tvBottomCancel;
    this.tvBottomDelete = tvBottomDelete;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCourseRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument form with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCourseRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. When attachToParent is true the root is added afterwards,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_course_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCourseRecordBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order emptyLayout, llBottom, rv_data, srl, tvBottomCancel,
    // tvBottomDelete. id keeps the one being tried, so breaking out leaves it pointing at the
    // first absent view.
    missingId: {
      id = R.id.emptyLayout;
      EmptyLayout emptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyLayout == null) {
        break missingId;
      }

      id = R.id.llBottom;
      LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.rv_data;
      RecyclerView rvData = ViewBindings.findChildViewById(rootView, id);
      if (rvData == null) {
        break missingId;
      }

      id = R.id.srl;
      SmartRefreshLayout srl = ViewBindings.findChildViewById(rootView, id);
      if (srl == null) {
        break missingId;
      }

      id = R.id.tvBottomCancel;
      ShapeTextView tvBottomCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvBottomCancel == null) {
        break missingId;
      }

      id = R.id.tvBottomDelete;
      ShapeTextView tvBottomDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvBottomDelete == null) {
        break missingId;
      }

      return new FragmentCourseRecordBinding((RelativeLayout) rootView, emptyLayout, llBottom,
          rvData, srl, tvBottomCancel, tvBottomDelete);
    }
    // For example, a layout lacking srl reaches here with id set to R.id.srl, and the message ends
    // with that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
