/*
 * Binds a layout that consists of a single TextView with no child views. inflate creates it from
 * R.layout.control_drive_spinner_item, and bind wraps the root, which getRoot returns.
 */
package com.pelraren.playmemorise.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelraren.playmemorise.R;

public final class ControlDriveSpinnerItemBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private ControlDriveSpinnerItemBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ControlDriveSpinnerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ControlDriveSpinnerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that bind gets the TextView itself. A true attachToParent requires
    // a non-null parent.
    View root = inflater.inflate(R.layout.control_drive_spinner_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ControlDriveSpinnerItemBinding bind(@NonNull View rootView) {
    // With no children to look up, this null check and the cast below are the only validation. The
    // cast throws ClassCastException if the root is not a TextView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ControlDriveSpinnerItemBinding((TextView) rootView);
  }
}
