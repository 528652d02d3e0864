/*
 * Maps the fragment_my layout onto twenty-one public final fields: eleven MyFunctionLayouts, two
 * CardViews, two ImageViews, three TextViews, two ShapeTextViews and the RelativeLayout rlVip.
 * Both inflate overloads funnel into bind, which searches the ids one at a time in a fixed
 * sequence and stops at the first one that is absent. Only a root that yields all twenty-one views
 * reaches the private constructor, which copies each reference into its field. Callers holding a
 * binding can therefore use any field without null checks.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.view.ShapeTextView;
import com.pelraren.playmemorise.R;
import com.pelraren.playmemorise.view.MyFunctionLayout;

public final class FragmentMyBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MyFunctionLayout btAboutUs;

  @NonNull
  public final MyFunctionLayout btCollect;

  @NonNull
  public final MyFunctionLayout btComplaint;

  @NonNull
  public final MyFunctionLayout btContactUs;

  @NonNull
  public final MyFunctionLayout btCustomerService;

  @NonNull
  public final MyFunctionLayout btFeedback;

  @NonNull
  public final MyFunctionLayout btHelp;

  @NonNull
  public final MyFunctionLayout btPrivatePolicy;

  @NonNull
  public final MyFunctionLayout btSet;

  @NonNull
  public final MyFunctionLayout btTransList;

  @NonNull
  public final MyFunctionLayout btUserProtocol;

  @NonNull
  public final CardView cardViewMiddle;

  @NonNull
  public final CardView cardViewTop;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivVipFlag;

  @NonNull
  public final TextView loginBt;

  @NonNull
  public final ShapeTextView loginDescribeTv;

  @NonNull
  public final RelativeLayout rlVip;

  @NonNull
  public final TextView tvVipDesc;

  @NonNull
  public final TextView tvVipEndTime;

  @NonNull
  public final ShapeTextView tvVipOpen;

  /**
   * Parameters are positional and eleven of them share the MyFunctionLayout type, so reordering
   * the arguments in bind's constructor call would still compile but wire views to the wrong
   * fields.
   */
  private FragmentMyBinding(@NonNull RelativeLayout rootView,
      @NonNull MyFunctionLayout btAboutUs, @NonNull MyFunctionLayout btCollect,
      @NonNull MyFunctionLayout btComplaint, @NonNull MyFunctionLayout btContactUs,
      @NonNull MyFunctionLayout btCustomerService, @NonNull MyFunctionLayout btFeedback,
      @NonNull MyFunctionLayout btHelp, @NonNull MyFunctionLayout btPrivatePolicy,
      @NonNull MyFunctionLayout btSet, @NonNull MyFunctionLayout btTransList,
      @NonNull MyFunctionLayout btUserProtocol, @NonNull CardView cardViewMiddle,
      @NonNull CardView cardViewTop, @NonNull ImageView ivAvatar, @NonNull ImageView ivVipFlag,
      @NonNull TextView loginBt, @NonNull ShapeTextView loginDescribeTv,
      @NonNull RelativeLayout rlVip, @NonNull TextView tvVipDesc, @NonNull TextView tvVipEndTime,
      @NonNull ShapeTextView tvVipOpen) {
    this.rootView = rootView;
    this.btAboutUs = btAboutUs;
    this.btCollect = btCollect;
    this.btComplaint = btComplaint;
    this.btContactUs = btContactUs;
    this.btCustomerService = btCustomerService;
    this.btFeedback = btFeedback;
    this.btHelp = btHelp;
    this.btPrivatePolicy = btPrivatePolicy;
    this.btSet = btSet;
    this.btTransList = btTransList;
    this.btUserProtocol = btUserProtocol;
    this.cardViewMiddle = cardViewMiddle;
    this.cardViewTop = cardViewTop;
    this.ivAvatar = ivAvatar;
    this.ivVipFlag = ivVipFlag;
    this.loginBt = loginBt;
    this.loginDescribeTv = loginDescribeTv;
    this.rlVip = rlVip;
    this.tvVipDesc = tvVipDesc;
    this.tvVipEndTime = tvVipEndTime;
    this.tvVipOpen = tvVipOpen;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent, so no parent layout params are generated for the root and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_my, parent, false);
    // When attachToParent is true, the root is appended to parent after inflation, which needs a
    // non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block gives all twenty-one lookups one shared failure path: any break skips the
    // constructor call and falls through to the throw.
    missingId: {
      // Ids are searched in this order, so only the first missing one is reported. If both bt_set
      // and tv_vip_open were absent, the message names bt_set, and tv_vip_open is reported only
      // once bt_set is present.
      id = R.id.bt_about_us;
      MyFunctionLayout btAboutUs = ViewBindings.findChildViewById(rootView, id);
      if (btAboutUs == null) {
        break missingId;
      }

      id = R.id.bt_collect;
      MyFunctionLayout btCollect = ViewBindings.findChildViewById(rootView, id);
      if (btCollect == null) {
        break missingId;
      }

      id = R.id.bt_complaint;
      MyFunctionLayout btComplaint = ViewBindings.findChildViewById(rootView, id);
      if (btComplaint == null) {
        break missingId;
      }

      id = R.id.bt_contact_us;
      MyFunctionLayout btContactUs = ViewBindings.findChildViewById(rootView, id);
      if (btContactUs == null) {
        break missingId;
      }

      id = R.id.bt_customer_service;
      MyFunctionLayout btCustomerService = ViewBindings.findChildViewById(rootView, id);
      if (btCustomerService == null) {
        break missingId;
      }

      id = R.id.bt_feedback;
      MyFunctionLayout btFeedback = ViewBindings.findChildViewById(rootView, id);
      if (btFeedback == null) {
        break missingId;
      }

      id = R.id.bt_help;
      MyFunctionLayout btHelp = ViewBindings.findChildViewById(rootView, id);
      if (btHelp == null) {
        break missingId;
      }

      id = R.id.bt_private_policy;
      MyFunctionLayout btPrivatePolicy = ViewBindings.findChildViewById(rootView, id);
      if (btPrivatePolicy == null) {
        break missingId;
      }

      id = R.id.bt_set;
      MyFunctionLayout btSet = ViewBindings.findChildViewById(rootView, id);
      if (btSet == null) {
        break missingId;
      }

      id = R.id.bt_trans_list;
      MyFunctionLayout btTransList = ViewBindings.findChildViewById(rootView, id);
      if (btTransList == null) {
        break missingId;
      }

      id = R.id.bt_user_protocol;
      MyFunctionLayout btUserProtocol = ViewBindings.findChildViewById(rootView, id);
      if (btUserProtocol == null) {
        break missingId;
      }

      // cardViewMiddle and cardViewTop are both CardViews, so only their ids keep them apart;
      // swapping the two ids in the layout would swap the fields without any error.
      id = R.id.card_view_middle;
      CardView cardViewMiddle = ViewBindings.findChildViewById(rootView, id);
      if (cardViewMiddle == null) {
        break missingId;
      }

      id = R.id.card_view_top;
      CardView cardViewTop = ViewBindings.findChildViewById(rootView, id);
      if (cardViewTop == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ivVipFlag;
      ImageView ivVipFlag = ViewBindings.findChildViewById(rootView, id);
      if (ivVipFlag == null) {
        break missingId;
      }

      id = R.id.login_bt;
      TextView loginBt = ViewBindings.findChildViewById(rootView, id);
      if (loginBt == null) {
        break missingId;
      }

      // loginDescribeTv is declared as ShapeTextView while loginBt is a plain TextView; the
      // declared type drives the cast inside findChildViewById, so the element with
      // login_describe_tv has to be a ShapeTextView or a subclass.
      id = R.id.login_describe_tv;
      ShapeTextView loginDescribeTv = ViewBindings.findChildViewById(rootView, id);
      if (loginDescribeTv == null) {
        break missingId;
      }

      // rlVip has the same class as the root but is a separate descendant found by rl_vip;
      // findChildViewById starts at the root's children, so the root itself is never matched.
      id = R.id.rl_vip;
      RelativeLayout rlVip = ViewBindings.findChildViewById(rootView, id);
      if (rlVip == null) {
        break missingId;
      }

      id = R.id.tv_vip_desc;
      TextView tvVipDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvVipDesc == null) {
        break missingId;
      }

      id = R.id.tv_vip_end_time;
      TextView tvVipEndTime = ViewBindings.findChildViewById(rootView, id);
      if (tvVipEndTime == null) {
        break missingId;
      }

      id = R.id.tv_vip_open;
      ShapeTextView tvVipOpen = ViewBindings.findChildViewById(rootView, id);
      if (tvVipOpen == null) {
        break missingId;
      }

      // Argument order here matches the constructor's parameter list one for one, and the cast to
      // RelativeLayout happens only after all lookups have succeeded.
      return new FragmentMyBinding((RelativeLayout) rootView, btAboutUs, btCollect, btComplaint,
          btContactUs, btCustomerService, btFeedback, btHelp, btPrivatePolicy, btSet, btTransList,
          btUserProtocol, cardViewMiddle, cardViewTop, ivAvatar, ivVipFlag, loginBt,
          loginDescribeTv, rlVip, tvVipDesc, tvVipEndTime, tvVipOpen);
    }
    // id holds the constant of the lookup that broke out, so the message gives that single view's
    // full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
