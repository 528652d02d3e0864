/*
 * Adapts one OrbClient to a flat set of calls that each take a generic CallbackHandler. Every
 * method first checks the stored client, and usually that it implements the service interface the
 * call belongs to: camera, audio-visual content, system, app control, content sync or access
 * control. It then checks that the callback has the matching specific type, casts both, forwards
 * the call and returns the client's Status unchanged. A failed client check yields ILLEGAL_STATE
 * and a failed callback check yields ILLEGAL_ARGUMENT. Calls whose parameters are structs first
 * fill a reusable parameter object kept in a field; some of these objects are static and shared by
 * all instances, the others belong to one instance.
 */
package com.draratro.playmemories.mobile.webapi;

import com.gallenor.android.gms.internal.vision.Assertions2;
import com.draratro.mexi.orb.client.MethodTypesHandler;
import com.draratro.mexi.orb.client.OrbClient;
import com.draratro.mexi.orb.client.VersionHandler;
import com.draratro.mexi.orb.client.accesscontrol.AccesscontrolClient;
import com.draratro.mexi.orb.client.appcontrol.AppcontrolClient;
import com.draratro.mexi.orb.client.avcontent.AvcontentClient;
import com.draratro.mexi.orb.client.camera.CameraClient;
import com.draratro.mexi.orb.client.contentsync.ContentsyncClient;
import com.draratro.mexi.orb.client.system.SystemClient;
import com.draratro.mexi.webapi.CallbackHandler;
import com.draratro.mexi.webapi.Status;
import com.draratro.scalar.webapi.service.accesscontrol.v1_0.ActEnableMethodsCallback;
import com.draratro.scalar.webapi.service.accesscontrol.v1_0.common.struct.DeveloperInfo;
import com.draratro.scalar.webapi.service.appcontrol.v1_0.GetApplicationListCallback;
import com.draratro.scalar.webapi.service.appcontrol.v1_0.RequestToNotifyTerminateAppCallback;
import com.draratro.scalar.webapi.service.appcontrol.v1_0.SetActiveAppCallback;
import com.draratro.scalar.webapi.service.appcontrol.v1_0.TerminateAppCallback;
import com.draratro.scalar.webapi.service.appcontrol.v1_0.common.struct.AppDetail;
import com.draratro.scalar.webapi.service.appcontrol.v1_0.common.struct.TerminateAppInfo;
import com.draratro.scalar.webapi.service.avcontent.v1_0.ActEditingCallback;
import com.draratro.scalar.webapi.service.avcontent.v1_0.CancelCheckEditingCallback;
import com.draratro.scalar.webapi.service.avcontent.v1_0.CancelEditingCallback;
import com.draratro.scalar.webapi.service.avcontent.v1_0.CheckEditingCallback;
import com.draratro.scalar.webapi.service.avcontent.v1_0.GetCheckedResultCallback;
import com.draratro.scalar.webapi.service.avcontent.v1_0.GetEditedContentCallback;
import com.draratro.scalar.webapi.service.avcontent.v1_0.GetEditingInfoCallback;
import com.draratro.scalar.webapi.service.avcontent.v1_0.GetSchemeListCallback;
import com.draratro.scalar.webapi.service.avcontent.v1_0.GetSourceListCallback;
import com.draratro.scalar.webapi.service.avcontent.v1_0.PauseStreamingCallback;
import com.draratro.scalar.webapi.service.avcontent.v1_0.RequestToNotifyStreamingStatusCallback;
import com.draratro.scalar.webapi.service.avcontent.v1_0.SeekStreamingPositionCallback;
import com.draratro.scalar.webapi.service.avcontent.v1_0.SetEditingContentCallback;
import com.draratro.scalar.webapi.service.avcontent.v1_0.SetStreamingContentCallback;
import com.draratro.scalar.webapi.service.avcontent.v1_0.StartEditingModeCallback;
import com.draratro.scalar.webapi.service.avcontent.v1_0.StartStreamingCallback;
import com.draratro.scalar.webapi.service.avcontent.v1_0.StopEditingModeCallback;
import com.draratro.scalar.webapi.service.avcontent.v1_0.StopStreamingCallback;
import com.draratro.scalar.webapi.service.avcontent.v1_0.common.struct.ContentScheme;
import com.draratro.scalar.webapi.service.avcontent.v1_0.common.struct.EditingContentUri;
import com.draratro.scalar.webapi.service.avcontent.v1_0.common.struct.EditingMode;
import com.draratro.scalar.webapi.service.avcontent.v1_0.common.struct.Polling;
import com.draratro.scalar.webapi.service.avcontent.v1_0.common.struct.SeekPositionMsec;
import com.draratro.scalar.webapi.service.avcontent.v1_0.common.struct.StreamingContentInfo;
import com.draratro.scalar.webapi.service.avcontent.v1_1.DeleteContentCallback;
import com.draratro.scalar.webapi.service.avcontent.v1_1.common.struct.ContentURIs;
import com.draratro.scalar.webapi.service.avcontent.v1_2.GetContentCountCallback;
import com.draratro.scalar.webapi.service.avcontent.v1_2.common.struct.ContentCountSource;
import com.draratro.scalar.webapi.service.avcontent.v1_3.GetContentListCallback;
import com.draratro.scalar.webapi.service.avcontent.v1_3.common.struct.ContentListSource;
import com.draratro.scalar.webapi.service.camera.v1_0.audiorec.StartAudioRecCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.audiorec.StopAudioRecCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.audiorecording.SetAudioRecordingCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.autopoweroff.SetAutoPowerOffCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.beepmode.SetBeepModeCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.beepvolume.SetBeepVolumeCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.bluetoothremotepowermode.SetBluetoothRemotePowerModeCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.bulbshooting.StartBulbShootingCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.bulbshooting.StopBulbShootingCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.cameraFunction.SetCameraFunctionCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.color.SetColorSettingCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.common.ReceiveEventCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.AudioRecordingParams;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.AutoPowerOffParams;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.BeepVolumeParams;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.BluetoothRemotePowerModeParams;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.ColorSettingParams;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.ContShootingModeParams;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.ContShootingSpeedParams;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.FlipSettingParams;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.FocalDirectionParams;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.HighlightSceneFaceSettingParams;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.InfraredRemoteControlParams;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.IntervalAutoExposureParams;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.IntervalShotsParams;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.IntervalTimeParams;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.LampModeParams;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.LiveviewFrameInfoParams;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.LoopRecTimeParams;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.MovieFileFormatParams;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.NearModeInPFParams;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.PositionParams;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.SceneSelectionParams;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.ShootingFromPowerOffParams;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.SilentShootingSettingParams;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.StillQualityParams;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.TrackingFocusParams;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.TvColorSystemParams;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.ViewAngleModeParams;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.WindNoiseReductionParams;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.WirelessFlashSettingParams;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.ZoomSettingParams;
import com.draratro.scalar.webapi.service.camera.v1_0.contshooting.StartContShootingCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.contshooting.StopContShootingCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.contshootingmode.SetContShootingModeCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.contshootingspeed.SetContShootingSpeedCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.exposurecompensation.GetAvailableExposureCompensationCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.exposurecompensation.SetExposureCompensationCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.exposuremode.SetExposureModeCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.flashmode.GetAvailableFlashModeCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.flashmode.SetFlashModeCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.flip.SetFlipSettingCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.fnumber.SetFNumberCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.focalposition.ActChangeFocalPositionCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.focalposition.ActShiftFocalPositionCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.focusmode.SetFocusModeCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.formatstorage.ActFormatStorageCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.getevent.GetEventCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.halfpressshutter.ActHalfPressShutterCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.halfpressshutter.CancelHalfPressShutterCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.highlightsceneface.SetHighlightSceneFaceSettingCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.intervalautoexposure.SetIntervalAutoExposureCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.intervalshots.SetIntervalShotsCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.intervalstillrec.StartIntervalStillRecCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.intervalstillrec.StopIntervalStillRecCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.intervaltime.SetIntervalTimeCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.irremote.SetInfraredRemoteControlCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.isospeedrate.SetIsoSpeedRateCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.lampmode.SetLampModeCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.liveview.GetAvailableLiveviewSizeCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.liveview.StartLiveviewCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.liveview.StopLiveviewCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.liveviewframeinfo.SetLiveviewFrameInfoCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.looprec.SetLoopRecTimeCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.looprec.StartLoopRecCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.looprec.StopLoopRecCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.misc.GetApplicationInfoCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.misc.GetAvailableApiListCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.moviefileformat.SetMovieFileFormatCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.moviequality.GetAvailableMovieQualityCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.moviequality.SetMovieQualityCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.movierec.StartMovieRecCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.movierec.StopMovieRecCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.nearmodeinpf.SetNearModeInPFCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.postviewimage.SetPostviewImageSizeCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.programshift.SetProgramShiftCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.recmode.StartRecModeCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.sceneselection.SetSceneSelectionCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.selftimer.GetAvailableSelfTimerCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.selftimer.SetSelfTimerCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.shootingfrompoweroff.SetShootingFromPowerOffCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.shootmode.SetShootModeCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.shutterspeed.SetShutterSpeedCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.silentshooting.SetSilentShootingSettingCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.steadymode.GetAvailableSteadyModeCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.steadymode.SetSteadyModeCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.stillquality.SetStillQualityCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.stillsize.GetAvailableStillSizeCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.stillsize.SetStillSizeCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.superslowrec.ActSuperSlowRecBufferingCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.superslowrec.ActSuperSlowRecRecordingCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.superslowrec.CancelSuperSlowRecRecordingCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.superslowrec.StartSuperSlowRecStandbyCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.superslowrec.StopSuperSlowRecStandbyCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.takepicture.ActTakePictureCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.takepicture.AwaitTakePictureCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.touchafposition.CancelTouchAFPositionCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.touchafposition.SetTouchAFPositionCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.trackingfocus.ActTrackingFocusCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.trackingfocus.CancelTrackingFocusCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.trackingfocus.SetTrackingFocusCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.tvcolorsystem.SetTvColorSystemCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.viewangle.GetAvailableViewAngleCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.viewangle.SetViewAngleCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.viewanglemode.SetViewAngleModeCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.whitebalance.GetAvailableWhiteBalanceCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.whitebalance.SetWhiteBalanceCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.windnoisereduction.SetWindNoiseReductionCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.wirelessflashsetting.SetWirelessFlashSettingCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.zoom.ActZoomCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.zoom.SetZoomSettingCallback;
import com.draratro.scalar.webapi.service.contentsync.v1_0.ActPairingCallback;
import com.draratro.scalar.webapi.service.contentsync.v1_0.GetInterfaceInformationCallback;
import com.draratro.scalar.webapi.service.contentsync.v1_0.NotifySyncStatusCallback;
import com.draratro.scalar.webapi.service.contentsync.v1_0.common.struct.Pairing;
import com.draratro.scalar.webapi.service.contentsync.v1_0.common.struct.SyncStatusSource;
import com.draratro.scalar.webapi.service.system.v1_0.GetAccessPointInfoCallback;
import com.draratro.scalar.webapi.service.system.v1_0.GetAppSpecificSettingsCallback;
import com.draratro.scalar.webapi.service.system.v1_0.GetBluetoothPairingInfoCallback;
import com.draratro.scalar.webapi.service.system.v1_0.RequestToNotifyAppSpecificEventCallback;
import com.draratro.scalar.webapi.service.system.v1_0.SetAccessPointInfoCallback;
import com.draratro.scalar.webapi.service.system.v1_0.SetAppSpecificSettingsCallback;
import com.draratro.scalar.webapi.service.system.v1_0.SetClientInfoCallback;
import com.draratro.scalar.webapi.service.system.v1_0.SetCurrentTimeCallback;
import com.draratro.scalar.webapi.service.system.v1_0.common.struct.AccessPointInfoParams;
import com.draratro.scalar.webapi.service.system.v1_0.common.struct.AppSpecificEventPollingFlag;
import com.draratro.scalar.webapi.service.system.v1_0.common.struct.AppSpecificSettings;
import com.draratro.scalar.webapi.service.system.v1_0.common.struct.AppSpecificSettingsTarget;
import com.draratro.scalar.webapi.service.system.v1_0.common.struct.AppSpecificSettingsValue;
import com.draratro.scalar.webapi.service.system.v1_0.common.struct.BluetoothDeviceAddress;
import com.draratro.scalar.webapi.service.system.v1_0.common.struct.BluetoothLEDeviceAddress;
import com.draratro.scalar.webapi.service.system.v1_0.common.struct.ClientInfo;
import com.draratro.scalar.webapi.service.system.v1_0.common.struct.CurrentTime;
import com.draratro.scalar.webapi.service.system.v1_1.GetSettingsTreeCallback;
import com.draratro.scalar.webapi.service.system.v1_1.common.struct.SettingsUsage;
import com.draratro.scalar.webapi.service.system.v1_2.GetSystemInformationCallback;

import java.util.HashMap;

/**
 * Keeps no session or progress state of its own, so nothing here enforces an order between calls
 * such as starting and stopping recording or entering and leaving editing mode. The client
 * reference is fixed at construction. Every parameter object is rewritten in place by the method
 * that uses it, so two calls in a row with different arguments pass the same object with different
 * contents.
 */
public final class PMMInterfacesClientFacade
{
    /**
     * The client every method forwards to, as given to the constructor. Its runtime type decides
     * which methods can succeed: camera calls need a CameraClient, content calls an
     * AvcontentClient, and so on. Only getMethodTypes and getVersions call it through the
     * OrbClient type itself, without an interface check.
     */
    public final OrbClient mWebApiClient;

    /**
     * Static, so one object serves every facade in the process. setContShootingSpeed overwrites
     * its contShootingSpeed before each forward, and a second facade calling the same method
     * writes into this same object.
     */
    public static ContShootingSpeedParams sSetContShootingSpeed = new ContShootingSpeedParams();
    /**
     * Static flip parameter shared by all instances; setFlipSetting overwrites its flip value on
     * each call before passing the object on.
     */
    public static FlipSettingParams sFlipSetting = new FlipSettingParams();
    /**
     * Static scene parameter shared by all instances; setSceneSelection overwrites its scene value
     * before each forward.
     */
    public static SceneSelectionParams sSceneSelection = new SceneSelectionParams();
    /**
     * Static interval parameter shared by all instances; setIntervalTime stores its string
     * argument in intervalTimeSec as given, with no parsing or range check.
     */
    public static IntervalTimeParams sIntervalTime = new IntervalTimeParams();
    /**
     * Static colour parameter shared by all instances; setColorSetting overwrites colorSetting
     * before each forward.
     */
    public static ColorSettingParams sColorSetting = new ColorSettingParams();
    /**
     * Static format parameter shared by all instances; setMovieFileFormat overwrites
     * movieFileFormat before each forward.
     */
    public static MovieFileFormatParams sMovieFileFormat = new MovieFileFormatParams();
    /**
     * Static parameter shared by all instances; setInfraredRemoteControl overwrites
     * infraredRemoteControl before each forward.
     */
    public static InfraredRemoteControlParams sInfraredRemoteControl = new InfraredRemoteControlParams();
    /**
     * Static parameter shared by all instances; setTvColorSystem overwrites tvColorSystem before
     * each forward.
     */
    public static TvColorSystemParams sTvColorSystem = new TvColorSystemParams();
    /**
     * Static point shared by all instances. actTrackingFocus writes both xPosition and yPosition
     * on every call, so no coordinate from an earlier call survives. setTouchAFPosition does not
     * use this object; it passes its doubles straight through.
     */
    public static PositionParams sPosition = new PositionParams();
    /**
     * Static parameter shared by all instances; setTrackingFocus overwrites trackingFocus before
     * each forward.
     */
    public static TrackingFocusParams sTrackingFocus = new TrackingFocusParams();
    /**
     * Static parameter shared by all instances; setLiveviewFrameInfo stores its boolean in
     * frameInfo before each forward.
     */
    public static LiveviewFrameInfoParams sLiveviewFrameInfo = new LiveviewFrameInfoParams();
    /**
     * Static despite its m prefix, so it is shared like the s fields above. getSourceList
     * overwrites scheme before each forward.
     */
    public static ContentScheme mContentScheme = new ContentScheme();
    /**
     * Static and shared. getContentCount writes all four of uri, type, target and view on each
     * call, so none of them carries over from an earlier call.
     */
    public static ContentCountSource mContentCountSource = new ContentCountSource();
    /**
     * Static and shared. getContentList writes all seven fields on each call (uri, stIdx, cnt,
     * type, target, view, sort), so a call made with null for some of them sends null for those,
     * not an earlier value.
     */
    public static ContentListSource mContentListSource = new ContentListSource();

    /**
     * Per-instance, although named with the s prefix like the static fields. The reference is
     * final but its zoom field is rewritten by setZoomSetting on every call.
     */
    public final ZoomSettingParams sZoomSettingParams;
    /**
     * Per-instance despite the s prefix; setStillQuality overwrites stillQuality before each
     * forward.
     */
    public final StillQualityParams sStillQuality;
    /**
     * Per-instance despite the s prefix; setContShootingMode overwrites contShootingMode before
     * each forward.
     */
    public final ContShootingModeParams sContShootingMode;
    /**
     * Holds both uri and remotePlayType for setStreamingContent, which sets the two together on
     * every call.
     */
    public final StreamingContentInfo mStreamingContentInfo;
    /**
     * Reused by seekStreamingPosition, which copies its int argument into positionMsec unchanged;
     * a negative or out-of-range value is not rejected here.
     */
    public final SeekPositionMsec mSeekPositionMsec;
    /**
     * Reused by requestToNotifyStreamingStatus, which stores its polling flag here before each
     * forward.
     */
    public final Polling mPolling;
    /**
     * Reused by deleteContent. The caller's array reference itself is stored, not a copy, so later
     * changes the caller makes to that array are visible through this object.
     */
    public final ContentURIs mContentUrls;
    /**
     * Reused by setAutoPowerOff, which copies its int argument in unchanged.
     */
    public final AutoPowerOffParams mAutoPowerOff;
    /**
     * Reused by setActiveApp, which overwrites uri before each forward.
     */
    public final AppDetail mAppDetail;
    /**
     * Reused by terminateApp, which resets uri to an empty string on each call.
     */
    public final TerminateAppInfo mTerminateAppInfo;
    /**
     * The single entry that setClientInfo wraps in a new one-element array; target and value are
     * both rewritten on each call.
     */
    public final ClientInfo mClientInfo;
    /**
     * Reused by setWindNoiseReduction, which overwrites windNoiseReduction before each forward.
     */
    public final WindNoiseReductionParams mWindNoiseReductionParams;
    /**
     * Reused by setLoopRecTime, which always writes loopRecTimeMin as a string, either the decimal
     * form of the minutes or the word unlimited for zero.
     */
    public final LoopRecTimeParams mLoopRecTimeParams;
    /**
     * Reused by requestToNotifyAppSpecificEvent, which stores its boolean in polling before each
     * forward.
     */
    public final AppSpecificEventPollingFlag mAppSpecificEventPollingFlag;
    /**
     * Reused by startEditingMode, which sets editingType and contentType together; the contentType
     * array is stored by reference.
     */
    public final EditingMode mEditingMode;
    /**
     * Reused by setEditingContent; like mContentUrls it keeps the caller's array reference, not a
     * copy.
     */
    public final EditingContentUri mEditingContentUri;
    /**
     * Reused by setAudioRecording, which overwrites audioRecording before each forward.
     */
    public final AudioRecordingParams mAudioRecordingParams;
    /**
     * Reused by getAppSpecificSettings, which overwrites target before each forward.
     */
    public final AppSpecificSettingsTarget mAppSpecificSettingsTarget;
    /**
     * Its settings array is resized by setAppSpecificSettings only when the map size changes; when
     * the size matches, the existing entry objects are kept and overwritten.
     */
    public final AppSpecificSettingsValue mAppSpecificSettingsValue;
    /**
     * Reused by getSettingsTree, which overwrites usage before each forward.
     */
    public final SettingsUsage mSettingsUsage;
    /**
     * Reused by setSilentShootingSetting, which overwrites silentShooting before each forward.
     */
    public final SilentShootingSettingParams mSilentShootingSetting;
    /**
     * Reused by setHighlightSceneFaceSetting, which overwrites highlightSceneFaceSetting before
     * each forward.
     */
    public final HighlightSceneFaceSettingParams mHighlightSceneFaceSetting;
    /**
     * Reused by setIntervalShots, which stores its argument, named intervalTime there, in
     * intervalShots.
     */
    public final IntervalShotsParams mIntervalShots;
    /**
     * Reused by setIntervalAutoExposure, which stores its mode argument in intervalAutoExposure.
     */
    public final IntervalAutoExposureParams mIntervalAutoExposure;
    /**
     * Reused by setViewAngleMode, which stores its mode argument in viewAngleMode.
     */
    public final ViewAngleModeParams mViewAngleMode;
    /**
     * Reused by getBluetoothPairingInfo. The outer object stays the same, but its deviceAddressLE
     * member is replaced by a new object on every call.
     */
    public final BluetoothDeviceAddress mBluetoothDeviceAddress;
    /**
     * Reused by setBluetoothRemotePowerMode, which stores its mode argument in
     * bluetoothRemotePowerMode.
     */
    public final BluetoothRemotePowerModeParams mBluetoothRemotePowerMode;
    /**
     * Reused by setShootingFromPowerOff, which overwrites shootingFromPowerOff before each
     * forward.
     */
    public final ShootingFromPowerOffParams mShootingFromPowerOff;
    /**
     * Reused by setBeepVolume, which overwrites beepVolume before each forward.
     */
    public final BeepVolumeParams mBeepVolume;
    /**
     * Reused by setLampMode, which overwrites lampMode before each forward.
     */
    public final LampModeParams mLampMode;
    /**
     * Used only by actChangeFocalPosition. It is a separate instance from mFocalDirectionToShift,
     * so a change call and a shift call never write into the same object.
     */
    public final FocalDirectionParams mFocalDirectionToChanage;
    /**
     * Used only by actShiftFocalPosition; kept apart from the change object above for the same
     * reason.
     */
    public final FocalDirectionParams mFocalDirectionToShift;
    /**
     * Reused by setNearModeInPF, which stores its mode argument in nearModeInPF.
     */
    public final NearModeInPFParams mNearModeInPF;
    /**
     * Reused by setWirelessFlashSetting, which overwrites wirelessFlashSetting before each
     * forward.
     */
    public final WirelessFlashSettingParams mWirelessFlashSetting;

    /**
     * Allocates every per-instance parameter object up front, so the methods only assign fields
     * and never create these structs, apart from the LE address and the client-info array. The
     * client is stored without any check. If it is null, each method's first check fails instead
     * of the constructor.
     */
    public PMMInterfacesClientFacade(final OrbClient client)
    {
        this.sZoomSettingParams = new ZoomSettingParams();
        this.sStillQuality = new StillQualityParams();
        this.sContShootingMode = new ContShootingModeParams();
        this.mStreamingContentInfo = new StreamingContentInfo();
        this.mSeekPositionMsec = new SeekPositionMsec();
        this.mPolling = new Polling();
        this.mContentUrls = new ContentURIs();
        this.mAutoPowerOff = new AutoPowerOffParams();
        this.mAppDetail = new AppDetail();
        this.mTerminateAppInfo = new TerminateAppInfo();
        this.mClientInfo = new ClientInfo();
        this.mWindNoiseReductionParams = new WindNoiseReductionParams();
        this.mLoopRecTimeParams = new LoopRecTimeParams();
        this.mAppSpecificEventPollingFlag = new AppSpecificEventPollingFlag();
        this.mEditingMode = new EditingMode();
        this.mEditingContentUri = new EditingContentUri();
        this.mAudioRecordingParams = new AudioRecordingParams();
        this.mAppSpecificSettingsTarget = new AppSpecificSettingsTarget();
        this.mAppSpecificSettingsValue = new AppSpecificSettingsValue();
        this.mSettingsUsage = new SettingsUsage();
        this.mSilentShootingSetting = new SilentShootingSettingParams();
        this.mHighlightSceneFaceSetting = new HighlightSceneFaceSettingParams();
        this.mIntervalShots = new IntervalShotsParams();
        this.mIntervalAutoExposure = new IntervalAutoExposureParams();
        this.mViewAngleMode = new ViewAngleModeParams();
        this.mBluetoothDeviceAddress = new BluetoothDeviceAddress();
        this.mBluetoothRemotePowerMode = new BluetoothRemotePowerModeParams();
        this.mShootingFromPowerOff = new ShootingFromPowerOffParams();
        this.mBeepVolume = new BeepVolumeParams();
        this.mLampMode = new LampModeParams();
        this.mFocalDirectionToChanage = new FocalDirectionParams();
        this.mFocalDirectionToShift = new FocalDirectionParams();
        this.mNearModeInPF = new NearModeInPFParams();
        this.mWirelessFlashSetting = new WirelessFlashSettingParams();
        this.mWebApiClient = client;
    }

    public final Status actChangeFocalPosition(final String direction, final CallbackHandler callback)
    {
        // The guard order below is the same in the other methods: client present, client of the
        // needed service type, callback of the specific type, callback non-null. The first check
        // that fails decides the result: ILLEGAL_STATE for the two client checks and
        // ILLEGAL_ARGUMENT for the two callback checks.
        if (!Assertions2.isNotNullThrow(this.mWebApiClient, "WEBAPI")) {
            return Status.ILLEGAL_STATE;
        }
        // A client for another service fails here. For example, an AvcontentClient given to this
        // camera call returns ILLEGAL_STATE before any request is made.
        if (!Assertions2.isTrue(this.mWebApiClient instanceof CameraClient, "WEBAPI")) {
            return Status.ILLEGAL_STATE;
        }
        // Because instanceof yields false for null, a null callback already hands false to this
        // check. The null test below therefore only sees callbacks that went past the type test.
        if (!Assertions2.isTrueThrow(callback instanceof ActChangeFocalPositionCallback, "WEBAPI")) {
            return Status.ILLEGAL_ARGUMENT;
        }
        if (!Assertions2.isNotNullThrow(callback, "WEBAPI")) {
            return Status.ILLEGAL_ARGUMENT;
        }
        // The direction string is stored as given, with no check of its value, in the object kept
        // for change requests only.
        this.mFocalDirectionToChanage.direction = direction;
        // Both casts rest on the instanceof checks above. The camera client's Status is returned
        // as is, so a caller sees the same codes the client produces.
        return ((CameraClient)this.mWebApiClient).actChangeFocalPosition(this.mFocalDirectionToChanage, (ActChangeFocalPositionCallback)callback);
    }

    /**
     * Forwards an argument-free editing request to the content service. It needs an
     * AvcontentClient and an ActEditingCallback; any other pairing stops at the guards with
     * ILLEGAL_STATE or ILLEGAL_ARGUMENT.
     */
    public final Status actEditing(final CallbackHandler callback)
    {
        if (!Assertions2.isNotNullThrow(this.mWebApiClient, "WEBAPI")) {
            return Status.ILLEGAL_STATE;
        }
        if (!Assertions2.isTrue(this.mWebApiClient instanceof AvcontentClient, "WEBAPI")) {
            return Status.ILLEGAL_STATE;
        }
        if (!Assertions2.isTrueThrow(callback instanceof ActEditingCallback, "WEBAPI")) {
            return Status.ILLEGAL_ARGUMENT;
        }
        if (!Assertions2.isNotNullThrow(callback, "WEBAPI")) {
            return Status.ILLEGAL_ARGUMENT;
        }
        return ((AvcontentClient)this.mWebApiClient).actEditing((ActEditingCallback)callback);
    }

    /**
     * Passes the caller's DeveloperInfo through untouched, with no null check on it. Only an
     * AccesscontrolClient passes the service check, and the callback must be an
     * ActEnableMethodsCallback.
     */
    public final Status actEnableMethods(final DeveloperInfo developerInfo, final CallbackHandler callback)
    {
        if (!Assertions2.isNotNullThrow(this.mWebApiClient, "WEBAPI")) {
            return Status.ILLEGAL_STATE;
        }
        if (!Assertions2.isTrue(this.mWebApiClient instanceof AccesscontrolClient, "WEBAPI")) {
            return Status.ILLEGAL_STATE;
        }
        if (!Assertions2.isTrueThrow(callback instanceof ActEnableMethodsCallback, "WEBAPI")) {
            return Status.ILLEGAL_ARGUMENT;
        }
        if (!Assertions2.isNotNullThrow(callback, "WEBAPI")) {
            return Status.ILLEGAL_ARGUMENT;
        }
        return ((AccesscontrolClient)this.mWebApiClient).actEnableMethods(developerInfo, (ActEnableMethodsCallback)callback);
    }

    /**
     * Passes the storage string straight to the camera client, without a parameter struct and
     * without checking its value; it needs an ActFormatStorageCallback.
     */
    public final Status actFormatStorage(final String storage, final CallbackHandler callback)
    {
        if (!Assertions2.isNotNullThrow(this.mWebApiClient, "WEBAPI")) {
            return Status.ILLEGAL_STATE;
        }
        if (!Assertions2.isTrue(this.mWebApiClient instanceof CameraClient, "WEBAPI")) {
            return Status.ILLEGAL_STATE;
        }
        if (!Assertions2.isTrueThrow(callback instanceof ActFormatStorageCallback, "WEBAPI")) {
            return Status.ILLEGAL_ARGUMENT;
        }
        if (!Assertions2.isNotNullThrow(callback, "WEBAPI")) {
            return Status.ILLEGAL_ARGUMENT;
        }
        return ((CameraClient)this.mWebApiClient).actFormatStorage(storage, (ActFormatStorageCallback)callback);
    }

    /**
     * Argument-free camera call guarded like the others; cancelHalfPressShutter further down is
     * the matching call and takes a CancelHalfPressShutterCallback instead.
     */
    public final Status actHalfPressShutter(final CallbackHandler callback)
    {
        if (!Assertions2.isNotNullThrow(this.mWebApiClient, "WEBAPI")) {
            return Status.ILLEGAL_STATE;
        }
        if (!Assertions2.isTrue(this.mWebApiClient instanceof CameraClient, "WEBAPI")) {
            return Status.ILLEGAL_STATE;
        }
        if (!Assertions2.isTrueThrow(callback instanceof ActHalfPressShutterCallback, "WEBAPI")) {
            return Status.ILLEGAL_ARGUMENT;
        }
        if (!Assertions2.isNotNullThrow(callback, "WEBAPI")) {
            return Status.ILLEGAL_ARGUMENT;
        }
        return ((CameraClient)this.mWebApiClient).actHalfPressShutter((ActHalfPressShutterCallback)callback);
    }

    /**
     * Forwards the caller's Pairing object unchanged to a ContentsyncClient; the pairing argument
     * itself is not checked for null here.
     */
    public final Status actPairing(final Pairing pairing, final CallbackHandler callback)
    {
        if (!Assertions2.isNotNullThrow(this.mWebApiClient, "WEBAPI")) {
            return Status.ILLEGAL_STATE;
        }
        if (!Assertions2.isTrue(this.mWebApiClient instanceof ContentsyncClient, "WEBAPI")) {
            return Status.ILLEGAL_STATE;
        }
        if (!Assertions2.isTrueThrow(callback instanceof ActPairingCallback, "WEBAPI")) {
            return Status.ILLEGAL_ARGUMENT;
        }
        if (!Assertions2.isNotNullThrow(callback, "WEBAPI")) {
            return Status.ILLEGAL_ARGUMENT;
        }
        return ((ContentsyncClient)this.mWebApiClient).actPairing(pairing, (ActPairingCallback)callback);
    }

    /**
     * Mirrors actChangeFocalPosition, but writes to mFocalDirectionToShift and needs an
     * ActShiftFocalPositionCallback. A callback of the change type is rejected here with
     * ILLEGAL_ARGUMENT.
     */
    public final Status actShiftFocalPosition(final String direction, final CallbackHandler callback)
    {
        if (!Assertions2.isNotNullThrow(this.mWebApiClient, "WEBAPI")) {
            return Status.ILLEGAL_STATE;
        }
        if (!Assertions2.isTrue(this.mWebApiClient instanceof CameraClient, "WEBAPI")) {
            return Status.ILLEGAL_STATE;
        }
        if (!Assertions2.isTrueThrow(callback instanceof ActShiftFocalPositionCallback, "WEBAPI")) {
            return Status.ILLEGAL_ARGUMENT;
        }
        if (!Assertions2.isNotNullThrow(callback, "WEBAPI")) {
            return Status.ILLEGAL_ARGUMENT;
        }
        // Overwrites only direction; whatever else the shift object holds stays as it was from
        // construction or earlier code.
        this.mFocalDirectionToShift.direction = direction;
        return ((CameraClient)this.mWebApiClient).actShiftFocalPosition(this.mFocalDirectionToShift, (ActShiftFocalPositionCallback)callback);
    }

    /**
     * Argument-free camera call. Its callback must be an ActSuperSlowRecBufferingCallback; the
     * recording, cancel, standby start and standby stop calls each demand their own callback type.
     */
    public final Status actSuperSlowRecBuffering(final CallbackHandler callback)
    {
        if (!Assertions2.isNotNullThrow(this.mWebApiClient, "WEBAPI")) {
            return Status.ILLEGAL_STATE;
        }
        if (!Assertions2.isTrue(this.mWebApiClient instanceof CameraClient, "WEBAPI")) {
            return Status.ILLEGAL_STATE;
        }
        if (!Assertions2.isTrueThrow(callback instanceof ActSuperSlowRecBufferingCallback, "WEBAPI")) {
            return Status.ILLEGAL_ARGUMENT;
        }
        if (!Assertions2.isNotNullThrow(callback, "WEBAPI")) {
            return Status.ILLEGAL_ARGUMENT;
        }
        return ((CameraClient)this.mWebApiClient).actSuperSlowRecBuffering((ActSuperSlowRecBufferingCallback)callback);
    }

    /**
     * Argument-free camera call needing an ActSuperSlowRecRecordingCallback. Nothing here checks
     * that standby or buffering was requested first; the client's Status reports any such problem.
     */
    public final Status actSuperSlowRecRecording(final CallbackHandler callback)
    {
        if (!Assertions2.isNotNullThrow(this.mWebApiClient, "WEBAPI")) {
            return Status.ILLEGAL_STATE;
        }
        if (!Assertions2.isTrue(this.mWebApiClient instanceof CameraClient, "WEBAPI")) {
            return Status.ILLEGAL_STATE;
        }
        if (!Assertions2.isTrueThrow(callback instanceof ActSuperSlowRecRecordingCallback, "WEBAPI")) {
            return Status.ILLEGAL_ARGUMENT;
        }
        if (!Assertions2.isNotNullThrow(callback, "WEBAPI")) {
            return Status.ILLEGAL_ARGUMENT;
        }
        return ((CameraClient)this.mWebApiClient).actSuperSlowRecRecording((ActSuperSlowRecRecordingCallback)callback);
    }

    /**
     * Argument-free camera call guarded the standard way; awaitTakePicture below needs a different
     * callback type, AwaitTakePictureCallback, so the two cannot share one callback object unless
     * it implements both.
     */
    public final Status actTakePicture(final CallbackHandler callback)
    {
        if (!Assertions2.isNotNullThrow(this.mWebApiClient, "WEBAPI")) {
            return Status.ILLEGAL_STATE;
        }
        if (!Assertions2.isTrue(this.mWebApiClient instanceof CameraClient, "WEBAPI")) {
            return Status.ILLEGAL_STATE;
        }
        if (!Assertions2.isTrueThrow(callback instanceof ActTakePictureCallback, "WEBAPI")) {
            return Status.ILLEGAL_ARGUMENT;
        }
        if (!Assertions2.isNotNullThrow(callback, "WEBAPI")) {
            return Status.ILLEGAL_ARGUMENT;
        }
        return ((CameraClient)this.mWebApiClient).actTakePicture((ActTakePictureCallback)callback);
    }

    /**
     * Packs the two doubles into the static sPosition object and forwards it. The coordinates are
     * copied unchanged, with no range check. For example, 0.5 and 0.25 are sent as xPosition 0.5
     * and yPosition 0.25.
     */
    public final Status actTrackingFocus(final double posX, final double posY, final CallbackHandler callback)
    {
        if (!Assertions2.isNotNullThrow(this.mWebApiClient, "WEBAPI")) {
            return Status.ILLEGAL_STATE;
        }
        if (!Assertions2.isTrue(this.mWebApiClient instanceof CameraClient, "WEBAPI")) {
            return Status.ILLEGAL_STATE;
        }
        if (!Assertions2.isTrueThrow(callback instanceof ActTrackingFocusCallback, "WEBAPI")) {
            return Status.ILLEGAL_ARGUMENT;
        }
        if (!Assertions2.isNotNullThrow(callback, "WEBAPI")) {
            return Status.ILLEGAL_ARGUMENT;
        }
        // Writes into the static object, so the values can be seen by any facade instance until
        // the next tracking-focus call overwrites them.
        PMMInterfacesClientFacade.sPosition.xPosition = posX;
        PMMInterfacesClientFacade.sPosition.yPosition = posY;
        return ((CameraClient)this.mWebApiClient).actTrackingFocus(PMMInterfacesClientFacade.sPosition, (ActTrackingFocusCallback)callback);
    }

    /**
     * Passes direction and movement as two separate strings with no parameter struct; neither
     * value is checked here.
     */
    public final Status actZoom(final String direction, final String movement, final CallbackHandler callback)
    {
        if (!Assertions2.isNotNullThrow(this.mWebApiClient, "WEBAPI")) {
            return Status.ILLEGAL_STATE;
        }
        if (!Assertions2.isTrue(this.mWebApiClient instanceof CameraClient, "WEBAPI")) {
            return Status.ILLEGAL_STATE;
        }
        if (!Assertions2.isTrueThrow(callback instanceof ActZoomCallback, "WEBAPI")) {
            return Status.ILLEGAL_ARGUMENT;
        }
        if (!Assertions2.isNotNullThrow(callback, "WEBAPI")) {
            return Status.ILLEGAL_ARGUMENT;
        }
        return ((CameraClient)this.mWebApiClient).actZoom(direction, movement, (ActZoomCallback)callback);
    }

    /**
     * Argument-free camera call needing an AwaitTakePictureCallback; otherwise identical in flow
     * to actTakePicture.
     */
    public final Status awaitTakePicture(final CallbackHandler callback)
    {
        if (!Assertions2.isNotNullThrow(this.mWebApiClient, "WEBAPI")) {
            return Status.ILLEGAL_STATE;
        }
        if (!Assertions2.isTrue(this.mWebApiClient instanceof CameraClient, "WEBAPI")) {
            return Status.ILLEGAL_STATE;
        }
        if (!Assertions2.isTrueThrow(callback instanceof AwaitTakePictureCallback, "WEBAPI")) {
            return Status.ILLEGAL_ARGUMENT;
        }
        if (!Assertions2.isNotNullThrow(callback, "WEBAPI")) {
            return Status.ILLEGAL_ARGUMENT;
        }
        return ((CameraClient)this.mWebApiClient).awaitTakePicture((AwaitTakePictureCallback)callback);
    }

    /**
     * Argument-free content-service call needing a CancelCheckEditingCallback and an
     * AvcontentClient.
     */
    public final Status cancelCheckEditing(final CallbackHandler callback)
    {
        if (!Assertions2.isNotNullThrow(this.mWebApiClient, "WEBAPI")) {
            return Status.ILLEGAL_STATE;
        }
        if (!Assertions2.isTrue(this.mWebApiClient instanceof AvcontentClient, "WEBAPI")) {
            return Status.ILLEGAL_STATE;
        }
        if (!Assertions2.isTrueThrow(callback instanceof CancelCheckEditingCallback, "WEBAPI")) {
            return Status.ILLEGAL_ARGUMENT;
        }
        if (!Assertions2.isNotNullThrow(callback, "WEBAPI")) {
            return Status.ILLEGAL_ARGUMENT;
        }
        return ((AvcontentClient)this.mWebApiClient).cancelCheckEditing((CancelCheckEditingCallback)callback);
    }

    /**
     * Argument-free content-service call needing a CancelEditingCallback; it does not touch
     * mEditingMode or mEditingContentUri, so those keep the values of the last start or set call.
     */
    public final Status cancelEditing(final CallbackHandler callback)
    {
        if (!Assertions2.isNotNullThrow(this.mWebApiClient, "WEBAPI")) {
            return Status.ILLEGAL_STATE;
        }
        if (!Assertions2.isTrue(this.mWebApiClient instanceof AvcontentClient, "WEBAPI")) {
            return Status.ILLEGAL_STATE;
        }
        if (!Assertions2.isTrueThrow(callback instanceof CancelEditingCallback, "WEBAPI")) {
            return Status.ILLEGAL_ARGUMENT;
        }
        if (!Assertions2.isNotNullThrow(callback, "WEBAPI")) {
            return Status.ILLEGAL_ARGUMENT;
        }
        return ((AvcontentClient)this.mWebApiClient).cancelEditing((CancelEditingCallback)callback);
    }

    /**
     * Argument-free camera call that pairs with actHalfPressShutter; no record is kept of whether
     * a half press is active.
     */
    public final Status cancelHalfPressShutter(final CallbackHandler callback)
    {
        if (!Assertions2.isNotNullThrow(this.mWebApiClient, "WEBAPI")) {
            return Status.ILLEGAL_STATE;
        }
        if (!Assertions2.isTrue(this.mWebApiClient instanceof CameraClient, "WEBAPI")) {
            return Status.ILLEGAL_STATE;
        }
        if (!Assertions2.isTrueThrow(callback instanceof CancelHalfPressShutterCallback, "WEBAPI")) {
            return Status.ILLEGAL_ARGUMENT;
        }
        if (!Assertions2.isNotNullThrow(callback, "WEBAPI")) {
            return Status.ILLEGAL_ARGUMENT;
        }
        return ((CameraClient)this.mWebApiClient).cancelHalfPressShutter((CancelHalfPressShutterCallback)callback);
    }

    /**
     * Argument-free camera call needing a CancelSuperSlowRecRecordingCallback.
     */
    public final Status cancelSuperSlowRecRecording(final CallbackHandler callback)
    {
        if (!Assertions2.isNotNullThrow(this.mWebApiClient, "WEBAPI")) {
            return Status.ILLEGAL_STATE;
        }
        if (!Assertions2.isTrue(this.mWebApiClient instanceof CameraClient, "WEBAPI")) {
            return Status.ILLEGAL_STATE;
        }
        if (!Assertions2.isTrueThrow(callback instanceof CancelSuperSlowRecRecordingCallback, "WEBAPI")) {
            return Status.ILLEGAL_ARGUMENT;
        }
        if (!Assertions2.isNotNullThrow(callback, "WEBAPI")) {
            return Status.ILLEGAL_ARGUMENT;
        }
        return ((CameraClient)this.mWebApiClient).cancelSuperSlowRecRecording((CancelSuperSlowRecRecordingCallback)callback);
    }

    /**
     * Argument-free camera call. It does not clear any coordinate held here; setTouchAFPosition
     * never stores its coordinates in this class.
     */
    public final Status cancelTouchAFPosition(final CallbackHandler callback)
    {
        if (!Assertions2.isNotNullThrow(this.mWebApiClient, "WEBAPI")) {
            return Status.ILLEGAL_STATE;
        }
        if (!Assertions2.isTrue(this.mWebApiClient instanceof CameraClient, "WEBAPI")) {
            return Status.ILLEGAL_STATE;
        }
        if (!Assertions2.isTrueThrow(callback instanceof CancelTouchAFPositionCallback, "WEBAPI")) {
            return Status.ILLEGAL_ARGUMENT;
        }
        if (!Assertions2.isNotNullThrow(callback, "WEBAPI")) {
            return Status.ILLEGAL_ARGUMENT;
        }
        return ((CameraClient)this.mWebApiClient).cancelTouchAFPosition((CancelTouchAFPositionCallback)callback);
    }

    /**
     * Argument-free camera call. It leaves the static sPosition object with the last coordinates
     * written by actTrackingFocus.
     */
    public final Status cancelTrackingFocus(final CallbackHandler callback)
    {
        if (!Assertions2.isNotNullThrow(this.mWebApiClient, "WEBAPI")) {
            return Status.ILLEGAL_STATE;
        }
        if (!Assertions2.isTrue(this.mWebApiClient instanceof CameraClient, "WEBAPI")) {
            return Status.ILLEGAL_STATE;
        }
        if (!Assertions2.isTrueThrow(callback instanceof CancelTrackingFocusCallback, "WEBAPI")) {
            return Status.ILLEGAL_ARGUMENT;
        }
        if (!Assertions2.isNotNullThrow(callback, "WEBAPI")) {
            return Status.ILLEGAL_ARGUMENT;
        }
        return ((CameraClient)this.mWebApiClient).cancelTrackingFocus((CancelTrackingFocusCallback)callback);
    }

    /**
     * Argument-free content-service call needing a CheckEditingCallback; getCheckedResult and
     * cancelCheckEditing are the related calls, each with its own callback type.
     */
    public final Status checkEditing(final CallbackHandler callback)
    {
        if (!Assertions2.isNotNullThrow(this.mWebApiClient, "WEBAPI")) {
            return Status.ILLEGAL_STATE;
        }
        if (!Assertions2.isTrue(this.mWebApiClient instanceof AvcontentClient, "WEBAPI")) {
            return Status.ILLEGAL_STATE;
        }
        if (!Assertions2.isTrueThrow(callback instanceof CheckEditingCallback, "WEBAPI")) {
            return Status.ILLEGAL_ARGUMENT;
        }
        if (!Assertions2.isNotNullThrow(callback, "WEBAPI")) {
            return Status.ILLEGAL_ARGUMENT;
        }
        return ((AvcontentClient)this.mWebApiClient).checkEditing((CheckEditingCallback)callback);
    }

    /**
     * Stores the caller's uri array in the reused content-URI object and forwards it. A null or
     * empty array is passed on as is, not rejected here.
     */
    public final Status deleteContent(final String[] uri, final CallbackHandler callback)
    {
        if (!Assertions2.isNotNullThrow(this.mWebApiClient, "WEBAPI")) {
            return Status.ILLEGAL_STATE;
        }
        if (!Assertions2.isTrue(this.mWebApiClient instanceof AvcontentClient, "WEBAPI")) {
            return Status.ILLEGAL_STATE;
        }
        if (!Assertions2.isTrueThrow(callback instanceof DeleteContentCallback, "WEBAPI")) {
            return Status.ILLEGAL_ARGUMENT;
        }
        if (!Assertions2.isNotNullThrow(callback, "WEBAPI")) {
            return Status.ILLEGAL_ARGUMENT;
        }
        // Assigns the reference, so the array is shared with the caller rather than copied.
        this.mContentUrls.uri = uri;
        return ((AvcontentClient)this.mWebApiClient).deleteContent(this.mContentUrls, (DeleteContentCallback)callback);
    }

    /**
     * Argument-free system call; it needs a SystemClient and a GetAccessPointInfoCallback.
     */
    public final Status getAccessPointInfo(final CallbackHandler callback)
    {
        if (!Assertions2.isNotNullThrow(this.mWebApiClient, "WEBAPI")) {
            return Status.ILLEGAL_STATE;
        }
        if (!Assertions2.isTrue(this.mWebApiClient instanceof SystemClient, "WEBAPI")) {
            return Status.ILLEGAL_STATE;
        }
        if (!Assertions2.isTrueThrow(callback instanceof GetAccessPointInfoCallback, "WEBAPI")) {
            return Status.ILLEGAL_ARGUMENT;
        }
        if (!Assertions2.isNotNullThrow(callback, "WEBAPI")) {
            return Status.ILLEGAL_ARGUMENT;
        }
        return ((SystemClient)this.mWebApiClient).getAccessPointInfo((GetAccessPointInfoCallback)callback);
    }

    /**
     * Writes the target string into the reused target object and forwards it to the system client;
     * the string is not validated here.
     */
    public final Status getAppSpecificSettings(final String settingsTarget, final CallbackHandler callback)
    {
        if (!Assertions2.isNotNullThrow(this.mWebApiClient, "WEBAPI")) {
            return Status.ILLEGAL_STATE;
        }
        if (!Assertions2.isTrue(this.mWebApiClient instanceof SystemClient, "WEBAPI")) {
            return Status.ILLEGAL_STATE;
        }
        if (!Assertions2.isTrueThrow(callback instanceof GetAppSpecificSettingsCallback, "WEBAPI")) {
            return Status.ILLEGAL_ARGUMENT;
        }
        if (!Assertions2.isNotNullThrow(callback, "WEBAPI")) {
            return Status.ILLEGAL_ARGUMENT;
        }
        this.mAppSpecificSettingsTarget.target = settingsTarget;
        return ((SystemClient)this.mWebApiClient).getAppSpecificSettings(this.mAppSpecificSettingsTarget, (GetAppSpecificSettingsCallback)callback);
    }

    /**
     * Argument-free camera call, despite the general name; a SystemClient or AppcontrolClient
     * fails the service check with ILLEGAL_STATE.
     */
    public final Status getApplicationInfo(final CallbackHandler callback)
    {
        if (!Assertions2.isNotNullThrow(this.mWebApiClient, "WEBAPI")) {
            return Status.ILLEGAL_STATE;
        }
        if (!Assertions2.isTrue(this.mWebApiClient instanceof CameraClient, "WEBAPI")) {
            return Status.ILLEGAL_STATE;
        }
        if (!Assertions2.isTrueThrow(callback instanceof GetApplicationInfoCallback, "WEBAPI")) {
            return Status.ILLEGAL_ARGUMENT;
        }
        if (!Assertions2.isNotNullThrow(callback, "WEBAPI")) {
            return Status.ILLEGAL_ARGUMENT;
        }
        return ((CameraClient)this.mWebApiClient).getApplicationInfo((GetApplicationInfoCallback)callback);
    }

    /**
     * Argument-free call to an AppcontrolClient needing a GetApplicationListCallback.
     */
    public final Status getApplicationList(final CallbackHandler callback)
    {
        if (!Assertions2.isNotNullThrow(this.mWebApiClient, "WEBAPI")) {
            return Status.ILLEGAL_STATE;
        }
        if (!Assertions2.isTrue(this.mWebApiClient instanceof AppcontrolClient, "WEBAPI")) {
            return Status.ILLEGAL_STATE;
        }
        if (!Assertions2.isTrueThrow(callback instanceof GetApplicationListCallback, "WEBAPI")) {
            return Status.ILLEGAL_ARGUMENT;
        }
        if (!Assertions2.isNotNullThrow(callback, "WEBAPI")) {
            return Status.ILLEGAL_ARGUMENT;
        }
        return ((AppcontrolClient)this.mWebApiClient).getApplicationList((GetApplicationListCallback)callback);
    }

    /**
     * Argument-free camera call needing a GetAvailableApiListCallback.
     */
    public final Status getAvailableApiList(final CallbackHandler callback)
    {
        if (!Assertions2.isNotNullThrow(this.mWebApiClient, "WEBAPI")) {
            return Status.ILLEGAL_STATE;
        }
        if (!Assertions2.isTrue(this.mWebApiClient instanceof CameraClient, "WEBAPI")) {
            return Status.ILLEGAL_STATE;
        }
        if (!Assertions2.isTrueThrow(callback instanceof GetAvailableApiListCallback, "WEBAPI")) {
            return Status.ILLEGAL_ARGUMENT;
        }
        if (!Assertions2.isNotNullThrow(callback, "WEBAPI")) {
            return Status.ILLEGAL_ARGUMENT;
        }
        return ((CameraClient)this.mWebApiClient).getAvailableApiList((GetAvailableApiListCallback)callback);
    }

    /**
     * Argument-free camera query; setExposureCompensation is the matching setter and takes an int
     * index passed straight through.
     */
    public final Status getAvailableExposureCompensation(final CallbackHandler callback)
    {
        if (!Assertions2.isNotNullThrow(this.mWebApiClient, "WEBAPI")) {
            return Status.ILLEGAL_STATE;
        }
        if (!Assertions2.isTrue(this.mWebApiClient instanceof CameraClient, "WEBAPI")) {
            return Status.ILLEGAL_STATE;
        }
        if (!Assertions2.isTrueThrow(callback instanceof GetAvailableExposureCompensationCallback, "WEBAPI")) {
            return Status.ILLEGAL_ARGUMENT;
        }
        if (!Assertions2.isNotNullThrow(callback, "WEBAPI")) {
            return Status.ILLEGAL_ARGUMENT;
        }
        return ((CameraClient)this.mWebApiClient).getAvailableExposureCompensation((GetAvailableExposureCompensationCallback)callback);
    }

    /**
     * Argument-free camera query needing a GetAvailableFlashModeCallback; the matching setter
     * setFlashMode passes a plain string.
     */
    public final Status getAvailableFlashMode(final CallbackHandler callback)
    {
        if (!Assertions2.isNotNullThrow(this.mWebApiClient, "WEBAPI")) {
            return Status.ILLEGAL_STATE;
        }
        if (!Assertions2.isTrue(this.mWebApiClient instanceof CameraClient, "WEBAPI")) {
            return Status.ILLEGAL_STATE;
        }
        if (!Assertions2.isTrueThrow(callback instanceof GetAvailableFlashModeCallback, "WEBAPI")) {
            return Status.ILLEGAL_ARGUMENT;
        }
        if (!Assertions2.isNotNullThrow(callback, "WEBAPI")) {
            return Status.ILLEGAL_ARGUMENT;
        }
        return ((CameraClient)this.mWebApiClient).getAvailableFlashMode((GetAvailableFlashModeCallback)callback);
    }

    /**
     * Argument-free camera query. Its result can feed startLiveviewWithSize, which takes the size
     * as a string, although nothing here links the two calls.
     */
    public final Status getAvailableLiveviewSize(final CallbackHandler callback)
    {
        if (!Assertions2.isNotNullThrow(this.mWebApiClient, "WEBAPI")) {
            return Status.ILLEGAL_STATE;
        }
        if (!Assertions2.isTrue(this.mWebApiClient instanceof CameraClient, "WEBAPI")) {
            return Status.ILLEGAL_STATE;
        }
        if (!Assertions2.isTrueThrow(callback instanceof GetAvailableLiveviewSizeCallback, "WEBAPI")) {
            return Status.ILLEGAL_ARGUMENT;
        }
        if (!Assertions2.isNotNullThrow(callback, "WEBAPI")) {
            return Status.ILLEGAL_ARGUMENT;
        }
        return ((CameraClient)this.mWebApiClient).getAvailableLiveviewSize((GetAvailableLiveviewSizeCallback)callback);
    }

    /**
     * Argument-free camera query; setMovieQuality is the matching setter and takes a plain string.
     */
    public final Status getAvailableMovieQuality(final CallbackHandler callback)
    {
        if (!Assertions2.isNotNullThrow(this.mWebApiClient, "WEBAPI")) {
            return Status.ILLEGAL_STATE;
        }
        if (!Assertions2.isTrue(this.mWebApiClient instanceof CameraClient, "WEBAPI")) {
            return Status.ILLEGAL_STATE;
        }
        if (!Assertions2.isTrueThrow(callback instanceof GetAvailableMovieQualityCallback, "WEBAPI")) {
            return Status.ILLEGAL_ARGUMENT;
        }
        if (!Assertions2.isNotNullThrow(callback, "WEBAPI")) {
            return Status.ILLEGAL_ARGUMENT;
        }
        return ((CameraClient)this.mWebApiClient).getAvailableMovieQuality((GetAvailableMovieQualityCallback)callback);
    }

    /**
     * Argument-free camera query; setSelfTimer is the matching setter and takes an int passed
     * unchanged.
     */
    public final Status getAvailableSelfTimer(final CallbackHandler callback)
    {
        if (!Assertions2.isNotNullThrow(this.mWebApiClient, "WEBAPI")) {
            return Status.ILLEGAL_STATE;
        }
        if (!Assertions2.isTrue(this.mWebApiClient instanceof CameraClient, "WEBAPI")) {
            return Status.ILLEGAL_STATE;
        }
        if (!Assertions2.isTrueThrow(callback instanceof GetAvailableSelfTimerCallback, "WEBAPI")) {
            return Status.ILLEGAL_ARGUMENT;
        }
        if (!Assertions2.isNotNullThrow(callback, "WEBAPI")) {
            return Status.ILLEGAL_ARGUMENT;
        }
        return ((CameraClient)this.mWebApiClient).getAvailableSelfTimer((GetAvailableSelfTimerCallback)callback);
    }

    /**
     * Argument-free camera query needing a GetAvailableSteadyModeCallback.
     */
    public final Status getAvailableSteadyMode(final CallbackHandler callback)
    {
        if (!Assertions2.isNotNullThrow(this.mWebApiClient, "WEBAPI")) {
            return Status.ILLEGAL_STATE;
        }
        if (!Assertions2.isTrue(this.mWebApiClient instanceof CameraClient, "WEBAPI")) {
            return Status.ILLEGAL_STATE;
        }
        if (!Assertions2.isTrueThrow(callback instanceof GetAvailableSteadyModeCallback, "WEBAPI")) {
            return Status.ILLEGAL_ARGUMENT;
        }
        if (!Assertions2.isNotNullThrow(callback, "WEBAPI")) {
            return Status.ILLEGAL_ARGUMENT;
        }
        return ((CameraClient)this.mWebApiClient).getAvailableSteadyMode((GetAvailableSteadyModeCallback)callback);
    }

    /**
     * Argument-free camera query; setStillSize is the matching setter, taking aspect and size as
     * two strings.
     */
    public final Status getAvailableStillSize(final CallbackHandler callback)
    {
        if (!Assertions2.isNotNullThrow(this.mWebApiClient, "WEBAPI")) {
            return Status.ILLEGAL_STATE;
        }
        if (!Assertions2.isTrue(this.mWebApiClient instanceof CameraClient, "WEBAPI")) {
            return Status.ILLEGAL_STATE;
        }
        if (!Assertions2.isTrueThrow(callback instanceof GetAvailableStillSizeCallback, "WEBAPI")) {
            return Status.ILLEGAL_ARGUMENT;
        }
        if (!Assertions2.isNotNullThrow(callback, "WEBAPI")) {
            return Status.ILLEGAL_ARGUMENT;
        }
        return ((CameraClient)this.mWebApiClient).getAvailableStillSize((GetAvailableStillSizeCallback)callback);
    }

    /**
     * Argument-free camera query; setViewAngle is the matching setter and takes an int.
     */
    public final Status getAvailableViewAngle(final CallbackHandler callback)
    {
        if (!Assertions2.isNotNullThrow(this.mWebApiClient, "WEBAPI")) {
            return Status.ILLEGAL_STATE;
        }
        if (!Assertions2.isTrue(this.mWebApiClient instanceof CameraClient, "WEBAPI")) {
            return Status.ILLEGAL_STATE;
        }
        if (!Assertions2.isTrueThrow(callback instanceof GetAvailableViewAngleCallback, "WEBAPI")) {
            return Status.ILLEGAL_ARGUMENT;
        }
        if (!Assertions2.isNotNullThrow(callback, "WEBAPI")) {
            return Status.ILLEGAL_ARGUMENT;
        }
        return ((CameraClient)this.mWebApiClient).getAvailableViewAngle((GetAvailableViewAngleCallback)callback);
    }

    /**
     * Argument-free camera query; setWhiteBalance is the matching setter, taking a mode, a flag
     * and a temperature.
     */
    public final Status getAvailableWhiteBalance(final CallbackHandler callback)
    {
        if (!Assertions2.isNotNullThrow(this.mWebApiClient, "WEBAPI")) {
            return Status.ILLEGAL_STATE;
        }
        if (!Assertions2.isTrue(this.mWebApiClient instanceof CameraClient, "WEBAPI")) {
            return Status.ILLEGAL_STATE;
        }
        if (!Assertions2.isTrueThrow(callback instanceof GetAvailableWhiteBalanceCallback, "WEBAPI")) {
            return Status.ILLEGAL_ARGUMENT;
        }
        if (!Assertions2.isNotNullThrow(callback, "WEBAPI")) {
            return Status.ILLEGAL_ARGUMENT;
        }
        return ((CameraClient)this.mWebApiClient).getAvailableWhiteBalance((GetAvailableWhiteBalanceCallback)callback);
    }

    /**
     * Builds a two-part address: the classic address string on the reused outer object, and a
     * newly created LE address holding the LE string and the boolean passed as leAddressType. None
     * of the values is checked before forwarding.
     */
    public final Status getBluetoothPairingInfo(final String classicAddress, final String leAddress, final boolean leAddressType, final CallbackHandler callback)
    {
        if (!Assertions2.isNotNullThrow(this.mWebApiClient, "WEBAPI")) {
            return Status.ILLEGAL_STATE;
        }
        if (!Assertions2.isTrue(this.mWebApiClient instanceof SystemClient, "WEBAPI")) {
            return Status.ILLEGAL_STATE;
        }
        if (!Assertions2.isTrueThrow(callback instanceof GetBluetoothPairingInfoCallback, "WEBAPI")) {
            return Status.ILLEGAL_ARGUMENT;
        }
        if (!Assertions2.isNotNullThrow(callback, "WEBAPI")) {
            return Status.ILLEGAL_ARGUMENT;
        }
        this.mBluetoothDeviceAddress.deviceAddressClassic = classicAddress;
        // A new LE object on each call means a reference kept from an earlier call still shows
        // that call's values.
        this.mBluetoothDeviceAddress.deviceAddressLE = new BluetoothLEDeviceAddress();
        this.mBluetoothDeviceAddress.deviceAddressLE.address = leAddress;
        // The boolean named leAddressType is stored in isRandomDeviceAddress exactly as given.
        this.mBluetoothDeviceAddress.deviceAddressLE.isRandomDeviceAddress = leAddressType;
        return ((SystemClient)this.mWebApiClient).getBluetoothPairingInfo(this.mBluetoothDeviceAddress, (GetBluetoothPairingInfoCallback)callback);
    }

    /**
     * Argument-free content-service call needing a GetCheckedResultCallback.
     */
    public final Status getCheckedResult(final CallbackHandler callback)
    {
        if (!Assertions2.isNotNullThrow(this.mWebApiClient, "WEBAPI")) {
            return Status.ILLEGAL_STATE;
        }
        if (!Assertions2.isTrue(this.mWebApiClient instanceof AvcontentClient, "WEBAPI")) {
            return Status.ILLEGAL_STATE;
        }
        if (!Assertions2.isTrueThrow(callback instanceof GetCheckedResultCallback, "WEBAPI")) {
            return Status.ILLEGAL_ARGUMENT;
        }
        if (!Assertions2.isNotNullThrow(callback, "WEBAPI")) {
            return Status.ILLEGAL_ARGUMENT;
        }
        return ((AvcontentClient)this.mWebApiClient).getCheckedResult((GetCheckedResultCallback)callback);
    }

    /**
     * Copies four arguments into the static count source and forwards it. The type array is stored
     * by reference, and nulls are passed through as nulls.
     */
    public final Status getContentCount(final String uri, final String[] type, final String target, final String view, final CallbackHandler callback)
    {
        if (!Assertions2.isNotNullThrow(this.mWebApiClient, "WEBAPI")) {
            return Status.ILLEGAL_STATE;
        }
        if (!Assertions2.isTrue(this.mWebApiClient instanceof AvcontentClient, "WEBAPI")) {
            return Status.ILLEGAL_STATE;
        }
        if (!Assertions2.isTrueThrow(callback instanceof GetContentCountCallback, "WEBAPI")) {
            return Status.ILLEGAL_ARGUMENT;
        }
        if (!Assertions2.isNotNullThrow(callback, "WEBAPI")) {
            return Status.ILLEGAL_ARGUMENT;
        }
        // All four fields are written on every call, so the static object never mixes values from
        // two calls. It is still one object that other facades can write to.
        PMMInterfacesClientFacade.mContentCountSource.uri = uri;
        PMMInterfacesClientFacade.mContentCountSource.type = type;
        PMMInterfacesClientFacade.mContentCountSource.target = target;
        PMMInterfacesClientFacade.mContentCountSource.view = view;
        return ((AvcontentClient)this.mWebApiClient).getContentCount(PMMInterfacesClientFacade.mContentCountSource, (GetContentCountCallback)callback);
    }

    /**
     * Copies seven arguments into the static list source. stIdx and cnt are copied unchanged with
     * no range check, so for example 0 and 50 are sent as 0 and 50, and negative values are not
     * rejected here.
     */
    public final Status getContentList(final String uri, final int stIdx, final int cnt, final String[] type, final String target, final String view, final String sort, final CallbackHandler callback)
    {
        if (!Assertions2.isNotNullThrow(this.mWebApiClient, "WEBAPI")) {
            return Status.ILLEGAL_STATE;
        }
        if (!Assertions2.isTrue(this.mWebApiClient instanceof AvcontentClient, "WEBAPI")) {
            return Status.ILLEGAL_STATE;
        }
        if (!Assertions2.isTrueThrow(callback instanceof GetContentListCallback, "WEBAPI")) {
            return Status.ILLEGAL_ARGUMENT;
        }
        if (!Assertions2.isNotNullThrow(callback, "WEBAPI")) {
            return Status.ILLEGAL_ARGUMENT;
        }
        // The order of these assignments does not matter; they only fill fields before the single
        // forward at the end.
        PMMInterfacesClientFacade.mContentListSource.uri = uri;
        PMMInterfacesClientFacade.mContentListSource.stIdx = stIdx;
        PMMInterfacesClientFacade.mContentListSource.cnt = cnt;
        PMMInterfacesClientFacade.mContentListSource.type = type;
        PMMInterfacesClientFacade.mContentListSource.target = target;
        PMMInterfacesClientFacade.mContentListSource.view = view;
        PMMInterfacesClientFacade.mContentListSource.sort = sort;
        return ((AvcontentClient)this.mWebApiClient).getContentList(PMMInterfacesClientFacade.mContentListSource, (GetContentListCallback)callback);
    }

    /**
     * Argument-free content-service call needing a GetEditedContentCallback.
     */
    public final Status getEditedContent(final CallbackHandler callback)
    {
        if (!Assertions2.isNotNullThrow(this.mWebApiClient, "WEBAPI")) {
            return Status.ILLEGAL_STATE;
        }
        if (!Assertions2.isTrue(this.mWebApiClient instanceof AvcontentClient, "WEBAPI")) {
            return Status.ILLEGAL_STATE;
        }
        if (!Assertions2.isTrueThrow(callback instanceof GetEditedContentCallback, "WEBAPI")) {
            return Status.ILLEGAL_ARGUMENT;
        }
        if (!Assertions2.isNotNullThrow(callback, "WEBAPI")) {
            return Status.ILLEGAL_ARGUMENT;
        }
        return ((AvcontentClient)this.mWebApiClient).getEditedContent((GetEditedContentCallback)callback);
    }

    /**
     * Argument-free content-service call needing a GetEditingInfoCallback.
     */
    public final Status getEditingInfo(final CallbackHandler callback)
    {
        if (!Assertions2.isNotNullThrow(this.mWebApiClient, "WEBAPI")) {
            return Status.ILLEGAL_STATE;
        }
        if (!Assertions2.isTrue(this.mWebApiClient instanceof AvcontentClient, "WEBAPI")) {
            return Status.ILLEGAL_STATE;
        }
        if (!Assertions2.isTrueThrow(callback instanceof GetEditingInfoCallback, "WEBAPI")) {
            return Status.ILLEGAL_ARGUMENT;
        }
        if (!Assertions2.isNotNullThrow(callback, "WEBAPI")) {
            return Status.ILLEGAL_ARGUMENT;
        }
        return ((AvcontentClient)this.mWebApiClient).getEditingInfo((GetEditingInfoCallback)callback);
    }

    /**
     * Uses a different guard shape from the rest: after the client checks it tests the callback
     * for null, then picks the client overload by the callback's runtime type, trying v1_0 through
     * v1_8 in that order. The first matching branch wins, so a class implementing two versions
     * would be sent through the earlier one.
     */
    public final Status getEvent(final boolean longPollingFlag, final CallbackHandler callback)
    {
        if (!Assertions2.isNotNullThrow(this.mWebApiClient, "WEBAPI")) {
            return Status.ILLEGAL_STATE;
        }
        if (!Assertions2.isTrue(this.mWebApiClient instanceof CameraClient, "WEBAPI")) {
            return Status.ILLEGAL_STATE;
        }
        // Here the null test comes before any type test. Without it, a null callback would match
        // no branch and still end at the final ILLEGAL_ARGUMENT.
        if (!Assertions2.isNotNullThrow(callback, "WEBAPI")) {
            return Status.ILLEGAL_ARGUMENT;
        }
        else if (callback instanceof GetEventCallback)
        {
            // Versions 1.0, 1.1 and 1.2 use the two-argument overload, passing only the flag and
            // the callback.
            return ((CameraClient)this.mWebApiClient).getEvent(longPollingFlag, (GetEventCallback)callback);
        }
        else if (callback instanceof com.draratro.scalar.webapi.service.camera.v1_1.getevent.GetEventCallback)
        {
            return ((CameraClient)this.mWebApiClient).getEvent(longPollingFlag, (com.draratro.scalar.webapi.service.camera.v1_1.getevent.GetEventCallback)callback);
        }
        else if (callback instanceof com.draratro.scalar.webapi.service.camera.v1_2.getevent.GetEventCallback)
        {
            return ((CameraClient)this.mWebApiClient).getEvent(longPollingFlag, (com.draratro.scalar.webapi.service.camera.v1_2.getevent.GetEventCallback)callback);
        }
        else if (callback instanceof com.draratro.scalar.webapi.service.camera.v1_3.getevent.GetEventCallback)
        {
            // From version 1.3 on, every branch passes 63000 as a third argument, the same value
            // the requestToNotify methods pass.
            return ((CameraClient)this.mWebApiClient).getEvent(longPollingFlag, (com.draratro.scalar.webapi.service.camera.v1_3.getevent.GetEventCallback)callback, 63000);
        }
        else if (callback instanceof com.draratro.scalar.webapi.service.camera.v1_4.getevent.GetEventCallback)
        {
            return ((CameraClient)this.mWebApiClient).getEvent(longPollingFlag, (com.draratro.scalar.webapi.service.camera.v1_4.getevent.GetEventCallback)callback, 63000);
        }
        else if (callback instanceof com.draratro.scalar.webapi.service.camera.v1_5.getevent.GetEventCallback)
        {
            return ((CameraClient)this.mWebApiClient).getEvent(longPollingFlag, (com.draratro.scalar.webapi.service.camera.v1_5.getevent.GetEventCallback)callback, 63000);
        }
        else if (callback instanceof com.draratro.scalar.webapi.service.camera.v1_6.getevent.GetEventCallback)
        {
            return ((CameraClient)this.mWebApiClient).getEvent(longPollingFlag, (com.draratro.scalar.webapi.service.camera.v1_6.getevent.GetEventCallback)callback, 63000);
        }
        else if (callback instanceof com.draratro.scalar.webapi.service.camera.v1_7.getevent.GetEventCallback)
        {
            return ((CameraClient)this.mWebApiClient).getEvent(longPollingFlag, (com.draratro.scalar.webapi.service.camera.v1_7.getevent.GetEventCallback)callback, 63000);
        }
        else if (callback instanceof com.draratro.scalar.webapi.service.camera.v1_8.getevent.GetEventCallback)
        {
            return ((CameraClient)this.mWebApiClient).getEvent(longPollingFlag, (com.draratro.scalar.webapi.service.camera.v1_8.getevent.GetEventCallback)callback, 63000);
        }
        else
        {
            // A non-null callback of none of the eight listed types ends here with
            // ILLEGAL_ARGUMENT, and no request is made.
            return Status.ILLEGAL_ARGUMENT;
        }
    }

    /**
     * Argument-free call to a ContentsyncClient needing a GetInterfaceInformationCallback.
     */
    public final Status getInterfaceInformation(final CallbackHandler callback)
    {
        if (!Assertions2.isNotNullThrow(this.mWebApiClient, "WEBAPI")) {
            return Status.ILLEGAL_STATE;
        }
        if (!Assertions2.isTrue(this.mWebApiClient instanceof ContentsyncClient, "WEBAPI")) {
            return Status.ILLEGAL_STATE;
        }
        if (!Assertions2.isTrueThrow(callback instanceof GetInterfaceInformationCallback, "WEBAPI")) {
            return Status.ILLEGAL_ARGUMENT;
        }
        if (!Assertions2.isNotNullThrow(callback, "WEBAPI")) {
            return Status.ILLEGAL_ARGUMENT;
        }
        return ((ContentsyncClient)this.mWebApiClient).getInterfaceInformation((GetInterfaceInformationCallback)callback);
    }

    /**
     * Skips the service-type check and calls through the OrbClient type, so it works with any
     * client kind. The version string is passed unchanged, and the callback must be a
     * MethodTypesHandler.
     */
    public final Status getMethodTypes(final String version, final CallbackHandler callback)
    {
        if (!Assertions2.isNotNullThrow(this.mWebApiClient, "WEBAPI")) {
            return Status.ILLEGAL_STATE;
        }
        if (!Assertions2.isTrueThrow(callback instanceof MethodTypesHandler, "WEBAPI")) {
            return Status.ILLEGAL_ARGUMENT;
        }
        if (!Assertions2.isNotNullThrow(callback, "WEBAPI")) {
            return Status.ILLEGAL_ARGUMENT;
        }
        return this.mWebApiClient.getMethodTypes(version, (MethodTypesHandler)callback);
    }

    /**
     * Argument-free content-service call; getSourceList is the related call and takes a scheme
     * string.
     */
    public final Status getSchemeList(final CallbackHandler callback)
    {
        if (!Assertions2.isNotNullThrow(this.mWebApiClient, "WEBAPI")) {
            return Status.ILLEGAL_STATE;
        }
        if (!Assertions2.isTrue(this.mWebApiClient instanceof AvcontentClient, "WEBAPI")) {
            return Status.ILLEGAL_STATE;
        }
        if (!Assertions2.isTrueThrow(callback instanceof GetSchemeListCallback, "WEBAPI")) {
            return Status.ILLEGAL_ARGUMENT;
        }
        if (!Assertions2.isNotNullThrow(callback, "WEBAPI")) {
            return Status.ILLEGAL_ARGUMENT;
        }
        return ((AvcontentClient)this.mWebApiClient).getSchemeList((GetSchemeListCallback)callback);
    }

    /**
     * Writes the usage string into the reused usage object and forwards it to a SystemClient; the
     * string is not checked here.
     */
    public final Status getSettingsTree(final String usage, final CallbackHandler callback)
    {
        if (!Assertions2.isNotNullThrow(this.mWebApiClient, "WEBAPI")) {
            return Status.ILLEGAL_STATE;
        }
        if (!Assertions2.isTrue(this.mWebApiClient instanceof SystemClient, "WEBAPI")) {
            return Status.ILLEGAL_STATE;
        }
        if (!Assertions2.isTrueThrow(callback instanceof GetSettingsTreeCallback, "WEBAPI")) {
            return Status.ILLEGAL_ARGUMENT;
        }
        if (!Assertions2.isNotNullThrow(callback, "WEBAPI")) {
            return Status.ILLEGAL_ARGUMENT;
        }
        this.mSettingsUsage.usage = usage;
        return ((SystemClient)this.mWebApiClient).getSettingsTree(this.mSettingsUsage, (GetSettingsTreeCallback)callback);
    }

    /**
     * Stores the scheme in the static mContentScheme object and forwards it. The last scheme
     * written stays visible to every facade until the next call replaces it.
     */
    public final Status getSourceList(final String scheme, final CallbackHandler callback)
    {
        if (!Assertions2.isNotNullThrow(this.mWebApiClient, "WEBAPI")) {
            return Status.ILLEGAL_STATE;
        }
        if (!Assertions2.isTrue(this.mWebApiClient instanceof AvcontentClient, "WEBAPI")) {
            return Status.ILLEGAL_STATE;
        }
        if (!Assertions2.isTrueThrow(callback instanceof GetSourceListCallback, "WEBAPI")) {
            return Status.ILLEGAL_ARGUMENT;
        }
        if (!Assertions2.isNotNullThrow(callback, "WEBAPI")) {
            return Status.ILLEGAL_ARGUMENT;
        }
        PMMInterfacesClientFacade.mContentScheme.scheme = scheme;
        return ((AvcontentClient)this.mWebApiClient).getSourceList(PMMInterfacesClientFacade.mContentScheme, (GetSourceListCallback)callback);
    }

    /**
     * Argument-free system call needing a GetSystemInformationCallback.
     */
    public final Status getSystemInformation(final CallbackHandler callback)
    {
        if (!Assertions2.isNotNullThrow(this.mWebApiClient, "WEBAPI")) {
            return Status.ILLEGAL_STATE;
        }
        if (!Assertions2.isTrue(this.mWebApiClient instanceof SystemClient, "WEBAPI")) {
            return Status.ILLEGAL_STATE;
        }
        if (!Assertions2.isTrueThrow(callback instanceof GetSystemInformationCallback, "WEBAPI")) {
            return Status.ILLEGAL_ARGUMENT;
        }
        if (!Assertions2.isNotNullThrow(callback, "WEBAPI")) {
            return Status.ILLEGAL_ARGUMENT;
        }
        return ((SystemClient)this.mWebApiClient).getSystemInformation((GetSystemInformationCallback)callback);
    }

    /**
     * Like getMethodTypes, it calls through the OrbClient type with no service-type check, so any
     * client kind passes; the callback must be a VersionHandler.
     */
    public final Status getVersions(final CallbackHandler callback)
    {
        if (!Assertions2.isNotNullThrow(this.mWebApiClient, "WEBAPI")) {
            return Status.ILLEGAL_STATE;
        }
        if (!Assertions2.isTrueThrow(callback instanceof VersionHandler, "WEBAPI")) {
            return Status.ILLEGAL_ARGUMENT;
        }
        if (!Assertions2.isNotNullThrow(callback, "WEBAPI")) {
            return Status.ILLEGAL_ARGUMENT;
        }
        return this.mWebApiClient.getVersions((VersionHandler)callback);
    }

    /**
     * Forwards the caller's SyncStatusSource unchanged to a ContentsyncClient, with no null check
     * on it.
     */
    public final Status notifySyncStatus(final SyncStatusSource source, final CallbackHandler callback)
    {
        if (!Assertions2.isNotNullThrow(this.mWebApiClient, "WEBAPI")) {
            return Status.ILLEGAL_STATE;
        }
        if (!Assertions2.isTrue(this.mWebApiClient instanceof ContentsyncClient, "WEBAPI")) {
            return Status.ILLEGAL_STATE;
        }
        if (!Assertions2.isTrueThrow(callback instanceof NotifySyncStatusCallback, "WEBAPI")) {
            return Status.ILLEGAL_ARGUMENT;
        }
        if (!Assertions2.isNotNullThrow(callback, "WEBAPI")) {
            return Status.ILLEGAL_ARGUMENT;
        }
        return ((ContentsyncClient)this.mWebApiClient).notifySyncStatus(source, (NotifySyncStatusCallback)callback);
    }

    /**
     * Argument-free content-service call; startStreaming and stopStreaming are the related calls,
     * each needing its own callback type.
     */
    public final Status pauseStreaming(final CallbackHandler callback)
    {
        if (!Assertions2.isNotNullThrow(this.mWebApiClient, "WEBAPI")) {
            return Status.ILLEGAL_STATE;
        }
        if (!Assertions2.isTrue(this.mWebApiClient instanceof AvcontentClient, "WEBAPI")) {
            return Status.ILLEGAL_STATE;
        }
        if (!Assertions2.isTrueThrow(callback instanceof PauseStreamingCallback, "WEBAPI")) {
            return Status.ILLEGAL_ARGUMENT;
        }
        if (!Assertions2.isNotNullThrow(callback, "WEBAPI")) {
            return Status.ILLEGAL_ARGUMENT;
        }
        return ((AvcontentClient)this.mWebApiClient).pauseStreaming((PauseStreamingCallback)callback);
    }

    /**
     * Passes the flag straight through to the camera client in the two-argument form with no extra
     * value. Only ReceiveEventCallback is accepted, unlike getEvent with its version dispatch.
     */
    public final Status receiveEvent(final boolean longPollingFlag, final CallbackHandler callback)
    {
        if (!Assertions2.isNotNullThrow(this.mWebApiClient, "WEBAPI")) {
            return Status.ILLEGAL_STATE;
        }
        if (!Assertions2.isTrue(this.mWebApiClient instanceof CameraClient, "WEBAPI")) {
            return Status.ILLEGAL_STATE;
        }
        if (!Assertions2.isTrueThrow(callback instanceof ReceiveEventCallback, "WEBAPI")) {
            return Status.ILLEGAL_ARGUMENT;
        }
        if (!Assertions2.isNotNullThrow(callback, "WEBAPI")) {
            return Status.ILLEGAL_ARGUMENT;
        }
        return ((CameraClient)this.mWebApiClient).receiveEvent(longPollingFlag, (ReceiveEventCallback)callback);
    }

    /**
     * Stores the flag in the reused polling object and forwards it with 63000 as an extra
     * argument, the same value used in getEvent from version 1.3 on.
     */
    public final Status requestToNotifyAppSpecificEvent(final boolean lpFlag, final CallbackHandler callback)
    {
        if (!Assertions2.isNotNullThrow(this.mWebApiClient, "WEBAPI")) {
            return Status.ILLEGAL_STATE;
        }
        if (!Assertions2.isTrue(this.mWebApiClient instanceof SystemClient, "WEBAPI")) {
            return Status.ILLEGAL_STATE;
        }
        if (!Assertions2.isTrueThrow(callback instanceof RequestToNotifyAppSpecificEventCallback, "WEBAPI")) {
            return Status.ILLEGAL_ARGUMENT;
        }
        if (!Assertions2.isNotNullThrow(callback, "WEBAPI")) {
            return Status.ILLEGAL_ARGUMENT;
        }
        // Overwritten on every call, so a true from an earlier call never leaks into a later false
        // request.
        this.mAppSpecificEventPollingFlag.polling = lpFlag;
        return ((SystemClient)this.mWebApiClient).requestToNotifyAppSpecificEvent(this.mAppSpecificEventPollingFlag, (RequestToNotifyAppSpecificEventCallback)callback, 63000);
    }

    /**
     * Stores the flag in the reused mPolling object and forwards it to the content service with
     * 63000 as an extra argument.
     */
    public final Status requestToNotifyStreamingStatus(final boolean polling, final CallbackHandler callback)
    {
        if (!Assertions2.isNotNullThrow(this.mWebApiClient, "WEBAPI")) {
            return Status.ILLEGAL_STATE;
        }
        if (!Assertions2.isTrue(this.mWebApiClient instanceof AvcontentClient, "WEBAPI")) {
            return Status.ILLEGAL_STATE;
        }
        if (!Assertions2.isTrueThrow(callback instanceof RequestToNotifyStreamingStatusCallback, "WEBAPI")) {
            return Status.ILLEGAL_ARGUMENT;
        }
        if (!Assertions2.isNotNullThrow(callback, "WEBAPI")) {
            return Status.ILLEGAL_ARGUMENT;
        }
        this.mPolling.polling = polling;
        return ((AvcontentClient)this.mWebApiClient).requestToNotifyStreamingStatus(this.mPolling, (RequestToNotifyStreamingStatusCallback)callback, 63000);
    }

    /**
     * No argument of its own; the call passes only the callback and 63000 to the app-control
     * client.
     */
    public final Status requestToNotifyTerminateApp(final CallbackHandler callback)
    {
        if (!Assertions2.isNotNullThrow(this.mWebApiClient, "WEBAPI")) {
            return Status.ILLEGAL_STATE;
        }
        if (!Assertions2.isTrue(this.mWebApiClient instanceof AppcontrolClient, "WEBAPI")) {
            return Status.ILLEGAL_STATE;
        }
        if (!Assertions2.isTrueThrow(callback instanceof RequestToNotifyTerminateAppCallback, "WEBAPI")) {
            return Status.ILLEGAL_ARGUMENT;
        }
        if (!Assertions2.isNotNullThrow(callback, "WEBAPI")) {
            return Status.ILLEGAL_ARGUMENT;
        }
        return ((AppcontrolClient)this.mWebApiClient).requestToNotifyTerminateApp((RequestToNotifyTerminateAppCallback)callback, 63000);
    }

    /**
     * Copies the int into the reused position object and forwards it. The value is not
     * range-checked, so for example 1500 is sent as 1500 and a negative value is sent unchanged.
     */
    public final Status seekStreamingPosition(final int positionMsec, final CallbackHandler callback)
    {
        if (!Assertions2.isNotNullThrow(this.mWebApiClient, "WEBAPI")) {
            return Status.ILLEGAL_STATE;
        }
        if (!Assertions2.isTrue(this.mWebApiClient instanceof AvcontentClient, "WEBAPI")) {
            return Status.ILLEGAL_STATE;
        }
        if (!Assertions2.isTrueThrow(callback instanceof SeekStreamingPositionCallback, "WEBAPI")) {
            return Status.ILLEGAL_ARGUMENT;
        }
        if (!Assertions2.isNotNullThrow(callback, "WEBAPI")) {
            return Status.ILLEGAL_ARGUMENT;
        }
        this.mSeekPositionMsec.positionMsec = positionMsec;
        return ((AvcontentClient)this.mWebApiClient).seekStreamingPosition(this.mSeekPositionMsec, (SeekStreamingPositionCallback)callback);
    }

    /**
     * Forwards the caller's AccessPointInfoParams object unchanged to a SystemClient; the facade
     * neither copies nor checks it.
     */
    public final Status setAccessPointInfo(final AccessPointInfoParams settings, final CallbackHandler callback)
    {
        if (!Assertions2.isNotNullThrow(this.mWebApiClient, "WEBAPI")) {
            return Status.ILLEGAL_STATE;
        }
        if (!Assertions2.isTrue(this.mWebApiClient instanceof SystemClient, "WEBAPI")) {
            return Status.ILLEGAL_STATE;
        }
        if (!Assertions2.isTrueThrow(callback instanceof SetAccessPointInfoCallback, "WEBAPI")) {
            return Status.ILLEGAL_ARGUMENT;
        }
        if (!Assertions2.isNotNullThrow(callback, "WEBAPI")) {
            return Status.ILLEGAL_ARGUMENT;
        }
        return ((SystemClient)this.mWebApiClient).setAccessPointInfo(settings, (SetAccessPointInfoCallback)callback);
    }

    /**
     * Writes the uri into the reused app detail object and forwards it to an AppcontrolClient.
     */
    public final Status setActiveApp(final String uri, final CallbackHandler callback)
    {
        if (!Assertions2.isNotNullThrow(this.mWebApiClient, "WEBAPI")) {
            return Status.ILLEGAL_STATE;
        }
        if (!Assertions2.isTrue(this.mWebApiClient instanceof AppcontrolClient, "WEBAPI")) {
            return Status.ILLEGAL_STATE;
        }
        if (!Assertions2.isTrueThrow(callback instanceof SetActiveAppCallback, "WEBAPI")) {
            return Status.ILLEGAL_ARGUMENT;
        }
        if (!Assertions2.isNotNullThrow(callback, "WEBAPI")) {
            return Status.ILLEGAL_ARGUMENT;
        }
        this.mAppDetail.uri = uri;
        return ((AppcontrolClient)this.mWebApiClient).setActiveApp(this.mAppDetail, (SetActiveAppCallback)callback);
    }

    /**
     * Turns a map into the reused array of target and value pairs, then forwards the whole value
     * object. A null map is not checked and raises NullPointerException at the size call, after
     * the guards have passed.
     */
    public final Status setAppSpecificSettings(final HashMap<String, String> settings, final CallbackHandler callback)
    {
        if (!Assertions2.isNotNullThrow(this.mWebApiClient, "WEBAPI")) {
            return Status.ILLEGAL_STATE;
        }
        if (!Assertions2.isTrue(this.mWebApiClient instanceof SystemClient, "WEBAPI")) {
            return Status.ILLEGAL_STATE;
        }
        if (!Assertions2.isTrueThrow(callback instanceof SetAppSpecificSettingsCallback, "WEBAPI")) {
            return Status.ILLEGAL_ARGUMENT;
        }
        if (!Assertions2.isNotNullThrow(callback, "WEBAPI")) {
            return Status.ILLEGAL_ARGUMENT;
        }
        // Keeps the old array when its length already equals the map size, and otherwise replaces
        // it. For example, a previous length of 3 with a new map of 2 entries gives a fresh array
        // of 2; a new map of 3 entries reuses the array. An empty map yields a zero-length array
        // and the loop below does nothing.
        if (this.mAppSpecificSettingsValue.settings == null || this.mAppSpecificSettingsValue.settings.length != settings.size()) {
            this.mAppSpecificSettingsValue.settings = new AppSpecificSettings[settings.size()];
        }

        // Keys come in HashMap iteration order, which is unspecified, so array positions need not
        // match insertion order. The target and value of each entry still stay paired because both
        // are looked up by the same key.
        Object[] keys = settings.keySet().toArray();
        for (int i = 0, length = keys.length; i < length; i++) {
            // A fresh array has only null slots, so entries are created on first use and kept for
            // later calls of the same size.
            if (this.mAppSpecificSettingsValue.settings[i] == null) {
                this.mAppSpecificSettingsValue.settings[i] = new AppSpecificSettings();
            }
            // Every slot is rewritten because the array length equals the key count, so no stale
            // entry from an earlier call stays in the array.
            this.mAppSpecificSettingsValue.settings[i].target = (String)keys[i];
            this.mAppSpecificSettingsValue.settings[i].value = settings.get(keys[i]);
        }
        // Forwards the shared value object, so its array is the one just filled, not a copy.
        return ((SystemClient)this.mWebApiClient).setAppSpecificSettings(this.mAppSpecificSettingsValue, (SetAppSpecificSettingsCallback)callback);
    }

    /**
     * Writes the string into the reused audio-recording object and forwards it to the camera
     * client.
     */
    public final Status setAudioRecording(final String audioRecording, final CallbackHandler callback)
    {
        if (!Assertions2.isNotNullThrow(this.mWebApiClient, "WEBAPI")) {
            return Status.ILLEGAL_STATE;
        }
        if (!Assertions2.isTrue(this.mWebApiClient instanceof CameraClient, "WEBAPI")) {
            return Status.ILLEGAL_STATE;
        }
        if (!Assertions2.isTrueThrow(callback instanceof SetAudioRecordingCallback, "WEBAPI")) {
            return Status.ILLEGAL_ARGUMENT;
        }
        if (!Assertions2.isNotNullThrow(callback, "WEBAPI")) {
            return Status.ILLEGAL_ARGUMENT;
        }
        this.mAudioRecordingParams.audioRecording = audioRecording;
        return ((CameraClient)this.mWebApiClient).setAudioRecording(this.mAudioRecordingParams, (SetAudioRecordingCallback)callback);
    }

    /**
     * Copies the int into the reused power-off object unchanged; zero and negative values are
     * passed on without special handling here.
     */
    public final Status setAutoPowerOff(final int autoPowerOff, final CallbackHandler callback)
    {
        if (!Assertions2.isNotNullThrow(this.mWebApiClient, "WEBAPI")) {
            return Status.ILLEGAL_STATE;
        }
        if (!Assertions2.isTrue(this.mWebApiClient instanceof CameraClient, "WEBAPI")) {
            return Status.ILLEGAL_STATE;
        }
        if (!Assertions2.isTrueThrow(callback instanceof SetAutoPowerOffCallback, "WEBAPI")) {
            return Status.ILLEGAL_ARGUMENT;
        }
        if (!Assertions2.isNotNullThrow(callback, "WEBAPI")) {
            return Status.ILLEGAL_ARGUMENT;
        }
        this.mAutoPowerOff.autoPowerOff = autoPowerOff;
        return ((CameraClient)this.mWebApiClient).setAutoPowerOff(this.mAutoPowerOff, (SetAutoPowerOffCallback)callback);
    }

    /**
     * Passes the mode string straight through; unlike setBeepVolume it uses no parameter struct.
     */
    public final Status setBeepMode(final String mode, final CallbackHandler callback)
    {
        if (!Assertions2.isNotNullThrow(this.mWebApiClient, "WEBAPI")) {
            return Status.ILLEGAL_STATE;
        }
        if (!Assertions2.isTrue(this.mWebApiClient instanceof CameraClient, "WEBAPI")) {
            return Status.ILLEGAL_STATE;
        }
        if (!Assertions2.isTrueThrow(callback instanceof SetBeepModeCallback, "WEBAPI")) {
            return Status.ILLEGAL_ARGUMENT;
        }
        if (!Assertions2.isNotNullThrow(callback, "WEBAPI")) {
            return Status.ILLEGAL_ARGUMENT;
        }
        return ((CameraClient)this.mWebApiClient).setBeepMode(mode, (SetBeepModeCallback)callback);
    }

    /**
     * Writes the volume string into the reused mBeepVolume object and forwards it.
     */
    public final Status setBeepVolume(final String beepVolume, final CallbackHandler callback)
    {
        if (!Assertions2.isNotNullThrow(this.mWebApiClient, "WEBAPI")) {
            return Status.ILLEGAL_STATE;
        }
        if (!Assertions2.isTrue(this.mWebApiClient instanceof CameraClient, "WEBAPI")) {
            return Status.ILLEGAL_STATE;
        }
        if (!Assertions2.isTrueThrow(callback instanceof SetBeepVolumeCallback, "WEBAPI")) {
            return Status.ILLEGAL_ARGUMENT;
        }
        if (!Assertions2.isNotNullThrow(callback, "WEBAPI")) {
            return Status.ILLEGAL_ARGUMENT;
        }
        this.mBeepVolume.beepVolume = beepVolume;
        return ((CameraClient)this.mWebApiClient).setBeepVolume(this.mBeepVolume, (SetBeepVolumeCallback)callback);
    }

    /**
     * Writes the mode into the reused remote-power object and forwards it to the camera client.
     */
    public final Status setBluetoothRemotePowerMode(final String mode, final CallbackHandler callback)
    {
        if (!Assertions2.isNotNullThrow(this.mWebApiClient, "WEBAPI")) {
            return Status.ILLEGAL_STATE;
        }
        if (!Assertions2.isTrue(this.mWebApiClient instanceof CameraClient, "WEBAPI")) {
            return Status.ILLEGAL_STATE;
        }
        if (!Assertions2.isTrueThrow(callback instanceof SetBluetoothRemotePowerModeCallback, "WEBAPI")) {
            return Status.ILLEGAL_ARGUMENT;
        }
        if (!Assertions2.isNotNullThrow(callback, "WEBAPI")) {
            return Status.ILLEGAL_ARGUMENT;
        }
        this.mBluetoothRemotePowerMode.bluetoothRemotePowerMode = mode;
        return ((CameraClient)this.mWebApiClient).setBluetoothRemotePowerMode(this.mBluetoothRemotePowerMode, (SetBluetoothRemotePowerModeCallback)callback);
    }

    /**
     * Passes the string straight through to the camera client with no parameter struct.
     */
    public final Status setCameraFunction(final String cameraFunction, final CallbackHandler callback)
    {
        if (!Assertions2.isNotNullThrow(this.mWebApiClient, "WEBAPI")) {
            return Status.ILLEGAL_STATE;
        }
        if (!Assertions2.isTrue(this.mWebApiClient instanceof CameraClient, "WEBAPI")) {
            return Status.ILLEGAL_STATE;
        }
        if (!Assertions2.isTrueThrow(callback instanceof SetCameraFunctionCallback, "WEBAPI")) {
            return Status.ILLEGAL_ARGUMENT;
        }
        if (!Assertions2.isNotNullThrow(callback, "WEBAPI")) {
            return Status.ILLEGAL_ARGUMENT;
        }
        return ((CameraClient)this.mWebApiClient).setCameraFunction(cameraFunction, (SetCameraFunctionCallback)callback);
    }

    /**
     * Sets target and value on the reused ClientInfo, then sends it as the single element of a new
     * array.
     */
    public final Status setClientInfo(final String target, final String value, final CallbackHandler callback)
    {
        if (!Assertions2.isNotNullThrow(this.mWebApiClient, "WEBAPI")) {
            return Status.ILLEGAL_STATE;
        }
        if (!Assertions2.isTrue(this.mWebApiClient instanceof SystemClient, "WEBAPI")) {
            return Status.ILLEGAL_STATE;
        }
        if (!Assertions2.isTrueThrow(callback instanceof SetClientInfoCallback, "WEBAPI")) {
            return Status.ILLEGAL_ARGUMENT;
        }
        if (!Assertions2.isNotNullThrow(callback, "WEBAPI")) {
            return Status.ILLEGAL_ARGUMENT;
        }
        this.mClientInfo.target = target;
        this.mClientInfo.value = value;
        // The array is new on each call, but its only element is the same mClientInfo object every
        // time.
        return ((SystemClient)this.mWebApiClient).setClientInfo(new ClientInfo[] {
                this.mClientInfo
        }, (SetClientInfoCallback)callback);
    }

    /**
     * Stores the string in the static colour object, which is shared by all instances, and
     * forwards it.
     */
    public final Status setColorSetting(final String colorSetting, final CallbackHandler callback)
    {
        if (!Assertions2.isNotNullThrow(this.mWebApiClient, "WEBAPI")) {
            return Status.ILLEGAL_STATE;
        }
        if (!Assertions2.isTrue(this.mWebApiClient instanceof CameraClient, "WEBAPI")) {
            return Status.ILLEGAL_STATE;
        }
        if (!Assertions2.isTrueThrow(callback instanceof SetColorSettingCallback, "WEBAPI")) {
            return Status.ILLEGAL_ARGUMENT;
        }
        if (!Assertions2.isNotNullThrow(callback, "WEBAPI")) {
            return Status.ILLEGAL_ARGUMENT;
        }
        PMMInterfacesClientFacade.sColorSetting.colorSetting = colorSetting;
        return ((CameraClient)this.mWebApiClient).setColorSetting(PMMInterfacesClientFacade.sColorSetting, (SetColorSettingCallback)callback);
    }

    /**
     * Writes the mode into this instance's sContShootingMode object; unlike setContShootingSpeed,
     * the object is not shared between instances.
     */
    public final Status setContShootingMode(final String contShootingMode, final CallbackHandler callback)
    {
        if (!Assertions2.isNotNullThrow(this.mWebApiClient, "WEBAPI")) {
            return Status.ILLEGAL_STATE;
        }
        if (!Assertions2.isTrue(this.mWebApiClient instanceof CameraClient, "WEBAPI")) {
            return Status.ILLEGAL_STATE;
        }
        if (!Assertions2.isTrueThrow(callback instanceof SetContShootingModeCallback, "WEBAPI")) {
            return Status.ILLEGAL_ARGUMENT;
        }
        if (!Assertions2.isNotNullThrow(callback, "WEBAPI")) {
            return Status.ILLEGAL_ARGUMENT;
        }
        this.sContShootingMode.contShootingMode = contShootingMode;
        return ((CameraClient)this.mWebApiClient).setContShootingMode(this.sContShootingMode, (SetContShootingModeCallback)callback);
    }

    /**
     * Stores the speed in the static sSetContShootingSpeed object; a second facade calling this
     * method writes into the same object.
     */
    public final Status setContShootingSpeed(final String speed, final CallbackHandler callback)
    {
        if (!Assertions2.isNotNullThrow(this.mWebApiClient, "WEBAPI")) {
            return Status.ILLEGAL_STATE;
        }
        if (!Assertions2.isTrue(this.mWebApiClient instanceof CameraClient, "WEBAPI")) {
            return Status.ILLEGAL_STATE;
        }
        if (!Assertions2.isTrueThrow(callback instanceof SetContShootingSpeedCallback, "WEBAPI")) {
            return Status.ILLEGAL_ARGUMENT;
        }
        if (!Assertions2.isNotNullThrow(callback, "WEBAPI")) {
            return Status.ILLEGAL_ARGUMENT;
        }
        PMMInterfacesClientFacade.sSetContShootingSpeed.contShootingSpeed = speed;
        return ((CameraClient)this.mWebApiClient).setContShootingSpeed(PMMInterfacesClientFacade.sSetContShootingSpeed, (SetContShootingSpeedCallback)callback);
    }

    /**
     * Forwards the caller's CurrentTime unchanged to a SystemClient, with no copy and no check of
     * its contents.
     */
    public final Status setCurrentTime(final CurrentTime time, final CallbackHandler callback)
    {
        if (!Assertions2.isNotNullThrow(this.mWebApiClient, "WEBAPI")) {
            return Status.ILLEGAL_STATE;
        }
        if (!Assertions2.isTrue(this.mWebApiClient instanceof SystemClient, "WEBAPI")) {
            return Status.ILLEGAL_STATE;
        }
        if (!Assertions2.isTrueThrow(callback instanceof SetCurrentTimeCallback, "WEBAPI")) {
            return Status.ILLEGAL_ARGUMENT;
        }
        if (!Assertions2.isNotNullThrow(callback, "WEBAPI")) {
            return Status.ILLEGAL_ARGUMENT;
        }
        return ((SystemClient)this.mWebApiClient).setCurrentTime(time, (SetCurrentTimeCallback)callback);
    }

    /**
     * Stores the caller's uri array by reference in mEditingContentUri and forwards it to the
     * content service.
     */
    public final Status setEditingContent(final String[] uri, final CallbackHandler callback)
    {
        if (!Assertions2.isNotNullThrow(this.mWebApiClient, "WEBAPI")) {
            return Status.ILLEGAL_STATE;
        }
        if (!Assertions2.isTrue(this.mWebApiClient instanceof AvcontentClient, "WEBAPI")) {
            return Status.ILLEGAL_STATE;
        }
        if (!Assertions2.isTrueThrow(callback instanceof SetEditingContentCallback, "WEBAPI")) {
            return Status.ILLEGAL_ARGUMENT;
        }
        if (!Assertions2.isNotNullThrow(callback, "WEBAPI")) {
            return Status.ILLEGAL_ARGUMENT;
        }
        this.mEditingContentUri.uri = uri;
        return ((AvcontentClient)this.mWebApiClient).setEditingContent(this.mEditingContentUri, (SetEditingContentCallback)callback);
    }

    /**
     * Passes the int index straight to the camera client with no range check.
     */
    public final Status setExposureCompensation(final int index, final CallbackHandler callback)
    {
        if (!Assertions2.isNotNullThrow(this.mWebApiClient, "WEBAPI")) {
            return Status.ILLEGAL_STATE;
        }
        if (!Assertions2.isTrue(this.mWebApiClient instanceof CameraClient, "WEBAPI")) {
            return Status.ILLEGAL_STATE;
        }
        if (!Assertions2.isTrueThrow(callback instanceof SetExposureCompensationCallback, "WEBAPI")) {
            return Status.ILLEGAL_ARGUMENT;
        }
        if (!Assertions2.isNotNullThrow(callback, "WEBAPI")) {
            return Status.ILLEGAL_ARGUMENT;
        }
        return ((CameraClient)this.mWebApiClient).setExposureCompensation(index, (SetExposureCompensationCallback)callback);
    }

    /**
     * Passes the mode string straight through, with no parameter struct.
     */
    public final Status setExposureMode(final String mode, final CallbackHandler callback)
    {
        if (!Assertions2.isNotNullThrow(this.mWebApiClient, "WEBAPI")) {
            return Status.ILLEGAL_STATE;
        }
        if (!Assertions2.isTrue(this.mWebApiClient instanceof CameraClient, "WEBAPI")) {
            return Status.ILLEGAL_STATE;
        }
        if (!Assertions2.isTrueThrow(callback instanceof SetExposureModeCallback, "WEBAPI")) {
            return Status.ILLEGAL_ARGUMENT;
        }
        if (!Assertions2.isNotNullThrow(callback, "WEBAPI")) {
            return Status.ILLEGAL_ARGUMENT;
        }
        return ((CameraClient)this.mWebApiClient).setExposureMode(mode, (SetExposureModeCallback)callback);
    }

    /**
     * Passes the string straight through; no parsing or range check is done here.
     */
    public final Status setFNumber(final String number, final CallbackHandler callback)
    {
        if (!Assertions2.isNotNullThrow(this.mWebApiClient, "WEBAPI")) {
            return Status.ILLEGAL_STATE;
        }
        if (!Assertions2.isTrue(this.mWebApiClient instanceof CameraClient, "WEBAPI")) {
            return Status.ILLEGAL_STATE;
        }
        if (!Assertions2.isTrueThrow(callback instanceof SetFNumberCallback, "WEBAPI")) {
            return Status.ILLEGAL_ARGUMENT;
        }
        if (!Assertions2.isNotNullThrow(callback, "WEBAPI")) {
            return Status.ILLEGAL_ARGUMENT;
        }
        return ((CameraClient)this.mWebApiClient).setFNumber(number, (SetFNumberCallback)callback);
    }

    /**
     * Passes the flash mode string straight through; getAvailableFlashMode is the related query.
     */
    public final Status setFlashMode(final String flashMode, final CallbackHandler callback)
    {
        if (!Assertions2.isNotNullThrow(this.mWebApiClient, "WEBAPI")) {
            return Status.ILLEGAL_STATE;
        }
        if (!Assertions2.isTrue(this.mWebApiClient instanceof CameraClient, "WEBAPI")) {
            return Status.ILLEGAL_STATE;
        }
        if (!Assertions2.isTrueThrow(callback instanceof SetFlashModeCallback, "WEBAPI")) {
            return Status.ILLEGAL_ARGUMENT;
        }
        if (!Assertions2.isNotNullThrow(callback, "WEBAPI")) {
            return Status.ILLEGAL_ARGUMENT;
        }
        return ((CameraClient)this.mWebApiClient).setFlashMode(flashMode, (SetFlashModeCallback)callback);
    }

    /**
     * Stores the string in the static flip object, shared by all instances, and forwards it.
     */
    public final Status setFlipSetting(final String flip, final CallbackHandler callback)
    {
        if (!Assertions2.isNotNullThrow(this.mWebApiClient, "WEBAPI")) {
            return Status.ILLEGAL_STATE;
        }
        if (!Assertions2.isTrue(this.mWebApiClient instanceof CameraClient, "WEBAPI")) {
            return Status.ILLEGAL_STATE;
        }
        if (!Assertions2.isTrueThrow(callback instanceof SetFlipSettingCallback, "WEBAPI")) {
            return Status.ILLEGAL_ARGUMENT;
        }
        if (!Assertions2.isNotNullThrow(callback, "WEBAPI")) {
            return Status.ILLEGAL_ARGUMENT;
        }
        PMMInterfacesClientFacade.sFlipSetting.flip = flip;
        return ((CameraClient)this.mWebApiClient).setFlipSetting(PMMInterfacesClientFacade.sFlipSetting, (SetFlipSettingCallback)callback);
    }

    /**
     * Passes the focus mode string straight through, with no parameter struct.
     */
    public final Status setFocusMode(final String focusMode, final CallbackHandler callback)
    {
        if (!Assertions2.isNotNullThrow(this.mWebApiClient, "WEBAPI")) {
            return Status.ILLEGAL_STATE;
        }
        if (!Assertions2.isTrue(this.mWebApiClient instanceof CameraClient, "WEBAPI")) {
            return Status.ILLEGAL_STATE;
        }
        if (!Assertions2.isTrueThrow(callback instanceof SetFocusModeCallback, "WEBAPI")) {
            return Status.ILLEGAL_ARGUMENT;
        }
        if (!Assertions2.isNotNullThrow(callback, "WEBAPI")) {
            return Status.ILLEGAL_ARGUMENT;
        }
        return ((CameraClient)this.mWebApiClient).setFocusMode(focusMode, (SetFocusModeCallback)callback);
    }

    /**
     * Writes the string into this instance's highlight object and forwards it to the camera
     * client.
     */
    public final Status setHighlightSceneFaceSetting(final String highlightSceneFaceSetting, final CallbackHandler callback)
    {
        if (!Assertions2.isNotNullThrow(this.mWebApiClient, "WEBAPI")) {
            return Status.ILLEGAL_STATE;
        }
        if (!Assertions2.isTrue(this.mWebApiClient instanceof CameraClient, "WEBAPI")) {
            return Status.ILLEGAL_STATE;
        }
        if (!Assertions2.isTrueThrow(callback instanceof SetHighlightSceneFaceSettingCallback, "WEBAPI")) {
            return Status.ILLEGAL_ARGUMENT;
        }
        if (!Assertions2.isNotNullThrow(callback, "WEBAPI")) {
            return Status.ILLEGAL_ARGUMENT;
        }
        this.mHighlightSceneFaceSetting.highlightSceneFaceSetting = highlightSceneFaceSetting;
        return ((CameraClient)this.mWebApiClient).setHighlightSceneFaceSetting(this.mHighlightSceneFaceSetting, (SetHighlightSceneFaceSettingCallback)callback);
    }

    /**
     * Stores the string in the static infrared object, shared by all instances, and forwards it.
     */
    public final Status setInfraredRemoteControl(final String pInfraredRemoteControl, final CallbackHandler callback)
    {
        if (!Assertions2.isNotNullThrow(this.mWebApiClient, "WEBAPI")) {
            return Status.ILLEGAL_STATE;
        }
        if (!Assertions2.isTrue(this.mWebApiClient instanceof CameraClient, "WEBAPI")) {
            return Status.ILLEGAL_STATE;
        }
        if (!Assertions2.isTrueThrow(callback instanceof SetInfraredRemoteControlCallback, "WEBAPI")) {
            return Status.ILLEGAL_ARGUMENT;
        }
        if (!Assertions2.isNotNullThrow(callback, "WEBAPI")) {
            return Status.ILLEGAL_ARGUMENT;
        }
        PMMInterfacesClientFacade.sInfraredRemoteControl.infraredRemoteControl = pInfraredRemoteControl;
        return ((CameraClient)this.mWebApiClient).setInfraredRemoteControl(PMMInterfacesClientFacade.sInfraredRemoteControl, (SetInfraredRemoteControlCallback)callback);
    }

    /**
     * Stores the mode string in the reused interval auto exposure object and forwards it.
     */
    public final Status setIntervalAutoExposure(final String mode, final CallbackHandler callback)
    {
        if (!Assertions2.isNotNullThrow(this.mWebApiClient, "WEBAPI")) {
            return Status.ILLEGAL_STATE;
        }
        if (!Assertions2.isTrue(this.mWebApiClient instanceof CameraClient, "WEBAPI")) {
            return Status.ILLEGAL_STATE;
        }
        if (!Assertions2.isTrueThrow(callback instanceof SetIntervalAutoExposureCallback, "WEBAPI")) {
            return Status.ILLEGAL_ARGUMENT;
        }
        if (!Assertions2.isNotNullThrow(callback, "WEBAPI")) {
            return Status.ILLEGAL_ARGUMENT;
        }
        this.mIntervalAutoExposure.intervalAutoExposure = mode;
        return ((CameraClient)this.mWebApiClient).setIntervalAutoExposure(this.mIntervalAutoExposure, (SetIntervalAutoExposureCallback)callback);
    }

    /**
     * The argument is named intervalTime but goes into the intervalShots field of mIntervalShots;
     * setIntervalTime is a separate call with its own static object.
     */
    public final Status setIntervalShots(final String intervalTime, final CallbackHandler callback)
    {
        if (!Assertions2.isNotNullThrow(this.mWebApiClient, "WEBAPI")) {
            return Status.ILLEGAL_STATE;
        }
        if (!Assertions2.isTrue(this.mWebApiClient instanceof CameraClient, "WEBAPI")) {
            return Status.ILLEGAL_STATE;
        }
        if (!Assertions2.isTrueThrow(callback instanceof SetIntervalShotsCallback, "WEBAPI")) {
            return Status.ILLEGAL_ARGUMENT;
        }
        if (!Assertions2.isNotNullThrow(callback, "WEBAPI")) {
            return Status.ILLEGAL_ARGUMENT;
        }
        this.mIntervalShots.intervalShots = intervalTime;
        return ((CameraClient)this.mWebApiClient).setIntervalShots(this.mIntervalShots, (SetIntervalShotsCallback)callback);
    }

    /**
     * Stores the string in the static interval object, shared by all instances, and forwards it
     * unparsed.
     */
    public final Status setIntervalTime(final String pIntervalTimeSec, final CallbackHandler callback)
    {
        if (!Assertions2.isNotNullThrow(this.mWebApiClient, "WEBAPI")) {
            return Status.ILLEGAL_STATE;
        }
        if (!Assertions2.isTrue(this.mWebApiClient instanceof CameraClient, "WEBAPI")) {
            return Status.ILLEGAL_STATE;
        }
        if (!Assertions2.isTrueThrow(callback instanceof SetIntervalTimeCallback, "WEBAPI")) {
            return Status.ILLEGAL_ARGUMENT;
        }
        if (!Assertions2.isNotNullThrow(callback, "WEBAPI")) {
            return Status.ILLEGAL_ARGUMENT;
        }
        PMMInterfacesClientFacade.sIntervalTime.intervalTimeSec = pIntervalTimeSec;
        return ((CameraClient)this.mWebApiClient).setIntervalTime(PMMInterfacesClientFacade.sIntervalTime, (SetIntervalTimeCallback)callback);
    }

    /**
     * Passes the ISO string straight through, with no parameter struct.
     */
    public final Status setIsoSpeedRate(final String pIsoSpeedRate, final CallbackHandler callback)
    {
        if (!Assertions2.isNotNullThrow(this.mWebApiClient, "WEBAPI")) {
            return Status.ILLEGAL_STATE;
        }
        if (!Assertions2.isTrue(this.mWebApiClient instanceof CameraClient, "WEBAPI")) {
            return Status.ILLEGAL_STATE;
        }
        if (!Assertions2.isTrueThrow(callback instanceof SetIsoSpeedRateCallback, "WEBAPI")) {
            return Status.ILLEGAL_ARGUMENT;
        }
        if (!Assertions2.isNotNullThrow(callback, "WEBAPI")) {
            return Status.ILLEGAL_ARGUMENT;
        }
        return ((CameraClient)this.mWebApiClient).setIsoSpeedRate(pIsoSpeedRate, (SetIsoSpeedRateCallback)callback);
    }

    /**
     * Writes the string into the reused lamp object and forwards it to the camera client.
     */
    public final Status setLampMode(final String pLampMode, final CallbackHandler callback)
    {
        if (!Assertions2.isNotNullThrow(this.mWebApiClient, "WEBAPI")) {
            return Status.ILLEGAL_STATE;
        }
        if (!Assertions2.isTrue(this.mWebApiClient instanceof CameraClient, "WEBAPI")) {
            return Status.ILLEGAL_STATE;
        }
        if (!Assertions2.isTrueThrow(callback instanceof SetLampModeCallback, "WEBAPI")) {
            return Status.ILLEGAL_ARGUMENT;
        }
        if (!Assertions2.isNotNullThrow(callback, "WEBAPI")) {
            return Status.ILLEGAL_ARGUMENT;
        }
        this.mLampMode.lampMode = pLampMode;
        return ((CameraClient)this.mWebApiClient).setLampMode(this.mLampMode, (SetLampModeCallback)callback);
    }

    /**
     * Stores the boolean in the static frame-info object, shared by all instances, and forwards
     * it.
     */
    public final Status setLiveviewFrameInfo(final boolean frameInfo, final CallbackHandler callback)
    {
        if (!Assertions2.isNotNullThrow(this.mWebApiClient, "WEBAPI")) {
            return Status.ILLEGAL_STATE;
        }
        if (!Assertions2.isTrue(this.mWebApiClient instanceof CameraClient, "WEBAPI")) {
            return Status.ILLEGAL_STATE;
        }
        if (!Assertions2.isTrueThrow(callback instanceof SetLiveviewFrameInfoCallback, "WEBAPI")) {
            return Status.ILLEGAL_ARGUMENT;
        }
        if (!Assertions2.isNotNullThrow(callback, "WEBAPI")) {
            return Status.ILLEGAL_ARGUMENT;
        }
        PMMInterfacesClientFacade.sLiveviewFrameInfo.frameInfo = frameInfo;
        return ((CameraClient)this.mWebApiClient).setLiveviewFrameInfo(PMMInterfacesClientFacade.sLiveviewFrameInfo, (SetLiveviewFrameInfoCallback)callback);
    }

    /**
     * Converts the int minutes into the string form the parameter object holds, then forwards it.
     * The guards run first, so a call rejected there leaves loopRecTimeMin unchanged.
     */
    public final Status setLoopRecTime(final int pLoopRecTime, final CallbackHandler callback)
    {
        if (!Assertions2.isNotNullThrow(this.mWebApiClient, "WEBAPI")) {
            return Status.ILLEGAL_STATE;
        }
        if (!Assertions2.isTrue(this.mWebApiClient instanceof CameraClient, "WEBAPI")) {
            return Status.ILLEGAL_STATE;
        }
        if (!Assertions2.isTrueThrow(callback instanceof SetLoopRecTimeCallback, "WEBAPI")) {
            return Status.ILLEGAL_ARGUMENT;
        }
        if (!Assertions2.isNotNullThrow(callback, "WEBAPI")) {
            return Status.ILLEGAL_ARGUMENT;
        }
        // 0 is sent as an unlimited loop recording time
        if (pLoopRecTime != 0) {
            // Any non-zero value goes through Integer.toString unchanged, with no range check. For
            // example 30 becomes "30" and -5 becomes "-5".
            this.mLoopRecTimeParams.loopRecTimeMin = Integer.toString(pLoopRecTime);
        }
        else {
            this.mLoopRecTimeParams.loopRecTimeMin = "unlimited";
        }
        // Sends the reused object after exactly one of the two branches above has set its field.
        return ((CameraClient)this.mWebApiClient).setLoopRecTime(this.mLoopRecTimeParams, (SetLoopRecTimeCallback)callback);
    }

    /**
     * Stores the string in the static format object, shared by all instances, and forwards it.
     */
    public final Status setMovieFileFormat(final String pMovieFileFormat, final CallbackHandler callback)
    {
        if (!Assertions2.isNotNullThrow(this.mWebApiClient, "WEBAPI")) {
            return Status.ILLEGAL_STATE;
        }
        if (!Assertions2.isTrue(this.mWebApiClient instanceof CameraClient, "WEBAPI")) {
            return Status.ILLEGAL_STATE;
        }
        if (!Assertions2.isTrueThrow(callback instanceof SetMovieFileFormatCallback, "WEBAPI")) {
            return Status.ILLEGAL_ARGUMENT;
        }
        if (!Assertions2.isNotNullThrow(callback, "WEBAPI")) {
            return Status.ILLEGAL_ARGUMENT;
        }
        PMMInterfacesClientFacade.sMovieFileFormat.movieFileFormat = pMovieFileFormat;
        return ((CameraClient)this.mWebApiClient).setMovieFileFormat(PMMInterfacesClientFacade.sMovieFileFormat, (SetMovieFileFormatCallback)callback);
    }

    /**
     * Passes the quality string straight through, unlike setStillQuality, which wraps its string
     * in a parameter object.
     */
    public final Status setMovieQuality(final String quality, final CallbackHandler callback)
    {
        if (!Assertions2.isNotNullThrow(this.mWebApiClient, "WEBAPI")) {
            return Status.ILLEGAL_STATE;
        }
        if (!Assertions2.isTrue(this.mWebApiClient instanceof CameraClient, "WEBAPI")) {
            return Status.ILLEGAL_STATE;
        }
        if (!Assertions2.isTrueThrow(callback instanceof SetMovieQualityCallback, "WEBAPI")) {
            return Status.ILLEGAL_ARGUMENT;
        }
        if (!Assertions2.isNotNullThrow(callback, "WEBAPI")) {
            return Status.ILLEGAL_ARGUMENT;
        }
        return ((CameraClient)this.mWebApiClient).setMovieQuality(quality, (SetMovieQualityCallback)callback);
    }

    /**
     * Writes the mode into the reused near-mode object and forwards it to the camera client.
     */
    public final Status setNearModeInPF(final String mode, final CallbackHandler callback)
    {
        if (!Assertions2.isNotNullThrow(this.mWebApiClient, "WEBAPI")) {
            return Status.ILLEGAL_STATE;
        }
        if (!Assertions2.isTrue(this.mWebApiClient instanceof CameraClient, "WEBAPI")) {
            return Status.ILLEGAL_STATE;
        }
        if (!Assertions2.isTrueThrow(callback instanceof SetNearModeInPFCallback, "WEBAPI")) {
            return Status.ILLEGAL_ARGUMENT;
        }
        if (!Assertions2.isNotNullThrow(callback, "WEBAPI")) {
            return Status.ILLEGAL_ARGUMENT;
        }
        this.mNearModeInPF.nearModeInPF = mode;
        return ((CameraClient)this.mWebApiClient).setNearModeInPF(this.mNearModeInPF, (SetNearModeInPFCallback)callback);
    }

    /**
     * Passes the size string straight through, with no parameter struct.
     */
    public final Status setPostviewImageSize(final String pPostviewImageSize, final CallbackHandler callback)
    {
        if (!Assertions2.isNotNullThrow(this.mWebApiClient, "WEBAPI")) {
            return Status.ILLEGAL_STATE;
        }
        if (!Assertions2.isTrue(this.mWebApiClient instanceof CameraClient, "WEBAPI")) {
            return Status.ILLEGAL_STATE;
        }
        if (!Assertions2.isTrueThrow(callback instanceof SetPostviewImageSizeCallback, "WEBAPI")) {
            return Status.ILLEGAL_ARGUMENT;
        }
        if (!Assertions2.isNotNullThrow(callback, "WEBAPI")) {
            return Status.ILLEGAL_ARGUMENT;
        }
        return ((CameraClient)this.mWebApiClient).setPostviewImageSize(pPostviewImageSize, (SetPostviewImageSizeCallback)callback);
    }

    /**
     * Passes the int straight through; no range check is done here.
     */
    public final Status setProgramShift(final int shiftVal, final CallbackHandler callback)
    {
        if (!Assertions2.isNotNullThrow(this.mWebApiClient, "WEBAPI")) {
            return Status.ILLEGAL_STATE;
        }
        if (!Assertions2.isTrue(this.mWebApiClient instanceof CameraClient, "WEBAPI")) {
            return Status.ILLEGAL_STATE;
        }
        if (!Assertions2.isTrueThrow(callback instanceof SetProgramShiftCallback, "WEBAPI")) {
            return Status.ILLEGAL_ARGUMENT;
        }
        if (!Assertions2.isNotNullThrow(callback, "WEBAPI")) {
            return Status.ILLEGAL_ARGUMENT;
        }
        return ((CameraClient)this.mWebApiClient).setProgramShift(shiftVal, (SetProgramShiftCallback)callback);
    }

    /**
     * Stores the scene in the static scene object, shared by all instances, and forwards it.
     */
    public final Status setSceneSelection(final String scene, final CallbackHandler callback)
    {
        if (!Assertions2.isNotNullThrow(this.mWebApiClient, "WEBAPI")) {
            return Status.ILLEGAL_STATE;
        }
        if (!Assertions2.isTrue(this.mWebApiClient instanceof CameraClient, "WEBAPI")) {
            return Status.ILLEGAL_STATE;
        }
        if (!Assertions2.isTrueThrow(callback instanceof SetSceneSelectionCallback, "WEBAPI")) {
            return Status.ILLEGAL_ARGUMENT;
        }
        if (!Assertions2.isNotNullThrow(callback, "WEBAPI")) {
            return Status.ILLEGAL_ARGUMENT;
        }
        PMMInterfacesClientFacade.sSceneSelection.scene = scene;
        return ((CameraClient)this.mWebApiClient).setSceneSelection(PMMInterfacesClientFacade.sSceneSelection, (SetSceneSelectionCallback)callback);
    }

    /**
     * Passes the int straight through; getAvailableSelfTimer is the related query.
     */
    public final Status setSelfTimer(final int timer, final CallbackHandler callback)
    {
        if (!Assertions2.isNotNullThrow(this.mWebApiClient, "WEBAPI")) {
            return Status.ILLEGAL_STATE;
        }
        if (!Assertions2.isTrue(this.mWebApiClient instanceof CameraClient, "WEBAPI")) {
            return Status.ILLEGAL_STATE;
        }
        if (!Assertions2.isTrueThrow(callback instanceof SetSelfTimerCallback, "WEBAPI")) {
            return Status.ILLEGAL_ARGUMENT;
        }
        if (!Assertions2.isNotNullThrow(callback, "WEBAPI")) {
            return Status.ILLEGAL_ARGUMENT;
        }
        return ((CameraClient)this.mWebApiClient).setSelfTimer(timer, (SetSelfTimerCallback)callback);
    }

    /**
     * Passes the shoot mode string straight through, with no parameter struct.
     */
    public final Status setShootMode(final String shootMode, final CallbackHandler callback)
    {
        if (!Assertions2.isNotNullThrow(this.mWebApiClient, "WEBAPI")) {
            return Status.ILLEGAL_STATE;
        }
        if (!Assertions2.isTrue(this.mWebApiClient instanceof CameraClient, "WEBAPI")) {
            return Status.ILLEGAL_STATE;
        }
        if (!Assertions2.isTrueThrow(callback instanceof SetShootModeCallback, "WEBAPI")) {
            return Status.ILLEGAL_ARGUMENT;
        }
        if (!Assertions2.isNotNullThrow(callback, "WEBAPI")) {
            return Status.ILLEGAL_ARGUMENT;
        }
        return ((CameraClient)this.mWebApiClient).setShootMode(shootMode, (SetShootModeCallback)callback);
    }

    /**
     * Writes the string into the reused power-off shooting object and forwards it.
     */
    public final Status setShootingFromPowerOff(final String shootingFromPowerOff, final CallbackHandler callback)
    {
        if (!Assertions2.isNotNullThrow(this.mWebApiClient, "WEBAPI")) {
            return Status.ILLEGAL_STATE;
        }
        if (!Assertions2.isTrue(this.mWebApiClient instanceof CameraClient, "WEBAPI")) {
            return Status.ILLEGAL_STATE;
        }
        if (!Assertions2.isTrueThrow(callback instanceof SetShootingFromPowerOffCallback, "WEBAPI")) {
            return Status.ILLEGAL_ARGUMENT;
        }
        if (!Assertions2.isNotNullThrow(callback, "WEBAPI")) {
            return Status.ILLEGAL_ARGUMENT;
        }
        this.mShootingFromPowerOff.shootingFromPowerOff = shootingFromPowerOff;
        return ((CameraClient)this.mWebApiClient).setShootingFromPowerOff(this.mShootingFromPowerOff, (SetShootingFromPowerOffCallback)callback);
    }

    /**
     * Passes the speed string straight through; no parsing happens here.
     */
    public final Status setShutterSpeed(final String speed, final CallbackHandler callback)
    {
        if (!Assertions2.isNotNullThrow(this.mWebApiClient, "WEBAPI")) {
            return Status.ILLEGAL_STATE;
        }
        if (!Assertions2.isTrue(this.mWebApiClient instanceof CameraClient, "WEBAPI")) {
            return Status.ILLEGAL_STATE;
        }
        if (!Assertions2.isTrueThrow(callback instanceof SetShutterSpeedCallback, "WEBAPI")) {
            return Status.ILLEGAL_ARGUMENT;
        }
        if (!Assertions2.isNotNullThrow(callback, "WEBAPI")) {
            return Status.ILLEGAL_ARGUMENT;
        }
        return ((CameraClient)this.mWebApiClient).setShutterSpeed(speed, (SetShutterSpeedCallback)callback);
    }

    /**
     * Writes the string into the reused silent-shooting object and forwards it to the camera
     * client.
     */
    public final Status setSilentShootingSetting(final String silentShooting, final CallbackHandler callback)
    {
        if (!Assertions2.isNotNullThrow(this.mWebApiClient, "WEBAPI")) {
            return Status.ILLEGAL_STATE;
        }
        if (!Assertions2.isTrue(this.mWebApiClient instanceof CameraClient, "WEBAPI")) {
            return Status.ILLEGAL_STATE;
        }
        if (!Assertions2.isTrueThrow(callback instanceof SetSilentShootingSettingCallback, "WEBAPI")) {
            return Status.ILLEGAL_ARGUMENT;
        }
        if (!Assertions2.isNotNullThrow(callback, "WEBAPI")) {
            return Status.ILLEGAL_ARGUMENT;
        }
        this.mSilentShootingSetting.silentShooting = silentShooting;
        return ((CameraClient)this.mWebApiClient).setSilentShootingSetting(this.mSilentShootingSetting, (SetSilentShootingSettingCallback)callback);
    }

    /**
     * Passes the mode straight through; getAvailableSteadyMode is the related query.
     */
    public final Status setSteadyMode(final String mode, final CallbackHandler callback)
    {
        if (!Assertions2.isNotNullThrow(this.mWebApiClient, "WEBAPI")) {
            return Status.ILLEGAL_STATE;
        }
        if (!Assertions2.isTrue(this.mWebApiClient instanceof CameraClient, "WEBAPI")) {
            return Status.ILLEGAL_STATE;
        }
        if (!Assertions2.isTrueThrow(callback instanceof SetSteadyModeCallback, "WEBAPI")) {
            return Status.ILLEGAL_ARGUMENT;
        }
        if (!Assertions2.isNotNullThrow(callback, "WEBAPI")) {
            return Status.ILLEGAL_ARGUMENT;
        }
        return ((CameraClient)this.mWebApiClient).setSteadyMode(mode, (SetSteadyModeCallback)callback);
    }

    /**
     * Writes the quality into this instance's sStillQuality object, which is not shared despite
     * its prefix, and forwards it.
     */
    public final Status setStillQuality(final String quality, final CallbackHandler callback)
    {
        if (!Assertions2.isNotNullThrow(this.mWebApiClient, "WEBAPI")) {
            return Status.ILLEGAL_STATE;
        }
        if (!Assertions2.isTrue(this.mWebApiClient instanceof CameraClient, "WEBAPI")) {
            return Status.ILLEGAL_STATE;
        }
        if (!Assertions2.isTrueThrow(callback instanceof SetStillQualityCallback, "WEBAPI")) {
            return Status.ILLEGAL_ARGUMENT;
        }
        if (!Assertions2.isNotNullThrow(callback, "WEBAPI")) {
            return Status.ILLEGAL_ARGUMENT;
        }
        this.sStillQuality.stillQuality = quality;
        return ((CameraClient)this.mWebApiClient).setStillQuality(this.sStillQuality, (SetStillQualityCallback)callback);
    }

    /**
     * Passes aspect and size as two separate strings, with no struct and no check that they form a
     * valid pair.
     */
    public final Status setStillSize(final String aspect, final String size, final CallbackHandler callback)
    {
        if (!Assertions2.isNotNullThrow(this.mWebApiClient, "WEBAPI")) {
            return Status.ILLEGAL_STATE;
        }
        if (!Assertions2.isTrue(this.mWebApiClient instanceof CameraClient, "WEBAPI")) {
            return Status.ILLEGAL_STATE;
        }
        if (!Assertions2.isTrueThrow(callback instanceof SetStillSizeCallback, "WEBAPI")) {
            return Status.ILLEGAL_ARGUMENT;
        }
        if (!Assertions2.isNotNullThrow(callback, "WEBAPI")) {
            return Status.ILLEGAL_ARGUMENT;
        }
        return ((CameraClient)this.mWebApiClient).setStillSize(aspect, size, (SetStillSizeCallback)callback);
    }

    /**
     * Sets uri and remotePlayType together on the reused streaming object, so both always come
     * from the same call, then forwards it to the content service.
     */
    public final Status setStreamingContent(final String pUri, final String pRemotePlayType, final CallbackHandler callback)
    {
        if (!Assertions2.isNotNullThrow(this.mWebApiClient, "WEBAPI")) {
            return Status.ILLEGAL_STATE;
        }
        if (!Assertions2.isTrue(this.mWebApiClient instanceof AvcontentClient, "WEBAPI")) {
            return Status.ILLEGAL_STATE;
        }
        if (!Assertions2.isTrueThrow(callback instanceof SetStreamingContentCallback, "WEBAPI")) {
            return Status.ILLEGAL_ARGUMENT;
        }
        if (!Assertions2.isNotNullThrow(callback, "WEBAPI")) {
            return Status.ILLEGAL_ARGUMENT;
        }
        this.mStreamingContentInfo.uri = pUri;
        this.mStreamingContentInfo.remotePlayType = pRemotePlayType;
        return ((AvcontentClient)this.mWebApiClient).setStreamingContent(this.mStreamingContentInfo, (SetStreamingContentCallback)callback);
    }

    /**
     * Passes the two doubles straight to the camera client. Unlike actTrackingFocus, it does not
     * use the static sPosition object, so it neither reads nor changes those coordinates.
     */
    public final Status setTouchAFPosition(final double posX, final double posY, final CallbackHandler callback)
    {
        if (!Assertions2.isNotNullThrow(this.mWebApiClient, "WEBAPI")) {
            return Status.ILLEGAL_STATE;
        }
        if (!Assertions2.isTrue(this.mWebApiClient instanceof CameraClient, "WEBAPI")) {
            return Status.ILLEGAL_STATE;
        }
        if (!Assertions2.isTrueThrow(callback instanceof SetTouchAFPositionCallback, "WEBAPI")) {
            return Status.ILLEGAL_ARGUMENT;
        }
        if (!Assertions2.isNotNullThrow(callback, "WEBAPI")) {
            return Status.ILLEGAL_ARGUMENT;
        }
        return ((CameraClient)this.mWebApiClient).setTouchAFPosition(posX, posY, (SetTouchAFPositionCallback)callback);
    }

    /**
     * Stores the string in the static tracking object, shared by all instances, and forwards it.
     */
    public final Status setTrackingFocus(final String focus, final CallbackHandler callback)
    {
        if (!Assertions2.isNotNullThrow(this.mWebApiClient, "WEBAPI")) {
            return Status.ILLEGAL_STATE;
        }
        if (!Assertions2.isTrue(this.mWebApiClient instanceof CameraClient, "WEBAPI")) {
            return Status.ILLEGAL_STATE;
        }
        if (!Assertions2.isTrueThrow(callback instanceof SetTrackingFocusCallback, "WEBAPI")) {
            return Status.ILLEGAL_ARGUMENT;
        }
        if (!Assertions2.isNotNullThrow(callback, "WEBAPI")) {
            return Status.ILLEGAL_ARGUMENT;
        }
        PMMInterfacesClientFacade.sTrackingFocus.trackingFocus = focus;
        return ((CameraClient)this.mWebApiClient).setTrackingFocus(PMMInterfacesClientFacade.sTrackingFocus, (SetTrackingFocusCallback)callback);
    }

    /**
     * Stores the string in the static TV colour object, shared by all instances, and forwards it.
     */
    public final Status setTvColorSystem(final String pTvColorSystem, final CallbackHandler callback)
    {
        if (!Assertions2.isNotNullThrow(this.mWebApiClient, "WEBAPI")) {
            return Status.ILLEGAL_STATE;
        }
        if (!Assertions2.isTrue(this.mWebApiClient instanceof CameraClient, "WEBAPI")) {
            return Status.ILLEGAL_STATE;
        }
        if (!Assertions2.isTrueThrow(callback instanceof SetTvColorSystemCallback, "WEBAPI")) {
            return Status.ILLEGAL_ARGUMENT;
        }
        if (!Assertions2.isNotNullThrow(callback, "WEBAPI")) {
            return Status.ILLEGAL_ARGUMENT;
        }
        PMMInterfacesClientFacade.sTvColorSystem.tvColorSystem = pTvColorSystem;
        return ((CameraClient)this.mWebApiClient).setTvColorSystem(PMMInterfacesClientFacade.sTvColorSystem, (SetTvColorSystemCallback)callback);
    }

    /**
     * Passes the int straight through; getAvailableViewAngle is the related query.
     */
    public final Status setViewAngle(final int viewAngle, final CallbackHandler callback)
    {
        if (!Assertions2.isNotNullThrow(this.mWebApiClient, "WEBAPI")) {
            return Status.ILLEGAL_STATE;
        }
        if (!Assertions2.isTrue(this.mWebApiClient instanceof CameraClient, "WEBAPI")) {
            return Status.ILLEGAL_STATE;
        }
        if (!Assertions2.isTrueThrow(callback instanceof SetViewAngleCallback, "WEBAPI")) {
            return Status.ILLEGAL_ARGUMENT;
        }
        if (!Assertions2.isNotNullThrow(callback, "WEBAPI")) {
            return Status.ILLEGAL_ARGUMENT;
        }
        return ((CameraClient)this.mWebApiClient).setViewAngle(viewAngle, (SetViewAngleCallback)callback);
    }

    /**
     * Writes the mode into the reused view-angle-mode object and forwards it; setViewAngle is a
     * separate call taking an int.
     */
    public final Status setViewAngleMode(final String mode, final CallbackHandler callback)
    {
        if (!Assertions2.isNotNullThrow(this.mWebApiClient, "WEBAPI")) {
            return Status.ILLEGAL_STATE;
        }
        if (!Assertions2.isTrue(this.mWebApiClient instanceof CameraClient, "WEBAPI")) {
            return Status.ILLEGAL_STATE;
        }
        if (!Assertions2.isTrueThrow(callback instanceof SetViewAngleModeCallback, "WEBAPI")) {
            return Status.ILLEGAL_ARGUMENT;
        }
        if (!Assertions2.isNotNullThrow(callback, "WEBAPI")) {
            return Status.ILLEGAL_ARGUMENT;
        }
        this.mViewAngleMode.viewAngleMode = mode;
        return ((CameraClient)this.mWebApiClient).setViewAngleMode(this.mViewAngleMode, (SetViewAngleModeCallback)callback);
    }

    /**
     * Passes the mode, the boolean flag and the int temperature straight through as three
     * arguments. The temperature is sent even when the flag is false, with no check or adjustment
     * here.
     */
    public final Status setWhiteBalance(final String whiteBalance, final boolean colorTempEnabled, final int colorTemperature, final CallbackHandler callback)
    {
        if (!Assertions2.isNotNullThrow(this.mWebApiClient, "WEBAPI")) {
            return Status.ILLEGAL_STATE;
        }
        if (!Assertions2.isTrue(this.mWebApiClient instanceof CameraClient, "WEBAPI")) {
            return Status.ILLEGAL_STATE;
        }
        if (!Assertions2.isTrueThrow(callback instanceof SetWhiteBalanceCallback, "WEBAPI")) {
            return Status.ILLEGAL_ARGUMENT;
        }
        if (!Assertions2.isNotNullThrow(callback, "WEBAPI")) {
            return Status.ILLEGAL_ARGUMENT;
        }
        return ((CameraClient)this.mWebApiClient).setWhiteBalance(whiteBalance,  colorTempEnabled, colorTemperature, (SetWhiteBalanceCallback)callback);
    }

    /**
     * Writes the string into the reused wind-noise object and forwards it to the camera client.
     */
    public final Status setWindNoiseReduction(final String parameter, final CallbackHandler callback)
    {
        if (!Assertions2.isNotNullThrow(this.mWebApiClient, "WEBAPI")) {
            return Status.ILLEGAL_STATE;
        }
        if (!Assertions2.isTrue(this.mWebApiClient instanceof CameraClient, "WEBAPI")) {
            return Status.ILLEGAL_STATE;
        }
        if (!Assertions2.isTrueThrow(callback instanceof SetWindNoiseReductionCallback, "WEBAPI")) {
            return Status.ILLEGAL_ARGUMENT;
        }
        if (!Assertions2.isNotNullThrow(callback, "WEBAPI")) {
            return Status.ILLEGAL_ARGUMENT;
        }
        this.mWindNoiseReductionParams.windNoiseReduction = parameter;
        return ((CameraClient)this.mWebApiClient).setWindNoiseReduction(this.mWindNoiseReductionParams, (SetWindNoiseReductionCallback)callback);
    }

    /**
     * Writes the string into the reused wireless-flash object and forwards it to the camera
     * client.
     */
    public final Status setWirelessFlashSetting(final String pWirelessFlashSetting, final CallbackHandler callback)
    {
        if (!Assertions2.isNotNullThrow(this.mWebApiClient, "WEBAPI")) {
            return Status.ILLEGAL_STATE;
        }
        if (!Assertions2.isTrue(this.mWebApiClient instanceof CameraClient, "WEBAPI")) {
            return Status.ILLEGAL_STATE;
        }
        if (!Assertions2.isTrueThrow(callback instanceof SetWirelessFlashSettingCallback, "WEBAPI")) {
            return Status.ILLEGAL_ARGUMENT;
        }
        if (!Assertions2.isNotNullThrow(callback, "WEBAPI")) {
            return Status.ILLEGAL_ARGUMENT;
        }
        this.mWirelessFlashSetting.wirelessFlashSetting = pWirelessFlashSetting;
        return ((CameraClient)this.mWebApiClient).setWirelessFlashSetting(this.mWirelessFlashSetting, (SetWirelessFlashSettingCallback)callback);
    }

    /**
     * Writes the string into the instance's sZoomSettingParams object and forwards it; actZoom is
     * the separate call that passes its direction and movement directly.
     */
    public final Status setZoomSetting(final String setting, final CallbackHandler callback)
    {
        if (!Assertions2.isNotNullThrow(this.mWebApiClient, "WEBAPI")) {
            return Status.ILLEGAL_STATE;
        }
        if (!Assertions2.isTrue(this.mWebApiClient instanceof CameraClient, "WEBAPI")) {
            return Status.ILLEGAL_STATE;
        }
        if (!Assertions2.isTrueThrow(callback instanceof SetZoomSettingCallback, "WEBAPI")) {
            return Status.ILLEGAL_ARGUMENT;
        }
        if (!Assertions2.isNotNullThrow(callback, "WEBAPI")) {
            return Status.ILLEGAL_ARGUMENT;
        }
        this.sZoomSettingParams.zoom = setting;
        return ((CameraClient)this.mWebApiClient).setZoomSetting(this.sZoomSettingParams, (SetZoomSettingCallback)callback);
    }

    /**
     * Argument-free camera call; stopAudioRec is the matching call and needs a
     * StopAudioRecCallback.
     */
    public final Status startAudioRec(final CallbackHandler callback)
    {
        if (!Assertions2.isNotNullThrow(this.mWebApiClient, "WEBAPI")) {
            return Status.ILLEGAL_STATE;
        }
        if (!Assertions2.isTrue(this.mWebApiClient instanceof CameraClient, "WEBAPI")) {
            return Status.ILLEGAL_STATE;
        }
        if (!Assertions2.isTrueThrow(callback instanceof StartAudioRecCallback, "WEBAPI")) {
            return Status.ILLEGAL_ARGUMENT;
        }
        if (!Assertions2.isNotNullThrow(callback, "WEBAPI")) {
            return Status.ILLEGAL_ARGUMENT;
        }
        return ((CameraClient)this.mWebApiClient).startAudioRec((StartAudioRecCallback)callback);
    }

    /**
     * Argument-free camera call; stopBulbShooting is the matching call, and no record is kept of
     * whether bulb shooting is running.
     */
    public final Status startBulbShooting(final CallbackHandler callback)
    {
        if (!Assertions2.isNotNullThrow(this.mWebApiClient, "WEBAPI")) {
            return Status.ILLEGAL_STATE;
        }
        if (!Assertions2.isTrue(this.mWebApiClient instanceof CameraClient, "WEBAPI")) {
            return Status.ILLEGAL_STATE;
        }
        if (!Assertions2.isTrueThrow(callback instanceof StartBulbShootingCallback, "WEBAPI")) {
            return Status.ILLEGAL_ARGUMENT;
        }
        if (!Assertions2.isNotNullThrow(callback, "WEBAPI")) {
            return Status.ILLEGAL_ARGUMENT;
        }
        return ((CameraClient)this.mWebApiClient).startBulbShooting((StartBulbShootingCallback)callback);
    }

    /**
     * Argument-free camera call; setContShootingMode and setContShootingSpeed are the related
     * settings calls, and nothing here requires them to be called first.
     */
    public final Status startContShooting(final CallbackHandler callback)
    {
        if (!Assertions2.isNotNullThrow(this.mWebApiClient, "WEBAPI")) {
            return Status.ILLEGAL_STATE;
        }
        if (!Assertions2.isTrue(this.mWebApiClient instanceof CameraClient, "WEBAPI")) {
            return Status.ILLEGAL_STATE;
        }
        if (!Assertions2.isTrueThrow(callback instanceof StartContShootingCallback, "WEBAPI")) {
            return Status.ILLEGAL_ARGUMENT;
        }
        if (!Assertions2.isNotNullThrow(callback, "WEBAPI")) {
            return Status.ILLEGAL_ARGUMENT;
        }
        return ((CameraClient)this.mWebApiClient).startContShooting((StartContShootingCallback)callback);
    }

    /**
     * Sets editingType and contentType together on the reused editing-mode object; the contentType
     * array is stored by reference.
     */
    public final Status startEditingMode(final String pType, final String[] pContentType, final CallbackHandler callback)
    {
        if (!Assertions2.isNotNullThrow(this.mWebApiClient, "WEBAPI")) {
            return Status.ILLEGAL_STATE;
        }
        if (!Assertions2.isTrue(this.mWebApiClient instanceof AvcontentClient, "WEBAPI")) {
            return Status.ILLEGAL_STATE;
        }
        if (!Assertions2.isTrueThrow(callback instanceof StartEditingModeCallback, "WEBAPI")) {
            return Status.ILLEGAL_ARGUMENT;
        }
        if (!Assertions2.isNotNullThrow(callback, "WEBAPI")) {
            return Status.ILLEGAL_ARGUMENT;
        }
        this.mEditingMode.editingType = pType;
        this.mEditingMode.contentType = pContentType;
        return ((AvcontentClient)this.mWebApiClient).startEditingMode(this.mEditingMode, (StartEditingModeCallback)callback);
    }

    /**
     * Argument-free camera call; setIntervalTime and setIntervalShots are the related settings
     * calls, and no order between them is enforced here.
     */
    public final Status startIntervalStillRec(final CallbackHandler callback)
    {
        if (!Assertions2.isNotNullThrow(this.mWebApiClient, "WEBAPI")) {
            return Status.ILLEGAL_STATE;
        }
        if (!Assertions2.isTrue(this.mWebApiClient instanceof CameraClient, "WEBAPI")) {
            return Status.ILLEGAL_STATE;
        }
        if (!Assertions2.isTrueThrow(callback instanceof StartIntervalStillRecCallback, "WEBAPI")) {
            return Status.ILLEGAL_ARGUMENT;
        }
        if (!Assertions2.isNotNullThrow(callback, "WEBAPI")) {
            return Status.ILLEGAL_ARGUMENT;
        }
        return ((CameraClient)this.mWebApiClient).startIntervalStillRec((StartIntervalStillRecCallback)callback);
    }

    /**
     * Argument-free camera call using the client's default-size overload; startLiveviewWithSize
     * accepts the same StartLiveviewCallback type.
     */
    public final Status startLiveview(final CallbackHandler callback)
    {
        if (!Assertions2.isNotNullThrow(this.mWebApiClient, "WEBAPI")) {
            return Status.ILLEGAL_STATE;
        }
        if (!Assertions2.isTrue(this.mWebApiClient instanceof CameraClient, "WEBAPI")) {
            return Status.ILLEGAL_STATE;
        }
        if (!Assertions2.isTrueThrow(callback instanceof StartLiveviewCallback, "WEBAPI")) {
            return Status.ILLEGAL_ARGUMENT;
        }
        if (!Assertions2.isNotNullThrow(callback, "WEBAPI")) {
            return Status.ILLEGAL_ARGUMENT;
        }
        return ((CameraClient)this.mWebApiClient).startLiveview((StartLiveviewCallback)callback);
    }

    /**
     * Shares the StartLiveviewCallback type with startLiveview, but passes the size string to the
     * sized overload. The string is not checked against the list from getAvailableLiveviewSize.
     */
    public final Status startLiveviewWithSize(final String liveviewSize, final CallbackHandler callback)
    {
        if (!Assertions2.isNotNullThrow(this.mWebApiClient, "WEBAPI")) {
            return Status.ILLEGAL_STATE;
        }
        if (!Assertions2.isTrue(this.mWebApiClient instanceof CameraClient, "WEBAPI")) {
            return Status.ILLEGAL_STATE;
        }
        if (!Assertions2.isTrueThrow(callback instanceof StartLiveviewCallback, "WEBAPI")) {
            return Status.ILLEGAL_ARGUMENT;
        }
        if (!Assertions2.isNotNullThrow(callback, "WEBAPI")) {
            return Status.ILLEGAL_ARGUMENT;
        }
        return ((CameraClient)this.mWebApiClient).startLiveviewWithSize(liveviewSize, (StartLiveviewCallback)callback);
    }

    /**
     * Argument-free camera call. The loop length is whatever setLoopRecTime last sent, as this
     * call carries no duration.
     */
    public final Status startLoopRec(final CallbackHandler callback)
    {
        if (!Assertions2.isNotNullThrow(this.mWebApiClient, "WEBAPI")) {
            return Status.ILLEGAL_STATE;
        }
        if (!Assertions2.isTrue(this.mWebApiClient instanceof CameraClient, "WEBAPI")) {
            return Status.ILLEGAL_STATE;
        }
        if (!Assertions2.isTrueThrow(callback instanceof StartLoopRecCallback, "WEBAPI")) {
            return Status.ILLEGAL_ARGUMENT;
        }
        if (!Assertions2.isNotNullThrow(callback, "WEBAPI")) {
            return Status.ILLEGAL_ARGUMENT;
        }
        return ((CameraClient)this.mWebApiClient).startLoopRec((StartLoopRecCallback)callback);
    }

    /**
     * Argument-free camera call; stopMovieRec is the matching call and needs a
     * StopMovieRecCallback.
     */
    public final Status startMovieRec(final CallbackHandler callback)
    {
        if (!Assertions2.isNotNullThrow(this.mWebApiClient, "WEBAPI")) {
            return Status.ILLEGAL_STATE;
        }
        if (!Assertions2.isTrue(this.mWebApiClient instanceof CameraClient, "WEBAPI")) {
            return Status.ILLEGAL_STATE;
        }
        if (!Assertions2.isTrueThrow(callback instanceof StartMovieRecCallback, "WEBAPI")) {
            return Status.ILLEGAL_ARGUMENT;
        }
        if (!Assertions2.isNotNullThrow(callback, "WEBAPI")) {
            return Status.ILLEGAL_ARGUMENT;
        }
        return ((CameraClient)this.mWebApiClient).startMovieRec((StartMovieRecCallback)callback);
    }

    /**
     * Argument-free camera call needing a StartRecModeCallback.
     */
    public final Status startRecMode(final CallbackHandler callback)
    {
        if (!Assertions2.isNotNullThrow(this.mWebApiClient, "WEBAPI")) {
            return Status.ILLEGAL_STATE;
        }
        if (!Assertions2.isTrue(this.mWebApiClient instanceof CameraClient, "WEBAPI")) {
            return Status.ILLEGAL_STATE;
        }
        if (!Assertions2.isTrueThrow(callback instanceof StartRecModeCallback, "WEBAPI")) {
            return Status.ILLEGAL_ARGUMENT;
        }
        if (!Assertions2.isNotNullThrow(callback, "WEBAPI")) {
            return Status.ILLEGAL_ARGUMENT;
        }
        return ((CameraClient)this.mWebApiClient).startRecMode((StartRecModeCallback)callback);
    }

    /**
     * Argument-free content-service call. The content it refers to is whatever setStreamingContent
     * last sent; this call carries no uri.
     */
    public final Status startStreaming(final CallbackHandler callback)
    {
        if (!Assertions2.isNotNullThrow(this.mWebApiClient, "WEBAPI")) {
            return Status.ILLEGAL_STATE;
        }
        if (!Assertions2.isTrue(this.mWebApiClient instanceof AvcontentClient, "WEBAPI")) {
            return Status.ILLEGAL_STATE;
        }
        if (!Assertions2.isTrueThrow(callback instanceof StartStreamingCallback, "WEBAPI")) {
            return Status.ILLEGAL_ARGUMENT;
        }
        if (!Assertions2.isNotNullThrow(callback, "WEBAPI")) {
            return Status.ILLEGAL_ARGUMENT;
        }
        return ((AvcontentClient)this.mWebApiClient).startStreaming((StartStreamingCallback)callback);
    }

    /**
     * Argument-free camera call; stopSuperSlowRecStandby is the matching call.
     */
    public final Status startSuperSlowRecStandby(final CallbackHandler callback)
    {
        if (!Assertions2.isNotNullThrow(this.mWebApiClient, "WEBAPI")) {
            return Status.ILLEGAL_STATE;
        }
        if (!Assertions2.isTrue(this.mWebApiClient instanceof CameraClient, "WEBAPI")) {
            return Status.ILLEGAL_STATE;
        }
        if (!Assertions2.isTrueThrow(callback instanceof StartSuperSlowRecStandbyCallback, "WEBAPI")) {
            return Status.ILLEGAL_ARGUMENT;
        }
        if (!Assertions2.isNotNullThrow(callback, "WEBAPI")) {
            return Status.ILLEGAL_ARGUMENT;
        }
        return ((CameraClient)this.mWebApiClient).startSuperSlowRecStandby((StartSuperSlowRecStandbyCallback)callback);
    }

    /**
     * Argument-free camera call needing a StopAudioRecCallback.
     */
    public final Status stopAudioRec(final CallbackHandler callback)
    {
        if (!Assertions2.isNotNullThrow(this.mWebApiClient, "WEBAPI")) {
            return Status.ILLEGAL_STATE;
        }
        if (!Assertions2.isTrue(this.mWebApiClient instanceof CameraClient, "WEBAPI")) {
            return Status.ILLEGAL_STATE;
        }
        if (!Assertions2.isTrueThrow(callback instanceof StopAudioRecCallback, "WEBAPI")) {
            return Status.ILLEGAL_ARGUMENT;
        }
        if (!Assertions2.isNotNullThrow(callback, "WEBAPI")) {
            return Status.ILLEGAL_ARGUMENT;
        }
        return ((CameraClient)this.mWebApiClient).stopAudioRec((StopAudioRecCallback)callback);
    }

    /**
     * Argument-free camera call needing a StopBulbShootingCallback.
     */
    public final Status stopBulbShooting(final CallbackHandler callback)
    {
        if (!Assertions2.isNotNullThrow(this.mWebApiClient, "WEBAPI")) {
            return Status.ILLEGAL_STATE;
        }
        if (!Assertions2.isTrue(this.mWebApiClient instanceof CameraClient, "WEBAPI")) {
            return Status.ILLEGAL_STATE;
        }
        if (!Assertions2.isTrueThrow(callback instanceof StopBulbShootingCallback, "WEBAPI")) {
            return Status.ILLEGAL_ARGUMENT;
        }
        if (!Assertions2.isNotNullThrow(callback, "WEBAPI")) {
            return Status.ILLEGAL_ARGUMENT;
        }
        return ((CameraClient)this.mWebApiClient).stopBulbShooting((StopBulbShootingCallback)callback);
    }

    /**
     * Argument-free camera call needing a StopContShootingCallback.
     */
    public final Status stopContShooting(final CallbackHandler callback)
    {
        if (!Assertions2.isNotNullThrow(this.mWebApiClient, "WEBAPI")) {
            return Status.ILLEGAL_STATE;
        }
        if (!Assertions2.isTrue(this.mWebApiClient instanceof CameraClient, "WEBAPI")) {
            return Status.ILLEGAL_STATE;
        }
        if (!Assertions2.isTrueThrow(callback instanceof StopContShootingCallback, "WEBAPI")) {
            return Status.ILLEGAL_ARGUMENT;
        }
        if (!Assertions2.isNotNullThrow(callback, "WEBAPI")) {
            return Status.ILLEGAL_ARGUMENT;
        }
        return ((CameraClient)this.mWebApiClient).stopContShooting((StopContShootingCallback)callback);
    }

    /**
     * Argument-free content-service call. It leaves mEditingMode as it is, so the next
     * startEditingMode call overwrites both of its fields.
     */
    public final Status stopEditingMode(final CallbackHandler callback)
    {
        if (!Assertions2.isNotNullThrow(this.mWebApiClient, "WEBAPI")) {
            return Status.ILLEGAL_STATE;
        }
        if (!Assertions2.isTrue(this.mWebApiClient instanceof AvcontentClient, "WEBAPI")) {
            return Status.ILLEGAL_STATE;
        }
        if (!Assertions2.isTrueThrow(callback instanceof StopEditingModeCallback, "WEBAPI")) {
            return Status.ILLEGAL_ARGUMENT;
        }
        if (!Assertions2.isNotNullThrow(callback, "WEBAPI")) {
            return Status.ILLEGAL_ARGUMENT;
        }
        return ((AvcontentClient)this.mWebApiClient).stopEditingMode((StopEditingModeCallback)callback);
    }

    /**
     * Argument-free camera call needing a StopIntervalStillRecCallback.
     */
    public final Status stopIntervalStillRec(final CallbackHandler callback)
    {
        if (!Assertions2.isNotNullThrow(this.mWebApiClient, "WEBAPI")) {
            return Status.ILLEGAL_STATE;
        }
        if (!Assertions2.isTrue(this.mWebApiClient instanceof CameraClient, "WEBAPI")) {
            return Status.ILLEGAL_STATE;
        }
        if (!Assertions2.isTrueThrow(callback instanceof StopIntervalStillRecCallback, "WEBAPI")) {
            return Status.ILLEGAL_ARGUMENT;
        }
        if (!Assertions2.isNotNullThrow(callback, "WEBAPI")) {
            return Status.ILLEGAL_ARGUMENT;
        }
        return ((CameraClient)this.mWebApiClient).stopIntervalStillRec((StopIntervalStillRecCallback)callback);
    }

    /**
     * Argument-free camera call that serves both liveview start variants, since it takes only a
     * StopLiveviewCallback.
     */
    public final Status stopLiveview(final CallbackHandler callback)
    {
        if (!Assertions2.isNotNullThrow(this.mWebApiClient, "WEBAPI")) {
            return Status.ILLEGAL_STATE;
        }
        if (!Assertions2.isTrue(this.mWebApiClient instanceof CameraClient, "WEBAPI")) {
            return Status.ILLEGAL_STATE;
        }
        if (!Assertions2.isTrueThrow(callback instanceof StopLiveviewCallback, "WEBAPI")) {
            return Status.ILLEGAL_ARGUMENT;
        }
        if (!Assertions2.isNotNullThrow(callback, "WEBAPI")) {
            return Status.ILLEGAL_ARGUMENT;
        }
        return ((CameraClient)this.mWebApiClient).stopLiveview((StopLiveviewCallback)callback);
    }

    /**
     * Argument-free camera call needing a StopLoopRecCallback.
     */
    public final Status stopLoopRec(final CallbackHandler callback)
    {
        if (!Assertions2.isNotNullThrow(this.mWebApiClient, "WEBAPI")) {
            return Status.ILLEGAL_STATE;
        }
        if (!Assertions2.isTrue(this.mWebApiClient instanceof CameraClient, "WEBAPI")) {
            return Status.ILLEGAL_STATE;
        }
        if (!Assertions2.isTrueThrow(callback instanceof StopLoopRecCallback, "WEBAPI")) {
            return Status.ILLEGAL_ARGUMENT;
        }
        if (!Assertions2.isNotNullThrow(callback, "WEBAPI")) {
            return Status.ILLEGAL_ARGUMENT;
        }
        return ((CameraClient)this.mWebApiClient).stopLoopRec((StopLoopRecCallback)callback);
    }

    /**
     * Argument-free camera call needing a StopMovieRecCallback.
     */
    public final Status stopMovieRec(final CallbackHandler callback)
    {
        if (!Assertions2.isNotNullThrow(this.mWebApiClient, "WEBAPI")) {
            return Status.ILLEGAL_STATE;
        }
        if (!Assertions2.isTrue(this.mWebApiClient instanceof CameraClient, "WEBAPI")) {
            return Status.ILLEGAL_STATE;
        }
        if (!Assertions2.isTrueThrow(callback instanceof StopMovieRecCallback, "WEBAPI")) {
            return Status.ILLEGAL_ARGUMENT;
        }
        if (!Assertions2.isNotNullThrow(callback, "WEBAPI")) {
            return Status.ILLEGAL_ARGUMENT;
        }
        return ((CameraClient)this.mWebApiClient).stopMovieRec((StopMovieRecCallback)callback);
    }

    /**
     * Argument-free content-service call needing a StopStreamingCallback.
     */
    public final Status stopStreaming(final CallbackHandler callback)
    {
        if (!Assertions2.isNotNullThrow(this.mWebApiClient, "WEBAPI")) {
            return Status.ILLEGAL_STATE;
        }
        if (!Assertions2.isTrue(this.mWebApiClient instanceof AvcontentClient, "WEBAPI")) {
            return Status.ILLEGAL_STATE;
        }
        if (!Assertions2.isTrueThrow(callback instanceof StopStreamingCallback, "WEBAPI")) {
            return Status.ILLEGAL_ARGUMENT;
        }
        if (!Assertions2.isNotNullThrow(callback, "WEBAPI")) {
            return Status.ILLEGAL_ARGUMENT;
        }
        return ((AvcontentClient)this.mWebApiClient).stopStreaming((StopStreamingCallback)callback);
    }

    /**
     * Argument-free camera call needing a StopSuperSlowRecStandbyCallback.
     */
    public final Status stopSuperSlowRecStandby(final CallbackHandler callback)
    {
        if (!Assertions2.isNotNullThrow(this.mWebApiClient, "WEBAPI")) {
            return Status.ILLEGAL_STATE;
        }
        if (!Assertions2.isTrue(this.mWebApiClient instanceof CameraClient, "WEBAPI")) {
            return Status.ILLEGAL_STATE;
        }
        if (!Assertions2.isTrueThrow(callback instanceof StopSuperSlowRecStandbyCallback, "WEBAPI")) {
            return Status.ILLEGAL_ARGUMENT;
        }
        if (!Assertions2.isNotNullThrow(callback, "WEBAPI")) {
            return Status.ILLEGAL_ARGUMENT;
        }
        return ((CameraClient)this.mWebApiClient).stopSuperSlowRecStandby((StopSuperSlowRecStandbyCallback)callback);
    }

    /**
     * Takes no uri from the caller: it writes a fixed empty string into the reused terminate
     * object and sends that to an AppcontrolClient.
     */
    public final Status terminateApp(final CallbackHandler callback)
    {
        if (!Assertions2.isNotNullThrow(this.mWebApiClient, "WEBAPI")) {
            return Status.ILLEGAL_STATE;
        }
        if (!Assertions2.isTrue(this.mWebApiClient instanceof AppcontrolClient, "WEBAPI")) {
            return Status.ILLEGAL_STATE;
        }
        if (!Assertions2.isTrueThrow(callback instanceof TerminateAppCallback, "WEBAPI")) {
            return Status.ILLEGAL_ARGUMENT;
        }
        if (!Assertions2.isNotNullThrow(callback, "WEBAPI")) {
            return Status.ILLEGAL_ARGUMENT;
        }
        // Overwritten on every call, so nothing written into this object by other code carries
        // into the request.
        this.mTerminateAppInfo.uri = "";
        return ((AppcontrolClient)this.mWebApiClient).terminateApp(this.mTerminateAppInfo, (TerminateAppCallback)callback);
    }
}
