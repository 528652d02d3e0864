/*
 * Batches web API events per listener and delivers them on the UI thread. Each new listener-event
 * pair is recorded and causes a UI task to be posted. The first task to run notifies every pending
 * pair under the lock and clears the map, so later tasks deliver only pairs added since then. A
 * pair that is already pending is not posted again. Nothing is delivered after destroy.
 */
package com.draratro.playmemories.mobile.camera.aggregator;

import com.draratro.playmemories.mobile.common.ThreadUtil;
import com.draratro.playmemories.mobile.webapi.camera.event.EnumWebApiEvent;

import java.util.HashMap;
import java.util.HashSet;

public final class ReservedNotifyEvents
{
    public HashMap<IWebApiEventAggregatedListener, HashSet<EnumWebApiEvent>> listenerAndEvents = new HashMap<>();
    public volatile boolean mDestroyed;

    public final synchronized void addAndNotify(final IWebApiEventAggregatedListener webApiEventAggregatedListener, final EnumWebApiEvent enumWebApiEvent) {
        if (!this.listenerAndEvents.containsKey(webApiEventAggregatedListener)) {
            this.listenerAndEvents.put(webApiEventAggregatedListener, new HashSet());
        }
        // A duplicate pending pair returns here without posting another task.
        if (!this.listenerAndEvents.get(webApiEventAggregatedListener).add(enumWebApiEvent)) {
            return;
        }
        ThreadUtil.postToUiThread(new Runnable() {
            @Override
            public final void run() {
                synchronized (ReservedNotifyEvents.this) {
                    if (ReservedNotifyEvents.this.mDestroyed) {
                        return;
                    }
                    for (final IWebApiEventAggregatedListener listener : ReservedNotifyEvents.this.listenerAndEvents.keySet()) {
                        for (final EnumWebApiEvent event : ReservedNotifyEvents.this.listenerAndEvents.get(listener)) {
                            listener.notifyAggregatedEvent(event);
                        }
                    }
                    ReservedNotifyEvents.this.listenerAndEvents.clear();
                }
            }
        });
    }
}
