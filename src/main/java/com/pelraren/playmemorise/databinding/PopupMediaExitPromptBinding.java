/*
 * Binds the popup_media_exit_prompt layout, a ConstraintLayout root holding the TextView btExit,
 * the ShapeTextView btThink, the ImageView ivTopBg, and the TextViews tvDesc and tvTitle. The
 * inflate overloads create the tree, add it to parent when asked, and then call bind, which
 * resolves the five ids in order. An instance is built only when all five are found; otherwise the
 * first id not found is named in the thrown NullPointerException.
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

public final class PopupMediaExitPromptBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * btExit is typed TextView and btThink ShapeTextView; the layout views with those ids must be of
   * these types or subclasses.
   */
  @NonNull
  public final TextView btExit;

  @NonNull
  public final ShapeTextView btThink;

  @NonNull
  public final ImageView ivTopBg;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvTitle;

  private PopupMediaExitPromptBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btExit, @NonNull ShapeTextView btThink, @NonNull ImageView ivTopBg,
      @NonNull TextView tvDesc, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btExit = btExit;
    this.btThink = btThink;
    this.ivTopBg = ivTopBg;
    this.tvDesc = tvDesc;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupMediaExitPromptBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflate(inflater, null, false), giving a detached root with no parent
    // LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupMediaExitPromptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.popup_media_exit_prompt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupMediaExitPromptBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    missingId: {
      id = R.id.bt_exit;
      TextView btExit = ViewBindings.findChildViewById(rootView, id);
      if (btExit == null) {
        break missingId;
      }

      id = R.id.bt_think;
      ShapeTextView btThink = ViewBindings.findChildViewById(rootView, id);
      if (btThink == null) {
        break missingId;
      }

      id = R.id.ivTopBg;
      ImageView ivTopBg = ViewBindings.findChildViewById(rootView, id);
      if (ivTopBg == null) {
        break missingId;
      }

      // This binding looks up tvDesc and tvTitle by camelCase ids, not tv_desc or tv_title, so
      // only views with these exact ids satisfy it.
      id = R.id.tvDesc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached after all five lookups return views; the root cast throws ClassCastException if
      // the root is not a ConstraintLayout.
      return new PopupMediaExitPromptBinding((ConstraintLayout) rootView, btExit, btThink, ivTopBg,
          tvDesc, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
