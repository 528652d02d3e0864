/*
 * Holds typed references to the success screen: a RelativeLayout root, a description text view and
 * an image view. successActivity refers to the same RelativeLayout as the root rather than to a
 * child, so bind does only two lookups. inflate creates the layout detached and passes it to bind,
 * which throws with the first missing ID's name.
 */
package com.google.android.gms.samples.pay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.gms.samples.pay.R;

public final class ActivityCheckoutSuccessBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView paymentSuccessDescription;

  @NonNull
  public final RelativeLayout successActivity;

  @NonNull
  public final ImageView successImage;

  private ActivityCheckoutSuccessBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView paymentSuccessDescription, @NonNull RelativeLayout successActivity,
      @NonNull ImageView successImage) {
    this.rootView = rootView;
    this.paymentSuccessDescription = paymentSuccessDescription;
    this.successActivity = successActivity;
    this.successImage = successImage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCheckoutSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCheckoutSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the layout root, which bind casts; a requested
    // attach goes through parent, which must then be non-null.
    View root = inflater.inflate(R.layout.activity_checkout_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCheckoutSuccessBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.payment_success_description;
      TextView paymentSuccessDescription = ViewBindings.findChildViewById(rootView, id);
      if (paymentSuccessDescription == null) {
        break missingId;
      }

      // No lookup here: the root view itself fills successActivity, so this step can't fail and
      // leaves id unchanged.
      RelativeLayout successActivity = (RelativeLayout) rootView;

      id = R.id.success_image;
      ImageView successImage = ViewBindings.findChildViewById(rootView, id);
      if (successImage == null) {
        break missingId;
      }

      return new ActivityCheckoutSuccessBinding((RelativeLayout) rootView,
          paymentSuccessDescription, successActivity, successImage);
    }
    // Reached only by a break, with id naming the view that was not found, for example
    // R.id.success_image when the image is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
