/*
 * Shows a guide overlay that closes on a tap anywhere on its root view, with its top text pushed
 * down below the status bar.
 */
package com.pelraren.playmemorise.popup;

import android.content.Context;
import android.view.View;

import com.pelraren.playmemorise.R;
import com.pelraren.playmemorise.databinding.PopupTransPageGuideBinding;
import com.dalbelia.basemodule.utils.LazyUtils;
import com.dalbelia.basemodule.widget.OnMultiClickListener;

import razerdp.basepopup.BasePopupWindow;

/**
 * desc   : 页面引导弹窗，点击任意处关闭
 */
public class TransPageGuidePopup extends BasePopupWindow {
    /**
     * No dim colour or dismiss option is set, so closing relies on the root click and the
     * library's defaults.
     */
    public TransPageGuidePopup(Context context) {
        super(context);
        setContentView(R.layout.popup_trans_page_guide);
    }

    @Override
    public void onViewCreated(View contentView) {
        PopupTransPageGuideBinding binding = PopupTransPageGuideBinding.bind(contentView);
        //适配状态栏高度
        LazyUtils.adjustMarginTop(binding.tvTop, LazyUtils.dp2px(8.0F) + LazyUtils.getStatusBarHeight(getContext()));
        binding.getRoot().setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                dismiss();
            }
        });
    }
}
