/*
 * A ConstraintLayout that inflates a shared no-network layout into itself and passes clicks on its
 * retry text to a listener the caller supplies. Each click first goes through OnMultiClickListener
 * and then, if a listener has been set, to the stored OnClickListener; before
 * setOnRetryClickListener is called, taps do nothing.
 */
package com.dalbelia.yhxy;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.dalbelia.basemodule.widget.OnMultiClickListener;

public class NoNetLayout extends ConstraintLayout {

    //点击重试的点击事件监听
    private OnClickListener mOnRetryClickListener;

    public NoNetLayout(Context context) {
        this(context, null);
    }

    public NoNetLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Inflating with attachToRoot true makes the layout's views children of this view, which is
     * why the findViewById on the next line can find the retry text.
     */
    public NoNetLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(com.dalbelia.basemodule.R.layout.layout_no_net_base, this, true);
        ((TextView) findViewById(com.dalbelia.basemodule.R.id.tvNetRetry)).setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                // A retry tap that arrives before any listener is set is dropped rather than
                // failing.
                if (null != mOnRetryClickListener) mOnRetryClickListener.onClick(v);
            }
        });
    }

    /**
     * Replaces any earlier listener; passing null turns retry forwarding off again.
     */
    public void setOnRetryClickListener(OnClickListener mOnRetryClickListener) {
        this.mOnRetryClickListener = mOnRetryClickListener;
    }
}
