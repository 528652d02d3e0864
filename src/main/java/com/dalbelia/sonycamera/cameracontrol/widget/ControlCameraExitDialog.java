/*
 * Full-screen confirmation popup whose message and button texts optionally override the layout's
 * defaults. The texts are applied once, when the popup's content is created, and only the confirm
 * button reports back, through ICallBack.
 */
package com.dalbelia.sonycamera.cameracontrol.widget;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.camera.playme.R;
import com.pelraren.playmemorise.databinding.DialogControlExitLayoutBinding;
import com.lxj.xpopup.impl.FullScreenPopupView;
import com.dalbelia.basemodule.widget.OnMultiClickListener;

/**
 * @describe : 退出控制相机的提示窗口
 */
public class ControlCameraExitDialog extends FullScreenPopupView {
    private DialogControlExitLayoutBinding binding;
    private String messageStr;
    private String cancelStr;
    private String sureStr;
    private ICallBack iCallBack;

    public ControlCameraExitDialog(Context context) {
        super(context);
    }

    public ControlCameraExitDialog(Context context, ICallBack iCallBack) {
        super(context);
        this.iCallBack = iCallBack;
    }

    /**
     * Call this before the popup is created, because initView reads these strings only once; null
     * or empty values keep the layout's text.
     */
    public void setDialogInfo(String message, String cancel, String sure) {
        this.messageStr = message;
        this.cancelStr = cancel;
        this.sureStr = sure;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        binding = DialogControlExitLayoutBinding.bind(getPopupImplView());
        initView();
    }

    private void initView() {
        if (!TextUtils.isEmpty(messageStr)) {
            binding.msg1.setText(messageStr);
        }

        if (!TextUtils.isEmpty(cancelStr)) {
            binding.cancelTv.setText(cancelStr);
        }
        if (!TextUtils.isEmpty(sureStr)) {
            binding.sureTv.setText(sureStr);
        }
        binding.cancelTv.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                dismiss();
            }
        });
        binding.sureTv.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                // The dialog is dismissed before the callback runs, and the callback is skipped
                // when the dialog was built without one. onSubmit is only ever called with true,
                // since cancel just dismisses.
                dismiss();
                if (iCallBack != null) {
                    iCallBack.onSubmit(true);
                }
            }
        });
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_control_exit_layout;
    }

    /**
     * Implemented by the caller to act on confirmation; this class passes no other value than
     * true.
     */
    public interface ICallBack {
        void onSubmit(boolean isSure);
    }
}
