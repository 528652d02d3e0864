/*
 * Compound view that inflates layout_pay_way into itself and fills its title and icon from the
 * PayWayLayout XML attributes. Every constructor chains into the three-argument one, so the same
 * setup runs however the view is created.
 */
package com.pelraren.playmemorise.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.pelraren.playmemorise.R;
import com.pelraren.playmemorise.databinding.LayoutPayWayBinding;

public class PayWayLayout extends LinearLayout {

    public PayWayLayout(Context context) {
        this(context, null);
    }

    public PayWayLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PayWayLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // attachToRoot is true, so the inflated children become children of this view, which is
        // what lets bind(this) find them.
        LayoutInflater.from(context).inflate(R.layout.layout_pay_way, this, true);
        LayoutPayWayBinding layoutPayWayBinding = LayoutPayWayBinding.bind(this);
        //布局属性宣告,并赋值
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.PayWayLayout);

        // index 1: title, index 0: icon
        String titleText = typedArray.getString(1);
        // When the title is given as a resource reference, this returns its id; for a literal
        // string it returns 0.
        int titleTextId = typedArray.getResourceId(1, 0);
        int icon = typedArray.getResourceId(0, 0);
        typedArray.recycle();

        // A non-empty string takes priority over the resource id. With neither, the title keeps
        // its layout default, and the icon likewise keeps its default when no id is set.
        if (!TextUtils.isEmpty(titleText)) {
            layoutPayWayBinding.tvTitle.setText(titleText);
        } else {
            if (titleTextId != 0) {
                layoutPayWayBinding.tvTitle.setText(titleTextId);
            }
        }
        if (icon != 0) {
            layoutPayWayBinding.ivIcon.setImageResource(icon);
        }
    }
}
