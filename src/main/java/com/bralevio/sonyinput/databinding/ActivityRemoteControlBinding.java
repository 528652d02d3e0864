/*
 * Gives typed handles to the activity_remote_control layout: its LinearLayout root and thirty-four
 * required child views, thirty-two Buttons and two ImageViews. Both inflate overloads funnel into
 * bind, which resolves the ids one after another in field order. On the first lookup that returns
 * null, bind stops and throws with that id's resource name. On success the private constructor
 * stores every reference once and none can be reassigned afterwards. A change to the layout's ids
 * therefore needs matching changes to the fields, the constructor and bind together.
 */
package com.bralevio.sonyinput.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bralevio.sonyinput.R;

public final class ActivityRemoteControlBinding implements ViewBinding {
  /**
   * The layout root, exposed through getRoot and cast from the view given to bind, so the layout
   * must have a LinearLayout at the top.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Field names match their ids exactly when the id is already in camel case, as AEL and
   * AspectRatio are; snake_case ids such as focus_mode and take_pic_btn become focusMode and
   * takePicBtn.
   */
  @NonNull
  public final Button AEL;

  @NonNull
  public final Button AspectRatio;

  @NonNull
  public final Button BatteryRemaining;

  @NonNull
  public final Button CompressionFileFormat;

  @NonNull
  public final Button DateTimeSetting;

  @NonNull
  public final Button DynamicRangeOptimizer;

  @NonNull
  public final Button EnumStillCaptureMode;

  @NonNull
  public final Button ExposureBiasCompensation;

  @NonNull
  public final Button ExposureMeteringMode;

  @NonNull
  public final Button FNumber;

  @NonNull
  public final Button FileFormatMovie;

  @NonNull
  public final Button FileFormatStill;

  @NonNull
  public final Button FlashMode;

  @NonNull
  public final Button FunctionOfTouchOperation;

  @NonNull
  public final Button HighResolutionSSAdjust;

  @NonNull
  public final Button HighResolutionSSSetting;

  @NonNull
  public final Button ISOSensitivity;

  @NonNull
  public final Button ImageSize;

  @NonNull
  public final Button JPEGQuality;

  @NonNull
  public final Button LiveviewImageQuality;

  @NonNull
  public final Button PositionKeySetting;

  @NonNull
  public final Button RawFileType;

  @NonNull
  public final Button RecordingFrameRateSetting;

  @NonNull
  public final Button RecordingSettingMovie;

  @NonNull
  public final Button RedEyeReduction;

  @NonNull
  public final Button WirelessFlashSetting;

  @NonNull
  public final Button ZoomSetting;

  @NonNull
  public final Button focusMode;

  /**
   * Bound from R.id.live_view_imv, the same id constant that ActivityHttpRemoteControlBinding
   * binds; scan_view_imv and white_balance are shared the same way.
   */
  @NonNull
  public final ImageView liveViewImv;

  @NonNull
  public final ImageView scanViewImv;

  /**
   * From switch_camera_model; like every field here it is public and final, so callers can attach
   * listeners to it but cannot swap it for another view.
   */
  @NonNull
  public final Button switchCameraModel;

  @NonNull
  public final Button takeMovieBtn;

  @NonNull
  public final Button takePicBtn;

  @NonNull
  public final Button whiteBalance;

  /**
   * Private, so instances come only from bind; the argument order must match the order in which
   * bind passes its views, and with thirty-two Buttons a swapped pair would still compile.
   */
  private ActivityRemoteControlBinding(@NonNull LinearLayout rootView, @NonNull Button AEL,
      @NonNull Button AspectRatio, @NonNull Button BatteryRemaining,
      @NonNull Button CompressionFileFormat, @NonNull Button DateTimeSetting,
      @NonNull Button DynamicRangeOptimizer, @NonNull Button EnumStillCaptureMode,
      @NonNull Button ExposureBiasCompensation, @NonNull Button ExposureMeteringMode,
      @NonNull Button FNumber, @NonNull Button FileFormatMovie, @NonNull Button FileFormatStill,
      @NonNull Button FlashMode, @NonNull Button FunctionOfTouchOperation,
      @NonNull Button HighResolutionSSAdjust, @NonNull Button HighResolutionSSSetting,
      @NonNull Button ISOSensitivity, @NonNull Button ImageSize, @NonNull Button JPEGQuality,
      @NonNull Button LiveviewImageQuality, @NonNull Button PositionKeySetting,
      @NonNull Button RawFileType, @NonNull Button RecordingFrameRateSetting,
      @NonNull Button RecordingSettingMovie, @NonNull Button RedEyeReduction,
      @NonNull Button WirelessFlashSetting, @NonNull Button ZoomSetting,
      @NonNull Button focusMode, @NonNull ImageView liveViewImv, @NonNull ImageView scanViewImv,
      @NonNull Button switchCameraModel, @NonNull Button takeMovieBtn, @NonNull Button takePicBtn,
      @NonNull Button whiteBalance) {
    this.rootView = rootView;
    this.AEL = AEL;
    this.AspectRatio = AspectRatio;
    this.BatteryRemaining = BatteryRemaining;
    this.CompressionFileFormat = CompressionFileFormat;
    this.DateTimeSetting = DateTimeSetting;
    this.DynamicRangeOptimizer = DynamicRangeOptimizer;
    this.EnumStillCaptureMode = EnumStillCaptureMode;
    this.ExposureBiasCompensation = ExposureBiasCompensation;
    this.ExposureMeteringMode = ExposureMeteringMode;
    this.FNumber = FNumber;
    this.FileFormatMovie = FileFormatMovie;
    this.FileFormatStill = FileFormatStill;
    this.FlashMode = FlashMode;
    this.FunctionOfTouchOperation = FunctionOfTouchOperation;
    this.HighResolutionSSAdjust = HighResolutionSSAdjust;
    this.HighResolutionSSSetting = HighResolutionSSSetting;
    this.ISOSensitivity = ISOSensitivity;
    this.ImageSize = ImageSize;
    this.JPEGQuality = JPEGQuality;
    this.LiveviewImageQuality = LiveviewImageQuality;
    this.PositionKeySetting = PositionKeySetting;
    this.RawFileType = RawFileType;
    this.RecordingFrameRateSetting = RecordingFrameRateSetting;
    this.RecordingSettingMovie = RecordingSettingMovie;
    this.RedEyeReduction = RedEyeReduction;
    this.WirelessFlashSetting = WirelessFlashSetting;
    this.ZoomSetting = ZoomSetting;
    this.focusMode = focusMode;
    this.liveViewImv = liveViewImv;
    this.scanViewImv = scanViewImv;
    this.switchCameraModel = switchCameraModel;
    this.takeMovieBtn = takeMovieBtn;
    this.takePicBtn = takePicBtn;
    this.whiteBalance = whiteBalance;
  }

  /**
   * Returns the root as its concrete LinearLayout type rather than plain View, matching the cast
   * in bind.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for the three-argument overload with no parent and no attachment, so the inflated
   * root carries no layout params derived from a parent.
   */
  @NonNull
  public static ActivityRemoteControlBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false; when it is true, addView is called on
   * parent.
   */
  @NonNull
  public static ActivityRemoteControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with false lets the inflater derive layout params from it, while
    // the add is left to the explicit step below.
    View root = inflater.inflate(R.layout.activity_remote_control, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // If bind throws, a root attached above stays in parent.
    return bind(root);
  }

  /**
   * Requires rootView to be the root of this layout: it is cast to LinearLayout, and all
   * thirty-four ids must resolve under it.
   */
  @NonNull
  public static ActivityRemoteControlBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The labelled block gives one exit for all thirty-four checks: assign id, look the view up,
    // break if null; after the block, id names the lookup that failed.
    missingId: {
      id = R.id.AEL;
      Button AEL = ViewBindings.findChildViewById(rootView, id);
      if (AEL == null) {
        break missingId;
      }

      id = R.id.AspectRatio;
      Button AspectRatio = ViewBindings.findChildViewById(rootView, id);
      if (AspectRatio == null) {
        break missingId;
      }

      id = R.id.BatteryRemaining;
      Button BatteryRemaining = ViewBindings.findChildViewById(rootView, id);
      if (BatteryRemaining == null) {
        break missingId;
      }

      id = R.id.CompressionFileFormat;
      Button CompressionFileFormat = ViewBindings.findChildViewById(rootView, id);
      if (CompressionFileFormat == null) {
        break missingId;
      }

      id = R.id.DateTimeSetting;
      Button DateTimeSetting = ViewBindings.findChildViewById(rootView, id);
      if (DateTimeSetting == null) {
        break missingId;
      }

      id = R.id.DynamicRangeOptimizer;
      Button DynamicRangeOptimizer = ViewBindings.findChildViewById(rootView, id);
      if (DynamicRangeOptimizer == null) {
        break missingId;
      }

      id = R.id.EnumStillCaptureMode;
      Button EnumStillCaptureMode = ViewBindings.findChildViewById(rootView, id);
      if (EnumStillCaptureMode == null) {
        break missingId;
      }

      id = R.id.ExposureBiasCompensation;
      Button ExposureBiasCompensation = ViewBindings.findChildViewById(rootView, id);
      if (ExposureBiasCompensation == null) {
        break missingId;
      }

      id = R.id.ExposureMeteringMode;
      Button ExposureMeteringMode = ViewBindings.findChildViewById(rootView, id);
      if (ExposureMeteringMode == null) {
        break missingId;
      }

      id = R.id.FNumber;
      Button FNumber = ViewBindings.findChildViewById(rootView, id);
      if (FNumber == null) {
        break missingId;
      }

      id = R.id.FileFormatMovie;
      Button FileFormatMovie = ViewBindings.findChildViewById(rootView, id);
      if (FileFormatMovie == null) {
        break missingId;
      }

      id = R.id.FileFormatStill;
      Button FileFormatStill = ViewBindings.findChildViewById(rootView, id);
      if (FileFormatStill == null) {
        break missingId;
      }

      id = R.id.FlashMode;
      Button FlashMode = ViewBindings.findChildViewById(rootView, id);
      if (FlashMode == null) {
        break missingId;
      }

      id = R.id.FunctionOfTouchOperation;
      Button FunctionOfTouchOperation = ViewBindings.findChildViewById(rootView, id);
      if (FunctionOfTouchOperation == null) {
        break missingId;
      }

      id = R.id.HighResolutionSSAdjust;
      Button HighResolutionSSAdjust = ViewBindings.findChildViewById(rootView, id);
      if (HighResolutionSSAdjust == null) {
        break missingId;
      }

      id = R.id.HighResolutionSSSetting;
      Button HighResolutionSSSetting = ViewBindings.findChildViewById(rootView, id);
      if (HighResolutionSSSetting == null) {
        break missingId;
      }

      id = R.id.ISOSensitivity;
      Button ISOSensitivity = ViewBindings.findChildViewById(rootView, id);
      if (ISOSensitivity == null) {
        break missingId;
      }

      id = R.id.ImageSize;
      Button ImageSize = ViewBindings.findChildViewById(rootView, id);
      if (ImageSize == null) {
        break missingId;
      }

      id = R.id.JPEGQuality;
      Button JPEGQuality = ViewBindings.findChildViewById(rootView, id);
      if (JPEGQuality == null) {
        break missingId;
      }

      id = R.id.LiveviewImageQuality;
      Button LiveviewImageQuality = ViewBindings.findChildViewById(rootView, id);
      if (LiveviewImageQuality == null) {
        break missingId;
      }

      id = R.id.PositionKeySetting;
      Button PositionKeySetting = ViewBindings.findChildViewById(rootView, id);
      if (PositionKeySetting == null) {
        break missingId;
      }

      id = R.id.RawFileType;
      Button RawFileType = ViewBindings.findChildViewById(rootView, id);
      if (RawFileType == null) {
        break missingId;
      }

      id = R.id.RecordingFrameRateSetting;
      Button RecordingFrameRateSetting = ViewBindings.findChildViewById(rootView, id);
      if (RecordingFrameRateSetting == null) {
        break missingId;
      }

      id = R.id.RecordingSettingMovie;
      Button RecordingSettingMovie = ViewBindings.findChildViewById(rootView, id);
      if (RecordingSettingMovie == null) {
        break missingId;
      }

      id = R.id.RedEyeReduction;
      Button RedEyeReduction = ViewBindings.findChildViewById(rootView, id);
      if (RedEyeReduction == null) {
        break missingId;
      }

      id = R.id.WirelessFlashSetting;
      Button WirelessFlashSetting = ViewBindings.findChildViewById(rootView, id);
      if (WirelessFlashSetting == null) {
        break missingId;
      }

      id = R.id.ZoomSetting;
      Button ZoomSetting = ViewBindings.findChildViewById(rootView, id);
      if (ZoomSetting == null) {
        break missingId;
      }

      id = R.id.focus_mode;
      Button focusMode = ViewBindings.findChildViewById(rootView, id);
      if (focusMode == null) {
        break missingId;
      }

      // Same id constant as the live view image in ActivityHttpRemoteControlBinding; this binding
      // resolves it independently under its own root.
      id = R.id.live_view_imv;
      ImageView liveViewImv = ViewBindings.findChildViewById(rootView, id);
      if (liveViewImv == null) {
        break missingId;
      }

      id = R.id.scan_view_imv;
      ImageView scanViewImv = ViewBindings.findChildViewById(rootView, id);
      if (scanViewImv == null) {
        break missingId;
      }

      id = R.id.switch_camera_model;
      Button switchCameraModel = ViewBindings.findChildViewById(rootView, id);
      if (switchCameraModel == null) {
        break missingId;
      }

      id = R.id.take_movie_btn;
      Button takeMovieBtn = ViewBindings.findChildViewById(rootView, id);
      if (takeMovieBtn == null) {
        break missingId;
      }

      id = R.id.take_pic_btn;
      Button takePicBtn = ViewBindings.findChildViewById(rootView, id);
      if (takePicBtn == null) {
        break missingId;
      }

      id = R.id.white_balance;
      Button whiteBalance = ViewBindings.findChildViewById(rootView, id);
      if (whiteBalance == null) {
        break missingId;
      }

      // Reached only when all thirty-four lookups returned views; the argument list mirrors the
      // constructor's parameter order.
      return new ActivityRemoteControlBinding((LinearLayout) rootView, AEL, AspectRatio,
          BatteryRemaining, CompressionFileFormat, DateTimeSetting, DynamicRangeOptimizer,
          EnumStillCaptureMode, ExposureBiasCompensation, ExposureMeteringMode, FNumber,
          FileFormatMovie, FileFormatStill, FlashMode, FunctionOfTouchOperation,
          HighResolutionSSAdjust, HighResolutionSSSetting, ISOSensitivity, ImageSize, JPEGQuality,
          LiveviewImageQuality, PositionKeySetting, RawFileType, RecordingFrameRateSetting,
          RecordingSettingMovie, RedEyeReduction, WirelessFlashSetting, ZoomSetting, focusMode,
          liveViewImv, scanViewImv, switchCameraModel, takeMovieBtn, takePicBtn, whiteBalance);
    }
    // getResourceName yields package:type/entry; for example, if BatteryRemaining were absent but
    // AEL and AspectRatio present, the checks stop at the third lookup and the message ends with
    // id/BatteryRemaining.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is unchecked, so callers of inflate or bind see it without any throws
    // clause.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
