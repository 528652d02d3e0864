/*
 * Connecting to a camera's Wi-Fi hotspot. startConnect passes its flow through a VIP check in
 * AppUtils. If Wi-Fi is off, it offers to open the system Wi-Fi settings; otherwise it connects
 * with the SSID and password, then opens the camera directory or a failure popup depending on the
 * connect state. handleGoWifiSettingsPageLogic handles the return from settings by polling whether
 * Wi-Fi is enabled for up to 3 seconds behind a loading view.
 */
package com.pelraren.playmemorise.util;

import android.os.CountDownTimer;

import com.pelraren.playmemorise.R;
import com.pelraren.playmemorise.activity.CameraDirActivity;
import com.pelraren.playmemorise.popup.MediaLoadFailurePopup;
import com.pelraren.playmemorise.popup.NoNetPopup;
import com.bralevio.sonyinput.SonyAggregatorApi;
import com.bralevio.sonyinput.util.net.WifiConnectUtil;
import com.dalbelia.basemodule.BaseActivity;
import com.dalbelia.basemodule.utils.ToastUtil;

/**
 * app链接相机热点逻辑相关
 */
public class AppConnectLogicUtil {

    /**
     * Holds the most recently started polling timer; onTick cancels whatever this field refers to
     * at that moment.
     */
    private static CountDownTimer mCountDownTimer;

    public static void startConnect(BaseActivity mActivity, String mSSID, String mPassword, Runnable goWIFISettingsPageRunnable) {
        // The whole connect flow is handed to AppUtils.jumpCameraPageNeedVip as a callback.
        AppUtils.jumpCameraPageNeedVip(mActivity, () -> {
            if (!WifiConnectUtil.getInstance().isWifiEnabled()) {
                new NoNetPopup(mActivity, mActivity.getString(R.string.dialog_friendly_reminder), mActivity.getString(R.string.no_wifi_prompt_connect_camera), mActivity.getString(R.string.text_cancel),
                        mActivity.getString(R.string.text_confirm)) {
                    @Override
                    public void onConfirm() {
                        // The optional runnable runs before the settings page opens, so the caller
                        // can prepare for the return.
                        if (goWIFISettingsPageRunnable != null) {
                            goWIFISettingsPageRunnable.run();
                        }
                        AppUtils.goWIFISettingsPage(mActivity);
                    }

                    @Override
                    public void onCancel() {

                    }
                }.showPopupWindow();
            } else {
                AppUtils.startConnectCamera(mActivity, mSSID, mPassword, () -> {
                    // The connection state is read once startConnectCamera has invoked this
                    // callback.
                    if (SonyAggregatorApi.getInstance().getCameraConnectState()) {
                        JumpUtil.jumpCameraDirNeedVip(mActivity, () -> CameraDirActivity.start(mActivity));
                    } else {
                        new MediaLoadFailurePopup(mActivity) {
                            @Override
                            protected void retry() {
                            }
                        }.showPopupWindow();
                    }
                });
            }
        });
    }

    /**
     * 处理跳转系统设置wifi页面后检查wifi是否可用
     * 此处逻辑：若wifi已可用，则直接执行完成回调;否则显示加载框并在数秒内循环检测wifi，中途检测到可用则执行完成回调，时间到仍不可用则提示用户
     *
     * @param wifiEnableRunnable
     */
    public static void handleGoWifiSettingsPageLogic(BaseActivity mActivity, Runnable wifiEnableRunnable) {
        // When Wi-Fi is already on, the runnable runs immediately and no loading view is shown.
        if (WifiConnectUtil.getInstance().isWifiEnabled()) {
            if (wifiEnableRunnable != null) {
                wifiEnableRunnable.run();
            }
        } else {
            //执行循环检测机制
            mActivity.showLoadView("正在检验wifi连接...");
            // Polls every 400 ms for 3000 ms, which is roughly eight checks starting right away.
            mCountDownTimer = new CountDownTimer(3000, 400) {
                @Override
                public void onTick(long millisUntilFinished) {
                    if (WifiConnectUtil.getInstance().isWifiEnabled()) {
                        // Cancelling first prevents onFinish from running too, so the runnable
                        // runs only once.
                        mCountDownTimer.cancel();
                        if (wifiEnableRunnable != null) {
                            wifiEnableRunnable.run();
                        }
                        mActivity.dismissLoadView();
                    }
                }

                @Override
                public void onFinish() {
                    // The loading view is always closed; a final check either runs the runnable or
                    // shows a toast.
                    mActivity.dismissLoadView();
                    if (WifiConnectUtil.getInstance().isWifiEnabled()) {
                        if (wifiEnableRunnable != null) {
                            wifiEnableRunnable.run();
                        }
                    } else {
                        ToastUtil.showToast("wifi不可用,请检查wifi是否开启");
                    }
                }
            };
            mCountDownTimer.start();
        }
    }


}
