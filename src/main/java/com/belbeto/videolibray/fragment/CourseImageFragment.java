/*
 * Builds a course screen of four lists and fills them from one request for the "imageText" article
 * groups. Item taps open the article detail page, and each "more" button opens
 * CourseImageMoreActivity. The code expects initView to run before initData, because the success
 * callback fills the SwitchHelper and the four empty adapters that initView creates. bindView
 * walks the returned groups in response order and records each group's title and id in two
 * parallel lists. It also hands a group's items to the section whose title substring the group
 * contains. The more buttons pass those lists plus a fixed section title, so they do nothing until
 * a response has arrived.
 */
package com.belbeto.videolibray.fragment;

import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.pelraren.playmemorise.databinding.FragmentCourseImageBinding;
import com.pelraren.playmemorise.util.AppUtils;
import com.belbeto.videolibray.activity.CourseImageMoreActivity;
import com.belbeto.videolibray.adapter.CourseImageCircleAdapter;
import com.belbeto.videolibray.adapter.CourseImageCommonAdapter;
import com.belbeto.videolibray.adapter.CourseImageEnjoyAdapter;
import com.belbeto.videolibray.adapter.CourseImagePlanAdapter;
import com.belbeto.videolibray.bean.CourseListBean;
import com.belbeto.videolibray.decoration.SpacingItemDecoration;
import com.belbeto.videolibray.http.MyHttpRetrofit;
import com.belbeto.videolibray.util.JumpUtil;
import com.dalbelia.basemodule.BaseViewBindingFragment;
import com.dalbelia.basemodule.mode.PageResult;
import com.dalbelia.basemodule.request.BaseObserver;
import com.dalbelia.basemodule.utils.LazyUtils;
import com.dalbelia.basemodule.utils.SwitchHelper;
import com.dalbelia.basemodule.utils.ToastUtil;
import com.dalbelia.basemodule.widget.OnMultiClickListener;

import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.List;

/**
 * @Description: 图文课程
 */
public class CourseImageFragment extends BaseViewBindingFragment<FragmentCourseImageBinding> {
    /**
     * Parallel lists: index i of tabTitleList and tabIdList comes from the same group, appended in
     * bindView in response order.
     */
    private final ArrayList<String> tabIdList = new ArrayList<>();
    private final ArrayList<String> tabTitleList = new ArrayList<>();
    private CourseImagePlanAdapter planAdapter;
    private CourseImageEnjoyAdapter enjoyAdapter;
    private CourseImageCircleAdapter circleAdapter;
    private CourseImageCommonAdapter commonAdapter;
    /**
     * Shows or clears the no-network state page over the binding root; both request callbacks use
     * it.
     */
    private SwitchHelper switchHelper;

    @Override
    public void initView(View contentView) {
        switchHelper = new SwitchHelper(mActivity, binding.getRoot());
        initClickEvent();
        // The plan row scrolls horizontally and passes 15dp and 0 to SpacingItemDecoration, unlike
        // the grids below, which pass the same value twice.
        binding.rvPlan.setLayoutManager(new LinearLayoutManager(mActivity, LinearLayoutManager.HORIZONTAL, false));
        binding.rvPlan.addItemDecoration(new SpacingItemDecoration(LazyUtils.dp2px(15), 0));
        // Each adapter starts with an empty list so its RecyclerView can be attached now and
        // filled by setList once the response arrives.
        planAdapter = new CourseImagePlanAdapter(mActivity, new ArrayList<>());
        // A tap hands the tapped item's data to JumpUtil, which opens the article detail page; the
        // other three adapters do the same.
        planAdapter.setOnItemClickDataListener((view, position, data) -> JumpUtil.jumpArticleDetailActivity(mActivity, data));
        binding.rvPlan.setAdapter(planAdapter);

        // Two-column grid with 15dp passed for both spacing arguments; the circle grid below uses
        // 12dp.
        binding.rvEnjoy.setLayoutManager(new GridLayoutManager(mActivity, 2));
        binding.rvEnjoy.addItemDecoration(new SpacingItemDecoration(LazyUtils.dp2px(15), LazyUtils.dp2px(15)));
        enjoyAdapter = new CourseImageEnjoyAdapter(mActivity, new ArrayList<>());
        enjoyAdapter.setOnItemClickDataListener((view, position, data) -> JumpUtil.jumpArticleDetailActivity(mActivity, data));
        binding.rvEnjoy.setAdapter(enjoyAdapter);

        binding.rvCircle.setLayoutManager(new GridLayoutManager(mActivity, 2));
        binding.rvCircle.addItemDecoration(new SpacingItemDecoration(LazyUtils.dp2px(12), LazyUtils.dp2px(12)));
        circleAdapter = new CourseImageCircleAdapter(mActivity, new ArrayList<>());
        circleAdapter.setOnItemClickDataListener((view, position, data) -> JumpUtil.jumpArticleDetailActivity(mActivity, data));
        binding.rvCircle.setAdapter(circleAdapter);

        // Vertical list with no item decoration.
        binding.rvCommon.setLayoutManager(new LinearLayoutManager(mActivity));
        commonAdapter = new CourseImageCommonAdapter(mActivity, new ArrayList<>());
        commonAdapter.setOnItemClickDataListener((view, position, data) -> JumpUtil.jumpArticleDetailActivity(mActivity, data));
        binding.rvCommon.setAdapter(commonAdapter);
    }

    @Override
    public void initData() {
        requestData();
    }

    private void requestData() {
        BaseObserver<PageResult<CourseListBean>> observer = new BaseObserver<PageResult<CourseListBean>>() {

            @Override
            public void onSuccess(PageResult<CourseListBean> result) {
                // The groups in this list are the ones that bindView matches against the four
                // section titles.
                List<CourseListBean> list = result.getList();
                bindView(list);
                // The state page is cleared after binding, so a retry that succeeds from the
                // no-network page removes that page.
                switchHelper.clearStatePage();
            }

            @Override
            public void onFailure(int code, Throwable error) {
                // Only UnknownHostException, a failed host lookup, shows the no-network page,
                // whose callback reruns requestData. Every other error only toasts its message and
                // leaves the lists empty.
                if (error instanceof UnknownHostException) {
                    switchHelper.switchToNotNetPage(() -> requestData());
                } else {
                    ToastUtil.showToast(error.getMessage());
                }
            }
        };
        MyHttpRetrofit.getHomeArticleTypeByBrand("imageText", observer);
    }

    /**
     * 摄影师养成计划-课程/摄影赏析-课程/影像圈-课程/常见问题集锦系列 -课程
     */
    private void bindView(List<CourseListBean> list) {
        // Each group is tested against the four title substrings in order and enters at most one
        // branch. If two groups contain the same substring, the later group's header text and list
        // calls run last.
        for (CourseListBean bean : list) {
            // Title and id are appended before the match test, so a group that matches no section
            // still reaches the more screen.
            tabTitleList.add(bean.getTitle());
            tabIdList.add(bean.getId());
            if (bean.getTitle().contains("摄影师养成计划")) {
                binding.tvPlanTitle.setText(bean.getTitle());
                // The plan and common sections pass their list through AppUtils.subList with 3,
                // while the enjoy and circle sections receive the full list.
                planAdapter.setList(AppUtils.subList(bean.getList(), 3));
            } else if (bean.getTitle().contains("摄影赏析")) {
                binding.tvEnjoyTitle.setText(bean.getTitle());
                enjoyAdapter.setList(bean.getList());
            } else if (bean.getTitle().contains("影像圈")) {
                binding.tvCircleTitle.setText(bean.getTitle());
                circleAdapter.setList(bean.getList());
            } else if (bean.getTitle().contains("常见问题集锦系列")) {
                binding.tvCommonTitle.setText(bean.getTitle());
                commonAdapter.setList(AppUtils.subList(bean.getList(), 3));
            }
        }
    }

    private void initClickEvent() {
        binding.tvPlanMore.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View view) {
                // Before the first successful response both lists are empty, so the tap is
                // ignored.
                if (tabTitleList.isEmpty() || tabIdList.isEmpty()) return;
                // Passes every group title and id plus the section substring; the other three
                // buttons differ only in that last string.
                CourseImageMoreActivity.start(mActivity, tabTitleList, tabIdList, "摄影师养成计划");
            }
        });
        binding.tvEnjoyMore.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View view) {
                if (tabTitleList.isEmpty() || tabIdList.isEmpty()) return;
                CourseImageMoreActivity.start(mActivity, tabTitleList, tabIdList, "摄影赏析");
            }
        });
        binding.tvCircleMore.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View view) {
                if (tabTitleList.isEmpty() || tabIdList.isEmpty()) return;
                CourseImageMoreActivity.start(mActivity, tabTitleList, tabIdList, "影像圈");
            }
        });
        binding.tvCommonMore.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View view) {
                if (tabTitleList.isEmpty() || tabIdList.isEmpty()) return;
                CourseImageMoreActivity.start(mActivity, tabTitleList, tabIdList, "常见问题集锦系列");
            }
        });
    }
}
