/*
 * Shows a swipeable tab pager of article lists, with one CourseArticleMoreFragment page for each
 * id in the launch intent and a tab label taken from a parallel title list. start packs both lists
 * and an optional starting title into the intent, and initView reads them back and installs a
 * listener that restyles tabs on selection. initData builds the pager, binds tabs to pages through
 * TabLayoutMediator, then moves to the tab whose label equals the passed title. Pages and labels
 * are paired by index, so titleList must hold at least as many entries as idList, or the
 * mediator's get(position) throws.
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

import androidx.viewpager2.widget.ViewPager2;

import com.camera.playme.R;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.pelraren.playmemorise.databinding.ActivityCourseVideoMoreBinding;
import com.belbeto.videolibray.adapter.FragmentAdapter;
import com.belbeto.videolibray.fragment.CourseArticleMoreFragment;
import com.dalbelia.basemodule.BaseViewBindingActivity;
import com.dalbelia.basemodule.utils.LogUtils;

import java.util.ArrayList;
import java.util.List;

public class CourseArticleMoreActivity extends BaseViewBindingActivity<ActivityCourseVideoMoreBinding> {
    private ArrayList<String> mTabTitleList;
    private ArrayList<String> idList;
    private String title;

    /**
     * titleList and idList are matched by index. When title is null or matches no entry, the pager
     * stays on the first page.
     */
    public static void start(Context mActivity, ArrayList<String> titleList, ArrayList<String> idList, String title) {
        Intent intent = new Intent(mActivity, CourseArticleMoreActivity.class);
        intent.putExtra("titleList", titleList);
        intent.putExtra("idList", idList);
        intent.putExtra("title", title);
        mActivity.startActivity(intent);
    }

    @Override
    public void initView() {
        setStatusBarColor(Color.TRANSPARENT);
        setStatusBarTextColor(false);
        binding.tvTitle.setText("文章");
        binding.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });


        // These fields feed initData: bindViewPage iterates idList and the mediator reads
        // mTabTitleList.
        mTabTitleList = getIntent().getStringArrayListExtra("titleList");
        idList = getIntent().getStringArrayListExtra("idList");
        title = getIntent().getStringExtra("title");
        // The selection callbacks pass no text, so only the styling changes and the label set by
        // the mediator stays.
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
        // The mediator calls this once per adapter page. Page 0 is styled as selected because the
        // pager starts there. attach needs the adapter that bindViewPage sets just before it.
        new TabLayoutMediator(binding.tabLayout, binding.viewPager, (tab, position) -> {
            tab.setCustomView(R.layout.item_tab_course);
            bindTabView(tab, mTabTitleList.get(position), position == 0);
        }).attach();

        // This is a linear search where the first equal label wins, so duplicates resolve to the
        // lowest index. For example, labels [A, B, C] with title "B" give position 1. It stays -1
        // when the title is empty or absent.
        int position = -1;
        if (!TextUtils.isEmpty(title)) {
            for (int i = 0; i < mTabTitleList.size(); i++) {
                if (TextUtils.equals(mTabTitleList.get(i), title)) {
                    position = i;
                    break;
                }
            }
        }
        if (position != -1) {
            // This runs after attach, so the mediator selects the matching tab and the listener
            // restyles both the old tab and the new one.
            binding.viewPager.setCurrentItem(position);
        }
    }


    private void bindTabView(TabLayout.Tab tabView, boolean isSelect) {
        bindTabView(tabView, null, isSelect);
    }

    /**
     * The method returns early for a tab without a custom view. Null or empty text keeps the
     * current label. A selected tab is white, bold and 16dp; any other tab is lighter grey, normal
     * weight and 14dp.
     */
    private void bindTabView(TabLayout.Tab tabView, String text, boolean isSelect) {
        View customView = tabView.getCustomView();
        if (customView == null) {
            return;
        }
        TextView textView = customView.findViewById(R.id.textView);
        if (!TextUtils.isEmpty(text)) {
            textView.setText(text);
        }
        textView.setSelected(isSelect);
        textView.setTextColor(Color.parseColor(isSelect ? "#FFFFFF" : "#E0E0E0"));
        textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, isSelect ? 16 : 14);
        textView.setTypeface(null, isSelect ? Typeface.BOLD : Typeface.NORMAL);
    }



    /**
     * One fragment is built per id, in list order, so page i lines up with label i. The page
     * callback only forwards to super.
     */
    private void bindViewPage() {
        List<CourseArticleMoreFragment> fragmentList = new ArrayList<>();
        for (String id : idList) {
            fragmentList.add(CourseArticleMoreFragment.newInstance(id));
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
