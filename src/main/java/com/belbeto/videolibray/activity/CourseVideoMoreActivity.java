/*
 * Hosts a tabbed pager of course video lists. Each id from the intent becomes one
 * CourseVideoMoreFragment page, and the title at the same index labels that page's tab.
 * TabLayoutMediator links tabs to pages and inflates a custom tab view whose text style follows
 * selection. initView adds the selection listener before initData attaches the mediator. initData
 * then opens the page whose title equals the passed title, if there is one.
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
import com.belbeto.videolibray.fragment.CourseVideoMoreFragment;
import com.dalbelia.basemodule.BaseViewBindingActivity;
import com.dalbelia.basemodule.utils.LogUtils;

import java.util.ArrayList;
import java.util.List;

public class CourseVideoMoreActivity extends BaseViewBindingActivity<ActivityCourseVideoMoreBinding> {

    private ArrayList<String> mTabTitleList;
    private ArrayList<String> idList;
    private String title;

    /**
     * titleList is read by page position, so its entries line up with idList by index. title picks
     * the tab shown first.
     */
    public static void start(Context context, ArrayList<String> titleList, ArrayList<String> idList, String title) {
        Intent intent = new Intent(context, CourseVideoMoreActivity.class);
        intent.putExtra("titleList", titleList);
        intent.putExtra("idList", idList);
        intent.putExtra("title", title);
        context.startActivity(intent);
    }

    @Override
    public void initView() {
        setStatusBarColor(Color.TRANSPARENT);
        setStatusBarTextColor(false);
        binding.ivBack.setOnClickListener(view -> finish());
        mTabTitleList = getIntent().getStringArrayListExtra("titleList");
        idList = getIntent().getStringArrayListExtra("idList");
        title = getIntent().getStringExtra("title");

        // Selecting or unselecting a tab restyles its custom view and keeps its text. Reselecting
        // a tab only logs.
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
        // The mediator builds one tab per page and draws position 0 as selected, because the pager
        // starts on page 0.
        new TabLayoutMediator(binding.tabLayout, binding.viewPager,
                (tab, position) -> {
                    tab.setCustomView(R.layout.item_tab_course);
                    bindTabView(tab, mTabTitleList.get(position), position == 0);
                }).attach();
        // Finds the first tab title equal to title. With no match or an empty title, the pager
        // stays on page 0. For example, titles [A, B, C] with title B give index 1.
        int index = -1;
        if (!TextUtils.isEmpty(title)) {
            for (int i = 0; i < mTabTitleList.size(); i++) {
                if (TextUtils.equals(mTabTitleList.get(i), title)) {
                    index = i;
                    break;
                }
            }
        }
        if (index != -1) {
            binding.viewPager.setCurrentItem(index);
        }
    }

    /**
     * Passes a null title, so only the selected styling changes and the text stays.
     */
    private void bindTabView(TabLayout.Tab tabView, boolean selected) {
        bindTabView(tabView, null, selected);
    }

    /**
     * Selected tabs get white, bold 16dp text, and the others get #E0E0E0, normal 14dp text. An
     * empty or null title keeps the text already shown. Tabs without a custom view are left alone.
     */
    private void bindTabView(TabLayout.Tab tabView, String title, boolean selected) {
        View customView = tabView.getCustomView();
        if (customView != null) {
            TextView textView = customView.findViewById(R.id.textView);
            if (!TextUtils.isEmpty(title)) {
                textView.setText(title);
            }
            textView.setSelected(selected);
            textView.setTextColor(Color.parseColor(selected ? "#FFFFFF" : "#E0E0E0"));
            textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, selected ? 16 : 14);
            textView.setTypeface(null, selected ? Typeface.BOLD : Typeface.NORMAL);
        }
    }

    private void bindViewPage() {
        List<Fragment> fragmentList = new ArrayList<>();
        // Creates one page per id, in idList order, which is also the order of the tabs.
        for (String id : idList) {
            fragmentList.add(CourseVideoMoreFragment.newInstance(id));
        }
        binding.viewPager.setUserInputEnabled(true);
        binding.viewPager.setAdapter(new FragmentAdapter(mActivity, fragmentList));
        binding.viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
            }
        });
    }
}
