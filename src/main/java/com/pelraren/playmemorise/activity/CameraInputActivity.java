/*
 * Lets the user type a camera network name and password, or pick one from a Wi-Fi scan, and then
 * starts connecting through AppConnectLogicUtil. initView wires every listener and reads the
 * remote-control extra. That extra switches both the add and select buttons to a path that, once
 * location permission is granted, sends the user to the system Wi-Fi settings. Both leaving paths
 * set isGoWIFISettingsPage, and onResume consumes that flag once. In remote mode it then opens the
 * camera control page silently and finishes; otherwise it hands back to AppConnectLogicUtil, whose
 * callback clicks the add button again.
 */
package com.pelraren.playmemorise.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import com.pelraren.playmemorise.R;
import com.pelraren.playmemorise.databinding.ActivityCameraInputBinding;
import com.pelraren.playmemorise.popup.CameraInputPromptPopup;
import com.pelraren.playmemorise.popup.ManualCheckSSIDPopup;
import com.pelraren.playmemorise.popup.SelectWifiPopup;
import com.pelraren.playmemorise.util.AnimationTools;
import com.pelraren.playmemorise.util.AppConnectLogicUtil;
import com.pelraren.playmemorise.util.AppUtils;
import com.dalbelia.basemodule.BaseViewBindingActivity;
import com.dalbelia.basemodule.permissionx.PermissionUtils;
import com.dalbelia.basemodule.utils.GuidePopUtil;
import com.dalbelia.basemodule.utils.LazyUtils;
import com.dalbelia.basemodule.utils.LogUtils;
import com.dalbelia.basemodule.utils.ToastUtil;
import com.dalbelia.basemodule.widget.OnMultiClickListener;

import java.util.List;
import java.util.Locale;

/**
 * @desc: 相机SSID手动输入界面
 */
public class CameraInputActivity extends BaseViewBindingActivity<ActivityCameraInputBinding> {
    /**
     * Set just before the user is sent out to Wi-Fi settings; onResume resets it to false before
     * acting, so a later resume does not repeat the follow-up.
     */
    private boolean isGoWIFISettingsPage;
    /**
     * Read once from the intent in initView; false when the extra is absent, as with an intent
     * built by getIntent(Context).
     */
    private boolean isRemoteControl;

    /**
     * Carries no remote-control extra, so the screen opened this way runs in plain input mode.
     */
    public static Intent getIntent(Context context) {
        return new Intent(context, CameraInputActivity.class);
    }

    /**
     * @param isRemoteControl 是否是远程控制
     */
    public static void start(Context context, boolean isRemoteControl) {
        Intent intent = new Intent(context, CameraInputActivity.class);
        intent.putExtra("isRemoteControl", isRemoteControl);
        context.startActivity(intent);
    }

    public CameraInputActivity() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initView() {
        setStatusBarColor(Color.TRANSPARENT);
        setStatusBarTextColor(false);
        isRemoteControl = getIntent().getBooleanExtra("isRemoteControl", false);
        // Opens the soft keyboard on the SSID field so typing can start at once.
        LazyUtils.showInputKeyboard(this, binding.etSsid);

        binding.etSsid.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The add button is selected only while both fields hold text, and each watcher
                // checks its own text plus the other field, so the state follows whichever field
                // changes; e.g. SSID "DIRECT-x" with an empty password leaves it unselected.
                binding.tvAdd.setSelected(!TextUtils.isEmpty(s.toString()) && !TextUtils.isEmpty(binding.etPassword.getText()));
            }
        });
        binding.etPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                binding.tvAdd.setSelected(!TextUtils.isEmpty(s.toString()) && !TextUtils.isEmpty(binding.etSsid.getText()));
                // The clear icon follows the password text alone: hidden when it is empty, shown
                // otherwise.
                binding.ivPasswordClear.setVisibility(TextUtils.isEmpty(s.toString()) ? View.GONE : View.VISIBLE);
            }
        });
        binding.ivBack.setOnClickListener(view -> finish());

        binding.tvHelp.getPaint().setUnderlineText(true);
        binding.tvHelp.setOnClickListener(v -> HelpNewActivity.start(mActivity, "SSID"));
        // The icon picks its help topic by mode, whereas the underlined text link above always
        // opens the SSID topic.
        binding.ivHelp.setOnClickListener(v -> {
            if (isRemoteControl) {
                HelpNewActivity.start(mActivity, "远程控制");
            } else {
                HelpNewActivity.start(mActivity, "SSID");
            }
        });
        binding.ivPasswordClear.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                binding.etPassword.setText("");
            }
        });
        // The selected state is only visual: the click runs even with empty fields, so the
        // empty-SSID check below is what blocks a blank entry, while an empty password still goes
        // through.
        binding.tvAdd.setOnClickListener(v -> {
            if (isRemoteControl) {
                goWifiSettingPageLogicRemote();
            } else {
                String ssid = binding.etSsid.getText().toString();
                if (TextUtils.isEmpty(ssid)) {
                    ToastUtil.showToast(getString(R.string.prompt_input_camera_ssid));
                    return;
                }
                // Lowercased with the root locale so the "direct" check ignores case, e.g.
                // "DIRECT-ab12" passes.
                String ssidLower = ssid.toLowerCase(Locale.ROOT);
                // An SSID without "direct" never reaches the connect call; the
                // ManualCheckSSIDPopup is shown instead.
                if (!ssidLower.contains("direct")) {
                    new ManualCheckSSIDPopup(mActivity).showPopupWindow();
                    return;
                }
                String password = binding.etPassword.getText().toString();
                // The callback only sets the flag; the follow-up work runs in onResume once the
                // user comes back.
                AppConnectLogicUtil.startConnect(mActivity, ssid, password, () -> {
                    isGoWIFISettingsPage = true;
                });
            }
        });
        binding.tvSelectWifi.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                if (isRemoteControl) {
                    goWifiSettingPageLogicRemote();
                } else {
                    selectWifiLogic();
                }
            }
        });
        AppUtils.bindComplaintView(binding.btComplaint);
        showLookWifiPromptPopup();
    }

    @Override
    public void initData() {

    }

    /**
     * Asks for fine location first; on grant the flag is set before leaving so onResume can
     * continue the remote flow, and on denial only a toast is shown.
     */
    private void goWifiSettingPageLogicRemote() {
        PermissionUtils.requestPermission(mActivity, isPassed -> {
            if (isPassed) {
                isGoWIFISettingsPage = true;
                LazyUtils.goWIFISettingsPage(mActivity);
            } else {
                ToastUtil.showToast(getString(R.string.prompt_not_obtain_permission));
            }
        }, Manifest.permission.ACCESS_FINE_LOCATION);
    }

    /**
     * 显示查看wifi提示弹窗
     */
    private void showLookWifiPromptPopup() {
        // The popup is built inside the lambda handed to GuidePopUtil, so it exists only if that
        // utility runs it; on dismiss its view is zoomed toward the help link over 300 ms.
        GuidePopUtil.showCameraSpeedPopHand(mActivity, () -> new CameraInputPromptPopup(mActivity) {
            @Override
            public void onDismiss(View view) {
                AnimationTools.zoom2Center(view, binding.tvHelp, 300);
            }
        }.showPopupWindow());
    }

    /**
     * 选wifi操作逻辑
     */
    private void selectWifiLogic() {
        PermissionUtils.requestPermission(mActivity, isPassed -> {
            if (isPassed) {
                // The loading view covers the scan and is hidden in the result callback whether or
                // not networks were found.
                showLoadView(getString(R.string.input_scan_wifi));
                AppUtils.autoSearchCamera(mActivity, ssidList -> {
                    if (ssidList.isEmpty()) {
                        ToastUtil.showToast(LazyUtils.getString(R.string.input_not_scan_wifi));
                    } else {
                        showSelectWifiPop(ssidList);
                    }
                    hideLoadView();
                });
            } else {
                LogUtils.showLog("未获取到相关权限");
            }
        }, true, Manifest.permission.ACCESS_FINE_LOCATION);
    }

    /**
     * 显示选择wifi弹窗
     */
    private void showSelectWifiPop(List<String> ssidList) {
        new SelectWifiPopup(this, ssidList) {
            @Override
            public void onSelectedWifiName(String wifiName) {
                // A blank selection leaves the field as it is; otherwise the cursor moves to the
                // end of the inserted name, e.g. index 8 for "DIRECT-x".
                if (!TextUtils.isEmpty(wifiName)) {
                    binding.etSsid.setText(wifiName);
                    binding.etSsid.setSelection(wifiName.length());
                }
            }
        }.showPopupWindow();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (isGoWIFISettingsPage) {
            isGoWIFISettingsPage = false;
            if (isRemoteControl) {
                AppUtils.goCameraControlPageSilent(mActivity, () -> finish());
            } else {
                // The callback clicks add again, which re-reads both fields and runs the same SSID
                // checks and connect call.
                AppConnectLogicUtil.handleGoWifiSettingsPageLogic(this, () -> binding.tvAdd.performClick());
            }
        }
    }
}
