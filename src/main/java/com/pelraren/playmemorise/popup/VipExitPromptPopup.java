/*
 * Shows an exit prompt that loads a coupon amount and then a VIP price, and offers either an order
 * or, for permanent VIP users, a separate popup. onViewCreated binds the views, builds the pay
 * helper and the nested VipYjPopup, wires the clicks, and then calls requestData. The two requests
 * are chained: the price is asked for only after the coupon arrives. Only a successful price
 * response stores mHomeVipPriceBean and starts the countdown timer. The open button stays inert
 * until that bean is set, and dismiss stops the timer.
 */
package com.pelraren.playmemorise.popup;

import android.content.Context;
import android.os.CountDownTimer;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.pelraren.playmemorise.R;
import com.pelraren.playmemorise.activity.VipActivity;
import com.pelraren.playmemorise.bean.CouponVipBean;
import com.pelraren.playmemorise.bean.HomeVipPriceBean;
import com.pelraren.playmemorise.databinding.PopupVipExitPromptBinding;
import com.pelraren.playmemorise.http.MyHttpRetrofit;
import com.pelraren.playmemorise.util.PayHelper;
import com.pelraren.playmemorise.util.TypefaceHelper;
import com.pelraren.playmemorise.util.VipTimeHelper;
import com.dalbelia.basemodule.BaseActivity;
import com.dalbelia.basemodule.BaseConstants;
import com.dalbelia.basemodule.request.BaseObserver;
import com.dalbelia.basemodule.utils.LazyUtils;
import com.dalbelia.basemodule.utils.SharedPrefUtil;
import com.dalbelia.basemodule.utils.ToastUtil;
import com.dalbelia.basemodule.widget.OnMultiClickListener;

import razerdp.basepopup.BasePopupWindow;

public class VipExitPromptPopup extends BasePopupWindow {
    private PopupVipExitPromptBinding binding;
    private PayHelper mPayHelper;
    /**
     * Null until the second request in requestData succeeds, and stays null if either request
     * fails.
     */
    private HomeVipPriceBean mHomeVipPriceBean;
    VipYjPopup yjPopup;
    public VipExitPromptPopup(Context context) {
        super(context);
        setContentView(R.layout.popup_vip_exit_prompt);
        setOutSideDismiss(false);
        // Together with setOutSideDismiss(false), the back key can close the popup but a tap on
        // the dimmed area cannot.
        setBackPressEnable(true);//允许返回取消
        setBackgroundColor(ContextCompat.getColor(context, R.color.black_60));
    }

    @Override
    public void onViewCreated(View contentView) {
        binding = PopupVipExitPromptBinding.bind(contentView);
        binding.tvCouponPriceUnit.setTypeface(TypefaceHelper.getInstance().getDinBold());
        binding.tvCouponPrice.setTypeface(TypefaceHelper.getInstance().getDinBold());
        // Posting waits until the button has been laid out; repeat(-1) keeps the pulse looping,
        // starting after 300 ms.
        binding.tvOpen.post(() -> YoYo.with(Techniques.Pulse).delay(300).repeat(-1).playOn(binding.tvOpen));

        // The cast requires the popup to be built with a BaseActivity context. The callback
        // ignores the success flag: it dismisses this popup and finishes the host when it is a
        // VipActivity.
        mPayHelper=new PayHelper((BaseActivity)getContext(),1,true,(success)->{
            dismiss();
            if (getContext() instanceof VipActivity){
                getContext().finish();
            }
        });

        // Inside this anonymous subclass, dismiss() and getContext() resolve to the VipYjPopup
        // itself, not to the enclosing exit prompt.
        yjPopup=new VipYjPopup(getContext()){
            @Override
            public void vipDismiss() {
                ToastUtil.showToast(LazyUtils.getString(R.string.text_vip_welcome));
                dismiss();
                if (getContext() instanceof VipActivity){
                    getContext().finish();
                }
            }
        };

        binding.ivClose.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                dismiss();
            }
        });
        binding.tvOpen.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                // Permanent VIP users are shown the yj popup instead of creating an order.
                if (SharedPrefUtil.getLoginInfo().isPerpetualVip()){
                    yjPopup.showPopupWindow();
                    return;
                }
                // Ignores taps until the price has loaded; after a failed load every tap is a
                // no-op.
                if (mHomeVipPriceBean==null){
                    return;
                }
                mPayHelper.createOrderId(mHomeVipPriceBean.getVipPrice());
            }
        });

        binding.tvVipProtocol.getPaint().setUnderlineText(true);
        LazyUtils.expandViewTouchDelegate12(binding.tvVipProtocol);
        binding.tvVipProtocol.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                LazyUtils.openOuterWebPage(getContext(),LazyUtils.getString(R.string.vip_protocol), BaseConstants.HYFWXY);
            }
        });
        requestData();
    }

    /**
     * Coupon first, then price with argument 1. A failed coupon request does nothing, so no price
     * is loaded and the timer never starts.
     */
    private void requestData(){
        MyHttpRetrofit.getCoupon(new BaseObserver<CouponVipBean>() {
            @Override
            public void onSuccess(CouponVipBean couponVipBean) {
                // Assumes getCoupon() is non-null and shows the discount amount as plain text.
                binding.tvCouponPrice.setText(String.valueOf(couponVipBean.getCoupon().getDiscountAmount()));
                MyHttpRetrofit.getHomeVipPrice(1,new BaseObserver<HomeVipPriceBean>() {
                    @Override
                    public void onSuccess(HomeVipPriceBean vipPrice) {
                        mHomeVipPriceBean=vipPrice;
                        // Starting here means the countdown appears only once both requests have
                        // succeeded.
                        timer.start();
                    }

                    @Override
                    public void onFailure(int code, Throwable e) {
                        ToastUtil.showToast(e.getMessage());
                    }
                });
            }

            @Override
            public void onFailure(int code, Throwable e) {

            }
        });
    }

    @Override
    public void dismiss(){
        super.dismiss();
        // Cancelling after super.dismiss stops the 100 ms ticks from writing into the views once
        // the popup is gone.
        timer.cancel();
    }

    /**
     * Runs for 24 hours (86,400,000 ms), ticking every 100 ms. Each tick ignores
     * millisUntilFinished and reads hour, minute and second strings from VipTimeHelper, at indices
     * 0, 1 and 2.
     */
    private final CountDownTimer timer=new CountDownTimer(1000*60*60*24,100) {
        @Override
        public void onTick(long millisUntilFinished) {
            String[] times=VipTimeHelper.getFormatRemainTime();
            binding.tvHour.setText(times[0]);
            binding.tvMinute.setText(times[1]);
            binding.tvSecond.setText(times[2]);
        }

        @Override
        public void onFinish() {

        }
    };
}
