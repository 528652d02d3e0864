/*
 * Binds the popup_import_album layout, a ConstraintLayout root that holds the app's
 * AlbumProgressBarLayout, an ImageView ivTopBg, a ShapeTextView tvConfirm and a TextView tvTitle.
 * The inflate overloads build the tree detached, add it to parent when asked, and pass it to bind.
 * bind resolves the four ids in order and returns an instance only if all are present; otherwise
 * it throws, naming the first one not found.
 */
package com.pelraren.playmemorise.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.view.ShapeTextView;
import com.pelraren.playmemorise.R;
import com.pelraren.playmemorise.view.AlbumProgressBarLayout;

public final class PopupImportAlbumBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as the app's own AlbumProgressBarLayout, so the layout must declare that class, or a
   * subclass, for this id; otherwise the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final AlbumProgressBarLayout albumProgressBarLayout;

  @NonNull
  public final ImageView ivTopBg;

  @NonNull
  public final ShapeTextView tvConfirm;

  @NonNull
  public final TextView tvTitle;

  private PopupImportAlbumBinding(@NonNull ConstraintLayout rootView,
      @NonNull AlbumProgressBarLayout albumProgressBarLayout, @NonNull ImageView ivTopBg,
      @NonNull ShapeTextView tvConfirm, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.albumProgressBarLayout = albumProgressBarLayout;
    this.ivTopBg = ivTopBg;
    this.tvConfirm = tvConfirm;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupImportAlbumBinding inflate(@NonNull LayoutInflater inflater) {
    // Gives a detached root with no parent LayoutParams, which the caller adds to a hierarchy if
    // needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupImportAlbumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.popup_import_album, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupImportAlbumBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    missingId: {
      id = R.id.albumProgressBarLayout;
      AlbumProgressBarLayout albumProgressBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (albumProgressBarLayout == null) {
        break missingId;
      }

      id = R.id.ivTopBg;
      ImageView ivTopBg = ViewBindings.findChildViewById(rootView, id);
      if (ivTopBg == null) {
        break missingId;
      }

      id = R.id.tvConfirm;
      ShapeTextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      // tvTitle is found under the snake_case id tv_title, while the other three ids here are
      // camelCase, so renaming ids in the layout must keep these exact names.
      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new PopupImportAlbumBinding((ConstraintLayout) rootView, albumProgressBarLayout,
          ivTopBg, tvConfirm, tvTitle);
    }
    // The message carries the full package:type/entry name of the id that ended the search; for
    // example, it names the tvConfirm id when only that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
