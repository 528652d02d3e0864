/*
 * Builds a view's background as a GradientDrawable with a solid colour, a corner radius and a
 * stroke, wrapped in a StateListDrawable when a pressed colour is set; the constructor reads these
 * from the layout and applies them.
 */
package com.hjq.shape.builder;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.util.AttributeSet;
import android.view.View;

/**
 * Stand-in for the ShapeView library (com.hjq.shape), which no reachable registry serves.
 * Builds a view's background from a solid colour, a pressed colour, a corner radius and a
 * stroke, read from the layout's shape_* attributes (stubs/libs/res/values/attrs.xml).
 */
public class ShapeDrawableBuilder {

    private final View mView;
    private int mSolidColor;
    private Integer mSolidPressedColor;
    private float mRadius;
    private int mStrokeColor;
    private int mStrokeWidth;

    public ShapeDrawableBuilder(View view, AttributeSet attrs) {
        mView = view;
        Context context = view.getContext();
        // Only these five shape_* attributes are read, looked up by name through getIdentifier, so
        // the library's other shape options in a layout have no effect in this stub.
        mSolidColor = readColor(context, attrs, "shape_solidColor", 0);
        if (hasAttr(context, attrs, "shape_solidPressedColor")) {
            mSolidPressedColor = readColor(context, attrs, "shape_solidPressedColor", 0);
        }
        mRadius = readDimension(context, attrs, "shape_radius");
        mStrokeColor = readColor(context, attrs, "shape_strokeColor", 0);
        mStrokeWidth = (int) readDimension(context, attrs, "shape_strokeWidth");
        if (mSolidColor != 0 || mSolidPressedColor != null || mStrokeWidth > 0) {
            intoBackground();
        }
    }

    public ShapeDrawableBuilder setSolidColor(int color) {
        mSolidColor = color;
        return this;
    }

    public ShapeDrawableBuilder setSolidPressedColor(int color) {
        mSolidPressedColor = color;
        return this;
    }

    public Drawable buildBackgroundDrawable() {
        if (mSolidPressedColor == null) {
            return shape(mSolidColor);
        }
        StateListDrawable states = new StateListDrawable();
        states.addState(new int[]{android.R.attr.state_pressed}, shape(mSolidPressedColor));
        states.addState(new int[]{}, shape(mSolidColor));
        return states;
    }

    public void intoBackground() {
        mView.setBackground(buildBackgroundDrawable());
    }

    private GradientDrawable shape(int color) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(color);
        drawable.setCornerRadius(mRadius);
        if (mStrokeWidth > 0) {
            drawable.setStroke(mStrokeWidth, mStrokeColor);
        }
        return drawable;
    }

    private static int attrId(Context context, String name) {
        return context.getResources().getIdentifier(name, "attr", context.getPackageName());
    }

    private static boolean hasAttr(Context context, AttributeSet attrs, String name) {
        int id = attrId(context, name);
        if (attrs == null || id == 0) {
            return false;
        }
        TypedArray a = context.obtainStyledAttributes(attrs, new int[]{id});
        boolean has = a.hasValue(0);
        a.recycle();
        return has;
    }

    private static int readColor(Context context, AttributeSet attrs, String name, int def) {
        int id = attrId(context, name);
        if (attrs == null || id == 0) {
            return def;
        }
        TypedArray a = context.obtainStyledAttributes(attrs, new int[]{id});
        int color = a.getColor(0, def);
        a.recycle();
        return color;
    }

    private static float readDimension(Context context, AttributeSet attrs, String name) {
        int id = attrId(context, name);
        if (attrs == null || id == 0) {
            return 0;
        }
        TypedArray a = context.obtainStyledAttributes(attrs, new int[]{id});
        float value = a.getDimension(0, 0);
        a.recycle();
        return value;
    }
}
