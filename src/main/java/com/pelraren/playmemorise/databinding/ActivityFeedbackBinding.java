/*
 * Holds typed references to the views of the activity_feedback layout: two ShapeEditText fields,
 * an EditTextWithScrollView, a back ImageView, a submit ShapeTextView and three numbered
 * ShapeTextView type views. inflate builds the tree from the layout and hands its root to bind.
 * bind resolves the eight children by id in a fixed order and either returns a filled instance or
 * throws naming the first id not found. The root must be a LinearLayout, since bind casts it after
 * the lookups succeed.
 */
package com.pelraren.playmemorise.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.view.ShapeEditText;
import com.hjq.shape.view.ShapeTextView;
import com.pelraren.playmemorise.R;
import com.pelraren.playmemorise.view.EditTextWithScrollView;

public final class ActivityFeedbackBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ShapeEditText etContacts;

  /**
   * Declared as the app's EditTextWithScrollView, so if the et_content view in the layout is of
   * another class, the typed assignment in bind throws ClassCastException rather than returning
   * null.
   */
  @NonNull
  public final EditTextWithScrollView etContent;

  @NonNull
  public final ShapeEditText etModel;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ShapeTextView tvSubmit;

  /**
   * tvType1 to tvType3 each map to their own id, tv_type_1 to tv_type_3, and all three must exist
   * for bind to succeed.
   */
  @NonNull
  public final ShapeTextView tvType1;

  @NonNull
  public final ShapeTextView tvType2;

  @NonNull
  public final ShapeTextView tvType3;

  private ActivityFeedbackBinding(@NonNull LinearLayout rootView,
      @NonNull ShapeEditText etContacts, @NonNull EditTextWithScrollView etContent,
      @NonNull ShapeEditText etModel, @NonNull ImageView ivBack, @NonNull ShapeTextView tvSubmit,
      @NonNull ShapeTextView tvType1, @NonNull ShapeTextView tvType2,
      @NonNull ShapeTextView tvType3) {
    this.rootView = rootView;
    this.etContacts = etContacts;
    this.etContent = etContent;
    this.etModel = etModel;
    this.ivBack = ivBack;
    this.tvSubmit = tvSubmit;
    this.tvType1 = tvType1;
    this.tvType2 = tvType2;
    this.tvType3 = tvType3;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching happens in the addView call, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFeedbackBinding bind(@NonNull View rootView) {
    int id;
    // Example: with et_contacts found but et_content absent, the break leaves id as
    // R.id.et_content and the later lookups never run.
    missingId: {
      id = R.id.et_contacts;
      ShapeEditText etContacts = ViewBindings.findChildViewById(rootView, id);
      if (etContacts == null) {
        break missingId;
      }

      id = R.id.et_content;
      EditTextWithScrollView etContent = ViewBindings.findChildViewById(rootView, id);
      if (etContent == null) {
        break missingId;
      }

      id = R.id.et_model;
      ShapeEditText etModel = ViewBindings.findChildViewById(rootView, id);
      if (etModel == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.tv_submit;
      ShapeTextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      id = R.id.tv_type_1;
      ShapeTextView tvType1 = ViewBindings.findChildViewById(rootView, id);
      if (tvType1 == null) {
        break missingId;
      }

      id = R.id.tv_type_2;
      ShapeTextView tvType2 = ViewBindings.findChildViewById(rootView, id);
      if (tvType2 == null) {
        break missingId;
      }

      id = R.id.tv_type_3;
      ShapeTextView tvType3 = ViewBindings.findChildViewById(rootView, id);
      if (tvType3 == null) {
        break missingId;
      }

      return new ActivityFeedbackBinding((LinearLayout) rootView, etContacts, etContent, etModel,
          ivBack, tvSubmit, tvType1, tvType2, tvType3);
    }
    // getResourceName returns the package:type/entry form, so the message ends like
    // <package>:id/et_content.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
