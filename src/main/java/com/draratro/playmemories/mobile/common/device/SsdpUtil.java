/*
 * Discovers cameras on the local network through AndroidDeviceFinder SSDP searches and reports
 * them to an ISsdpUtilCallback. startDiscovery stores the callback, sets mIsRunning and registers
 * mDeviceDiscoverReceiver for the finder's discovered, lost and send-failure local broadcasts. If
 * the NFC intent held by NdefDescription carries a device description URL, that URL goes straight
 * to a DescriptionFetchTask on the thread pool and no search is set up. Otherwise an
 * MSearchLoopCallback, which repeats doMSearch every 3 seconds on a pool thread, is handed to
 * saveNetworkInterfaceName. mIsRunning gates the receiver, that loop and doMSearch; stopDiscovery
 * clears it, releases the finder, unregisters the receiver and drops the shared instance.
 */
package com.draratro.playmemories.mobile.common.device;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.gallenor.android.gms.internal.clearcut.ClassNameUtil;
import com.draratro.playmemories.mobile.CameraApp;
import com.draratro.playmemories.mobile.common.ThreadUtil;
import com.draratro.playmemories.mobile.common.log.AdbLog;
import com.draratro.playmemories.mobile.nfc.NdefDescription;
import com.draratro.scalar.webapi.lib.devicefinder.android.AndroidDeviceFinder;
import com.draratro.scalar.webapi.lib.devicefinder.android.PDeviceInfo;
import com.dalbelia.basemodule.utils.LogUtils;

import java.util.HashMap;
import java.util.Timer;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

public final class SsdpUtil {
    public AndroidDeviceFinder mFinder;
    public ISsdpUtilCallback mCallback;
    /**
     * Shared instance created lazily by getInstance and set back to null by stopDiscovery, so a
     * later getInstance builds a fresh object with an empty blacklist and no finder.
     */
    public static SsdpUtil sSsdiUtil;
    /**
     * Set only in startDiscovery and cleared only in stopDiscovery; broadcasts and loop passes
     * that arrive while it is false do nothing.
     */
    public final AtomicBoolean mIsRunning = new AtomicBoolean(false);
    public final IntentFilter mFilter = new IntentFilter() {
        {
            addAction("com.draratro.scalar.webapi.lib.devicefinder.discovered");
            addAction("com.draratro.scalar.webapi.lib.devicefinder.lost");
            addAction("com.draratro.scalar.webapi.lib.devicefinder.sendfailure");
        }
    };

    /**
     * Maps a device location string to an AtomicInteger count of how often addToBlacklist was
     * called for it; reads and writes lock on this instance.
     */
    public final HashMap mBlacklist = new HashMap();
    public BroadcastReceiver mTetheringStateReceiver;
    public Timer mTimer = null;
    public final BroadcastReceiver mDeviceDiscoverReceiver = new BroadcastReceiver() {
        @Override
        public final void onReceive(final Context context, final Intent intent) {
            // Broadcasts delivered after stopDiscovery has cleared the flag are dropped here.
            if (!isRunning()) {
                return;
            }
            String action = intent.getAction();
            if ("com.draratro.scalar.webapi.lib.devicefinder.discovered".equals(action)) {
                final PDeviceInfo deviceFound = (PDeviceInfo)intent.getParcelableExtra("com.draratro.scalar.webapi.lib.devicefinder.discovered.deviceinfo");
                synchronized (SsdpUtil.this) {
                    if (mBlacklist.containsKey(deviceFound.location)) {
                        ((AtomicInteger)mBlacklist.get(deviceFound.location)).get();
                    }
                }
                if (deviceFound.location.startsWith("http://")) {
                    ClassNameUtil.trimTag("SsdpUtil");
                    ClassNameUtil.trimTag(ClassNameUtil.getClassName(Thread.currentThread().getStackTrace()[3]));
                    ThreadUtil.runOnThreadPool(new DescriptionFetchTask(deviceFound.location));
                    return;
                }

                ClassNameUtil.trimTag("SsdpUtil");
                return;
            } else if ("com.draratro.scalar.webapi.lib.devicefinder.lost".equals(action)) {
                String lostId = intent.getStringExtra("com.draratro.scalar.webapi.lib.devicefinder.lost.uuid");
                ClassNameUtil.trimTag("SsdpUtil");
                if (mCallback != null) {
                	String id = null;
                	// Only the last 12 characters of the lost uuid are passed on, and a missing or
                	// shorter uuid reports null. For a 20-character uuid, substring(8) yields
                	// characters 8 to 19.
                	if (lostId != null && lostId.length() >= 12) {
                		id = lostId.substring(lostId.length() - 12);
                	}
                	mCallback.cameraMissing(id);
                }
            } else if ("com.draratro.scalar.webapi.lib.devicefinder.sendfailure".equals(action)) {
                intent.getStringExtra("com.draratro.scalar.webapi.lib.devicefinder.failure.nif");
                ClassNameUtil.trimTag("SsdpUtil");
            }
        }
    };

    public final class DescriptionFetchTask implements Runnable {

        public final String url;

        public DescriptionFetchTask(String url) {
            super();
            this.url = url;
        }

        @Override
        public final void run() {
            throw new UnsupportedOperationException();
        }
    }

    public static final class MSearchLoopCallback implements INetworkInterfaceNameCallback {

        private SsdpUtil ssdpUtil;

        public MSearchLoopCallback(SsdpUtil ssdputil) {
            super();
            ssdpUtil = ssdputil;
        }

        @Override
        public final void networkInterfaceSaved(String networkInterfaceName) {
        	ThreadUtil.runOnThreadPool(new Runnable() {
                @Override
                public final void run() {
                    // The running flag is checked once per pass, so after stopDiscovery the loop
                    // ends at its next check, at most one 3000 ms sleep later.
                    while (ssdpUtil.isRunning()) {
                        ssdpUtil.doMSearch(networkInterfaceName);
                        ThreadUtil.sleep(3000);
                    }
                }
            });
        }
    }

    public interface INetworkInterfaceNameCallback {
        void networkInterfaceSaved(String name);
    }

    public SsdpUtil() {
        AdbLog.trace();
    }

    /**
     * Counts repeats per location: the first call stores 1 and each later call for the same
     * location increments it. Locks on util, the same monitor the receiver holds when it reads the
     * map.
     */
    public static void addToBlacklist(final SsdpUtil util, final String location) {
        synchronized (util) {
            if (util.mBlacklist.containsKey(location)) {
                ((AtomicInteger)util.mBlacklist.get(location)).incrementAndGet();
            } else {
                util.mBlacklist.put(location, new AtomicInteger(1));
            }
        }
    }

    /**
     * Creates the instance on first use and again after each stopDiscovery has cleared it.
     */
    public static SsdpUtil getInstance() {
    	if (sSsdiUtil == null) {
    		sSsdiUtil = new SsdpUtil();
    	}
    	return sSsdiUtil;
    }

    public static void saveNetworkInterfaceName(final INetworkInterfaceNameCallback callback) {
        LogUtils.showLog("保存网络接口名称：zzbc.getName() -- 已注释");
    }

    public final void doMSearch(final String networkInterface) {
        ClassNameUtil.trimTag(ClassNameUtil.getClassName(Thread.currentThread().getStackTrace()[3]));
        if (!isRunning()) {
            return;
        }
        // Each search replaces the previous finder, releasing the old one before building a new
        // one. Holding the monitor keeps this from interleaving with stopDiscovery, which releases
        // and nulls mFinder under the same lock.
        synchronized (this) {
            if (mFinder != null) {
                mFinder.release();
            }
            mFinder = new AndroidDeviceFinder(CameraApp.mInstance.getApplicationContext(), true);
            // Searches for every target type on the one named interface only, with loopback
            // disabled.
            mFinder.setProperties(mFinder.getProperties().setSearchTargetAll().setNwInterfaces(networkInterface).setLoopbackModeEnabled(false));
            mFinder.search();
        }
    }

    public final boolean isRunning() {
        return mIsRunning.get();
    }

    public final void startDiscovery(final ISsdpUtilCallback callback) {
        int fromNfc = 1;
        ClassNameUtil.trimTag(ClassNameUtil.getClassName(Thread.currentThread().getStackTrace()[3]));
        if (isRunning()) {
            ClassNameUtil.trimTag("SsdpUtil");
        }
        // Discovery starts only when it is not already running and a callback is given; otherwise
        // the call returns and any earlier callback stays in place.
        int canStart = (isRunning() || callback == null) ? 0 : 1;
        if (canStart == 0) {
            return;
        } else {
            mCallback = callback;
        }
        mIsRunning.set(true);
        LocalBroadcastManager.getInstance(CameraApp.mInstance).registerReceiver(mDeviceDiscoverReceiver, mFilter);
        if (NdefDescription.getValueFromNfcIntent(NdefDescription.getInstance().mNfcIntent, NdefDescription.EnumNdefInfo.DeviceDescriptionURL) == null) {
            fromNfc = 0;
        }
        // An NFC-supplied description URL replaces the SSDP search entirely; no
        // MSearchLoopCallback is created in that case.
        if (fromNfc != 0) {
            String url = NdefDescription.getValueFromNfcIntent(NdefDescription.getInstance().mNfcIntent, NdefDescription.EnumNdefInfo.DeviceDescriptionURL);
            ClassNameUtil.trimTag(ClassNameUtil.getClassName(Thread.currentThread().getStackTrace()[3]));
            ThreadUtil.runOnThreadPool(new DescriptionFetchTask(url));
            return;
        }
        saveNetworkInterfaceName(new MSearchLoopCallback(this));
    }

    public final void stopDiscovery() {
        synchronized (this) {
            AdbLog.trace();
            // Cleared first so the receiver, the search loop and doMSearch stop acting while the
            // rest of the teardown runs.
            mIsRunning.set(false);

            if (mTimer != null) {
                mTimer.cancel();
                mTimer.purge();
                mTimer = null;
            }
            mCallback = null;
            synchronized (this) {
                if (mFinder != null) {
                    mFinder.release();
                    mFinder = null;
                }
            }
            LocalBroadcastManager.getInstance(CameraApp.mInstance).unregisterReceiver(mDeviceDiscoverReceiver);
            if ((mTetheringStateReceiver != null)) {
            	CameraApp.mInstance.unregisterReceiver(mTetheringStateReceiver);
            }
            sSsdiUtil = null;
        }
    }
}
