/*
 * Wraps the item_help_connect_note layout and holds its title text and cover image. inflate passes
 * the new root to bind, which looks up tvTitle and then ivCover. bind throws a
 * NullPointerException naming the first one it cannot find; otherwise it builds an instance whose
 * getRoot is the LinearLayout root.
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
 * Binding for R.layout.item_help_connect_note.
 */
public final class ItemHelpConnectNoteBinding implements ViewBinding {
  /**
   * Returned by getRoot. The cast in bind requires the layout's top element to be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ImageView ivCover;

  /**
   * Only bind calls this, with views it has already checked for null.
   */
  private ItemHelpConnectNoteBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvTitle,
      @NonNull ImageView ivCover) {
    this.rootView = rootView;
    this.tvTitle = tvTitle;
    this.ivCover = ivCover;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHelpConnectNoteBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the overload below with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHelpConnectNoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the returned view is the item root. The parent, if given,
    // only supplies layout params.
    View root = inflater.inflate(R.layout.item_help_connect_note, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHelpConnectNoteBinding bind(@NonNull View rootView) {
    // The first view that is missing is reported by its id.
    int id;
    // The order is tvTitle, then ivCover. The first null exits the block and leaves its id for the
    // message.
    missingId: {
      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.ivCover;
      ImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      return new ItemHelpConnectNoteBinding((LinearLayout) rootView, tvTitle, ivCover);
    }
    // Builds the message from the resource name of the id that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
