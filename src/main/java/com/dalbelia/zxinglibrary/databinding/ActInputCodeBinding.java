/*
 * Binds the act_input_code layout to typed fields: an EditText, a back ImageView and a status View
 * under a LinearLayoutCompat root. Both inflate overloads pass the inflated view to bind. bind
 * finds each child by id in a fixed order and throws on the first one that is absent, so any
 * binding it returns holds all three views.
 */
package com.dalbelia.zxinglibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalbelia.zxinglibrary.R;

public final class ActInputCodeBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final EditText etCode;

  @NonNull
  public final ImageView imgBtnBack;

  @NonNull
  public final View viewStatus;

  /**
   * Private, so instances come only from bind, after every view has been checked non-null.
   */
  private ActInputCodeBinding(@NonNull LinearLayoutCompat rootView, @NonNull EditText etCode,
      @NonNull ImageView imgBtnBack, @NonNull View viewStatus) {
    this.rootView = rootView;
    this.etCode = etCode;
    this.imgBtnBack = imgBtnBack;
    this.viewStatus = viewStatus;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActInputCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent layout params and stays detached, so the caller must
    // add getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActInputCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the inflater returns the layout's own root for bind rather
    // than parent. When attachToParent is true, parent must be non-null because addView is called
    // on it.
    View root = inflater.inflate(R.layout.act_input_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActInputCodeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A break leaves the block with id still set to the failed lookup. For example, if imgBtnBack
    // is absent, id equals R.id.imgBtnBack and the viewStatus lookup never runs.
    missingId: {
      id = R.id.etCode;
      EditText etCode = ViewBindings.findChildViewById(rootView, id);
      if (etCode == null) {
        break missingId;
      }

      id = R.id.imgBtnBack;
      ImageView imgBtnBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBtnBack == null) {
        break missingId;
      }

      id = R.id.viewStatus;
      View viewStatus = ViewBindings.findChildViewById(rootView, id);
      if (viewStatus == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a LinearLayoutCompat.
      return new ActInputCodeBinding((LinearLayoutCompat) rootView, etCode, imgBtnBack,
          viewStatus);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
