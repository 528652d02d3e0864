/*
 * Binds the popup_common_prompt layout, whose root is a ShapeLinearLayout, to a title, a
 * description and two ShapeTextView fields. Inflate routes into bind, which checks the four
 * children in order and either returns the binding or throws naming the first absent id.
 */
package com.dalbelia.basemodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.view.ShapeTextView;
import com.dalbelia.basemodule.R;

public final class PopupCommonPromptBinding implements ViewBinding {
  /**
   * Bind casts the root to ShapeLinearLayout, so the layout's top view must be of that type.
   */
  @NonNull
  private final ShapeLinearLayout rootView;

  @NonNull
  public final ShapeTextView btDismiss;

  @NonNull
  public final ShapeTextView btSubmit;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvTitle;

  private PopupCommonPromptBinding(@NonNull ShapeLinearLayout rootView,
      @NonNull ShapeTextView btDismiss, @NonNull ShapeTextView btSubmit, @NonNull TextView tvDesc,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btDismiss = btDismiss;
    this.btSubmit = btSubmit;
    this.tvDesc = tvDesc;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ShapeLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupCommonPromptBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupCommonPromptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false so that the returned view is the layout's root, which bind
    // needs. Attaching happens afterwards by hand, and it requires a non-null parent.
    View root = inflater.inflate(R.layout.popup_common_prompt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupCommonPromptBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    // The resource ids use underscore names such as bt_dismiss, while the fields use camel case
    // such as btDismiss. Renaming an id in the layout means changing the matching lookup here.
    missingId: {
      id = R.id.bt_dismiss;
      ShapeTextView btDismiss = ViewBindings.findChildViewById(rootView, id);
      if (btDismiss == null) {
        break missingId;
      }

      id = R.id.bt_submit;
      ShapeTextView btSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btSubmit == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only after all four lookups returned views.
      return new PopupCommonPromptBinding((ShapeLinearLayout) rootView, btDismiss, btSubmit, tvDesc,
          tvTitle);
    }
    // Resolves the failed id to its resource name so the exception text identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
