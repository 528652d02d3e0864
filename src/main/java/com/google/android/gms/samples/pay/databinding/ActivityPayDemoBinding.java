/*
 * Binds the pay demo layout, whose LinearLayout root holds one required text view, tvSkuid.
 * inflate builds the layout detached, optionally adds it to a parent, and passes the root to bind.
 */
package com.google.android.gms.samples.pay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.gms.samples.pay.R;

public final class ActivityPayDemoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvSkuid;

  private ActivityPayDemoBinding(@NonNull LinearLayout rootView, @NonNull TextView tvSkuid) {
    this.rootView = rootView;
    this.tvSkuid = tvSkuid;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPayDemoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPayDemoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach so it returns the root itself; with attachToParent true
    // the parent must be non-null.
    View root = inflater.inflate(R.layout.activity_pay_demo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPayDemoBinding bind(@NonNull View rootView) {
    int id;
    // If tv_skuid is absent the block is left and the code below throws with that ID's resource
    // name; otherwise the root is cast to LinearLayout.
    missingId: {
      id = R.id.tv_skuid;
      TextView tvSkuid = ViewBindings.findChildViewById(rootView, id);
      if (tvSkuid == null) {
        break missingId;
      }

      return new ActivityPayDemoBinding((LinearLayout) rootView, tvSkuid);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
