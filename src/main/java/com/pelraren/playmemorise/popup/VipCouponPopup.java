/*
 * Shows a VIP coupon offer with a live countdown and a pulsing claim button. onViewCreated binds
 * the layout, starts the pulse once the view has run its posted work, requests the coupon amount
 * from the server and starts the countdown timer. dismiss stops both the timer and the animation.
 * The close and claim buttons both only dismiss. Outside taps are ignored, and back closes it.
 */
package com.pelraren.playmemorise.popup;

import android.content.Context;
import android.os.CountDownTimer;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.pelraren.playmemorise.R;
import com.pelraren.playmemorise.bean.CouponVipBean;
import com.pelraren.playmemorise.databinding.PopupVipCouponBinding;
import com.pelraren.playmemorise.http.MyHttpRetrofit;
import com.pelraren.playmemorise.util.TypefaceHelper;
import com.pelraren.playmemorise.util.VipTimeHelper;
import com.dalbelia.basemodule.request.BaseObserver;
import com.dalbelia.basemodule.widget.OnMultiClickListener;

import razerdp.basepopup.BasePopupWindow;

/**
 * desc   : VIP 优惠卷弹窗
 */
public class VipCouponPopup extends BasePopupWindow {

    /**
     * Set in onViewCreated. The timer ticks and the network callback both dereference it, so they
     * must not run before binding.
     */
    private PopupVipCouponBinding binding;
    /**
     * Null until the posted runnable runs, which is why dismiss checks it.
     */
    private YoYo.YoYoString pulse;
    /**
     * Runs for at most 24 hours, since 24*60*60*1000L = 86,400,000 ms, ticking every 100 ms. It
     * acts only as a refresh clock, because onTick ignores millisUntilFinished and redraws from
     * VipTimeHelper.
     */
    private final CountDownTimer timer = new CountDownTimer(24 * 60 * 60 * 1000L, 100L) {
        @Override
        public void onTick(long millisUntilFinished) {
            // Indexes 0, 1 and 2 fill the hour, minute and second views, so the array must have at
            // least three elements or this line throws.
            String[] formatRemainTime = VipTimeHelper.getFormatRemainTime();
            binding.tvHour.setText(formatRemainTime[0]);
            binding.tvMinute.setText(formatRemainTime[1]);
            binding.tvSecond.setText(formatRemainTime[2]);
        }

        @Override
        public void onFinish() {
        }
    };

    public VipCouponPopup(Context context) {
        super(context);
        setContentView(R.layout.popup_vip_coupon);
        setOutSideDismiss(false);
        setBackPressEnable(true);
        setBackgroundColor(ContextCompat.getColor(context, R.color.black_60));
    }

    @Override
    public void onViewCreated(View contentView) {
        binding = PopupVipCouponBinding.bind(contentView);
        binding.tvCouponPrice.setTypeface(TypefaceHelper.getInstance().getDinBold());
        // Posted so the pulse starts after the view is attached. repeat(-1) makes it loop until
        // dismiss.
        binding.tvObtain.post(() -> {
            pulse = YoYo.with(Techniques.Pulse)
                    .delay(300L)
                    .repeat(-1)
                    .playOn(binding.tvObtain);
        });

        binding.ivClose.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                dismiss();
            }
        });

        binding.tvObtain.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                dismiss();
            }
        });

        // The timer starts as soon as the request is issued, not when it completes, so the
        // countdown shows immediately.
        requestData();
        timer.start();
    }

    private void requestData() {
        MyHttpRetrofit.getCoupon(new BaseObserver<CouponVipBean>() {
            @Override
            public void onSuccess(CouponVipBean couponVipBean) {
                // Only the discount amount is shown, as plain text; onFailure does nothing, so a
                // failed request leaves the layout's default price.
                binding.tvCouponPrice.setText(String.valueOf(couponVipBean.getCoupon().getDiscountAmount()));
            }

            @Override
            public void onFailure(int code, Throwable e) {

            }
        });
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Cancelling stops further ticks from writing to the views after close, and stop(true)
        // also resets the claim button from its animated state.
        timer.cancel();
        if (pulse != null) {
            pulse.stop(true);
        }
    }
}
