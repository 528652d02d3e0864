/*
 * Shows the video tutorial entry. A tap on rlVideo, delivered through OnMultiClickListener's
 * onMultiClick, opens JiaoChengPlayActivity. initData is empty because this page fetches nothing
 * and has no state to load.
 */
package com.pelraren.playmemorise.fragment;

import android.content.Intent;
import android.view.View;

import com.pelraren.playmemorise.activity.JiaoChengPlayActivity;
import com.pelraren.playmemorise.databinding.FragmentHelpVideoBinding;
import com.dalbelia.basemodule.BaseViewBindingFragment;
import com.dalbelia.basemodule.widget.OnMultiClickListener;

public class HelpVideoFragment extends BaseViewBindingFragment<FragmentHelpVideoBinding> {
    @Override
    public void initView(View contentView) {
        binding.rlVideo.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                mActivity.startActivity(new Intent(mActivity, JiaoChengPlayActivity.class));
            }
        });
    }

    @Override
    public void initData() {
    }
}
