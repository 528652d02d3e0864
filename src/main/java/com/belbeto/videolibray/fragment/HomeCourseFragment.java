/*
 * Hosts the course home screen: a TabLayout over a ViewPager2 holding a video, an image and an
 * article fragment, with custom tab views restyled on selection. initView positions the top image
 * below the status bar, wires the history and search buttons and registers the selection listener.
 * initData builds the pager and then attaches TabLayoutMediator, which creates one tab per page
 * and labels it from mTabTitleList by position. That array's order must therefore match the
 * fragment order in bindViewPage. The history button sends a type string derived from the current
 * page.
 */
package com.belbeto.videolibray.fragment;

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
import com.pelraren.playmemorise.databinding.FragmentHomeCourseBinding;
import com.belbeto.videolibray.activity.CourseHistoryActivity;
import com.belbeto.videolibray.activity.CourseSearchActivity;
import com.belbeto.videolibray.adapter.FragmentAdapter;
import com.belbeto.videolibray.util.JumpUtil;
import com.dalbelia.basemodule.BaseViewBindingFragment;
import com.dalbelia.basemodule.utils.LazyUtils;
import com.dalbelia.basemodule.utils.LogUtils;
import com.dalbelia.basemodule.widget.OnMultiClickListener;

import java.util.ArrayList;
import java.util.List;

public class HomeCourseFragment extends BaseViewBindingFragment<FragmentHomeCourseBinding> {

    // Tab标签数据源
    private final String[] mTabTitleList = {
            LazyUtils.getString(R.string.course_tab_video),
            LazyUtils.getString(R.string.course_tab_special),
            LazyUtils.getString(R.string.course_tab_article)
    };

    @Override
    public void initView(View contentView) {
        // The top image sits at the status bar height plus 41dp; for example, a 24dp status bar
        // gives 65dp.
        LazyUtils.adjustMarginTop(binding.ivTop, LazyUtils.getStatusBarHeight(mActivity) + LazyUtils.dp2px(41));

        initClickEvent();

        // Selection changes restyle both the new and the old tab; reselecting the current tab
        // changes nothing but the log.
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
        // 绑定Fragment，创建fragment集合放入viewpager2的adapter
        bindViewPage();

        // 使用attach关联TabLayout与viewPager2
        new TabLayoutMediator(binding.tabLayout, binding.viewPager, (tab, position) -> {
            // Each tab gets the item_tab_course custom view before styling. Position 0 starts
            // styled as selected because the pager opens on page 0.
            tab.setCustomView(R.layout.item_tab_course);
            bindTabView(tab, mTabTitleList[position], position == 0);
        }).attach();
    }

    /**
     * Passes a null title so only the styling changes and the text set by the mediator is kept.
     */
    private void bindTabView(TabLayout.Tab tabView, boolean isSelect) {
        bindTabView(tabView, null, isSelect);
    }

    private void bindTabView(TabLayout.Tab tabView, String title, boolean isSelect) {
        View tabCustomView = tabView.getCustomView();
        // Tabs without a custom view are skipped, so styling only applies to tabs built by the
        // mediator callback.
        if (tabCustomView != null) {
            TextView tvTab = tabCustomView.findViewById(R.id.textView);

            if (!TextUtils.isEmpty(title)) {
                tvTab.setText(title);
            }

            tvTab.setSelected(isSelect);
            // Selected tabs are white, 16dp and bold; unselected tabs are #E0E0E0, 14dp and normal
            // weight.
            tvTab.setTextColor(Color.parseColor(isSelect ? "#FFFFFF" : "#E0E0E0"));
            tvTab.setTextSize(TypedValue.COMPLEX_UNIT_DIP, isSelect ? 16 : 14);
            tvTab.setTypeface(null, isSelect ? Typeface.BOLD : Typeface.NORMAL);
        }
    }

    private void bindViewPage() {
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(new CourseVideoFragment());
        fragments.add(new CourseImageFragment());
        fragments.add(new CourseArticleFragment());
        //禁止viewpager2手势滑动
        binding.viewPager.setUserInputEnabled(false);

        // Page order is video, image, article, the same order that getDataType maps to indices 0,
        // 1 and 2.
        binding.viewPager.setAdapter(new FragmentAdapter(mActivity, fragments));
        binding.viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
            }
        });
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Maps the current pager index to "video", "imageText" or "article". It returns an empty
     * string when binding is null or the index is outside 0 to 2.
     */
    private  String  getDataType(){
        if(binding!=null){
            int currentItem = binding.viewPager.getCurrentItem();
            if(currentItem==0){
               return "video";
            }else if(currentItem==1){
               return "imageText";
            }else if(currentItem==2){
               return "article";
            }
        }
        return  "";
    }
    private void initClickEvent() {
        binding.ivHistory.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                // History requires login, and getDataType is evaluated only when the gated lambda
                // runs, so it reads the page current at that moment.
                JumpUtil.jumpActivityNeedLogin(mActivity, () -> CourseHistoryActivity.start(mActivity,getDataType()));
            }
        });

        binding.btSearch.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                // Search opens without a login check and with an empty string as its argument.
                CourseSearchActivity.start(mActivity,"");
            }
        });
    }
}
