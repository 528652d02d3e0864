/*
 * Binds the account-cancel layout, R.layout.activity_account_cancel, to a holder with its back
 * image, prompt text and confirm ShapeTextView. inflate builds the tree and hands it to bind. bind
 * looks up the three children in order under the root and stops at the first one missing. getRoot
 * returns the LinearLayout root that bind cast and stored.
 */
package com.pelraren.playmemorise.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.view.ShapeTextView;
import com.pelraren.playmemorise.R;

public final class ActivityAccountCancelBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView tvAppNamePrompt;

  @NonNull
  public final ShapeTextView tvConfirm;

  private ActivityAccountCancelBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack,
      @NonNull TextView tvAppNamePrompt, @NonNull ShapeTextView tvConfirm) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.tvAppNamePrompt = tvAppNamePrompt;
    this.tvConfirm = tvConfirm;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAccountCancelBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a detached tree without parent layout params; attach it later through getRoot if
    // needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAccountCancelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets the parent shape the layout params. addView
    // then runs only on request and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_account_cancel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAccountCancelBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.tv_app_name_prompt;
      TextView tvAppNamePrompt = ViewBindings.findChildViewById(rootView, id);
      if (tvAppNamePrompt == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      // The assignment fixes the expected type, so a tv_confirm view that is not a ShapeTextView
      // fails with a ClassCastException, not the missing-view error.
      ShapeTextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      // Only reached when all three lookups returned non-null views.
      return new ActivityAccountCancelBinding((LinearLayout) rootView, ivBack, tvAppNamePrompt,
          tvConfirm);
    }
    // getResourceName turns the failing numeric id into its readable resource name for the error
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
