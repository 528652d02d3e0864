/*
 * Lets the user add a camera by QR scan, manual entry or NFC. Each path produces an SSID and
 * password for startConnect, and each tap also posts a connect-type record to the server. Fine
 * location permission is requested on entry, and refusing it closes the screen. startConnect keeps
 * the credentials, and when the connection helper sends the user to Wi-Fi settings it sets a flag
 * that onResume consumes to retry with the saved values.
 */
package com.pelraren.playmemorise.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;

import androidx.annotation.Nullable;

import com.pelraren.playmemorise.R;
import com.pelraren.playmemorise.databinding.ActivityCameraAddNewBinding;
import com.pelraren.playmemorise.http.MyHttpRetrofit;
import com.pelraren.playmemorise.util.AppConnectLogicUtil;
import com.bralevio.sonyinput.bean.QrCodeInfo;
import com.dalbelia.basemodule.BaseViewBindingActivity;
import com.dalbelia.basemodule.permissionx.PermissionUtils;
import com.dalbelia.basemodule.request.BaseObserver;
import com.dalbelia.basemodule.utils.LogUtils;
import com.dalbelia.basemodule.utils.ToastUtil;
import com.dalbelia.zxinglibrary.ZXingHelp;

public class CameraAddNewActivity extends BaseViewBindingActivity<ActivityCameraAddNewBinding> {

    /**
     * Set from the connect helper's callback and cleared in onResume, so the retry runs once per
     * return from settings.
     */
    private boolean isGoWIFISettingsPage = false;
    private String mSSID;
    private String mPassword;
    /**
     * Request code that onActivityResult checks to pick out the manual-entry result.
     */
    private final int REQUEST_CAMERA_INPUT = 1;

    public static void start(Context context) {
        context.startActivity(new Intent(context, CameraAddNewActivity.class));
    }

    @Override
    public void initView() {
        PermissionUtils.requestPermission(mActivity, granted -> {
            if (!granted) {
                ToastUtil.showToast(getString(R.string.prompt_not_obtain_permission));
                finish();
            }
        }, new String[]{Manifest.permission.ACCESS_FINE_LOCATION});

        setStatusBarColor(Color.TRANSPARENT);
        setStatusBarTextColor(false);
        binding.ivBack.setOnClickListener(view -> finish());
        binding.tvHelp.setOnClickListener(view -> HelpNewActivity.start(mActivity, "连接方式"));
        binding.layoutCameraScan.setOnClickListener(view -> {
            startScanQrCode();

            // The record is posted on tap, before scanning finishes, so it is sent even when the
            // scan is cancelled or fails.
            requestAddUserBrandModel("qrcode");
        });
        binding.layoutCameraInput.setOnClickListener(view -> {
            startActivityForResult(CameraInputActivity.getIntent(mActivity), REQUEST_CAMERA_INPUT);

            requestAddUserBrandModel("hand");
        });

        // 打开nfc连接
        binding.layoutCameraNfc.setOnClickListener(view -> {
            // NFC results arrive through a callback rather than onActivityResult; the success flag
            // is ignored and the ssid and password are passed on as given.
            NfcScanActivity.start(mContext, (success, ssid, password) -> startConnect(ssid, password));

            requestAddUserBrandModel("nfc");
        });

    }

    @Override
    public void initData() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    private void startScanQrCode() {
        // Camera permission is asked for at scan time. Refusing it shows a toast and leaves the
        // screen open, unlike a location refusal in initView.
        PermissionUtils.requestPermission(this, granted -> {
            if (granted) {
                ZXingHelp.startScanQrCode(mActivity, qrCode -> {
                    QrCodeInfo qrCodeInfo = new QrCodeInfo(qrCode);
                    // When QrCodeInfo reports empty, only a toast is shown; nothing is stored and
                    // no connection attempt starts.
                    if (!qrCodeInfo.isEmpty()) {
                        startConnect(qrCodeInfo.getSsid(), qrCodeInfo.getPassword());
                    } else {
                        ToastUtil.showToast(getString(R.string.prompt_invaild_qr_code));
                    }
                });
            } else {
                ToastUtil.showToast(getString(R.string.nopermission_noqrscan));
            }
        }, new String[]{Manifest.permission.CAMERA});
    }

    private void startConnect(String ssid, String password) {
        LogUtils.showLog("ssid:" + ssid);
        // Saved so that onResume can repeat the attempt after the user comes back from Wi-Fi
        // settings.
        mSSID = ssid;
        mPassword = password;
        AppConnectLogicUtil.startConnect(mActivity, ssid, password, () -> isGoWIFISettingsPage = true);
    }

    private void requestAddUserBrandModel(String connectType) {
        // Empty strings fill the unused fields, and both success and failure are ignored, so
        // reporting never affects connecting.
        MyHttpRetrofit.addUserBrandModel("connectRecord", "", "", connectType, "","", new BaseObserver<Object>() {

            @Override
            public void onSuccess(Object result) {
            }

            @Override
            public void onFailure(int code, Throwable t) {
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other request code, or a manual-entry screen closed without RESULT_OK, is ignored.
        if (requestCode != REQUEST_CAMERA_INPUT || resultCode != RESULT_OK) {
            return;
        }

        if (data == null) {
            return;
        }

        // 连接输入进来的ssid和密码
        String ssid = data.getStringExtra("ssid");
        String password = data.getStringExtra("password");
        startConnect(ssid, password);
    }

    @Override
    protected void onResume() {
        super.onResume();

        // The flag is cleared before the helper runs, so the helper can set it again for a later
        // retry without this one repeating.
        if (isGoWIFISettingsPage) {
            isGoWIFISettingsPage = false;

            AppConnectLogicUtil.handleGoWifiSettingsPageLogic(mActivity, () -> startConnect(mSSID, mPassword));
        }
    }

}
