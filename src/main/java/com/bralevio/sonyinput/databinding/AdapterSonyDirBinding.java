/*
 * Wraps the adapter_sony_dir layout, whose root is itself the only bound view: a TextView exposed
 * both through getRoot and as tv.
 */
package com.bralevio.sonyinput.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.bralevio.sonyinput.R;

public final class AdapterSonyDirBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tv;

  /**
   * When called from bind, both arguments are the same TextView object.
   */
  private AdapterSonyDirBinding(@NonNull TextView rootView, @NonNull TextView tv) {
    this.rootView = rootView;
    this.tv = tv;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterSonyDirBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterSonyDirBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.adapter_sony_dir, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterSonyDirBinding bind(@NonNull View rootView) {
    // With no child lookups to fail, this explicit check is the only place a null root is reported
    // by name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root itself is the TextView, so no id lookup happens; a root of any other class throws
    // ClassCastException here.
    TextView tv = (TextView) rootView;

    return new AdapterSonyDirBinding((TextView) rootView, tv);
  }
}
