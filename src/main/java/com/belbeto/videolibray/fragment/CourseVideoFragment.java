/*
 * Builds the course-video home page: four course sections filled from one home-video request, each
 * with a "more" button. initView sets up every section's RecyclerView with its own layout, spacing
 * and adapter. Each item click opens CourseVideoDetailActivity through the login-gated JumpUtil
 * call. initData starts requestData, whose success path hands the returned groups to bindView.
 * bindView sends each group to a section by matching its title and also records the title and id
 * of every group. The four "more" buttons pass those two lists, plus a section key, to
 * CourseVideoMoreActivity.
 */
package com.belbeto.videolibray.fragment;

import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelraren.playmemorise.databinding.FragmentCourseVideoBinding;
import com.pelraren.playmemorise.util.AppUtils;
import com.pelraren.playmemorise.util.JumpUtil;
import com.belbeto.videolibray.activity.CourseVideoDetailActivity;
import com.belbeto.videolibray.activity.CourseVideoMoreActivity;
import com.belbeto.videolibray.adapter.CourseVideoBaseAdapter;
import com.belbeto.videolibray.adapter.CourseVideoEnjoyAdapter;
import com.belbeto.videolibray.adapter.CourseVideoMasterAdapter;
import com.belbeto.videolibray.adapter.CourseVideoSkillAdapter;
import com.belbeto.videolibray.bean.HomeBasicVideoTheBean;
import com.belbeto.videolibray.decoration.SpacingItemDecoration;
import com.belbeto.videolibray.http.MyHttpRetrofit;
import com.dalbelia.basemodule.BaseViewBindingFragment;
import com.dalbelia.basemodule.mode.PageResult;
import com.dalbelia.basemodule.request.BaseObserver;
import com.dalbelia.basemodule.utils.LazyUtils;
import com.dalbelia.basemodule.utils.LogUtils;
import com.dalbelia.basemodule.utils.SwitchHelper;
import com.dalbelia.basemodule.utils.ToastUtil;
import com.dalbelia.basemodule.widget.OnMultiClickListener;

import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.List;

/**
 * 视频：摄影基础、摄影技巧、摄影赏析、高级摄影大师说
 **/
public class CourseVideoFragment extends BaseViewBindingFragment<FragmentCourseVideoBinding> {

    /**
     * One adapter per section; each starts empty and is filled later by bindView through setList.
     */
    private CourseVideoBaseAdapter baseAdapter;
    private CourseVideoSkillAdapter skillAdapter;
    private CourseVideoEnjoyAdapter enjoyAdapter;
    private CourseVideoMasterAdapter masterAdapter;
    /**
     * Parallel lists: index i of tabTitleList and tabIdList describe the same group, in response
     * order. They are only appended to, so they hold one entry per group for each successful
     * response.
     */
    private final ArrayList<String> tabTitleList = new ArrayList<>();
    private final ArrayList<String> tabIdList = new ArrayList<>();

    /**
     * Overlays state pages on the fragment root; requestData uses it to show a no-network page and
     * to clear it again.
     */
    private SwitchHelper switchHelper;

    @Override
    public void initView(View contentView) {
        // Must be created before requestData can run, because both callbacks of the request use
        // it.
        switchHelper = new SwitchHelper(mActivity, binding.getRoot());

        // Listeners read the tab lists only when clicked, so registering them before any data
        // arrives is fine; the isEmpty guards cover that window.
        initClickEvent();

        //摄影基础
        binding.rvBase.setLayoutManager(new LinearLayoutManager(mActivity, RecyclerView.HORIZONTAL, false));
        // The base section scrolls horizontally, so 15dp goes to the first spacing argument and 0
        // to the second. The vertical lists further down use the reverse.
        binding.rvBase.addItemDecoration(new SpacingItemDecoration(LazyUtils.dp2px(15), 0));
        baseAdapter = new CourseVideoBaseAdapter(mActivity, new ArrayList<>());
        baseAdapter.setOnItemClickDataListener((view, position, bean) -> {
            // The detail launch is wrapped in a lambda and handed to jumpActivityNeedLogin, so the
            // start call runs through that login gate rather than directly.
            JumpUtil.jumpActivityNeedLogin(mActivity, () -> CourseVideoDetailActivity.start(mActivity, bean.getId()));
        });
        binding.rvBase.setAdapter(baseAdapter);

        //摄影技巧
        binding.rvSkill.setLayoutManager(new LinearLayoutManager(mActivity));
        binding.rvSkill.addItemDecoration(new SpacingItemDecoration(LazyUtils.dp2px(0), LazyUtils.dp2px(15)));
        skillAdapter = new CourseVideoSkillAdapter(mActivity, new ArrayList<>());
        skillAdapter.setOnItemClickDataListener((view, position, bean) -> {
            JumpUtil.jumpActivityNeedLogin(mActivity, () -> CourseVideoDetailActivity.start(mActivity, bean.getId()));
        });
        binding.rvSkill.setAdapter(skillAdapter);

        //摄影赏析
        binding.rvEnjoy.setLayoutManager(new GridLayoutManager(mActivity, 2));
        // The enjoy section is a two-column grid, so it gets spacing in both arguments (12dp and
        // 15dp).
        binding.rvEnjoy.addItemDecoration(new SpacingItemDecoration(LazyUtils.dp2px(12), LazyUtils.dp2px(15)));
        enjoyAdapter = new CourseVideoEnjoyAdapter(mActivity, new ArrayList<>());
        enjoyAdapter.setOnItemClickDataListener((view, position, bean) -> {
            JumpUtil.jumpActivityNeedLogin(mActivity, () -> CourseVideoDetailActivity.start(mActivity, bean.getId()));
        });
        binding.rvEnjoy.setAdapter(enjoyAdapter);

        //高级摄影大师说
        binding.rvMaster.setLayoutManager(new LinearLayoutManager(mActivity));
        binding.rvMaster.addItemDecoration(new SpacingItemDecoration(LazyUtils.dp2px(0), LazyUtils.dp2px(15)));
        masterAdapter = new CourseVideoMasterAdapter(mActivity, new ArrayList<>());
        masterAdapter.setOnItemClickDataListener((view, position, bean) -> {
            JumpUtil.jumpActivityNeedLogin(mActivity, () -> CourseVideoDetailActivity.start(mActivity, bean.getId()));
        });
        binding.rvMaster.setAdapter(masterAdapter);
    }

    @Override
    public void initData() {
        requestData();
    }

    private void requestData() {
        //首页-视频-课程视频列表
        MyHttpRetrofit.getHomeVideoData(new BaseObserver<PageResult<HomeBasicVideoTheBean>>() {
            @Override
            public void onSuccess(PageResult<HomeBasicVideoTheBean> pageResult) {
                //绑定视图
                List<HomeBasicVideoTheBean> beans = pageResult.getList();
                // An empty or partial group list leaves the unmatched sections with their empty
                // adapters and layout titles.
                bindView(beans);

                // Removes a no-network page left by an earlier failed attempt, so a retry that
                // succeeds shows the content.
                switchHelper.clearStatePage();
            }

            @Override
            public void onFailure(int errorCode, Throwable e) {
                // Only a DNS failure counts as "no network" and gets the retry page. Any other
                // error only shows its message as a toast.
                if (e instanceof UnknownHostException) {
                    // The retry callback re-enters requestData, so each failed retry swaps the
                    // page in again until a request succeeds.
                    switchHelper.switchToNotNetPage(() -> requestData());
                } else {
                    ToastUtil.showToast(e.getMessage());
                }
            }
        });
    }

    private void bindView(List<HomeBasicVideoTheBean> beans) {
        // Every group is recorded in the tab lists before the title checks, including groups that
        // match no section and so appear only in the "more" screen.
        for (HomeBasicVideoTheBean itemBean : beans) {
            tabTitleList.add(itemBean.getTitle());
            tabIdList.add(itemBean.getId());

            // Sections are chosen by substring match in this order. A title containing two section
            // keys goes to the first matching branch, and a later group with the same key
            // overwrites the earlier one's adapter data.
            if (itemBean.getTitle().contains("摄影基础")) {
                //摄影基础
                binding.tvBaseTitle.setText(itemBean.getTitle());
                // The base, skill and master sections pass their items through AppUtils.subList
                // with 3. The enjoy grid at 136 receives the group's full list.
                baseAdapter.setList(AppUtils.subList(itemBean.getList(), 3));
            } else if (itemBean.getTitle().contains("摄影技巧")) {
                //摄影技巧
                binding.tvSkillTitle.setText(itemBean.getTitle());
                skillAdapter.setList(AppUtils.subList(itemBean.getList(), 3));
            } else if (itemBean.getTitle().contains("摄影赏析")) {
                //摄影赏析
                binding.tvEnjoyTitle.setText(itemBean.getTitle());
                enjoyAdapter.setList(itemBean.getList());
            } else if (itemBean.getTitle().contains("高级摄影大师说")) {
                //高级摄影大师说
                binding.tvMasterTitle.setText(itemBean.getTitle());
                masterAdapter.setList(AppUtils.subList(itemBean.getList(), 3));
            }
        }
    }

    private void initClickEvent() {
        //摄影基础更多
        binding.tvBaseMore.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                LogUtils.showLog("摄影基础更多");
                // Before the first successful response both lists are empty and the click is
                // ignored.
                if (tabTitleList.isEmpty() || tabIdList.isEmpty()) {
                    return;
                }
                // All recorded titles and ids go to the more activity, not just this section's.
                // The last argument is the section key used in the title matching above.
                CourseVideoMoreActivity.start(mActivity, tabTitleList, tabIdList, "摄影基础");
            }
        });

        //摄影技巧更多
        binding.tvSkillMore.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                LogUtils.showLog("摄影技巧更多");
                if (tabTitleList.isEmpty() || tabIdList.isEmpty()) {
                    return;
                }
                CourseVideoMoreActivity.start(mActivity, tabTitleList, tabIdList, "摄影技巧");
            }
        });

        //摄影赏析更多
        binding.tvEnjoyMore.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                LogUtils.showLog("摄影赏析更多");
                if (tabTitleList.isEmpty() || tabIdList.isEmpty()) {
                    return;
                }
                CourseVideoMoreActivity.start(mActivity, tabTitleList, tabIdList, "摄影赏析");
            }
        });

        //高级摄影大师说更多
        binding.tvMasterMore.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                LogUtils.showLog("高级摄影大师说");
                if (tabTitleList.isEmpty() || tabIdList.isEmpty()) {
                    return;
                }
                CourseVideoMoreActivity.start(mActivity, tabTitleList, tabIdList, "高级摄影大师说");
            }
        });
    }
}
