/*
 * Builds the "my" profile page. initView wires each button to open login, VIP, feedback, customer
 * service, the phone contact, policy and protocol web pages, about, settings, help, complaint, or
 * the collection screen. initData loads nothing, and onResume redraws the header from stored login
 * info each time the page shows. That way changes made in the login or VIP screens appear on
 * return. What the header shows depends on login state, pay state and VIP kind, in that order.
 */
package com.pelraren.playmemorise.fragment;

import android.text.TextUtils;
import android.view.View;

import com.pelraren.playmemorise.R;
import com.pelraren.playmemorise.activity.AboutUsActivity;
import com.pelraren.playmemorise.activity.ComplaintActivity;
import com.pelraren.playmemorise.activity.FeedbackActivity;
import com.pelraren.playmemorise.activity.HelpNewActivity;
import com.pelraren.playmemorise.activity.LoginActivity;
import com.pelraren.playmemorise.activity.SetUpActivity;
import com.pelraren.playmemorise.activity.VipActivity;
import com.pelraren.playmemorise.databinding.FragmentMyBinding;
import com.pelraren.playmemorise.popup.NoNetPopup;
import com.pelraren.playmemorise.util.AppUtils;
import com.pelraren.playmemorise.util.JumpUtil;
import com.belbeto.videolibray.activity.CourseCollectActivity;
import com.dalbelia.basemodule.BaseConstants;
import com.dalbelia.basemodule.BaseViewBindingFragment;
import com.dalbelia.basemodule.utils.GlideUtils;
import com.dalbelia.basemodule.utils.LazyUtils;
import com.dalbelia.basemodule.utils.SharedPrefUtil;

import java.util.Locale;

public class MyFragment extends BaseViewBindingFragment<FragmentMyBinding> {

    @Override
    public void initView(View contentView) {
        // The avatar's top margin is the status bar height plus 33dp, converted to pixels, so the
        // header clears the status bar.
        LazyUtils.adjustMarginTop(binding.ivAvatar, LazyUtils.getStatusBarHeight(mActivity)+ LazyUtils.dp2px(33f));
        binding.loginBt.setOnClickListener(v -> {
            // The login result is ignored; the header is refreshed by onResume when the user comes
            // back.
            LoginActivity.start(mActivity, success-> {});
        });

        binding.rlVip.setOnClickListener(v -> {
            VipActivity.start(mActivity, null);
        });

        binding.btFeedback.setOnClickListener(v -> {
            FeedbackActivity.start(mActivity);
        });
        // First a quick local connectivity check, which shows the no-network popup on failure.
        // Then a check by network request, and support opens only from that check's callback.
        binding.btCustomerService.setOnClickListener(v -> {
            if (!AppUtils.isNetConnected(mActivity)) {
                showNoNetDialog();
                return;
            }
            LazyUtils.isNetConnectedByRequest(mActivity, () -> {
                openKeFu();
            });
        });
        binding.btContactUs.setOnClickListener(v -> {
            LazyUtils.openGoogleKefuTell(mActivity, BaseConstants.getKfTell());
        });
        binding.btPrivatePolicy.setOnClickListener(v -> {
            LazyUtils.openOuterWebPage(mContext, getString(R.string.text_privacy_policy), BaseConstants.YSZC);
        });
        binding.btUserProtocol.setOnClickListener(v -> {
            LazyUtils.openOuterWebPage(mContext, getString(R.string.text_user_procotol), BaseConstants.YHXY);
        });
        binding.btAboutUs.setOnClickListener(v -> {
            AboutUsActivity.start(mActivity);
        });
        binding.btSet.setOnClickListener(v -> {
            SetUpActivity.start(mActivity);
        });
        binding.btHelp.setOnClickListener(v -> {
            HelpNewActivity.start(mActivity, "");
        });
        binding.btComplaint.setOnClickListener(v -> {
            ComplaintActivity.start(mActivity);
        });
        binding.btCollect.setOnClickListener(v -> {
            // The collection screen is opened through JumpUtil's login-required path, with its
            // start in the callback.
            JumpUtil.jumpActivityNeedLogin(mActivity, () -> {
                CourseCollectActivity.start(mActivity);
            });
        });
    }


    @Override
    public void initData() {
    }

    @Override
    public void onResume() {
        super.onResume();
        updateLogin();
        // The contact button is shown only when BaseConstants reports a phone number.
        binding.btContactUs.setVisibility(BaseConstants.hasKfTell() ? View.VISIBLE : View.GONE);
    }

    private void showNoNetDialog() {
        // Confirm opens the Wi-Fi settings page; onCancel adds no action of its own.
        new NoNetPopup(mActivity) {
            @Override
            public void onConfirm() {
                AppUtils.goWIFISettingsPage(mActivity);
            }

            @Override
            public void onCancel() {
            }
        }.showPopupWindow();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Fills the header in one of two branches, logged in or not. The VIP row's visibility then
     * follows pay state alone, whatever the login state.
     */
    private void updateLogin() {
        if (SharedPrefUtil.getLoginInfo().isLogin()) {
            binding.loginDescribeTv.setVisibility(View.VISIBLE);
            //获取头像
            if (TextUtils.isEmpty(SharedPrefUtil.getLoginInfo().getImg())) {
                GlideUtils.loadCircleBitmap(getContext(), Integer.valueOf(R.mipmap.my_mrtx), binding.ivAvatar);
            } else {
                GlideUtils.loadCircleBitmap(getContext(), SharedPrefUtil.getLoginInfo().getImg(), R.mipmap.my_mrtx,
                        R.mipmap.my_mrtx, binding.ivAvatar);
            }
            //设置标题用户名
            if (TextUtils.isEmpty(SharedPrefUtil.getLoginInfo().getUserName())) {
                // Falls back to the alias when the user name is empty, while the ID line below
                // always shows the alias.
                binding.loginBt.setText(SharedPrefUtil.getLoginInfo().getUserAlia());
            } else {
                binding.loginBt.setText(SharedPrefUtil.getLoginInfo().getUserName());
            }
            binding.loginDescribeTv.setText(String.format(Locale.getDefault(), "ID：%s",
                    SharedPrefUtil.getLoginInfo().getUserAlia()));
            // When pay state is off, VIP flags are ignored and the non-member texts are shown. A
            // permanent VIP is checked before a timed one, so a user with both flags sees
            // "forever".
            if (LazyUtils.isPayState()) {
                if (SharedPrefUtil.getLoginInfo().isPerpetualVip()) {
                    binding.loginBt.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.my_top_vip, 0);
                    binding.tvVipDesc.setText(R.string.prompt_you_are_permanent_member);
                    binding.tvVipOpen.setText(R.string.text_look_vip_privilege);
                    binding.tvVipEndTime.setText(String.format(Locale.getDefault(),
                            getString(R.string.my_vip_valid_time_and_s),
                            getString(R.string.text_forever)));
                } else if (SharedPrefUtil.getLoginInfo().isVip()) {
                    binding.loginBt.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.my_top_vip, 0);
                    binding.tvVipDesc.setText(R.string.my_you_yet_open_vip);
                    binding.tvVipOpen.setText(getString(R.string.text_renewal));
                    binding.tvVipEndTime.setText(String.format(Locale.getDefault(),
                            getString(R.string.my_vip_valid_time_and_s),
                            SharedPrefUtil.getLoginInfo().getVipTime()));
                } else {
                    // Passing nulls clears any VIP icon set on an earlier resume.
                    binding.loginBt.setCompoundDrawables(null, null, null, null);
                    binding.tvVipDesc.setText(R.string.text_not_member_yet);
                    binding.tvVipOpen.setText(R.string.text_at_once_open);
                    binding.tvVipEndTime.setText(R.string.text_open_vip_and_enjoy);
                }
            } else {
                binding.loginBt.setCompoundDrawables(null, null, null, null);
                binding.tvVipDesc.setText(R.string.text_not_member_yet);
                binding.tvVipOpen.setText(R.string.text_at_once_open);
                binding.tvVipEndTime.setText(R.string.text_open_vip_and_enjoy);
            }
            // Once logged in, the login button is disabled, so tapping the name does not reopen
            // login.
            binding.loginBt.setEnabled(false);
        } else {
            // Logged out: the default avatar is loaded without a circle crop, login is re-enabled
            // and the non-member texts are shown.
            GlideUtils.load(getContext(), R.mipmap.my_mrtx, binding.ivAvatar);
            binding.loginBt.setText(R.string.text_login_or_register);
            binding.loginBt.setEnabled(true);
            binding.loginBt.setCompoundDrawables(null, null, null, null);
            binding.loginDescribeTv.setText(R.string.text_please_login_and_all);
            binding.tvVipDesc.setText(R.string.text_not_member_yet);
            binding.tvVipOpen.setText(R.string.text_at_once_open);
            binding.tvVipEndTime.setText(R.string.text_open_vip_and_enjoy);
        }
        // When pay state is off, the whole VIP row is hidden.
        if (LazyUtils.isPayState()) {
            binding.rlVip.setVisibility(View.VISIBLE);
        } else {
            binding.rlVip.setVisibility(View.GONE);
        }
    }


    private void openKeFu() {
        AppUtils.openKeFu(mActivity);
    }


}
