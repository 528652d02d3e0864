/*
 * Abstract base screen that applies the saved language and a transparent, edge-to-edge status bar,
 * then registers itself in BaseApplication's activity list before showing its layout. In onCreate,
 * subclasses supply a layout id through getContentView(), or a prebuilt view through
 * getContentBindingView() when the id is not positive, and then do their setup in init(). A single
 * loading dialog is created lazily and shared by the show, hide and back-press paths. Back presses
 * close that dialog first, then optionally exit the app through a dialog or a double press.
 * onDestroy removes the activity from the list.
 */
package com.dalbelia.basemodule;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;

import com.dalbelia.basemodule.request.IBase;
import com.dalbelia.basemodule.utils.GrayWindowUtil;
import com.dalbelia.basemodule.utils.KfLinkUtil;
import com.dalbelia.basemodule.utils.LocaleUtils;
import com.dalbelia.basemodule.utils.LogUtils;
import com.dalbelia.basemodule.utils.SharedPrefUtil;
import com.dalbelia.basemodule.utils.ToastUtil;
import com.dalbelia.basemodule.widget.ExitDialog;
import com.dalbelia.basemodule.widget.LoadingDialog;

import java.util.List;

public abstract class BaseActivity extends AppCompatActivity implements IBase {

    public static final int EXIT_TYPE_DIALOG =1;
    public static final int EXIT_TYPE_DOUBLE_CLICK =2;
    protected BaseActivity mActivity;
    protected Context mContext;
    private int exitType =EXIT_TYPE_DOUBLE_CLICK;
    private boolean backToExit =false;

    private long lastTime=0;

    protected LoadingDialog loadView;

    public  LoadingDialog getLoadView() {
        return loadView;
    }

    static {
        // Runs once when the class loads, so every activity built on this class can use vector
        // drawables referenced from resources through AppCompat.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }

    @Override
    protected void attachBaseContext(Context context) {
        // The locale-wrapped context is attached before any resource lookup, so strings resolve in
        // the chosen language from the start.
        super.attachBaseContext(LocaleUtils.attachBaseContext(context));
        LogUtils.showLog("LocaleUtils attachBaseContext");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Uses the stored language choice, or follows the system if none was saved.
        LocaleUtils.setLocale(BaseApplication.getApp(), SharedPrefUtil.getInt("key_language_user_choice", BaseConstants.USER_CHOICE_LANGUAGE_FOLLOW_SYSTEM));
        LogUtils.showLog("LocaleUtils setLocale onCreate");

        setStatusBarColor(Color.TRANSPARENT);
        setStatusBarTextColor(true);
        // getContentView() is called before super.onCreate and before mContext and mActivity are
        // assigned, so a subclass must not rely on them here or in getContentBindingView().
        int mId=getContentView();
        super.onCreate(savedInstanceState);
        GrayWindowUtil.setGrayWindow(this.getWindow());
        // Registration is what makes isActivityTop and BaseApplication's exit and lookup methods
        // see this activity; onDestroy undoes it.
        BaseApplication.activityCreate(this);
        LogUtils.showLog("BaseApplication.activityList:"+BaseApplication.activityList.size());

        // A value of 0 or below means no layout id, so the view from getContentBindingView() is
        // used, and nothing is set if that is null too.
        if (mId>0)
        {
            setContentView(mId);
        }else {
            View mView=getContentBindingView();
            if (mView!=null)
                setContentView(mView);
        }
        mContext=this;
        mActivity=this;
        // Runs last, after the content view and both context fields are in place.
        init();
    }

    @Override
    protected void onResume() {
        super.onResume();
        KfLinkUtil.loadKfInfo();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        LogUtils.showLog("LocaleUtils onConfigurationChanged onCreate");
        // Reapplies the stored language after a configuration change, with the same key and
        // default as onCreate.
        LocaleUtils.setLocale(BaseApplication.getApp(), SharedPrefUtil.getInt("key_language_user_choice", BaseConstants.USER_CHOICE_LANGUAGE_FOLLOW_SYSTEM));
    }

    /**
     * Compares against the last entry, which is the most recently registered activity still alive;
     * an empty list gives false.
     */
    public boolean isActivityTop() {
        List<Activity> activityList = BaseApplication.activityList;
        return activityList != null && !activityList.isEmpty() && activityList.get(activityList.size() - 1) == this;
    }

    public void showLoadView(){
        showLoadView(getString(R.string.text_base_loading));
    }
    /**
     * Skipped once the activity is finishing or destroyed; otherwise the one dialog is reused, or
     * created if an earlier dismiss cleared it.
     */
    public void showLoadView(String msg){
        if (!isFinishing()&&!isDestroyed()) {
            if (loadView == null){
                loadView= new LoadingDialog(this);
            }
            loadView.showLoadView(msg);
        }
    }
    public void showLoadViewOnTouchOutsideEnable(String msg){
        if (!isFinishing()&&!isDestroyed()) {
            if (loadView == null){
                loadView= new LoadingDialog(this);
            }
            loadView.showLoadViewOnTouchOutsideEnable(msg);
        }
    }
    public void hideLoadView(){
        dismissLoadView();
    }

    /**
     * Clears the field so the next show builds a fresh dialog; when the activity is already
     * finishing, the dialog is left for onDestroy to dismiss.
     */
    public void dismissLoadView() {
        if (!isFinishing()&&!isDestroyed()&&loadView!=null) {
            loadView.dismiss();
            loadView = null;
        }
    }

    /**
     * The status bar colour only takes effect when FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS is set and
     * translucent status is cleared, so the flags change before the colour is set.
     */
    public void setStatusBarColor(int color) {
        if (Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            Window window = this.getWindow();

            //取消状态栏透明
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            //取消虚拟导航栏透明
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            //添加Window flag
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            // 设置状态栏颜色
            window.setStatusBarColor(color);
            // From Android Q on, the system contrast scrim is turned off so the transparent
            // navigation bar is not tinted.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                window.setNavigationBarContrastEnforced(false);
            }
            window.setNavigationBarColor(Color.TRANSPARENT);

        }
    }


    /**
     * setSystemUiVisibility replaces every flag at once; both branches lay content behind the
     * status and navigation bars, and only the dark-text branch adds LIGHT_STATUS_BAR.
     */
    public void setStatusBarTextColor(boolean isDarkText)
    {
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            View decorView = getWindow().getDecorView();
            if(isDarkText) {
                decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION);
            } else {
                decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            }
        }
    }

    /**
     * Turns on exit handling for this screen; any value other than EXIT_TYPE_DIALOG selects the
     * double-press mode.
     */
    public void setBackToExit(int exitTypeParam){
        this.backToExit=true;
        this.exitType=exitTypeParam;
    }

    @Override
    public void onBackPressed() {
        // A visible loading dialog takes the first back press; nothing else happens on that press.
        if(loadView!=null&&loadView.isShowing()){
            hideLoadView();
            return;
        }
        if(backToExit){
            if(exitType==EXIT_TYPE_DIALOG){
                ExitDialog dialog=new ExitDialog(BaseActivity.this);
                dialog.show();
            }else{
                long nowTime=System.currentTimeMillis();
                // Example: a press at 5000 ms shows the toast and stores 5000; a press at 5800 ms
                // is 800 ms later, under 1200, so the app exits; a press at 6500 ms would reset
                // the timer.
                if(nowTime-lastTime<1200L){
                    BaseApplication.exitClient();
                }else{
                    lastTime=nowTime;
                    ToastUtil.showToast(this.getString(R.string.base_message_14));
                }
            }
            return;
        }
        super.onBackPressed();
    }

    @Override
    public void logout() {
    }
    @Override
    protected void onDestroy() {
        // The dialog is dismissed here whether or not the activity is finishing, because
        // dismissLoadView does nothing once finishing has begun.
        if (loadView != null) {
            loadView.dismiss();
            loadView = null;
        }
        super.onDestroy();
        BaseApplication.activityDestroy(this);
    }

    /**
     * 设置VIewBinding视图
     */
    public View getContentBindingView(){
        // Default of null; only consulted when getContentView() returns 0 or less.
        return null;
    }
    /**
     * 返回视图
     */
    public abstract int getContentView();

    /**
     * 初始化方法
     */
    public abstract void init();
}
