/*
 * Confirms account deletion. The confirm button stays disabled through a countdown, and a tap
 * after that sends a logout request. On success, the stored login, the sign-in helper session and
 * the shared SSID are cleared, and the screen returns RESULT_OK and closes. On failure, a
 * no-network popup offers Wi-Fi settings or closing. The timer created in initView is cancelled in
 * onDestroy.
 */
package com.pelraren.playmemorise.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.CountDownTimer;

import com.google.android.gms.samples.pay.GoogleLoginHelper;
import com.pelraren.playmemorise.Contents;
import com.pelraren.playmemorise.R;
import com.pelraren.playmemorise.databinding.ActivityAccountCancelBinding;
import com.pelraren.playmemorise.http.MyHttpRetrofit;
import com.pelraren.playmemorise.popup.NoNetPopup;
import com.pelraren.playmemorise.util.AppUtils;
import com.dalbelia.basemodule.BaseViewBindingActivity;
import com.dalbelia.basemodule.request.BaseObserver;
import com.dalbelia.basemodule.utils.SharedPrefUtil;

import java.util.Locale;

public class AccountCancelActivity extends BaseViewBindingActivity<ActivityAccountCancelBinding> {

    /**
     * Seconds left before the button unlocks; it is decremented once per tick, including the tick
     * that enables the button.
     */
    private int mEnableTimeInSecond = 10;
    private CountDownTimer mCountDownTimer;

    public static void start(Context context) {
        context.startActivity(new Intent(context, AccountCancelActivity.class));
    }

    @Override
    public void initView() {
        setStatusBarColor(Color.TRANSPARENT);
        setStatusBarTextColor(false);
        binding.ivBack.setOnClickListener(view -> finish());

        // The warning string's format placeholder is filled with the app name resource.
        binding.tvAppNamePrompt.setText(String.format(Locale.getDefault(), getString(R.string.logout_warn),
                getResources().getString(R.string.app_name)));

        // The runnable runs only from onSuccess, so a failed request leaves the result unset and
        // the screen open behind the popup.
        binding.tvConfirm.setOnClickListener(view -> request(() -> {
            setResult(RESULT_OK);
            finish();
        }));

        String confirmText = getString(R.string.text_account_confirm);
        // Disabled at once so the button cannot be tapped before the first tick arrives.
        binding.tvConfirm.setEnabled(false);
        // The button is enabled on a tick where the counter has reached 0, or in onFinish if that
        // tick is skipped. Example: the counter starts at 10, the label counts "(10)" down to "(1)",
        // and the next tick enables the button.
        mCountDownTimer = new CountDownTimer(11000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                if (mEnableTimeInSecond > 0) {
                    binding.tvConfirm.setText(String.format(Locale.getDefault(), "%s(%d)", confirmText, mEnableTimeInSecond));
                    binding.tvConfirm.setEnabled(false);
                } else {
                    binding.tvConfirm.setText(confirmText);
                    binding.tvConfirm.setEnabled(true);
                }

                mEnableTimeInSecond--;
            }

            @Override
            public void onFinish() {
                binding.tvConfirm.setText(confirmText);
                binding.tvConfirm.setEnabled(true);
            }
        };

        mCountDownTimer.start();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops any pending ticks, which would otherwise update the views of a
        // destroyed activity.
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
        }
    }

    @Override
    public void initData() {

    }

    private void request(Runnable successRunnable) {
        MyHttpRetrofit.userLogout(new BaseObserver<Object>() {

            @Override
            public void onSuccess(Object result) {
                // Login data, the sign-in session and the SSID are cleared first, and the caller's
                // runnable runs last, so the screen only finishes after cleanup.
                SharedPrefUtil.outLogin();
                GoogleLoginHelper.signOut(mActivity);
                Contents.mSsid = "";
                if (successRunnable != null) {
                    successRunnable.run();
                }
            }

            @Override
            public void onFailure(int code, Throwable t) {
                showNoNetDialog();
            }

            @Override
            public void onComplete(boolean isSuccess) {
            }
        });
    }

    private void showNoNetDialog() {
        NoNetPopup noNetPopup = new NoNetPopup(mActivity) {
            @Override
            public void onCancel() {
                // Cancel closes the screen without setting a result, so the caller does not
                // receive RESULT_OK.
                finish();
            }

            @Override
            public void onConfirm() {
                // This activity is not finished here, so the user can tap confirm again after
                // returning from Wi-Fi settings.
                AppUtils.goWIFISettingsPage(mActivity);
            }
        };
        noNetPopup.showPopupWindow();
    }

}
