/*
 * Single-button prompt popup: the constructor fills the title and description, and onViewCreated
 * makes the submit button dismiss the popup and then call onConfirm.
 */
package com.pelraren.playmemorise.popup;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.pelraren.playmemorise.R;
import com.pelraren.playmemorise.databinding.PopupCommonSimplePromptBinding;

import razerdp.basepopup.BasePopupWindow;

//自定义公共部分弹窗上的代码放一块
public abstract class CommonSimplePromptPopup extends BasePopupWindow {

    public CommonSimplePromptPopup(Context context, String title, String desc) {
        super(context);
        setContentView(R.layout.popup_common_simple_prompt);

        PopupCommonSimplePromptBinding binding = PopupCommonSimplePromptBinding.bind(getContentView());
        // An empty title hides the title view; an empty description keeps the layout's text.
        if (!TextUtils.isEmpty(title)) {
            binding.tvTitle.setVisibility(View.VISIBLE);
            binding.tvTitle.setText(title);
        } else {
            binding.tvTitle.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(desc)) {
            binding.tvDesc.setText(desc);
        }
    }

    @Override
    public void onViewCreated(View contentView) {
        PopupCommonSimplePromptBinding binding = PopupCommonSimplePromptBinding.bind(contentView);
        // This is the only button this class wires.
        binding.btSubmit.setOnClickListener(view -> {
            dismiss();
            onConfirm();
        });
    }

    public abstract void onConfirm();
}
