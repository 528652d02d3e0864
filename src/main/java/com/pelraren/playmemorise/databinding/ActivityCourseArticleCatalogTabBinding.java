/*
 * Inflates the activity_course_article_catalog_tab layout, or wraps a view that is already
 * inflated, and exposes its LinearLayout root with a back icon, a title, a TabLayout and a
 * ViewPager2. bind resolves these four ids in order and either builds the binding or throws,
 * naming the first missing one. The binding only holds the references and does not link the tabs
 * to the pager.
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

public final class ActivityCourseArticleCatalogTabBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivBack;

    /**
     * Bound independently of viewPager; any link between the tabs and the pages has to be made by
     * the code that uses this binding.
     */
    @NonNull
    public final TabLayout tabLayout;

    @NonNull
    public final TextView tvTitle;

    /**
     * bind sets no adapter, so the pager shows nothing until a caller gives it one.
     */
    @NonNull
    public final ViewPager2 viewPager;

    private ActivityCourseArticleCatalogTabBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView ivBack, @NonNull TabLayout tabLayout, @NonNull TextView tvTitle,
            @NonNull ViewPager2 viewPager) {
        this.rootView = rootView;
        this.ivBack = ivBack;
        this.tabLayout = tabLayout;
        this.tvTitle = tvTitle;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityCourseArticleCatalogTabBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityCourseArticleCatalogTabBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches, so bind always gets the layout root. When attachToParent is
        // true, parent must be non-null for the addView call that follows.
        View root = inflater.inflate(R.layout.activity_course_article_catalog_tab, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityCourseArticleCatalogTabBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing view.
        int id;
        missingId: {
            // Lookups run in the order iv_back, tab_layout, tvTitle, view_pager. If tab_layout and
            // view_pager are both missing, only tab_layout is reported.
            id = R.id.iv_back;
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

            id = R.id.view_pager;
            ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
            if (viewPager == null) {
                break missingId;
            }

            return new ActivityCourseArticleCatalogTabBinding((LinearLayout) rootView, ivBack,
                    tabLayout, tvTitle, viewPager);
        }
        // id still holds the id whose lookup returned null, and getResourceName gives it the
        // package:id/name form that the exception message shows.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
