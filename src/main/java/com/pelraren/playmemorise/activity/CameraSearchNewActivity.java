/*
 * Drives the camera search screen: it checks Wi-Fi and location permission, shows a rotating scan
 * view, and after a delay lists camera and history networks or falls back to a failure view. Three
 * panels (searching, failure, success) are toggled by showSearingView, showFailureView and
 * bindConnectStateView. QR scan, NFC, the history list and the manual input screen all end in
 * startConnect, which stores the SSID and password so onResume can retry them after a Wi-Fi
 * settings round trip. onResume skips its first call, then acts on at most one of three return
 * flags, and an EventBus subscription hides the connect overlay when a connection succeeds.
 */
package com.pelraren.playmemorise.activity;

import android.Manifest;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.daimajia.androidanimations.library.BaseViewAnimator;
import com.daimajia.androidanimations.library.YoYo;
import com.pelraren.playmemorise.R;
import com.pelraren.playmemorise.adapter.CameraInfoAdapter;
import com.pelraren.playmemorise.databinding.ActivityCameraSearchNewBinding;
import com.belbeto.videolibray.decoration.SpacingItemDecoration;
import com.pelraren.playmemorise.http.MyHttpRetrofit;
import com.pelraren.playmemorise.popup.CameraConnectView;
import com.pelraren.playmemorise.util.AppConnectLogicUtil;
import com.pelraren.playmemorise.util.AppUtils;
import com.bralevio.sonyinput.bean.QrCodeInfo;
import com.bralevio.sonyinput.util.net.WifiConnectUtil;
import com.dalbelia.basemodule.BaseViewBindingActivity;
import com.dalbelia.basemodule.mode.CameraConnectEvent;
import com.dalbelia.basemodule.mode.CameraInfoBean;
import com.dalbelia.basemodule.permissionx.PermissionUtils;
import com.dalbelia.basemodule.request.BaseObserver;
import com.dalbelia.basemodule.utils.LazyUtils;
import com.dalbelia.basemodule.utils.LogUtils;
import com.dalbelia.basemodule.utils.SharedPrefUtil;
import com.dalbelia.basemodule.utils.ToastUtil;
import com.dalbelia.zxinglibrary.ZXingHelp;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicBoolean;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @desc:相机扫描主界面
 */
public class CameraSearchNewActivity extends BaseViewBindingActivity<ActivityCameraSearchNewBinding> {
    /**
     * Request code for the manual input screen; onActivityResult ignores any other code and any
     * result other than RESULT_OK.
     */
    private final int REQUEST_CAMERA_INPUT = 1;
    /**
     * The delayed search and its timeout use separate main-looper handlers, so the timeout can be
     * cleared without touching a pending search.
     */
    private final Handler mAutoSearchHandler = new Handler(Looper.getMainLooper());
    private final Handler mAutoMaxTimeHandler = new Handler(Looper.getMainLooper());
    private CameraInfoAdapter cameraInfoAdapter;
    private Runnable mAutoSearchRunnable;
    /**
     * Reset to false at each search start and set true when the search callback fires; the 10 s
     * timeout reads it to decide whether to show the failure panel.
     */
    private volatile boolean hasAutoSearchResult;
    private RotateAnimation mScanRotateAnimation;
    private YoYo.YoYoString mComplaintPulse;
    /**
     * Set through the connect callback in startConnect; onResume then retries with mSSID and
     * mPassword.
     */
    private boolean isGoWIFISettingsPage;
    /**
     * Public, so code outside this class can set it; onResume then repeats the connect overlay's
     * click.
     */
    public boolean isPopGoWIFISettingsPage;
    /**
     * Set before opening this app's details page in system settings; onResume then reruns the
     * Wi-Fi and permission check.
     */
    private boolean isGoAppSettingPage;
    /**
     * Last credentials given to startConnect, kept for the retry after returning from Wi-Fi
     * settings.
     */
    private String mSSID;
    private String mPassword;
    private CameraConnectView mCameraConnectView;
    /**
     * Lets onResume skip the first resume after creation, when initData has just started a search;
     * compareAndSet flips it exactly once, so later resumes run the return handling.
     */
    private final AtomicBoolean mIsFirstEnterOnResume = new AtomicBoolean(true);

    public static void start(Context context) {
        Intent intent = new Intent(context, CameraSearchNewActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void initView() {
        setStatusBarColor(Color.TRANSPARENT);
        setStatusBarTextColor(false);
        EventBus.getDefault().register(this);
        // Built in code and added to the root at match-parent size, so when made visible it covers
        // the whole screen; it starts hidden.
        mCameraConnectView = new CameraConnectView(mActivity);
        mCameraConnectView.setVisibility(View.GONE);
        binding.getRoot().addView(mCameraConnectView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        binding.btComplaint.setOnClickListener(view -> ComplaintActivity.start(mActivity));
        binding.ivBack.setOnClickListener(view -> finish());
        binding.tvHelp.setOnClickListener(view -> HelpNewActivity.start(mActivity, "连接方式"));
        // Stopping cancels the pending delayed search and passes null, which bindConnectStateView
        // treats as no result and answers with the failure panel.
        binding.tvSearchingStop.setOnClickListener(view -> {
            if (mAutoSearchRunnable != null) {
                mAutoSearchHandler.removeCallbacks(mAutoSearchRunnable);
            }
            bindConnectStateView(null);
        });
        binding.tvFailureRestart.setOnClickListener(view -> {
            // The label set by showFailureView chooses the action: the restart text searches
            // again, and any other label (the settings one shown when location is missing) opens
            // this app's details page.
            if (TextUtils.equals(binding.tvFailureRestart.getText(), getString(R.string.text_restart))) {
                showSearingView();
                autoSearchLogic();
            } else {
                isGoAppSettingPage = true;
                Intent intent = new Intent();
                intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                intent.setData(Uri.fromParts("package", getPackageName(), null));
                startActivity(intent);
            }
        });
        binding.layoutCameraScan.setOnClickListener(view -> {
            startScanQrCode();
            // Each entry point also records which method was chosen: qrcode, hand or nfc.
            requestAddUserBrandModel("qrcode");
        });
        binding.layoutCameraInput.setOnClickListener(view -> {
            // Started for a result; onActivityResult reads the ssid and password extras when
            // RESULT_OK comes back.
            startActivityForResult(CameraInputActivity.getIntent(mActivity), REQUEST_CAMERA_INPUT);
            requestAddUserBrandModel("hand");
        });
        binding.layoutCameraNfc.setOnClickListener(v -> {
            // The NFC success flag is not checked; its SSID and password go straight to
            // startConnect.
            NfcScanActivity.start(mContext, (success, ssid, password) -> startConnect(ssid, password));
            requestAddUserBrandModel("nfc");
        });
        binding.btSuccessAddNewCamera.setOnClickListener(view -> CameraAddNewActivity.start(mActivity));

        binding.rvSuccessCamera.setLayoutManager(new LinearLayoutManager(this));
        binding.rvSuccessCamera.addItemDecoration(new SpacingItemDecoration(0, LazyUtils.dp2px(15), true));
        cameraInfoAdapter = new CameraInfoAdapter(this, new ArrayList<>());
        // Looks up saved info for the tapped SSID: with no stored password the overlay opens with
        // an empty password, with one plus an earlier successful connection it connects at once,
        // and otherwise the overlay opens prefilled with the stored password.
        cameraInfoAdapter.setOnItemClickDataListener((itemView, position, item) -> {
            CameraInfoBean cameraInfoBean = SharedPrefUtil.getCameraInfo(item);
            if (TextUtils.isEmpty(cameraInfoBean.password)) {
                mCameraConnectView.setSsid(item, "");
                mCameraConnectView.setVisibility(View.VISIBLE);
                return;
            }
            if (cameraInfoBean.isConnectSuccessState) {
                startConnect(cameraInfoBean.ssid, cameraInfoBean.password);
                return;
            }
            mCameraConnectView.setSsid(item, cameraInfoBean.password);
            mCameraConnectView.setVisibility(View.VISIBLE);
        });

        binding.rvSuccessCamera.setAdapter(cameraInfoAdapter);
        Animation slideInRight = AnimationUtils.loadAnimation(this, R.anim.search_slide_in_right);
        // Each row starts its slide-in 0.8 of the animation's duration after the row before it, in
        // list order; the list and the content layout share this controller, and onResume replays
        // it.
        LayoutAnimationController controller = new LayoutAnimationController(slideInRight, 0.8f);
        controller.setOrder(LayoutAnimationController.ORDER_NORMAL);
        binding.rvSuccessCamera.setLayoutAnimation(controller);
        binding.llContent.setLayoutAnimation(controller);

        mScanRotateAnimation = buildScanAni();
        // Posted so width and height are measured before the pivot is centred. The pulse scales
        // 0.9 to 1.0 over 800 ms, then reverses, until onDestroy.
        binding.btComplaint.post(() -> {
            binding.btComplaint.setPivotX(binding.btComplaint.getWidth() / 2f);
            binding.btComplaint.setPivotY(binding.btComplaint.getHeight() / 2f);
            mComplaintPulse = YoYo.with(new BaseViewAnimator() {
                @Override
                protected void prepare(View target) {
                    getAnimatorAgent().playTogether(
                            ObjectAnimator.ofFloat(target, "scaleX", 0.9f, 1.0f),
                            ObjectAnimator.ofFloat(target, "scaleY", 0.9f, 1.0f)
                    );
                }
            }).repeat(ValueAnimator.INFINITE).duration(800).repeatMode(ValueAnimator.REVERSE).playOn(binding.btComplaint);
        });
    }

    @Override
    public void initData() {
        autoSearchLogicWithWifi();
    }

    private void autoSearchLogicWithWifi() {
        // With Wi-Fi off no permission is requested and the failure panel appears at once, its
        // text then depending only on whether location is already granted.
        if (WifiConnectUtil.getInstance().isWifiEnabled()) {
            PermissionUtils.requestPermission(mActivity, isPassed -> {
                if (isPassed) {
                    showSearingView();
                    binding.ivSearchingScanIcon.startAnimation(mScanRotateAnimation);
                    autoSearchLogic();
                } else {
                    showFailureView();
                    // Clears the app-settings flag, so closing the permission dialog does not
                    // ask for the permission again on the next resume.
                    isGoAppSettingPage = false;
                }
            }, false, Manifest.permission.ACCESS_FINE_LOCATION);
        } else {
            showFailureView();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        LogUtils.showLog("onResume:");
        // Only the first resume returns early: the initial search starts from initData, so the
        // return flags are not checked then.
        if (mIsFirstEnterOnResume.compareAndSet(true, false)) {
            return;
        }
        // Replays the entry animation of whichever result panel is showing; the searching panel
        // gets none.
        if (binding.llSearchFailure.getVisibility() == View.VISIBLE) {
            binding.llContent.startLayoutAnimation();
        } else if (binding.llSearchSuccess.getVisibility() == View.VISIBLE) {
            binding.rvSuccessCamera.startLayoutAnimation();
        }
        // The else-if chain handles one flag per resume, so a flag lower in the chain waits for a
        // later resume.
        if (isGoWIFISettingsPage) {
            isGoWIFISettingsPage = false;
            AppConnectLogicUtil.handleGoWifiSettingsPageLogic(mActivity, () -> startConnect(mSSID, mPassword));
        } else if (isGoAppSettingPage) {
            autoSearchLogicWithWifi();
            isGoAppSettingPage = false;
        } else if (isPopGoWIFISettingsPage) {
            isPopGoWIFISettingsPage = false;
            AppConnectLogicUtil.handleGoWifiSettingsPageLogic(mActivity, () -> {
                if (mCameraConnectView != null) {
                    mCameraConnectView.preformClickConnect();
                }
            });
        }
    }

    /**
     * Each call resets the result flag, reuses one runnable, clears only an earlier timeout, and
     * posts the search 6 s ahead with a 10 s timeout; e.g. a restart at t=0 searches at 6 s, and
     * if no callback arrives by 10 s the failure panel shows, while a later callback still
     * replaces it with the list.
     */
    private void autoSearchLogic() {
        hasAutoSearchResult = false;
        if (mAutoSearchRunnable == null) {
            mAutoSearchRunnable = () -> AppUtils.autoSearchCameraAndHistory(mActivity, ssidList -> {
                hasAutoSearchResult = true;
                bindConnectStateView(ssidList);
            });
        }
        mAutoMaxTimeHandler.removeCallbacksAndMessages(null);
        mAutoSearchHandler.postDelayed(mAutoSearchRunnable, 6000);

        //避免扫描系统接口没反应
        mAutoMaxTimeHandler.postDelayed(() -> {
            if (!hasAutoSearchResult) {
                bindConnectStateView(null);
            }
        }, 10000);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters from EventBus and drops every pending search and timeout, so no callback
        // touches the views after destruction; both animations are stopped too.
        EventBus.getDefault().unregister(this);
        mAutoSearchHandler.removeCallbacksAndMessages(null);
        mAutoMaxTimeHandler.removeCallbacksAndMessages(null);
        if (mScanRotateAnimation != null) {
            mScanRotateAnimation.cancel();
        }
        if (mComplaintPulse != null) {
            mComplaintPulse.stop();
        }
    }

    /**
     * 显示搜索中画面
     */
    private void showSearingView() {
        binding.layoutSearching.setVisibility(View.VISIBLE);
        binding.llSearchFailure.setVisibility(View.GONE);
        binding.llSearchSuccess.setVisibility(View.GONE);
        binding.ivSearchingScanIcon.startAnimation(mScanRotateAnimation);
    }

    /**
     * 显示搜索失败画面
     */
    private void showFailureView() {
        binding.layoutSearching.setVisibility(View.GONE);
        binding.llSearchFailure.setVisibility(View.VISIBLE);
        binding.llSearchSuccess.setVisibility(View.GONE);
        // A non-empty result from checkPermission is taken to mean fine location is not granted;
        // this also picks the restart button's label, which its click handler compares.
        boolean isMissingLocationPermission = PermissionUtils.checkPermission(mActivity, Manifest.permission.ACCESS_FINE_LOCATION).size() > 0;
        if (isMissingLocationPermission) {
            // The app name is formatted into the localized permission message using the default
            // locale.
            binding.tvFailureDesc.setText(String.format(Locale.getDefault(), getString(R.string.cs_need_location_permisssion), LazyUtils.getAppName(mActivity)));
            binding.tvFailureRestart.setText(R.string.cs_go_setting);
        } else {
            binding.tvFailureDesc.setText(R.string.prompt_no_find_camera);
            binding.tvFailureRestart.setText(R.string.text_restart);
        }
    }

    private void bindConnectStateView(List<String> historySSIDList) {
        // Search and timeout callbacks can arrive after the screen closes, so binding is skipped
        // then.
        if (isDestroyed() || isFinishing()) {
            return;
        }
        binding.layoutSearching.setVisibility(View.GONE);
        // Null (from the timeout or the stop button) and an empty list both count as nothing
        // found.
        if (historySSIDList == null || historySSIDList.isEmpty()) {
            showFailureView();
        } else {
            binding.llSearchFailure.setVisibility(View.GONE);
            binding.llSearchSuccess.setVisibility(View.VISIBLE);
            cameraInfoAdapter.setList(historySSIDList);
        }
    }

    private RotateAnimation buildScanAni() {
        // 创建动画
        RotateAnimation rotate = new RotateAnimation(0, +359, Animation.RELATIVE_TO_PARENT, 0, Animation.RELATIVE_TO_PARENT, 0.5F);
        rotate.setDuration(3000);                     //设置动画持续时间
        rotate.setRepeatMode(Animation.RESTART);       // 设置重复模式
        rotate.setRepeatCount(Animation.INFINITE);     //动画无限旋转
        rotate.setInterpolator(new LinearInterpolator());
        return rotate;
    }

    /**
     * 开始扫描二维码
     */
    private void startScanQrCode() {
        PermissionUtils.requestPermission(this, isPassed -> {
            if (isPassed) {
                ZXingHelp.startScanQrCode(mActivity, result -> {
                    QrCodeInfo qrCodeInfo = new QrCodeInfo(result);
                    // A result that QrCodeInfo reports as empty gets a toast and no connect
                    // attempt.
                    if (qrCodeInfo.isEmpty()) {
                        ToastUtil.showToast(getString(R.string.prompt_invaild_qr_code));
                        return;
                    }
                    startConnect(qrCodeInfo.getSsid(), qrCodeInfo.getPassword());
                });
            } else {
                ToastUtil.showToast(getString(R.string.nopermission_noqrscan));
            }
        }, Manifest.permission.CAMERA);
    }

    private void startConnect(String ssid, String password) {
        LogUtils.showLog("ssid:" + ssid);
        // Stored before connecting so the onResume retry after Wi-Fi settings reuses the same
        // credentials.
        mSSID = ssid;
        mPassword = password;
        AppConnectLogicUtil.startConnect(mActivity, ssid, password, () -> {
            isGoWIFISettingsPage = true;
        });
    }

    /**
     * 使用方式埋点
     *
     * @param type 使用方式：qrcode：二维码输入；hand:手动输入；nfc:nfc输入
     */
    private void requestAddUserBrandModel(String type) {
        // Both callbacks are empty, so the outcome of the report changes nothing on screen.
        MyHttpRetrofit.addUserBrandModel("connectRecord", "", "", type, "", "", new BaseObserver<Object>() {
            @Override
            public void onFailure(int code, Throwable e) {
            }

            @Override
            public void onSuccess(Object o) {
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_CAMERA_INPUT || resultCode != RESULT_OK) {
            return;
        }
        // A missing data intent is ignored; missing extras reach startConnect as null.
        if (data == null) {
            return;
        }
        String ssid = data.getStringExtra("ssid");
        String password = data.getStringExtra("password");
        startConnect(ssid, password);
    }

    /**
     * 界面连接相机成功监听
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(CameraConnectEvent event) {
        // Only a successful event hides the overlay; a failed one leaves it open for another try.
        if (event != null && event.isSuccess()) {
            if (mCameraConnectView != null) {
                mCameraConnectView.setVisibility(View.GONE);
            }
        }
    }
}
