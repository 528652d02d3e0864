/*
 * Binds the fourteen child views of the popup_vip_exit_prompt layout, whose root is a
 * ConstraintLayout, to public final fields. Inflation goes through inflate, which always builds
 * the tree detached and hands it to bind, while bind alone can wrap a tree inflated elsewhere.
 * bind checks every id in a fixed order and throws on the first one it cannot find, so an instance
 * exists only when every view was found. The object keeps no other state after the constructor
 * runs.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.view.ShapeTextView;
import com.pelraren.playmemorise.R;

public final class PopupVipExitPromptBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBgMiddle;

  @NonNull
  public final ImageView ivBgPrice;

  @NonNull
  public final ImageView ivBgTop;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivTextYou;

  @NonNull
  public final LinearLayout llTime;

  @NonNull
  public final TextView tvCouponPrice;

  @NonNull
  public final TextView tvCouponPriceUnit;

  @NonNull
  public final ShapeTextView tvHour;

  @NonNull
  public final ShapeTextView tvMinute;

  @NonNull
  public final TextView tvOpen;

  @NonNull
  public final ShapeTextView tvSecond;

  @NonNull
  public final TextView tvVipProtocol;

  /**
   * Declared as a plain View, so callers get only View methods from this field and must cast for
   * anything more specific.
   */
  @NonNull
  public final View viewPriceVerLine;

  /**
   * Private; bind is the only caller, and it passes the root it received together with the
   * children it found under it.
   */
  private PopupVipExitPromptBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivBgMiddle, @NonNull ImageView ivBgPrice, @NonNull ImageView ivBgTop,
      @NonNull ImageView ivClose, @NonNull ImageView ivTextYou, @NonNull LinearLayout llTime,
      @NonNull TextView tvCouponPrice, @NonNull TextView tvCouponPriceUnit,
      @NonNull ShapeTextView tvHour, @NonNull ShapeTextView tvMinute, @NonNull TextView tvOpen,
      @NonNull ShapeTextView tvSecond, @NonNull TextView tvVipProtocol,
      @NonNull View viewPriceVerLine) {
    this.rootView = rootView;
    this.ivBgMiddle = ivBgMiddle;
    this.ivBgPrice = ivBgPrice;
    this.ivBgTop = ivBgTop;
    this.ivClose = ivClose;
    this.ivTextYou = ivTextYou;
    this.llTime = llTime;
    this.tvCouponPrice = tvCouponPrice;
    this.tvCouponPriceUnit = tvCouponPriceUnit;
    this.tvHour = tvHour;
    this.tvMinute = tvMinute;
    this.tvOpen = tvOpen;
    this.tvSecond = tvSecond;
    this.tvVipProtocol = tvVipProtocol;
    this.viewPriceVerLine = viewPriceVerLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupVipExitPromptBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the returned root carries no layout
    // parameters from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupVipExitPromptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so the inflater returns the layout's own root rather than
    // parent; attaching is done separately below, and it throws if attachToParent is true while
    // parent is null.
    View root = inflater.inflate(R.layout.popup_vip_exit_prompt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupVipExitPromptBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported.
    int id;
    // Each null result jumps past the return to the error code, with id naming the view that
    // failed.
    missingId: {
      // The checks follow this order, not the field order of the layout; for example, if both
      // tvOpen and tvSecond are missing, the eleventh check fails first and only tvOpen appears in
      // the message.
      id = R.id.ivBgMiddle;
      ImageView ivBgMiddle = ViewBindings.findChildViewById(rootView, id);
      if (ivBgMiddle == null) {
        break missingId;
      }

      id = R.id.ivBgPrice;
      ImageView ivBgPrice = ViewBindings.findChildViewById(rootView, id);
      if (ivBgPrice == null) {
        break missingId;
      }

      id = R.id.ivBgTop;
      ImageView ivBgTop = ViewBindings.findChildViewById(rootView, id);
      if (ivBgTop == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivTextYou;
      ImageView ivTextYou = ViewBindings.findChildViewById(rootView, id);
      if (ivTextYou == null) {
        break missingId;
      }

      id = R.id.llTime;
      LinearLayout llTime = ViewBindings.findChildViewById(rootView, id);
      if (llTime == null) {
        break missingId;
      }

      id = R.id.tvCouponPrice;
      TextView tvCouponPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponPrice == null) {
        break missingId;
      }

      id = R.id.tvCouponPriceUnit;
      TextView tvCouponPriceUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponPriceUnit == null) {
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

      id = R.id.tvOpen;
      TextView tvOpen = ViewBindings.findChildViewById(rootView, id);
      if (tvOpen == null) {
        break missingId;
      }

      id = R.id.tvSecond;
      ShapeTextView tvSecond = ViewBindings.findChildViewById(rootView, id);
      if (tvSecond == null) {
        break missingId;
      }

      id = R.id.tvVipProtocol;
      TextView tvVipProtocol = ViewBindings.findChildViewById(rootView, id);
      if (tvVipProtocol == null) {
        break missingId;
      }

      id = R.id.viewPriceVerLine;
      View viewPriceVerLine = ViewBindings.findChildViewById(rootView, id);
      if (viewPriceVerLine == null) {
        break missingId;
      }

      // Casting the root to ConstraintLayout fails with ClassCastException if the layout's root is
      // a different type.
      return new PopupVipExitPromptBinding((ConstraintLayout) rootView, ivBgMiddle, ivBgPrice,
          ivBgTop, ivClose, ivTextYou, llTime, tvCouponPrice, tvCouponPriceUnit, tvHour, tvMinute,
          tvOpen, tvSecond, tvVipProtocol, viewPriceVerLine);
    }
    // The exception carries the full resource name of the first missing id, such as the package
    // followed by :id/llTime when llTime is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
