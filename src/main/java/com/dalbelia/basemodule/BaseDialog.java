/*
 * Full-screen dialog base that, when shown from a hidden state, applies an optional enter/exit
 * window animation and a transparent, padding-free full-screen window. The animation comes from
 * InOutAnimation, set through the third constructor; NO, the default, leaves the window's own
 * animation. Every show also makes the dialog non-cancelable, both by back press and by touching
 * outside.
 */
package com.dalbelia.basemodule;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

public class BaseDialog extends Dialog {
    private InOutAnimation inOutAnimation = InOutAnimation.NO;

    public BaseDialog(final Context context) {
        super(context);
    }

    /**
     * The int is passed to Dialog as its theme resource id.
     */
    public BaseDialog(final Context context, final int xmlId) {
        super(context, xmlId);
    }

    public BaseDialog(final Context context, final InOutAnimation inOutAnimation) {
        super(context);
        this.inOutAnimation = inOutAnimation;
    }

    /**
     * Needs a window. A show from the hidden state resets the gravity to center, so gravity set
     * before that show is overwritten; call this afterwards.
     */
    public void setGravity(final int gravity) {
        this.getWindow().setGravity(gravity);
    }

    @SuppressLint("WrongConstant")
    @Override
    public void show() {
        // Read before super.show(), because afterwards isShowing is always true and the window
        // setup would never run.
        boolean isShow = this.isShowing();
        super.show();
        Window oWindow = this.getWindow();
        // Window layout and animation are applied only on the first show
        if (oWindow != null && !isShow) {
            oWindow.setGravity(Gravity.CENTER);
            if (this.inOutAnimation == InOutAnimation.TOP) {
                oWindow.setWindowAnimations(R.style.TopInputTopOutput);
            } else if (this.inOutAnimation == InOutAnimation.LEFT) {
                oWindow.setWindowAnimations(R.style.LeftInputLeftOutput);
            } else if (this.inOutAnimation == InOutAnimation.BOTTOM) {
                oWindow.setWindowAnimations(R.style.BottomInputBottomOutput);
            } else if (this.inOutAnimation == InOutAnimation.ALPHA) {
                oWindow.setWindowAnimations(R.style.InOutAlpha);
            }
            oWindow.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
            oWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            oWindow.getDecorView().setPadding(0, 0, 0, 0);
            WindowManager.LayoutParams lp = oWindow.getAttributes();
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.MATCH_PARENT;
            oWindow.setAttributes(lp);
        }
        // Applied on every show, so any cancel settings made before show are overridden.
        setCanceledOnTouchOutside(false);
        setCancelable(false);
    }

    public enum InOutAnimation {
        TOP,
        BOTTOM,
        LEFT,
        ALPHA,
        NO
    }
}
