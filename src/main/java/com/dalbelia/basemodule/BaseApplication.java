/*
 * Keeps a static handle to the application and a static list of live activities, in creation
 * order, that activities add and remove themselves from. activityCreate and activityDestroy
 * maintain the list, which the exit and lookup helpers read to finish or find screens. getApp()
 * returns null until onCreate runs, and onCreate sets up SharedPrefUtil, which must happen before
 * any activity reads preferences.
 */
package com.dalbelia.basemodule;

import android.app.Activity;
import android.app.Application;

import com.dalbelia.basemodule.utils.LogUtils;
import com.dalbelia.basemodule.utils.SharedPrefUtil;

import java.util.ArrayList;
import java.util.List;

/**
 ** application基类
 **/
public class BaseApplication extends Application{

    private static BaseApplication myBaseApplication;
    /**
     * 应用程序运动的所有界面存储在此链表。
     */
    public static List<Activity> activityList = new ArrayList<Activity>();

    /**
     * 退出应用程序并结束该进程
     */
    public static void exitClient() {
        // Each activity is finished before the process is killed, so the list is read in order
        // while the later onDestroy callbacks remove entries.
        for (int i = 0; i < activityList.size(); i++) {
            if (null != activityList.get(i)) {
                LogUtils.d(activityList.get(i).getClass().getName()+"关闭");
                activityList.get(i).finish();
            }
        }
        android.os.Process.killProcess(android.os.Process.myPid());

    }

    /**
     * Uses exact class equality, so subclasses do not match; only the first match is finished, and
     * the break stops iteration at once.
     */
    public static void closeExistsInStack(Class<?> page) {
        for (Activity activity : activityList) {
            if (activity.getClass().equals(page)) {
                activity.finish();
                break;
            }
        }
    }

    /**
     * 退出应用程序，不退出进程
     */
    public static void exitClientWithoutKillProcess(){
        for(int i=0;i<activityList.size();i++){
            if (null != activityList.get(i)) {
                LogUtils.d(activityList.get(i).getClass().getName()+"关闭");
                activityList.get(i).finish();
            }
        }
    }

    public static boolean activityExistsInStack(Class<?> page) {
        for (Activity activity : activityList) {
            if (activity.getClass().equals(page)) {
                return true;
            }
        }
        return false;
    }

    public static void activityCreate(Activity activity) {
        activityList.add(activity);
    }

    public static void activityDestroy(Activity activity) {
        activityList.remove(activity);
    }

    public void init() {

    }


    public static BaseApplication getApp() {
        return myBaseApplication;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        myBaseApplication = this;
        // Must run before BaseActivity.onCreate reads the stored language through SharedPrefUtil.
        SharedPrefUtil.init(this);
    }
}
