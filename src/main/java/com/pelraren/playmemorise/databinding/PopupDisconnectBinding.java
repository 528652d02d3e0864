/*
 * Binds the popup_disconnect layout, a LinearLayout root that holds a single ShapeTextView named
 * tvZxx. Both inflate overloads end in bind, which checks for that one child by id before building
 * the object. If tvZxx is not found, bind throws a NullPointerException naming its id.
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

import com.hjq.shape.view.ShapeTextView;
import com.pelraren.playmemorise.R;

public final class PopupDisconnectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ShapeTextView tvZxx;

  private PopupDisconnectBinding(@NonNull LinearLayout rootView, @NonNull ShapeTextView tvZxx) {
    this.rootView = rootView;
    this.tvZxx = tvZxx;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupDisconnectBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): it gives a detached root with no
    // parent-supplied LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupDisconnectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes this call return the root of popup_disconnect rather
    // than parent.
    View root = inflater.inflate(R.layout.popup_disconnect, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupDisconnectBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    missingId: {
      // There is only one lookup, so tv_zxx is the only id this exception can name.
      id = R.id.tv_zxx;
      ShapeTextView tvZxx = ViewBindings.findChildViewById(rootView, id);
      if (tvZxx == null) {
        break missingId;
      }

      // The root must be a LinearLayout; otherwise the cast throws ClassCastException.
      return new PopupDisconnectBinding((LinearLayout) rootView, tvZxx);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
