/*
 * Binds the activity_nfc_scan layout, whose RelativeLayout root must contain an ImageView with id
 * tvBtnCancel; both inflate overloads pass the root to bind, which throws naming that id when the
 * view is absent.
 */
package com.bralevio.sonyinput.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bralevio.sonyinput.R;

public final class ActivityNfcScanBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView tvBtnCancel;

  /**
   * Called only from bind once tvBtnCancel was found, so both fields are non-null.
   */
  private ActivityNfcScanBinding(@NonNull RelativeLayout rootView, @NonNull ImageView tvBtnCancel) {
    this.rootView = rootView;
    this.tvBtnCancel = tvBtnCancel;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNfcScanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNfcScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies layout params, but attaching is left to the check below, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_nfc_scan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNfcScanBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.tvBtnCancel;
      ImageView tvBtnCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvBtnCancel == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a RelativeLayout, even after the view
      // check has passed.
      return new ActivityNfcScanBinding((RelativeLayout) rootView, tvBtnCancel);
    }
    // Only this one id can be missing, so the message always ends with id/tvBtnCancel.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
