/*
 * Tracks which devices are online from the discovery and byebye reports that SsdpIO passes in
 * through StatusProxy, and turns them into discovered and lost events on the EventEmitter. Each
 * device is cached by UUID, and each discovery (re)arms a per-UUID timer that reports the device
 * lost once its max-age runs out. Timers need the executor that initIfRequired creates, so
 * discoveries seen before it, or after clear, are cached without expiry. All state changes go
 * through methods synchronized on this instance.
 */
package com.draratro.scalar.webapi.lib.devicefinder;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

class StatusManager implements StatusProxy {
    private static final String TAG = "StatusManager";

    /**
     * Scales max-age into the expiry delay, e.g. a max-age of 1800 with 0.5 expires after 900000
     * ms.
     */
    public float mMaxAgeMultiplier = 1.0f;

    public final Map<String, DeviceInfo> mOnlineUuids = new ConcurrentHashMap<>();
    private final Map<String, ScheduledFuture<?>> mCacheCleaners = new ConcurrentHashMap<>();
    public boolean mIsCacheControlEnabled = true;
    public NotificationFilter mNotificationFilter = NotificationFilter.UUID_AND_LOCATION;
    private ScheduledExecutorService mScheduledExecutor;
    private EventEmitter mEventEmitter;

    public StatusManager(EventEmitter emitter) {
        mEventEmitter = emitter;
    }

    // Remove all cache cleaners.
    private void clearCacheCleaners() {
        for (String uuid : mCacheCleaners.keySet()) {
            removeCacheCleaner(uuid);
        }
    }

    public void removeCacheCleaner(String uuid) {
        // A null cleaner only cancels the current timer for this UUID.
        replaceCacheCleaner(uuid, null, 0);
    }

    private synchronized void replaceCacheCleaner(final String uuid, final Runnable cleaner, final int maxAge) {
        // With cache control off, timers are neither cancelled nor scheduled, so entries stay
        // until a byebye or clear.
        if (!mIsCacheControlEnabled) {
            return;
        }
        // Remove old timer
        ScheduledFuture oldCleaner = mCacheCleaners.remove(uuid);
        if (oldCleaner != null) {
            DFLogger.v(TAG, "Remove from queue: " + uuid);
            // Passing false lets a cleaner that is already running finish; its identity check
            // makes it do nothing if the entry was replaced.
            oldCleaner.cancel(false);
        }

        if (cleaner != null && mScheduledExecutor != null) {
            // Add cleaner's last instruction as the newest
            final long delay = (long) (maxAge * 1000 * mMaxAgeMultiplier);
            DFLogger.v(TAG, "Add new one into queue: " + uuid + " - " + delay);
            try {
                mCacheCleaners.put(uuid, mScheduledExecutor.schedule(cleaner, delay, TimeUnit.MILLISECONDS));
            } catch (RejectedExecutionException e) {
                // schedule throws this once clear has shut the executor down.
                DFLogger.d(TAG, "Already released.");
            }
        }
    }

    /**
     * Clear cache and stop monitoring.
     */
    public void clear() {
        mOnlineUuids.clear();

        synchronized (this) {
            if (mScheduledExecutor != null) {
                mScheduledExecutor.shutdown();
                // shutdownNow also drops cleaners that are still waiting, so none of them fires
                // after the cache is emptied.
                mScheduledExecutor.shutdownNow();
                mScheduledExecutor = null;
            }
        }

        // This runs after the executor is gone, so it only cancels and forgets the futures.
        clearCacheCleaners();
    }

    public void initIfRequired() {
        synchronized (this) {
            if (mScheduledExecutor == null) {
                mScheduledExecutor = Executors.newScheduledThreadPool(1);
            }
        }
    }

    @Override
    public synchronized void onDiscovered(final DeviceInfo deviceInfo, final int maxAge,
            final String rawString) {
        // Judge whether this would be effective event or not.
        boolean isNewInfo = true;

        switch (mNotificationFilter) {
            // Only this filter can suppress an event; with any other filter, every discovery
            // notifies.
            case UUID_AND_LOCATION:
                DeviceInfo cache = mOnlineUuids.get(deviceInfo.uuid);
                if (cache != null) {
                    // Check whether location have been changed from last
                    // discovered
                    if (cache.location.equals(deviceInfo.location)) {
                        // Identical uuid and location
                        // -> Ignore
                        isNewInfo = false;
                    } else {
                        // Location changed.
                        DFLogger.i(TAG, "Location updated: " + deviceInfo.uuid + "- " + deviceInfo.location);
                    }
                }
                break;
            default:
                break;
        }

        // Cache this device's infomations
        mOnlineUuids.put(deviceInfo.uuid, deviceInfo);

        // Add / replace auto cleaner
        replaceCacheCleaner(deviceInfo.uuid, new Runnable() {
            public void run() {
                synchronized (StatusManager.this) {
                    // A newer discovery stores a new DeviceInfo instance, so a cleaner armed for
                    // an older report sees a mismatch and returns.
                    if (mOnlineUuids.get(deviceInfo.uuid) != deviceInfo) {
                        return;
                    }
                    removeCacheCleaner(deviceInfo.uuid);
                    DFLogger.i(TAG, "Cache is out of date, remove " + deviceInfo.uuid + " - " + maxAge);
                    // remove if the cache is found and unchanged.
                    onLost(deviceInfo.uuid, null);
                }
            }
        }, maxAge);

        // The cache entry and timer are refreshed even when no event is sent.
        if (isNewInfo) {
            DFLogger.i(TAG, "Notify discovered event: " + deviceInfo.uuid);
            mEventEmitter.onDiscovered(deviceInfo);
        }
    }

    @Override
    public synchronized void onLost(String uuid, String data) {
        removeCacheCleaner(uuid);

        // A repeated byebye, or one for an unknown device, sends no lost event.
        if (!mOnlineUuids.containsKey(uuid)) {
            return;
        }

        mOnlineUuids.remove(uuid);

        DFLogger.i(TAG, "Notify lost event: " + uuid);
        if (data != null) {
            DFLogger.v(TAG, data);
        }

        mEventEmitter.onLost(uuid);
    }

    public void setProperties(Properties properties) {
        mNotificationFilter = properties.mFilter;
        mIsCacheControlEnabled = properties.mIsCacheControlEnabled;
        mMaxAgeMultiplier = properties.mMaxAgeMultiplier;
        // Clearing also drops the executor, so expiry resumes only after the next initIfRequired,
        // which search calls.
        clear();
    }
}
