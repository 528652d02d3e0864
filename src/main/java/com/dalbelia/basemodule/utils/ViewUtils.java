/*
 * Static view helpers: change visibility only when it differs, read trimmed text or null, place
 * the cursor after setting text, read an EditText's length limit by reflection, and scroll or
 * de-animate a RecyclerView. Most methods return quietly on a null view.
 */
package com.dalbelia.basemodule.utils;

import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import java.lang.reflect.Field;

public class ViewUtils {

    /**
     * true maps to VISIBLE and false to GONE, which frees the layout space; setVisibility is
     * called only when the state actually changes.
     */
    public static void setVisible(View view, boolean visible) {
        if (view != null) {
            if (visible) {
                if (view.getVisibility() != View.VISIBLE) {
                    view.setVisibility(View.VISIBLE);
                }
            } else {
                if (view.getVisibility() != View.GONE) {
                    view.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * Accepts any visibility constant and skips the call when it already matches.
     */
    public static void setVisible(View view, int visible) {
        if (view != null && view.getVisibility() != visible) {
            view.setVisibility(visible);
        }
    }

    /**
     * Only VISIBLE counts; INVISIBLE and GONE both give false.
     */
    public static boolean isVisible(View view) {
        return view.getVisibility() == View.VISIBLE;
    }

    //获取editText有效文本
    public static String getEtValue(EditText editText) {
        // Returns trimmed text, or null for a null view or blank input; for example, "  abc "
        // gives "abc" and "   " gives null.
        if (editText != null) {
            String value = editText.getText().toString().trim();
            if (!TextUtils.isEmpty(value)) {
                return value;
            }
        }
        return null;
    }

    //获取textView有效文本
    public static String getTvValue(TextView textView) {
        if (textView != null) {
            String value = textView.getText().toString().trim();
            if (!TextUtils.isEmpty(value)) {
                return value;
            }
        }
        return null;
    }

    public static void clearEtFocus(EditText mCodeEt) {
        if(mCodeEt!=null){
            mCodeEt.clearFocus();
        }
    }
    /**
     * true: View.VISIBLE + 可点击
     * false: View.INVISIBLE + 不可点击
     */
    public static void setVisibleAndClickEnable(View view, boolean visibleAndClickEnabled){
        // Hiding uses INVISIBLE, so the view keeps its layout space. Clickability is set to the
        // flag on every call.
        if (view!=null){
            if (visibleAndClickEnabled){
                if (view.getVisibility() != View.VISIBLE) {
                    view.setVisibility(View.VISIBLE);
                }
            }else {
                if (view.getVisibility() != View.INVISIBLE)
                    view.setVisibility(View.INVISIBLE);
            }
            view.setClickable(visibleAndClickEnabled);
        }
    }

    /**
     * 获取editText 最大长度 帮助api
     */
    public static int getEtMaxLength(EditText mEtCellPhone) {
        // Returns 0 for a null view, when no LengthFilter is present, or when reflection fails.
        // Because the class name must match exactly, subclasses of LengthFilter are not
        // recognized.
        if(mEtCellPhone==null){
            return 0;
        }
        try {
            InputFilter[] inputFilters = mEtCellPhone.getFilters();
            for (InputFilter filter : inputFilters) {

                Class<? extends InputFilter> filterClass = filter.getClass();
                //通过反射找到LengthFilter，取出限制的最大长度
                if ("android.text.InputFilter$LengthFilter".equals(filterClass.getName())) {
                    Field[] declaredFields = filterClass.getDeclaredFields();

                    for (Field field : declaredFields) {
                        if ("mMax".equals(field.getName())) {
                            field.setAccessible(true);

                            // The private mMax field is an int, so field.get returns it boxed as
                            // Integer.
                            Integer aInt = (Integer) field.get(filter);
                            int anInt =  aInt!=null?aInt:0;

                            return anInt;
                        }
                    }

                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * 设置EditText值，自动移动光标到最后
     */
    public static void setEtValue(EditText mEtCellPhone, String phone) {
        if (mEtCellPhone != null){
            mEtCellPhone.setText(phone);
            Editable text = mEtCellPhone.getText();
            if (text != null) {
                // Moving the selection to the text's length puts the cursor after the last
                // character.
                mEtCellPhone.setSelection(text.length());
            }
        }
    }

    //recyclerView滑动指定位置到顶部
    public static void scrollPosition(RecyclerView recyclerView,int position, int offsetPx){
        // Requires a LinearLayoutManager or a subclass, because of the cast below. Negative
        // positions are ignored.
        if (recyclerView.getLayoutManager() == null) {
            return;
        }
        if (position<0) {
            return;
        }
        recyclerView.scrollToPosition(position);
        //滚动到指定位置并偏移
        LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        // Puts the item's top edge offsetPx pixels below the top of the list.
        layoutManager.scrollToPositionWithOffset(position,offsetPx);
    }

    /**
     * 禁止recyclerView items动画
     */
    public static void clearRecyclerViewItemAnim(RecyclerView recyclerView) {
        if (recyclerView == null) {
            return;
        }
        RecyclerView.ItemAnimator animator = recyclerView.getItemAnimator();
        if (animator instanceof SimpleItemAnimator) {
            ((SimpleItemAnimator) animator).setSupportsChangeAnimations(false);
        }
        // Change animations are turned off first, then the animator is removed entirely, so add,
        // remove and move animations also stop.
        recyclerView.setItemAnimator(null);
    }
}
