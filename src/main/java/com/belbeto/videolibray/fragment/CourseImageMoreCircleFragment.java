/*
 * Loads the first page of child categories for one parent id and shows each category as a
 * CourseArticleCatalogFragment page in a ViewPager2. A TabLayout shows custom tab views that are
 * restyled on selection. initView reads the id, builds the SwitchHelper and installs the tab
 * listener before any tab exists. On success the response list replaces tabList and the pager
 * adapter is built from it. Only after that does TabLayoutMediator attach and create one tab per
 * page. A host-lookup failure shows a retry page that reruns the request.
 */
package com.belbeto.videolibray.fragment;

import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import com.camera.playme.R;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.pelraren.playmemorise.databinding.FragmentCourseImageMoreCircleBinding;
import com.belbeto.videolibray.adapter.FragmentAdapter;
import com.belbeto.videolibray.bean.CourseDataBean;
import com.belbeto.videolibray.http.MyHttpRetrofit;
import com.dalbelia.basemodule.BaseViewBindingFragment;
import com.dalbelia.basemodule.mode.PageResult;
import com.dalbelia.basemodule.request.BaseObserver;
import com.dalbelia.basemodule.utils.LogUtils;
import com.dalbelia.basemodule.utils.SwitchHelper;
import com.dalbelia.basemodule.utils.ToastUtil;

import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.List;

/**
 * @Description: 图文课程-更多-影像圈
 */
public class CourseImageMoreCircleFragment extends BaseViewBindingFragment<FragmentCourseImageMoreCircleBinding> {
    /**
     * Read from the arguments in initView; if null or empty, requestData returns without loading
     * anything.
     */
    private String mId;
    private SwitchHelper switchHelper;
    /**
     * Replaced by the response; bindViewPage and the mediator both index it, so tab i and page i
     * come from the same entry.
     */
    private List<CourseDataBean> tabList = new ArrayList<>();

    /**
     * Stores id and tabTitle in the arguments; this fragment reads back only the id.
     */
    public static CourseImageMoreCircleFragment newInstance(String id, String tabTitle) {
        Bundle args = new Bundle();
        args.putString("id", id);
        args.putString("tabTitle", tabTitle);
        CourseImageMoreCircleFragment fragment = new CourseImageMoreCircleFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initView(View contentView) {
        if (getArguments() != null) {
            mId = getArguments().getString("id");
        }
        switchHelper = new SwitchHelper(mActivity, binding.getRoot());
        // Tabs created by the mediator carry the item_tab_common custom view, which lets the
        // listener restyle them. bindTabView returns early for any tab that has no custom view.
        binding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                LogUtils.showLog("onTabSelected");
                // No title is passed here, so the tab keeps its text and only its style switches.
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
        requestData();
    }

    /**
     * 图文-更多-影像圈中应用
     */
    private void requestData() {
        if (TextUtils.isEmpty(mId)) return;
        // The loading view is hidden at the start of both callbacks.
        showLoadView();
        BaseObserver<PageResult<CourseDataBean>> observer = new BaseObserver<PageResult<CourseDataBean>>() {

            @Override
            public void onSuccess(PageResult<CourseDataBean> result) {
                hideLoadView();
                // The list may be null; both bindViewPage and bindTabAndViewPager check for null
                // or empty before using it.
                tabList = result.getList();
                bindTabAndViewPager();
                switchHelper.clearStatePage();
            }

            @Override
            public void onFailure(int code, Throwable error) {
                hideLoadView();
                if (error instanceof UnknownHostException) {
                    // The retry callback reruns the same page-1 request for the stored id.
                    switchHelper.switchToNotNetPage(() -> requestData());
                } else {
                    ToastUtil.showToast(error.getMessage());
                }
            }
        };
        // Always asks for page 1; this screen loads no further pages.
        MyHttpRetrofit.getHomeArticleDataMore(mId, 1, observer);
    }

    private void bindTabAndViewPager() {
        bindViewPage();
        // without tabs no adapter is set, and the mediator cannot attach
        if (tabList == null || tabList.isEmpty()) return;
        // The mediator calls this once per adapter page with that page's index. Index 0 is styled
        // as selected up front to match the pager's starting page.
        new TabLayoutMediator(binding.tabLayout, binding.viewPager, (tab, index) -> {
            tab.setCustomView(R.layout.item_tab_common);
            bindTabView(tab, tabList.get(index).getTitle(), index == 0);
        }).attach();
    }

    private void bindTabView(TabLayout.Tab tab, boolean isSelected) {
        bindTabView(tab, null, isSelected);
    }

    /**
     * Selected tabs get white bold 16dp text, and unselected tabs get #E0E0E0 normal 14dp text. An
     * empty or null title leaves the text unchanged, which is how the two-argument overload
     * restyles without renaming.
     */
    private void bindTabView(TabLayout.Tab tab, String title, boolean isSelected) {
        View tabView = tab.getCustomView();
        if (tabView == null) return;
        // Expects a view with id textView inside the item_tab_common layout set by the mediator.
        TextView textView = tabView.findViewById(R.id.textView);
        if (!TextUtils.isEmpty(title)) {
            textView.setText(title);
        }
        textView.setSelected(isSelected);
        textView.setTextColor(Color.parseColor(isSelected ? "#FFFFFF" : "#E0E0E0"));
        textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, isSelected ? 16 : 14);
        textView.setTypeface(null, isSelected ? Typeface.BOLD : Typeface.NORMAL);
    }

    /**
     * 绑定页面
     */
    private void bindViewPage() {
        if (tabList == null || tabList.isEmpty()) return;
        List<Fragment> fragments = new ArrayList<>();
        for (CourseDataBean bean : tabList) {
            // One catalog page per entry, passing title, id, childrenState, showType and false.
            fragments.add(CourseArticleCatalogFragment.newInstance(bean.getTitle(), bean.getId(), bean.getChildrenState(), bean.getShowType(), false));
        }
        binding.viewPager.setUserInputEnabled(true);
        // With the limit equal to the page count, every created page stays in memory. The
        // empty-list guard above also keeps the value at least 1.
        binding.viewPager.setOffscreenPageLimit(fragments.size()); // 缓存数量
        binding.viewPager.setAdapter(new FragmentAdapter(mActivity, fragments));
        binding.viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
            }
        });
    }
}
