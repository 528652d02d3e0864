/*
 * Remote-control screen for a camera reached over a socket connection. On init it registers itself
 * for remote events, makes sure remote-control mode is active, then loads a device description and
 * starts a streaming live view whose frames are drawn into an image view. A press-and-release
 * touch listener drives the shutter, and the captured image path comes back through
 * setRemotePicPath. Most setting buttons go through showEnumModePop, which reads the cached
 * property dataset, offers the filtered choices in a popup and sends the chosen value as a
 * property-setting request; a few buttons build their own request instead. Asynchronous callbacks
 * reach the views through the weak reference and runOnUiThread, guarded against a finishing
 * activity, and onDestroy flags the live-view downloader and unregisters the event callback.
 */
package com.bralevio.sonyinput.demo_socket;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;

import com.blankj.utilcode.util.BarUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bralevio.sonyinput.DDXmlUtils;
import com.bralevio.sonyinput.SonyAggregatorApi;
import com.bralevio.sonyinput.SonySocketApi;
import com.bralevio.sonyinput.SonySocketApiEventCallback;
import com.bralevio.sonyinput.databinding.ActivityRemoteControlBinding;
import com.bralevio.sonyinput.demo_socket.pop.EnumDateTimeSettingPop;
import com.bralevio.sonyinput.demo_socket.pop.EnumDriveModePop;
import com.bralevio.sonyinput.demo_socket.pop.EnumModeChoosePop;
import com.bralevio.sonyinput.demo_socket.pop.EnumShutterSpeedPop;
import com.bralevio.sonyinput.qrycallback.QryRemoteControlObjectInfoCallback;
import com.bralevio.sonyinput.util.ByteBuffUtils;
import com.bralevio.sonyinput.util.DevicePropInfoDataSetUtils;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.enums.PopupAnimation;
import com.draratro.playmemories.mobile.common.ThreadUtil;
import com.draratro.playmemories.mobile.common.device.DeviceDescription;
import com.draratro.playmemories.mobile.ptpip.base.transaction.EnumControlCode;
import com.draratro.playmemories.mobile.ptpip.base.transaction.EnumDevicePropCode;
import com.draratro.playmemories.mobile.ptpip.liveview.http.ChunkedPermanentEeImageDownloader;
import com.draratro.playmemories.mobile.ptpip.liveview.http.LiveViewDownloader;
import com.draratro.playmemories.mobile.ptpip.property.dataset.DevicePropInfoDataset;
import com.draratro.playmemories.mobile.ptpip.property.value.AbstractEnumMode;
import com.draratro.playmemories.mobile.ptpip.property.value.DriveModeSettingDataset;
import com.draratro.playmemories.mobile.ptpip.property.value.EnumHighResolutionShutterSpeed;
import com.draratro.playmemories.mobile.ptpip.property.value.EnumShutterSpeed;
import com.draratro.playmemories.mobile.ptpip.property.value.EnumStillCaptureMode;
import com.dalbelia.basemodule.BaseViewBindingActivity;
import com.dalbelia.basemodule.utils.LogUtils;
import com.dalbelia.basemodule.utils.ToastUtil;
import com.dalbelia.basemodule.widget.OnMultiClickListener;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.List;

/**
 * <p>
 * 远程控制界面
 * </p>
 *
 */
public class SonySocketRemoteControlActivity extends BaseViewBindingActivity<ActivityRemoteControlBinding> implements SonySocketApiEventCallback {

    /**
     * Recording state kept on the app side. It is flipped after each movie-button press and
     * decides both the start/stop argument sent and the button label shown.
     */
    private boolean isRecording;
    /**
     * Live-view frame downloader. It stays null until realTimeRemoteFetch runs, so it is null
     * whenever remote mode or the device description failed, and onDestroy sets its mDestroyed
     * flag only when it exists.
     */
    private ChunkedPermanentEeImageDownloader chunkedPermanentEeImageDownloader;
    /**
     * Weak handle to this activity. Asynchronous callbacks use it to check isFinishing and post to
     * the UI thread without holding a strong reference. It must be assigned in init before any
     * request whose callback dereferences it.
     */
    private WeakReference<Activity> weakReference;

    /**
     * Static entry point that starts the screen with a plain intent and no extras, so all camera
     * state is fetched after launch.
     */
    public static void startThis(Context context) {
        context.startActivity(new Intent(context, SonySocketRemoteControlActivity.class));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Null check needed because the downloader is created only after remote mode and the
        // device description both succeed.
        if (chunkedPermanentEeImageDownloader != null) {
            chunkedPermanentEeImageDownloader.mDestroyed = true;
        }
        // Pairs with the registration in init so socket events stop reaching this activity after
        // it is destroyed.
        SonySocketApi.getInstance().unRegisterRemoteEventCallback(this);

    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {

    }

    /**
     * If the connection is already in remote mode, the live view starts at once. Otherwise
     * remote-control mode is requested first, and the live view starts only from a successful
     * callback, handled through runOnUiThread after checking the activity is still alive. On
     * failure only a toast is shown and no live view is started.
     */
    private void initRemoteParams() {
        if (SonySocketApi.getInstance().isRemoteMode()) {
            initLiveView();
        } else {
            SonySocketApi.getInstance().startRemoteControlMode((success) -> {
                if (weakReference.get() != null && !weakReference.get().isFinishing()) {
                    weakReference.get().runOnUiThread(() -> {
                        ToastUtil.showToast(success ? "" : "");
                        if (success) {
                            initLiveView();
                        }
                    });
                }
            });
        }
    }

    @Override
    public void init() {
        // Transparent status bar with light mode off, so the bar content is drawn for a dark
        // background over the live view.
        BarUtils.transparentStatusBar(getWindow());
        BarUtils.setStatusBarLightMode(getWindow(), false);
        // Order matters here: the event callback is registered and weakReference is set before
        // initRemoteParams, whose asynchronous callbacks dereference weakReference. Listeners are
        // attached afterwards whether or not remote mode succeeds.
        SonySocketApi.getInstance().registerRemoteEventCallback(this);
        weakReference = new WeakReference<>(this);
        initRemoteParams();
        remoteTakePicClick();
        setViewClick();
    }

    private void initLiveView() {
        // Loads the device description asynchronously. Only a socket-type camera model with a
        // non-null description starts streaming; any other result finishes the screen.
        DDXmlUtils.getInstance().initMDdXml((type, dd) -> {
            if (type == DDXmlUtils.CAMERA_MODEL_ENUM_SOCKET && null != dd) {
                realTimeRemoteFetch(dd);
            } else {
                finish();
            }
        });
    }

    private void realTimeRemoteFetch(DeviceDescription dd) {
        // The LiveViewDownloader is built from the description's live-view URL, and its pool and
        // URL are handed to the chunked downloader. That downloader delivers each decoded bitmap
        // to the lambda below.
        LiveViewDownloader liveViewDownloader = new LiveViewDownloader(dd.mLiveviewUrl);
        chunkedPermanentEeImageDownloader = new ChunkedPermanentEeImageDownloader(liveViewDownloader.mPool, liveViewDownloader.mLiveViewUrl,
                (bitmap) -> {
                    // Null bitmaps and frames arriving after the activity is gone or finishing are
                    // dropped. The current drawable is used as the Glide placeholder and animation
                    // is off, so the previous frame stays visible while the next one loads instead
                    // of the view going blank.
                    if (bitmap != null && weakReference.get() != null && !weakReference.get().isFinishing()) {
                        weakReference.get()
                                .runOnUiThread(
                                        () -> Glide.with(weakReference.get()).load(bitmap)
                                                .placeholder(binding.liveViewImv.getDrawable())
                                                .dontAnimate()
                                                .into(binding.liveViewImv));
                    }
                });
    }

    private void remoteTakePicClick() {
        // Shutter works as press and release. ACTION_DOWN sends takeRemotePic(true), and ACTION_UP
        // sends takeRemotePic(false) with a completion callback. Returning true consumes every
        // touch event, so normal click handling never runs on this button.
        binding.takePicBtn.setOnTouchListener((view, event) -> {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    LogUtils.showLog("btn onTouch");
                    SonySocketApi.getInstance().takeRemotePic(true, null);
                    break;
                case MotionEvent.ACTION_UP:
                    LogUtils.showLog("");
                    // Disabled on release and re-enabled in the completion callback whatever its
                    // success value, so the button stays unavailable until the capture request
                    // finishes.
                    setLabelEnable(binding.takePicBtn, false);
                    SonySocketApi.getInstance().takeRemotePic(false, (success) -> {
                        setLabelEnable(binding.takePicBtn, true);
                    });
                    break;
                default:
                    break;
            }
            return true;
        });
    }

    /**
     * 在界面线程中设置控件是否可用
     *
     * @param view   修改的view
     * @param enable 是否可用
     */
    public void setLabelEnable(View view, boolean enable) {
        // Does nothing when the activity is gone or finishing, so a late completion callback
        // cannot touch views of a closed screen.
        if (weakReference.get() != null && !weakReference.get().isFinishing()) {
            weakReference.get().runOnUiThread(() -> view.setEnabled(enable));
        }
    }


    @Override
    public void setRemotePicPath(boolean isSuccess, String path) {
        updatePic(isSuccess, path);
    }

    public void updatePic(boolean isSuccess, String path) {
        if (weakReference.get() != null && !weakReference.get().isFinishing()) {
            weakReference.get().runOnUiThread(() -> {
                // The file is shown only when the capture succeeded and the path is non-empty; a
                // failure or an empty or null path shows a toast instead. Disk and memory caching
                // are both off, so each load reads the file again rather than reusing a cached
                // image for the same path.
                if (isSuccess && !TextUtils.isEmpty(path)) {
                    Glide.with(weakReference.get()).load(new File(path)).diskCacheStrategy(DiskCacheStrategy.NONE)
                            .skipMemoryCache(true).into(binding.scanViewImv);
                } else {
                    ToastUtil.showToast("");
                }
            });
        }

    }

    private void getRemotePic() {
        binding.scanViewImv.postDelayed(() -> {
            SonySocketApi.getInstance().GetObjectInfoState(new QryRemoteControlObjectInfoCallback() {
                @Override
                public void onSuccess(String path) {
                    if (weakReference.get() != null && !weakReference.get().isFinishing()) {
                        weakReference.get().runOnUiThread(() -> {
                            Glide.with(weakReference.get()).load(new File(path)).diskCacheStrategy(DiskCacheStrategy.NONE)
                                    .skipMemoryCache(true).into(binding.scanViewImv);
                        });
                    }
                }

                @Override
                public void onFail() {
                    if (weakReference.get() != null && !weakReference.get().isFinishing()) {
                        weakReference.get().runOnUiThread(() -> {
                            ToastUtil.showToast("");
                        });
                    }
                }
            });
        }, 500L);
    }

    private void setViewClick() {
        // Each setting button uses OnMultiClickListener. Most map one property code straight to
        // showEnumModePop; the others handle date/time, battery, AE lock, drive mode, shutter
        // speed and movie recording individually.
        binding.switchCameraModel.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                showEnumModePop("", EnumDevicePropCode.ExposureProgramMode);
            }
        });

        binding.whiteBalance.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                showEnumModePop("", EnumDevicePropCode.WhiteBalance);
            }
        });

        binding.focusMode.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                showEnumModePop("", EnumDevicePropCode.FocusMode);
            }
        });
        binding.DynamicRangeOptimizer.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                showEnumModePop("动态范围优化", EnumDevicePropCode.DynamicRangeOptimizer);
            }
        });
        binding.ExposureMeteringMode.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                showEnumModePop("", EnumDevicePropCode.ExposureMeteringMode);
            }
        });
        binding.FlashMode.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                showEnumModePop("", EnumDevicePropCode.FlashMode);
            }
        });
        binding.WirelessFlashSetting.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                showEnumModePop("", EnumDevicePropCode.WirelessFlashSetting);
            }
        });
        binding.RedEyeReduction.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                showEnumModePop("", EnumDevicePropCode.RedEyeReduction);
            }
        });
        binding.FunctionOfTouchOperation.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                showEnumModePop("拍摄期间的触摸功能", EnumDevicePropCode.FunctionOfTouchOperation);
            }
        });
        binding.ZoomSetting.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                showEnumModePop("", EnumDevicePropCode.ZoomSetting);
            }
        });
        binding.HighResolutionSSSetting.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                showEnumModePop("", EnumDevicePropCode.HighResolutionSSSetting);
            }
        });
        binding.CompressionFileFormat.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                showEnumModePop("JPEG/HEIF切换", EnumDevicePropCode.CompressionFileFormat);
            }
        });
        binding.FileFormatStill.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                showEnumModePop("", EnumDevicePropCode.FileFormatStill);
            }
        });
        binding.RawFileType.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                showEnumModePop("", EnumDevicePropCode.RawFileType);
            }
        });
        binding.JPEGQuality.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                showEnumModePop("", EnumDevicePropCode.JPEGQuality);
            }
        });
        binding.ImageSize.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                showEnumModePop("", EnumDevicePropCode.ImageSize);
            }
        });
        binding.AspectRatio.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                showEnumModePop("", EnumDevicePropCode.AspectRatio);
            }
        });
        binding.FileFormatMovie.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                showEnumModePop("动态影像格式", EnumDevicePropCode.FileFormatMovie);
            }
        });
        binding.RecordingFrameRateSetting.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                showEnumModePop("", EnumDevicePropCode.RecordingFrameRateSetting);
            }
        });
        binding.RecordingSettingMovie.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                showEnumModePop("", EnumDevicePropCode.RecordingSettingMovie);
            }
        });
        binding.PositionKeySetting.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                showEnumModePop("模式转盘操作设置", EnumDevicePropCode.PositionKeySetting);
            }
        });
        binding.DateTimeSetting.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                EnumDateTimeSettingPop enumDateTimeSettingPop = new EnumDateTimeSettingPop(mContext, "日期时间设置") {
                    @Override
                    public void onConfirm() {
                        // On confirm, the phone's current date and time bytes are sent as the
                        // DateTimeSetting value, with no completion callback.
                        SonySocketApi.getInstance().sendRemotePropSettingRequest(
                                EnumDevicePropCode.DateTimeSetting.mCode,
                                ByteBuffUtils.getCurrentDateTimeByte(),
                                null
                        );
                    }
                };
                // Same popup setup as the other popups: back press and outside touch dismiss it,
                // dragging is off and no animation is used.
                new XPopup.Builder(mContext)
                        .dismissOnBackPressed(true)
                        .dismissOnTouchOutside(true)
                        .enableDrag(false)
                        .popupAnimation(PopupAnimation.NoAnimation)
                        .asCustom(enumDateTimeSettingPop)
                        .show();
            }
        });
        binding.LiveviewImageQuality.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                showEnumModePop("设置实时取景的影像质量", EnumDevicePropCode.LiveviewImageQuality);
            }
        });
        binding.BatteryRemaining.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                // Reads the battery level from the cached property dataset only, without a request
                // to the camera. If that property was never cached, no toast is shown.
                DevicePropInfoDataset mDatasetByPropCode = DevicePropInfoDataSetUtils.getMDatasetByPropCode(EnumDevicePropCode.BatteryRemaining);
                if (mDatasetByPropCode != null) {
                    ToastUtil.showToast(String.format("当前相机电量%s", mDatasetByPropCode.mCurrentValue));
                }

            }
        });
        binding.AEL.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                // Runs on a worker thread. If AELockIndication is not cached nothing is sent. When
                // its current value is 1, the AEL button control request is sent twice in a row;
                // for any other value it is sent once.
                ThreadUtil.postToWorkerThread(() -> {
                    DevicePropInfoDataset mDatasetByPropCode = DevicePropInfoDataSetUtils.getMDatasetByPropCode(EnumDevicePropCode.AELockIndication);
                    if (mDatasetByPropCode == null) {
                        return;
                    }
                    if (mDatasetByPropCode.mCurrentValue == 1L) {
                        SonySocketApi.getInstance().remoteControlRequest(EnumControlCode.AELButton, new byte[]{}, null);
                        SonySocketApi.getInstance().remoteControlRequest(EnumControlCode.AELButton, new byte[]{}, null);
                    } else {
                        SonySocketApi.getInstance().remoteControlRequest(EnumControlCode.AELButton, new byte[]{}, null);
                    }
                });
            }
        });
        binding.EnumStillCaptureMode.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                // The drive-mode dataset is built from the socket API's cached map. The chosen
                // mode's mValue is packed with intToByteArray and sent as the StillCaptureMode
                // property; a null choice sends nothing.
                DriveModeSettingDataset createDataset = DriveModeSettingDataset.Companion.createDataset(SonySocketApi.getInstance().cachedLinkedHashMap);
                LogUtils.showLog(createDataset.currentMode.toString());
                EnumDriveModePop enumDriveModePop = new EnumDriveModePop(mContext, "", createDataset) {
                    @Override
                    public void chooseItem(EnumStillCaptureMode captureMode) {
                        if (captureMode == null) {
                            return;
                        }
                        SonySocketApi.getInstance().sendRemotePropSettingRequest(
                                EnumDevicePropCode.StillCaptureMode.mCode,
                                ByteBuffUtils.intToByteArray(captureMode.mValue),
                                null
                        );
                    }
                };
                new XPopup.Builder(mContext)
                        .dismissOnBackPressed(true)
                        .dismissOnTouchOutside(true)
                        .enableDrag(false)
                        .popupAnimation(PopupAnimation.NoAnimation)
                        .asCustom(enumDriveModePop)
                        .show();
            }
        });
        binding.ISOSensitivity.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                showEnumModePop("", EnumDevicePropCode.ISOSensitivity);
            }
        });
        binding.ExposureBiasCompensation.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                showEnumModePop("", EnumDevicePropCode.ExposureBiasCompensation);
            }
        });
        binding.HighResolutionSSAdjust.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                // The popup is chosen by the runtime type of the current shutter data. A standard
                // shutter enum opens the ordinary list popup for ShutterSpeed. A high-resolution
                // one opens a step popup that sends the HighResolutionSSAdjust control, packing 1
                // for minus and 65535 otherwise with shortToByteArray. Any other type, or null,
                // opens nothing.
                AbstractEnumMode shutterSpeedData = DevicePropInfoDataSetUtils.getShutterSpeedData();
                if (shutterSpeedData instanceof EnumShutterSpeed) {
                    showEnumModePop("", EnumDevicePropCode.ShutterSpeed);
                } else if (shutterSpeedData instanceof EnumHighResolutionShutterSpeed) {
                    EnumShutterSpeedPop enumShutterSpeedPop = new EnumShutterSpeedPop(mContext, "可变快门速度", shutterSpeedData) {
                        @Override
                        public void minusOrPlus(boolean minus) {
                            SonySocketApi.getInstance().remoteControlRequest(EnumControlCode.HighResolutionSSAdjust,
                                    ByteBuffUtils.shortToByteArray(minus ? 1L : 65535L), null);
                        }
                    };
                    new XPopup.Builder(mContext)
                            .dismissOnBackPressed(true)
                            .dismissOnTouchOutside(true)
                            .enableDrag(false)
                            .popupAnimation(PopupAnimation.NoAnimation)
                            .asCustom(enumShutterSpeedPop)
                            .show();
                }
            }
        });
        binding.FNumber.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                showEnumModePop("", EnumDevicePropCode.FNumber);
            }
        });
        binding.takeMovieBtn.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                // The argument is the negation of the state before the press. For example, the
                // first press with isRecording false sends true, then sets isRecording to true and
                // changes the label. The request's outcome is not awaited before the state flips.
                SonyAggregatorApi.getInstance().takeRemoteMovie(!isRecording);
                isRecording = !isRecording;
                binding.takeMovieBtn.setText(isRecording ? "" : "点击开始录制视频");
            }
        });
    }

    private void showEnumModePop(String title, EnumDevicePropCode enumDevicePropCode) {
        // Returns without a popup when the property has no cached dataset.
        DevicePropInfoDataset mDatasetByPropCode = DevicePropInfoDataSetUtils.getMDatasetByPropCode(enumDevicePropCode);
        if (mDatasetByPropCode == null) {
            return;
        }
        // Builds the selectable modes for this code with the filter flag set to true. It then
        // finds the index of the entry matching the dataset's current value, so the popup opens
        // with that item preselected.
        List<AbstractEnumMode> modeList = DevicePropInfoDataSetUtils.getFilterEnumModeList(enumDevicePropCode, true);
        int selectIndex = DevicePropInfoDataSetUtils.getIndexByCurrentValue(mDatasetByPropCode, modeList);
        EnumModeChoosePop enumModeChoosePop = new EnumModeChoosePop(mContext, title, modeList, selectIndex) {
            @Override
            public void chooseItem(AbstractEnumMode mode) {
                // The chosen enum is converted by getByteArrByEnumCode and sent as a set request
                // for the same property code. No completion callback is passed, so the screen does
                // not wait for the camera's answer.
                SonySocketApi.getInstance().sendRemotePropSettingRequest(
                        enumDevicePropCode.mCode,
                        ByteBuffUtils.getByteArrByEnumCode(mode),
                        null
                );
            }
        };
        new XPopup.Builder(mContext)
                .dismissOnBackPressed(true)
                .dismissOnTouchOutside(true)
                .enableDrag(false)
                .popupAnimation(PopupAnimation.NoAnimation)
                .asCustom(enumModeChoosePop)
                .show();
    }
}
