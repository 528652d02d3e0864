/*
 * Shows a three-page pager of CourseRecordFragment pages, all created with mode "collect" and the
 * types video, imageText and article, under tabs labelled from string resources. A top text button
 * acts as a state machine: its visible label is the state. onClickTopStateLogic compares that
 * label with three string constants and moves to the next state. On each page change, the label is
 * rebuilt by setTopStateText from the current fragment's delete, data and selection flags.
 * setChildInitState takes every page out of delete mode and resets the label.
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
import com.pelraren.playmemorise.databinding.ActivityCourseCollectBinding;
import com.belbeto.videolibray.adapter.FragmentAdapter;
import com.belbeto.videolibray.fragment.CourseRecordFragment;
import com.dalbelia.basemodule.BaseViewBindingActivity;
import com.dalbelia.basemodule.utils.LazyUtils;
import com.dalbelia.basemodule.utils.LogUtils;

import java.util.ArrayList;
import java.util.List;

public class CourseCollectActivity extends BaseViewBindingActivity<ActivityCourseCollectBinding> {

    /**
     * The order must match the fragments added in bindViewPage, because the mediator indexes this
     * array by page position.
     */
    private final String[] mTabTitleList = {LazyUtils.getString(R.string.course_tab_video),
            LazyUtils.getString(R.string.course_tab_special),
            LazyUtils.getString(R.string.course_tab_article)};
    private List<CourseRecordFragment> fragmentList;

    /**
     * These strings double as state markers, since the click logic tells the state apart only by
     * comparing the label with them. They must differ from one another. An empty label, set when a
     * page has no data, matches none of them, so a click then does nothing.
     */
    private final String STATE_TEXT_DELETE = LazyUtils.getString(R.string.text_delete);
    private final String STATE_TEXT_ALL_SELECTED = LazyUtils.getString(R.string.title_all_select);
    private final String STATE_TEXT_CANCEL_ALL = LazyUtils.getString(R.string.tab_text_cancel_all);

    public static void start(Context mActivity) {
        Intent intent = new Intent(mActivity, CourseCollectActivity.class);
        mActivity.startActivity(intent);
    }

    @Override
    public void initView() {
        setStatusBarColor(Color.TRANSPARENT);
        setStatusBarTextColor(false);
        binding.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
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

        binding.tvTopState.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClickTopStateLogic();
            }
        });
    }

    @Override
    public void initData() {
        bindViewPage();
        new TabLayoutMediator(binding.tabLayout, binding.viewPager, (tab, position) -> {
            // Each tab gets the common tab layout, and position 0 starts selected because the
            // pager opens on the first page.
            tab.setCustomView(R.layout.item_tab_common);
            bindTabView(tab, mTabTitleList[position], position == 0);
        }).attach();
    }

    private void bindTabView(TabLayout.Tab tabView, boolean isSelect) {
        bindTabView(tabView, null, isSelect);
    }

    /**
     * The size is fixed at 18dp for every tab; only the colour changes (white when selected, grey
     * otherwise) and the weight (bold when selected, normal otherwise). The method returns early
     * when the tab has no custom view.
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
        textView.setTextColor(Color.parseColor(isSelect ? "#FFFFFF" : "#91939A"));
        textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18);
        textView.setTypeface(null, isSelect ? Typeface.BOLD : Typeface.NORMAL);
    }

    /**
     * The list is kept in a field because the page callback, the click logic and setChildInitState
     * all reach the pages through it.
     */
    private void bindViewPage() {
        fragmentList = new ArrayList<>();
        fragmentList.add(CourseRecordFragment.newInstance("collect", "video"));
        fragmentList.add(CourseRecordFragment.newInstance("collect", "imageText"));
        fragmentList.add(CourseRecordFragment.newInstance("collect", "article"));
        binding.viewPager.setUserInputEnabled(true);
        binding.viewPager.setAdapter(new FragmentAdapter(mActivity, fragmentList));
        binding.viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // On every page change, the label is recomputed from the newly shown fragment, so
                // that page's own flags decide the text rather than the previous page's.
                LazyUtils.setListDataSafe(fragmentList, position, () -> {
                    CourseRecordFragment recordFragment = fragmentList.get(position);
                    setTopStateText(recordFragment.isDeleteState(), recordFragment.hasData(),
                            recordFragment.isAllSelectedState());
                });
            }
        });
    }


    /**
     * The transitions are as follows. DELETE puts every page into delete mode and shows
     * ALL_SELECTED. ALL_SELECTED selects everything on the current page and shows CANCEL_ALL.
     * CANCEL_ALL clears the selection and goes back to ALL_SELECTED. The last two steps change
     * nothing when the current page has no data.
     */
    private void onClickTopStateLogic() {
        if (binding == null) {
            return;
        }
        String currentState = binding.tvTopState.getText().toString();
        if (TextUtils.equals(currentState, STATE_TEXT_DELETE)) {
            if (fragmentList != null) {
                for (CourseRecordFragment courseRecordFragment : fragmentList) {
                    // Delete mode is switched on for all three pages, not only the visible one, so
                    // the label stays consistent after a page change.
                    courseRecordFragment.setState(true);
                }
            }
            binding.tvTopState.setText(STATE_TEXT_ALL_SELECTED);
        } else if (TextUtils.equals(currentState, STATE_TEXT_ALL_SELECTED)) {
            LazyUtils.setListDataSafe(fragmentList, binding.viewPager.getCurrentItem(), () -> {
                // The current item is read again inside the block instead of being captured
                // beforehand.
                CourseRecordFragment recordFragment = fragmentList.get(binding.viewPager.getCurrentItem());
                if (recordFragment != null && recordFragment.hasData()) {
                    recordFragment.setAllSelectedState();
                    binding.tvTopState.setText(STATE_TEXT_CANCEL_ALL);
                }
            });

        } else if (TextUtils.equals(currentState, STATE_TEXT_CANCEL_ALL)) {
            LazyUtils.setListDataSafe(fragmentList, binding.viewPager.getCurrentItem(), () -> {
                CourseRecordFragment recordFragment = fragmentList.get(binding.viewPager.getCurrentItem());
                if (recordFragment != null && recordFragment.hasData()) {
                    recordFragment.setAllUnSelectedState();
                    binding.tvTopState.setText(STATE_TEXT_ALL_SELECTED);
                }
            });
        }
    }


    /**
     * 设置top文本展示
     */
    public void setTopStateText(boolean isDeleteState, boolean hasData, boolean allSelectedState) {
        if (binding == null) {
            return;
        }
        // The label is chosen from the flags as follows. When not in delete state, it is DELETE
        // whatever the other flags are. In delete state with no data, it is empty. In delete state
        // with data, it is CANCEL_ALL when everything is selected and ALL_SELECTED otherwise. For
        // example, (true, true, false) gives ALL_SELECTED.
        if (isDeleteState) {
            if (hasData) {
                if (allSelectedState) {
                    binding.tvTopState.setText(STATE_TEXT_CANCEL_ALL);
                } else {
                    binding.tvTopState.setText(STATE_TEXT_ALL_SELECTED);
                }
            } else {
                binding.tvTopState.setText("");
            }
        } else {
            binding.tvTopState.setText(STATE_TEXT_DELETE);
        }
    }

    /**
     * Before bindViewPage has created the list, this does nothing. Otherwise it restores the
     * DELETE label and calls setState(false) on every page.
     */
    public void setChildInitState() {
        if (fragmentList == null) {
            return;
        }
        if (binding == null) {
            return;
        }
        binding.tvTopState.setText(STATE_TEXT_DELETE);
        for (CourseRecordFragment fragment : fragmentList) {
            fragment.setState(false);
        }
    }

}
