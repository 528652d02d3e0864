/*
 * Extends ICameraManager with getters for aggregators, each spreading one kind of work over the
 * cameras of a group: PTP-IP button presses, device properties and shooting states, and web API
 * one-shot and start/stop operations, properties and events.
 */
package com.draratro.playmemories.mobile.camera;

import com.draratro.playmemories.mobile.camera.aggregator.CameraOneShotOperationAggregator;
import com.draratro.playmemories.mobile.camera.aggregator.CameraPropertyAggregator;
import com.draratro.playmemories.mobile.camera.aggregator.CameraStartStopOperationAggregator;
import com.draratro.playmemories.mobile.camera.aggregator.LiveviewAggregator;
import com.draratro.playmemories.mobile.camera.aggregator.WebApiEventAggregator;
import com.draratro.playmemories.mobile.camera.group.EnumCameraGroup;
import com.draratro.playmemories.mobile.camera.ptpip.aggregator.CameraButtonOperationAggregator;
import com.draratro.playmemories.mobile.camera.ptpip.aggregator.DevicePropertyAggregator;
import com.draratro.playmemories.mobile.camera.ptpip.aggregator.ShootingStateAggregator;

/**
 * A camera manager for several cameras at once: each aggregator runs one operation on all cameras
 * of a group.
 */
public interface IMultipleCameraManager extends ICameraManager {
    CameraButtonOperationAggregator getButtonOperationAggregator(EnumCameraGroup group);

    DevicePropertyAggregator getDevicePropertyAggregator(EnumCameraGroup group);

    /**
     * Takes no group, unlike every other getter here.
     */
    LiveviewAggregator getLiveviewAggregator();

    CameraOneShotOperationAggregator getOneShotOperationAggregator(EnumCameraGroup group);

    CameraPropertyAggregator getPropertyAggregator(EnumCameraGroup group);

    ShootingStateAggregator getShootingStateAggregator(EnumCameraGroup group);

    CameraStartStopOperationAggregator getStartStopOperationAggregator(EnumCameraGroup group);

    WebApiEventAggregator getWebApiEventAggregator(EnumCameraGroup group);
}
