/*
 * Holds the three ShapeView dots of the camera-connecting layout together with its LinearLayout
 * root. Either inflate overload builds the view tree and passes its root to bind. bind requires
 * view_dot_1, view_dot_2 and view_dot_3 in that order and fails fast on the first one absent.
 */
package com.pelraren.playmemorise.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.view.ShapeView;
import com.pelraren.playmemorise.R;

public final class LayoutHomeCameraConnectingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ShapeView viewDot1;

  @NonNull
  public final ShapeView viewDot2;

  @NonNull
  public final ShapeView viewDot3;

  /**
   * Private, so every instance has passed bind's three checks and all fields are non-null.
   */
  private LayoutHomeCameraConnectingBinding(@NonNull LinearLayout rootView,
      @NonNull ShapeView viewDot1, @NonNull ShapeView viewDot2, @NonNull ShapeView viewDot3) {
    this.rootView = rootView;
    this.viewDot1 = viewDot1;
    this.viewDot2 = viewDot2;
    this.viewDot3 = viewDot3;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHomeCameraConnectingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHomeCameraConnectingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated without attaching so the returned view is the layout root and not the
    // parent. A true attachToParent then requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.layout_home_camera_connecting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHomeCameraConnectingBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be named in the error.
    int id;
    // Each lookup sets id before searching, so a break always leaves id naming the view that was
    // not found.
    missingId: {
      id = R.id.view_dot_1;
      ShapeView viewDot1 = ViewBindings.findChildViewById(rootView, id);
      if (viewDot1 == null) {
        break missingId;
      }

      // Checked only after dot 1 was found; a missing dot 1 ends the search before this point.
      id = R.id.view_dot_2;
      ShapeView viewDot2 = ViewBindings.findChildViewById(rootView, id);
      if (viewDot2 == null) {
        break missingId;
      }

      id = R.id.view_dot_3;
      ShapeView viewDot3 = ViewBindings.findChildViewById(rootView, id);
      if (viewDot3 == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new LayoutHomeCameraConnectingBinding((LinearLayout) rootView, viewDot1, viewDot2,
          viewDot3);
    }
    // Example: dots 1 and 2 are found but dot 3 is not, so id is R.id.view_dot_3 and the message
    // names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
