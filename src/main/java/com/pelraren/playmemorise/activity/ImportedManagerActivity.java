/*
 * Hosts two ImportedManagerFragment pages, pictures and videos, in a ViewPager2 with a TabLayout.
 * The shared top and bottom buttons forward their actions to whichever fragment is current. The
 * "type" extra set by start chooses the first page shown. The all-select label is both the
 * displayed state and the toggle's mode: clicks compare it against TEXT_ALL_SELECTED, and page
 * changes reset it through bindAllSelectedView to match the current fragment. initData builds the
 * pages and sets the adapter before attaching the TabLayoutMediator, which needs that adapter.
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

import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.pelraren.playmemorise.R;
import com.pelraren.playmemorise.adapter.FragmentAdapter;
import com.pelraren.playmemorise.databinding.ActivityImportedManagerBinding;
import com.pelraren.playmemorise.fragment.ImportedManagerFragment;
import com.dalbelia.basemodule.BaseViewBindingActivity;
import com.dalbelia.basemodule.utils.LazyUtils;
import com.dalbelia.basemodule.utils.LogUtils;
import com.dalbelia.basemodule.widget.OnMultiClickListener;

import java.util.ArrayList;
import java.util.List;

public class ImportedManagerActivity extends BaseViewBindingActivity<ActivityImportedManagerBinding> {

    /**
     * These are also page indexes. TYPE_VIDEO is passed straight to setCurrentItem, so it must
     * equal the video page's position in fragmentList.
     */
    public static final int TYPE_IMAGE = 0;
    public static final int TYPE_VIDEO = 1;
    /**
     * The label text doubles as the toggle's mode, so these two strings must differ.
     */
    public static final String TEXT_ALL_SELECTED = LazyUtils.getString(R.string.tab_text_all);
    public static final String TEXT_CANCEL_ALL_SELECT = LazyUtils.getString(R.string.tab_text_cancel_all);


    private int mType;
    /**
     * Titles are ordered by page position, and the mediator indexes this array with that position,
     * so the order must match fragmentList.
     */
    private final String[] mTabTitleList = new String[]{
            LazyUtils.getString(R.string.tab_picture),
            LazyUtils.getString(R.string.tab_video)};
    /**
     * Filled by bindViewPage: index 0 comes from newInstance(true) and index 1 from
     * newInstance(false).
     */
    private final List<ImportedManagerFragment> fragmentList = new ArrayList<>();

    public static void start(Context context, int type) {
        Intent starter = new Intent(context, ImportedManagerActivity.class);
        starter.putExtra("type", type);
        context.startActivity(starter);
    }

    @Override
    public void initView() {
        setStatusBarColor(Color.TRANSPARENT);
        setStatusBarTextColor(false);
        // Without the extra, the picture page is used.
        mType = getIntent().getIntExtra("type", TYPE_IMAGE);

        binding.tvAllSelect.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                ImportedManagerFragment fragment = getCurrentFragment();
                if (fragment == null) {
                    return;
                }
                String selectText = binding.tvAllSelect.getText().toString();
                // Select-all only takes effect when the fragment has data, so an empty page keeps
                // the all-select label. Any other label text means cancel.
                if (TextUtils.equals(selectText, TEXT_ALL_SELECTED)) {
                    if (fragment.hasData()) {
                        binding.tvAllSelect.setText(TEXT_CANCEL_ALL_SELECT);
                        fragment.onClickAllSelectBtn();
                    }
                } else {
                    binding.tvAllSelect.setText(TEXT_ALL_SELECTED);
                    fragment.onClickCancelSelectedBtn();
                }
            }
        });

        binding.tvBottomDelete.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                ImportedManagerFragment fragment = getCurrentFragment();
                if (fragment == null) {
                    return;
                }
                fragment.onClickDeleteBtn();
            }
        });

        binding.tvBottomCancel.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                finish();
            }
        });

        // These callbacks only restyle the custom tab views. The title text is set once by the
        // mediator.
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

        // Each tab gets the custom layout and its title. Page 0 starts styled as selected,
        // matching the pager's default item.
        new TabLayoutMediator(binding.tabLayout, binding.viewPager, (tab, position) -> {
            tab.setCustomView(R.layout.item_imported_tab);
            bindTabView(tab, mTabTitleList[position], position == 0);
        }).attach();

        // Jumps without animation. For TYPE_IMAGE the pager stays on page 0.
        if (mType == TYPE_VIDEO) {
            binding.viewPager.setCurrentItem(TYPE_VIDEO, false);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        bindTopBtn();
    }

    private void bindTopBtn() {

    }


    /**
     * Does nothing if the binding is gone. Otherwise it sets the label to the action that would
     * reverse the given state.
     */
    public void bindAllSelectedView(boolean isAllSelected) {
        if (binding == null) {
            return;
        }
        if (isAllSelected) {
            binding.tvAllSelect.setText(TEXT_CANCEL_ALL_SELECT);
        } else {
            binding.tvAllSelect.setText(TEXT_ALL_SELECTED);
        }
    }

    /**
     * Restyles the tab only. A null title leaves the existing text, because the isEmpty check
     * skips setText.
     */
    private void bindTabView(TabLayout.Tab tab, boolean isSelect) {
        bindTabView(tab, null, isSelect);
    }

    private void bindTabView(TabLayout.Tab tab, String tabTitle, boolean isSelect) {
        // A tab without a custom view is left unchanged.
        View customView = tab.getCustomView();
        if (customView != null) {
            TextView textViewTab = customView.findViewById(R.id.textView);
            if (!TextUtils.isEmpty(tabTitle)) textViewTab.setText(tabTitle);
            textViewTab.setTextColor(Color.parseColor(isSelect ? "#FFFFFF" : "#999999"));
            textViewTab.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18);
            textViewTab.setTypeface(null, isSelect ? Typeface.BOLD : Typeface.NORMAL);
        }
    }

    /**
     * The list is cleared first, so calling this again does not add duplicate pages. Swiping is
     * disabled, so pages change only through tab clicks or setCurrentItem.
     */
    private void bindViewPage() {
        fragmentList.clear();
        fragmentList.add(ImportedManagerFragment.newInstance(true));
        fragmentList.add(ImportedManagerFragment.newInstance(false));
        binding.viewPager.setUserInputEnabled(false);
        binding.viewPager.setAdapter(new FragmentAdapter(mActivity, fragmentList));
        binding.viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                ImportedManagerFragment fragment = getFragment(position);
                if (fragment!=null){
                    // Keeps the all-select label in step with the selection state of the page just
                    // shown.
                    bindAllSelectedView(fragment.isAllSelectedState());
                }
            }
        });
    }

    /**
     * Returns null before the adapter is set or when the pager's index is outside fragmentList.
     */
    private ImportedManagerFragment getCurrentFragment() {
        if (binding.viewPager.getAdapter() == null) {
            return null;
        }
        int currentItem = binding.viewPager.getCurrentItem();
        if (currentItem < 0 || currentItem >= fragmentList.size()) {
            return null;
        }
        return fragmentList.get(currentItem);
    }

    private ImportedManagerFragment getFragment(int currentItem) {
        if (binding.viewPager.getAdapter() == null) {
            return null;
        }
        if (currentItem < 0 || currentItem >= fragmentList.size()) {
            return null;
        }
        return fragmentList.get(currentItem);
    }

}
