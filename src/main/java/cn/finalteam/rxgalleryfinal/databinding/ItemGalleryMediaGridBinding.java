/*
 * Wraps one inflated grid cell layout and exposes its checkbox, camera icon, camera label, camera
 * container and square media image as typed fields. Callers either inflate the layout through one
 * of the two inflate methods or hand an already inflated view to bind. Both routes end in bind,
 * which looks up each child by id and builds the instance through the private constructor. The
 * fields are final, so a binding keeps the same views for its whole life.
 */
package cn.finalteam.rxgalleryfinal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.finalteam.rxgalleryfinal.R;
import cn.finalteam.rxgalleryfinal.ui.widget.SquareImageView;
import cn.finalteam.rxgalleryfinal.ui.widget.SquareLinearLayout;
import cn.finalteam.rxgalleryfinal.ui.widget.SquareRelativeLayout;

public final class ItemGalleryMediaGridBinding implements ViewBinding {
  @NonNull
  private final SquareRelativeLayout rootView;

  @NonNull
  public final AppCompatCheckBox cbCheck;

  @NonNull
  public final ImageView ivCameraImage;

  @NonNull
  public final SquareImageView ivMediaImage;

  @NonNull
  public final SquareLinearLayout llCamera;

  @NonNull
  public final TextView tvCameraTxt;

  private ItemGalleryMediaGridBinding(@NonNull SquareRelativeLayout rootView,
      @NonNull AppCompatCheckBox cbCheck, @NonNull ImageView ivCameraImage,
      @NonNull SquareImageView ivMediaImage, @NonNull SquareLinearLayout llCamera,
      @NonNull TextView tvCameraTxt) {
    this.rootView = rootView;
    this.cbCheck = cbCheck;
    this.ivCameraImage = ivCameraImage;
    this.ivMediaImage = ivMediaImage;
    this.llCamera = llCamera;
    this.tvCameraTxt = tvCameraTxt;
  }

  @Override
  @NonNull
  public SquareRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGalleryMediaGridBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGalleryMediaGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attachToParent false and added by hand afterwards, so parent
    // only supplies layout parameters unless attaching is asked for; passing true with a null
    // parent fails on the addView call.
    View root = inflater.inflate(R.layout.item_gallery_media_grid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGalleryMediaGridBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so a failed lookup breaks out of this labeled
    // block with id still naming the missing view, and the code after the block turns that id into
    // the exception message.
    missingId: {
      id = R.id.cb_check;
      // Children are searched below the root view, not on the root itself.
      AppCompatCheckBox cbCheck = ViewBindings.findChildViewById(rootView, id);
      if (cbCheck == null) {
        break missingId;
      }

      id = R.id.iv_camera_image;
      ImageView ivCameraImage = ViewBindings.findChildViewById(rootView, id);
      if (ivCameraImage == null) {
        break missingId;
      }

      id = R.id.iv_media_image;
      SquareImageView ivMediaImage = ViewBindings.findChildViewById(rootView, id);
      if (ivMediaImage == null) {
        break missingId;
      }

      id = R.id.ll_camera;
      SquareLinearLayout llCamera = ViewBindings.findChildViewById(rootView, id);
      if (llCamera == null) {
        break missingId;
      }

      id = R.id.tv_camera_txt;
      TextView tvCameraTxt = ViewBindings.findChildViewById(rootView, id);
      if (tvCameraTxt == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a SquareRelativeLayout; any other root type fails
      // here with a ClassCastException.
      return new ItemGalleryMediaGridBinding((SquareRelativeLayout) rootView, cbCheck,
          ivCameraImage, ivMediaImage, llCamera, tvCameraTxt);
    }
    // Reached only through a break, so id holds the first view that could not be found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
