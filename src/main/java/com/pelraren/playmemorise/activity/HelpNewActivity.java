/*
 * Shows help content as five tabs over a ViewPager2, each tab a fragment, with an optional "type"
 * extra that picks the starting tab. initView reads the extra and registers the tab listener.
 * initData builds the pages, links them to the TabLayout through TabLayoutMediator, wires the
 * complaint button and then moves to the tab the type asks for. Tab styling goes through
 * bindTabView, both when tabs are created and whenever the selection changes.
 */
package com.pelraren.playmemorise.activity;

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

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.pelraren.playmemorise.R;
import com.pelraren.playmemorise.adapter.FragmentAdapter;
import com.pelraren.playmemorise.databinding.ActivityHelpNewBinding;
import com.pelraren.playmemorise.fragment.HelpConnectFragment;
import com.pelraren.playmemorise.fragment.HelpModelFragment;
import com.pelraren.playmemorise.fragment.HelpProblemFragment;
import com.pelraren.playmemorise.fragment.HelpSpeedFragment;
import com.pelraren.playmemorise.fragment.HelpVideoFragment;
import com.pelraren.playmemorise.util.AppUtils;
import com.dalbelia.basemodule.BaseViewBindingActivity;
import com.dalbelia.basemodule.utils.LazyUtils;
import com.dalbelia.basemodule.utils.LogUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 帮助页面
 */
public class HelpNewActivity extends BaseViewBindingActivity<ActivityHelpNewBinding> {

    /**
     * Titles by tab position: model, connect way, speed, common problems, video course. They must
     * stay in the same order as the fragments in bindViewPage, because the tab position indexes
     * both.
     */
    private final String[] mTabTitleList = {LazyUtils.getString(R.string.help_tab_model), LazyUtils.getString(R.string.help_tab_connect_way), LazyUtils.getString(R.string.help_tab_improve_speed), LazyUtils.getString(R.string.help_tab_common_problem), LazyUtils.getString(R.string.help_tab_video_course)};
    private String mType = "";

    /**
     * The type may be null or empty, in which case the first tab stays selected.
     */
    public static void start(Context context, String type) {
        Intent intent = new Intent(context, HelpNewActivity.class);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    @Override
    public void initView() {
        // getStringExtra returns null when no extra was put. Later checks use TextUtils.isEmpty,
        // which accepts null.
        mType = getIntent().getStringExtra("type");
        setStatusBarColor(Color.TRANSPARENT);
        setStatusBarTextColor(false);
        binding.ivBack.setOnClickListener(view -> finish());
        // The listener keeps the custom tab views styled as the selection moves, including the
        // switch made by handleType.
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
        // bindViewPage must set the adapter before attach, because the mediator creates one tab
        // per page. The callback inflates item_help_tab and styles position 0 as selected because
        // that page is shown first.
        new TabLayoutMediator(binding.tabLayout, binding.viewPager, (tab, position) -> {
            tab.setCustomView(R.layout.item_help_tab);
            bindTabView(tab, mTabTitleList[position], position == 0);
        }).attach();
        AppUtils.bindComplaintView(binding.btComplaint);
        // Runs after attach, so the target page and its tab already exist.
        handleType();
    }

    /**
     * Maps the type string to a page index from bindViewPage: the common-problems key goes to 3,
     * the connection-related keys and SSID go to 1, and the speed key goes to 2. Any other value
     * leaves the pager on tab 0. Smooth scrolling is off, so the page appears directly.
     */
    private void handleType() {
        if (TextUtils.isEmpty(mType))
            return;
        if (TextUtils.equals(mType, "常见问题")) {
            // 点击常见问题，跳转常见问题tab
            LazyUtils.setCurrentItemSafe(binding.viewPager, 3, false);
        } else if (TextUtils.equals(mType, "连接方式") || TextUtils.equals(mType, "二维码") || TextUtils.equals(mType, "远程控制")) {
            // 点击连接问题，跳转连接问题tab
            LazyUtils.setCurrentItemSafe(binding.viewPager, 1, false);
        } else if (TextUtils.equals(mType, "SSID")) {
            // 点击SSID，跳转连接问题tab
            LazyUtils.setCurrentItemSafe(binding.viewPager, 1, false);
        } else if (TextUtils.equals(mType, "提升传输速度")) {
            // 点击提升传输速度，跳转提升传输速度tab
            LazyUtils.setCurrentItemSafe(binding.viewPager, 2, false);
        }
    }

    private void bindTabView(TabLayout.Tab tabView, boolean isSelect) {
        bindTabView(tabView, null, isSelect);
    }

    /**
     * A null or empty title keeps the existing text, which is how the two-argument overload
     * restyles a tab without renaming it. Selected tabs turn white and bold, the others grey and
     * normal, all at 16sp. Tabs without a custom view are skipped.
     */
    private void bindTabView(TabLayout.Tab tabView, String title, boolean isSelect) {
        View customView = tabView.getCustomView();
        if (customView != null) {
            TextView textView = customView.findViewById(R.id.textView);
            if (!TextUtils.isEmpty(title))
                textView.setText(title);
            textView.setTextColor(Color.parseColor(isSelect ? "#FFFFFF" : "#999999"));
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            textView.setTypeface(null, isSelect ? Typeface.BOLD : Typeface.NORMAL);
        }
    }

    private void bindViewPage() {
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(new HelpModelFragment());
        //连接方式
        fragments.add(HelpConnectFragment.newInstance(mType));
        //提升传输速度
        fragments.add(new HelpSpeedFragment());
        //常见问题
        fragments.add(new HelpProblemFragment());
        //课程视频
        fragments.add(new HelpVideoFragment());
        // Swiping is disabled, so pages change only through tab taps or setCurrentItem calls.
        binding.viewPager.setUserInputEnabled(false);
        binding.viewPager.setAdapter(new FragmentAdapter(mActivity, fragments));
        binding.viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
            }
        });
    }
}
