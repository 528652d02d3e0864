/*
 * Turns the camera's polled getEvent replies, in a v1.8 shape and a v1.3 shape, into a batch of
 * values keyed by EnumWebApiEvent and delivers that batch. Each parse call walks one reply field
 * by field. It checks each field for presence and emptiness, updates the long-lived camera state
 * kept in mEvent, and puts the result into an ordered map whose insertion order is the order
 * receivers see. Only after every field is read does the batch go out: to mEvent and, for v1.8, to
 * the registered IEventNotifyUi listeners and into a synchronized cache. Changes to the available
 * API set, camera status and shoot mode are sent on their own after the batch. One process-wide
 * instance, reached through getInstance, holds all of this state.
 */
package com.bralevio.sonyinput.remote_http;

import com.gallenor.android.gms.internal.clearcut.ClassNameUtil;
import com.gallenor.android.gms.internal.vision.Assertions2;
import com.draratro.playmemories.mobile.camera.BaseCamera;
import com.draratro.playmemories.mobile.webapi.EnumErrorCode;
import com.draratro.playmemories.mobile.webapi.EnumWebApi;
import com.draratro.playmemories.mobile.webapi.camera.event.EnumWebApiEvent;
import com.draratro.playmemories.mobile.webapi.camera.event.GetEventV13Data;
import com.draratro.playmemories.mobile.webapi.camera.event.GetEventV18Data;
import com.draratro.playmemories.mobile.webapi.camera.event.WebApiEvent;
import com.draratro.playmemories.mobile.webapi.camera.event.param.AudioRecording;
import com.draratro.playmemories.mobile.webapi.camera.event.param.AutoPowerOff;
import com.draratro.playmemories.mobile.webapi.camera.event.param.CameraFunction;
import com.draratro.playmemories.mobile.webapi.camera.event.param.CameraStatus;
import com.draratro.playmemories.mobile.webapi.camera.event.param.EnumCameraStatus;
import com.draratro.playmemories.mobile.webapi.camera.event.param.EnumGpsStatus;
import com.draratro.playmemories.mobile.webapi.camera.event.param.EnumTriggeredContinuousError;
import com.draratro.playmemories.mobile.webapi.camera.event.param.ExposureCompensation;
import com.draratro.playmemories.mobile.webapi.camera.event.param.FNumber;
import com.draratro.playmemories.mobile.webapi.camera.event.param.FlashMode;
import com.draratro.playmemories.mobile.webapi.camera.event.param.FlipSetting;
import com.draratro.playmemories.mobile.webapi.camera.event.param.FocalPosition;
import com.draratro.playmemories.mobile.webapi.camera.event.param.InfraredRemoteControl;
import com.draratro.playmemories.mobile.webapi.camera.event.param.IsoSpeedRate;
import com.draratro.playmemories.mobile.webapi.camera.event.param.LoopRecTime;
import com.draratro.playmemories.mobile.webapi.camera.event.param.PostviewImageSize;
import com.draratro.playmemories.mobile.webapi.camera.event.param.SelfTimer;
import com.draratro.playmemories.mobile.webapi.camera.event.param.ShootMode;
import com.draratro.playmemories.mobile.webapi.camera.event.param.ShutterSpeed;
import com.draratro.playmemories.mobile.webapi.camera.event.param.SilentShooting;
import com.draratro.playmemories.mobile.webapi.camera.event.param.StorageInformation;
import com.draratro.playmemories.mobile.webapi.camera.event.param.TvColorSystem;
import com.draratro.playmemories.mobile.webapi.camera.event.param.WindNoiseReduction;
import com.draratro.playmemories.mobile.webapi.camera.event.param.ZoomSetting;
import com.draratro.playmemories.mobile.webapi.camera.event.param.battery.BatteryInfo;
import com.draratro.playmemories.mobile.webapi.camera.event.param.beep.BeepMode;
import com.draratro.playmemories.mobile.webapi.camera.event.param.beep.BeepVolume;
import com.draratro.playmemories.mobile.webapi.camera.event.param.bt.BluetoothRemotePowerMode;
import com.draratro.playmemories.mobile.webapi.camera.event.param.color.ColorSetting;
import com.draratro.playmemories.mobile.webapi.camera.event.param.color.ColorTemperature;
import com.draratro.playmemories.mobile.webapi.camera.event.param.contshooting.ContShootingImage;
import com.draratro.playmemories.mobile.webapi.camera.event.param.contshooting.ContShootingMode;
import com.draratro.playmemories.mobile.webapi.camera.event.param.contshooting.ContShootingSpeed;
import com.draratro.playmemories.mobile.webapi.camera.event.param.exposuremode.ExposureMode;
import com.draratro.playmemories.mobile.webapi.camera.event.param.focus.EnumFocusStatus;
import com.draratro.playmemories.mobile.webapi.camera.event.param.focus.FocusMode;
import com.draratro.playmemories.mobile.webapi.camera.event.param.highlight.HighlightSceneFaceSetting;
import com.draratro.playmemories.mobile.webapi.camera.event.param.interval.IntervalAutoExposure;
import com.draratro.playmemories.mobile.webapi.camera.event.param.interval.IntervalShots;
import com.draratro.playmemories.mobile.webapi.camera.event.param.interval.IntervalTime;
import com.draratro.playmemories.mobile.webapi.camera.event.param.lamp.LampMode;
import com.draratro.playmemories.mobile.webapi.camera.event.param.movie.MovieFileFormat;
import com.draratro.playmemories.mobile.webapi.camera.event.param.movie.MovieQuality;
import com.draratro.playmemories.mobile.webapi.camera.event.param.nearmode.NearModeInPF;
import com.draratro.playmemories.mobile.webapi.camera.event.param.scene.SceneRecognition;
import com.draratro.playmemories.mobile.webapi.camera.event.param.scene.SceneSelection;
import com.draratro.playmemories.mobile.webapi.camera.event.param.shootingfrompoweroff.ShootingFromPowerOff;
import com.draratro.playmemories.mobile.webapi.camera.event.param.steady.SteadyMode;
import com.draratro.playmemories.mobile.webapi.camera.event.param.still.StillQuality;
import com.draratro.playmemories.mobile.webapi.camera.event.param.still.StillSize;
import com.draratro.playmemories.mobile.webapi.camera.event.param.superslow.EnumSuperSlowRecTiming;
import com.draratro.playmemories.mobile.webapi.camera.event.param.superslow.SuperSlowRecInfo;
import com.draratro.playmemories.mobile.webapi.camera.event.param.superslow.SuperSlowRecTiming;
import com.draratro.playmemories.mobile.webapi.camera.event.param.tracking.EnumTrackingFocusStatus;
import com.draratro.playmemories.mobile.webapi.camera.event.param.tracking.TrackingFocusSetting;
import com.draratro.playmemories.mobile.webapi.camera.event.param.viewangle.FocalPositionMarkerInfo;
import com.draratro.playmemories.mobile.webapi.camera.event.param.viewangle.ViewAngle;
import com.draratro.playmemories.mobile.webapi.camera.event.param.viewangle.ViewAngleMode;
import com.draratro.playmemories.mobile.webapi.camera.event.param.wirelessflash.WirelessFlashSetting;
import com.draratro.playmemories.mobile.webapi.camera.operation.result.TouchAfPositionResult;
import com.draratro.playmemories.mobile.webapi.camera.property.EnumCameraProperty;
import com.draratro.playmemories.mobile.webapi.camera.property.IPropertyKey;
import com.draratro.playmemories.mobile.webapi.camera.property.IPropertyKeyCallback;
import com.draratro.playmemories.mobile.webapi.camera.property.IPropertyValue;
import com.draratro.playmemories.mobile.webapi.camera.property.value.EnumChangeCameraFunctionResult;
import com.draratro.playmemories.mobile.webapi.camera.property.value.EnumFormatStatus;
import com.draratro.playmemories.mobile.webapi.camera.property.value.EnumWhiteBalanceMode;
import com.draratro.scalar.webapi.service.camera.v1_8.common.struct.BatteryInfoParams;
import com.draratro.scalar.webapi.service.camera.v1_8.common.struct.BulbShootingUrlParams;
import com.draratro.scalar.webapi.service.camera.v1_8.common.struct.ContShootingUrlParams;
import com.draratro.scalar.webapi.service.camera.v1_8.common.struct.FocalPositionMarkerInfoCandidateParams;
import com.draratro.scalar.webapi.service.camera.v1_8.common.struct.GetEventAELockParams;
import com.draratro.scalar.webapi.service.camera.v1_8.common.struct.GetEventAudioRecordingParams;
import com.draratro.scalar.webapi.service.camera.v1_8.common.struct.GetEventAutoPowerOffParams;
import com.draratro.scalar.webapi.service.camera.v1_8.common.struct.GetEventAvailableApiListParams;
import com.draratro.scalar.webapi.service.camera.v1_8.common.struct.GetEventBatteryInfoParams;
import com.draratro.scalar.webapi.service.camera.v1_8.common.struct.GetEventBeepModeParams;
import com.draratro.scalar.webapi.service.camera.v1_8.common.struct.GetEventBeepVolumeParams;
import com.draratro.scalar.webapi.service.camera.v1_8.common.struct.GetEventBluetoothRemotePowerModeParams;
import com.draratro.scalar.webapi.service.camera.v1_8.common.struct.GetEventBracketShootModeParams;
import com.draratro.scalar.webapi.service.camera.v1_8.common.struct.GetEventBulbCapturingTimeParams;
import com.draratro.scalar.webapi.service.camera.v1_8.common.struct.GetEventBulbShootingParams;
import com.draratro.scalar.webapi.service.camera.v1_8.common.struct.GetEventCameraFunctionParams;
import com.draratro.scalar.webapi.service.camera.v1_8.common.struct.GetEventCameraFunctionResultParams;
import com.draratro.scalar.webapi.service.camera.v1_8.common.struct.GetEventCameraStatusParams;
import com.draratro.scalar.webapi.service.camera.v1_8.common.struct.GetEventColorSettingParams;
import com.draratro.scalar.webapi.service.camera.v1_8.common.struct.GetEventContShootingModeParams;
import com.draratro.scalar.webapi.service.camera.v1_8.common.struct.GetEventContShootingParams;
import com.draratro.scalar.webapi.service.camera.v1_8.common.struct.GetEventContShootingSpeedParams;
import com.draratro.scalar.webapi.service.camera.v1_8.common.struct.GetEventContinuousErrorParams;
import com.draratro.scalar.webapi.service.camera.v1_8.common.struct.GetEventCreativeStyleParams;
import com.draratro.scalar.webapi.service.camera.v1_8.common.struct.GetEventExposureCompensationParams;
import com.draratro.scalar.webapi.service.camera.v1_8.common.struct.GetEventExposureModeParams;
import com.draratro.scalar.webapi.service.camera.v1_8.common.struct.GetEventFNumberParams;
import com.draratro.scalar.webapi.service.camera.v1_8.common.struct.GetEventFlashModeParams;
import com.draratro.scalar.webapi.service.camera.v1_8.common.struct.GetEventFlipSettingParams;
import com.draratro.scalar.webapi.service.camera.v1_8.common.struct.GetEventFocalPositionMarkerInfoParams;
import com.draratro.scalar.webapi.service.camera.v1_8.common.struct.GetEventFocalPositionParams;
import com.draratro.scalar.webapi.service.camera.v1_8.common.struct.GetEventFocusModeParams;
import com.draratro.scalar.webapi.service.camera.v1_8.common.struct.GetEventFocusStatusParams;
import com.draratro.scalar.webapi.service.camera.v1_8.common.struct.GetEventFormatStatusParams;
import com.draratro.scalar.webapi.service.camera.v1_8.common.struct.GetEventGpsStatusParams;
import com.draratro.scalar.webapi.service.camera.v1_8.common.struct.GetEventHighlightSceneFaceSettingParams;
import com.draratro.scalar.webapi.service.camera.v1_8.common.struct.GetEventInfraredRemoteControlParams;
import com.draratro.scalar.webapi.service.camera.v1_8.common.struct.GetEventIntervalAutoExposureParams;
import com.draratro.scalar.webapi.service.camera.v1_8.common.struct.GetEventIntervalShotsParams;
import com.draratro.scalar.webapi.service.camera.v1_8.common.struct.GetEventIntervalTimeParams;
import com.draratro.scalar.webapi.service.camera.v1_8.common.struct.GetEventIsoSpeedRateParams;
import com.draratro.scalar.webapi.service.camera.v1_8.common.struct.GetEventLampModeParams;
import com.draratro.scalar.webapi.service.camera.v1_8.common.struct.GetEventLiveviewOrientationParams;
import com.draratro.scalar.webapi.service.camera.v1_8.common.struct.GetEventLiveviewStatusParams;
import com.draratro.scalar.webapi.service.camera.v1_8.common.struct.GetEventLoopRecTimeParams;
import com.draratro.scalar.webapi.service.camera.v1_8.common.struct.GetEventMovieFileFormatParams;
import com.draratro.scalar.webapi.service.camera.v1_8.common.struct.GetEventMovieQualityParams;
import com.draratro.scalar.webapi.service.camera.v1_8.common.struct.GetEventNearModeInPFParams;
import com.draratro.scalar.webapi.service.camera.v1_8.common.struct.GetEventNumberOfShotsParams;
import com.draratro.scalar.webapi.service.camera.v1_8.common.struct.GetEventPictureEffectParams;
import com.draratro.scalar.webapi.service.camera.v1_8.common.struct.GetEventPostviewImageSizeParams;
import com.draratro.scalar.webapi.service.camera.v1_8.common.struct.GetEventProgramShiftParams;
import com.draratro.scalar.webapi.service.camera.v1_8.common.struct.GetEventRecordingTimeParams;
import com.draratro.scalar.webapi.service.camera.v1_8.common.struct.GetEventSceneRecognitionParams;
import com.draratro.scalar.webapi.service.camera.v1_8.common.struct.GetEventSceneSelectionParams;
import com.draratro.scalar.webapi.service.camera.v1_8.common.struct.GetEventSelfTimerParams;
import com.draratro.scalar.webapi.service.camera.v1_8.common.struct.GetEventShootModeParams;
import com.draratro.scalar.webapi.service.camera.v1_8.common.struct.GetEventShootingFromPowerOffParams;
import com.draratro.scalar.webapi.service.camera.v1_8.common.struct.GetEventShutterSpeedParams;
import com.draratro.scalar.webapi.service.camera.v1_8.common.struct.GetEventSilentShootingSettingParams;
import com.draratro.scalar.webapi.service.camera.v1_8.common.struct.GetEventSteadyModeParams;
import com.draratro.scalar.webapi.service.camera.v1_8.common.struct.GetEventStillQualityParams;
import com.draratro.scalar.webapi.service.camera.v1_8.common.struct.GetEventStillSizeParams;
import com.draratro.scalar.webapi.service.camera.v1_8.common.struct.GetEventStorageInformationParams;
import com.draratro.scalar.webapi.service.camera.v1_8.common.struct.GetEventSuperSlowRecInfoParams;
import com.draratro.scalar.webapi.service.camera.v1_8.common.struct.GetEventSuperSlowRecTimingParams;
import com.draratro.scalar.webapi.service.camera.v1_8.common.struct.GetEventTakePictureParams;
import com.draratro.scalar.webapi.service.camera.v1_8.common.struct.GetEventTemporarilyUnavailableApiListParams;
import com.draratro.scalar.webapi.service.camera.v1_8.common.struct.GetEventTimeCodeFormatParams;
import com.draratro.scalar.webapi.service.camera.v1_8.common.struct.GetEventTimeCodeMakeModeParams;
import com.draratro.scalar.webapi.service.camera.v1_8.common.struct.GetEventTimeCodePresetParams;
import com.draratro.scalar.webapi.service.camera.v1_8.common.struct.GetEventTimeCodeRunModeParams;
import com.draratro.scalar.webapi.service.camera.v1_8.common.struct.GetEventTouchAFPositionParams;
import com.draratro.scalar.webapi.service.camera.v1_8.common.struct.GetEventTrackingFocusParams;
import com.draratro.scalar.webapi.service.camera.v1_8.common.struct.GetEventTrackingFocusStatusParams;
import com.draratro.scalar.webapi.service.camera.v1_8.common.struct.GetEventTriggeredErrorParams;
import com.draratro.scalar.webapi.service.camera.v1_8.common.struct.GetEventTvColorSystemParams;
import com.draratro.scalar.webapi.service.camera.v1_8.common.struct.GetEventUserBitPresetParams;
import com.draratro.scalar.webapi.service.camera.v1_8.common.struct.GetEventUserBitTimeRecParams;
import com.draratro.scalar.webapi.service.camera.v1_8.common.struct.GetEventViewAngleModeParams;
import com.draratro.scalar.webapi.service.camera.v1_8.common.struct.GetEventViewAngleParams;
import com.draratro.scalar.webapi.service.camera.v1_8.common.struct.GetEventWhiteBalanceParams;
import com.draratro.scalar.webapi.service.camera.v1_8.common.struct.GetEventWindNoiseReductionParams;
import com.draratro.scalar.webapi.service.camera.v1_8.common.struct.GetEventWirelessFlashSettingParams;
import com.draratro.scalar.webapi.service.camera.v1_8.common.struct.GetEventZoomInformationParams;
import com.draratro.scalar.webapi.service.camera.v1_8.common.struct.GetEventZoomScaleParams;
import com.draratro.scalar.webapi.service.camera.v1_8.common.struct.GetEventZoomSettingParams;
import com.dalbelia.basemodule.utils.LogUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.EnumSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

/**
 * The parse methods take no locks while they write into the shared mEvent, and the plain listener
 * list is iterated during delivery. Parse calls or listener changes made from different threads at
 * the same moment are therefore not coordinated by this class. The only locks here guard singleton
 * creation, the battery array assignment and the cache map.
 */
public class GetEventParseUtils {


    /**
     * Holds the last reported value for each event key. It is filled only by the batch
     * sendEventMsg that the v1.8 parse calls, so v1.3 replies and the separate CameraStatus,
     * ShootMode and AvailableApiList notifications never reach it. Null values are stored as they
     * arrive, for example a cleared ContinuousError or a SelfTimer of -1, so a null from get does
     * not tell a missing key from a null report; use containsKey. A key keeps the position of its
     * first insertion, because putting it again into a LinkedHashMap does not move it.
     */
    private final Map<EnumWebApiEvent, Object> cachedLinkedHashMap=Collections.synchronizedMap(new LinkedHashMap<EnumWebApiEvent, Object>());
    /**
     * Set only through setCameraStatus and reset to null by clearEventData. Neither parse method
     * reads or writes it; they build new CameraStatus objects for their notifications instead. It
     * therefore holds whatever a caller last stored.
     */
    private CameraStatus cameraStatus;

    /**
     * Returns the live synchronized map itself, not a copy, so callers see later updates as they
     * happen. Single get and put calls are locked by the wrapper. Iterating it, for example over
     * entrySet, must be done inside synchronized on the returned map, as the
     * Collections.synchronizedMap contract requires, or a parse running at the same time can
     * disturb the iteration.
     */
    public Map<EnumWebApiEvent, Object> getCachedLinkedHashMap() {
        return cachedLinkedHashMap;
    }

    public CameraStatus getCameraStatus() {
        return cameraStatus;
    }

    public void setCameraStatus(CameraStatus cameraStatus) {
        this.cameraStatus = cameraStatus;
    }

    /**
     * Resets only the cache and the stored cameraStatus; the state inside mEvent is kept. So after
     * a clear, the next reply with an unchanged camera status still raises no CameraStatus
     * notification. The cache refills only with the keys that later v1.8 replies actually carry.
     */
    public void clearEventData(){
        cachedLinkedHashMap.clear();
        setCameraStatus(null);
    }

    /**
     * volatile lets the unlocked first check in getInstance see either null or a fully constructed
     * object. Without it, another thread could obtain the reference before the constructor's field
     * writes were visible.
     */
    private static volatile GetEventParseUtils instance = null;

    /**
     * Double-checked locking. The common path reads the volatile field without a lock. Only
     * callers that saw null take the class lock, where the second null check stops two threads
     * that both saw null from each creating an instance.
     */
    public static GetEventParseUtils getInstance() {
        // 先检查实例是否存在，如果不存在才进入下面的同步块
        if (instance == null) {
            // 同步块，线程安全的创建实例
            synchronized (GetEventParseUtils.class) {
                // 再次检查实例是否存在，如果不存在才真正的创建实例
                if (instance == null) {
                    instance = new GetEventParseUtils();

                }
            }
        }
        return instance;
    }



    /**
     * Private, so getInstance is the only way to obtain the object. The field initialisers create
     * the cache, the listener list and mEvent once for the whole process.
     */
    private GetEventParseUtils() {

    }


    /**
     * The listeners that parse notifies, kept in a plain ArrayList with no locking. Adding or
     * removing a listener while sendEventMsg or the v1.3 loops are iterating, including from
     * inside a callback, makes the iterator throw ConcurrentModificationException. The list allows
     * duplicates, so a listener added twice is called twice per notification.
     */
    private final List<IEventNotifyUi> eventNotifyUiListenerList = new ArrayList<>();


    /**
     * Null is ignored silently. A listener already present is appended again, not rejected.
     */
    public void addListener(IEventNotifyUi listenerObj) {
        if (null != listenerObj) {
            eventNotifyUiListenerList.add(listenerObj);
        }
    }

    /**
     * Removes only the first entry equal to the argument, so a listener added twice needs two
     * removals. Removing one that was never added does nothing.
     */
    public void removeListener(IEventNotifyUi listenerObj) {
        if (null != listenerObj) {
            eventNotifyUiListenerList.remove(listenerObj);
        }
    }


    /**
     * Holds the camera state that outlives a single reply. This includes the available API set,
     * current and previous camera status, the storage maps, shoot mode, the long-polling flag read
     * by the URL blocks, and the values later replies are compared with. It also receives every
     * batch through notifyWebApiEvent. Being final and created with the instance, it is the same
     * object for the life of the process and is shared by both parse methods.
     */
    private final WebApiEvent mEvent = new WebApiEvent();

    /**
     * 解析v1.8下的Event数据
     *
     * @param getEventData Event数据
     */
    public final void parse(GetEventV18Data getEventData) {
        // Collects this reply's events in insertion order, which is the order notifyWebApiEvent
        // and the listeners receive them. A second put for a key replaces the value but keeps its
        // first position. For example, PictureUrl set by the takePicture block is overwritten
        // later by parseBulbShooting when the same reply also carries bulb URLs.
        LinkedHashMap<EnumWebApiEvent, Object> updateEvents = new LinkedHashMap<>();

        // Raised whenever the reply carries a names array, even one identical to the current set.
        // So the AvailableApiList notification after the batch is sent on every such reply, not
        // only on changes.
        boolean isUpdateAvailableApiList = false;
        GetEventAvailableApiListParams availableApiList = getEventData.mAvailableApiList;
        // Needs both the params object and its names array. A reply without them leaves the
        // current set and the flag untouched.
        if (availableApiList != null && Assertions2.isNotNull(availableApiList.names) && Assertions2.isNotNull(mEvent)) {
            // Two paths. While the set is still empty, as on the first reply, names are added one
            // at a time. Once it holds anything, the set is replaced whole by one built from this
            // reply.
            if (mEvent.mAvailableApiList.isEmpty()) {
                // 当前的API列表为空时，重置EnumSet，重新添加
                mEvent.mAvailableApiList.clear();
                for (int i = 0; i < availableApiList.names.length; ++i) {
                    final String webApiStr = availableApiList.names[i];
                    try {
                        // valueOf matches the exact constant name, case included. A name with no
                        // matching constant throws IllegalArgumentException; the catch turns that
                        // into a call to shouldNeverReachHere, and the name is left out of the
                        // set.
                        mEvent.mAvailableApiList.add(EnumWebApi.valueOf(webApiStr));
                    } catch (IllegalArgumentException e) {
                        Assertions2.shouldNeverReachHere();
                    }
                }
            } else {
                // Built from this reply alone, with no merging of the old set. An API absent from
                // the reply disappears from the set, and one present in it appears.
                final EnumSet<EnumWebApi> newestAvailableApiList = WebApiEvent.getEnumSet(availableApiList.names);

                // 新增的API
                for (EnumWebApi webapi : newestAvailableApiList) {
                    // This loop and the next compare the new set with the old in both directions,
                    // but they change neither mEvent nor updateEvents. Only the assignment below
                    // alters the set.
                    if (!mEvent.mAvailableApiList.contains(webapi)) {
                        Objects.toString(webapi);
                    }
                }
                // 被移除的API
                for (EnumWebApi webapi : mEvent.mAvailableApiList) {
                    if (!newestAvailableApiList.contains(webapi)) {
                        Objects.toString(webapi);
                    }
                }

                // 替换为最新的API列表
                mEvent.mAvailableApiList = newestAvailableApiList;
            }
            isUpdateAvailableApiList = true;
        }

        // 更新相机状态
        boolean isUpdateCameraStatus = false;
        GetEventCameraStatusParams cameraStatus = getEventData.mCameraStatus;
        // A status string must be present and non-empty. The empty test goes through isFalseThrow,
        // so an empty string never counts as a status and leaves the current one in place.
        if (cameraStatus != null
                && (Assertions2.isNotNull(cameraStatus.cameraStatus) &&
                Assertions2.isFalseThrow(cameraStatus.cameraStatus.equals("")))) {
            // Compares enum constants by identity, so a reply that repeats the current status
            // changes nothing and raises no flag. Example: current status A, reply B. Previous
            // becomes A, current becomes B and the flag is set. A following reply with B again
            // leaves both fields and the flag alone.
            if (mEvent.mCameraStatus != EnumCameraStatus.parse(cameraStatus.cameraStatus)) {
                isUpdateCameraStatus = true;
                // Previous must be saved before current is overwritten, because the CameraStatus
                // sent after the batch is built from both, as new and old.
                mEvent.mPreviousCameraStatus = mEvent.mCameraStatus;
                mEvent.mCameraStatus = EnumCameraStatus.parse(cameraStatus.cameraStatus);
            }
        }

        // 更新焦距位置
        GetEventZoomInformationParams zoomInformation = getEventData.mZoomInformation;
        // Only stored. The zoom position goes into no event, so consumers have to read it from
        // mEvent.
        if (zoomInformation != null) {
            mEvent.mZoomPosition = zoomInformation.zoomPosition;
        }

        // 更新实时取景数据状态
        GetEventLiveviewStatusParams liveviewStatus = getEventData.mLiveviewStatus;
        // Stored and reported every time the field is present, even when the value equals the one
        // already stored, so listeners can receive repeats.
        if (liveviewStatus != null && Assertions2.isNotNull(liveviewStatus.liveviewStatus)) {
            mEvent.mLiveviewStatus = liveviewStatus.liveviewStatus;
            updateEvents.put(EnumWebApiEvent.LiveviewStatus, mEvent.mLiveviewStatus);
        }

        // 更新实时取景的方向
        GetEventLiveviewOrientationParams liveviewOrientation = getEventData.mLiveviewOrientation;
        if (liveviewOrientation != null && Assertions2.isNotNull(liveviewOrientation.liveviewOrientation) &&
                Assertions2.isFalse(liveviewOrientation.liveviewOrientation.equals(""))) {
            // The orientation arrives as text. Example: "90" becomes 90 and is stored and
            // reported. "abc" raises NumberFormatException, caught below, so nothing is stored or
            // reported and the earlier orientation stays in mEvent.
            try {
                // 转成int类型
                final int orientation = Integer.parseInt(liveviewOrientation.liveviewOrientation);
                mEvent.mLiveviewOrientation.set(orientation);
                updateEvents.put(EnumWebApiEvent.LiveviewOrientation, orientation);
            } catch (NumberFormatException e) {
                ClassNameUtil.trimTag(ClassNameUtil.getClassName());
            }
        }

        // 拍照的资源地址
        GetEventTakePictureParams[] takePicture = getEventData.mTakePicture;
        // Needs a non-null, non-empty array. The loop then checks every element before anything is
        // reported.
        if (Assertions2.isNotNull(takePicture) && takePicture.length != 0 && Assertions2.isNotNull(mEvent)) {
            // 任意一个元素不含有效的资源地址时，不上报
            boolean isInvalidUrl = false;
            for (GetEventTakePictureParams getEventTakePictureParams : takePicture) {
                final String[] takePictureUrlArr = getEventTakePictureParams.takePictureUrl;
                // An element whose URL array is null or empty marks the whole reply invalid, and
                // then no URL from any element is reported.
                if (!Assertions2.isNotNull(takePictureUrlArr) || takePictureUrlArr.length == 0) {
                    isInvalidUrl = true;
                    break;
                }
                for (String url : takePictureUrlArr) {
                    if (!Assertions2.isNotNull(url)) {
                        isInvalidUrl = true;
                        // This break leaves only the inner URL loop. The isInvalidUrl test after
                        // it is what stops the outer loop.
                        break;
                    }
                }

                if (isInvalidUrl) {
                    break;
                }
            }

            // A valid reply is reported only when mEvent is in long-polling mode. Otherwise the
            // URLs are checked and then dropped.
            if (!isInvalidUrl && mEvent.mLongPolling) {
                // Takes the last URL of the last element. Example: [[a, b], [c, d]] reports d, and
                // [[a], [b]] reports b. Earlier URLs in the same reply are not reported.
                String[] takePictureUrl = takePicture[takePicture.length - 1].takePictureUrl;
                if (Assertions2.isTrueThrow(takePictureUrl.length > 0)) {
                    // 只上报最后一个资源地址
                    updateEvents.put(EnumWebApiEvent.PictureUrl, takePictureUrl[takePictureUrl.length - 1]);
                }
            }
        }

        // 拍摄活动的错误信息
        GetEventContinuousErrorParams[] continuousError = getEventData.mContinuousError;
        // Three cases. A null array means no news, and nothing happens. An empty array clears the
        // error by reporting null. A non-empty array is validated and reduced to a single error.
        if (Assertions2.isNotNull(continuousError)) {
            if (continuousError.length != 0) {
                EnumTriggeredContinuousError errorType = null;
                boolean isInvalidError = false;
                for (int i = 0; i < continuousError.length; i++) {
                    GetEventContinuousErrorParams errorStatus = continuousError[i];
                    // Any entry without an error string cancels the whole update, leaving
                    // mEvent.mContinuousError and the batch unchanged for this key.
                    if (!Assertions2.isNotNull(errorStatus.continuousError)) {
                        isInvalidError = true;
                        break;
                    }
                    // 只更新第一个持续中的错误
                    if (errorType == null) {
                        // Only the first entry with isContinued true sets errorType. Later entries
                        // are still validated but do not change it. Example: [(x, false), (y,
                        // true), (z, true)] reports the parse of y.
                        if (errorStatus.isContinued) {
                            errorType = EnumTriggeredContinuousError.parse(errorStatus.continuousError);
                        }
                    }
                }
                // If no entry is continued, errorType stays null, and null is stored and reported.
                // That clears the error just as an empty array does.
                if (!isInvalidError) {
                    mEvent.mContinuousError = errorType;
                    updateEvents.put(EnumWebApiEvent.ContinuousError, errorType);
                }
            } else {
                // Both mEvent and the batch get null, so the cache also ends up holding null for
                // ContinuousError.
                mEvent.mContinuousError = null;
                updateEvents.put(EnumWebApiEvent.ContinuousError, null);
            }
        }

        // 拍摄的错误事件
        GetEventTriggeredErrorParams triggeredError = getEventData.mTriggeredError;
        // Every string in the array must pass the null check before anything is reported. One
        // missing string drops the whole reply.
        if (triggeredError != null && Assertions2.isNotNull(triggeredError.triggeredError)) {
            boolean isInvalidError = false;
            for (int i = 0; i < triggeredError.triggeredError.length; i++) {
                final String triggeredErrorText = triggeredError.triggeredError[i];
                if (!Assertions2.isNotNull(triggeredErrorText)) {
                    isInvalidError = true;
                    break;
                }
            }
            // 仅向上层支持第一个错误的数据
            if (!isInvalidError && mEvent.mLongPolling) {
                // Like the picture URLs, triggered errors are reported only in long-polling mode,
                // and only the first string is parsed. The rest are checked but not reported.
                String[] triggeredErrorArray = triggeredError.triggeredError;
                // An empty array passes the validation loop without entering it, so the length is
                // tested here before index 0 is read.
                if (Assertions2.isTrueThrow(triggeredErrorArray.length > 0)) {
                    updateEvents.put(EnumWebApiEvent.TriggeredError,
                            EnumTriggeredContinuousError.parse(triggeredErrorArray[0]));
                }
            }
        }

        // 场景识别
        GetEventSceneRecognitionParams sceneRecognition = getEventData.mSceneRecognition;
        // All three fields must be non-empty for the event to be reported.
        if (sceneRecognition != null &&
                (Assertions2.isNotNull(sceneRecognition.motionRecognition) &&
                Assertions2.isNotNull(sceneRecognition.sceneRecognition) &&
                Assertions2.isNotNull(sceneRecognition.steadyRecognition) &&
                !sceneRecognition.motionRecognition.equals("")) &&
                !sceneRecognition.sceneRecognition.equals("") && !sceneRecognition.steadyRecognition.equals("")) {
            // Stored in mEvent as well as reported, so the latest recognition result stays
            // readable from mEvent between replies.
            mEvent.mSceneRecognition = new SceneRecognition(sceneRecognition.motionRecognition,
                    sceneRecognition.sceneRecognition, sceneRecognition.steadyRecognition);
            updateEvents.put(EnumWebApiEvent.SceneRecognition, mEvent.mSceneRecognition);
        }

        // 格式化状态
        GetEventFormatStatusParams formatStatus = getEventData.mFormatStatus;
        // Reported as a parsed enum and not stored in mEvent. An empty result string is ignored.
        if (formatStatus != null &&
                Assertions2.isNotNull(formatStatus.formatResult) &&
                !formatStatus.formatResult.equals("")) {
            updateEvents.put(EnumWebApiEvent.FormatStatus, EnumFormatStatus.parse(formatStatus.formatResult));
        }


        // 存储介质信息
        GetEventStorageInformationParams[] storageInfo = getEventData.mStorageInformation;
        // First pass: every entry needs both a description and an ID. Otherwise the whole reply is
        // ignored, and the storage maps and totals keep their previous contents.
        if (Assertions2.isNotNull(storageInfo) && storageInfo.length != 0) {
            boolean isInvalidStorageInformation = false;
            for (int i = 0, length = storageInfo.length; i < length; ++i) {
                final GetEventStorageInformationParams storageInformation = storageInfo[i];
                if (!(Assertions2.isNotNull(storageInformation.storageDescription) &&
                        Assertions2.isNotNull(storageInformation.storageID))) {
                    isInvalidStorageInformation = true;
                    break;
                }
            }

            // Second pass, which rebuilds the storage maps and computes the three totals reported
            // at the end.
            if (!isInvalidStorageInformation && Assertions2.isNotNull(mEvent)) {
                // 通知camera的存储信息：ImageNumber、RecordableTime、RecordableStorageNumber
                int imageNumber = -1;
                // -1 means no record-target storage reported a usable value. The first
                // non-negative value switches the total to 0 before adding, so a single value of
                // 100 is reported as 100, not 99.
                int recordableTime = -1;
                // Both maps are emptied before filling, so afterwards they describe this reply
                // only. A card missing from the reply disappears from them.
                mEvent.mStorageInformations.clear();
                mEvent.mRecordableStorageInformations.clear();
                for (int i = 0; i < storageInfo.length; i++) {
                    final GetEventStorageInformationParams storageInformation = storageInfo[i];

                    final Boolean recordTarget = storageInformation.recordTarget;
                    // Handles duplicate IDs within one reply. An ID already put into
                    // mStorageInformations fails this isTrueThrow gate and is skipped, so the
                    // first entry for an ID wins. "No Media" entries are never put into that map,
                    // so repeated ones all pass.
                    if (Assertions2.isTrueThrow(!mEvent.mStorageInformations.containsKey(storageInformation.storageID))) {
                        // Puts NoMedium with a null value and sets mNoMedia. Every later entry
                        // rewrites the flag, so it ends as true only when the last entry processed
                        // is "No Media". Example: ["No Media", card1] ends with mNoMedia false.
                        if (storageInformation.storageID.equals("No Media")) {
                            // camera端未插入存储卡时通知NoMedium
                            updateEvents.put(EnumWebApiEvent.NoMedium, null);
                            mEvent.mNoMedia = true;
                        } else {
                            mEvent.mNoMedia = false;
                            // Every other storage goes into mStorageInformations, whether or not
                            // it is a record target. Only record targets also count toward the
                            // totals and the recordable map.
                            mEvent.mStorageInformations.put(storageInformation.storageID, new StorageInformation(
                                    storageInformation.numberOfRecordableImages,
                                    storageInformation.recordableTime,
                                    storageInformation.storageDescription,
                                    storageInformation.recordTarget));
                            if (storageInformation.recordTarget) {
                                // Negative counts are left out of the sums. Example: record
                                // targets with images 100 and 250 give 350; 100 and -1 give 100;
                                // -1 and -1 give -1. The sums use plain int addition, so totals
                                // past Integer.MAX_VALUE wrap around.
                                if (storageInformation.numberOfRecordableImages >= 0) {
                                    if (imageNumber == -1) {
                                        imageNumber = 0;
                                    }
                                    imageNumber += storageInformation.numberOfRecordableImages;
                                }
                                if (storageInformation.recordableTime >= 0) {
                                    if (recordableTime == -1) {
                                        recordableTime = 0;
                                    }
                                    recordableTime += storageInformation.recordableTime;
                                }

                                // A separate StorageInformation object from the one in
                                // mStorageInformations, built from the same values.
                                mEvent.mRecordableStorageInformations.put(storageInformation.storageID, new StorageInformation(
                                        storageInformation.numberOfRecordableImages,
                                        storageInformation.recordableTime,
                                        storageInformation.storageDescription,
                                        storageInformation.recordTarget));
                            }
                        }
                    }
                }

                // These three are put whenever the second pass runs, even when every entry was "No
                // Media". In that case both totals are -1 and the count is 0.
                updateEvents.put(EnumWebApiEvent.ImageNumber, imageNumber);
                updateEvents.put(EnumWebApiEvent.RecordableTime, recordableTime);
                // The number of distinct record-target storage IDs kept in this pass.
                updateEvents.put(EnumWebApiEvent.RecordableStorageNumber, mEvent.mRecordableStorageInformations.size());
            }
        }


        // 蜂鸣器设置
        final GetEventBeepModeParams beepMode = getEventData.mBeepMode;
        // The candidates must be present. An empty current mode is ignored without an event, while
        // a non-empty one is reported together with its candidates.
        if (beepMode != null &&
                Assertions2.isNotNull(beepMode.currentBeepMode) &&
                Assertions2.isNotNull(beepMode.beepModeCandidates)) {

            if (!beepMode.currentBeepMode.equals("")) {
                updateEvents.put(EnumWebApiEvent.BeepMode,
                        new BeepMode(beepMode.currentBeepMode, beepMode.beepModeCandidates));
            }
        }

        // 相机功能
        final GetEventCameraFunctionParams cameraFunction = getEventData.mCameraFunction;
        // Most settings below follow the same rule. The current value and its candidate list must
        // both be present and the current value non-empty. A value object pairing them is then put
        // into the batch, without being stored in mEvent. A missing or empty field just leaves the
        // key out, so the cache keeps the earlier value.
        if (cameraFunction != null &&
                Assertions2.isNotNull(cameraFunction.currentCameraFunction) &&
                Assertions2.isNotNull(cameraFunction.cameraFunctionCandidates) &&
                !cameraFunction.currentCameraFunction.equals("")) {
            updateEvents.put(EnumWebApiEvent.CameraFunction,
                    new CameraFunction(cameraFunction.currentCameraFunction, cameraFunction.cameraFunctionCandidates));
        }

        // 视频画质
        final GetEventMovieQualityParams movieQuality = getEventData.mMovieQuality;
        // Same rule: present current value, present candidates, non-empty current value.
        if (movieQuality != null &&
                Assertions2.isNotNull(movieQuality.currentMovieQuality) &&
                Assertions2.isNotNull(movieQuality.movieQualityCandidates) &&
                !movieQuality.currentMovieQuality.equals("")) {
            updateEvents.put(EnumWebApiEvent.MovieQuality,
                    new MovieQuality(movieQuality.currentMovieQuality, movieQuality.movieQualityCandidates));
        }

        final GetEventStillSizeParams stillSize = getEventData.mStillSize;
        // Aspect and size must both be present to enter. StillSize is reported only when neither
        // of them is empty.
        if (stillSize != null &&
                Assertions2.isNotNull(stillSize.currentAspect) &&
                Assertions2.isNotNull(stillSize.currentSize) &&
                Assertions2.isNotNull(mEvent)) {
            if (!stillSize.currentAspect.equals("") &&
                    !stillSize.currentSize.equals("")) {
                // 静态图画幅
                updateEvents.put(EnumWebApiEvent.StillSize,
                        new StillSize(stillSize.currentAspect, stillSize.currentSize));
            }

            // checkAvailability is unboxed here, so it must be non-null whenever aspect and size
            // are present. A null raises NullPointerException after StillSize is already in the
            // batch but before anything has been delivered, so nothing from this reply reaches
            // mEvent's notify or the listeners.
            stillSize.checkAvailability.booleanValue();
        }

        final GetEventSteadyModeParams steadyMode = getEventData.mSteadyMode;
        // Same rule as the settings above; the mode is reported as a SteadyMode carrying its
        // candidates.
        if (steadyMode != null &&
                Assertions2.isNotNull(steadyMode.currentSteadyMode) &&
                Assertions2.isNotNull(steadyMode.steadyModeCandidates) &&
                !steadyMode.currentSteadyMode.equals("")) {
            // 防抖模式
            updateEvents.put(EnumWebApiEvent.SteadyMode,
                    new SteadyMode(steadyMode.currentSteadyMode, steadyMode.steadyModeCandidates));
        }

        // 视角
        final GetEventViewAngleParams viewAngle = getEventData.mViewAngle;
        // Both the current angle and its candidate array must be present. A current angle of -1
        // produces no ViewAngle event, so the cache keeps the last angle that was reported.
        if (viewAngle != null
                && Assertions2.isNotNull(viewAngle.currentViewAngle)
                && Assertions2.isNotNull(viewAngle.viewAngleCandidates)) {
            final int currentViewAngles = viewAngle.currentViewAngle;
            for (int i = 0; i < viewAngle.viewAngleCandidates.length; i++) {
            }

            // 当前视角为-1时不上报
            if (viewAngle.currentViewAngle != -1) {
                updateEvents.put(EnumWebApiEvent.ViewAngle, new ViewAngle(viewAngle.currentViewAngle,
                        viewAngle.viewAngleCandidates));
            }
        }

        // 曝光模式
        final GetEventExposureModeParams exposureMode = getEventData.mExposureMode;
        // Exposure mode follows the shared rule and is reported with its candidates; it is not
        // stored in mEvent.
        if (exposureMode != null &&
                Assertions2.isNotNull(exposureMode.currentExposureMode) &&
                Assertions2.isNotNull(exposureMode.exposureModeCandidates) &&
                !exposureMode.currentExposureMode.equals("")) {
            updateEvents.put(EnumWebApiEvent.ExposureMode, new ExposureMode(exposureMode.currentExposureMode,
                    exposureMode.exposureModeCandidates));
        }


        final GetEventPostviewImageSizeParams postviewImageSize = getEventData.mPostviewImageSize;
        // Postview image size follows the shared rule; the current size string must be non-empty
        // to be reported.
        if (postviewImageSize != null &&
                Assertions2.isNotNull(postviewImageSize.currentPostviewImageSize) &&
                Assertions2.isNotNull(postviewImageSize.postviewImageSizeCandidates) &&
                !postviewImageSize.currentPostviewImageSize.equals("")) {
            updateEvents.put(EnumWebApiEvent.PostviewImageSize,
                    new PostviewImageSize(postviewImageSize.currentPostviewImageSize,
                            postviewImageSize.postviewImageSizeCandidates));
        }

        final GetEventSelfTimerParams selfTimer = getEventData.mSelfTimer;
        // Only the candidate array is required to enter. The current value then decides between a
        // null report and a SelfTimer object.
        if (selfTimer != null &&
                Assertions2.isNotNull(selfTimer.selfTimerCandidates)) {
            final int tempSelfTimer = selfTimer.currentSelfTimer;
            for (int i = 0; i < selfTimer.selfTimerCandidates.length; i++) {
            }


            if (selfTimer.currentSelfTimer == -1) {// 自拍延时为-1时上报空值
                updateEvents.put(EnumWebApiEvent.SelfTimer, null);
            } else {
                // Any value other than -1, including 0, is reported together with its candidates.
                updateEvents.put(EnumWebApiEvent.SelfTimer, new SelfTimer(selfTimer.currentSelfTimer,
                        selfTimer.selfTimerCandidates));
            }
        }

        boolean isUpdateShootMode = false;
        GetEventShootModeParams shootMode = getEventData.mShootMode;
        // Shoot mode is not put into the batch. It is stored in mEvent and sent on its own after
        // the batch, so it also stays out of the cache. No empty-string check applies, and the
        // flag is raised whenever the field is present, so a repeated mode is sent again.
        if (shootMode != null &&
                Assertions2.isNotNull(shootMode.currentShootMode) &&
                Assertions2.isNotNull(shootMode.shootModeCandidates)) {

            isUpdateShootMode = true;
            mEvent.mShootMode = new ShootMode(shootMode.currentShootMode, shootMode.shootModeCandidates);
        }

        GetEventAELockParams aeLock = getEventData.mAeLock;
        if (aeLock != null) {
            if (Assertions2.isNotNull(aeLock.currentAELock)) {
                if (Assertions2.isNotNull(aeLock.aeLockCandidates)) {// Not Implements

                }
            }
        }

        // 包围曝光
        GetEventBracketShootModeParams bracketShootMode = getEventData.mBracketShootMode;
        if (bracketShootMode != null) {
            if (Assertions2.isNotNull(bracketShootMode.currentBracketShootMode)) {
                if (Assertions2.isNotNull(bracketShootMode.currentBracketShootModeOption)) {
                    // Not Implements
                }
            }
        }

        // 风格
        GetEventCreativeStyleParams creativeStyle = getEventData.mCreativeStyle;
        if (creativeStyle != null) {
            if (Assertions2.isNotNull(creativeStyle.currentCreativeStyle)) {
                // Not Implements
            }
        }

        // 曝光补偿
        EnumWebApiEvent exposureCompensasionEvent = EnumWebApiEvent.ExposureCompensasion;
        final GetEventExposureCompensationParams exposureCompensation = getEventData.mExposureCompensation;
        if (exposureCompensation != null) {
            // If both limits are 0, or the step index is 0, null is reported instead of an object,
            // and listeners must accept that null. Example: max 15, min -15, step 1 reports an
            // ExposureCompensation. Max 0, min 0, step 1 reports null, and so does max 15, min
            // -15, step 0.
            if ((exposureCompensation.maxExposureCompensation == 0
                    && exposureCompensation.minExposureCompensation == 0)
                    || exposureCompensation.stepIndexOfExposureCompensation == 0) {
                updateEvents.put(exposureCompensasionEvent, null);
            } else {
                updateEvents.put(exposureCompensasionEvent,
                        new ExposureCompensation(exposureCompensation.currentExposureCompensation,
                                exposureCompensation.maxExposureCompensation,
                                exposureCompensation.minExposureCompensation,
                                exposureCompensation.stepIndexOfExposureCompensation));
            }

        }

        // 闪光模式
        final GetEventFlashModeParams flashMode = getEventData.mFlashMode;
        // Flash mode follows the shared rule: current and candidates present, current non-empty.
        if (flashMode != null && Assertions2.isNotNull(flashMode.currentFlashMode) &&
                Assertions2.isNotNull(flashMode.flashModeCandidates) &&
                !flashMode.currentFlashMode.equals("")) {
            updateEvents.put(EnumWebApiEvent.FlashMode,
                    new FlashMode(flashMode.currentFlashMode, flashMode.flashModeCandidates));
        }

        final GetEventFNumberParams fNumber = getEventData.mFNumber;
        // F-number follows the same rule, with the current value kept as the string received.
        if (fNumber != null && Assertions2.isNotNull(fNumber.currentFNumber) &&
                Assertions2.isNotNull(fNumber.fNumberCandidates) &&
                !fNumber.currentFNumber.equals("")) {
            updateEvents.put(EnumWebApiEvent.FNumber,
                    new FNumber(fNumber.currentFNumber, fNumber.fNumberCandidates));
        }

        final GetEventFocusModeParams focusMode = getEventData.mFocusMode;
        // Focus mode follows the same rule and is reported with its candidate list.
        if (focusMode != null &&
                Assertions2.isNotNull(focusMode.currentFocusMode) &&
                Assertions2.isNotNull(focusMode.focusModeCandidates) && !focusMode.currentFocusMode.equals("")) {
            updateEvents.put(EnumWebApiEvent.FocusMode,
                    new FocusMode(focusMode.currentFocusMode, focusMode.focusModeCandidates));
        }

        final GetEventIsoSpeedRateParams isoSpeedRate = getEventData.mIsoSpeedRate;
        // ISO speed rate follows the same rule; the string value is passed through as received.
        if (isoSpeedRate != null &&
                Assertions2.isNotNull(isoSpeedRate.currentIsoSpeedRate) &&
                Assertions2.isNotNull(isoSpeedRate.isoSpeedRateCandidates) &&
                !isoSpeedRate.currentIsoSpeedRate.equals("")) {
            updateEvents.put(EnumWebApiEvent.IsoSpeedRate, new IsoSpeedRate(isoSpeedRate.currentIsoSpeedRate,
                    isoSpeedRate.isoSpeedRateCandidates));
        }

        // 效果
        GetEventPictureEffectParams pictureEffect = getEventData.mPictureEffect;
        if (pictureEffect != null) {
            if (Assertions2.isNotNull(pictureEffect.currentPictureEffect)) {
                if (Assertions2.isNotNull(pictureEffect.currentPictureEffectOption)) {

                }
            }
        }

        final GetEventProgramShiftParams programShift = getEventData.mProgramShift;
        // Stored and reported every time the params object is present, with no check on isShifted
        // itself.
        if (programShift != null) {
            mEvent.mIsProgramShifted = programShift.isShifted;
            updateEvents.put(EnumWebApiEvent.ProgramShift, mEvent.mIsProgramShifted);

        }


        final GetEventShutterSpeedParams shutterSpeed = getEventData.mShutterSpeed;
        // Shutter speed follows the shared rule and is reported with its candidates.
        if (shutterSpeed != null &&
                Assertions2.isNotNull(shutterSpeed.currentShutterSpeed) &&
                Assertions2.isNotNull(shutterSpeed.shutterSpeedCandidates) &&
                !shutterSpeed.currentShutterSpeed.equals("")) {
            updateEvents.put(EnumWebApiEvent.ShutterSpeed, new ShutterSpeed(shutterSpeed.currentShutterSpeed,
                    shutterSpeed.shutterSpeedCandidates));
        }

        final GetEventWhiteBalanceParams whiteBalance = getEventData.mWhiteBalance;
        // One reply produces two events. Both the current mode and the current color temperature
        // must be present, and an empty mode string skips both events.
        if (whiteBalance != null &&
                Assertions2.isNotNull(whiteBalance.currentWhiteBalanceMode) &&
                Assertions2.isNotNull(whiteBalance.currentColorTemperature)) {
            if (!whiteBalance.currentWhiteBalanceMode.equals("")) {
                // WhiteBalanceMode is reported as the parsed enum. The ColorTemperature event
                // below keeps the raw mode string, together with the temperature and -1 for its
                // last three arguments.
                updateEvents.put(EnumWebApiEvent.WhiteBalanceMode,
                        EnumWhiteBalanceMode.parse(whiteBalance.currentWhiteBalanceMode));
                final EnumWebApiEvent eventValue = EnumWebApiEvent.ColorTemperature;
                ClassNameUtil.trimTag(ClassNameUtil.getClassName(Thread.currentThread().getStackTrace()[3]));
                updateEvents.put(eventValue, new ColorTemperature(whiteBalance.currentWhiteBalanceMode,
                        whiteBalance.currentColorTemperature, -1, -1, -1));
            }
            // Unboxed whether or not the mode was empty, so a null checkAvailability raises
            // NullPointerException here, before any delivery.
            whiteBalance.checkAvailability.booleanValue();
        }


        // 相机功能切换结果
        final GetEventCameraFunctionResultParams cameraFunctionResult = getEventData.mCameraFunctionResult;
        // Reported as a parsed result enum; an empty result string is skipped.
        if (cameraFunctionResult != null && Assertions2.isNotNull(cameraFunctionResult.cameraFunctionResult)
                && !cameraFunctionResult.cameraFunctionResult.equals("")) {
            updateEvents.put(EnumWebApiEvent.CameraFunctionResult,
                    EnumChangeCameraFunctionResult.parse(cameraFunctionResult.cameraFunctionResult));
        }

        // AF位置
        final GetEventTouchAFPositionParams touchAFPosition = getEventData.mTouchAFPosition;
        // Entered when currentSet is false, with or without coordinates, or when it is true and
        // coordinates are present. Example: (false, null) is reported, (true, null) is not, and
        // (true, [x, y]) is.
        if (touchAFPosition != null &&
                (!touchAFPosition.currentSet || Assertions2.isNotNull(touchAFPosition.currentTouchCoordinates))) {
            if (null != touchAFPosition.currentTouchCoordinates) {
                for (int i = 0; i < touchAFPosition.currentTouchCoordinates.length; i++) {
                    final double currentTouchCoordinates = touchAFPosition.currentTouchCoordinates[i];
                }
            }

            // The result records only currentSet and a fixed 1. The coordinates read above are not
            // carried into it.
            mEvent.mTouchAfPositionResult = new TouchAfPositionResult(touchAFPosition.currentSet, 1);
            updateEvents.put(EnumWebApiEvent.TouchAFPosition, mEvent.mTouchAfPositionResult);
        }

        // AF状态
        GetEventFocusStatusParams focusStatus = getEventData.mFocusStatus;
        // Stored and reported. Unlike most settings, no empty-string check applies before the
        // parse.
        if (focusStatus != null && Assertions2.isNotNull(focusStatus.focusStatus)) {
            mEvent.mFocusStatus = EnumFocusStatus.parse(focusStatus.focusStatus);
            updateEvents.put(EnumWebApiEvent.FocusStatus, mEvent.mFocusStatus);
        }

        // 变焦
        final GetEventZoomSettingParams zoomSetting = getEventData.mZoomSetting;
        // The zoom setting uses the shared rule with its candidate list.
        if (zoomSetting != null && Assertions2.isNotNull(zoomSetting.zoom) &&
                Assertions2.isNotNull(zoomSetting.candidate) &&
                !zoomSetting.zoom.equals("")) {
            updateEvents.put(EnumWebApiEvent.ZoomSetting, new ZoomSetting(zoomSetting.zoom,
                    zoomSetting.candidate));
        }

        final GetEventStillQualityParams stillQuality = getEventData.mStillQuality;
        // Still quality uses the shared rule with its candidate list.
        if (stillQuality != null && Assertions2.isNotNull(stillQuality.stillQuality) &&
                Assertions2.isNotNull(stillQuality.candidate) &&
                !stillQuality.stillQuality.equals("")) {
            updateEvents.put(EnumWebApiEvent.StillQuality,
                    new StillQuality(stillQuality.stillQuality, stillQuality.candidate));
        }

        final GetEventContShootingModeParams contShootingMode = getEventData.mContShootingMode;
        // Only the mode string is checked here. candidate is passed through as received, possibly
        // null.
        if (contShootingMode != null &&
                Assertions2.isNotNull(contShootingMode.contShootingMode) && !contShootingMode.contShootingMode.equals("")) {
            updateEvents.put(EnumWebApiEvent.ContShootingMode,
                    new ContShootingMode(contShootingMode.contShootingMode, contShootingMode.candidate));
        }

        final GetEventContShootingSpeedParams contShootingSpeed = getEventData.mContShootingSpeed;
        // As with the mode, only the speed string is checked; candidate passes through unchecked.
        if (contShootingSpeed != null &&
                Assertions2.isNotNull(contShootingSpeed.contShootingSpeed) &&
                !contShootingSpeed.contShootingSpeed.equals("")) {
            updateEvents.put(EnumWebApiEvent.ContShootingSpeed, new ContShootingSpeed(contShootingSpeed.contShootingSpeed,
                    contShootingSpeed.candidate));
        }

        // 连拍的图片地址，任意一个元素为空时不上报
        final GetEventContShootingParams contShooting = getEventData.mContShooting;
        // Only the URL array must be present; its elements are checked one at a time below.
        if (contShooting != null && Assertions2.isNotNull(contShooting.contShootingUrl)) {
            // Sized to the reply, so index i of the result matches index i of the input. Example:
            // three valid entries give a three-element array. An empty input array gives an empty
            // array, which is still reported in long-polling mode.
            final ContShootingImage[] urls = new ContShootingImage[contShooting.contShootingUrl.length];
            boolean isInvalidUrl = false;
            for (int i = 0, length = urls.length; i < length; i++) {
                final ContShootingUrlParams cUrl = contShooting.contShootingUrl[i];
                if (Assertions2.isNotNull(cUrl)) {
                    final String thumbnailUrl = cUrl.thumbnailUrl;
                    urls[i] = new ContShootingImage(cUrl.thumbnailUrl, cUrl.postviewUrl);
                } else {
                    // A null entry abandons the partly filled array, and nothing is reported for
                    // this reply.
                    isInvalidUrl = true;
                    break;
                }
            }
            // Reported only in long-polling mode, like the other capture URLs.
            if (!isInvalidUrl && mEvent.mLongPolling) {
                updateEvents.put(EnumWebApiEvent.ContShootingUrl, urls);
            }
        }

        // The remaining fields are handled by these helpers in this fixed order, each adding to
        // the same batch. The call order sets the order of their events in the batch and decides
        // which of two puts for the same key wins.
        parseFlipSetting(getEventData.mFlipSetting, updateEvents);
        parseSceneSelection(getEventData.mSceneSelection, updateEvents);
        parseIntervalTime(getEventData.mIntervalTime, updateEvents);
        parseColorSetting(getEventData.mColorSetting, updateEvents);
        parseMovieFileFormat(getEventData.mMovieFileFormat, updateEvents);
        // These time-code helpers, like the temporary-unavailable-list and zoom-scale ones further
        // down, take no batch and add no events.
        parseTimeCodePreset(getEventData.getTimeCodePreset());
        parseUserBitPreset(getEventData.getUserBitPreset());
        parseTimeCodeFormat(getEventData.getTimeCodeFormat());
        parseTimeCodeRunMode(getEventData.getTimeCodeRunMode());
        parseTimeCodeMakeMode(getEventData.getTimeCodeMakeMode());
        parseUserBitTimeRec(getEventData.getUserBitTimeRec());
        parseInfraredRemoteControl(getEventData.getInfraredRemoteControl(), updateEvents);
        parseTvColorSystem(getEventData.getTvColorSystem(), updateEvents);
        parseTrackingFocusStatus(getEventData.getTrackingFocusStatus(), updateEvents);
        parseTrackingFocus(getEventData.getTrackingFocus(), updateEvents);
        parseBatteryInfo(getEventData.getBatteryInfo(), updateEvents);
        parseRecordingTime(getEventData.getRecordingTime(), updateEvents);
        parseNumberOfShots(getEventData.getNumberOfShots(), updateEvents);
        parseAutoPowerOff(getEventData.getAutoPowerOff(), updateEvents);
        parseLoopRecTime(getEventData.getLoopRecTime(), updateEvents);
        parseAudioRecording(getEventData.getAudioRecording(), updateEvents);
        parseWindNoiseReduction(getEventData.getWindNoiseReduction(), updateEvents);
        parseSilentShooting(getEventData.getSilentShooting(), updateEvents);
        parseBulbCapturingTime(getEventData.getBulbCapturingTime(), updateEvents);
        // Runs after the takePicture block. When both carry URLs in long-polling mode, the bulb
        // postview URL replaces the earlier PictureUrl value.
        parseBulbShooting(getEventData.getBulbShooting(), updateEvents);
        parseHighlightSceneFaceSetting(getEventData.getHighlightSceneFaceSetting(), updateEvents);
        parseGpsStatus(getEventData.getGpsStatus(), updateEvents);
        parseLampMode(getEventData.getLampMode(), updateEvents);
        parseBeepVolume(getEventData.getBeepVolume(), updateEvents);
        parseTemporarilyUnavailableApiList(getEventData.getTemporarilyUnavailableApiList());
        parseZoomScale(getEventData.getZoomScale());
        parseShootingFromPowerOff(getEventData.getShootingFromPowerOff(), updateEvents);
        parseBluetoothRemotePowerMode(getEventData.getBluetoothRemotePowerMode(), updateEvents);
        parseViewAngleMode(getEventData.getViewAngleMode(), updateEvents);
        parseIntervalAutoExposure(getEventData.getIntervalAutoExposure(), updateEvents);
        parseIntervalShots(getEventData.getIntervalShots(), updateEvents);
        parseSuperSlowRecTiming(getEventData.getSuperSlowRecTiming(), updateEvents);
        parseSuperSlowRecInfo(getEventData.getSuperSlowRecInfo(), updateEvents);
        parseFocalPosition(getEventData.getFocalPosition(), updateEvents);
        parseFocalPositionMarkerInfo(getEventData.getFocalPositionMarkerInfo(), updateEvents);
        parseNearModeInPF(getEventData.getNearModeInPF(), updateEvents);
        parseWirelessFlashSetting(getEventData.getWirelessFlashSetting(), updateEvents);


        // Delivery happens only after every field is parsed. First the batch goes to mEvent, then
        // to listeners together with the cache update, then the three separate notifications.
        // Listeners therefore see the batch before the API-list, camera-status and shoot-mode
        // changes of the same reply.
        if (null == mEvent) {
            return;
        }

        // 通知所有事件
        mEvent.notifyWebApiEvent(updateEvents);

        // 通知监听者并缓存事件
        sendEventMsg(updateEvents);

        // 可用API列表有更新时，通知AvailableApiList
        if (isUpdateAvailableApiList) {
            // AvailableApiList goes to mEvent only; listeners and the cache never receive it.
            // toArray hands out a new array, so receivers cannot change mEvent's set through it.
            EnumWebApiEvent event = EnumWebApiEvent.AvailableApiList;
            EnumSet<EnumWebApi> eventSet = mEvent.mAvailableApiList;
            mEvent.notifyWebApiEvent(event, eventSet.toArray(new EnumWebApi[eventSet.size()]));
        }

        // 相机状态有变化时，通知CameraStatus
        if (isUpdateCameraStatus) {
            // Two separate CameraStatus objects with the same current and previous values go to
            // mEvent and to listeners. The listener path does not touch the cache.
            mEvent.notifyWebApiEvent(EnumWebApiEvent.CameraStatus,
                    new CameraStatus(mEvent.mCameraStatus, mEvent.mPreviousCameraStatus));
            sendEventMsg(EnumWebApiEvent.CameraStatus,
                    new CameraStatus(mEvent.mCameraStatus, mEvent.mPreviousCameraStatus));
        }

        // 拍摄模式有更新时，通知ShootMode
        if (isUpdateShootMode) {
            // The ShootMode object held in mEvent.mShootMode is itself what both mEvent's notify
            // and the listeners receive.
            mEvent.notifyWebApiEvent(EnumWebApiEvent.ShootMode, mEvent.mShootMode);
            sendEventMsg(EnumWebApiEvent.ShootMode, mEvent.mShootMode);
        }

    }


    /**
     * @param updateEvents 事件
     */
    private void sendEventMsg(LinkedHashMap<EnumWebApiEvent, Object> updateEvents) {
        // Listeners run before the cache is written, so a listener that reads
        // getCachedLinkedHashMap during its callback still sees values from earlier replies. Each
        // listener gets the very map the caller built, not a copy. A listener that changes it
        // alters what later listeners see and what gets cached.
        for (IEventNotifyUi item : eventNotifyUiListenerList) {
            item.notifyEvent(updateEvents);
        }

        // The null test guards only the cache loop; listeners have already been called with
        // whatever was passed.
        if (null != updateEvents) {
            for (Map.Entry<EnumWebApiEvent, Object> item : updateEvents.entrySet()) {
                // Null keys are skipped; null values are cached as they are.
                if (item.getKey() != null) {
                    cachedLinkedHashMap.put(item.getKey(), item.getValue());
                }

            }
        }


    }


    /**
     * Used for single events sent after the batch. It reaches listeners only, so these values are
     * never cached.
     */
    private void sendEventMsg(EnumWebApiEvent event, Object value) {
        for (IEventNotifyUi item : eventNotifyUiListenerList) {
            item.notifyEvent(event, value);
        }

    }


    /**
     * 音频记录解析
     *
     * @param getEventAudioRecordingParams 相机API的event模型
     * @param updateEvents                 EnumWebApiEvent事件的集合
     */
    public final void parseAudioRecording(GetEventAudioRecordingParams getEventAudioRecordingParams,
                                     LinkedHashMap<EnumWebApiEvent, Object> updateEvents) {
        // Only the current value is checked. candidate is passed through as received, and no
        // empty-string test applies.
        if (getEventAudioRecordingParams != null) {
            if (Assertions2.isNotNull(getEventAudioRecordingParams.audioRecording)) {
                updateEvents.put(EnumWebApiEvent.AudioRecording,
                        new AudioRecording(getEventAudioRecordingParams.audioRecording,
                                getEventAudioRecordingParams.candidate));
            }
        }
    }

    /**
     * 解析自动关机
     *
     * @param getEventAutoPowerOffParams 相机API的event模型
     * @param updateEvents               EnumWebApiEvent事件的集合
     */
    public final void parseAutoPowerOff(GetEventAutoPowerOffParams getEventAutoPowerOffParams, LinkedHashMap<EnumWebApiEvent, Object> updateEvents) {
        if (getEventAutoPowerOffParams != null) {
            if (Assertions2.isNotNull(getEventAutoPowerOffParams.autoPowerOff)) {
                final int mAutoPowerOffStatus = getEventAutoPowerOffParams.autoPowerOff;
                // The for-each dereferences the candidate array, so candidate must be non-null
                // whenever autoPowerOff is present. Otherwise NullPointerException stops the whole
                // parse before delivery.
                for (int candidate : getEventAutoPowerOffParams.candidate) {
                }

                updateEvents.put(EnumWebApiEvent.AutoPowerOff, new AutoPowerOff(getEventAutoPowerOffParams.autoPowerOff,
                        getEventAutoPowerOffParams.candidate));
            }
        }
    }

    /**
     * 电池信息
     *
     * @param mBatteryInfo 电池信息参数
     * @param updateEvents EnumWebApiEvent事件的集合
     */
    public final void parseBatteryInfo(GetEventBatteryInfoParams mBatteryInfo, LinkedHashMap<EnumWebApiEvent, Object> updateEvents) {
        // An empty battery array is ignored. Nothing is reported, and mEvent.mBatteryInfos keeps
        // the previous array.
        if (mBatteryInfo != null && Assertions2.isNotNull(mBatteryInfo.batteryInfo)) {
            if (mBatteryInfo.batteryInfo.length != 0 && Assertions2.isNotNull(mEvent)) {
                // A new array is built on each call, one BatteryInfo per entry in input order, and
                // it is complete before being published below.
                BatteryInfo[] batteryInfos = new BatteryInfo[mBatteryInfo.batteryInfo.length];
                for (int j = 0; j < mBatteryInfo.batteryInfo.length; j++) {
                    final BatteryInfoParams batteryInfoParams = mBatteryInfo.batteryInfo[j];
                    String batteryID = batteryInfoParams.batteryID;
                    // Logs the level numerator of every battery on every reply that carries
                    // battery data.
                    LogUtils.showLog("batteryInfoParams:::level===>" + batteryInfoParams.levelNumer);

                    batteryInfos[j] = new BatteryInfo(batteryInfoParams.batteryID, batteryInfoParams.status,
                            batteryInfoParams.additionalStatus, batteryInfoParams.levelNumer,  batteryInfoParams.levelDenom);
                }
                // The array is swapped in while holding this instance's monitor, so code reading
                // mBatteryInfos under the same monitor sees either the old or the complete new
                // array. The same array object also goes into the batch, so listeners and mEvent
                // share it.
                synchronized (this) {
                    mEvent.mBatteryInfos = batteryInfos;
                }
                updateEvents.put(EnumWebApiEvent.BatteryInfo, batteryInfos);
            }
        }
    }

    /**
     * 蜂鸣器音量
     *
     * @param getEventBeepVolumeParams 事件集合
     * @param updateEvents             EnumWebApiEvent事件的集合
     */
    public final void parseBeepVolume(GetEventBeepVolumeParams getEventBeepVolumeParams, LinkedHashMap<EnumWebApiEvent, Object> updateEvents) {
        // Only the volume must be present; candidate passes through unchecked.
        if (getEventBeepVolumeParams != null) {
            if (Assertions2.isNotNull(getEventBeepVolumeParams.beepVolume)) {
                updateEvents.put(EnumWebApiEvent.BeepVolume, new BeepVolume(getEventBeepVolumeParams.beepVolume,
                        getEventBeepVolumeParams.candidate));
            }
        }
    }

    /**
     * 蓝牙遥控启动模式设置
     *
     * @param bluetoothRemotePowerMode 参数
     * @param updateEvents             EnumWebApiEvent事件的集合
     */
    public final void parseBluetoothRemotePowerMode(GetEventBluetoothRemotePowerModeParams bluetoothRemotePowerMode, LinkedHashMap<EnumWebApiEvent, Object> updateEvents) {
        // Only the mode must be present; the candidate array is passed as received.
        if (bluetoothRemotePowerMode != null) {
            if (Assertions2.isNotNull(bluetoothRemotePowerMode.bluetoothRemotePowerMode)) {
                updateEvents.put(EnumWebApiEvent.BluetoothRemotePowerMode,
                        new BluetoothRemotePowerMode(bluetoothRemotePowerMode.bluetoothRemotePowerMode,
                                bluetoothRemotePowerMode.candidate));
            }
        }
    }

    /**
     * B门拍摄的图片地址
     *
     * @param bulbShooting B门拍摄参数
     * @param updateEvents EnumWebApiEvent事件的集合
     */
    public final void parseBulbShooting(GetEventBulbShootingParams bulbShooting, LinkedHashMap<EnumWebApiEvent, Object> updateEvents) {
        // Every bulb URL entry must be non-null. The first null entry returns at once, without any
        // report.
        if (bulbShooting != null) {
            BulbShootingUrlParams[] params = bulbShooting.bulbShootingUrl;
            if (Assertions2.isNotNull(params) && params.length != 0) {
                for (int i = 0; i < bulbShooting.bulbShootingUrl.length; i++) {
                    if (!Assertions2.isNotNull(bulbShooting.bulbShootingUrl[i])) {
                        return;
                    }

                    final BulbShootingUrlParams bulbShootingUrlParams = bulbShooting.bulbShootingUrl[i];

                    Objects.toString(bulbShootingUrlParams);
                }

                // 仅在长轮询时上报最后一个postviewUrl
                if (!mEvent.mLongPolling) {
                    return;
                }

                // Reports the postviewUrl of the last entry under PictureUrl, the key the
                // takePicture block also uses. Because this helper runs later in parse, its value
                // replaces that one. Example: entries p1, p2, p3 report p3's postviewUrl.
                updateEvents.put(EnumWebApiEvent.PictureUrl, params[params.length - 1].postviewUrl);
            }

        }
    }

    /**
     * 色彩设置
     *
     * @param getEventColorSettingParams 色彩设置参数
     * @param updateEvents               EnumWebApiEvent事件的集合
     */
    public final void parseColorSetting(GetEventColorSettingParams getEventColorSettingParams, LinkedHashMap<EnumWebApiEvent, Object> updateEvents) {
        if (getEventColorSettingParams != null) {
            if (Assertions2.isNotNull(getEventColorSettingParams.colorSetting)) {
                // An empty setting string returns before any put, so this key is left out of the
                // batch and the cache keeps its earlier value.
                if (getEventColorSettingParams.colorSetting.equals("")) {
                    return;
                }
                updateEvents.put(EnumWebApiEvent.ColorSetting, new ColorSetting(getEventColorSettingParams.colorSetting,
                        getEventColorSettingParams.candidate));
            }
        }
    }

    /**
     * 设置镜像翻转
     *
     * @param getEventFlipSettingParams 翻转参数
     * @param updateEvents              EnumWebApiEvent事件的集合
     */
    public final void parseFlipSetting(GetEventFlipSettingParams getEventFlipSettingParams, LinkedHashMap<EnumWebApiEvent, Object> updateEvents) {
        // Same shape as parseColorSetting: a present, non-empty flip value is reported with its
        // candidates, and an empty one returns early.
        if (getEventFlipSettingParams != null) {
            if (Assertions2.isNotNull(getEventFlipSettingParams.flip)) {
                if (getEventFlipSettingParams.flip.equals("")) {
                    return;
                }
                updateEvents.put(EnumWebApiEvent.FlipSetting, new FlipSetting(getEventFlipSettingParams.flip,
                        getEventFlipSettingParams.candidate));
            }
        }
    }

    /**
     * 对焦位置
     *
     * @param getEventFocalPositionParams 同名参数
     * @param updateEvents                EnumWebApiEvent事件的集合
     */
    public final void parseFocalPosition(GetEventFocalPositionParams getEventFocalPositionParams, LinkedHashMap<EnumWebApiEvent, Object> updateEvents) {
        // Needs the candidate range object. Its min and max go into FocalPosition along with the
        // current position, which is not checked.
        if (getEventFocalPositionParams != null) {
            if (Assertions2.isNotNull(getEventFocalPositionParams.candidate)) {
                // Stored in mEvent and reported as the same object.
                mEvent.mFocalPosition =
                        new FocalPosition(getEventFocalPositionParams.currentFocalPosition,
                                getEventFocalPositionParams.candidate.min,
                                getEventFocalPositionParams.candidate.max);
                Objects.toString(mEvent.mFocalPosition);
                updateEvents.put(EnumWebApiEvent.FocalPosition, mEvent.mFocalPosition);
            }
        }
    }

    /**
     * 对焦位置标记
     *
     * @param getEventFocalPositionMarkerInfoParams 参数
     * @param updateEvents                          EnumWebApiEvent事件的集合
     */
    public final void parseFocalPositionMarkerInfo(GetEventFocalPositionMarkerInfoParams getEventFocalPositionMarkerInfoParams,
                                              LinkedHashMap<EnumWebApiEvent, Object> updateEvents) {
        // Needs the unit and the candidate list. The one unit is shared by every marker built from
        // the list.
        if (getEventFocalPositionMarkerInfoParams != null) {
            if (Assertions2.isNotNull(getEventFocalPositionMarkerInfoParams.unit) &&
                    Assertions2.isNotNull(getEventFocalPositionMarkerInfoParams.candidate)) {
                // A fresh list replaces the old one on every such reply, so markers never pile up
                // across replies.
                mEvent.mMarkerInfos = new ArrayList<>();
                for (FocalPositionMarkerInfoCandidateParams candidate : getEventFocalPositionMarkerInfoParams.candidate) {
                    FocalPositionMarkerInfo markerInfo = new FocalPositionMarkerInfo(candidate.positionNumer, candidate.positionDenom,
                            getEventFocalPositionMarkerInfoParams.unit, candidate.label);
                    // Markers failing isValid are dropped one by one; the rest keep their input
                    // order.
                    if (markerInfo.isValid()) {
                        mEvent.mMarkerInfos.add(markerInfo);
                    }
                }

                // Reported even when empty, which tells receivers there are no valid markers. The
                // list in the batch is the one stored in mEvent.mMarkerInfos, not a copy.
                updateEvents.put(EnumWebApiEvent.FocalPositionMarkerInfo, mEvent.mMarkerInfos);
            }
        }
    }

    /**
     * 高亮场景与人脸设定
     *
     * @param getEventHighlightSceneFaceSettingParams 参数
     * @param updateEvents                            EnumWebApiEvent事件的集合
     */
    public final void parseHighlightSceneFaceSetting(GetEventHighlightSceneFaceSettingParams getEventHighlightSceneFaceSettingParams, LinkedHashMap<EnumWebApiEvent, Object> updateEvents) {
        // Only the setting value must be present; candidate passes through unchecked.
        if (getEventHighlightSceneFaceSettingParams != null) {
            if (Assertions2.isNotNull(getEventHighlightSceneFaceSettingParams.highlightSceneFaceSetting)) {
                updateEvents.put(EnumWebApiEvent.HighlightSceneFaceSetting, new HighlightSceneFaceSetting(getEventHighlightSceneFaceSettingParams.highlightSceneFaceSetting,
                        getEventHighlightSceneFaceSettingParams.candidate));
            }
        }
    }

    /**
     * 红外遥控设定
     *
     * @param getEventInfraredRemoteControlParams 参数
     * @param updateEvents                        EnumWebApiEvent事件的集合
     */
    public final void parseInfraredRemoteControl(GetEventInfraredRemoteControlParams getEventInfraredRemoteControlParams, LinkedHashMap<EnumWebApiEvent, Object> updateEvents) {
        // A present, non-empty value is reported with its candidates; an empty one returns before
        // any put.
        if (getEventInfraredRemoteControlParams != null) {
            if (Assertions2.isNotNull(getEventInfraredRemoteControlParams.infraredRemoteControl)) {
                if (getEventInfraredRemoteControlParams.infraredRemoteControl.equals("")) {
                    return;
                }
                updateEvents.put(EnumWebApiEvent.InfraredRemoteControl,
                        new InfraredRemoteControl(getEventInfraredRemoteControlParams.infraredRemoteControl,
                                getEventInfraredRemoteControlParams.candidate));
            }
        }
    }

    /**
     * 间隔拍摄自动曝光
     *
     * @param getEventIntervalAutoExposureParams 参数
     * @param updateEvents                       EnumWebApiEvent事件的集合
     */
    public final void parseIntervalAutoExposure(GetEventIntervalAutoExposureParams getEventIntervalAutoExposureParams, LinkedHashMap<EnumWebApiEvent, Object> updateEvents) {
        // Only the setting value is checked for presence; no empty-string test applies.
        if (getEventIntervalAutoExposureParams != null) {
            if (Assertions2.isNotNull(getEventIntervalAutoExposureParams.intervalAutoExposure)) {
                updateEvents.put(EnumWebApiEvent.IntervalAutoExposure,
                        new IntervalAutoExposure(getEventIntervalAutoExposureParams.intervalAutoExposure,
                                getEventIntervalAutoExposureParams.candidate));
            }
        }
    }

    /**
     * 间隔拍摄张数
     *
     * @param getEventIntervalShotsParams 参数
     * @param updateEvents                EnumWebApiEvent事件的集合
     */
    public final void parseIntervalShots(GetEventIntervalShotsParams getEventIntervalShotsParams, LinkedHashMap<EnumWebApiEvent, Object> updateEvents) {
        // Only the shot count must be present; candidate is passed through.
        if (getEventIntervalShotsParams != null) {
            if (Assertions2.isNotNull(getEventIntervalShotsParams.intervalShots)) {
                updateEvents.put(EnumWebApiEvent.IntervalShots, new IntervalShots(getEventIntervalShotsParams.intervalShots,
                        getEventIntervalShotsParams.candidate));
            }
        }
    }

    /**
     * 间隔时间
     *
     * @param getEventIntervalTimeParams 间隔时间
     * @param updateEvents               EnumWebApiEvent事件的集合
     */
    public final void parseIntervalTime(GetEventIntervalTimeParams getEventIntervalTimeParams, LinkedHashMap<EnumWebApiEvent, Object> updateEvents) {
        // The interval arrives in intervalTimeSec. An empty string returns early, otherwise it is
        // reported with its candidates.
        if (getEventIntervalTimeParams != null) {
            if (Assertions2.isNotNull(getEventIntervalTimeParams.intervalTimeSec)) {
                if (getEventIntervalTimeParams.intervalTimeSec.equals("")) {
                    return;
                }
                updateEvents.put(EnumWebApiEvent.IntervalTime, new IntervalTime(getEventIntervalTimeParams.intervalTimeSec,
                        getEventIntervalTimeParams.candidate));
            }
        }
    }

    /**
     * 灯光模式
     *
     * @param getEventLampModeParams 参数
     * @param updateEvents           EnumWebApiEvent事件的集合
     */
    public final void parseLampMode(GetEventLampModeParams getEventLampModeParams, LinkedHashMap<EnumWebApiEvent, Object> updateEvents) {
        // Only the lamp mode must be present; no empty-string test applies.
        if (getEventLampModeParams != null) {
            if (Assertions2.isNotNull(getEventLampModeParams.lampMode)) {
                updateEvents.put(EnumWebApiEvent.LampMode, new LampMode(getEventLampModeParams.lampMode,
                        getEventLampModeParams.candidate));
            }
        }
    }

    /**
     * 循环记录时间
     *
     * @param getEventLoopRecTimeParams 参数
     * @param updateEvents              EnumWebApiEvent事件的集合
     */
    public final void parseLoopRecTime(GetEventLoopRecTimeParams getEventLoopRecTimeParams, LinkedHashMap<EnumWebApiEvent, Object> updateEvents) {
        // Only the loop time must be present; candidate is passed through.
        if (getEventLoopRecTimeParams != null) {
            if (Assertions2.isNotNull(getEventLoopRecTimeParams.loopRecTime)) {
                updateEvents.put(EnumWebApiEvent.LoopRecTime, new LoopRecTime(getEventLoopRecTimeParams.loopRecTime,
                        getEventLoopRecTimeParams.candidate));
            }
        }
    }

    /**
     * 视频文件格式
     *
     * @param getEventMovieFileFormatParams movieFileFormat数据
     * @param updateEvents                  EnumWebApiEvent事件的集合
     */
    public final void parseMovieFileFormat(GetEventMovieFileFormatParams getEventMovieFileFormatParams, LinkedHashMap<EnumWebApiEvent, Object> updateEvents) {
        // A present, non-empty format is reported with its candidates; an empty one returns early.
        if (getEventMovieFileFormatParams != null) {
            if (Assertions2.isNotNull(getEventMovieFileFormatParams.movieFileFormat)) {
                if (getEventMovieFileFormatParams.movieFileFormat.equals("")) {
                    return;
                }
                updateEvents.put(EnumWebApiEvent.MovieFileFormat, new MovieFileFormat(getEventMovieFileFormatParams.movieFileFormat,
                        getEventMovieFileFormatParams.candidate));
            }
        }
    }

    /**
     * 近距离模式
     *
     * @param getEventNearModeInPFParams 同名参数
     * @param updateEvents               EnumWebApiEvent事件的集合
     */
    public final void parseNearModeInPF(GetEventNearModeInPFParams getEventNearModeInPFParams, LinkedHashMap<EnumWebApiEvent, Object> updateEvents) {
        // Both the value and its candidates must be present before anything is reported.
        if (getEventNearModeInPFParams != null) {
            if (Assertions2.isNotNull(getEventNearModeInPFParams.nearModeInPF)) {
                if (Assertions2.isNotNull(getEventNearModeInPFParams.candidate)) {
                    updateEvents.put(EnumWebApiEvent.NearModeInPF,
                            new NearModeInPF(getEventNearModeInPFParams.nearModeInPF, getEventNearModeInPFParams.candidate));
                }
            }
        }
    }

    /**
     * 场景选择
     *
     * @param getEventSceneSelectionParams 场景选择
     * @param updateEvents                 EnumWebApiEvent事件的集合
     */
    public final void parseSceneSelection(GetEventSceneSelectionParams getEventSceneSelectionParams, LinkedHashMap<EnumWebApiEvent, Object> updateEvents) {
        // A present, non-empty scene is reported with its candidates; an empty one returns early.
        if (getEventSceneSelectionParams != null) {
            if (Assertions2.isNotNull(getEventSceneSelectionParams.scene)) {
                if (getEventSceneSelectionParams.scene.equals("")) {
                    return;
                }
                updateEvents.put(EnumWebApiEvent.SceneSelection, new SceneSelection(getEventSceneSelectionParams.scene,
                        getEventSceneSelectionParams.candidate));
            }
        }
    }

    /**
     * 关机状态下拍摄设置
     *
     * @param getEventShootingFromPowerOffParams 参数
     * @param updateEvents                       EnumWebApiEvent事件的集合
     */
    public final void parseShootingFromPowerOff(GetEventShootingFromPowerOffParams getEventShootingFromPowerOffParams, LinkedHashMap<EnumWebApiEvent, Object> updateEvents) {
        // Only the setting must be present; candidate passes through unchecked.
        if (getEventShootingFromPowerOffParams != null) {
            if (Assertions2.isNotNull(getEventShootingFromPowerOffParams.shootingFromPowerOff)) {
                updateEvents.put(EnumWebApiEvent.ShootingFromPowerOff,
                        new ShootingFromPowerOff(getEventShootingFromPowerOffParams.shootingFromPowerOff,
                                getEventShootingFromPowerOffParams.candidate));
            }
        }
    }

    /**
     * 静音拍摄设置
     *
     * @param getEventSilentShootingSettingParams 静音拍摄
     * @param updateEvents                        EnumWebApiEvent事件的集合
     */
    public final void parseSilentShooting(GetEventSilentShootingSettingParams getEventSilentShootingSettingParams, LinkedHashMap<EnumWebApiEvent, Object> updateEvents) {
        // Both the setting and its candidates must be present, and an empty setting then returns
        // early.
        if (getEventSilentShootingSettingParams != null) {
            if (Assertions2.isNotNull(getEventSilentShootingSettingParams.silentShooting) &&
                    Assertions2.isNotNull(getEventSilentShootingSettingParams.candidate)) {
                if (getEventSilentShootingSettingParams.silentShooting.equals("")) {
                    return;
                }
                updateEvents.put(EnumWebApiEvent.SilentShooting,
                        new SilentShooting(getEventSilentShootingSettingParams.silentShooting,
                                getEventSilentShootingSettingParams.candidate));
            }
        }
    }

    /**
     * 超级慢动作录制时机
     *
     * @param getEventSuperSlowRecTimingParams 参数
     * @param updateEvents                     EnumWebApiEvent事件的集合
     */
    public final void parseSuperSlowRecTiming(GetEventSuperSlowRecTimingParams getEventSuperSlowRecTimingParams, LinkedHashMap<EnumWebApiEvent, Object> updateEvents) {
        // No check on the timing field itself. Whenever the params object is present, the parsed
        // timing is stored and a SuperSlowRecTiming event is put, whatever superSlowRecTiming
        // holds.
        if (getEventSuperSlowRecTimingParams != null) {
            mEvent.mSuperSlowRecTiming =
                    EnumSuperSlowRecTiming.parse(getEventSuperSlowRecTimingParams.superSlowRecTiming);
            updateEvents.put(EnumWebApiEvent.SuperSlowRecTiming,
                    new SuperSlowRecTiming(getEventSuperSlowRecTimingParams.superSlowRecTiming,
                            getEventSuperSlowRecTimingParams.candidate));
        }
    }

    /**
     * 追踪对焦设定
     *
     * @param getEventTrackingFocusParams 参数
     * @param updateEvents                EnumWebApiEvent事件的集合
     */
    public final void parseTrackingFocus(GetEventTrackingFocusParams getEventTrackingFocusParams, LinkedHashMap<EnumWebApiEvent, Object> updateEvents) {
        // A present, non-empty tracking setting is reported with its candidates; an empty one
        // returns early.
        if (getEventTrackingFocusParams != null) {
            if (Assertions2.isNotNull(getEventTrackingFocusParams.trackingFocus)) {
                if (getEventTrackingFocusParams.trackingFocus.equals("")) {
                    return;
                }
                updateEvents.put(EnumWebApiEvent.TrackingFocus, new TrackingFocusSetting(getEventTrackingFocusParams.trackingFocus,
                        getEventTrackingFocusParams.candidate));
            }
        }
    }

    /**
     * The tracking status is stored in mEvent and reported as the parsed enum. Unlike the tracking
     * setting, no empty-string check applies.
     */
    public final void parseTrackingFocusStatus(GetEventTrackingFocusStatusParams getEventTrackingFocusStatusParams,
                                          LinkedHashMap<EnumWebApiEvent, Object> updateEvents) {
        if (getEventTrackingFocusStatusParams != null) {
            if (Assertions2.isNotNull(getEventTrackingFocusStatusParams.trackingFocusStatus)) {
                mEvent.mTrackingFocusStatus =
                        EnumTrackingFocusStatus.parse(getEventTrackingFocusStatusParams.trackingFocusStatus);
                updateEvents.put(EnumWebApiEvent.TrackingFocusStatus, mEvent.mTrackingFocusStatus);
            }
        }
    }

    /**
     * 电视制式
     *
     * @param getEventTvColorSystemParams 参数
     * @param updateEvents                EnumWebApiEvent事件的集合
     */
    public final void parseTvColorSystem(GetEventTvColorSystemParams getEventTvColorSystemParams, LinkedHashMap<EnumWebApiEvent, Object> updateEvents) {
        // A present, non-empty color system is reported with its candidates; an empty one returns
        // early.
        if (getEventTvColorSystemParams != null) {
            if (Assertions2.isNotNull(getEventTvColorSystemParams.tvColorSystem)) {
                if (getEventTvColorSystemParams.tvColorSystem.equals("")) {
                    return;
                }
                updateEvents.put(EnumWebApiEvent.TvColorSystem,
                        new TvColorSystem(getEventTvColorSystemParams.tvColorSystem, getEventTvColorSystemParams.candidate));
            }
        }
    }

    /**
     * 视角模式
     *
     * @param getEventViewAngleModeParams 同名参数
     * @param updateEvents                EnumWebApiEvent事件的集合
     */
    public final void parseViewAngleMode(GetEventViewAngleModeParams getEventViewAngleModeParams, LinkedHashMap<EnumWebApiEvent, Object> updateEvents) {
        // Only the mode must be present; no empty-string test applies.
        if (getEventViewAngleModeParams != null) {
            if (Assertions2.isNotNull(getEventViewAngleModeParams.viewAngleMode)) {
                updateEvents.put(EnumWebApiEvent.ViewAngleMode, new ViewAngleMode(getEventViewAngleModeParams.viewAngleMode,
                        getEventViewAngleModeParams.candidate));
            }
        }
    }

    /**
     * 风噪减少
     *
     * @param getEventWindNoiseReductionParams 同名参数
     * @param updateEvents                     EnumWebApiEvent事件的集合
     */
    public final void parseWindNoiseReduction(GetEventWindNoiseReductionParams getEventWindNoiseReductionParams, LinkedHashMap<EnumWebApiEvent, Object> updateEvents) {
        if (getEventWindNoiseReductionParams != null) {
            if (Assertions2.isNotNull(getEventWindNoiseReductionParams.windNoiseReduction)) {
                // Put under the key EnumWebApiEvent.WindowNoiseReduction, so receivers must look
                // it up by that constant.
                updateEvents.put(EnumWebApiEvent.WindowNoiseReduction,
                        new WindNoiseReduction(getEventWindNoiseReductionParams.windNoiseReduction,
                                getEventWindNoiseReductionParams.candidate));
            }
        }
    }

    /**
     * 无线闪光灯设定
     *
     * @param getEventWirelessFlashSettingParams 同名参数
     * @param updateEvents                       EnumWebApiEvent事件的集合
     */
    public final void parseWirelessFlashSetting(GetEventWirelessFlashSettingParams getEventWirelessFlashSettingParams, LinkedHashMap<EnumWebApiEvent, Object> updateEvents) {
        // Both the setting and its candidates must be present; no empty-string test applies.
        if (getEventWirelessFlashSettingParams != null) {
            if (Assertions2.isNotNull(getEventWirelessFlashSettingParams.wirelessFlashSetting) &&
                    Assertions2.isNotNull(getEventWirelessFlashSettingParams.candidate)) {
                updateEvents.put(EnumWebApiEvent.WirelessFlashSetting,
                        new WirelessFlashSetting(getEventWirelessFlashSettingParams.wirelessFlashSetting,
                                getEventWirelessFlashSettingParams.candidate));
            }
        }
    }

    /**
     * BULB拍摄时间解析
     *
     * @param bulbCaptingTImer   BULB时间参数
     * @param updateEventHashMap EnumWebApiEvent事件的集合
     */
    public static void parseBulbCapturingTime(GetEventBulbCapturingTimeParams bulbCaptingTImer, LinkedHashMap<EnumWebApiEvent, Object> updateEventHashMap) {
        // This and the following static helpers touch no instance state. They put a raw or parsed
        // value only into the map passed in.
        if (bulbCaptingTImer != null) {
            if (Assertions2.isNotNull(bulbCaptingTImer.bulbCapturingTime)) {
                updateEventHashMap.put(EnumWebApiEvent.BulbCapturingTime, bulbCaptingTImer.bulbCapturingTime);

            }
        }
    }

    /**
     * GPS状态
     *
     * @param mGpsStatusParams   GPS状态
     * @param updateEventHashMap EnumWebApiEvent事件的集合
     */
    public static void parseGpsStatus(GetEventGpsStatusParams mGpsStatusParams, LinkedHashMap<EnumWebApiEvent, Object> updateEventHashMap) {
        // Reported as a parsed GPS status enum whenever the string is present.
        if (mGpsStatusParams != null) {
            if (Assertions2.isNotNull(mGpsStatusParams.gpsStatus)) {
                updateEventHashMap.put(EnumWebApiEvent.GpsStatus, EnumGpsStatus.parse(mGpsStatusParams.gpsStatus));
            }
        }
    }

    /**
     * 拍摄张数
     *
     * @param mNumberOfShotsParamParams 拍摄张数参数
     * @param updateEventHashMap        EnumWebApiEvent事件的集合
     */
    public static void parseNumberOfShots(GetEventNumberOfShotsParams mNumberOfShotsParamParams, LinkedHashMap<EnumWebApiEvent, Object> updateEventHashMap) {
        // The shot count is put as received, with no range check.
        if (mNumberOfShotsParamParams != null) {
            if (Assertions2.isNotNull(mNumberOfShotsParamParams.numberOfShots)) {
                updateEventHashMap.put(EnumWebApiEvent.NumberOfShots, mNumberOfShotsParamParams.numberOfShots);
            }
        }
    }

    /**
     * 记录时间
     *
     * @param recordingTimeParams 记录时间参数
     * @param updateEventHashMap  EnumWebApiEvent事件的集合
     */
    public static void parseRecordingTime(GetEventRecordingTimeParams recordingTimeParams, LinkedHashMap<EnumWebApiEvent, Object> updateEventHashMap) {
        // The recording time is put as received, with no range check.
        if (recordingTimeParams != null) {
            if (Assertions2.isNotNull(recordingTimeParams.recordingTime)) {
                updateEventHashMap.put(EnumWebApiEvent.RecordingTime, recordingTimeParams.recordingTime);
            }
        }
    }

    /**
     * 超级慢动作录制的进度信息
     *
     * @param mSuperSlowRecInfoParam 超级慢动作记录信息
     * @param updateEventHashMap     EnumWebApiEvent事件的集合
     */
    public static void parseSuperSlowRecInfo(GetEventSuperSlowRecInfoParams mSuperSlowRecInfoParam,
                                              LinkedHashMap<EnumWebApiEvent, Object> updateEventHashMap) {
        // Needs the progress object; its numerator and denominator go into SuperSlowRecInfo.
        if (mSuperSlowRecInfoParam != null) {
            if (Assertions2.isNotNull(mSuperSlowRecInfoParam.progress)) {
                Integer numer = mSuperSlowRecInfoParam.progress.numer;
                SuperSlowRecInfo superSlowRecInfo = new SuperSlowRecInfo(mSuperSlowRecInfoParam.progress.numer,
                        mSuperSlowRecInfoParam.progress.denom);
                // A progress that fails isValid is dropped, leaving SuperSlowRecInfo out of the
                // batch.
                if (!superSlowRecInfo.isValid()) {
                    return;
                }
                updateEventHashMap.put(EnumWebApiEvent.SuperSlowRecInfo, superSlowRecInfo);
            }
        }
    }

    /**
     * 暂时不可用的API列表，name为API名，reason为原因
     *
     * @param getEventTemporarilyUnavailableApiListParams 不可用的API列表
     */
    public static void parseTemporarilyUnavailableApiList(
            GetEventTemporarilyUnavailableApiListParams getEventTemporarilyUnavailableApiListParams) {
        // Reads the name and reason of each entry until the first null entry, then stops. It puts
        // nothing into any map and changes no state.
        if (getEventTemporarilyUnavailableApiListParams != null) {
            if (Assertions2.isNotNull(getEventTemporarilyUnavailableApiListParams.temporarilyUnavailableApiList)) {
                if (getEventTemporarilyUnavailableApiListParams.temporarilyUnavailableApiList.length != 0) {
                    for (int i = 0; i < getEventTemporarilyUnavailableApiListParams.temporarilyUnavailableApiList.length; i++) {
                        if (Assertions2.isNotNull(getEventTemporarilyUnavailableApiListParams.temporarilyUnavailableApiList[i])) {
                            final String name = getEventTemporarilyUnavailableApiListParams.temporarilyUnavailableApiList[i].name;
                            final String reason = getEventTemporarilyUnavailableApiListParams.temporarilyUnavailableApiList[i].reason;
                        } else {
                            break;
                        }
                    }
                }
            }
        }
    }

    /**
     * 时间码格式设置
     *
     * @param getEventTimeCodeFormat 时间码格式参数
     */
    public static void parseTimeCodeFormat(GetEventTimeCodeFormatParams getEventTimeCodeFormat) {
        // Checks that the time-code format is present and goes no further, so no event and no
        // state change result. The same holds for the other time-code, user-bit and zoom-scale
        // helpers below.
        if (getEventTimeCodeFormat != null) {
            if (Assertions2.isNotNull(getEventTimeCodeFormat.timeCodeFormat)) {

            }
        }
    }

    /**
     * 时间码生成模式
     *
     * @param getEventTimeCodeMakeMode 生成时间码参数
     */
    public static void parseTimeCodeMakeMode(GetEventTimeCodeMakeModeParams getEventTimeCodeMakeMode) {
        if (getEventTimeCodeMakeMode != null) {
            if (Assertions2.isNotNull(getEventTimeCodeMakeMode.timeCodeMakeMode)) {
            }
        }
    }

    /**
     * 时间码预设
     *
     * @param getEventTimeCodePreset 时间码预设参数
     */
    public static void parseTimeCodePreset(GetEventTimeCodePresetParams getEventTimeCodePreset) {
        if (getEventTimeCodePreset != null) {
            if (Assertions2.isNotNull(getEventTimeCodePreset.timeCodePreset)) {

            }
        }
    }

    /**
     * 时间码运行模式
     *
     * @param getEventTimeCodeRunMode 时间码运行模式参数
     */
    public static void parseTimeCodeRunMode(GetEventTimeCodeRunModeParams getEventTimeCodeRunMode) {
        if (getEventTimeCodeRunMode != null) {
            if (Assertions2.isNotNull(getEventTimeCodeRunMode.timeCodeRunMode)) {
            }
        }
    }

    /**
     * 用户位预设参数
     *
     * @param getEventUserBitPreset 用户位预设参数
     */
    public static void parseUserBitPreset(GetEventUserBitPresetParams getEventUserBitPreset) {
        if (getEventUserBitPreset != null) {
            if (Assertions2.isNotNull(getEventUserBitPreset.userBitPreset)) {
            }
        }
    }

    /**
     * 用户时间位记录
     *
     * @param getEventUserBitTimeRec 用户时间位记录参数
     */
    public static void parseUserBitTimeRec(GetEventUserBitTimeRecParams getEventUserBitTimeRec) {
        if (getEventUserBitTimeRec != null) {
            if (Assertions2.isNotNull(getEventUserBitTimeRec.userBitTimeRec)) {

            }
        }
    }

    /**
     * 变焦倍率
     *
     * @param getEventZoomScale 变焦倍率参数
     */
    public static void parseZoomScale(GetEventZoomScaleParams getEventZoomScale) {
        // Like the time-code helpers, this reaches no map and no state, whatever the zoom scale
        // holds.
        if (getEventZoomScale != null) {
            if (Assertions2.isNotNull(getEventZoomScale.zoomScale)) {

            }
        }
    }


    /**
     * V1-3 Event解析
     *
     * @param v13Data Event的V1-3 GetEventV13Data
     */
    public final void parserEventV13(GetEventV13Data v13Data) {
        // Applies the same rules as parse to the fields both versions share, but delivers
        // differently. The batch goes only to mEvent, never to listeners or the cache. Listeners
        // hear only of camera status and shoot mode changes, through notifyV13Event.
        boolean isUpdateAvailableApiList = false;
        LinkedHashMap<EnumWebApiEvent, Object> updateEvents = new LinkedHashMap<>();
        // The v1.3 struct types are written out in full because the imports bind the short names
        // to the v1.8 ones.
        final com.draratro.scalar.webapi.service.camera.v1_3.common.struct.GetEventAvailableApiListParams availableApiList = v13Data.mAvailableApiList;
        if (availableApiList != null && Assertions2.isNotNull(availableApiList.names) && Assertions2.isNotNull(mEvent)) {
            ClassNameUtil.trimTag("EVENT");

            // Same two paths as in parse: fill the set one name at a time while it is empty,
            // otherwise replace it with a set built from this reply.
            if (mEvent.mAvailableApiList.isEmpty()) {
                // 当前的API列表为空时，重置EnumSet，重新添加
                mEvent.mAvailableApiList.clear();
                for (int i = 0; i < availableApiList.names.length; ++i) {
                    final String webApiStr = availableApiList.names[i];
                    try {
                        ClassNameUtil.trimTag("EVENT");
                        mEvent.mAvailableApiList.add(EnumWebApi.valueOf(webApiStr));
                    } catch (IllegalArgumentException e) {
                        Assertions2.shouldNeverReachHere();
                    }
                }
            } else {
                // The new set comes from this reply only, so APIs absent from it are dropped.
                final EnumSet<EnumWebApi> newestAvailableApiList = WebApiEvent.getEnumSet(availableApiList.names);

                // 新增的API
                for (EnumWebApi webapi : newestAvailableApiList) {
                    if (!mEvent.mAvailableApiList.contains(webapi)) {
                        Objects.toString(webapi);

                        ClassNameUtil.trimTag("EVENT");
                    }
                }

                // 被移除的API
                for (EnumWebApi webapi : mEvent.mAvailableApiList) {
                    if (!newestAvailableApiList.contains(webapi)) {
                        Objects.toString(webapi);

                        ClassNameUtil.trimTag("EVENT");
                    }
                }

                // 替换为最新的API列表
                mEvent.mAvailableApiList = newestAvailableApiList;
            }
            isUpdateAvailableApiList = true;
        }

        // 更新相机状态
        boolean isUpdateCameraStatus = false;
        final com.draratro.scalar.webapi.service.camera.v1_3.common.struct.GetEventCameraStatusParams cameraStatus = v13Data.mCameraStatus;
        if (cameraStatus != null
                && (Assertions2.isNotNull(cameraStatus.cameraStatus) &&
                Assertions2.isFalseThrow(cameraStatus.cameraStatus.equals("")))) {
            // Same change detection as in parse. Previous is saved before the overwrite, and the
            // flag is raised only when the parsed status differs.
            if (mEvent.mCameraStatus != EnumCameraStatus.parse(cameraStatus.cameraStatus)) {
                isUpdateCameraStatus = true;
                ClassNameUtil.trimTag("EVENT");
                mEvent.mPreviousCameraStatus = mEvent.mCameraStatus;
                mEvent.mCameraStatus = EnumCameraStatus.parse(cameraStatus.cameraStatus);

            }
        }


        // 焦距位置
        final com.draratro.scalar.webapi.service.camera.v1_3.common.struct.GetEventZoomInformationParams zoomInformationParam = v13Data.mZoomInformation;
        if (zoomInformationParam != null) {
            ClassNameUtil.trimTag("EVENT");
            // The zoom position is stored without producing an event, as in parse.
            mEvent.mZoomPosition = zoomInformationParam.zoomPosition;
        }

        // 实时取景状态
        final com.draratro.scalar.webapi.service.camera.v1_3.common.struct.GetEventLiveviewStatusParams liveviewStatus = v13Data.mLiveviewStatus;
        if (liveviewStatus != null && Assertions2.isNotNull(liveviewStatus.liveviewStatus)) {
            ClassNameUtil.trimTag("EVENT");

            mEvent.mLiveviewStatus = liveviewStatus.liveviewStatus;
            updateEvents.put(EnumWebApiEvent.LiveviewStatus, mEvent.mLiveviewStatus);
        }

        // 实时取景的方向
        final com.draratro.scalar.webapi.service.camera.v1_3.common.struct.GetEventLiveviewOrientationParams liveviewOrientation = v13Data.mLiveviewOrientation;
        if (liveviewOrientation != null && Assertions2.isNotNull(liveviewOrientation.liveviewOrientation)
                && Assertions2.isFalse(liveviewOrientation.liveviewOrientation.equals(""))) {
            ClassNameUtil.trimTag("EVENT");

            try {
                // Example: "0" becomes 0 and is stored and reported. A non-numeric string is
                // caught below, leaving the earlier orientation in place.
                final int orientation = Integer.parseInt(liveviewOrientation.liveviewOrientation);
                mEvent.mLiveviewOrientation.set(orientation);
                updateEvents.put(EnumWebApiEvent.LiveviewOrientation, orientation);
            } catch (NumberFormatException e) {
                ClassNameUtil.trimTag(ClassNameUtil.getClassName());
            }
        }

        // 拍照的资源地址
        final com.draratro.scalar.webapi.service.camera.v1_3.common.struct.GetEventTakePictureParams[] takePicture = v13Data.mTakePicture;
        // Same validation as in parse: every element needs a non-empty URL array whose entries all
        // pass the null check.
        if (Assertions2.isNotNull(takePicture) && takePicture.length != 0 && Assertions2.isNotNull(mEvent)) {
            ClassNameUtil.trimTag("EVENT");

            // 任意一个元素不含有效的资源地址时，不上报
            boolean isInvalidUrl = false;
            for (com.draratro.scalar.webapi.service.camera.v1_3.common.struct.GetEventTakePictureParams getEventTakePictureParams : takePicture) {
                final String[] takePictureUrlArr = getEventTakePictureParams.takePictureUrl;
                if (!Assertions2.isNotNull(takePictureUrlArr) || takePictureUrlArr.length == 0) {
                    isInvalidUrl = true;
                    break;
                }
                for (String url : takePictureUrlArr) {
                    if (!Assertions2.isNotNull(url)) {
                        isInvalidUrl = true;
                        break;
                    }
                    ClassNameUtil.trimTag("EVENT");
                }

                if (isInvalidUrl) {
                    break;
                }
            }

            // Only in long-polling mode, and only the last URL of the last element is reported.
            if (!isInvalidUrl && mEvent.mLongPolling) {
                String[] takePictureUrl = takePicture[takePicture.length - 1].takePictureUrl;
                if (Assertions2.isTrueThrow(takePictureUrl.length > 0)) {
                    // 只上报最后一个资源地址
                    updateEvents.put(EnumWebApiEvent.PictureUrl, takePictureUrl[takePictureUrl.length - 1]);
                }
            }
        }

        // 拍摄活动的错误信息
        final com.draratro.scalar.webapi.service.camera.v1_3.common.struct.GetEventContinuousErrorParams[] continuousError = v13Data.mContinuousError;
        // Null array: no change. Empty array: the error is cleared with null. Non-empty: validated
        // and reduced to the first continued error.
        if (Assertions2.isNotNull(continuousError)) {
            if (continuousError.length != 0) {
                EnumTriggeredContinuousError errorType = null;
                boolean isInvalidError = false;
                for (int i = 0; i < continuousError.length; i++) {
                    com.draratro.scalar.webapi.service.camera.v1_3.common.struct.GetEventContinuousErrorParams errorStatus = continuousError[i];
                    if (!Assertions2.isNotNull(errorStatus.continuousError)) {
                        isInvalidError = true;
                        break;
                    }

                    // 只更新第一个持续中的错误
                    if (errorType == null) {
                        // The first entry with isContinued true decides errorType; later continued
                        // entries are ignored.
                        if (errorStatus.isContinued) {
                            ClassNameUtil.trimTag("EVENT");
                            errorType = EnumTriggeredContinuousError.parse(errorStatus.continuousError);
                        }
                    }
                }
                if (!isInvalidError) {
                    ClassNameUtil.trimTag("EVENT");
                    mEvent.mContinuousError = errorType;
                    updateEvents.put(EnumWebApiEvent.ContinuousError, errorType);
                }
            } else {
                // Clearing both mEvent and the batch value keeps them in step when the camera
                // reports no errors.
                mEvent.mContinuousError = null;
                updateEvents.put(EnumWebApiEvent.ContinuousError, null);
            }
        }

        // 拍摄的错误事件
        final com.draratro.scalar.webapi.service.camera.v1_3.common.struct.GetEventTriggeredErrorParams triggeredError = v13Data.mTriggeredError;
        if (triggeredError != null && Assertions2.isNotNull(triggeredError.triggeredError)) {
            boolean isInvalidError = false;
            for (int i = 0; i < triggeredError.triggeredError.length; i++) {
                final String triggeredErrorText = triggeredError.triggeredError[i];
                if (Assertions2.isNotNull(triggeredErrorText)) {
                    ClassNameUtil.trimTag("EVENT");
                } else {
                    isInvalidError = true;
                    break;
                }
            }

            // After validation, only long-polling mode reports, and only the first string is
            // parsed.
            if (!isInvalidError) {
                ClassNameUtil.trimTag("EVENT");
                // 仅向上层支持第一个错误的数据
                if (mEvent.mLongPolling) {
                    String[] triggeredErrorArray = triggeredError.triggeredError;
                    if (Assertions2.isTrueThrow(triggeredErrorArray.length > 0)) {
                        updateEvents.put(EnumWebApiEvent.TriggeredError,
                                EnumTriggeredContinuousError.parse(triggeredErrorArray[0]));
                    }
                }
            }
        }


        // 场景识别
        final com.draratro.scalar.webapi.service.camera.v1_3.common.struct.GetEventSceneRecognitionParams sceneRecognition = v13Data.mSceneRecognition;
        // The null checks come first and the emptiness test sits inside, but the outcome matches
        // the condition used in parse.
        if (sceneRecognition != null &&
                Assertions2.isNotNull(sceneRecognition.motionRecognition) &&
                Assertions2.isNotNull(sceneRecognition.sceneRecognition) &&
                Assertions2.isNotNull(sceneRecognition.steadyRecognition)) {

            ClassNameUtil.trimTag("EVENT");
            ClassNameUtil.trimTag("EVENT");
            ClassNameUtil.trimTag("EVENT");
            ClassNameUtil.trimTag("EVENT");

            // All three must be non-empty for the event.
            if (!sceneRecognition.motionRecognition.equals("") &&
                    !sceneRecognition.sceneRecognition.equals("") &&
                    !sceneRecognition.steadyRecognition.equals("")) {
                mEvent.mSceneRecognition = new SceneRecognition(sceneRecognition.motionRecognition,
                        sceneRecognition.sceneRecognition, sceneRecognition.steadyRecognition);
                updateEvents.put(EnumWebApiEvent.SceneRecognition, mEvent.mSceneRecognition);
            }
        }


        // 格式化状态
        final com.draratro.scalar.webapi.service.camera.v1_3.common.struct.GetEventFormatStatusParams formatStatus = v13Data.mFormatStatus;
        if (formatStatus != null && Assertions2.isNotNull(formatStatus.formatResult)) {
            ClassNameUtil.trimTag("EVENT");

            // An empty result string produces no FormatStatus event.
            if (!formatStatus.formatResult.equals("")) {
                updateEvents.put(EnumWebApiEvent.FormatStatus, EnumFormatStatus.parse(formatStatus.formatResult));
            }
        }

        // 存储介质信息
        final com.draratro.scalar.webapi.service.camera.v1_3.common.struct.GetEventStorageInformationParams[] storageInfo = v13Data.mStorageInformation;
        // First pass: a missing description or ID in any entry drops the whole storage update.
        if (Assertions2.isNotNull(storageInfo) && storageInfo.length != 0) {
            boolean isInvalidStorageInformation = false;
            for (int i = 0, length = storageInfo.length; i < length; ++i) {
                final com.draratro.scalar.webapi.service.camera.v1_3.common.struct.GetEventStorageInformationParams storageInformation = storageInfo[i];
                if (!(Assertions2.isNotNull(storageInformation.storageDescription) &&
                        Assertions2.isNotNull(storageInformation.storageID))) {
                    isInvalidStorageInformation = true;
                    break;
                }
            }


            // Rebuilds both maps and the totals exactly as parse does: -1 until a non-negative
            // value appears, sums over record targets only.
            if (!isInvalidStorageInformation && Assertions2.isNotNull(mEvent)) {
                ClassNameUtil.trimTag("EVENT");
                // 通知camera的存储信息：ImageNumber、RecordableTime、RecordableStorageNumber
                int imageNumber = -1;
                int recordableTime = -1;
                mEvent.mStorageInformations.clear();
                mEvent.mRecordableStorageInformations.clear();
                for (int i = 0; i < storageInfo.length; i++) {
                    final com.draratro.scalar.webapi.service.camera.v1_3.common.struct.GetEventStorageInformationParams storageInformation = storageInfo[i];

                    final Boolean recordTarget = storageInformation.recordTarget;
                    ClassNameUtil.trimTag("EVENT");

                    // The first entry for an ID wins; later duplicates fail this gate. "No Media"
                    // entries are never stored, so repeats pass.
                    if (Assertions2.isTrueThrow(!mEvent.mStorageInformations.containsKey(storageInformation.storageID))) {
                        // mNoMedia follows the last entry processed. Example: [card1, "No Media"]
                        // ends true, while ["No Media", card1] ends false.
                        if (storageInformation.storageID.equals("No Media")) {
                            // camera端未插入存储卡时通知NoMedium
                            updateEvents.put(EnumWebApiEvent.NoMedium, null);
                            mEvent.mNoMedia = true;
                        } else {
                            mEvent.mNoMedia = false;
                            mEvent.mStorageInformations.put(storageInformation.storageID, new StorageInformation(
                                    storageInformation.numberOfRecordableImages,
                                    storageInformation.recordableTime,
                                    storageInformation.storageDescription,
                                    storageInformation.recordTarget));
                            if (storageInformation.recordTarget) {
                                if (storageInformation.numberOfRecordableImages >= 0) {
                                    if (imageNumber == -1) {
                                        imageNumber = 0;
                                    }
                                    imageNumber += storageInformation.numberOfRecordableImages;
                                }
                                if (storageInformation.recordableTime >= 0) {
                                    if (recordableTime == -1) {
                                        recordableTime = 0;
                                    }
                                    recordableTime += storageInformation.recordableTime;
                                }

                                mEvent.mRecordableStorageInformations.put(storageInformation.storageID, new StorageInformation(
                                        storageInformation.numberOfRecordableImages,
                                        storageInformation.recordableTime,
                                        storageInformation.storageDescription,
                                        storageInformation.recordTarget));
                            }
                        }
                    }
                }

                updateEvents.put(EnumWebApiEvent.ImageNumber, imageNumber);
                updateEvents.put(EnumWebApiEvent.RecordableTime, recordableTime);
                updateEvents.put(EnumWebApiEvent.RecordableStorageNumber, mEvent.mRecordableStorageInformations.size());
            }
        }

        // 蜂鸣器设置
        final com.draratro.scalar.webapi.service.camera.v1_3.common.struct.GetEventBeepModeParams beepMode = v13Data.mBeepMode;
        // Candidates must be present; an empty current mode produces no event.
        if (beepMode != null &&
                Assertions2.isNotNull(beepMode.currentBeepMode) &&
                Assertions2.isNotNull(beepMode.beepModeCandidates)) {
            ClassNameUtil.trimTag("EVENT");

            if (!beepMode.currentBeepMode.equals("")) {
                updateEvents.put(EnumWebApiEvent.BeepMode,
                        new BeepMode(beepMode.currentBeepMode, beepMode.beepModeCandidates));
            }
        }

        // 相机功能
        final com.draratro.scalar.webapi.service.camera.v1_3.common.struct.GetEventCameraFunctionParams cameraFunction = v13Data.mCameraFunction;
        if (cameraFunction != null &&
                Assertions2.isNotNull(cameraFunction.currentCameraFunction) &&
                Assertions2.isNotNull(cameraFunction.cameraFunctionCandidates)) {
            ClassNameUtil.trimTag("EVENT");

            if (!cameraFunction.currentCameraFunction.equals("")) {
                updateEvents.put(EnumWebApiEvent.CameraFunction,
                        new CameraFunction(cameraFunction.currentCameraFunction, cameraFunction.cameraFunctionCandidates));
            }
        }

        // 视频画质
        final com.draratro.scalar.webapi.service.camera.v1_3.common.struct.GetEventMovieQualityParams movieQuality = v13Data.mMovieQuality;
        if (movieQuality != null &&
                Assertions2.isNotNull(movieQuality.currentMovieQuality) &&
                Assertions2.isNotNull(movieQuality.movieQualityCandidates)) {
            ClassNameUtil.trimTag("EVENT");

            if (!movieQuality.currentMovieQuality.equals("")) {
                updateEvents.put(EnumWebApiEvent.MovieQuality,
                        new MovieQuality(movieQuality.currentMovieQuality, movieQuality.movieQualityCandidates));
            }
        }

        // 静态图画幅
        final com.draratro.scalar.webapi.service.camera.v1_3.common.struct.GetEventStillSizeParams stillSize = v13Data.mStillSize;
        if (stillSize != null &&
                Assertions2.isNotNull(stillSize.currentAspect) &&
                Assertions2.isNotNull(stillSize.currentSize) &&
                Assertions2.isNotNull(mEvent)) {
            ClassNameUtil.trimTag("EVENT");

            if (!stillSize.currentAspect.equals("") &&
                    !stillSize.currentSize.equals("")) {
                updateEvents.put(EnumWebApiEvent.StillSize, new StillSize(stillSize.currentAspect, stillSize.currentSize));

                // When checkAvailability is true, the StillSize property is asked to refresh its
                // value. All four callback methods are empty, so this code takes no action on
                // success or failure. The value is unboxed, so it must be non-null when both
                // strings are non-empty; unlike in parse, it is not read when either is empty.
                if (stillSize.checkAvailability) {
                    ClassNameUtil.trimTag("EVENT");
                    // 重新获取静态图画幅的属性值
                    EnumCameraProperty.StillSize.updateValue(new IPropertyKeyCallback() {
                        @Override
                        public final void getValueFailed(final BaseCamera baseCamera, final IPropertyKey iPropertyKey,
                                                         final EnumErrorCode enumErrorCode) {
                        }

                        @Override
                        public final void getValueSucceeded(final BaseCamera baseCamera, final IPropertyKey iPropertyKey,
                                                            final IPropertyValue iPropertyValue, final IPropertyValue[] iPropertyValueArr) {
                        }

                        @Override
                        public final void setValueFailed(final BaseCamera baseCamera, final IPropertyKey iPropertyKey,
                                                         final EnumErrorCode enumErrorCode) {
                        }

                        @Override
                        public final void setValueSucceeded(final BaseCamera baseCamera, final IPropertyKey iPropertyKey,
                                                            final IPropertyValue iPropertyValue) {
                        }
                    });
                }
            }
        }

        // 防抖模式
        final com.draratro.scalar.webapi.service.camera.v1_3.common.struct.GetEventSteadyModeParams steadyMode = v13Data.mSteadyMode;
        if (steadyMode != null &&
                Assertions2.isNotNull(steadyMode.currentSteadyMode) &&
                Assertions2.isNotNull(steadyMode.steadyModeCandidates)) {
            ClassNameUtil.trimTag("EVENT");

            if (!steadyMode.currentSteadyMode.equals("")) {
                updateEvents.put(EnumWebApiEvent.SteadyMode,
                        new SteadyMode(steadyMode.currentSteadyMode, steadyMode.steadyModeCandidates));
            }
        }

        // 视角
        final com.draratro.scalar.webapi.service.camera.v1_3.common.struct.GetEventViewAngleParams viewAngle = v13Data.mViewAngle;
        // A current angle of -1 produces no event, as in parse.
        if (viewAngle != null &&
                Assertions2.isNotNull(viewAngle.currentViewAngle) &&
                Assertions2.isNotNull(viewAngle.viewAngleCandidates)) {
            ClassNameUtil.trimTag("EVENT");
            final int currentViewAngles = viewAngle.currentViewAngle;
            for (int i = 0; i < viewAngle.viewAngleCandidates.length; i++) {
                ClassNameUtil.trimTag("EVENT");
            }

            // 当前视角为-1时不上报
            if (viewAngle.currentViewAngle != -1) {
                updateEvents.put(EnumWebApiEvent.ViewAngle, new ViewAngle(viewAngle.currentViewAngle,
                        viewAngle.viewAngleCandidates));
            }
        }

        // 曝光模式
        final com.draratro.scalar.webapi.service.camera.v1_3.common.struct.GetEventExposureModeParams exposureMode = v13Data.mExposureMode;
        if (exposureMode != null &&
                Assertions2.isNotNull(exposureMode.currentExposureMode) &&
                Assertions2.isNotNull(exposureMode.exposureModeCandidates)) {
            ClassNameUtil.trimTag("EVENT");

            if (!exposureMode.currentExposureMode.equals("")) {
                updateEvents.put(EnumWebApiEvent.ExposureMode, new ExposureMode(exposureMode.currentExposureMode,
                        exposureMode.exposureModeCandidates));
            }
        }

        // 回放图片尺寸
        final com.draratro.scalar.webapi.service.camera.v1_3.common.struct.GetEventPostviewImageSizeParams postviewImageSize = v13Data.mPostviewImageSize;
        if (postviewImageSize != null &&
                Assertions2.isNotNull(postviewImageSize.currentPostviewImageSize) &&
                Assertions2.isNotNull(postviewImageSize.postviewImageSizeCandidates)) {
            ClassNameUtil.trimTag("EVENT");

            if (!postviewImageSize.currentPostviewImageSize.equals("")) {
                updateEvents.put(EnumWebApiEvent.PostviewImageSize,
                        new PostviewImageSize(postviewImageSize.currentPostviewImageSize,
                                postviewImageSize.postviewImageSizeCandidates));
            }
        }

        // 自拍延时设置
        final com.draratro.scalar.webapi.service.camera.v1_3.common.struct.GetEventSelfTimerParams selfTimer = v13Data.mSelfTimer;
        if (selfTimer != null &&
                Assertions2.isNotNull(selfTimer.selfTimerCandidates)) {
            ClassNameUtil.trimTag("EVENT");
            final int tempSelfTimer = selfTimer.currentSelfTimer;
            for (int i = 0; i < selfTimer.selfTimerCandidates.length; i++) {
                ClassNameUtil.trimTag("EVENT");
            }

            if (selfTimer.currentSelfTimer == -1) {// 自拍延时为-1时上报空值
                updateEvents.put(EnumWebApiEvent.SelfTimer, null);
            } else {
                // Any value other than -1 is reported together with its candidate array.
                updateEvents.put(EnumWebApiEvent.SelfTimer, new SelfTimer(selfTimer.currentSelfTimer,
                        selfTimer.selfTimerCandidates));
            }
        }

        // 拍摄模式
        boolean isUpdateShootMode = false;
        final com.draratro.scalar.webapi.service.camera.v1_3.common.struct.GetEventShootModeParams shootMode = v13Data.mShootMode;
        // Stored in mEvent and flagged whenever present, with no empty-string check; it is sent
        // after the batch, as in parse.
        if (shootMode != null &&
                Assertions2.isNotNull(shootMode.currentShootMode) &&
                Assertions2.isNotNull(shootMode.shootModeCandidates)) {
            ClassNameUtil.trimTag("EVENT");
            isUpdateShootMode = true;
            mEvent.mShootMode = new ShootMode(shootMode.currentShootMode, shootMode.shootModeCandidates);
        }

        final com.draratro.scalar.webapi.service.camera.v1_3.common.struct.GetEventAELockParams aeLock = v13Data.mAeLock;
        if (aeLock != null &&
                Assertions2.isNotNull(aeLock.currentAELock) &&
                Assertions2.isNotNull(aeLock.aeLockCandidates)) {
            // Not Implements
            ClassNameUtil.trimTag("EVENT");
        }

        // 包围拍摄
        final com.draratro.scalar.webapi.service.camera.v1_3.common.struct.GetEventBracketShootModeParams bracketShootMode = v13Data.mBracketShootMode;
        if (bracketShootMode != null &&
                Assertions2.isNotNull(bracketShootMode.currentBracketShootMode) &&
                Assertions2.isNotNull(bracketShootMode.currentBracketShootModeOption)) {
            // Not Implements
            ClassNameUtil.trimTag("EVENT");
        }

        // 图片风格设定
        final com.draratro.scalar.webapi.service.camera.v1_3.common.struct.GetEventCreativeStyleParams creativeStyle = v13Data.mCreativeStyle;
        if (creativeStyle != null && Assertions2.isNotNull(creativeStyle.currentCreativeStyle)) {
            // Not Implements
            ClassNameUtil.trimTag("EVENT");
        }

        // 曝光补偿
        final com.draratro.scalar.webapi.service.camera.v1_3.common.struct.GetEventExposureCompensationParams exposureCompensation = v13Data.mExposureCompensation;
        EnumWebApiEvent exposureCompensasionEvent = EnumWebApiEvent.ExposureCompensasion;
        if (exposureCompensation != null) {
            ClassNameUtil.trimTag("EVENT");
            ClassNameUtil.trimTag("EVENT");
            ClassNameUtil.trimTag("EVENT");
            ClassNameUtil.trimTag("EVENT");
            ClassNameUtil.trimTag("EVENT");

            // Same rule as in parse. Example: max 3, min -3, step 1 reports an object, while max
            // 0, min 0 reports null.
            if ((exposureCompensation.maxExposureCompensation == 0
                    && exposureCompensation.minExposureCompensation == 0)
                    || exposureCompensation.stepIndexOfExposureCompensation == 0) {
                updateEvents.put(exposureCompensasionEvent, null);
            } else {
                updateEvents.put(exposureCompensasionEvent,
                        new ExposureCompensation(exposureCompensation.currentExposureCompensation,
                                exposureCompensation.maxExposureCompensation,
                                exposureCompensation.minExposureCompensation,
                                exposureCompensation.stepIndexOfExposureCompensation));
            }

        }


        // 闪光模式
        final com.draratro.scalar.webapi.service.camera.v1_3.common.struct.GetEventFlashModeParams flashMode = v13Data.mFlashMode;
        if (flashMode != null && Assertions2.isNotNull(flashMode.currentFlashMode) &&
                Assertions2.isNotNull(flashMode.flashModeCandidates)) {
            ClassNameUtil.trimTag("EVENT");

            if (!flashMode.currentFlashMode.equals("")) {
                updateEvents.put(EnumWebApiEvent.FlashMode, new FlashMode(flashMode.currentFlashMode, flashMode.flashModeCandidates));
            }
        }

        // 光圈值
        final com.draratro.scalar.webapi.service.camera.v1_3.common.struct.GetEventFNumberParams fNumber = v13Data.mFNumber;
        if (fNumber != null && Assertions2.isNotNull(fNumber.currentFNumber) &&
                Assertions2.isNotNull(fNumber.fNumberCandidates)) {
            ClassNameUtil.trimTag("EVENT");

            if (!fNumber.currentFNumber.equals("")) {
                updateEvents.put(EnumWebApiEvent.FNumber, new FNumber(fNumber.currentFNumber, fNumber.fNumberCandidates));
            }
        }

        // 对焦模式
        final com.draratro.scalar.webapi.service.camera.v1_3.common.struct.GetEventFocusModeParams focusMode = v13Data.mFocusMode;
        if (focusMode != null &&
                Assertions2.isNotNull(focusMode.currentFocusMode) &&
                Assertions2.isNotNull(focusMode.focusModeCandidates)) {
            ClassNameUtil.trimTag("EVENT");

            if (!focusMode.currentFocusMode.equals("")) {
                updateEvents.put(EnumWebApiEvent.FocusMode, new FocusMode(focusMode.currentFocusMode, focusMode.focusModeCandidates));
            }
        }


        // ISO
        final com.draratro.scalar.webapi.service.camera.v1_3.common.struct.GetEventIsoSpeedRateParams isoSpeedRate = v13Data.mIsoSpeedRate;
        if (isoSpeedRate != null &&
                Assertions2.isNotNull(isoSpeedRate.currentIsoSpeedRate) &&
                Assertions2.isNotNull(isoSpeedRate.isoSpeedRateCandidates)) {
            ClassNameUtil.trimTag("EVENT");

            if (!isoSpeedRate.currentIsoSpeedRate.equals("")) {
                updateEvents.put(EnumWebApiEvent.IsoSpeedRate, new IsoSpeedRate(isoSpeedRate.currentIsoSpeedRate,
                        isoSpeedRate.isoSpeedRateCandidates));
            }
        }


        // 图片效果
        final com.draratro.scalar.webapi.service.camera.v1_3.common.struct.GetEventPictureEffectParams pictureEffect = v13Data.mPictureEffect;
        if (pictureEffect != null &&
                Assertions2.isNotNull(pictureEffect.currentPictureEffect) &&
                Assertions2.isNotNull(pictureEffect.currentPictureEffectOption)) {
            // Not Implements
            ClassNameUtil.trimTag("EVENT");
        }

        final com.draratro.scalar.webapi.service.camera.v1_3.common.struct.GetEventProgramShiftParams programShift = v13Data.mProgramShift;
        if (programShift != null) {
            ClassNameUtil.trimTag("EVENT");
            // Stored and reported every time the params object is present.
            mEvent.mIsProgramShifted = programShift.isShifted;
            updateEvents.put(EnumWebApiEvent.ProgramShift, mEvent.mIsProgramShifted);

        }

        // 快门速度
        final com.draratro.scalar.webapi.service.camera.v1_3.common.struct.GetEventShutterSpeedParams shutterSpeed = v13Data.mShutterSpeed;
        if (shutterSpeed != null &&
                Assertions2.isNotNull(shutterSpeed.currentShutterSpeed) &&
                Assertions2.isNotNull(shutterSpeed.shutterSpeedCandidates)) {
            ClassNameUtil.trimTag("EVENT");
            if (!shutterSpeed.currentShutterSpeed.equals("")) {
                updateEvents.put(EnumWebApiEvent.ShutterSpeed, new ShutterSpeed(shutterSpeed.currentShutterSpeed,
                        shutterSpeed.shutterSpeedCandidates));
            }
        }

        final com.draratro.scalar.webapi.service.camera.v1_3.common.struct.GetEventWhiteBalanceParams whiteBalance = v13Data.mWhiteBalance;
        // Both mode and temperature must be present; an empty mode skips both events.
        if (whiteBalance != null &&
                Assertions2.isNotNull(whiteBalance.currentWhiteBalanceMode) &&
                Assertions2.isNotNull(whiteBalance.currentColorTemperature)) {

            ClassNameUtil.trimTag("EVENT");

            if (!whiteBalance.currentWhiteBalanceMode.equals("")) {
                updateEvents.put(EnumWebApiEvent.WhiteBalanceMode,
                        EnumWhiteBalanceMode.parse(whiteBalance.currentWhiteBalanceMode));

                final EnumWebApiEvent eventValue = EnumWebApiEvent.ColorTemperature;
                ClassNameUtil.trimTag(ClassNameUtil.getClassName(Thread.currentThread().getStackTrace()[3]));
                // 在色温候选值中查找当前白平衡模式
                final IPropertyValue[] leftIPropertyValues = EnumCameraProperty.ColorTemperature.getValueCandidate();
                // Looks through the ColorTemperature property's candidates for one whose mode
                // string equals the current mode, stopping at the first match. The event below is
                // still built from the reply's own mode and temperature, with -1 for the last
                // three arguments, whether or not a match was found.
                if (null != leftIPropertyValues && (leftIPropertyValues instanceof ColorTemperature[])) {
                    final ColorTemperature[] leftColorTemperatures = (ColorTemperature[]) leftIPropertyValues;
                    for (ColorTemperature leftColortemperature : leftColorTemperatures) {
                        if (leftColortemperature.mWhiteBalanceMode.mString.equals(whiteBalance.currentWhiteBalanceMode)) {
                            break;
                        }
                    }
                }
                updateEvents.put(eventValue, new ColorTemperature(whiteBalance.currentWhiteBalanceMode,
                        whiteBalance.currentColorTemperature, -1, -1, -1));

                // Read only after a non-empty mode here, and unboxed, so it must be non-null in
                // that case.
                if (whiteBalance.checkAvailability) {
                    ClassNameUtil.trimTag("EVENT");
                }
            }
        }


        // 相机功能切换结果
        final com.draratro.scalar.webapi.service.camera.v1_3.common.struct.GetEventCameraFunctionResultParams cameraFunctionResult = v13Data.mCameraFunctionResult;
        if (cameraFunctionResult != null && Assertions2.isNotNull(cameraFunctionResult.cameraFunctionResult)) {
            ClassNameUtil.trimTag("EVENT");

            if (!cameraFunctionResult.cameraFunctionResult.equals("")) {
                updateEvents.put(EnumWebApiEvent.CameraFunctionResult,
                        EnumChangeCameraFunctionResult.parse(cameraFunctionResult.cameraFunctionResult));
            }
        }

        // AF位置参数更新
        final com.draratro.scalar.webapi.service.camera.v1_3.common.struct.GetEventTouchAFPositionParams touchAFPosition = v13Data.mTouchAFPosition;
        // Same entry rule as in parse: currentSet false, or true with coordinates present.
        if (touchAFPosition != null &&
                (!touchAFPosition.currentSet || Assertions2.isNotNull(touchAFPosition.currentTouchCoordinates))) {
            ClassNameUtil.trimTag("EVENT");
            ClassNameUtil.trimTag("EVENT");

            if (null != touchAFPosition.currentTouchCoordinates) {
                for (int i = 0; i < touchAFPosition.currentTouchCoordinates.length; i++) {
                    final double currentTouchCoordinates = touchAFPosition.currentTouchCoordinates[i];
                    ClassNameUtil.trimTag("EVENT");
                }
            }

            mEvent.mTouchAfPositionResult = new TouchAfPositionResult(touchAFPosition.currentSet, 1);
            updateEvents.put(EnumWebApiEvent.TouchAFPosition, mEvent.mTouchAfPositionResult);
        }

        // AF状态
        final com.draratro.scalar.webapi.service.camera.v1_3.common.struct.GetEventFocusStatusParams focusStatus = v13Data.mFocusStatus;
        if (focusStatus != null && Assertions2.isNotNull(focusStatus.focusStatus)) {
            ClassNameUtil.trimTag("EVENT");
            mEvent.mFocusStatus = EnumFocusStatus.parse(focusStatus.focusStatus);
            updateEvents.put(EnumWebApiEvent.FocusStatus, mEvent.mFocusStatus);
        }

        // 变焦
        final com.draratro.scalar.webapi.service.camera.v1_3.common.struct.GetEventZoomSettingParams zoomSetting = v13Data.mZoomSetting;
        if (zoomSetting != null && Assertions2.isNotNull(zoomSetting.zoom) &&
                Assertions2.isNotNull(zoomSetting.candidate)) {
            ClassNameUtil.trimTag("EVENT");

            if (!zoomSetting.zoom.equals("")) {
                updateEvents.put(EnumWebApiEvent.ZoomSetting, new ZoomSetting(zoomSetting.zoom, zoomSetting.candidate));
            }
        }

        // 静态图片画质
        final com.draratro.scalar.webapi.service.camera.v1_3.common.struct.GetEventStillQualityParams stillQuality = v13Data.mStillQuality;
        if (stillQuality != null && Assertions2.isNotNull(stillQuality.stillQuality) &&
                Assertions2.isNotNull(stillQuality.candidate)) {
            ClassNameUtil.trimTag("EVENT");

            if (!stillQuality.stillQuality.equals("")) {
                updateEvents.put(EnumWebApiEvent.StillQuality, new StillQuality(stillQuality.stillQuality, stillQuality.candidate));
            }
        }

        // 连拍模式
        final com.draratro.scalar.webapi.service.camera.v1_3.common.struct.GetEventContShootingModeParams contShootingMode = v13Data.mContShootingMode;
        if (contShootingMode != null && Assertions2.isNotNull(contShootingMode.contShootingMode)) {
            ClassNameUtil.trimTag("EVENT");

            if (!contShootingMode.contShootingMode.equals("")) {
                updateEvents.put(EnumWebApiEvent.ContShootingMode,
                        new ContShootingMode(contShootingMode.contShootingMode, contShootingMode.candidate));
            }
        }

        // 连拍速度
        final com.draratro.scalar.webapi.service.camera.v1_3.common.struct.GetEventContShootingSpeedParams contShootingSpeed = v13Data.mContShootingSpeed;
        if (contShootingSpeed != null && Assertions2.isNotNull(contShootingSpeed.contShootingSpeed)) {
            ClassNameUtil.trimTag("EVENT");

            if (!contShootingSpeed.contShootingSpeed.equals("")) {
                updateEvents.put(EnumWebApiEvent.ContShootingSpeed,
                        new ContShootingSpeed(contShootingSpeed.contShootingSpeed, contShootingSpeed.candidate));
            }
        }

        // 连拍的图片地址，任意一个元素为空时不上报
        final com.draratro.scalar.webapi.service.camera.v1_3.common.struct.GetEventContShootingParams contShooting = v13Data.mContShooting;
        // Every entry must be non-null. The array keeps input indices, and a null entry drops the
        // whole reply.
        if (contShooting != null && Assertions2.isNotNull(contShooting.contShootingUrl)) {
            final ContShootingImage[] urls = new ContShootingImage[contShooting.contShootingUrl.length];
            boolean isInvalidUrl = false;
            for (int i = 0, length = urls.length; i < length; i++) {
                final com.draratro.scalar.webapi.service.camera.v1_3.common.struct.ContShootingUrlParams cUrl = contShooting.contShootingUrl[i];
                if (Assertions2.isNotNull(cUrl)) {
                    final String thumbnailUrl = cUrl.thumbnailUrl;
                    ClassNameUtil.trimTag("EVENT");
                    ClassNameUtil.trimTag("EVENT");
                    urls[i] = new ContShootingImage(cUrl.thumbnailUrl, cUrl.postviewUrl);
                } else {
                    isInvalidUrl = true;
                    break;
                }
            }
            // A valid array is reported only in long-polling mode.
            if (!isInvalidUrl) {
                ClassNameUtil.trimTag("EVENT");
                if (mEvent.mLongPolling) {
                    updateEvents.put(EnumWebApiEvent.ContShootingUrl, urls);
                }
            }
        }

        // 镜像翻转设置
        final com.draratro.scalar.webapi.service.camera.v1_3.common.struct.GetEventFlipSettingParams flipSetting = v13Data.mFlipSetting;
        // Flip setting and scene selection are handled inline here, with the same rules as
        // parseFlipSetting and parseSceneSelection. This method reads no other fields after these
        // two.
        if (flipSetting != null && Assertions2.isNotNull(flipSetting.flip)) {
            ClassNameUtil.trimTag("EVENT");

            if (!flipSetting.flip.equals("")) {
                updateEvents.put(EnumWebApiEvent.FlipSetting, new FlipSetting(flipSetting.flip, flipSetting.candidate));
            }
        }

        // 场景选择
        final com.draratro.scalar.webapi.service.camera.v1_3.common.struct.GetEventSceneSelectionParams sceneSelection = v13Data.mSceneSelection;
        if (sceneSelection != null && Assertions2.isNotNull(sceneSelection.scene)) {
            ClassNameUtil.trimTag("EVENT");

            if (!sceneSelection.scene.equals("")) {
                updateEvents.put(EnumWebApiEvent.SceneSelection,
                        new SceneSelection(sceneSelection.scene, sceneSelection.candidate));
            }
        }


        // No sendEventMsg call follows, unlike in parse, so listeners get no batch and the cache
        // is not updated from v1.3 replies.
        if (mEvent == null) {
            return;
        }

        // 通知所有事件
        mEvent.notifyWebApiEvent(updateEvents);

        // 可用API列表有更新时，通知AvailableApiList
        if (isUpdateAvailableApiList) {
            // Sent to mEvent only, as in parse; listeners never receive the API list.
            EnumWebApiEvent event = EnumWebApiEvent.AvailableApiList;
            EnumSet<EnumWebApi> eventSet = mEvent.mAvailableApiList;
            mEvent.notifyWebApiEvent(event, eventSet.toArray(new EnumWebApi[eventSet.size()]));
        }

        // 相机状态有变化时，通知CameraStatus
        if (isUpdateCameraStatus) {
            // One CameraStatus object goes to mEvent and then to every listener through
            // notifyV13Event, not notifyEvent. Listeners must implement that method to hear v1.3
            // status changes.
            CameraStatus newCameraStatus = new CameraStatus(mEvent.mCameraStatus, mEvent.mPreviousCameraStatus);
            mEvent.notifyWebApiEvent(EnumWebApiEvent.CameraStatus, newCameraStatus);
            for (IEventNotifyUi item : eventNotifyUiListenerList) {
                item.notifyV13Event(EnumWebApiEvent.CameraStatus, newCameraStatus);
            }

        }

        // 拍摄模式有更新时，通知ShootMode
        if (isUpdateShootMode) {
            // The ShootMode stored in mEvent is the one passed to mEvent's notify and to each
            // listener's notifyV13Event.
            mEvent.notifyWebApiEvent(EnumWebApiEvent.ShootMode, mEvent.mShootMode);
            for (IEventNotifyUi item : eventNotifyUiListenerList) {
                item.notifyV13Event(EnumWebApiEvent.ShootMode, mEvent.mShootMode);
            }
        }


    }

}
