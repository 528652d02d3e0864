/*
 * Binds the popup_photo_rename layout: a LinearLayout root with an ImageView ivClose, an EditText
 * etName, an ImageView ivTextClear and a TextView tvSave. inflate turns the layout into views and
 * hands the root to bind, which fetches iv_close, et_name, iv_text_clear and tv_save in turn. When
 * one id yields no view the binding is not built, and a NullPointerException carries that id's
 * resource name.
 */
package com.pelraren.playmemorise.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelraren.playmemorise.R;

/**
 * Binding for R.layout.popup_photo_rename.
 */
public final class PopupPhotoRenameBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivClose;

  /**
   * An EditText, so callers can read and set the typed name; the view with id et_name has to be an
   * EditText or a subclass for the assignment in bind to pass.
   */
  @NonNull
  public final EditText etName;

  @NonNull
  public final ImageView ivTextClear;

  @NonNull
  public final TextView tvSave;

  private PopupPhotoRenameBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivClose,
      @NonNull EditText etName,
      @NonNull ImageView ivTextClear,
      @NonNull TextView tvSave) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.etName = etName;
    this.ivTextClear = ivTextClear;
    this.tvSave = tvSave;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupPhotoRenameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupPhotoRenameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with parent but without attaching, so the returned View is the layout's root;
    // attachToParent true needs a non-null parent for the addView below.
    View root = inflater.inflate(R.layout.popup_photo_rename, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupPhotoRenameBinding bind(@NonNull View rootView) {
    // The first view that is missing is reported by its id.
    int id;
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.et_name;
      EditText etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.iv_text_clear;
      ImageView ivTextClear = ViewBindings.findChildViewById(rootView, id);
      if (ivTextClear == null) {
        break missingId;
      }

      id = R.id.tv_save;
      TextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      // The root is cast here rather than checked; a root that is not a LinearLayout throws
      // ClassCastException.
      return new PopupPhotoRenameBinding((LinearLayout) rootView, ivClose, etName, ivTextClear, tvSave);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
