/*
 * Connects a PtpIpClient's device property data to registered state listeners and answers queries
 * about whether a property is supported, readable or settable. When onPtpInitialized or
 * onMtpInitialized delivers a non-null SDI extended device info dataset, the object registers
 * itself as the client's property updater listener and pushes the current datasets to every
 * listener. onTerminated and onTransportErrorOccurred undo that registration and clear the
 * dataset. Queries read the client's latest datasets on each call rather than a cached copy.
 * mPtpIpClient must be set before any initialization callback arrives with a non-null dataset,
 * because those paths dereference it without a check.
 */
package com.draratro.playmemories.mobile.ptpipremotecontrol.operation;

import com.draratro.playmemories.mobile.camera.BaseCamera;
import com.draratro.playmemories.mobile.common.log.AdbLog;
import com.draratro.playmemories.mobile.ptpip.PtpIpClient;
import com.draratro.playmemories.mobile.ptpip.base.command.PtpIpDeviceInfo;
import com.draratro.playmemories.mobile.ptpip.base.packet.EnumReason;
import com.draratro.playmemories.mobile.ptpip.base.packet.EnumResponseCode;
import com.draratro.playmemories.mobile.ptpip.base.transaction.EnumDevicePropCode;
import com.draratro.playmemories.mobile.ptpip.base.transaction.EnumObjectFormatCode;
import com.draratro.playmemories.mobile.ptpip.base.transaction.EnumObjectPropCode;
import com.draratro.playmemories.mobile.ptpip.initialization.SDIExtDeviceInfoDataset;
import com.draratro.playmemories.mobile.ptpip.mtp.dataset.ObjectPropDescDataset;
import com.draratro.playmemories.mobile.ptpip.property.DevicePropertyUpdater;
import com.draratro.playmemories.mobile.ptpip.property.dataset.DevicePropInfoDataset;
import com.draratro.playmemories.mobile.ptpip.property.dataset.EnumGetSet;
import com.draratro.playmemories.mobile.ptpip.property.dataset.EnumIsEnable;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Set;

public final class DevicePropertyOperation implements DevicePropertyUpdater.IDevicePropertyUpdaterListener, PtpIpClient.IPtpIpClientListener {

    /**
     * A duplicate listener is ignored. A new one triggers a broadcast of the current datasets to
     * all listeners, so existing listeners receive that snapshot again.
     */
    public final synchronized void addStateChangeListener(IDevicePropertyOperationStateListener listener) {
        if (this.mStateListeners.contains(listener)) {
            return;
        }
        this.mStateListeners.add(listener);
        PtpIpClient ptpIpClient = this.mPtpIpClient;
        if (ptpIpClient != null) {
            onDevicePropertyChanged(ptpIpClient.getAllDevicePropInfoDatasets());
        }
    }

    /**
     * Returns false when no dataset exists. Otherwise it returns true for both True and DispOnly,
     * so a display-only property counts as readable even though it is not settable.
     */
    public final boolean canGet(EnumDevicePropCode key) {
        boolean result = false;
        DevicePropInfoDataset dataset = getDevicePropInfoDataset(key);
        if (dataset != null) {
            EnumIsEnable isEnable = dataset.mIsEnable;
            if (!(isEnable == EnumIsEnable.True || isEnable == EnumIsEnable.DispOnly)) {
                result = false;
            } else {
                result = true;
            }
        }
        return result;
    }

    /**
     * Returns the values in mGetSetValues order that also appear in mSetValues; for example
     * [1,2,3] with {2,3,5} yields [2,3]. The result is an empty array unless the property is
     * enabled and GetSet.
     */
    public final Long[] getCandidateValues(EnumDevicePropCode key) {
        List<Long> result = new ArrayList();
        DevicePropInfoDataset dataset = getDevicePropInfoDataset(key);
        boolean isNotNull = dataset != null && dataset.mIsEnable == EnumIsEnable.True && dataset.mGetSet == EnumGetSet.GetSet;
        if (isNotNull) {
            List<Long> deviceValues = dataset.mGetSetValues;
            Set<Long> candidateValues = dataset.mSetValues;
            for (Long next : deviceValues) {
                if (candidateValues.contains(next)) {
                    result.add(next);
                }
            }
        }
        return (Long[]) result.toArray(new Long[0]);
    }

    /**
     * Returns null both when there is no client and when the client's map has no entry for the
     * code.
     */
    public final DevicePropInfoDataset getDevicePropInfoDataset(EnumDevicePropCode type) {
        PtpIpClient ptpIpClient = this.mPtpIpClient;
        return ptpIpClient == null ? null : (DevicePropInfoDataset) ptpIpClient.getAllDevicePropInfoDatasets().get(type);
    }

    /**
     * Depends on the SDI dataset, so it turns false once termination or a transport error clears
     * that dataset.
     */
    public final boolean isSupported(EnumDevicePropCode key) {
        SDIExtDeviceInfoDataset dataset = this.mDeviceInfoDataset;
        return dataset != null && dataset.contains(key);
    }

    /**
     * Uses the same lock as addStateChangeListener, so the set cannot change during iteration.
     * Listener order follows the HashSet and is unspecified.
     */
    @Override
    public final synchronized void onDevicePropertyChanged(LinkedHashMap<EnumDevicePropCode, DevicePropInfoDataset> datasets) {
        AdbLog.trace();
        for (IDevicePropertyOperationStateListener listener : this.mStateListeners) {
            listener.onStateChanged(this.mCamera, datasets);
        }
    }

    @Override
    public final void onMtpInitialized(PtpIpDeviceInfo generic, SDIExtDeviceInfoDataset sdi, EnumMap<EnumObjectFormatCode, EnumSet<EnumObjectPropCode>> enumMap, EnumMap<EnumObjectPropCode, ObjectPropDescDataset> enumMap2) {
        this.mDeviceInfoDataset = sdi;
        if (sdi != null) {
            this.mPtpIpClient.setDevicePropertyUpdaterListener(this);
            onDevicePropertyChanged(this.mPtpIpClient.getAllDevicePropInfoDatasets());
        }
    }

    @Override
    public final void onInitializationFailed(EnumReason reason) {
    }

    /**
     * Broadcasts the datasets passed in, unlike onMtpInitialized, which reads them from the
     * client.
     */
    @Override
    public final void onPtpInitialized(PtpIpDeviceInfo generic, SDIExtDeviceInfoDataset sdi, LinkedHashMap<EnumDevicePropCode, DevicePropInfoDataset> datasets) {
        AdbLog.trace();
        this.mDeviceInfoDataset = sdi;
        if (sdi != null) {
            this.mPtpIpClient.setDevicePropertyUpdaterListener(this);
            onDevicePropertyChanged(datasets);
        }
    }

    /**
     * The null check ties removal to a successful initialization and makes a second call do
     * nothing.
     */
    @Override
    public final void onTerminated() {
        if (this.mDeviceInfoDataset != null) {
            this.mPtpIpClient.removeDevicePropertyUpdaterListener(this);
            this.mDeviceInfoDataset = null;
        }
    }

    @Override
    public final void onDevicePropertyAcquisitionFailed(EnumResponseCode code) {
    }

    @Override
    public final void onConnectionFailed() {
    }

    @Override
    public final void onTransportErrorOccurred() {
        if (this.mDeviceInfoDataset != null) {
            this.mPtpIpClient.removeDevicePropertyUpdaterListener(this);
            this.mDeviceInfoDataset = null;
        }
    }

    /**
     * Passed to every listener as the camera that the datasets belong to.
     */
    public BaseCamera mCamera;
    public PtpIpClient mPtpIpClient;
    /**
     * Non-null only between a successful initialization and termination or a transport error; it
     * doubles as the "registered with the client" flag.
     */
    public SDIExtDeviceInfoDataset mDeviceInfoDataset;
    public HashSet<IDevicePropertyOperationStateListener> mStateListeners = new HashSet<>();
}
