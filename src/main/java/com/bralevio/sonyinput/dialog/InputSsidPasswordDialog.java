/*
 * Asks the user for an SSID and a password. Both fields are trimmed and must not be empty, and an
 * empty field shows its own hint as a toast. When both are filled, the dialog dismisses and then
 * passes both strings to the callback.
 */
package com.bralevio.sonyinput.dialog;

import android.content.Context;
import android.widget.Button;
import android.widget.EditText;

import com.bralevio.sonyinput.R;
import com.dalbelia.basemodule.BaseDialog;
import com.dalbelia.basemodule.utils.ToastUtil;

/**
 * 输入SSID、密码的dialog
 */
public class InputSsidPasswordDialog extends BaseDialog {

    /**
     * All setup happens here; callback is only called when OK succeeds, so it must not be null if
     * that button can be pressed.
     */
    public InputSsidPasswordDialog(Context context, InputCallback callback) {
        super(context);
        setContentView(R.layout.sony_dialog_input_ssid_password);
        EditText etSsid = findViewById(R.id.etSsid);
        EditText etPassword = findViewById(R.id.etPassword);
        Button btnCancel = findViewById(R.id.btnCancel);
        Button btnOk = findViewById(R.id.btnOk);
        btnCancel.setOnClickListener(v -> {
            dismiss();
        });
        btnOk.setOnClickListener(v -> {
            // Trimming makes input that is only whitespace count as empty and also strips leading
            // and trailing spaces from the stored values.
            String ssid = etSsid.getText().toString().trim();
            if (ssid.length() == 0) {
                // The field's hint is used as the error message, so the layout's hint text
                // controls what the user reads.
                ToastUtil.showToast(etSsid.getHint().toString());
                return;
            }
            String password = etPassword.getText().toString().trim();
            if (password.length() == 0) {
                ToastUtil.showToast(etPassword.getHint().toString());
                return;
            }
            // The dialog is dismissed before the callback runs, so the dialog passed to result is
            // already closed.
            dismiss();
            callback.result(this, ssid, password);
        });
    }

    /**
     * Called only with non-empty, trimmed values.
     */
    public interface InputCallback {
        void result(InputSsidPasswordDialog dialog, String ssid, String password);
    }
}
