/*
 * Shows a centered popup with a caller-supplied title and cancel/confirm buttons. Cancel only
 * dismisses. Confirm calls the subclass's onConfirm and then dismisses. The binding is made from
 * contentView in onCreate, so the views are only reachable after the popup has been created.
 */
package com.bralevio.sonyinput.demo_socket.pop;

import android.content.Context;
import android.view.View;

import com.bralevio.sonyinput.R;
import com.bralevio.sonyinput.databinding.PopLayoutDateTimeSettingBinding;
import com.lxj.xpopup.core.CenterPopupView;
import com.dalbelia.basemodule.widget.OnMultiClickListener;

public abstract class EnumDateTimeSettingPop extends CenterPopupView {


    PopLayoutDateTimeSettingBinding binding;
    private String title;

    public abstract void onConfirm();


    public EnumDateTimeSettingPop(Context context, String title) {
        super(context);
        this.title = title;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.pop_layout_date_time_setting;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        binding = PopLayoutDateTimeSettingBinding.bind(contentView);
        binding.titleTv.setText(title);
        binding.tvCancel.setOnClickListener(v -> dismiss());
        binding.tvConfirm.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                // onConfirm runs before dismiss, while the popup is still shown.
                onConfirm();
                dismiss();
            }
        });
    }


}
