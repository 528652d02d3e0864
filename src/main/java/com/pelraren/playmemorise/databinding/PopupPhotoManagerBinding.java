/*
 * Gives typed access to the popup_photo_manager layout, a LinearLayout with a close ImageView and
 * TextViews for download, delete and cancel. bind walks iv_close, tvDownload, tv_delete and
 * tvCancel in order and throws at the first one that is missing; the inflate overloads only create
 * the view tree, attach it if asked, and delegate to bind.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelraren.playmemorise.R;

/**
 * Binding for R.layout.popup_photo_manager.
 */
public final class PopupPhotoManagerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvDownload;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvCancel;

  /**
   * Private; bind calls it only once every lookup has returned a view, so no field is left null.
   */
  private PopupPhotoManagerBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivClose,
      @NonNull TextView tvDownload,
      @NonNull TextView tvDelete,
      @NonNull TextView tvCancel) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.tvDownload = tvDownload;
    this.tvDelete = tvDelete;
    this.tvCancel = tvCancel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupPhotoManagerBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the returned root is not added anywhere; the caller has to place getRoot()
    // into a window or container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupPhotoManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.popup_photo_manager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupPhotoManagerBinding bind(@NonNull View rootView) {
    // The first view that is missing is reported by its id.
    int id;
    missingId: {
      // iv_close is the same id name that popup_photo_edit and popup_photo_rename use; each lookup
      // only searches under this binding's own root, so the names do not clash.
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tvDownload;
      TextView tvDownload = ViewBindings.findChildViewById(rootView, id);
      if (tvDownload == null) {
        break missingId;
      }

      id = R.id.tv_delete;
      TextView tvDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      return new PopupPhotoManagerBinding((LinearLayout) rootView, ivClose, tvDownload, tvDelete, tvCancel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
