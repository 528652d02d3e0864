/*
 * Gives typed access to the pop_layout_date_time_setting layout's title and its cancel and confirm
 * text views. Each is found once and stored in a final field. inflate always routes through bind,
 * which either builds the binding with all three views present or throws naming the first absent
 * one. The root must be a LinearLayout for the final cast to succeed.
 */
package com.bralevio.sonyinput.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bralevio.sonyinput.R;

/**
 * Binding for pop_layout_date_time_setting: the pop that sets the camera's clock.
 */
public final class PopLayoutDateTimeSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  private PopLayoutDateTimeSettingBinding(@NonNull LinearLayout rootView, @NonNull TextView titleTv, @NonNull TextView tvCancel, @NonNull TextView tvConfirm) {
    this.rootView = rootView;
    this.titleTv = titleTv;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopLayoutDateTimeSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopLayoutDateTimeSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation is detached; parent, if given, only determines the root's layout parameters.
    // Attaching it afterwards with attachToParent true needs parent to be non-null.
    View root = inflater.inflate(R.layout.pop_layout_date_time_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopLayoutDateTimeSettingBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The three searches cover only the views beneath rootView, in the order title_tv, tv_cancel,
    // tv_confirm. id tracks the current search, so after a break it holds the ID that came back
    // null.
    missingId: {
      id = R.id.title_tv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      return new PopLayoutDateTimeSettingBinding((LinearLayout) rootView, titleTv, tvCancel, tvConfirm);
    }
    // The numeric ID is turned into its resource name only on this failure path, so the message
    // shows the layout's ID name rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
