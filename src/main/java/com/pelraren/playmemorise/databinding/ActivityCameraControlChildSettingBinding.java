/*
 * Binds the child camera-setting layout, exposing a list, a submit button, a tips text and the
 * included title bar as typed fields. Both inflate overloads end in bind. bind looks up each child
 * in order and hands the title bar to its own binding class, so that part is reached through a
 * nested binding object rather than a plain view.
 */
package com.pelraren.playmemorise.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.view.ShapeTextView;
import com.pelraren.playmemorise.R;

public final class ActivityCameraControlChildSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView cameraRv;

  @NonNull
  public final ShapeTextView submitTv;

  @NonNull
  public final TextView tipsTv;

  /**
   * Binding for the included title layout rather than the raw view, so its inner views are reached
   * through this object.
   */
  @NonNull
  public final LayoutDefaultTitleBinding titleLayout;

  private ActivityCameraControlChildSettingBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView cameraRv, @NonNull ShapeTextView submitTv, @NonNull TextView tipsTv,
      @NonNull LayoutDefaultTitleBinding titleLayout) {
    this.rootView = rootView;
    this.cameraRv = cameraRv;
    this.submitTv = submitTv;
    this.tipsTv = tipsTv;
    this.titleLayout = titleLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCameraControlChildSettingBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCameraControlChildSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced off here and done below only when requested, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_camera_control_child_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCameraControlChildSettingBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // Order of checks: camera_rv, submit_tv, tips_tv, title_layout; when several are absent, the
    // earliest in this order is the one reported.
    missingId: {
      id = R.id.camera_rv;
      RecyclerView cameraRv = ViewBindings.findChildViewById(rootView, id);
      if (cameraRv == null) {
        break missingId;
      }

      id = R.id.submit_tv;
      ShapeTextView submitTv = ViewBindings.findChildViewById(rootView, id);
      if (submitTv == null) {
        break missingId;
      }

      id = R.id.tips_tv;
      TextView tipsTv = ViewBindings.findChildViewById(rootView, id);
      if (tipsTv == null) {
        break missingId;
      }

      id = R.id.title_layout;
      // Found as a plain View because its own children are bound in the next step.
      View titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }
      // If the included layout lacks its own required views, this nested bind can fail; nothing
      // here catches that, so it reaches the caller.
      LayoutDefaultTitleBinding binding_titleLayout = LayoutDefaultTitleBinding.bind(titleLayout);

      // The cast requires the root view to be a LinearLayout.
      return new ActivityCameraControlChildSettingBinding((LinearLayout) rootView, cameraRv,
          submitTv, tipsTv, binding_titleLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
