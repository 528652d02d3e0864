package com.draratro.mexi.orb.client.camera;

import com.draratro.mexi.orb.client.CallbackProxy;
import com.draratro.mexi.orb.client.OrbClient;
import com.draratro.mexi.orb.client.SessionContext;
import com.draratro.mexi.webapi.Status;
import com.draratro.mexi.webapi.json.JsonUtil;
import com.draratro.scalar.webapi.service.camera.v1_0.audiorec.StartAudioRecCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.audiorec.StopAudioRecCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.audiorecording.GetAudioRecordingCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.audiorecording.GetAvailableAudioRecordingCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.audiorecording.GetSupportedAudioRecordingCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.audiorecording.SetAudioRecordingCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.autopoweroff.GetAutoPowerOffCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.autopoweroff.GetAvailableAutoPowerOffCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.autopoweroff.GetSupportedAutoPowerOffCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.autopoweroff.SetAutoPowerOffCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.beepmode.GetAvailableBeepModeCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.beepmode.GetBeepModeCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.beepmode.GetSupportedBeepModeCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.beepmode.SetBeepModeCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.beepvolume.GetAvailableBeepVolumeCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.beepvolume.GetBeepVolumeCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.beepvolume.GetSupportedBeepVolumeCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.beepvolume.SetBeepVolumeCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.bluetoothremotepowermode.GetAvailableBluetoothRemotePowerModeCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.bluetoothremotepowermode.GetBluetoothRemotePowerModeCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.bluetoothremotepowermode.GetSupportedBluetoothRemotePowerModeCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.bluetoothremotepowermode.SetBluetoothRemotePowerModeCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.bulbshooting.StartBulbShootingCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.bulbshooting.StopBulbShootingCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.cameraFunction.GetAvailableCameraFunctionCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.cameraFunction.GetCameraFunctionCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.cameraFunction.GetSupportedCameraFunctionCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.cameraFunction.SetCameraFunctionCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.color.GetAvailableColorSettingCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.color.GetColorSettingCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.color.GetSupportedColorSettingCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.color.SetColorSettingCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.common.ReceiveEventCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.AudioRecordingAvailableParams;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.AudioRecordingParams;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.AudioRecordingSupportedParams;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.AutoPowerOffAvailableParams;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.AutoPowerOffParams;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.AutoPowerOffSupportedParams;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.BeepVolumeAvailableParams;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.BeepVolumeParams;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.BeepVolumeSupportedParams;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.BluetoothRemotePowerModeAvailableParams;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.BluetoothRemotePowerModeParams;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.BluetoothRemotePowerModeSupportedParams;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.ColorSettingAvailableParams;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.ColorSettingParams;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.ColorSettingSupportedParams;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.ContShootingModeAvailableParams;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.ContShootingModeParams;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.ContShootingModeSupportedParams;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.ContShootingSpeedAvailableParams;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.ContShootingSpeedParams;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.ContShootingSpeedSupportedParams;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.FlipSettingAvailableParams;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.FlipSettingParams;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.FlipSettingSupportedParams;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.FocalDirectionParams;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.GetEventAELockParams;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.GetEventAvailableApiListParams;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.GetEventBeepModeParams;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.GetEventBracketShootModeParams;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.GetEventCameraFunctionParams;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.GetEventCameraFunctionResultParams;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.GetEventCameraStatusParams;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.GetEventContinuousErrorParams;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.GetEventCreativeStyleParams;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.GetEventExposureCompensationParams;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.GetEventExposureModeParams;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.GetEventFNumberParams;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.GetEventFlashModeParams;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.GetEventFocusModeParams;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.GetEventFormatStatusParams;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.GetEventIsoSpeedRateParams;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.GetEventLiveviewOrientationParams;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.GetEventLiveviewStatusParams;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.GetEventMovieQualityParams;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.GetEventPictureEffectParams;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.GetEventPostviewImageSizeParams;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.GetEventProgramShiftParams;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.GetEventSceneRecognitionParams;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.GetEventSelfTimerParams;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.GetEventShootModeParams;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.GetEventShutterSpeedParams;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.GetEventSteadyModeParams;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.GetEventStillSizeParams;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.GetEventStorageInformationParams;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.GetEventTakePictureParams;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.GetEventTouchAFPositionParams;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.GetEventTriggeredErrorParams;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.GetEventViewAngleParams;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.GetEventWhiteBalanceParams;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.GetEventZoomInformationParams;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.HighlightSceneFaceSettingAvailableParams;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.HighlightSceneFaceSettingParams;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.HighlightSceneFaceSettingSupportedParams;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.InfraredRemoteControlAvailableParams;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.InfraredRemoteControlParams;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.InfraredRemoteControlSupportedParams;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.IntervalAutoExposureAvailableParams;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.IntervalAutoExposureParams;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.IntervalAutoExposureSupportedParams;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.IntervalShotsAvailableParams;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.IntervalShotsParams;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.IntervalShotsSupportedParams;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.IntervalTimeAvailableParams;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.IntervalTimeParams;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.IntervalTimeSupportedParams;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.LampModeAvailableParams;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.LampModeParams;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.LampModeSupportedParams;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.LiveviewFrameInfoParams;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.LoopRecTimeAvailableParams;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.LoopRecTimeParams;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.LoopRecTimeSupportedParams;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.MovieFileFormatAvailableParams;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.MovieFileFormatParams;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.MovieFileFormatSupportedParams;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.NearModeInPFAvailableParams;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.NearModeInPFParams;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.NearModeInPFSupportedParams;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.PositionParams;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.SceneSelectionAvailableParams;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.SceneSelectionParams;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.SceneSelectionSupportedParams;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.ShootingFromPowerOffAvailableParams;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.ShootingFromPowerOffParams;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.ShootingFromPowerOffSupportedParams;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.SilentShootingSettingAvailableParams;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.SilentShootingSettingParams;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.SilentShootingSettingSupportedParams;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.StillQualityAvailableParams;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.StillQualityParams;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.StillQualitySupportedParams;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.StillSizeParams;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.StorageInformationParams;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.TemporarilyUnavailableApiList;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.TouchAFCurrentPositionParams;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.TouchAFPositionParams;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.TrackingFocusAvailableParams;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.TrackingFocusParams;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.TrackingFocusSupportedParams;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.TvColorSystemAvailableParams;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.TvColorSystemParams;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.TvColorSystemSupportedParams;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.ViewAngleModeAvailableParams;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.ViewAngleModeParams;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.ViewAngleModeSupportedParams;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.WhiteBalanceParamCandidate;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.WhiteBalanceParams;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.WindNoiseReductionAvailableParams;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.WindNoiseReductionParams;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.WindNoiseReductionSupportedParams;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.WirelessFlashSettingAvailableParams;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.WirelessFlashSettingParams;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.WirelessFlashSettingSupportedParams;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.ZoomSettingAvailableParams;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.ZoomSettingParams;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.ZoomSettingSupportedParams;
import com.draratro.scalar.webapi.service.camera.v1_0.contshooting.StartContShootingCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.contshooting.StopContShootingCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.contshootingmode.GetAvailableContShootingModeCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.contshootingmode.GetContShootingModeCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.contshootingmode.GetSupportedContShootingModeCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.contshootingmode.SetContShootingModeCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.contshootingspeed.GetAvailableContShootingSpeedCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.contshootingspeed.GetContShootingSpeedCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.contshootingspeed.GetSupportedContShootingSpeedCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.contshootingspeed.SetContShootingSpeedCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.exposurecompensation.GetAvailableExposureCompensationCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.exposurecompensation.GetExposureCompensationCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.exposurecompensation.GetSupportedExposureCompensationCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.exposurecompensation.SetExposureCompensationCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.exposuremode.GetAvailableExposureModeCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.exposuremode.GetExposureModeCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.exposuremode.GetSupportedExposureModeCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.exposuremode.SetExposureModeCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.flashmode.GetAvailableFlashModeCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.flashmode.GetFlashModeCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.flashmode.GetSupportedFlashModeCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.flashmode.SetFlashModeCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.flip.GetAvailableFlipSettingCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.flip.GetFlipSettingCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.flip.GetSupportedFlipSettingCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.flip.SetFlipSettingCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.fnumber.GetAvailableFNumberCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.fnumber.GetFNumberCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.fnumber.GetSupportedFNumberCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.fnumber.SetFNumberCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.focalposition.ActChangeFocalPositionCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.focalposition.ActShiftFocalPositionCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.focusmode.GetAvailableFocusModeCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.focusmode.GetFocusModeCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.focusmode.GetSupportedFocusModeCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.focusmode.SetFocusModeCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.formatstorage.ActFormatStorageCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.getevent.GetEventCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.halfpressshutter.ActHalfPressShutterCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.halfpressshutter.CancelHalfPressShutterCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.highlightsceneface.GetAvailableHighlightSceneFaceSettingCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.highlightsceneface.GetHighlightSceneFaceSettingCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.highlightsceneface.GetSupportedHighlightSceneFaceSettingCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.highlightsceneface.SetHighlightSceneFaceSettingCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.intervalautoexposure.GetAvailableIntervalAutoExposureCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.intervalautoexposure.GetIntervalAutoExposureCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.intervalautoexposure.GetSupportedIntervalAutoExposureCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.intervalautoexposure.SetIntervalAutoExposureCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.intervalshots.GetAvailableIntervalShotsCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.intervalshots.GetIntervalShotsCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.intervalshots.GetSupportedIntervalShotsCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.intervalshots.SetIntervalShotsCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.intervalstillrec.StartIntervalStillRecCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.intervalstillrec.StopIntervalStillRecCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.intervaltime.GetAvailableIntervalTimeCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.intervaltime.GetIntervalTimeCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.intervaltime.GetSupportedIntervalTimeCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.intervaltime.SetIntervalTimeCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.irremote.GetAvailableInfraredRemoteControlCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.irremote.GetInfraredRemoteControlCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.irremote.GetSupportedInfraredRemoteControlCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.irremote.SetInfraredRemoteControlCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.isospeedrate.GetAvailableIsoSpeedRateCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.isospeedrate.GetIsoSpeedRateCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.isospeedrate.GetSupportedIsoSpeedRateCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.isospeedrate.SetIsoSpeedRateCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.lampmode.GetAvailableLampModeCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.lampmode.GetLampModeCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.lampmode.GetSupportedLampModeCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.lampmode.SetLampModeCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.liveview.GetAvailableLiveviewSizeCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.liveview.GetLiveviewSizeCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.liveview.GetSupportedLiveviewSizeCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.liveview.StartLiveviewCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.liveview.StopLiveviewCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.liveviewframeinfo.GetLiveviewFrameInfoCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.liveviewframeinfo.SetLiveviewFrameInfoCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.looprec.GetAvailableLoopRecTimeCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.looprec.GetLoopRecTimeCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.looprec.GetSupportedLoopRecTimeCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.looprec.SetLoopRecTimeCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.looprec.StartLoopRecCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.looprec.StopLoopRecCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.misc.GetApplicationInfoCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.misc.GetAvailableApiListCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.misc.GetTemporarilyUnavailableApiListCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.moviefileformat.GetAvailableMovieFileFormatCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.moviefileformat.GetMovieFileFormatCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.moviefileformat.GetSupportedMovieFileFormatCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.moviefileformat.SetMovieFileFormatCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.moviequality.GetAvailableMovieQualityCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.moviequality.GetMovieQualityCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.moviequality.GetSupportedMovieQualityCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.moviequality.SetMovieQualityCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.movierec.StartMovieRecCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.movierec.StopMovieRecCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.nearmodeinpf.GetAvailableNearModeInPFCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.nearmodeinpf.GetNearModeInPFCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.nearmodeinpf.GetSupportedNearModeInPFCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.nearmodeinpf.SetNearModeInPFCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.postviewimage.GetAvailablePostviewImageSizeCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.postviewimage.GetPostviewImageSizeCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.postviewimage.GetSupportedPostviewImageSizeCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.postviewimage.SetPostviewImageSizeCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.programshift.GetSupportedProgramShiftCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.programshift.SetProgramShiftCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.recmode.StartRecModeCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.recmode.StopRecModeCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.sceneselection.GetAvailableSceneSelectionCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.sceneselection.GetSceneSelectionCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.sceneselection.GetSupportedSceneSelectionCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.sceneselection.SetSceneSelectionCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.selftimer.GetAvailableSelfTimerCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.selftimer.GetSelfTimerCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.selftimer.GetSupportedSelfTimerCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.selftimer.SetSelfTimerCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.shootingfrompoweroff.GetAvailableShootingFromPowerOffCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.shootingfrompoweroff.GetShootingFromPowerOffCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.shootingfrompoweroff.GetSupportedShootingFromPowerOffCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.shootingfrompoweroff.SetShootingFromPowerOffCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.shootmode.GetAvailableShootModeCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.shootmode.GetShootModeCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.shootmode.GetSupportedShootModeCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.shootmode.SetShootModeCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.shutterspeed.GetAvailableShutterSpeedCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.shutterspeed.GetShutterSpeedCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.shutterspeed.GetSupportedShutterSpeedCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.shutterspeed.SetShutterSpeedCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.silentshooting.GetAvailableSilentShootingSettingCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.silentshooting.GetSilentShootingSettingCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.silentshooting.GetSupportedSilentShootingSettingCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.silentshooting.SetSilentShootingSettingCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.steadymode.GetAvailableSteadyModeCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.steadymode.GetSteadyModeCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.steadymode.GetSupportedSteadyModeCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.steadymode.SetSteadyModeCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.stillquality.GetAvailableStillQualityCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.stillquality.GetStillQualityCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.stillquality.GetSupportedStillQualityCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.stillquality.SetStillQualityCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.stillsize.GetAvailableStillSizeCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.stillsize.GetStillSizeCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.stillsize.GetSupportedStillSizeCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.stillsize.SetStillSizeCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.storageinformation.GetStorageInformationCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.superslowrec.ActSuperSlowRecBufferingCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.superslowrec.ActSuperSlowRecRecordingCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.superslowrec.CancelSuperSlowRecRecordingCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.superslowrec.StartSuperSlowRecStandbyCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.superslowrec.StopSuperSlowRecStandbyCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.takepicture.ActTakePictureCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.takepicture.AwaitTakePictureCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.touchafposition.CancelTouchAFPositionCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.touchafposition.GetTouchAFPositionCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.touchafposition.SetTouchAFPositionCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.trackingfocus.ActTrackingFocusCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.trackingfocus.CancelTrackingFocusCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.trackingfocus.GetAvailableTrackingFocusCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.trackingfocus.GetSupportedTrackingFocusCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.trackingfocus.GetTrackingFocusCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.trackingfocus.SetTrackingFocusCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.tvcolorsystem.GetAvailableTvColorSystemCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.tvcolorsystem.GetSupportedTvColorSystemCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.tvcolorsystem.GetTvColorSystemCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.tvcolorsystem.SetTvColorSystemCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.viewangle.GetAvailableViewAngleCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.viewangle.GetSupportedViewAngleCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.viewangle.GetViewAngleCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.viewangle.SetViewAngleCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.viewanglemode.GetAvailableViewAngleModeCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.viewanglemode.GetSupportedViewAngleModeCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.viewanglemode.GetViewAngleModeCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.viewanglemode.SetViewAngleModeCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.whitebalance.GetAvailableWhiteBalanceCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.whitebalance.GetSupportedWhiteBalanceCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.whitebalance.GetWhiteBalanceCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.whitebalance.SetWhiteBalanceCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.windnoisereduction.GetAvailableWindNoiseReductionCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.windnoisereduction.GetSupportedWindNoiseReductionCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.windnoisereduction.GetWindNoiseReductionCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.windnoisereduction.SetWindNoiseReductionCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.wirelessflashsetting.GetAvailableWirelessFlashSettingCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.wirelessflashsetting.GetSupportedWirelessFlashSettingCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.wirelessflashsetting.GetWirelessFlashSettingCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.wirelessflashsetting.SetWirelessFlashSettingCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.zoom.ActZoomCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.zoom.GetAvailableZoomSettingCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.zoom.GetSupportedZoomSettingCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.zoom.GetZoomSettingCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.zoom.SetZoomSettingCallback;
import com.draratro.scalar.webapi.service.camera.v1_3.common.struct.GetEventAudioRecordingParams;
import com.draratro.scalar.webapi.service.camera.v1_3.common.struct.GetEventAutoPowerOffParams;
import com.draratro.scalar.webapi.service.camera.v1_3.common.struct.GetEventBatteryInfoParams;
import com.draratro.scalar.webapi.service.camera.v1_3.common.struct.GetEventColorSettingParams;
import com.draratro.scalar.webapi.service.camera.v1_3.common.struct.GetEventContShootingModeParams;
import com.draratro.scalar.webapi.service.camera.v1_3.common.struct.GetEventContShootingParams;
import com.draratro.scalar.webapi.service.camera.v1_3.common.struct.GetEventContShootingSpeedParams;
import com.draratro.scalar.webapi.service.camera.v1_3.common.struct.GetEventFlipSettingParams;
import com.draratro.scalar.webapi.service.camera.v1_3.common.struct.GetEventFocusStatusParams;
import com.draratro.scalar.webapi.service.camera.v1_3.common.struct.GetEventInfraredRemoteControlParams;
import com.draratro.scalar.webapi.service.camera.v1_3.common.struct.GetEventIntervalTimeParams;
import com.draratro.scalar.webapi.service.camera.v1_3.common.struct.GetEventLoopRecTimeParams;
import com.draratro.scalar.webapi.service.camera.v1_3.common.struct.GetEventMovieFileFormatParams;
import com.draratro.scalar.webapi.service.camera.v1_3.common.struct.GetEventNumberOfShotsParams;
import com.draratro.scalar.webapi.service.camera.v1_3.common.struct.GetEventRecordingTimeParams;
import com.draratro.scalar.webapi.service.camera.v1_3.common.struct.GetEventSceneSelectionParams;
import com.draratro.scalar.webapi.service.camera.v1_3.common.struct.GetEventStillQualityParams;
import com.draratro.scalar.webapi.service.camera.v1_3.common.struct.GetEventTimeCodeFormatParams;
import com.draratro.scalar.webapi.service.camera.v1_3.common.struct.GetEventTimeCodeMakeModeParams;
import com.draratro.scalar.webapi.service.camera.v1_3.common.struct.GetEventTimeCodePresetParams;
import com.draratro.scalar.webapi.service.camera.v1_3.common.struct.GetEventTimeCodeRunModeParams;
import com.draratro.scalar.webapi.service.camera.v1_3.common.struct.GetEventTrackingFocusParams;
import com.draratro.scalar.webapi.service.camera.v1_3.common.struct.GetEventTrackingFocusStatusParams;
import com.draratro.scalar.webapi.service.camera.v1_3.common.struct.GetEventTvColorSystemParams;
import com.draratro.scalar.webapi.service.camera.v1_3.common.struct.GetEventUserBitPresetParams;
import com.draratro.scalar.webapi.service.camera.v1_3.common.struct.GetEventUserBitTimeRecParams;
import com.draratro.scalar.webapi.service.camera.v1_3.common.struct.GetEventWindNoiseReductionParams;
import com.draratro.scalar.webapi.service.camera.v1_3.common.struct.GetEventZoomSettingParams;
import com.draratro.scalar.webapi.service.camera.v1_8.common.struct.GetEventBeepVolumeParams;
import com.draratro.scalar.webapi.service.camera.v1_8.common.struct.GetEventBluetoothRemotePowerModeParams;
import com.draratro.scalar.webapi.service.camera.v1_8.common.struct.GetEventBulbCapturingTimeParams;
import com.draratro.scalar.webapi.service.camera.v1_8.common.struct.GetEventBulbShootingParams;
import com.draratro.scalar.webapi.service.camera.v1_8.common.struct.GetEventFocalPositionMarkerInfoParams;
import com.draratro.scalar.webapi.service.camera.v1_8.common.struct.GetEventFocalPositionParams;
import com.draratro.scalar.webapi.service.camera.v1_8.common.struct.GetEventGpsStatusParams;
import com.draratro.scalar.webapi.service.camera.v1_8.common.struct.GetEventHighlightSceneFaceSettingParams;
import com.draratro.scalar.webapi.service.camera.v1_8.common.struct.GetEventIntervalAutoExposureParams;
import com.draratro.scalar.webapi.service.camera.v1_8.common.struct.GetEventIntervalShotsParams;
import com.draratro.scalar.webapi.service.camera.v1_8.common.struct.GetEventLampModeParams;
import com.draratro.scalar.webapi.service.camera.v1_8.common.struct.GetEventNearModeInPFParams;
import com.draratro.scalar.webapi.service.camera.v1_8.common.struct.GetEventRecordingVideoFormatParams;
import com.draratro.scalar.webapi.service.camera.v1_8.common.struct.GetEventShootingFromPowerOffParams;
import com.draratro.scalar.webapi.service.camera.v1_8.common.struct.GetEventSilentShootingSettingParams;
import com.draratro.scalar.webapi.service.camera.v1_8.common.struct.GetEventSuperSlowRecInfoParams;
import com.draratro.scalar.webapi.service.camera.v1_8.common.struct.GetEventSuperSlowRecTimingParams;
import com.draratro.scalar.webapi.service.camera.v1_8.common.struct.GetEventTemporarilyUnavailableApiListParams;
import com.draratro.scalar.webapi.service.camera.v1_8.common.struct.GetEventViewAngleModeParams;
import com.draratro.scalar.webapi.service.camera.v1_8.common.struct.GetEventWirelessFlashSettingParams;
import com.draratro.scalar.webapi.service.camera.v1_8.common.struct.GetEventZoomScaleParams;
import java.net.URI;
import java.util.List;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Convenience forwarders for the camera service: each public method here takes only the API's own
 * arguments plus a callback, and hands them to an overload that also takes a trailing int. Every
 * forwarder in this class supplies the same trailing value, Integer.MIN_VALUE (-2147483648), so a
 * new forwarder added here should pass that same constant to stay consistent with the rest.
 */
public class CameraClient extends OrbClient {

    /**
     * The URI is handed to OrbClient unchanged; no null or format check is made at this level, so
     * a bad URI surfaces from the superclass, not from here.
     */
    public CameraClient(URI cameraDevice) {
        // Must stay the first statement, as Java requires the super call before anything else in a
        // constructor.
        super(cameraDevice);
    }

    /**
     * Execute the actChangeFocalPosition API
     *
     * @param params
     *            Parameter object for the API.
     * @param callback
     *            Callback function which is called when API is executed.
     * @return Returns the status of the API.
     */
    public Status actChangeFocalPosition(FocalDirectionParams params,
            ActChangeFocalPositionCallback callback) {
        // The params object and callback are forwarded as given, with no null check here; the
        // Status returned is exactly what the three-argument overload returns.
        return actChangeFocalPosition(params, callback, Integer.MIN_VALUE);
    }

    /**
     * Execute the actFormatStorage API
     *
     * @param target
     *            Target slot
     * @param callback
     *            Callback function which is called when API is executed.
     * @return Returns the status of the API.
     */
    public Status actFormatStorage(String target,
            ActFormatStorageCallback callback) {
        // The target string is passed through untouched, so an empty or unexpected slot name
        // reaches the overload as is rather than being rejected here.
        return actFormatStorage(target, callback, Integer.MIN_VALUE);
    }

    /**
     * Execute the actHalfPressShutter API
     *
     * @param callback
     *            Callback function which is called when API is executed.
     * @return Returns the status of the API.
     */
    public Status actHalfPressShutter(ActHalfPressShutterCallback callback) {
        // Same trailing Integer.MIN_VALUE as every other forwarder in this class; changing it in
        // one place would make this call behave unlike its siblings.
        return actHalfPressShutter(callback, Integer.MIN_VALUE);
    }

    /**
     * Execute the actShiftFocalPosition API
     *
     * @param params
     *            Parameter object for the API.
     * @param callback
     *            Callback function which is called when API is executed.
     * @return Returns the status of the API.
     */
    public Status actShiftFocalPosition(FocalDirectionParams params,
            ActShiftFocalPositionCallback callback) {
        // Shares the FocalDirectionParams type with actChangeFocalPosition, but the two go to
        // different overloads, so swapping the method names would not be caught by the compiler.
        return actShiftFocalPosition(params, callback, Integer.MIN_VALUE);
    }

    /**
     * Execute the actSuperSlowRecBuffering API
     *
     * @param callback
     *            Callback function which is called when API is executed.
     * @return Returns the status of the API.
     */
    public Status actSuperSlowRecBuffering(
            ActSuperSlowRecBufferingCallback callback) {
        // Forwards only the callback; no buffering state is checked or tracked in this class
        // before the call.
        return actSuperSlowRecBuffering(callback, Integer.MIN_VALUE);
    }

    /**
     * Execute the actSuperSlowRecRecording API
     *
     * @param callback
     *            Callback function which is called when API is executed.
     * @return Returns the status of the API.
     */
    public Status actSuperSlowRecRecording(
            ActSuperSlowRecRecordingCallback callback) {
        // Forwards only the callback; this method does not check whether actSuperSlowRecBuffering
        // was called first, so any ordering between the two is left to the overload and the
        // device.
        return actSuperSlowRecRecording(callback, Integer.MIN_VALUE);
    }

    /**
     * Execute the actTakePicture API
     *
     * @param callback
     *            Callback function which is called when API is executed.
     * @return Returns the status of the API.
     */
    public Status actTakePicture(ActTakePictureCallback callback) {
        // The returned Status is passed back unchanged, so callers see the overload's result
        // directly.
        return actTakePicture(callback, Integer.MIN_VALUE);
    }

    /**
     * Execute the actTrackingFocus API
     *
     * @param params
     *            Parameter object for the API.
     * @param callback
     *            Callback function which is called when API is executed.
     * @return Returns the status of the API.
     */
    public Status actTrackingFocus(PositionParams params,
            ActTrackingFocusCallback callback) {
        // PositionParams is forwarded as given; no range check on the position happens in this
        // method.
        return actTrackingFocus(params, callback, Integer.MIN_VALUE);
    }

    /**
     * Execute the actZoom API
     *
     * @param direction
     *            Direction of zooming
     * @param movement
     *            Movement of Zooming
     * @param callback
     *            Callback function which is called when API is executed.
     * @return Returns the status of the API.
     */
    public Status actZoom(String direction, String movement,
            ActZoomCallback callback) {
        // Direction and movement are plain strings forwarded in this order, direction first;
        // swapping them compiles fine because both are String, so the argument order must be kept
        // by hand.
        return actZoom(direction, movement, callback, Integer.MIN_VALUE);
    }

    /**
     * Execute the awaitTakePicture API
     *
     * @param callback
     *            Callback function which is called when API is executed.
     * @return Returns the status of the API.
     */
    public Status awaitTakePicture(AwaitTakePictureCallback callback) {
        // Forwards only the callback and adds no waiting or retry of its own.
        return awaitTakePicture(callback, Integer.MIN_VALUE);
    }

    /**
     * Execute the cancelHalfPressShutter API
     *
     * @param callback
     *            Callback function which is called when API is executed.
     * @return Returns the status of the API.
     */
    public Status cancelHalfPressShutter(
            CancelHalfPressShutterCallback callback) {
        // Forwards only the callback; this method does not track whether actHalfPressShutter was
        // called before it.
        return cancelHalfPressShutter(callback, Integer.MIN_VALUE);
    }

    /**
     * Execute the cancelSuperSlowRecRecording API
     *
     * @param callback
     *            Callback function which is called when API is executed.
     * @return Returns the status of the API.
     */
    public Status cancelSuperSlowRecRecording(
            CancelSuperSlowRecRecordingCallback callback) {
        // Forwards only the callback; no recording state is tracked in this class.
        return cancelSuperSlowRecRecording(callback, Integer.MIN_VALUE);
    }

    /**
     * Execute the cancelTouchAFPosition API
     *
     * @param callback
     *            Callback function which is called when API is executed.
     * @return Returns the status of the API.
     */
    public Status cancelTouchAFPosition(CancelTouchAFPositionCallback callback) {
        // Forwards only the callback; no touch position is held in this class.
        return cancelTouchAFPosition(callback, Integer.MIN_VALUE);
    }

    /**
     * Execute the cancelTrackingFocus API
     *
     * @param callback
     *            Callback function which is called when API is executed.
     * @return Returns the status of the API.
     */
    public Status cancelTrackingFocus(CancelTrackingFocusCallback callback) {
        // Forwards only the callback; this method does not track whether actTrackingFocus was
        // called before it.
        return cancelTrackingFocus(callback, Integer.MIN_VALUE);
    }

    /**
     * Execute the getApplicationInfo API
     *
     * @param callback
     *            Callback function which is called when API is executed.
     * @return Returns the status of the API.
     */
    public Status getApplicationInfo(GetApplicationInfoCallback callback) {
        return getApplicationInfo(callback, Integer.MIN_VALUE);
    }

    /**
     * Execute the getAudioRecording API
     *
     * @param callback
     *            Callback function which is called when API is executed.
     * @return Returns the status of the API.
     */
    public Status getAudioRecording(GetAudioRecordingCallback callback) {
        return getAudioRecording(callback, Integer.MIN_VALUE);
    }

    /**
     * Execute the getAutoPowerOff API
     *
     * @param callback
     *            Callback function which is called when API is executed.
     * @return Returns the status of the API.
     */
    public Status getAutoPowerOff(GetAutoPowerOffCallback callback) {
        return getAutoPowerOff(callback, Integer.MIN_VALUE);
    }

    /**
     * Execute the getAvailableApiList API
     *
     * @param callback
     *            Callback function which is called when API is executed.
     * @return Returns the status of the API.
     */
    public Status getAvailableApiList(GetAvailableApiListCallback callback) {
        // Forwarded like every other getter here; the list it asks for is not cached, so each call
        // goes through to the overload.
        return getAvailableApiList(callback, Integer.MIN_VALUE);
    }

    /**
     * Execute the getAvailableAudioRecording API
     *
     * @param callback
     *            Callback function which is called when API is executed.
     * @return Returns the status of the API.
     */
    public Status getAvailableAudioRecording(
            GetAvailableAudioRecordingCallback callback) {
        // From here down, the getAvailable* and get* methods differ only in their callback type,
        // which is what picks the overload; a callback of the wrong type will not compile rather
        // than reach the wrong API.
        return getAvailableAudioRecording(callback, Integer.MIN_VALUE);
    }

    /**
     * Execute the getAvailableAutoPowerOff API
     *
     * @param callback
     *            Callback function which is called when API is executed.
     * @return Returns the status of the API.
     */
    public Status getAvailableAutoPowerOff(
            GetAvailableAutoPowerOffCallback callback) {
        return getAvailableAutoPowerOff(callback, Integer.MIN_VALUE);
    }

    /**
     * Execute the getAvailableBeepMode API
     *
     * @param callback
     *            Callback function which is called when API is executed.
     * @return Returns the status of the API.
     */
    public Status getAvailableBeepMode(GetAvailableBeepModeCallback callback) {
        return getAvailableBeepMode(callback, Integer.MIN_VALUE);
    }

    /**
     * Execute the getAvailableBeepVolume API
     *
     * @param callback
     *            Callback function which is called when API is executed.
     * @return Returns the status of the API.
     */
    public Status getAvailableBeepVolume(
            GetAvailableBeepVolumeCallback callback) {
        return getAvailableBeepVolume(callback, Integer.MIN_VALUE);
    }

    /**
     * Execute the getAvailableBluetoothRemotePowerMode API
     *
     * @param callback
     *            Callback function which is called when API is executed.
     * @return Returns the status of the API.
     */
    public Status getAvailableBluetoothRemotePowerMode(
            GetAvailableBluetoothRemotePowerModeCallback callback) {
        return getAvailableBluetoothRemotePowerMode(callback, Integer.MIN_VALUE);
    }

    /**
     * Execute the getAvailableCameraFunction API
     *
     * @param callback
     *            Callback function which is called when API is executed.
     * @return Returns the status of the API.
     */
    public Status getAvailableCameraFunction(
            GetAvailableCameraFunctionCallback callback) {
        return getAvailableCameraFunction(callback, Integer.MIN_VALUE);
    }

    /**
     * Execute the getAvailableColorSetting API
     *
     * @param callback
     *            Callback function which is called when API is executed.
     * @return Returns the status of the API.
     */
    public Status getAvailableColorSetting(
            GetAvailableColorSettingCallback callback) {
        return getAvailableColorSetting(callback, Integer.MIN_VALUE);
    }

    /**
     * Execute the getAvailableContShootingMode API
     *
     * @param callback
     *            Callback function which is called when API is executed.
     * @return Returns the status of the API.
     */
    public Status getAvailableContShootingMode(
            GetAvailableContShootingModeCallback callback) {
        return getAvailableContShootingMode(callback, Integer.MIN_VALUE);
    }

    /**
     * Execute the getAvailableContShootingSpeed API
     *
     * @param callback
     *            Callback function which is called when API is executed.
     * @return Returns the status of the API.
     */
    public Status getAvailableContShootingSpeed(
            GetAvailableContShootingSpeedCallback callback) {
        return getAvailableContShootingSpeed(callback, Integer.MIN_VALUE);
    }

    /**
     * Execute the getAvailableExposureCompensation API
     *
     * @param callback
     *            Callback function which is called when API is executed.
     * @return Returns the status of the API.
     */
    public Status getAvailableExposureCompensation(
            GetAvailableExposureCompensationCallback callback) {
        return getAvailableExposureCompensation(callback, Integer.MIN_VALUE);
    }

    /**
     * Execute the getAvailableExposureMode API
     *
     * @param callback
     *            Callback function which is called when API is executed.
     * @return Returns the status of the API.
     */
    public Status getAvailableExposureMode(
            GetAvailableExposureModeCallback callback) {
        return getAvailableExposureMode(callback, Integer.MIN_VALUE);
    }

    /**
     * Execute the getAvailableFNumber API
     *
     * @param callback
     *            Callback function which is called when API is executed.
     * @return Returns the status of the API.
     */
    public Status getAvailableFNumber(GetAvailableFNumberCallback callback) {
        return getAvailableFNumber(callback, Integer.MIN_VALUE);
    }

    /**
     * Execute the getAvailableFlashMode API
     *
     * @param callback
     *            Callback function which is called when API is executed.
     * @return Returns the status of the API.
     */
    public Status getAvailableFlashMode(GetAvailableFlashModeCallback callback) {
        return getAvailableFlashMode(callback, Integer.MIN_VALUE);
    }

    /**
     * Execute the getAvailableFlipSetting API
     *
     * @param callback
     *            Callback function which is called when API is executed.
     * @return Returns the status of the API.
     */
    public Status getAvailableFlipSetting(
            GetAvailableFlipSettingCallback callback) {
        return getAvailableFlipSetting(callback, Integer.MIN_VALUE);
    }

    /**
     * Execute the getAvailableFocusMode API
     *
     * @param callback
     *            Callback function which is called when API is executed.
     * @return Returns the status of the API.
     */
    public Status getAvailableFocusMode(GetAvailableFocusModeCallback callback) {
        return getAvailableFocusMode(callback, Integer.MIN_VALUE);
    }

    /**
     * Execute the getAvailableHighlightSceneFaceSetting API
     *
     * @param callback
     *            Callback function which is called when API is executed.
     * @return Returns the status of the API.
     */
    public Status getAvailableHighlightSceneFaceSetting(
            GetAvailableHighlightSceneFaceSettingCallback callback) {
        return getAvailableHighlightSceneFaceSetting(callback, Integer.MIN_VALUE);
    }

    /**
     * Execute the getAvailableInfraredRemoteControl API
     *
     * @param callback
     *            Callback function which is called when API is executed.
     * @return Returns the status of the API.
     */
    public Status getAvailableInfraredRemoteControl(
            GetAvailableInfraredRemoteControlCallback callback) {
        return getAvailableInfraredRemoteControl(callback, Integer.MIN_VALUE);
    }

    /**
     * Execute the getAvailableIntervalAutoExposure API
     *
     * @param callback
     *            Callback function which is called when API is executed.
     * @return Returns the status of the API.
     */
    public Status getAvailableIntervalAutoExposure(
            GetAvailableIntervalAutoExposureCallback callback) {
        return getAvailableIntervalAutoExposure(callback, Integer.MIN_VALUE);
    }

    /**
     * Execute the getAvailableIntervalShots API
     *
     * @param callback
     *            Callback function which is called when API is executed.
     * @return Returns the status of the API.
     */
    public Status getAvailableIntervalShots(
            GetAvailableIntervalShotsCallback callback) {
        return getAvailableIntervalShots(callback, Integer.MIN_VALUE);
    }

    /**
     * Execute the getAvailableIntervalTime API
     *
     * @param callback
     *            Callback function which is called when API is executed.
     * @return Returns the status of the API.
     */
    public Status getAvailableIntervalTime(
            GetAvailableIntervalTimeCallback callback) {
        return getAvailableIntervalTime(callback, Integer.MIN_VALUE);
    }

    /**
     * Execute the getAvailableIsoSpeedRate API
     *
     * @param callback
     *            Callback function which is called when API is executed.
     * @return Returns the status of the API.
     */
    public Status getAvailableIsoSpeedRate(
            GetAvailableIsoSpeedRateCallback callback) {
        return getAvailableIsoSpeedRate(callback, Integer.MIN_VALUE);
    }

    /**
     * Execute the getAvailableLampMode API
     *
     * @param callback
     *            Callback function which is called when API is executed.
     * @return Returns the status of the API.
     */
    public Status getAvailableLampMode(GetAvailableLampModeCallback callback) {
        return getAvailableLampMode(callback, Integer.MIN_VALUE);
    }

    /**
     * Execute the getAvailableLiveviewSize API
     *
     * @param callback
     *            Callback function which is called when API is executed.
     * @return Returns the status of the API.
     */
    public Status getAvailableLiveviewSize(
            GetAvailableLiveviewSizeCallback callback) {
        return getAvailableLiveviewSize(callback, Integer.MIN_VALUE);
    }

    /**
     * Execute the getAvailableLoopRecTime API
     *
     * @param callback
     *            Callback function which is called when API is executed.
     * @return Returns the status of the API.
     */
    public Status getAvailableLoopRecTime(
            GetAvailableLoopRecTimeCallback callback) {
        return getAvailableLoopRecTime(callback, Integer.MIN_VALUE);
    }

    /**
     * Execute the getAvailableMovieFileFormat API
     *
     * @param callback
     *            Callback function which is called when API is executed.
     * @return Returns the status of the API.
     */
    public Status getAvailableMovieFileFormat(
            GetAvailableMovieFileFormatCallback callback) {
        return getAvailableMovieFileFormat(callback, Integer.MIN_VALUE);
    }

    /**
     * Execute the getAvailableMovieQuality API
     *
     * @param callback
     *            Callback function which is called when API is executed.
     * @return Returns the status of the API.
     */
    public Status getAvailableMovieQuality(
            GetAvailableMovieQualityCallback callback) {
        return getAvailableMovieQuality(callback, Integer.MIN_VALUE);
    }

    /**
     * Execute the getAvailableNearModeInPF API
     *
     * @param callback
     *            Callback function which is called when API is executed.
     * @return Returns the status of the API.
     */
    public Status getAvailableNearModeInPF(
            GetAvailableNearModeInPFCallback callback) {
        return getAvailableNearModeInPF(callback, Integer.MIN_VALUE);
    }

    /**
     * Execute the getAvailablePostviewImageSize API
     *
     * @param callback
     *            Callback function which is called when API is executed.
     * @return Returns the status of the API.
     */
    public Status getAvailablePostviewImageSize(
            GetAvailablePostviewImageSizeCallback callback) {
        return getAvailablePostviewImageSize(callback, Integer.MIN_VALUE);
    }

    /**
     * Execute the getAvailableSceneSelection API
     *
     * @param callback
     *            Callback function which is called when API is executed.
     * @return Returns the status of the API.
     */
    public Status getAvailableSceneSelection(
            GetAvailableSceneSelectionCallback callback) {
        return getAvailableSceneSelection(callback, Integer.MIN_VALUE);
    }

    /**
     * Execute the getAvailableSelfTimer API
     *
     * @param callback
     *            Callback function which is called when API is executed.
     * @return Returns the status of the API.
     */
    public Status getAvailableSelfTimer(GetAvailableSelfTimerCallback callback) {
        return getAvailableSelfTimer(callback, Integer.MIN_VALUE);
    }

    /**
     * Execute the getAvailableShootMode API
     *
     * @param callback
     *            Callback function which is called when API is executed.
     * @return Returns the status of the API.
     */
    public Status getAvailableShootMode(GetAvailableShootModeCallback callback) {
        return getAvailableShootMode(callback, Integer.MIN_VALUE);
    }

    /**
     * Execute the getAvailableShootingFromPowerOff API
     *
     * @param callback
     *            Callback function which is called when API is executed.
     * @return Returns the status of the API.
     */
    public Status getAvailableShootingFromPowerOff(
            GetAvailableShootingFromPowerOffCallback callback) {
        return getAvailableShootingFromPowerOff(callback, Integer.MIN_VALUE);
    }

    /**
     * Execute the getAvailableShutterSpeed API
     *
     * @param callback
     *            Callback function which is called when API is executed.
     * @return Returns the status of the API.
     */
    public Status getAvailableShutterSpeed(
            GetAvailableShutterSpeedCallback callback) {
        return getAvailableShutterSpeed(callback, Integer.MIN_VALUE);
    }

    /**
     * Execute the getAvailableSilentShootingSetting API
     *
     * @param callback
     *            Callback function which is called when API is executed.
     * @return Returns the status of the API.
     */
    public Status getAvailableSilentShootingSetting(
            GetAvailableSilentShootingSettingCallback callback) {
        return getAvailableSilentShootingSetting(callback, Integer.MIN_VALUE);
    }

    /**
     * Execute the getAvailableSteadyMode API
     *
     * @param callback
     *            Callback function which is called when API is executed.
     * @return Returns the status of the API.
     */
    public Status getAvailableSteadyMode(GetAvailableSteadyModeCallback callback) {
        return getAvailableSteadyMode(callback, Integer.MIN_VALUE);
    }

    /**
     * Execute the getAvailableStillQuality API
     *
     * @param callback
     *            Callback function which is called when API is executed.
     * @return Returns the status of the API.
     */
    public Status getAvailableStillQuality(
            GetAvailableStillQualityCallback callback) {
        return getAvailableStillQuality(callback, Integer.MIN_VALUE);
    }

    /**
     * Execute the getAvailableStillSize API
     *
     * @param callback
     *            Callback function which is called when API is executed.
     * @return Returns the status of the API.
     */
    public Status getAvailableStillSize(GetAvailableStillSizeCallback callback) {
        return getAvailableStillSize(callback, Integer.MIN_VALUE);
    }

    /**
     * Execute the getAvailableTrackingFocus API
     *
     * @param callback
     *            Callback function which is called when API is executed.
     * @return Returns the status of the API.
     */
    public Status getAvailableTrackingFocus(
            GetAvailableTrackingFocusCallback callback) {
        return getAvailableTrackingFocus(callback, Integer.MIN_VALUE);
    }

    /**
     * Execute the getAvailableTvColorSystem API
     *
     * @param callback
     *            Callback function which is called when API is executed.
     * @return Returns the status of the API.
     */
    public Status getAvailableTvColorSystem(
            GetAvailableTvColorSystemCallback callback) {
        return getAvailableTvColorSystem(callback, Integer.MIN_VALUE);
    }

    /**
     * Execute the getAvailableViewAngle API
     *
     * @param callback
     *            Callback function which is called when API is executed.
     * @return Returns the status of the API.
     */
    public Status getAvailableViewAngle(GetAvailableViewAngleCallback callback) {
        return getAvailableViewAngle(callback, Integer.MIN_VALUE);
    }

    /**
     * Execute the getAvailableViewAngleMode API
     *
     * @param callback
     *            Callback function which is called when API is executed.
     * @return Returns the status of the API.
     */
    public Status getAvailableViewAngleMode(
            GetAvailableViewAngleModeCallback callback) {
        return getAvailableViewAngleMode(callback, Integer.MIN_VALUE);
    }

    /**
     * Execute the getAvailableWhiteBalance API
     *
     * @param callback
     *            Callback function which is called when API is executed.
     * @return Returns the status of the API.
     */
    public Status getAvailableWhiteBalance(
            GetAvailableWhiteBalanceCallback callback) {
        return getAvailableWhiteBalance(callback, Integer.MIN_VALUE);
    }

    /**
     * Execute the getAvailableWindNoiseReduction API
     *
     * @param callback
     *            Callback function which is called when API is executed.
     * @return Returns the status of the API.
     */
    public Status getAvailableWindNoiseReduction(
            GetAvailableWindNoiseReductionCallback callback) {
        return getAvailableWindNoiseReduction(callback, Integer.MIN_VALUE);
    }

    /**
     * Execute the getAvailableWirelessFlashSetting API
     *
     * @param callback
     *            Callback function which is called when API is executed.
     * @return Returns the status of the API.
     */
    public Status getAvailableWirelessFlashSetting(
            GetAvailableWirelessFlashSettingCallback callback) {
        return getAvailableWirelessFlashSetting(callback, Integer.MIN_VALUE);
    }

    /**
     * Execute the getAvailableZoomSetting API
     *
     * @param callback
     *            Callback function which is called when API is executed.
     * @return Returns the status of the API.
     */
    public Status getAvailableZoomSetting(
            GetAvailableZoomSettingCallback callback) {
        return getAvailableZoomSetting(callback, Integer.MIN_VALUE);
    }

    /**
     * Execute the getBeepMode API
     *
     * @param callback
     *            Callback function which is called when API is executed.
     * @return Returns the status of the API.
     */
    public Status getBeepMode(GetBeepModeCallback callback) {
        return getBeepMode(callback, Integer.MIN_VALUE);
    }

    /**
     * Execute the getBeepVolume API
     *
     * @param callback
     *            Callback function which is called when API is executed.
     * @return Returns the status of the API.
     */
    public Status getBeepVolume(GetBeepVolumeCallback callback) {
        return getBeepVolume(callback, Integer.MIN_VALUE);
    }

    /**
     * Execute the getBluetoothRemotePowerMode API
     *
     * @param callback
     *            Callback function which is called when API is executed.
     * @return Returns the status of the API.
     */
    public Status getBluetoothRemotePowerMode(
            GetBluetoothRemotePowerModeCallback callback) {
        return getBluetoothRemotePowerMode(callback, Integer.MIN_VALUE);
    }

    /**
     * Execute the getCameraFunction API
     *
     * @param callback
     *            Callback function which is called when API is executed.
     * @return Returns the status of the API.
     */
    public Status getCameraFunction(GetCameraFunctionCallback callback) {
        return getCameraFunction(callback, Integer.MIN_VALUE);
    }

    /**
     * Execute the getColorSetting API
     *
     * @param callback
     *            Callback function which is called when API is executed.
     * @return Returns the status of the API.
     */
    public Status getColorSetting(GetColorSettingCallback callback) {
        return getColorSetting(callback, Integer.MIN_VALUE);
    }

    /**
     * Execute the getContShootingMode API
     *
     * @param callback
     *            Callback function which is called when API is executed.
     * @return Returns the status of the API.
     */
    public Status getContShootingMode(GetContShootingModeCallback callback) {
        return getContShootingMode(callback, Integer.MIN_VALUE);
    }

    /**
     * Execute the getContShootingSpeed API
     *
     * @param callback
     *            Callback function which is called when API is executed.
     * @return Returns the status of the API.
     */
    public Status getContShootingSpeed(GetContShootingSpeedCallback callback) {
        return getContShootingSpeed(callback, Integer.MIN_VALUE);
    }

    /**
     * Execute the getEvent API
     *
     * @param longPollingFlag
     *            Flag of LongPolling
     * @param callback
     *            Callback function which is called when API is executed.
     * @return Returns the status of the API.
     */
    public Status getEvent(boolean longPollingFlag, GetEventCallback callback) {
        // The boolean is forwarded unchanged ahead of the callback; this class adds no looping,
        // timeout or repeat calls around it, so any repeated polling is up to the caller.
        return getEvent(longPollingFlag, callback, Integer.MIN_VALUE);
    }

    /**
     * Execute the getExposureCompensation API
     *
     * @param callback
     *            Callback function which is called when API is executed.
     * @return Returns the status of the API.
     */
    public Status getExposureCompensation(
            GetExposureCompensationCallback callback) {
        return getExposureCompensation(callback, Integer.MIN_VALUE);
    }

    /**
     * Execute the getExposureMode API
     *
     * @param callback
     *            Callback function which is called when API is executed.
     * @return Returns the status of the API.
     */
    public Status getExposureMode(GetExposureModeCallback callback) {
        return getExposureMode(callback, Integer.MIN_VALUE);
    }

    /**
     * Execute the getFNumber API
     *
     * @param callback
     *            Callback function which is called when API is executed.
     * @return Returns the status of the API.
     */
    public Status getFNumber(GetFNumberCallback callback) {
        return getFNumber(callback, Integer.MIN_VALUE);
    }

    /**
     * Execute the getFlashMode API
     *
     * @param callback
     *            Callback function which is called when API is executed.
     * @return Returns the status of the API.
     */
    public Status getFlashMode(GetFlashModeCallback callback) {
        // Like the rest, this returns the overload's Status unchanged and keeps no state in
        // CameraClient, so these forwarders can be reordered or added to without affecting one
        // another.
        return getFlashMode(callback, Integer.MIN_VALUE);
    }


    /**
     * This API gets the current flip setting.
     *
     * @param getFlipSettingCallback getFlipSetting() callback receiving the current flip setting.
     * @return Status of the API call.
     */
    public Status getFlipSetting(GetFlipSettingCallback getFlipSettingCallback) {
        // Integer.MIN_VALUE is the compile-time constant -2147483648, so every wrapper in this
        // class passes the identical int onward. Editing it here alone would make the flip setting
        // request differ from getSupportedFlipSetting.
        return getFlipSetting(getFlipSettingCallback, Integer.MIN_VALUE);
    }


    /**
     * This API gets the current focus mode.
     *
     * @param getFocusModeCallback getFocusMode() callback receiving the current focus mode.
     * @return Status of the API call.
     */
    public Status getFocusMode(GetFocusModeCallback getFocusModeCallback) {
        // Uses the same int as getSupportedFocusMode, so the current value and the settable list
        // are requested with matching arguments.
        return getFocusMode(getFocusModeCallback, Integer.MIN_VALUE);
    }


    /**
     * This API gets the current highlight scene face setting.
     *
     * @param getHighlightSceneFaceSettingCallback getHighlightSceneFaceSetting() callback
     *                                             receiving the current highlight scene face setting.
     * @return Status of the API call.
     */
    public Status getHighlightSceneFaceSetting(GetHighlightSceneFaceSettingCallback getHighlightSceneFaceSettingCallback) {
        // Nothing runs before or after the delegated call. Any exception thrown by the
        // two-argument overload reaches the caller unchanged.
        return getHighlightSceneFaceSetting(getHighlightSceneFaceSettingCallback, Integer.MIN_VALUE);
    }


    /**
     * This API gets the current infrared remote control setting.
     *
     * @param getInfraredRemoteControlCallback getInfraredRemoteControl() callback receiving the setting.
     * @return Status of the API call.
     */
    public Status getInfraredRemoteControl(GetInfraredRemoteControlCallback getInfraredRemoteControlCallback) {
        // Pairs with getSupportedInfraredRemoteControl, which forwards the same constant. Keep
        // both in step if the int ever changes.
        return getInfraredRemoteControl(getInfraredRemoteControlCallback, Integer.MIN_VALUE);
    }


    /**
     * This API gets the current interval auto exposure setting.
     *
     * @param getIntervalAutoExposureCallback getIntervalAutoExposure() callback receiving the
     *                                        current interval auto exposure setting.
     * @return Status of the API call.
     */
    public Status getIntervalAutoExposure(GetIntervalAutoExposureCallback getIntervalAutoExposureCallback) {
        // The Status is returned exactly as the overload produces it; this wrapper neither
        // inspects nor maps it.
        return getIntervalAutoExposure(getIntervalAutoExposureCallback, Integer.MIN_VALUE);
    }


    /**
     * This API gets the current interval shots setting.
     *
     * @param getIntervalShotsCallback getIntervalShots() callback
     * @return Status of the API call.
     */
    public Status getIntervalShots(GetIntervalShotsCallback getIntervalShotsCallback) {
        // A null callback is not rejected at this level; it is passed through to the two-argument
        // overload as given.
        return getIntervalShots(getIntervalShotsCallback, Integer.MIN_VALUE);
    }


    /**
     * This API gets the current interval time.
     *
     * @param getIntervalTimeCallback getIntervalTime() callback receiving the current interval time.
     * @return Status of the API call.
     */
    public Status getIntervalTime(GetIntervalTimeCallback getIntervalTimeCallback) {
        // Shares its constant with getSupportedIntervalTime, so both interval time requests carry
        // the same int argument.
        return getIntervalTime(getIntervalTimeCallback, Integer.MIN_VALUE);
    }


    /**
     * This API gets the current ISO speed rate setting.
     *
     * @param getIsoSpeedRateCallback getIsoSpeedRate() callback receiving the current ISO speed rate setting.
     * @return Status of the API call.
     */
    public Status getIsoSpeedRate(GetIsoSpeedRateCallback getIsoSpeedRateCallback) {
        // This method holds no state and takes no lock, so its behaviour under concurrent calls is
        // that of the overload alone.
        return getIsoSpeedRate(getIsoSpeedRateCallback, Integer.MIN_VALUE);
    }


    /**
     * This API gets the current lamp mode.
     *
     * @param getLampModeCallback getLampMode() callback receiving the current lamp mode.
     * @return Status of the API call.
     */
    public Status getLampMode(GetLampModeCallback getLampModeCallback) {
        // Kept matching getSupportedLampMode: both forward -2147483648 as the int argument.
        return getLampMode(getLampModeCallback, Integer.MIN_VALUE);
    }


    /**
     * This API gets information on a Liveview frame.
     *
     * @param getLiveviewFrameInfoCallback getLiveviewFrameInfo() callback receiving information on a Liveview frame.
     * @return Status of the API call.
     */
    public Status getLiveviewFrameInfo(GetLiveviewFrameInfoCallback getLiveviewFrameInfoCallback) {
        // No fixed int other than Integer.MIN_VALUE appears in any wrapper here, so frame info
        // requests go out just like every other single-argument call.
        return getLiveviewFrameInfo(getLiveviewFrameInfoCallback, Integer.MIN_VALUE);
    }


    /**
     * This API gets the current liveview size.
     *
     * @param getLiveviewSizeCallback getLiveviewSize() callback receiving the current liveview size.
     * @return Status of the API call.
     */
    public Status getLiveviewSize(GetLiveviewSizeCallback getLiveviewSizeCallback) {
        // Mirrors getSupportedLiveviewSize, which passes the same constant. Changing only one of
        // the two would split the pair.
        return getLiveviewSize(getLiveviewSizeCallback, Integer.MIN_VALUE);
    }


    /**
     * This API gets the loop recording time setting.
     *
     * @param getLoopRecTimeCallback getLoopRecTime() callback
     * @return Status of the API call.
     */
    public Status getLoopRecTime(GetLoopRecTimeCallback getLoopRecTimeCallback) {
        // The Status comes back unaltered from the two-argument overload; nothing is retried here
        // if it signals failure.
        return getLoopRecTime(getLoopRecTimeCallback, Integer.MIN_VALUE);
    }


    /**
     * This API gets the movie file format currently selected.
     *
     * @param getMovieFileFormatCallback getMovieFileFormat() callback receiving the currently
     *                                  selected movie file format.
     * @return Status of the API call.
     */
    public Status getMovieFileFormat(GetMovieFileFormatCallback getMovieFileFormatCallback) {
        // Pairs with getSupportedMovieFileFormat, which uses the same int, so both format requests
        // share one argument.
        return getMovieFileFormat(getMovieFileFormatCallback, Integer.MIN_VALUE);
    }


    /**
     * This API gets the current movie quality.
     *
     * @param getMovieQualityCallback getMovieQuality() callback receiving the current movie quality.
     * @return Status of the API call.
     */
    public Status getMovieQuality(GetMovieQualityCallback getMovieQualityCallback) {
        // The callback object is forwarded by reference without wrapping, so the caller's own
        // instance is what the overload receives.
        return getMovieQuality(getMovieQualityCallback, Integer.MIN_VALUE);
    }


    /**
     * This API gets the NearModeInPF setting.
     *
     * @param getNearModeInPFCallback getNearModeInPF() callback receiving the NearModeInPF setting.
     * @return Status of the API call.
     */
    public Status getNearModeInPF(GetNearModeInPFCallback getNearModeInPFCallback) {
        // Shares Integer.MIN_VALUE with getSupportedNearModeInPF; keep the two matching.
        return getNearModeInPF(getNearModeInPFCallback, Integer.MIN_VALUE);
    }


    /**
     * This API gets the current postview image size.
     *
     * @param getPostviewImageSizeCallback getPostviewImageSize() callback
     *                                     receiving the current postview image size.
     * @return Status of the API call.
     */
    public Status getPostviewImageSize(GetPostviewImageSizeCallback getPostviewImageSizeCallback) {
        // Nothing is checked before delegating, so any argument handling happens only in the
        // two-argument overload.
        return getPostviewImageSize(getPostviewImageSizeCallback, Integer.MIN_VALUE);
    }


    /**
     * This API gets the current scene selection.
     *
     * @param getSceneSelectionCallback getSceneSelection() callback receiving the current scene selection.
     * @return Status of the API call.
     */
    public Status getSceneSelection(GetSceneSelectionCallback getSceneSelectionCallback) {
        // Matches getSupportedSceneSelection, which forwards the same -2147483648.
        return getSceneSelection(getSceneSelectionCallback, Integer.MIN_VALUE);
    }


    /**
     * This API gets the current self-timer setting.
     *
     * @param getSelfTimerCallback getSelfTimer() callback receiving the current self-timer setting.
     * @return Status of the API call.
     */
    public Status getSelfTimer(GetSelfTimerCallback getSelfTimerCallback) {
        // Exceptions from the overload are neither caught nor converted here and reach the caller
        // as thrown.
        return getSelfTimer(getSelfTimerCallback, Integer.MIN_VALUE);
    }


    /**
     * This API gets the current shoot mode.
     *
     * @param getShootModeCallback getShootMode() callback receiving the current shoot mode.
     * @return Status of the API call.
     */
    public Status getShootMode(GetShootModeCallback getShootModeCallback) {
        // Pairs with getSupportedShootMode; both single-argument forms send the same int.
        return getShootMode(getShootModeCallback, Integer.MIN_VALUE);
    }


    /**
     * This API gets the current settings for Shooting from Power Off.
     *
     * @param getShootingFromPowerOffCallback getShootingFromPowerOff() callback receiving the current settings for Shooting from Power Off.
     * @return Status of the API call.
     */
    public Status getShootingFromPowerOff(GetShootingFromPowerOffCallback getShootingFromPowerOffCallback) {
        // Uses the same constant as getSupportedShootingFromPowerOff, so current and supported
        // requests stay consistent.
        return getShootingFromPowerOff(getShootingFromPowerOffCallback, Integer.MIN_VALUE);
    }


    /**
     * This API gets the current shutter speed value.
     *
     * @param getShutterSpeedCallback getShutterSpeed() callback receiving the current shutter speed value.
     * @return Status of the API call.
     */
    public Status getShutterSpeed(GetShutterSpeedCallback getShutterSpeedCallback) {
        // The Status is returned untouched. A caller that ignores it has no other signal from this
        // wrapper.
        return getShutterSpeed(getShutterSpeedCallback, Integer.MIN_VALUE);
    }


    /**
     * This API gets the settings for Silent Shooting.
     *
     * @param getSilentShootingSettingCallback getSilentShootingSetting() callback receiving the current settings for Silent Shooting.
     * @return Status of the API call.
     */
    public Status getSilentShootingSetting(GetSilentShootingSettingCallback getSilentShootingSettingCallback) {
        // Shares its int with getSupportedSilentShootingSetting; change both together or neither.
        return getSilentShootingSetting(getSilentShootingSettingCallback, Integer.MIN_VALUE);
    }


    /**
     * This API gets the current steady mode.
     *
     * @param getSteadyModeCallback getSteadyMode() callback
     * @return Status of the API call.
     */
    public Status getSteadyMode(GetSteadyModeCallback getSteadyModeCallback) {
        // No null check on the callback here; a null value goes straight to the two-argument
        // overload.
        return getSteadyMode(getSteadyModeCallback, Integer.MIN_VALUE);
    }


    /**
     * This API gets the settings for still image quality.
     *
     * @param getStillQualityCallback getStillQuality() callback receiving the current settings for still image quality.
     * @return Status of the API call.
     */
    public Status getStillQuality(GetStillQualityCallback getStillQualityCallback) {
        // Kept matching getSupportedStillQuality, which passes the same Integer.MIN_VALUE.
        return getStillQuality(getStillQualityCallback, Integer.MIN_VALUE);
    }


    /**
     * This API gets the settings for still image size.
     *
     * @param getStillSizeCallback getStillSize() callback receiving the current settings for still image size.
     * @return Status of the API call.
     */
    public Status getStillSize(GetStillSizeCallback getStillSizeCallback) {
        // Pairs with getSupportedStillSize; both forward -2147483648 as the int argument.
        return getStillSize(getStillSizeCallback, Integer.MIN_VALUE);
    }


    /**
     * This API gets storage information.
     *
     * @param getStorageInformationCallback getStorageInformation() callback receiving storage information.
     * @return Status of the API call.
     */
    public Status getStorageInformation(GetStorageInformationCallback getStorageInformationCallback) {
        // The callback is handed on untouched, with no null check here. A null storage information
        // callback reaches the two-argument overload as given.
        return getStorageInformation(getStorageInformationCallback, Integer.MIN_VALUE);
    }


    /**
     * This API gets the supported audio recording settings.
     *
     * @param getSupportedAudioRecordingCallback getSupportedAudioRecording() callback receiving the supported audio recording settings.
     * @return Status of the API call.
     */
    public Status getSupportedAudioRecording(GetSupportedAudioRecordingCallback getSupportedAudioRecordingCallback) {
        // Like every getSupported wrapper, this forwards the same fixed int as the current-value
        // getters, so the two kinds of call are not told apart by this argument.
        return getSupportedAudioRecording(getSupportedAudioRecordingCallback, Integer.MIN_VALUE);
    }


    /**
     * This API gets the supported auto power-off settings.
     *
     * @param getSupportedAutoPowerOffCallback getSupportedAutoPowerOff() callback
     *                                         receiving the supported auto power-off settings.
     * @return Status of the API call.
     */
    public Status getSupportedAutoPowerOff(GetSupportedAutoPowerOffCallback getSupportedAutoPowerOffCallback) {
        // The Status is passed back as the overload returns it, with no mapping or logging in
        // between.
        return getSupportedAutoPowerOff(getSupportedAutoPowerOffCallback, Integer.MIN_VALUE);
    }


    /**
     * This API gets the supported beep modes.
     *
     * @param getSupportedBeepModeCallback getSupportedBeepMode() callback receiving the supported beep modes.
     * @return Status of the API call.
     */
    public Status getSupportedBeepMode(GetSupportedBeepModeCallback getSupportedBeepModeCallback) {
        // Nothing is cached, so each call issues a new request through the overload.
        return getSupportedBeepMode(getSupportedBeepModeCallback, Integer.MIN_VALUE);
    }


    /**
     * This API gets the supported beep volume settings.
     *
     * @param getSupportedBeepVolumeCallback getSupportedBeepVolume() callback receiving supported beep volume settings.
     * @return Status of the API call.
     */
    public Status getSupportedBeepVolume(GetSupportedBeepVolumeCallback getSupportedBeepVolumeCallback) {
        // The callback is forwarded unchanged; any null handling belongs to the two-argument
        // overload.
        return getSupportedBeepVolume(getSupportedBeepVolumeCallback, Integer.MIN_VALUE);
    }


    /**
     * This API gets the supported power settings for remote control via Bluetooth.
     *
     * @param getSupportedBluetoothRemotePowerModeCallback getSupportedBluetoothRemotePowerMode()
     *                                                     callback receiving the supported power settings for remote control via Bluetooth.
     * @return Status of the API call.
     */
    public Status getSupportedBluetoothRemotePowerMode(GetSupportedBluetoothRemotePowerModeCallback getSupportedBluetoothRemotePowerModeCallback) {
        // Same constant as every other wrapper, so this Bluetooth request is sent with the uniform
        // int argument.
        return getSupportedBluetoothRemotePowerMode(getSupportedBluetoothRemotePowerModeCallback, Integer.MIN_VALUE);
    }


    /**
     * This API gets supported camera functions.
     *
     * @param getSupportedCameraFunctionCallback getSupportedCameraFunction() callback receiving supported camera functions.
     * @return Status of the API call.
     */
    public Status getSupportedCameraFunction(GetSupportedCameraFunctionCallback getSupportedCameraFunctionCallback) {
        // No lock is taken and no field is touched here, so concurrent calls add no shared state
        // of their own.
        return getSupportedCameraFunction(getSupportedCameraFunctionCallback, Integer.MIN_VALUE);
    }


    /**
     * This API gets supported color setting values.
     *
     * @param getSupportedColorSettingCallback getSupportedColorSetting() callback receiving supported color setting values.
     * @return Status of the API call.
     */
    public Status getSupportedColorSetting(GetSupportedColorSettingCallback getSupportedColorSettingCallback) {
        // Exceptions thrown by the overload pass straight through to the caller.
        return getSupportedColorSetting(getSupportedColorSettingCallback, Integer.MIN_VALUE);
    }


    /**
     * This API gets supported continuous shooting modes.
     *
     * @param getSupportedContShootingModeCallback getSupportedContShootingMode() callback receiving
     *                                             supported continuous shooting modes.
     * @return Status of the API call.
     */
    public Status getSupportedContShootingMode(GetSupportedContShootingModeCallback getSupportedContShootingModeCallback) {
        // Forwards -2147483648 like its siblings; altering it here would make only this request
        // differ.
        return getSupportedContShootingMode(getSupportedContShootingModeCallback, Integer.MIN_VALUE);
    }


    /**
     * This API gets supported continuous shooting speeds.
     *
     * @param getSupportedContShootingSpeedCallback getSupportedContShootingSpeed() callback receiving supported continuous shooting speeds.
     * @return Status of the API call.
     */
    public Status getSupportedContShootingSpeed(GetSupportedContShootingSpeedCallback getSupportedContShootingSpeedCallback) {
        // The Status is returned verbatim; no retry or fallback happens in this wrapper.
        return getSupportedContShootingSpeed(getSupportedContShootingSpeedCallback, Integer.MIN_VALUE);
    }


    /**
     * This API gets supported exposure compensation values.
     *
     * @param getSupportedExposureCompensationCallback getSupportedExposureCompensation() callback
     *                                                 receiving supported exposure compensation values.
     * @return Status of the API call.
     */
    public Status getSupportedExposureCompensation(GetSupportedExposureCompensationCallback getSupportedExposureCompensationCallback) {
        // A null callback is not caught here and reaches the overload as given.
        return getSupportedExposureCompensation(getSupportedExposureCompensationCallback, Integer.MIN_VALUE);
    }


    /**
     * This API gets supported exposure modes.
     *
     * @param getSupportedExposureModeCallback getSupportedExposureMode() callback receiving supported exposure modes.
     * @return Status of the API call.
     */
    public Status getSupportedExposureMode(GetSupportedExposureModeCallback getSupportedExposureModeCallback) {
        // Each call goes straight to the overload with the same constant and keeps no record of
        // earlier results.
        return getSupportedExposureMode(getSupportedExposureModeCallback, Integer.MIN_VALUE);
    }


    /**
     * This API gets the supported F numbers.
     *
     * @param getSupportedFNumberCallback getSupportedFNumber() callback receiving the supported F numbers.
     * @return Status of the API call.
     */
    public Status getSupportedFNumber(GetSupportedFNumberCallback getSupportedFNumberCallback) {
        // Uses the uniform Integer.MIN_VALUE argument shared by all single-argument methods in
        // this class.
        return getSupportedFNumber(getSupportedFNumberCallback, Integer.MIN_VALUE);
    }


    /**
     * This API gets the supported flash modes.
     *
     * @param getSupportedFlashModeCallback getSupportedFlashMode() callback receiving the supported flash modes.
     * @return Status of the API call.
     */
    public Status getSupportedFlashMode(GetSupportedFlashModeCallback getSupportedFlashModeCallback) {
        // No work happens before or after delegation, so this method adds no side effects.
        return getSupportedFlashMode(getSupportedFlashModeCallback, Integer.MIN_VALUE);
    }


    /**
     * This API gets the supported flip settings.
     *
     * @param getSupportedFlipSettingCallback getSupportedFlipSetting() callback receiving
     *                                     the supported flip settings.
     * @return Status of the API call.
     */
    public Status getSupportedFlipSetting(GetSupportedFlipSettingCallback getSupportedFlipSettingCallback) {
        // Pairs with getFlipSetting, which forwards the same int; keep the two consistent.
        return getSupportedFlipSetting(getSupportedFlipSettingCallback, Integer.MIN_VALUE);
    }


    /**
     * This API gets a list of settable focus mode values.
     *
     * @param getSupportedFocusModeCallback getSupportedFocusMode() callback receiving settable focus mode values.
     * @return Status of the API call.
     */
    public Status getSupportedFocusMode(GetSupportedFocusModeCallback getSupportedFocusModeCallback) {
        // Pairs with getFocusMode; both send -2147483648 as the int argument.
        return getSupportedFocusMode(getSupportedFocusModeCallback, Integer.MIN_VALUE);
    }


    /**
     * This API gets supported highlight scene face settings.
     *
     * @param getSupportedHighlightSceneFaceSettingCallback getSupportedHighlightSceneFaceSetting()
     *                                                      callback receiving supported highlight scene face settings.
     * @return Status of the API call.
     */
    public Status getSupportedHighlightSceneFaceSetting(GetSupportedHighlightSceneFaceSettingCallback getSupportedHighlightSceneFaceSettingCallback) {
        // Shares its constant with getHighlightSceneFaceSetting so current and supported lookups
        // match.
        return getSupportedHighlightSceneFaceSetting(getSupportedHighlightSceneFaceSettingCallback, Integer.MIN_VALUE);
    }


    /**
     * This API gets supported infrared remote control settings.
     *
     * @param getSupportedInfraredRemoteControlCallback getSupportedInfraredRemoteControl() callback receiving the settings.
     * @return Status of the API call.
     */
    public Status getSupportedInfraredRemoteControl(GetSupportedInfraredRemoteControlCallback getSupportedInfraredRemoteControlCallback) {
        // Kept in step with getInfraredRemoteControl, which passes the same int.
        return getSupportedInfraredRemoteControl(getSupportedInfraredRemoteControlCallback, Integer.MIN_VALUE);
    }


    /**
     * This API gets the supported interval auto exposure settings.
     *
     * @param getSupportedIntervalAutoExposureCallback getSupportedIntervalAutoExposure() callback
     *                                                 receiving the supported interval auto exposure settings.
     * @return Status of the API call.
     */
    public Status getSupportedIntervalAutoExposure(GetSupportedIntervalAutoExposureCallback getSupportedIntervalAutoExposureCallback) {
        // Matches getIntervalAutoExposure; both forward Integer.MIN_VALUE.
        return getSupportedIntervalAutoExposure(getSupportedIntervalAutoExposureCallback, Integer.MIN_VALUE);
    }


    /**
     * This API gets a list of the supported interval shots values.
     *
     * @param getSupportedIntervalShotsCallback getSupportedIntervalShots() callback
     * @return Status of the API call.
     */
    public Status getSupportedIntervalShots(GetSupportedIntervalShotsCallback getSupportedIntervalShotsCallback) {
        // Pairs with getIntervalShots, which uses the same fixed int argument.
        return getSupportedIntervalShots(getSupportedIntervalShotsCallback, Integer.MIN_VALUE);
    }


    /**
     * This API gets a list of the supported interval times.
     *
     * @param getSupportedIntervalTimeCallback getSupportedIntervalTime() callback
     *                                         receiving a list of the supported interval times.
     * @return Status of the API call.
     */
    public Status getSupportedIntervalTime(GetSupportedIntervalTimeCallback getSupportedIntervalTimeCallback) {
        // Shares the constant with getIntervalTime; change both together.
        return getSupportedIntervalTime(getSupportedIntervalTimeCallback, Integer.MIN_VALUE);
    }


    /**
     * This API gets supported ISO speed rate values.
     *
     * @param getSupportedIsoSpeedRateCallback getSupportedIsoSpeedRate() callback
     *                                         receiving supported ISO speed rate values.
     * @return Status of the API call.
     */
    public Status getSupportedIsoSpeedRate(GetSupportedIsoSpeedRateCallback getSupportedIsoSpeedRateCallback) {
        // Matches getIsoSpeedRate, which forwards the same -2147483648.
        return getSupportedIsoSpeedRate(getSupportedIsoSpeedRateCallback, Integer.MIN_VALUE);
    }


    /**
     * This API gets the supported lamp modes.
     *
     * @param getSupportedLampModeCallback getSupportedLampMode() callback receiving the supported lamp modes.
     * @return Status of the API call.
     */
    public Status getSupportedLampMode(GetSupportedLampModeCallback getSupportedLampModeCallback) {
        // Pairs with getLampMode; both single-argument forms pass the identical int.
        return getSupportedLampMode(getSupportedLampModeCallback, Integer.MIN_VALUE);
    }


    /**
     * This API gets the supported liveview sizes.
     *
     * @param getSupportedLiveviewSizeCallback getSupportedLiveviewSize() callback
     *                                         receiving the supported liveview sizes.
     * @return Status of the API call.
     */
    public Status getSupportedLiveviewSize(GetSupportedLiveviewSizeCallback getSupportedLiveviewSizeCallback) {
        // Kept matching getLiveviewSize so both size requests carry the same argument.
        return getSupportedLiveviewSize(getSupportedLiveviewSizeCallback, Integer.MIN_VALUE);
    }


    /**
     * This API gets a list of supported loop recording time values.
     *
     * @param getSupportedLoopRecTimeCallback getSupportedLoopRecTime() callback
     * @return Status of the API call.
     */
    public Status getSupportedLoopRecTime(GetSupportedLoopRecTimeCallback getSupportedLoopRecTimeCallback) {
        // Shares Integer.MIN_VALUE with getLoopRecTime.
        return getSupportedLoopRecTime(getSupportedLoopRecTimeCallback, Integer.MIN_VALUE);
    }


    /**
     * This API gets a list of supported movie file formats.
     *
     * @param getSupportedMovieFileFormatCallback getSupportedMovieFileFormat() callback
     *                                            receiving a list of supported movie file formats.
     * @return Status of the API call.
     */
    public Status getSupportedMovieFileFormat(GetSupportedMovieFileFormatCallback getSupportedMovieFileFormatCallback) {
        // Pairs with getMovieFileFormat, which forwards the same constant.
        return getSupportedMovieFileFormat(getSupportedMovieFileFormatCallback, Integer.MIN_VALUE);
    }


    /**
     * This API gets a list of supported movie qualities.
     *
     * @param getSupportedMovieQualityCallback getSupportedMovieQuality() callback
     *                                         receiving a list of supported movie qualities.
     * @return Status of the API call.
     */
    public Status getSupportedMovieQuality(GetSupportedMovieQualityCallback getSupportedMovieQualityCallback) {
        // Matches getMovieQuality; both send the same int to their two-argument overloads.
        return getSupportedMovieQuality(getSupportedMovieQualityCallback, Integer.MIN_VALUE);
    }


    /**
     * This API gets a list of supported NearModeInPF settings.
     *
     * @param getSupportedNearModeInPFCallback getSupportedNearModeInPF() callback receiving a list
     *                                         of supported NearModeInPF settings.
     * @return Status of the API call.
     */
    public Status getSupportedNearModeInPF(GetSupportedNearModeInPFCallback getSupportedNearModeInPFCallback) {
        // Kept in step with getNearModeInPF, which uses the same value.
        return getSupportedNearModeInPF(getSupportedNearModeInPFCallback, Integer.MIN_VALUE);
    }


    /**
     * This API gets a list of supported postview image sizes.
     *
     * @param getSupportedPostviewImageSizeCallback getSupportedPostviewImageSize() callback
     *                                              receiving a list of supported postview image sizes.
     * @return Status of the API call.
     */
    public Status getSupportedPostviewImageSize(GetSupportedPostviewImageSizeCallback getSupportedPostviewImageSizeCallback) {
        // Pairs with getPostviewImageSize; both forward -2147483648.
        return getSupportedPostviewImageSize(getSupportedPostviewImageSizeCallback, Integer.MIN_VALUE);
    }


    /**
     * This API gets a list of supported program shift values.
     *
     * @param getSupportedProgramShiftCallback getSupportedProgramShift() callback
     *                                         receiving a list of supported program shift values.
     * @return Status of the API call.
     */
    public Status getSupportedProgramShift(GetSupportedProgramShiftCallback getSupportedProgramShiftCallback) {
        // The Status is returned as the overload produces it, without inspection.
        return getSupportedProgramShift(getSupportedProgramShiftCallback, Integer.MIN_VALUE);
    }


    /**
     * This API gets a list of supported scene selections.
     *
     * @param getSupportedSceneSelectionCallback getSupportedSceneSelection() callback
     *                                           receiving a list of supported scene selections.
     * @return Status of the API call.
     */
    public Status getSupportedSceneSelection(GetSupportedSceneSelectionCallback getSupportedSceneSelectionCallback) {
        // Matches getSceneSelection, which passes the same fixed int.
        return getSupportedSceneSelection(getSupportedSceneSelectionCallback, Integer.MIN_VALUE);
    }


    /**
     * This API gets a list of supported self-timer values.
     *
     * @param getSupportedSelfTimerCallback getSupportedSelfTimer() callback receiving a list of supported self-timer values.
     * @return Status of the API call.
     */
    public Status getSupportedSelfTimer(GetSupportedSelfTimerCallback getSupportedSelfTimerCallback) {
        // Pairs with getSelfTimer; keep the constant identical in both.
        return getSupportedSelfTimer(getSupportedSelfTimerCallback, Integer.MIN_VALUE);
    }


    /**
     * This API gets a list of supported shoot modes.
     *
     * @param getSupportedShootModeCallback getSupportedShootMode() callback receiving supported shoot modes.
     * @return Status of the API call.
     */
    public Status getSupportedShootMode(GetSupportedShootModeCallback getSupportedShootModeCallback) {
        // Shares the int argument with getShootMode.
        return getSupportedShootMode(getSupportedShootModeCallback, Integer.MIN_VALUE);
    }


    /**
     * This API gets a list of supported settings for Shooting from Power Off.
     *
     * @param getSupportedShootingFromPowerOffCallback getSupportedShootingFromPowerOff() callback receiving a list of supported settings for Shooting from Power Off.
     * @return Status of the API call.
     */
    public Status getSupportedShootingFromPowerOff(GetSupportedShootingFromPowerOffCallback getSupportedShootingFromPowerOffCallback) {
        // Kept matching getShootingFromPowerOff so both requests share one argument.
        return getSupportedShootingFromPowerOff(getSupportedShootingFromPowerOffCallback, Integer.MIN_VALUE);
    }


    /**
     * This API gets a list of supported shutter speed values.
     *
     * @param getSupportedShutterSpeedCallback getSupportedShutterSpeed() callback receiving supported
     *                                         shutter speed values.
     * @return Status of the API call.
     */
    public Status getSupportedShutterSpeed(GetSupportedShutterSpeedCallback getSupportedShutterSpeedCallback) {
        // Pairs with getShutterSpeed, which forwards the same Integer.MIN_VALUE.
        return getSupportedShutterSpeed(getSupportedShutterSpeedCallback, Integer.MIN_VALUE);
    }


    /**
     * This API gets a list of supported settings for Silent Shooting.
     *
     * @param getSupportedSilentShootingSettingCallback getSupportedSilentShootingSetting() callback
     *                                                  receiving a list of supported settings for Silent Shooting.
     * @return Status of the API call.
     */
    public Status getSupportedSilentShootingSetting(GetSupportedSilentShootingSettingCallback getSupportedSilentShootingSettingCallback) {
        // Matches getSilentShootingSetting; both send the same int.
        return getSupportedSilentShootingSetting(getSupportedSilentShootingSettingCallback, Integer.MIN_VALUE);
    }


    /**
     * This API gets a list of supported steady modes.
     *
     * @param getSupportedSteadyModeCallback getSupportedSteadyMode() callback receiving a list of supported steady modes.
     * @return Status of the API call.
     */
    public Status getSupportedSteadyMode(GetSupportedSteadyModeCallback getSupportedSteadyModeCallback) {
        // Pairs with getSteadyMode, which uses the same constant.
        return getSupportedSteadyMode(getSupportedSteadyModeCallback, Integer.MIN_VALUE);
    }


    /**
     * This API gets a list of supported settings for still image quality.
     *
     * @param getSupportedStillQualityCallback getSupportedStillQuality() callback receiving
     *                                         supported settings for still image quality.
     * @return Status of the API call.
     */
    public Status getSupportedStillQuality(GetSupportedStillQualityCallback getSupportedStillQualityCallback) {
        // Shares -2147483648 with getStillQuality.
        return getSupportedStillQuality(getSupportedStillQualityCallback, Integer.MIN_VALUE);
    }


    /**
     * This API gets a list of supported settings for still image size.
     *
     * @param getSupportedStillSizeCallback getSupportedStillSize() callback receiving a list of
     *                                      supported settings for still image size.
     * @return Status of the API call.
     */
    public Status getSupportedStillSize(GetSupportedStillSizeCallback getSupportedStillSizeCallback) {
        // Kept in step with getStillSize, which forwards the same int.
        return getSupportedStillSize(getSupportedStillSizeCallback, Integer.MIN_VALUE);
    }


    /**
     * This API gets supported Tracking Focus modes.
     *
     * @param getSupportedTrackingFocusCallback getSupportedTrackingFocus() callback receiving supported Tracking Focus modes.
     * @return Status of the API call.
     */
    public Status getSupportedTrackingFocus(GetSupportedTrackingFocusCallback getSupportedTrackingFocusCallback) {
        // Pairs with getTrackingFocus; both pass Integer.MIN_VALUE.
        return getSupportedTrackingFocus(getSupportedTrackingFocusCallback, Integer.MIN_VALUE);
    }


    /**
     * This API gets the supported settings for TvColorSystem.
     *
     * @param getSupportedTvColorSystemCallback getSupportedTvColorSystem() callback receiving the supported settings for TvColorSystem.
     * @return Status of the API call.
     */
    public Status getSupportedTvColorSystem(GetSupportedTvColorSystemCallback getSupportedTvColorSystemCallback) {
        // Matches getTvColorSystem, which forwards the same constant.
        return getSupportedTvColorSystem(getSupportedTvColorSystemCallback, Integer.MIN_VALUE);
    }


    /**
     * This API gets the supported angles of view.
     *
     * @param getSupportedViewAngleCallback getSupportedViewAngle() callback receiving the supported angles of view.
     * @return Status of the API call.
     */
    public Status getSupportedViewAngle(GetSupportedViewAngleCallback getSupportedViewAngleCallback) {
        // A null callback is passed through unchecked to the two-argument overload.
        return getSupportedViewAngle(getSupportedViewAngleCallback, Integer.MIN_VALUE);
    }


    /**
     * This API gets the supported view angle modes.
     *
     * @param getSupportedViewAngleModeCallback getSupportedViewAngleMode() callback receiving the supported view angle modes.
     * @return Status of the API call.
     */
    public Status getSupportedViewAngleMode(GetSupportedViewAngleModeCallback getSupportedViewAngleModeCallback) {
        // Exceptions from the overload are not caught here and reach the caller unchanged.
        return getSupportedViewAngleMode(getSupportedViewAngleModeCallback, Integer.MIN_VALUE);
    }


    /**
     * This API gets supported white balance modes.
     *
     * @param getSupportedWhiteBalanceCallback getSupportedWhiteBalance() callback receiving supported white balance modes.
     * @return Status of the API call.
     */
    public Status getSupportedWhiteBalance(GetSupportedWhiteBalanceCallback getSupportedWhiteBalanceCallback) {
        // The Status is returned untouched; this wrapper performs no retry.
        return getSupportedWhiteBalance(getSupportedWhiteBalanceCallback, Integer.MIN_VALUE);
    }


    /**
     * This API gets the supported settings for wind noise reduction.
     *
     * @param getSupportedWindNoiseReductionCallback getSupportedWindNoiseReduction() callback
     *                                               receiving the supported settings for wind noise reduction.
     * @return Status of the API call.
     */
    public Status getSupportedWindNoiseReduction(GetSupportedWindNoiseReductionCallback getSupportedWindNoiseReductionCallback) {
        // Nothing is cached, so every call issues a fresh request through the overload.
        return getSupportedWindNoiseReduction(getSupportedWindNoiseReductionCallback, Integer.MIN_VALUE);
    }


    /**
     * This API gets the supported wireless flash settings.
     *
     * @param getSupportedWirelessFlashSettingCallback getSupportedWirelessFlashSetting() callback
     *                                                 receiving the supported wireless flash settings.
     * @return Status of the API call.
     */
    public Status getSupportedWirelessFlashSetting(GetSupportedWirelessFlashSettingCallback getSupportedWirelessFlashSettingCallback) {
        // Forwards the same fixed int as every sibling; changing it here alone breaks that
        // uniformity.
        return getSupportedWirelessFlashSetting(getSupportedWirelessFlashSettingCallback, Integer.MIN_VALUE);
    }


    /**
     * This API gets supported zoom settings.
     *
     * @param getSupportedZoomSettingCallback getSupportedZoomSetting() callback receiving supported zoom settings.
     * @return Status of the API call.
     */
    public Status getSupportedZoomSetting(GetSupportedZoomSettingCallback getSupportedZoomSettingCallback) {
        // No state is read or written here, so repeated calls behave identically apart from the
        // overload's own effects.
        return getSupportedZoomSetting(getSupportedZoomSettingCallback, Integer.MIN_VALUE);
    }


    /**
     * This API gets the list of APIs that are temporarily unavailable.
     *
     * @param getTemporarilyUnavailableApiListCallback getTemporarilyUnavailableApiList() callback
     *                                                 receiving the list of APIs that are temporarily unavailable.
     * @return Status of the API call.
     */
    public Status getTemporarilyUnavailableApiList(GetTemporarilyUnavailableApiListCallback getTemporarilyUnavailableApiListCallback) {
        // This wrapper does no filtering or caching of its own, so each call makes a fresh request
        // through the two-argument overload with the same fixed int.
        return getTemporarilyUnavailableApiList(getTemporarilyUnavailableApiListCallback, Integer.MIN_VALUE);
    }


    /**
     * This API gets the current Touch AF position.
     *
     * @param getTouchAFPositionCallback getTouchAFPosition() callback
     * @return Status of the API call.
     */
    public Status getTouchAFPosition(GetTouchAFPositionCallback getTouchAFPositionCallback) {
        // The callback is handed over by reference with no null check at this level.
        return getTouchAFPosition(getTouchAFPositionCallback, Integer.MIN_VALUE);
    }


    /**
     * This API gets the settings for Tracking Focus.
     *
     * @param getTrackingFocusCallback getTrackingFocus() callback receiving the current settings for Tracking Focus.
     * @return Status of the API call.
     */
    public Status getTrackingFocus(GetTrackingFocusCallback getTrackingFocusCallback) {
        // Pairs with getSupportedTrackingFocus; both send the same int argument.
        return getTrackingFocus(getTrackingFocusCallback, Integer.MIN_VALUE);
    }


    /**
     * This API gets the current TvColorSystem settings.
     *
     * @param getTvColorSystemCallback getTvColorSystem() callback receiving the current settings for TvColorSystem.
     * @return Status of the API call.
     */
    public Status getTvColorSystem(GetTvColorSystemCallback getTvColorSystemCallback) {
        // Shares Integer.MIN_VALUE with getSupportedTvColorSystem; keep the two matching.
        return getTvColorSystem(getTvColorSystemCallback, Integer.MIN_VALUE);
    }


    /**
     * The Status comes straight back from the full form. Nothing is checked, retried or changed
     * here, so a failure it reports reaches the caller as is.
     */
    public Status setExposureMode(String exposureMode, SetExposureModeCallback callback) {
        return setExposureMode(exposureMode, callback, Integer.MIN_VALUE);
    }

    public Status setFocusMode(String focusMode, SetFocusModeCallback callback) {
        return setFocusMode(focusMode, callback, Integer.MIN_VALUE);
    }

    /**
     * The params object is forwarded untouched. It is not copied or validated here.
     */
    public Status setIntervalTime(IntervalTimeParams intervalTimeParams, SetIntervalTimeCallback callback) {
        return setIntervalTime(intervalTimeParams, callback, Integer.MIN_VALUE);
    }

    public Status setIntervalShots(IntervalShotsParams intervalShotsParams, SetIntervalShotsCallback callback) {
        return setIntervalShots(intervalShotsParams, callback, Integer.MIN_VALUE);
    }

    public Status setIntervalAutoExposure(IntervalAutoExposureParams autoExposureParams, SetIntervalAutoExposureCallback callback) {
        return setIntervalAutoExposure(autoExposureParams, callback, Integer.MIN_VALUE);
    }

    public Status setLoopRecTime(LoopRecTimeParams loopRecTimeParams, SetLoopRecTimeCallback callback) {
        return setLoopRecTime(loopRecTimeParams, callback, Integer.MIN_VALUE);
    }

    public Status setStillQuality(StillQualityParams stillQualityParams, SetStillQualityCallback callback) {
        return setStillQuality(stillQualityParams, callback, Integer.MIN_VALUE);
    }

    public Status setMovieQuality(String movieQuality, SetMovieQualityCallback callback) {
        return setMovieQuality(movieQuality, callback, Integer.MIN_VALUE);
    }

    public Status setAudioRecording(AudioRecordingParams audioRecordingParams, SetAudioRecordingCallback callback) {
        return setAudioRecording(audioRecordingParams, callback, Integer.MIN_VALUE);
    }

    /**
     * aspectRatio and size are both Strings, so swapping them still compiles. The full form
     * receives them in exactly this order, aspect ratio first.
     */
    public Status setStillSize(String aspectRatio, String size, SetStillSizeCallback callback) {
        return setStillSize(aspectRatio, size, callback, Integer.MIN_VALUE);
    }

    public Status setPostviewImageSize(String postviewImageSize, SetPostviewImageSizeCallback callback) {
        return setPostviewImageSize(postviewImageSize, callback, Integer.MIN_VALUE);
    }

    public Status setTvColorSystem(TvColorSystemParams tvColorSystemParams, SetTvColorSystemCallback callback) {
        return setTvColorSystem(tvColorSystemParams, callback, Integer.MIN_VALUE);
    }

    /**
     * Getters take only the callback. The same trailing default is added, so they follow the same
     * pattern as the setters.
     */
    public Status getZoomSetting(GetZoomSettingCallback callback) {
        return getZoomSetting(callback, Integer.MIN_VALUE);
    }

    public Status setZoomSetting(ZoomSettingParams zoomSettingParams, SetZoomSettingCallback callback) {
        return setZoomSetting(zoomSettingParams, callback, Integer.MIN_VALUE);
    }

    public Status getWhiteBalance(GetWhiteBalanceCallback callback) {
        return getWhiteBalance(callback, Integer.MIN_VALUE);
    }

    /**
     * colorTemperature is the caller's own value and goes in the third slot. Only the trailing
     * fifth int gets Integer.MIN_VALUE, so keep the two ints apart when reordering arguments.
     */
    public Status setWhiteBalance(String whiteBalance, boolean enabled, int colorTemperature, SetWhiteBalanceCallback callback) {
        return setWhiteBalance(whiteBalance, enabled, colorTemperature, callback, Integer.MIN_VALUE);
    }

    public Status setContShootingMode(ContShootingModeParams contShootingModeParams, SetContShootingModeCallback callback) {
        return setContShootingMode(contShootingModeParams, callback, Integer.MIN_VALUE);
    }

    public Status setContShootingSpeed(ContShootingSpeedParams contShootingSpeedParams, SetContShootingSpeedCallback callback) {
        return setContShootingSpeed(contShootingSpeedParams, callback, Integer.MIN_VALUE);
    }

    public Status setFlipSetting(FlipSettingParams flipSettingParams, SetFlipSettingCallback callback) {
        return setFlipSetting(flipSettingParams, callback, Integer.MIN_VALUE);
    }

    /**
     * x and y are handed on as given, with no clamping, rounding or range check at this level.
     */
    public Status setTouchAFPosition(double x, double y, SetTouchAFPositionCallback callback) {
        return setTouchAFPosition(x, y, callback, Integer.MIN_VALUE);
    }

    public Status getViewAngle(GetViewAngleCallback callback) {
        return getViewAngle(callback, Integer.MIN_VALUE);
    }

    /**
     * Java picks between the two setViewAngle forms by argument count. A call with two arguments
     * lands here, and a call with three goes straight to the full form with the caller's own
     * trailing int. viewAngle is forwarded without any range check.
     */
    public Status setViewAngle(int viewAngle, SetViewAngleCallback callback) {
        return setViewAngle(viewAngle, callback, Integer.MIN_VALUE);
    }

    public Status getViewAngleMode(GetViewAngleModeCallback callback) {
        return getViewAngleMode(callback, Integer.MIN_VALUE);
    }

    public Status setViewAngleMode(ViewAngleModeParams viewAngleModeParams, SetViewAngleModeCallback callback) {
        return setViewAngleMode(viewAngleModeParams, callback, Integer.MIN_VALUE);
    }

    public Status setLiveviewFrameInfo(LiveviewFrameInfoParams liveviewFrameInfoParams, SetLiveviewFrameInfoCallback callback) {
        return setLiveviewFrameInfo(liveviewFrameInfoParams, callback, Integer.MIN_VALUE);
    }

    public Status setCameraFunction(String cameraFunction, SetCameraFunctionCallback callback) {
        return setCameraFunction(cameraFunction, callback, Integer.MIN_VALUE);
    }

    public Status setColorSetting(ColorSettingParams colorSettingParams, SetColorSettingCallback callback) {
        return setColorSetting(colorSettingParams, callback, Integer.MIN_VALUE);
    }

    public Status getWirelessFlashSetting(GetWirelessFlashSettingCallback callback) {
        return getWirelessFlashSetting(callback, Integer.MIN_VALUE);
    }

    public Status setWirelessFlashSetting(WirelessFlashSettingParams wirelessFlashSettingParams, SetWirelessFlashSettingCallback callback) {
        return setWirelessFlashSetting(wirelessFlashSettingParams, callback, Integer.MIN_VALUE);
    }

    public Status setTrackingFocus(TrackingFocusParams trackingFocusParams, SetTrackingFocusCallback callback) {
        return setTrackingFocus(trackingFocusParams, callback, Integer.MIN_VALUE);
    }

    public Status setShootingFromPowerOff(ShootingFromPowerOffParams shootingFromPowerOffParams, SetShootingFromPowerOffCallback callback) {
        return setShootingFromPowerOff(shootingFromPowerOffParams, callback, Integer.MIN_VALUE);
    }

    public Status setSceneSelection(SceneSelectionParams sceneSelectionParams, SetSceneSelectionCallback callback) {
        return setSceneSelection(sceneSelectionParams, callback, Integer.MIN_VALUE);
    }

    /**
     * The params object is passed straight through, and only the trailing int is supplied.
     */
    public Status setNearModeInPF(NearModeInPFParams nearModeInPFParams, SetNearModeInPFCallback callback) {
        return setNearModeInPF(nearModeInPFParams, callback, Integer.MIN_VALUE);
    }

    public Status getWindNoiseReduction(GetWindNoiseReductionCallback callback) {
        return getWindNoiseReduction(callback, Integer.MIN_VALUE);
    }

    public Status setWindNoiseReduction(WindNoiseReductionParams windNoiseReductionParams, SetWindNoiseReductionCallback callback) {
        return setWindNoiseReduction(windNoiseReductionParams, callback, Integer.MIN_VALUE);
    }

    public Status setInfraredRemoteControl(InfraredRemoteControlParams infraredRemoteControlParams, SetInfraredRemoteControlCallback callback) {
        return setInfraredRemoteControl(infraredRemoteControlParams, callback, Integer.MIN_VALUE);
    }

    public Status setBluetoothRemotePowerMode(BluetoothRemotePowerModeParams bluetoothRemotePowerModeParams, SetBluetoothRemotePowerModeCallback callback) {
        return setBluetoothRemotePowerMode(bluetoothRemotePowerModeParams, callback, Integer.MIN_VALUE);
    }

    public Status setAutoPowerOff(AutoPowerOffParams autoPowerOffParams, SetAutoPowerOffCallback callback) {
        return setAutoPowerOff(autoPowerOffParams, callback, Integer.MIN_VALUE);
    }

    public Status setBeepMode(String beepMode, SetBeepModeCallback callback) {
        return setBeepMode(beepMode, callback, Integer.MIN_VALUE);
    }

    public Status setBeepVolume(BeepVolumeParams beepVolumeParams, SetBeepVolumeCallback callback) {
        return setBeepVolume(beepVolumeParams, callback, Integer.MIN_VALUE);
    }

    public Status setSilentShootingSetting(SilentShootingSettingParams silentShootingSettingParams, SetSilentShootingSettingCallback callback) {
        return setSilentShootingSetting(silentShootingSettingParams, callback, Integer.MIN_VALUE);
    }

    public Status setHighlightSceneFaceSetting(HighlightSceneFaceSettingParams highlightSceneFaceSettingParams, SetHighlightSceneFaceSettingCallback callback) {
        return setHighlightSceneFaceSetting(highlightSceneFaceSettingParams, callback, Integer.MIN_VALUE);
    }

    public Status setShootMode(String shootMode, SetShootModeCallback callback) {
        return setShootMode(shootMode, callback, Integer.MIN_VALUE);
    }

    public Status setShutterSpeed(String shutterSpeed, SetShutterSpeedCallback callback) {
        return setShutterSpeed(shutterSpeed, callback, Integer.MIN_VALUE);
    }

    public Status setFNumber(String fNumber, SetFNumberCallback callback) {
        return setFNumber(fNumber, callback, Integer.MIN_VALUE);
    }

    public Status setIsoSpeedRate(String isoSpeedRate, SetIsoSpeedRateCallback callback) {
        return setIsoSpeedRate(isoSpeedRate, callback, Integer.MIN_VALUE);
    }

    /**
     * exposureCompensation is a separate leading int and is passed unchanged. Only the int after
     * the callback is defaulted.
     */
    public Status setExposureCompensation(int exposureCompensation, SetExposureCompensationCallback callback) {
        return setExposureCompensation(exposureCompensation, callback, Integer.MIN_VALUE);
    }

    public Status setFlashMode(String flashMode, SetFlashModeCallback callback) {
        return setFlashMode(flashMode, callback, Integer.MIN_VALUE);
    }

    public Status setLampMode(LampModeParams lampModeParams, SetLampModeCallback callback) {
        return setLampMode(lampModeParams, callback, Integer.MIN_VALUE);
    }

    /**
     * selfTimer is forwarded as given, with no range check, and it keeps its place before the
     * callback.
     */
    public Status setSelfTimer(int selfTimer, SetSelfTimerCallback callback) {
        return setSelfTimer(selfTimer, callback, Integer.MIN_VALUE);
    }

    /**
     * programShift is forwarded as given, with no range check. Negative values pass through
     * untouched, and only the trailing int is fixed.
     */
    public Status setProgramShift(int programShift, SetProgramShiftCallback callback) {
        return setProgramShift(programShift, callback, Integer.MIN_VALUE);
    }

    public Status setSteadyMode(String steadyMode, SetSteadyModeCallback callback) {
        return setSteadyMode(steadyMode, callback, Integer.MIN_VALUE);
    }

    /**
     * No state is kept here. A stopBulbShooting without a prior start, or two starts in a row, are
     * all forwarded as-is.
     */
    public Status startBulbShooting(StartBulbShootingCallback callback) {
        return startBulbShooting(callback, Integer.MIN_VALUE);
    }

    public Status stopBulbShooting(StopBulbShootingCallback callback) {
        return stopBulbShooting(callback, Integer.MIN_VALUE);
    }

    public Status setMovieFileFormat(MovieFileFormatParams movieFileFormatParams, SetMovieFileFormatCallback callback) {
        return setMovieFileFormat(movieFileFormatParams, callback, Integer.MIN_VALUE);
    }

    /**
     * This shares StartLiveviewCallback with startLiveview. The only difference at this level is
     * the liveviewSize string passed ahead of the callback.
     */
    public Status startLiveviewWithSize(String liveviewSize, StartLiveviewCallback callback) {
        return startLiveviewWithSize(liveviewSize, callback, Integer.MIN_VALUE);
    }

    /**
     * This takes no size argument, unlike startLiveviewWithSize, even though both use the same
     * callback type.
     */
    public Status startLiveview(StartLiveviewCallback callback) {
        return startLiveview(callback, Integer.MIN_VALUE);
    }

    public Status startRecMode(StartRecModeCallback callback) {
        return startRecMode(callback, Integer.MIN_VALUE);
    }

    public Status startMovieRec(StartMovieRecCallback callback) {
        return startMovieRec(callback, Integer.MIN_VALUE);
    }

    /**
     * No recording state is held here. startAudioRec and stopAudioRec are forwarded one by one.
     */
    public Status startAudioRec(StartAudioRecCallback callback) {
        return startAudioRec(callback, Integer.MIN_VALUE);
    }

    public Status stopAudioRec(StopAudioRecCallback callback) {
        return stopAudioRec(callback, Integer.MIN_VALUE);
    }

    public Status startLoopRec(StartLoopRecCallback callback) {
        return startLoopRec(callback, Integer.MIN_VALUE);
    }

    /**
     * Start and stop are forwarded independently. Nothing here tracks whether continuous shooting
     * is running.
     */
    public Status startContShooting(StartContShootingCallback callback) {
        return startContShooting(callback, Integer.MIN_VALUE);
    }

    public Status stopContShooting(StopContShootingCallback callback) {
        return stopContShooting(callback, Integer.MIN_VALUE);
    }

    /**
     * Like the other start/stop pairs, this records nothing, so pairing with stopIntervalStillRec
     * is left to the caller.
     */
    public Status startIntervalStillRec(StartIntervalStillRecCallback callback) {
        return startIntervalStillRec(callback, Integer.MIN_VALUE);
    }

    public Status stopIntervalStillRec(StopIntervalStillRecCallback callback) {
        return stopIntervalStillRec(callback, Integer.MIN_VALUE);
    }

    /**
     * Like every method here, this forwards with the trailing int fixed and adds no behaviour of
     * its own.
     */
    public Status startSuperSlowRecStandby(StartSuperSlowRecStandbyCallback callback) {
        return startSuperSlowRecStandby(callback, Integer.MIN_VALUE);
    }

    /**
     * longPolling is forwarded unchanged. This form only adds the trailing default, so polling
     * behaviour is entirely up to the full form.
     */
    public Status receiveEvent(boolean longPolling, ReceiveEventCallback callback) {
        return receiveEvent(longPolling, callback, Integer.MIN_VALUE);
    }


  /**
   * @param stopLiveviewCallback The callback.
   * @return The status.
   */
  public Status stopLiveview(StopLiveviewCallback stopLiveviewCallback) {
    // Convenience overload that forwards with Integer.MIN_VALUE in the request id slot. The
    // two-argument overload decides how that value is treated. The other single-argument stop
    // methods below follow the same pattern.
    return stopLiveview(stopLiveviewCallback, Integer.MIN_VALUE);
  }

  /**
   * @param stopLoopRecCallback The callback.
   * @return The status.
   */
  public Status stopLoopRec(StopLoopRecCallback stopLoopRecCallback) {
    // Forwards with Integer.MIN_VALUE as the request id, like stopLiveview.
    return stopLoopRec(stopLoopRecCallback, Integer.MIN_VALUE);
  }

  /**
   * @param stopMovieRecCallback The callback.
   * @return The status.
   */
  public Status stopMovieRec(StopMovieRecCallback stopMovieRecCallback) {
    // Forwards with Integer.MIN_VALUE as the request id, like stopLiveview.
    return stopMovieRec(stopMovieRecCallback, Integer.MIN_VALUE);
  }

  /**
   * @param stopRecModeCallback The callback.
   * @return The status.
   */
  public Status stopRecMode(StopRecModeCallback stopRecModeCallback) {
    // Forwards with Integer.MIN_VALUE as the request id, like stopLiveview.
    return stopRecMode(stopRecModeCallback, Integer.MIN_VALUE);
  }

  /**
   * @param stopSuperSlowRecStandbyCallback The callback.
   * @return The status.
   */
  public Status stopSuperSlowRecStandby(StopSuperSlowRecStandbyCallback stopSuperSlowRecStandbyCallback) {
    // Forwards with Integer.MIN_VALUE as the request id, like stopLiveview.
    return stopSuperSlowRecStandby(stopSuperSlowRecStandbyCallback, Integer.MIN_VALUE);
  }

  /**
   * Constructor
   * @param cameraUri camera API server URI
   * @param sessionContext SessionContext
   */
  public CameraClient(URI cameraUri, SessionContext sessionContext) {
    // The URI and session go to OrbClient unchanged. This class holds no fields of its own, so
    // every request depends only on its arguments and the parent's state.
    super(cameraUri, sessionContext);
  }

  /**
   * @param focalDirection The direction of changing the focal position.
   * @param actChangeFocalPositionCallback The callback.
   * @param requestId The request id to attach to the message.
   * @return The status.
   */
  public Status actChangeFocalPosition(FocalDirectionParams focalDirection, ActChangeFocalPositionCallback actChangeFocalPositionCallback, int requestId) {
    // The callback is checked before anything is built or sent because handleResult calls it
    // directly. Without this check, a null would only fail inside handleResult, after call had
    // already been issued. Every method below repeats this guard.
    if (actChangeFocalPositionCallback == null) {
      throw new IllegalArgumentException("required parameter is not set.");
    }
    JSONArray params = new JSONArray();
    // focalDirection is not null-checked here. Whatever the converter returns for it becomes the
    // one and only positional parameter.
    JsonUtil.put(params, FocalDirectionParams.Converter.REF.toJson(focalDirection));
    return call("actChangeFocalPosition", params, "1.0", new CallbackProxy(actChangeFocalPositionCallback) {
      public void handleResult(JSONArray resultArray) {
        // This call returns no values, so only an empty array counts as success. A non-empty reply
        // is reported as malformed rather than having its extra elements ignored.
        if (resultArray != null && resultArray.length() == 0) {
          actChangeFocalPositionCallback.returnCb();
        } else {
          actChangeFocalPositionCallback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
        }
      }
    }, requestId);
  }

  /**
   * @param storageId The storage id.
   * @param actFormatStorageCallback The callback.
   * @param requestId The request id to attach to the message.
   * @return The status.
   */
  public Status actFormatStorage(String storageId, ActFormatStorageCallback actFormatStorageCallback, int requestId) {
    if (actFormatStorageCallback == null) {
      throw new IllegalArgumentException("required parameter is not set.");
    }
    JSONArray params = new JSONArray();
    // storageId is sent as given, without any check, as the only parameter.
    JsonUtil.put(params, storageId);
    return call("actFormatStorage", params, "1.0", new CallbackProxy(actFormatStorageCallback) {
      public void handleResult(JSONArray resultArray) {
        // Exactly one element is expected, read as an int. A reply with two or more elements is
        // rejected rather than truncated to the first.
        if (resultArray != null && resultArray.length() == 1) {
          actFormatStorageCallback.returnCb(
            JsonUtil.getInt(resultArray, 0)
          );
        } else {
          actFormatStorageCallback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
        }
      }
    }, requestId);
  }

  /**
   * @param actHalfPressShutterCallback The callback.
   * @param requestId The request id to attach to the message.
   * @return The status.
   */
  public Status actHalfPressShutter(ActHalfPressShutterCallback actHalfPressShutterCallback, int requestId) {
    if (actHalfPressShutterCallback == null) {
      throw new IllegalArgumentException("required parameter is not set.");
    }
    // There are no parameters, but an empty array is still passed to call rather than null.
    JSONArray params = new JSONArray();
    return call("actHalfPressShutter", params, "1.0", new CallbackProxy(actHalfPressShutterCallback) {
      public void handleResult(JSONArray resultArray) {
        if (resultArray != null && resultArray.length() == 0) {
          actHalfPressShutterCallback.returnCb();
        } else {
          actHalfPressShutterCallback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
        }
      }
    }, requestId);
  }

  /**
   * @param focalDirection The direction of shifting the focal position.
   * @param actShiftFocalPositionCallback The callback.
   * @param requestId The request id to attach to the message.
   * @return The status.
   */
  public Status actShiftFocalPosition(FocalDirectionParams focalDirection, ActShiftFocalPositionCallback actShiftFocalPositionCallback, int requestId) {
    if (actShiftFocalPositionCallback == null) {
      throw new IllegalArgumentException("required parameter is not set.");
    }
    JSONArray params = new JSONArray();
    // The request has the same shape as actChangeFocalPosition. Only the method name string
    // differs, and that name alone selects the operation.
    JsonUtil.put(params, FocalDirectionParams.Converter.REF.toJson(focalDirection));
    return call("actShiftFocalPosition", params, "1.0", new CallbackProxy(actShiftFocalPositionCallback) {
      public void handleResult(JSONArray resultArray) {
        // Success is again an empty reply. Any element in it is treated as an illegal response.
        if (resultArray != null && resultArray.length() == 0) {
          actShiftFocalPositionCallback.returnCb();
        } else {
          actShiftFocalPositionCallback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
        }
      }
    }, requestId);
  }

  /**
   * @param actSuperSlowRecBufferingCallback The callback.
   * @param requestId The request id to attach to the message.
   * @return The status.
   */
  public Status actSuperSlowRecBuffering(ActSuperSlowRecBufferingCallback actSuperSlowRecBufferingCallback, int requestId) {
    if (actSuperSlowRecBufferingCallback == null) {
      throw new IllegalArgumentException("required parameter is not set.");
    }
    JSONArray params = new JSONArray();
    // This sends no parameters and expects an empty reply. actSuperSlowRecRecording and
    // cancelSuperSlowRecRecording below use the same shape.
    return call("actSuperSlowRecBuffering", params, "1.0", new CallbackProxy(actSuperSlowRecBufferingCallback) {
      public void handleResult(JSONArray resultArray) {
        if (resultArray != null && resultArray.length() == 0) {
          actSuperSlowRecBufferingCallback.returnCb();
        } else {
          actSuperSlowRecBufferingCallback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
        }
      }
    }, requestId);
  }

  /**
   * @param actSuperSlowRecRecordingCallback The callback.
   * @param requestId The request id to attach to the message.
   * @return The status.
   */
  public Status actSuperSlowRecRecording(ActSuperSlowRecRecordingCallback actSuperSlowRecRecordingCallback, int requestId) {
    if (actSuperSlowRecRecordingCallback == null) {
      throw new IllegalArgumentException("required parameter is not set.");
    }
    JSONArray params = new JSONArray();
    return call("actSuperSlowRecRecording", params, "1.0", new CallbackProxy(actSuperSlowRecRecordingCallback) {
      public void handleResult(JSONArray resultArray) {
        if (resultArray != null && resultArray.length() == 0) {
          actSuperSlowRecRecordingCallback.returnCb();
        } else {
          actSuperSlowRecRecordingCallback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
        }
      }
    }, requestId);
  }

  /**
   * @param actTakePictureCallback The callback.
   * @param requestId The request id to attach to the message.
   * @return The status.
   */
  public Status actTakePicture(ActTakePictureCallback actTakePictureCallback, int requestId) {
    if (actTakePictureCallback == null) {
      throw new IllegalArgumentException("required parameter is not set.");
    }
    JSONArray params = new JSONArray();
    return call("actTakePicture", params, "1.0", new CallbackProxy(actTakePictureCallback) {
      public void handleResult(JSONArray resultArray) {
        // The single element is read as a string array and handed to returnCb whole. An empty
        // string array is still one element and so passes the length check.
        if (resultArray != null && resultArray.length() == 1) {
          actTakePictureCallback.returnCb(
            JsonUtil.getStringArray(resultArray, 0)
          );
        } else {
          actTakePictureCallback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
        }
      }
    }, requestId);
  }

  /**
   * @param trackingFocusPosition The position of tracking frame.
   * @param actTrackingFocusCallback The callback.
   * @param requestId The request id to attach to the message.
   * @return The status.
   */
  public Status actTrackingFocus(PositionParams trackingFocusPosition, ActTrackingFocusCallback actTrackingFocusCallback, int requestId) {
    if (actTrackingFocusCallback == null) {
      throw new IllegalArgumentException("required parameter is not set.");
    }
    JSONArray params = new JSONArray();
    // trackingFocusPosition is not null-checked. Its converted form is the only parameter.
    JsonUtil.put(params, PositionParams.Converter.REF.toJson(trackingFocusPosition));
    return call("actTrackingFocus", params, "1.0", new CallbackProxy(actTrackingFocusCallback) {
      public void handleResult(JSONArray resultArray) {
        if (resultArray != null && resultArray.length() == 0) {
          actTrackingFocusCallback.returnCb();
        } else {
          actTrackingFocusCallback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
        }
      }
    }, requestId);
  }

  /**
   * @param zoomDirection The zoom direction.
   * @param zoomMovement The zoom control operation.
   * @param actZoomCallback The callback.
   * @param requestId The request id to attach to the message.
   * @return The status.
   */
  public Status actZoom(String zoomDirection, String zoomMovement, ActZoomCallback actZoomCallback, int requestId) {
    if (actZoomCallback == null) {
      throw new IllegalArgumentException("required parameter is not set.");
    }
    JSONArray params = new JSONArray();
    // Parameters are positional, so direction must be added before movement. Swapping these two
    // puts lines changes the request the server receives, even though both are plain strings and
    // nothing here would detect it.
    JsonUtil.put(params, zoomDirection);
    JsonUtil.put(params, zoomMovement);
    return call("actZoom", params, "1.0", new CallbackProxy(actZoomCallback) {
      public void handleResult(JSONArray resultArray) {
        // The reply must hold exactly one element, read as an int, the same as actFormatStorage.
        if (resultArray != null && resultArray.length() == 1) {
          actZoomCallback.returnCb(
            JsonUtil.getInt(resultArray, 0)
          );
        } else {
          actZoomCallback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
        }
      }
    }, requestId);
  }

  /**
   * @param awaitTakePictureCallback The callback.
   * @param requestId The request id to attach to the message.
   * @return The status.
   */
  public Status awaitTakePicture(AwaitTakePictureCallback awaitTakePictureCallback, int requestId) {
    if (awaitTakePictureCallback == null) {
      throw new IllegalArgumentException("required parameter is not set.");
    }
    JSONArray params = new JSONArray();
    return call("awaitTakePicture", params, "1.0", new CallbackProxy(awaitTakePictureCallback) {
      public void handleResult(JSONArray resultArray) {
        // This expects the same reply shape as actTakePicture: one element, read as a string
        // array.
        if (resultArray != null && resultArray.length() == 1) {
          awaitTakePictureCallback.returnCb(
            JsonUtil.getStringArray(resultArray, 0)
          );
        } else {
          awaitTakePictureCallback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
        }
      }
    }, requestId);
  }

  /**
   * @param cancelHalfPressShutterCallback The callback.
   * @param requestId The request id to attach to the message.
   * @return The status.
   */
  public Status cancelHalfPressShutter(CancelHalfPressShutterCallback cancelHalfPressShutterCallback, int requestId) {
    if (cancelHalfPressShutterCallback == null) {
      throw new IllegalArgumentException("required parameter is not set.");
    }
    JSONArray params = new JSONArray();
    return call("cancelHalfPressShutter", params, "1.0", new CallbackProxy(cancelHalfPressShutterCallback) {
      public void handleResult(JSONArray resultArray) {
        // The cancel calls, like actHalfPressShutter, send nothing and accept only an empty reply.
        if (resultArray != null && resultArray.length() == 0) {
          cancelHalfPressShutterCallback.returnCb();
        } else {
          cancelHalfPressShutterCallback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
        }
      }
    }, requestId);
  }

  /**
   * @param cancelSuperSlowRecRecordingCallback The callback.
   * @param requestId The request id to attach to the message.
   * @return The status.
   */
  public Status cancelSuperSlowRecRecording(CancelSuperSlowRecRecordingCallback cancelSuperSlowRecRecordingCallback, int requestId) {
    if (cancelSuperSlowRecRecordingCallback == null) {
      throw new IllegalArgumentException("required parameter is not set.");
    }
    JSONArray params = new JSONArray();
    return call("cancelSuperSlowRecRecording", params, "1.0", new CallbackProxy(cancelSuperSlowRecRecordingCallback) {
      public void handleResult(JSONArray resultArray) {
        if (resultArray != null && resultArray.length() == 0) {
          cancelSuperSlowRecRecordingCallback.returnCb();
        } else {
          cancelSuperSlowRecRecordingCallback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
        }
      }
    }, requestId);
  }

  /**
   * @param cancelTouchAFPositionCallback The callback.
   * @param requestId The request id to attach to the message.
   * @return The status.
   */
  public Status cancelTouchAFPosition(CancelTouchAFPositionCallback cancelTouchAFPositionCallback, int requestId) {
    if (cancelTouchAFPositionCallback == null) {
      throw new IllegalArgumentException("required parameter is not set.");
    }
    JSONArray params = new JSONArray();
    return call("cancelTouchAFPosition", params, "1.0", new CallbackProxy(cancelTouchAFPositionCallback) {
      public void handleResult(JSONArray resultArray) {
        if (resultArray != null && resultArray.length() == 0) {
          cancelTouchAFPositionCallback.returnCb();
        } else {
          cancelTouchAFPositionCallback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
        }
      }
    }, requestId);
  }

  /**
   * @param cancelTrackingFocusCallback The callback.
   * @param requestId The request id to attach to the message.
   * @return The status.
   */
  public Status cancelTrackingFocus(CancelTrackingFocusCallback cancelTrackingFocusCallback, int requestId) {
    if (cancelTrackingFocusCallback == null) {
      throw new IllegalArgumentException("required parameter is not set.");
    }
    JSONArray params = new JSONArray();
    return call("cancelTrackingFocus", params, "1.0", new CallbackProxy(cancelTrackingFocusCallback) {
      public void handleResult(JSONArray resultArray) {
        if (resultArray != null && resultArray.length() == 0) {
          cancelTrackingFocusCallback.returnCb();
        } else {
          cancelTrackingFocusCallback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
        }
      }
    }, requestId);
  }

  /**
   * @param getApplicationInfoCallback The callback.
   * @param requestId The request id to attach to the message.
   * @return The status.
   */
  public Status getApplicationInfo(GetApplicationInfoCallback getApplicationInfoCallback, int requestId) {
    if (getApplicationInfoCallback == null) {
      throw new IllegalArgumentException("required parameter is not set.");
    }
    JSONArray params = new JSONArray();
    return call("getApplicationInfo", params, "1.0", new CallbackProxy(getApplicationInfoCallback) {
      public void handleResult(JSONArray resultArray) {
        // The two strings are read by position. Index 0 becomes the first returnCb argument and
        // index 1 the second, so reordering these reads swaps the values the callback sees.
        if (resultArray != null && resultArray.length() == 2) {
          getApplicationInfoCallback.returnCb(
            JsonUtil.getString(resultArray, 0),
            JsonUtil.getString(resultArray, 1)
          );
        } else {
          getApplicationInfoCallback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
        }
      }
    }, requestId);
  }

  /**
   * @param getAudioRecordingCallback The callback.
   * @param requestId The request id to attach to the message.
   * @return The status.
   */
  public Status getAudioRecording(GetAudioRecordingCallback getAudioRecordingCallback, int requestId) {
    if (getAudioRecordingCallback == null) {
      throw new IllegalArgumentException("required parameter is not set.");
    }
    JSONArray params = new JSONArray();
    return call("getAudioRecording", params, "1.0", new CallbackProxy(getAudioRecordingCallback) {
      public void handleResult(JSONArray resultArray) {
        if (resultArray != null && resultArray.length() == 1) {
          // The single element must be a JSON object and is converted with AudioRecordingParams'
          // converter. The getAutoPowerOff and getAvailable* object readers below differ only in
          // which converter they use.
          getAudioRecordingCallback.returnCb(
            AudioRecordingParams.Converter.REF.fromJson(JsonUtil.getObject(resultArray, 0))
          );
        } else {
          getAudioRecordingCallback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
        }
      }
    }, requestId);
  }

  /**
   * @param getAutoPowerOffCallback The callback.
   * @param requestId The request id to attach to the message.
   * @return The status.
   */
  public Status getAutoPowerOff(GetAutoPowerOffCallback getAutoPowerOffCallback, int requestId) {
    if (getAutoPowerOffCallback == null) {
      throw new IllegalArgumentException("required parameter is not set.");
    }
    JSONArray params = new JSONArray();
    return call("getAutoPowerOff", params, "1.0", new CallbackProxy(getAutoPowerOffCallback) {
      public void handleResult(JSONArray resultArray) {
        if (resultArray != null && resultArray.length() == 1) {
          getAutoPowerOffCallback.returnCb(
            AutoPowerOffParams.Converter.REF.fromJson(JsonUtil.getObject(resultArray, 0))
          );
        } else {
          getAutoPowerOffCallback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
        }
      }
    }, requestId);
  }

  /**
   * @param getAvailableApiListCallback The callback.
   * @param requestId The request id to attach to the message.
   * @return The status.
   */
  public Status getAvailableApiList(GetAvailableApiListCallback getAvailableApiListCallback, int requestId) {
    if (getAvailableApiListCallback == null) {
      throw new IllegalArgumentException("required parameter is not set.");
    }
    JSONArray params = new JSONArray();
    return call("getAvailableApiList", params, "1.0", new CallbackProxy(getAvailableApiListCallback) {
      public void handleResult(JSONArray resultArray) {
        // The API list arrives as one element holding a string array, not as one element per name.
        // A reply that spreads names across several elements therefore fails the length check.
        if (resultArray != null && resultArray.length() == 1) {
          getAvailableApiListCallback.returnCb(
            JsonUtil.getStringArray(resultArray, 0)
          );
        } else {
          getAvailableApiListCallback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
        }
      }
    }, requestId);
  }

  /**
   * @param getAvailableAudioRecordingCallback The callback.
   * @param requestId The request id to attach to the message.
   * @return The status.
   */
  public Status getAvailableAudioRecording(GetAvailableAudioRecordingCallback getAvailableAudioRecordingCallback, int requestId) {
    if (getAvailableAudioRecordingCallback == null) {
      throw new IllegalArgumentException("required parameter is not set.");
    }
    JSONArray params = new JSONArray();
    return call("getAvailableAudioRecording", params, "1.0", new CallbackProxy(getAvailableAudioRecordingCallback) {
      public void handleResult(JSONArray resultArray) {
        if (resultArray != null && resultArray.length() == 1) {
          // This uses AudioRecordingAvailableParams, not AudioRecordingParams. The current value
          // and the available set are separate calls with separate result types.
          getAvailableAudioRecordingCallback.returnCb(
            AudioRecordingAvailableParams.Converter.REF.fromJson(JsonUtil.getObject(resultArray, 0))
          );
        } else {
          getAvailableAudioRecordingCallback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
        }
      }
    }, requestId);
  }

  /**
   * @param getAvailableAutoPowerOffCallback The callback.
   * @param requestId The request id to attach to the message.
   * @return The status.
   */
  public Status getAvailableAutoPowerOff(GetAvailableAutoPowerOffCallback getAvailableAutoPowerOffCallback, int requestId) {
    if (getAvailableAutoPowerOffCallback == null) {
      throw new IllegalArgumentException("required parameter is not set.");
    }
    JSONArray params = new JSONArray();
    return call("getAvailableAutoPowerOff", params, "1.0", new CallbackProxy(getAvailableAutoPowerOffCallback) {
      public void handleResult(JSONArray resultArray) {
        if (resultArray != null && resultArray.length() == 1) {
          getAvailableAutoPowerOffCallback.returnCb(
            AutoPowerOffAvailableParams.Converter.REF.fromJson(JsonUtil.getObject(resultArray, 0))
          );
        } else {
          getAvailableAutoPowerOffCallback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
        }
      }
    }, requestId);
  }

  /**
   * @param getAvailableBeepModeCallback The callback.
   * @param requestId The request id to attach to the message.
   * @return The status.
   */
  public Status getAvailableBeepMode(GetAvailableBeepModeCallback getAvailableBeepModeCallback, int requestId) {
    if (getAvailableBeepModeCallback == null) {
      throw new IllegalArgumentException("required parameter is not set.");
    }
    JSONArray params = new JSONArray();
    return call("getAvailableBeepMode", params, "1.0", new CallbackProxy(getAvailableBeepModeCallback) {
      public void handleResult(JSONArray resultArray) {
        // The reply has a mixed shape: index 0 is a single string and index 1 is a string array.
        // Both the length check of 2 and the order of the reads must change together if the reply
        // layout changes.
        if (resultArray != null && resultArray.length() == 2) {
          getAvailableBeepModeCallback.returnCb(
            JsonUtil.getString(resultArray, 0),
            JsonUtil.getStringArray(resultArray, 1)
          );
        } else {
          getAvailableBeepModeCallback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
        }
      }
    }, requestId);
  }

  /**
   * @param getAvailableBeepVolumeCallback The callback.
   * @param requestId The request id to attach to the message.
   * @return The status.
   */
  public Status getAvailableBeepVolume(GetAvailableBeepVolumeCallback getAvailableBeepVolumeCallback, int requestId) {
    if (getAvailableBeepVolumeCallback == null) {
      throw new IllegalArgumentException("required parameter is not set.");
    }
    JSONArray params = new JSONArray();
    return call("getAvailableBeepVolume", params, "1.0", new CallbackProxy(getAvailableBeepVolumeCallback) {
      public void handleResult(JSONArray resultArray) {
        if (resultArray != null && resultArray.length() == 1) {
          // One object is converted with BeepVolumeAvailableParams' converter. Unlike
          // getAvailableBeepMode, the reply is expected as a single object rather than as separate
          // positional values.
          getAvailableBeepVolumeCallback.returnCb(
            BeepVolumeAvailableParams.Converter.REF.fromJson(JsonUtil.getObject(resultArray, 0))
          );
        } else {
          getAvailableBeepVolumeCallback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
        }
      }
    }, requestId);
  }


    /**
     * Gets Bluetooth Remote Power Mode parameters available to the user.
     *
     * @param callback A callback to receive result or acquired error.
     * @param id value passed on to the remote call
     */
    public Status getAvailableBluetoothRemotePowerMode(GetAvailableBluetoothRemotePowerModeCallback callback, final int id) {
        // Builds request parameters.
        if (callback == null) {
            // A null callback is rejected before any request is built, so no request is ever sent
            // whose reply would have nowhere to go.
            throw new IllegalArgumentException("required parameter is not set.");
        }
        // The parameter is copied into a final local so the anonymous CallbackProxy below can
        // capture it. The same local is also handed to the CallbackProxy constructor.
        final GetAvailableBluetoothRemotePowerModeCallback getAvailableBluetoothRemotePowerModeCallback = callback;
        // Version string sent alongside the method name; every method in this class sends "1.0".
        String methodVersion = "1.0";
        // These getters take no arguments, so the request always carries an empty array.
        JSONArray params = new JSONArray();

        // Sends the request as an asynchronous call.
        Status status = call("getAvailableBluetoothRemotePowerMode", params, methodVersion, new CallbackProxy(getAvailableBluetoothRemotePowerModeCallback) {
            // Parses 'result' and calls 'returnCb' callback.
            @Override
            public void handleResult(JSONArray result) {
                // The reply must hold exactly one element, an object decoded by the converter. A
                // null result, an empty array, or an array with any extra element is treated as
                // malformed.
                if (result != null && result.length() == 1) {
                    // Only reached with a length-1 result, so index 0 is always present here.
                    getAvailableBluetoothRemotePowerModeCallback.returnCb(
                        BluetoothRemotePowerModeAvailableParams.Converter.REF
                            .fromJson(JsonUtil.getObject(result, 0))
                    );
                } else {
                    // For each result handled here, exactly one of returnCb or handleStatus runs.
                    // A malformed reply reaches the caller as the ILLEGAL_RESPONSE status code,
                    // not as an exception.
                    getAvailableBluetoothRemotePowerModeCallback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
                }
            }
        }, id);
        // This is the status of issuing the call. It does not reflect whether the reply later
        // passes the length check.
        return status;
    }

    /**
     * Gets Camera Function parameters available to the user.
     *
     * @param callback A callback to receive result or acquired error.
     * @param id value passed on to the remote call
     */
    public Status getAvailableCameraFunction(GetAvailableCameraFunctionCallback callback, final int id) {
        // Builds request parameters.
        if (callback == null) {
            // Same precondition as the other getters: the callback is required before anything is
            // sent.
            throw new IllegalArgumentException("required parameter is not set.");
        }
        final GetAvailableCameraFunctionCallback getAvailableCameraFunctionCallback = callback;
        String methodVersion = "1.0";
        JSONArray params = new JSONArray();

        // Sends the request as an asynchronous call.
        Status status = call("getAvailableCameraFunction", params, methodVersion, new CallbackProxy(getAvailableCameraFunctionCallback) {
            // Parses 'result' and calls 'returnCb' callback.
            @Override
            public void handleResult(JSONArray result) {
                // Expects exactly two elements: a string at index 0 and a string array at index 1.
                // A reply carrying only the string is rejected as a whole rather than delivered
                // with a missing array.
                if (result != null && result.length() == 2) {
                    getAvailableCameraFunctionCallback.returnCb(
                        JsonUtil.getString(result, 0)
                        , JsonUtil.getStringArray(result, 1)
                    );
                } else {
                    // A wrong-length or null reply never reaches returnCb, so returnCb never sees
                    // a partial pair.
                    getAvailableCameraFunctionCallback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
                }
            }
        }, id);
        return status;
    }

    /**
     * Gets Color Setting parameters available to the user.
     *
     * @param callback A callback to receive result or acquired error.
     * @param id value passed on to the remote call
     */
    public Status getAvailableColorSetting(GetAvailableColorSettingCallback callback, final int id) {
        // Builds request parameters.
        if (callback == null) {
            // Rejected before the request is built, as in every getter here.
            throw new IllegalArgumentException("required parameter is not set.");
        }
        final GetAvailableColorSettingCallback getAvailableColorSettingCallback = callback;
        String methodVersion = "1.0";
        JSONArray params = new JSONArray();

        // Sends the request as an asynchronous call.
        Status status = call("getAvailableColorSetting", params, methodVersion, new CallbackProxy(getAvailableColorSettingCallback) {
            // Parses 'result' and calls 'returnCb' callback.
            @Override
            public void handleResult(JSONArray result) {
                // Single-object reply; any other length, including zero, is reported as
                // ILLEGAL_RESPONSE.
                if (result != null && result.length() == 1) {
                    getAvailableColorSettingCallback.returnCb(
                        ColorSettingAvailableParams.Converter.REF
                            .fromJson(JsonUtil.getObject(result, 0))
                    );
                } else {
                    getAvailableColorSettingCallback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
                }
            }
        }, id);
        return status;
    }

    /**
     * Gets Continuous Shooting Mode parameters available to the user.
     *
     * @param callback A callback to receive result or acquired error.
     * @param id value passed on to the remote call
     */
    public Status getAvailableContShootingMode(GetAvailableContShootingModeCallback callback, final int id) {
        // Builds request parameters.
        if (callback == null) {
            // The callback is required; passing null throws instead of sending a request.
            throw new IllegalArgumentException("required parameter is not set.");
        }
        final GetAvailableContShootingModeCallback getAvailableContShootingModeCallback = callback;
        String methodVersion = "1.0";
        JSONArray params = new JSONArray();

        // Sends the request as an asynchronous call.
        Status status = call("getAvailableContShootingMode", params, methodVersion, new CallbackProxy(getAvailableContShootingModeCallback) {
            // Parses 'result' and calls 'returnCb' callback.
            @Override
            public void handleResult(JSONArray result) {
                // Exactly one element is accepted, the object at index 0 that the converter
                // decodes.
                if (result != null && result.length() == 1) {
                    getAvailableContShootingModeCallback.returnCb(
                        ContShootingModeAvailableParams.Converter.REF
                            .fromJson(JsonUtil.getObject(result, 0))
                    );
                } else {
                    getAvailableContShootingModeCallback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
                }
            }
        }, id);
        return status;
    }

    /**
     * Gets Continuous Shooting Speed parameters available to the user.
     *
     * @param callback A callback to receive result or acquired error.
     * @param id value passed on to the remote call
     */
    public Status getAvailableContShootingSpeed(GetAvailableContShootingSpeedCallback callback, final int id) {
        // Builds request parameters.
        if (callback == null) {
            // The callback is required; passing null throws instead of sending a request.
            throw new IllegalArgumentException("required parameter is not set.");
        }
        final GetAvailableContShootingSpeedCallback getAvailableContShootingSpeedCallback = callback;
        String methodVersion = "1.0";
        JSONArray params = new JSONArray();

        // Sends the request as an asynchronous call.
        Status status = call("getAvailableContShootingSpeed", params, methodVersion, new CallbackProxy(getAvailableContShootingSpeedCallback) {
            // Parses 'result' and calls 'returnCb' callback.
            @Override
            public void handleResult(JSONArray result) {
                // Exactly one element is accepted; extra elements cause the whole reply to be
                // rejected.
                if (result != null && result.length() == 1) {
                    getAvailableContShootingSpeedCallback.returnCb(
                        ContShootingSpeedAvailableParams.Converter.REF
                            .fromJson(JsonUtil.getObject(result, 0))
                    );
                } else {
                    getAvailableContShootingSpeedCallback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
                }
            }
        }, id);
        return status;
    }

    /**
     * Gets Exposure Compensation parameters available to the user.
     *
     * @param callback A callback to receive result or acquired error.
     * @param id value passed on to the remote call
     */
    public Status getAvailableExposureCompensation(GetAvailableExposureCompensationCallback callback, final int id) {
        // Builds request parameters.
        if (callback == null) {
            // The callback is required; passing null throws instead of sending a request.
            throw new IllegalArgumentException("required parameter is not set.");
        }
        final GetAvailableExposureCompensationCallback getAvailableExposureCompensationCallback = callback;
        String methodVersion = "1.0";
        JSONArray params = new JSONArray();

        // Sends the request as an asynchronous call.
        Status status = call("getAvailableExposureCompensation", params, methodVersion, new CallbackProxy(getAvailableExposureCompensationCallback) {
            // Parses 'result' and calls 'returnCb' callback.
            @Override
            public void handleResult(JSONArray result) {
                // Unlike the other getters, this reply must hold exactly four ints, read from
                // indexes 0 to 3 and passed to returnCb in the same order. All four share one
                // type, so reordering the arguments would silently swap values with no compile
                // error.
                if (result != null && result.length() == 4) {
                    getAvailableExposureCompensationCallback.returnCb(
                        JsonUtil.getInt(result, 0)
                        , JsonUtil.getInt(result, 1)
                        , JsonUtil.getInt(result, 2)
                        , JsonUtil.getInt(result, 3)
                    );
                } else {
                    // Three or five elements are rejected just like null; a reply is never padded
                    // or truncated to four.
                    getAvailableExposureCompensationCallback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
                }
            }
        }, id);
        return status;
    }

    /**
     * Gets Exposure Mode parameters available to the user.
     *
     * @param callback A callback to receive result or acquired error.
     * @param id value passed on to the remote call
     */
    public Status getAvailableExposureMode(GetAvailableExposureModeCallback callback, final int id) {
        // Builds request parameters.
        if (callback == null) {
            // The callback is required; passing null throws instead of sending a request.
            throw new IllegalArgumentException("required parameter is not set.");
        }
        final GetAvailableExposureModeCallback getAvailableExposureModeCallback = callback;
        String methodVersion = "1.0";
        JSONArray params = new JSONArray();

        // Sends the request as an asynchronous call.
        Status status = call("getAvailableExposureMode", params, methodVersion, new CallbackProxy(getAvailableExposureModeCallback) {
            // Parses 'result' and calls 'returnCb' callback.
            @Override
            public void handleResult(JSONArray result) {
                // Same two-element shape as the camera function getter: a string at index 0, a
                // string array at index 1.
                if (result != null && result.length() == 2) {
                    getAvailableExposureModeCallback.returnCb(
                        JsonUtil.getString(result, 0)
                        , JsonUtil.getStringArray(result, 1)
                    );
                } else {
                    getAvailableExposureModeCallback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
                }
            }
        }, id);
        return status;
    }

    /**
     * Gets F Number parameters available to the user.
     *
     * @param callback A callback to receive result or acquired error.
     * @param id value passed on to the remote call
     */
    public Status getAvailableFNumber(GetAvailableFNumberCallback callback, final int id) {
        // Builds request parameters.
        if (callback == null) {
            // The callback is required; passing null throws instead of sending a request.
            throw new IllegalArgumentException("required parameter is not set.");
        }
        final GetAvailableFNumberCallback getAvailableFNumberCallback = callback;
        String methodVersion = "1.0";
        JSONArray params = new JSONArray();

        // Sends the request as an asynchronous call.
        Status status = call("getAvailableFNumber", params, methodVersion, new CallbackProxy(getAvailableFNumberCallback) {
            // Parses 'result' and calls 'returnCb' callback.
            @Override
            public void handleResult(JSONArray result) {
                // Two-element reply: a string at index 0, a string array at index 1.
                if (result != null && result.length() == 2) {
                    getAvailableFNumberCallback.returnCb(
                        JsonUtil.getString(result, 0)
                        , JsonUtil.getStringArray(result, 1)
                    );
                } else {
                    getAvailableFNumberCallback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
                }
            }
        }, id);
        return status;
    }

    /**
     * Gets Flash Mode parameters available to the user.
     *
     * @param callback A callback to receive result or acquired error.
     * @param id value passed on to the remote call
     */
    public Status getAvailableFlashMode(GetAvailableFlashModeCallback callback, final int id) {
        // Builds request parameters.
        if (callback == null) {
            // The callback is required; passing null throws instead of sending a request.
            throw new IllegalArgumentException("required parameter is not set.");
        }
        final GetAvailableFlashModeCallback getAvailableFlashModeCallback = callback;
        String methodVersion = "1.0";
        JSONArray params = new JSONArray();

        // Sends the request as an asynchronous call.
        Status status = call("getAvailableFlashMode", params, methodVersion, new CallbackProxy(getAvailableFlashModeCallback) {
            // Parses 'result' and calls 'returnCb' callback.
            @Override
            public void handleResult(JSONArray result) {
                // Two-element reply: a string at index 0, a string array at index 1.
                if (result != null && result.length() == 2) {
                    getAvailableFlashModeCallback.returnCb(
                        JsonUtil.getString(result, 0)
                        , JsonUtil.getStringArray(result, 1)
                    );
                } else {
                    getAvailableFlashModeCallback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
                }
            }
        }, id);
        return status;
    }

    /**
     * Gets Flip Setting parameters available to the user.
     *
     * @param callback A callback to receive result or acquired error.
     * @param id value passed on to the remote call
     */
    public Status getAvailableFlipSetting(GetAvailableFlipSettingCallback callback, final int id) {
        // Builds request parameters.
        if (callback == null) {
            // The callback is required; passing null throws instead of sending a request.
            throw new IllegalArgumentException("required parameter is not set.");
        }
        final GetAvailableFlipSettingCallback getAvailableFlipSettingCallback = callback;
        String methodVersion = "1.0";
        JSONArray params = new JSONArray();

        // Sends the request as an asynchronous call.
        Status status = call("getAvailableFlipSetting", params, methodVersion, new CallbackProxy(getAvailableFlipSettingCallback) {
            // Parses 'result' and calls 'returnCb' callback.
            @Override
            public void handleResult(JSONArray result) {
                // Single-object reply decoded by the flip setting converter.
                if (result != null && result.length() == 1) {
                    getAvailableFlipSettingCallback.returnCb(
                        FlipSettingAvailableParams.Converter.REF
                            .fromJson(JsonUtil.getObject(result, 0))
                    );
                } else {
                    getAvailableFlipSettingCallback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
                }
            }
        }, id);
        return status;
    }

    /**
     * Gets Focus Mode parameters available to the user.
     *
     * @param callback A callback to receive result or acquired error.
     * @param id value passed on to the remote call
     */
    public Status getAvailableFocusMode(GetAvailableFocusModeCallback callback, final int id) {
        // Builds request parameters.
        if (callback == null) {
            // The callback is required; passing null throws instead of sending a request.
            throw new IllegalArgumentException("required parameter is not set.");
        }
        final GetAvailableFocusModeCallback getAvailableFocusModeCallback = callback;
        String methodVersion = "1.0";
        JSONArray params = new JSONArray();

        // Sends the request as an asynchronous call.
        Status status = call("getAvailableFocusMode", params, methodVersion, new CallbackProxy(getAvailableFocusModeCallback) {
            // Parses 'result' and calls 'returnCb' callback.
            @Override
            public void handleResult(JSONArray result) {
                // Two-element reply: a string at index 0, a string array at index 1.
                if (result != null && result.length() == 2) {
                    getAvailableFocusModeCallback.returnCb(
                        JsonUtil.getString(result, 0)
                        , JsonUtil.getStringArray(result, 1)
                    );
                } else {
                    getAvailableFocusModeCallback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
                }
            }
        }, id);
        return status;
    }

    /**
     * Gets Highlight Scene Face Setting parameters available to the user.
     *
     * @param callback A callback to receive result or acquired error.
     * @param id value passed on to the remote call
     */
    public Status getAvailableHighlightSceneFaceSetting(GetAvailableHighlightSceneFaceSettingCallback callback, final int id) {
        // Builds request parameters.
        if (callback == null) {
            // The callback is required; passing null throws instead of sending a request.
            throw new IllegalArgumentException("required parameter is not set.");
        }
        final GetAvailableHighlightSceneFaceSettingCallback getAvailableHighlightSceneFaceSettingCallback = callback;
        String methodVersion = "1.0";
        JSONArray params = new JSONArray();

        // Sends the request as an asynchronous call.
        Status status = call("getAvailableHighlightSceneFaceSetting", params, methodVersion, new CallbackProxy(getAvailableHighlightSceneFaceSettingCallback) {
            // Parses 'result' and calls 'returnCb' callback.
            @Override
            public void handleResult(JSONArray result) {
                // Single-object reply decoded by the highlight scene face converter.
                if (result != null && result.length() == 1) {
                    getAvailableHighlightSceneFaceSettingCallback.returnCb(
                        HighlightSceneFaceSettingAvailableParams.Converter.REF
                            .fromJson(JsonUtil.getObject(result, 0))
                    );
                } else {
                    getAvailableHighlightSceneFaceSettingCallback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
                }
            }
        }, id);
        return status;
    }

    /**
     * Gets Infrared Remote Control parameters available to the user.
     *
     * @param callback A callback to receive result or acquired error.
     * @param id value passed on to the remote call
     */
    public Status getAvailableInfraredRemoteControl(GetAvailableInfraredRemoteControlCallback callback, final int id) {
        // Builds request parameters.
        if (callback == null) {
            // The callback is required; passing null throws instead of sending a request.
            throw new IllegalArgumentException("required parameter is not set.");
        }
        final GetAvailableInfraredRemoteControlCallback getAvailableInfraredRemoteControlCallback = callback;
        String methodVersion = "1.0";
        JSONArray params = new JSONArray();

        // Sends the request as an asynchronous call.
        Status status = call("getAvailableInfraredRemoteControl", params, methodVersion, new CallbackProxy(getAvailableInfraredRemoteControlCallback) {
            // Parses 'result' and calls 'returnCb' callback.
            @Override
            public void handleResult(JSONArray result) {
                // Single-object reply decoded by the infrared remote control converter.
                if (result != null && result.length() == 1) {
                    getAvailableInfraredRemoteControlCallback.returnCb(
                        InfraredRemoteControlAvailableParams.Converter.REF
                            .fromJson(JsonUtil.getObject(result, 0))
                    );
                } else {
                    getAvailableInfraredRemoteControlCallback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
                }
            }
        }, id);
        return status;
    }

    /**
     * Gets Interval Auto Exposure parameters available to the user.
     *
     * @param callback A callback to receive result or acquired error.
     * @param id value passed on to the remote call
     */
    public Status getAvailableIntervalAutoExposure(GetAvailableIntervalAutoExposureCallback callback, final int id) {
        // Builds request parameters.
        if (callback == null) {
            // The callback is required; passing null throws instead of sending a request.
            throw new IllegalArgumentException("required parameter is not set.");
        }
        final GetAvailableIntervalAutoExposureCallback getAvailableIntervalAutoExposureCallback = callback;
        String methodVersion = "1.0";
        JSONArray params = new JSONArray();

        // Sends the request as an asynchronous call.
        Status status = call("getAvailableIntervalAutoExposure", params, methodVersion, new CallbackProxy(getAvailableIntervalAutoExposureCallback) {
            // Parses 'result' and calls 'returnCb' callback.
            @Override
            public void handleResult(JSONArray result) {
                // Single-object reply decoded by the interval auto exposure converter.
                if (result != null && result.length() == 1) {
                    getAvailableIntervalAutoExposureCallback.returnCb(
                        IntervalAutoExposureAvailableParams.Converter.REF
                            .fromJson(JsonUtil.getObject(result, 0))
                    );
                } else {
                    getAvailableIntervalAutoExposureCallback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
                }
            }
        }, id);
        return status;
    }

    /**
     * Gets Interval Shots parameters available to the user.
     *
     * @param callback A callback to receive result or acquired error.
     * @param id value passed on to the remote call
     */
    public Status getAvailableIntervalShots(GetAvailableIntervalShotsCallback callback, final int id) {
        // Builds request parameters.
        if (callback == null) {
            // The callback is required; passing null throws instead of sending a request.
            throw new IllegalArgumentException("required parameter is not set.");
        }
        final GetAvailableIntervalShotsCallback getAvailableIntervalShotsCallback = callback;
        String methodVersion = "1.0";
        JSONArray params = new JSONArray();

        // Sends the request as an asynchronous call.
        Status status = call("getAvailableIntervalShots", params, methodVersion, new CallbackProxy(getAvailableIntervalShotsCallback) {
            // Parses 'result' and calls 'returnCb' callback.
            @Override
            public void handleResult(JSONArray result) {
                // Single-object reply decoded by the interval shots converter.
                if (result != null && result.length() == 1) {
                    getAvailableIntervalShotsCallback.returnCb(
                        IntervalShotsAvailableParams.Converter.REF
                            .fromJson(JsonUtil.getObject(result, 0))
                    );
                } else {
                    getAvailableIntervalShotsCallback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
                }
            }
        }, id);
        return status;
    }

    /**
     * Gets Interval Time parameters available to the user.
     *
     * @param callback A callback to receive result or acquired error.
     * @param id value passed on to the remote call
     */
    public Status getAvailableIntervalTime(GetAvailableIntervalTimeCallback callback, final int id) {
        // Builds request parameters.
        if (callback == null) {
            // The callback is required; passing null throws instead of sending a request.
            throw new IllegalArgumentException("required parameter is not set.");
        }
        final GetAvailableIntervalTimeCallback getAvailableIntervalTimeCallback = callback;
        String methodVersion = "1.0";
        JSONArray params = new JSONArray();

        // Sends the request as an asynchronous call.
        Status status = call("getAvailableIntervalTime", params, methodVersion, new CallbackProxy(getAvailableIntervalTimeCallback) {
            // Parses 'result' and calls 'returnCb' callback.
            @Override
            public void handleResult(JSONArray result) {
                // Single-object reply decoded by the interval time converter.
                if (result != null && result.length() == 1) {
                    getAvailableIntervalTimeCallback.returnCb(
                        IntervalTimeAvailableParams.Converter.REF
                            .fromJson(JsonUtil.getObject(result, 0))
                    );
                } else {
                    getAvailableIntervalTimeCallback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
                }
            }
        }, id);
        return status;
    }

    /**
     * Gets ISO Speed Rate parameters available to the user.
     *
     * @param callback A callback to receive result or acquired error.
     * @param id value passed on to the remote call
     */
    public Status getAvailableIsoSpeedRate(GetAvailableIsoSpeedRateCallback callback, final int id) {
        // Builds request parameters.
        if (callback == null) {
            // The callback is required; passing null throws instead of sending a request.
            throw new IllegalArgumentException("required parameter is not set.");
        }
        final GetAvailableIsoSpeedRateCallback getAvailableIsoSpeedRateCallback = callback;
        String methodVersion = "1.0";
        JSONArray params = new JSONArray();

        // Sends the request as an asynchronous call.
        Status status = call("getAvailableIsoSpeedRate", params, methodVersion, new CallbackProxy(getAvailableIsoSpeedRateCallback) {
            // Parses 'result' and calls 'returnCb' callback.
            @Override
            public void handleResult(JSONArray result) {
                // Two-element reply: a string at index 0, a string array at index 1.
                if (result != null && result.length() == 2) {
                    getAvailableIsoSpeedRateCallback.returnCb(
                        JsonUtil.getString(result, 0)
                        , JsonUtil.getStringArray(result, 1)
                    );
                } else {
                    getAvailableIsoSpeedRateCallback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
                }
            }
        }, id);
        return status;
    }

    /**
     * Gets Lamp Mode parameters available to the user.
     *
     * @param callback A callback to receive result or acquired error.
     * @param id value passed on to the remote call
     */
    public Status getAvailableLampMode(GetAvailableLampModeCallback callback, final int id) {
        // Builds request parameters.
        if (callback == null) {
            // The callback is required; passing null throws instead of sending a request.
            throw new IllegalArgumentException("required parameter is not set.");
        }
        final GetAvailableLampModeCallback getAvailableLampModeCallback = callback;
        String methodVersion = "1.0";
        JSONArray params = new JSONArray();

        // Sends the request as an asynchronous call.
        Status status = call("getAvailableLampMode", params, methodVersion, new CallbackProxy(getAvailableLampModeCallback) {
            // Parses 'result' and calls 'returnCb' callback.
            @Override
            public void handleResult(JSONArray result) {
                // Single-object reply decoded by the lamp mode converter.
                if (result != null && result.length() == 1) {
                    getAvailableLampModeCallback.returnCb(
                        LampModeAvailableParams.Converter.REF
                            .fromJson(JsonUtil.getObject(result, 0))
                    );
                } else {
                    getAvailableLampModeCallback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
                }
            }
        }, id);
        return status;
    }

    /**
     * Gets Liveview Size parameters available to the user.
     *
     * @param callback A callback to receive result or acquired error.
     * @param id value passed on to the remote call
     */
    public Status getAvailableLiveviewSize(GetAvailableLiveviewSizeCallback callback, final int id) {
        // Builds request parameters.
        if (callback == null) {
            // The callback is required; passing null throws instead of sending a request.
            throw new IllegalArgumentException("required parameter is not set.");
        }
        final GetAvailableLiveviewSizeCallback getAvailableLiveviewSizeCallback = callback;
        String methodVersion = "1.0";
        JSONArray params = new JSONArray();

        // Sends the request as an asynchronous call.
        Status status = call("getAvailableLiveviewSize", params, methodVersion, new CallbackProxy(getAvailableLiveviewSizeCallback) {
            // Parses 'result' and calls 'returnCb' callback.
            @Override
            public void handleResult(JSONArray result) {
                // Two-element reply: a string at index 0, a string array at index 1.
                if (result != null && result.length() == 2) {
                    getAvailableLiveviewSizeCallback.returnCb(
                        JsonUtil.getString(result, 0)
                        , JsonUtil.getStringArray(result, 1)
                    );
                } else {
                    getAvailableLiveviewSizeCallback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
                }
            }
        }, id);
        return status;
    }

    /**
     * Gets Loop Rec Time parameters available to the user.
     *
     * @param callback A callback to receive result or acquired error.
     * @param id value passed on to the remote call
     */
    public Status getAvailableLoopRecTime(GetAvailableLoopRecTimeCallback callback, final int id) {
        // Builds request parameters.
        if (callback == null) {
            // The callback is required; passing null throws instead of sending a request.
            throw new IllegalArgumentException("required parameter is not set.");
        }
        final GetAvailableLoopRecTimeCallback getAvailableLoopRecTimeCallback = callback;
        String methodVersion = "1.0";
        JSONArray params = new JSONArray();

        // Sends the request as an asynchronous call.
        Status status = call("getAvailableLoopRecTime", params, methodVersion, new CallbackProxy(getAvailableLoopRecTimeCallback) {
            // Parses 'result' and calls 'returnCb' callback.
            @Override
            public void handleResult(JSONArray result) {
                // Single-object reply decoded by the loop rec time converter.
                if (result != null && result.length() == 1) {
                    getAvailableLoopRecTimeCallback.returnCb(
                        LoopRecTimeAvailableParams.Converter.REF
                            .fromJson(JsonUtil.getObject(result, 0))
                    );
                } else {
                    getAvailableLoopRecTimeCallback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
                }
            }
        }, id);
        // This reports only the outcome of issuing the call; the reply's validity is reported
        // later through the callback.
        return status;
    }


    public Status getAvailableMovieFileFormat(final GetAvailableMovieFileFormatCallback getAvailableMovieFileFormatCallback, int timeout_msec) {
        // The check runs before any request is built, so a call with a null callback fails at once
        // and nothing is sent that has nowhere to report back.
        if (getAvailableMovieFileFormatCallback == null) {
            throw new IllegalArgumentException("required parameter is not set.");
        }
        String methodName = "getAvailableMovieFileFormat";
        // The query takes no arguments, so the request carries an empty params array.
        JSONArray params = new JSONArray();
        // Every method in this class sends version "1.0"; a method moved to another version would
        // need its reply layout checked against this parser.
        String version = "1.0";
        // The returned Status is only the outcome of sending the request. The parsed reply reaches
        // the caller solely through handleResult, which feeds the same callback passed to
        // CallbackProxy.
        return this.call(methodName, params, version, new CallbackProxy(getAvailableMovieFileFormatCallback) {
            @Override
            public void handleResult(JSONArray resultJsonArray) {
                // The reply must hold exactly one element: an object describing the setting. A
                // null reply or any other length, such as 0 or 2, goes to handleStatus as
                // ILLEGAL_RESPONSE, and returnCb is not called.
                if ((resultJsonArray == null) || (resultJsonArray.length() != 1)) {
                    getAvailableMovieFileFormatCallback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
                    return;
                }
                JSONObject value = JsonUtil.getObject(resultJsonArray, 0);
                // The whole object goes to the converter as one value; this method does not split
                // it into current and candidate parts.
                getAvailableMovieFileFormatCallback.returnCb(MovieFileFormatAvailableParams.Converter.REF.fromJson(value));
            }
        }, timeout_msec);
    }

    public Status getAvailableMovieQuality(final GetAvailableMovieQualityCallback getAvailableMovieQualityCallback, int timeout_msec) {
        if (getAvailableMovieQualityCallback == null) {
            throw new IllegalArgumentException("required parameter is not set.");
        }
        String methodName = "getAvailableMovieQuality";
        JSONArray params = new JSONArray();
        String version = "1.0";
        return this.call(methodName, params, version, new CallbackProxy(getAvailableMovieQualityCallback) {
            @Override
            public void handleResult(JSONArray resultJsonArray) {
                // This reply must be a pair: index 0 is the current value and index 1 is the
                // candidate list. A one-element reply is rejected as ILLEGAL_RESPONSE rather than
                // half-parsed.
                if ((resultJsonArray == null) || (resultJsonArray.length() != 2)) {
                    getAvailableMovieQualityCallback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
                    return;
                }
                // Both entries are read as strings here, so the callback receives the current
                // value and the candidate list unchanged in form.
                String current = JsonUtil.getString(resultJsonArray, 0);
                String[] candidate = JsonUtil.getStringArray(resultJsonArray, 1);
                getAvailableMovieQualityCallback.returnCb(current, candidate);
            }
        }, timeout_msec);
    }

    public Status getAvailableNearModeInPF(final GetAvailableNearModeInPFCallback getAvailableNearModeInPFCallback, int timeout_msec) {
        if (getAvailableNearModeInPFCallback == null) {
            throw new IllegalArgumentException("required parameter is not set.");
        }
        String methodName = "getAvailableNearModeInPF";
        JSONArray params = new JSONArray();
        String version = "1.0";
        return this.call(methodName, params, version, new CallbackProxy(getAvailableNearModeInPFCallback) {
            @Override
            public void handleResult(JSONArray resultJsonArray) {
                // A single object is expected, as in the other one-element replies; a wrong length
                // or null is reported and the callback's returnCb is skipped.
                if ((resultJsonArray == null) || (resultJsonArray.length() != 1)) {
                    getAvailableNearModeInPFCallback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
                    return;
                }
                JSONObject value = JsonUtil.getObject(resultJsonArray, 0);
                getAvailableNearModeInPFCallback.returnCb(NearModeInPFAvailableParams.Converter.REF.fromJson(value));
            }
        }, timeout_msec);
    }

    public Status getAvailablePostviewImageSize(final GetAvailablePostviewImageSizeCallback getAvailablePostviewImageSizeCallback, int timeout_msec) {
        if (getAvailablePostviewImageSizeCallback == null) {
            throw new IllegalArgumentException("required parameter is not set.");
        }
        String methodName = "getAvailablePostviewImageSize";
        JSONArray params = new JSONArray();
        String version = "1.0";
        return this.call(methodName, params, version, new CallbackProxy(getAvailablePostviewImageSizeCallback) {
            @Override
            public void handleResult(JSONArray resultJsonArray) {
                // The reply is checked as a two-element pair of current value and candidates
                // before either index is read.
                if ((resultJsonArray == null) || (resultJsonArray.length() != 2)) {
                    getAvailablePostviewImageSizeCallback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
                    return;
                }
                String current = JsonUtil.getString(resultJsonArray, 0);
                String[] candidate = JsonUtil.getStringArray(resultJsonArray, 1);
                getAvailablePostviewImageSizeCallback.returnCb(current, candidate);
            }
        }, timeout_msec);
    }

    public Status getAvailableSceneSelection(final GetAvailableSceneSelectionCallback getAvailableSceneSelectionCallback, int timeout_msec) {
        if (getAvailableSceneSelectionCallback == null) {
            throw new IllegalArgumentException("required parameter is not set.");
        }
        String methodName = "getAvailableSceneSelection";
        JSONArray params = new JSONArray();
        String version = "1.0";
        return this.call(methodName, params, version, new CallbackProxy(getAvailableSceneSelectionCallback) {
            @Override
            public void handleResult(JSONArray resultJsonArray) {
                // Only a one-element reply is accepted; the object at index 0 is passed whole to
                // the converter.
                if ((resultJsonArray == null) || (resultJsonArray.length() != 1)) {
                    getAvailableSceneSelectionCallback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
                    return;
                }
                JSONObject value = JsonUtil.getObject(resultJsonArray, 0);
                getAvailableSceneSelectionCallback.returnCb(SceneSelectionAvailableParams.Converter.REF.fromJson(value));
            }
        }, timeout_msec);
    }

    public Status getAvailableSelfTimer(final GetAvailableSelfTimerCallback getAvailableSelfTimerCallback, int timeout_msec) {
        if (getAvailableSelfTimerCallback == null) {
            throw new IllegalArgumentException("required parameter is not set.");
        }
        String methodName = "getAvailableSelfTimer";
        JSONArray params = new JSONArray();
        String version = "1.0";
        return this.call(methodName, params, version, new CallbackProxy(getAvailableSelfTimerCallback) {
            @Override
            public void handleResult(JSONArray resultJsonArray) {
                // The check requires a pair; unlike the string pairs, this one is read as numbers.
                if ((resultJsonArray == null) || (resultJsonArray.length() != 2)) {
                    getAvailableSelfTimerCallback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
                    return;
                }
                // Index 0 is read as an int and index 1 as an int array, so the callback gets the
                // current number and the list of allowed numbers.
                int current = JsonUtil.getInt(resultJsonArray, 0);
                int[] candidate = JsonUtil.getIntArray(resultJsonArray, 1);
                getAvailableSelfTimerCallback.returnCb(current, candidate);
            }
        }, timeout_msec);
    }

    public Status getAvailableShootMode(final GetAvailableShootModeCallback getAvailableShootModeCallback, int timeout_msec) {
        if (getAvailableShootModeCallback == null) {
            throw new IllegalArgumentException("required parameter is not set.");
        }
        String methodName = "getAvailableShootMode";
        JSONArray params = new JSONArray();
        String version = "1.0";
        return this.call(methodName, params, version, new CallbackProxy(getAvailableShootModeCallback) {
            @Override
            public void handleResult(JSONArray resultJsonArray) {
                // The reply must be a two-element pair of current string and candidate strings.
                if ((resultJsonArray == null) || (resultJsonArray.length() != 2)) {
                    getAvailableShootModeCallback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
                    return;
                }
                String current = JsonUtil.getString(resultJsonArray, 0);
                String[] candidate = JsonUtil.getStringArray(resultJsonArray, 1);
                getAvailableShootModeCallback.returnCb(current, candidate);
            }
        }, timeout_msec);
    }

    public Status getAvailableShootingFromPowerOff(final GetAvailableShootingFromPowerOffCallback getAvailableShootingFromPowerOffCallback, int timeout_msec) {
        if (getAvailableShootingFromPowerOffCallback == null) {
            throw new IllegalArgumentException("required parameter is not set.");
        }
        String methodName = "getAvailableShootingFromPowerOff";
        JSONArray params = new JSONArray();
        String version = "1.0";
        return this.call(methodName, params, version, new CallbackProxy(getAvailableShootingFromPowerOffCallback) {
            @Override
            public void handleResult(JSONArray resultJsonArray) {
                // Only a one-element reply is accepted, with its object handed to the converter.
                if ((resultJsonArray == null) || (resultJsonArray.length() != 1)) {
                    getAvailableShootingFromPowerOffCallback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
                    return;
                }
                JSONObject value = JsonUtil.getObject(resultJsonArray, 0);
                getAvailableShootingFromPowerOffCallback.returnCb(ShootingFromPowerOffAvailableParams.Converter.REF.fromJson(value));
            }
        }, timeout_msec);
    }

    public Status getAvailableShutterSpeed(final GetAvailableShutterSpeedCallback getAvailableShutterSpeedCallback, int timeout_msec) {
        if (getAvailableShutterSpeedCallback == null) {
            throw new IllegalArgumentException("required parameter is not set.");
        }
        String methodName = "getAvailableShutterSpeed";
        JSONArray params = new JSONArray();
        String version = "1.0";
        return this.call(methodName, params, version, new CallbackProxy(getAvailableShutterSpeedCallback) {
            @Override
            public void handleResult(JSONArray resultJsonArray) {
                // The reply is read as a pair of strings: the current value at index 0 and the
                // candidates at index 1.
                if ((resultJsonArray == null) || (resultJsonArray.length() != 2)) {
                    getAvailableShutterSpeedCallback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
                    return;
                }
                String current = JsonUtil.getString(resultJsonArray, 0);
                String[] candidate = JsonUtil.getStringArray(resultJsonArray, 1);
                getAvailableShutterSpeedCallback.returnCb(current, candidate);
            }
        }, timeout_msec);
    }

    public Status getAvailableSilentShootingSetting(final GetAvailableSilentShootingSettingCallback getAvailableSilentShootingSettingCallback, int timeout_msec) {
        if (getAvailableSilentShootingSettingCallback == null) {
            throw new IllegalArgumentException("required parameter is not set.");
        }
        String methodName = "getAvailableSilentShootingSetting";
        JSONArray params = new JSONArray();
        String version = "1.0";
        return this.call(methodName, params, version, new CallbackProxy(getAvailableSilentShootingSettingCallback) {
            @Override
            public void handleResult(JSONArray resultJsonArray) {
                // A single object is required; any other length or a null reply ends in
                // handleStatus instead of returnCb.
                if ((resultJsonArray == null) || (resultJsonArray.length() != 1)) {
                    getAvailableSilentShootingSettingCallback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
                    return;
                }
                JSONObject value = JsonUtil.getObject(resultJsonArray, 0);
                getAvailableSilentShootingSettingCallback.returnCb(SilentShootingSettingAvailableParams.Converter.REF.fromJson(value));
            }
        }, timeout_msec);
    }

    public Status getAvailableSteadyMode(final GetAvailableSteadyModeCallback getAvailableSteadyModeCallback, int timeout_msec) {
        if (getAvailableSteadyModeCallback == null) {
            throw new IllegalArgumentException("required parameter is not set.");
        }
        String methodName = "getAvailableSteadyMode";
        JSONArray params = new JSONArray();
        String version = "1.0";
        return this.call(methodName, params, version, new CallbackProxy(getAvailableSteadyModeCallback) {
            @Override
            public void handleResult(JSONArray resultJsonArray) {
                // A two-element reply is required before the current value and candidates are
                // taken from it.
                if ((resultJsonArray == null) || (resultJsonArray.length() != 2)) {
                    getAvailableSteadyModeCallback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
                    return;
                }
                String current = JsonUtil.getString(resultJsonArray, 0);
                String[] candidate = JsonUtil.getStringArray(resultJsonArray, 1);
                getAvailableSteadyModeCallback.returnCb(current, candidate);
            }
        }, timeout_msec);
    }

    public Status getAvailableStillQuality(final GetAvailableStillQualityCallback getAvailableStillQualityCallback, int timeout_msec) {
        if (getAvailableStillQualityCallback == null) {
            throw new IllegalArgumentException("required parameter is not set.");
        }
        String methodName = "getAvailableStillQuality";
        JSONArray params = new JSONArray();
        String version = "1.0";
        return this.call(methodName, params, version, new CallbackProxy(getAvailableStillQualityCallback) {
            @Override
            public void handleResult(JSONArray resultJsonArray) {
                // Only one element is accepted, and the converter builds the callback's argument
                // from it.
                if ((resultJsonArray == null) || (resultJsonArray.length() != 1)) {
                    getAvailableStillQualityCallback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
                    return;
                }
                JSONObject value = JsonUtil.getObject(resultJsonArray, 0);
                getAvailableStillQualityCallback.returnCb(StillQualityAvailableParams.Converter.REF.fromJson(value));
            }
        }, timeout_msec);
    }

    public Status getAvailableStillSize(final GetAvailableStillSizeCallback getAvailableStillSizeCallback, int timeout_msec) {
        if (getAvailableStillSizeCallback == null) {
            throw new IllegalArgumentException("required parameter is not set.");
        }
        String methodName = "getAvailableStillSize";
        JSONArray params = new JSONArray();
        String version = "1.0";
        return this.call(methodName, params, version, new CallbackProxy(getAvailableStillSizeCallback) {
            @Override
            public void handleResult(JSONArray resultJsonArray) {
                // This reply is a pair of objects: index 0 is the current size and index 1 is the
                // array of candidate sizes.
                if ((resultJsonArray == null) || (resultJsonArray.length() != 2)) {
                    getAvailableStillSizeCallback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
                    return;
                }
                // The candidates at index 1 are parsed before the current value at index 0. The
                // callback still receives them in the order (current, candidate).
                JSONArray tmp2 = JsonUtil.getArray(resultJsonArray, 1);
                // candidate stays null unless the list conversion returns a list, so returnCb can
                // receive a null array. An empty list gives a zero-length array instead.
                StillSizeParams[] candidate = null;
                List<StillSizeParams> list_candidate = JsonUtil.fromJsonArray(tmp2, StillSizeParams.Converter.REF);
                if (list_candidate != null) {
                    // The array is sized to the list so toArray fills this array in place. For
                    // example, a list of 3 sizes gives an array of length 3.
                    candidate = new StillSizeParams[list_candidate.size()];
                    list_candidate.toArray(candidate);
                }
                // The current size is converted with the same converter as each candidate, so both
                // sides of the pair share one structure.
                JSONObject tmp1 = JsonUtil.getObject(resultJsonArray, 0);
                StillSizeParams current = StillSizeParams.Converter.REF.fromJson(tmp1);
                getAvailableStillSizeCallback.returnCb(current, candidate);
            }
        }, timeout_msec);
    }

    public Status getAvailableTrackingFocus(final GetAvailableTrackingFocusCallback getAvailableTrackingFocusCallback, int timeout_msec) {
        if (getAvailableTrackingFocusCallback == null) {
            throw new IllegalArgumentException("required parameter is not set.");
        }
        String methodName = "getAvailableTrackingFocus";
        JSONArray params = new JSONArray();
        String version = "1.0";
        return this.call(methodName, params, version, new CallbackProxy(getAvailableTrackingFocusCallback) {
            @Override
            public void handleResult(JSONArray resultJsonArray) {
                // Only a one-element reply is accepted; its object goes whole to the converter.
                if ((resultJsonArray == null) || (resultJsonArray.length() != 1)) {
                    getAvailableTrackingFocusCallback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
                    return;
                }
                JSONObject value = JsonUtil.getObject(resultJsonArray, 0);
                getAvailableTrackingFocusCallback.returnCb(TrackingFocusAvailableParams.Converter.REF.fromJson(value));
            }
        }, timeout_msec);
    }

    public Status getAvailableTvColorSystem(final GetAvailableTvColorSystemCallback getAvailableTvColorSystemCallback, int timeout_msec) {
        if (getAvailableTvColorSystemCallback == null) {
            throw new IllegalArgumentException("required parameter is not set.");
        }
        String methodName = "getAvailableTvColorSystem";
        JSONArray params = new JSONArray();
        String version = "1.0";
        return this.call(methodName, params, version, new CallbackProxy(getAvailableTvColorSystemCallback) {
            @Override
            public void handleResult(JSONArray resultJsonArray) {
                // A single object is required; a null reply or a wrong length is reported as
                // ILLEGAL_RESPONSE.
                if ((resultJsonArray == null) || (resultJsonArray.length() != 1)) {
                    getAvailableTvColorSystemCallback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
                    return;
                }
                JSONObject value = JsonUtil.getObject(resultJsonArray, 0);
                getAvailableTvColorSystemCallback.returnCb(TvColorSystemAvailableParams.Converter.REF.fromJson(value));
            }
        }, timeout_msec);
    }

    public Status getAvailableViewAngle(final GetAvailableViewAngleCallback getAvailableViewAngleCallback, int timeout_msec) {
        if (getAvailableViewAngleCallback == null) {
            throw new IllegalArgumentException("required parameter is not set.");
        }
        String methodName = "getAvailableViewAngle";
        JSONArray params = new JSONArray();
        String version = "1.0";
        return this.call(methodName, params, version, new CallbackProxy(getAvailableViewAngleCallback) {
            @Override
            public void handleResult(JSONArray resultJsonArray) {
                // The reply must be a pair; like the self-timer reply, it is read as numbers
                // rather than strings.
                if ((resultJsonArray == null) || (resultJsonArray.length() != 2)) {
                    getAvailableViewAngleCallback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
                    return;
                }
                // The current value is read as an int at index 0, and the allowed values as an int
                // array at index 1.
                int current = JsonUtil.getInt(resultJsonArray, 0);
                int[] candidate = JsonUtil.getIntArray(resultJsonArray, 1);
                getAvailableViewAngleCallback.returnCb(current, candidate);
            }
        }, timeout_msec);
    }

    public Status getAvailableViewAngleMode(final GetAvailableViewAngleModeCallback getAvailableViewAngleModeCallback, int timeout_msec) {
        if (getAvailableViewAngleModeCallback == null) {
            throw new IllegalArgumentException("required parameter is not set.");
        }
        String methodName = "getAvailableViewAngleMode";
        JSONArray params = new JSONArray();
        String version = "1.0";
        return this.call(methodName, params, version, new CallbackProxy(getAvailableViewAngleModeCallback) {
            @Override
            public void handleResult(JSONArray resultJsonArray) {
                // Only one element is accepted, and the converter turns its object into the
                // callback's argument.
                if ((resultJsonArray == null) || (resultJsonArray.length() != 1)) {
                    getAvailableViewAngleModeCallback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
                    return;
                }
                JSONObject value = JsonUtil.getObject(resultJsonArray, 0);
                getAvailableViewAngleModeCallback.returnCb(ViewAngleModeAvailableParams.Converter.REF.fromJson(value));
            }
        }, timeout_msec);
    }

    public Status getAvailableWhiteBalance(final GetAvailableWhiteBalanceCallback getAvailableWhiteBalanceCallback, int timeout_msec) {
        if (getAvailableWhiteBalanceCallback == null) {
            throw new IllegalArgumentException("required parameter is not set.");
        }
        String methodName = "getAvailableWhiteBalance";
        JSONArray params = new JSONArray();
        String version = "1.0";
        return this.call(methodName, params, version, new CallbackProxy(getAvailableWhiteBalanceCallback) {
            @Override
            public void handleResult(JSONArray resultJsonArray) {
                // This reply is a pair whose two sides use different types. Index 0 holds the
                // current white balance and index 1 holds a list of candidate entries.
                if ((resultJsonArray == null) || (resultJsonArray.length() != 2)) {
                    getAvailableWhiteBalanceCallback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
                    return;
                }
                // The candidates are parsed first, as in the still-size reply. Each entry goes
                // through the candidate converter, not the one used for the current value.
                JSONArray tmp2 = JsonUtil.getArray(resultJsonArray, 1);
                // This stays null unless the list conversion returns a list, so returnCb may
                // receive a null candidate array. An empty list gives a zero-length array.
                WhiteBalanceParamCandidate[] candidate = null;
                List<WhiteBalanceParamCandidate> list_candidate = JsonUtil.fromJsonArray(tmp2, WhiteBalanceParamCandidate.Converter.REF);
                if (list_candidate != null) {
                    // The array is sized to the list so toArray copies into it; for example, 5
                    // entries give an array of length 5.
                    candidate = new WhiteBalanceParamCandidate[list_candidate.size()];
                    list_candidate.toArray(candidate);
                }
                // The current value uses WhiteBalanceParams, a different type from the candidate
                // entries, so the two converters must not be swapped.
                JSONObject tmp1 = JsonUtil.getObject(resultJsonArray, 0);
                WhiteBalanceParams current = WhiteBalanceParams.Converter.REF.fromJson(tmp1);
                getAvailableWhiteBalanceCallback.returnCb(current, candidate);
            }
        }, timeout_msec);
    }

    public Status getAvailableWindNoiseReduction(final GetAvailableWindNoiseReductionCallback getAvailableWindNoiseReductionCallback, int timeout_msec) {
        if (getAvailableWindNoiseReductionCallback == null) {
            throw new IllegalArgumentException("required parameter is not set.");
        }
        String methodName = "getAvailableWindNoiseReduction";
        JSONArray params = new JSONArray();
        String version = "1.0";
        return this.call(methodName, params, version, new CallbackProxy(getAvailableWindNoiseReductionCallback) {
            @Override
            public void handleResult(JSONArray resultJsonArray) {
                // Only a one-element reply is accepted; any other shape ends in handleStatus, and
                // returnCb is not called.
                if ((resultJsonArray == null) || (resultJsonArray.length() != 1)) {
                    getAvailableWindNoiseReductionCallback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
                    return;
                }
                JSONObject value = JsonUtil.getObject(resultJsonArray, 0);
                getAvailableWindNoiseReductionCallback.returnCb(WindNoiseReductionAvailableParams.Converter.REF.fromJson(value));
            }
        }, timeout_msec);
    }


    public Status getAvailableWirelessFlashSetting(GetAvailableWirelessFlashSettingCallback callback, final int id) {
        // A null callback is rejected before anything is sent, because both the success path and
        // the error path of the reply handler invoke it.
        if (callback == null) {
            throw new IllegalArgumentException("required parameter is not set.");
        }

        // Empty because this method takes no arguments. An empty array is still sent, so every
        // request has the same params shape.
        final JSONArray params = new JSONArray();

        return call("getAvailableWirelessFlashSetting", params, "1.0", new CallbackProxy(callback) {
            public void handleResult(JSONArray results) {
                // Exactly one element is required. A null reply or any other length is reported
                // through handleStatus with ILLEGAL_RESPONSE instead of throwing, so errors reach
                // the caller through the callback.
                if (results != null && results.length() == 1) {
                    // The single element must be a JSON object, which is converted into
                    // WirelessFlashSettingAvailableParams.
                    callback.returnCb(WirelessFlashSettingAvailableParams.Converter.REF.fromJson(JsonUtil.getObject(results, 0)));
                } else {
                    callback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
                }
            }
        }, id);
    }

    /**
     * Same pattern as getAvailableWirelessFlashSetting: no parameters, and one object in the
     * reply, decoded as ZoomSettingAvailableParams.
     */
    public Status getAvailableZoomSetting(GetAvailableZoomSettingCallback callback, final int id) {
        if (callback == null) {
            throw new IllegalArgumentException("required parameter is not set.");
        }

        final JSONArray params = new JSONArray();

        return call("getAvailableZoomSetting", params, "1.0", new CallbackProxy(callback) {
            public void handleResult(JSONArray results) {
                if (results != null && results.length() == 1) {
                    callback.returnCb(ZoomSettingAvailableParams.Converter.REF.fromJson(JsonUtil.getObject(results, 0)));
                } else {
                    callback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
                }
            }
        }, id);
    }

    /**
     * No parameters. The reply's single element is read as a string and passed to the callback as
     * is.
     */
    public Status getBeepMode(GetBeepModeCallback callback, final int id) {
        if (callback == null) {
            throw new IllegalArgumentException("required parameter is not set.");
        }

        final JSONArray params = new JSONArray();

        return call("getBeepMode", params, "1.0", new CallbackProxy(callback) {
            public void handleResult(JSONArray results) {
                if (results != null && results.length() == 1) {
                    callback.returnCb(JsonUtil.getString(results, 0));
                } else {
                    callback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
                }
            }
        }, id);
    }

    /**
     * No parameters. The reply's single element is decoded as a BeepVolumeParams object.
     */
    public Status getBeepVolume(GetBeepVolumeCallback callback, final int id) {
        if (callback == null) {
            throw new IllegalArgumentException("required parameter is not set.");
        }

        final JSONArray params = new JSONArray();

        return call("getBeepVolume", params, "1.0", new CallbackProxy(callback) {
            public void handleResult(JSONArray results) {
                if (results != null && results.length() == 1) {
                    callback.returnCb(BeepVolumeParams.Converter.REF.fromJson(JsonUtil.getObject(results, 0)));
                } else {
                    callback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
                }
            }
        }, id);
    }

    /**
     * No parameters. The reply's single element is decoded as a BluetoothRemotePowerModeParams
     * object.
     */
    public Status getBluetoothRemotePowerMode(GetBluetoothRemotePowerModeCallback callback, final int id) {
        if (callback == null) {
            throw new IllegalArgumentException("required parameter is not set.");
        }

        final JSONArray params = new JSONArray();

        return call("getBluetoothRemotePowerMode", params, "1.0", new CallbackProxy(callback) {
            public void handleResult(JSONArray results) {
                if (results != null && results.length() == 1) {
                    callback.returnCb(BluetoothRemotePowerModeParams.Converter.REF.fromJson(JsonUtil.getObject(results, 0)));
                } else {
                    callback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
                }
            }
        }, id);
    }

    /**
     * No parameters. The reply's single element is read as a string, not converted into a struct.
     */
    public Status getCameraFunction(GetCameraFunctionCallback callback, final int id) {
        if (callback == null) {
            throw new IllegalArgumentException("required parameter is not set.");
        }

        final JSONArray params = new JSONArray();

        return call("getCameraFunction", params, "1.0", new CallbackProxy(callback) {
            public void handleResult(JSONArray results) {
                if (results != null && results.length() == 1) {
                    callback.returnCb(JsonUtil.getString(results, 0));
                } else {
                    callback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
                }
            }
        }, id);
    }

    /**
     * No parameters. The reply's single element is decoded as a ColorSettingParams object.
     */
    public Status getColorSetting(GetColorSettingCallback callback, final int id) {
        if (callback == null) {
            throw new IllegalArgumentException("required parameter is not set.");
        }

        final JSONArray params = new JSONArray();

        return call("getColorSetting", params, "1.0", new CallbackProxy(callback) {
            public void handleResult(JSONArray results) {
                if (results != null && results.length() == 1) {
                    callback.returnCb(ColorSettingParams.Converter.REF.fromJson(JsonUtil.getObject(results, 0)));
                } else {
                    callback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
                }
            }
        }, id);
    }

    /**
     * No parameters. The reply's single element is decoded as a ContShootingModeParams object.
     */
    public Status getContShootingMode(GetContShootingModeCallback callback, final int id) {
        if (callback == null) {
            throw new IllegalArgumentException("required parameter is not set.");
        }

        final JSONArray params = new JSONArray();

        return call("getContShootingMode", params, "1.0", new CallbackProxy(callback) {
            public void handleResult(JSONArray results) {
                if (results != null && results.length() == 1) {
                    callback.returnCb(ContShootingModeParams.Converter.REF.fromJson(JsonUtil.getObject(results, 0)));
                } else {
                    callback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
                }
            }
        }, id);
    }

    /**
     * No parameters. The reply's single element is decoded as a ContShootingSpeedParams object.
     */
    public Status getContShootingSpeed(GetContShootingSpeedCallback callback, final int id) {
        if (callback == null) {
            throw new IllegalArgumentException("required parameter is not set.");
        }

        final JSONArray params = new JSONArray();

        return call("getContShootingSpeed", params, "1.0", new CallbackProxy(callback) {
            public void handleResult(JSONArray results) {
                if (results != null && results.length() == 1) {
                    callback.returnCb(ContShootingSpeedParams.Converter.REF.fromJson(JsonUtil.getObject(results, 0)));
                } else {
                    callback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
                }
            }
        }, id);
    }

    /**
     * Fetches the camera's event state in one request. The reply must be a 35-element array whose
     * positions map one-to-one, in order, onto the arguments of returnCb.
     */
    public Status getEvent(boolean longPollingFlg, final GetEventCallback callback, final int id) {
        if (callback == null) {
            throw new IllegalArgumentException("required parameter is not set.");
        }

        final JSONArray params = new JSONArray();
        // The flag is the only positional parameter sent with getEvent.
        JsonUtil.put(params, longPollingFlg);

        return call("getEvent", params, "1.0", new CallbackProxy(callback) {
            public void handleResult(JSONArray results) {
                // Any reply whose length is not exactly 35, including a null reply, goes to
                // handleStatus with ILLEGAL_RESPONSE and nothing is parsed. Adding or removing a
                // field in the reply means changing this count and the returnCb argument list
                // together.
                if (results != null && results.length() == 35) {
                    // Positions 5, 6 and 10 hold JSON arrays rather than single objects. They are
                    // decoded into lists first and then copied into typed arrays before the
                    // callback runs.
                    List<GetEventTakePictureParams> temp_5_list = JsonUtil.fromJsonArray(JsonUtil.getArray(results, 5), GetEventTakePictureParams.Converter.REF);
                    // A null list stays null rather than becoming an empty array, so the callback
                    // must accept null at positions 5, 6 and 10.
                    GetEventTakePictureParams[] temp_5 = (temp_5_list == null) ? null : temp_5_list.toArray(new GetEventTakePictureParams[temp_5_list.size()]);
                    List<GetEventContinuousErrorParams> temp_6_list = JsonUtil.fromJsonArray(JsonUtil.getArray(results, 6), GetEventContinuousErrorParams.Converter.REF);
                    GetEventContinuousErrorParams[] temp_6 = (temp_6_list == null) ? null : temp_6_list.toArray(new GetEventContinuousErrorParams[temp_6_list.size()]);
                    List<GetEventStorageInformationParams> temp_10_list = JsonUtil.fromJsonArray(JsonUtil.getArray(results, 10), GetEventStorageInformationParams.Converter.REF);
                    GetEventStorageInformationParams[] temp_10 = (temp_10_list == null) ? null : temp_10_list.toArray(new GetEventStorageInformationParams[temp_10_list.size()]);
                    // Arguments are passed strictly by result index, 0 through 34, with the three
                    // pre-built arrays placed at 5, 6 and 10. Reordering a line here hands a value
                    // to the wrong parameter without any compile error, since many parameters
                    // share the same shape.
                    callback.returnCb(
                            GetEventAvailableApiListParams.Converter.REF.fromJson(JsonUtil.getObject(results, 0)),
                            GetEventCameraStatusParams.Converter.REF.fromJson(JsonUtil.getObject(results, 1)),
                            GetEventZoomInformationParams.Converter.REF.fromJson(JsonUtil.getObject(results, 2)),
                            GetEventLiveviewStatusParams.Converter.REF.fromJson(JsonUtil.getObject(results, 3)),
                            GetEventLiveviewOrientationParams.Converter.REF.fromJson(JsonUtil.getObject(results, 4)),
                            temp_5, temp_6,
                            GetEventTriggeredErrorParams.Converter.REF.fromJson(JsonUtil.getObject(results, 7)),
                            GetEventSceneRecognitionParams.Converter.REF.fromJson(JsonUtil.getObject(results, 8)),
                            GetEventFormatStatusParams.Converter.REF.fromJson(JsonUtil.getObject(results, 9)),
                            temp_10,
                            GetEventBeepModeParams.Converter.REF.fromJson(JsonUtil.getObject(results, 11)),
                            GetEventCameraFunctionParams.Converter.REF.fromJson(JsonUtil.getObject(results, 12)),
                            GetEventMovieQualityParams.Converter.REF.fromJson(JsonUtil.getObject(results, 13)),
                            GetEventStillSizeParams.Converter.REF.fromJson(JsonUtil.getObject(results, 14)),
                            GetEventCameraFunctionResultParams.Converter.REF.fromJson(JsonUtil.getObject(results, 15)),
                            GetEventSteadyModeParams.Converter.REF.fromJson(JsonUtil.getObject(results, 16)),
                            GetEventViewAngleParams.Converter.REF.fromJson(JsonUtil.getObject(results, 17)),
                            GetEventExposureModeParams.Converter.REF.fromJson(JsonUtil.getObject(results, 18)),
                            GetEventPostviewImageSizeParams.Converter.REF.fromJson(JsonUtil.getObject(results, 19)),
                            GetEventSelfTimerParams.Converter.REF.fromJson(JsonUtil.getObject(results, 20)),
                            GetEventShootModeParams.Converter.REF.fromJson(JsonUtil.getObject(results, 21)),
                            GetEventAELockParams.Converter.REF.fromJson(JsonUtil.getObject(results, 22)),
                            GetEventBracketShootModeParams.Converter.REF.fromJson(JsonUtil.getObject(results, 23)),
                            GetEventCreativeStyleParams.Converter.REF.fromJson(JsonUtil.getObject(results, 24)),
                            GetEventExposureCompensationParams.Converter.REF.fromJson(JsonUtil.getObject(results, 25)),
                            GetEventFlashModeParams.Converter.REF.fromJson(JsonUtil.getObject(results, 26)),
                            GetEventFNumberParams.Converter.REF.fromJson(JsonUtil.getObject(results, 27)),
                            GetEventFocusModeParams.Converter.REF.fromJson(JsonUtil.getObject(results, 28)),
                            GetEventIsoSpeedRateParams.Converter.REF.fromJson(JsonUtil.getObject(results, 29)),
                            GetEventPictureEffectParams.Converter.REF.fromJson(JsonUtil.getObject(results, 30)),
                            GetEventProgramShiftParams.Converter.REF.fromJson(JsonUtil.getObject(results, 31)),
                            GetEventShutterSpeedParams.Converter.REF.fromJson(JsonUtil.getObject(results, 32)),
                            GetEventWhiteBalanceParams.Converter.REF.fromJson(JsonUtil.getObject(results, 33)),
                            GetEventTouchAFPositionParams.Converter.REF.fromJson(JsonUtil.getObject(results, 34)));
                } else {
                    callback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
                }
            }
        }, id);
    }

    /**
     * No parameters. The reply's single element is read as an int, unlike the other scalar getters
     * here, which read strings.
     */
    public Status getExposureCompensation(GetExposureCompensationCallback callback, final int id) {
        if (callback == null) {
            throw new IllegalArgumentException("required parameter is not set.");
        }

        final JSONArray params = new JSONArray();

        return call("getExposureCompensation", params, "1.0", new CallbackProxy(callback) {
            public void handleResult(JSONArray results) {
                if (results != null && results.length() == 1) {
                    callback.returnCb(JsonUtil.getInt(results, 0));
                } else {
                    callback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
                }
            }
        }, id);
    }

    /**
     * No parameters. The reply's single element is read as a string.
     */
    public Status getExposureMode(GetExposureModeCallback callback, final int id) {
        if (callback == null) {
            throw new IllegalArgumentException("required parameter is not set.");
        }

        final JSONArray params = new JSONArray();

        return call("getExposureMode", params, "1.0", new CallbackProxy(callback) {
            public void handleResult(JSONArray results) {
                if (results != null && results.length() == 1) {
                    callback.returnCb(JsonUtil.getString(results, 0));
                } else {
                    callback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
                }
            }
        }, id);
    }

    /**
     * No parameters. The F-number comes back as a string, not as a number, so the callback
     * receives the text as sent.
     */
    public Status getFNumber(GetFNumberCallback callback, final int id) {
        if (callback == null) {
            throw new IllegalArgumentException("required parameter is not set.");
        }

        final JSONArray params = new JSONArray();

        return call("getFNumber", params, "1.0", new CallbackProxy(callback) {
            public void handleResult(JSONArray results) {
                if (results != null && results.length() == 1) {
                    callback.returnCb(JsonUtil.getString(results, 0));
                } else {
                    callback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
                }
            }
        }, id);
    }

    /**
     * No parameters. The reply's single element is read as a string.
     */
    public Status getFlashMode(GetFlashModeCallback callback, final int id) {
        if (callback == null) {
            throw new IllegalArgumentException("required parameter is not set.");
        }

        final JSONArray params = new JSONArray();

        return call("getFlashMode", params, "1.0", new CallbackProxy(callback) {
            public void handleResult(JSONArray results) {
                if (results != null && results.length() == 1) {
                    callback.returnCb(JsonUtil.getString(results, 0));
                } else {
                    callback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
                }
            }
        }, id);
    }


    /**
     * Get flip setting.
     *
     * @param getFlipSettingCallback This is callback.
     * @param id This is ID used to link with the request like JSONRPC.
     */
    public Status getFlipSetting(GetFlipSettingCallback getFlipSettingCallback, int id) {
        // The callback is checked before call(...) runs, so a missing callback fails here with
        // IllegalArgumentException. Without this check, the failure would surface later inside
        // handleResult, which dereferences the captured callback.
        if (getFlipSettingCallback == null) {
            throw new IllegalArgumentException("required parameter is not set.");
        }
        // None of these getters take arguments, so the parameter array is always empty. The proxy
        // wraps the same callback that handleResult later reports to.
        return call("getFlipSetting", new JSONArray(), "1.0", new CallbackProxy(getFlipSettingCallback) {
            @Override
            public void handleResult(JSONArray result) {
                // The reply must hold exactly one element. A null array, an empty one, or one with
                // two or more elements is reported through handleStatus as ILLEGAL_RESPONSE, and
                // returnCb is not called for that reply. Only the count is checked here; the
                // element's type is left to JsonUtil.
                if (result == null || result.length() != 1) {
                    getFlipSettingCallback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
                    return;
                }
                FlipSettingParams returnCb = null;
                JSONObject buf;
                // The one element is expected to be a JSON object. FlipSettingParams' converter
                // turns it into the struct handed to returnCb.
                buf = JsonUtil.getObject(result, 0);
                returnCb = FlipSettingParams.Converter.REF.fromJson(buf);
                getFlipSettingCallback.returnCb(returnCb);
            }
        }, id);
    }

    /**
     * Gets the focus mode.
     *
     * @param getFocusModeCallback This is callback.
     * @param id This is ID used to link with the request like JSONRPC.
     */
    public Status getFocusMode(GetFocusModeCallback getFocusModeCallback, int id) {
        if (getFocusModeCallback == null) {
            throw new IllegalArgumentException("required parameter is not set.");
        }
        return call("getFocusMode", new JSONArray(), "1.0", new CallbackProxy(getFocusModeCallback) {
            @Override
            public void handleResult(JSONArray result) {
                // Same one-element rule as getFlipSetting; any other shape goes to handleStatus as
                // ILLEGAL_RESPONSE.
                if (result == null || result.length() != 1) {
                    getFocusModeCallback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
                    return;
                }
                String returnCb = null;
                // The focus mode arrives as a plain string, so no converter is involved.
                returnCb = JsonUtil.getString(result, 0);
                getFocusModeCallback.returnCb(returnCb);
            }
        }, id);
    }

    /**
     * Get highlight scene face setting.
     *
     * @param getHighlightSceneFaceSettingCallback This is callback.
     * @param id This is ID used to link with the request like JSONRPC.
     */
    public Status getHighlightSceneFaceSetting(GetHighlightSceneFaceSettingCallback getHighlightSceneFaceSettingCallback, int id) {
        if (getHighlightSceneFaceSettingCallback == null) {
            throw new IllegalArgumentException("required parameter is not set.");
        }
        return call("getHighlightSceneFaceSetting", new JSONArray(), "1.0", new CallbackProxy(getHighlightSceneFaceSettingCallback) {
            @Override
            public void handleResult(JSONArray result) {
                // Same one-element rule; any other shape goes to handleStatus as ILLEGAL_RESPONSE.
                if (result == null || result.length() != 1) {
                    getHighlightSceneFaceSettingCallback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
                    return;
                }
                HighlightSceneFaceSettingParams returnCb = null;
                JSONObject buf;
                // The element is read as an object and converted by
                // HighlightSceneFaceSettingParams' converter.
                buf = JsonUtil.getObject(result, 0);
                returnCb = HighlightSceneFaceSettingParams.Converter.REF.fromJson(buf);
                getHighlightSceneFaceSettingCallback.returnCb(returnCb);
            }
        }, id);
    }

    /**
     * Gets the infrared remote control setting.
     *
     * @param getInfraredRemoteControlCallback This is callback.
     * @param id This is ID used to link with the request like JSONRPC.
     */
    public Status getInfraredRemoteControl(GetInfraredRemoteControlCallback getInfraredRemoteControlCallback, int id) {
        if (getInfraredRemoteControlCallback == null) {
            throw new IllegalArgumentException("required parameter is not set.");
        }
        return call("getInfraredRemoteControl", new JSONArray(), "1.0", new CallbackProxy(getInfraredRemoteControlCallback) {
            @Override
            public void handleResult(JSONArray result) {
                // Same one-element rule; any other shape goes to handleStatus as ILLEGAL_RESPONSE.
                if (result == null || result.length() != 1) {
                    getInfraredRemoteControlCallback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
                    return;
                }
                InfraredRemoteControlParams returnCb = null;
                JSONObject buf;
                // The element is read as an object and converted by InfraredRemoteControlParams'
                // converter.
                buf = JsonUtil.getObject(result, 0);
                returnCb = InfraredRemoteControlParams.Converter.REF.fromJson(buf);
                getInfraredRemoteControlCallback.returnCb(returnCb);
            }
        }, id);
    }

    /**
     * Gets the interval auto exposure setting.
     *
     * @param getIntervalAutoExposureCallback This is callback.
     * @param id This is ID used to link with the request like JSONRPC.
     */
    public Status getIntervalAutoExposure(GetIntervalAutoExposureCallback getIntervalAutoExposureCallback, int id) {
        if (getIntervalAutoExposureCallback == null) {
            throw new IllegalArgumentException("required parameter is not set.");
        }
        return call("getIntervalAutoExposure", new JSONArray(), "1.0", new CallbackProxy(getIntervalAutoExposureCallback) {
            @Override
            public void handleResult(JSONArray result) {
                // Same one-element rule; any other shape goes to handleStatus as ILLEGAL_RESPONSE.
                if (result == null || result.length() != 1) {
                    getIntervalAutoExposureCallback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
                    return;
                }
                IntervalAutoExposureParams returnCb = null;
                JSONObject buf;
                // The element is read as an object and converted by IntervalAutoExposureParams'
                // converter.
                buf = JsonUtil.getObject(result, 0);
                returnCb = IntervalAutoExposureParams.Converter.REF.fromJson(buf);
                getIntervalAutoExposureCallback.returnCb(returnCb);
            }
        }, id);
    }

    /**
     * Gets the interval shots setting.
     *
     * @param getIntervalShotsCallback This is callback.
     * @param id This is ID used to link with the request like JSONRPC.
     */
    public Status getIntervalShots(GetIntervalShotsCallback getIntervalShotsCallback, int id) {
        if (getIntervalShotsCallback == null) {
            throw new IllegalArgumentException("required parameter is not set.");
        }
        return call("getIntervalShots", new JSONArray(), "1.0", new CallbackProxy(getIntervalShotsCallback) {
            @Override
            public void handleResult(JSONArray result) {
                // Same one-element rule; any other shape goes to handleStatus as ILLEGAL_RESPONSE.
                if (result == null || result.length() != 1) {
                    getIntervalShotsCallback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
                    return;
                }
                IntervalShotsParams returnCb = null;
                JSONObject buf;
                // The element is read as an object and converted by IntervalShotsParams'
                // converter.
                buf = JsonUtil.getObject(result, 0);
                returnCb = IntervalShotsParams.Converter.REF.fromJson(buf);
                getIntervalShotsCallback.returnCb(returnCb);
            }
        }, id);
    }

    /**
     * Gets the setting of interval time.
     *
     * @param getIntervalTimeCallback This is callback.
     * @param id This is ID used to link with the request like JSONRPC.
     */
    public Status getIntervalTime(GetIntervalTimeCallback getIntervalTimeCallback, int id) {
        if (getIntervalTimeCallback == null) {
            throw new IllegalArgumentException("required parameter is not set.");
        }
        return call("getIntervalTime", new JSONArray(), "1.0", new CallbackProxy(getIntervalTimeCallback) {
            @Override
            public void handleResult(JSONArray result) {
                // Same one-element rule; any other shape goes to handleStatus as ILLEGAL_RESPONSE.
                if (result == null || result.length() != 1) {
                    getIntervalTimeCallback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
                    return;
                }
                IntervalTimeParams returnCb = null;
                JSONObject buf;
                // The element is read as an object and converted by IntervalTimeParams' converter.
                buf = JsonUtil.getObject(result, 0);
                returnCb = IntervalTimeParams.Converter.REF.fromJson(buf);
                getIntervalTimeCallback.returnCb(returnCb);
            }
        }, id);
    }

    /**
     * Gets the setting of ISO sensitivity.
     *
     * @param getIsoSpeedRateCallback This is callback.
     * @param id This is ID used to link with the request like JSONRPC.
     */
    public Status getIsoSpeedRate(GetIsoSpeedRateCallback getIsoSpeedRateCallback, int id) {
        if (getIsoSpeedRateCallback == null) {
            throw new IllegalArgumentException("required parameter is not set.");
        }
        return call("getIsoSpeedRate", new JSONArray(), "1.0", new CallbackProxy(getIsoSpeedRateCallback) {
            @Override
            public void handleResult(JSONArray result) {
                // Same one-element rule; any other shape goes to handleStatus as ILLEGAL_RESPONSE.
                if (result == null || result.length() != 1) {
                    getIsoSpeedRateCallback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
                    return;
                }
                String returnCb = null;
                // The ISO setting arrives as a string, not a number, so it is passed on without
                // conversion.
                returnCb = JsonUtil.getString(result, 0);
                getIsoSpeedRateCallback.returnCb(returnCb);
            }
        }, id);
    }

    /**
     * Get lamp mode.
     *
     * @param getLampModeCallback This is callback.
     * @param id This is ID used to link with the request like JSONRPC.
     */
    public Status getLampMode(GetLampModeCallback getLampModeCallback, int id) {
        if (getLampModeCallback == null) {
            throw new IllegalArgumentException("required parameter is not set.");
        }
        return call("getLampMode", new JSONArray(), "1.0", new CallbackProxy(getLampModeCallback) {
            @Override
            public void handleResult(JSONArray result) {
                // Same one-element rule; any other shape goes to handleStatus as ILLEGAL_RESPONSE.
                if (result == null || result.length() != 1) {
                    getLampModeCallback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
                    return;
                }
                LampModeParams returnCb = null;
                JSONObject buf;
                // The element is read as an object and converted by LampModeParams' converter.
                buf = JsonUtil.getObject(result, 0);
                returnCb = LampModeParams.Converter.REF.fromJson(buf);
                getLampModeCallback.returnCb(returnCb);
            }
        }, id);
    }

    /**
     * Gets the liveview frame info setting.
     *
     * @param getLiveviewFrameInfoCallback This is callback.
     * @param id This is ID used to link with the request like JSONRPC.
     */
    public Status getLiveviewFrameInfo(GetLiveviewFrameInfoCallback getLiveviewFrameInfoCallback, int id) {
        if (getLiveviewFrameInfoCallback == null) {
            throw new IllegalArgumentException("required parameter is not set.");
        }
        return call("getLiveviewFrameInfo", new JSONArray(), "1.0", new CallbackProxy(getLiveviewFrameInfoCallback) {
            @Override
            public void handleResult(JSONArray result) {
                // Same one-element rule; any other shape goes to handleStatus as ILLEGAL_RESPONSE.
                if (result == null || result.length() != 1) {
                    getLiveviewFrameInfoCallback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
                    return;
                }
                LiveviewFrameInfoParams returnCb = null;
                JSONObject buf;
                // The element is read as an object and converted by LiveviewFrameInfoParams'
                // converter.
                buf = JsonUtil.getObject(result, 0);
                returnCb = LiveviewFrameInfoParams.Converter.REF.fromJson(buf);
                getLiveviewFrameInfoCallback.returnCb(returnCb);
            }
        }, id);
    }

    /**
     * Gets the size of liveview image.
     *
     * @param getLiveviewSizeCallback This is callback.
     * @param id This is ID used to link with the request like JSONRPC.
     */
    public Status getLiveviewSize(GetLiveviewSizeCallback getLiveviewSizeCallback, int id) {
        if (getLiveviewSizeCallback == null) {
            throw new IllegalArgumentException("required parameter is not set.");
        }
        return call("getLiveviewSize", new JSONArray(), "1.0", new CallbackProxy(getLiveviewSizeCallback) {
            @Override
            public void handleResult(JSONArray result) {
                // Same one-element rule; any other shape goes to handleStatus as ILLEGAL_RESPONSE.
                if (result == null || result.length() != 1) {
                    getLiveviewSizeCallback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
                    return;
                }
                String returnCb = null;
                // The liveview size arrives as a string and is passed on without conversion.
                returnCb = JsonUtil.getString(result, 0);
                getLiveviewSizeCallback.returnCb(returnCb);
            }
        }, id);
    }

    /**
     * Gets loop recording time.
     *
     * @param getLoopRecTimeCallback This is callback.
     * @param id This is ID used to link with the request like JSONRPC.
     */
    public Status getLoopRecTime(GetLoopRecTimeCallback getLoopRecTimeCallback, int id) {
        if (getLoopRecTimeCallback == null) {
            throw new IllegalArgumentException("required parameter is not set.");
        }
        return call("getLoopRecTime", new JSONArray(), "1.0", new CallbackProxy(getLoopRecTimeCallback) {
            @Override
            public void handleResult(JSONArray result) {
                // Same one-element rule; any other shape goes to handleStatus as ILLEGAL_RESPONSE.
                if (result == null || result.length() != 1) {
                    getLoopRecTimeCallback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
                    return;
                }
                LoopRecTimeParams returnCb = null;
                JSONObject buf;
                // The element is read as an object and converted by LoopRecTimeParams' converter.
                buf = JsonUtil.getObject(result, 0);
                returnCb = LoopRecTimeParams.Converter.REF.fromJson(buf);
                getLoopRecTimeCallback.returnCb(returnCb);
            }
        }, id);
    }

    /**
     * Gets file format type information of movie.
     *
     * @param getMovieFileFormatCallback This is callback.
     * @param id This is ID used to link with the request like JSONRPC.
     */
    public Status getMovieFileFormat(GetMovieFileFormatCallback getMovieFileFormatCallback, int id) {
        if (getMovieFileFormatCallback == null) {
            throw new IllegalArgumentException("required parameter is not set.");
        }
        return call("getMovieFileFormat", new JSONArray(), "1.0", new CallbackProxy(getMovieFileFormatCallback) {
            @Override
            public void handleResult(JSONArray result) {
                // Same one-element rule; any other shape goes to handleStatus as ILLEGAL_RESPONSE.
                if (result == null || result.length() != 1) {
                    getMovieFileFormatCallback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
                    return;
                }
                MovieFileFormatParams returnCb = null;
                JSONObject buf;
                // The element is read as an object and converted by MovieFileFormatParams'
                // converter.
                buf = JsonUtil.getObject(result, 0);
                returnCb = MovieFileFormatParams.Converter.REF.fromJson(buf);
                getMovieFileFormatCallback.returnCb(returnCb);
            }
        }, id);
    }

    /**
     * Gets movie quality setting.
     *
     * @param getMovieQualityCallback This is callback.
     * @param id This is ID used to link with the request like JSONRPC.
     */
    public Status getMovieQuality(GetMovieQualityCallback getMovieQualityCallback, int id) {
        if (getMovieQualityCallback == null) {
            throw new IllegalArgumentException("required parameter is not set.");
        }
        return call("getMovieQuality", new JSONArray(), "1.0", new CallbackProxy(getMovieQualityCallback) {
            @Override
            public void handleResult(JSONArray result) {
                // Same one-element rule; any other shape goes to handleStatus as ILLEGAL_RESPONSE.
                if (result == null || result.length() != 1) {
                    getMovieQualityCallback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
                    return;
                }
                String returnCb = null;
                // The movie quality arrives as a string and is passed on without conversion.
                returnCb = JsonUtil.getString(result, 0);
                getMovieQualityCallback.returnCb(returnCb);
            }
        }, id);
    }

    /**
     * Gets the NearModeInPF setting.
     *
     * @param getNearModeInPFCallback This is callback.
     * @param id This is ID used to link with the request like JSONRPC.
     */
    public Status getNearModeInPF(GetNearModeInPFCallback getNearModeInPFCallback, int id) {
        if (getNearModeInPFCallback == null) {
            throw new IllegalArgumentException("required parameter is not set.");
        }
        return call("getNearModeInPF", new JSONArray(), "1.0", new CallbackProxy(getNearModeInPFCallback) {
            @Override
            public void handleResult(JSONArray result) {
                // Same one-element rule; any other shape goes to handleStatus as ILLEGAL_RESPONSE.
                if (result == null || result.length() != 1) {
                    getNearModeInPFCallback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
                    return;
                }
                NearModeInPFParams returnCb = null;
                JSONObject buf;
                // The element is read as an object and converted by NearModeInPFParams' converter.
                buf = JsonUtil.getObject(result, 0);
                returnCb = NearModeInPFParams.Converter.REF.fromJson(buf);
                getNearModeInPFCallback.returnCb(returnCb);
            }
        }, id);
    }

    /**
     * Gets the size of postview image.
     *
     * @param getPostviewImageSizeCallback This is callback.
     * @param id This is ID used to link with the request like JSONRPC.
     */
    public Status getPostviewImageSize(GetPostviewImageSizeCallback getPostviewImageSizeCallback, int id) {
        if (getPostviewImageSizeCallback == null) {
            throw new IllegalArgumentException("required parameter is not set.");
        }
        return call("getPostviewImageSize", new JSONArray(), "1.0", new CallbackProxy(getPostviewImageSizeCallback) {
            @Override
            public void handleResult(JSONArray result) {
                // Same one-element rule; any other shape goes to handleStatus as ILLEGAL_RESPONSE.
                if (result == null || result.length() != 1) {
                    getPostviewImageSizeCallback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
                    return;
                }
                String returnCb = null;
                // The postview size arrives as a string and is passed on without conversion.
                returnCb = JsonUtil.getString(result, 0);
                getPostviewImageSizeCallback.returnCb(returnCb);
            }
        }, id);
    }

    /**
     * Gets the scene selection setting.
     *
     * @param getSceneSelectionCallback This is callback.
     * @param id This is ID used to link with the request like JSONRPC.
     */
    public Status getSceneSelection(GetSceneSelectionCallback getSceneSelectionCallback, int id) {
        if (getSceneSelectionCallback == null) {
            throw new IllegalArgumentException("required parameter is not set.");
        }
        return call("getSceneSelection", new JSONArray(), "1.0", new CallbackProxy(getSceneSelectionCallback) {
            @Override
            public void handleResult(JSONArray result) {
                // Same one-element rule; any other shape goes to handleStatus as ILLEGAL_RESPONSE.
                if (result == null || result.length() != 1) {
                    getSceneSelectionCallback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
                    return;
                }
                SceneSelectionParams returnCb = null;
                JSONObject buf;
                // The element is read as an object and converted by SceneSelectionParams'
                // converter.
                buf = JsonUtil.getObject(result, 0);
                returnCb = SceneSelectionParams.Converter.REF.fromJson(buf);
                getSceneSelectionCallback.returnCb(returnCb);
            }
        }, id);
    }

    /**
     * Gets the setting of self-timer.
     *
     * @param getSelfTimerCallback This is callback.
     * @param id This is ID used to link with the request like JSONRPC.
     */
    public Status getSelfTimer(GetSelfTimerCallback getSelfTimerCallback, int id) {
        if (getSelfTimerCallback == null) {
            throw new IllegalArgumentException("required parameter is not set.");
        }
        return call("getSelfTimer", new JSONArray(), "1.0", new CallbackProxy(getSelfTimerCallback) {
            @Override
            public void handleResult(JSONArray result) {
                // Same one-element rule; any other shape goes to handleStatus as ILLEGAL_RESPONSE.
                if (result == null || result.length() != 1) {
                    getSelfTimerCallback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
                    return;
                }
                int returnCb = 0;
                // This is the only getter here whose result is read as an int rather than a string
                // or an object.
                returnCb = JsonUtil.getInt(result, 0);
                getSelfTimerCallback.returnCb(returnCb);
            }
        }, id);
    }

    /**
     * Gets the shooting mode.
     *
     * @param getShootModeCallback This is callback.
     * @param id This is ID used to link with the request like JSONRPC.
     */
    public Status getShootMode(GetShootModeCallback getShootModeCallback, int id) {
        if (getShootModeCallback == null) {
            throw new IllegalArgumentException("required parameter is not set.");
        }
        return call("getShootMode", new JSONArray(), "1.0", new CallbackProxy(getShootModeCallback) {
            @Override
            public void handleResult(JSONArray result) {
                // Same one-element rule; any other shape goes to handleStatus as ILLEGAL_RESPONSE.
                if (result == null || result.length() != 1) {
                    getShootModeCallback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
                    return;
                }
                String returnCb = null;
                // The shooting mode arrives as a string and is passed on without conversion.
                returnCb = JsonUtil.getString(result, 0);
                getShootModeCallback.returnCb(returnCb);
            }
        }, id);
    }

    /**
     * Gets the setting of shooting from power off.
     *
     * @param getShootingFromPowerOffCallback This is callback.
     * @param id This is ID used to link with the request like JSONRPC.
     */
    public Status getShootingFromPowerOff(GetShootingFromPowerOffCallback getShootingFromPowerOffCallback, int id) {
        if (getShootingFromPowerOffCallback == null) {
            throw new IllegalArgumentException("required parameter is not set.");
        }
        return call("getShootingFromPowerOff", new JSONArray(), "1.0", new CallbackProxy(getShootingFromPowerOffCallback) {
            @Override
            public void handleResult(JSONArray result) {
                // Same one-element rule; any other shape goes to handleStatus as ILLEGAL_RESPONSE.
                if (result == null || result.length() != 1) {
                    getShootingFromPowerOffCallback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
                    return;
                }
                ShootingFromPowerOffParams returnCb = null;
                JSONObject buf;
                // The element is read as an object and converted by ShootingFromPowerOffParams'
                // converter.
                buf = JsonUtil.getObject(result, 0);
                returnCb = ShootingFromPowerOffParams.Converter.REF.fromJson(buf);
                getShootingFromPowerOffCallback.returnCb(returnCb);
            }
        }, id);
    }

    /**
     * Gets the setting of shutter speed.
     *
     * @param getShutterSpeedCallback This is callback.
     * @param id This is ID used to link with the request like JSONRPC.
     */
    public Status getShutterSpeed(GetShutterSpeedCallback getShutterSpeedCallback, int id) {
        if (getShutterSpeedCallback == null) {
            throw new IllegalArgumentException("required parameter is not set.");
        }
        return call("getShutterSpeed", new JSONArray(), "1.0", new CallbackProxy(getShutterSpeedCallback) {
            @Override
            public void handleResult(JSONArray result) {
                // Same one-element rule; any other shape goes to handleStatus as ILLEGAL_RESPONSE.
                if (result == null || result.length() != 1) {
                    getShutterSpeedCallback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
                    return;
                }
                String returnCb = null;
                // The shutter speed arrives as a string, not a number, so it is passed on without
                // conversion.
                returnCb = JsonUtil.getString(result, 0);
                getShutterSpeedCallback.returnCb(returnCb);
            }
        }, id);
    }

    /**
     * Gets the setting of SilentShooting.
     *
     * @param getSilentShootingSettingCallback This is callback.
     * @param id This is ID used to link with the request like JSONRPC.
     */
    public Status getSilentShootingSetting(GetSilentShootingSettingCallback getSilentShootingSettingCallback, int id) {
        if (getSilentShootingSettingCallback == null) {
            throw new IllegalArgumentException("required parameter is not set.");
        }
        return call("getSilentShootingSetting", new JSONArray(), "1.0", new CallbackProxy(getSilentShootingSettingCallback) {
            @Override
            public void handleResult(JSONArray result) {
                // Same one-element rule; any other shape goes to handleStatus as ILLEGAL_RESPONSE.
                if (result == null || result.length() != 1) {
                    getSilentShootingSettingCallback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
                    return;
                }
                SilentShootingSettingParams returnCb = null;
                JSONObject buf;
                // The element is read as an object and converted by SilentShootingSettingParams'
                // converter.
                buf = JsonUtil.getObject(result, 0);
                returnCb = SilentShootingSettingParams.Converter.REF.fromJson(buf);
                getSilentShootingSettingCallback.returnCb(returnCb);
            }
        }, id);
    }

    /**
     * Gets the steady mode.
     *
     * @param getSteadyModeCallback This is callback.
     * @param id This is ID used to link with the request like JSONRPC.
     */
    public Status getSteadyMode(GetSteadyModeCallback getSteadyModeCallback, int id) {
        if (getSteadyModeCallback == null) {
            throw new IllegalArgumentException("required parameter is not set.");
        }
        return call("getSteadyMode", new JSONArray(), "1.0", new CallbackProxy(getSteadyModeCallback) {
            @Override
            public void handleResult(JSONArray result) {
                // Same one-element rule; any other shape goes to handleStatus as ILLEGAL_RESPONSE.
                if (result == null || result.length() != 1) {
                    getSteadyModeCallback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
                    return;
                }
                String returnCb = null;
                // The steady mode arrives as a string and is passed on without conversion.
                returnCb = JsonUtil.getString(result, 0);
                getSteadyModeCallback.returnCb(returnCb);
            }
        }, id);
    }


    /*
     * ORB APIs.
     */

    public Status getStillQuality(final GetStillQualityCallback callback, final int orbId) {
        // A null callback is rejected before call is made, so no request is sent for it. The
        // anonymous proxy below also dereferences callback when the result arrives.
        if (callback == null) {
            throw new IllegalArgumentException("required parameter is not set.");
        }

        // The string names the remote method and is sent as-is, with an empty parameter array and
        // version "1.0". The same orbId given by the caller is passed through.
        Status status = call("getStillQuality",
                new JSONArray(),
                "1.0",
                new CallbackProxy(callback) {
            @Override
            public void handleResult(JSONArray results) {
                // The response must hold exactly one element. Null or any other length is reported
                // as ILLEGAL_RESPONSE through handleStatus, and the method returns without calling
                // returnCb, so this path never reaches both callbacks.
                if (results == null || results.length() != 1) {
                    callback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
                    return;
                }
                // Element 0 is taken as a JSON object and turned into StillQualityParams by its
                // converter.
                StillQualityParams returnCb = StillQualityParams.Converter.REF.fromJson(JsonUtil.getObject(results, 0));
                callback.returnCb(returnCb);
            }
        }, orbId);
        // The Status returned is whatever call reports for issuing the request. The decoded value
        // reaches the caller only through callback.returnCb.
        return status;
    }

    /**
     * Same request pattern as getStillQuality. The single element is an object decoded to
     * StillSizeParams.
     */
    public Status getStillSize(final GetStillSizeCallback callback, final int orbId) {
        if (callback == null) {
            throw new IllegalArgumentException("required parameter is not set.");
        }

        Status status = call("getStillSize",
                new JSONArray(),
                "1.0",
                new CallbackProxy(callback) {
            @Override
            public void handleResult(JSONArray results) {
                if (results == null || results.length() != 1) {
                    callback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
                    return;
                }
                StillSizeParams returnCb = StillSizeParams.Converter.REF.fromJson(JsonUtil.getObject(results, 0));
                callback.returnCb(returnCb);
            }
        }, orbId);
        return status;
    }

    /**
     * Same request pattern as getStillQuality. The single element is a list, delivered to the
     * callback as an array.
     */
    public Status getStorageInformation(final GetStorageInformationCallback callback, final int orbId) {
        if (callback == null) {
            throw new IllegalArgumentException("required parameter is not set.");
        }

        Status status = call("getStorageInformation",
                new JSONArray(),
                "1.0",
                new CallbackProxy(callback) {
            @Override
            public void handleResult(JSONArray results) {
                if (results == null || results.length() != 1) {
                    callback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
                    return;
                }
                // Element 0 is read as a JSON array, and each entry is converted with
                // StorageInformationParams.Converter.REF, so one response can describe several
                // storage entries.
                List<StorageInformationParams> tmp =
                        JsonUtil.fromJsonArray(JsonUtil.getArray(results, 0),
                        StorageInformationParams.Converter.REF);
                // A null list from fromJsonArray is forwarded as null, not as an empty array, so
                // callers must tell "no list" apart from a list with no entries. An empty list
                // becomes a zero-length array.
                StorageInformationParams[] returnCb = (tmp == null) ? null : tmp.toArray(new StorageInformationParams[tmp.size()]);
                callback.returnCb(returnCb);
            }
        }, orbId);
        return status;
    }

    /**
     * Same request pattern as getStillQuality. The single element is decoded to
     * AudioRecordingSupportedParams.
     */
    public Status getSupportedAudioRecording(final GetSupportedAudioRecordingCallback callback, final int orbId) {
        if (callback == null) {
            throw new IllegalArgumentException("required parameter is not set.");
        }

        Status status = call("getSupportedAudioRecording",
                new JSONArray(),
                "1.0",
                new CallbackProxy(callback) {
            @Override
            public void handleResult(JSONArray results) {
                if (results == null || results.length() != 1) {
                    callback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
                    return;
                }
                AudioRecordingSupportedParams returnCb = AudioRecordingSupportedParams.Converter.REF.fromJson(JsonUtil.getObject(results, 0));
                callback.returnCb(returnCb);
            }
        }, orbId);
        return status;
    }


    /**
     * Same request pattern as getStillQuality. The single element is decoded to
     * AutoPowerOffSupportedParams.
     */
    public Status getSupportedAutoPowerOff(final GetSupportedAutoPowerOffCallback callback, final int orbId) {
        if (callback == null) {
            throw new IllegalArgumentException("required parameter is not set.");
        }

        Status status = call("getSupportedAutoPowerOff",
                new JSONArray(),
                "1.0",
                new CallbackProxy(callback) {
            @Override
            public void handleResult(JSONArray results) {
                if (results == null || results.length() != 1) {
                    callback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
                    return;
                }
                AutoPowerOffSupportedParams returnCb = AutoPowerOffSupportedParams.Converter.REF.fromJson(JsonUtil.getObject(results, 0));
                callback.returnCb(returnCb);
            }
        }, orbId);
        return status;
    }


    /**
     * Same request pattern as getStillQuality. The single element is a string array, passed on as
     * read.
     */
    public Status getSupportedBeepMode(final GetSupportedBeepModeCallback callback, final int orbId) {
        if (callback == null) {
            throw new IllegalArgumentException("required parameter is not set.");
        }

        Status status = call("getSupportedBeepMode",
                new JSONArray(),
                "1.0",
                new CallbackProxy(callback) {
            @Override
            public void handleResult(JSONArray results) {
                if (results == null || results.length() != 1) {
                    callback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
                    return;
                }
                // Element 0 is read as a string array and handed over with no further conversion.
                String[] returnCb = JsonUtil.getStringArray(results, 0);
                callback.returnCb(returnCb);
            }
        }, orbId);
        return status;
    }


    /**
     * Same request pattern as getStillQuality. The single element is decoded to
     * BeepVolumeSupportedParams.
     */
    public Status getSupportedBeepVolume(final GetSupportedBeepVolumeCallback callback, final int orbId) {
        if (callback == null) {
            throw new IllegalArgumentException("required parameter is not set.");
        }

        Status status = call("getSupportedBeepVolume",
                new JSONArray(),
                "1.0",
                new CallbackProxy(callback) {
            @Override
            public void handleResult(JSONArray results) {
                if (results == null || results.length() != 1) {
                    callback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
                    return;
                }
                BeepVolumeSupportedParams returnCb = BeepVolumeSupportedParams.Converter.REF.fromJson(JsonUtil.getObject(results, 0));
                callback.returnCb(returnCb);
            }
        }, orbId);
        return status;
    }


    /**
     * Same request pattern as getStillQuality. The single element is decoded to
     * BluetoothRemotePowerModeSupportedParams.
     */
    public Status getSupportedBluetoothRemotePowerMode(final GetSupportedBluetoothRemotePowerModeCallback callback, final int orbId) {
        if (callback == null) {
            throw new IllegalArgumentException("required parameter is not set.");
        }

        Status status = call("getSupportedBluetoothRemotePowerMode",
                new JSONArray(),
                "1.0",
                new CallbackProxy(callback) {
            @Override
            public void handleResult(JSONArray results) {
                if (results == null || results.length() != 1) {
                    callback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
                    return;
                }
                BluetoothRemotePowerModeSupportedParams returnCb = BluetoothRemotePowerModeSupportedParams.Converter.REF.fromJson(JsonUtil.getObject(results, 0));
                callback.returnCb(returnCb);
            }
        }, orbId);
        return status;
    }


    /**
     * Same request pattern as getStillQuality. The single element is a string array.
     */
    public Status getSupportedCameraFunction(final GetSupportedCameraFunctionCallback callback, final int orbId) {
        if (callback == null) {
            throw new IllegalArgumentException("required parameter is not set.");
        }

        Status status = call("getSupportedCameraFunction",
                new JSONArray(),
                "1.0",
                new CallbackProxy(callback) {
            @Override
            public void handleResult(JSONArray results) {
                if (results == null || results.length() != 1) {
                    callback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
                    return;
                }
                String[] returnCb = JsonUtil.getStringArray(results, 0);
                callback.returnCb(returnCb);
            }
        }, orbId);
        return status;
    }


    /**
     * Same request pattern as getStillQuality. The single element is decoded to
     * ColorSettingSupportedParams.
     */
    public Status getSupportedColorSetting(final GetSupportedColorSettingCallback callback, final int orbId) {
        if (callback == null) {
            throw new IllegalArgumentException("required parameter is not set.");
        }

        Status status = call("getSupportedColorSetting",
                new JSONArray(),
                "1.0",
                new CallbackProxy(callback) {
            @Override
            public void handleResult(JSONArray results) {
                if (results == null || results.length() != 1) {
                    callback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
                    return;
                }
                ColorSettingSupportedParams returnCb = ColorSettingSupportedParams.Converter.REF.fromJson(JsonUtil.getObject(results, 0));
                callback.returnCb(returnCb);
            }
        }, orbId);
        return status;
    }


    /**
     * Same request pattern as getStillQuality. The single element is decoded to
     * ContShootingModeSupportedParams.
     */
    public Status getSupportedContShootingMode(final GetSupportedContShootingModeCallback callback, final int orbId) {
        if (callback == null) {
            throw new IllegalArgumentException("required parameter is not set.");
        }

        Status status = call("getSupportedContShootingMode",
                new JSONArray(),
                "1.0",
                new CallbackProxy(callback) {
            @Override
            public void handleResult(JSONArray results) {
                if (results == null || results.length() != 1) {
                    callback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
                    return;
                }
                ContShootingModeSupportedParams returnCb = ContShootingModeSupportedParams.Converter.REF.fromJson(JsonUtil.getObject(results, 0));
                callback.returnCb(returnCb);
            }
        }, orbId);
        return status;
    }


    /**
     * Same request pattern as getStillQuality. The single element is decoded to
     * ContShootingSpeedSupportedParams.
     */
    public Status getSupportedContShootingSpeed(final GetSupportedContShootingSpeedCallback callback, final int orbId) {
        if (callback == null) {
            throw new IllegalArgumentException("required parameter is not set.");
        }

        Status status = call("getSupportedContShootingSpeed",
                new JSONArray(),
                "1.0",
                new CallbackProxy(callback) {
            @Override
            public void handleResult(JSONArray results) {
                if (results == null || results.length() != 1) {
                    callback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
                    return;
                }
                ContShootingSpeedSupportedParams returnCb = ContShootingSpeedSupportedParams.Converter.REF.fromJson(JsonUtil.getObject(results, 0));
                callback.returnCb(returnCb);
            }
        }, orbId);
        return status;
    }

    /**
     * Same request pattern as getStillQuality, but the callback receives three separate int arrays
     * instead of one decoded value.
     */
    public Status getSupportedExposureCompensation(final GetSupportedExposureCompensationCallback callback, final int orbId) {
        if (callback == null) {
            throw new IllegalArgumentException("required parameter is not set.");
        }

        Status status = call("getSupportedExposureCompensation",
                new JSONArray(),
                "1.0",
                new CallbackProxy(callback) {
            @Override
            public void handleResult(JSONArray results) {
                // Unlike every other getter in this class, this response must carry exactly three
                // elements. One, two or four elements are rejected as ILLEGAL_RESPONSE, just like
                // null.
                if (results == null || results.length() != 3) {
                    callback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
                    return;
                }
                // The three int arrays are passed in wire order, index 0, 1, then 2. All three
                // have the same type, so swapping arguments here would compile and silently
                // mislabel the values.
                callback.returnCb(
                        JsonUtil.getIntArray(results, 0),
                        JsonUtil.getIntArray(results, 1),
                        JsonUtil.getIntArray(results, 2));
            }
        }, orbId);
        return status;
    }


    /**
     * Same request pattern as getStillQuality. The single element is a string array.
     */
    public Status getSupportedExposureMode(final GetSupportedExposureModeCallback callback, final int orbId) {
        if (callback == null) {
            throw new IllegalArgumentException("required parameter is not set.");
        }

        Status status = call("getSupportedExposureMode",
                new JSONArray(),
                "1.0",
                new CallbackProxy(callback) {
            @Override
            public void handleResult(JSONArray results) {
                if (results == null || results.length() != 1) {
                    callback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
                    return;
                }
                String[] returnCb = JsonUtil.getStringArray(results, 0);
                callback.returnCb(returnCb);
            }
        }, orbId);
        return status;
    }


    /**
     * Same request pattern as getStillQuality. The single element is a string array, so values
     * reach the callback as strings rather than numbers.
     */
    public Status getSupportedFNumber(final GetSupportedFNumberCallback callback, final int orbId) {
        if (callback == null) {
            throw new IllegalArgumentException("required parameter is not set.");
        }

        Status status = call("getSupportedFNumber",
                new JSONArray(),
                "1.0",
                new CallbackProxy(callback) {
            @Override
            public void handleResult(JSONArray results) {
                if (results == null || results.length() != 1) {
                    callback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
                    return;
                }
                String[] returnCb = JsonUtil.getStringArray(results, 0);
                callback.returnCb(returnCb);
            }
        }, orbId);
        return status;
    }


    /**
     * Same request pattern as getStillQuality. The single element is a string array.
     */
    public Status getSupportedFlashMode(final GetSupportedFlashModeCallback callback, final int orbId) {
        if (callback == null) {
            throw new IllegalArgumentException("required parameter is not set.");
        }

        Status status = call("getSupportedFlashMode",
                new JSONArray(),
                "1.0",
                new CallbackProxy(callback) {
            @Override
            public void handleResult(JSONArray results) {
                if (results == null || results.length() != 1) {
                    callback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
                    return;
                }
                String[] returnCb = JsonUtil.getStringArray(results, 0);
                callback.returnCb(returnCb);
            }
        }, orbId);
        return status;
    }


    /**
     * Same request pattern as getStillQuality. The single element is decoded to
     * FlipSettingSupportedParams.
     */
    public Status getSupportedFlipSetting(final GetSupportedFlipSettingCallback callback, final int orbId) {
        if (callback == null) {
            throw new IllegalArgumentException("required parameter is not set.");
        }

        Status status = call("getSupportedFlipSetting",
                new JSONArray(),
                "1.0",
                new CallbackProxy(callback) {
            @Override
            public void handleResult(JSONArray results) {
                if (results == null || results.length() != 1) {
                    callback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
                    return;
                }
                FlipSettingSupportedParams returnCb = FlipSettingSupportedParams.Converter.REF.fromJson(JsonUtil.getObject(results, 0));
                callback.returnCb(returnCb);
            }
        }, orbId);
        return status;
    }


    /**
     * Same request pattern as getStillQuality. The single element is a string array.
     */
    public Status getSupportedFocusMode(final GetSupportedFocusModeCallback callback, final int orbId) {
        if (callback == null) {
            throw new IllegalArgumentException("required parameter is not set.");
        }

        Status status = call("getSupportedFocusMode",
                new JSONArray(),
                "1.0",
                new CallbackProxy(callback) {
            @Override
            public void handleResult(JSONArray results) {
                if (results == null || results.length() != 1) {
                    callback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
                    return;
                }
                String[] returnCb = JsonUtil.getStringArray(results, 0);
                callback.returnCb(returnCb);
            }
        }, orbId);
        return status;
    }


    /**
     * Same request pattern as getStillQuality. The single element is decoded to
     * HighlightSceneFaceSettingSupportedParams.
     */
    public Status getSupportedHighlightSceneFaceSetting(final GetSupportedHighlightSceneFaceSettingCallback callback, final int orbId) {
        if (callback == null) {
            throw new IllegalArgumentException("required parameter is not set.");
        }

        Status status = call("getSupportedHighlightSceneFaceSetting",
                new JSONArray(),
                "1.0",
                new CallbackProxy(callback) {
            @Override
            public void handleResult(JSONArray results) {
                if (results == null || results.length() != 1) {
                    callback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
                    return;
                }
                HighlightSceneFaceSettingSupportedParams  returnCb = HighlightSceneFaceSettingSupportedParams.Converter.REF.fromJson(JsonUtil.getObject(results, 0));
                callback.returnCb(returnCb);
            }
        }, orbId);
        return status;
    }


    /**
     * Same request pattern as getStillQuality. The single element is decoded to
     * InfraredRemoteControlSupportedParams.
     */
    public Status getSupportedInfraredRemoteControl(final GetSupportedInfraredRemoteControlCallback callback, final int orbId) {
        if (callback == null) {
            throw new IllegalArgumentException("required parameter is not set.");
        }

        Status status = call("getSupportedInfraredRemoteControl",
                new JSONArray(),
                "1.0",
                new CallbackProxy(callback) {
            @Override
            public void handleResult(JSONArray results) {
                if (results == null || results.length() != 1) {
                    callback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
                    return;
                }
                InfraredRemoteControlSupportedParams returnCb = InfraredRemoteControlSupportedParams.Converter.REF.fromJson(JsonUtil.getObject(results, 0));
                callback.returnCb(returnCb);
            }
        }, orbId);
        return status;
    }


    //>>>><editor-fold desc="getSupported">
    /**
     * Gets information of supported values for the Interval AutoExposure function.
     *
     * @param callback    Callback to receive the response.
     * @param requestId   Request ID passed with the call.
     *
     * @version 1.0
     */
    public Status getSupportedIntervalAutoExposure(
            final GetSupportedIntervalAutoExposureCallback callback,
            int requestId) {
        // Checked before call so that no request is sent without a place to deliver its result;
        // the proxy below dereferences callback without a null check of its own.
        if (callback == null) {
            throw new IllegalArgumentException("required parameter is not set.");
        }
        // These getters take no arguments, so the params array is always empty; "1.0" is the API
        // version sent with the method name, and requestId is passed through unchanged.
        return call("getSupportedIntervalAutoExposure",
                new JSONArray(),
                "1.0",
                new CallbackProxy(callback) {
                    // The anonymous proxy captures callback, which is why the parameter is
                    // declared final.
                    @Override
                    public void handleResult(JSONArray result) {
                        // A well-formed reply is an array holding exactly one element. A null,
                        // empty or longer array goes to handleStatus instead, so each result
                        // handled here reaches either returnCb or handleStatus, never both.
                        if (result != null && result.length() == 1) {
                            // Element 0 must be a JSON object; it is turned into the typed result
                            // by the type's shared Converter.REF instance.
                            JSONObject resObj = JsonUtil.getObject(result, 0);
                            IntervalAutoExposureSupportedParams out = IntervalAutoExposureSupportedParams.Converter.REF.fromJson(resObj);
                            callback.returnCb(out);
                        } else {
                            // The error path reports Status.ILLEGAL_RESPONSE as its int code with
                            // a fixed message; the rejected payload is not passed on or inspected
                            // further.
                            callback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(),
                                    "Invalid length or null");
                        }
                    }
                },
                requestId);
    }

    /**
     * Gets information of supported values for the Interval Shots function.
     *
     * @param callback    Callback to receive the response.
     * @param requestId   Request ID passed with the call.
     *
     * @version 1.0
     */
    public Status getSupportedIntervalShots(
            final GetSupportedIntervalShotsCallback callback,
            int requestId) {
        if (callback == null) {
            throw new IllegalArgumentException("required parameter is not set.");
        }
        // Reply payload is one object converted to IntervalShotsSupportedParams.
        return call("getSupportedIntervalShots",
                new JSONArray(),
                "1.0",
                new CallbackProxy(callback) {
                    @Override
                    public void handleResult(JSONArray result) {
                        if (result != null && result.length() == 1) {
                            JSONObject resObj = JsonUtil.getObject(result, 0);
                            IntervalShotsSupportedParams out = IntervalShotsSupportedParams.Converter.REF.fromJson(resObj);
                            callback.returnCb(out);
                        } else {
                            callback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(),
                                    "Invalid length or null");
                        }
                    }
                },
                requestId);
    }

    /**
     * Gets information of supported values for the Interval Time function.
     *
     * @param callback    Callback to receive the response.
     * @param requestId   Request ID passed with the call.
     *
     * @version 1.0
     */
    public Status getSupportedIntervalTime(
            final GetSupportedIntervalTimeCallback callback,
            int requestId) {
        if (callback == null) {
            throw new IllegalArgumentException("required parameter is not set.");
        }
        // Reply payload is one object converted to IntervalTimeSupportedParams.
        return call("getSupportedIntervalTime",
                new JSONArray(),
                "1.0",
                new CallbackProxy(callback) {
                    @Override
                    public void handleResult(JSONArray result) {
                        if (result != null && result.length() == 1) {
                            JSONObject resObj = JsonUtil.getObject(result, 0);
                            IntervalTimeSupportedParams out = IntervalTimeSupportedParams.Converter.REF.fromJson(resObj);
                            callback.returnCb(out);
                        } else {
                            callback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(),
                                    "Invalid length or null");
                        }
                    }
                },
                requestId);
    }

    /**
     * Gets information of supported values for the ISO Speed Rate function.
     *
     * @param callback    Callback to receive the response.
     * @param requestId   Request ID passed with the call.
     *
     * @version 1.0
     */
    public Status getSupportedIsoSpeedRate(
            final GetSupportedIsoSpeedRateCallback callback,
            int requestId) {
        if (callback == null) {
            throw new IllegalArgumentException("required parameter is not set.");
        }
        // Reply payload is one JSON array of strings, handed to the callback as String[].
        return call("getSupportedIsoSpeedRate",
                new JSONArray(),
                "1.0",
                new CallbackProxy(callback) {
                    @Override
                    public void handleResult(JSONArray result) {
                        if (result != null && result.length() == 1) {
                            // Element 0 must be an array; its entries are read as strings.
                            String[] out = JsonUtil.getStringArray(result, 0);
                            callback.returnCb(out);
                        } else {
                            callback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(),
                                    "Invalid length or null");
                        }
                    }
                },
                requestId);
    }

    /**
     * Gets information of supported values for the Lamp Mode function.
     *
     * @param callback    Callback to receive the response.
     * @param requestId   Request ID passed with the call.
     *
     * @version 1.0
     */
    public Status getSupportedLampMode(
            final GetSupportedLampModeCallback callback,
            int requestId) {
        if (callback == null) {
            throw new IllegalArgumentException("required parameter is not set.");
        }
        // Reply payload is one object converted to LampModeSupportedParams.
        return call("getSupportedLampMode",
                new JSONArray(),
                "1.0",
                new CallbackProxy(callback) {
                    @Override
                    public void handleResult(JSONArray result) {
                        if (result != null && result.length() == 1) {
                            JSONObject resObj = JsonUtil.getObject(result, 0);
                            LampModeSupportedParams out = LampModeSupportedParams.Converter.REF.fromJson(resObj);
                            callback.returnCb(out);
                        } else {
                            callback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(),
                                    "Invalid length or null");
                        }
                    }
                },
                requestId);
    }

    /**
     * Gets a list of supported liveview image sizes.
     *
     * @param callback    Callback to receive the response.
     * @param requestId   Request ID passed with the call.
     *
     * @version 1.0
     */
    public Status getSupportedLiveviewSize(
            final GetSupportedLiveviewSizeCallback callback,
            int requestId) {
        if (callback == null) {
            throw new IllegalArgumentException("required parameter is not set.");
        }
        // Reply payload is one JSON array of strings, handed to the callback as String[].
        return call("getSupportedLiveviewSize",
                new JSONArray(),
                "1.0",
                new CallbackProxy(callback) {
                    @Override
                    public void handleResult(JSONArray result) {
                        if (result != null && result.length() == 1) {
                            String[] out = JsonUtil.getStringArray(result, 0);
                            callback.returnCb(out);
                        } else {
                            callback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(),
                                    "Invalid length or null");
                        }
                    }
                },
                requestId);
    }

    /**
     * Gets information of supported values for the Loop Recording Time function.
     *
     * @param callback    Callback to receive the response.
     * @param requestId   Request ID passed with the call.
     *
     * @version 1.0
     */
    public Status getSupportedLoopRecTime(
            final GetSupportedLoopRecTimeCallback callback,
            int requestId) {
        if (callback == null) {
            throw new IllegalArgumentException("required parameter is not set.");
        }
        // Reply payload is one object converted to LoopRecTimeSupportedParams.
        return call("getSupportedLoopRecTime",
                new JSONArray(),
                "1.0",
                new CallbackProxy(callback) {
                    @Override
                    public void handleResult(JSONArray result) {
                        if (result != null && result.length() == 1) {
                            JSONObject resObj = JsonUtil.getObject(result, 0);
                            LoopRecTimeSupportedParams out = LoopRecTimeSupportedParams.Converter.REF.fromJson(resObj);
                            callback.returnCb(out);
                        } else {
                            callback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(),
                                    "Invalid length or null");
                        }
                    }
                },
                requestId);
    }

    /**
     * Gets information of supported values for the Movie File Format function.
     *
     * @param callback    Callback to receive the response.
     * @param requestId   Request ID passed with the call.
     *
     * @version 1.0
     */
    public Status getSupportedMovieFileFormat(
            final GetSupportedMovieFileFormatCallback callback,
            int requestId) {
        if (callback == null) {
            throw new IllegalArgumentException("required parameter is not set.");
        }
        // Reply payload is one object converted to MovieFileFormatSupportedParams.
        return call("getSupportedMovieFileFormat",
                new JSONArray(),
                "1.0",
                new CallbackProxy(callback) {
                    @Override
                    public void handleResult(JSONArray result) {
                        if (result != null && result.length() == 1) {
                            JSONObject resObj = JsonUtil.getObject(result, 0);
                            MovieFileFormatSupportedParams out = MovieFileFormatSupportedParams.Converter.REF.fromJson(resObj);
                            callback.returnCb(out);
                        } else {
                            callback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(),
                                    "Invalid length or null");
                        }
                    }
                },
                requestId);
    }

    /**
     * Gets a list of supported movie qualities.
     *
     * @param callback    Callback to receive the response.
     * @param requestId   Request ID passed with the call.
     *
     * @version 1.0
     */
    public Status getSupportedMovieQuality(
            final GetSupportedMovieQualityCallback callback,
            int requestId) {
        if (callback == null) {
            throw new IllegalArgumentException("required parameter is not set.");
        }
        // Reply payload is one JSON array of strings, handed to the callback as String[].
        return call("getSupportedMovieQuality",
                new JSONArray(),
                "1.0",
                new CallbackProxy(callback) {
                    @Override
                    public void handleResult(JSONArray result) {
                        if (result != null && result.length() == 1) {
                            String[] out = JsonUtil.getStringArray(result, 0);
                            callback.returnCb(out);
                        } else {
                            callback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(),
                                    "Invalid length or null");
                        }
                    }
                },
                requestId);
    }

    /**
     * Gets information of supported values for the Near Mode In PF function.
     *
     * @param callback    Callback to receive the response.
     * @param requestId   Request ID passed with the call.
     *
     * @version 1.0
     */
    public Status getSupportedNearModeInPF(
            final GetSupportedNearModeInPFCallback callback,
            int requestId) {
        if (callback == null) {
            throw new IllegalArgumentException("required parameter is not set.");
        }
        // Reply payload is one object converted to NearModeInPFSupportedParams.
        return call("getSupportedNearModeInPF",
                new JSONArray(),
                "1.0",
                new CallbackProxy(callback) {
                    @Override
                    public void handleResult(JSONArray result) {
                        if (result != null && result.length() == 1) {
                            JSONObject resObj = JsonUtil.getObject(result, 0);
                            NearModeInPFSupportedParams out = NearModeInPFSupportedParams.Converter.REF.fromJson(resObj);
                            callback.returnCb(out);
                        } else {
                            callback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(),
                                    "Invalid length or null");
                        }
                    }
                },
                requestId);
    }

    /**
     * Gets a list of supported postview image sizes.
     *
     * @param callback    Callback to receive the response.
     * @param requestId   Request ID passed with the call.
     *
     * @version 1.0
     */
    public Status getSupportedPostviewImageSize(
            final GetSupportedPostviewImageSizeCallback callback,
            int requestId) {
        if (callback == null) {
            throw new IllegalArgumentException("required parameter is not set.");
        }
        // Reply payload is one JSON array of strings, handed to the callback as String[].
        return call("getSupportedPostviewImageSize",
                new JSONArray(),
                "1.0",
                new CallbackProxy(callback) {
                    @Override
                    public void handleResult(JSONArray result) {
                        if (result != null && result.length() == 1) {
                            String[] out = JsonUtil.getStringArray(result, 0);
                            callback.returnCb(out);
                        } else {
                            callback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(),
                                    "Invalid length or null");
                        }
                    }
                },
                requestId);
    }

    /**
     * Gets information of supported values for the Program Shift function.
     *
     * @param callback    Callback to receive the response.
     * @param requestId   Request ID passed with the call.
     *
     * @version 1.0
     */
    public Status getSupportedProgramShift(
            final GetSupportedProgramShiftCallback callback,
            int requestId) {
        if (callback == null) {
            throw new IllegalArgumentException("required parameter is not set.");
        }
        // Reply payload is one JSON array read as int[], not as strings like the size and mode
        // getters.
        return call("getSupportedProgramShift",
                new JSONArray(),
                "1.0",
                new CallbackProxy(callback) {
                    @Override
                    public void handleResult(JSONArray result) {
                        if (result != null && result.length() == 1) {
                            // Element 0 must be an array whose entries are read as ints.
                            int[] out = JsonUtil.getIntArray(result, 0);
                            callback.returnCb(out);
                        } else {
                            callback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(),
                                    "Invalid length or null");
                        }
                    }
                },
                requestId);
    }

    /**
     * Gets information of supported values for the Scene Selection function.
     *
     * @param callback    Callback to receive the response.
     * @param requestId   Request ID passed with the call.
     *
     * @version 1.0
     */
    public Status getSupportedSceneSelection(
            final GetSupportedSceneSelectionCallback callback,
            int requestId) {
        if (callback == null) {
            throw new IllegalArgumentException("required parameter is not set.");
        }
        // Reply payload is one object converted to SceneSelectionSupportedParams.
        return call("getSupportedSceneSelection",
                new JSONArray(),
                "1.0",
                new CallbackProxy(callback) {
                    @Override
                    public void handleResult(JSONArray result) {
                        if (result != null && result.length() == 1) {
                            JSONObject resObj = JsonUtil.getObject(result, 0);
                            SceneSelectionSupportedParams out = SceneSelectionSupportedParams.Converter.REF.fromJson(resObj);
                            callback.returnCb(out);
                        } else {
                            callback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(),
                                    "Invalid length or null");
                        }
                    }
                },
                requestId);
    }

    /**
     * Gets a list of supported values for the Self Timer function.
     *
     * @param callback    Callback to receive the response.
     * @param requestId   Request ID passed with the call.
     *
     * @version 1.0
     */
    public Status getSupportedSelfTimer(
            final GetSupportedSelfTimerCallback callback,
            int requestId) {
        if (callback == null) {
            throw new IllegalArgumentException("required parameter is not set.");
        }
        // Reply payload is one JSON array read as int[], like getSupportedProgramShift.
        return call("getSupportedSelfTimer",
                new JSONArray(),
                "1.0",
                new CallbackProxy(callback) {
                    @Override
                    public void handleResult(JSONArray result) {
                        if (result != null && result.length() == 1) {
                            // Element 0 must be an array whose entries are read as ints.
                            int[] out = JsonUtil.getIntArray(result, 0);
                            callback.returnCb(out);
                        } else {
                            callback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(),
                                    "Invalid length or null");
                        }
                    }
                },
                requestId);
    }

    /**
     * Gets a list of supported shoot mode values.
     *
     * @param callback    Callback to receive the response.
     * @param requestId   Request ID passed with the call.
     *
     * @version 1.0
     */
    public Status getSupportedShootMode(
            final GetSupportedShootModeCallback callback,
            int requestId) {
        if (callback == null) {
            throw new IllegalArgumentException("required parameter is not set.");
        }
        // Reply payload is one JSON array of strings, handed to the callback as String[].
        return call("getSupportedShootMode",
                new JSONArray(),
                "1.0",
                new CallbackProxy(callback) {
                    @Override
                    public void handleResult(JSONArray result) {
                        if (result != null && result.length() == 1) {
                            String[] out = JsonUtil.getStringArray(result, 0);
                            callback.returnCb(out);
                        } else {
                            callback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(),
                                    "Invalid length or null");
                        }
                    }
                },
                requestId);
    }

    /**
     * Gets information of supported values for the Shooting From Power Off function.
     *
     * @param callback    Callback to receive the response.
     * @param requestId   Request ID passed with the call.
     *
     * @version 1.0
     */
    public Status getSupportedShootingFromPowerOff(
            final GetSupportedShootingFromPowerOffCallback callback,
            int requestId) {
        if (callback == null) {
            throw new IllegalArgumentException("required parameter is not set.");
        }
        // Reply payload is one object converted to ShootingFromPowerOffSupportedParams.
        return call("getSupportedShootingFromPowerOff",
                new JSONArray(),
                "1.0",
                new CallbackProxy(callback) {
                    @Override
                    public void handleResult(JSONArray result) {
                        if (result != null && result.length() == 1) {
                            JSONObject resObj = JsonUtil.getObject(result, 0);
                            ShootingFromPowerOffSupportedParams out = ShootingFromPowerOffSupportedParams.Converter.REF.fromJson(resObj);
                            callback.returnCb(out);
                        } else {
                            callback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(),
                                    "Invalid length or null");
                        }
                    }
                },
                requestId);
    }

    /**
     * Gets a list of supported values of the shutter speed.
     *
     * @param callback    Callback to receive the response.
     * @param requestId   Request ID passed with the call.
     *
     * @version 1.0
     */
    public Status getSupportedShutterSpeed(
            final GetSupportedShutterSpeedCallback callback,
            int requestId) {
        if (callback == null) {
            throw new IllegalArgumentException("required parameter is not set.");
        }
        // Reply payload is one JSON array of strings, handed to the callback as String[], not as
        // numbers.
        return call("getSupportedShutterSpeed",
                new JSONArray(),
                "1.0",
                new CallbackProxy(callback) {
                    @Override
                    public void handleResult(JSONArray result) {
                        if (result != null && result.length() == 1) {
                            String[] out = JsonUtil.getStringArray(result, 0);
                            callback.returnCb(out);
                        } else {
                            callback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(),
                                    "Invalid length or null");
                        }
                    }
                },
                requestId);
    }

    /**
     * Gets information of supported values for the Silent Shooting Setting function.
     *
     * @param callback    Callback to receive the response.
     * @param requestId   Request ID passed with the call.
     *
     * @version 1.0
     */
    public Status getSupportedSilentShootingSetting(
            final GetSupportedSilentShootingSettingCallback callback,
            int requestId) {
        if (callback == null) {
            throw new IllegalArgumentException("required parameter is not set.");
        }
        // Reply payload is one object converted to SilentShootingSettingSupportedParams.
        return call("getSupportedSilentShootingSetting",
                new JSONArray(),
                "1.0",
                new CallbackProxy(callback) {
                    @Override
                    public void handleResult(JSONArray result) {
                        if (result != null && result.length() == 1) {
                            JSONObject resObj = JsonUtil.getObject(result, 0);
                            SilentShootingSettingSupportedParams out = SilentShootingSettingSupportedParams.Converter.REF.fromJson(resObj);
                            callback.returnCb(out);
                        } else {
                            callback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(),
                                    "Invalid length or null");
                        }
                    }
                },
                requestId);
    }

    /**
     * Gets information of supported values for the Steady Mode function.
     *
     * @param callback    Callback to receive the response.
     * @param requestId   Request ID passed with the call.
     *
     * @version 1.0
     */
    public Status getSupportedSteadyMode(
            final GetSupportedSteadyModeCallback callback,
            int requestId) {
        if (callback == null) {
            throw new IllegalArgumentException("required parameter is not set.");
        }
        // Reply payload is one JSON array of strings, handed to the callback as String[].
        return call("getSupportedSteadyMode",
                new JSONArray(),
                "1.0",
                new CallbackProxy(callback) {
                    @Override
                    public void handleResult(JSONArray result) {
                        if (result != null && result.length() == 1) {
                            String[] out = JsonUtil.getStringArray(result, 0);
                            callback.returnCb(out);
                        } else {
                            callback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(),
                                    "Invalid length or null");
                        }
                    }
                },
                requestId);
    }

    /**
     * Gets information of supported values for the Still Quality function.
     *
     * @param callback    Callback to receive the response.
     * @param requestId   Request ID passed with the call.
     *
     * @version 1.0
     */
    public Status getSupportedStillQuality(
            final GetSupportedStillQualityCallback callback,
            int requestId) {
        if (callback == null) {
            throw new IllegalArgumentException("required parameter is not set.");
        }
        // Reply payload is one object converted to StillQualitySupportedParams.
        return call("getSupportedStillQuality",
                new JSONArray(),
                "1.0",
                new CallbackProxy(callback) {
                    @Override
                    public void handleResult(JSONArray result) {
                        if (result != null && result.length() == 1) {
                            JSONObject resObj = JsonUtil.getObject(result, 0);
                            StillQualitySupportedParams out = StillQualitySupportedParams.Converter.REF.fromJson(resObj);
                            callback.returnCb(out);
                        } else {
                            callback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(),
                                    "Invalid length or null");
                        }
                    }
                },
                requestId);
    }

    /**
     * Gets a list of supported still image sizes.
     *
     * @param callback    Callback to receive the response.
     * @param requestId   Request ID passed with the call.
     *
     * @version 1.0
     */
    public Status getSupportedStillSize(
            final GetSupportedStillSizeCallback callback,
            int requestId) {
        if (callback == null) {
            throw new IllegalArgumentException("required parameter is not set.");
        }
        // Reply payload is one array of objects, delivered as StillSizeParams[] rather than as a
        // single struct.
        return call("getSupportedStillSize",
                new JSONArray(),
                "1.0",
                new CallbackProxy(callback) {
                    @Override
                    public void handleResult(JSONArray result) {
                        if (result != null && result.length() == 1) {
                            // Unlike the other getters here, the single result element is itself a
                            // JSON array, and each of its entries is converted to one
                            // StillSizeParams by the shared converter.
                            JSONArray arr = JsonUtil.getArray(result, 0);
                            List<StillSizeParams> list = JsonUtil.fromJsonArray(arr, StillSizeParams.Converter.REF);
                            // Stays null when the converter yields no list, so returnCb can
                            // receive null rather than an empty array;
                            // GetSupportedStillSizeCallback implementations must accept a null
                            // argument.
                            StillSizeParams[] out = null;
                            if (list != null) {
                                // Presizing to the list size lets toArray fill this same array and
                                // return it; a list of 3 entries gives a 3-element array in list
                                // order.
                                out = new StillSizeParams[list.size()];
                                out = list.toArray(out);
                            }

                            // Reached for every one-element result, including the case where the
                            // list was null and out is still null.
                            callback.returnCb(out);
                        } else {
                            callback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(),
                                    "Invalid length or null");
                        }
                    }
                },
                requestId);
    }
    //<<<<</editor-fold>


    // JSON-RPC Method : getSupportedTrackingFocus
    public Status getSupportedTrackingFocus(
        final GetSupportedTrackingFocusCallback getSupportedTrackingFocusCallback,
        int timeToWait)
    {
        // The callback is checked before anything is built or sent. A null callback throws
        // IllegalArgumentException and no request goes out.
        if (getSupportedTrackingFocusCallback == null)
            throw new IllegalArgumentException("required parameter is not set.");

        // The method takes no arguments, so an empty params array is sent.
        final JSONArray params = new JSONArray();
        // The returned Status comes from call itself, while the decoded result arrives separately
        // through handleResult on this proxy. Callers need to look at both. The version string
        // "1.0" matches the v1_0 package of the callback types.
        Status status = call("getSupportedTrackingFocus", params, "1.0", new CallbackProxy(getSupportedTrackingFocusCallback) {
            @Override public void handleResult(JSONArray result) {
                // Exactly one result entry is required. A null or wrongly sized reply is reported
                // as ILLEGAL_RESPONSE, and returnCb is not called.
                if (result == null || result.length() != 1) {
                    getSupportedTrackingFocusCallback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
                    return;
                }

                // The object at index 0 is turned into the typed result by its Converter.REF
                // before it is handed to the callback.
                TrackingFocusSupportedParams tempreturn = TrackingFocusSupportedParams.Converter.REF.fromJson(JsonUtil.getObject(result, 0));
                getSupportedTrackingFocusCallback.returnCb(tempreturn);
            }
        } , timeToWait);
        return status;
    }

    // JSON-RPC Method : getSupportedTvColorSystem
    public Status getSupportedTvColorSystem(
        final GetSupportedTvColorSystemCallback getSupportedTvColorSystemCallback,
        int timeToWait)
    {
        // Same contract as getSupportedTrackingFocus: no arguments, and exactly one result entry
        // decoded into TvColorSystemSupportedParams.
        if (getSupportedTvColorSystemCallback == null)
            throw new IllegalArgumentException("required parameter is not set.");

        final JSONArray params = new JSONArray();
        Status status = call("getSupportedTvColorSystem", params, "1.0", new CallbackProxy(getSupportedTvColorSystemCallback) {
            @Override public void handleResult(JSONArray result) {
                if (result == null || result.length() != 1) {
                    getSupportedTvColorSystemCallback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
                    return;
                }

                TvColorSystemSupportedParams tempreturn = TvColorSystemSupportedParams.Converter.REF.fromJson(JsonUtil.getObject(result, 0));
                getSupportedTvColorSystemCallback.returnCb(tempreturn);
            }
        } , timeToWait);
        return status;
    }

    // JSON-RPC Method : getSupportedViewAngle
    public Status getSupportedViewAngle(
        final GetSupportedViewAngleCallback getSupportedViewAngleCallback,
        int timeToWait)
    {
        // Same contract: no arguments and one result entry, which here is an int array.
        if (getSupportedViewAngleCallback == null)
            throw new IllegalArgumentException("required parameter is not set.");

        final JSONArray params = new JSONArray();
        Status status = call("getSupportedViewAngle", params, "1.0", new CallbackProxy(getSupportedViewAngleCallback) {
            @Override public void handleResult(JSONArray result) {
                if (result == null || result.length() != 1) {
                    getSupportedViewAngleCallback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
                    return;
                }

                // The first entry is read directly as an int array, with no converter involved.
                int[] tempreturn = JsonUtil.getIntArray(result, 0);
                getSupportedViewAngleCallback.returnCb(tempreturn);
            }
        } , timeToWait);
        return status;
    }

    // JSON-RPC Method : getSupportedViewAngleMode
    public Status getSupportedViewAngleMode(
        final GetSupportedViewAngleModeCallback getSupportedViewAngleModeCallback,
        int timeToWait)
    {
        // Same contract: no arguments, and one entry decoded into ViewAngleModeSupportedParams.
        if (getSupportedViewAngleModeCallback == null)
            throw new IllegalArgumentException("required parameter is not set.");

        final JSONArray params = new JSONArray();
        Status status = call("getSupportedViewAngleMode", params, "1.0", new CallbackProxy(getSupportedViewAngleModeCallback) {
            @Override public void handleResult(JSONArray result) {
                if (result == null || result.length() != 1) {
                    getSupportedViewAngleModeCallback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
                    return;
                }

                ViewAngleModeSupportedParams tempreturn = ViewAngleModeSupportedParams.Converter.REF.fromJson(JsonUtil.getObject(result, 0));
                getSupportedViewAngleModeCallback.returnCb(tempreturn);
            }
        } , timeToWait);
        return status;
    }

    // JSON-RPC Method : getSupportedWhiteBalance
    public Status getSupportedWhiteBalance(
        final GetSupportedWhiteBalanceCallback getSupportedWhiteBalanceCallback,
        int timeToWait)
    {
        // Same contract for the call itself, but the single entry is an array of candidates.
        if (getSupportedWhiteBalanceCallback == null)
            throw new IllegalArgumentException("required parameter is not set.");

        final JSONArray params = new JSONArray();
        Status status = call("getSupportedWhiteBalance", params, "1.0", new CallbackProxy(getSupportedWhiteBalanceCallback) {
            @Override public void handleResult(JSONArray result) {
                if (result == null || result.length() != 1) {
                    getSupportedWhiteBalanceCallback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
                    return;
                }

                // Unlike the other getters, this result is an array of candidates decoded item by
                // item, not one object.
                WhiteBalanceParamCandidate[] tempreturn = null;
                JSONArray returnArray = JsonUtil.getArray(result, 0);
                // A null list is passed on as a null array, not an empty one, so the callback must
                // accept null. A list with no items still becomes a zero-length array.
                List list0 = JsonUtil.fromJsonArray(returnArray, WhiteBalanceParamCandidate.Converter.REF);
                if (list0 == null) {
                    tempreturn = null;
                } else {
                    // The target array is sized to the list, so toArray fills it in place. For
                    // example, three candidates give an array of length 3.
                    tempreturn = (WhiteBalanceParamCandidate[]) list0.toArray(new WhiteBalanceParamCandidate[list0.size()]);
                }
                getSupportedWhiteBalanceCallback.returnCb(tempreturn);
            }
        } , timeToWait);
        return status;
    }

    // JSON-RPC Method : getSupportedWindNoiseReduction
    public Status getSupportedWindNoiseReduction(
        final GetSupportedWindNoiseReductionCallback getSupportedWindNoiseReductionCallback,
        int timeToWait)
    {
        // Same contract: no arguments, and one entry decoded into
        // WindNoiseReductionSupportedParams.
        if (getSupportedWindNoiseReductionCallback == null)
            throw new IllegalArgumentException("required parameter is not set.");

        final JSONArray params = new JSONArray();
        Status status = call("getSupportedWindNoiseReduction", params, "1.0", new CallbackProxy(getSupportedWindNoiseReductionCallback) {
            @Override public void handleResult(JSONArray result) {
                if (result == null || result.length() != 1) {
                    getSupportedWindNoiseReductionCallback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
                    return;
                }

                WindNoiseReductionSupportedParams tempreturn = WindNoiseReductionSupportedParams.Converter.REF.fromJson(JsonUtil.getObject(result, 0));
                getSupportedWindNoiseReductionCallback.returnCb(tempreturn);
            }
        } , timeToWait);
        return status;
    }

    // JSON-RPC Method : getSupportedWirelessFlashSetting
    public Status getSupportedWirelessFlashSetting(
        final GetSupportedWirelessFlashSettingCallback getSupportedWirelessFlashSettingCallback,
        int timeToWait)
    {
        // Same contract: no arguments, and one entry decoded into
        // WirelessFlashSettingSupportedParams.
        if (getSupportedWirelessFlashSettingCallback == null)
            throw new IllegalArgumentException("required parameter is not set.");

        final JSONArray params = new JSONArray();
        Status status = call("getSupportedWirelessFlashSetting", params, "1.0", new CallbackProxy(getSupportedWirelessFlashSettingCallback) {
            @Override public void handleResult(JSONArray result) {
                if (result == null || result.length() != 1) {
                    getSupportedWirelessFlashSettingCallback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
                    return;
                }

                WirelessFlashSettingSupportedParams tempreturn = WirelessFlashSettingSupportedParams.Converter.REF.fromJson(JsonUtil.getObject(result, 0));
                getSupportedWirelessFlashSettingCallback.returnCb(tempreturn);
            }
        } , timeToWait);
        return status;
    }

    // JSON-RPC Method : getSupportedZoomSetting
    public Status getSupportedZoomSetting(
        final GetSupportedZoomSettingCallback getSupportedZoomSettingCallback,
        int timeToWait)
    {
        // Same contract: no arguments, and one entry decoded into ZoomSettingSupportedParams.
        if (getSupportedZoomSettingCallback == null)
            throw new IllegalArgumentException("required parameter is not set.");

        final JSONArray params = new JSONArray();
        Status status = call("getSupportedZoomSetting", params, "1.0", new CallbackProxy(getSupportedZoomSettingCallback) {
            @Override public void handleResult(JSONArray result) {
                if (result == null || result.length() != 1) {
                    getSupportedZoomSettingCallback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
                    return;
                }

                ZoomSettingSupportedParams tempreturn = ZoomSettingSupportedParams.Converter.REF.fromJson(JsonUtil.getObject(result, 0));
                getSupportedZoomSettingCallback.returnCb(tempreturn);
            }
        } , timeToWait);
        return status;
    }

    // JSON-RPC Method : getTemporarilyUnavailableApiList
    public Status getTemporarilyUnavailableApiList(
        final GetTemporarilyUnavailableApiListCallback getTemporarilyUnavailableApiListCallback,
        int timeToWait)
    {
        // Same contract: no arguments, and one entry decoded into TemporarilyUnavailableApiList.
        if (getTemporarilyUnavailableApiListCallback == null)
            throw new IllegalArgumentException("required parameter is not set.");

        final JSONArray params = new JSONArray();
        Status status = call("getTemporarilyUnavailableApiList", params, "1.0", new CallbackProxy(getTemporarilyUnavailableApiListCallback) {
            @Override public void handleResult(JSONArray result) {
                if (result == null || result.length() != 1) {
                    getTemporarilyUnavailableApiListCallback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
                    return;
                }

                TemporarilyUnavailableApiList tempreturn = TemporarilyUnavailableApiList.Converter.REF.fromJson(JsonUtil.getObject(result, 0));
                getTemporarilyUnavailableApiListCallback.returnCb(tempreturn);
            }
        } , timeToWait);
        return status;
    }

    // JSON-RPC Method : getTouchAFPosition
    public Status getTouchAFPosition(
        final GetTouchAFPositionCallback getTouchAFPositionCallback,
        int timeToWait)
    {
        // Same contract: no arguments, and one entry decoded into TouchAFCurrentPositionParams.
        if (getTouchAFPositionCallback == null)
            throw new IllegalArgumentException("required parameter is not set.");

        final JSONArray params = new JSONArray();
        Status status = call("getTouchAFPosition", params, "1.0", new CallbackProxy(getTouchAFPositionCallback) {
            @Override public void handleResult(JSONArray result) {
                if (result == null || result.length() != 1) {
                    getTouchAFPositionCallback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
                    return;
                }

                TouchAFCurrentPositionParams tempreturn = TouchAFCurrentPositionParams.Converter.REF.fromJson(JsonUtil.getObject(result, 0));
                getTouchAFPositionCallback.returnCb(tempreturn);
            }
        } , timeToWait);
        return status;
    }

    // JSON-RPC Method : getTrackingFocus
    public Status getTrackingFocus(
        final GetTrackingFocusCallback getTrackingFocusCallback,
        int timeToWait)
    {
        // Same contract: no arguments, and one entry decoded into TrackingFocusParams.
        if (getTrackingFocusCallback == null)
            throw new IllegalArgumentException("required parameter is not set.");

        final JSONArray params = new JSONArray();
        Status status = call("getTrackingFocus", params, "1.0", new CallbackProxy(getTrackingFocusCallback) {
            @Override public void handleResult(JSONArray result) {
                if (result == null || result.length() != 1) {
                    getTrackingFocusCallback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
                    return;
                }

                TrackingFocusParams tempreturn = TrackingFocusParams.Converter.REF.fromJson(JsonUtil.getObject(result, 0));
                getTrackingFocusCallback.returnCb(tempreturn);
            }
        } , timeToWait);
        return status;
    }

    // JSON-RPC Method : getTvColorSystem
    public Status getTvColorSystem(
        final GetTvColorSystemCallback getTvColorSystemCallback,
        int timeToWait)
    {
        // Same contract: no arguments, and one entry decoded into TvColorSystemParams.
        if (getTvColorSystemCallback == null)
            throw new IllegalArgumentException("required parameter is not set.");

        final JSONArray params = new JSONArray();
        Status status = call("getTvColorSystem", params, "1.0", new CallbackProxy(getTvColorSystemCallback) {
            @Override public void handleResult(JSONArray result) {
                if (result == null || result.length() != 1) {
                    getTvColorSystemCallback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
                    return;
                }

                TvColorSystemParams tempreturn = TvColorSystemParams.Converter.REF.fromJson(JsonUtil.getObject(result, 0));
                getTvColorSystemCallback.returnCb(tempreturn);
            }
        } , timeToWait);
        return status;
    }

    // JSON-RPC Method : getViewAngle
    public Status getViewAngle(
        final GetViewAngleCallback getViewAngleCallback,
        int timeToWait)
    {
        // Same contract: no arguments, and one entry read as a plain int.
        if (getViewAngleCallback == null)
            throw new IllegalArgumentException("required parameter is not set.");

        final JSONArray params = new JSONArray();
        Status status = call("getViewAngle", params, "1.0", new CallbackProxy(getViewAngleCallback) {
            @Override public void handleResult(JSONArray result) {
                if (result == null || result.length() != 1) {
                    getViewAngleCallback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
                    return;
                }

                // The current view angle arrives as a bare int at index 0, not as a wrapped
                // object.
                int tempreturn = JsonUtil.getInt(result, 0);
                getViewAngleCallback.returnCb(tempreturn);
            }
        } , timeToWait);
        return status;
    }

    // JSON-RPC Method : getViewAngleMode
    public Status getViewAngleMode(
        final GetViewAngleModeCallback getViewAngleModeCallback,
        int timeToWait)
    {
        // Same contract: no arguments, and one entry decoded into ViewAngleModeParams.
        if (getViewAngleModeCallback == null)
            throw new IllegalArgumentException("required parameter is not set.");

        final JSONArray params = new JSONArray();
        Status status = call("getViewAngleMode", params, "1.0", new CallbackProxy(getViewAngleModeCallback) {
            @Override public void handleResult(JSONArray result) {
                if (result == null || result.length() != 1) {
                    getViewAngleModeCallback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
                    return;
                }

                ViewAngleModeParams tempreturn = ViewAngleModeParams.Converter.REF.fromJson(JsonUtil.getObject(result, 0));
                getViewAngleModeCallback.returnCb(tempreturn);
            }
        } , timeToWait);
        return status;
    }

    // JSON-RPC Method : getWhiteBalance
    public Status getWhiteBalance(
        final GetWhiteBalanceCallback getWhiteBalanceCallback,
        int timeToWait)
    {
        // Same contract: no arguments, and one entry decoded into WhiteBalanceParams.
        if (getWhiteBalanceCallback == null)
            throw new IllegalArgumentException("required parameter is not set.");

        final JSONArray params = new JSONArray();
        Status status = call("getWhiteBalance", params, "1.0", new CallbackProxy(getWhiteBalanceCallback) {
            @Override public void handleResult(JSONArray result) {
                if (result == null || result.length() != 1) {
                    getWhiteBalanceCallback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
                    return;
                }

                WhiteBalanceParams tempreturn = WhiteBalanceParams.Converter.REF.fromJson(JsonUtil.getObject(result, 0));
                getWhiteBalanceCallback.returnCb(tempreturn);
            }
        } , timeToWait);
        return status;
    }

    // JSON-RPC Method : getWindNoiseReduction
    public Status getWindNoiseReduction(
        final GetWindNoiseReductionCallback getWindNoiseReductionCallback,
        int timeToWait)
    {
        // Same contract: no arguments, and one entry decoded into WindNoiseReductionParams.
        if (getWindNoiseReductionCallback == null)
            throw new IllegalArgumentException("required parameter is not set.");

        final JSONArray params = new JSONArray();
        Status status = call("getWindNoiseReduction", params, "1.0", new CallbackProxy(getWindNoiseReductionCallback) {
            @Override public void handleResult(JSONArray result) {
                if (result == null || result.length() != 1) {
                    getWindNoiseReductionCallback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
                    return;
                }

                WindNoiseReductionParams tempreturn = WindNoiseReductionParams.Converter.REF.fromJson(JsonUtil.getObject(result, 0));
                getWindNoiseReductionCallback.returnCb(tempreturn);
            }
        } , timeToWait);
        return status;
    }

    // JSON-RPC Method : getWirelessFlashSetting
    public Status getWirelessFlashSetting(
        final GetWirelessFlashSettingCallback getWirelessFlashSettingCallback,
        int timeToWait)
    {
        // Same contract: no arguments, and one entry decoded into WirelessFlashSettingParams.
        if (getWirelessFlashSettingCallback == null)
            throw new IllegalArgumentException("required parameter is not set.");

        final JSONArray params = new JSONArray();
        Status status = call("getWirelessFlashSetting", params, "1.0", new CallbackProxy(getWirelessFlashSettingCallback) {
            @Override public void handleResult(JSONArray result) {
                if (result == null || result.length() != 1) {
                    getWirelessFlashSettingCallback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
                    return;
                }

                WirelessFlashSettingParams tempreturn = WirelessFlashSettingParams.Converter.REF.fromJson(JsonUtil.getObject(result, 0));
                getWirelessFlashSettingCallback.returnCb(tempreturn);
            }
        } , timeToWait);
        return status;
    }

    // JSON-RPC Method : getZoomSetting
    public Status getZoomSetting(
        final GetZoomSettingCallback getZoomSettingCallback,
        int timeToWait)
    {
        // Same contract: no arguments, and one entry decoded into ZoomSettingParams.
        if (getZoomSettingCallback == null)
            throw new IllegalArgumentException("required parameter is not set.");

        final JSONArray params = new JSONArray();
        Status status = call("getZoomSetting", params, "1.0", new CallbackProxy(getZoomSettingCallback) {
            @Override public void handleResult(JSONArray result) {
                if (result == null || result.length() != 1) {
                    getZoomSettingCallback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
                    return;
                }

                ZoomSettingParams tempreturn = ZoomSettingParams.Converter.REF.fromJson(JsonUtil.getObject(result, 0));
                getZoomSettingCallback.returnCb(tempreturn);
            }
        } , timeToWait);
        return status;
    }

    // JSON-RPC Method : receiveEvent
    public Status receiveEvent(
        boolean longPollingTimeoutSec,
        final ReceiveEventCallback receiveEventCallback,
        int timeToWait)
    {
        // Only the callback is required. The boolean argument cannot be null, so no other check is
        // possible here.
        if (receiveEventCallback == null)
            throw new IllegalArgumentException("required parameter is not set.");

        final JSONArray params = new JSONArray();
        // The boolean is the only request argument, so params holds exactly one element for this
        // method.
        JsonUtil.put(params, longPollingTimeoutSec);
        Status status = call("receiveEvent", params, "1.0", new CallbackProxy(receiveEventCallback) {
            @Override public void handleResult(JSONArray result) {
                // The event reply must hold exactly eleven positional entries. Any other count, or
                // a null array, is reported as ILLEGAL_RESPONSE through handleStatus, and returnCb
                // is never called.
                if (result == null || result.length() != 11) {
                    receiveEventCallback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
                    return;
                }

                // Each entry is read by a fixed index from 0 to 10, and the values go to returnCb
                // in the same order. Inserting or moving one read shifts every value after it into
                // the wrong argument.
                String availableApiList = JsonUtil.getString(result, 0);
                boolean tvColorSystem = JsonUtil.getBoolean(result, 1);
                int touchAFPosition = JsonUtil.getInt(result, 2);
                int storageInformation = JsonUtil.getInt(result, 3);
                int cameraFunction = JsonUtil.getInt(result, 4);
                int liveviewStatus = JsonUtil.getInt(result, 5);
                String[] availableShootMode = JsonUtil.getStringArray(result, 6);
                String[] currentShootMode = JsonUtil.getStringArray(result, 7);
                // Unlike its neighbours, index 8 is read as a boolean array, so the reply must
                // carry booleans in that slot.
                boolean[] shootMode = JsonUtil.getBooleanArray(result, 8);
                String[] availableSelfTimer = JsonUtil.getStringArray(result, 9);
                String[] currentSelfTimer = JsonUtil.getStringArray(result, 10);
                receiveEventCallback.returnCb(availableApiList, tvColorSystem, touchAFPosition, storageInformation, cameraFunction, liveviewStatus, availableShootMode, currentShootMode, shootMode, availableSelfTimer, currentSelfTimer);
            }
        } , timeToWait);
        return status;
    }

    // JSON-RPC Method : setAudioRecording
    public Status setAudioRecording(
        AudioRecordingParams audioRecordingParams,
        final SetAudioRecordingCallback setAudioRecordingCallback,
        int timeToWait)
    {
        // Only the callback is checked here. audioRecordingParams goes to the converter exactly as
        // given.
        if (setAudioRecordingCallback == null)
            throw new IllegalArgumentException("required parameter is not set.");

        final JSONArray params = new JSONArray();
        // The converted parameter object becomes the single request argument.
        JsonUtil.put(params, AudioRecordingParams.Converter.REF.toJson(audioRecordingParams));
        Status status = call("setAudioRecording", params, "1.0", new CallbackProxy(setAudioRecordingCallback) {
            @Override public void handleResult(JSONArray result) {
                // This method expects an empty result array. A reply that carries any element is
                // treated as ILLEGAL_RESPONSE rather than ignored.
                if (result == null || result.length() != 0) {
                    setAudioRecordingCallback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
                    return;
                }

                // returnCb takes no arguments, so reaching this call is the only success signal.
                setAudioRecordingCallback.returnCb();
            }
        } , timeToWait);
        return status;
    }


    /**
     * Applies the auto power off setting. The callback must be non-null. The timeout goes to call
     * unchanged. The params object is not checked here and is passed straight to its converter.
     */
    public Status setAutoPowerOff(AutoPowerOffParams autoPowerOffParams, final SetAutoPowerOffCallback callback, int timeout) {
        // Required parameter check
        if (callback == null) {
            // The throw comes before any array is built or call is made, so a null callback never
            // reaches the service and no Status is returned.
            throw new IllegalArgumentException("required parameter is not set.");
        }

        // Parameters are positional, so the struct goes in as the only element of an array rather
        // than as a bare object.
        JSONArray arg = new JSONArray();
        JsonUtil.put(arg, AutoPowerOffParams.Converter.REF.toJson(autoPowerOffParams));
        // Every setter in this class passes "1.0" as the version. A method called under another
        // version needs its own string here.
        return call("setAutoPowerOff", arg, "1.0",
                new CallbackProxy(callback) {
            @Override
            public void handleResult(JSONArray json) {
                // Success for this setter is an empty result array. A null result, or one with any
                // elements, is reported as ILLEGAL_RESPONSE through handleStatus, and returnCb is
                // then not called.
                if (json != null && json.length() == 0) {
                    callback.returnCb();
                } else {
                    // Null and wrong length share this one message, so the caller cannot tell them
                    // apart from the text.
                    callback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
                }
            }
        }, timeout);
    }

    /**
     * Sets the beep mode from a string value. Unlike the struct setters, the reply carries one
     * int, which is handed to returnCb.
     */
    public Status setBeepMode(String value, final SetBeepModeCallback callback, int timeout) {
        // Required parameter check
        if (callback == null) {
            throw new IllegalArgumentException("required parameter is not set.");
        }

        JSONArray arg = new JSONArray();
        // The string is the single positional argument. A null value is handed to JsonUtil.put as
        // is, with no check here.
        JsonUtil.put(arg, value);
        return call("setBeepMode", arg, "1.0",
                new CallbackProxy(callback) {
            @Override
            public void handleResult(JSONArray json) {
                // Exactly one element is required. A reply with extra elements is rejected rather
                // than read from index 0. For example, [0] gives returnCb(0), while [] or [0, 1]
                // goes to handleStatus.
                if (json != null && json.length() == 1) {
                    // Index of the only result element.
                    int i = 0;
                    int result = JsonUtil.getInt(json, i);
                    callback.returnCb(result);
                } else {
                    callback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
                }
            }
        }, timeout);
    }

    /**
     * Struct setter. As in setAutoPowerOff, success is an empty reply and returnCb takes no value.
     */
    public Status setBeepVolume(BeepVolumeParams beepVolumeParams, final SetBeepVolumeCallback callback, int timeout) {
        // Required parameter check
        if (callback == null) {
            throw new IllegalArgumentException("required parameter is not set.");
        }

        JSONArray arg = new JSONArray();
        JsonUtil.put(arg, BeepVolumeParams.Converter.REF.toJson(beepVolumeParams));
        return call("setBeepVolume", arg, "1.0",
                new CallbackProxy(callback) {
            @Override
            public void handleResult(JSONArray json) {
                if (json != null && json.length() == 0) {
                    callback.returnCb();
                } else {
                    callback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
                }
            }
        }, timeout);
    }

    /**
     * Struct setter. Success is an empty reply, and anything else is ILLEGAL_RESPONSE.
     */
    public Status setBluetoothRemotePowerMode(BluetoothRemotePowerModeParams bluetoothRemotePowerModeParams, final SetBluetoothRemotePowerModeCallback callback, int timeout) {
        // Required parameter check
        if (callback == null) {
            throw new IllegalArgumentException("required parameter is not set.");
        }

        JSONArray arg = new JSONArray();
        JsonUtil.put(arg, BluetoothRemotePowerModeParams.Converter.REF.toJson(bluetoothRemotePowerModeParams));
        return call("setBluetoothRemotePowerMode", arg, "1.0",
                new CallbackProxy(callback) {
            @Override
            public void handleResult(JSONArray json) {
                if (json != null && json.length() == 0) {
                    callback.returnCb();
                } else {
                    callback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
                }
            }
        }, timeout);
    }

    /**
     * Same shape as setBeepMode: one string in, one int back through returnCb.
     */
    public Status setCameraFunction(String value, final SetCameraFunctionCallback callback, int timeout) {
        // Required parameter check
        if (callback == null) {
            throw new IllegalArgumentException("required parameter is not set.");
        }

        JSONArray arg = new JSONArray();
        JsonUtil.put(arg, value);
        return call("setCameraFunction", arg, "1.0",
                new CallbackProxy(callback) {
            @Override
            public void handleResult(JSONArray json) {
                if (json != null && json.length() == 1) {
                    int i = 0;
                    int result = JsonUtil.getInt(json, i);
                    callback.returnCb(result);
                } else {
                    callback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
                }
            }
        }, timeout);
    }

    /**
     * Struct setter. Success is an empty reply.
     */
    public Status setColorSetting(ColorSettingParams colorSettingParams, final SetColorSettingCallback callback, int timeout) {
        // Required parameter check
        if (callback == null) {
            throw new IllegalArgumentException("required parameter is not set.");
        }

        JSONArray arg = new JSONArray();
        JsonUtil.put(arg, ColorSettingParams.Converter.REF.toJson(colorSettingParams));
        return call("setColorSetting", arg, "1.0",
                new CallbackProxy(callback) {
            @Override
            public void handleResult(JSONArray json) {
                if (json != null && json.length() == 0) {
                    callback.returnCb();
                } else {
                    callback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
                }
            }
        }, timeout);
    }

    /**
     * Struct setter. Success is an empty reply.
     */
    public Status setContShootingMode(ContShootingModeParams contShootingModeParams, final SetContShootingModeCallback callback, int timeout) {
        // Required parameter check
        if (callback == null) {
            throw new IllegalArgumentException("required parameter is not set.");
        }

        JSONArray arg = new JSONArray();
        JsonUtil.put(arg, ContShootingModeParams.Converter.REF.toJson(contShootingModeParams));
        return call("setContShootingMode", arg, "1.0",
                new CallbackProxy(callback) {
            @Override
            public void handleResult(JSONArray json) {
                if (json != null && json.length() == 0) {
                    callback.returnCb();
                } else {
                    callback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
                }
            }
        }, timeout);
    }

    /**
     * Struct setter. Success is an empty reply, the same rule as setContShootingMode.
     */
    public Status setContShootingSpeed(ContShootingSpeedParams contShootingSpeedParams, final SetContShootingSpeedCallback callback, int timeout) {
        // Required parameter check
        if (callback == null) {
            throw new IllegalArgumentException("required parameter is not set.");
        }

        JSONArray arg = new JSONArray();
        JsonUtil.put(arg, ContShootingSpeedParams.Converter.REF.toJson(contShootingSpeedParams));
        return call("setContShootingSpeed", arg, "1.0",
                new CallbackProxy(callback) {
            @Override
            public void handleResult(JSONArray json) {
                if (json != null && json.length() == 0) {
                    callback.returnCb();
                } else {
                    callback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
                }
            }
        }, timeout);
    }

    /**
     * The only setter here whose argument is an int. It is put into the array as a JSON number,
     * not a string. The reply rule matches the string setters: exactly one int element.
     */
    public Status setExposureCompensation(int value, final SetExposureCompensationCallback callback, int timeout) {
        // Required parameter check
        if (callback == null) {
            throw new IllegalArgumentException("required parameter is not set.");
        }

        JSONArray arg = new JSONArray();
        JsonUtil.put(arg, value);
        return call("setExposureCompensation", arg, "1.0",
                new CallbackProxy(callback) {
            @Override
            public void handleResult(JSONArray json) {
                if (json != null && json.length() == 1) {
                    int i = 0;
                    int result = JsonUtil.getInt(json, i);
                    callback.returnCb(result);
                } else {
                    callback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
                }
            }
        }, timeout);
    }

    /**
     * String setter. Success is a one-element reply whose int goes to returnCb.
     */
    public Status setExposureMode(String value, final SetExposureModeCallback callback, int timeout) {
        // Required parameter check
        if (callback == null) {
            throw new IllegalArgumentException("required parameter is not set.");
        }

        JSONArray arg = new JSONArray();
        JsonUtil.put(arg, value);
        return call("setExposureMode", arg, "1.0",
                new CallbackProxy(callback) {
            @Override
            public void handleResult(JSONArray json) {
                if (json != null && json.length() == 1) {
                    int i = 0;
                    int result = JsonUtil.getInt(json, i);
                    callback.returnCb(result);
                } else {
                    callback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
                }
            }
        }, timeout);
    }

    /**
     * The f-number travels as a string, not a number. The reply is one int, as for the other
     * string setters.
     */
    public Status setFNumber(String value, final SetFNumberCallback callback, int timeout) {
        // Required parameter check
        if (callback == null) {
            throw new IllegalArgumentException("required parameter is not set.");
        }

        JSONArray arg = new JSONArray();
        JsonUtil.put(arg, value);
        return call("setFNumber", arg, "1.0",
                new CallbackProxy(callback) {
            @Override
            public void handleResult(JSONArray json) {
                if (json != null && json.length() == 1) {
                    int i = 0;
                    int result = JsonUtil.getInt(json, i);
                    callback.returnCb(result);
                } else {
                    callback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
                }
            }
        }, timeout);
    }

    /**
     * String setter. Success is a one-element reply whose int goes to returnCb.
     */
    public Status setFlashMode(String value, final SetFlashModeCallback callback, int timeout) {
        // Required parameter check
        if (callback == null) {
            throw new IllegalArgumentException("required parameter is not set.");
        }

        JSONArray arg = new JSONArray();
        JsonUtil.put(arg, value);
        return call("setFlashMode", arg, "1.0",
                new CallbackProxy(callback) {
            @Override
            public void handleResult(JSONArray json) {
                if (json != null && json.length() == 1) {
                    int i = 0;
                    int result = JsonUtil.getInt(json, i);
                    callback.returnCb(result);
                } else {
                    callback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
                }
            }
        }, timeout);
    }

    /**
     * Struct setter. Success is an empty reply.
     */
    public Status setFlipSetting(FlipSettingParams flipSettingParams, final SetFlipSettingCallback callback, int timeout) {
        // Required parameter check
        if (callback == null) {
            throw new IllegalArgumentException("required parameter is not set.");
        }

        JSONArray arg = new JSONArray();
        JsonUtil.put(arg, FlipSettingParams.Converter.REF.toJson(flipSettingParams));
        return call("setFlipSetting", arg, "1.0",
                new CallbackProxy(callback) {
            @Override
            public void handleResult(JSONArray json) {
                if (json != null && json.length() == 0) {
                    callback.returnCb();
                } else {
                    callback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
                }
            }
        }, timeout);
    }

    /**
     * String setter. Success is a one-element reply whose int goes to returnCb.
     */
    public Status setFocusMode(String value, final SetFocusModeCallback callback, int timeout) {
        // Required parameter check
        if (callback == null) {
            throw new IllegalArgumentException("required parameter is not set.");
        }

        JSONArray arg = new JSONArray();
        JsonUtil.put(arg, value);
        return call("setFocusMode", arg, "1.0",
                new CallbackProxy(callback) {
            @Override
            public void handleResult(JSONArray json) {
                if (json != null && json.length() == 1) {
                    int i = 0;
                    int result = JsonUtil.getInt(json, i);
                    callback.returnCb(result);
                } else {
                    callback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
                }
            }
        }, timeout);
    }

    /**
     * Struct setter. Success is an empty reply.
     */
    public Status setHighlightSceneFaceSetting(HighlightSceneFaceSettingParams highlightSceneFaceSettingParams, final SetHighlightSceneFaceSettingCallback callback, int timeout) {
        // Required parameter check
        if (callback == null) {
            throw new IllegalArgumentException("required parameter is not set.");
        }

        JSONArray arg = new JSONArray();
        JsonUtil.put(arg, HighlightSceneFaceSettingParams.Converter.REF.toJson(highlightSceneFaceSettingParams));
        return call("setHighlightSceneFaceSetting", arg, "1.0",
                new CallbackProxy(callback) {
            @Override
            public void handleResult(JSONArray json) {
                if (json != null && json.length() == 0) {
                    callback.returnCb();
                } else {
                    callback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
                }
            }
        }, timeout);
    }

    /**
     * Struct setter. Success is an empty reply.
     */
    public Status setInfraredRemoteControl(InfraredRemoteControlParams infraredRemoteControlParams, final SetInfraredRemoteControlCallback callback, int timeout) {
        // Required parameter check
        if (callback == null) {
            throw new IllegalArgumentException("required parameter is not set.");
        }

        JSONArray arg = new JSONArray();
        JsonUtil.put(arg, InfraredRemoteControlParams.Converter.REF.toJson(infraredRemoteControlParams));
        return call("setInfraredRemoteControl", arg, "1.0",
                new CallbackProxy(callback) {
            @Override
            public void handleResult(JSONArray json) {
                if (json != null && json.length() == 0) {
                    callback.returnCb();
                } else {
                    callback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
                }
            }
        }, timeout);
    }

    /**
     * Struct setter. Success is an empty reply.
     */
    public Status setIntervalAutoExposure(IntervalAutoExposureParams intervalAutoExposureParams, final SetIntervalAutoExposureCallback callback, int timeout) {
        // Required parameter check
        if (callback == null) {
            throw new IllegalArgumentException("required parameter is not set.");
        }

        JSONArray arg = new JSONArray();
        JsonUtil.put(arg, IntervalAutoExposureParams.Converter.REF.toJson(intervalAutoExposureParams));
        return call("setIntervalAutoExposure", arg, "1.0",
                new CallbackProxy(callback) {
            @Override
            public void handleResult(JSONArray json) {
                if (json != null && json.length() == 0) {
                    callback.returnCb();
                } else {
                    callback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
                }
            }
        }, timeout);
    }

    /**
     * Struct setter. Success is an empty reply.
     */
    public Status setIntervalShots(IntervalShotsParams intervalShotsParams, final SetIntervalShotsCallback callback, int timeout) {
        // Required parameter check
        if (callback == null) {
            throw new IllegalArgumentException("required parameter is not set.");
        }

        JSONArray arg = new JSONArray();
        JsonUtil.put(arg, IntervalShotsParams.Converter.REF.toJson(intervalShotsParams));
        return call("setIntervalShots", arg, "1.0",
                new CallbackProxy(callback) {
            @Override
            public void handleResult(JSONArray json) {
                if (json != null && json.length() == 0) {
                    callback.returnCb();
                } else {
                    callback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
                }
            }
        }, timeout);
    }

    /**
     * Struct setter. Success is an empty reply.
     */
    public Status setIntervalTime(IntervalTimeParams intervalTimeParams, final SetIntervalTimeCallback callback, int timeout) {
        // Required parameter check
        if (callback == null) {
            throw new IllegalArgumentException("required parameter is not set.");
        }

        JSONArray arg = new JSONArray();
        JsonUtil.put(arg, IntervalTimeParams.Converter.REF.toJson(intervalTimeParams));
        return call("setIntervalTime", arg, "1.0",
                new CallbackProxy(callback) {
            @Override
            public void handleResult(JSONArray json) {
                if (json != null && json.length() == 0) {
                    callback.returnCb();
                } else {
                    callback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
                }
            }
        }, timeout);
    }

    /**
     * The ISO value travels as a string. Success is a one-element reply whose int goes to
     * returnCb.
     */
    public Status setIsoSpeedRate(String value, final SetIsoSpeedRateCallback callback, int timeout) {
        // Required parameter check
        if (callback == null) {
            throw new IllegalArgumentException("required parameter is not set.");
        }

        JSONArray arg = new JSONArray();
        JsonUtil.put(arg, value);
        return call("setIsoSpeedRate", arg, "1.0",
                new CallbackProxy(callback) {
            @Override
            public void handleResult(JSONArray json) {
                if (json != null && json.length() == 1) {
                    int i = 0;
                    int result = JsonUtil.getInt(json, i);
                    callback.returnCb(result);
                } else {
                    callback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
                }
            }
        }, timeout);
    }

    /**
     * Struct setter. Success is an empty reply, and any other length or a null result is
     * ILLEGAL_RESPONSE.
     */
    public Status setLampMode(LampModeParams lampModeParams, final SetLampModeCallback callback, int timeout) {
        // Required parameter check
        if (callback == null) {
            throw new IllegalArgumentException("required parameter is not set.");
        }

        JSONArray arg = new JSONArray();
        JsonUtil.put(arg, LampModeParams.Converter.REF.toJson(lampModeParams));
        return call("setLampMode", arg, "1.0",
                new CallbackProxy(callback) {
            @Override
            public void handleResult(JSONArray json) {
                if (json != null && json.length() == 0) {
                    callback.returnCb();
                } else {
                    callback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
                }
            }
        }, timeout);
    }


    /**
     * Sends a LiveviewFrameInfoParams struct. Success takes no value.
     */
    public Status setLiveviewFrameInfo(LiveviewFrameInfoParams data, final SetLiveviewFrameInfoCallback setLiveviewFrameInfoCallback, int id) {

        // The callback is checked before any request is built. A null callback therefore throws
        // and no call is issued. The data argument is not checked here.
        if (setLiveviewFrameInfoCallback == null)
            throw new IllegalArgumentException("required parameter is not set.");

        JSONArray params = new JSONArray();
        // The struct is converted to JSON and sent as the only element of the request array.
        JsonUtil.put(params, LiveviewFrameInfoParams.Converter.REF.toJson(data));

        // The method name string and "1.0" are passed to call unchanged, and id is forwarded as
        // given. The proxy captures the final callback so the reply can reach it later.
        return call("setLiveviewFrameInfo", params, "1.0", new CallbackProxy(setLiveviewFrameInfoCallback) {
            @Override
            public void handleResult(JSONArray params) {
                // For struct setters the only accepted reply is an empty array. A null reply or
                // any element at all goes to handleStatus instead of returnCb.
                if (params != null && params.length() == 0) {
                    setLiveviewFrameInfoCallback.returnCb();
                } else {
                    // The caller sees the failure only through handleStatus, with ILLEGAL_RESPONSE
                    // as the code. The Status returned by call is not changed by this.
                    setLiveviewFrameInfoCallback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
                }
            }
        }, id);
    }


    /**
     * Sends a LoopRecTimeParams struct. Success takes no value.
     */
    public Status setLoopRecTime(LoopRecTimeParams data, final SetLoopRecTimeCallback setLoopRecTimeCallback, int id) {

        if (setLoopRecTimeCallback == null)
            throw new IllegalArgumentException("required parameter is not set.");

        JSONArray params = new JSONArray();
        JsonUtil.put(params, LoopRecTimeParams.Converter.REF.toJson(data));

        return call("setLoopRecTime", params, "1.0", new CallbackProxy(setLoopRecTimeCallback) {
            @Override
            public void handleResult(JSONArray params) {
                if (params != null && params.length() == 0) {
                    setLoopRecTimeCallback.returnCb();
                } else {
                    setLoopRecTimeCallback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
                }
            }
        }, id);
    }


    /**
     * Sends a MovieFileFormatParams struct. Success takes no value.
     */
    public Status setMovieFileFormat(MovieFileFormatParams data, final SetMovieFileFormatCallback setMovieFileFormatCallback, int id) {

        if (setMovieFileFormatCallback == null)
            throw new IllegalArgumentException("required parameter is not set.");

        JSONArray params = new JSONArray();
        JsonUtil.put(params, MovieFileFormatParams.Converter.REF.toJson(data));

        return call("setMovieFileFormat", params, "1.0", new CallbackProxy(setMovieFileFormatCallback) {
            @Override
            public void handleResult(JSONArray params) {
                if (params != null && params.length() == 0) {
                    setMovieFileFormatCallback.returnCb();
                } else {
                    setMovieFileFormatCallback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
                }
            }
        }, id);
    }


    /**
     * Sends a single string. Success delivers one int.
     */
    public Status setMovieQuality(String movieQuality, final SetMovieQualityCallback setMovieQualityCallback, int id) {

        if (setMovieQualityCallback == null)
            throw new IllegalArgumentException("required parameter is not set.");

        JSONArray params = new JSONArray();
        JsonUtil.put(params, movieQuality);

        return call("setMovieQuality", params, "1.0", new CallbackProxy(setMovieQualityCallback) {
            @Override
            public void handleResult(JSONArray params) {
                // Exactly one reply element is accepted, and it is read as an int even though the
                // request carries a string.
                if (params != null && params.length() == 1) {
                    setMovieQualityCallback.returnCb(JsonUtil.getInt(params, 0));
                } else {
                    setMovieQualityCallback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
                }
            }
        }, id);
    }


    /**
     * Sends a NearModeInPFParams struct. Success takes no value.
     */
    public Status setNearModeInPF(NearModeInPFParams data, final SetNearModeInPFCallback setNearModeInPFCallback, int id) {

        if (setNearModeInPFCallback == null)
            throw new IllegalArgumentException("required parameter is not set.");

        JSONArray params = new JSONArray();
        JsonUtil.put(params, NearModeInPFParams.Converter.REF.toJson(data));

        return call("setNearModeInPF", params, "1.0", new CallbackProxy(setNearModeInPFCallback) {
            @Override
            public void handleResult(JSONArray params) {
                if (params != null && params.length() == 0) {
                    setNearModeInPFCallback.returnCb();
                } else {
                    setNearModeInPFCallback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
                }
            }
        }, id);
    }


    /**
     * Sends a single string. Success delivers one int.
     */
    public Status setPostviewImageSize(String postviewImageSize, final SetPostviewImageSizeCallback setPostviewImageSizeCallback, int id) {

        if (setPostviewImageSizeCallback == null)
            throw new IllegalArgumentException("required parameter is not set.");

        JSONArray params = new JSONArray();
        JsonUtil.put(params, postviewImageSize);

        return call("setPostviewImageSize", params, "1.0", new CallbackProxy(setPostviewImageSizeCallback) {
            @Override
            public void handleResult(JSONArray params) {
                if (params != null && params.length() == 1) {
                    setPostviewImageSizeCallback.returnCb(JsonUtil.getInt(params, 0));
                } else {
                    setPostviewImageSizeCallback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
                }
            }
        }, id);
    }


    /**
     * Sends one int. Success delivers one int read from reply element 0.
     */
    public Status setProgramShift(int shift, final SetProgramShiftCallback setProgramShiftCallback, int id) {

        if (setProgramShiftCallback == null)
            throw new IllegalArgumentException("required parameter is not set.");

        JSONArray params = new JSONArray();
        JsonUtil.put(params, shift);

        return call("setProgramShift", params, "1.0", new CallbackProxy(setProgramShiftCallback) {
            @Override
            public void handleResult(JSONArray params) {
                if (params != null && params.length() == 1) {
                    setProgramShiftCallback.returnCb(JsonUtil.getInt(params, 0));
                } else {
                    setProgramShiftCallback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
                }
            }
        }, id);
    }


    /**
     * Sends a SceneSelectionParams struct. Success takes no value.
     */
    public Status setSceneSelection(SceneSelectionParams data, final SetSceneSelectionCallback setSceneSelectionCallback, int id) {

        if (setSceneSelectionCallback == null)
            throw new IllegalArgumentException("required parameter is not set.");

        JSONArray params = new JSONArray();
        JsonUtil.put(params, SceneSelectionParams.Converter.REF.toJson(data));

        return call("setSceneSelection", params, "1.0", new CallbackProxy(setSceneSelectionCallback) {
            @Override
            public void handleResult(JSONArray params) {
                if (params != null && params.length() == 0) {
                    setSceneSelectionCallback.returnCb();
                } else {
                    setSceneSelectionCallback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
                }
            }
        }, id);
    }


    /**
     * Sends one int. Success delivers one int read from reply element 0.
     */
    public Status setSelfTimer(int selftimer, final SetSelfTimerCallback setSelfTimerCallback, int id) {

        if (setSelfTimerCallback == null)
            throw new IllegalArgumentException("required parameter is not set.");

        JSONArray params = new JSONArray();
        JsonUtil.put(params, selftimer);

        return call("setSelfTimer", params, "1.0", new CallbackProxy(setSelfTimerCallback) {
            @Override
            public void handleResult(JSONArray params) {
                if (params != null && params.length() == 1) {
                    setSelfTimerCallback.returnCb(JsonUtil.getInt(params, 0));
                } else {
                    setSelfTimerCallback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
                }
            }
        }, id);
    }


    /**
     * Sends a single string. Success delivers one int.
     */
    public Status setShootMode(String shootMode, final SetShootModeCallback setShootModeCallback, int id) {

        if (setShootModeCallback == null)
            throw new IllegalArgumentException("required parameter is not set.");

        JSONArray params = new JSONArray();
        JsonUtil.put(params, shootMode);

        return call("setShootMode", params, "1.0", new CallbackProxy(setShootModeCallback) {
            @Override
            public void handleResult(JSONArray params) {
                if (params != null && params.length() == 1) {
                    setShootModeCallback.returnCb(JsonUtil.getInt(params, 0));
                } else {
                    setShootModeCallback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
                }
            }
        }, id);
    }


    /**
     * Sends a ShootingFromPowerOffParams struct. Success takes no value.
     */
    public Status setShootingFromPowerOff(ShootingFromPowerOffParams data, final SetShootingFromPowerOffCallback setShootingFromPowerOffCallback, int id) {

        if (setShootingFromPowerOffCallback == null)
            throw new IllegalArgumentException("required parameter is not set.");

        JSONArray params = new JSONArray();
        JsonUtil.put(params, ShootingFromPowerOffParams.Converter.REF.toJson(data));

        return call("setShootingFromPowerOff", params, "1.0", new CallbackProxy(setShootingFromPowerOffCallback) {
            @Override
            public void handleResult(JSONArray params) {
                if (params != null && params.length() == 0) {
                    setShootingFromPowerOffCallback.returnCb();
                } else {
                    setShootingFromPowerOffCallback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
                }
            }
        }, id);
    }


    /**
     * Sends a single string. Success delivers one int.
     */
    public Status setShutterSpeed(String shutterSpeed, final SetShutterSpeedCallback setShutterSpeedCallback, int id) {

        if (setShutterSpeedCallback == null)
            throw new IllegalArgumentException("required parameter is not set.");

        JSONArray params = new JSONArray();
        JsonUtil.put(params, shutterSpeed);

        return call("setShutterSpeed", params, "1.0", new CallbackProxy(setShutterSpeedCallback) {
            @Override
            public void handleResult(JSONArray params) {
                if (params != null && params.length() == 1) {
                    setShutterSpeedCallback.returnCb(JsonUtil.getInt(params, 0));
                } else {
                    setShutterSpeedCallback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
                }
            }
        }, id);
    }


    /**
     * Sends a SilentShootingSettingParams struct. Success takes no value.
     */
    public Status setSilentShootingSetting(SilentShootingSettingParams data, final SetSilentShootingSettingCallback setSilentShootingSettingCallback, int id) {

        if (setSilentShootingSettingCallback == null)
            throw new IllegalArgumentException("required parameter is not set.");

        JSONArray params = new JSONArray();
        JsonUtil.put(params, SilentShootingSettingParams.Converter.REF.toJson(data));

        return call("setSilentShootingSetting", params, "1.0", new CallbackProxy(setSilentShootingSettingCallback) {
            @Override
            public void handleResult(JSONArray params) {
                if (params != null && params.length() == 0) {
                    setSilentShootingSettingCallback.returnCb();
                } else {
                    setSilentShootingSettingCallback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
                }
            }
        }, id);
    }


    /**
     * Sends a single string. Success delivers one int.
     */
    public Status setSteadyMode(String steadyMode, final SetSteadyModeCallback setSteadyModeCallback, int id) {

        if (setSteadyModeCallback == null)
            throw new IllegalArgumentException("required parameter is not set.");

        JSONArray params = new JSONArray();
        JsonUtil.put(params, steadyMode);

        return call("setSteadyMode", params, "1.0", new CallbackProxy(setSteadyModeCallback) {
            @Override
            public void handleResult(JSONArray params) {
                if (params != null && params.length() == 1) {
                    setSteadyModeCallback.returnCb(JsonUtil.getInt(params, 0));
                } else {
                    setSteadyModeCallback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
                }
            }
        }, id);
    }


    /**
     * Sends a StillQualityParams struct. Success takes no value.
     */
    public Status setStillQuality(StillQualityParams data, final SetStillQualityCallback setStillQualityCallback, int id) {

        if (setStillQualityCallback == null)
            throw new IllegalArgumentException("required parameter is not set.");

        JSONArray params = new JSONArray();
        JsonUtil.put(params, StillQualityParams.Converter.REF.toJson(data));

        return call("setStillQuality", params, "1.0", new CallbackProxy(setStillQualityCallback) {
            @Override
            public void handleResult(JSONArray params) {
                if (params != null && params.length() == 0) {
                    setStillQualityCallback.returnCb();
                } else {
                    setStillQualityCallback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
                }
            }
        }, id);
    }


    /**
     * Sends two strings. Success delivers one int.
     */
    public Status setStillSize(String aspectRatio, String size, final SetStillSizeCallback setStillSizeCallback, int id) {

        if (setStillSizeCallback == null)
            throw new IllegalArgumentException("required parameter is not set.");

        JSONArray params = new JSONArray();
        // Aspect ratio goes first and size second, because the request array is read by position.
        JsonUtil.put(params, aspectRatio);
        JsonUtil.put(params, size);

        return call("setStillSize", params, "1.0", new CallbackProxy(setStillSizeCallback) {
            @Override
            public void handleResult(JSONArray params) {
                if (params != null && params.length() == 1) {
                    setStillSizeCallback.returnCb(JsonUtil.getInt(params, 0));
                } else {
                    setStillSizeCallback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
                }
            }
        }, id);
    }


    /**
     * Sends a touch position as two doubles. Success delivers an int plus a TouchAFPositionParams.
     */
    public Status setTouchAFPosition(double xPosition, double yPosition, final SetTouchAFPositionCallback setTouchAFPositionCallback, int id) {

        if (setTouchAFPositionCallback == null)
            throw new IllegalArgumentException("required parameter is not set.");

        JSONArray params = new JSONArray();
        // The coordinates are positional, so x must be added before y. Swapping these two lines
        // would silently swap the axes on the receiving side.
        JsonUtil.put(params, xPosition);
        JsonUtil.put(params, yPosition);

        return call("setTouchAFPosition", params, "1.0", new CallbackProxy(setTouchAFPositionCallback) {
            @Override
            public void handleResult(JSONArray params) {
                // This is the only setter here that expects two reply elements. A null reply, or
                // any length other than 2, is reported as ILLEGAL_RESPONSE and nothing is parsed.
                if (params != null && params.length() == 2) {
                    // Element 0 is read as an int, and element 1 as a JSON object that the
                    // TouchAFPositionParams converter turns into the struct. The length check
                    // above guarantees both indexes exist.
                    setTouchAFPositionCallback.returnCb(JsonUtil.getInt(params, 0), TouchAFPositionParams.Converter.REF.fromJson(JsonUtil.getObject(params, 1)));
                } else {
                    setTouchAFPositionCallback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
                }
            }
        }, id);
    }


    /**
     * Sends a TrackingFocusParams struct. Success takes no value.
     */
    public Status setTrackingFocus(TrackingFocusParams data, final SetTrackingFocusCallback setTrackingFocusCallback, int id) {

        if (setTrackingFocusCallback == null)
            throw new IllegalArgumentException("required parameter is not set.");

        JSONArray params = new JSONArray();
        JsonUtil.put(params, TrackingFocusParams.Converter.REF.toJson(data));

        return call("setTrackingFocus", params, "1.0", new CallbackProxy(setTrackingFocusCallback) {
            @Override
            public void handleResult(JSONArray params) {
                if (params != null && params.length() == 0) {
                    setTrackingFocusCallback.returnCb();
                } else {
                    setTrackingFocusCallback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
                }
            }
        }, id);
    }


    /**
     * Sends a TvColorSystemParams struct. Success takes no value.
     */
    public Status setTvColorSystem(TvColorSystemParams data, final SetTvColorSystemCallback setTvColorSystemCallback, int id) {

        if (setTvColorSystemCallback == null)
            throw new IllegalArgumentException("required parameter is not set.");

        JSONArray params = new JSONArray();
        JsonUtil.put(params, TvColorSystemParams.Converter.REF.toJson(data));

        return call("setTvColorSystem", params, "1.0", new CallbackProxy(setTvColorSystemCallback) {
            @Override
            public void handleResult(JSONArray params) {
                if (params != null && params.length() == 0) {
                    setTvColorSystemCallback.returnCb();
                } else {
                    setTvColorSystemCallback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
                }
            }
        }, id);
    }


    /**
     * Sends one int. Success delivers one int read from reply element 0.
     */
    public Status setViewAngle(int viewAngle, final SetViewAngleCallback setViewAngleCallback, int id) {

        if (setViewAngleCallback == null)
            throw new IllegalArgumentException("required parameter is not set.");

        JSONArray params = new JSONArray();
        JsonUtil.put(params, viewAngle);

        return call("setViewAngle", params, "1.0", new CallbackProxy(setViewAngleCallback) {
            @Override
            public void handleResult(JSONArray params) {
                if (params != null && params.length() == 1) {
                    setViewAngleCallback.returnCb(JsonUtil.getInt(params, 0));
                } else {
                    setViewAngleCallback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
                }
            }
        }, id);
    }


    /**
     * Sends a ViewAngleModeParams struct. Success takes no value.
     */
    public Status setViewAngleMode(ViewAngleModeParams data, final SetViewAngleModeCallback setViewAngleModeCallback, int id) {

        if (setViewAngleModeCallback == null)
            throw new IllegalArgumentException("required parameter is not set.");

        JSONArray params = new JSONArray();
        JsonUtil.put(params, ViewAngleModeParams.Converter.REF.toJson(data));

        return call("setViewAngleMode", params, "1.0", new CallbackProxy(setViewAngleModeCallback) {
            @Override
            public void handleResult(JSONArray params) {
                if (params != null && params.length() == 0) {
                    setViewAngleModeCallback.returnCb();
                } else {
                    setViewAngleModeCallback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
                }
            }
        }, id);
    }


    /**
     * Sends the white balance mode, tune flag and colour temperature as three separate elements.
     * Success delivers one int.
     */
    public Status setWhiteBalance(String currentWhiteBalanceMode, boolean currentTuneAvailable, int currentColorTemp, final SetWhiteBalanceCallback setWhiteBalanceCallback, int id) {

        if (setWhiteBalanceCallback == null)
            throw new IllegalArgumentException("required parameter is not set.");

        JSONArray params = new JSONArray();
        // The three values are positional: mode first, then the tune flag, then the colour
        // temperature. Reordering these puts changes their meaning at the receiver.
        JsonUtil.put(params, currentWhiteBalanceMode);
        JsonUtil.put(params, currentTuneAvailable);
        JsonUtil.put(params, currentColorTemp);

        return call("setWhiteBalance", params, "1.0", new CallbackProxy(setWhiteBalanceCallback) {
            @Override
            public void handleResult(JSONArray params) {
                // One reply element is required, whatever the number of arguments sent. Three
                // request values still yield a single int.
                if (params != null && params.length() == 1) {
                    setWhiteBalanceCallback.returnCb(JsonUtil.getInt(params, 0));
                } else {
                    setWhiteBalanceCallback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
                }
            }
        }, id);
    }

    public Status getEvent(boolean longPollingFlag, com.draratro.scalar.webapi.service.camera.v1_1.getevent.GetEventCallback getEventCallback) {
        // The overload without an id forwards Integer.MIN_VALUE as the id.
        return getEvent(longPollingFlag, getEventCallback, Integer.MIN_VALUE);
    }

    /**
     * Version "1.1" of getEvent, unlike the "1.0" used by every other method here. longPollingFlag
     * is the only parameter, and only the callback is checked for null.
     */
    public Status getEvent(boolean longPollingFlag, final com.draratro.scalar.webapi.service.camera.v1_1.getevent.GetEventCallback getEventCallback, int id) {
        if (getEventCallback == null) {
            throw new IllegalArgumentException("required parameter is not set.");
        }

        JSONArray $param0 = new JSONArray();
        JsonUtil.put($param0, longPollingFlag);
        return call("getEvent", $param0, "1.1", new CallbackProxy(getEventCallback) {
            @Override
            public void handleResult(JSONArray $result) {
                // Only a result of exactly 36 entries is accepted. A shorter, longer or null
                // result is reported as ILLEGAL_RESPONSE. Entries 5, 6 and 10 are read as lists,
                // the others as objects, all through the v1_1 converters.
                if (($result != null) && ($result.length() == 36)) {
                    List list = JsonUtil.fromJsonArray(JsonUtil.getArray($result, 5), com.draratro.scalar.webapi.service.camera.v1_1.common.struct.GetEventTakePictureParams.Converter.REF);
                    // A null list is skipped, so toArray is never called on null. The same guard
                    // follows for entries 6 and 10.
                    com.draratro.scalar.webapi.service.camera.v1_1.common.struct.GetEventTakePictureParams[] takePictureParams = null;
                    if (list != null) {
                        // Sizing the array to the list lets toArray fill and return that same
                        // array.
                        takePictureParams = (com.draratro.scalar.webapi.service.camera.v1_1.common.struct.GetEventTakePictureParams[]) list.toArray(new com.draratro.scalar.webapi.service.camera.v1_1.common.struct.GetEventTakePictureParams[list.size()]);
                    }
                    List list1 = JsonUtil.fromJsonArray(JsonUtil.getArray($result, 6), com.draratro.scalar.webapi.service.camera.v1_1.common.struct.GetEventContinuousErrorParams.Converter.REF);
                    com.draratro.scalar.webapi.service.camera.v1_1.common.struct.GetEventContinuousErrorParams[] continuousErrorParams = null;
                    if (list1 != null) {
                        continuousErrorParams = (com.draratro.scalar.webapi.service.camera.v1_1.common.struct.GetEventContinuousErrorParams[]) list1.toArray(new com.draratro.scalar.webapi.service.camera.v1_1.common.struct.GetEventContinuousErrorParams[list1.size()]);
                    }
                    List list2 = JsonUtil.fromJsonArray(JsonUtil.getArray($result, 10), com.draratro.scalar.webapi.service.camera.v1_1.common.struct.GetEventStorageInformationParams.Converter.REF);
                    com.draratro.scalar.webapi.service.camera.v1_1.common.struct.GetEventStorageInformationParams[] storageInformationParams = null;
                    if (list2 != null) {
                        storageInformationParams = (com.draratro.scalar.webapi.service.camera.v1_1.common.struct.GetEventStorageInformationParams[]) list2.toArray(new com.draratro.scalar.webapi.service.camera.v1_1.common.struct.GetEventStorageInformationParams[list2.size()]);
                    }
                    // Returning here keeps an accepted result from falling through to the
                    // ILLEGAL_RESPONSE report below.
                    getEventCallback.returnCb(
                            com.draratro.scalar.webapi.service.camera.v1_1.common.struct.GetEventAvailableApiListParams.Converter.REF.fromJson(JsonUtil.getObject($result, 0)),
                            com.draratro.scalar.webapi.service.camera.v1_1.common.struct.GetEventCameraStatusParams.Converter.REF.fromJson(JsonUtil.getObject($result, 1)),
                            com.draratro.scalar.webapi.service.camera.v1_1.common.struct.GetEventZoomInformationParams.Converter.REF.fromJson(JsonUtil.getObject($result, 2)),
                            com.draratro.scalar.webapi.service.camera.v1_1.common.struct.GetEventLiveviewStatusParams.Converter.REF.fromJson(JsonUtil.getObject($result, 3)),
                            com.draratro.scalar.webapi.service.camera.v1_1.common.struct.GetEventLiveviewOrientationParams.Converter.REF.fromJson(JsonUtil.getObject($result, 4)),
                            takePictureParams,
                            continuousErrorParams,
                            com.draratro.scalar.webapi.service.camera.v1_1.common.struct.GetEventTriggeredErrorParams.Converter.REF.fromJson(JsonUtil.getObject($result, 7)),
                            com.draratro.scalar.webapi.service.camera.v1_1.common.struct.GetEventSceneRecognitionParams.Converter.REF.fromJson(JsonUtil.getObject($result, 8)),
                            com.draratro.scalar.webapi.service.camera.v1_1.common.struct.GetEventFormatStatusParams.Converter.REF.fromJson(JsonUtil.getObject($result, 9)),
                            storageInformationParams,
                            com.draratro.scalar.webapi.service.camera.v1_1.common.struct.GetEventBeepModeParams.Converter.REF.fromJson(JsonUtil.getObject($result, 11)),
                            com.draratro.scalar.webapi.service.camera.v1_1.common.struct.GetEventCameraFunctionParams.Converter.REF.fromJson(JsonUtil.getObject($result, 12)),
                            com.draratro.scalar.webapi.service.camera.v1_1.common.struct.GetEventMovieQualityParams.Converter.REF.fromJson(JsonUtil.getObject($result, 13)),
                            com.draratro.scalar.webapi.service.camera.v1_1.common.struct.GetEventStillSizeParams.Converter.REF.fromJson(JsonUtil.getObject($result, 14)),
                            com.draratro.scalar.webapi.service.camera.v1_1.common.struct.GetEventCameraFunctionResultParams.Converter.REF.fromJson(JsonUtil.getObject($result, 15)),
                            com.draratro.scalar.webapi.service.camera.v1_1.common.struct.GetEventSteadyModeParams.Converter.REF.fromJson(JsonUtil.getObject($result, 16)),
                            com.draratro.scalar.webapi.service.camera.v1_1.common.struct.GetEventViewAngleParams.Converter.REF.fromJson(JsonUtil.getObject($result, 17)),
                            com.draratro.scalar.webapi.service.camera.v1_1.common.struct.GetEventExposureModeParams.Converter.REF.fromJson(JsonUtil.getObject($result, 18)),
                            com.draratro.scalar.webapi.service.camera.v1_1.common.struct.GetEventPostviewImageSizeParams.Converter.REF.fromJson(JsonUtil.getObject($result, 19)),
                            com.draratro.scalar.webapi.service.camera.v1_1.common.struct.GetEventSelfTimerParams.Converter.REF.fromJson(JsonUtil.getObject($result, 20)),
                            com.draratro.scalar.webapi.service.camera.v1_1.common.struct.GetEventShootModeParams.Converter.REF.fromJson(JsonUtil.getObject($result, 21)),
                            com.draratro.scalar.webapi.service.camera.v1_1.common.struct.GetEventAELockParams.Converter.REF.fromJson(JsonUtil.getObject($result, 22)),
                            com.draratro.scalar.webapi.service.camera.v1_1.common.struct.GetEventBracketShootModeParams.Converter.REF.fromJson(JsonUtil.getObject($result, 23)),
                            com.draratro.scalar.webapi.service.camera.v1_1.common.struct.GetEventCreativeStyleParams.Converter.REF.fromJson(JsonUtil.getObject($result, 24)),
                            com.draratro.scalar.webapi.service.camera.v1_1.common.struct.GetEventExposureCompensationParams.Converter.REF.fromJson(JsonUtil.getObject($result, 25)),
                            com.draratro.scalar.webapi.service.camera.v1_1.common.struct.GetEventFlashModeParams.Converter.REF.fromJson(JsonUtil.getObject($result, 26)),
                            com.draratro.scalar.webapi.service.camera.v1_1.common.struct.GetEventFNumberParams.Converter.REF.fromJson(JsonUtil.getObject($result, 27)),
                            com.draratro.scalar.webapi.service.camera.v1_1.common.struct.GetEventFocusModeParams.Converter.REF.fromJson(JsonUtil.getObject($result, 28)),
                            com.draratro.scalar.webapi.service.camera.v1_1.common.struct.GetEventIsoSpeedRateParams.Converter.REF.fromJson(JsonUtil.getObject($result, 29)),
                            com.draratro.scalar.webapi.service.camera.v1_1.common.struct.GetEventPictureEffectParams.Converter.REF.fromJson(JsonUtil.getObject($result, 30)),
                            com.draratro.scalar.webapi.service.camera.v1_1.common.struct.GetEventProgramShiftParams.Converter.REF.fromJson(JsonUtil.getObject($result, 31)),
                            com.draratro.scalar.webapi.service.camera.v1_1.common.struct.GetEventShutterSpeedParams.Converter.REF.fromJson(JsonUtil.getObject($result, 32)),
                            com.draratro.scalar.webapi.service.camera.v1_1.common.struct.GetEventWhiteBalanceParams.Converter.REF.fromJson(JsonUtil.getObject($result, 33)),
                            com.draratro.scalar.webapi.service.camera.v1_1.common.struct.GetEventTouchAFPositionParams.Converter.REF.fromJson(JsonUtil.getObject($result, 34)),
                            com.draratro.scalar.webapi.service.camera.v1_1.common.struct.GetEventFocusStatusParams.Converter.REF.fromJson(JsonUtil.getObject($result, 35)));
                    return;
                }
                getEventCallback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
            }
        }, id);
    }

    /**
     * The v1_2 callback type selects a different getEvent overload. This form forwards
     * Integer.MIN_VALUE as the id, as the v1_1 form does.
     */
    public Status getEvent(boolean longPollingFlag, com.draratro.scalar.webapi.service.camera.v1_2.getevent.GetEventCallback getEventCallback) {
        return getEvent(longPollingFlag, getEventCallback, Integer.MIN_VALUE);
    }

    /**
     * Sends no parameters. A valid result is a single entry, read as an int and passed to
     * returnCb.
     */
    public Status startAudioRec(final StartAudioRecCallback startAudioRecCallback, int id) {
        if (startAudioRecCallback == null) {
            throw new IllegalArgumentException("required parameter is not set.");
        }

        // The parameter array is sent empty, not omitted, for every method here that takes no
        // arguments.
        JSONArray $param0 = new JSONArray();
        return call("startAudioRec", $param0, "1.0", new CallbackProxy(startAudioRecCallback) {
            @Override
            public void handleResult(JSONArray $result) {
                if (($result != null) && ($result.length() == 1)) {
                    startAudioRecCallback.returnCb(JsonUtil.getInt($result, 0));
                } else {
                    startAudioRecCallback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
                }
            }
        }, id);
    }

    /**
     * Sends no parameters. A valid result is empty and returnCb takes no value, so a result with
     * any entry is rejected as ILLEGAL_RESPONSE.
     */
    public Status startBulbShooting(final StartBulbShootingCallback startBulbShootingCallback, int id) {
        if (startBulbShootingCallback == null) {
            throw new IllegalArgumentException("required parameter is not set.");
        }

        JSONArray $param0 = new JSONArray();
        return call("startBulbShooting", $param0, "1.0", new CallbackProxy(startBulbShootingCallback) {
            @Override
            public void handleResult(JSONArray $result) {
                if (($result != null) && ($result.length() == 0)) {
                    startBulbShootingCallback.returnCb();
                } else {
                    startBulbShootingCallback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
                }
            }
        }, id);
    }

    /**
     * Same shape as startBulbShooting: no parameters and an empty result.
     */
    public Status startContShooting(final StartContShootingCallback startContShootingCallback, int id) {
        if (startContShootingCallback == null) {
            throw new IllegalArgumentException("required parameter is not set.");
        }

        JSONArray $param0 = new JSONArray();
        return call("startContShooting", $param0, "1.0", new CallbackProxy(startContShootingCallback) {
            @Override
            public void handleResult(JSONArray $result) {
                if (($result != null) && ($result.length() == 0)) {
                    startContShootingCallback.returnCb();
                } else {
                    startContShootingCallback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
                }
            }
        }, id);
    }

    /**
     * No parameters. The result must be one entry, read as an int.
     */
    public Status startIntervalStillRec(final StartIntervalStillRecCallback startIntervalStillRecCallback, int id) {
        if (startIntervalStillRecCallback == null) {
            throw new IllegalArgumentException("required parameter is not set.");
        }

        JSONArray $param0 = new JSONArray();
        return call("startIntervalStillRec", $param0, "1.0", new CallbackProxy(startIntervalStillRecCallback) {
            @Override
            public void handleResult(JSONArray $result) {
                if (($result != null) && ($result.length() == 1)) {
                    startIntervalStillRecCallback.returnCb(JsonUtil.getInt($result, 0));
                } else {
                    startIntervalStillRecCallback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
                }
            }
        }, id);
    }

    /**
     * No parameters. The single result entry is read as a string, not an int.
     */
    public Status startLiveview(final StartLiveviewCallback startLiveviewCallback, int id) {
        if (startLiveviewCallback == null) {
            throw new IllegalArgumentException("required parameter is not set.");
        }

        JSONArray $param0 = new JSONArray();
        return call("startLiveview", $param0, "1.0", new CallbackProxy(startLiveviewCallback) {
            @Override
            public void handleResult(JSONArray $result) {
                if (($result != null) && ($result.length() == 1)) {
                    startLiveviewCallback.returnCb(JsonUtil.getString($result, 0));
                } else {
                    startLiveviewCallback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
                }
            }
        }, id);
    }

    /**
     * Like startLiveview, but sends liveviewSize as the one parameter and shares the same callback
     * type. liveviewSize is not checked here; only the callback is.
     */
    public Status startLiveviewWithSize(String liveviewSize, final StartLiveviewCallback startLiveviewCallback, int id) {
        if (startLiveviewCallback == null) {
            throw new IllegalArgumentException("required parameter is not set.");
        }

        JSONArray $param0 = new JSONArray();
        JsonUtil.put($param0, liveviewSize);
        return call("startLiveviewWithSize", $param0, "1.0", new CallbackProxy(startLiveviewCallback) {
            @Override
            public void handleResult(JSONArray $result) {
                if (($result != null) && ($result.length() == 1)) {
                    startLiveviewCallback.returnCb(JsonUtil.getString($result, 0));
                } else {
                    startLiveviewCallback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
                }
            }
        }, id);
    }

    /**
     * No parameters. A valid result is empty.
     */
    public Status startLoopRec(final StartLoopRecCallback startLoopRecCallback, int id) {
        if (startLoopRecCallback == null) {
            throw new IllegalArgumentException("required parameter is not set.");
        }

        JSONArray $param0 = new JSONArray();
        return call("startLoopRec", $param0, "1.0", new CallbackProxy(startLoopRecCallback) {
            @Override
            public void handleResult(JSONArray $result) {
                if (($result != null) && ($result.length() == 0)) {
                    startLoopRecCallback.returnCb();
                } else {
                    startLoopRecCallback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
                }
            }
        }, id);
    }

    /**
     * No parameters. A valid result is one entry, read as an int.
     */
    public Status startMovieRec(final StartMovieRecCallback startMovieRecCallback, int id) {
        if (startMovieRecCallback == null) {
            throw new IllegalArgumentException("required parameter is not set.");
        }

        JSONArray $param0 = new JSONArray();
        return call("startMovieRec", $param0, "1.0", new CallbackProxy(startMovieRecCallback) {
            @Override
            public void handleResult(JSONArray $result) {
                if (($result != null) && ($result.length() == 1)) {
                    startMovieRecCallback.returnCb(JsonUtil.getInt($result, 0));
                } else {
                    startMovieRecCallback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
                }
            }
        }, id);
    }

    /**
     * No parameters. A valid result is one entry, read as an int.
     */
    public Status startRecMode(final StartRecModeCallback startRecModeCallback, int id) {
        if (startRecModeCallback == null) {
            throw new IllegalArgumentException("required parameter is not set.");
        }

        JSONArray $param0 = new JSONArray();
        return call("startRecMode", $param0, "1.0", new CallbackProxy(startRecModeCallback) {
            @Override
            public void handleResult(JSONArray $result) {
                if (($result != null) && ($result.length() == 1)) {
                    startRecModeCallback.returnCb(JsonUtil.getInt($result, 0));
                } else {
                    startRecModeCallback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
                }
            }
        }, id);
    }

    /**
     * No parameters. A valid result is empty.
     */
    public Status startSuperSlowRecStandby(final StartSuperSlowRecStandbyCallback startSuperSlowRecStandbyCallback, int id) {
        if (startSuperSlowRecStandbyCallback == null) {
            throw new IllegalArgumentException("required parameter is not set.");
        }

        JSONArray $param0 = new JSONArray();
        return call("startSuperSlowRecStandby", $param0, "1.0", new CallbackProxy(startSuperSlowRecStandbyCallback) {
            @Override
            public void handleResult(JSONArray $result) {
                if (($result != null) && ($result.length() == 0)) {
                    startSuperSlowRecStandbyCallback.returnCb();
                } else {
                    startSuperSlowRecStandbyCallback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
                }
            }
        }, id);
    }

    /**
     * A valid result is one int entry, matching startAudioRec.
     */
    public Status stopAudioRec(final StopAudioRecCallback stopAudioRecCallback, int id) {
        if (stopAudioRecCallback == null) {
            throw new IllegalArgumentException("required parameter is not set.");
        }

        JSONArray $param0 = new JSONArray();
        return call("stopAudioRec", $param0, "1.0", new CallbackProxy(stopAudioRecCallback) {
            @Override
            public void handleResult(JSONArray $result) {
                if (($result != null) && ($result.length() == 1)) {
                    stopAudioRecCallback.returnCb(JsonUtil.getInt($result, 0));
                } else {
                    stopAudioRecCallback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
                }
            }
        }, id);
    }

    /**
     * A valid result is empty, matching startBulbShooting.
     */
    public Status stopBulbShooting(final StopBulbShootingCallback stopBulbShootingCallback, int id) {
        if (stopBulbShootingCallback == null) {
            throw new IllegalArgumentException("required parameter is not set.");
        }

        JSONArray $param0 = new JSONArray();
        return call("stopBulbShooting", $param0, "1.0", new CallbackProxy(stopBulbShootingCallback) {
            @Override
            public void handleResult(JSONArray $result) {
                if (($result != null) && ($result.length() == 0)) {
                    stopBulbShootingCallback.returnCb();
                } else {
                    stopBulbShootingCallback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
                }
            }
        }, id);
    }

    /**
     * A valid result is empty, matching startContShooting.
     */
    public Status stopContShooting(final StopContShootingCallback stopContShootingCallback, int id) {
        if (stopContShootingCallback == null) {
            throw new IllegalArgumentException("required parameter is not set.");
        }

        JSONArray $param0 = new JSONArray();
        return call("stopContShooting", $param0, "1.0", new CallbackProxy(stopContShootingCallback) {
            @Override
            public void handleResult(JSONArray $result) {
                if (($result != null) && ($result.length() == 0)) {
                    stopContShootingCallback.returnCb();
                } else {
                    stopContShootingCallback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
                }
            }
        }, id);
    }

    /**
     * A valid result is one int entry, matching startIntervalStillRec.
     */
    public Status stopIntervalStillRec(final StopIntervalStillRecCallback stopIntervalStillRecCallback, int id) {
        if (stopIntervalStillRecCallback == null) {
            throw new IllegalArgumentException("required parameter is not set.");
        }

        JSONArray $param0 = new JSONArray();
        return call("stopIntervalStillRec", $param0, "1.0", new CallbackProxy(stopIntervalStillRecCallback) {
            @Override
            public void handleResult(JSONArray $result) {
                if (($result != null) && ($result.length() == 1)) {
                    stopIntervalStillRecCallback.returnCb(JsonUtil.getInt($result, 0));
                } else {
                    stopIntervalStillRecCallback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
                }
            }
        }, id);
    }

    /**
     * No parameters. A valid result is one entry, read as an int.
     */
    public Status stopLiveview(final StopLiveviewCallback stopLiveviewCallback, int id) {
        if (stopLiveviewCallback == null) {
            throw new IllegalArgumentException("required parameter is not set.");
        }

        JSONArray $param0 = new JSONArray();
        return call("stopLiveview", $param0, "1.0", new CallbackProxy(stopLiveviewCallback) {
            @Override
            public void handleResult(JSONArray $result) {
                if (($result != null) && ($result.length() == 1)) {
                    // The single entry is read as an int, while startLiveview reads its entry as a
                    // string.
                    stopLiveviewCallback.returnCb(JsonUtil.getInt($result, 0));
                } else {
                    stopLiveviewCallback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
                }
            }
        }, id);
    }

    /**
     * A valid result is empty, matching startLoopRec.
     */
    public Status stopLoopRec(final StopLoopRecCallback stopLoopRecCallback, int id) {
        if (stopLoopRecCallback == null) {
            throw new IllegalArgumentException("required parameter is not set.");
        }

        JSONArray $param0 = new JSONArray();
        return call("stopLoopRec", $param0, "1.0", new CallbackProxy(stopLoopRecCallback) {
            @Override
            public void handleResult(JSONArray $result) {
                if (($result != null) && ($result.length() == 0)) {
                    stopLoopRecCallback.returnCb();
                } else {
                    stopLoopRecCallback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
                }
            }
        }, id);
    }

    /**
     * No parameters. A valid result is one entry, read as a string.
     */
    public Status stopMovieRec(final StopMovieRecCallback stopMovieRecCallback, int id) {
        if (stopMovieRecCallback == null) {
            throw new IllegalArgumentException("required parameter is not set.");
        }

        JSONArray $param0 = new JSONArray();
        return call("stopMovieRec", $param0, "1.0", new CallbackProxy(stopMovieRecCallback) {
            @Override
            public void handleResult(JSONArray $result) {
                if (($result != null) && ($result.length() == 1)) {
                    // The single entry is read as a string, while startMovieRec reads its entry as
                    // an int.
                    stopMovieRecCallback.returnCb(JsonUtil.getString($result, 0));
                } else {
                    stopMovieRecCallback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
                }
            }
        }, id);
    }

    /**
     * A valid result is one int entry, matching startRecMode.
     */
    public Status stopRecMode(final StopRecModeCallback stopRecModeCallback, int id) {
        if (stopRecModeCallback == null) {
            throw new IllegalArgumentException("required parameter is not set.");
        }

        JSONArray $param0 = new JSONArray();
        return call("stopRecMode", $param0, "1.0", new CallbackProxy(stopRecModeCallback) {
            @Override
            public void handleResult(JSONArray $result) {
                if (($result != null) && ($result.length() == 1)) {
                    stopRecModeCallback.returnCb(JsonUtil.getInt($result, 0));
                } else {
                    stopRecModeCallback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
                }
            }
        }, id);
    }

    /**
     * A valid result is empty, matching startSuperSlowRecStandby.
     */
    public Status stopSuperSlowRecStandby(final StopSuperSlowRecStandbyCallback stopSuperSlowRecStandbyCallback, int id) {
        if (stopSuperSlowRecStandbyCallback == null) {
            throw new IllegalArgumentException("required parameter is not set.");
        }

        JSONArray $param0 = new JSONArray();
        return call("stopSuperSlowRecStandby", $param0, "1.0", new CallbackProxy(stopSuperSlowRecStandbyCallback) {
            @Override
            public void handleResult(JSONArray $result) {
                if (($result != null) && ($result.length() == 0)) {
                    stopSuperSlowRecStandbyCallback.returnCb();
                } else {
                    stopSuperSlowRecStandbyCallback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
                }
            }
        }, id);
    }

    /**
     * The settings object is converted to JSON and sent as the single parameter, and a successful
     * result is empty. param0 is not checked for null here.
     */
    public Status setWindNoiseReduction(WindNoiseReductionParams param0, final SetWindNoiseReductionCallback setWindNoiseReductionCallback, int id) {
        if (setWindNoiseReductionCallback == null) {
            throw new IllegalArgumentException("required parameter is not set.");
        }

        JSONArray $param0 = new JSONArray();
        // The converted object goes in as one element of the array, not spread into separate
        // parameters.
        JsonUtil.put($param0, WindNoiseReductionParams.Converter.REF.toJson(param0));
        return call("setWindNoiseReduction", $param0, "1.0", new CallbackProxy(setWindNoiseReductionCallback) {
            @Override
            public void handleResult(JSONArray $result) {
                if (($result != null) && ($result.length() == 0)) {
                    setWindNoiseReductionCallback.returnCb();
                } else {
                    setWindNoiseReductionCallback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
                }
            }
        }, id);
    }

    /**
     * Same pattern as setWindNoiseReduction, using the wireless flash converter and an empty
     * result on success.
     */
    public Status setWirelessFlashSetting(WirelessFlashSettingParams param0, final SetWirelessFlashSettingCallback setWirelessFlashSettingCallback, int id) {
        if (setWirelessFlashSettingCallback == null) {
            throw new IllegalArgumentException("required parameter is not set.");
        }

        JSONArray $param0 = new JSONArray();
        JsonUtil.put($param0, WirelessFlashSettingParams.Converter.REF.toJson(param0));
        return call("setWirelessFlashSetting", $param0, "1.0", new CallbackProxy(setWirelessFlashSettingCallback) {
            @Override
            public void handleResult(JSONArray $result) {
                if (($result != null) && ($result.length() == 0)) {
                    setWirelessFlashSettingCallback.returnCb();
                } else {
                    setWirelessFlashSettingCallback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
                }
            }
        }, id);
    }

    /**
     * Same pattern as setWindNoiseReduction, using the zoom converter and an empty result on
     * success.
     */
    public Status setZoomSetting(ZoomSettingParams param0, final SetZoomSettingCallback setZoomSettingCallback, int id) {
        if (setZoomSettingCallback == null) {
            throw new IllegalArgumentException("required parameter is not set.");
        }

        JSONArray $param0 = new JSONArray();
        JsonUtil.put($param0, ZoomSettingParams.Converter.REF.toJson(param0));
        return call("setZoomSetting", $param0, "1.0", new CallbackProxy(setZoomSettingCallback) {
            @Override
            public void handleResult(JSONArray $result) {
                if (($result != null) && ($result.length() == 0)) {
                    setZoomSettingCallback.returnCb();
                } else {
                    setZoomSettingCallback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
                }
            }
        }, id);
    }


    /**
     * Requests an event notification with API version 1.2.
     * The list entries of the response are converted, but the callback is only notified on an invalid response.
     */
    public Status getEvent(
        boolean longPollingFlag,
        final com.draratro.scalar.webapi.service.camera.v1_2.getevent.GetEventCallback getEventCallback,
        int timeoutMs) {

        // The callback is checked before any parameters are built, so a null callback throws here
        // and no request is sent.
        if (getEventCallback == null) {
            throw new IllegalArgumentException("required parameter is not set.");
        }

        // Make parameters
        JSONArray params = new JSONArray();
        // The long-polling flag is the only request parameter, at position 0 of the params array.
        JsonUtil.put(params, longPollingFlag);

        // Call API
        return call(
                "getEvent",
                params,
                "1.2",
                new CallbackProxy(getEventCallback) {

                    // Runs once a response arrives. A null or wrongly sized result is reported
                    // through handleStatus as ILLEGAL_RESPONSE, and the method returns before any
                    // conversion.
                    @Override
                    public void handleResult(JSONArray result) {
                        // Version 1.2 expects exactly 60 entries. Only positions 5, 6 and 10 are
                        // read below, and all of them are below 60.
                        if (result == null || result.length() != 60) {
                            getEventCallback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
                            return;
                        }

                        // var takePicture
                        com.draratro.scalar.webapi.service.camera.v1_2.common.struct.GetEventTakePictureParams[] takePictureConverted;
                        {
                            // Position 5 holds an array, not an object, so it is converted element
                            // by element into a List.
                            List list = JsonUtil.fromJsonArray(JsonUtil.getArray(result, 5), com.draratro.scalar.webapi.service.camera.v1_2.common.struct.GetEventTakePictureParams.Converter.REF);
                            // A null list becomes a null array rather than an empty one. An empty
                            // list gives a zero-length array. Otherwise the array is sized to the
                            // list, so toArray fills it in place.
                            takePictureConverted = (list == null) ? null : (com.draratro.scalar.webapi.service.camera.v1_2.common.struct.GetEventTakePictureParams[]) list.toArray(new com.draratro.scalar.webapi.service.camera.v1_2.common.struct.GetEventTakePictureParams[list.size()]);
                        }

                        // var continuousError
                        com.draratro.scalar.webapi.service.camera.v1_2.common.struct.GetEventContinuousErrorParams[] continuousErrorConverted;
                        {
                            // Position 6 is another array slot and follows the same null and empty
                            // rules as position 5.
                            List list = JsonUtil.fromJsonArray(JsonUtil.getArray(result, 6), com.draratro.scalar.webapi.service.camera.v1_2.common.struct.GetEventContinuousErrorParams.Converter.REF);
                            continuousErrorConverted = (list == null) ? null : (com.draratro.scalar.webapi.service.camera.v1_2.common.struct.GetEventContinuousErrorParams[]) list.toArray(new com.draratro.scalar.webapi.service.camera.v1_2.common.struct.GetEventContinuousErrorParams[list.size()]);
                        }

                        // var storageInformation
                        com.draratro.scalar.webapi.service.camera.v1_2.common.struct.GetEventStorageInformationParams[] storageInformationConverted;
                        {
                            // Position 10 is the third array slot in this response. The other
                            // positions between 0 and 59 are read as objects below.
                            List list = JsonUtil.fromJsonArray(JsonUtil.getArray(result, 10), com.draratro.scalar.webapi.service.camera.v1_2.common.struct.GetEventStorageInformationParams.Converter.REF);
                            storageInformationConverted = (list == null) ? null : (com.draratro.scalar.webapi.service.camera.v1_2.common.struct.GetEventStorageInformationParams[]) list.toArray(new com.draratro.scalar.webapi.service.camera.v1_2.common.struct.GetEventStorageInformationParams[list.size()]);
                        }
                        getEventCallback.returnCb(
                                com.draratro.scalar.webapi.service.camera.v1_2.common.struct.GetEventAvailableApiListParams.Converter.REF.fromJson(JsonUtil.getObject(result, 0)),
                                com.draratro.scalar.webapi.service.camera.v1_2.common.struct.GetEventCameraStatusParams.Converter.REF.fromJson(JsonUtil.getObject(result, 1)),
                                com.draratro.scalar.webapi.service.camera.v1_2.common.struct.GetEventZoomInformationParams.Converter.REF.fromJson(JsonUtil.getObject(result, 2)),
                                com.draratro.scalar.webapi.service.camera.v1_2.common.struct.GetEventLiveviewStatusParams.Converter.REF.fromJson(JsonUtil.getObject(result, 3)),
                                com.draratro.scalar.webapi.service.camera.v1_2.common.struct.GetEventLiveviewOrientationParams.Converter.REF.fromJson(JsonUtil.getObject(result, 4)),
                                takePictureConverted,
                                continuousErrorConverted,
                                com.draratro.scalar.webapi.service.camera.v1_2.common.struct.GetEventTriggeredErrorParams.Converter.REF.fromJson(JsonUtil.getObject(result, 7)),
                                com.draratro.scalar.webapi.service.camera.v1_2.common.struct.GetEventSceneRecognitionParams.Converter.REF.fromJson(JsonUtil.getObject(result, 8)),
                                com.draratro.scalar.webapi.service.camera.v1_2.common.struct.GetEventFormatStatusParams.Converter.REF.fromJson(JsonUtil.getObject(result, 9)),
                                storageInformationConverted,
                                com.draratro.scalar.webapi.service.camera.v1_2.common.struct.GetEventBeepModeParams.Converter.REF.fromJson(JsonUtil.getObject(result, 11)),
                                com.draratro.scalar.webapi.service.camera.v1_2.common.struct.GetEventCameraFunctionParams.Converter.REF.fromJson(JsonUtil.getObject(result, 12)),
                                com.draratro.scalar.webapi.service.camera.v1_2.common.struct.GetEventMovieQualityParams.Converter.REF.fromJson(JsonUtil.getObject(result, 13)),
                                com.draratro.scalar.webapi.service.camera.v1_2.common.struct.GetEventStillSizeParams.Converter.REF.fromJson(JsonUtil.getObject(result, 14)),
                                com.draratro.scalar.webapi.service.camera.v1_2.common.struct.GetEventCameraFunctionResultParams.Converter.REF.fromJson(JsonUtil.getObject(result, 15)),
                                com.draratro.scalar.webapi.service.camera.v1_2.common.struct.GetEventSteadyModeParams.Converter.REF.fromJson(JsonUtil.getObject(result, 16)),
                                com.draratro.scalar.webapi.service.camera.v1_2.common.struct.GetEventViewAngleParams.Converter.REF.fromJson(JsonUtil.getObject(result, 17)),
                                com.draratro.scalar.webapi.service.camera.v1_2.common.struct.GetEventExposureModeParams.Converter.REF.fromJson(JsonUtil.getObject(result, 18)),
                                com.draratro.scalar.webapi.service.camera.v1_2.common.struct.GetEventPostviewImageSizeParams.Converter.REF.fromJson(JsonUtil.getObject(result, 19)),
                                com.draratro.scalar.webapi.service.camera.v1_2.common.struct.GetEventSelfTimerParams.Converter.REF.fromJson(JsonUtil.getObject(result, 20)),
                                com.draratro.scalar.webapi.service.camera.v1_2.common.struct.GetEventShootModeParams.Converter.REF.fromJson(JsonUtil.getObject(result, 21)),
                                com.draratro.scalar.webapi.service.camera.v1_2.common.struct.GetEventAELockParams.Converter.REF.fromJson(JsonUtil.getObject(result, 22)),
                                com.draratro.scalar.webapi.service.camera.v1_2.common.struct.GetEventBracketShootModeParams.Converter.REF.fromJson(JsonUtil.getObject(result, 23)),
                                com.draratro.scalar.webapi.service.camera.v1_2.common.struct.GetEventCreativeStyleParams.Converter.REF.fromJson(JsonUtil.getObject(result, 24)),
                                com.draratro.scalar.webapi.service.camera.v1_2.common.struct.GetEventExposureCompensationParams.Converter.REF.fromJson(JsonUtil.getObject(result, 25)),
                                com.draratro.scalar.webapi.service.camera.v1_2.common.struct.GetEventFlashModeParams.Converter.REF.fromJson(JsonUtil.getObject(result, 26)),
                                com.draratro.scalar.webapi.service.camera.v1_2.common.struct.GetEventFNumberParams.Converter.REF.fromJson(JsonUtil.getObject(result, 27)),
                                com.draratro.scalar.webapi.service.camera.v1_2.common.struct.GetEventFocusModeParams.Converter.REF.fromJson(JsonUtil.getObject(result, 28)),
                                com.draratro.scalar.webapi.service.camera.v1_2.common.struct.GetEventIsoSpeedRateParams.Converter.REF.fromJson(JsonUtil.getObject(result, 29)),
                                com.draratro.scalar.webapi.service.camera.v1_2.common.struct.GetEventPictureEffectParams.Converter.REF.fromJson(JsonUtil.getObject(result, 30)),
                                com.draratro.scalar.webapi.service.camera.v1_2.common.struct.GetEventProgramShiftParams.Converter.REF.fromJson(JsonUtil.getObject(result, 31)),
                                com.draratro.scalar.webapi.service.camera.v1_2.common.struct.GetEventShutterSpeedParams.Converter.REF.fromJson(JsonUtil.getObject(result, 32)),
                                com.draratro.scalar.webapi.service.camera.v1_2.common.struct.GetEventWhiteBalanceParams.Converter.REF.fromJson(JsonUtil.getObject(result, 33)),
                                com.draratro.scalar.webapi.service.camera.v1_2.common.struct.GetEventTouchAFPositionParams.Converter.REF.fromJson(JsonUtil.getObject(result, 34)),
                                com.draratro.scalar.webapi.service.camera.v1_2.common.struct.GetEventFocusStatusParams.Converter.REF.fromJson(JsonUtil.getObject(result, 35)),
                                com.draratro.scalar.webapi.service.camera.v1_2.common.struct.GetEventZoomSettingParams.Converter.REF.fromJson(JsonUtil.getObject(result, 36)),
                                com.draratro.scalar.webapi.service.camera.v1_2.common.struct.GetEventStillQualityParams.Converter.REF.fromJson(JsonUtil.getObject(result, 37)),
                                com.draratro.scalar.webapi.service.camera.v1_2.common.struct.GetEventContShootingModeParams.Converter.REF.fromJson(JsonUtil.getObject(result, 38)),
                                com.draratro.scalar.webapi.service.camera.v1_2.common.struct.GetEventContShootingSpeedParams.Converter.REF.fromJson(JsonUtil.getObject(result, 39)),
                                com.draratro.scalar.webapi.service.camera.v1_2.common.struct.GetEventContShootingParams.Converter.REF.fromJson(JsonUtil.getObject(result, 40)),
                                com.draratro.scalar.webapi.service.camera.v1_2.common.struct.GetEventFlipSettingParams.Converter.REF.fromJson(JsonUtil.getObject(result, 41)),
                                com.draratro.scalar.webapi.service.camera.v1_2.common.struct.GetEventSceneSelectionParams.Converter.REF.fromJson(JsonUtil.getObject(result, 42)),
                                com.draratro.scalar.webapi.service.camera.v1_2.common.struct.GetEventIntervalTimeParams.Converter.REF.fromJson(JsonUtil.getObject(result, 43)),
                                com.draratro.scalar.webapi.service.camera.v1_2.common.struct.GetEventColorSettingParams.Converter.REF.fromJson(JsonUtil.getObject(result, 44)),
                                com.draratro.scalar.webapi.service.camera.v1_2.common.struct.GetEventMovieFileFormatParams.Converter.REF.fromJson(JsonUtil.getObject(result, 45)),
                                com.draratro.scalar.webapi.service.camera.v1_2.common.struct.GetEventTimeCodePresetParams.Converter.REF.fromJson(JsonUtil.getObject(result, 46)),
                                com.draratro.scalar.webapi.service.camera.v1_2.common.struct.GetEventUserBitPresetParams.Converter.REF.fromJson(JsonUtil.getObject(result, 47)),
                                com.draratro.scalar.webapi.service.camera.v1_2.common.struct.GetEventTimeCodeFormatParams.Converter.REF.fromJson(JsonUtil.getObject(result, 48)),
                                com.draratro.scalar.webapi.service.camera.v1_2.common.struct.GetEventTimeCodeRunModeParams.Converter.REF.fromJson(JsonUtil.getObject(result, 49)),
                                com.draratro.scalar.webapi.service.camera.v1_2.common.struct.GetEventTimeCodeMakeModeParams.Converter.REF.fromJson(JsonUtil.getObject(result, 50)),
                                com.draratro.scalar.webapi.service.camera.v1_2.common.struct.GetEventUserBitTimeRecParams.Converter.REF.fromJson(JsonUtil.getObject(result, 51)),
                                com.draratro.scalar.webapi.service.camera.v1_2.common.struct.GetEventInfraredRemoteControlParams.Converter.REF.fromJson(JsonUtil.getObject(result, 52)),
                                com.draratro.scalar.webapi.service.camera.v1_2.common.struct.GetEventTvColorSystemParams.Converter.REF.fromJson(JsonUtil.getObject(result, 53)),
                                com.draratro.scalar.webapi.service.camera.v1_2.common.struct.GetEventTrackingFocusStatusParams.Converter.REF.fromJson(JsonUtil.getObject(result, 54)),
                                com.draratro.scalar.webapi.service.camera.v1_2.common.struct.GetEventTrackingFocusParams.Converter.REF.fromJson(JsonUtil.getObject(result, 55)),
                                com.draratro.scalar.webapi.service.camera.v1_2.common.struct.GetEventBatteryInfoParams.Converter.REF.fromJson(JsonUtil.getObject(result, 56)),
                                com.draratro.scalar.webapi.service.camera.v1_2.common.struct.GetEventRecordingTimeParams.Converter.REF.fromJson(JsonUtil.getObject(result, 57)),
                                com.draratro.scalar.webapi.service.camera.v1_2.common.struct.GetEventNumberOfShotsParams.Converter.REF.fromJson(JsonUtil.getObject(result, 58)),
                                com.draratro.scalar.webapi.service.camera.v1_2.common.struct.GetEventAutoPowerOffParams.Converter.REF.fromJson(JsonUtil.getObject(result, 59)));
                    }
                },
                timeoutMs);
    }

    /**
     * Requests an event notification with API version 1.3 and the default timeout value.
     */
    public Status getEvent(
        boolean longPollingFlag,
        final com.draratro.scalar.webapi.service.camera.v1_3.getevent.GetEventCallback getEventCallback) {

        // Integer.MIN_VALUE goes in as timeoutMs. The three-argument overload below passes it to
        // call unchanged.
        return getEvent(longPollingFlag, getEventCallback, Integer.MIN_VALUE);
    }

    /**
     * Requests an event notification with API version 1.3 and passes the converted response to the callback.
     */
    public Status getEvent(
        boolean longPollingFlag,
        final com.draratro.scalar.webapi.service.camera.v1_3.getevent.GetEventCallback getEventCallback,
        int timeoutMs) {

        // This check runs before the request is sent, so a null callback fails at once instead of
        // when the response arrives.
        if (getEventCallback == null) {
            throw new IllegalArgumentException("required parameter is not set.");
        }

        // Make parameters
        JSONArray params = new JSONArray();
        // The long-polling flag is the only request parameter. The response shape does not depend
        // on its value here.
        JsonUtil.put(params, longPollingFlag);

        // Call API
        return call(
                "getEvent",
                params,
                "1.3",
                new CallbackProxy(getEventCallback) {

                    // A null or wrongly sized result goes to handleStatus as ILLEGAL_RESPONSE, and
                    // returnCb is not called. When the size matches, returnCb is called exactly
                    // once, with all 63 converted values.
                    @Override
                    public void handleResult(JSONArray result) {
                        // 63 entries cover positions 0 to 62, one per returnCb argument. Checking
                        // the exact length first guarantees that every position read below exists.
                        // Adding a field means changing this number, adding a read at the new
                        // position and adding an argument to returnCb.
                        if (result == null || result.length() != 63) {
                            getEventCallback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
                            return;
                        }

                        // var availableApiList
                        com.draratro.scalar.webapi.service.camera.v1_3.common.struct.GetEventAvailableApiListParams availableApiListConverted;
                        {
                            // Each object slot is read by its fixed position in the result. The
                            // position, not the variable name, ties a slot to its returnCb
                            // argument, so reordering these reads or the arguments mixes up the
                            // fields.
                            availableApiListConverted = com.draratro.scalar.webapi.service.camera.v1_3.common.struct.GetEventAvailableApiListParams.Converter.REF.fromJson(JsonUtil.getObject(result, 0));
                        }

                        // var cameraStatus
                        com.draratro.scalar.webapi.service.camera.v1_3.common.struct.GetEventCameraStatusParams cameraStatusConverted;
                        {
                            cameraStatusConverted = com.draratro.scalar.webapi.service.camera.v1_3.common.struct.GetEventCameraStatusParams.Converter.REF.fromJson(JsonUtil.getObject(result, 1));
                        }

                        // var zoomInformation
                        com.draratro.scalar.webapi.service.camera.v1_3.common.struct.GetEventZoomInformationParams zoomInformationConverted;
                        {
                            zoomInformationConverted = com.draratro.scalar.webapi.service.camera.v1_3.common.struct.GetEventZoomInformationParams.Converter.REF.fromJson(JsonUtil.getObject(result, 2));
                        }

                        // var liveviewStatus
                        com.draratro.scalar.webapi.service.camera.v1_3.common.struct.GetEventLiveviewStatusParams liveviewStatusConverted;
                        {
                            liveviewStatusConverted = com.draratro.scalar.webapi.service.camera.v1_3.common.struct.GetEventLiveviewStatusParams.Converter.REF.fromJson(JsonUtil.getObject(result, 3));
                        }

                        // var liveviewOrientation
                        com.draratro.scalar.webapi.service.camera.v1_3.common.struct.GetEventLiveviewOrientationParams liveviewOrientationConverted;
                        {
                            liveviewOrientationConverted = com.draratro.scalar.webapi.service.camera.v1_3.common.struct.GetEventLiveviewOrientationParams.Converter.REF.fromJson(JsonUtil.getObject(result, 4));
                        }

                        // var takePicture
                        com.draratro.scalar.webapi.service.camera.v1_3.common.struct.GetEventTakePictureParams[] takePictureConverted;
                        {
                            // Positions 5, 6 and 10 are the only array slots. Every other position
                            // is read as a single object.
                            List list = JsonUtil.fromJsonArray(JsonUtil.getArray(result, 5), com.draratro.scalar.webapi.service.camera.v1_3.common.struct.GetEventTakePictureParams.Converter.REF);
                            // A null list becomes a null array rather than an empty one, so
                            // receivers must handle null for this argument. An empty list gives a
                            // zero-length array.
                            takePictureConverted = (list == null) ? null : (com.draratro.scalar.webapi.service.camera.v1_3.common.struct.GetEventTakePictureParams[]) list.toArray(new com.draratro.scalar.webapi.service.camera.v1_3.common.struct.GetEventTakePictureParams[list.size()]);
                        }

                        // var continuousError
                        com.draratro.scalar.webapi.service.camera.v1_3.common.struct.GetEventContinuousErrorParams[] continuousErrorConverted;
                        {
                            List list = JsonUtil.fromJsonArray(JsonUtil.getArray(result, 6), com.draratro.scalar.webapi.service.camera.v1_3.common.struct.GetEventContinuousErrorParams.Converter.REF);
                            // This uses the same conversion as position 5. A null list gives a
                            // null array, and a list of n entries gives an array of length n.
                            continuousErrorConverted = (list == null) ? null : (com.draratro.scalar.webapi.service.camera.v1_3.common.struct.GetEventContinuousErrorParams[]) list.toArray(new com.draratro.scalar.webapi.service.camera.v1_3.common.struct.GetEventContinuousErrorParams[list.size()]);
                        }

                        // var triggeredError
                        com.draratro.scalar.webapi.service.camera.v1_3.common.struct.GetEventTriggeredErrorParams triggeredErrorConverted;
                        {
                            // Position 7 is read as a single object, unlike the array at position
                            // 6 just before it.
                            triggeredErrorConverted = com.draratro.scalar.webapi.service.camera.v1_3.common.struct.GetEventTriggeredErrorParams.Converter.REF.fromJson(JsonUtil.getObject(result, 7));
                        }

                        // var sceneRecognition
                        com.draratro.scalar.webapi.service.camera.v1_3.common.struct.GetEventSceneRecognitionParams sceneRecognitionConverted;
                        {
                            sceneRecognitionConverted = com.draratro.scalar.webapi.service.camera.v1_3.common.struct.GetEventSceneRecognitionParams.Converter.REF.fromJson(JsonUtil.getObject(result, 8));
                        }

                        // var formatStatus
                        com.draratro.scalar.webapi.service.camera.v1_3.common.struct.GetEventFormatStatusParams formatStatusConverted;
                        {
                            formatStatusConverted = com.draratro.scalar.webapi.service.camera.v1_3.common.struct.GetEventFormatStatusParams.Converter.REF.fromJson(JsonUtil.getObject(result, 9));
                        }

                        // var storageInformation
                        com.draratro.scalar.webapi.service.camera.v1_3.common.struct.GetEventStorageInformationParams[] storageInformationConverted;
                        {
                            // Position 10 is the last array slot. It follows the same null and
                            // empty rules as positions 5 and 6.
                            List list = JsonUtil.fromJsonArray(JsonUtil.getArray(result, 10), com.draratro.scalar.webapi.service.camera.v1_3.common.struct.GetEventStorageInformationParams.Converter.REF);
                            storageInformationConverted = (list == null) ? null : (com.draratro.scalar.webapi.service.camera.v1_3.common.struct.GetEventStorageInformationParams[]) list.toArray(new com.draratro.scalar.webapi.service.camera.v1_3.common.struct.GetEventStorageInformationParams[list.size()]);
                        }

                        // var beepMode
                        com.draratro.scalar.webapi.service.camera.v1_3.common.struct.GetEventBeepModeParams beepModeConverted;
                        {
                            // From position 11 up to 62, every slot is a single object converted
                            // with its own Converter.REF.
                            beepModeConverted = com.draratro.scalar.webapi.service.camera.v1_3.common.struct.GetEventBeepModeParams.Converter.REF.fromJson(JsonUtil.getObject(result, 11));
                        }

                        // var cameraFunction
                        com.draratro.scalar.webapi.service.camera.v1_3.common.struct.GetEventCameraFunctionParams cameraFunctionConverted;
                        {
                            cameraFunctionConverted = com.draratro.scalar.webapi.service.camera.v1_3.common.struct.GetEventCameraFunctionParams.Converter.REF.fromJson(JsonUtil.getObject(result, 12));
                        }

                        // var movieQuality
                        com.draratro.scalar.webapi.service.camera.v1_3.common.struct.GetEventMovieQualityParams movieQualityConverted;
                        {
                            movieQualityConverted = com.draratro.scalar.webapi.service.camera.v1_3.common.struct.GetEventMovieQualityParams.Converter.REF.fromJson(JsonUtil.getObject(result, 13));
                        }

                        // var stillSize
                        com.draratro.scalar.webapi.service.camera.v1_3.common.struct.GetEventStillSizeParams stillSizeConverted;
                        {
                            stillSizeConverted = com.draratro.scalar.webapi.service.camera.v1_3.common.struct.GetEventStillSizeParams.Converter.REF.fromJson(JsonUtil.getObject(result, 14));
                        }

                        // var cameraFunctionResult
                        com.draratro.scalar.webapi.service.camera.v1_3.common.struct.GetEventCameraFunctionResultParams cameraFunctionResultConverted;
                        {
                            cameraFunctionResultConverted = com.draratro.scalar.webapi.service.camera.v1_3.common.struct.GetEventCameraFunctionResultParams.Converter.REF.fromJson(JsonUtil.getObject(result, 15));
                        }

                        // var steadyMode
                        com.draratro.scalar.webapi.service.camera.v1_3.common.struct.GetEventSteadyModeParams steadyModeConverted;
                        {
                            steadyModeConverted = com.draratro.scalar.webapi.service.camera.v1_3.common.struct.GetEventSteadyModeParams.Converter.REF.fromJson(JsonUtil.getObject(result, 16));
                        }

                        // var viewAngle
                        com.draratro.scalar.webapi.service.camera.v1_3.common.struct.GetEventViewAngleParams viewAngleConverted;
                        {
                            viewAngleConverted = com.draratro.scalar.webapi.service.camera.v1_3.common.struct.GetEventViewAngleParams.Converter.REF.fromJson(JsonUtil.getObject(result, 17));
                        }

                        // var exposureMode
                        com.draratro.scalar.webapi.service.camera.v1_3.common.struct.GetEventExposureModeParams exposureModeConverted;
                        {
                            exposureModeConverted = com.draratro.scalar.webapi.service.camera.v1_3.common.struct.GetEventExposureModeParams.Converter.REF.fromJson(JsonUtil.getObject(result, 18));
                        }

                        // var postviewImageSize
                        com.draratro.scalar.webapi.service.camera.v1_3.common.struct.GetEventPostviewImageSizeParams postviewImageSizeConverted;
                        {
                            postviewImageSizeConverted = com.draratro.scalar.webapi.service.camera.v1_3.common.struct.GetEventPostviewImageSizeParams.Converter.REF.fromJson(JsonUtil.getObject(result, 19));
                        }

                        // var selfTimer
                        com.draratro.scalar.webapi.service.camera.v1_3.common.struct.GetEventSelfTimerParams selfTimerConverted;
                        {
                            selfTimerConverted = com.draratro.scalar.webapi.service.camera.v1_3.common.struct.GetEventSelfTimerParams.Converter.REF.fromJson(JsonUtil.getObject(result, 20));
                        }

                        // var shootMode
                        com.draratro.scalar.webapi.service.camera.v1_3.common.struct.GetEventShootModeParams shootModeConverted;
                        {
                            shootModeConverted = com.draratro.scalar.webapi.service.camera.v1_3.common.struct.GetEventShootModeParams.Converter.REF.fromJson(JsonUtil.getObject(result, 21));
                        }

                        // var aeLock
                        com.draratro.scalar.webapi.service.camera.v1_3.common.struct.GetEventAELockParams aeLockConverted;
                        {
                            aeLockConverted = com.draratro.scalar.webapi.service.camera.v1_3.common.struct.GetEventAELockParams.Converter.REF.fromJson(JsonUtil.getObject(result, 22));
                        }

                        // var bracketShootMode
                        com.draratro.scalar.webapi.service.camera.v1_3.common.struct.GetEventBracketShootModeParams bracketShootModeConverted;
                        {
                            bracketShootModeConverted = com.draratro.scalar.webapi.service.camera.v1_3.common.struct.GetEventBracketShootModeParams.Converter.REF.fromJson(JsonUtil.getObject(result, 23));
                        }

                        // var creativeStyle
                        com.draratro.scalar.webapi.service.camera.v1_3.common.struct.GetEventCreativeStyleParams creativeStyleConverted;
                        {
                            creativeStyleConverted = com.draratro.scalar.webapi.service.camera.v1_3.common.struct.GetEventCreativeStyleParams.Converter.REF.fromJson(JsonUtil.getObject(result, 24));
                        }

                        // var exposureCompensation
                        com.draratro.scalar.webapi.service.camera.v1_3.common.struct.GetEventExposureCompensationParams exposureCompensationConverted;
                        {
                            exposureCompensationConverted = com.draratro.scalar.webapi.service.camera.v1_3.common.struct.GetEventExposureCompensationParams.Converter.REF.fromJson(JsonUtil.getObject(result, 25));
                        }

                        // var flashMode
                        com.draratro.scalar.webapi.service.camera.v1_3.common.struct.GetEventFlashModeParams flashModeConverted;
                        {
                            flashModeConverted = com.draratro.scalar.webapi.service.camera.v1_3.common.struct.GetEventFlashModeParams.Converter.REF.fromJson(JsonUtil.getObject(result, 26));
                        }

                        // var fNumber
                        com.draratro.scalar.webapi.service.camera.v1_3.common.struct.GetEventFNumberParams fNumberConverted;
                        {
                            fNumberConverted = com.draratro.scalar.webapi.service.camera.v1_3.common.struct.GetEventFNumberParams.Converter.REF.fromJson(JsonUtil.getObject(result, 27));
                        }

                        // var focusMode
                        com.draratro.scalar.webapi.service.camera.v1_3.common.struct.GetEventFocusModeParams focusModeConverted;
                        {
                            focusModeConverted = com.draratro.scalar.webapi.service.camera.v1_3.common.struct.GetEventFocusModeParams.Converter.REF.fromJson(JsonUtil.getObject(result, 28));
                        }

                        // var isoSpeedRate
                        com.draratro.scalar.webapi.service.camera.v1_3.common.struct.GetEventIsoSpeedRateParams isoSpeedRateConverted;
                        {
                            isoSpeedRateConverted = com.draratro.scalar.webapi.service.camera.v1_3.common.struct.GetEventIsoSpeedRateParams.Converter.REF.fromJson(JsonUtil.getObject(result, 29));
                        }

                        // var pictureEffect
                        com.draratro.scalar.webapi.service.camera.v1_3.common.struct.GetEventPictureEffectParams pictureEffectConverted;
                        {
                            pictureEffectConverted = com.draratro.scalar.webapi.service.camera.v1_3.common.struct.GetEventPictureEffectParams.Converter.REF.fromJson(JsonUtil.getObject(result, 30));
                        }

                        // var programShift
                        com.draratro.scalar.webapi.service.camera.v1_3.common.struct.GetEventProgramShiftParams programShiftConverted;
                        {
                            programShiftConverted = com.draratro.scalar.webapi.service.camera.v1_3.common.struct.GetEventProgramShiftParams.Converter.REF.fromJson(JsonUtil.getObject(result, 31));
                        }

                        // var shutterSpeed
                        com.draratro.scalar.webapi.service.camera.v1_3.common.struct.GetEventShutterSpeedParams shutterSpeedConverted;
                        {
                            shutterSpeedConverted = com.draratro.scalar.webapi.service.camera.v1_3.common.struct.GetEventShutterSpeedParams.Converter.REF.fromJson(JsonUtil.getObject(result, 32));
                        }

                        // var whiteBalance
                        com.draratro.scalar.webapi.service.camera.v1_3.common.struct.GetEventWhiteBalanceParams whiteBalanceConverted;
                        {
                            whiteBalanceConverted = com.draratro.scalar.webapi.service.camera.v1_3.common.struct.GetEventWhiteBalanceParams.Converter.REF.fromJson(JsonUtil.getObject(result, 33));
                        }

                        // var touchAFPosition
                        com.draratro.scalar.webapi.service.camera.v1_3.common.struct.GetEventTouchAFPositionParams touchAFPositionConverted;
                        {
                            touchAFPositionConverted = com.draratro.scalar.webapi.service.camera.v1_3.common.struct.GetEventTouchAFPositionParams.Converter.REF.fromJson(JsonUtil.getObject(result, 34));
                        }

                        // var focusStatus
                        GetEventFocusStatusParams focusStatusConverted;
                        {
                            // From position 35 on, the types are written by their short names,
                            // which come from the v1_3 imports at the top of the file. They are
                            // the same v1_3 structs the callback expects.
                            focusStatusConverted = GetEventFocusStatusParams.Converter.REF.fromJson(JsonUtil.getObject(result, 35));
                        }

                        // var zoomSetting
                        GetEventZoomSettingParams zoomSettingConverted;
                        {
                            zoomSettingConverted = GetEventZoomSettingParams.Converter.REF.fromJson(JsonUtil.getObject(result, 36));
                        }

                        // var stillQuality
                        GetEventStillQualityParams stillQualityConverted;
                        {
                            stillQualityConverted = GetEventStillQualityParams.Converter.REF.fromJson(JsonUtil.getObject(result, 37));
                        }

                        // var contShootingMode
                        GetEventContShootingModeParams contShootingModeConverted;
                        {
                            contShootingModeConverted = GetEventContShootingModeParams.Converter.REF.fromJson(JsonUtil.getObject(result, 38));
                        }

                        // var contShootingSpeed
                        GetEventContShootingSpeedParams contShootingSpeedConverted;
                        {
                            contShootingSpeedConverted = GetEventContShootingSpeedParams.Converter.REF.fromJson(JsonUtil.getObject(result, 39));
                        }

                        // var contShooting
                        GetEventContShootingParams contShootingConverted;
                        {
                            contShootingConverted = GetEventContShootingParams.Converter.REF.fromJson(JsonUtil.getObject(result, 40));
                        }

                        // var flipSetting
                        GetEventFlipSettingParams flipSettingConverted;
                        {
                            flipSettingConverted = GetEventFlipSettingParams.Converter.REF.fromJson(JsonUtil.getObject(result, 41));
                        }

                        // var sceneSelection
                        GetEventSceneSelectionParams sceneSelectionConverted;
                        {
                            sceneSelectionConverted = GetEventSceneSelectionParams.Converter.REF.fromJson(JsonUtil.getObject(result, 42));
                        }

                        // var intervalTime
                        GetEventIntervalTimeParams intervalTimeConverted;
                        {
                            intervalTimeConverted = GetEventIntervalTimeParams.Converter.REF.fromJson(JsonUtil.getObject(result, 43));
                        }

                        // var colorSetting
                        GetEventColorSettingParams colorSettingConverted;
                        {
                            colorSettingConverted = GetEventColorSettingParams.Converter.REF.fromJson(JsonUtil.getObject(result, 44));
                        }

                        // var movieFileFormat
                        GetEventMovieFileFormatParams movieFileFormatConverted;
                        {
                            movieFileFormatConverted = GetEventMovieFileFormatParams.Converter.REF.fromJson(JsonUtil.getObject(result, 45));
                        }

                        // var timeCodePreset
                        GetEventTimeCodePresetParams timeCodePresetConverted;
                        {
                            timeCodePresetConverted = GetEventTimeCodePresetParams.Converter.REF.fromJson(JsonUtil.getObject(result, 46));
                        }

                        // var userBitPreset
                        GetEventUserBitPresetParams userBitPresetConverted;
                        {
                            userBitPresetConverted = GetEventUserBitPresetParams.Converter.REF.fromJson(JsonUtil.getObject(result, 47));
                        }

                        // var timeCodeFormat
                        GetEventTimeCodeFormatParams timeCodeFormatConverted;
                        {
                            timeCodeFormatConverted = GetEventTimeCodeFormatParams.Converter.REF.fromJson(JsonUtil.getObject(result, 48));
                        }

                        // var timeCodeRunMode
                        GetEventTimeCodeRunModeParams timeCodeRunModeConverted;
                        {
                            timeCodeRunModeConverted = GetEventTimeCodeRunModeParams.Converter.REF.fromJson(JsonUtil.getObject(result, 49));
                        }

                        // var timeCodeMakeMode
                        GetEventTimeCodeMakeModeParams timeCodeMakeModeConverted;
                        {
                            timeCodeMakeModeConverted = GetEventTimeCodeMakeModeParams.Converter.REF.fromJson(JsonUtil.getObject(result, 50));
                        }

                        // var userBitTimeRec
                        GetEventUserBitTimeRecParams userBitTimeRecConverted;
                        {
                            userBitTimeRecConverted = GetEventUserBitTimeRecParams.Converter.REF.fromJson(JsonUtil.getObject(result, 51));
                        }

                        // var infraredRemoteControl
                        GetEventInfraredRemoteControlParams infraredRemoteControlConverted;
                        {
                            infraredRemoteControlConverted = GetEventInfraredRemoteControlParams.Converter.REF.fromJson(JsonUtil.getObject(result, 52));
                        }

                        // var tvColorSystem
                        GetEventTvColorSystemParams tvColorSystemConverted;
                        {
                            tvColorSystemConverted = GetEventTvColorSystemParams.Converter.REF.fromJson(JsonUtil.getObject(result, 53));
                        }

                        // var trackingFocusStatus
                        GetEventTrackingFocusStatusParams trackingFocusStatusConverted;
                        {
                            trackingFocusStatusConverted = GetEventTrackingFocusStatusParams.Converter.REF.fromJson(JsonUtil.getObject(result, 54));
                        }

                        // var trackingFocus
                        GetEventTrackingFocusParams trackingFocusConverted;
                        {
                            trackingFocusConverted = GetEventTrackingFocusParams.Converter.REF.fromJson(JsonUtil.getObject(result, 55));
                        }

                        // var batteryInfo
                        GetEventBatteryInfoParams batteryInfoConverted;
                        {
                            batteryInfoConverted = GetEventBatteryInfoParams.Converter.REF.fromJson(JsonUtil.getObject(result, 56));
                        }

                        // var recordingTime
                        GetEventRecordingTimeParams recordingTimeConverted;
                        {
                            recordingTimeConverted = GetEventRecordingTimeParams.Converter.REF.fromJson(JsonUtil.getObject(result, 57));
                        }

                        // var numberOfShots
                        GetEventNumberOfShotsParams numberOfShotsConverted;
                        {
                            numberOfShotsConverted = GetEventNumberOfShotsParams.Converter.REF.fromJson(JsonUtil.getObject(result, 58));
                        }

                        // var autoPowerOff
                        GetEventAutoPowerOffParams autoPowerOffConverted;
                        {
                            autoPowerOffConverted = GetEventAutoPowerOffParams.Converter.REF.fromJson(JsonUtil.getObject(result, 59));
                        }

                        // var loopRecTime
                        GetEventLoopRecTimeParams loopRecTimeConverted;
                        {
                            // Positions 60, 61 and 62 are readable only because the length check
                            // demands 63 entries. A 60-entry response, as in version 1.2, is
                            // rejected before these reads.
                            loopRecTimeConverted = GetEventLoopRecTimeParams.Converter.REF.fromJson(JsonUtil.getObject(result, 60));
                        }

                        // var audioRecording
                        GetEventAudioRecordingParams audioRecordingConverted;
                        {
                            audioRecordingConverted = GetEventAudioRecordingParams.Converter.REF.fromJson(JsonUtil.getObject(result, 61));
                        }

                        // var windNoiseReduction
                        GetEventWindNoiseReductionParams windNoiseReductionConverted;
                        {
                            // Position 62 is the last entry. It matches the final length check of
                            // 63, where the last index is 63 minus 1.
                            windNoiseReductionConverted = GetEventWindNoiseReductionParams.Converter.REF.fromJson(JsonUtil.getObject(result, 62));
                        }

                        // The argument order must match the read positions: the first argument
                        // comes from position 0 and the last from position 62. A mismatch compiles
                        // whenever neighbouring arguments share a type and would deliver the wrong
                        // field.
                        getEventCallback.returnCb(
                                availableApiListConverted,
                                cameraStatusConverted,
                                zoomInformationConverted,
                                liveviewStatusConverted,
                                liveviewOrientationConverted,
                                takePictureConverted,
                                continuousErrorConverted,
                                triggeredErrorConverted,
                                sceneRecognitionConverted,
                                formatStatusConverted,
                                storageInformationConverted,
                                beepModeConverted,
                                cameraFunctionConverted,
                                movieQualityConverted,
                                stillSizeConverted,
                                cameraFunctionResultConverted,
                                steadyModeConverted,
                                viewAngleConverted,
                                exposureModeConverted,
                                postviewImageSizeConverted,
                                selfTimerConverted,
                                shootModeConverted,
                                aeLockConverted,
                                bracketShootModeConverted,
                                creativeStyleConverted,
                                exposureCompensationConverted,
                                flashModeConverted,
                                fNumberConverted,
                                focusModeConverted,
                                isoSpeedRateConverted,
                                pictureEffectConverted,
                                programShiftConverted,
                                shutterSpeedConverted,
                                whiteBalanceConverted,
                                touchAFPositionConverted,
                                focusStatusConverted,
                                zoomSettingConverted,
                                stillQualityConverted,
                                contShootingModeConverted,
                                contShootingSpeedConverted,
                                contShootingConverted,
                                flipSettingConverted,
                                sceneSelectionConverted,
                                intervalTimeConverted,
                                colorSettingConverted,
                                movieFileFormatConverted,
                                timeCodePresetConverted,
                                userBitPresetConverted,
                                timeCodeFormatConverted,
                                timeCodeRunModeConverted,
                                timeCodeMakeModeConverted,
                                userBitTimeRecConverted,
                                infraredRemoteControlConverted,
                                tvColorSystemConverted,
                                trackingFocusStatusConverted,
                                trackingFocusConverted,
                                batteryInfoConverted,
                                recordingTimeConverted,
                                numberOfShotsConverted,
                                autoPowerOffConverted,
                                loopRecTimeConverted,
                                audioRecordingConverted,
                                windNoiseReductionConverted);
                    }
                },
                timeoutMs);
    }

    /**
     * Requests an event notification with API version 1.4 and the default timeout value.
     */
    public Status getEvent(
        boolean longPollingFlag,
        final com.draratro.scalar.webapi.service.camera.v1_4.getevent.GetEventCallback getEventCallback) {

        // This passes Integer.MIN_VALUE as the timeout, the same value the version 1.3 default
        // overload uses.
        return getEvent(longPollingFlag, getEventCallback, Integer.MIN_VALUE);
    }

    /**
     * Invokes getEvent API with version 1.4
     *
     * @param longPollingFlag
     *            If true use Long Polling. If false not use Long Polling.
     * @param callback
     *            callback
     * @return Status
     */
    public Status getEvent(boolean longPollingFlag,
            com.draratro.scalar.webapi.service.camera.v1_4.getevent.GetEventCallback callback,
            final int timeout) {
        // The callback is checked before any request is built, so a null callback throws
        // IllegalArgumentException and nothing is sent.
        if (callback == null) {
            throw new IllegalArgumentException(
                    "required parameter is not set.");
        }
        // A v1.4 reply must hold exactly 66 elements. This count belongs with the "1.4" version
        // string passed to call, so changing one without the other makes every reply fail the
        // length check.
        final int _RESULT_NUM = 66;
        JSONArray params = new JSONArray();
        // The request carries a single parameter, the long-polling flag, at position 0.
        JsonUtil.put(params, longPollingFlag);
        // call gets the method name, the parameters, the version string and the timeout. The
        // proxy's handleResult is where the reply is checked and parsed.
        return call("getEvent", params, "1.4", new CallbackProxy(callback) {
            @Override
            public void handleResult(JSONArray resultJson) {
                // Any length other than exactly 66, shorter or longer, is handled like a null
                // reply. The callback gets ILLEGAL_RESPONSE through handleStatus and no field is
                // read. Passing this check also keeps indices 5, 6 and 10 in range.
                if (resultJson == null || resultJson.length() != _RESULT_NUM) {
                    callback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(),
                            "Invalid length or null");
                    return;
                }
                // Positions are zero-based within the result array: 5 holds takePicture, 6 holds
                // continuousError and 10 holds storageInformation.
                final int _INDEX_5 = 5;
                // The entry at index 5 is read as a JSON array and each element is turned into a
                // struct by the given converter.
                List out_takePicture = JsonUtil
                        .fromJsonArray(JsonUtil.getArray(resultJson, _INDEX_5),
                                com.draratro.scalar.webapi.service.camera.v1_4.common.struct.GetEventTakePictureParams.Converter.REF);
                com.draratro.scalar.webapi.service.camera.v1_4.common.struct.GetEventTakePictureParams[] takePicture = null;
                // A null list from the conversion leaves the array null, while an empty list gives
                // a zero-length array, so these two cases stay distinct.
                if (out_takePicture != null) {
                    takePicture = (com.draratro.scalar.webapi.service.camera.v1_4.common.struct.GetEventTakePictureParams[]) out_takePicture
                            .toArray(new com.draratro.scalar.webapi.service.camera.v1_4.common.struct.GetEventTakePictureParams[out_takePicture
                                    .size()]);
                }
                final int _INDEX_6 = 6;
                List out_continuousError = JsonUtil
                        .fromJsonArray(JsonUtil.getArray(resultJson, _INDEX_6),
                                com.draratro.scalar.webapi.service.camera.v1_4.common.struct.GetEventContinuousErrorParams.Converter.REF);
                com.draratro.scalar.webapi.service.camera.v1_4.common.struct.GetEventContinuousErrorParams[] continuousError = null;
                if (out_continuousError != null) {
                    continuousError = (com.draratro.scalar.webapi.service.camera.v1_4.common.struct.GetEventContinuousErrorParams[]) out_continuousError
                            .toArray(new com.draratro.scalar.webapi.service.camera.v1_4.common.struct.GetEventContinuousErrorParams[out_continuousError
                                    .size()]);
                }
                final int _INDEX_10 = 10;
                List out_storageInformation = JsonUtil
                        .fromJsonArray(JsonUtil.getArray(resultJson, _INDEX_10),
                                com.draratro.scalar.webapi.service.camera.v1_4.common.struct.GetEventStorageInformationParams.Converter.REF);
                com.draratro.scalar.webapi.service.camera.v1_4.common.struct.GetEventStorageInformationParams[] storageInformation = null;
                if (out_storageInformation != null) {
                    storageInformation = (com.draratro.scalar.webapi.service.camera.v1_4.common.struct.GetEventStorageInformationParams[]) out_storageInformation
                            .toArray(new com.draratro.scalar.webapi.service.camera.v1_4.common.struct.GetEventStorageInformationParams[out_storageInformation
                                    .size()]);
                }
                callback.returnCb(
                        com.draratro.scalar.webapi.service.camera.v1_4.common.struct.GetEventAvailableApiListParams.Converter.REF.fromJson(JsonUtil.getObject(resultJson, 0)),
                        com.draratro.scalar.webapi.service.camera.v1_4.common.struct.GetEventCameraStatusParams.Converter.REF.fromJson(JsonUtil.getObject(resultJson, 1)),
                        com.draratro.scalar.webapi.service.camera.v1_4.common.struct.GetEventZoomInformationParams.Converter.REF.fromJson(JsonUtil.getObject(resultJson, 2)),
                        com.draratro.scalar.webapi.service.camera.v1_4.common.struct.GetEventLiveviewStatusParams.Converter.REF.fromJson(JsonUtil.getObject(resultJson, 3)),
                        com.draratro.scalar.webapi.service.camera.v1_4.common.struct.GetEventLiveviewOrientationParams.Converter.REF.fromJson(JsonUtil.getObject(resultJson, 4)),
                        takePicture,
                        continuousError,
                        com.draratro.scalar.webapi.service.camera.v1_4.common.struct.GetEventTriggeredErrorParams.Converter.REF.fromJson(JsonUtil.getObject(resultJson, 7)),
                        com.draratro.scalar.webapi.service.camera.v1_4.common.struct.GetEventSceneRecognitionParams.Converter.REF.fromJson(JsonUtil.getObject(resultJson, 8)),
                        com.draratro.scalar.webapi.service.camera.v1_4.common.struct.GetEventFormatStatusParams.Converter.REF.fromJson(JsonUtil.getObject(resultJson, 9)),
                        storageInformation,
                        com.draratro.scalar.webapi.service.camera.v1_4.common.struct.GetEventBeepModeParams.Converter.REF.fromJson(JsonUtil.getObject(resultJson, 11)),
                        com.draratro.scalar.webapi.service.camera.v1_4.common.struct.GetEventCameraFunctionParams.Converter.REF.fromJson(JsonUtil.getObject(resultJson, 12)),
                        com.draratro.scalar.webapi.service.camera.v1_4.common.struct.GetEventMovieQualityParams.Converter.REF.fromJson(JsonUtil.getObject(resultJson, 13)),
                        com.draratro.scalar.webapi.service.camera.v1_4.common.struct.GetEventStillSizeParams.Converter.REF.fromJson(JsonUtil.getObject(resultJson, 14)),
                        com.draratro.scalar.webapi.service.camera.v1_4.common.struct.GetEventCameraFunctionResultParams.Converter.REF.fromJson(JsonUtil.getObject(resultJson, 15)),
                        com.draratro.scalar.webapi.service.camera.v1_4.common.struct.GetEventSteadyModeParams.Converter.REF.fromJson(JsonUtil.getObject(resultJson, 16)),
                        com.draratro.scalar.webapi.service.camera.v1_4.common.struct.GetEventViewAngleParams.Converter.REF.fromJson(JsonUtil.getObject(resultJson, 17)),
                        com.draratro.scalar.webapi.service.camera.v1_4.common.struct.GetEventExposureModeParams.Converter.REF.fromJson(JsonUtil.getObject(resultJson, 18)),
                        com.draratro.scalar.webapi.service.camera.v1_4.common.struct.GetEventPostviewImageSizeParams.Converter.REF.fromJson(JsonUtil.getObject(resultJson, 19)),
                        com.draratro.scalar.webapi.service.camera.v1_4.common.struct.GetEventSelfTimerParams.Converter.REF.fromJson(JsonUtil.getObject(resultJson, 20)),
                        com.draratro.scalar.webapi.service.camera.v1_4.common.struct.GetEventShootModeParams.Converter.REF.fromJson(JsonUtil.getObject(resultJson, 21)),
                        com.draratro.scalar.webapi.service.camera.v1_4.common.struct.GetEventAELockParams.Converter.REF.fromJson(JsonUtil.getObject(resultJson, 22)),
                        com.draratro.scalar.webapi.service.camera.v1_4.common.struct.GetEventBracketShootModeParams.Converter.REF.fromJson(JsonUtil.getObject(resultJson, 23)),
                        com.draratro.scalar.webapi.service.camera.v1_4.common.struct.GetEventCreativeStyleParams.Converter.REF.fromJson(JsonUtil.getObject(resultJson, 24)),
                        com.draratro.scalar.webapi.service.camera.v1_4.common.struct.GetEventExposureCompensationParams.Converter.REF.fromJson(JsonUtil.getObject(resultJson, 25)),
                        com.draratro.scalar.webapi.service.camera.v1_4.common.struct.GetEventFlashModeParams.Converter.REF.fromJson(JsonUtil.getObject(resultJson, 26)),
                        com.draratro.scalar.webapi.service.camera.v1_4.common.struct.GetEventFNumberParams.Converter.REF.fromJson(JsonUtil.getObject(resultJson, 27)),
                        com.draratro.scalar.webapi.service.camera.v1_4.common.struct.GetEventFocusModeParams.Converter.REF.fromJson(JsonUtil.getObject(resultJson, 28)),
                        com.draratro.scalar.webapi.service.camera.v1_4.common.struct.GetEventIsoSpeedRateParams.Converter.REF.fromJson(JsonUtil.getObject(resultJson, 29)),
                        com.draratro.scalar.webapi.service.camera.v1_4.common.struct.GetEventPictureEffectParams.Converter.REF.fromJson(JsonUtil.getObject(resultJson, 30)),
                        com.draratro.scalar.webapi.service.camera.v1_4.common.struct.GetEventProgramShiftParams.Converter.REF.fromJson(JsonUtil.getObject(resultJson, 31)),
                        com.draratro.scalar.webapi.service.camera.v1_4.common.struct.GetEventShutterSpeedParams.Converter.REF.fromJson(JsonUtil.getObject(resultJson, 32)),
                        com.draratro.scalar.webapi.service.camera.v1_4.common.struct.GetEventWhiteBalanceParams.Converter.REF.fromJson(JsonUtil.getObject(resultJson, 33)),
                        com.draratro.scalar.webapi.service.camera.v1_4.common.struct.GetEventTouchAFPositionParams.Converter.REF.fromJson(JsonUtil.getObject(resultJson, 34)),
                        com.draratro.scalar.webapi.service.camera.v1_4.common.struct.GetEventFocusStatusParams.Converter.REF.fromJson(JsonUtil.getObject(resultJson, 35)),
                        com.draratro.scalar.webapi.service.camera.v1_4.common.struct.GetEventZoomSettingParams.Converter.REF.fromJson(JsonUtil.getObject(resultJson, 36)),
                        com.draratro.scalar.webapi.service.camera.v1_4.common.struct.GetEventStillQualityParams.Converter.REF.fromJson(JsonUtil.getObject(resultJson, 37)),
                        com.draratro.scalar.webapi.service.camera.v1_4.common.struct.GetEventContShootingModeParams.Converter.REF.fromJson(JsonUtil.getObject(resultJson, 38)),
                        com.draratro.scalar.webapi.service.camera.v1_4.common.struct.GetEventContShootingSpeedParams.Converter.REF.fromJson(JsonUtil.getObject(resultJson, 39)),
                        com.draratro.scalar.webapi.service.camera.v1_4.common.struct.GetEventContShootingParams.Converter.REF.fromJson(JsonUtil.getObject(resultJson, 40)),
                        com.draratro.scalar.webapi.service.camera.v1_4.common.struct.GetEventFlipSettingParams.Converter.REF.fromJson(JsonUtil.getObject(resultJson, 41)),
                        com.draratro.scalar.webapi.service.camera.v1_4.common.struct.GetEventSceneSelectionParams.Converter.REF.fromJson(JsonUtil.getObject(resultJson, 42)),
                        com.draratro.scalar.webapi.service.camera.v1_4.common.struct.GetEventIntervalTimeParams.Converter.REF.fromJson(JsonUtil.getObject(resultJson, 43)),
                        com.draratro.scalar.webapi.service.camera.v1_4.common.struct.GetEventColorSettingParams.Converter.REF.fromJson(JsonUtil.getObject(resultJson, 44)),
                        com.draratro.scalar.webapi.service.camera.v1_4.common.struct.GetEventMovieFileFormatParams.Converter.REF.fromJson(JsonUtil.getObject(resultJson, 45)),
                        com.draratro.scalar.webapi.service.camera.v1_4.common.struct.GetEventTimeCodePresetParams.Converter.REF.fromJson(JsonUtil.getObject(resultJson, 46)),
                        com.draratro.scalar.webapi.service.camera.v1_4.common.struct.GetEventUserBitPresetParams.Converter.REF.fromJson(JsonUtil.getObject(resultJson, 47)),
                        com.draratro.scalar.webapi.service.camera.v1_4.common.struct.GetEventTimeCodeFormatParams.Converter.REF.fromJson(JsonUtil.getObject(resultJson, 48)),
                        com.draratro.scalar.webapi.service.camera.v1_4.common.struct.GetEventTimeCodeRunModeParams.Converter.REF.fromJson(JsonUtil.getObject(resultJson, 49)),
                        com.draratro.scalar.webapi.service.camera.v1_4.common.struct.GetEventTimeCodeMakeModeParams.Converter.REF.fromJson(JsonUtil.getObject(resultJson, 50)),
                        com.draratro.scalar.webapi.service.camera.v1_4.common.struct.GetEventUserBitTimeRecParams.Converter.REF.fromJson(JsonUtil.getObject(resultJson, 51)),
                        com.draratro.scalar.webapi.service.camera.v1_4.common.struct.GetEventInfraredRemoteControlParams.Converter.REF.fromJson(JsonUtil.getObject(resultJson, 52)),
                        com.draratro.scalar.webapi.service.camera.v1_4.common.struct.GetEventTvColorSystemParams.Converter.REF.fromJson(JsonUtil.getObject(resultJson, 53)),
                        com.draratro.scalar.webapi.service.camera.v1_4.common.struct.GetEventTrackingFocusStatusParams.Converter.REF.fromJson(JsonUtil.getObject(resultJson, 54)),
                        com.draratro.scalar.webapi.service.camera.v1_4.common.struct.GetEventTrackingFocusParams.Converter.REF.fromJson(JsonUtil.getObject(resultJson, 55)),
                        com.draratro.scalar.webapi.service.camera.v1_4.common.struct.GetEventBatteryInfoParams.Converter.REF.fromJson(JsonUtil.getObject(resultJson, 56)),
                        com.draratro.scalar.webapi.service.camera.v1_4.common.struct.GetEventRecordingTimeParams.Converter.REF.fromJson(JsonUtil.getObject(resultJson, 57)),
                        com.draratro.scalar.webapi.service.camera.v1_4.common.struct.GetEventNumberOfShotsParams.Converter.REF.fromJson(JsonUtil.getObject(resultJson, 58)),
                        com.draratro.scalar.webapi.service.camera.v1_4.common.struct.GetEventAutoPowerOffParams.Converter.REF.fromJson(JsonUtil.getObject(resultJson, 59)),
                        com.draratro.scalar.webapi.service.camera.v1_4.common.struct.GetEventLoopRecTimeParams.Converter.REF.fromJson(JsonUtil.getObject(resultJson, 60)),
                        com.draratro.scalar.webapi.service.camera.v1_4.common.struct.GetEventAudioRecordingParams.Converter.REF.fromJson(JsonUtil.getObject(resultJson, 61)),
                        com.draratro.scalar.webapi.service.camera.v1_4.common.struct.GetEventWindNoiseReductionParams.Converter.REF.fromJson(JsonUtil.getObject(resultJson, 62)),
                        com.draratro.scalar.webapi.service.camera.v1_4.common.struct.GetEventSilentShootingSettingParams.Converter.REF.fromJson(JsonUtil.getObject(resultJson, 63)),
                        com.draratro.scalar.webapi.service.camera.v1_4.common.struct.GetEventBulbCapturingTimeParams.Converter.REF.fromJson(JsonUtil.getObject(resultJson, 64)),
                        com.draratro.scalar.webapi.service.camera.v1_4.common.struct.GetEventBulbShootingParams.Converter.REF.fromJson(JsonUtil.getObject(resultJson, 65)));
            }
        }, timeout);
    }

    public Status getEvent(boolean longPollingFlag,
            com.draratro.scalar.webapi.service.camera.v1_5.getevent.GetEventCallback callback) {
        // Integer.MIN_VALUE is the timeout used when none is given. The three-argument overload
        // hands it to call unchanged.
        return getEvent(longPollingFlag, callback, Integer.MIN_VALUE);
    }

    public Status getEvent(boolean longPollingFlag,
            com.draratro.scalar.webapi.service.camera.v1_5.getevent.GetEventCallback callback,
            final int timeout) {
        // The same null check as the other versions applies, and it runs before any request is
        // built.
        if (callback == null) {
            throw new IllegalArgumentException(
                    "required parameter is not set.");
        }
        // A v1.5 reply must hold exactly 77 elements, 11 more than v1.4 (77 - 66 = 11). The three
        // fields read here stay at indices 5, 6 and 10.
        final int _RESULT_NUM = 77;
        JSONArray params = new JSONArray();
        JsonUtil.put(params, longPollingFlag);
        return call("getEvent", params, "1.5", new CallbackProxy(callback) {
            @Override
            public void handleResult(JSONArray resultJson) {
                // Same rule as v1.4, with 77 as the required count.
                if (resultJson == null || resultJson.length() != _RESULT_NUM) {
                    callback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(),
                            "Invalid length or null");
                    return;
                }
                // Same layout as v1.4: takePicture at 5, continuousError at 6, storageInformation
                // at 10.
                final int _INDEX_5 = 5;
                List out_takePicture = JsonUtil
                        .fromJsonArray(JsonUtil.getArray(resultJson, _INDEX_5),
                                com.draratro.scalar.webapi.service.camera.v1_5.common.struct.GetEventTakePictureParams.Converter.REF);
                com.draratro.scalar.webapi.service.camera.v1_5.common.struct.GetEventTakePictureParams[] takePicture = null;
                if (out_takePicture != null) {
                    takePicture = (com.draratro.scalar.webapi.service.camera.v1_5.common.struct.GetEventTakePictureParams[]) out_takePicture
                            .toArray(new com.draratro.scalar.webapi.service.camera.v1_5.common.struct.GetEventTakePictureParams[out_takePicture
                                    .size()]);
                }
                final int _INDEX_6 = 6;
                List out_continuousError = JsonUtil
                        .fromJsonArray(JsonUtil.getArray(resultJson, _INDEX_6),
                                com.draratro.scalar.webapi.service.camera.v1_5.common.struct.GetEventContinuousErrorParams.Converter.REF);
                com.draratro.scalar.webapi.service.camera.v1_5.common.struct.GetEventContinuousErrorParams[] continuousError = null;
                if (out_continuousError != null) {
                    continuousError = (com.draratro.scalar.webapi.service.camera.v1_5.common.struct.GetEventContinuousErrorParams[]) out_continuousError
                            .toArray(new com.draratro.scalar.webapi.service.camera.v1_5.common.struct.GetEventContinuousErrorParams[out_continuousError
                                    .size()]);
                }
                final int _INDEX_10 = 10;
                List out_storageInformation = JsonUtil
                        .fromJsonArray(JsonUtil.getArray(resultJson, _INDEX_10),
                                com.draratro.scalar.webapi.service.camera.v1_5.common.struct.GetEventStorageInformationParams.Converter.REF);
                com.draratro.scalar.webapi.service.camera.v1_5.common.struct.GetEventStorageInformationParams[] storageInformation = null;
                if (out_storageInformation != null) {
                    storageInformation = (com.draratro.scalar.webapi.service.camera.v1_5.common.struct.GetEventStorageInformationParams[]) out_storageInformation
                            .toArray(new com.draratro.scalar.webapi.service.camera.v1_5.common.struct.GetEventStorageInformationParams[out_storageInformation
                                    .size()]);
                }
                callback.returnCb(
                        com.draratro.scalar.webapi.service.camera.v1_5.common.struct.GetEventAvailableApiListParams.Converter.REF.fromJson(JsonUtil.getObject(resultJson, 0)),
                        com.draratro.scalar.webapi.service.camera.v1_5.common.struct.GetEventCameraStatusParams.Converter.REF.fromJson(JsonUtil.getObject(resultJson, 1)),
                        com.draratro.scalar.webapi.service.camera.v1_5.common.struct.GetEventZoomInformationParams.Converter.REF.fromJson(JsonUtil.getObject(resultJson, 2)),
                        com.draratro.scalar.webapi.service.camera.v1_5.common.struct.GetEventLiveviewStatusParams.Converter.REF.fromJson(JsonUtil.getObject(resultJson, 3)),
                        com.draratro.scalar.webapi.service.camera.v1_5.common.struct.GetEventLiveviewOrientationParams.Converter.REF.fromJson(JsonUtil.getObject(resultJson, 4)),
                        takePicture,
                        continuousError,
                        com.draratro.scalar.webapi.service.camera.v1_5.common.struct.GetEventTriggeredErrorParams.Converter.REF.fromJson(JsonUtil.getObject(resultJson, 7)),
                        com.draratro.scalar.webapi.service.camera.v1_5.common.struct.GetEventSceneRecognitionParams.Converter.REF.fromJson(JsonUtil.getObject(resultJson, 8)),
                        com.draratro.scalar.webapi.service.camera.v1_5.common.struct.GetEventFormatStatusParams.Converter.REF.fromJson(JsonUtil.getObject(resultJson, 9)),
                        storageInformation,
                        com.draratro.scalar.webapi.service.camera.v1_5.common.struct.GetEventBeepModeParams.Converter.REF.fromJson(JsonUtil.getObject(resultJson, 11)),
                        com.draratro.scalar.webapi.service.camera.v1_5.common.struct.GetEventCameraFunctionParams.Converter.REF.fromJson(JsonUtil.getObject(resultJson, 12)),
                        com.draratro.scalar.webapi.service.camera.v1_5.common.struct.GetEventMovieQualityParams.Converter.REF.fromJson(JsonUtil.getObject(resultJson, 13)),
                        com.draratro.scalar.webapi.service.camera.v1_5.common.struct.GetEventStillSizeParams.Converter.REF.fromJson(JsonUtil.getObject(resultJson, 14)),
                        com.draratro.scalar.webapi.service.camera.v1_5.common.struct.GetEventCameraFunctionResultParams.Converter.REF.fromJson(JsonUtil.getObject(resultJson, 15)),
                        com.draratro.scalar.webapi.service.camera.v1_5.common.struct.GetEventSteadyModeParams.Converter.REF.fromJson(JsonUtil.getObject(resultJson, 16)),
                        com.draratro.scalar.webapi.service.camera.v1_5.common.struct.GetEventViewAngleParams.Converter.REF.fromJson(JsonUtil.getObject(resultJson, 17)),
                        com.draratro.scalar.webapi.service.camera.v1_5.common.struct.GetEventExposureModeParams.Converter.REF.fromJson(JsonUtil.getObject(resultJson, 18)),
                        com.draratro.scalar.webapi.service.camera.v1_5.common.struct.GetEventPostviewImageSizeParams.Converter.REF.fromJson(JsonUtil.getObject(resultJson, 19)),
                        com.draratro.scalar.webapi.service.camera.v1_5.common.struct.GetEventSelfTimerParams.Converter.REF.fromJson(JsonUtil.getObject(resultJson, 20)),
                        com.draratro.scalar.webapi.service.camera.v1_5.common.struct.GetEventShootModeParams.Converter.REF.fromJson(JsonUtil.getObject(resultJson, 21)),
                        com.draratro.scalar.webapi.service.camera.v1_5.common.struct.GetEventAELockParams.Converter.REF.fromJson(JsonUtil.getObject(resultJson, 22)),
                        com.draratro.scalar.webapi.service.camera.v1_5.common.struct.GetEventBracketShootModeParams.Converter.REF.fromJson(JsonUtil.getObject(resultJson, 23)),
                        com.draratro.scalar.webapi.service.camera.v1_5.common.struct.GetEventCreativeStyleParams.Converter.REF.fromJson(JsonUtil.getObject(resultJson, 24)),
                        com.draratro.scalar.webapi.service.camera.v1_5.common.struct.GetEventExposureCompensationParams.Converter.REF.fromJson(JsonUtil.getObject(resultJson, 25)),
                        com.draratro.scalar.webapi.service.camera.v1_5.common.struct.GetEventFlashModeParams.Converter.REF.fromJson(JsonUtil.getObject(resultJson, 26)),
                        com.draratro.scalar.webapi.service.camera.v1_5.common.struct.GetEventFNumberParams.Converter.REF.fromJson(JsonUtil.getObject(resultJson, 27)),
                        com.draratro.scalar.webapi.service.camera.v1_5.common.struct.GetEventFocusModeParams.Converter.REF.fromJson(JsonUtil.getObject(resultJson, 28)),
                        com.draratro.scalar.webapi.service.camera.v1_5.common.struct.GetEventIsoSpeedRateParams.Converter.REF.fromJson(JsonUtil.getObject(resultJson, 29)),
                        com.draratro.scalar.webapi.service.camera.v1_5.common.struct.GetEventPictureEffectParams.Converter.REF.fromJson(JsonUtil.getObject(resultJson, 30)),
                        com.draratro.scalar.webapi.service.camera.v1_5.common.struct.GetEventProgramShiftParams.Converter.REF.fromJson(JsonUtil.getObject(resultJson, 31)),
                        com.draratro.scalar.webapi.service.camera.v1_5.common.struct.GetEventShutterSpeedParams.Converter.REF.fromJson(JsonUtil.getObject(resultJson, 32)),
                        com.draratro.scalar.webapi.service.camera.v1_5.common.struct.GetEventWhiteBalanceParams.Converter.REF.fromJson(JsonUtil.getObject(resultJson, 33)),
                        com.draratro.scalar.webapi.service.camera.v1_5.common.struct.GetEventTouchAFPositionParams.Converter.REF.fromJson(JsonUtil.getObject(resultJson, 34)),
                        com.draratro.scalar.webapi.service.camera.v1_5.common.struct.GetEventFocusStatusParams.Converter.REF.fromJson(JsonUtil.getObject(resultJson, 35)),
                        com.draratro.scalar.webapi.service.camera.v1_5.common.struct.GetEventZoomSettingParams.Converter.REF.fromJson(JsonUtil.getObject(resultJson, 36)),
                        com.draratro.scalar.webapi.service.camera.v1_5.common.struct.GetEventStillQualityParams.Converter.REF.fromJson(JsonUtil.getObject(resultJson, 37)),
                        com.draratro.scalar.webapi.service.camera.v1_5.common.struct.GetEventContShootingModeParams.Converter.REF.fromJson(JsonUtil.getObject(resultJson, 38)),
                        com.draratro.scalar.webapi.service.camera.v1_5.common.struct.GetEventContShootingSpeedParams.Converter.REF.fromJson(JsonUtil.getObject(resultJson, 39)),
                        com.draratro.scalar.webapi.service.camera.v1_5.common.struct.GetEventContShootingParams.Converter.REF.fromJson(JsonUtil.getObject(resultJson, 40)),
                        com.draratro.scalar.webapi.service.camera.v1_5.common.struct.GetEventFlipSettingParams.Converter.REF.fromJson(JsonUtil.getObject(resultJson, 41)),
                        com.draratro.scalar.webapi.service.camera.v1_5.common.struct.GetEventSceneSelectionParams.Converter.REF.fromJson(JsonUtil.getObject(resultJson, 42)),
                        com.draratro.scalar.webapi.service.camera.v1_5.common.struct.GetEventIntervalTimeParams.Converter.REF.fromJson(JsonUtil.getObject(resultJson, 43)),
                        com.draratro.scalar.webapi.service.camera.v1_5.common.struct.GetEventColorSettingParams.Converter.REF.fromJson(JsonUtil.getObject(resultJson, 44)),
                        com.draratro.scalar.webapi.service.camera.v1_5.common.struct.GetEventMovieFileFormatParams.Converter.REF.fromJson(JsonUtil.getObject(resultJson, 45)),
                        com.draratro.scalar.webapi.service.camera.v1_5.common.struct.GetEventTimeCodePresetParams.Converter.REF.fromJson(JsonUtil.getObject(resultJson, 46)),
                        com.draratro.scalar.webapi.service.camera.v1_5.common.struct.GetEventUserBitPresetParams.Converter.REF.fromJson(JsonUtil.getObject(resultJson, 47)),
                        com.draratro.scalar.webapi.service.camera.v1_5.common.struct.GetEventTimeCodeFormatParams.Converter.REF.fromJson(JsonUtil.getObject(resultJson, 48)),
                        com.draratro.scalar.webapi.service.camera.v1_5.common.struct.GetEventTimeCodeRunModeParams.Converter.REF.fromJson(JsonUtil.getObject(resultJson, 49)),
                        com.draratro.scalar.webapi.service.camera.v1_5.common.struct.GetEventTimeCodeMakeModeParams.Converter.REF.fromJson(JsonUtil.getObject(resultJson, 50)),
                        com.draratro.scalar.webapi.service.camera.v1_5.common.struct.GetEventUserBitTimeRecParams.Converter.REF.fromJson(JsonUtil.getObject(resultJson, 51)),
                        com.draratro.scalar.webapi.service.camera.v1_5.common.struct.GetEventInfraredRemoteControlParams.Converter.REF.fromJson(JsonUtil.getObject(resultJson, 52)),
                        com.draratro.scalar.webapi.service.camera.v1_5.common.struct.GetEventTvColorSystemParams.Converter.REF.fromJson(JsonUtil.getObject(resultJson, 53)),
                        com.draratro.scalar.webapi.service.camera.v1_5.common.struct.GetEventTrackingFocusStatusParams.Converter.REF.fromJson(JsonUtil.getObject(resultJson, 54)),
                        com.draratro.scalar.webapi.service.camera.v1_5.common.struct.GetEventTrackingFocusParams.Converter.REF.fromJson(JsonUtil.getObject(resultJson, 55)),
                        com.draratro.scalar.webapi.service.camera.v1_5.common.struct.GetEventBatteryInfoParams.Converter.REF.fromJson(JsonUtil.getObject(resultJson, 56)),
                        com.draratro.scalar.webapi.service.camera.v1_5.common.struct.GetEventRecordingTimeParams.Converter.REF.fromJson(JsonUtil.getObject(resultJson, 57)),
                        com.draratro.scalar.webapi.service.camera.v1_5.common.struct.GetEventNumberOfShotsParams.Converter.REF.fromJson(JsonUtil.getObject(resultJson, 58)),
                        com.draratro.scalar.webapi.service.camera.v1_5.common.struct.GetEventAutoPowerOffParams.Converter.REF.fromJson(JsonUtil.getObject(resultJson, 59)),
                        com.draratro.scalar.webapi.service.camera.v1_5.common.struct.GetEventLoopRecTimeParams.Converter.REF.fromJson(JsonUtil.getObject(resultJson, 60)),
                        com.draratro.scalar.webapi.service.camera.v1_5.common.struct.GetEventAudioRecordingParams.Converter.REF.fromJson(JsonUtil.getObject(resultJson, 61)),
                        com.draratro.scalar.webapi.service.camera.v1_5.common.struct.GetEventWindNoiseReductionParams.Converter.REF.fromJson(JsonUtil.getObject(resultJson, 62)),
                        com.draratro.scalar.webapi.service.camera.v1_5.common.struct.GetEventSilentShootingSettingParams.Converter.REF.fromJson(JsonUtil.getObject(resultJson, 63)),
                        com.draratro.scalar.webapi.service.camera.v1_5.common.struct.GetEventBulbCapturingTimeParams.Converter.REF.fromJson(JsonUtil.getObject(resultJson, 64)),
                        com.draratro.scalar.webapi.service.camera.v1_5.common.struct.GetEventBulbShootingParams.Converter.REF.fromJson(JsonUtil.getObject(resultJson, 65)),
                        com.draratro.scalar.webapi.service.camera.v1_5.common.struct.GetEventHighlightSceneFaceSettingParams.Converter.REF.fromJson(JsonUtil.getObject(resultJson, 66)),
                        com.draratro.scalar.webapi.service.camera.v1_5.common.struct.GetEventIntervalShotsParams.Converter.REF.fromJson(JsonUtil.getObject(resultJson, 67)),
                        com.draratro.scalar.webapi.service.camera.v1_5.common.struct.GetEventIntervalAutoExposureParams.Converter.REF.fromJson(JsonUtil.getObject(resultJson, 68)),
                        com.draratro.scalar.webapi.service.camera.v1_5.common.struct.GetEventViewAngleModeParams.Converter.REF.fromJson(JsonUtil.getObject(resultJson, 69)),
                        com.draratro.scalar.webapi.service.camera.v1_5.common.struct.GetEventBluetoothRemotePowerModeParams.Converter.REF.fromJson(JsonUtil.getObject(resultJson, 70)),
                        com.draratro.scalar.webapi.service.camera.v1_5.common.struct.GetEventShootingFromPowerOffParams.Converter.REF.fromJson(JsonUtil.getObject(resultJson, 71)),
                        com.draratro.scalar.webapi.service.camera.v1_5.common.struct.GetEventZoomScaleParams.Converter.REF.fromJson(JsonUtil.getObject(resultJson, 72)),
                        com.draratro.scalar.webapi.service.camera.v1_5.common.struct.GetEventTemporarilyUnavailableApiListParams.Converter.REF.fromJson(JsonUtil.getObject(resultJson, 73)),
                        com.draratro.scalar.webapi.service.camera.v1_5.common.struct.GetEventBeepVolumeParams.Converter.REF.fromJson(JsonUtil.getObject(resultJson, 74)),
                        com.draratro.scalar.webapi.service.camera.v1_5.common.struct.GetEventLampModeParams.Converter.REF.fromJson(JsonUtil.getObject(resultJson, 75)),
                        com.draratro.scalar.webapi.service.camera.v1_5.common.struct.GetEventGpsStatusParams.Converter.REF.fromJson(JsonUtil.getObject(resultJson, 76)));
            }
        }, timeout);
    }

    /**
     * Invokes getEvent API with version 1.6
     *
     * @param longPollingFlag
     *            If true use Long Polling. If false not use Long Polling.
     * @param callback
     *            callback
     * @return Status
     */
    public Status getEvent(boolean longPollingFlag,
            com.draratro.scalar.webapi.service.camera.v1_6.getevent.GetEventCallback callback) {
        // The v1.6 callback type selects the v1.6 overload, with Integer.MIN_VALUE as the timeout.
        return getEvent(longPollingFlag, callback, Integer.MIN_VALUE);
    }

    public Status getEvent(boolean longPollingFlag,
            com.draratro.scalar.webapi.service.camera.v1_6.getevent.GetEventCallback callback,
            final int timeout) {
        if (callback == null) {
            throw new IllegalArgumentException(
                    "required parameter is not set.");
        }
        // A v1.6 reply must hold exactly 81 elements, 4 more than v1.5 (81 - 77 = 4). The fields
        // read keep their positions.
        final int _RESULT_NUM = 81;
        JSONArray params = new JSONArray();
        JsonUtil.put(params, longPollingFlag);
        return call("getEvent", params, "1.6", new CallbackProxy(callback) {
            @Override
            public void handleResult(JSONArray resultJson) {
                // Same rule as v1.4, with 81 as the required count.
                if (resultJson == null || resultJson.length() != _RESULT_NUM) {
                    callback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(),
                            "Invalid length or null");
                    return;
                }
                // Same layout as earlier versions: takePicture at 5, continuousError at 6,
                // storageInformation at 10.
                final int _INDEX_5 = 5;
                List out_takePicture = JsonUtil
                        .fromJsonArray(JsonUtil.getArray(resultJson, _INDEX_5),
                                com.draratro.scalar.webapi.service.camera.v1_6.common.struct.GetEventTakePictureParams.Converter.REF);
                com.draratro.scalar.webapi.service.camera.v1_6.common.struct.GetEventTakePictureParams[] takePicture = null;
                if (out_takePicture != null) {
                    takePicture = (com.draratro.scalar.webapi.service.camera.v1_6.common.struct.GetEventTakePictureParams[]) out_takePicture
                            .toArray(new com.draratro.scalar.webapi.service.camera.v1_6.common.struct.GetEventTakePictureParams[out_takePicture
                                    .size()]);
                }
                final int _INDEX_6 = 6;
                List out_continuousError = JsonUtil
                        .fromJsonArray(JsonUtil.getArray(resultJson, _INDEX_6),
                                com.draratro.scalar.webapi.service.camera.v1_6.common.struct.GetEventContinuousErrorParams.Converter.REF);
                com.draratro.scalar.webapi.service.camera.v1_6.common.struct.GetEventContinuousErrorParams[] continuousError = null;
                if (out_continuousError != null) {
                    continuousError = (com.draratro.scalar.webapi.service.camera.v1_6.common.struct.GetEventContinuousErrorParams[]) out_continuousError
                            .toArray(new com.draratro.scalar.webapi.service.camera.v1_6.common.struct.GetEventContinuousErrorParams[out_continuousError
                                    .size()]);
                }
                final int _INDEX_10 = 10;
                List out_storageInformation = JsonUtil
                        .fromJsonArray(JsonUtil.getArray(resultJson, _INDEX_10),
                                com.draratro.scalar.webapi.service.camera.v1_6.common.struct.GetEventStorageInformationParams.Converter.REF);
                com.draratro.scalar.webapi.service.camera.v1_6.common.struct.GetEventStorageInformationParams[] storageInformation = null;
                if (out_storageInformation != null) {
                    storageInformation = (com.draratro.scalar.webapi.service.camera.v1_6.common.struct.GetEventStorageInformationParams[]) out_storageInformation
                            .toArray(new com.draratro.scalar.webapi.service.camera.v1_6.common.struct.GetEventStorageInformationParams[out_storageInformation
                                    .size()]);
                }
                callback.returnCb(
                        com.draratro.scalar.webapi.service.camera.v1_6.common.struct.GetEventAvailableApiListParams.Converter.REF.fromJson(JsonUtil.getObject(resultJson, 0)),
                        com.draratro.scalar.webapi.service.camera.v1_6.common.struct.GetEventCameraStatusParams.Converter.REF.fromJson(JsonUtil.getObject(resultJson, 1)),
                        com.draratro.scalar.webapi.service.camera.v1_6.common.struct.GetEventZoomInformationParams.Converter.REF.fromJson(JsonUtil.getObject(resultJson, 2)),
                        com.draratro.scalar.webapi.service.camera.v1_6.common.struct.GetEventLiveviewStatusParams.Converter.REF.fromJson(JsonUtil.getObject(resultJson, 3)),
                        com.draratro.scalar.webapi.service.camera.v1_6.common.struct.GetEventLiveviewOrientationParams.Converter.REF.fromJson(JsonUtil.getObject(resultJson, 4)),
                        takePicture,
                        continuousError,
                        com.draratro.scalar.webapi.service.camera.v1_6.common.struct.GetEventTriggeredErrorParams.Converter.REF.fromJson(JsonUtil.getObject(resultJson, 7)),
                        com.draratro.scalar.webapi.service.camera.v1_6.common.struct.GetEventSceneRecognitionParams.Converter.REF.fromJson(JsonUtil.getObject(resultJson, 8)),
                        com.draratro.scalar.webapi.service.camera.v1_6.common.struct.GetEventFormatStatusParams.Converter.REF.fromJson(JsonUtil.getObject(resultJson, 9)),
                        storageInformation,
                        com.draratro.scalar.webapi.service.camera.v1_6.common.struct.GetEventBeepModeParams.Converter.REF.fromJson(JsonUtil.getObject(resultJson, 11)),
                        com.draratro.scalar.webapi.service.camera.v1_6.common.struct.GetEventCameraFunctionParams.Converter.REF.fromJson(JsonUtil.getObject(resultJson, 12)),
                        com.draratro.scalar.webapi.service.camera.v1_6.common.struct.GetEventMovieQualityParams.Converter.REF.fromJson(JsonUtil.getObject(resultJson, 13)),
                        com.draratro.scalar.webapi.service.camera.v1_6.common.struct.GetEventStillSizeParams.Converter.REF.fromJson(JsonUtil.getObject(resultJson, 14)),
                        com.draratro.scalar.webapi.service.camera.v1_6.common.struct.GetEventCameraFunctionResultParams.Converter.REF.fromJson(JsonUtil.getObject(resultJson, 15)),
                        com.draratro.scalar.webapi.service.camera.v1_6.common.struct.GetEventSteadyModeParams.Converter.REF.fromJson(JsonUtil.getObject(resultJson, 16)),
                        com.draratro.scalar.webapi.service.camera.v1_6.common.struct.GetEventViewAngleParams.Converter.REF.fromJson(JsonUtil.getObject(resultJson, 17)),
                        com.draratro.scalar.webapi.service.camera.v1_6.common.struct.GetEventExposureModeParams.Converter.REF.fromJson(JsonUtil.getObject(resultJson, 18)),
                        com.draratro.scalar.webapi.service.camera.v1_6.common.struct.GetEventPostviewImageSizeParams.Converter.REF.fromJson(JsonUtil.getObject(resultJson, 19)),
                        com.draratro.scalar.webapi.service.camera.v1_6.common.struct.GetEventSelfTimerParams.Converter.REF.fromJson(JsonUtil.getObject(resultJson, 20)),
                        com.draratro.scalar.webapi.service.camera.v1_6.common.struct.GetEventShootModeParams.Converter.REF.fromJson(JsonUtil.getObject(resultJson, 21)),
                        com.draratro.scalar.webapi.service.camera.v1_6.common.struct.GetEventAELockParams.Converter.REF.fromJson(JsonUtil.getObject(resultJson, 22)),
                        com.draratro.scalar.webapi.service.camera.v1_6.common.struct.GetEventBracketShootModeParams.Converter.REF.fromJson(JsonUtil.getObject(resultJson, 23)),
                        com.draratro.scalar.webapi.service.camera.v1_6.common.struct.GetEventCreativeStyleParams.Converter.REF.fromJson(JsonUtil.getObject(resultJson, 24)),
                        com.draratro.scalar.webapi.service.camera.v1_6.common.struct.GetEventExposureCompensationParams.Converter.REF.fromJson(JsonUtil.getObject(resultJson, 25)),
                        com.draratro.scalar.webapi.service.camera.v1_6.common.struct.GetEventFlashModeParams.Converter.REF.fromJson(JsonUtil.getObject(resultJson, 26)),
                        com.draratro.scalar.webapi.service.camera.v1_6.common.struct.GetEventFNumberParams.Converter.REF.fromJson(JsonUtil.getObject(resultJson, 27)),
                        com.draratro.scalar.webapi.service.camera.v1_6.common.struct.GetEventFocusModeParams.Converter.REF.fromJson(JsonUtil.getObject(resultJson, 28)),
                        com.draratro.scalar.webapi.service.camera.v1_6.common.struct.GetEventIsoSpeedRateParams.Converter.REF.fromJson(JsonUtil.getObject(resultJson, 29)),
                        com.draratro.scalar.webapi.service.camera.v1_6.common.struct.GetEventPictureEffectParams.Converter.REF.fromJson(JsonUtil.getObject(resultJson, 30)),
                        com.draratro.scalar.webapi.service.camera.v1_6.common.struct.GetEventProgramShiftParams.Converter.REF.fromJson(JsonUtil.getObject(resultJson, 31)),
                        com.draratro.scalar.webapi.service.camera.v1_6.common.struct.GetEventShutterSpeedParams.Converter.REF.fromJson(JsonUtil.getObject(resultJson, 32)),
                        com.draratro.scalar.webapi.service.camera.v1_6.common.struct.GetEventWhiteBalanceParams.Converter.REF.fromJson(JsonUtil.getObject(resultJson, 33)),
                        com.draratro.scalar.webapi.service.camera.v1_6.common.struct.GetEventTouchAFPositionParams.Converter.REF.fromJson(JsonUtil.getObject(resultJson, 34)),
                        com.draratro.scalar.webapi.service.camera.v1_6.common.struct.GetEventFocusStatusParams.Converter.REF.fromJson(JsonUtil.getObject(resultJson, 35)),
                        com.draratro.scalar.webapi.service.camera.v1_6.common.struct.GetEventZoomSettingParams.Converter.REF.fromJson(JsonUtil.getObject(resultJson, 36)),
                        com.draratro.scalar.webapi.service.camera.v1_6.common.struct.GetEventStillQualityParams.Converter.REF.fromJson(JsonUtil.getObject(resultJson, 37)),
                        com.draratro.scalar.webapi.service.camera.v1_6.common.struct.GetEventContShootingModeParams.Converter.REF.fromJson(JsonUtil.getObject(resultJson, 38)),
                        com.draratro.scalar.webapi.service.camera.v1_6.common.struct.GetEventContShootingSpeedParams.Converter.REF.fromJson(JsonUtil.getObject(resultJson, 39)),
                        com.draratro.scalar.webapi.service.camera.v1_6.common.struct.GetEventContShootingParams.Converter.REF.fromJson(JsonUtil.getObject(resultJson, 40)),
                        com.draratro.scalar.webapi.service.camera.v1_6.common.struct.GetEventFlipSettingParams.Converter.REF.fromJson(JsonUtil.getObject(resultJson, 41)),
                        com.draratro.scalar.webapi.service.camera.v1_6.common.struct.GetEventSceneSelectionParams.Converter.REF.fromJson(JsonUtil.getObject(resultJson, 42)),
                        com.draratro.scalar.webapi.service.camera.v1_6.common.struct.GetEventIntervalTimeParams.Converter.REF.fromJson(JsonUtil.getObject(resultJson, 43)),
                        com.draratro.scalar.webapi.service.camera.v1_6.common.struct.GetEventColorSettingParams.Converter.REF.fromJson(JsonUtil.getObject(resultJson, 44)),
                        com.draratro.scalar.webapi.service.camera.v1_6.common.struct.GetEventMovieFileFormatParams.Converter.REF.fromJson(JsonUtil.getObject(resultJson, 45)),
                        com.draratro.scalar.webapi.service.camera.v1_6.common.struct.GetEventTimeCodePresetParams.Converter.REF.fromJson(JsonUtil.getObject(resultJson, 46)),
                        com.draratro.scalar.webapi.service.camera.v1_6.common.struct.GetEventUserBitPresetParams.Converter.REF.fromJson(JsonUtil.getObject(resultJson, 47)),
                        com.draratro.scalar.webapi.service.camera.v1_6.common.struct.GetEventTimeCodeFormatParams.Converter.REF.fromJson(JsonUtil.getObject(resultJson, 48)),
                        com.draratro.scalar.webapi.service.camera.v1_6.common.struct.GetEventTimeCodeRunModeParams.Converter.REF.fromJson(JsonUtil.getObject(resultJson, 49)),
                        com.draratro.scalar.webapi.service.camera.v1_6.common.struct.GetEventTimeCodeMakeModeParams.Converter.REF.fromJson(JsonUtil.getObject(resultJson, 50)),
                        com.draratro.scalar.webapi.service.camera.v1_6.common.struct.GetEventUserBitTimeRecParams.Converter.REF.fromJson(JsonUtil.getObject(resultJson, 51)),
                        com.draratro.scalar.webapi.service.camera.v1_6.common.struct.GetEventInfraredRemoteControlParams.Converter.REF.fromJson(JsonUtil.getObject(resultJson, 52)),
                        com.draratro.scalar.webapi.service.camera.v1_6.common.struct.GetEventTvColorSystemParams.Converter.REF.fromJson(JsonUtil.getObject(resultJson, 53)),
                        com.draratro.scalar.webapi.service.camera.v1_6.common.struct.GetEventTrackingFocusStatusParams.Converter.REF.fromJson(JsonUtil.getObject(resultJson, 54)),
                        com.draratro.scalar.webapi.service.camera.v1_6.common.struct.GetEventTrackingFocusParams.Converter.REF.fromJson(JsonUtil.getObject(resultJson, 55)),
                        com.draratro.scalar.webapi.service.camera.v1_6.common.struct.GetEventBatteryInfoParams.Converter.REF.fromJson(JsonUtil.getObject(resultJson, 56)),
                        com.draratro.scalar.webapi.service.camera.v1_6.common.struct.GetEventRecordingTimeParams.Converter.REF.fromJson(JsonUtil.getObject(resultJson, 57)),
                        com.draratro.scalar.webapi.service.camera.v1_6.common.struct.GetEventNumberOfShotsParams.Converter.REF.fromJson(JsonUtil.getObject(resultJson, 58)),
                        com.draratro.scalar.webapi.service.camera.v1_6.common.struct.GetEventAutoPowerOffParams.Converter.REF.fromJson(JsonUtil.getObject(resultJson, 59)),
                        com.draratro.scalar.webapi.service.camera.v1_6.common.struct.GetEventLoopRecTimeParams.Converter.REF.fromJson(JsonUtil.getObject(resultJson, 60)),
                        com.draratro.scalar.webapi.service.camera.v1_6.common.struct.GetEventAudioRecordingParams.Converter.REF.fromJson(JsonUtil.getObject(resultJson, 61)),
                        com.draratro.scalar.webapi.service.camera.v1_6.common.struct.GetEventWindNoiseReductionParams.Converter.REF.fromJson(JsonUtil.getObject(resultJson, 62)),
                        com.draratro.scalar.webapi.service.camera.v1_6.common.struct.GetEventSilentShootingSettingParams.Converter.REF.fromJson(JsonUtil.getObject(resultJson, 63)),
                        com.draratro.scalar.webapi.service.camera.v1_6.common.struct.GetEventBulbCapturingTimeParams.Converter.REF.fromJson(JsonUtil.getObject(resultJson, 64)),
                        com.draratro.scalar.webapi.service.camera.v1_6.common.struct.GetEventBulbShootingParams.Converter.REF.fromJson(JsonUtil.getObject(resultJson, 65)),
                        com.draratro.scalar.webapi.service.camera.v1_6.common.struct.GetEventHighlightSceneFaceSettingParams.Converter.REF.fromJson(JsonUtil.getObject(resultJson, 66)),
                        com.draratro.scalar.webapi.service.camera.v1_6.common.struct.GetEventIntervalShotsParams.Converter.REF.fromJson(JsonUtil.getObject(resultJson, 67)),
                        com.draratro.scalar.webapi.service.camera.v1_6.common.struct.GetEventIntervalAutoExposureParams.Converter.REF.fromJson(JsonUtil.getObject(resultJson, 68)),
                        com.draratro.scalar.webapi.service.camera.v1_6.common.struct.GetEventViewAngleModeParams.Converter.REF.fromJson(JsonUtil.getObject(resultJson, 69)),
                        com.draratro.scalar.webapi.service.camera.v1_6.common.struct.GetEventBluetoothRemotePowerModeParams.Converter.REF.fromJson(JsonUtil.getObject(resultJson, 70)),
                        com.draratro.scalar.webapi.service.camera.v1_6.common.struct.GetEventShootingFromPowerOffParams.Converter.REF.fromJson(JsonUtil.getObject(resultJson, 71)),
                        com.draratro.scalar.webapi.service.camera.v1_6.common.struct.GetEventZoomScaleParams.Converter.REF.fromJson(JsonUtil.getObject(resultJson, 72)),
                        com.draratro.scalar.webapi.service.camera.v1_6.common.struct.GetEventTemporarilyUnavailableApiListParams.Converter.REF.fromJson(JsonUtil.getObject(resultJson, 73)),
                        com.draratro.scalar.webapi.service.camera.v1_6.common.struct.GetEventBeepVolumeParams.Converter.REF.fromJson(JsonUtil.getObject(resultJson, 74)),
                        com.draratro.scalar.webapi.service.camera.v1_6.common.struct.GetEventLampModeParams.Converter.REF.fromJson(JsonUtil.getObject(resultJson, 75)),
                        com.draratro.scalar.webapi.service.camera.v1_6.common.struct.GetEventGpsStatusParams.Converter.REF.fromJson(JsonUtil.getObject(resultJson, 76)),
                        com.draratro.scalar.webapi.service.camera.v1_6.common.struct.GetEventSuperSlowRecTimingParams.Converter.REF.fromJson(JsonUtil.getObject(resultJson, 77)),
                        com.draratro.scalar.webapi.service.camera.v1_6.common.struct.GetEventSuperSlowRecInfoParams.Converter.REF.fromJson(JsonUtil.getObject(resultJson, 78)),
                        com.draratro.scalar.webapi.service.camera.v1_6.common.struct.GetEventFocalPositionParams.Converter.REF.fromJson(JsonUtil.getObject(resultJson, 79)),
                        com.draratro.scalar.webapi.service.camera.v1_6.common.struct.GetEventFocalPositionMarkerInfoParams.Converter.REF.fromJson(JsonUtil.getObject(resultJson, 80)));
            }
        }, timeout);
    }

    /**
     * Invokes getEvent API with version 1.7
     *
     * @param longPollingFlag
     *            If true use Long Polling. If false not use Long Polling.
     * @param callback
     *            callback
     * @return Status
     */
    public Status getEvent(boolean longPollingFlag,
            com.draratro.scalar.webapi.service.camera.v1_7.getevent.GetEventCallback callback) {
        // The v1.7 callback type selects the v1.7 overload, with Integer.MIN_VALUE as the timeout.
        return getEvent(longPollingFlag, callback, Integer.MIN_VALUE);
    }

    public Status getEvent(boolean longPollingFlag,
            com.draratro.scalar.webapi.service.camera.v1_7.getevent.GetEventCallback callback,
            final int timeout) {
        if (callback == null) {
            throw new IllegalArgumentException(
                    "required parameter is not set.");
        }
        // A v1.7 reply must hold exactly 82 elements, one more than v1.6. The fields read keep
        // their positions.
        final int _RESULT_NUM = 82;
        JSONArray params = new JSONArray();
        JsonUtil.put(params, longPollingFlag);
        return call("getEvent", params, "1.7", new CallbackProxy(callback) {
            @Override
            public void handleResult(JSONArray resultJson) {
                // Same rule as v1.4, with 82 as the required count.
                if (resultJson == null || resultJson.length() != _RESULT_NUM) {
                    callback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(),
                            "Invalid length or null");
                    return;
                }
                // Same layout as earlier versions: takePicture at 5, continuousError at 6,
                // storageInformation at 10.
                final int _INDEX_5 = 5;
                List out_takePicture = JsonUtil
                        .fromJsonArray(JsonUtil.getArray(resultJson, _INDEX_5),
                                com.draratro.scalar.webapi.service.camera.v1_7.common.struct.GetEventTakePictureParams.Converter.REF);
                com.draratro.scalar.webapi.service.camera.v1_7.common.struct.GetEventTakePictureParams[] takePicture = null;
                if (out_takePicture != null) {
                    takePicture = (com.draratro.scalar.webapi.service.camera.v1_7.common.struct.GetEventTakePictureParams[]) out_takePicture
                            .toArray(new com.draratro.scalar.webapi.service.camera.v1_7.common.struct.GetEventTakePictureParams[out_takePicture
                                    .size()]);
                }
                final int _INDEX_6 = 6;
                List out_continuousError = JsonUtil
                        .fromJsonArray(JsonUtil.getArray(resultJson, _INDEX_6),
                                com.draratro.scalar.webapi.service.camera.v1_7.common.struct.GetEventContinuousErrorParams.Converter.REF);
                com.draratro.scalar.webapi.service.camera.v1_7.common.struct.GetEventContinuousErrorParams[] continuousError = null;
                if (out_continuousError != null) {
                    continuousError = (com.draratro.scalar.webapi.service.camera.v1_7.common.struct.GetEventContinuousErrorParams[]) out_continuousError
                            .toArray(new com.draratro.scalar.webapi.service.camera.v1_7.common.struct.GetEventContinuousErrorParams[out_continuousError
                                    .size()]);
                }
                final int _INDEX_10 = 10;
                List out_storageInformation = JsonUtil
                        .fromJsonArray(JsonUtil.getArray(resultJson, _INDEX_10),
                                com.draratro.scalar.webapi.service.camera.v1_7.common.struct.GetEventStorageInformationParams.Converter.REF);
                com.draratro.scalar.webapi.service.camera.v1_7.common.struct.GetEventStorageInformationParams[] storageInformation = null;
                if (out_storageInformation != null) {
                    storageInformation = (com.draratro.scalar.webapi.service.camera.v1_7.common.struct.GetEventStorageInformationParams[]) out_storageInformation
                            .toArray(new com.draratro.scalar.webapi.service.camera.v1_7.common.struct.GetEventStorageInformationParams[out_storageInformation
                                    .size()]);
                }
                callback.returnCb(
                        com.draratro.scalar.webapi.service.camera.v1_7.common.struct.GetEventAvailableApiListParams.Converter.REF.fromJson(JsonUtil.getObject(resultJson, 0)),
                        com.draratro.scalar.webapi.service.camera.v1_7.common.struct.GetEventCameraStatusParams.Converter.REF.fromJson(JsonUtil.getObject(resultJson, 1)),
                        com.draratro.scalar.webapi.service.camera.v1_7.common.struct.GetEventZoomInformationParams.Converter.REF.fromJson(JsonUtil.getObject(resultJson, 2)),
                        com.draratro.scalar.webapi.service.camera.v1_7.common.struct.GetEventLiveviewStatusParams.Converter.REF.fromJson(JsonUtil.getObject(resultJson, 3)),
                        com.draratro.scalar.webapi.service.camera.v1_7.common.struct.GetEventLiveviewOrientationParams.Converter.REF.fromJson(JsonUtil.getObject(resultJson, 4)),
                        takePicture,
                        continuousError,
                        com.draratro.scalar.webapi.service.camera.v1_7.common.struct.GetEventTriggeredErrorParams.Converter.REF.fromJson(JsonUtil.getObject(resultJson, 7)),
                        com.draratro.scalar.webapi.service.camera.v1_7.common.struct.GetEventSceneRecognitionParams.Converter.REF.fromJson(JsonUtil.getObject(resultJson, 8)),
                        com.draratro.scalar.webapi.service.camera.v1_7.common.struct.GetEventFormatStatusParams.Converter.REF.fromJson(JsonUtil.getObject(resultJson, 9)),
                        storageInformation,
                        com.draratro.scalar.webapi.service.camera.v1_7.common.struct.GetEventBeepModeParams.Converter.REF.fromJson(JsonUtil.getObject(resultJson, 11)),
                        com.draratro.scalar.webapi.service.camera.v1_7.common.struct.GetEventCameraFunctionParams.Converter.REF.fromJson(JsonUtil.getObject(resultJson, 12)),
                        com.draratro.scalar.webapi.service.camera.v1_7.common.struct.GetEventMovieQualityParams.Converter.REF.fromJson(JsonUtil.getObject(resultJson, 13)),
                        com.draratro.scalar.webapi.service.camera.v1_7.common.struct.GetEventStillSizeParams.Converter.REF.fromJson(JsonUtil.getObject(resultJson, 14)),
                        com.draratro.scalar.webapi.service.camera.v1_7.common.struct.GetEventCameraFunctionResultParams.Converter.REF.fromJson(JsonUtil.getObject(resultJson, 15)),
                        com.draratro.scalar.webapi.service.camera.v1_7.common.struct.GetEventSteadyModeParams.Converter.REF.fromJson(JsonUtil.getObject(resultJson, 16)),
                        com.draratro.scalar.webapi.service.camera.v1_7.common.struct.GetEventViewAngleParams.Converter.REF.fromJson(JsonUtil.getObject(resultJson, 17)),
                        com.draratro.scalar.webapi.service.camera.v1_7.common.struct.GetEventExposureModeParams.Converter.REF.fromJson(JsonUtil.getObject(resultJson, 18)),
                        com.draratro.scalar.webapi.service.camera.v1_7.common.struct.GetEventPostviewImageSizeParams.Converter.REF.fromJson(JsonUtil.getObject(resultJson, 19)),
                        com.draratro.scalar.webapi.service.camera.v1_7.common.struct.GetEventSelfTimerParams.Converter.REF.fromJson(JsonUtil.getObject(resultJson, 20)),
                        com.draratro.scalar.webapi.service.camera.v1_7.common.struct.GetEventShootModeParams.Converter.REF.fromJson(JsonUtil.getObject(resultJson, 21)),
                        com.draratro.scalar.webapi.service.camera.v1_7.common.struct.GetEventAELockParams.Converter.REF.fromJson(JsonUtil.getObject(resultJson, 22)),
                        com.draratro.scalar.webapi.service.camera.v1_7.common.struct.GetEventBracketShootModeParams.Converter.REF.fromJson(JsonUtil.getObject(resultJson, 23)),
                        com.draratro.scalar.webapi.service.camera.v1_7.common.struct.GetEventCreativeStyleParams.Converter.REF.fromJson(JsonUtil.getObject(resultJson, 24)),
                        com.draratro.scalar.webapi.service.camera.v1_7.common.struct.GetEventExposureCompensationParams.Converter.REF.fromJson(JsonUtil.getObject(resultJson, 25)),
                        com.draratro.scalar.webapi.service.camera.v1_7.common.struct.GetEventFlashModeParams.Converter.REF.fromJson(JsonUtil.getObject(resultJson, 26)),
                        com.draratro.scalar.webapi.service.camera.v1_7.common.struct.GetEventFNumberParams.Converter.REF.fromJson(JsonUtil.getObject(resultJson, 27)),
                        com.draratro.scalar.webapi.service.camera.v1_7.common.struct.GetEventFocusModeParams.Converter.REF.fromJson(JsonUtil.getObject(resultJson, 28)),
                        com.draratro.scalar.webapi.service.camera.v1_7.common.struct.GetEventIsoSpeedRateParams.Converter.REF.fromJson(JsonUtil.getObject(resultJson, 29)),
                        com.draratro.scalar.webapi.service.camera.v1_7.common.struct.GetEventPictureEffectParams.Converter.REF.fromJson(JsonUtil.getObject(resultJson, 30)),
                        com.draratro.scalar.webapi.service.camera.v1_7.common.struct.GetEventProgramShiftParams.Converter.REF.fromJson(JsonUtil.getObject(resultJson, 31)),
                        com.draratro.scalar.webapi.service.camera.v1_7.common.struct.GetEventShutterSpeedParams.Converter.REF.fromJson(JsonUtil.getObject(resultJson, 32)),
                        com.draratro.scalar.webapi.service.camera.v1_7.common.struct.GetEventWhiteBalanceParams.Converter.REF.fromJson(JsonUtil.getObject(resultJson, 33)),
                        com.draratro.scalar.webapi.service.camera.v1_7.common.struct.GetEventTouchAFPositionParams.Converter.REF.fromJson(JsonUtil.getObject(resultJson, 34)),
                        com.draratro.scalar.webapi.service.camera.v1_7.common.struct.GetEventFocusStatusParams.Converter.REF.fromJson(JsonUtil.getObject(resultJson, 35)),
                        com.draratro.scalar.webapi.service.camera.v1_7.common.struct.GetEventZoomSettingParams.Converter.REF.fromJson(JsonUtil.getObject(resultJson, 36)),
                        com.draratro.scalar.webapi.service.camera.v1_7.common.struct.GetEventStillQualityParams.Converter.REF.fromJson(JsonUtil.getObject(resultJson, 37)),
                        com.draratro.scalar.webapi.service.camera.v1_7.common.struct.GetEventContShootingModeParams.Converter.REF.fromJson(JsonUtil.getObject(resultJson, 38)),
                        com.draratro.scalar.webapi.service.camera.v1_7.common.struct.GetEventContShootingSpeedParams.Converter.REF.fromJson(JsonUtil.getObject(resultJson, 39)),
                        com.draratro.scalar.webapi.service.camera.v1_7.common.struct.GetEventContShootingParams.Converter.REF.fromJson(JsonUtil.getObject(resultJson, 40)),
                        com.draratro.scalar.webapi.service.camera.v1_7.common.struct.GetEventFlipSettingParams.Converter.REF.fromJson(JsonUtil.getObject(resultJson, 41)),
                        com.draratro.scalar.webapi.service.camera.v1_7.common.struct.GetEventSceneSelectionParams.Converter.REF.fromJson(JsonUtil.getObject(resultJson, 42)),
                        com.draratro.scalar.webapi.service.camera.v1_7.common.struct.GetEventIntervalTimeParams.Converter.REF.fromJson(JsonUtil.getObject(resultJson, 43)),
                        com.draratro.scalar.webapi.service.camera.v1_7.common.struct.GetEventColorSettingParams.Converter.REF.fromJson(JsonUtil.getObject(resultJson, 44)),
                        com.draratro.scalar.webapi.service.camera.v1_7.common.struct.GetEventMovieFileFormatParams.Converter.REF.fromJson(JsonUtil.getObject(resultJson, 45)),
                        com.draratro.scalar.webapi.service.camera.v1_7.common.struct.GetEventTimeCodePresetParams.Converter.REF.fromJson(JsonUtil.getObject(resultJson, 46)),
                        com.draratro.scalar.webapi.service.camera.v1_7.common.struct.GetEventUserBitPresetParams.Converter.REF.fromJson(JsonUtil.getObject(resultJson, 47)),
                        com.draratro.scalar.webapi.service.camera.v1_7.common.struct.GetEventTimeCodeFormatParams.Converter.REF.fromJson(JsonUtil.getObject(resultJson, 48)),
                        com.draratro.scalar.webapi.service.camera.v1_7.common.struct.GetEventTimeCodeRunModeParams.Converter.REF.fromJson(JsonUtil.getObject(resultJson, 49)),
                        com.draratro.scalar.webapi.service.camera.v1_7.common.struct.GetEventTimeCodeMakeModeParams.Converter.REF.fromJson(JsonUtil.getObject(resultJson, 50)),
                        com.draratro.scalar.webapi.service.camera.v1_7.common.struct.GetEventUserBitTimeRecParams.Converter.REF.fromJson(JsonUtil.getObject(resultJson, 51)),
                        com.draratro.scalar.webapi.service.camera.v1_7.common.struct.GetEventInfraredRemoteControlParams.Converter.REF.fromJson(JsonUtil.getObject(resultJson, 52)),
                        com.draratro.scalar.webapi.service.camera.v1_7.common.struct.GetEventTvColorSystemParams.Converter.REF.fromJson(JsonUtil.getObject(resultJson, 53)),
                        com.draratro.scalar.webapi.service.camera.v1_7.common.struct.GetEventTrackingFocusStatusParams.Converter.REF.fromJson(JsonUtil.getObject(resultJson, 54)),
                        com.draratro.scalar.webapi.service.camera.v1_7.common.struct.GetEventTrackingFocusParams.Converter.REF.fromJson(JsonUtil.getObject(resultJson, 55)),
                        com.draratro.scalar.webapi.service.camera.v1_7.common.struct.GetEventBatteryInfoParams.Converter.REF.fromJson(JsonUtil.getObject(resultJson, 56)),
                        com.draratro.scalar.webapi.service.camera.v1_7.common.struct.GetEventRecordingTimeParams.Converter.REF.fromJson(JsonUtil.getObject(resultJson, 57)),
                        com.draratro.scalar.webapi.service.camera.v1_7.common.struct.GetEventNumberOfShotsParams.Converter.REF.fromJson(JsonUtil.getObject(resultJson, 58)),
                        com.draratro.scalar.webapi.service.camera.v1_7.common.struct.GetEventAutoPowerOffParams.Converter.REF.fromJson(JsonUtil.getObject(resultJson, 59)),
                        com.draratro.scalar.webapi.service.camera.v1_7.common.struct.GetEventLoopRecTimeParams.Converter.REF.fromJson(JsonUtil.getObject(resultJson, 60)),
                        com.draratro.scalar.webapi.service.camera.v1_7.common.struct.GetEventAudioRecordingParams.Converter.REF.fromJson(JsonUtil.getObject(resultJson, 61)),
                        com.draratro.scalar.webapi.service.camera.v1_7.common.struct.GetEventWindNoiseReductionParams.Converter.REF.fromJson(JsonUtil.getObject(resultJson, 62)),
                        com.draratro.scalar.webapi.service.camera.v1_7.common.struct.GetEventSilentShootingSettingParams.Converter.REF.fromJson(JsonUtil.getObject(resultJson, 63)),
                        com.draratro.scalar.webapi.service.camera.v1_7.common.struct.GetEventBulbCapturingTimeParams.Converter.REF.fromJson(JsonUtil.getObject(resultJson, 64)),
                        com.draratro.scalar.webapi.service.camera.v1_7.common.struct.GetEventBulbShootingParams.Converter.REF.fromJson(JsonUtil.getObject(resultJson, 65)),
                        com.draratro.scalar.webapi.service.camera.v1_7.common.struct.GetEventHighlightSceneFaceSettingParams.Converter.REF.fromJson(JsonUtil.getObject(resultJson, 66)),
                        com.draratro.scalar.webapi.service.camera.v1_7.common.struct.GetEventIntervalShotsParams.Converter.REF.fromJson(JsonUtil.getObject(resultJson, 67)),
                        com.draratro.scalar.webapi.service.camera.v1_7.common.struct.GetEventIntervalAutoExposureParams.Converter.REF.fromJson(JsonUtil.getObject(resultJson, 68)),
                        com.draratro.scalar.webapi.service.camera.v1_7.common.struct.GetEventViewAngleModeParams.Converter.REF.fromJson(JsonUtil.getObject(resultJson, 69)),
                        com.draratro.scalar.webapi.service.camera.v1_7.common.struct.GetEventBluetoothRemotePowerModeParams.Converter.REF.fromJson(JsonUtil.getObject(resultJson, 70)),
                        com.draratro.scalar.webapi.service.camera.v1_7.common.struct.GetEventShootingFromPowerOffParams.Converter.REF.fromJson(JsonUtil.getObject(resultJson, 71)),
                        com.draratro.scalar.webapi.service.camera.v1_7.common.struct.GetEventZoomScaleParams.Converter.REF.fromJson(JsonUtil.getObject(resultJson, 72)),
                        com.draratro.scalar.webapi.service.camera.v1_7.common.struct.GetEventTemporarilyUnavailableApiListParams.Converter.REF.fromJson(JsonUtil.getObject(resultJson, 73)),
                        com.draratro.scalar.webapi.service.camera.v1_7.common.struct.GetEventBeepVolumeParams.Converter.REF.fromJson(JsonUtil.getObject(resultJson, 74)),
                        com.draratro.scalar.webapi.service.camera.v1_7.common.struct.GetEventLampModeParams.Converter.REF.fromJson(JsonUtil.getObject(resultJson, 75)),
                        com.draratro.scalar.webapi.service.camera.v1_7.common.struct.GetEventGpsStatusParams.Converter.REF.fromJson(JsonUtil.getObject(resultJson, 76)),
                        com.draratro.scalar.webapi.service.camera.v1_7.common.struct.GetEventSuperSlowRecTimingParams.Converter.REF.fromJson(JsonUtil.getObject(resultJson, 77)),
                        com.draratro.scalar.webapi.service.camera.v1_7.common.struct.GetEventSuperSlowRecInfoParams.Converter.REF.fromJson(JsonUtil.getObject(resultJson, 78)),
                        com.draratro.scalar.webapi.service.camera.v1_7.common.struct.GetEventFocalPositionParams.Converter.REF.fromJson(JsonUtil.getObject(resultJson, 79)),
                        com.draratro.scalar.webapi.service.camera.v1_7.common.struct.GetEventFocalPositionMarkerInfoParams.Converter.REF.fromJson(JsonUtil.getObject(resultJson, 80)),
                        com.draratro.scalar.webapi.service.camera.v1_7.common.struct.GetEventNearModeInPFParams.Converter.REF.fromJson(JsonUtil.getObject(resultJson, 81)));
            }
        }, timeout);
    }

    /**
     * Invokes getEvent API with version 1.8
     *
     * @param longPollingFlag
     *            If true use Long Polling. If false not use Long Polling.
     * @param callback
     *            callback
     * @return Status
     */
    public Status getEvent(boolean longPollingFlag,
            com.draratro.scalar.webapi.service.camera.v1_8.getevent.GetEventCallback callback) {
        // The v1.8 callback type selects a v1.8 overload, again with Integer.MIN_VALUE as the
        // timeout.
        return getEvent(longPollingFlag, callback, Integer.MIN_VALUE);
    }


    /**
     * Sends a version 1.8 getEvent request and unpacks the returned 84-element
     * event array into typed parameter objects for the callback.
     */
    public Status getEvent(final boolean longPollingFlag,
            final com.draratro.scalar.webapi.service.camera.v1_8.getevent.GetEventCallback cb, final int timeout) {
        // A missing callback is rejected by throwing before any request is built or sent, so no
        // call is made without a place to deliver the result. This failure is not reported through
        // a returned Status.
        if (cb == null) {
            throw new IllegalArgumentException("required parameter is not set.");
        }
        // Request parameters are positional, so this array's order is the order the service reads
        // them in.
        final JSONArray params = new JSONArray();
        // The only request parameter is the long-polling flag, passed as a JSON boolean at
        // position 0.
        JsonUtil.put(params, longPollingFlag);

        // The method name "getEvent" and the version string "1.8" together pick the signature the
        // 84-element result below is decoded against. Changing the version without changing the
        // decoding would misread the response. The timeout is passed through unchanged. The Status
        // returned here is the one call gives back, while the event data itself reaches the caller
        // only through the proxy's handleResult.
        return call("getEvent", params, "1.8", new CallbackProxy(cb) {
            // This runs with the raw result array of the getEvent response. All decoding and the
            // choice between returnCb and handleStatus happen here.
            @Override
            public void handleResult(JSONArray result) {
                // The response is accepted only when it has exactly 84 elements, one for each
                // argument passed to returnCb below. A shorter array would leave later indexes
                // with nothing to read. A longer one is rejected too, because any extra elements
                // would otherwise be dropped silently. A null result takes the same rejection
                // path, so the callback never receives a partly filled event.
                if (result != null && result.length() == 84) {
                    // Positions 5, 6 and 10 hold JSON arrays of structs, not single objects, so
                    // they are converted to typed arrays before the call below. They are built
                    // first because a multi-statement conversion cannot be written inline in the
                    // argument list.
                    com.draratro.scalar.webapi.service.camera.v1_8.common.struct.GetEventTakePictureParams[] p5;
                    // The element at position 5 is read as an array and each entry is converted
                    // with the struct's converter.
                    List<com.draratro.scalar.webapi.service.camera.v1_8.common.struct.GetEventTakePictureParams> f5 = JsonUtil.fromJsonArray(JsonUtil.getArray(result, 5), com.draratro.scalar.webapi.service.camera.v1_8.common.struct.GetEventTakePictureParams.Converter.REF);
                    // When the conversion yields null, null is passed on rather than an empty
                    // array, so the callback has to handle a missing array as well as an empty
                    // one. The target array is sized from the list, so toArray fills it without
                    // allocating another. For example, a list of 2 entries produces an array of
                    // length 2.
                    p5 = f5 == null ? null : f5.toArray(new com.draratro.scalar.webapi.service.camera.v1_8.common.struct.GetEventTakePictureParams[f5.size()]);
                    com.draratro.scalar.webapi.service.camera.v1_8.common.struct.GetEventContinuousErrorParams[] p6;
                    // Same conversion as position 5, applied to position 6. A null list is again
                    // passed on as null.
                    List<com.draratro.scalar.webapi.service.camera.v1_8.common.struct.GetEventContinuousErrorParams> f6 = JsonUtil.fromJsonArray(JsonUtil.getArray(result, 6), com.draratro.scalar.webapi.service.camera.v1_8.common.struct.GetEventContinuousErrorParams.Converter.REF);
                    p6 = f6 == null ? null : f6.toArray(new com.draratro.scalar.webapi.service.camera.v1_8.common.struct.GetEventContinuousErrorParams[f6.size()]);
                    com.draratro.scalar.webapi.service.camera.v1_8.common.struct.GetEventStorageInformationParams[] p10;
                    // Same conversion as position 5, applied to position 10. A null list is again
                    // passed on as null.
                    List<com.draratro.scalar.webapi.service.camera.v1_8.common.struct.GetEventStorageInformationParams> f10 = JsonUtil.fromJsonArray(JsonUtil.getArray(result, 10), com.draratro.scalar.webapi.service.camera.v1_8.common.struct.GetEventStorageInformationParams.Converter.REF);
                    p10 = f10 == null ? null : f10.toArray(new com.draratro.scalar.webapi.service.camera.v1_8.common.struct.GetEventStorageInformationParams[f10.size()]);
                    // Argument order here must match the result positions 0 through 83 exactly,
                    // because returnCb takes them positionally and nothing checks that a given
                    // slot holds the expected kind of object. Inserting, removing or swapping one
                    // entry shifts every later field into the wrong parameter, or fails to compile
                    // where the types differ. Positions 0 to 62 spell out the full v1_8 class
                    // names because this file imports classes with the same simple names from the
                    // v1_0 and v1_3 packages. A short name there would resolve to the older type
                    // and not match the v1_8 callback signature. Positions 63 to 83 use short
                    // names because their simple names are imported only from v1_8.
                    cb.returnCb(
                            com.draratro.scalar.webapi.service.camera.v1_8.common.struct.GetEventAvailableApiListParams.Converter.REF.fromJson(JsonUtil.getObject(result, 0)),
                            com.draratro.scalar.webapi.service.camera.v1_8.common.struct.GetEventCameraStatusParams.Converter.REF.fromJson(JsonUtil.getObject(result, 1)),
                            com.draratro.scalar.webapi.service.camera.v1_8.common.struct.GetEventZoomInformationParams.Converter.REF.fromJson(JsonUtil.getObject(result, 2)),
                            com.draratro.scalar.webapi.service.camera.v1_8.common.struct.GetEventLiveviewStatusParams.Converter.REF.fromJson(JsonUtil.getObject(result, 3)),
                            com.draratro.scalar.webapi.service.camera.v1_8.common.struct.GetEventLiveviewOrientationParams.Converter.REF.fromJson(JsonUtil.getObject(result, 4)),
                            p5,
                            p6,
                            com.draratro.scalar.webapi.service.camera.v1_8.common.struct.GetEventTriggeredErrorParams.Converter.REF.fromJson(JsonUtil.getObject(result, 7)),
                            com.draratro.scalar.webapi.service.camera.v1_8.common.struct.GetEventSceneRecognitionParams.Converter.REF.fromJson(JsonUtil.getObject(result, 8)),
                            com.draratro.scalar.webapi.service.camera.v1_8.common.struct.GetEventFormatStatusParams.Converter.REF.fromJson(JsonUtil.getObject(result, 9)),
                            p10,
                            com.draratro.scalar.webapi.service.camera.v1_8.common.struct.GetEventBeepModeParams.Converter.REF.fromJson(JsonUtil.getObject(result, 11)),
                            com.draratro.scalar.webapi.service.camera.v1_8.common.struct.GetEventCameraFunctionParams.Converter.REF.fromJson(JsonUtil.getObject(result, 12)),
                            com.draratro.scalar.webapi.service.camera.v1_8.common.struct.GetEventMovieQualityParams.Converter.REF.fromJson(JsonUtil.getObject(result, 13)),
                            com.draratro.scalar.webapi.service.camera.v1_8.common.struct.GetEventStillSizeParams.Converter.REF.fromJson(JsonUtil.getObject(result, 14)),
                            com.draratro.scalar.webapi.service.camera.v1_8.common.struct.GetEventCameraFunctionResultParams.Converter.REF.fromJson(JsonUtil.getObject(result, 15)),
                            com.draratro.scalar.webapi.service.camera.v1_8.common.struct.GetEventSteadyModeParams.Converter.REF.fromJson(JsonUtil.getObject(result, 16)),
                            com.draratro.scalar.webapi.service.camera.v1_8.common.struct.GetEventViewAngleParams.Converter.REF.fromJson(JsonUtil.getObject(result, 17)),
                            com.draratro.scalar.webapi.service.camera.v1_8.common.struct.GetEventExposureModeParams.Converter.REF.fromJson(JsonUtil.getObject(result, 18)),
                            com.draratro.scalar.webapi.service.camera.v1_8.common.struct.GetEventPostviewImageSizeParams.Converter.REF.fromJson(JsonUtil.getObject(result, 19)),
                            com.draratro.scalar.webapi.service.camera.v1_8.common.struct.GetEventSelfTimerParams.Converter.REF.fromJson(JsonUtil.getObject(result, 20)),
                            com.draratro.scalar.webapi.service.camera.v1_8.common.struct.GetEventShootModeParams.Converter.REF.fromJson(JsonUtil.getObject(result, 21)),
                            com.draratro.scalar.webapi.service.camera.v1_8.common.struct.GetEventAELockParams.Converter.REF.fromJson(JsonUtil.getObject(result, 22)),
                            com.draratro.scalar.webapi.service.camera.v1_8.common.struct.GetEventBracketShootModeParams.Converter.REF.fromJson(JsonUtil.getObject(result, 23)),
                            com.draratro.scalar.webapi.service.camera.v1_8.common.struct.GetEventCreativeStyleParams.Converter.REF.fromJson(JsonUtil.getObject(result, 24)),
                            com.draratro.scalar.webapi.service.camera.v1_8.common.struct.GetEventExposureCompensationParams.Converter.REF.fromJson(JsonUtil.getObject(result, 25)),
                            com.draratro.scalar.webapi.service.camera.v1_8.common.struct.GetEventFlashModeParams.Converter.REF.fromJson(JsonUtil.getObject(result, 26)),
                            com.draratro.scalar.webapi.service.camera.v1_8.common.struct.GetEventFNumberParams.Converter.REF.fromJson(JsonUtil.getObject(result, 27)),
                            com.draratro.scalar.webapi.service.camera.v1_8.common.struct.GetEventFocusModeParams.Converter.REF.fromJson(JsonUtil.getObject(result, 28)),
                            com.draratro.scalar.webapi.service.camera.v1_8.common.struct.GetEventIsoSpeedRateParams.Converter.REF.fromJson(JsonUtil.getObject(result, 29)),
                            com.draratro.scalar.webapi.service.camera.v1_8.common.struct.GetEventPictureEffectParams.Converter.REF.fromJson(JsonUtil.getObject(result, 30)),
                            com.draratro.scalar.webapi.service.camera.v1_8.common.struct.GetEventProgramShiftParams.Converter.REF.fromJson(JsonUtil.getObject(result, 31)),
                            com.draratro.scalar.webapi.service.camera.v1_8.common.struct.GetEventShutterSpeedParams.Converter.REF.fromJson(JsonUtil.getObject(result, 32)),
                            com.draratro.scalar.webapi.service.camera.v1_8.common.struct.GetEventWhiteBalanceParams.Converter.REF.fromJson(JsonUtil.getObject(result, 33)),
                            com.draratro.scalar.webapi.service.camera.v1_8.common.struct.GetEventTouchAFPositionParams.Converter.REF.fromJson(JsonUtil.getObject(result, 34)),
                            com.draratro.scalar.webapi.service.camera.v1_8.common.struct.GetEventFocusStatusParams.Converter.REF.fromJson(JsonUtil.getObject(result, 35)),
                            com.draratro.scalar.webapi.service.camera.v1_8.common.struct.GetEventZoomSettingParams.Converter.REF.fromJson(JsonUtil.getObject(result, 36)),
                            com.draratro.scalar.webapi.service.camera.v1_8.common.struct.GetEventStillQualityParams.Converter.REF.fromJson(JsonUtil.getObject(result, 37)),
                            com.draratro.scalar.webapi.service.camera.v1_8.common.struct.GetEventContShootingModeParams.Converter.REF.fromJson(JsonUtil.getObject(result, 38)),
                            com.draratro.scalar.webapi.service.camera.v1_8.common.struct.GetEventContShootingSpeedParams.Converter.REF.fromJson(JsonUtil.getObject(result, 39)),
                            com.draratro.scalar.webapi.service.camera.v1_8.common.struct.GetEventContShootingParams.Converter.REF.fromJson(JsonUtil.getObject(result, 40)),
                            com.draratro.scalar.webapi.service.camera.v1_8.common.struct.GetEventFlipSettingParams.Converter.REF.fromJson(JsonUtil.getObject(result, 41)),
                            com.draratro.scalar.webapi.service.camera.v1_8.common.struct.GetEventSceneSelectionParams.Converter.REF.fromJson(JsonUtil.getObject(result, 42)),
                            com.draratro.scalar.webapi.service.camera.v1_8.common.struct.GetEventIntervalTimeParams.Converter.REF.fromJson(JsonUtil.getObject(result, 43)),
                            com.draratro.scalar.webapi.service.camera.v1_8.common.struct.GetEventColorSettingParams.Converter.REF.fromJson(JsonUtil.getObject(result, 44)),
                            com.draratro.scalar.webapi.service.camera.v1_8.common.struct.GetEventMovieFileFormatParams.Converter.REF.fromJson(JsonUtil.getObject(result, 45)),
                            com.draratro.scalar.webapi.service.camera.v1_8.common.struct.GetEventTimeCodePresetParams.Converter.REF.fromJson(JsonUtil.getObject(result, 46)),
                            com.draratro.scalar.webapi.service.camera.v1_8.common.struct.GetEventUserBitPresetParams.Converter.REF.fromJson(JsonUtil.getObject(result, 47)),
                            com.draratro.scalar.webapi.service.camera.v1_8.common.struct.GetEventTimeCodeFormatParams.Converter.REF.fromJson(JsonUtil.getObject(result, 48)),
                            com.draratro.scalar.webapi.service.camera.v1_8.common.struct.GetEventTimeCodeRunModeParams.Converter.REF.fromJson(JsonUtil.getObject(result, 49)),
                            com.draratro.scalar.webapi.service.camera.v1_8.common.struct.GetEventTimeCodeMakeModeParams.Converter.REF.fromJson(JsonUtil.getObject(result, 50)),
                            com.draratro.scalar.webapi.service.camera.v1_8.common.struct.GetEventUserBitTimeRecParams.Converter.REF.fromJson(JsonUtil.getObject(result, 51)),
                            com.draratro.scalar.webapi.service.camera.v1_8.common.struct.GetEventInfraredRemoteControlParams.Converter.REF.fromJson(JsonUtil.getObject(result, 52)),
                            com.draratro.scalar.webapi.service.camera.v1_8.common.struct.GetEventTvColorSystemParams.Converter.REF.fromJson(JsonUtil.getObject(result, 53)),
                            com.draratro.scalar.webapi.service.camera.v1_8.common.struct.GetEventTrackingFocusStatusParams.Converter.REF.fromJson(JsonUtil.getObject(result, 54)),
                            com.draratro.scalar.webapi.service.camera.v1_8.common.struct.GetEventTrackingFocusParams.Converter.REF.fromJson(JsonUtil.getObject(result, 55)),
                            com.draratro.scalar.webapi.service.camera.v1_8.common.struct.GetEventBatteryInfoParams.Converter.REF.fromJson(JsonUtil.getObject(result, 56)),
                            com.draratro.scalar.webapi.service.camera.v1_8.common.struct.GetEventRecordingTimeParams.Converter.REF.fromJson(JsonUtil.getObject(result, 57)),
                            com.draratro.scalar.webapi.service.camera.v1_8.common.struct.GetEventNumberOfShotsParams.Converter.REF.fromJson(JsonUtil.getObject(result, 58)),
                            com.draratro.scalar.webapi.service.camera.v1_8.common.struct.GetEventAutoPowerOffParams.Converter.REF.fromJson(JsonUtil.getObject(result, 59)),
                            com.draratro.scalar.webapi.service.camera.v1_8.common.struct.GetEventLoopRecTimeParams.Converter.REF.fromJson(JsonUtil.getObject(result, 60)),
                            com.draratro.scalar.webapi.service.camera.v1_8.common.struct.GetEventAudioRecordingParams.Converter.REF.fromJson(JsonUtil.getObject(result, 61)),
                            com.draratro.scalar.webapi.service.camera.v1_8.common.struct.GetEventWindNoiseReductionParams.Converter.REF.fromJson(JsonUtil.getObject(result, 62)),
                            GetEventSilentShootingSettingParams.Converter.REF.fromJson(JsonUtil.getObject(result, 63)),
                            GetEventBulbCapturingTimeParams.Converter.REF.fromJson(JsonUtil.getObject(result, 64)),
                            GetEventBulbShootingParams.Converter.REF.fromJson(JsonUtil.getObject(result, 65)),
                            GetEventHighlightSceneFaceSettingParams.Converter.REF.fromJson(JsonUtil.getObject(result, 66)),
                            GetEventIntervalShotsParams.Converter.REF.fromJson(JsonUtil.getObject(result, 67)),
                            GetEventIntervalAutoExposureParams.Converter.REF.fromJson(JsonUtil.getObject(result, 68)),
                            GetEventViewAngleModeParams.Converter.REF.fromJson(JsonUtil.getObject(result, 69)),
                            GetEventBluetoothRemotePowerModeParams.Converter.REF.fromJson(JsonUtil.getObject(result, 70)),
                            GetEventShootingFromPowerOffParams.Converter.REF.fromJson(JsonUtil.getObject(result, 71)),
                            GetEventZoomScaleParams.Converter.REF.fromJson(JsonUtil.getObject(result, 72)),
                            GetEventTemporarilyUnavailableApiListParams.Converter.REF.fromJson(JsonUtil.getObject(result, 73)),
                            GetEventBeepVolumeParams.Converter.REF.fromJson(JsonUtil.getObject(result, 74)),
                            GetEventLampModeParams.Converter.REF.fromJson(JsonUtil.getObject(result, 75)),
                            GetEventGpsStatusParams.Converter.REF.fromJson(JsonUtil.getObject(result, 76)),
                            GetEventSuperSlowRecTimingParams.Converter.REF.fromJson(JsonUtil.getObject(result, 77)),
                            GetEventSuperSlowRecInfoParams.Converter.REF.fromJson(JsonUtil.getObject(result, 78)),
                            GetEventFocalPositionParams.Converter.REF.fromJson(JsonUtil.getObject(result, 79)),
                            GetEventFocalPositionMarkerInfoParams.Converter.REF.fromJson(JsonUtil.getObject(result, 80)),
                            GetEventNearModeInPFParams.Converter.REF.fromJson(JsonUtil.getObject(result, 81)),
                            GetEventWirelessFlashSettingParams.Converter.REF.fromJson(JsonUtil.getObject(result, 82)),
                            GetEventRecordingVideoFormatParams.Converter.REF.fromJson(JsonUtil.getObject(result, 83)));
                } else {
                    // Every response that fails the length or null check is reported through
                    // handleStatus with the ILLEGAL_RESPONSE code, and returnCb is not called. A
                    // caller therefore gets exactly one of the two callbacks for each handled
                    // result.
                    cb.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
                }
            }
        }, timeout);
    }
}
