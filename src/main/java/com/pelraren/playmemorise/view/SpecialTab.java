/*
 * A bottom-tab item that switches between two looks. initialize stores the two icon resources and
 * the title, then shows the unchecked look. The colour setters store a colour and apply it at once
 * only if it belongs to the current state. setChecked uses the view's selected flag to swap both
 * the icon and the title colour.
 */
package com.pelraren.playmemorise.view;

import android.content.Context;
import android.view.LayoutInflater;

import com.pelraren.playmemorise.databinding.SpecialTabBinding;

import me.majiajie.pagerbottomtabstrip.item.BaseTabItem;

/**
 * A bottom tab of the main screen: an icon over a title, each with a default and a checked look.
 */
public class SpecialTab extends BaseTabItem {

    private final SpecialTabBinding binding;
    private int defaultDrawable;
    private int checkedDrawable;
    private int defaultTextColor;
    private int checkedTextColor;

    public SpecialTab(Context context) {
        super(context);
        // The layout is inflated with this tab as its parent and attached to it, so the icon and
        // title views live inside the tab.
        binding = SpecialTabBinding.inflate(LayoutInflater.from(context), this, true);
    }

    public void initialize(int drawableRes, int checkedDrawableRes, String title) {
        defaultDrawable = drawableRes;
        checkedDrawable = checkedDrawableRes;
        binding.title.setText(title);
        // The colour fields still hold 0 at this point unless the setters ran earlier, so the
        // title keeps colour 0 until setTextDefaultColor is called.
        setChecked(false);
    }

    public void setTextDefaultColor(int color) {
        defaultTextColor = color;
        if (!isSelected()) {
            binding.title.setTextColor(color);
        }
    }

    public void setTextCheckedColor(int color) {
        checkedTextColor = color;
        if (isSelected()) {
            binding.title.setTextColor(color);
        }
    }

    @Override
    public void setChecked(boolean checked) {
        // The selected flag stores the state, which the colour setters read back through
        // isSelected.
        setSelected(checked);
        binding.icon.setImageResource(checked ? checkedDrawable : defaultDrawable);
        binding.title.setTextColor(checked ? checkedTextColor : defaultTextColor);
    }
}
