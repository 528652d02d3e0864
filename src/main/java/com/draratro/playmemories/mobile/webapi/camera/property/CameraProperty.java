/*
 * Builds and holds the table of property handlers for one camera, keyed by EnumCameraProperty.
 * initialize fills the table, and getProperty looks handlers up in it. Before initialize runs, and
 * for any key it does not register, getProperty returns a NullCameraProperty, so callers never
 * receive null. Most handlers are given the same camera, event source and executer, so they share
 * one event stream and one connection. Some handlers also take the API version, the device
 * description or the task scheduler.
 */
package com.draratro.playmemories.mobile.webapi.camera.property;

import com.draratro.playmemories.mobile.camera.Camera;
import com.draratro.playmemories.mobile.common.MultiThreadedTaskScheduler;
import com.draratro.playmemories.mobile.common.device.DeviceDescription;
import com.draratro.playmemories.mobile.webapi.WebApiExecuter;
import com.draratro.playmemories.mobile.webapi.camera.event.WebApiEvent;
import com.draratro.playmemories.mobile.webapi.version.WebApiVersion;

import java.util.HashMap;

public final class CameraProperty {
    /**
     * Written only by initialize. A repeated call replaces each entry with a new handler, because
     * put overwrites by key.
     */
    public final HashMap<EnumCameraProperty, AbstractCameraProperty> mProperties = new HashMap<>();

    public final IPropertyKey getProperty(final EnumCameraProperty enumCameraProperty) {
        IPropertyKey property = mProperties.get(enumCameraProperty);
        // A new NullCameraProperty is made on every miss, so two lookups of an unregistered key
        // give two distinct objects rather than a shared placeholder.
        return property == null ? new NullCameraProperty() : property;
    }

    /**
     * Every handler is built from the arguments given here and stored under its enum key. Apart
     * from the white balance and color temperature pair, the puts are independent and can be
     * reordered or extended one line at a time. The camera, event source and executer must already
     * be usable, because the handlers keep them for later calls.
     */
    public final void initialize(final Camera camera, final WebApiVersion webApiVersion, final WebApiEvent webApiEvent, final WebApiExecuter webApiExecuter, final DeviceDescription ddXml, final MultiThreadedTaskScheduler taskScheduler) {
        // The seven handlers from here through MovieQuality are the only ones given webApiVersion;
        // the handlers after them are built without it.
        mProperties.put(EnumCameraProperty.AvailableApiList, new AvailableApiList(camera, webApiEvent, webApiExecuter, webApiVersion));
        mProperties.put(EnumCameraProperty.ExposureCompensation, new ExposureCompensationProperty(camera, webApiEvent, webApiExecuter, webApiVersion));
        mProperties.put(EnumCameraProperty.SelfTimer, new SelfTimerProperty(camera, webApiEvent, webApiExecuter, webApiVersion));
        mProperties.put(EnumCameraProperty.FlashMode, new FlashModeProperty(camera, webApiEvent, webApiExecuter, webApiVersion));
        mProperties.put(EnumCameraProperty.SteadyMode, new SteadyModeProperty(camera, webApiEvent, webApiExecuter, webApiVersion));
        mProperties.put(EnumCameraProperty.ViewAngle, new ViewAngleProperty(camera, webApiEvent, webApiExecuter, webApiVersion));
        mProperties.put(EnumCameraProperty.MovieQuality, new MovieQualityProperty(camera, webApiEvent, webApiExecuter, webApiVersion));
        // From here on, most handlers take only the camera, event source and executer. Adding a
        // new one of this kind follows the same one-line pattern.
        mProperties.put(EnumCameraProperty.BeepMode, new BeepModeProperty(camera, webApiEvent, webApiExecuter));
        mProperties.put(EnumCameraProperty.StillSize, new StillSizeProperty(camera, webApiEvent, webApiExecuter));
        mProperties.put(EnumCameraProperty.PostviewImageSize, new PostviewImageSizeProperty(camera, webApiEvent, webApiExecuter));
        mProperties.put(EnumCameraProperty.CameraFunction, new CameraFunctionProperty(camera, webApiEvent, webApiExecuter));
        // Format is a handler class whose name lacks the Property suffix. It is still stored under
        // its own key like the rest.
        mProperties.put(EnumCameraProperty.Format, new Format(camera, webApiEvent, webApiExecuter));
        mProperties.put(EnumCameraProperty.ExposureMode, new ExposureModeProperty(camera, webApiEvent, webApiExecuter));
        mProperties.put(EnumCameraProperty.ShootMode, new ShootModeProperty(camera, webApiEvent, webApiExecuter));
        mProperties.put(EnumCameraProperty.FNumber, new FNumberProperty(camera, webApiEvent, webApiExecuter));
        // White balance and color temperature refer to each other. Color temperature is built
        // first so that white balance can take it in its constructor. The back reference is then
        // assigned on the field, because white balance does not exist yet when color temperature
        // is built. Reordering these steps would leave one of the links null.
        ColorTemperatureProperty colorTemperatureProperty = new ColorTemperatureProperty(camera, webApiEvent, webApiExecuter);
        WhiteBalanceProperty whiteBalanceProperty = new WhiteBalanceProperty(camera, webApiEvent, webApiExecuter, colorTemperatureProperty);
        mProperties.put(EnumCameraProperty.WhiteBalance, whiteBalanceProperty);
        // The back reference must be set before anything reads color temperature through the
        // table, which can only happen after initialize returns.
        colorTemperatureProperty.mWhiteBalanceProperty = whiteBalanceProperty;
        mProperties.put(EnumCameraProperty.ColorTemperature, colorTemperatureProperty);
        mProperties.put(EnumCameraProperty.ShutterSpeed, new ShutterSpeedProperty(camera, webApiEvent, webApiExecuter));
        mProperties.put(EnumCameraProperty.IsoSpeedRate, new IsoSpeedRateProperty(camera, webApiEvent, webApiExecuter));
        mProperties.put(EnumCameraProperty.LiveviewSize, new LiveviewSizeProperty(camera, webApiEvent, webApiExecuter));
        mProperties.put(EnumCameraProperty.FocusMode, new FocusModeProperty(camera, webApiEvent, webApiExecuter));
        mProperties.put(EnumCameraProperty.ZoomSetting, new ZoomSettingProperty(camera, webApiEvent, webApiExecuter));
        mProperties.put(EnumCameraProperty.StillQuality, new StillQualityProperty(camera, webApiEvent, webApiExecuter));
        mProperties.put(EnumCameraProperty.ContShootingMode, new ContShootingModeProperty(camera, webApiEvent, webApiExecuter));
        mProperties.put(EnumCameraProperty.ContShootingSpeed, new ContShootingSpeedProperty(camera, webApiEvent, webApiExecuter));
        mProperties.put(EnumCameraProperty.FlipSetting, new FlipSettingProperty(camera, webApiEvent, webApiExecuter));
        mProperties.put(EnumCameraProperty.SceneSelection, new SceneSelectionProperty(camera, webApiEvent, webApiExecuter));
        mProperties.put(EnumCameraProperty.IntervalTime, new IntervalTimeProperty(camera, webApiEvent, webApiExecuter));
        mProperties.put(EnumCameraProperty.ColorSetting, new ColorSettingProperty(camera, webApiEvent, webApiExecuter));
        mProperties.put(EnumCameraProperty.MovieFileFormat, new MovieFileFormatProperty(camera, webApiEvent, webApiExecuter));
        mProperties.put(EnumCameraProperty.InfraredRemoteControl, new InfraredRemoteControlProperty(camera, webApiEvent, webApiExecuter));
        mProperties.put(EnumCameraProperty.TvColorSystem, new TvColorSystemProperty(camera, webApiEvent, webApiExecuter));
        mProperties.put(EnumCameraProperty.TrackingFocusSetting, new TrackingFocusSettingProperty(camera, webApiEvent, webApiExecuter));
        mProperties.put(EnumCameraProperty.LiveviewFrameInfo, new LiveviewFrameInfoProperty(camera, webApiEvent, webApiExecuter));
        mProperties.put(EnumCameraProperty.AutoPowerOff, new AutoPowerOffProperty(camera, webApiEvent, webApiExecuter));
        // The camera information handler takes only the camera and the device description. It
        // reads model data from the description and makes no Web API calls.
        mProperties.put(EnumCameraProperty.CameraInformation, new CameraInformationProperty(camera, ddXml));
        // The camera application handler is the only one given the task scheduler. Like camera
        // information, it also receives the device description.
        mProperties.put(EnumCameraProperty.CameraApplication, new CameraApplicationProperty(camera, webApiEvent, webApiExecuter, ddXml, taskScheduler));
        // The shutdown operation handler is an adapter rather than a property. It is built from
        // the camera alone, with no event source or executer.
        mProperties.put(EnumCameraProperty.ShutdownOperationAdapter, new ShutdownOperationAdapter(camera));
        mProperties.put(EnumCameraProperty.WindNoiseReduction, new WindNoiseReductionProperty(camera, webApiEvent, webApiExecuter));
        mProperties.put(EnumCameraProperty.LoopRecTime, new LoopRecTimeProperty(camera, webApiEvent, webApiExecuter));
        mProperties.put(EnumCameraProperty.AudioRecording, new AudioRecordingProperty(camera, webApiEvent, webApiExecuter));
        // The access point info adapter, like the shutdown adapter, depends only on the camera.
        mProperties.put(EnumCameraProperty.AccessPointInfoAdapter, new AccessPointInfoAdapter(camera));
        mProperties.put(EnumCameraProperty.SilentShutter, new SilentShutterProperty(camera, webApiEvent, webApiExecuter));
        mProperties.put(EnumCameraProperty.HighlightSceneFaceSetting, new HighlightSceneFaceSettingProperty(camera, webApiEvent, webApiExecuter));
        mProperties.put(EnumCameraProperty.IntervalShots, new IntervalShotsProperty(camera, webApiEvent, webApiExecuter));
        mProperties.put(EnumCameraProperty.IntervalAutoExposure, new IntervalAutoExposureProperty(camera, webApiEvent, webApiExecuter));
        mProperties.put(EnumCameraProperty.ViewAngleMode, new ViewAngleModeProperty(camera, webApiEvent, webApiExecuter));
        mProperties.put(EnumCameraProperty.BluetoothRemotePowerMode, new BluetoothRemotePowerModeProperty(camera, webApiEvent, webApiExecuter));
        mProperties.put(EnumCameraProperty.ShootingFromPowerOff, new ShootingFromPowerOffProperty(camera, webApiEvent, webApiExecuter));
        mProperties.put(EnumCameraProperty.BeepVolume, new BeepVolumeProperty(camera, webApiEvent, webApiExecuter));
        mProperties.put(EnumCameraProperty.LampMode, new LampModeProperty(camera, webApiEvent, webApiExecuter));
        mProperties.put(EnumCameraProperty.NearModeInPF, new NearModeInPFProperty(camera, webApiEvent, webApiExecuter));
        mProperties.put(EnumCameraProperty.WirelessFlashSetting, new WirelessFlashSettingProperty(camera, webApiEvent, webApiExecuter));
    }
}
