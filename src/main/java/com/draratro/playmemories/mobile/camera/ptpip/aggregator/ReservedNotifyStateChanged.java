package com.draratro.playmemories.mobile.camera.ptpip.aggregator;

import com.draratro.playmemories.mobile.ptpip.base.transaction.EnumDevicePropCode;

import java.util.HashMap;
import java.util.HashSet;

/**
 * Holds the device property codes still to be told to each state-changed listener, plus a
 * destroyed flag that stops flushes already posted.
 */
public final class ReservedNotifyStateChanged {
    public final HashMap<IDevicePropertyStateAggregatedListener, HashSet<EnumDevicePropCode>> mListenerAndEvents = new HashMap<>();
    public volatile boolean mDestroyed;

    public final synchronized void destroy() {
        mListenerAndEvents.clear();
        mDestroyed = true;
    }
}
