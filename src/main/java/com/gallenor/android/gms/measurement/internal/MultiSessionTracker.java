/*
 * Reports the end of a multi-camera session to analytics. It only does so in multi mode with a
 * held session whose count is nonzero. It sends two counts: the session count under MultiSvrNumber
 * and the session description under MultiUseFrequency. It then drops the session so it cannot be
 * reported twice. The static sMultiSvrSession is shared state set outside this code, and the
 * check, report and clear all run under the class lock.
 */
package com.gallenor.android.gms.measurement.internal;

import com.draratro.playmemories.mobile.analytics.app.MultiSvrSession;
import com.draratro.playmemories.mobile.analytics.app.tracker.Tracker;
import com.draratro.playmemories.mobile.analytics.app.variable.EnumVariable;
import com.draratro.playmemories.mobile.analytics.app.variable.EnumVariableParameter;
import com.draratro.playmemories.mobile.camera.CameraManagerUtil;

import java.util.LinkedHashMap;
import java.util.Map;

public class MultiSessionTracker {
    public static final MultiSessionTracker instance = new MultiSessionTracker();
    public static MultiSvrSession sMultiSvrSession;

    public static void endMultiSession() {
        synchronized (MultiSessionTracker.class) {
            synchronized (MultiSessionTracker.class) {
                // A null session or a zero count skips reporting and leaves sMultiSvrSession as it
                // was.
                if (CameraManagerUtil.isMultiMode() && sMultiSvrSession != null && sMultiSvrSession.getCount() != 0) {
                    Map<EnumVariableParameter, String> recodingSessionParam = new LinkedHashMap<>();
                    // The count goes out as decimal text, so a count of 3 is sent as "3".
                    recodingSessionParam.put(EnumVariableParameter.Number, Integer.toString(sMultiSvrSession.getCount()));
                    Tracker tracker = Tracker.Holder.sInstance;
                    tracker.count(EnumVariable.MultiSvrNumber, recodingSessionParam);
                    Map<EnumVariableParameter, String> multiSessionParam = new LinkedHashMap<>();
                    multiSessionParam.put(EnumVariableParameter.MultiSvrModel, sMultiSvrSession.getDescription());
                    tracker.count(EnumVariable.MultiUseFrequency, multiSessionParam);
                    // Cleared only after both counts are sent, so a session is reported at most
                    // once.
                    sMultiSvrSession = null;
                }
            }
        }
    }
}
