/*
 * Shows the photography knowledge home with three article sections, each a short vertical list.
 * initView builds the empty lists and the more buttons, initData fetches all article categories in
 * one request, and bindView routes each category to a section by matching its title. The titles
 * and ids of every category are kept so any more button can open CourseArticleMoreActivity with
 * the full set.
 */
package com.belbeto.videolibray.fragment;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.pelraren.playmemorise.databinding.FragmentCourseArticleBinding;
import com.pelraren.playmemorise.util.AppUtils;
import com.belbeto.videolibray.activity.CourseArticleMoreActivity;
import com.belbeto.videolibray.adapter.CourseImageCommonAdapter;
import com.belbeto.videolibray.bean.CourseListBean;
import com.belbeto.videolibray.http.MyHttpRetrofit;
import com.belbeto.videolibray.util.JumpUtil;
import com.dalbelia.basemodule.BaseViewBindingFragment;
import com.dalbelia.basemodule.mode.PageResult;
import com.dalbelia.basemodule.request.BaseObserver;
import com.dalbelia.basemodule.utils.SwitchHelper;
import com.dalbelia.basemodule.utils.ToastUtil;
import com.dalbelia.basemodule.widget.OnMultiClickListener;

import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.List;

//摄影知识
public class CourseArticleFragment extends BaseViewBindingFragment<FragmentCourseArticleBinding> {

    /**
     * Swaps the root between content and state pages: cleared after a success, switched to a
     * no-network page with retry on unknown host.
     */
    private SwitchHelper switchHelper;
    private CourseImageCommonAdapter baseAdapter;
    private CourseImageCommonAdapter skillAdapter;
    private CourseImageCommonAdapter masterAdapter;

    /**
     * Titles and ids of every returned category in server order, index-aligned with each other;
     * appended in bindView, never cleared here, and handed to CourseArticleMoreActivity by the
     * more buttons.
     */
    private final ArrayList<String> tabTitleList = new ArrayList<>();
    private final ArrayList<String> tabIdList = new ArrayList<>();

    @Override
    public void initView(View contentView) {
        switchHelper = new SwitchHelper(mActivity, binding.getRoot());
        // Click handlers are set before data arrives; each checks the tab lists, so the buttons do
        // nothing until a load succeeds.
        initClickEvent();
        // Three identical lists, each starting empty and filled later by bindView; a tap on any
        // item opens article detail.
        binding.rvBase.setLayoutManager(new LinearLayoutManager(mActivity));
        baseAdapter = new CourseImageCommonAdapter(mActivity, new ArrayList<>());
        baseAdapter.setOnItemClickDataListener((view, position, bean) -> JumpUtil.jumpArticleDetailActivity(mActivity, bean));
        binding.rvBase.setAdapter(baseAdapter);

        binding.rvSkill.setLayoutManager(new LinearLayoutManager(mActivity));
        skillAdapter = new CourseImageCommonAdapter(mActivity, new ArrayList<>());
        skillAdapter.setOnItemClickDataListener((view, position, bean) -> JumpUtil.jumpArticleDetailActivity(mActivity, bean));
        binding.rvSkill.setAdapter(skillAdapter);

        binding.rvMaster.setLayoutManager(new LinearLayoutManager(mActivity));
        masterAdapter = new CourseImageCommonAdapter(mActivity, new ArrayList<>());
        masterAdapter.setOnItemClickDataListener((view, position, bean) -> JumpUtil.jumpArticleDetailActivity(mActivity, bean));
        binding.rvMaster.setAdapter(masterAdapter);
    }

    @Override
    public void initData() {
        requestData();
    }

    private void requestData() {
        // The list is bound before the state page is cleared, so content is in place when it
        // becomes visible.
        MyHttpRetrofit.getHomeArticleTypeByBrand("article", new BaseObserver<PageResult<CourseListBean>>() {
            @Override
            public void onSuccess(PageResult<CourseListBean> pageResult) {
                List<CourseListBean> list = pageResult.getList();
                bindView(list);
                switchHelper.clearStatePage();
            }

            @Override
            public void onFailure(int code, Throwable e) {
                if (e instanceof UnknownHostException) {
                    // Only a network error gets a retry page whose callback calls requestData
                    // again; other errors leave the page as it is and only toast.
                    switchHelper.switchToNotNetPage(() -> {
                        requestData();
                    });
                } else {
                    ToastUtil.showToast(e.getMessage());
                }
            }
        });
    }

    /**
     * Every category goes into the tab lists, but only titles containing one of three phrases fill
     * a section; checks run in order, so a title containing two phrases fills only the first. Each
     * section gets AppUtils.subList of its articles with a limit of 3.
     */
    private void bindView(List<CourseListBean> list) {
        for (CourseListBean bean : list) {
            tabTitleList.add(bean.getTitle());
            tabIdList.add(bean.getId());
            if (bean.getTitle().contains("摄影基础")) {
                binding.tvBaseTitle.setText(bean.getTitle());
                baseAdapter.setList(AppUtils.subList(bean.getList(), 3));
            } else if (bean.getTitle().contains("摄影技巧")) {
                binding.tvSkillTitle.setText(bean.getTitle());
                skillAdapter.setList(AppUtils.subList(bean.getList(), 3));
            } else if (bean.getTitle().contains("高级摄影大师说")) {
                binding.tvMasterTitle.setText(bean.getTitle());
                masterAdapter.setList(AppUtils.subList(bean.getList(), 3));
            }
        }
    }

    private void initClickEvent() {
        binding.tvBaseMore.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                // Guard against starting the activity before the category lists arrive; the
                // section's phrase is passed as the last argument.
                if (!tabTitleList.isEmpty() && !tabIdList.isEmpty()) {
                    CourseArticleMoreActivity.start(mActivity, tabTitleList, tabIdList, "摄影基础");
                }
            }
        });
        binding.tvSkillMore.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                if (!tabTitleList.isEmpty() && !tabIdList.isEmpty()) {
                    CourseArticleMoreActivity.start(mActivity, tabTitleList, tabIdList, "摄影技巧");
                }
            }
        });
        binding.tvMasterMore.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                if (!tabTitleList.isEmpty() && !tabIdList.isEmpty()) {
                    CourseArticleMoreActivity.start(mActivity, tabTitleList, tabIdList, "高级摄影大师说");
                }
            }
        });
    }
}
