/*
 * Provides a reusable centered prompt dialog on the same base_dialog_exit layout, where callers
 * fill in title, message and two buttons through chained setters before show(). init() only looks
 * up the views and attaches no listeners, so a button does nothing until a listener is set on it.
 * Every setter returns this, as in new MessageDialog(ctx).setTitle(t).setMessage(m).setLeftBtn(a,
 * l).show().
 */
package com.dalbelia.basemodule.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.dalbelia.basemodule.R;

/**
 * @Description: 公共提示框
 */
public class MessageDialog extends Dialog {

    private TextView tvTitle;
    private TextView tvMessage;
    private TextView tvBtnCancel;
    private TextView tvBtnExit;

    public MessageDialog(@NonNull Context context) {
        this(context, 0);
    }

    public MessageDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        init();
    }

    private void init() {
        setContentView(R.layout.base_dialog_exit);
        tvTitle = findViewById(R.id.tvTitle);
        tvMessage = findViewById(R.id.tvMessage);
        tvBtnExit = findViewById(R.id.tvBtnExit);
        tvBtnCancel = findViewById(R.id.tvBtnCancel);
    }

    /**
     * For String arguments this overload is chosen over Dialog.setTitle(CharSequence), so the text
     * goes into the layout's tvTitle rather than the window title.
     */
    public MessageDialog setTitle(String title) {
        tvTitle.setText(title);
        return this;
    }

    public MessageDialog setMessage(String message) {
        tvMessage.setText(message);
        return this;
    }

    /**
     * The left button is the layout's tvBtnExit view; the right button in the setters below is
     * tvBtnCancel.
     */
    public MessageDialog setLeftBtnText(String text) {
        tvBtnExit.setText(text);
        return this;
    }

    public MessageDialog setLeftBtnClickListener(View.OnClickListener clickListener) {
        tvBtnExit.setOnClickListener(clickListener);
        return this;
    }

    public MessageDialog setRightBtnText(String text) {
        tvBtnCancel.setText(text);
        return this;
    }

    public MessageDialog setRightBtnClickListener(View.OnClickListener clickListener) {
        tvBtnCancel.setOnClickListener(clickListener);
        return this;
    }

    public MessageDialog setLeftBtn(String text, View.OnClickListener clickListener) {
        tvBtnExit.setText(text);
        tvBtnExit.setOnClickListener(clickListener);
        return this;
    }

    public MessageDialog setRightBtn(String text, View.OnClickListener clickListener) {
        tvBtnCancel.setText(text);
        tvBtnCancel.setOnClickListener(clickListener);
        return this;
    }

    /**
     * GONE removes the right button from layout as well as from sight.
     */
    public MessageDialog hideRightBtn() {
        tvBtnCancel.setVisibility(View.GONE);
        return this;
    }

    @Override
    public void show() {
        super.show();
        Window window = getWindow();
        window.setGravity(Gravity.CENTER);
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // 点击周围是否消失
        setCanceledOnTouchOutside(false);
        // Back key and outside touches cannot close this dialog, so closing it from the screen
        // relies on a button listener that calls dismiss().
        setCancelable(false);
    }


}
