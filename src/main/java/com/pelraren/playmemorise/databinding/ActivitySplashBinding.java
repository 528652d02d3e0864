/*
 * Binds the views of the activity_splash layout, which has a ConstraintLayout at its top, to typed
 * fields. Both inflate methods end in bind, which finds llContent, the LottieAnimationView and the
 * ViewPager2 in that order and throws naming the first one absent. Callers may also call bind on a
 * root they inflated themselves.
 */
package com.pelraren.playmemorise.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.airbnb.lottie.LottieAnimationView;
import com.pelraren.playmemorise.R;

public final class ActivitySplashBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final LottieAnimationView lottieAnimationView;

  @NonNull
  public final ViewPager2 vpQd;

  private ActivitySplashBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout llContent,
      @NonNull LottieAnimationView lottieAnimationView, @NonNull ViewPager2 vpQd) {
    this.rootView = rootView;
    this.llContent = llContent;
    this.lottieAnimationView = lottieAnimationView;
    this.vpQd = vpQd;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root is neither attached nor given a container's layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets the root take its layout parameters from
    // parent while inflate still returns the layout's own root for bind.
    View root = inflater.inflate(R.layout.activity_splash, parent, false);
    // attachToParent set to true with a null parent fails at addView, so a parent must be given in
    // that case.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySplashBinding bind(@NonNull View rootView) {
    // A failed lookup leaves the block with the id of the missing view.
    int id;
    // If only vp_qd is missing, the first two lookups succeed and the block is left with id
    // holding R.id.vp_qd.
    missingId: {
      id = R.id.llContent;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.lottieAnimationView;
      LottieAnimationView lottieAnimationView = ViewBindings.findChildViewById(rootView, id);
      if (lottieAnimationView == null) {
        break missingId;
      }

      id = R.id.vp_qd;
      ViewPager2 vpQd = ViewBindings.findChildViewById(rootView, id);
      if (vpQd == null) {
        break missingId;
      }

      // The cast requires the layout's top view to be a ConstraintLayout, or it throws
      // ClassCastException.
      return new ActivitySplashBinding((ConstraintLayout) rootView, llContent, lottieAnimationView,
          vpQd);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
