package com.draratro.scalar.webapi.lib.devicefinder;

import java.util.HashMap;
import java.util.Map;

/**
 * 
 * <p>
 * UpnpDeviceFinder operates based on SSDP to implement discovery.
 * <p>
 * This class consists of three roles.
 * <ul>
 * <li>{@link SsdpIO}: Handle communication. Inside of {@link SsdpIO}, one MulticastSocket instance is assigned for each interface
 * and Received message is decoded and conveyed to StatusManager.
 * <li>{@link StatusManager}: Keep current status like discovered/online or lost/offline.
 * <li>{@link EventEmitter}: Notify callbacks with discovered/lost events.
 * </ul>
 * Messages are processed by the following sequence.
 * <ol>
 * <li>{@link SsdpIO#sendForAll()} send Multicast M-SEARCH from registered all interface.</li>
 * <li>Response is collected by {@link SsdpIO}.</li>
 * <li>If response is SSDP message response, it is converted to {@link StatusProxy#onDiscovered(DeviceInfo, int, String)} and
 * passed to {@link StatusManager#onDiscovered(DeviceInfo, int, String)}</li>
 * <li>{@link StatusManager} decides whether to ignore or not with notification filter for each entries.</li>
 * <li>If pushed event is newly detected ; not registered to the cache before or notification filter recognizes
 * it as "new", notify {@link EventEmitter} with its event.</li>
 * </ol>
 */
public class UpnpDeviceFinder implements DeviceFinder {
    private static final String TAG = "UpnpDeviceFinder";

    /**
     * Identifier used as the network interface name when the system default interface is used.
     */
    public static final String SYSTEM_DEFAULT_NIF = "SystemDefaultNIF";

    /**
     * The longest time in seconds a device may wait before answering an M-SEARCH.
     */
    public static final int DEFAULT_MX = 2; // seconds

    /**
     * Standard SSDP multicast group and port.
     */
    public static final String SSDP_MC_ADDRESS = "239.255.255.250";

    public static final int SSDP_PORT = 1900;

    public final StatusManager mStatusManager;

    public final SsdpIO mSsdpIO;

    /**
     * UpnpDeviceFinder constructor.
     * 
     * @param target observer which will be notified device discovered/lost events.
     */
    public UpnpDeviceFinder(EventEmitter target) {
        if (target == null)
            throw new IllegalArgumentException("null input is not allowed.");
        mStatusManager = new StatusManager(target);
        mSsdpIO = new SsdpIO(mStatusManager, target);

        // Applies the current default values, which also builds the sockets during construction.
        setProperties(new Properties(this));
    }

    @Override
    public void clearCache() {
        DFLogger.d(TAG, "Clear cache");
        mStatusManager.clear();
    }

    @Override
    public void discard(String uuid) {
        if (uuid == null) {
            throw new IllegalArgumentException("null input is not allowed");
        }
        DFLogger.i(TAG, "Discard " + uuid + " from cache.");
        // The cleaner is left scheduled; when it fires the uuid is absent, so no lost event
        // follows. A later alive reports the device as discovered again.
        mStatusManager.mOnlineUuids.remove(uuid);
    }

    /**
     * @return copy of currently online devices keyed by UUID.
     */
    @Override
    public Map<String, DeviceInfo> getOnlineDevices() {
        // A copy, so later cache changes do not reach the caller.
        return new HashMap<String, DeviceInfo>(mStatusManager.mOnlineUuids);
    }

    /**
     * @return current Properties instance.
     */
    @Override
    public Properties getProperties() {
        return new Properties(this);
    }

    /**
     * Stop running process and release all sockets.
     * This also clear cached results.
     */
    @Override
    public void release() {
        DFLogger.d(TAG, "Release all");
        mSsdpIO.dispose();
        mStatusManager.clear();
    }

    /**
     * Clear current cache and rebuild sockets on the currently registered network interfaces.
     */
    @Override
    public void reset() {
        DFLogger.d(TAG, "Reset state");
        // The executor is gone after clear() until the next search().
        mStatusManager.clear();
        mSsdpIO.resetNwInterfaces();
    }

    /**
     * Send M-SEARCH from all registered NICs.
     */
    @Override
    public void search() {
        DFLogger.d(TAG, "Requested to search");
        // The executor must exist before responses arrive, or no cache cleaners are scheduled.
        mStatusManager.initIfRequired();
        mSsdpIO.sendForAll();
    }

    /**
     * Set properties of device finder.
     * 
     * @param properties target properties. properties should be valid.
     * @throws IllegalArgumentException if given Properties contains invalid definitions.
     */
    @Override
    public void setProperties(final Properties properties) {
        if (properties == null || !properties.isValid()) {
            throw new IllegalArgumentException("Some of properties are unacceptable.");
        }

        DFLogger.d(TAG, "Set properties: " + properties.toString());
        // SsdpIO is updated last. It rebuilds the sockets and ignores packets until search() is
        // called.
        mStatusManager.setProperties(properties);
        mSsdpIO.setProperties(properties);
    }
}
