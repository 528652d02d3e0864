/*
 * Draws the scan frame as a viewfinder with white corner marks added over the library's own
 * drawing.
 */
package com.dalbelia.zxinglibrary;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.util.AttributeSet;

import com.journeyapps.barcodescanner.ViewfinderView;

/**
 * The scan frame of layout_zxing: the library's viewfinder with a white corner mark at each
 * corner of the framing rectangle.
 */
public class CustomZxingView extends ViewfinderView {

    public CustomZxingView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onDraw(Canvas canvas) {
        // The library draws its own parts first, so the corners are drawn on top of them.
        super.onDraw(canvas);
        Rect frame = framingRect;
        // Null until the library knows the framing rectangle, and then only the base drawing
        // shows.
        if (frame == null) {
            return;
        }
        // The arm length is a tenth of the frame width, and the thickness is a sixth of that, at
        // least 4px. For example, a 600px frame gives arms of 60 and a thickness of 10.
        int length = frame.width() / 10;
        int width = Math.max(4, length / 6);
        paint.setColor(Color.WHITE);
        paint.setAlpha(255);
        // Each corner is two rects, a horizontal arm and a vertical arm, with the pairs in the
        // order top-left, top-right, bottom-left, bottom-right.
        canvas.drawRect(frame.left, frame.top, frame.left + length, frame.top + width, paint);
        canvas.drawRect(frame.left, frame.top, frame.left + width, frame.top + length, paint);
        canvas.drawRect(frame.right - length, frame.top, frame.right, frame.top + width, paint);
        canvas.drawRect(frame.right - width, frame.top, frame.right, frame.top + length, paint);
        canvas.drawRect(frame.left, frame.bottom - width, frame.left + length, frame.bottom, paint);
        canvas.drawRect(frame.left, frame.bottom - length, frame.left + width, frame.bottom, paint);
        canvas.drawRect(frame.right - length, frame.bottom - width, frame.right, frame.bottom, paint);
        canvas.drawRect(frame.right - width, frame.bottom - length, frame.right, frame.bottom, paint);
    }
}
