/*
 * Gives typed access to one file row of the sony_item_photo layout: two images, a progress bar,
 * and three text views, each found once and kept in a final field. Both inflate overloads delegate
 * to bind, which alone calls the private constructor. bind searches the views in a fixed order and
 * throws at the first one missing, so a returned binding has all six. The root must be a
 * LinearLayout.
 */
package com.bralevio.sonyinput.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bralevio.sonyinput.R;

/**
 * Binding for sony_item_photo: one file of the socket demo's list, with its import progress.
 */
public final class SonyItemPhotoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgCheck;

  @NonNull
  public final ImageView imgPhoto;

  @NonNull
  public final ProgressBar pbPro;

  @NonNull
  public final TextView tvFormat;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  private SonyItemPhotoBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgCheck, @NonNull ImageView imgPhoto, @NonNull ProgressBar pbPro, @NonNull TextView tvFormat, @NonNull TextView tvTime, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.imgCheck = imgCheck;
    this.imgPhoto = imgPhoto;
    this.pbPro = pbPro;
    this.tvFormat = tvFormat;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SonyItemPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SonyItemPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Rows are inflated without attaching so parent can supply layout parameters; requesting
    // attachment calls addView on parent, which must then be non-null.
    View root = inflater.inflate(R.layout.sony_item_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SonyItemPhotoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Searches run in the order imgCheck, imgPhoto, pb_pro, tvFormat, tvTime, tvTitle, each
    // storing its ID in id first. A null result breaks out with that ID; for example, a row
    // missing pb_pro reports pb_pro and the three text views are not searched.
    missingId: {
      id = R.id.imgCheck;
      ImageView imgCheck = ViewBindings.findChildViewById(rootView, id);
      if (imgCheck == null) {
        break missingId;
      }

      id = R.id.imgPhoto;
      ImageView imgPhoto = ViewBindings.findChildViewById(rootView, id);
      if (imgPhoto == null) {
        break missingId;
      }

      id = R.id.pb_pro;
      ProgressBar pbPro = ViewBindings.findChildViewById(rootView, id);
      if (pbPro == null) {
        break missingId;
      }

      id = R.id.tvFormat;
      TextView tvFormat = ViewBindings.findChildViewById(rootView, id);
      if (tvFormat == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The six found views are passed positionally, so this list must track the constructor's
      // parameter order; the root cast fails with ClassCastException if the row's root is not a
      // LinearLayout.
      return new SonyItemPhotoBinding((LinearLayout) rootView, imgCheck, imgPhoto, pbPro, tvFormat, tvTime, tvTitle);
    }
    // The numeric ID becomes its resource name only here, on the failure path, so the message
    // identifies the missing view by name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
