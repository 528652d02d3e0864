/*
 * A Dialog base class that, when shown from a hidden state, stretches its window to the full
 * screen width and removes the window background and decor padding. It also applies the enter and
 * exit animation style chosen by InOutAnimation. full and the animation must be set before show,
 * because show reads them only then. setGravity acts on the window at once. Every show call leaves
 * the dialog closable by the back key but not by a touch outside it.
 */
package com.dalbelia.basemodule.permissionx;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import com.dalbelia.basemodule.R;

public class BasePermissionDialog extends Dialog {

    /**
     * 默认不传值是居中 屏幕宽为最大值
     */
    private InOutAnimation inOutAnimation = InOutAnimation.NO;
    /**
     * When true, show sets the height to MATCH_PARENT; when false, WRAP_CONTENT. The width is
     * MATCH_PARENT in both cases.
     */
    private boolean full = false; //是否充满屏幕

    public BasePermissionDialog(@NonNull Context context) {
        super(context);
    }

    public BasePermissionDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    public BasePermissionDialog(@NonNull Context context, InOutAnimation inOutAnimation) {
        super(context);
        this.inOutAnimation = inOutAnimation;
    }

    public void setGravity(int gravity) {
        getWindow().setGravity(gravity);
    }

    public void setFull(boolean full) {
        this.full = full;
    }

    @Override
    public void show() {
        // Read before super.show, so a repeat call on a dialog that is already visible skips the
        // window setup below.
        boolean isShow = isShowing();
        super.show();
        Window window = getWindow();
        if (window != null && !isShow) {
            //设置窗体的动画
            if (inOutAnimation == InOutAnimation.TOP) {
                window.setWindowAnimations(R.style.TopInputTopOutput); //设置窗口弹出动画
            } else if (inOutAnimation == InOutAnimation.LEFT) {
                window.setWindowAnimations(R.style.LeftInputLeftOutput);
            } else if (inOutAnimation == InOutAnimation.BOTTOM) {
                window.setWindowAnimations(R.style.BottomInputBottomOutput);
            } else if (inOutAnimation == InOutAnimation.ALPHA) {
                window.setWindowAnimations(R.style.InOutAlpha);
            }
            if (full) {
                window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            } else {
                window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            }
            // A transparent background with zero decor padding lets the content layout reach the
            // window edges, so the MATCH_PARENT width really spans the screen.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.getDecorView().setPadding(0, 0, 0, 0); //消除边距
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = ViewGroup.LayoutParams.MATCH_PARENT; //设置宽度
            lp.height = full ? ViewGroup.LayoutParams.MATCH_PARENT : ViewGroup.LayoutParams.WRAP_CONTENT;//设置高度
            window.setAttributes(lp);
        }
        setCanceledOnTouchOutside(false);//点击窗体外部不取消dialog
        setCancelable(true);//允许返回键取消窗体的显示
    }

    public enum InOutAnimation {
        TOP, BOTTOM, LEFT, ALPHA, NO
    }

}
