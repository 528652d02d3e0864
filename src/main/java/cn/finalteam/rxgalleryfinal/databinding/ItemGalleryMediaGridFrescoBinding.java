/*
 * Wraps one inflated grid cell layout for the Fresco image view and exposes its checkbox, camera
 * icon, camera label, camera container and drawee media image as typed fields. Callers either
 * inflate the layout through one of the two inflate methods or pass an already inflated view to
 * bind. Both routes end in bind, which finds each child by id and builds the instance through the
 * private constructor. The root view is stored twice, as the private root returned by getRoot and
 * as the public rootView field.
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
import cn.finalteam.rxgalleryfinal.ui.widget.SquareLinearLayout;
import cn.finalteam.rxgalleryfinal.ui.widget.SquareRelativeLayout;

import com.facebook.drawee.view.SimpleDraweeView;

public final class ItemGalleryMediaGridFrescoBinding implements ViewBinding {
  @NonNull
  private final SquareRelativeLayout root;

  @NonNull
  public final AppCompatCheckBox cbCheck;

  @NonNull
  public final ImageView ivCameraImage;

  @NonNull
  public final SimpleDraweeView ivMediaImage;

  @NonNull
  public final SquareLinearLayout llCamera;

  /**
   * Holds the same view as root, since bind passes the root view in for both.
   */
  @NonNull
  public final SquareRelativeLayout rootView;

  @NonNull
  public final TextView tvCameraTxt;

  private ItemGalleryMediaGridFrescoBinding(@NonNull SquareRelativeLayout root,
      @NonNull AppCompatCheckBox cbCheck, @NonNull ImageView ivCameraImage,
      @NonNull SimpleDraweeView ivMediaImage, @NonNull SquareLinearLayout llCamera,
      @NonNull SquareRelativeLayout rootView, @NonNull TextView tvCameraTxt) {
    this.root = root;
    this.cbCheck = cbCheck;
    this.ivCameraImage = ivCameraImage;
    this.ivMediaImage = ivMediaImage;
    this.llCamera = llCamera;
    this.rootView = rootView;
    this.tvCameraTxt = tvCameraTxt;
  }

  @Override
  @NonNull
  public SquareRelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemGalleryMediaGridFrescoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGalleryMediaGridFrescoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches directly; the view is added to parent by hand only when
    // attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.item_gallery_media_grid_fresco, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGalleryMediaGridFrescoBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup records its id first, so a break out of this labeled block leaves id naming the
    // view that was not found, and the code after the block reports it.
    missingId: {
      id = R.id.cb_check;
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
      SimpleDraweeView ivMediaImage = ViewBindings.findChildViewById(rootView, id);
      if (ivMediaImage == null) {
        break missingId;
      }

      id = R.id.ll_camera;
      SquareLinearLayout llCamera = ViewBindings.findChildViewById(rootView, id);
      if (llCamera == null) {
        break missingId;
      }

      // Casting the root here means a root of another type throws ClassCastException before the
      // last lookup runs.
      SquareRelativeLayout rootView_ = (SquareRelativeLayout) rootView;

      id = R.id.tv_camera_txt;
      TextView tvCameraTxt = ViewBindings.findChildViewById(rootView, id);
      if (tvCameraTxt == null) {
        break missingId;
      }

      return new ItemGalleryMediaGridFrescoBinding((SquareRelativeLayout) rootView, cbCheck,
          ivCameraImage, ivMediaImage, llCamera, rootView_, tvCameraTxt);
    }
    // Reached only through a break; getResourceName turns the id of the missing view into its full
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
