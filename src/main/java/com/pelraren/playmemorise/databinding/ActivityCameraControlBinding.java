/*
 * Wraps the camera-control screen layout so callers get typed references to its fourteen child
 * views without repeated lookups. Both inflate methods end in bind, and callers may also call bind
 * directly on a view tree they already hold. bind resolves every required child once, in a fixed
 * order, and either builds an instance holding all of them or throws naming the first absent id.
 * All fields are final, so a binding keeps the same view objects for its whole life.
 */
package com.pelraren.playmemorise.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.layout.ShapeRelativeLayout;
import com.pelraren.playmemorise.R;

public final class ActivityCameraControlBinding implements ViewBinding {
  /**
   * Root of the layout, typed as ConstraintLayout because bind casts the passed view to that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView aelImv;

  @NonNull
  public final TextView albumImv;

  @NonNull
  public final TextView batteryTv;

  @NonNull
  public final RelativeLayout bottomDealLayout;

  @NonNull
  public final ImageView closeImv;

  @NonNull
  public final ImageView liveViewImv;

  @NonNull
  public final TextView movieTimeTv;

  @NonNull
  public final ShapeRelativeLayout rlBottom;

  @NonNull
  public final ImageView rotationImv;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final ImageView settingImv;

  @NonNull
  public final ImageView takeMovieImv;

  @NonNull
  public final ImageView takePicImv;

  @NonNull
  public final TextView wHScaleTv;

  /**
   * Private so that instances come only from bind, which has already checked that every argument
   * is non-null.
   */
  private ActivityCameraControlBinding(@NonNull ConstraintLayout rootView, @NonNull TextView aelImv,
      @NonNull TextView albumImv, @NonNull TextView batteryTv,
      @NonNull RelativeLayout bottomDealLayout, @NonNull ImageView closeImv,
      @NonNull ImageView liveViewImv, @NonNull TextView movieTimeTv,
      @NonNull ShapeRelativeLayout rlBottom, @NonNull ImageView rotationImv,
      @NonNull RecyclerView rv, @NonNull ImageView settingImv, @NonNull ImageView takeMovieImv,
      @NonNull ImageView takePicImv, @NonNull TextView wHScaleTv) {
    this.rootView = rootView;
    this.aelImv = aelImv;
    this.albumImv = albumImv;
    this.batteryTv = batteryTv;
    this.bottomDealLayout = bottomDealLayout;
    this.closeImv = closeImv;
    this.liveViewImv = liveViewImv;
    this.movieTimeTv = movieTimeTv;
    this.rlBottom = rlBottom;
    this.rotationImv = rotationImv;
    this.rv = rv;
    this.settingImv = settingImv;
    this.takeMovieImv = takeMovieImv;
    this.takePicImv = takePicImv;
    this.wHScaleTv = wHScaleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCameraControlBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the inflated root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCameraControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while forcing attach off lets the inflater take layout params from the
    // parent, while the attach step below stays under this method's control.
    View root = inflater.inflate(R.layout.activity_camera_control, parent, false);
    // When attachToParent is true, parent must be non-null; otherwise addView is called on null
    // and throws.
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate paths end in bind, so a layout without any required id fails right after
    // inflation instead of later on first use.
    return bind(root);
  }

  @NonNull
  public static ActivityCameraControlBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // Each step sets id before searching, so after a break id still holds the id that was not
    // found. For example, if ael_imv and album_imv exist but battery_tv does not, the third check
    // breaks and battery_tv is the id reported.
    missingId: {
      id = R.id.ael_imv;
      // findChildViewById searches the views below rootView and returns null when the id is absent
      // or rootView is not a ViewGroup.
      TextView aelImv = ViewBindings.findChildViewById(rootView, id);
      if (aelImv == null) {
        break missingId;
      }

      id = R.id.album_imv;
      TextView albumImv = ViewBindings.findChildViewById(rootView, id);
      if (albumImv == null) {
        break missingId;
      }

      id = R.id.battery_tv;
      TextView batteryTv = ViewBindings.findChildViewById(rootView, id);
      if (batteryTv == null) {
        break missingId;
      }

      id = R.id.bottom_deal_layout;
      RelativeLayout bottomDealLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomDealLayout == null) {
        break missingId;
      }

      id = R.id.close_imv;
      ImageView closeImv = ViewBindings.findChildViewById(rootView, id);
      if (closeImv == null) {
        break missingId;
      }

      id = R.id.live_view_imv;
      ImageView liveViewImv = ViewBindings.findChildViewById(rootView, id);
      if (liveViewImv == null) {
        break missingId;
      }

      id = R.id.movie_time_tv;
      TextView movieTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (movieTimeTv == null) {
        break missingId;
      }

      id = R.id.rlBottom;
      ShapeRelativeLayout rlBottom = ViewBindings.findChildViewById(rootView, id);
      if (rlBottom == null) {
        break missingId;
      }

      id = R.id.rotation_imv;
      ImageView rotationImv = ViewBindings.findChildViewById(rootView, id);
      if (rotationImv == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.setting_imv;
      ImageView settingImv = ViewBindings.findChildViewById(rootView, id);
      if (settingImv == null) {
        break missingId;
      }

      id = R.id.take_movie_imv;
      ImageView takeMovieImv = ViewBindings.findChildViewById(rootView, id);
      if (takeMovieImv == null) {
        break missingId;
      }

      id = R.id.take_pic_imv;
      ImageView takePicImv = ViewBindings.findChildViewById(rootView, id);
      if (takePicImv == null) {
        break missingId;
      }

      id = R.id.w_h_scale_tv;
      TextView wHScaleTv = ViewBindings.findChildViewById(rootView, id);
      if (wHScaleTv == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups succeed; the cast throws ClassCastException if the
      // root view is not a ConstraintLayout.
      return new ActivityCameraControlBinding((ConstraintLayout) rootView, aelImv, albumImv,
          batteryTv, bottomDealLayout, closeImv, liveViewImv, movieTimeTv, rlBottom, rotationImv,
          rv, settingImv, takeMovieImv, takePicImv, wHScaleTv);
    }
    // getResourceName turns the numeric id held in id back into its resource name, so the message
    // names the view rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a partly bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
