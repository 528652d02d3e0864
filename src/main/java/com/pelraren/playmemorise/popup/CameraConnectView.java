/*
 * Full-size overlay layout where the user types a camera SSID and password and then asks to
 * connect. The constructor inflates the layout and wires every control through onViewCreated, so
 * binding is set before any public method can run. Closing only hides the view with GONE, so the
 * same instance and its typed text can be shown again. The add button checks the input, then
 * either hands the SSID and password to AppConnectLogicUtil or opens ManualCheckSSIDPopup.
 * preformClickConnect lets a caller run that same path from code.
 */
package com.pelraren.playmemorise.popup;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;

import com.pelraren.playmemorise.R;
import com.pelraren.playmemorise.activity.CameraSearchNewActivity;
import com.pelraren.playmemorise.activity.HelpNewActivity;
import com.pelraren.playmemorise.databinding.PopupCameraConnectViewBinding;
import com.pelraren.playmemorise.util.AppConnectLogicUtil;
import com.dalbelia.basemodule.utils.ToastUtil;
import com.dalbelia.basemodule.widget.OnMultiClickListener;

/**
 * 添加相机，连接自定义的连接方式
 */
public class CameraConnectView extends LinearLayout {

    /**
     * Package-visible view binding, assigned in onViewCreated, which the constructor calls.
     */
    PopupCameraConnectViewBinding binding;
    private String ssid;

    public CameraConnectView(Context context) {
        this(context, null);
    }

    public CameraConnectView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Inflates with attachToRoot true, so the layout becomes this view's child, then covers the
     * area with a translucent dark background.
     */
    public CameraConnectView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        View view = LayoutInflater.from(context).inflate(R.layout.popup_camera_connect_view, this, true);
        setBackgroundColor(ContextCompat.getColor(context, R.color.black_70));
        onViewCreated(view);
    }

    /**
     * Keeps the SSID in the field and fills both inputs; each fill fires the text watchers, which
     * update the clear icons.
     */
    public void setSsid(String ssid, String password) {
        this.ssid = ssid;
        binding.etSsid.setText(ssid);
        binding.etPassword.setText(password);
    }

    public void onViewCreated(View contentView) {
        binding = PopupCameraConnectViewBinding.bind(contentView);
        // Tapping the top area hides the overlay instead of removing it.
        binding.viewTop.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                setVisibility(View.GONE);
            }
        });
        binding.etSsid.setText(ssid);
        binding.etSsid.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The clear icon shows only while the SSID field has text, e.g. "" hides it and
                // "A" shows it.
                binding.ivSsidClear.setVisibility(TextUtils.isEmpty(s.toString()) ? View.GONE : View.VISIBLE);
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
                binding.ivPasswordClear.setVisibility(TextUtils.isEmpty(s.toString()) ? View.GONE : View.VISIBLE);
            }
        });
        binding.ivSsidClear.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                // Emptying the field fires the watcher, which hides this clear icon again.
                binding.etSsid.setText("");
            }
        });
        binding.ivPasswordClear.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                binding.etPassword.setText("");
            }
        });
        binding.tvBtnCancel.setOnClickListener(view -> {
            setVisibility(View.GONE);
        });
        binding.tvHelp.getPaint().setUnderlineText(true);
        binding.tvHelp.setOnClickListener(view -> {
            // The help page is opened with the key "SSID".
            HelpNewActivity.start(getContext(), "SSID");
        });
        binding.tvAdd.setOnClickListener(view -> {
            String etSsid = binding.etSsid.getText().toString();

            // An empty SSID shows a prompt and stops before any connection work.
            if (TextUtils.isEmpty(etSsid)) {
                ToastUtil.showToast(getContext().getString(R.string.prompt_input_camera_ssid));
                return;
            }

            // Only the exact forms "DIRECT" and "direct" match, so "Direct-Cam" falls to the
            // manual-check branch. The direct-style branch also requires a password.
            if (etSsid.contains("DIRECT") || etSsid.contains("direct")) {
                // 相机 wifi 密码
                String etPassword = binding.etPassword.getText().toString();
                if (TextUtils.isEmpty(etPassword)) {
                    ToastUtil.showToast(getContext().getString(R.string.prompt_input_camera_passoword));
                    return;
                }

                // 开始连接相机
                if (getContext() instanceof CameraSearchNewActivity) {
                    CameraSearchNewActivity activity = (CameraSearchNewActivity) getContext();
                    // Connection starts only when the overlay sits in a CameraSearchNewActivity;
                    // in any other host nothing follows the checks. The callback marks the
                    // activity's isPopGoWIFISettingsPage flag.
                    AppConnectLogicUtil.startConnect(activity, etSsid, etPassword, () -> activity.isPopGoWIFISettingsPage = true);

                }
            } else {
                // Any other SSID opens the manual SSID check popup instead of connecting.
                new ManualCheckSSIDPopup(getContext()).showPopupWindow();
            }
        });
    }

    /**
     * Runs the add button's checks and connect flow as if the user had tapped it.
     */
    public void preformClickConnect() {
        if (binding != null) {
            binding.tvAdd.performClick();
        }
    }
}
