/*
 * Collects a feedback message with a category and contact details and posts it through
 * MyHttpRetrofit.feedback. The three type buttons act as one single-choice group whose selection
 * is mirrored in mType, which requestFeedback sends with the text. submit checks the fields and
 * passes requestFeedback to JumpUtil.jumpActivityNeedLogin as a callback. Success shows a
 * thank-you dialog whose only button closes the page, and every failure opens the no-network
 * popup.
 */
package com.pelraren.playmemorise.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;

import com.pelraren.playmemorise.R;
import com.pelraren.playmemorise.databinding.ActivityFeedbackBinding;
import com.pelraren.playmemorise.http.MyHttpRetrofit;
import com.pelraren.playmemorise.popup.NoNetPopup;
import com.pelraren.playmemorise.util.AppUtils;
import com.pelraren.playmemorise.util.JumpUtil;
import com.dalbelia.basemodule.BaseViewBindingActivity;
import com.dalbelia.basemodule.request.BaseObserver;
import com.dalbelia.basemodule.utils.ToastUtil;
import com.dalbelia.basemodule.widget.ExitDialog;

/**
 * 帮助与反馈界面
 */
public class FeedbackActivity extends BaseViewBindingActivity<ActivityFeedbackBinding> {

    /**
     * Feedback category sent to the server: 1, 2 or 3, matching tvType1 to tvType3. It starts at 1
     * to agree with tvType1 being preselected in initView.
     */
    private int mType = 1;

    public static void start(Context context) {
        context.startActivity(new Intent(context, FeedbackActivity.class));
    }

    @Override
    public void initView() {
        setStatusBarColor(Color.TRANSPARENT);
        setStatusBarTextColor(false);
        binding.tvType1.setSelected(true);
        binding.ivBack.setOnClickListener(view -> finish());
        // Each type button sets mType and selects itself while clearing the other two, so the
        // highlighted button and the value sent stay in step.
        binding.tvType1.setOnClickListener(view -> {
            mType = 1;
            binding.tvType1.setSelected(true);
            binding.tvType2.setSelected(false);
            binding.tvType3.setSelected(false);
        });
        binding.tvType2.setOnClickListener(view -> {
            mType = 2;
            binding.tvType1.setSelected(false);
            binding.tvType2.setSelected(true);
            binding.tvType3.setSelected(false);
        });
        binding.tvType3.setOnClickListener(view -> {
            mType = 3;
            binding.tvType1.setSelected(false);
            binding.tvType2.setSelected(false);
            binding.tvType3.setSelected(true);
        });
        binding.tvSubmit.setOnClickListener(view -> submit());
    }

    @Override
    public void initData() {
    }

    private void submit() {
        // A null Editable ends submit without a message. After that, content and contacts are
        // required, while the model is optional and may be sent empty.
        if (binding.etContent.getText() == null)
            return;
        if (binding.etModel.getText() == null)
            return;
        if (binding.etContacts.getText() == null)
            return;
        String content = binding.etContent.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            ToastUtil.showToast(getString(R.string.prompt_input_your_text));
            return;
        }
        String model = binding.etModel.getText().toString().trim();
        String contacts = binding.etContacts.getText().toString().trim();
        if (TextUtils.isEmpty(contacts)) {
            ToastUtil.showToast(getString(R.string.prompt_input_contact_way));
            return;
        }
        JumpUtil.jumpActivityNeedLogin(mActivity, () -> requestFeedback(contacts, content, model));
    }

    private void requestFeedback(String contacts, String content, String model) {
        showLoadView(getString(R.string.text_submit_feedback_info));
        // mType is read when the request is built, so the category selected at submit time is the
        // one sent.
        MyHttpRetrofit.feedback(contacts, content, mType, model, new BaseObserver<Object>() {
            @Override
            public void onSuccess(Object response) {
                hideLoadView();
                // The dialog is reused as a single-button notice. The exit button is hidden, and
                // the cancel button, relabelled as confirm, dismisses the dialog and then finishes
                // the activity.
                ExitDialog dialog = new ExitDialog(mContext);
                dialog.getTvMessage().setText(R.string.text_thank_support);
                dialog.getTvBtnExit().setVisibility(View.GONE);
                dialog.getTvBtnCancel().setText(R.string.text_confirm);
                dialog.getTvBtnCancel().setOnClickListener(view -> {
                    dialog.dismiss();
                    finish();
                });
                dialog.show();
            }

            @Override
            public void onFailure(int errCode, Throwable throwable) {
                // Neither errCode nor the throwable is inspected, so a server-side error also
                // opens the no-network popup.
                hideLoadView();
                showNoNetDialog();
            }
        });
    }

    /**
     * Cancel finishes this page; confirm opens Wi-Fi settings and leaves the page open.
     */
    private void showNoNetDialog() {
        new NoNetPopup(mActivity) {
            @Override
            public void onCancel() {
                FeedbackActivity.this.finish();
            }

            @Override
            public void onConfirm() {
                AppUtils.goWIFISettingsPage(FeedbackActivity.this.mActivity);
            }
        }.showPopupWindow();
    }
}
