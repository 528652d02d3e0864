/*
 * Binds the loading dialog layout: a ConstraintLayout root with an image view and a text view.
 * Inflate builds R.layout.base_loading_dialog, attaches it to a parent if asked, and returns
 * bind's result. Bind finds ivTopBg first and then tvLoadText. If either is missing, it throws a
 * NullPointerException whose message is the resource name of the missing id.
 */
package com.dalbelia.basemodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalbelia.basemodule.R;

public final class BaseLoadingDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found by the id ivTopBg under the root. Its type must match ImageView for bind's lookup to
   * return it.
   */
  @NonNull
  public final ImageView ivTopBg;

  /**
   * Its text can be changed at runtime through this reference once bind has succeeded.
   */
  @NonNull
  public final TextView tvLoadText;

  private BaseLoadingDialogBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivTopBg,
      @NonNull TextView tvLoadText) {
    this.rootView = rootView;
    this.ivTopBg = ivTopBg;
    this.tvLoadText = tvLoadText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseLoadingDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseLoadingDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false during inflation. Only the explicit addView below puts the view into parent,
    // and that call needs parent to be non-null.
    View root = inflater.inflate(R.layout.base_loading_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseLoadingDialogBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The lookup order decides which id is reported. For example, if ivTopBg exists and tvLoadText
    // does not, id ends as R.id.tvLoadText.
    missingId: {
      id = R.id.ivTopBg;
      ImageView ivTopBg = ViewBindings.findChildViewById(rootView, id);
      if (ivTopBg == null) {
        break missingId;
      }

      id = R.id.tvLoadText;
      TextView tvLoadText = ViewBindings.findChildViewById(rootView, id);
      if (tvLoadText == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new BaseLoadingDialogBinding((ConstraintLayout) rootView, ivTopBg, tvLoadText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
