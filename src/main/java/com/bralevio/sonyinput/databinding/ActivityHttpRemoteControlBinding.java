/*
 * Gives typed references to the views of the activity_http_remote_control layout, so callers need
 * no findViewById calls. Either inflate overload inflates the layout and hands the resulting root
 * to bind. bind looks up twenty-one required child views by id in a fixed order. It then either
 * builds an instance or throws, naming the first id it could not find. Every reference is final
 * and is set once in the private constructor.
 */
package com.bralevio.sonyinput.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bralevio.sonyinput.R;

public final class ActivityHttpRemoteControlBinding implements ViewBinding {
  /**
   * Top of the bound tree; bind casts the view it receives to LinearLayout, so the layout's root
   * must be one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button ExposureMode;

  @NonNull
  public final Button SelfTimer;

  @NonNull
  public final Button actTakePicture;

  /**
   * Bound from id camera_status_tv: snake_case ids become camel case, so f_num becomes fNum and
   * white_balance becomes whiteBalance, while ids already in camel case such as ExposureMode keep
   * their spelling.
   */
  @NonNull
  public final TextView cameraStatusTv;

  @NonNull
  public final Button fNum;

  @NonNull
  public final Button flashMode;

  @NonNull
  public final Button getAvailableApiList;

  @NonNull
  public final Button getAvailableContShootingMode;

  @NonNull
  public final Button getAvailableShootMode;

  @NonNull
  public final Button getWirelessFlashSetting;

  @NonNull
  public final Button iso;

  /**
   * One of two ImageView fields; the others are Buttons, except the three TextViews
   * cameraStatusTv, recordingTime and shotModelTv.
   */
  @NonNull
  public final ImageView liveViewImv;

  @NonNull
  public final TextView recordingTime;

  @NonNull
  public final ImageView scanViewImv;

  @NonNull
  public final TextView shotModelTv;

  @NonNull
  public final Button shutSpeed;

  @NonNull
  public final Button startContShooting;

  @NonNull
  public final Button startMovieRec;

  @NonNull
  public final Button stopContShooting;

  @NonNull
  public final Button stopMovieRec;

  @NonNull
  public final Button whiteBalance;

  /**
   * Only bind calls this private constructor, after every lookup has returned a view, so no field
   * is null.
   */
  private ActivityHttpRemoteControlBinding(@NonNull LinearLayout rootView,
      @NonNull Button ExposureMode, @NonNull Button SelfTimer, @NonNull Button actTakePicture,
      @NonNull TextView cameraStatusTv, @NonNull Button fNum, @NonNull Button flashMode,
      @NonNull Button getAvailableApiList, @NonNull Button getAvailableContShootingMode,
      @NonNull Button getAvailableShootMode, @NonNull Button getWirelessFlashSetting,
      @NonNull Button iso, @NonNull ImageView liveViewImv, @NonNull TextView recordingTime,
      @NonNull ImageView scanViewImv, @NonNull TextView shotModelTv, @NonNull Button shutSpeed,
      @NonNull Button startContShooting, @NonNull Button startMovieRec,
      @NonNull Button stopContShooting, @NonNull Button stopMovieRec,
      @NonNull Button whiteBalance) {
    this.rootView = rootView;
    this.ExposureMode = ExposureMode;
    this.SelfTimer = SelfTimer;
    this.actTakePicture = actTakePicture;
    this.cameraStatusTv = cameraStatusTv;
    this.fNum = fNum;
    this.flashMode = flashMode;
    this.getAvailableApiList = getAvailableApiList;
    this.getAvailableContShootingMode = getAvailableContShootingMode;
    this.getAvailableShootMode = getAvailableShootMode;
    this.getWirelessFlashSetting = getWirelessFlashSetting;
    this.iso = iso;
    this.liveViewImv = liveViewImv;
    this.recordingTime = recordingTime;
    this.scanViewImv = scanViewImv;
    this.shotModelTv = shotModelTv;
    this.shutSpeed = shutSpeed;
    this.startContShooting = startContShooting;
    this.startMovieRec = startMovieRec;
    this.stopContShooting = stopContShooting;
    this.stopMovieRec = stopMovieRec;
    this.whiteBalance = whiteBalance;
  }

  /**
   * Meets ViewBinding.getRoot with the narrower LinearLayout type, returning the very view that
   * was passed to bind.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root gets no layout params derived from a
   * parent.
   */
  @NonNull
  public static ActivityHttpRemoteControlBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because addView is called on it.
   */
  @NonNull
  public static ActivityHttpRemoteControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets LayoutInflater build layout params from the parent without
    // adding the view, so the add below happens only once and only on request.
    View root = inflater.inflate(R.layout.activity_http_remote_control, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach, so if a view is missing the exception is thrown with the root
    // already in parent.
    return bind(root);
  }

  /**
   * Fails with NullPointerException rather than returning a partial binding; a view of the wrong
   * class for its field would instead fail with ClassCastException at the assignment from
   * findChildViewById's generic return.
   */
  @NonNull
  public static ActivityHttpRemoteControlBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each step stores the id before the lookup, so when a lookup returns null the break leaves id
    // set to exactly that view; lookups after the first miss are skipped.
    missingId: {
      id = R.id.ExposureMode;
      Button ExposureMode = ViewBindings.findChildViewById(rootView, id);
      if (ExposureMode == null) {
        break missingId;
      }

      id = R.id.SelfTimer;
      Button SelfTimer = ViewBindings.findChildViewById(rootView, id);
      if (SelfTimer == null) {
        break missingId;
      }

      id = R.id.actTakePicture;
      Button actTakePicture = ViewBindings.findChildViewById(rootView, id);
      if (actTakePicture == null) {
        break missingId;
      }

      id = R.id.camera_status_tv;
      TextView cameraStatusTv = ViewBindings.findChildViewById(rootView, id);
      if (cameraStatusTv == null) {
        break missingId;
      }

      id = R.id.f_num;
      Button fNum = ViewBindings.findChildViewById(rootView, id);
      if (fNum == null) {
        break missingId;
      }

      id = R.id.flash_mode;
      Button flashMode = ViewBindings.findChildViewById(rootView, id);
      if (flashMode == null) {
        break missingId;
      }

      id = R.id.getAvailableApiList;
      Button getAvailableApiList = ViewBindings.findChildViewById(rootView, id);
      if (getAvailableApiList == null) {
        break missingId;
      }

      id = R.id.getAvailableContShootingMode;
      Button getAvailableContShootingMode = ViewBindings.findChildViewById(rootView, id);
      if (getAvailableContShootingMode == null) {
        break missingId;
      }

      id = R.id.getAvailableShootMode;
      Button getAvailableShootMode = ViewBindings.findChildViewById(rootView, id);
      if (getAvailableShootMode == null) {
        break missingId;
      }

      id = R.id.getWirelessFlashSetting;
      Button getWirelessFlashSetting = ViewBindings.findChildViewById(rootView, id);
      if (getWirelessFlashSetting == null) {
        break missingId;
      }

      id = R.id.iso;
      Button iso = ViewBindings.findChildViewById(rootView, id);
      if (iso == null) {
        break missingId;
      }

      id = R.id.live_view_imv;
      ImageView liveViewImv = ViewBindings.findChildViewById(rootView, id);
      if (liveViewImv == null) {
        break missingId;
      }

      id = R.id.recordingTime;
      TextView recordingTime = ViewBindings.findChildViewById(rootView, id);
      if (recordingTime == null) {
        break missingId;
      }

      id = R.id.scan_view_imv;
      ImageView scanViewImv = ViewBindings.findChildViewById(rootView, id);
      if (scanViewImv == null) {
        break missingId;
      }

      id = R.id.shot_model_tv;
      TextView shotModelTv = ViewBindings.findChildViewById(rootView, id);
      if (shotModelTv == null) {
        break missingId;
      }

      id = R.id.shut_speed;
      Button shutSpeed = ViewBindings.findChildViewById(rootView, id);
      if (shutSpeed == null) {
        break missingId;
      }

      id = R.id.startContShooting;
      Button startContShooting = ViewBindings.findChildViewById(rootView, id);
      if (startContShooting == null) {
        break missingId;
      }

      id = R.id.startMovieRec;
      Button startMovieRec = ViewBindings.findChildViewById(rootView, id);
      if (startMovieRec == null) {
        break missingId;
      }

      id = R.id.stopContShooting;
      Button stopContShooting = ViewBindings.findChildViewById(rootView, id);
      if (stopContShooting == null) {
        break missingId;
      }

      id = R.id.stopMovieRec;
      Button stopMovieRec = ViewBindings.findChildViewById(rootView, id);
      if (stopMovieRec == null) {
        break missingId;
      }

      id = R.id.white_balance;
      Button whiteBalance = ViewBindings.findChildViewById(rootView, id);
      if (whiteBalance == null) {
        break missingId;
      }

      // Reached only when all twenty-one lookups succeeded; the cast throws ClassCastException if
      // the root is not a LinearLayout.
      return new ActivityHttpRemoteControlBinding((LinearLayout) rootView, ExposureMode, SelfTimer,
          actTakePicture, cameraStatusTv, fNum, flashMode, getAvailableApiList,
          getAvailableContShootingMode, getAvailableShootMode, getWirelessFlashSetting, iso,
          liveViewImv, recordingTime, scanViewImv, shotModelTv, shutSpeed, startContShooting,
          startMovieRec, stopContShooting, stopMovieRec, whiteBalance);
    }
    // Turns the numeric id into its resource name, of the form package:id/entry; for example, if
    // iso was the first missing view, id still holds R.id.iso and the message ends with id/iso.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
