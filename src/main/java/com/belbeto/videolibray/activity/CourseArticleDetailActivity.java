/*
 * Loads one article or image-text detail by id. If the detail has an HTML URL it is shown in the
 * web view; otherwise any plain text goes in a scroll view; otherwise the empty layout appears. A
 * successful load also posts a history record. The collect button flips the collect state before
 * sending it and flips it back if the request fails. Leaving through onBackPressed posts a
 * DetailCollectEvent carrying the final collect state.
 */
package com.belbeto.videolibray.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;

import com.pelraren.playmemorise.databinding.ActivityCourseArticleDetailBinding;
import com.belbeto.videolibray.Contents;
import com.belbeto.videolibray.bean.CourseDataBean;
import com.belbeto.videolibray.event.DetailCollectEvent;
import com.belbeto.videolibray.http.MyHttpRetrofit;
import com.belbeto.videolibray.util.AppUtils;
import com.belbeto.videolibray.util.JumpUtil;
import com.dalbelia.basemodule.BaseViewBindingActivity;
import com.dalbelia.basemodule.request.BaseObserver;
import com.dalbelia.basemodule.utils.SwitchHelper;
import com.dalbelia.basemodule.utils.ToastUtil;

import org.greenrobot.eventbus.EventBus;

public class CourseArticleDetailActivity extends BaseViewBindingActivity<ActivityCourseArticleDetailBinding> {

    /**
     * The title is shown from this extra, not from the loaded bean.
     */
    public static void start(Context context, String title, String id) {
        Intent intent = new Intent(context, CourseArticleDetailActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("id", id);
        context.startActivity(intent);
    }

    private String mID, mTitle;
    private CourseDataBean mBean;
    private SwitchHelper switchHelper;

    @Override
    public void initView() {
        setStatusBarColor(Color.TRANSPARENT);
        setStatusBarTextColor(false);
        binding.tvTitle.setSelected(true);
        // The back icon goes through onBackPressed, so it posts the collect event just as the
        // system back does.
        binding.ivBack.setOnClickListener(view -> onBackPressed());
        switchHelper = new SwitchHelper(mActivity);
        mID = getIntent().getStringExtra("id");
        mTitle = getIntent().getStringExtra("title");
        // The collect handler is passed as a callback to JumpUtil.jumpActivityNeedLogin instead of
        // being called directly.
        binding.ivCollect.setOnClickListener(v -> JumpUtil.jumpActivityNeedLogin(mActivity, this::onClickCollectEvent));
    }

    @Override
    public void initData() {
        requestData();
    }

    public void requestData() {
        if (TextUtils.isEmpty(mID)) return;
        showLoadView();
        MyHttpRetrofit.getArticleAndImageTextDetails(mID, new BaseObserver<CourseDataBean>() {
            @Override
            public void onSuccess(CourseDataBean courseDataBean) {
                hideLoadView();
                // Stored before bindView and addHistoryRecord, because both use it. A collect tap
                // before the load finishes returns early on the null check.
                mBean = courseDataBean;
                bindView(courseDataBean);
                switchHelper.clearStatePage();
                addHistoryRecord();
            }

            @Override
            public void onFailure(int code, Throwable e) {
                hideLoadView();
                // handleRequestFailure receives a retry action that shows the no-network page, and
                // that page calls requestData again.
                AppUtils.handleRequestFailure(e, () -> switchHelper.switchToNotNetPage(() -> requestData()));
            }
        });
    }


    /**
     * The HTML URL takes priority over text content, and each branch shows exactly one of the
     * three views.
     */
    private void bindView(CourseDataBean courseDataBean) {
        if (binding == null) return;
        if (courseDataBean == null) return;
        binding.ivCollect.setSelected(courseDataBean.isCollectState());
        if (!TextUtils.isEmpty(courseDataBean.getHtmlUrl())) {
            binding.customWebView.setVisibility(View.VISIBLE);
            binding.nsvText.setVisibility(View.GONE);
            binding.emptyLayout.setVisibility(View.GONE);
            binding.tvTitle.setText(mTitle);
            binding.customWebView.loadUrl(this, courseDataBean.getHtmlUrl());
        } else if (!TextUtils.isEmpty(courseDataBean.getTextContent())) {
            binding.customWebView.setVisibility(View.GONE);
            binding.nsvText.setVisibility(View.VISIBLE);
            binding.emptyLayout.setVisibility(View.GONE);
            binding.tvText.setText(courseDataBean.getTextContent());
            binding.tvTextTitle.setText(mTitle);
        } else {
            binding.customWebView.setVisibility(View.GONE);
            binding.nsvText.setVisibility(View.GONE);
            binding.emptyLayout.setVisibility(View.VISIBLE);
        }
    }


    /**
     * 点击收藏事件
     */
    private void onClickCollectEvent() {
        if (mBean == null) return;
        // Flipped before the request, so the value sent is the new state. For example, a collected
        // item flips to false and sends 0.
        mBean.setCollectState(!mBean.isCollectState());//改变收藏状态
        BaseObserver baseObserver = new BaseObserver<Object>() {
            @Override
            public void onSuccess(Object object) {
                // The icon changes only here, so it follows the server result rather than the
                // optimistic flip.
                ToastUtil.showToast(mBean.isCollectState() ? Contents.TEXT_COLLECT_SUCCESS : Contents.TEXT_COLLECT_CANCEL);
                binding.ivCollect.setSelected(mBean.isCollectState());
            }

            @Override
            public void onFailure(int code, Throwable e) {
                // Flipping back restores the state to match the icon, which was never changed.
                mBean.setCollectState(!mBean.isCollectState());//恢复收藏状态
                ToastUtil.showToast(e.getMessage());
            }
        };

        MyHttpRetrofit.addRecord(
                mBean.getId(),
                mBean.getDataType(),
                "collect",
                mBean.isCollectState() ? 1 : 0,
                baseObserver
        );
    }

    // 进入详情页的时候，添加一条历史记录
    private void addHistoryRecord() {
        if (mBean == null) return;
        // Sends "history" with value 1 on every successful load, and ignores both the result and
        // any failure.
        MyHttpRetrofit.addRecord(
                mBean.getId(),
                mBean.getDataType(),
                "history",
                1,
                new BaseObserver<Object>() {
                    @Override
                    public void onSuccess(Object t) {
                    }

                    @Override
                    public void onFailure(int code, Throwable e) {
                    }
                }
        );
    }


    @Override
    public void onBackPressed() {
        // mBean is still readable after super.onBackPressed(). If the detail never loaded, no
        // event is posted.
        super.onBackPressed();
        if (mBean != null) {
            EventBus.getDefault().post(new DetailCollectEvent(mBean.getDataType(), mBean.getId(), mBean.isCollectState()));
        }
    }
}
