/*
 * Wraps the empty-state layout so callers get its ConstraintLayout root and the tvDesc text view
 * without doing their own id lookups. Both inflate overloads end in bind, which finds and checks
 * the child view before building the immutable holder.
 */
package com.pelraren.playmemorise.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelraren.playmemorise.R;

public final class LayoutEmptyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvDesc;

  /**
   * Private, so every instance comes from bind, which has already checked that both views exist.
   */
  private LayoutEmptyBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvDesc) {
    this.rootView = rootView;
    this.tvDesc = tvDesc;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is passed as false so inflate returns the layout's own root rather than the
    // parent. The parent is still passed so the root can get its layout params.
    View root = inflater.inflate(R.layout.layout_empty, parent, false);
    // A true flag needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutEmptyBinding bind(@NonNull View rootView) {
    TextView tvDesc = ViewBindings.findChildViewById(rootView, R.id.tv_desc);
    if (tvDesc == null) {
      // getResourceName turns the numeric id into its readable resource name for the error
      // message.
      String missingId = rootView.getResources().getResourceName(R.id.tv_desc);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast needs the layout root to be a ConstraintLayout; any other root type fails here with
    // a ClassCastException.
    return new LayoutEmptyBinding((ConstraintLayout) rootView, tvDesc);
  }
}
