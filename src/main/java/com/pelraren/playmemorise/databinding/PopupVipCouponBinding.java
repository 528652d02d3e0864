/*
 * Holds direct references to the eight child views of the popup_vip_coupon layout, whose root is a
 * ConstraintLayout. Both inflate methods build the view tree and then pass it to bind, and callers
 * who already have an inflated tree can call bind themselves. bind looks up every child by id and
 * stops with an exception as soon as one is absent, so a built object never holds a null field.
 * After construction nothing changes, and getRoot returns the same root on every call.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.view.ShapeTextView;
import com.pelraren.playmemorise.R;

public final class PopupVipCouponBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout Guideline is an invisible reference line that other children are positioned
   * against, yet it is still a required lookup in bind.
   */
  @NonNull
  public final Guideline guideline1;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvCouponPrice;

  @NonNull
  public final ShapeTextView tvHour;

  @NonNull
  public final ShapeTextView tvMinute;

  @NonNull
  public final RelativeLayout tvObtain;

  @NonNull
  public final ShapeTextView tvSecond;

  /**
   * Private, so instances come only from bind, where every argument has already been found in the
   * same tree.
   */
  private PopupVipCouponBinding(@NonNull ConstraintLayout rootView, @NonNull Guideline guideline1,
      @NonNull ImageView ivBg, @NonNull ImageView ivClose, @NonNull TextView tvCouponPrice,
      @NonNull ShapeTextView tvHour, @NonNull ShapeTextView tvMinute,
      @NonNull RelativeLayout tvObtain, @NonNull ShapeTextView tvSecond) {
    this.rootView = rootView;
    this.guideline1 = guideline1;
    this.ivBg = ivBg;
    this.ivClose = ivClose;
    this.tvCouponPrice = tvCouponPrice;
    this.tvHour = tvHour;
    this.tvMinute = tvMinute;
    this.tvObtain = tvObtain;
    this.tvSecond = tvSecond;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupVipCouponBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to build layout parameters from, so the root's
    // own layout attributes are ignored until it is added somewhere with params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupVipCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while refusing to attach lets the inflater create layout parameters suited to
    // parent, and the explicit addView below does the attaching; when attachToParent is true,
    // parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.popup_vip_coupon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupVipCouponBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported.
    int id;
    // A failed lookup breaks out of this labeled block, skips the return and reaches the error
    // code with id still set to the failed lookup; lookups run in the order below, so if several
    // views are missing only the first is reported.
    missingId: {
      id = R.id.guideline1;
      Guideline guideline1 = ViewBindings.findChildViewById(rootView, id);
      if (guideline1 == null) {
        break missingId;
      }

      id = R.id.ivBg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tvCouponPrice;
      TextView tvCouponPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponPrice == null) {
        break missingId;
      }

      id = R.id.tvHour;
      ShapeTextView tvHour = ViewBindings.findChildViewById(rootView, id);
      if (tvHour == null) {
        break missingId;
      }

      id = R.id.tvMinute;
      ShapeTextView tvMinute = ViewBindings.findChildViewById(rootView, id);
      if (tvMinute == null) {
        break missingId;
      }

      id = R.id.tvObtain;
      RelativeLayout tvObtain = ViewBindings.findChildViewById(rootView, id);
      if (tvObtain == null) {
        break missingId;
      }

      id = R.id.tvSecond;
      ShapeTextView tvSecond = ViewBindings.findChildViewById(rootView, id);
      if (tvSecond == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root type throws
      // ClassCastException here instead of the missing-view error.
      return new PopupVipCouponBinding((ConstraintLayout) rootView, guideline1, ivBg, ivClose,
          tvCouponPrice, tvHour, tvMinute, tvObtain, tvSecond);
    }
    // getResourceName gives the full package:type/entry form, so if ivBg is absent the message
    // ends with the app package followed by :id/ivBg.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
