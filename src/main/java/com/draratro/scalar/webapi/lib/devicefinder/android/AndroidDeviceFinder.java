/*
 * Wraps a UPnP device finder for Android and limits it to the ScalarWebAPI service. The
 * constructor acquires a reference-counted Wi-Fi multicast lock and builds the inner finder with a
 * BroadcastEmitter, so discovery events arrive as Intents. It then installs a logcat logger and
 * sets the search targets. The DeviceFinder methods clearCache, discard, getOnlineDevices,
 * getProperties, reset, search and setProperties pass straight to the inner finder. release()
 * first drops the multicast lock and then releases the inner finder, so nothing should be called
 * on the instance after release().
 */
package com.draratro.scalar.webapi.lib.devicefinder.android;

import android.content.Context;
import android.net.wifi.WifiManager;

import com.draratro.scalar.webapi.lib.devicefinder.DFLogger;
import com.draratro.scalar.webapi.lib.devicefinder.DeviceFinder;
import com.draratro.scalar.webapi.lib.devicefinder.DeviceInfo;
import com.draratro.scalar.webapi.lib.devicefinder.Properties;
import com.draratro.scalar.webapi.lib.devicefinder.UpnpDeviceFinder;

import java.util.Map;

/**
 * DeviceFinder implementation for Android platform.
 */
public class AndroidDeviceFinder implements DeviceFinder {

    // Tag of the multicast lock held while searching for devices.
    private static final String MC_LOCK_TAG = "upnp-device-finder";

    private final DeviceFinder mFinder;
    /**
     * Not final because release() sets it to null, so a second release() skips the lock instead of
     * releasing it again.
     */
    private WifiManager.MulticastLock mMulticastLock;

    /**
     * Passes false for isLocal, so events go out as system-wide broadcasts rather than in-process
     * local broadcasts.
     */
    public AndroidDeviceFinder(Context ctx) {
        this(ctx, false);
    }

    /**
     * isLocal is handed to BroadcastEmitter, where true selects LocalBroadcastManager over
     * Context.sendBroadcast.
     */
    public AndroidDeviceFinder(Context ctx, boolean isLocal) {
        if (ctx == null) {
            throw new IllegalArgumentException("Context argument must not be null.");
        }

        // The emitter keeps this context for the finder's whole life, so the application context
        // is stored rather than the caller's context.
        ctx = ctx.getApplicationContext();
        WifiManager wifiManager = (WifiManager)ctx.getSystemService(Context.WIFI_SERVICE);
        mMulticastLock = wifiManager.createMulticastLock(MC_LOCK_TAG);
        // With reference counting, each acquire needs its own release; this class acquires once
        // here and releases once in release().
        mMulticastLock.setReferenceCounted(true);
        mMulticastLock.acquire();

        mFinder = new UpnpDeviceFinder(new BroadcastEmitter(ctx, isLocal));

        // A static setter on DFLogger, run again each time an instance is constructed.
        DFLogger.setLogger(new DFLogcat());
        // Search only for the ScalarWebAPI service.
        Properties props = mFinder.getProperties();
        // setSearchTargets returns a Properties object, and that return value is passed back to
        // the inner finder to apply.
        mFinder.setProperties(props.setSearchTargets("urn:schemas-sony-com:service:ScalarWebAPI:1"));
    }

    @Override
    public void clearCache() {
        mFinder.clearCache();
    }

    @Override
    public void discard(String uuid) {
        mFinder.discard(uuid);
    }

    @Override
    public Map<String, DeviceInfo> getOnlineDevices() {
        return mFinder.getOnlineDevices();
    }

    @Override
    public Properties getProperties() {
        return mFinder.getProperties();
    }

    @Override
    public void release() {
        // Guards against a second release of the reference-counted lock; the inner finder's
        // release() below still runs on every call.
        if (mMulticastLock != null) {
            mMulticastLock.release();
            mMulticastLock = null;
        }
        mFinder.release();
    }

    @Override
    public void reset() {
        mFinder.reset();
    }

    @Override
    public void search() {
        mFinder.search();
    }

    @Override
    public void setProperties(Properties prop) {
        mFinder.setProperties(prop);
    }
}
