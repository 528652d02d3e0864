/*
 * Runs a Google sign-in screen gated by a consent checkbox and a network check. start stores the
 * caller's callback in a static field, and initView prepares the sign-in client and builds a
 * sentence with two clickable links. The login button calls login only when consent is given and a
 * network is reported. login registers a result callback with GoogleLoginHelper before launching
 * sign-in, and onActivityResult forwards results to that helper. On success the stored login info
 * is refreshed, the callback and a LoginEvent are notified, and the screen closes.
 */
package com.pelraren.playmemorise.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.camera.playme.R;
import com.google.android.gms.samples.pay.GoogleLoginHelper;
import com.pelraren.playmemorise.databinding.ActivityLoginBinding;
import com.pelraren.playmemorise.event.LoginEvent;
import com.pelraren.playmemorise.util.AppUtils;
import com.dalbelia.basemodule.BaseConstants;
import com.dalbelia.basemodule.BaseViewBindingActivity;
import com.dalbelia.basemodule.mode.LoginBean;
import com.dalbelia.basemodule.utils.InternetCheckUtil;
import com.dalbelia.basemodule.utils.LazyUtils;
import com.dalbelia.basemodule.utils.LogUtils;
import com.dalbelia.basemodule.utils.SharedPrefUtil;
import com.dalbelia.basemodule.utils.ToastUtil;

import org.greenrobot.eventbus.EventBus;

/**
 * 描述：登录
 */
public class LoginActivity extends BaseViewBindingActivity<ActivityLoginBinding> {
    /**
     * Static so it outlives the launching call. Each start replaces it, and nothing here clears
     * it, so the latest caller is the one notified.
     */
    private static ICallback iCallback;

    public interface ICallback {
        void loginResult(boolean success);
    }

    private boolean isAgree = false; //是否勾选同意隐私
    /**
     * Read in onResume to replay a login attempt once when returning to this screen.
     */
    private boolean isGoWIFISettingsPage;//是否跳转到了wifi设置页

    public static void start(Context mContext, ICallback callback) {
        iCallback = callback;
        mContext.startActivity(new Intent(mContext, LoginActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void initView() {
        setStatusBarColor(Color.TRANSPARENT);
        setStatusBarTextColor(false);
        GoogleLoginHelper.initGoogleSignInClient(this);

        binding.ivBack.setOnClickListener(v -> finish());
        // 扩大点击区域
        LazyUtils.expandViewTouchDelegate(binding.ivCheckbox, LazyUtils.dp2px(15.0F));

        binding.ivCheckbox.setOnClickListener(v -> {
            // Toggles consent and mirrors it in the checkbox's selected state; the login button
            // checks this flag on each press.
            isAgree = !isAgree;
            binding.ivCheckbox.setSelected(isAgree);
        });

        binding.btnLogin.setOnClickListener(v -> {
            if (isAgree) {
                InternetCheckUtil.checkInternet(hasNetwork -> {
                    if (hasNetwork) {
                        login();
                    } else {
                        ToastUtil.showToast(LazyUtils.getString(R.string.no_network));
                    }
                });
            } else {
                ToastUtil.showToast(getString(com.pelraren.playmemorise.R.string.prompt_agree_service_and_privacy));
            }

        });
        binding.tvAppName.setText(LazyUtils.getAppName(this));

        bindPrivacyDescView(mActivity, binding.tvPrivacyDesc);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passing results on lets GoogleLoginHelper finish the sign-in started by login() and fire
        // the callback set there.
        GoogleLoginHelper.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Hides any loading view left over from the sign-in flow when the screen returns to the
        // front.
        hideLoadView();

        if (isGoWIFISettingsPage) {
            // The flag is reset before clicking, so the replayed click happens once and a later
            // resume does not repeat it.
            isGoWIFISettingsPage = false;
            binding.btnLogin.performClick();
        }
    }

    /*
     * 描述：绑定隐私描述
     */
    private void bindPrivacyDescView(Context context, TextView tvMessage) {
        if (context == null || tvMessage == null) return;

        int linkColor = Color.parseColor("#5887FF");
        int bgColor = Color.parseColor("#0F0F0F");
        String serviceTermsText = context.getString(com.pelraren.playmemorise.R.string.login_text_service_terms);
        String privacyPolicyText = context.getString(com.pelraren.playmemorise.R.string.login_text_privacy_police);
        // Both link texts are inside the template, so indexOf below always finds them, at their
        // first occurrence. For example, with prefix "Read and agree ", terms "Terms", joiner "
        // and " and policy "Policy", terms spans 15 to 20 and policy spans 25 to 31.
        String templateText = context.getString(com.pelraren.playmemorise.R.string.login_read_and_agree) + serviceTermsText + context.getString(com.pelraren.playmemorise.R.string.text_and) + privacyPolicyText;

        SpannableStringBuilder privacyBuilder = new SpannableStringBuilder(templateText);

        // The policy link opens the page at BaseConstants.YSZC; the second span opens
        // BaseConstants.YHXY.
        privacyBuilder.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                LazyUtils.openOuterWebPage(mContext, getString(com.pelraren.playmemorise.R.string.title_privacy_policy), BaseConstants.YSZC);

            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(linkColor);
                ds.setUnderlineText(false);//不设置下划线
                // Both links use this styling: link color on a dark background with no underline.
                ds.bgColor = bgColor;
            }

        }, templateText.indexOf(privacyPolicyText), templateText.indexOf(privacyPolicyText) + privacyPolicyText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        privacyBuilder.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                LazyUtils.openOuterWebPage(mContext, getString(com.pelraren.playmemorise.R.string.title_service_item), BaseConstants.YHXY);

            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(linkColor);
                ds.setUnderlineText(false);

                ds.bgColor = bgColor;
            }
        }, templateText.indexOf(serviceTermsText), templateText.indexOf(serviceTermsText) + serviceTermsText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        // Without LinkMovementMethod the TextView does not pass touches to the ClickableSpans, so
        // neither link would open.
        tvMessage.setMovementMethod(new LinkMovementMethod());
        tvMessage.setText(privacyBuilder);
    }

    @Override
    public void initData() {
    }

    private void login() {
        showLoadView();
        // The callback is registered before sign-in starts, so it is in place when the result
        // arrives.
        GoogleLoginHelper.setLoginSuccessCallback((success, tips) -> {
            hideLoadView();
            if (success) {
                // Reads login info already saved to preferences, stores its free count via
                // AppUtils, then writes the same info back.
                LoginBean loginInfo = SharedPrefUtil.getLoginInfo();
                AppUtils.saveFreeNumToSP(loginInfo.getFreeNum());
                SharedPrefUtil.saveLoginInfo(loginInfo);
                if (loginInfo.isVip()) {
                    ToastUtil.showToast(getString(com.pelraren.playmemorise.R.string.text_vip_welcome));
                } else {
                    ToastUtil.showToast(getString(R.string.login_success));
                }
                if (iCallback != null) {
                    // The LoginEvent is posted only inside this check, so a launch without a
                    // callback closes the screen with no broadcast.
                    iCallback.loginResult(true);
                    //发布登录成功eventbus
                    EventBus.getDefault().post(new LoginEvent(true));
                }
                finish();

            } else {
                // On failure the screen stays open with the helper's tips appended, so the user
                // can press login again.
                LogUtils.showLog(LazyUtils.getString(com.pelraren.playmemorise.R.string.prompt_login_failure) + " " + tips);
                ToastUtil.showToast(LazyUtils.getString(com.pelraren.playmemorise.R.string.prompt_login_failure) + " " + tips);
            }

        });
        GoogleLoginHelper.login(mActivity);
    }
}
