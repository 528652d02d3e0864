/*
 * Home-screen membership offer popup that loads a price, runs a countdown display and starts
 * payment or shows another popup. onViewCreated wires all controls, builds a PayHelper and a
 * VipYjPopup, and requests the price. A successful response fills the price and extra texts and
 * starts the timer, unless the popup was already dismissed. dismiss sets mDismissed, cancels the
 * timer and stops the pulse animation on the pay button. The mDismissed flag is what keeps a late
 * response from starting the timer after close.
 */
package com.pelraren.playmemorise.popup;

import android.content.Context;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.pelraren.playmemorise.R;
import com.pelraren.playmemorise.activity.VipActivity;
import com.pelraren.playmemorise.bean.HomeVipPriceBean;
import com.pelraren.playmemorise.bean.VipDataBean;
import com.pelraren.playmemorise.databinding.PopupHomeVipBinding;
import com.pelraren.playmemorise.http.MyHttpRetrofit;
import com.pelraren.playmemorise.util.PayHelper;
import com.pelraren.playmemorise.util.TypefaceHelper;
import com.pelraren.playmemorise.util.VipTimeHelper;
import com.dalbelia.basemodule.BaseActivity;
import com.dalbelia.basemodule.BaseConstants;
import com.dalbelia.basemodule.request.BaseObserver;
import com.dalbelia.basemodule.utils.GsonUtils;
import com.dalbelia.basemodule.utils.LazyUtils;
import com.dalbelia.basemodule.utils.SharedPrefUtil;
import com.dalbelia.basemodule.utils.ToastUtil;
import com.dalbelia.basemodule.widget.OnMultiClickListener;

import razerdp.basepopup.BasePopupWindow;

/**
 * 首页悬浮会员
 */
public class HomeVipPopup extends BasePopupWindow {

    private PopupHomeVipBinding binding;
    /**
     * Stays null until the price request succeeds; the pay button does nothing while it is null.
     */
    private HomeVipPriceBean mHomeVipPriceBean;
    private PayHelper mPayHelper;
    VipYjPopup yjPopup;
    /**
     * Set first in dismiss, so a price response that arrives afterwards does not start the timer.
     */
    private boolean mDismissed;
    /**
     * Handle for the pulse on the pay button. The pulse is posted after layout, repeats endlessly
     * and is stored here so dismiss can stop it.
     */
    private YoYo.YoYoString mPulse;

    public HomeVipPopup(Context context) {
        super(context);
        setContentView(R.layout.popup_home_vip);
        setOutSideDismiss(false);
        // The back key can close this popup, but outside taps cannot.
        setBackPressEnable(true);
        setBackgroundColor(ContextCompat.getColor(context, R.color.black_60));
    }

    @Override
    public void onViewCreated(View contentView) {
        binding = PopupHomeVipBinding.bind(contentView);

        //设置din字体
        binding.tvVipPriceUnit.setTypeface(TypefaceHelper.getInstance().getDinBold());
        binding.tvVipPrice.setTypeface(TypefaceHelper.getInstance().getDinBold());

        //设置抖动效果
        binding.tvPay.post(() -> mPulse = YoYo.with(Techniques.Pulse).delay(300).repeat(-1).playOn(binding.tvPay));

        // The host context must be a BaseActivity or this cast throws. Any payment result closes
        // the popup, whatever the success value is.
        this.mPayHelper = new PayHelper((BaseActivity) getContext(), 1, true, success -> {
            dismiss();
        });

        // When the lifetime-member popup closes, a welcome toast is shown and this popup is
        // dismissed too.
        yjPopup = new VipYjPopup(getContext()) {
            @Override
            public void vipDismiss() {
                ToastUtil.showToast(LazyUtils.getString(R.string.text_vip_welcome));
                HomeVipPopup.this.dismiss();
            }
        };

        binding.ivClose.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                dismiss();
            }
        });

        binding.tvPay.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                // Lifetime members see the VipYjPopup instead of paying. Everyone else creates an
                // order from the loaded price.
                boolean perpetualVip = SharedPrefUtil.getLoginInfo().isPerpetualVip();
                if (perpetualVip) {
                    yjPopup.showPopupWindow();
                } else {
                    if (mHomeVipPriceBean == null) return;
                    mPayHelper.createOrderId(mHomeVipPriceBean.getVipPrice());
                }
            }
        });

        binding.tvVipProtocol.getPaint().setUnderlineText(true);
        // Enlarges the small protocol link's touch area.
        LazyUtils.expandViewTouchDelegate12(binding.tvVipProtocol);
        binding.tvVipProtocol.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                LazyUtils.openOuterWebPage(getContext(), LazyUtils.getString(R.string.vip_protocol), BaseConstants.HYFWXY);
            }
        });

        //vip特权
        binding.llVipPrivilege.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                // Opens the membership page with a null argument and closes this popup.
                VipActivity.start(getContext(),null);
                dismiss();
            }
        });

        requestData();
    }

    private void requestData() {
        MyHttpRetrofit.getHomeVipPrice(1, new BaseObserver<HomeVipPriceBean>() {

            @Override
            public void onSuccess(HomeVipPriceBean vipPrice) {
                mHomeVipPriceBean = vipPrice;
                // The displayed price uses getPriceInt. The countdown starts right after, guarded
                // by mDismissed.
                binding.tvVipPrice.setText(mHomeVipPriceBean.getVipPrice().getPriceInt());

                //开始倒计时
                if (!mDismissed) timer.start();

                //设置会员附加信息
                String subMsg = mHomeVipPriceBean.getVipPrice().getSubMsg();
                if (!TextUtils.isEmpty(subMsg)) {
                    // subMsg is JSON for VipDataBean. title2 gets the "会员" suffix, so "X" is shown
                    // as "X会员".
                    VipDataBean vipDataBean = GsonUtils.fromJson(subMsg, VipDataBean.class);
                    binding.tvDataYj1.setText(String.format("%s会员", vipDataBean.title2));
                    binding.tvDataYj2.setText(vipDataBean.title3);
                }
            }

            @Override
            public void onFailure(int code, Throwable e) {
                // On failure only the error message is toasted; the price stays unset.
                ToastUtil.showToast(e.getMessage());
            }
        });
    }

    /**
     * Runs for 24*60*60*1000 = 86,400,000 ms with a 100 ms tick. Each tick re-reads hours, minutes
     * and seconds from VipTimeHelper rather than using millisUntilFinished. onFinish is empty, so
     * the text keeps its last value.
     */
    private final CountDownTimer timer = new CountDownTimer(24 * 60 * 60 * 1000, 100) {
        @Override
        public void onTick(long millisUntilFinished) {
            String[] formatRemainTime = VipTimeHelper.getFormatRemainTime();

            binding.tvCountDown.setText(String.format("%s:%s:%s", formatRemainTime[0], formatRemainTime[1], formatRemainTime[2]));
        }

        @Override
        public void onFinish() {

        }
    };

    @Override
    public void dismiss() {
        // The flag is set before closing, then the timer and the pulse are stopped so neither
        // keeps running on the closed views.
        mDismissed = true;
        super.dismiss();
        timer.cancel();
        if (mPulse != null) {
            mPulse.stop();
        }
    }
}
