/*
 * Runs the VIP purchase screen: a price list loaded from the server, a pulsing pay button,
 * locale-dependent descriptions and a customer-service contact line. initView builds the views,
 * animations, adapter and both popups once, while onResume refreshes the login-dependent buttons,
 * reloads prices and rebuilds the contact line each time the screen comes back. A pay tap passes a
 * login gate, then either opens a popup for existing VIP members or calls gotoPay, which creates a
 * Google Pay order for the selected price. When a purchase or popup ends, exit either reports the
 * VIP state to the callback stored by start and closes, or only refreshes the buttons.
 */
package com.pelraren.playmemorise.activity;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.daimajia.androidanimations.library.BaseViewAnimator;
import com.daimajia.androidanimations.library.YoYo;
import com.google.android.gms.samples.pay.GooglePayHelper;
import com.pelraren.playmemorise.R;
import com.pelraren.playmemorise.adapter.VipPriceAdapter;
import com.pelraren.playmemorise.bean.VipPrice;
import com.pelraren.playmemorise.databinding.ActivityVipBinding;
import com.belbeto.videolibray.decoration.SpacingItemDecoration;
import com.pelraren.playmemorise.http.MyHttpRetrofit;
import com.pelraren.playmemorise.popup.NoNetPopup;
import com.pelraren.playmemorise.popup.VipXfPopup;
import com.pelraren.playmemorise.popup.VipYjPopup;
import com.pelraren.playmemorise.util.AppUtils;
import com.pelraren.playmemorise.util.JumpUtil;
import com.pelraren.playmemorise.util.NavigationBarUtil;
import com.pelraren.playmemorise.util.TypefaceHelper;
import com.dalbelia.basemodule.BaseConstants;
import com.dalbelia.basemodule.BaseViewBindingActivity;
import com.dalbelia.basemodule.mode.PageResult;
import com.dalbelia.basemodule.request.BaseObserver;
import com.dalbelia.basemodule.utils.LazyUtils;
import com.dalbelia.basemodule.utils.SharedPrefUtil;
import com.dalbelia.basemodule.utils.ToastUtil;

import java.net.UnknownHostException;
import java.util.ArrayList;

public class VipActivity extends BaseViewBindingActivity<ActivityVipBinding> {
    VipPriceAdapter adapter;
    VipXfPopup xfPopup;
    VipYjPopup yjPopup;
    private YoYo.YoYoString payPulse;
    private YoYo.YoYoString complaintPulse;

    /**
     * Static so that start can hand it over before the activity exists. It is shared by every
     * instance and never cleared here, so each start call replaces it and exit uses whichever was
     * set last.
     */
    private static IVipCallback iVipCallback;

    /**
     * The callback is stored before the activity starts; passing null makes exit refresh the
     * buttons instead of reporting and finishing.
     */
    public static void start(Context context, IVipCallback iVipCallback_) {
        iVipCallback = iVipCallback_;
        context.startActivity(new Intent(context, VipActivity.class));
    }


    @Override
    public void initView() {
        setStatusBarColor(Color.TRANSPARENT);
        setStatusBarTextColor(false);

        // Initialised here so the helper is ready before any pay tap can reach
        // GooglePayHelper.createOrder in gotoPay.
        GooglePayHelper.init(mActivity);

        // The top margin equals the status bar height so the back button sits below the
        // transparent status bar rather than under it.
        LazyUtils.adjustMarginTop(binding.btBack, LazyUtils.getStatusBarHeight(mActivity));

        bindLocaleView();

        // Bottom padding equals the navigation bar height only on devices that have one; elsewhere
        // the layout keeps its own padding.
        if (NavigationBarUtil.checkDeviceHasNavigationBar(this)) {
            binding.getRoot().setPadding(0, 0, 0, NavigationBarUtil.getNavigationBarHeight(this));
            NavigationBarUtil.setNavigationColor(mActivity, Color.WHITE);
        }

        setFonts();
        setAvatarScroll();

        // Runs after layout so that width and height are measured and the pivot sits at the
        // centre. The button scales 0.9 to 1.0 and back, 800 ms each way, until onDestroy (-1).
        binding.tvPay.post(() -> {
            //设置动画原点
            binding.tvPay.setPivotX(binding.tvPay.getWidth() / 2.0f);
            binding.tvPay.setPivotY(binding.tvPay.getHeight() / 2.0f);

            payPulse = YoYo.with(new BaseViewAnimator() {
                        @Override
                        protected void prepare(View target) {
                            getAnimatorAgent().playTogether(
                                    ObjectAnimator.ofFloat(target, "scaleX", 0.9F, 1.0F),
                                    ObjectAnimator.ofFloat(target, "scaleY", 0.9F, 1.0F)
                            );
                        }
                    }).repeat(-1)
                    .duration(800)
                    .repeatMode(ValueAnimator.REVERSE)
                    .playOn(binding.tvPay);
        });

        binding.btBack.setOnClickListener(v -> onBackPressed());

        binding.tvVipProtocol.getPaint().setUnderlineText(true);
        binding.btVipProtocol.setOnClickListener(v -> LazyUtils.openOuterWebPage(mActivity, getString(R.string.vip_protocol), BaseConstants.HYFWXY));
        binding.btComplaint.setOnClickListener(v -> ComplaintActivity.start(mActivity));

        binding.rvPrice.setLayoutManager(new LinearLayoutManager(this));
        binding.rvPrice.addItemDecoration(new SpacingItemDecoration(LazyUtils.dp2px(0), LazyUtils.dp2px(15)));
        // Starts with an empty list that requestVipPrice fills on each onResume. The empty
        // selectJg override means a selection only matters when gotoPay reads it through
        // getCurrSelect.
        adapter = new VipPriceAdapter(this, new ArrayList<>(), LazyUtils.hasVipPower(), false) {
            @Override
            public void selectJg(VipPrice vipPrice) {
            }
        };
        binding.rvPrice.setAdapter(adapter);

        // Login is required first. Permanent members get yjPopup, other VIP members get xfPopup to
        // renew, and everyone else goes straight to payment.
        binding.tvPay.setOnClickListener(v -> JumpUtil.jumpActivityNeedLogin(mActivity, () -> {
            if (SharedPrefUtil.getLoginInfo().isPerpetualVip()) {
                yjPopup.showPopupWindow();
            } else if (SharedPrefUtil.getLoginInfo().isVip()) {
                xfPopup.showPopupWindow();
            } else {
                gotoPay();
            }
        }));

        // Created after the click listener is set, which works because taps can only arrive after
        // initView returns. Dismissing either popup shows the welcome toast and goes through exit.
        yjPopup = new VipYjPopup(this) {
            @Override
            public void vipDismiss() {
                ToastUtil.showToast(getString(R.string.text_vip_welcome));
                exit();
            }
        };
        xfPopup = new VipXfPopup(this) {
            @Override
            public void xf() {
                gotoPay();
            }

            @Override
            public void vipDismiss() {
                ToastUtil.showToast(getString(R.string.text_vip_welcome));
                exit();
            }
        };

        // Same 0.9 to 1.0 pulse as the pay button, kept in complaintPulse so that onDestroy can
        // stop it.
        binding.btComplaint.post(() -> {
            //设置动画原点
            binding.btComplaint.setPivotX(binding.btComplaint.getWidth() / 2.0f);
            binding.btComplaint.setPivotY(binding.btComplaint.getHeight() / 2.0f);

            complaintPulse = YoYo.with(new BaseViewAnimator() {
                        @Override
                        protected void prepare(View target) {
                            getAnimatorAgent().playTogether(
                                    ObjectAnimator.ofFloat(target, "scaleX", 0.9F, 1.0F),
                                    ObjectAnimator.ofFloat(target, "scaleY", 0.9F, 1.0F)
                            );
                        }
                    }).repeat(-1)
                    .duration(800)
                    .repeatMode(ValueAnimator.REVERSE)
                    .playOn(binding.btComplaint);
        });
    }

    /**
     * Only Chinese shows tvDesc3 and tvDesc22. English and every other language hide both and add
     * a trailing space to tvDesc1's existing text.
     */
    private void bindLocaleView() {
        if (LazyUtils.isEnglishLocaleLanguage()) {
            binding.tvDesc1.setText(String.format("%s ", binding.tvDesc1.getText()));
            binding.tvDesc3.setVisibility(View.GONE);
            binding.tvDesc22.setVisibility(View.GONE);
        } else if (LazyUtils.isChinese()) {
            binding.tvDesc3.setVisibility(View.VISIBLE);
            binding.tvDesc22.setVisibility(View.VISIBLE);
        } else { //其他语言
            binding.tvDesc1.setText(String.format("%s ", binding.tvDesc1.getText()));
            binding.tvDesc3.setVisibility(View.GONE);
            binding.tvDesc22.setVisibility(View.GONE);
        }
    }

    /**
     * On Google builds the line is always shown, as a locale-chosen prefix followed by the service
     * contact. Other builds use string resources and also need a work time, as well as a contact,
     * before the text is built.
     */
    private void bindPayNoticeView() {
        if (BaseConstants.isGoogle) {
            String text = LazyUtils.isEnglishLocaleLanguage() ? "\u2461Please contact customer service email : " : "\u2461\u8bf7\u8054\u7cfb\u5ba2\u670d\u90ae\u7bb1: ";
            SpannableStringBuilder spannableStr = new SpannableStringBuilder(text).append(BaseConstants.getKfTell());
            // The clickable span covers just the contact appended after the prefix. For example, a
            // 10-character prefix and a 7-character contact give the range 10 to 17. A null
            // contact gives a zero-length span.
            spannableStr.setSpan(new ClickableSpan() {
                @Override
                public void updateDrawState(@NonNull TextPaint ds) {
                    super.updateDrawState(ds);
                    ds.setTypeface(Typeface.DEFAULT_BOLD);
                    ds.setUnderlineText(true);
                    ds.setColor(Color.WHITE);
                }

                @Override
                public void onClick(@NonNull View widget) {
                    LazyUtils.openGoogleKefuTell(mActivity, BaseConstants.getKfTell());
                }
            }, text.length(), text.length() + (BaseConstants.getKfTell() == null ? 0 : BaseConstants.getKfTell().length()), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            // LinkMovementMethod is needed for the ClickableSpan to receive taps. Without it the
            // text would render but onClick would never run.
            binding.tvPayNoticeCall.setMovementMethod(new LinkMovementMethod());
            binding.tvPayNoticeCall.setText(spannableStr);
            binding.tvPayNoticeCall.setVisibility(View.VISIBLE);
        } else {
            if (BaseConstants.hasKfTell() && !TextUtils.isEmpty(BaseConstants.getKfWorkTime())) {
                String text1 = getString(R.string.vip_kf_contact);
                String text2 = getString(R.string.vip_kf_can_cell);
                String text3 = getString(R.string.vip_kf_every_day) + BaseConstants.getKfWorkTime();
                SpannableStringBuilder spannableStr = new SpannableStringBuilder(text1).append(BaseConstants.getKfTell()).append(text2).append(text3).append("）");
                // The span starts after text1, so only the contact is clickable, not the
                // call-hours text or the closing bracket.
                spannableStr.setSpan(new ClickableSpan() {
                    @Override
                    public void updateDrawState(@NonNull TextPaint ds) {
                        super.updateDrawState(ds);
                        ds.setTypeface(Typeface.DEFAULT_BOLD);
                        ds.setUnderlineText(true);
                        ds.setColor(Color.WHITE);
                    }

                    @Override
                    public void onClick(@NonNull View widget) {
                        LazyUtils.openGoogleKefuTell(mActivity, BaseConstants.getKfTell());
                    }
                }, text1.length(), text1.length() + (BaseConstants.getKfTell() == null ? 0 : BaseConstants.getKfTell().length()), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                binding.tvPayNoticeCall.setMovementMethod(new LinkMovementMethod());
                binding.tvPayNoticeCall.setText(spannableStr);
                binding.tvPayNoticeCall.setVisibility(BaseConstants.hasKfTell() ? View.VISIBLE : View.GONE);
            } else {
                // Without a work time the text is left as the layout set it, and only the
                // visibility follows hasKfTell.
                binding.tvPayNoticeCall.setVisibility(BaseConstants.hasKfTell() ? View.VISIBLE : View.GONE);
            }
        }
    }

    private void setFonts() {
        binding.tvDesc1.setTypeface(TypefaceHelper.getInstance().getAliBold());
        binding.tvDesc2.setTypeface(TypefaceHelper.getInstance().getAliBold());
        binding.tvDesc3.setTypeface(TypefaceHelper.getInstance().getAliBold());
    }

    /**
     * The avatar strip scrolls for 1500 ms and waits 2000 ms between loops. It keeps running until
     * onDestroy calls autoStop.
     */
    private void setAvatarScroll() {
        binding.horizontalAutoscrollLayout.setDuration(1500L);
        binding.horizontalAutoscrollLayout.setLoop(true);
        binding.horizontalAutoscrollLayout.setLoopDelay(2000L);
        binding.horizontalAutoscrollLayout.autoStart();
    }

    @Override
    public void initData() {
    }

    /**
     * Each call replaces the adapter's list on success. Since onResume calls it every time, prices
     * reload whenever the user returns from login, payment or settings.
     */
    private void requestVipPrice() {
        showLoadView();
        MyHttpRetrofit.getVipPrice(new BaseObserver<PageResult<VipPrice>>() {
            @Override
            public void onSuccess(PageResult<VipPrice> vipPrices) {
                hideLoadView();
                adapter.setList(vipPrices.getList(), false);
            }

            @Override
            public void onFailure(int code, Throwable e) {
                hideLoadView();
                // An unresolved host is treated as no network. Cancelling the popup closes the
                // screen, and confirming opens Wi-Fi settings; any other failure shows only the
                // exception message.
                if (e instanceof UnknownHostException) {
                    new NoNetPopup(mActivity) {
                        @Override
                        public void onCancel() {
                            finish();
                        }

                        @Override
                        public void onConfirm() {
                            AppUtils.goWIFISettingsPage(mActivity);
                        }
                    }.showPopupWindow();
                } else {
                    ToastUtil.showToast(e.getMessage());
                }
            }
        });
    }

    /**
     * Needs a selected price. The order gets the price id as a string plus an empty second
     * argument, and exit is passed as the completion callback.
     */
    private void gotoPay() {
        if (adapter.getCurrSelect() != null) {
            JumpUtil.jumpActivityNeedLogin(mActivity, () -> GooglePayHelper.createOrder(mActivity,
                    String.valueOf(adapter.getCurrSelect().getId()),
                    "", this::exit));
        } else {
            ToastUtil.showToast(LazyUtils.getString(com.dalbelia.yhxy.R.string.vip_no_net_prompt));
        }
    }

    /**
     * Permanent members lose both the pay button and the protocol link. The button text then reads
     * renew for any VIP and open for everyone else.
     */
    private void updateLogin() {
        if (SharedPrefUtil.getLoginInfo().isPerpetualVip()) {
            binding.tvPay.setVisibility(View.GONE);
            binding.btVipProtocol.setVisibility(View.GONE);
        } else {
            binding.tvPay.setVisibility(View.VISIBLE);
            binding.btVipProtocol.setVisibility(View.VISIBLE);
        }
        binding.tvPay.setText(getString(SharedPrefUtil.getLoginInfo().isVip() ? R.string.text_renewal : R.string.text_open));
    }

    /**
     * hideLoadView runs first so that no loader left from an earlier visit stays up before
     * requestVipPrice shows its own. The login state is read again here because it may have
     * changed on another screen.
     */
    @Override
    protected void onResume() {
        super.onResume();
        hideLoadView();
        updateLogin();
        requestVipPrice();
        bindPayNoticeView();
    }

    /**
     * The pulses repeat without end, so they are stopped here. Both can still be null if the
     * posted runnables never ran.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        binding.horizontalAutoscrollLayout.autoStop();
        if (payPulse != null) {
            payPulse.stop();
        }
        if (complaintPulse != null) {
            complaintPulse.stop();
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * With a callback, the current VIP state is reported and the screen closes. Without one, the
     * screen stays open and only refreshes its buttons, and only if the activity is still valid.
     */
    private void exit() {
        if (iVipCallback != null) {
            iVipCallback.vipResult(SharedPrefUtil.getLoginInfo().isVip());
            finish();
        } else if (LazyUtils.isValidActivity(this)) {
            updateLogin();
        }
    }

    /**
     * vipResult receives the VIP flag as read at the moment exit runs, not the state from when the
     * screen opened.
     */
    public interface IVipCallback {
        void vipResult(boolean mIsVip);
    }
}
