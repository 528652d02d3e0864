/*
 * Binds the popup_camera_speed1 layout: a ConstraintLayout root, a NestedScrollView, six content
 * text views, two order labels and a confirm button. Inflate builds R.layout.popup_camera_speed1,
 * optionally adds it to a parent, and calls bind. Bind looks up all ten children from the root in
 * field order. A single missing child stops it with a NullPointerException naming that child's id.
 * A returned instance therefore never has a null field.
 */
package com.dalbelia.basemodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.view.ShapeTextView;
import com.dalbelia.basemodule.R;

public final class PopupCameraSpeed1Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found by id from the root like every other child. The text views are also looked up from the
   * root, not from this scroll view.
   */
  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final ShapeTextView tvConfirm;

  /**
   * The content fields are named tvContent1, tvContent2, tvContent21, tvContent22, tvContent23 and
   * tvContent3. bind looks them up in that order, and the constructor takes them in that order
   * too.
   */
  @NonNull
  public final TextView tvContent1;

  @NonNull
  public final TextView tvContent2;

  @NonNull
  public final TextView tvContent21;

  @NonNull
  public final TextView tvContent22;

  @NonNull
  public final TextView tvContent23;

  @NonNull
  public final TextView tvContent3;

  /**
   * tvOrder1 and tvOrder2 are ShapeTextViews, so the lookup must return that type.
   */
  @NonNull
  public final ShapeTextView tvOrder1;

  @NonNull
  public final ShapeTextView tvOrder2;

  /**
   * Takes eleven arguments: the root first, then the ten children. Their order matches the lookups
   * in bind.
   */
  private PopupCameraSpeed1Binding(@NonNull ConstraintLayout rootView,
      @NonNull NestedScrollView nestedScrollView, @NonNull ShapeTextView tvConfirm,
      @NonNull TextView tvContent1, @NonNull TextView tvContent2, @NonNull TextView tvContent21,
      @NonNull TextView tvContent22, @NonNull TextView tvContent23, @NonNull TextView tvContent3,
      @NonNull ShapeTextView tvOrder1, @NonNull ShapeTextView tvOrder2) {
    this.rootView = rootView;
    this.nestedScrollView = nestedScrollView;
    this.tvConfirm = tvConfirm;
    this.tvContent1 = tvContent1;
    this.tvContent2 = tvContent2;
    this.tvContent21 = tvContent21;
    this.tvContent22 = tvContent22;
    this.tvContent23 = tvContent23;
    this.tvContent3 = tvContent3;
    this.tvOrder1 = tvOrder1;
    this.tvOrder2 = tvOrder2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupCameraSpeed1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupCameraSpeed1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent is used only for layout parameters. The popup view joins parent only
    // through the explicit addView when attachToParent is true.
    View root = inflater.inflate(R.layout.popup_camera_speed1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupCameraSpeed1Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Ten lookups run one after another, and the first null ends the block. For example, if the
    // first five are found but tvContent22 is missing, id is R.id.tvContent22, the message names
    // it, and tvContent23, tvContent3, tvOrder1 and tvOrder2 are never searched.
    missingId: {
      id = R.id.nestedScrollView;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.tvConfirm;
      ShapeTextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tvContent1;
      TextView tvContent1 = ViewBindings.findChildViewById(rootView, id);
      if (tvContent1 == null) {
        break missingId;
      }

      id = R.id.tvContent2;
      TextView tvContent2 = ViewBindings.findChildViewById(rootView, id);
      if (tvContent2 == null) {
        break missingId;
      }

      id = R.id.tvContent21;
      TextView tvContent21 = ViewBindings.findChildViewById(rootView, id);
      if (tvContent21 == null) {
        break missingId;
      }

      id = R.id.tvContent22;
      TextView tvContent22 = ViewBindings.findChildViewById(rootView, id);
      if (tvContent22 == null) {
        break missingId;
      }

      id = R.id.tvContent23;
      TextView tvContent23 = ViewBindings.findChildViewById(rootView, id);
      if (tvContent23 == null) {
        break missingId;
      }

      id = R.id.tvContent3;
      TextView tvContent3 = ViewBindings.findChildViewById(rootView, id);
      if (tvContent3 == null) {
        break missingId;
      }

      id = R.id.tvOrder1;
      ShapeTextView tvOrder1 = ViewBindings.findChildViewById(rootView, id);
      if (tvOrder1 == null) {
        break missingId;
      }

      // tvOrder2 is the last check. Reaching the return below means all ten children were found.
      id = R.id.tvOrder2;
      ShapeTextView tvOrder2 = ViewBindings.findChildViewById(rootView, id);
      if (tvOrder2 == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new PopupCameraSpeed1Binding((ConstraintLayout) rootView, nestedScrollView, tvConfirm,
          tvContent1, tvContent2, tvContent21, tvContent22, tvContent23, tvContent3, tvOrder1,
          tvOrder2);
    }
    // Turns the numeric id left by the failed lookup into its resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
