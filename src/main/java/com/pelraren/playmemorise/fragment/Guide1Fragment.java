/*
 * First guide page. It pulses the jump button and, when tapped, asks the hosting SplashActivity to
 * move on through setQd; in any other host the tap does nothing.
 */
package com.pelraren.playmemorise.fragment;

import android.view.View;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.pelraren.playmemorise.activity.SplashActivity;
import com.pelraren.playmemorise.databinding.FragmentGuide1Binding;
import com.dalbelia.basemodule.BaseViewBindingFragment;

/**
 * 引导页
 */
public class Guide1Fragment extends BaseViewBindingFragment<FragmentGuide1Binding> {


    @Override
    public void initView(View contentView) {

        // Posted so the pulse starts once the button is attached. YoYo.INFINITE makes it loop without
        // end.
        binding.btJump.post(() -> YoYo.with(Techniques.Pulse)
                .delay(300)
                .repeat(YoYo.INFINITE)
                .playOn(binding.btJump));

        //跳转下一个
        binding.btJump.setOnClickListener(view -> {

            // The instanceof check is also false for a null activity after detaching, so the cast
            // cannot throw.
            if (getActivity() instanceof SplashActivity) {
                ((SplashActivity) getActivity()).setQd();
            }

        });
    }

    @Override
    public void initData() {

    }
}
