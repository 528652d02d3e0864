/*
 * Settings screen that wires each row to a destination: language choice, privacy settings, outside
 * web pages for the SDK list, account-cancel notice and personal-info list, and account
 * cancellation. The login block is visible only when the app is in pay state and a user is logged
 * in. Logout through the confirm popup and a successful return from AccountCancelActivity end the
 * same way: the stored login is cleared, the login block is hidden and a LoginEvent(false) is
 * posted on the default EventBus so subscribers elsewhere can react.
 */
package com.pelraren.playmemorise.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.google.android.gms.samples.pay.GoogleLoginHelper;
import com.pelraren.playmemorise.R;
import com.pelraren.playmemorise.databinding.ActivitySetupBinding;
import com.pelraren.playmemorise.event.LoginEvent;
import com.pelraren.playmemorise.popup.CommonConfirmPopup;
import com.dalbelia.basemodule.BaseConstants;
import com.dalbelia.basemodule.BaseViewBindingActivity;
import com.dalbelia.basemodule.utils.LazyUtils;
import com.dalbelia.basemodule.utils.SharedPrefUtil;
import com.dalbelia.basemodule.utils.ToastUtil;
import com.dalbelia.basemodule.widget.OnMultiClickListener;

import java.util.Locale;

import org.greenrobot.eventbus.EventBus;

/**
 * 个人界面-设置界面
 */
public class SetUpActivity extends BaseViewBindingActivity<ActivitySetupBinding> {
    /**
     * Created on the first logout tap and reused for later taps.
     */
    private CommonConfirmPopup promptPopup;
    /**
     * Request code passed to startActivityForResult for the cancellation screen and matched again
     * in onActivityResult.
     */
    private final int REQUEST_ACCOUNT_CANCEL = 1;


    public static void start(Context context) {
        Intent intent = new Intent(context, SetUpActivity.class);
        context.startActivity(intent);
    }
    
    @Override
    public void initView() {
        setStatusBarTextColor(false);
        // Both checks must pass to show the login block; any other combination hides it.
        if(LazyUtils.isPayState()){
            if(SharedPrefUtil.getLoginInfo().isLogin()){
                binding.llLogin.setVisibility(View.VISIBLE);
            }else {
                binding.llLogin.setVisibility(View.GONE);
            }
        }else {
            binding.llLogin.setVisibility(View.GONE);
        }
        binding.ivBack.setOnClickListener(v-> finish());
        binding.btLanguage.setOnClickListener(v-> LanguageChoiceActivity.start(mActivity));

        // The version text is filled from the literal passed here, not read from the installed
        // package.
        binding.tvVersion.setText(String.format(Locale.getDefault(), getString(R.string.text_current_version), "2.6"));
        binding.btUpdateVersion.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
            }
        });
        binding.btThirdSdk.setOnClickListener(v-> LazyUtils.openOuterWebPage(mActivity,getString(R.string.text_sdk_list), BaseConstants.tripartiteSdkPath));
        binding.btCancelAccountNotice.setOnClickListener(v-> LazyUtils.openOuterWebPage(mActivity,getString(R.string.setup_cancel_account_notice), BaseConstants.ZHU_XIAO));
        binding.btPersonalInfo.setOnClickListener(v->LazyUtils.openOuterWebPage(mActivity,LazyUtils.getString(R.string.setup_personal_info_list),BaseConstants.personalInfoUrl));
        binding.btPrivateSetting.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                PrivacySetupActivity.start(mActivity);
            }
        });
        binding.btCancelAccount.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                // 跳转注销账号确认页面
                if(SharedPrefUtil.getLoginInfo().isVip()){
                    // VIP members get this toast and never reach the cancellation screen.
                    ToastUtil.showToast(getString(R.string.text_member_not_logout));
                    return;
                }
                // The outcome is handled in onActivityResult; only RESULT_OK logs the user out.
                startActivityForResult(new Intent(mActivity, AccountCancelActivity.class), REQUEST_ACCOUNT_CANCEL);
            }
        });
        binding.btTcLogin.setOnClickListener(v-> {
            //退出登录
            if(promptPopup==null){
                // Built once, so onConfirm keeps acting on this activity's binding for every later
                // showing.
                promptPopup= new CommonConfirmPopup(mActivity,getString(R.string.text_confirm_dialog),getString(R.string.text_logout_comfirm)) {
                    @Override
                    public void onConfirm() {
                        // Google sign-out runs before the local login record is cleared.
                        GoogleLoginHelper.signOut(mActivity);
                        SharedPrefUtil.outLogin();
                        binding.llLogin.setVisibility(View.GONE);
                        // Tells subscribers the user is now logged out.
                        EventBus.getDefault().post(new LoginEvent(false));
                    }
                };
            }
            promptPopup.showPopupWindow();
        });

    }

    @Override
    public void initData() {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both values must match, so backing out of the cancellation screen leaves the login
        // untouched.
        if(requestCode == REQUEST_ACCOUNT_CANCEL && resultCode == RESULT_OK) {
            SharedPrefUtil.outLogin();
            binding.llLogin.setVisibility(View.GONE);
            EventBus.getDefault().post(new LoginEvent(false));
        }
    }

}
