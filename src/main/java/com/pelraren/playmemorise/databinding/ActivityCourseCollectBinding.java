/*
 * Gives typed access to the activity_course_collect layout. inflate builds the tree and passes its
 * root to bind. bind finds five required views by id beneath that root and hands them, with the
 * root cast to LinearLayout, to the private constructor. Every reference is final, so no lookup
 * happens again after bind returns.
 */
package com.pelraren.playmemorise.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.pelraren.playmemorise.R;

/**
 * Binding for R.layout.activity_course_collect.
 * Every view below is required, and bind throws when the layout lacks one of them.
 */
public final class ActivityCourseCollectBinding implements ViewBinding {
    /**
     * Returned by getRoot. bind casts it, so a layout whose top element is not a LinearLayout
     * fails there with a ClassCastException.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final TabLayout tabLayout;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final TextView tvTopState;

    @NonNull
    public final ViewPager2 viewPager;

    private ActivityCourseCollectBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack,
            @NonNull TabLayout tabLayout, @NonNull TextView tvTitle, @NonNull TextView tvTopState,
            @NonNull ViewPager2 viewPager) {
        this.rootView = rootView;
        this.ivBack = ivBack;
        this.tabLayout = tabLayout;
        this.tvTitle = tvTitle;
        this.tvTopState = tvTopState;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityCourseCollectBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityCourseCollectBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToRoot false even when attaching, so root is the layout's own top
        // view rather than parent. A non-null parent still supplies the layout params for root.
        View root = inflater.inflate(R.layout.activity_course_collect, parent, false);
        if (attachToParent) {
            // Reached only with attachToParent true, so parent must then be non-null.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityCourseCollectBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // A failed lookup breaks out of this block past the constructor call, leaving id set to
        // the id that was not found.
        missingId:
        {
            id = R.id.ivBack;
            // findChildViewById searches the views below rootView and returns null when none has
            // this id.
            ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.tab_layout;
            TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
            if (tabLayout == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.tvTopState;
            TextView tvTopState = ViewBindings.findChildViewById(rootView, id);
            if (tvTopState == null) {
                break missingId;
            }

            id = R.id.view_pager;
            ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
            if (viewPager == null) {
                break missingId;
            }

            return new ActivityCourseCollectBinding((LinearLayout) rootView, ivBack, tabLayout,
                    tvTitle, tvTopState, viewPager);
        }
        // Lookups run in the order above and stop at the first failure. For example, with ivBack
        // and tab_layout present but tvTitle absent, id is R.id.tvTitle and the message ends with
        // its full name in package:id/tvTitle form.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
