/*
 * Collects a complaint form and posts it to the server. initView wires the back, submit and
 * dial-out buttons, and shows the support phone row only when BaseConstants reports a number.
 * submit reads and checks the four text fields, then passes requestComplaint to
 * JumpUtil.jumpActivityNeedLogin as a callback. requestComplaint shows a loading view around the
 * MyHttpRetrofit.complaint call. On success the page closes; on a host-lookup failure a popup
 * offers Wi-Fi settings or closing the page.
 */
package com.pelraren.playmemorise.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;

import com.pelraren.playmemorise.R;
import com.pelraren.playmemorise.databinding.ActivityComplaintBinding;
import com.pelraren.playmemorise.http.MyHttpRetrofit;
import com.pelraren.playmemorise.popup.NoNetPopup;
import com.pelraren.playmemorise.util.AppUtils;
import com.pelraren.playmemorise.util.JumpUtil;
import com.dalbelia.basemodule.BaseConstants;
import com.dalbelia.basemodule.BaseViewBindingActivity;
import com.dalbelia.basemodule.request.BaseObserver;
import com.dalbelia.basemodule.utils.LazyUtils;
import com.dalbelia.basemodule.utils.ToastUtil;

import java.net.UnknownHostException;

/**
 * 投诉入口
 */
public class ComplaintActivity extends BaseViewBindingActivity<ActivityComplaintBinding> {


    /**
     * Launches the screen with no extras, so the form starts empty each time.
     */
    public static void start(Context context) {
        context.startActivity(new Intent(context, ComplaintActivity.class));
    }

    @Override
    public void initView() {
        setStatusBarColor(Color.TRANSPARENT);
        setStatusBarTextColor(false);
        binding.ivBack.setOnClickListener(view -> finish());
        binding.tvSubmit.setOnClickListener(view -> submit());

        binding.llMyPhone.setVisibility(BaseConstants.hasKfTell() ? View.VISIBLE : View.GONE);
        // The text is filled whether or not the row is shown; when no number exists the row is
        // gone, so the formatted text is never seen.
        binding.tvMyPhone.setText(String.format(getString(R.string.complaint_phone_code_and_s), BaseConstants.getKfTell()));
        binding.tvMyPhoneCall.setOnClickListener(view -> LazyUtils.openGoogleKefuTell(mActivity, BaseConstants.getKfTell()));
    }

    @Override
    public void initData() {
    }

    private void submit() {
        // getText() on the edit fields can return null. Any null ends submit silently, before any
        // toast, so all four fields are checked before any is read.
        if (binding.etContent.getText() == null)
            return;
        if (binding.etPhone.getText() == null)
            return;
        if (binding.etCameraModel.getText() == null)
            return;
        if (binding.etOrderCode.getText() == null)
            return;
        String content = binding.etContent.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            ToastUtil.showToast(getString(R.string.complaint_prompt_detail));
            return;
        }
        String phone = binding.etPhone.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            ToastUtil.showToast(getString(R.string.complaint_prompt_input_your_phone_code));
            return;
        }
        String cameraModel = binding.etCameraModel.getText().toString().trim();
        if (TextUtils.isEmpty(cameraModel)) {
            ToastUtil.showToast(getString(R.string.complaint_prompt_input_your_camera_model));
            return;
        }
        // The order code is the only optional field, and an empty string is sent as it is.
        String orderCode = binding.etOrderCode.getText().toString().trim();

        // The request is not sent here but wrapped in a callback for JumpUtil, together with this
        // app's package name as the dataPackage argument.
        JumpUtil.jumpActivityNeedLogin(mActivity, () -> requestComplaint(content, cameraModel, orderCode, getPackageName(), phone));
    }

    private void requestComplaint(String content, String model, String orderCode, String dataPackage, String phone) {
        // hideLoadView opens both callbacks, so the loading view comes down on either reply.
        showLoadView(getString(R.string.complaint_prompt_submit_info));
        MyHttpRetrofit.complaint(content, model, orderCode, dataPackage, phone, new BaseObserver<Object>() {
            @Override
            public void onSuccess(Object response) {
                hideLoadView();
                ToastUtil.showToast(getString(R.string.complaint_prompt_submit_info_success));
                finish();
            }

            @Override
            public void onFailure(int errCode, Throwable throwable) {
                hideLoadView();
                // Only UnknownHostException, raised when a host name cannot be resolved, is
                // treated as no network. Any other failure shows the throwable's message as a
                // toast and leaves the form filled, so the user can submit again.
                if (throwable instanceof UnknownHostException)
                    showNoNetDialog();
                else
                    ToastUtil.showToast(throwable.getMessage());
            }
        });
    }

    /**
     * Cancel closes this page; confirm opens Wi-Fi settings through AppUtils while the page stays
     * open.
     */
    private void showNoNetDialog() {
        new NoNetPopup(mActivity) {
            @Override
            public void onCancel() {
                ComplaintActivity.this.finish();
            }

            @Override
            public void onConfirm() {
                AppUtils.goWIFISettingsPage(ComplaintActivity.this.mActivity);
            }
        }.showPopupWindow();
    }
}
