/*
 * Binds the sony_act_camera_main layout, keeping its one nested container in a final field.
 * inflate routes through bind, which builds the binding or throws if the container is absent.
 */
package com.bralevio.sonyinput.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bralevio.sonyinput.R;

/**
 * Binding for sony_act_camera_main: the socket demo's start screen: one button per way to connect.
 */
public final class SonyActCameraMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout functionGroup;

  private SonyActCameraMainBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout functionGroup) {
    this.rootView = rootView;
    this.functionGroup = functionGroup;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SonyActCameraMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SonyActCameraMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation stays detached so parent can lend layout parameters; attaching afterwards needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.sony_act_camera_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SonyActCameraMainBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // With only functionGroup to find, a break here always means functionGroup was missing, and
    // the message names it.
    missingId: {
      id = R.id.functionGroup;
      LinearLayout functionGroup = ViewBindings.findChildViewById(rootView, id);
      if (functionGroup == null) {
        break missingId;
      }

      return new SonyActCameraMainBinding((LinearLayout) rootView, functionGroup);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
