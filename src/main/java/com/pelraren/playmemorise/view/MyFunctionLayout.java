/*
 * Row view with an icon and a name, both taken from the mfl_icon_res_id and mfl_name XML
 * attributes when the view is inflated from layout XML.
 */
package com.pelraren.playmemorise.view;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.pelraren.playmemorise.R;
import com.pelraren.playmemorise.databinding.LayoutMyFunctionBinding;

public class MyFunctionLayout extends LinearLayout {
    public MyFunctionLayout(Context context) {
        this(context, null);
    }

    public MyFunctionLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MyFunctionLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.layout_my_function, this, true);
        LayoutMyFunctionBinding binding = LayoutMyFunctionBinding.bind(this);

        // When created without attributes, the row keeps the layout's default text and image.
        if (attrs == null) {
            return;
        }
        Resources res = getResources();
        // Resources.obtainAttributes reads only values written on the tag, without theme or style
        // defaults.
        TypedArray typedArray = res.obtainAttributes(attrs, R.styleable.MyFunctionLayout);

        String name = typedArray.getString(R.styleable.MyFunctionLayout_mfl_name);
        int nameResId = typedArray.getResourceId(R.styleable.MyFunctionLayout_mfl_name, 0);
        int icon = typedArray.getResourceId(R.styleable.MyFunctionLayout_mfl_icon_res_id, 0);
        typedArray.recycle();

        // Literal text wins; otherwise the resource id is used, and with neither the layout's
        // default text stays.
        if (!TextUtils.isEmpty(name)) {
            binding.tvName.setText(name);
        } else {
            if (nameResId != 0) {
                binding.tvName.setText(nameResId);
            }
        }

        // 0 means no icon attribute, which leaves the layout's image in place.
        if (icon != 0) {
            binding.ivIcon.setImageResource(icon);
        }


    }
}
