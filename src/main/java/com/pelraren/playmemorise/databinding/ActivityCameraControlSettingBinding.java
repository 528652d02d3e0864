/*
 * Binds the camera-control setting layout, exposing two RecyclerViews and a nested title bar
 * binding. bind looks up camera_rv, phone_rv and title_layout in that order, wraps the title view
 * in its own binding, and throws naming the first id it cannot find.
 */
package com.pelraren.playmemorise.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelraren.playmemorise.R;

public final class ActivityCameraControlSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView cameraRv;

  /**
   * A second list held apart from cameraRv; each is bound by its own id, so the two never refer to
   * the same view.
   */
  @NonNull
  public final RecyclerView phoneRv;

  @NonNull
  public final LayoutDefaultTitleBinding titleLayout;

  private ActivityCameraControlSettingBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView cameraRv, @NonNull RecyclerView phoneRv,
      @NonNull LayoutDefaultTitleBinding titleLayout) {
    this.rootView = rootView;
    this.cameraRv = cameraRv;
    this.phoneRv = phoneRv;
    this.titleLayout = titleLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCameraControlSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCameraControlSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_camera_control_setting, parent, false);
    // Requires a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCameraControlSettingBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      id = R.id.camera_rv;
      RecyclerView cameraRv = ViewBindings.findChildViewById(rootView, id);
      if (cameraRv == null) {
        break missingId;
      }

      id = R.id.phone_rv;
      RecyclerView phoneRv = ViewBindings.findChildViewById(rootView, id);
      if (phoneRv == null) {
        break missingId;
      }

      id = R.id.title_layout;
      View titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }
      // A failure inside the nested title bind is not caught here and passes straight to the
      // caller.
      LayoutDefaultTitleBinding binding_titleLayout = LayoutDefaultTitleBinding.bind(titleLayout);

      // Built only after all three lookups succeed; the cast requires a LinearLayout root.
      return new ActivityCameraControlSettingBinding((LinearLayout) rootView, cameraRv, phoneRv,
          binding_titleLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
