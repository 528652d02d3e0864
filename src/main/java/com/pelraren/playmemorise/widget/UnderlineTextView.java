/*
 * Text view that draws a single underline along its bottom edge, with the color and width read
 * from XML attributes. The attributes are read once at construction, but the paint is rebuilt on
 * every draw, so a setLineColor call shows on the next frame.
 */
package com.pelraren.playmemorise.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.pelraren.playmemorise.R;
import com.dalbelia.basemodule.utils.LazyUtils;

public class UnderlineTextView extends AppCompatTextView {
    private int lineColor;
    private int strokeWidth;
    private Context mContext;
    private Paint paint;

    /**
     * Only the attribute constructor exists, so the view is built from XML inflation.
     */
    public UnderlineTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        initAttrs(attrs);
    }

    private void initAttrs(AttributeSet attrs) {
        TypedArray typedArray = mContext.obtainStyledAttributes(attrs, R.styleable.UnderlineTextView);
        lineColor = typedArray.getColor(R.styleable.UnderlineTextView_lineColor, Color.parseColor("#5887FF"));
        // The width defaults to LazyUtils.dp2px(0.5f) when lineWidth is not set.
        strokeWidth = typedArray.getInt(R.styleable.UnderlineTextView_lineWidth, LazyUtils.dp2px(0.5f));
        typedArray.recycle();
    }

    private void initPaint() {
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setStrokeWidth(strokeWidth);
        paint.setColor(lineColor);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Rebuilding the paint here picks up the current lineColor and strokeWidth on every frame.
        initPaint();
        // getRight() minus getLeft() is the view's width, so the line spans it fully; for a view
        // 40 px tall, it is drawn at y 39.
        canvas.drawLine(0, getHeight() - 1, getRight() - getLeft(), getHeight() - 1, paint);
    }

    public void setLineColor(int lineColor) {
        this.lineColor = lineColor;
        // invalidate schedules onDraw, where the new color is applied.
        invalidate();
    }
}
