/*
 * Empty-state view: a single description TextView with an optional icon drawn above its text. The
 * icon and text come from the el_icon_res_id and el_desc XML attributes at construction, and
 * bindView can replace them later.
 */
package com.pelraren.playmemorise.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.pelraren.playmemorise.R;
import com.pelraren.playmemorise.databinding.LayoutEmptyBinding;

public class EmptyLayout extends ConstraintLayout {

    private final LayoutEmptyBinding binding;

    public EmptyLayout(Context context) {
        this(context, null);
    }

    public EmptyLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public EmptyLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.layout_empty, this, true);
        binding = LayoutEmptyBinding.bind(this);

        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.EmptyLayout);
        int icon = typedArray.getResourceId(R.styleable.EmptyLayout_el_icon_res_id, 0);
        // el_desc is read both as text and as a resource id; literal text wins, and the id is only
        // a fallback.
        String desc = typedArray.getString(R.styleable.EmptyLayout_el_desc);
        int descResId = typedArray.getResourceId(R.styleable.EmptyLayout_el_desc, 0);
        // The values have already been copied out, so the array can be recycled before they are
        // applied.
        typedArray.recycle();
        if (icon != 0) {
            // Top slot only, at the drawable's own size; 0 keeps the layout's existing drawable.
            binding.tvDesc.setCompoundDrawablesWithIntrinsicBounds(0, icon, 0, 0);
        }

        if (!TextUtils.isEmpty(desc)) {
            binding.tvDesc.setText(desc);
        } else {
            if (descResId != 0) {
                binding.tvDesc.setText(descResId);
            }
        }
    }

    public void bindView(int icon, String desc) {
        if (binding == null) {
            return;
        }

        // A 0 icon or empty text keeps what is already shown, so bindView can replace values but
        // never clear them.
        if (icon != 0) {
            binding.tvDesc.setCompoundDrawablesWithIntrinsicBounds(0, icon, 0, 0);
        }

        if (!TextUtils.isEmpty(desc)) {
            binding.tvDesc.setText(desc);
        }
    }
}
