/*
 * Fetches the first page of children under one catalog id and turns each child into both a tab and
 * a CourseArticleCatalogFragment page in a ViewPager2. TabLayoutMediator links the tabs to the
 * pages. Each tab uses a custom view whose TextView is marked selected or not by the tab listener
 * registered in initView. Only one request is made and there is no paging.
 */
package com.belbeto.videolibray.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import com.camera.playme.R;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.pelraren.playmemorise.databinding.ActivityCourseArticleCatalogTabBinding;
import com.belbeto.videolibray.Contents;
import com.belbeto.videolibray.adapter.FragmentAdapter;
import com.belbeto.videolibray.bean.CourseDataBean;
import com.belbeto.videolibray.fragment.CourseArticleCatalogFragment;
import com.belbeto.videolibray.http.MyHttpRetrofit;
import com.dalbelia.basemodule.BaseViewBindingActivity;
import com.dalbelia.basemodule.mode.PageResult;
import com.dalbelia.basemodule.request.BaseObserver;
import com.dalbelia.basemodule.utils.LogUtils;
import com.dalbelia.basemodule.utils.SwitchHelper;
import com.dalbelia.basemodule.utils.ToastUtil;

import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.List;

/**
 * 列表目录
 */
public class CourseArticleCatalogTabActivity extends BaseViewBindingActivity<ActivityCourseArticleCatalogTabBinding> {

    public static void start(Context context, String title, String id, int childrenState, int showType) {
        Intent intent = new Intent(context, CourseArticleCatalogTabActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("id", id);
        intent.putExtra("childrenState", childrenState);
        intent.putExtra("showType", showType);
        context.startActivity(intent);
    }

    private String mID, title;
    private SwitchHelper switchHelper;
    private int childrenState;

    @Override
    public void initView() {
        setStatusBarColor(Color.TRANSPARENT);
        setStatusBarTextColor(false);
        binding.ivBack.setOnClickListener(view -> finish());
        switchHelper = new SwitchHelper(mActivity);
        mID = getIntent().getStringExtra("id");
        title = getIntent().getStringExtra("title");
        binding.tvTitle.setText(title);
        childrenState = getIntent().getIntExtra("childrenState", 0);
        // showType is read and logged, but nothing else in this class uses it.
        int showType = getIntent().getIntExtra("showType", 0);
        LogUtils.showLog("showType:" + showType);

        // Registered before any tab exists; the tabs are created later by the mediator in
        // bindView. The two-argument bindTabView passes a null text, so these callbacks change
        // only the selected state and leave the label alone.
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
        requestData();
    }


    public void requestData() {
        if (TextUtils.isEmpty(mID)) return;
        // The loader is always shown, because this screen makes only one request.
        showLoadView();
        BaseObserver dataObserver = new BaseObserver<PageResult<CourseDataBean>>() {
            @Override
            public void onSuccess(PageResult<CourseDataBean> courseDataBeanPageResult) {
                hideLoadView();
                List<CourseDataBean> list = courseDataBeanPageResult.getList();
                bindView(list);
                switchHelper.clearStatePage();
            }

            @Override
            public void onFailure(int code, Throwable e) {
                hideLoadView();
                if (e instanceof UnknownHostException) {
                    switchHelper.switchToNotNetPage(() -> requestData());
                } else {
                    ToastUtil.showToast(e.getMessage());
                }
            }
        };
        //0：没有下级 1：有视频下级目录 2：有图文下级目录
        if (childrenState == 1) {
            // The page is fixed at 1, so only the first page of children ever becomes tabs.
            MyHttpRetrofit.getChildrenPage(mID,1, dataObserver);
        } else if (childrenState == 2) {
            MyHttpRetrofit.getImageChildrenPage(mID,1, dataObserver);
        } else {
            hideLoadView();
        }
    }

    /**
     * The pager adapter must be set before attach, because TabLayoutMediator requires ViewPager2
     * to already have an adapter. list.get(position) relies on the tabs and fragments sharing the
     * same list order.
     */
    private void bindView(List<CourseDataBean> list) {
        bindViewPage(list);
        new TabLayoutMediator(binding.tabLayout, binding.viewPager, (tab, position) -> {
            tab.setCustomView(R.layout.item_tab_course);
            // The first tab is drawn as selected when it is created; after that, the selection
            // listener keeps the state up to date.
            bindTabView(tab, list.get(position).getTitle(), position == 0);
        }).attach();
    }


    private void bindTabView(TabLayout.Tab tabView, boolean isSelect) {
        bindTabView(tabView, null, isSelect);
    }

    /**
     * A null or empty text keeps the current label, and a tab with no custom view is skipped.
     */
    private void bindTabView(TabLayout.Tab tabView, String text, boolean isSelect) {
        View customView = tabView.getCustomView();
        if (customView != null) {
            TextView textView = customView.findViewById(R.id.textView);
            if (!TextUtils.isEmpty(text)) textView.setText(text);
            textView.setSelected(isSelect);
        }
    }

    private void bindViewPage(List<CourseDataBean> list) {
        List<Fragment> fragmentList = new ArrayList<>();
        for (CourseDataBean bean : list) {
            // The last argument is true only when this screen's own title equals
            // TEXT_COURSE_TAB_SKILL, and the same value goes to every fragment.
            CourseArticleCatalogFragment fragment = CourseArticleCatalogFragment
                    .newInstance(bean.getTitle(), bean.getId(), bean.getChildrenState(), bean.getShowType(), TextUtils.equals(title, Contents.TEXT_COURSE_TAB_SKILL));
            fragmentList.add(fragment);
        }
        binding.viewPager.setUserInputEnabled(true);
        // ViewPager2 rejects an offscreen limit below 1
        binding.viewPager.setOffscreenPageLimit(Math.max(1, fragmentList.size()));
        binding.viewPager.setAdapter(new FragmentAdapter(mActivity, fragmentList));
        binding.viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
            }
        });
    }


}
