/*
 * Tracks the app's activities through lifecycle callbacks: it adds each one on create and removes
 * it on destroy, and it keeps the last resumed one as the foreground activity until it pauses.
 * finishAllFunctionContexts then finishes every activity still alive.
 */
package com.draratro.playmemories.mobile;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.dalbelia.basemodule.BaseApplication;

import java.util.ArrayList;

/**
 * Follows the app's activities: which one is in the foreground, and finishing them all.
 */
public final class ContextManager implements Application.ActivityLifecycleCallbacks {
    /**
     * Created when the class is first used; its constructor registers with the running
     * BaseApplication, so activities created before that are never tracked.
     */
    public static final ContextManager sInstance = new ContextManager();

    public final ArrayList<Activity> mContexts = new ArrayList<>();
    public Activity mForegroundContext;

    private ContextManager() {
        BaseApplication.getApp().registerActivityLifecycleCallbacks(this);
    }

    public final synchronized Activity getForegroundContext() {
        return mForegroundContext;
    }

    public final synchronized boolean isForegroundContext(Activity activity) {
        // Null never counts as foreground, even when no activity is in front.
        return activity != null && activity == mForegroundContext;
    }

    public final synchronized void finishAllFunctionContexts() {
        // Iterates a copy so a removal from mContexts during the loop cannot disturb the
        // iteration.
        for (Activity activity : new ArrayList<>(mContexts)) {
            activity.finish();
        }
    }

    @Override
    public final synchronized void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        mContexts.add(activity);
    }

    @Override
    public final void onActivityStarted(Activity activity) {
    }

    @Override
    public final synchronized void onActivityResumed(Activity activity) {
        mForegroundContext = activity;
    }

    @Override
    public final synchronized void onActivityPaused(Activity activity) {
        // Cleared only when the pausing activity is still the foreground one, so a pause arriving
        // after another activity's resume does not wipe the newer foreground.
        if (mForegroundContext == activity) {
            mForegroundContext = null;
        }
    }

    @Override
    public final void onActivityStopped(Activity activity) {
    }

    @Override
    public final void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public final synchronized void onActivityDestroyed(Activity activity) {
        mContexts.remove(activity);
    }
}
