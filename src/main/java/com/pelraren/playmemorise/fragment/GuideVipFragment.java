/*
 * VIP purchase page shown during the guide. It loads price plans into a list, animates the pay
 * button and an avatar strip, and shows a running countdown in the first row of the list. initData
 * builds the PayHelper and requests prices; success fills the adapter and starts the timer, while
 * failure shows the no-network layout and a popup. Paying records the guide visit, then, after the
 * login check in JumpUtil, either goes to the main page for users who already have VIP power or
 * creates an order for the selected plan. Back also leaves through goMainPage, which only acts
 * inside a SplashActivity.
 */
package com.pelraren.playmemorise.fragment;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.daimajia.androidanimations.library.BaseViewAnimator;
import com.daimajia.androidanimations.library.YoYo;
import com.pelraren.playmemorise.R;
import com.pelraren.playmemorise.activity.SplashActivity;
import com.pelraren.playmemorise.activity.VipActivity;
import com.pelraren.playmemorise.adapter.VipPriceAdapter;
import com.pelraren.playmemorise.bean.VipPrice;
import com.pelraren.playmemorise.databinding.FragmentGuideVipBinding;
import com.belbeto.videolibray.decoration.SpacingItemDecoration;
import com.pelraren.playmemorise.http.MyHttpRetrofit;
import com.pelraren.playmemorise.popup.NoNetPopup;
import com.pelraren.playmemorise.util.AppUtils;
import com.pelraren.playmemorise.util.JumpUtil;
import com.pelraren.playmemorise.util.PayHelper;
import com.pelraren.playmemorise.util.TypefaceHelper;
import com.pelraren.playmemorise.util.VipTimeHelper;
import com.dalbelia.basemodule.BaseActivity;
import com.dalbelia.basemodule.BaseConstants;
import com.dalbelia.basemodule.BaseViewBindingFragment;
import com.dalbelia.basemodule.mode.PageResult;
import com.dalbelia.basemodule.request.BaseObserver;
import com.dalbelia.basemodule.utils.LazyUtils;
import com.dalbelia.basemodule.widget.OnMultiClickListener;

import java.util.ArrayList;

/**
 * 导入s指引VIP支付界面
 */
public class GuideVipFragment extends BaseViewBindingFragment<FragmentGuideVipBinding> {

    VipPriceAdapter adapter;
    private PayHelper mWxPayHelper;

    /**
     * Runs up to 24 hours (24*60*60*1000 = 86,400,000 ms) and ticks every 100 ms. Each tick takes
     * its text from VipTimeHelper, not from millisUntilFinished.
     */
    private final CountDownTimer timer = new CountDownTimer(24 * 60 * 60 * 1000, 100) {
        @Override
        public void onTick(long millisUntilFinished) {
            // A null binding means there is no view to update, so the tick is skipped.
            if (binding == null) {
                return;
            }
            // getChildAt(0) is the first laid-out row, so after scrolling it may not be the first
            // plan.
            View childAt = binding.rvPrice.getChildAt(0);///首项倒计时
            if (childAt != null) {
                TextView tvFlagTime = childAt.findViewById(R.id.tvFlagTime);
                if (tvFlagTime != null) {
                    String[] times = VipTimeHelper.getFormatRemainTime();
                    // Joins the three parts with colons, so the parts "05", "03" and "09" give
                    // "05:03:09".
                    tvFlagTime.setText(String.format("%s:%s:%s", times[0], times[1], times[2]));
                }
            }
        }

        @Override
        public void onFinish() {

        }
    };

    /**
     * Handed to PayHelper in initData.
     */
    private final VipActivity.IVipCallback iVipCallback;

    public GuideVipFragment(VipActivity.IVipCallback iVipCallback) {
        this.iVipCallback = iVipCallback;
    }

    @Override
    public void initView(View contentView) {
        // Places the back button below the status bar, plus 6 dp.
        LazyUtils.adjustMarginTop(binding.btBack, LazyUtils.getStatusBarHeight(mActivity) + LazyUtils.dp2px(6));

        setFonts();

        //设置头像滚动
        setAvatarScroll();

        //支付按钮
        binding.tvPay.post(() -> {
            // The pivot is set to the centre so the scale pulse grows from the middle. This runs
            // after layout because width and height are 0 before that.
            binding.tvPay.setPivotX(binding.tvPay.getWidth() / 2f);
            binding.tvPay.setPivotY(binding.tvPay.getHeight() / 2f);
            // Scales from 0.9 to 1.0 over 800 ms, then reverses, repeating without end (-1).
            YoYo.with(new BaseViewAnimator() {
                @Override
                protected void prepare(View target) {
                    getAnimatorAgent().playTogether(
                            ObjectAnimator.ofFloat(target, "scaleX", 0.9f, 1.0f),
                            ObjectAnimator.ofFloat(target, "scaleY", 0.9f, 1.0f)
                    );
                }
            }).repeat(-1).duration(800).repeatMode(ValueAnimator.REVERSE).playOn(binding.tvPay);
        });

        binding.btBack.setOnClickListener(view -> {
            //直接进主页
            goMainPage();

        });
        //服务协议
        binding.tvVipProtocol.getPaint().setUnderlineText(true);
        binding.btVipProtocol.setOnClickListener(view ->
                LazyUtils.openOuterWebPage(mActivity, getString(R.string.vip_protocol), BaseConstants.HYFWXY));

        //vip价格列表
        binding.rvPrice.setLayoutManager(new LinearLayoutManager(mActivity));
        binding.rvPrice.addItemDecoration(new SpacingItemDecoration(LazyUtils.dp2px(0), LazyUtils.dp2px(15)));
        // Starts with an empty list that requestVipPrice fills later. selectJg does nothing here;
        // gotoPay reads the choice through getCurrSelect instead.
        adapter = new VipPriceAdapter(mActivity, new ArrayList<>(), false) {
            @Override
            public void selectJg(VipPrice vipPrice) {

            }
        };
        binding.rvPrice.setAdapter(adapter);
        binding.tvPay.setOnClickListener(view -> {
            // The guide visit is recorded before the pay flow starts, whether or not a payment
            // follows.
            if (mActivity instanceof SplashActivity) {
                ((SplashActivity) mActivity).addGuideRecord();
            }
            gotoPay();

        });
        //重新加载
        binding.noNetLayout.setOnRetryClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                // Retry simply runs the price request again, with the same success and failure
                // handling.
                requestVipPrice();
            }
        });
    }

    /**
     * 跳转进入首页，跳转进入主页
     */
    private void goMainPage() {
        if (mActivity instanceof SplashActivity) {
            //记录信息并跳转进入首页
            ((SplashActivity) mActivity).addGuideRecord();
            ((SplashActivity) mActivity).startMainActivity();
        }
    }

    @Override
    public void initData() {
        // gotoPay uses this helper, so a pay click needs initData to have run first.
        mWxPayHelper = new PayHelper((BaseActivity) getActivity(), 1, false, iVipCallback);
        requestVipPrice();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Clears the loading view each time the page returns to the foreground.
        hideLoadView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the avatar scroll and the countdown so that neither keeps running after the
        // fragment is destroyed.
        binding.horizontalAutoscrollLayout.autoStop();
        timer.cancel();

    }

    private void setFonts() {
        binding.tvDesc1.setTypeface(TypefaceHelper.getInstance().getAliBold());
        binding.tvDesc2.setTypeface(TypefaceHelper.getInstance().getAliBold());
        binding.tvDesc3.setTypeface(TypefaceHelper.getInstance().getAliBold());
    }

    /**
     * 头像滚动
     */
    private void setAvatarScroll() {
        // Each scroll step takes 1500 ms, with a 2000 ms pause between loops.
        int duration = 1500;
        binding.horizontalAutoscrollLayout.setDuration(duration);
        binding.horizontalAutoscrollLayout.setLoop(true);
        binding.horizontalAutoscrollLayout.setLoopDelay(2000);
        binding.horizontalAutoscrollLayout.autoStart();
    }

    /**
     * vip支付价格列表
     */
    private void requestVipPrice() {
        MyHttpRetrofit.getVipPrice(1, new BaseObserver<PageResult<VipPrice>>() {
            @Override
            public void onSuccess(PageResult<VipPrice> data) {
                // The timer starts only after prices load, because before that there is no first
                // row to write into.
                adapter.setList(data.getList());
                binding.noNetLayout.setVisibility(View.GONE);
                //开始倒计时
                timer.start();
            }

            @Override
            public void onFailure(int code, Throwable e) {
                binding.noNetLayout.setVisibility(View.VISIBLE);
                // Shown together with the retry layout. Cancelling the popup finishes the host
                // activity; confirming opens the Wi-Fi settings.
                showNoNetDialog();
            }

            @Override
            public void onComplete(boolean isSuccess) {

            }
        });
    }

    private void showNoNetDialog() {
        //提示网络不可用
        new NoNetPopup(mActivity) {
            @Override
            public void onCancel() {
                mActivity.finish();
            }

            @Override
            public void onConfirm() {
                AppUtils.goWIFISettingsPage(mActivity);
            }
        }.showPopupWindow();
    }

    private void gotoPay() {

        JumpUtil.jumpActivityNeedLogin(
                mActivity,
                () -> {
                    // Runs after the login check. A user who already has VIP power skips the order
                    // and goes to the main page.
                    if (LazyUtils.hasVipPower()) {
                        goMainPage();
                    } else {
                        mWxPayHelper.createOrderId(adapter.getCurrSelect());
                    }
                });

    }
}
