/*
 * Keeps an in-memory count per usage variable: count adds one and logs the new total, and getCount
 * reads it back.
 */
package com.draratro.playmemories.mobile.analytics.app.tracker;

import com.draratro.playmemories.mobile.analytics.app.variable.EnumVariable;
import com.draratro.playmemories.mobile.analytics.app.variable.EnumVariableParameter;
import com.dalbelia.basemodule.utils.LogUtils;

import java.util.EnumMap;
import java.util.Map;

/**
 * Counts the app's usage figures on this device (no data leaves it) and logs each count with its
 * parameters.
 */
public final class Tracker {
    /**
     * The instance is built when Holder is first used.
     */
    public static final class Holder {
        public static final Tracker sInstance = new Tracker();

        private Holder() {
        }
    }

    /**
     * Counts live only in this map and start from nothing each time the process starts.
     */
    private final EnumMap<EnumVariable, Integer> mCounts = new EnumMap<>(EnumVariable.class);

    private Tracker() {
    }

    public void count(final EnumVariable variable) {
        // Counts without parameters, so the log line carries only the variable and its total.
        count(variable, null);
    }

    public synchronized void count(final EnumVariable variable, final Map<EnumVariableParameter, String> parameters) {
        final Integer count = mCounts.get(variable);
        // A variable never counted starts at 1.
        mCounts.put(variable, count == null ? 1 : count + 1);
        LogUtils.showLog("Tracker " + variable + " = " + mCounts.get(variable) + (parameters == null ? "" : " " + parameters));
    }

    public synchronized int getCount(final EnumVariable variable) {
        final Integer count = mCounts.get(variable);
        // A variable never counted reads as 0.
        return count == null ? 0 : count;
    }
}
