/*
 * Runs a remote-control screen for a connected camera: it shows a live preview, a horizontal strip
 * of shooting settings, and buttons for photo, movie, exposure lock, aspect ratio, rotation and
 * album transfer. Startup registers for socket callbacks and EventBus events, switches the camera
 * into remote mode if it is not already in it, then loads device description data and starts the
 * live-view stream. Socket and download callbacks arrive off the main thread, so each one checks
 * the weak activity reference and posts UI work with runOnUiThread. Property-change events refresh
 * the labels, the strip and any open shutter popup, and onDestroy undoes the registrations and
 * stops the timer.
 */
package com.dalbelia.sonycamera.cameracontrol.act;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.BarUtils;
import com.bumptech.glide.Glide;
import com.camera.playme.R;
import com.pelraren.playmemorise.activity.CameraDirActivity;
import com.pelraren.playmemorise.databinding.ActivityCameraControlBinding;
import com.pelraren.playmemorise.util.JumpUtil;
import com.bralevio.sonyinput.DDXmlUtils;
import com.bralevio.sonyinput.SonyAggregatorApi;
import com.bralevio.sonyinput.SonySocketApi;
import com.bralevio.sonyinput.SonySocketApiEventCallback;
import com.bralevio.sonyinput.aggregator.bean.AggregatorDevicePropEvent;
import com.bralevio.sonyinput.util.ByteBuffUtils;
import com.bralevio.sonyinput.util.DevicePropInfoDataSetUtils;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.enums.PopupAnimation;
import com.draratro.playmemories.mobile.common.device.DeviceDescription;
import com.draratro.playmemories.mobile.ptpip.base.transaction.EnumControlCode;
import com.draratro.playmemories.mobile.ptpip.base.transaction.EnumDevicePropCode;
import com.draratro.playmemories.mobile.ptpip.liveview.http.ChunkedPermanentEeImageDownloader;
import com.draratro.playmemories.mobile.ptpip.liveview.http.LiveViewDownloader;
import com.draratro.playmemories.mobile.ptpip.property.dataset.DevicePropInfoDataset;
import com.draratro.playmemories.mobile.ptpip.property.dataset.EnumIsEnable;
import com.draratro.playmemories.mobile.ptpip.property.value.AbstractEnumMode;
import com.draratro.playmemories.mobile.ptpip.property.value.EnumExposureProgramMode;
import com.draratro.playmemories.mobile.ptpip.property.value.EnumHighResolutionShutterSpeed;
import com.draratro.playmemories.mobile.ptpip.property.value.EnumShutterSpeed;
import com.dalbelia.basemodule.BaseApplication;
import com.dalbelia.basemodule.BaseViewBindingActivity;
import com.dalbelia.basemodule.utils.LazyUtils;
import com.dalbelia.basemodule.utils.LibTools;
import com.dalbelia.basemodule.utils.LogUtils;
import com.dalbelia.basemodule.utils.ToastUtil;
import com.dalbelia.basemodule.utils.ViewUtils;
import com.dalbelia.basemodule.widget.OnMultiClickListener;
import com.dalbelia.sonycamera.cameracontrol.adapter.ControlCameraUsefulFunctionAdapter;
import com.dalbelia.sonycamera.cameracontrol.utils.EnumPropPopUtils;
import com.dalbelia.sonycamera.cameracontrol.widget.CameraControlHighShutterSpeedPop;
import com.dalbelia.sonycamera.cameracontrol.widget.ControlCameraExitDialog;

import java.lang.ref.WeakReference;
import java.util.Arrays;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import razerdp.basepopup.BasePopupWindow;

public class CameraControlActivity extends BaseViewBindingActivity<ActivityCameraControlBinding> implements SonySocketApiEventCallback {

    /**
     * Static launcher, so callers only need a Context and not the Intent details.
     */
    public static void startThis(Context context) {
        context.startActivity(new Intent(context, CameraControlActivity.class));
    }

    private ControlCameraUsefulFunctionAdapter controlCameraUsefulFunctionAdapter;
    /**
     * Points back at this activity so that background callbacks can check whether it still exists
     * and is not finishing before they post UI work; it is set in initTitle, so it must be set
     * before any callback can run.
     */
    private WeakReference<Activity> weakReference;
    /**
     * Non-null only while a movie is recording, where it ticks the on-screen duration once a
     * second; it is cancelled both when recording stops and in onDestroy.
     */
    private Timer timer;
    /**
     * Counts whole seconds: it is reset to 0 on each movie-button tap and incremented on the timer
     * thread.
     */
    private int movieDuration;//开始录像的时长
    /**
     * Shows whether this screen believes a movie is recording; it is flipped only by the movie
     * button, and the album button checks it before leaving the page.
     */
    private boolean isRecording;//是否在录像
    /**
     * Holds the high-resolution shutter popup only while it is open, because the dismiss listener
     * sets it back to null. updatePropInfo uses it to refresh the popup only when one is showing.
     */
    private CameraControlHighShutterSpeedPop cameraControlHighShutterSpeedPop;
    /**
     * Kept as a field so that onDestroy can set its mDestroyed flag.
     */
    private ChunkedPermanentEeImageDownloader chunkedPermanentEeImageDownloader;

    /**
     * Fixed order of items in the settings strip. The HighResolutionShutterSpeed entry is the one
     * shutter item, and the click handler picks the plain or high-resolution shutter popup for it
     * at tap time.
     */
    private final List<EnumDevicePropCode> rvListData = Arrays.asList(EnumDevicePropCode.ExposureProgramMode,//拍摄模式
            EnumDevicePropCode.WhiteBalance,//白平衡
            EnumDevicePropCode.FocusMode,//对焦模式
            EnumDevicePropCode.HighResolutionShutterSpeed,//快门速度
            EnumDevicePropCode.FNumber,//光圈
            EnumDevicePropCode.StillCaptureMode,//驱动方式
            EnumDevicePropCode.DynamicRangeOptimizer,//D-R O
            EnumDevicePropCode.ExposureBiasCompensation,//EV曝光补偿
            EnumDevicePropCode.ISOSensitivity,//ISO感光度
            EnumDevicePropCode.ExposureMeteringMode//曝光测定
    );

    @Override
    public void init() {
        // initTitle has to run before initRemoteParams, because it sets weakReference, and every
        // remote callback reads it.
        initTitle();
        initRv();
        initViewClick();
        initRemoteParams();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The live-view downloader exists only after device description loading has succeeded, so
        // it may still be null here.
        if (chunkedPermanentEeImageDownloader != null) {
            chunkedPermanentEeImageDownloader.mDestroyed = true;
        }
        SonySocketApi.getInstance().unRegisterRemoteEventCallback(this);
        EventBus.getDefault().unregister(this);
        // A movie timer can still be running if the page closes during recording; cancelling it
        // stops further ticks that would try to update the layout.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    @Override
    public void initView() {
    }

    @Override
    public void initData() {
    }

    @Override
    public void onBackPressed() {
        // Back never finishes the page directly: it always goes through the confirmation dialog,
        // and the close icon reuses this path.
        onExit();
    }

    /**
     * 退出
     */
    private void onExit() {
        // finish runs only when the dialog reports a confirm; a cancel leaves the control session
        // open.
        ControlCameraExitDialog controlCameraExitDialog = new ControlCameraExitDialog(mContext, isExit -> {
            if (isExit) {
                finish();
            }
        });
        // Back and outside touches are set not to dismiss the popup, so it closes only through the
        // dialog's own choices.
        new XPopup.Builder(mContext)
                .dismissOnBackPressed(false)
                .popupAnimation(PopupAnimation.NoAnimation)
                .dismissOnTouchOutside(false)
                .navigationBarColor(Color.parseColor("#000000"))
                .isDestroyOnDismiss(true)
                .isLightStatusBar(false)
                .asCustom(controlCameraExitDialog)
                .show();
    }

    private void initTitle() {
        BarUtils.transparentStatusBar(getWindow());
        setStatusBarTextColor(false);
        BarUtils.setNavBarColor(getWindow(), Color.parseColor("#000000"));
        // Keeps the display on during a long remote session, since the flag belongs to this window
        // and ends with it.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        weakReference = new WeakReference<>(this);
        // Registration for updatePropInfo is paired with the unregister in onDestroy.
        EventBus.getDefault().register(this);
    }

    private void initViewClick() {
        binding.closeImv.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                onBackPressed();
            }
        });

        binding.wHScaleTv.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                EnumPropPopUtils.showChooseWHEnumModePop(mContext, EnumDevicePropCode.AspectRatio);
            }
        });

        //同步图像旋转角度
        binding.rotationImv.setOnClickListener(view -> {
            // Turns the preview a further quarter turn each tap, wrapping at a full circle: for
            // example 270 + 90 = 360, and 360 % 360 = 0.
            float rotation = (binding.liveViewImv.getRotation() + 90) % 360;
            // Pivot is set to the centre each time (a width of 1080 gives 1080 >> 1 = 540), so the
            // image turns in place and not around its corner.
            binding.liveViewImv.setPivotX(binding.liveViewImv.getWidth() >> 1);
            binding.liveViewImv.setPivotY(binding.liveViewImv.getHeight() >> 1);
            binding.liveViewImv.setRotation(rotation);
        });

        binding.settingImv.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                CameraControlSettingActivity.startThis(mContext);
            }
        });

        //AEL是否锁定，锁定后点击逻辑有所区别
        binding.aelImv.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                DevicePropInfoDataset mDataset = DevicePropInfoDataSetUtils.getMDatasetByPropCode(EnumDevicePropCode.AELockIndication);
                if (mDataset == null) {
                    return;
                }
                // A current value of 1 sends the AEL control twice; any other value sends it once.
                // A missing dataset sends nothing.
                if (mDataset.mCurrentValue == 1) {
                    SonySocketApi.getInstance().remoteControlRequest(EnumControlCode.AELButton, new byte[]{}, null);
                    SonySocketApi.getInstance().remoteControlRequest(EnumControlCode.AELButton, new byte[]{}, null);
                } else {//锁定ae逻辑
                    SonySocketApi.getInstance().remoteControlRequest(EnumControlCode.AELButton, new byte[]{}, null);
                }
            }
        });

        //点击拍照是否对焦逻辑
        binding.takePicImv.setOnTouchListener((view, motionEvent) -> {
            // Press and release are split into two commands, so this uses a touch listener and not
            // a click listener.
            int action = motionEvent.getAction();
            switch (action) {
                case MotionEvent.ACTION_DOWN:
                    LogUtils.showLog("btn onTouch");
                    // Finger down sends takeRemotePic with true.
                    SonyAggregatorApi.getInstance().takeRemotePic(true, null);
                    break;

                case MotionEvent.ACTION_UP:
                    LogUtils.showLog("");
                    // The button is disabled on release and is enabled again only in
                    // setRemotePicPath, after the capture result comes back, which blocks a second
                    // shot while one is pending.
                    setLabelEnable(binding.takePicImv, false);//先禁用拍照按钮
                    // Once the release command reports back, polling for the captured image
                    // starts; the result arrives later through setRemotePicPath.
                    SonyAggregatorApi.getInstance().takeRemotePic(false, isSuccess -> SonyAggregatorApi.getInstance().startGetRemoteTakePicResult());
                    break;
            }
            // Returning true consumes the gesture, so the view keeps receiving events and
            // ACTION_UP reaches this listener.
            return true;
        });

        binding.takeMovieImv.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                // Reset on every tap, so each new recording counts from zero.
                movieDuration = 0;
                if (isRecording) {
                    binding.movieTimeTv.setVisibility(View.GONE);
                    if (timer != null) {
                        timer.cancel();
                    }
                    timer = null;
                    ToastUtil.showToast(LazyUtils.getString(R.string.remote_video_record_finish));
                } else {
                    binding.movieTimeTv.setText("");
                    binding.movieTimeTv.setVisibility(View.VISIBLE);
                    timer = new Timer();
                    // First tick after one second and then once a second; the text update is
                    // posted to the UI thread because TimerTask runs on the timer's own thread.
                    timer.schedule(new TimerTask() {
                        @Override
                        public void run() {
                            movieDuration++;
                            if (weakReference.get() != null && !weakReference.get().isFinishing()) {
                                weakReference.get().runOnUiThread(() -> binding.movieTimeTv.setText(LazyUtils.parseHmsLongTime(movieDuration)));
                            }
                        }
                    }, 1000, 1000);
                }
                // Uses the value from before the toggle: when not recording it passes true to
                // start, and when recording it passes false to stop. The flag is flipped
                // afterwards.
                SonyAggregatorApi.getInstance().takeRemoteMovie(!isRecording);
                isRecording = !isRecording;
            }
        });

    }

    //设置禁用控件
    public void setLabelEnable(View view, boolean enable) {
        // Can be called from any thread; the change is posted to the UI thread and skipped if the
        // activity is gone or finishing.
        if (weakReference.get() != null && !weakReference.get().isFinishing()) {
            weakReference.get().runOnUiThread(() -> view.setEnabled(enable));
        }
    }

    private void initRv() {
        // Item animations are cleared because notifyDataSetChanged runs on every property event.
        ViewUtils.clearRecyclerViewItemAnim(binding.rv);
        binding.rv.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false));
        controlCameraUsefulFunctionAdapter = new ControlCameraUsefulFunctionAdapter(R.layout.adapter_control_useful_function_item);
        binding.rv.setAdapter(controlCameraUsefulFunctionAdapter);
        controlCameraUsefulFunctionAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Each branch opens a picker for one property and passes a callback that runs
            // LibTools.itemMoveToMiddle for the tapped view.
            EnumDevicePropCode enumDevicePropCode = controlCameraUsefulFunctionAdapter.getItem(position);
            if (EnumDevicePropCode.ExposureProgramMode == enumDevicePropCode) {
                DevicePropInfoDataset mDataset = SonyAggregatorApi.getInstance().getDevicePropInfoDatasetByEnumDevicePropCode(EnumDevicePropCode.ExposureProgramMode);
                // Photo-mode picker opens only when the camera reports the property and marks it
                // enabled; otherwise the tap does nothing.
                if (mDataset == null || mDataset.mIsEnable != EnumIsEnable.True) {
                    return;
                }
                EnumPropPopUtils.showBaseEnumModePop(mContext, getString(R.string.remote_select_photo_mode), EnumDevicePropCode.ExposureProgramMode,
                        () -> LibTools.itemMoveToMiddle(mContext, binding.rv, 0, view));
            } else if (EnumDevicePropCode.WhiteBalance == enumDevicePropCode) {
                EnumPropPopUtils.showBaseEnumModePop(mContext, getString(R.string.remote_select_white_balance), EnumDevicePropCode.WhiteBalance,
                        () -> LibTools.itemMoveToMiddle(mContext, binding.rv, 0, view));
            } else if (EnumDevicePropCode.FocusMode == enumDevicePropCode) {
                EnumPropPopUtils.showBaseEnumModePop(mContext, getString(R.string.remote_select_focus_mode), EnumDevicePropCode.FocusMode,
                        () -> LibTools.itemMoveToMiddle(mContext, binding.rv, 0, view));
            } else if (EnumDevicePropCode.HighResolutionShutterSpeed == enumDevicePropCode) {
                // Which shutter popup opens depends on the type of the current shutter-speed data,
                // not on the strip item.
                AbstractEnumMode shutterSpeedData = DevicePropInfoDataSetUtils.getShutterSpeedData();
                if (shutterSpeedData instanceof EnumShutterSpeed) {//非HighResolutionShutterSpeed
                    EnumPropPopUtils.showEvIsoEnumModePop(mContext, getString(R.string.remote_quick_door_speed), EnumDevicePropCode.ShutterSpeed,
                            () -> LibTools.itemMoveToMiddle(mContext, binding.rv, 0, view));
                } else if (shutterSpeedData instanceof EnumHighResolutionShutterSpeed) {//HighResolutionShutterSpeed单独控制处理
                    cameraControlHighShutterSpeedPop = new CameraControlHighShutterSpeedPop(mContext, getString(R.string.remote_variable_quick_door_speed), shutterSpeedData) {
                        @Override
                        public void minusOrPlus(boolean isPlus) {
                            // Sends a one-step adjustment: 1 for plus and 65535 for minus, which,
                            // written as 16 bits, has the same bit pattern as -1.
                            SonySocketApi.getInstance().remoteControlRequest(EnumControlCode.HighResolutionSSAdjust, ByteBuffUtils.shortToByteArray(isPlus ? 1L : 65535L), null);
                        }
                    };
                    cameraControlHighShutterSpeedPop.showPopupWindow();
                    // Clears the field on dismiss, so property events stop refreshing a popup that
                    // is no longer shown.
                    cameraControlHighShutterSpeedPop.setOnDismissListener(new BasePopupWindow.OnDismissListener() {
                        @Override
                        public void onDismiss() {
                            LogUtils.showLog("onDismiss~~~");
                            cameraControlHighShutterSpeedPop = null;

                        }
                    });
                    LibTools.itemMoveToMiddle(mContext, binding.rv, 0, view);
                } else {//非ShutterSpeed，且非HighResolutionShutterSpeed
                    // Neither shutter type matched, so the plain ShutterSpeed property is used and
                    // must be present and enabled before its picker opens.
                    DevicePropInfoDataset mDataset = SonyAggregatorApi.getInstance().getDevicePropInfoDatasetByEnumDevicePropCode(EnumDevicePropCode.ShutterSpeed);
                    if (mDataset == null || mDataset.mIsEnable != EnumIsEnable.True) {
                        return;
                    }

                    EnumPropPopUtils.showEvIsoEnumModePop(mContext, getString(R.string.remote_quick_door_speed), EnumDevicePropCode.ShutterSpeed,
                            () -> LibTools.itemMoveToMiddle(mContext, binding.rv, 0, view));
                }
            } else if (EnumDevicePropCode.FNumber == enumDevicePropCode) {
                EnumPropPopUtils.showEvIsoEnumModePop(mContext, getString(R.string.remote_light_circle_size), EnumDevicePropCode.FNumber,
                        () -> LibTools.itemMoveToMiddle(mContext, binding.rv, 0, view));
            } else if (EnumDevicePropCode.StillCaptureMode == enumDevicePropCode) {
                EnumPropPopUtils.showDriveModePop(mContext, getString(R.string.remote_select_take_mode), EnumDevicePropCode.StillCaptureMode,
                        () -> LibTools.itemMoveToMiddle(mContext, binding.rv, 0, view));
            } else if (EnumDevicePropCode.DynamicRangeOptimizer == enumDevicePropCode) {
                EnumPropPopUtils.showBaseEnumModePop(mContext, getString(R.string.remote_title_dyn_rang_optimize_1), EnumDevicePropCode.DynamicRangeOptimizer,
                        () -> LibTools.itemMoveToMiddle(mContext, binding.rv, 0, view));
            } else if (EnumDevicePropCode.ExposureBiasCompensation == enumDevicePropCode) {
                // Exposure compensation passes an empty title, and ISO passes a literal one.
                EnumPropPopUtils.showEvIsoEnumModePop(mContext, "", EnumDevicePropCode.ExposureBiasCompensation,
                        () -> LibTools.itemMoveToMiddle(mContext, binding.rv, 0, view));
            } else if (EnumDevicePropCode.ISOSensitivity == enumDevicePropCode) {
                EnumPropPopUtils.showEvIsoEnumModePop(mContext, "ISO", EnumDevicePropCode.ISOSensitivity,
                        () -> LibTools.itemMoveToMiddle(mContext, binding.rv, 0, view));
            } else if (EnumDevicePropCode.ExposureMeteringMode == enumDevicePropCode) {
                EnumPropPopUtils.showBaseEnumModePop(mContext, getString(R.string.remote_test_light_mode), EnumDevicePropCode.ExposureMeteringMode,
                        () -> LibTools.itemMoveToMiddle(mContext, binding.rv, 0, view));
            }
        });
    }

    private void initRemoteParams() {
        SonySocketApi.getInstance().registerRemoteEventCallback(this);
        // If the camera is already in remote mode, live view starts at once; otherwise it starts
        // only after the mode switch reports success.
        if (SonySocketApi.getInstance().isRemoteMode()) {
            initLiveView();
        } else {
            //去设置远程控制模式
            SonySocketApi.getInstance().startRemoteControlMode(isSuccess -> {
                if (weakReference.get() != null && !weakReference.get().isFinishing()) {
                    weakReference.get().runOnUiThread(() -> {
                        // Success and failure show the same prefix with the result word appended,
                        // and only success goes on to live view.
                        ToastUtil.showToast(getString(R.string.remote_prompt_init_remote_control) + (isSuccess ? getString(R.string.remote_prompt_success) : getString(R.string.remote_prompt_fail)));
                        if (isSuccess) {
                            initLiveView();
                        }
                    });
                }
            });
        }
    }

    private void initLiveView() {
        //下载相关xml描述文件
        DDXmlUtils.getInstance().initMDdXml((cameraModel, deviceDescription) -> {
            // Live view and the settings strip are set up only for the socket camera model with a
            // non-null description; any other outcome shows a failure toast and leaves the strip
            // empty.
            if (cameraModel == DDXmlUtils.CAMERA_MODEL_ENUM_SOCKET && deviceDescription != null) {
                realTimeRemoteFetch(deviceDescription);
                if (weakReference.get() != null && !weakReference.get().isFinishing()) {
                    weakReference.get().runOnUiThread(() -> {
                        // Filling the strip comes before refreshConfigSetting, so that its
                        // notifyDataSetChanged redraws the new items with current values.
                        controlCameraUsefulFunctionAdapter.setList(rvListData);
                        refreshConfigSetting();
                    });
                }
            } else {
                if (weakReference.get() != null && !weakReference.get().isFinishing()) {
                    weakReference.get().runOnUiThread(() -> ToastUtil.showToast(getString(R.string.remote_init_remote_fail)));
                }
            }
        });

        // Runs independently of the description load above, so the album button can appear before
        // or after the strip is filled.
        DDXmlUtils.getInstance().initDigitalImagingDescXml(isEnable -> {
            if (weakReference.get() != null && !weakReference.get().isFinishing()) {
                weakReference.get().runOnUiThread(() -> {
                    // INVISIBLE, not GONE, keeps the button's space in the layout when transfer is
                    // not available.
                    binding.albumImv.setVisibility(isEnable ? View.VISIBLE : View.INVISIBLE);
                    binding.albumImv.setOnClickListener(new OnMultiClickListener() {
                        @Override
                        public void onMultiClick(View v) {
                            // Transfer is refused during recording, so the page is never left with
                            // a movie running.
                            if (isRecording) {
                                ToastUtil.showToast(getString(R.string.prompt_record_video_ing));
                                return;
                            }
                            switchToTransferModeDialog();
                        }
                    });
                });
            }
        });
    }

    private void switchToTransferModeDialog() {
        ControlCameraExitDialog controlCameraExitDialog = new ControlCameraExitDialog(mContext, isExit -> {
            if (isExit) {
                goCameraDirPage();
            }
        });
        // Reuses the exit dialog class, giving it the switch-specific message and button texts.
        controlCameraExitDialog.setDialogInfo(getString(R.string.remote_prompt_exit_remote_page), getString(R.string.remote_prompt_think), getString(R.string.remote_confirm_switch));
        new XPopup.Builder(mContext)
                .dismissOnBackPressed(false)
                .popupAnimation(PopupAnimation.NoAnimation)
                .dismissOnTouchOutside(false)
                .navigationBarColor(Color.parseColor("#000000"))
                .isDestroyOnDismiss(true)
                .isLightStatusBar(false)
                .asCustom(controlCameraExitDialog)
                .show();
    }

    private void goCameraDirPage() {
        // The loading view stays up until the transfer-mode callback hides it, on both success and
        // failure.
        showLoadView();
        //切换传输模式
        SonyAggregatorApi.getInstance().startCameraTransformMode((isSucc, msgCode, msg) -> {
            // Returns early if the activity has already been collected, so nothing is posted to
            // it.
            if (weakReference.get() == null) {
                return;
            }
            if (weakReference.get() != null) {
                weakReference.get().runOnUiThread(() -> {
                    hideLoadView();
                    if (isSucc) {
                        // The next page opens, and this one finishes, only inside the callback
                        // passed to jumpCameraDirNeedVip; a failed switch only shows the returned
                        // message.
                        JumpUtil.jumpCameraDirNeedVip(mActivity, () -> {
                            CameraDirActivity.start(mContext);
                            finish();
                        });
                    } else {
                        ToastUtil.showToast(msg);
                    }
                });
            }
        });
    }

    /**
     * 1.设置回调
     * 2.LiveView设置
     *
     * @param deviceDescription
     */
    private void realTimeRemoteFetch(DeviceDescription deviceDescription) {
        // Built from the live-view URL in the device description; its pool and URL feed the
        // chunked downloader below.
        final LiveViewDownloader downloader = new LiveViewDownloader(deviceDescription.mLiveviewUrl);
        chunkedPermanentEeImageDownloader = new ChunkedPermanentEeImageDownloader(downloader.mPool, downloader.mLiveViewUrl, bitmap -> {
            // Null frames are ignored, so the preview keeps showing the last good image.
            if (bitmap == null) {
                return;
            }

            if (weakReference.get() != null && !weakReference.get().isFinishing()) {
                // Uses the current drawable as the placeholder with no animation, so the old frame
                // stays on screen while the next one loads, without a blank gap or a fade.
                weakReference.get().runOnUiThread(() -> Glide.with(weakReference.get()).load(bitmap).placeholder(binding.liveViewImv.getDrawable()).dontAnimate().into(binding.liveViewImv));
            }
        });
    }

    @Override
    public void setRemotePicPath(boolean isDownloadSucc, String thumbPath) {
        if (weakReference.get() != null && !weakReference.get().isFinishing()) {
            weakReference.get().runOnUiThread(() -> {
                // The button is enabled again whether the download succeeded or failed.
                setLabelEnable(binding.takePicImv, true);//拍照后再次启用按钮
                if (isDownloadSucc) {
                    // Opens the preview only if one is not already in the activity stack, so quick
                    // repeated shots do not stack duplicate preview pages.
                    if (!BaseApplication.activityExistsInStack(CameraControlPreviewActivity.class)) {
                        CameraControlPreviewActivity.startThis(mContext);
                    }
                }
            });
        }
    }

    /**
     * 刷新上层配置数据
     */
    private void refreshConfigSetting() {
        // Reads every value fresh from the aggregator on each call, so it can run after any
        // property change.
        binding.wHScaleTv.setText(SonyAggregatorApi.getInstance().getCurrentValueStrByEnumDevicePropCode(EnumDevicePropCode.AspectRatio));
        binding.batteryTv.setText(String.valueOf(SonyAggregatorApi.getInstance().getBatteryLevel()));
        DevicePropInfoDataset mDataset = DevicePropInfoDataSetUtils.getMDatasetByPropCode(EnumDevicePropCode.AELockIndication);
        // Icon choice follows the same AELockIndication value of 1 that the AEL click handler
        // checks.
        if (mDataset != null && mDataset.mCurrentValue == 1) {
            binding.aelImv.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.control_camera_ael_icon, 0, 0);
        } else {
            binding.aelImv.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.control_camera_ael_locked_icon, 0, 0);
        }
        controlCameraUsefulFunctionAdapter.notifyDataSetChanged();
        // Refreshes the capture buttons as well, because a change of exposure mode can switch
        // between photo and movie.
        refreshTakePicMovieUi();
    }

    private void refreshTakePicMovieUi() {
        DevicePropInfoDataset mDataset = SonyAggregatorApi.getInstance().getDevicePropInfoDatasetByEnumDevicePropCode(EnumDevicePropCode.ExposureProgramMode);
        if (mDataset != null) {
            // Either the photo button or the movie button is visible, never both, based on whether
            // the current exposure mode counts as a movie mode.
            EnumExposureProgramMode mode = EnumExposureProgramMode.valueOf(mDataset.mCurrentValue);
            boolean cameraMovieModel = SonyAggregatorApi.getInstance().isCameraMovieModel(mode);
            binding.takePicImv.setVisibility(cameraMovieModel ? View.GONE : View.VISIBLE);
            binding.takeMovieImv.setVisibility(cameraMovieModel ? View.VISIBLE : View.GONE);
        } else {
            // With no mode data the screen falls back to photo and also hides the duration text.
            binding.takePicImv.setVisibility(View.VISIBLE);
            binding.takeMovieImv.setVisibility(View.GONE);
            binding.movieTimeTv.setVisibility(View.GONE);
        }
    }

    /**
     * 当底层上报改变参数属性时通知上层界面刷新UI
     *
     * @param propEvent
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updatePropInfo(AggregatorDevicePropEvent propEvent) {
        if (weakReference.get() != null && !weakReference.get().isFinishing()) {
            refreshConfigSetting();
            // Refreshes the high-resolution shutter popup only while it is open, because the field
            // is null at every other time.
            if (cameraControlHighShutterSpeedPop != null) {
                cameraControlHighShutterSpeedPop.refreshUi();
            }
        }
    }
}
