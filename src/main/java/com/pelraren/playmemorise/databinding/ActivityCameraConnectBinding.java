/*
 * Binds the camera-connect layout, R.layout.activity_camera_connect, with a ConstraintLayout root
 * and twelve named children. These include a password EditText with a clear image, two
 * ShapeLinearLayout rows, help views, a title bar, SSID and prompt texts, and an add
 * ShapeTextView. inflate creates the tree and passes it to bind. bind resolves the IDs in a fixed
 * order and stops at the first missing one, so a holder is only returned with every field
 * non-null. The constructor is private, so bind is the single way to obtain an instance.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.view.ShapeTextView;
import com.pelraren.playmemorise.R;

public final class ActivityCameraConnectBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The only text-entry field in this binding.
   */
  @NonNull
  public final EditText etPassword;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivHelp;

  @NonNull
  public final ImageView ivPasswordClear;

  @NonNull
  public final LinearLayout llHelp;

  @NonNull
  public final ShapeLinearLayout llPassword;

  @NonNull
  public final ShapeLinearLayout llSsid;

  @NonNull
  public final RelativeLayout rlTitleBar;

  @NonNull
  public final ShapeTextView tvAdd;

  @NonNull
  public final TextView tvCameraSSID;

  @NonNull
  public final TextView tvHelp;

  @NonNull
  public final TextView tvInputPassword;

  /**
   * Private; bind calls it only after all twelve lookups succeed, which is what lets every field
   * be marked non-null.
   */
  private ActivityCameraConnectBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText etPassword, @NonNull ImageView ivBack, @NonNull ImageView ivHelp,
      @NonNull ImageView ivPasswordClear, @NonNull LinearLayout llHelp,
      @NonNull ShapeLinearLayout llPassword, @NonNull ShapeLinearLayout llSsid,
      @NonNull RelativeLayout rlTitleBar, @NonNull ShapeTextView tvAdd,
      @NonNull TextView tvCameraSSID, @NonNull TextView tvHelp, @NonNull TextView tvInputPassword) {
    this.rootView = rootView;
    this.etPassword = etPassword;
    this.ivBack = ivBack;
    this.ivHelp = ivHelp;
    this.ivPasswordClear = ivPasswordClear;
    this.llHelp = llHelp;
    this.llPassword = llPassword;
    this.llSsid = llSsid;
    this.rlTitleBar = rlTitleBar;
    this.tvAdd = tvAdd;
    this.tvCameraSSID = tvCameraSSID;
    this.tvHelp = tvHelp;
    this.tvInputPassword = tvInputPassword;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCameraConnectBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent layout params; use getRoot to place the tree.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCameraConnectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation passes parent only for layout params. Attaching is done below by addView, so
    // attachToParent true with a null parent cannot succeed.
    View root = inflater.inflate(R.layout.activity_camera_connect, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCameraConnectBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    missingId: {
      // Lookups run in the same order as the fields, starting with et_password. The first null
      // breaks out with id naming that view.
      id = R.id.et_password;
      EditText etPassword = ViewBindings.findChildViewById(rootView, id);
      if (etPassword == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      // ID spellings mix styles: iv_back is snake_case while ivHelp, tvCameraSSID and
      // tvInputPassword are camelCase. Each must match the layout exactly.
      id = R.id.ivHelp;
      ImageView ivHelp = ViewBindings.findChildViewById(rootView, id);
      if (ivHelp == null) {
        break missingId;
      }

      // The clear image is looked up separately from the EditText, so the layout must contain
      // both.
      id = R.id.iv_password_clear;
      ImageView ivPasswordClear = ViewBindings.findChildViewById(rootView, id);
      if (ivPasswordClear == null) {
        break missingId;
      }

      id = R.id.ll_help;
      LinearLayout llHelp = ViewBindings.findChildViewById(rootView, id);
      if (llHelp == null) {
        break missingId;
      }

      // Both ll_password and ll_ssid must be ShapeLinearLayout views. A plain LinearLayout there
      // would throw a ClassCastException at assignment.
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

      id = R.id.rl_title_bar;
      RelativeLayout rlTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (rlTitleBar == null) {
        break missingId;
      }

      // tv_add must be a ShapeTextView, not a plain TextView, for the same typed-assignment
      // reason.
      id = R.id.tv_add;
      ShapeTextView tvAdd = ViewBindings.findChildViewById(rootView, id);
      if (tvAdd == null) {
        break missingId;
      }

      id = R.id.tvCameraSSID;
      TextView tvCameraSSID = ViewBindings.findChildViewById(rootView, id);
      if (tvCameraSSID == null) {
        break missingId;
      }

      id = R.id.tvHelp;
      TextView tvHelp = ViewBindings.findChildViewById(rootView, id);
      if (tvHelp == null) {
        break missingId;
      }

      id = R.id.tvInputPassword;
      TextView tvInputPassword = ViewBindings.findChildViewById(rootView, id);
      if (tvInputPassword == null) {
        break missingId;
      }

      // Arguments must follow the constructor's order. Several share a type, such as the three
      // TextView and two ImageView helpers, so a swap would compile yet bind wrong views.
      return new ActivityCameraConnectBinding((ConstraintLayout) rootView, etPassword, ivBack,
          ivHelp, ivPasswordClear, llHelp, llPassword, llSsid, rlTitleBar, tvAdd, tvCameraSSID,
          tvHelp, tvInputPassword);
    }
    // id holds the first failed ID. For instance, if all views up to rl_title_bar exist but tv_add
    // does not, the message names R.id.tv_add.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
