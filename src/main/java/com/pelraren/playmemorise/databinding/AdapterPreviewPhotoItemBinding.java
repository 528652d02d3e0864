/*
 * Binds a photo-preview row. inflate builds R.layout.adapter_preview_photo_item, and bind finds
 * the single ImageView under its RelativeLayout root, storing that root in both root and rootView.
 */
package com.pelraren.playmemorise.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelraren.playmemorise.R;

public final class AdapterPreviewPhotoItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final ImageView imv;

  /**
   * Same RelativeLayout as root.
   */
  @NonNull
  public final RelativeLayout rootView;

  private AdapterPreviewPhotoItemBinding(@NonNull RelativeLayout root, @NonNull ImageView imv,
      @NonNull RelativeLayout rootView) {
    this.root = root;
    this.imv = imv;
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static AdapterPreviewPhotoItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterPreviewPhotoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is the row itself. Attaching happens below only
    // when attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.adapter_preview_photo_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterPreviewPhotoItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.imv;
      ImageView imv = ViewBindings.findChildViewById(rootView, id);
      if (imv == null) {
        break missingId;
      }

      // No lookup is needed for the root. This cast throws ClassCastException if the root is not a
      // RelativeLayout.
      RelativeLayout relativeLayout = (RelativeLayout) rootView;

      return new AdapterPreviewPhotoItemBinding((RelativeLayout) rootView, imv, relativeLayout);
    }
    // The only path here is a missing R.id.imv, so the message always names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
