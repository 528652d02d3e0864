package com.google.android.gms.wallet.button;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Stand-in for Google Pay's PayButton (play-services-wallet), which no reachable registry serves.
 * A payment service is not rebuilt here: this is only the view that a layout can hold.
 */
public class PayButton extends FrameLayout {

    public PayButton(Context context) {
        super(context);
    }

    public PayButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
