/*
 * Binds the views of the activity_setup layout to typed fields so callers reach them without their
 * own lookups. A caller either inflates the layout through one of the two inflate methods, which
 * both end in bind, or hands an already inflated root straight to bind. bind looks up eleven child
 * views by id in a fixed order and builds the binding only when every one is found; otherwise it
 * throws naming the first id that was missing. All fields are final and set once in the private
 * constructor, so a binding always refers to the one view tree it was built from.
 */
package com.pelraren.playmemorise.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.layout.ShapeLinearLayout;
import com.pelraren.playmemorise.R;

public final class ActivitySetupBinding implements ViewBinding {
  /**
   * Top view of the inflated layout, returned by getRoot; every other field was found somewhere
   * under it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout btCancelAccount;

  @NonNull
  public final LinearLayout btCancelAccountNotice;

  @NonNull
  public final LinearLayout btLanguage;

  @NonNull
  public final LinearLayout btPersonalInfo;

  @NonNull
  public final LinearLayout btPrivateSetting;

  @NonNull
  public final LinearLayout btTcLogin;

  @NonNull
  public final LinearLayout btThirdSdk;

  @NonNull
  public final LinearLayout btUpdateVersion;

  @NonNull
  public final ImageView ivBack;

  /**
   * Typed as ShapeLinearLayout rather than LinearLayout, so the view under R.id.ll_login must be
   * that class or a subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final ShapeLinearLayout llLogin;

  @NonNull
  public final TextView tvVersion;

  /**
   * Only bind calls this, and only after all eleven lookups succeeded, so no argument is ever null
   * here.
   */
  private ActivitySetupBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout btCancelAccount, @NonNull LinearLayout btCancelAccountNotice,
      @NonNull LinearLayout btLanguage, @NonNull LinearLayout btPersonalInfo,
      @NonNull LinearLayout btPrivateSetting, @NonNull LinearLayout btTcLogin,
      @NonNull LinearLayout btThirdSdk, @NonNull LinearLayout btUpdateVersion,
      @NonNull ImageView ivBack, @NonNull ShapeLinearLayout llLogin, @NonNull TextView tvVersion) {
    this.rootView = rootView;
    this.btCancelAccount = btCancelAccount;
    this.btCancelAccountNotice = btCancelAccountNotice;
    this.btLanguage = btLanguage;
    this.btPersonalInfo = btPersonalInfo;
    this.btPrivateSetting = btPrivateSetting;
    this.btTcLogin = btTcLogin;
    this.btThirdSdk = btThirdSdk;
    this.btUpdateVersion = btUpdateVersion;
    this.ivBack = ivBack;
    this.llLogin = llLogin;
    this.tvVersion = tvVersion;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySetupBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent means the root gets no layout parameters from a container and is attached
    // nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySetupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout parameters are built for it; attaching stays
    // false so inflate returns the layout's own root rather than the parent, which is what bind
    // needs for its cast.
    View root = inflater.inflate(R.layout.activity_setup, parent, false);
    // When attachToParent is true, parent must be non-null, since the root is added to it here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySetupBinding bind(@NonNull View rootView) {
    // A failed lookup leaves the block with the id of the missing view.
    int id;
    // id is set before each lookup and a failed lookup breaks out at once, so after a break id
    // names exactly the view that failed and the views after it are never searched.
    missingId: {
      id = R.id.bt_cancel_account;
      LinearLayout btCancelAccount = ViewBindings.findChildViewById(rootView, id);
      if (btCancelAccount == null) {
        break missingId;
      }

      id = R.id.bt_cancel_account_notice;
      LinearLayout btCancelAccountNotice = ViewBindings.findChildViewById(rootView, id);
      if (btCancelAccountNotice == null) {
        break missingId;
      }

      id = R.id.bt_language;
      LinearLayout btLanguage = ViewBindings.findChildViewById(rootView, id);
      if (btLanguage == null) {
        break missingId;
      }

      id = R.id.btPersonalInfo;
      LinearLayout btPersonalInfo = ViewBindings.findChildViewById(rootView, id);
      if (btPersonalInfo == null) {
        break missingId;
      }

      id = R.id.bt_private_setting;
      LinearLayout btPrivateSetting = ViewBindings.findChildViewById(rootView, id);
      if (btPrivateSetting == null) {
        break missingId;
      }

      id = R.id.bt_tc_login;
      LinearLayout btTcLogin = ViewBindings.findChildViewById(rootView, id);
      if (btTcLogin == null) {
        break missingId;
      }

      id = R.id.bt_third_sdk;
      LinearLayout btThirdSdk = ViewBindings.findChildViewById(rootView, id);
      if (btThirdSdk == null) {
        break missingId;
      }

      id = R.id.bt_update_version;
      LinearLayout btUpdateVersion = ViewBindings.findChildViewById(rootView, id);
      if (btUpdateVersion == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ll_login;
      ShapeLinearLayout llLogin = ViewBindings.findChildViewById(rootView, id);
      if (llLogin == null) {
        break missingId;
      }

      id = R.id.tv_version;
      TextView tvVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvVersion == null) {
        break missingId;
      }

      // The cast requires the layout's top view to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new ActivitySetupBinding((LinearLayout) rootView, btCancelAccount,
          btCancelAccountNotice, btLanguage, btPersonalInfo, btPrivateSetting, btTcLogin,
          btThirdSdk, btUpdateVersion, ivBack, llLogin, tvVersion);
    }
    // getResourceName turns the numeric id into its package:type/entry form, so if bt_language is
    // the first view absent, the two lookups before it succeed and the message ends in
    // id/bt_language.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
