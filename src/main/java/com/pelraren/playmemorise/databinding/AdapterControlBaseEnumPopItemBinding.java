/*
 * Binds a layout whose root is itself an ImageView. inflate builds it from
 * R.layout.adapter_control_base_enum_pop_item and bind wraps the root, so imv and getRoot refer to
 * the same view object.
 */
package com.pelraren.playmemorise.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelraren.playmemorise.R;

public final class AdapterControlBaseEnumPopItemBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  @NonNull
  public final ImageView imv;

  private AdapterControlBaseEnumPopItemBinding(@NonNull ImageView rootView,
      @NonNull ImageView imv) {
    this.rootView = rootView;
    this.imv = imv;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterControlBaseEnumPopItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterControlBaseEnumPopItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that bind gets the ImageView itself. When attachToParent is true,
    // parent must be non-null.
    View root = inflater.inflate(R.layout.adapter_control_base_enum_pop_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterControlBaseEnumPopItemBinding bind(@NonNull View rootView) {
    // With no children to look up, this null check is the only missing-view test, and a null root
    // fails here with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the layout root is not an ImageView.
    ImageView imv = (ImageView) rootView;

    return new AdapterControlBaseEnumPopItemBinding((ImageView) rootView, imv);
  }
}
