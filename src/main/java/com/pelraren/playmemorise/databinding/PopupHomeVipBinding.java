/*
 * Binds the popup_home_vip layout, a ConstraintLayout root, to eleven final view fields. These are
 * the ImageViews ivClose and tvTopText, the LinearLayouts llTime and llVipPrivilege, and seven
 * TextViews: tvCountDown, tvDataYj1, tvDataYj2, tvPay, tvVipPrice, tvVipPriceUnit and
 * tvVipProtocol. Callers inflate through either overload or pass an existing tree to bind. bind
 * looks the children up one after another by their camelCase ids and builds the instance only
 * after all eleven are non-null. The first absent id ends the search and is reported in the thrown
 * exception.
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

import com.pelraren.playmemorise.R;

public final class PopupHomeVipBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayout llTime;

  @NonNull
  public final LinearLayout llVipPrivilege;

  @NonNull
  public final TextView tvCountDown;

  @NonNull
  public final TextView tvDataYj1;

  @NonNull
  public final TextView tvDataYj2;

  @NonNull
  public final TextView tvPay;

  /**
   * Despite the tv prefix, this field is an ImageView, so TextView methods such as setText are not
   * available on it.
   */
  @NonNull
  public final ImageView tvTopText;

  @NonNull
  public final TextView tvVipPrice;

  @NonNull
  public final TextView tvVipPriceUnit;

  @NonNull
  public final TextView tvVipProtocol;

  /**
   * Only bind calls this constructor, after every one of the eleven lookups has returned a view,
   * so none of these arguments can be null.
   */
  private PopupHomeVipBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivClose,
      @NonNull LinearLayout llTime, @NonNull LinearLayout llVipPrivilege,
      @NonNull TextView tvCountDown, @NonNull TextView tvDataYj1, @NonNull TextView tvDataYj2,
      @NonNull TextView tvPay, @NonNull ImageView tvTopText, @NonNull TextView tvVipPrice,
      @NonNull TextView tvVipPriceUnit, @NonNull TextView tvVipProtocol) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.llTime = llTime;
    this.llVipPrivilege = llVipPrivilege;
    this.tvCountDown = tvCountDown;
    this.tvDataYj1 = tvDataYj1;
    this.tvDataYj2 = tvDataYj2;
    this.tvPay = tvPay;
    this.tvTopText = tvTopText;
    this.tvVipPrice = tvVipPrice;
    this.tvVipPriceUnit = tvVipPriceUnit;
    this.tvVipProtocol = tvVipProtocol;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupHomeVipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupHomeVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned View is the layout root that bind then casts; with
    // true, inflate would return parent instead.
    View root = inflater.inflate(R.layout.popup_home_vip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupHomeVipBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    missingId: {
      // Lookup order follows field order. For example, if tvPay and tvVipProtocol are both absent,
      // the first six lookups succeed, the seventh breaks out, and the message names tvPay.
      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.llTime;
      LinearLayout llTime = ViewBindings.findChildViewById(rootView, id);
      if (llTime == null) {
        break missingId;
      }

      id = R.id.llVipPrivilege;
      LinearLayout llVipPrivilege = ViewBindings.findChildViewById(rootView, id);
      if (llVipPrivilege == null) {
        break missingId;
      }

      id = R.id.tvCountDown;
      TextView tvCountDown = ViewBindings.findChildViewById(rootView, id);
      if (tvCountDown == null) {
        break missingId;
      }

      id = R.id.tvDataYj1;
      TextView tvDataYj1 = ViewBindings.findChildViewById(rootView, id);
      if (tvDataYj1 == null) {
        break missingId;
      }

      id = R.id.tvDataYj2;
      TextView tvDataYj2 = ViewBindings.findChildViewById(rootView, id);
      if (tvDataYj2 == null) {
        break missingId;
      }

      id = R.id.tvPay;
      TextView tvPay = ViewBindings.findChildViewById(rootView, id);
      if (tvPay == null) {
        break missingId;
      }

      // A view with id tvTopText of any type other than ImageView makes this assignment throw
      // ClassCastException.
      id = R.id.tvTopText;
      ImageView tvTopText = ViewBindings.findChildViewById(rootView, id);
      if (tvTopText == null) {
        break missingId;
      }

      id = R.id.tvVipPrice;
      TextView tvVipPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvVipPrice == null) {
        break missingId;
      }

      id = R.id.tvVipPriceUnit;
      TextView tvVipPriceUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvVipPriceUnit == null) {
        break missingId;
      }

      id = R.id.tvVipProtocol;
      TextView tvVipProtocol = ViewBindings.findChildViewById(rootView, id);
      if (tvVipProtocol == null) {
        break missingId;
      }

      // The root cast requires a ConstraintLayout; any other root type throws ClassCastException
      // here, after all lookups have succeeded.
      return new PopupHomeVipBinding((ConstraintLayout) rootView, ivClose, llTime, llVipPrivilege,
          tvCountDown, tvDataYj1, tvDataYj2, tvPay, tvTopText, tvVipPrice, tvVipPriceUnit,
          tvVipProtocol);
    }
    // Reached only through break; getResourceName turns the saved id into its package:type/entry
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
