/*
 * Binds the no-network layout: a ConstraintLayout root, a retry button and a title text. Inflate
 * builds R.layout.layout_no_net_base and then runs bind. Bind uses the root itself as
 * clNoNetWorkLayout and finds the other two views by id. If either is missing, it throws a
 * NullPointerException naming that id.
 */
package com.dalbelia.basemodule.databinding;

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
import com.dalbelia.basemodule.R;

public final class LayoutNoNetBaseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The same object as rootView. It is assigned from the root, not looked up.
   */
  @NonNull
  public final ConstraintLayout clNoNetWorkLayout;

  /**
   * 这是重试按钮
   */
  @NonNull
  public final ShapeTextView tvNetRetry;

  /**
   * 这是标题信息
   */
  @NonNull
  public final TextView tvNetTitle;

  private LayoutNoNetBaseBinding(@NonNull ConstraintLayout rootView,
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
  public static LayoutNoNetBaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNoNetBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false during inflation. addView below does the attaching and requires a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_no_net_base, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNoNetBaseBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Happens before any id is assigned. Because a cast cannot break out of the block, id is
      // always set whenever the failure path runs.
      ConstraintLayout clNoNetWorkLayout = (ConstraintLayout) rootView;

      id = R.id.tvNetRetry;
      ShapeTextView tvNetRetry = ViewBindings.findChildViewById(rootView, id);
      if (tvNetRetry == null) {
        break missingId;
      }

      // The field tvNetTitle is filled from the id tv_net_title, so renaming that id in the layout
      // changes the id used here.
      id = R.id.tv_net_title;
      TextView tvNetTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvNetTitle == null) {
        break missingId;
      }

      // rootView and clNoNetWorkLayout are passed as the same reference.
      return new LayoutNoNetBaseBinding((ConstraintLayout) rootView, clNoNetWorkLayout, tvNetRetry,
          tvNetTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
