/*
 * Binds the popup_camera_connect_view layout, a LinearLayout root, to typed references for its
 * SSID and password inputs with their clear icons and container rows, title bar, add button,
 * cancel icon, help label and top view. inflate loads the layout and passes its root to bind. bind
 * searches for eleven children by ID in a fixed order, then either builds the binding or throws
 * naming the first one not found. getRoot exposes the root.
 */
package com.pelraren.playmemorise.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.view.ShapeTextView;
import com.pelraren.playmemorise.R;

public final class PopupCameraConnectViewBinding implements ViewBinding {
  /**
   * Root held privately and returned by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etPassword;

  @NonNull
  public final EditText etSsid;

  @NonNull
  public final ImageView ivPasswordClear;

  @NonNull
  public final ImageView ivSsidClear;

  @NonNull
  public final ShapeLinearLayout llPassword;

  @NonNull
  public final ShapeLinearLayout llSsid;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final ShapeTextView tvAdd;

  /**
   * Typed ImageView despite the tv prefix; bind casts the view found under tvBtnCancel to
   * ImageView, so a TextView there would throw ClassCastException.
   */
  @NonNull
  public final ImageView tvBtnCancel;

  @NonNull
  public final TextView tvHelp;

  /**
   * Typed as plain View, so any widget under the viewTop ID satisfies the lookup.
   */
  @NonNull
  public final View viewTop;

  /**
   * Private; bind is the only caller and passes eleven already-checked children.
   */
  private PopupCameraConnectViewBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etPassword, @NonNull EditText etSsid, @NonNull ImageView ivPasswordClear,
      @NonNull ImageView ivSsidClear, @NonNull ShapeLinearLayout llPassword,
      @NonNull ShapeLinearLayout llSsid, @NonNull RelativeLayout rlTitle,
      @NonNull ShapeTextView tvAdd, @NonNull ImageView tvBtnCancel, @NonNull TextView tvHelp,
      @NonNull View viewTop) {
    this.rootView = rootView;
    this.etPassword = etPassword;
    this.etSsid = etSsid;
    this.ivPasswordClear = ivPasswordClear;
    this.ivSsidClear = ivSsidClear;
    this.llPassword = llPassword;
    this.llSsid = llSsid;
    this.rlTitle = rlTitle;
    this.tvAdd = tvAdd;
    this.tvBtnCancel = tvBtnCancel;
    this.tvHelp = tvHelp;
    this.viewTop = viewTop;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupCameraConnectViewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupCameraConnectViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag is always false, so the inflater returns the layout root for bind while
    // still using parent for layout params.
    View root = inflater.inflate(R.layout.popup_camera_connect_view, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupCameraConnectViewBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    // Each ID is written to id before its lookup, so a break reports the view that failed. For
    // example, with et_password and et_ssid found but iv_password_clear missing, the message names
    // iv_password_clear and the remaining eight lookups never run.
    missingId: {
      id = R.id.et_password;
      EditText etPassword = ViewBindings.findChildViewById(rootView, id);
      if (etPassword == null) {
        break missingId;
      }

      id = R.id.et_ssid;
      EditText etSsid = ViewBindings.findChildViewById(rootView, id);
      if (etSsid == null) {
        break missingId;
      }

      id = R.id.iv_password_clear;
      ImageView ivPasswordClear = ViewBindings.findChildViewById(rootView, id);
      if (ivPasswordClear == null) {
        break missingId;
      }

      id = R.id.iv_ssid_clear;
      ImageView ivSsidClear = ViewBindings.findChildViewById(rootView, id);
      if (ivSsidClear == null) {
        break missingId;
      }

      id = R.id.ll_password;
      ShapeLinearLayout llPassword = ViewBindings.findChildViewById(rootView, id);
      if (llPassword == null) {
        break missingId;
      }

      id = R.id.ll_ssid;
      ShapeLinearLayout llSsid = ViewBindings.findChildViewById(rootView, id);
      if (llSsid == null) {
        break missingId;
      }

      // The IDs mix snake_case and camelCase names, and each R.id constant here must match the
      // layout's ID exactly for the lookup to succeed.
      id = R.id.rlTitle;
      RelativeLayout rlTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.tv_add;
      ShapeTextView tvAdd = ViewBindings.findChildViewById(rootView, id);
      if (tvAdd == null) {
        break missingId;
      }

      id = R.id.tvBtnCancel;
      ImageView tvBtnCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvBtnCancel == null) {
        break missingId;
      }

      id = R.id.tvHelp;
      TextView tvHelp = ViewBindings.findChildViewById(rootView, id);
      if (tvHelp == null) {
        break missingId;
      }

      id = R.id.viewTop;
      View viewTop = ViewBindings.findChildViewById(rootView, id);
      if (viewTop == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout root is not a LinearLayout; it runs
      // only after all eleven children were found.
      return new PopupCameraConnectViewBinding((LinearLayout) rootView, etPassword, etSsid,
          ivPasswordClear, ivSsidClear, llPassword, llSsid, rlTitle, tvAdd, tvBtnCancel, tvHelp,
          viewTop);
    }
    // The numeric ID becomes its full resource name so the exception message names the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
