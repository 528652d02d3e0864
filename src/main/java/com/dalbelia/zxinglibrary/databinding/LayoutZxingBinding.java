/*
 * Binds the layout_zxing views: a title bar with close, input and image-select buttons, a lamp
 * label, a help row, a manual-connect block, a BarcodeView surface and a CustomZxingView. Unlike
 * the other bindings, inflate needs a parent and inflates the layout into it. That parent becomes
 * the root that bind searches and getRoot returns. bind looks up all eleven views in a fixed
 * order, stops at the first missing one and names it in the exception.
 */
package com.dalbelia.zxinglibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.layout.ShapeLinearLayout;
import com.journeyapps.barcodescanner.BarcodeView;
import com.dalbelia.zxinglibrary.CustomZxingView;
import com.dalbelia.zxinglibrary.R;

public final class LayoutZxingBinding implements ViewBinding {
  /**
   * Holds the view passed to bind. After inflate this is the caller's parent, not a view created
   * from the layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final ImageView imgInput;

  @NonNull
  public final ImageView imgSelectImage;

  @NonNull
  public final ImageView ivHelp;

  @NonNull
  public final LinearLayout llHelp;

  @NonNull
  public final ShapeLinearLayout llManualConnect;

  @NonNull
  public final RelativeLayout rlTitleBar;

  @NonNull
  public final TextView tvHelp;

  @NonNull
  public final TextView tvLamp;

  @NonNull
  public final BarcodeView zxingBarcodeSurface;

  @NonNull
  public final CustomZxingView zxingViewfinderView;

  private LayoutZxingBinding(@NonNull View rootView, @NonNull ImageView imgClose,
      @NonNull ImageView imgInput, @NonNull ImageView imgSelectImage, @NonNull ImageView ivHelp,
      @NonNull LinearLayout llHelp, @NonNull ShapeLinearLayout llManualConnect,
      @NonNull RelativeLayout rlTitleBar, @NonNull TextView tvHelp, @NonNull TextView tvLamp,
      @NonNull BarcodeView zxingBarcodeSurface, @NonNull CustomZxingView zxingViewfinderView) {
    this.rootView = rootView;
    this.imgClose = imgClose;
    this.imgInput = imgInput;
    this.imgSelectImage = imgSelectImage;
    this.ivHelp = ivHelp;
    this.llHelp = llHelp;
    this.llManualConnect = llManualConnect;
    this.rlTitleBar = rlTitleBar;
    this.tvHelp = tvHelp;
    this.tvLamp = tvLamp;
    this.zxingBarcodeSurface = zxingBarcodeSurface;
    this.zxingViewfinderView = zxingViewfinderView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutZxingBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent is rejected before any inflation, with a NullPointerException whose message is
    // "parent".
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null root, this two-argument inflate attaches the inflated content to parent and
    // returns parent itself. That is why bind receives parent and the return value is not kept.
    inflater.inflate(R.layout.layout_zxing, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutZxingBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A break carries the failed id out of the block. For example, if llHelp is absent, id is
    // R.id.ll_help and every lookup from llManualConnect onward is skipped.
    missingId: {
      id = R.id.imgClose;
      ImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.imgInput;
      ImageView imgInput = ViewBindings.findChildViewById(rootView, id);
      if (imgInput == null) {
        break missingId;
      }

      id = R.id.imgSelectImage;
      ImageView imgSelectImage = ViewBindings.findChildViewById(rootView, id);
      if (imgSelectImage == null) {
        break missingId;
      }

      id = R.id.iv_help;
      ImageView ivHelp = ViewBindings.findChildViewById(rootView, id);
      if (ivHelp == null) {
        break missingId;
      }

      id = R.id.ll_help;
      LinearLayout llHelp = ViewBindings.findChildViewById(rootView, id);
      if (llHelp == null) {
        break missingId;
      }

      id = R.id.llManualConnect;
      ShapeLinearLayout llManualConnect = ViewBindings.findChildViewById(rootView, id);
      if (llManualConnect == null) {
        break missingId;
      }

      id = R.id.rlTitleBar;
      RelativeLayout rlTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (rlTitleBar == null) {
        break missingId;
      }

      id = R.id.tv_help;
      TextView tvHelp = ViewBindings.findChildViewById(rootView, id);
      if (tvHelp == null) {
        break missingId;
      }

      id = R.id.tvLamp;
      TextView tvLamp = ViewBindings.findChildViewById(rootView, id);
      if (tvLamp == null) {
        break missingId;
      }

      id = R.id.zxing_barcode_surface;
      BarcodeView zxingBarcodeSurface = ViewBindings.findChildViewById(rootView, id);
      if (zxingBarcodeSurface == null) {
        break missingId;
      }

      id = R.id.zxing_viewfinder_view;
      CustomZxingView zxingViewfinderView = ViewBindings.findChildViewById(rootView, id);
      if (zxingViewfinderView == null) {
        break missingId;
      }

      // rootView is not cast, so any View whose descendants carry these eleven ids can be bound,
      // including the parent passed to inflate.
      return new LayoutZxingBinding(rootView, imgClose, imgInput, imgSelectImage, ivHelp, llHelp,
          llManualConnect, rlTitleBar, tvHelp, tvLamp, zxingBarcodeSurface, zxingViewfinderView);
    }
    // Here id is the first missing view's id. getResourceName turns it into a package:type/entry
    // name, for example ending in id/tv_help when tv_help is the view that is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
