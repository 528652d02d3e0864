/*
 * Connects to a camera whose SSID is passed in the starting intent. The user types the password
 * and taps add, which checks the input and hands both values to the connection helper. If the
 * helper sends the user to Wi-Fi settings, onResume retries by simulating the add tap.
 */
package com.pelraren.playmemorise.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;

import com.pelraren.playmemorise.R;
import com.pelraren.playmemorise.databinding.ActivityCameraConnectBinding;
import com.pelraren.playmemorise.util.AppConnectLogicUtil;
import com.dalbelia.basemodule.BaseViewBindingActivity;
import com.dalbelia.basemodule.utils.LazyUtils;
import com.dalbelia.basemodule.utils.ToastUtil;

public class CameraConnectActivity extends BaseViewBindingActivity<ActivityCameraConnectBinding> {

    private String mSSID;
    private boolean isGoWIFISettingsPage = false;

    public static void start(Context context, String ssid) {
        Intent intent = new Intent(context, CameraConnectActivity.class);
        intent.putExtra("ssid", ssid);
        context.startActivity(intent);
    }

    @Override
    public void initView() {
        setStatusBarColor(Color.TRANSPARENT);
        setStatusBarTextColor(false);

        mSSID = getIntent().getStringExtra("ssid");

        // A missing or empty SSID closes the screen before any listener is set, so nothing below
        // runs.
        if (TextUtils.isEmpty(mSSID)) {
            ToastUtil.showToast(getString(R.string.prompt_no_camera_ssid));
            finish();
            return;
        }
        binding.tvCameraSSID.setText(mSSID);

        LazyUtils.showInputKeyboard(this, binding.etPassword);

        binding.ivBack.setOnClickListener(view -> finish());
        binding.tvHelp.setOnClickListener(view -> HelpNewActivity.start(mActivity, "连接方式"));
        binding.ivHelp.setOnClickListener(view -> HelpNewActivity.start(mActivity, "连接方式"));
        binding.tvAdd.setOnClickListener(view -> {
            String password = binding.etPassword.getText().toString();

            // An empty password only shows a toast, and no connection attempt is made.
            if (TextUtils.isEmpty(password)) {
                ToastUtil.showToast(getString(R.string.prompt_input_camera_passoword));
                return;
            }

            AppConnectLogicUtil.startConnect(mActivity, mSSID, password, () -> isGoWIFISettingsPage = true);
        });
    }

    @Override
    public void initData() {

    }

    @Override
    protected void onResume() {
        super.onResume();

        if (isGoWIFISettingsPage) {
            isGoWIFISettingsPage = false;

            // performClick reruns the add handler, so the password is read from the field and
            // checked again before the retry.
            AppConnectLogicUtil.handleGoWifiSettingsPageLogic(this, () -> binding.tvAdd.performClick());
        }

    }

}
