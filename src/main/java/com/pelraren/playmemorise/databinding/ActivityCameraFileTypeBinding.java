/*
 * Binds the camera file-type layout, exposing twelve child views: filter texts, an import button
 * and its container, a back image, a title bar and title text, two RecyclerViews, a
 * SmartRefreshLayout and a select-all text. Both inflate overloads end in bind. bind resolves the
 * twelve ids in a fixed order, and an instance exists only when every one is found; otherwise it
 * throws naming the first absent id.
 */
package com.pelraren.playmemorise.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.view.ShapeTextView;
import com.pelraren.playmemorise.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityCameraFileTypeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btAll;

  @NonNull
  public final TextView btImage;

  /**
   * Typed as ShapeTextView rather than plain TextView, so callers reach its own methods without
   * casting.
   */
  @NonNull
  public final ShapeTextView btImport;

  @NonNull
  public final TextView btVideo;

  @NonNull
  public final ImageView imgBtnBack;

  @NonNull
  public final ShapeLinearLayout llImport;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final RecyclerView rvFile;

  /**
   * A second RecyclerView apart from rvFile; the two are bound by different ids, rv_file and
   * select_file.
   */
  @NonNull
  public final RecyclerView selectFile;

  @NonNull
  public final SmartRefreshLayout srl;

  @NonNull
  public final TextView tvAllSelect;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so every instance comes through bind with all twelve views already checked as
   * non-null.
   */
  private ActivityCameraFileTypeBinding(@NonNull LinearLayout rootView, @NonNull TextView btAll,
      @NonNull TextView btImage, @NonNull ShapeTextView btImport, @NonNull TextView btVideo,
      @NonNull ImageView imgBtnBack, @NonNull ShapeLinearLayout llImport,
      @NonNull RelativeLayout rlTitle, @NonNull RecyclerView rvFile,
      @NonNull RecyclerView selectFile, @NonNull SmartRefreshLayout srl,
      @NonNull TextView tvAllSelect, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btAll = btAll;
    this.btImage = btImage;
    this.btImport = btImport;
    this.btVideo = btVideo;
    this.imgBtnBack = imgBtnBack;
    this.llImport = llImport;
    this.rlTitle = rlTitle;
    this.rvFile = rvFile;
    this.selectFile = selectFile;
    this.srl = srl;
    this.tvAllSelect = tvAllSelect;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCameraFileTypeBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and attach off.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCameraFileTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach off lets the inflater take layout params from it without adding
    // the root yet.
    View root = inflater.inflate(R.layout.activity_camera_file_type, parent, false);
    // Requires a non-null parent when attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCameraFileTypeBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // Checks follow the alphabetical order of the field names, bt_all first and tvTitle last. For
    // example, if both srl and tvTitle are absent, the loop breaks at srl and only srl is
    // reported.
    missingId: {
      id = R.id.bt_all;
      // findChildViewById returns null when the id is not under rootView, which triggers the break
      // below.
      TextView btAll = ViewBindings.findChildViewById(rootView, id);
      if (btAll == null) {
        break missingId;
      }

      id = R.id.bt_image;
      TextView btImage = ViewBindings.findChildViewById(rootView, id);
      if (btImage == null) {
        break missingId;
      }

      id = R.id.bt_import;
      ShapeTextView btImport = ViewBindings.findChildViewById(rootView, id);
      if (btImport == null) {
        break missingId;
      }

      id = R.id.bt_video;
      TextView btVideo = ViewBindings.findChildViewById(rootView, id);
      if (btVideo == null) {
        break missingId;
      }

      // Ids here mix snake case and camel case; each constant must match the layout's id exactly.
      id = R.id.imgBtnBack;
      ImageView imgBtnBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBtnBack == null) {
        break missingId;
      }

      id = R.id.ll_import;
      ShapeLinearLayout llImport = ViewBindings.findChildViewById(rootView, id);
      if (llImport == null) {
        break missingId;
      }

      id = R.id.rlTitle;
      RelativeLayout rlTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.rv_file;
      RecyclerView rvFile = ViewBindings.findChildViewById(rootView, id);
      if (rvFile == null) {
        break missingId;
      }

      id = R.id.select_file;
      RecyclerView selectFile = ViewBindings.findChildViewById(rootView, id);
      if (selectFile == null) {
        break missingId;
      }

      id = R.id.srl;
      SmartRefreshLayout srl = ViewBindings.findChildViewById(rootView, id);
      if (srl == null) {
        break missingId;
      }

      id = R.id.tvAllSelect;
      TextView tvAllSelect = ViewBindings.findChildViewById(rootView, id);
      if (tvAllSelect == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only after all twelve lookups succeed; the cast throws ClassCastException unless
      // the root is a LinearLayout.
      return new ActivityCameraFileTypeBinding((LinearLayout) rootView, btAll, btImage, btImport,
          btVideo, imgBtnBack, llImport, rlTitle, rvFile, selectFile, srl, tvAllSelect, tvTitle);
    }
    // Turns the failed numeric id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing rather than returning null means a caller never holds a binding with an unset view
    // field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
