/*
 * Hosts the app's main tabbed screen and reacts to camera connection and file import events for
 * the whole app. Four fragments sit in a pager that changes page only through the bottom tab bar,
 * and other screens can pick a tab by posting a MainIndexEvent. On start it registers with
 * EventBus and with the aggregator API for connect and import callbacks, and it refreshes the
 * stored login through the server. When a camera connects, the Wi-Fi SSID is resolved, asking for
 * fine location if needed, then saved into the "last_camera_list" JSON preference, and a
 * CameraConnectEvent is posted. On disconnect a popup closes the camera screens and system-Wi-Fi
 * entries are removed from that list. onDestroy undoes every registration made in initView.
 */
package com.pelraren.playmemorise.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.text.TextUtils;

import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;

import com.pelraren.playmemorise.Contents;
import com.pelraren.playmemorise.MyApplication;
import com.pelraren.playmemorise.R;
import com.pelraren.playmemorise.adapter.FragmentAdapter;
import com.pelraren.playmemorise.databinding.ActivityMainBinding;
import com.pelraren.playmemorise.db.CdsItemHelper;
import com.pelraren.playmemorise.event.LoginEvent;
import com.pelraren.playmemorise.event.MainIndexEvent;
import com.pelraren.playmemorise.fragment.HomeFragment;
import com.pelraren.playmemorise.fragment.ImportedFragment;
import com.pelraren.playmemorise.fragment.MyFragment;
import com.pelraren.playmemorise.http.MyHttpRetrofit;
import com.pelraren.playmemorise.popup.DisconnectPopup;
import com.pelraren.playmemorise.popup.HomeVipPopup;
import com.pelraren.playmemorise.util.AppUtils;
import com.pelraren.playmemorise.util.NavigationBarUtil;
import com.pelraren.playmemorise.view.SpecialTab;
import com.bralevio.sonyinput.DDXmlUtils;
import com.bralevio.sonyinput.SonyAggregatorApi;
import com.bralevio.sonyinput.SonyHttpApi;
import com.bralevio.sonyinput.aggregator.bean.AggregatorFileObjectInfo;
import com.bralevio.sonyinput.aggregator.callback.AggCameraConnectStateListener;
import com.bralevio.sonyinput.aggregator.callback.AggImportFileCallback;
import com.bralevio.sonyinput.util.SsidUtils;
import com.bralevio.sonyinput.util.net.NetworkControl;
import com.belbeto.videolibray.fragment.HomeCourseFragment;
import com.dalbelia.basemodule.BaseApplication;
import com.dalbelia.basemodule.BaseConstants;
import com.dalbelia.basemodule.BaseViewBindingActivity;
import com.dalbelia.basemodule.mode.CameraConnectEvent;
import com.dalbelia.basemodule.mode.CameraInfoBean;
import com.dalbelia.basemodule.mode.LoginBean;
import com.dalbelia.basemodule.permissionx.PermissionUtils;
import com.dalbelia.basemodule.request.BaseObserver;
import com.dalbelia.basemodule.utils.GsonUtils;
import com.dalbelia.basemodule.utils.InternetCheckUtil;
import com.dalbelia.basemodule.utils.LazyUtils;
import com.dalbelia.basemodule.utils.LogUtils;
import com.dalbelia.basemodule.utils.SharedPrefUtil;
import com.dalbelia.basemodule.utils.ToastUtil;
import com.dalbelia.sonycamera.cameracontrol.act.CameraControlActivity;
import com.dalbelia.sonycamera.cameracontrol.act.CameraControlChildSettingActivity;
import com.dalbelia.sonycamera.cameracontrol.act.CameraControlPreviewActivity;
import com.dalbelia.sonycamera.cameracontrol.act.CameraControlSettingActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import me.majiajie.pagerbottomtabstrip.NavigationController;
import me.majiajie.pagerbottomtabstrip.item.BaseTabItem;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import razerdp.basepopup.BasePopupWindow;

public class MainActivity extends BaseViewBindingActivity<ActivityMainBinding> implements AggCameraConnectStateListener , AggImportFileCallback {

    /**
     * Opens the main screen with a plain explicit intent.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, MainActivity.class);
        context.startActivity(intent);
    }

    /**
     * Built in bindView and null before it runs, which is why setFragmentsIndex checks for null.
     */
    private NavigationController navigationController;

    @Override
    public void initView() {
        // Registration lets onEventMainThread receive MainIndexEvent; it is balanced by the
        // unregister in onDestroy.
        EventBus.getDefault().register(this);
        setStatusBarColor(Color.TRANSPARENT);
        setStatusBarTextColor(false);

        //设备底部有导航栏时，为根布局留出导航栏高度
        if (NavigationBarUtil.checkDeviceHasNavigationBar(this)) {
            // Bottom padding equal to the navigation bar height keeps the tab bar from being drawn
            // under the system navigation bar.
            binding.getRoot().setPadding(0, 0, 0, NavigationBarUtil.getNavigationBarHeight(this));
        }
        setBackToExit(2);
        bindView();
        updateLoginInfo();
        CdsItemHelper.updateFailureState();
        initCamera();
        // Import progress, success and failure for the whole app arrive in the three callbacks at
        // the end of this class until onDestroy unregisters them.
        SonyAggregatorApi.getInstance().registerImportCallback(this);
    }


    private void initCamera() {
        // Camera connect and disconnect changes then arrive in onCameraConnectState; the listener
        // is released in onDestroy through releaseListener.
        SonyAggregatorApi.getInstance().registerCameraConnectListener(this);
        NetworkControl.init();
    }

    private void bindView() {
        List<Fragment> fragmentList = new ArrayList<>();
        fragmentList.add(new HomeFragment());
        fragmentList.add(new ImportedFragment());
        fragmentList.add(new HomeCourseFragment());
        fragmentList.add(new MyFragment());

        // Swiping is disabled, so the page changes only when a tab is selected.
        binding.mainVp.setUserInputEnabled(false);
        // An offscreen limit equal to the fragment count keeps all four pages alive once created,
        // so switching tabs does not rebuild them.
        binding.mainVp.setOffscreenPageLimit(fragmentList.size());
        binding.mainVp.setAdapter(new FragmentAdapter(this, fragmentList));

        // Tab order must match fragmentList order because the selected tab index is passed
        // straight to setCurrentItem. The course tab at index 2 uses the tab4 icons and the "my"
        // tab at index 3 uses tab3.
        navigationController = binding.pnv.custom()
                .addItem(newItem(R.mipmap.home_untab1, R.mipmap.home_tab1, getString(R.string.tab_home)))
                .addItem(newItem(R.mipmap.home_untab2, R.mipmap.home_tab2, getString(R.string.tab_yet_imported)))
                .addItem(newItem(R.mipmap.home_untab4, R.mipmap.home_tab4, getString(R.string.tab_main_course)))
                .addItem(newItem(R.mipmap.home_untab3, R.mipmap.home_tab3, getString(R.string.tab_my)))
                .build();

        // Passing false switches pages without the scroll animation.
        navigationController.addSimpleTabItemSelectedListener((index, old) -> binding.mainVp.setCurrentItem(index, false));
    }


    /**
     * Builds one tab with an unchecked icon, a checked icon and a label, plus fixed default and
     * checked text colors.
     */
    private BaseTabItem newItem(int drawable, int checkedDrawable, String text) {
        SpecialTab mainTab = new SpecialTab(MainActivity.this);
        mainTab.initialize(drawable, checkedDrawable, text);
        mainTab.setTextDefaultColor(Color.parseColor("#767B7F"));
        mainTab.setTextCheckedColor(Color.parseColor("#5887FF"));
        return mainTab;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The loading view is hidden on resume only while the home VIP popup flag is still unset.
        if (!SharedPrefUtil.getBoolean("is_yet_show_home_vip_pop", false)) {
            hideLoadView();
        }
    }

    @Override
    public void initData() {

    }


    /**
     * Shows the VIP popup at most once per stored preferences. The flag is saved before the
     * asynchronous internet check, so an offline first attempt still uses up the single showing.
     * The popup appears only in pay state, when online and without VIP power.
     */
    private void showVipPop() {
        if (!LazyUtils.isPayState()) {
            return;
        }

        if (SharedPrefUtil.getBoolean("is_yet_show_home_vip_pop", false)) {
            return;
        }

        SharedPrefUtil.saveBoolean("is_yet_show_home_vip_pop", true);

        InternetCheckUtil.checkInternet(aBoolean -> {
            if (aBoolean && !LazyUtils.hasVipPower()) {
                HomeVipPopup vipPopup = new HomeVipPopup(mActivity);
                vipPopup.setOnDismissListener(new BasePopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                    }
                });
                vipPopup.showPopupWindow();
            }
        });

    }

    /**
     * Outside pay state the stored login is always refreshed. In pay state it is refreshed only
     * when the stored bean says the user is logged in.
     */
    private void updateLoginInfo() {
        LoginBean bean = SharedPrefUtil.getLoginInfo();
        if (!LazyUtils.isPayState()) {
            login(bean);
        } else if (bean.isLogin()) {
            login(bean);
        }
    }

    private void login(LoginBean loginBean) {
        if (loginBean == null) return;
        BaseObserver<LoginBean> observer = new BaseObserver<LoginBean>() {
            @Override
            public void onSuccess(LoginBean uBean) {

                // On success, if free imports have been used and the user has no VIP power, the
                // server is asked to deduct free uses. The returned free count and login info are
                // then saved, and a LoginEvent is broadcast.
                int count = SharedPrefUtil.getInt("free_use_imported_count");

                if (count > 0) {
                    if (!LazyUtils.hasVipPower()) {
                        AppUtils.requestDeductFreeNum(null);
                    }
                }

                LogUtils.showLog(uBean.isLogin() + "");
                AppUtils.saveFreeNumToSP(uBean.getFreeNum());
                SharedPrefUtil.saveLoginInfo(uBean);
                EventBus.getDefault().post(new LoginEvent(uBean.isLogin()));
            }

            @Override
            public void onFailure(int code, Throwable e) {
                // Failure only shows the throwable's message; the stored login info is left
                // unchanged.
                ToastUtil.showToast(e.getMessage());
            }
        };

        /**
         * 使用google 登录
         */
        if (BaseConstants.isGoogle) {
            // When the Google flag is set, login uses the stored Google id and user name;
            // otherwise it uses the numeric user id turned into a string.
            MyHttpRetrofit.googleUserLogin(
                    loginBean.getGoogleId(),
                    loginBean.getUserName(), observer);
        } else {
            MyHttpRetrofit.loginByUserId(loginBean.getUserId() + "", observer);
        }
    }

    /**
     * Indices outside the tab range are ignored. For example, with four tabs, -1 and 4 do nothing,
     * and 0 to 3 select a tab.
     */
    public void setFragmentsIndex(int index) {
        if (navigationController != null) {
            int itemCount = navigationController.getItemCount();
            if (index >= 0 && index < itemCount) {
                navigationController.setSelect(index);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(MainIndexEvent event) {
        if (event != null) {
            setFragmentsIndex(event.getIndex());
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();

        // For a user without VIP power whose camera is still connected when this screen is
        // destroyed, the stored free count is set to 0.
        if (!LazyUtils.hasVipPower()){
            if (SonyAggregatorApi.getInstance().getCameraConnectState()) {
                AppUtils.saveFreeNumToSP(0);
            }
        }


        // Drops system-Wi-Fi entries so they do not stay in the saved camera list after the app
        // closes.
        removeSystemWifiConnect();

        EventBus.getDefault().unregister(this);
        SonyAggregatorApi.getInstance().releaseListener();

        // Removes the import callback registered in initView, after releasing the camera
        // listeners.
        SonyAggregatorApi.getInstance().unregisterImportCallback(this);
    }



    /**
     * Reads the SSID asynchronously once fine location is granted. Otherwise it asks for the
     * permission; a grant re-enters this method, and a denial saves the record with an empty SSID,
     * which goCameraDirAct replaces with the device's friendly name.
     */
    private void getSSid(int cameraModel) {
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            SsidUtils.getSSID(mContext, ssid -> saveSystemWifiConnectRecord(cameraModel, ssid));
        } else {
            PermissionUtils.requestPermission(mActivity, isPass -> {
                if (isPass) {
                    getSSid(cameraModel);
                } else {
                    ToastUtil.showToast(getString(R.string.permission_yet_denial));
                    saveSystemWifiConnectRecord(cameraModel, "");
                }
            }, new String[]{Manifest.permission.ACCESS_FINE_LOCATION});
        }
    }

    private void saveSystemWifiConnectRecord(int cameraModel, String ssid) {
        // For every camera model except 2, the HTTP API is marked connected before the record is
        // saved.
        if (cameraModel != 2) {
            SonyHttpApi.getInstance().setCameraConnected(true);
        }
        goCameraDirAct(ssid);
    }


    @Override
    public void onCameraConnectState(int cameraModel, boolean connected) {
        LogUtils.showLog("camera is connected and cameraModel ==" + cameraModel);

        // The callback can arrive after the activity has started finishing, so it returns early
        // then and runs the rest on the UI thread.
        if (mActivity == null || mActivity.isFinishing()) {
            return;
        }
        mActivity.runOnUiThread(() -> {
            // On disconnect the popup is shown first, then the aggregator state is cleared, then
            // system-Wi-Fi records are removed, and only then is CameraConnectEvent posted, so
            // listeners read the cleaned list.
            if (connected) {
                getSSid(cameraModel);
            } else {
                showCameraDisconnectDialog();
                SonyAggregatorApi.getInstance().setCameraConnectStateDisconnect();
                removeSystemWifiConnect();
                EventBus.getDefault().post(new CameraConnectEvent());
            }
        });
    }


    /**
     * Shows the popup over the top-most activity, the last entry of MyApplication.activityList. An
     * empty list throws inside the try and is only printed. The popup's delete action closes the
     * import, camera browsing and camera control screens if they are in the stack.
     */
    private void showCameraDisconnectDialog() {
        try {
            Activity activity = MyApplication.activityList.get(MyApplication.activityList.size() - 1);
            if (activity != null && !activity.isFinishing()) {
                activity.runOnUiThread(() -> {
                    new DisconnectPopup(activity) {

                        @Override
                        public void delete() {
                            BaseApplication.closeExistsInStack(ImportFileActivity.class);
                            BaseApplication.closeExistsInStack(CameraDirActivity.class);
                            BaseApplication.closeExistsInStack(CameraFileTypeActivity.class);
                            BaseApplication.closeExistsInStack(CameraSearchNewActivity.class);
                            BaseApplication.closeExistsInStack(CameraAddNewActivity.class);
                            BaseApplication.closeExistsInStack(CameraControlActivity.class);
                            BaseApplication.closeExistsInStack(CameraControlChildSettingActivity.class);
                            BaseApplication.closeExistsInStack(CameraControlPreviewActivity.class);
                            BaseApplication.closeExistsInStack(CameraControlSettingActivity.class);
                        }
                    }.showPopupWindow();

                });
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void goCameraDirAct(String ssid) {
        // An empty SSID or the literal "unknown ssid" falls back to the device's friendly name,
        // and the result is kept in Contents.mSsid for other screens.
        if (TextUtils.isEmpty(ssid) || "unknown ssid".equals(ssid))
            ssid = DDXmlUtils.getInstance().getmFriendlyName();
        Contents.mSsid = ssid;

        // An SSID already in the saved list is not added again. For example, with [A, B],
        // connecting C saves [A, B, C], while connecting A leaves the list unchanged, though it is
        // still saved again and the event is still posted.
        List<CameraInfoBean> mList = GsonUtils.fromJsonList(SharedPrefUtil.getString("last_camera_list"), CameraInfoBean.class);

        //列表中没有该 ssid 时，增加一条连接数据
        boolean isNeedAdd = true;
        for (CameraInfoBean bean : mList) {
            if (bean.ssid.equals(ssid)) {
                isNeedAdd = false;
                break;
            }
        }
        if (isNeedAdd) {
            CameraInfoBean myConnectBean = new CameraInfoBean(true, ssid, "", true);
            LogUtils.showLog("myConnectBean :::" + myConnectBean);
            mList.add(myConnectBean);
        }

        SharedPrefUtil.saveString("last_camera_list", GsonUtils.toJson(mList));
        EventBus.getDefault().post(new CameraConnectEvent());
    }


    /**
     * Public, and called both on camera disconnect and in onDestroy. It rewrites the saved list
     * keeping only entries not flagged as system Wi-Fi connections.
     */
    public void removeSystemWifiConnect() {
        List<CameraInfoBean> mList = GsonUtils.fromJsonList(SharedPrefUtil.getString("last_camera_list"), CameraInfoBean.class);
        mList.removeIf(CameraInfoBean::isSystemWifiConnect);
        SharedPrefUtil.saveString("last_camera_list", GsonUtils.toJson(mList));
    }

    /**
     * Per-file progress is ignored on this screen.
     */
    @Override
    public void progress(int percent, AggregatorFileObjectInfo fileObjectInfo) {
    }

    @Override
    public void success(AggregatorFileObjectInfo fileObjectInfo) {
        // Skipped once the activity is finishing. Otherwise the finished file is wrapped in a
        // one-element list and saved into the transfer table, with an empty completion callback.
        if (mActivity == null || mActivity.isFinishing()) return;
        CdsItemHelper.fixedSaveToTransIngDB(mActivity, Collections.singletonList(fileObjectInfo), () -> {

        });
    }

    @Override
    public void fail(int result, String msg, AggregatorFileObjectInfo fileObjectInfo) {
        // Deletes the partially written file when a save path was set, and logs whether the delete
        // succeeded.
        if (!TextUtils.isEmpty(fileObjectInfo.getSavePath())) {
            LogUtils.showLog("删除下载失败的文件~" + new File(fileObjectInfo.getSavePath()).delete());
        }
    }




}
