/*
 * Inflates the yhxy_item_img layout and keeps its two ImageViews and RelativeLayout root as final
 * fields. Both inflate overloads pass the new tree to bind, which finds imgBtnDel and then imgView
 * by id. The holder is created only if both are found; otherwise bind throws with the resource
 * name of the first missing id.
 */
package com.dalbelia.yhxy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalbelia.yhxy.R;

public final class YhxyItemImgBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgBtnDel;

  @NonNull
  public final ImageView imgView;

  private YhxyItemImgBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imgBtnDel,
      @NonNull ImageView imgView) {
    this.rootView = rootView;
    this.imgBtnDel = imgBtnDel;
    this.imgView = imgView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static YhxyItemImgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YhxyItemImgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching makes the returned view the item root itself; addView afterwards
    // attaches it only on request and needs a non-null parent.
    View root = inflater.inflate(R.layout.yhxy_item_img, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YhxyItemImgBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id kept for the error message.
    int id;
    missingId: {
      // imgBtnDel is checked first, so a layout lacking both images reports imgBtnDel.
      id = R.id.imgBtnDel;
      ImageView imgBtnDel = ViewBindings.findChildViewById(rootView, id);
      if (imgBtnDel == null) {
        break missingId;
      }

      id = R.id.imgView;
      ImageView imgView = ViewBindings.findChildViewById(rootView, id);
      if (imgView == null) {
        break missingId;
      }

      // Both images resolved; the cast requires the root to be a RelativeLayout, matching getRoot.
      return new YhxyItemImgBinding((RelativeLayout) rootView, imgBtnDel, imgView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
