/*
 * Binds the enum-property popup layout, exposing a close image, a RecyclerView, a title text view
 * and the RelativeLayout root. The root is held twice: privately as root for getRoot() and
 * publicly as rootView. bind looks up close_imv, rv and title_tv in that order and throws with the
 * first missing id; otherwise it returns one holder with every field set.
 */
package com.pelraren.playmemorise.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelraren.playmemorise.R;

public final class PopCameraControlBaseEnumPropBinding implements ViewBinding {
  /**
   * Returned by getRoot(); it is the same object as the public rootView field.
   */
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final ImageView closeImv;

  /**
   * Set from the same cast root as root, so both fields always point to one view.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextView titleTv;

  private PopCameraControlBaseEnumPropBinding(@NonNull RelativeLayout root,
      @NonNull ImageView closeImv, @NonNull RelativeLayout rootView, @NonNull RecyclerView rv,
      @NonNull TextView titleTv) {
    this.root = root;
    this.closeImv = closeImv;
    this.rootView = rootView;
    this.rv = rv;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static PopCameraControlBaseEnumPropBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopCameraControlBaseEnumPropBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached so root is its own top view; addView then attaches it only
    // on request and needs a non-null parent.
    View root = inflater.inflate(R.layout.pop_camera_control_base_enum_prop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopCameraControlBaseEnumPropBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be named in the error.
    int id;
    // A failed lookup breaks out of this block to the shared throw, with id identifying the view
    // that was not found.
    missingId: {
      id = R.id.close_imv;
      ImageView closeImv = ViewBindings.findChildViewById(rootView, id);
      if (closeImv == null) {
        break missingId;
      }

      // The root is cast here, after close_imv was found. A non-RelativeLayout root with close_imv
      // present throws ClassCastException; with close_imv missing, the missing-view error comes
      // first.
      RelativeLayout rootView_ = (RelativeLayout) rootView;
      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      // Only tried after rv was found, so the error reports rv when both rv and title_tv are
      // missing.
      id = R.id.title_tv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // The first and third arguments are the same root view, filling root and rootView.
      return new PopCameraControlBaseEnumPropBinding((RelativeLayout) rootView, closeImv, rootView_,
          rv, titleTv);
    }
    // For example, with close_imv and rv present but title_tv missing, id is R.id.title_tv and
    // that name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
