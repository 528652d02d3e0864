/*
 * Listens for device property updates and picks one EnumShootingState from the ExposureProgramMode
 * entry alone, by the name of the mode constant; updates without that entry are ignored. The state
 * is kept in the volatile mCurrentState, and listeners are called only when it differs from the
 * last one, on the thread that delivered the update.
 */
package com.draratro.playmemories.mobile.camera.ptpip;

import com.draratro.playmemories.mobile.camera.BaseCamera;
import com.draratro.playmemories.mobile.ptpip.base.transaction.EnumDevicePropCode;
import com.draratro.playmemories.mobile.ptpip.property.dataset.DevicePropInfoDataset;
import com.draratro.playmemories.mobile.ptpip.property.value.EnumExposureProgramMode;
import com.draratro.playmemories.mobile.ptpipremotecontrol.operation.DevicePropertyOperation;
import com.draratro.playmemories.mobile.ptpipremotecontrol.operation.IDevicePropertyOperationStateListener;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * The shooting state of one PTP-IP camera, worked out from its exposure program mode each time its
 * properties change; listeners hear of each change.
 */
public final class ShootingState implements IDevicePropertyOperationStateListener {
    public interface IShootingStateChangedListener {
        void onShootingStateChanged(BaseCamera camera, EnumShootingState newState);
    }

    public final DevicePropertyOperation mDevicePropOperation;
    public final Set<IShootingStateChangedListener> mShootingStateChangedListeners =
            Collections.newSetFromMap(new ConcurrentHashMap<IShootingStateChangedListener, Boolean>());
    public final AtomicBoolean mIsShooting = new AtomicBoolean(false);
    public volatile EnumShootingState mCurrentState = EnumShootingState.Unknown;

    public ShootingState(final DevicePropertyOperation devicePropOperation) {
        mDevicePropOperation = devicePropOperation;
    }

    @Override
    public final void onStateChanged(final BaseCamera camera, final LinkedHashMap<EnumDevicePropCode, DevicePropInfoDataset> datasets) {
        final DevicePropInfoDataset dataset = datasets.get(EnumDevicePropCode.ExposureProgramMode);
        if (dataset == null) {
            return;
        }
        // A name starting with HighFrameRate gives HFRSetting unless the current state is
        // HFRStandby; a name starting with Movie, containing SlowAndQuick or equal to FMode gives
        // MovieNotRecording; any other name gives Unknown.
        final String mode = EnumExposureProgramMode.valueOf(dataset.mCurrentValue).name();
        final EnumShootingState state;
        if (mode.startsWith("HighFrameRate")) {
            // Standing by to record keeps its state until the mode leaves high frame rate.
            state = mCurrentState == EnumShootingState.HFRStandby ? EnumShootingState.HFRStandby : EnumShootingState.HFRSetting;
        } else if (mode.startsWith("Movie") || mode.contains("SlowAndQuick") || mode.equals("FMode")) {
            state = EnumShootingState.MovieNotRecording;
        } else {
            state = EnumShootingState.Unknown;
        }
        // Repeated updates with an unchanged state send nothing: going from Unknown to
        // MovieNotRecording notifies once, and a second movie-mode update does not notify again.
        if (state != mCurrentState) {
            mCurrentState = state;
            // Because the set is backed by ConcurrentHashMap, a listener may be added or removed
            // during this loop without a ConcurrentModificationException.
            for (final IShootingStateChangedListener listener : mShootingStateChangedListeners) {
                listener.onShootingStateChanged(camera, state);
            }
        }
    }
}
