/*
 * Gives typed access to the popup_media_load_failure layout: a LinearLayout with two TextViews,
 * tvHelp and btRetry. Callers either inflate it here or pass an existing root to bind; both routes
 * check for tvHelp first and then bt_retry, and only a root holding both yields a binding.
 */
package com.pelraren.playmemorise.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelraren.playmemorise.R;

/**
 * Binding for R.layout.popup_media_load_failure.
 */
public final class PopupMediaLoadFailureBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvHelp;

  /**
   * Declared as TextView although it is looked up by the id bt_retry; whatever view carries that
   * id has to be a TextView or a subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final TextView btRetry;

  private PopupMediaLoadFailureBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvHelp,
      @NonNull TextView btRetry) {
    this.rootView = rootView;
    this.tvHelp = tvHelp;
    this.btRetry = btRetry;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupMediaLoadFailureBinding inflate(@NonNull LayoutInflater inflater) {
    // Used when no parent is known yet; the root then gets its layout params only when some
    // container adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupMediaLoadFailureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.popup_media_load_failure, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupMediaLoadFailureBinding bind(@NonNull View rootView) {
    // The first view that is missing is reported by its id.
    int id;
    missingId: {
      id = R.id.tvHelp;
      TextView tvHelp = ViewBindings.findChildViewById(rootView, id);
      if (tvHelp == null) {
        break missingId;
      }

      id = R.id.bt_retry;
      TextView btRetry = ViewBindings.findChildViewById(rootView, id);
      if (btRetry == null) {
        break missingId;
      }

      return new PopupMediaLoadFailureBinding((LinearLayout) rootView, tvHelp, btRetry);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
