/*
 * Shows a pager of topic tabs, one page per entry of an id list, and opens on the tab whose title
 * matches a passed title. start packs a title list, an id list and the chosen title into the
 * intent. initView reads them back and installs a listener that restyles tabs as selection
 * changes. initData then builds the pages, links the TabLayout to the ViewPager2 through a
 * mediator and jumps to the matching tab. Both lists are read by the same index, so the title list
 * needs at least as many entries as the id list.
 */
package com.belbeto.videolibray.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import com.camera.playme.R;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.pelraren.playmemorise.databinding.ActivityCourseVideoMoreBinding;
import com.belbeto.videolibray.adapter.FragmentAdapter;
import com.belbeto.videolibray.fragment.CourseImageMoreCircleFragment;
import com.belbeto.videolibray.fragment.CourseImageMoreFragment;
import com.dalbelia.basemodule.BaseViewBindingActivity;
import com.dalbelia.basemodule.utils.LogUtils;

import java.util.ArrayList;
import java.util.List;

public class CourseImageMoreActivity extends BaseViewBindingActivity<ActivityCourseVideoMoreBinding> {

    private ArrayList<String> mTabTitleList;
    private ArrayList<String> idList;
    private String title;

    /**
     * The lists travel as string-array-list extras under "titleList" and "idList", and initView
     * reads them back with these same keys.
     */
    public static void start(Context context, ArrayList<String> mTabTitleList, ArrayList<String> idList, String title) {
        Intent intent = new Intent(context, CourseImageMoreActivity.class);
        intent.putExtra("titleList", mTabTitleList);
        intent.putExtra("idList", idList);
        intent.putExtra("title", title);
        context.startActivity(intent);
    }

    @Override
    public void initView() {
        setStatusBarColor(Color.TRANSPARENT);
        setStatusBarTextColor(false);
        binding.ivBack.setOnClickListener(view -> {
            finish();
        });
        binding.tvTitle.setText("专题");
        // initData dereferences both lists, so they must be read here before it runs.
        mTabTitleList = getIntent().getStringArrayListExtra("titleList");
        idList = getIntent().getStringArrayListExtra("idList");
        title = getIntent().getStringExtra("title");
        // The selection listener passes no title, so each tab keeps the label the mediator gave it
        // and only its styling changes.
        binding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                LogUtils.showLog("onTabSelected");
                bindTabView(tab, true);

            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                LogUtils.showLog("onTabUnselected");
                bindTabView(tab, false);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                LogUtils.showLog("onTabReselected");
            }
        });
    }

    @Override
    public void initData() {

        bindViewPage();

        // For each page the mediator inflates the custom tab layout and labels it from
        // mTabTitleList. Position 0 starts styled as selected to match the pager's first page.
        new TabLayoutMediator(binding.tabLayout, binding.viewPager, (tab, position) -> {
            tab.setCustomView(R.layout.item_tab_course);
            bindTabView(tab, mTabTitleList.get(position), position == 0 ? true : false);
        }).attach();

        // Finds the first tab whose title equals the passed title. For example, titles [A, B, C]
        // with title "B" give index 1, so the pager moves to page 1. An empty or unmatched title
        // leaves index at -1, and page 0 stays current.
        int index = -1;
        if (!TextUtils.isEmpty(this.title)) {
            for (int i = 0; i < mTabTitleList.size(); i++) {
                if (TextUtils.equals(mTabTitleList.get(i), this.title)) {
                    index = i;
                    break;
                }
            }
        }
        if (index != -1) {
            binding.viewPager.setCurrentItem(index);
        }
    }

    private void bindTabView(TabLayout.Tab tab, boolean checked) {
        bindTabView(tab, null, checked);
    }

    /**
     * Tabs without a custom view are skipped. A selected tab gets 16sp bold #FFFFFF text, and any
     * other tab gets 14sp normal #E0E0E0 text.
     */
    private void bindTabView(TabLayout.Tab tab, String title, boolean checked) {
        View view = tab.getCustomView();
        if (view != null) {
            final TextView textView = view.findViewById(R.id.textView);
            if (!TextUtils.isEmpty(title)) {
                textView.setText(title);
            }
            textView.setSelected(checked);
            textView.setTextColor(Color.parseColor(checked ? "#FFFFFF" : "#E0E0E0"));
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, checked ? 16f : 14f);
            textView.setTypeface(null, checked ? Typeface.BOLD : Typeface.NORMAL);
        }
    }

    /**
     * Builds one fragment per id, each given its id and title. The page titled exactly "影像圈" gets
     * CourseImageMoreCircleFragment, and every other page gets CourseImageMoreFragment. Swiping is
     * turned off, so pages change only through the tabs or setCurrentItem.
     */
    private void bindViewPage() {
        List<Fragment> mFragmentList = new ArrayList<>();
        for (int i = 0; i < idList.size(); i++) {
            if ("影像圈".equals(mTabTitleList.get(i))) {
                mFragmentList.add(CourseImageMoreCircleFragment.newInstance(idList.get(i), mTabTitleList.get(i)));
            } else {
                mFragmentList.add(CourseImageMoreFragment.newInstance(idList.get(i), mTabTitleList.get(i)));
            }
        }
        binding.viewPager.setUserInputEnabled(false);
        binding.viewPager.setAdapter(new FragmentAdapter(mActivity, mFragmentList));
        binding.viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
            }
        });
    }
}
