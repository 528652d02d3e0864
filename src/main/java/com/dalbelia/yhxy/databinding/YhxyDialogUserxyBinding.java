/*
 * Inflates the yhxy_dialog_userxy layout and keeps typed references to two ShapeTextViews, two
 * TextViews and its RelativeLayout root. The inflate overloads hand the new view to bind, which
 * resolves each child by id and calls the private constructor only when all four are present. If
 * one is absent, bind throws with the resource name of the first id it missed.
 */
package com.dalbelia.yhxy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.view.ShapeTextView;
import com.dalbelia.yhxy.R;

public final class YhxyDialogUserxyBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ShapeTextView tvBtnAgreed;

  @NonNull
  public final ShapeTextView tvBtnExit;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvTitle;

  private YhxyDialogUserxyBinding(@NonNull RelativeLayout rootView,
      @NonNull ShapeTextView tvBtnAgreed, @NonNull ShapeTextView tvBtnExit,
      @NonNull TextView tvMessage, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.tvBtnAgreed = tvBtnAgreed;
    this.tvBtnExit = tvBtnExit;
    this.tvMessage = tvMessage;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static YhxyDialogUserxyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YhxyDialogUserxyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only supplies layout params during inflation; the root is attached by
    // addView just below, so a null parent with attachToParent true cannot work.
    View root = inflater.inflate(R.layout.yhxy_dialog_userxy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YhxyDialogUserxyBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.tvBtnAgreed;
      // The view is looked up straight into the ShapeTextView type, so the layout must declare
      // that class under this id for the field to hold it.
      ShapeTextView tvBtnAgreed = ViewBindings.findChildViewById(rootView, id);
      if (tvBtnAgreed == null) {
        break missingId;
      }

      id = R.id.tvBtnExit;
      ShapeTextView tvBtnExit = ViewBindings.findChildViewById(rootView, id);
      if (tvBtnExit == null) {
        break missingId;
      }

      id = R.id.tvMessage;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      // The field tvTitle maps to the id tv_title, unlike the other ids here, so a missing title
      // is reported as tv_title in the exception text.
      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only after all four lookups returned views, which is what keeps every @NonNull
      // field non-null.
      return new YhxyDialogUserxyBinding((RelativeLayout) rootView, tvBtnAgreed, tvBtnExit,
          tvMessage, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
