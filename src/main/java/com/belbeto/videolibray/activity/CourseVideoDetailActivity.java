/*
 * Shows one course video's detail screen. It fetches the record for the id it was started with,
 * then either plays the record's only clip beside a related-videos list, or lists several clips as
 * a catalog and plays them one after another. The fetched bean (mBean) and mCurrentPlayIndex are
 * shared by the click handlers, the player's completion callback and the back handler. Every play
 * first goes through JumpUtil.jumpActivityNeedVipNew with the clip's charge flag, and only its
 * callback reaches bindVideoView. Collect toggles are sent to the server and rolled back on
 * failure. Leaving the screen posts the final collect state and play count over EventBus.
 */
package com.belbeto.videolibray.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import cn.jzvd.JZDataSource;
import cn.jzvd.JZMediaSystem;
import cn.jzvd.Jzvd;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.pelraren.playmemorise.databinding.ActivityVideoDetailBinding;
import com.belbeto.videolibray.Contents;
import com.belbeto.videolibray.adapter.VideoCatalogAdapter;
import com.belbeto.videolibray.adapter.VideoSingleAboutAdapter;
import com.belbeto.videolibray.bean.VideoBean;
import com.belbeto.videolibray.event.DetailCollectEvent;
import com.belbeto.videolibray.event.VideoDetailChangeEvent;
import com.belbeto.videolibray.http.MyHttpRetrofit;
import com.belbeto.videolibray.util.JumpUtil;
import com.dalbelia.basemodule.BaseViewBindingActivity;
import com.dalbelia.basemodule.request.BaseObserver;
import com.dalbelia.basemodule.utils.GlideUtils;
import com.dalbelia.basemodule.utils.LazyUtils;
import com.dalbelia.basemodule.utils.LogUtils;
import com.dalbelia.basemodule.utils.ToastUtil;
import com.dalbelia.basemodule.widget.OnMultiClickListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;

public class CourseVideoDetailActivity extends BaseViewBindingActivity<ActivityVideoDetailBinding> {
    private String mID;
    private VideoBean mBean;
    private VideoCatalogAdapter videoCatalogAdapter;
    private VideoSingleAboutAdapter videoRecommendAdapter;
    private int mCurrentPlayIndex;//当前播放的下标
    /**
     * True when the record holds exactly one clip, since requestData finishes the screen on an
     * empty list. It decides between the related list and the catalog, and is set on each
     * successful load.
     */
    private boolean mIsSingleVideoMode;
    /**
     * Clip title to open first in catalog mode. The two-argument start passes an empty string,
     * which makes the catalog start at index 0.
     */
    private String childItemName;

    public static void start(Context context, String videoId) {
        start(context, videoId, "");
    }

    /**
     * The intent is built and started only inside the callback handed to
     * LazyUtils.isNetConnectedByRequest, so nothing opens unless that callback runs.
     */
    public static void start(Context context, String videoId, String childItemName) {
        LazyUtils.isNetConnectedByRequest(context, () -> {
            Intent intent = new Intent(context, CourseVideoDetailActivity.class);
            intent.putExtra("videoId", videoId);
            intent.putExtra("childItemName", childItemName);
            context.startActivity(intent);
        });
    }

    @Override
    public void initView() {
        setStatusBarTextColor(false);
        mID = getIntent().getStringExtra("videoId");
        childItemName = getIntent().getStringExtra("childItemName");
        //返回
        binding.ivBack.setOnClickListener(view -> onBackPressed());
        //收藏
        binding.ivCollect.setOnClickListener(view -> {
            // Collecting goes through JumpUtil.jumpActivityNeedLogin, which receives
            // onClickCollectEvent as the action to run.
            JumpUtil.jumpActivityNeedLogin(mActivity, this::onClickCollectEvent);
        });
        binding.ivVideoImg.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                if (mBean == null) {
                    return;
                }
                // Tapping the cover replays the clip at mCurrentPlayIndex. The index goes through
                // setListDataSafe, and the clip's charge flag goes through the same check used for
                // every play before bindVideoView runs.
                LazyUtils.setListDataSafe(mBean.getVideoList(), mCurrentPlayIndex, () -> {
                    JumpUtil.jumpActivityNeedVipNew(mActivity, mBean.getVideoList().get(mCurrentPlayIndex).isCharge(), () -> bindVideoView(mBean.getVideoList().get(mCurrentPlayIndex)));
                });
            }
        });
        binding.rvRecommend.setLayoutManager(new LinearLayoutManager(this));
        //点击重试
        binding.llFailure.setOnClickListener(view -> {
            // Retry hides the failure panel and restarts playback through the player's startVideo,
            // with no new request to the server.
            binding.llFailure.setVisibility(View.GONE);
            binding.jzvd.startVideo();
        });
    }

    /**
     * Collect icon and cover come from the given bean, but title and duration come from mBean, so
     * both must be non-null. For example, a duration of "12:30" shows as "视频时长：12:30".
     */
    private void bindTopView(VideoBean bean) {
        if (bean == null || mBean == null) {
            return;
        }
        binding.ivCollect.setSelected(bean.isCollectState());
        GlideUtils.load(this, bean.getImgUrl(), binding.ivVideoImg);
        binding.tvVideoTitle.setText(mBean.getTitle());
        binding.tvDuration.setText(String.format(Locale.getDefault(), "视频时长：%s", mBean.getDuration()));
    }

    //点击收藏事件
    private void onClickCollectEvent() {
        if (mBean == null) {
            return;
        }
        // The state is flipped before the request is sent, and the new value goes out as 1
        // (collect) or 0 (cancel). For example, a collected video sends 0 and becomes uncollected.
        mBean.setCollectState(!mBean.isCollectState());
        MyHttpRetrofit.addRecord(mBean.getId(), "video", "collect", mBean.isCollectState() ? 1 : 0, new BaseObserver<Object>() {
            @Override
            public void onSuccess(Object result) {
                // The toast and the icon both read the already-flipped state, so the icon only
                // changes here, after the server has accepted the change.
                ToastUtil.showToast(mBean.isCollectState() ? Contents.TEXT_COLLECT_SUCCESS : Contents.TEXT_COLLECT_CANCEL);
                binding.ivCollect.setSelected(mBean.isCollectState());
            }

            @Override
            public void onFailure(int code, Throwable e) {
                // The flip is undone so mBean agrees with the server again. The icon was never
                // changed on this path, so it needs no reset.
                mBean.setCollectState(!mBean.isCollectState());
                ToastUtil.showToast(e.getMessage());
            }
        });
    }

    //加载视频
    private void bindVideoView(VideoBean bean) {
        if (bean == null) {
            return;
        }
        // A clip with no URL is skipped entirely, which leaves the player, the cover and the
        // listeners as they were.
        if (TextUtils.isEmpty(bean.getVideoUrl())) {
            return;
        }
        GlideUtils.load(this, bean.getImgUrl(), binding.ivVideoImg);
        // A paused player on the same URL resumes its media object instead of rebuilding the
        // data source.
        if (binding.jzvd.state == Jzvd.STATE_PAUSE && binding.jzvd.jzDataSource != null
                && bean.getVideoUrl().equals(binding.jzvd.jzDataSource.getCurrentUrl())) {
            // mediaInterface.start resumes the paused media in place, and onStatePlaying moves the
            // player's UI into the playing state to match.
            binding.jzvd.mediaInterface.start();
            binding.jzvd.onStatePlaying();
        } else {
            // Any other case, such as a new URL or a player that is not paused, builds a fresh
            // data source with a Referer header sent on the media request.
            JZDataSource source = new JZDataSource(bean.getVideoUrl());
            source.headerMap.put("Referer", "https://www.xuexi.cn");
            binding.jzvd.setUp(source, Jzvd.SCREEN_NORMAL);
            // The poster is decoded from the image URL at frame 1000000 microseconds (one second)
            // and center-cropped.
            Glide.with(mActivity)
                    .setDefaultRequestOptions(new RequestOptions()
                            .frame(1000000)
                            .centerCrop())
                    .load(bean.getImgUrl())
                    .into(binding.jzvd.posterImageView);
            binding.jzvd.startVideo();
        }
        // Runs after both branches. setPlayerListener is posted 300 ms later and then reads the
        // player's media interface as it is at that time.
        binding.jzvd.postDelayed(this::setPlayerListener, 300);
    }

    /**
     * Acts only when the media interface is JZMediaSystem. Its mediaPlayer is checked on the
     * view's queue, and if it is still null then, no listener is set.
     */
    private void setPlayerListener() {
        if (binding.jzvd.mediaInterface instanceof JZMediaSystem) {
            JZMediaSystem mediaInterface = (JZMediaSystem) binding.jzvd.mediaInterface;
            binding.jzvd.post(() -> {
                if (mediaInterface.mediaPlayer != null) {
                    //播放出错
                    mediaInterface.mediaPlayer.setOnErrorListener((mp, what, extra) -> {
                        runOnUiThread(() -> {
                            LogUtils.showLog("播放出现了错误");
                            binding.llFailure.setVisibility(View.VISIBLE);
                        });
                        return false;
                    });
                    LogUtils.showLog("setOnCompletionListener");
                    // On completion the next catalog clip starts. Only when playNextVideo declines
                    // does the player run its own onCompletion handling.
                    mediaInterface.mediaPlayer.setOnCompletionListener(mediaPlayer -> {
                        runOnUiThread(() -> {
                            if (!playNextVideo()) {
                                binding.jzvd.onCompletion();
                            }
                        });
                    });
                }
            });
        }
    }

    /**
     * Returns false when there is no bean, only one clip, or the index is already at the last
     * clip. For example, three clips at index 1 move to index 2 and return true, while index 2
     * returns false.
     */
    private boolean playNextVideo() {
        LogUtils.showLog("playNextVideo");
        if (mBean == null) {
            return false;
        }
        if (mBean.getVideoList().size() <= 1) {
            return false;
        }
        if (mCurrentPlayIndex == mBean.getVideoList().size() - 1) {
            return false;
        }
        mCurrentPlayIndex++;
        playItemVideo(mCurrentPlayIndex, mBean.getVideoList());
        return true;
    }

    @Override
    public void initData() {
        requestData();
    }

    //==================================请求=========================
    private void requestData() {
        // Without an id no request is made, so the screen stays empty.
        if (TextUtils.isEmpty(mID)) {
            return;
        }
        showLoadView();
        MyHttpRetrofit.getVideoDetails(mID, new BaseObserver<VideoBean>() {

            @Override
            public void onSuccess(VideoBean bean) {
                hideLoadView();
                mBean = bean;
                // A null record or an empty clip list shows a toast and closes the screen, so
                // later code can rely on at least one clip.
                if (mBean == null || mBean.getVideoList() == null || mBean.getVideoList().size() < 1) {
                    ToastUtil.showToast("当前视频详情不存在");
                    finish();
                    return;
                }
                // One clip selects single mode with related videos, and two or more select catalog
                // mode.
                mIsSingleVideoMode = !(bean.getVideoList().size() > 1);
                bindTopView(bean);
                if (mIsSingleVideoMode) {
                    binding.tvMiddleListTitle.setText("相关视频");
                    bindRecommendView(bean.getRelatedVideo());
                } else {
                    binding.tvMiddleListTitle.setText("目录");
                    bindCatalogView(bean.getVideoList());
                }
                // A history record is sent after every successful load, in either mode.
                addHistoryRecord();
            }

            @Override
            public void onFailure(int code, Throwable e) {
                ToastUtil.showToast(e.getMessage());
                hideLoadView();
            }
        });
    }

    //绑定目录
    private void bindCatalogView(List<VideoBean> list) {
        if (list == null || list.isEmpty()) {
            return;
        }
        // The adapter and its click handler are made only once. The handler keeps the list passed
        // on that first call.
        if (videoCatalogAdapter == null) {
            videoCatalogAdapter = new VideoCatalogAdapter(this, new ArrayList<>());
            videoCatalogAdapter.setOnItemClickDataListener((view, position, bean) -> {
                JumpUtil.jumpActivityNeedVipNew(mActivity, bean.isCharge(), () -> playItemVideo(position, list));
            });
        }
        binding.rvRecommend.setAdapter(videoCatalogAdapter);
        videoCatalogAdapter.setList(list);

        //跳转到指定item
        if (!TextUtils.isEmpty(childItemName)) {
            // Finds the first clip whose title equals childItemName. If none matches, position
            // stays -1 and playback falls back to index 0.
            int position = -1;
            for (int i = 0; i < list.size(); i++) {
                if (TextUtils.equals(childItemName, list.get(i).getTitle())) {
                    position = i;
                    break;
                }
            }
            if (position > -1) {
                int finalPosition = position;
                playItemVideo(position, list);
                // After 50 ms the nested scroll view scrolls to the matched row's top offset
                // inside rvRecommend.
                binding.nestedScrollView.postDelayed(() -> {
                    int top = binding.rvRecommend.getChildAt(finalPosition).getTop();
                    LogUtils.showLog("top:" + top);
                    binding.nestedScrollView.scrollTo(0, top);
                }, 50);
                return;
            }
        }
        playItemVideo(0, list);
    }

    //播放视频
    private void playItemVideo(int playIndex, List<VideoBean> list) {
        // The index and the catalog highlight update at once. The player stays hidden until the
        // charge-check callback shows it and binds the clip, so a declined check leaves it hidden.
        mCurrentPlayIndex = playIndex;
        videoCatalogAdapter.setSelectedState(playIndex);
        binding.jzvd.setVisibility(View.GONE);
        LazyUtils.setListDataSafe(list, mCurrentPlayIndex, () -> {
            JumpUtil.jumpActivityNeedVipNew(mActivity, list.get(mCurrentPlayIndex).isCharge(), () -> {
                binding.jzvd.setVisibility(View.VISIBLE);
                bindVideoView(list.get(mCurrentPlayIndex));
            });
        });
    }

    //绑定推荐
    private void bindRecommendView(List<VideoBean> list) {
        if (list == null || list.isEmpty()) {
            return;
        }
        if (videoRecommendAdapter == null) {
            videoRecommendAdapter = new VideoSingleAboutAdapter(this, new ArrayList<>());
            // Tapping a related video opens a new detail screen for its item id instead of playing
            // it here.
            videoRecommendAdapter.setOnItemClickDataListener((view, position, bean) -> JumpUtil.jumpActivityNeedVipNew(mActivity, bean.isCharge(), () -> start(mActivity, bean.getItemId())));
        }
        binding.rvRecommend.setAdapter(videoRecommendAdapter);
        videoRecommendAdapter.setList(list);
        binding.jzvd.setVisibility(View.GONE);
        // Single mode always plays clip 0 of mBean, never an entry from the related list.
        LazyUtils.setListDataSafe(mBean.getVideoList(), 0, () -> {
            JumpUtil.jumpActivityNeedVipNew(mActivity, mBean.getVideoList().get(0).isCharge(), () -> {
                binding.jzvd.setVisibility(View.VISIBLE);
                bindVideoView(mBean.getVideoList().get(0));
            });
        });
    }

    //添加历史记录
    private void addHistoryRecord() {
        if (mBean == null) {
            return;
        }
        // History uses the record's own data type and value 1. Both callbacks are empty, so a
        // failure has no visible effect.
        MyHttpRetrofit.addRecord(mBean.getId(), mBean.getDataType(), "history", 1, new BaseObserver<Object>() {
            @Override
            public void onSuccess(Object result) {
            }

            @Override
            public void onFailure(int code, Throwable e) {
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // Jzvd.backPress returns true when the player handles the back press itself, and the
        // screen then stays open with no events posted.
        if (Jzvd.backPress()) {
            return;
        }
        //修改列表的数据
        if (mBean != null) {
            // The list screen receives the latest collect state and play count.
            EventBus.getDefault().post(new VideoDetailChangeEvent(mBean.getId(), mBean.isCollectState(), mBean.getPlayNum()));
            //抛出动态界面数据并修改
            EventBus.getDefault().post(new DetailCollectEvent("video", mBean.getId(), mBean.isCollectState()));
        }
        super.onBackPressed();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // All players are released each time the screen pauses, not only when it is destroyed.
        Jzvd.releaseAllVideos();
    }
}
