/*
 * Shows photos from remote capture in a swipeable pager and saves the visible one to the album
 * through the callback passed to JumpUtil.jumpActivityNeedVip. init registers this activity for
 * socket events, starts listening for remote capture results, and loads the matching image files
 * from the capture folder on an IO thread into the adapter. When setRemotePicPath reports a new
 * photo, the list is reloaded and listening restarts on the UI thread. onDestroy unregisters the
 * callback and disposes any pending load.
 */
package com.dalbelia.sonycamera.cameracontrol.act;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import com.blankj.utilcode.util.BarUtils;
import com.camera.playme.R;
import com.pelraren.playmemorise.databinding.ActivityCameraControlPreviewBinding;
import com.pelraren.playmemorise.util.JumpUtil;
import com.pelraren.playmemorise.util.MediaUtil;
import com.bralevio.sonyinput.SonySocketApi;
import com.bralevio.sonyinput.SonySocketApiEventCallback;
import com.bralevio.sonyinput.util.SonyFolderManager;
import com.dalbelia.basemodule.BaseViewBindingActivity;
import com.dalbelia.basemodule.mode.FileBean;
import com.dalbelia.basemodule.utils.FileUtils;
import com.dalbelia.basemodule.utils.LazyUtils;
import com.dalbelia.basemodule.utils.LogUtils;
import com.dalbelia.basemodule.utils.ToastUtil;
import com.dalbelia.basemodule.widget.OnMultiClickListener;
import com.dalbelia.sonycamera.cameracontrol.adapter.ControlPreviewPhotoAdapter;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class CameraControlPreviewActivity extends BaseViewBindingActivity<ActivityCameraControlPreviewBinding> implements SonySocketApiEventCallback {

    /**
     * Matches names ending in .jpg, .jpeg, .hif or .arw in all-lowercase or all-uppercase; mixed
     * case such as ".Jpg" does not match.
     */
    public static final String JPG_REGEX = "(.*)(\\.jpg|\\.jpeg|\\.JPG|\\.JPEG|\\.hif|\\.HIF|\\.arw|\\.ARW)$";

    public static void startThis(Context context){
        context.startActivity(new Intent(context,CameraControlPreviewActivity.class));
    }

    /**
     * Position of the page on screen, set by onPageSelected. It is checked against the list size
     * before use because a reload can shrink the list.
     */
    private int selectedIndex;

    private ControlPreviewPhotoAdapter controlPreviewPhotoAdapter;

    /**
     * Shared with the adapter, and replaced in place on the main thread by each load.
     */
    private List<FileBean> fileBeanList=new ArrayList<>();

    /**
     * setRemotePicPath uses this to check isFinishing and to post work with runOnUiThread.
     */
    private WeakReference<Activity> weakReference;

    private final CompositeDisposable compositeDisposable = new CompositeDisposable();

    @Override
    public void initView() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        SonySocketApi.getInstance().unRegisterRemoteEventCallback(this);
        // Disposing stops any file search still running, so results that arrive later are dropped
        // instead of reaching this activity's views.
        compositeDisposable.dispose();
    }

    @Override
    public void init() {

        initTitle();
        initViewPager();
        getLocalPhotoList();

    }

    private void initTitle(){
        BarUtils.transparentStatusBar(getWindow());
        setStatusBarTextColor(false);
        weakReference = new WeakReference<>(this);
        SonySocketApi.getInstance().registerRemoteEventCallback(this);
        binding.titleLayout.backImv.setOnClickListener(new OnMultiClickListener() { @Override public void onMultiClick(View v) { finish(); } });
        binding.submitTv.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                JumpUtil.jumpActivityNeedVip(mActivity,()->{
                    // Saves only when the selected index is inside the list and its file has a
                    // path. The loading view is shown and hidden around a save that runs on this
                    // thread.
                    if (fileBeanList.size()>selectedIndex&&!TextUtils.isEmpty(fileBeanList.get(selectedIndex).getFilePath())){
                        showLoadView();
                        MediaUtil.saveImgFileToAlbum(mContext,fileBeanList.get(selectedIndex).getFilePath());
                        hideLoadView();
                        ToastUtil.showToast(LazyUtils.getString(R.string.remote_picture_save_success));
                    }
                });
            }
        });

        // Starts waiting for the camera's remote capture result; setRemotePicPath starts it again
        // after each successful result.
        SonySocketApi.getInstance().startGetRemoteTakePicResult(1L);

    }

    private void initViewPager(){
        // The adapter is created here but attached to the pager only when a file load completes.
        controlPreviewPhotoAdapter = new ControlPreviewPhotoAdapter(R.layout.adapter_preview_photo_item);
        binding.viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                LogUtils.showLog("currentPosition ===" + position);
                selectedIndex=position;
                if (fileBeanList.size()>position){
                    String fileName = fileBeanList.get(position).getFileName();
                    binding.titleLayout.titleTv.setText(fileName);
                }
            }
        });
    }

    private void getLocalPhotoList(){

        // FileUtils.searchFiles reports through a callback. onComplete emits the whole list once
        // and ends the stream, and per-path results are ignored.
        Observable<List<FileBean>> observable = Observable.create(emitter -> FileUtils.searchFiles(mContext, "", JPG_REGEX, Collections.singletonList(SonyFolderManager.getInstance().GetCaptureRemoteControlDir()), new FileUtils.OnFileQryCallback() {
            @Override
            public void onComplete(List<FileBean> list) {
                emitter.onNext(list);
                emitter.onComplete();
            }
            @Override
            public void onPathComplete(String path, List<FileBean> list) {
            }
        }));

        // The search runs on the IO scheduler and the results are handled on the main thread.
        // doOnSubscribe records the Disposable so onDestroy can cancel it.
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(compositeDisposable::add)
                .subscribe(list -> {
                    fileBeanList.clear();
                    fileBeanList.addAll(list);
                    if (controlPreviewPhotoAdapter!=null){
                        controlPreviewPhotoAdapter.setList(fileBeanList);
                    }
                    binding.viewPager.setAdapter(controlPreviewPhotoAdapter);
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {

                    }
                });

    }

    @Override
    public void setRemotePicPath(boolean isSuccess, String photoPath) {
        // Does nothing once the activity is gone or finishing, or when the result failed or has no
        // path.
        if (weakReference.get()!=null&&!weakReference.get().isFinishing()){
          if (isSuccess&&!TextUtils.isEmpty(photoPath)){

              weakReference.get().runOnUiThread(()->{
                  // Reloads the whole folder instead of adding photoPath alone, then starts
                  // waiting again for the next capture.
                  getLocalPhotoList();
                  SonySocketApi.getInstance().startGetRemoteTakePicResult(1L);
              });

          }
        }
    }

    @Override
    public void initData() {

    }
}
