/*
 * Binds the popup_contact_us layout to final fields: a LinearLayout root, two ShapeLinearLayout
 * fields btCall and btWx, the ShapeTextView btDimiss, and the TextViews tvCall and tvWx. The
 * inflate overloads create the tree with attachToRoot false, attach it themselves when asked, and
 * then call bind. bind resolves the five ids in a fixed order and throws a NullPointerException
 * naming the first absent one, rather than returning a partly filled object.
 */
package com.pelraren.playmemorise.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.view.ShapeTextView;
import com.pelraren.playmemorise.R;

public final class PopupContactUsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * btCall and btWx are typed as ShapeLinearLayout, not as text views, so setText is not available
   * on them.
   */
  @NonNull
  public final ShapeLinearLayout btCall;

  @NonNull
  public final ShapeTextView btDimiss;

  @NonNull
  public final ShapeLinearLayout btWx;

  @NonNull
  public final TextView tvCall;

  @NonNull
  public final TextView tvWx;

  private PopupContactUsBinding(@NonNull LinearLayout rootView,
      @NonNull ShapeLinearLayout btCall, @NonNull ShapeTextView btDimiss,
      @NonNull ShapeLinearLayout btWx, @NonNull TextView tvCall, @NonNull TextView tvWx) {
    this.rootView = rootView;
    this.btCall = btCall;
    this.btDimiss = btDimiss;
    this.btWx = btWx;
    this.tvCall = tvCall;
    this.tvWx = tvWx;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupContactUsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupContactUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent here lets its LayoutParams type be built from the root's layout_ attributes,
    // even though the root is not attached by this call.
    View root = inflater.inflate(R.layout.popup_contact_us, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupContactUsBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    missingId: {
      id = R.id.bt_call;
      ShapeLinearLayout btCall = ViewBindings.findChildViewById(rootView, id);
      if (btCall == null) {
        break missingId;
      }

      // The id is bt_dimiss exactly as spelled here; a layout id spelled any other way fails this
      // lookup and makes bind throw.
      id = R.id.bt_dimiss;
      ShapeTextView btDimiss = ViewBindings.findChildViewById(rootView, id);
      if (btDimiss == null) {
        break missingId;
      }

      id = R.id.bt_wx;
      ShapeLinearLayout btWx = ViewBindings.findChildViewById(rootView, id);
      if (btWx == null) {
        break missingId;
      }

      id = R.id.tv_call;
      TextView tvCall = ViewBindings.findChildViewById(rootView, id);
      if (tvCall == null) {
        break missingId;
      }

      id = R.id.tv_wx;
      TextView tvWx = ViewBindings.findChildViewById(rootView, id);
      if (tvWx == null) {
        break missingId;
      }

      // The cast needs the root to be a LinearLayout or a subclass; any other root type throws
      // ClassCastException.
      return new PopupContactUsBinding((LinearLayout) rootView, btCall, btDimiss, btWx, tvCall,
          tvWx);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
