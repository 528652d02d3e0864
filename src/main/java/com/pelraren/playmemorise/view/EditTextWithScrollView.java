/*
 * On each touch event the field checks whether its text can scroll in either direction. It passes
 * that answer to its parent's requestDisallowInterceptTouchEvent, so the parent takes the gesture
 * back once the text cannot scroll.
 */
package com.pelraren.playmemorise.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * A multi-line EditText inside a ScrollView: while its own text can scroll, it keeps the touch
 * from the scrolling parent.
 */
public class EditTextWithScrollView extends AppCompatEditText {

    public EditTextWithScrollView(Context context) {
        super(context);
    }

    public EditTextWithScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public EditTextWithScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (getParent() != null) {
            // Checking both directions keeps the parent out while the text is at its top or its
            // bottom but can still move the other way.
            boolean canScroll = canScrollVertically(1) || canScrollVertically(-1);
            int action = event.getActionMasked();
            // At UP or CANCEL the request is lifted, so the parent is free to intercept again once
            // the gesture is over.
            boolean end = action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL;
            getParent().requestDisallowInterceptTouchEvent(canScroll && !end);
        }
        return super.onTouchEvent(event);
    }
}
