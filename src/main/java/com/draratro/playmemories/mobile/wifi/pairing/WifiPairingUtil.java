/*
 * Keeps the MAC addresses of paired cameras as one comma-joined string in the shared settings, and
 * keeps an in-memory list of found cameras still waiting to be paired. Neither list method locks,
 * so a caller that reads, changes and writes the paired list holds mPairedDeviceLock across all
 * three calls.
 */
package com.draratro.playmemories.mobile.wifi.pairing;

import android.text.TextUtils;

import com.draratro.playmemories.mobile.CameraApp;
import com.draratro.playmemories.mobile.common.device.DeviceDescription;
import com.draratro.playmemories.mobile.utility.setting.EnumSharedPreference;
import com.draratro.playmemories.mobile.utility.setting.SharedPreferenceReaderWriter;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * The cameras this phone is paired with, by MAC address (kept in the settings), and the cameras
 * found that ask for pairing first. Read-modify-write of the paired list holds mPairedDeviceLock.
 */
public final class WifiPairingUtil {
    public static final WifiPairingUtil sInstance = new WifiPairingUtil();

    public final Object mPairedDeviceLock = new Object();
    public final ArrayList<DeviceDescription> mNotPairedDeviceList = new ArrayList<>();

    private WifiPairingUtil() {
    }

    /**
     * A stored "aa,bb" gives [aa, bb]. A missing or empty value gives an empty list, because
     * splitting "" would give one empty entry.
     */
    public static ArrayList<String> getPairedDeviceList() {
        String stored = SharedPreferenceReaderWriter.getInstance(CameraApp.mInstance)
                .getString(EnumSharedPreference.PairedDeviceList, "");
        ArrayList<String> list = new ArrayList<>();
        if (!TextUtils.isEmpty(stored)) {
            list.addAll(Arrays.asList(stored.split(",")));
        }
        return list;
    }

    /**
     * An empty list is stored as "", and getPairedDeviceList reads that back as an empty list.
     */
    public static void updatePairedDeviceList(ArrayList<String> macAddresses) {
        SharedPreferenceReaderWriter.getInstance(CameraApp.mInstance)
                .putString(EnumSharedPreference.PairedDeviceList, TextUtils.join(",", macAddresses));
    }

    /**
     * This locks on the instance, not on mPairedDeviceLock. A description that equals one already
     * in the list is not added again.
     */
    public final synchronized void addToNotPairedDeviceList(DeviceDescription description) {
        if (!mNotPairedDeviceList.contains(description)) {
            mNotPairedDeviceList.add(description);
        }
    }
}
