/*
 * Hosts two ImportedChildFragment pages, one for images and one for videos, in a ViewPager2 with
 * swiping off, plus a TabLayout whose custom tab views are restyled on selection. A child that
 * enters import mode posts ImportedStateEvent; this fragment then shows Cancel, and Cancel hides
 * itself and tells each child to leave import mode. The manage button opens the manager screen on
 * the current tab's index.
 */
package com.pelraren.playmemorise.fragment;

import android.graphics.Color;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.pelraren.playmemorise.R;
import com.pelraren.playmemorise.activity.ImportedManagerActivity;
import com.pelraren.playmemorise.adapter.FragmentAdapter;
import com.pelraren.playmemorise.databinding.FragmentImportedBinding;
import com.pelraren.playmemorise.event.ImportedStateEvent;
import com.dalbelia.basemodule.BaseViewBindingFragment;
import com.dalbelia.basemodule.utils.LazyUtils;
import com.dalbelia.basemodule.utils.LogUtils;
import com.dalbelia.basemodule.widget.OnMultiClickListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 相机导入
 */
public class ImportedFragment extends BaseViewBindingFragment<FragmentImportedBinding> {
    /**
     * Titles by page index, in the same order as mFragmentList: 0 for pictures, 1 for videos.
     */
    private final String[] mTabTitleList = {LazyUtils.getString(R.string.tab_picture), LazyUtils.getString(R.string.tab_video)};
    /**
     * Kept so the Cancel button can reach both children; bindViewPage rebuilds it.
     */
    private final List<ImportedChildFragment> mFragmentList = new ArrayList<>();

    @Override
    public void initView(View root) {
        // Matched by the unregister call in onDestroy.
        EventBus.getDefault().register(this);
        //无沉浸状态栏的
        LazyUtils.adjustMarginTop(binding.rlTitleBar, LazyUtils.getStatusBarHeight(mActivity));
        //连续监听TAB
        binding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                LogUtils.showLog("onTabSelected");
                // Selection changes only the style; the title set at creation stays.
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
        //相机图片管理
        binding.tvDelete.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                // Maps the pager position to 0 for pictures or 1 for videos.
                int currentItem = (binding.viewPager.getCurrentItem() > 0) ? 1 : 0;
                ImportedManagerActivity.start(mActivity, currentItem);
            }
        });
        //取消
        binding.tvCancel.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                binding.tvCancel.setVisibility(View.GONE);
                // Each child leaves import mode unless its list is empty or its view is gone.
                for (ImportedChildFragment fragment : mFragmentList) {
                    fragment.bindUnImportStateView();
                }
            }
        });
    }

    @Override
    public void initData() {
        // The adapter has to be set before TabLayoutMediator.attach, which requires the ViewPager2
        // to already have one.
        bindViewPage();             //绑定ViewPage
        new TabLayoutMediator(binding.tabLayout, binding.viewPager, (tab, position) -> {
            tab.setCustomView(R.layout.item_imported_tab);
            // Position 0 starts styled as selected, matching the pager's first page.
            bindTabView(tab, mTabTitleList[position], position == 0);
        }).attach();//和ViewPager2绑定
    }

    @Override
    public void onResume() {
        super.onResume();
        // Children clear their own import flag in resetView on resume, so Cancel starts hidden.
        binding.tvCancel.setVisibility(View.GONE);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    private void bindTabView(TabLayout.Tab tabView, boolean isSelected) {
        // Passes no text, so the tab keeps its label and only its color and weight change.
        bindTabView(tabView, null, isSelected);
    }

    private void bindTabView(TabLayout.Tab tabView, String tabText, boolean isSelected) {
        View customView = tabView.getCustomView();
        if (null != customView) {
            final TextView tvName = customView.findViewById(R.id.textView);
            if (!TextUtils.isEmpty(tabText)) {
                tvName.setText(tabText);
            }
            // Selected tabs are white and bold; the others are gray and normal weight.
            tvName.setTextColor(Color.parseColor((isSelected ? "#FFFFFF" : "#999999")));
            tvName.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18);
            tvName.setTypeface(null, isSelected ? Typeface.BOLD : Typeface.NORMAL);
        }
    }

    /**
     * 绑定ViewPage
     */
    private void bindViewPage() {
        mFragmentList.clear();
        mFragmentList.add(ImportedChildFragment.newInstance(true));
        mFragmentList.add(ImportedChildFragment.newInstance(false));
        // Swiping is off, so pages change only through the tabs.
        binding.viewPager.setUserInputEnabled(false);
        // A limit equal to the page count keeps both children alive, so Cancel can reach a page
        // that isn't showing.
        binding.viewPager.setOffscreenPageLimit(mFragmentList.size());
        binding.viewPager.setAdapter(new FragmentAdapter(mActivity, mFragmentList));
        binding.viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
            }
        });
    }

    /**
     * 是否为导入到相册的模式
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ImportedStateEvent event) {
        if (null == event) {
            return;
        }
        // Only the enter event is handled; Cancel hides the button itself.
        if (event.isImportToAlbumState()) {      //导入到相册的模式
            binding.tvCancel.setVisibility(View.VISIBLE);
        }
    }


}
