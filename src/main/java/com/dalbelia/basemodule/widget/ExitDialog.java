/*
 * Shows a centered, full-screen confirmation dialog from the base_dialog_exit layout. Its exit
 * button calls BaseApplication.exitClient() and its cancel button dismisses the dialog. The
 * constructors inflate the layout and wire both buttons once. The getters hand out the views so
 * callers can change texts or listeners, and show() reapplies the window settings after each
 * super.show().
 */
package com.dalbelia.basemodule.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.dalbelia.basemodule.BaseApplication;
import com.dalbelia.basemodule.R;

/**
 * @Description: 退出和关闭dialog
 */
public class ExitDialog extends Dialog {

    private TextView tvTitle;
    private TextView tvMessage;
    private TextView tvBtnCancel;
    private TextView tvBtnExit;

    public ExitDialog(@NonNull Context context) {
        // Theme 0 lets Dialog fall back to the context's default dialog theme.
        this(context, 0);
    }

    public ExitDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        init();
    }

    private void init() {
        setContentView(R.layout.base_dialog_exit);
        tvTitle = findViewById(R.id.tvTitle);
        tvMessage = findViewById(R.id.tvMessage);
        tvBtnExit = findViewById(R.id.tvBtnExit);
        tvBtnCancel = findViewById(R.id.tvBtnCancel);

        // This listener does not dismiss the dialog itself; it only hands control to
        // BaseApplication.exitClient().
        tvBtnExit.setOnClickListener(v -> {
            BaseApplication.exitClient();
        });

        tvBtnCancel.setOnClickListener(v -> dismiss());
    }

    public TextView getTvTitle() {
        return tvTitle;
    }

    public TextView getTvMessage() {
        return tvMessage;
    }

    public TextView getTvBtnCancel() {
        return tvBtnCancel;
    }

    public TextView getTvBtnExit() {
        return tvBtnExit;
    }

    @Override
    public void show() {
        super.show();
        Window window = getWindow();
        window.setGravity(Gravity.CENTER);
        // 设置进入退出对应的动画效果
        window.setWindowAnimations(R.style.TopInputTopOutput);
        // This runs after super.show() on every show. The window fills the screen, and the
        // transparent background leaves the layout to draw the visible box.
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // 点击周围是否消失
        setCanceledOnTouchOutside(false);
        // With both flags off, the back key and outside touches leave the dialog open, so closing
        // it relies on the button listeners or a direct dismiss() call.
        setCancelable(false);
    }


}
