/*
 * Shows a loading dialog with a text label, starting the Lottie animation held in imageView when
 * one is present. The showLoadView variants set the text, start the animation and then show.
 * show() ignores outside touches, while showOnTouchOutsideEnable() lets them close the dialog, and
 * both let the back key cancel. hideLoadView() and dismiss() close the dialog and stop the
 * animation.
 */
package com.dalbelia.basemodule.widget;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.dalbelia.basemodule.BaseDialog;
import com.dalbelia.basemodule.R;

/**
 * @Description: Dialog实现一个等待框
 */
public class LoadingDialog extends BaseDialog {
    private LottieAnimationView imageView;
    private TextView textView;

    public LoadingDialog(Context context) {
        super(context, R.style.Loading);
        init();
    }

    public LoadingDialog(Context context, InOutAnimation inOutAnimation) {
        super(context, inOutAnimation);
        init();
    }

    public void showLoadView() {
        // Default label used when the caller gives no text.
        showLoadView("加载中...");
    }

    public void showLoadView(String content) {
        textView.setText(content);
        if (imageView != null) {
            //开启动画
            imageView.playAnimation();
        }
        show();
    }

    public void showLoadViewOnTouchOutsideEnable(String content) {
        textView.setText(content);
        if (imageView != null) {
            //开启动画
            imageView.playAnimation();
        }
        showOnTouchOutsideEnable();
    }

    public void hideLoadView() {
        dismiss();
    }

    private void init() {
        setContentView(R.layout.base_loading_dialog);
        textView = findViewById(R.id.tvLoadText);
    }

    @Override
    public void show() {
        super.show();
        setCancelable(true);
        setCanceledOnTouchOutside(false);
    }

    public void showOnTouchOutsideEnable() {
        // Calls super.show() directly and skips the overridden show(), so the outside-touch
        // setting there does not apply and the one below wins.
        super.show();
        setCancelable(true);
        setCanceledOnTouchOutside(true);
    }

    @Override
    public void dismiss() {
        super.dismiss();
        if (imageView != null) {
            // Pausing and clearing imageView are posted to the main looper, so they run on the UI
            // thread after dismiss returns, whichever thread called it.
            new Handler(Looper.getMainLooper()).post(() -> {
                imageView.pauseAnimation();
                imageView = null;
            });
        }
    }
}
