/*
 * No-network view with a retry text; taps on it are passed to a listener the owner supplies
 * through setOnRetryClickListener.
 */
package com.pelraren.playmemorise.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.pelraren.playmemorise.R;
import com.pelraren.playmemorise.databinding.LayoutNoNetBinding;
import com.dalbelia.basemodule.widget.OnMultiClickListener;

public class NoNetLayout extends ConstraintLayout {

    public void setOnRetryClickListener(OnClickListener mOnRetryClickListener) {
        this.mOnRetryClickListener = mOnRetryClickListener;
    }

    /**
     * 重试网络监听
     */
    private OnClickListener mOnRetryClickListener;

    public NoNetLayout(Context context) {
        this(context, null);
    }

    public NoNetLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NoNetLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.layout_no_net, this, true);
        LayoutNoNetBinding binding = LayoutNoNetBinding.bind(this);

        // The field is read at tap time, so the listener can be set or replaced after
        // construction; the tapped view is passed on to it.
        binding.tvNetRetry.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                if (mOnRetryClickListener != null) {
                    mOnRetryClickListener.onClick(v);
                }
            }
        });
    }
}
