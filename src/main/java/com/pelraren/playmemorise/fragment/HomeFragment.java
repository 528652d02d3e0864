/*
 * Drives the home screen. It shows whether a Sony camera is connected, routes the help, complaint,
 * VIP, transfer and remote buttons to their screens, and runs two looping button animations.
 * autoScanLogic refreshes the state text and restarts the complaint pulse. It runs from initData
 * and on every resume after the first, and the state text also refreshes when a CameraConnectEvent
 * arrives through EventBus. The EventBus registration in initView is paired with unregister in
 * onDestroy. Contents.mSsid is shared static state: once an SSID lookup fills it, later refreshes
 * reuse it instead of querying again.
 */
package com.pelraren.playmemorise.fragment;

import android.Manifest;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.pm.PackageManager;
import android.text.TextUtils;
import android.view.View;

import androidx.core.app.ActivityCompat;

import com.daimajia.androidanimations.library.BaseViewAnimator;
import com.daimajia.androidanimations.library.YoYo;
import com.pelraren.playmemorise.Contents;
import com.pelraren.playmemorise.R;
import com.pelraren.playmemorise.activity.CameraDirActivity;
import com.pelraren.playmemorise.activity.CameraInputActivity;
import com.pelraren.playmemorise.activity.ComplaintActivity;
import com.pelraren.playmemorise.activity.HelpNewActivity;
import com.pelraren.playmemorise.activity.VipActivity;
import com.pelraren.playmemorise.databinding.FragmentHomeBinding;
import com.pelraren.playmemorise.util.AppUtils;
import com.pelraren.playmemorise.util.JumpUtil;
import com.bralevio.sonyinput.SonyAggregatorApi;
import com.bralevio.sonyinput.util.SsidUtils;
import com.dalbelia.basemodule.BaseViewBindingFragment;
import com.dalbelia.basemodule.mode.CameraConnectEvent;
import com.dalbelia.basemodule.utils.LazyUtils;
import com.dalbelia.basemodule.utils.LogUtils;
import com.dalbelia.basemodule.utils.ToastUtil;

import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HomeFragment extends BaseViewBindingFragment<FragmentHomeBinding> {

    /**
     * Lets onResume skip the first resume, since initData already runs autoScanLogic itself.
     * Without this flag, startup would refresh the state and rebuild the pulse twice.
     */
    private boolean isFirstEnter = true;
    /**
     * Kept so that a new pulse can stop the previous one, and so that onDestroy can stop the last
     * one.
     */
    private YoYo.YoYoString mComplaintPulse;

    @Override
    public void initView(View contentView) {
        EventBus.getDefault().register(HomeFragment.this);

        LazyUtils.adjustMarginTop(binding.rlTitleBar, LazyUtils.getStatusBarHeight(mActivity));
        binding.llVip.setVisibility(LazyUtils.isPayState() ? View.VISIBLE : View.GONE);
        binding.llVip.setOnClickListener(view -> {
            VipActivity.start(mActivity, null);
        });
        binding.btHelp.setOnClickListener(view -> {
            HelpNewActivity.start(mActivity, "提升传输速度");
        });
        binding.btComplaint.setOnClickListener(view -> {
            ComplaintActivity.start(mActivity);
        });
        binding.btGuide.setOnClickListener(view -> {
            // When connected, the camera is switched into transfer mode before the directory
            // opens. When not connected, the user goes to the camera search page instead.
            if (SonyAggregatorApi.getInstance().getCameraConnectState()) {
                goCameraDirPage();
            } else {
                AppUtils.jumpCameraSearchPage(mActivity);
            }
        });
        binding.btRemote.setOnClickListener(view -> {
            AppUtils.goCameraControlPage(mActivity, () -> {
                CameraInputActivity.start(mActivity, true);
            });
        });
        bindHelpAni();
    }

    @Override
    public void initData() {
        autoScanLogic();
    }

    @Override
    public void onResume() {
        super.onResume();
        LogUtils.showLog("HomeFragment: onResume");
        if (isFirstEnter) {
            isFirstEnter = false;
        } else {
            autoScanLogic();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(HomeFragment.this);
        if (mComplaintPulse != null) mComplaintPulse.stop();
    }

    private void autoScanLogic() {
        bindConnectStateView(SonyAggregatorApi.getInstance().getCameraConnectState());
        // Posting defers the work until the button has been laid out, so getWidth and getHeight
        // give real sizes for the pivot rather than zero.
        binding.btComplaint.post(() -> {
            binding.btComplaint.setPivotX(binding.btComplaint.getWidth() / 2f); //支点X为View宽度的一半
            binding.btComplaint.setPivotY(binding.btComplaint.getHeight() / 2f); //支点Y为View高度的一半
            // Scales 0.9 to 1 over 800 ms, and REVERSE brings it back, so one full pulse takes
            // 1600 ms. YoYo.INFINITE keeps it going.
            if (mComplaintPulse != null) mComplaintPulse.stop();
            // The old pulse must be stopped first because autoScanLogic runs on every resume.
            // Otherwise each resume would add another infinite animation to the same view.
            mComplaintPulse = YoYo.with(new BaseViewAnimator() {
                @Override
                protected void prepare(View target) {
                    getAnimatorAgent().playTogether(
                            ObjectAnimator.ofFloat(target, "scaleX", 0.9f, 1f),
                            ObjectAnimator.ofFloat(target, "scaleY", 0.9f, 1f)
                    );
                }
            }).repeat(YoYo.INFINITE).duration(800).repeatMode(ValueAnimator.REVERSE).playOn(binding.btComplaint);
        });
    }

    private void bindConnectStateView(boolean isConnect) {
        if (isConnect) {
            // When connected, a cached SSID is reused if there is one. Otherwise it is read, but
            // only if fine-location permission is granted. Without that permission, the text is
            // formatted with whatever Contents.mSsid already holds.
            if (TextUtils.isEmpty(Contents.mSsid)) {
                if (ActivityCompat.checkSelfPermission(mActivity, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                    SsidUtils.getSSID(mContext, ssid -> mActivity.runOnUiThread(() -> {
                        // The SSID is cached before the isAdded check, so it is kept even if the
                        // fragment has been detached. getString and binding need an attached
                        // fragment, hence the early return.
                        Contents.mSsid = ssid;
                        if (!isAdded()) return;
                        binding.tvPageState.setText(String.format(Locale.getDefault(), getString(R.string.home_state_yet_connect), Contents.mSsid));
                    }));
                } else {
                    binding.tvPageState.setText(String.format(Locale.getDefault(), getString(R.string.home_state_yet_connect), Contents.mSsid));
                }
            } else {
                binding.tvPageState.setText(String.format(Locale.getDefault(), getString(R.string.home_state_yet_connect), Contents.mSsid));
            }
        } else {
            binding.tvPageState.setText(R.string.home_state_select_operation);
        }
    }

    private void bindHelpAni() {
        binding.btHelp.post(() -> {
            float curTranslationX = binding.btHelp.getTranslationX();
            // Slides btHelp from its current offset to 10 dp and back within each 800 ms run, and
            // REVERSE plays the next run backward. Both ends of the path are the start offset, so
            // the button always comes back to where it began.
            YoYo.with(new BaseViewAnimator() {
                @Override
                protected void prepare(View target) {
                    getAnimatorAgent().playTogether(
                            ObjectAnimator.ofFloat(target, "translationX", curTranslationX, LazyUtils.dp2px(10), curTranslationX)
                    );
                }
            }).repeat(YoYo.INFINITE).duration(800).repeatMode(ValueAnimator.REVERSE).playOn(binding.btHelp);
        });
    }

    /**
     * 相机连接成功广播事件
     *
     * @param event CameraConnectEvent
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(CameraConnectEvent event) {
        // The event's fields are not read. The state is read again from SonyAggregatorApi, so any
        // such event simply triggers a refresh.
        bindConnectStateView(SonyAggregatorApi.getInstance().getCameraConnectState());
    }

    private void goCameraDirPage() {
        showLoadView();
        SonyAggregatorApi.getInstance().startCameraTransformMode((success, discovery_state, msg) -> {
            // Views are updated inside runOnUiThread, so the callback can be delivered on any
            // thread.
            mActivity.runOnUiThread(() -> {
                hideLoadView();
                if (success) {
                    // Only a successful switch moves on, with CameraDirActivity's start handed to
                    // JumpUtil.jumpCameraDirNeedVip as its callback. A failure shows msg as a
                    // toast and leaves the user on this screen.
                    JumpUtil.jumpCameraDirNeedVip(mActivity, () -> {
                        CameraDirActivity.start(mContext);
                    });
                } else {
                    ToastUtil.showToast(msg);
                }
            });
        });
    }

}
