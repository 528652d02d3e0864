/*
 * Holds typed references to the views of the dialog_camera_disconnect layout: a RelativeLayout
 * root with a text view msg1 and a ShapeTextView sureTv. Both inflate methods lead into bind. bind
 * finds msg1 and then sureTv by id, throws with the resource name of the first one that is
 * missing, and calls the private constructor only when both are found.
 */
package com.pelraren.playmemorise.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.view.ShapeTextView;
import com.pelraren.playmemorise.R;

public final class DialogCameraDisconnectBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView msg1;

  @NonNull
  public final ShapeTextView sureTv;

  private DialogCameraDisconnectBinding(@NonNull RelativeLayout rootView, @NonNull TextView msg1,
      @NonNull ShapeTextView sureTv) {
    this.rootView = rootView;
    this.msg1 = msg1;
    this.sureTv = sureTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCameraDisconnectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCameraDisconnectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and adds the root by hand so that bind receives the layout root
    // rather than the parent; a null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.dialog_camera_disconnect, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCameraDisconnectBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.msg1;
      TextView msg1 = ViewBindings.findChildViewById(rootView, id);
      if (msg1 == null) {
        break missingId;
      }

      id = R.id.sure_tv;
      // findChildViewById returns its match typed as ShapeTextView, so a view of another class
      // under sure_tv fails this assignment with ClassCastException.
      ShapeTextView sureTv = ViewBindings.findChildViewById(rootView, id);
      if (sureTv == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws.
      return new DialogCameraDisconnectBinding((RelativeLayout) rootView, msg1, sureTv);
    }
    // Turns the failing integer id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
