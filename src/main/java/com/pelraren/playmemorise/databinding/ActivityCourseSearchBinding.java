/*
 * Connects the activity_course_search layout to ten typed fields, among them an EditText, a
 * TagFlowLayout, a TabLayout and a ViewPager2. inflate produces the tree, and bind locates each of
 * the ten views by id under the LinearLayout root in a fixed order. The private constructor then
 * stores them. Any absent view stops bind with a NullPointerException naming it. Fields are final,
 * so each keeps pointing at the view object found during bind.
 */
package com.pelraren.playmemorise.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.zhy.view.flowlayout.TagFlowLayout;
import com.pelraren.playmemorise.R;

/**
 * Binding for R.layout.activity_course_search.
 * Every view below is required, and bind throws when the layout lacks one of them.
 */
public final class ActivityCourseSearchBinding implements ViewBinding {
    /**
     * Returned as-is by getRoot; it is the view passed to bind, cast to LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView btClear;

    @NonNull
    public final ImageView btClose;

    @NonNull
    public final EditText etSearch;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final LinearLayout layoutContent;

    @NonNull
    public final LinearLayout llHistory;

    @NonNull
    public final TabLayout tabLayout;

    @NonNull
    public final TagFlowLayout tflHistory;

    @NonNull
    public final TextView tvSearch;

    @NonNull
    public final ViewPager2 viewPager;

    /**
     * All eleven arguments arrive non-null from bind; the constructor itself does no checks.
     */
    private ActivityCourseSearchBinding(@NonNull LinearLayout rootView, @NonNull ImageView btClear,
            @NonNull ImageView btClose, @NonNull EditText etSearch, @NonNull ImageView ivBack,
            @NonNull LinearLayout layoutContent, @NonNull LinearLayout llHistory,
            @NonNull TabLayout tabLayout, @NonNull TagFlowLayout tflHistory,
            @NonNull TextView tvSearch, @NonNull ViewPager2 viewPager) {
        this.rootView = rootView;
        this.btClear = btClear;
        this.btClose = btClose;
        this.etSearch = etSearch;
        this.ivBack = ivBack;
        this.layoutContent = layoutContent;
        this.llHistory = llHistory;
        this.tabLayout = tabLayout;
        this.tflHistory = tflHistory;
        this.tvSearch = tvSearch;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityCourseSearchBinding inflate(@NonNull LayoutInflater inflater) {
        // Shortcut for a detached tree: no parent, nothing attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityCourseSearchBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is handed to the inflater only for layout params. Attaching happens separately
        // below, so bind receives root, not parent.
        View root = inflater.inflate(R.layout.activity_course_search, parent, false);
        if (attachToParent) {
            // Throws a NullPointerException if attachToParent is true and parent is null.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityCourseSearchBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // The labeled block gives all ten null checks one shared error path. A break skips the
        // constructor and falls through with id set.
        missingId:
        {
            id = R.id.bt_clear;
            ImageView btClear = ViewBindings.findChildViewById(rootView, id);
            if (btClear == null) {
                break missingId;
            }

            id = R.id.bt_close;
            ImageView btClose = ViewBindings.findChildViewById(rootView, id);
            if (btClose == null) {
                break missingId;
            }

            id = R.id.et_search;
            // The assignment casts the found view to EditText, so a view with id et_search of
            // another type fails here with a ClassCastException instead of the missing-view error.
            EditText etSearch = ViewBindings.findChildViewById(rootView, id);
            if (etSearch == null) {
                break missingId;
            }

            id = R.id.ivBack;
            ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.layout_content;
            LinearLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
            if (layoutContent == null) {
                break missingId;
            }

            id = R.id.ll_history;
            LinearLayout llHistory = ViewBindings.findChildViewById(rootView, id);
            if (llHistory == null) {
                break missingId;
            }

            id = R.id.tab_layout;
            TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
            if (tabLayout == null) {
                break missingId;
            }

            id = R.id.tfl_history;
            // TagFlowLayout comes from the imported com.zhy flow-layout library; only its presence
            // and type are checked here.
            TagFlowLayout tflHistory = ViewBindings.findChildViewById(rootView, id);
            if (tflHistory == null) {
                break missingId;
            }

            id = R.id.tvSearch;
            TextView tvSearch = ViewBindings.findChildViewById(rootView, id);
            if (tvSearch == null) {
                break missingId;
            }

            id = R.id.view_pager;
            ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
            if (viewPager == null) {
                break missingId;
            }

            // Reached only after all ten lookups succeeded, in the order bt_clear to view_pager.
            return new ActivityCourseSearchBinding((LinearLayout) rootView, btClear, btClose,
                    etSearch, ivBack, layoutContent, llHistory, tabLayout, tflHistory, tvSearch,
                    viewPager);
        }
        // Resolves the failed id to its full resource name. For example, if every view up to
        // layout_content is found but ll_history is not, the message names package:id/ll_history
        // and tab_layout through view_pager go unchecked.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
