/*
 * Builds a screen of buttons that put a Sony camera on the phone's Wi-Fi and then open either the
 * folder browser or the remote-control screen. Credentials from a QR scan, an NFC scan or a typed
 * dialog all go to startConnectWifi, which, once connected, asks DDXmlUtils whether the camera
 * speaks socket or HTTP. In socket mode a SonySocketApi session must be opened with openCameraTask
 * before startTransferMode is called, while HTTP mode opens SonyDirActivity directly. The activity
 * also registers itself with SonyAggregatorApi in init and releases that listener in onDestroy, so
 * connection-state callbacks can open the folder screen without any button being pressed.
 */
package com.bralevio.sonyinput.demo_socket;

import android.content.Context;
import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.bralevio.sonyinput.DDXmlUtils;
import com.bralevio.sonyinput.SonyAggregatorApi;
import com.bralevio.sonyinput.SonySocketApi;
import com.bralevio.sonyinput.aggregator.callback.AggCameraConnectStateListener;
import com.bralevio.sonyinput.bean.QrCodeInfo;
import com.bralevio.sonyinput.databinding.SonyActCameraMainBinding;
import com.bralevio.sonyinput.dialog.InputSsidPasswordDialog;
import com.bralevio.sonyinput.util.net.NetworkControl;
import com.bralevio.sonyinput.util.net.WifiConnectUtil;
import com.bralevio.sonyinput.util.nfc.NfcScanActivity;
import com.dalbelia.basemodule.BaseViewBindingActivity;
import com.dalbelia.basemodule.utils.LogUtils;
import com.dalbelia.basemodule.utils.ToastUtil;
import com.dalbelia.zxinglibrary.ZXingHelp;

/**
 * Sony 相机选择WIFI连接
 */
public class SonyCameraMainActivity extends BaseViewBindingActivity<SonyActCameraMainBinding> implements AggCameraConnectStateListener {
    /**
     * Static launcher that starts this screen with a plain Intent and no extras.
     */
    public static void startThis(Context context) {
        context.startActivity(new Intent(context, SonyCameraMainActivity.class));
    }

    /**
     * Posts the toast with runOnUiThread, so it can be called from the Wi-Fi and camera callbacks
     * below whichever thread delivers them.
     */
    private void showToast(String msg) {
        runOnUiThread(() -> ToastUtil.showToast(msg));
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {

    }

    /**
     * Registers the listener and initialises NetworkControl before any button is added, so both
     * are in place by the time a button can be tapped; buttons appear in the order addFunction is
     * called.
     */
    @Override
    public void init() {
        //注册回调监听，如果处于exploringcontentstate(视为浏览模式)返回1，处于mediaFormatState(视为传输模式)返回2，可根据逻辑进入对应的页面
        SonyAggregatorApi.getInstance().registerCameraConnectListener(this);
        NetworkControl.init();
        addFunction("扫码连接相机WIFI", v -> {
            ZXingHelp.startScanQrCode(mActivity, content -> {
                LogUtils.showLog("扫码结果：" + content);
                // QrCodeInfo parses the scanned text; when isEmpty reports it, a toast is shown
                // and no connection is attempted.
                QrCodeInfo info = new QrCodeInfo(content);
                if (!info.isEmpty()) {
                    startConnectWifi(info.getSsid(), info.getPassword());
                } else {
                    ToastUtil.showToast("无效二维码");
                }
            });
        });
        addFunction("NFC连接相机WIFI", v -> {
            // NfcScanActivity delivers ssid and password through its callback, and they go
            // straight to startConnectWifi.
            NfcScanActivity.start(mContext, (success, ssid, password) -> startConnectWifi(ssid, password));
        });
        addFunction("通过 SSID + 密码 连接相机WIFI", v -> {
            // The dialog hands the typed ssid and password to startConnectWifi; the dialog
            // reference itself is not used by the callback.
            InputSsidPasswordDialog inputSsidPasswordDialog = new InputSsidPasswordDialog(mContext,
                    (dialog, ssid, password) -> startConnectWifi(ssid, password));
            inputSsidPasswordDialog.show();
        });
        addFunction("相机 进入传输模式", v -> {
            //初始化成功，不管是哪个模式，都需要先进入传输模式
            DDXmlUtils.getInstance().initMDdXml((result, description) -> {
                // Three outcomes: socket mode goes through the SonySocketApi steps, HTTP mode
                // opens the folder list at once, and any other result only logs and toasts.
                if (result == DDXmlUtils.CAMERA_MODEL_ENUM_SOCKET) {//Socket模式
                    LogUtils.showLog("tag---- 当前socket 模式");
                    // With no open socket the steps are chained: openCameraTask, then
                    // startTransferMode, then SonyDirActivity, each started only from the previous
                    // step's success callback.
                    if (!SonySocketApi.getInstance().isConnected()) {
                        LogUtils.showLog("tag---- isConnected  false");
                        SonySocketApi.getInstance().openCameraTask(socketResult -> {
                            if (socketResult) {
                                LogUtils.showLog("tag---- openCameraTask  success");
                                //进入相机传输模式
                                SonySocketApi.getInstance().startTransferMode(isSuccess -> {
                                    if (isSuccess) {//进入传输模式成功，可以进入影像源
                                        LogUtils.showLog("tag---- startTransferMode  success");
                                        SonyDirActivity.startThis(mContext);
                                    }
                                });
                            } else {
                                showToast("openCameraTask failed");
                            }
                        });
                    } else {
                        //直接进入就行了
                        if(SonySocketApi.getInstance().isTransferMode()){
                            LogUtils.showLog("tag---- isTransferMode  直接进入媒体库");
                            SonyDirActivity.startThis(mContext);
                        }else {
                            LogUtils.showLog("tag---- isRemoteMode  切换模式进入传输模式");
                            //判断是否是远程模式进入的，如果是远程模式，调用开启传输模式
                            SonySocketApi.getInstance().startTransferMode(isSuccess -> {
                                if (isSuccess) {//进入传输模式成功，可以进入影像源
                                    LogUtils.showLog("tag---- startTransferMode  true");
                                    SonyDirActivity.startThis(mContext);
                                }
                            });
                        }
                    }
                } else if (result == DDXmlUtils.CAMERA_MODEL_ENUM_HTTP) {//http模式,直接跳到影像源
                    SonyDirActivity.startThis(mContext);
                } else {
                    LogUtils.showLog("DDXmlUtils init fail");
                    showToast("DDXmlUtils init fail");
                }
            });
        });
        // Remote control needs only an open socket, not transfer mode; in HTTP mode only a toast
        // is shown and no screen opens.
        addFunction("相机进入远程遥控模式", v -> {
            //初始化成功，不管是哪个模式，都需要先进入远程遥控模式
            DDXmlUtils.getInstance().initMDdXml((result, description) -> {
                if (result == DDXmlUtils.CAMERA_MODEL_ENUM_SOCKET) {//socket模式
                    if (!SonySocketApi.getInstance().isConnected()) {
                        SonySocketApi.getInstance().openCameraTask(socketResult -> {
                            if (socketResult) {
                                SonySocketRemoteControlActivity.startThis(mContext);
                            } else {
                                showToast("openCameraTask失败~");
                            }
                        });
                    } else {
                        //直接进入就行了
                        SonySocketRemoteControlActivity.startThis(mContext);
                    }
                } else if (result == DDXmlUtils.CAMERA_MODEL_ENUM_HTTP) {//http模式
                    showToast("http模式");
                } else {
                    showToast("DDXmlUtils init failed");
                }
            });
        });
    }

    /**
     * 添加功能按钮
     *
     * @param name
     * @param onClickListener
     */
    private void addFunction(String name, View.OnClickListener onClickListener) {
        // The layout params -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height, so each
        // button spans the row and buttons stack in functionGroup in call order.
        Button button = new Button(mContext);
        button.setLayoutParams(new LinearLayout.LayoutParams(-1, -2));
        button.setGravity(Gravity.CENTER);
        button.setText(name);
        button.setOnClickListener(onClickListener);
        binding.functionGroup.addView(button);
    }

    /**
     * 连接WIFI
     *
     * @param ssid
     * @param password
     */
    private void startConnectWifi(String ssid, String password) {
        // The loading view stays up until the Wi-Fi callback and is hidden whether or not the
        // connection succeeded.
        showLoadView("正在连接...");
        WifiConnectUtil.getInstance().connectWifi(ssid, password, (connected, msg) -> {
            hideLoadView();
            // After connecting, HTTP opens the folder list and socket runs openCameraTask then
            // startTransferMode; unlike the transfer-mode button, isConnected is not checked here,
            // and an init result that is neither mode shows nothing.
            if (connected) {//连接成功，需要初始化sdk
                DDXmlUtils.getInstance().initMDdXml((result, description) -> {
                    if (result == DDXmlUtils.CAMERA_MODEL_ENUM_HTTP) {//初始化html
                        LogUtils.showLog("sonyCameraMain to foldAct");
                        SonyDirActivity.startThis(mContext);
                    } else if (result == DDXmlUtils.CAMERA_MODEL_ENUM_SOCKET) {//初始化下载socket
                        SonySocketApi.getInstance().openCameraTask(socketResult -> {
                            if (socketResult) {
                                //进入相机传输模式
                                SonySocketApi.getInstance().startTransferMode(isSuccess -> {
                                    if (isSuccess) {//进入传输模式成功，可以进入影像源
                                        SonyDirActivity.startThis(mContext);
                                    }
                                });
                            } else {
                                showToast("openCameraTask failed");
                            }
                        });
                    }
                });
            } else {
                // msg comes from WifiConnectUtil and is shown as given.
                showToast(msg);
            }
        });
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Undoes the registerCameraConnectListener call from init, so callbacks stop once this
        // screen is gone.
        SonyAggregatorApi.getInstance().releaseListener();
    }

    /**
     * 连接状态回调: 可以触发相机传输模式
     */
    @Override
    public void onCameraConnectState(int cameraModel, boolean connected) {
        // Without a connection no screen is opened, whatever the mode.
        if (connected) {//可以
            // In HTTP mode the media folder opens directly.
            if (DDXmlUtils.CAMERA_MODEL_ENUM_HTTP == cameraModel) {//exploringcontentstate
                LogUtils.showLog("onCameraConnectState to foldAct");
                SonyDirActivity.startThis(mContext);
            } else if (DDXmlUtils.CAMERA_MODEL_ENUM_SOCKET == cameraModel) {//mediaFormattingState
                // In socket mode transfer mode is requested first, and on failure nothing
                // happens.
                SonySocketApi.getInstance().startTransferMode(isSuccess -> {
                    if (isSuccess) {//进入传输模式成功，可以进入影像源
                        SonyDirActivity.startThis(mContext);
                    }
                });
            }
        }
    }
}
