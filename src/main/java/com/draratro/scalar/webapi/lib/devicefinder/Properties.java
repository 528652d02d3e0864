package com.draratro.scalar.webapi.lib.devicefinder;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Settings of a UpnpDeviceFinder: the search targets, MX, network interfaces, loopback and the
 * cache handling. getProperties hands out a copy of the current ones; the setters change that
 * copy and return it, and setProperties applies it.
 */
public class Properties {
    private static final String ST_ALL = "ssdp:all";

    public NotificationFilter mFilter;
    public boolean mIsCacheControlEnabled;
    public boolean mIsLoopbackEnabled;
    public int mMX;
    public float mMaxAgeMultiplier;
    public Set<String> mNifSet = new HashSet<String>();
    public Map<String, Boolean> mStSet = new ConcurrentHashMap<String, Boolean>();

    Properties(UpnpDeviceFinder finder) {
        mFilter = finder.mStatusManager.mNotificationFilter;
        mIsCacheControlEnabled = finder.mStatusManager.mIsCacheControlEnabled;
        mMaxAgeMultiplier = finder.mStatusManager.mMaxAgeMultiplier;
        mIsLoopbackEnabled = finder.mSsdpIO.mIsLoopbackEnabled;
        mMX = finder.mSsdpIO.mMX;
        mStSet.putAll(finder.mSsdpIO.mStSet);
        if (mStSet.isEmpty()) {
            mStSet.put(ST_ALL, true);
        }
    }

    /** Valid when MX is 1 to 5 seconds (UPnP), there is a search target and a filter, and the multiplier is positive. */
    public boolean isValid() {
        return mMX >= 1 && mMX <= 5 && !mStSet.isEmpty() && mFilter != null && mMaxAgeMultiplier > 0;
    }

    public Properties setSearchTargetAll() {
        return setSearchTargets(ST_ALL);
    }

    public Properties setSearchTargets(String... searchTargets) {
        mStSet.clear();
        for (String st : searchTargets) {
            mStSet.put(st, true);
        }
        return this;
    }

    /** Searches only on the named interfaces; none means the system's default. */
    public Properties setNwInterfaces(String... interfaceNames) {
        mNifSet = new HashSet<String>(Arrays.asList(interfaceNames));
        return this;
    }

    public Properties setLoopbackModeEnabled(boolean enabled) {
        mIsLoopbackEnabled = enabled;
        return this;
    }

    @Override
    public String toString() {
        return "st=" + mStSet.keySet() + " mx=" + mMX + " nif=" + mNifSet + " loopback=" + mIsLoopbackEnabled
                + " filter=" + mFilter + " cache=" + mIsCacheControlEnabled + " x" + mMaxAgeMultiplier;
    }
}
