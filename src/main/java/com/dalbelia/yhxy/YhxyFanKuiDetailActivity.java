/*
 * A feedback form that collects the device model, a message, a feedback type and optional contact
 * details, then posts them to a server. init wires the views and the customer-service shortcuts.
 * submit validates the input into a FanKuiInfo and sends code 102 to mHandler, which runs
 * submitInfo on the main thread. submitInfo shows a loading view and enqueues an OkHttp POST. Its
 * callbacks only send 200 or 404 back to mHandler, which then shows a success dialog that finishes
 * the activity, or an error dialog that offers to resubmit the same data or to exit.
 */
package com.dalbelia.yhxy;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.dalbelia.basemodule.BaseActivity;
import com.dalbelia.basemodule.BaseConstants;
import com.dalbelia.basemodule.http.HttpUtil;
import com.dalbelia.basemodule.utils.LazyUtils;
import com.dalbelia.basemodule.utils.SharedPrefUtil;
import com.dalbelia.basemodule.utils.ToastUtil;
import com.dalbelia.basemodule.widget.ExitDialog;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.ArrayList;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class YhxyFanKuiDetailActivity extends BaseActivity {

    public static void start(Context context) {
        context.startActivity(new Intent(context, YhxyFanKuiDetailActivity.class));
    }

    @Override
    public int getContentView() {

        return R.layout.yhxy_act_detail;
    }

    private EditText etXinHao, etMessage, etCall;

    private RadioButton rBtn1;
    /**
     * Stays null until the first submit passes validation; submitInfo reads it, so submitInfo may
     * only run after submit has sent 102.
     */
    private FanKuiInfo fanKuiInfo = null;
    /**
     * Held weakly so the handler can skip messages once the activity is gone or finishing.
     */
    private final WeakReference<Activity> weakReference = new WeakReference<>(this);
    /**
     * Created with the activity, so it runs on the main thread; OkHttp callbacks post here. Codes:
     * 102 starts the request, 200 means success, 404 means a network error, an error status or a
     * non-JSON reply.
     * Messages are ignored once the activity is finishing.
     */
    private final Handler mHandler = new Handler() {
        @Override
        public void handleMessage(@NonNull final Message msg) {
            super.handleMessage(msg);
            if (weakReference.get() != null && !weakReference.get().isFinishing()) {
                Context context = weakReference.get();
                if (msg.what == 102) {
                    // Going through code 102 keeps showLoadView and the request setup on the main
                    // thread.
                    submitInfo();
                } else if (msg.what == 200) {
                    hideLoadView();
                    // On success the exit button is hidden, and the only remaining button closes
                    // the dialog and finishes the activity.
                    ExitDialog exitDialog = new ExitDialog(context);
                    exitDialog.getTvMessage().setText(R.string.fk_success);
                    exitDialog.getTvBtnExit().setVisibility(View.GONE);
                    exitDialog.getTvBtnCancel().setText(R.string.ok);
                    exitDialog.getTvBtnCancel().setOnClickListener((v) -> {
                        exitDialog.dismiss();
                        finish();
                    });
                    exitDialog.show();
                } else if (msg.what == 404) {
                    hideLoadView();
                    ExitDialog exitDialog = new ExitDialog(context);
                    exitDialog.getTvMessage().setText(R.string.network_error_resubmit);
                    // On failure the exit button leaves the screen, while the OK button below
                    // resubmits the stored fanKuiInfo without validating the fields again.
                    exitDialog.getTvBtnExit().setOnClickListener((v) -> {
                        exitDialog.dismiss();
                        finish();
                    });
                    exitDialog.getTvBtnCancel().setText(getString(R.string.ok));
                    exitDialog.getTvBtnCancel().setOnClickListener((v) -> {
                        exitDialog.dismiss();
                        submitInfo();
                    });
                    exitDialog.show();
                }
            }
        }
    };

    @Override
    public void init() {
        View imgBtnBack = findViewById(R.id.imgBtnBack);
        imgBtnBack.setOnClickListener((v) -> onBackPressed());
        TextView tvTitle = findViewById(R.id.tvTitle);
        tvTitle.setText(R.string.fankuijianyi);
        TextView tvMessageLength = findViewById(R.id.tvMessageLength);
        rBtn1 = findViewById(R.id.rBtn1);
        etXinHao = findViewById(R.id.etXinHao);
        etMessage = findViewById(R.id.etMessage);
        etCall = findViewById(R.id.etCall);
        View llCallWx = findViewById(R.id.llCallWx);
        View llCall = findViewById(R.id.llCall);
        // The WeChat and phone rows appear only when BaseConstants reports the matching
        // customer-service contact.
        if (BaseConstants.hasKfWx()) {
            llCallWx.setVisibility(View.VISIBLE);
        } else {
            llCallWx.setVisibility(View.GONE);
        }
        if (BaseConstants.hasKfTell()) {
            llCall.setVisibility(View.VISIBLE);
        } else {
            llCall.setVisibility(View.GONE);
        }
        llCallWx.setOnClickListener((v) -> {
            // The contact is copied to the clipboard before WeChat is opened, so it can be pasted
            // there; the toast confirms the copy.
            LazyUtils.copy(mContext, BaseConstants.getKfWx());
            LazyUtils.openWx(mContext);
            ToastUtil.showToast(getString(R.string.kf_wx_copy_complete));
        });
        llCall.setOnClickListener((v) -> {
            LazyUtils.openGoogleKefuTell(mContext, BaseConstants.getKfTell());
        });
        View btnSubmit = findViewById(R.id.btnSubmit);
        btnSubmit.setOnClickListener((v) -> {
            submit();
        });
        RadioGroup radioGroup = findViewById(R.id.radioGroup);
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // The hint follows the selected type: the first tip for rBtn1 and the second tip
                // for any other button.
                if (checkedId == R.id.rBtn1) {
                    etMessage.setHint(R.string.fk_detail_tip_1);
                } else {
                    etMessage.setHint(R.string.fk_detail_tip_2);
                }
            }
        });
        // Checked after the listener is registered, so the listener sets the first hint.
        radioGroup.check(R.id.rBtn1);
        etMessage.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String msg = s.toString();
                // Shows the current length only, for example "(12/500)" for 12 characters; this
                // watcher does not cap the input.
                tvMessageLength.setText("(" + msg.length() + "/500)");
            }
        });

        // Prefills the model field with brand and model joined by a space; the user may edit it.
        etXinHao.setText(Build.BRAND + " " + Build.MODEL);
    }

    private void submit() {

        // A fresh object on each press; if validation returns early, the partly filled object is
        // never sent.
        fanKuiInfo = new FanKuiInfo();
        // Trimming makes a field holding only whitespace count as empty.
        String msg = etXinHao.getText().toString().trim();
        if (TextUtils.isEmpty(msg)) {
            ToastUtil.showToast(getString(R.string.please_input_phone_type));
            return;
        }
        fanKuiInfo.xinghao = msg;
        msg = etMessage.getText().toString().trim();
        if (TextUtils.isEmpty(msg)) {
            ToastUtil.showToast(getString(R.string.please_input_detail_question));
            return;
        }
        fanKuiInfo.message = msg;
        // The type is 1 when the first radio button is checked and 2 otherwise.
        fanKuiInfo.type = rBtn1.isChecked() ? 1 : 2;
        // Contact details are optional, are not trimmed and may be empty.
        fanKuiInfo.call = etCall.getText().toString();
        mHandler.sendEmptyMessage(102);
    }

    private void submitInfo() {
        showLoadView(getString(R.string.submit_question_ing));
        // Every value is sent as a form string; versionCode and userId are turned into text by
        // concatenation, and userId comes from the saved login info.
        FormBody body = new FormBody.Builder()
                .add("versionCode", LazyUtils.getAppVersionCode(mContext) + "")
                .add("appName", getPackageName())
                .add("market", BaseConstants.MARKET)
                .add("model", fanKuiInfo.xinghao)
                .add("content", fanKuiInfo.message)
                .add("type", fanKuiInfo.type + "")
                .add("contactInfo", fanKuiInfo.call)
                .add("userId", SharedPrefUtil.getLoginInfo().getUserId() + "")
                .build();
        Request request = new Request.Builder()
                .url(System.getProperty("playme.server.url", "https://feedback.example/") + "api/users/feedback")
                .post(body)
                .build();
        // enqueue runs the request off the main thread, and its callbacks run on an OkHttp thread,
        // so they touch no views and only send messages to mHandler.
        HttpUtil.getInstance()
                .newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(@NonNull Call call, @NonNull IOException e) {
                // Any I/O failure, such as no network or a timeout, is reported as 404.
                mHandler.sendEmptyMessage(404);
            }

            @Override
            public void onResponse(@NonNull Call call, @NonNull Response response) throws IOException {
                // A non-2xx status closes the response without reading it and is reported as 404.
                if (!response.isSuccessful()) {
                    response.close();
                    mHandler.sendEmptyMessage(404);
                    return;
                }
                if (null != response.body()) {
                    // The body is read once. A successful HTTP status with a JSON-parseable body
                    // counts as success.
                    String res = response.body().string();
                    try {
                        // 返回内容能解析为 JSON 即视为提交成功
                        new JSONObject(res);
                        mHandler.sendEmptyMessage(200);
                    } catch (JSONException e) {
                        e.printStackTrace();
                        mHandler.sendEmptyMessage(404);
                    }
                }
            }
        });
    }


    /**
     * Holds one set of validated form values. Its defaults are empty strings and type 1, and
     * submitInfo reads only the model, message, type and contact fields.
     */
    private static class FanKuiInfo {
        String xinghao = "";
        int type = 1;
        String message = "";
        ArrayList<String> imgs = new ArrayList<>();
        String call = "";
    }

}
