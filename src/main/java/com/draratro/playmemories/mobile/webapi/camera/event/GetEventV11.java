/*
 * Runs the camera's getEvent polling loop for API version 1.1 and turns each response into state
 * on a shared WebApiEvent and into listener notifications. start binds the WebApiEvent and may
 * parse a response built from the device description's cached getEvent data. It then either runs
 * the StartRecMode one-shot operation or sends the first non-blocking getEvent. Each reply reaches
 * the inner callback, is packed into a GetEventV11Data and handed to parse, and the next getEvent
 * then goes out in long-polling mode. Timeouts simply re-poll, while other errors are reported on
 * the UI thread and end the loop. StartRecMode runs at most once per instance, and setup success
 * or failure is signalled only while mStarted is still false.
 */
package com.draratro.playmemories.mobile.webapi.camera.event;

import com.gallenor.android.gms.internal.clearcut.ClassNameUtil;
import com.gallenor.android.gms.internal.vision.Assertions2;
import com.draratro.playmemories.mobile.camera.BaseCamera;
import com.draratro.playmemories.mobile.common.ThreadUtil;
import com.draratro.playmemories.mobile.common.device.DeviceDescription;
import com.draratro.playmemories.mobile.webapi.EnumErrorCode;
import com.draratro.playmemories.mobile.webapi.EnumWebApi;
import com.draratro.playmemories.mobile.webapi.camera.event.param.CameraFunction;
import com.draratro.playmemories.mobile.webapi.camera.event.param.CameraStatus;
import com.draratro.playmemories.mobile.webapi.camera.event.param.EnumCameraStatus;
import com.draratro.playmemories.mobile.webapi.camera.event.param.EnumTriggeredContinuousError;
import com.draratro.playmemories.mobile.webapi.camera.event.param.ExposureCompensation;
import com.draratro.playmemories.mobile.webapi.camera.event.param.FNumber;
import com.draratro.playmemories.mobile.webapi.camera.event.param.FlashMode;
import com.draratro.playmemories.mobile.webapi.camera.event.param.IsoSpeedRate;
import com.draratro.playmemories.mobile.webapi.camera.event.param.PostviewImageSize;
import com.draratro.playmemories.mobile.webapi.camera.event.param.SelfTimer;
import com.draratro.playmemories.mobile.webapi.camera.event.param.ShootMode;
import com.draratro.playmemories.mobile.webapi.camera.event.param.ShutterSpeed;
import com.draratro.playmemories.mobile.webapi.camera.event.param.StorageInformation;
import com.draratro.playmemories.mobile.webapi.camera.event.param.beep.BeepMode;
import com.draratro.playmemories.mobile.webapi.camera.event.param.color.ColorTemperature;
import com.draratro.playmemories.mobile.webapi.camera.event.param.exposuremode.ExposureMode;
import com.draratro.playmemories.mobile.webapi.camera.event.param.focus.EnumFocusStatus;
import com.draratro.playmemories.mobile.webapi.camera.event.param.focus.FocusMode;
import com.draratro.playmemories.mobile.webapi.camera.event.param.movie.MovieQuality;
import com.draratro.playmemories.mobile.webapi.camera.event.param.scene.SceneRecognition;
import com.draratro.playmemories.mobile.webapi.camera.event.param.steady.SteadyMode;
import com.draratro.playmemories.mobile.webapi.camera.event.param.still.StillSize;
import com.draratro.playmemories.mobile.webapi.camera.event.param.viewangle.ViewAngle;
import com.draratro.playmemories.mobile.webapi.camera.operation.EnumCameraOneShotOperation;
import com.draratro.playmemories.mobile.webapi.camera.operation.result.TouchAfPositionResult;
import com.draratro.playmemories.mobile.webapi.camera.property.EnumCameraProperty;
import com.draratro.playmemories.mobile.webapi.camera.property.IPropertyKey;
import com.draratro.playmemories.mobile.webapi.camera.property.IPropertyKeyCallback;
import com.draratro.playmemories.mobile.webapi.camera.property.IPropertyValue;
import com.draratro.playmemories.mobile.webapi.camera.property.value.EnumChangeCameraFunctionResult;
import com.draratro.playmemories.mobile.webapi.camera.property.value.EnumFormatStatus;
import com.draratro.playmemories.mobile.webapi.camera.property.value.EnumWhiteBalanceMode;
import com.draratro.scalar.webapi.service.camera.v1_1.common.struct.GetEventAELockParams;
import com.draratro.scalar.webapi.service.camera.v1_1.common.struct.GetEventAvailableApiListParams;
import com.draratro.scalar.webapi.service.camera.v1_1.common.struct.GetEventBeepModeParams;
import com.draratro.scalar.webapi.service.camera.v1_1.common.struct.GetEventBracketShootModeParams;
import com.draratro.scalar.webapi.service.camera.v1_1.common.struct.GetEventCameraFunctionParams;
import com.draratro.scalar.webapi.service.camera.v1_1.common.struct.GetEventCameraFunctionResultParams;
import com.draratro.scalar.webapi.service.camera.v1_1.common.struct.GetEventCameraStatusParams;
import com.draratro.scalar.webapi.service.camera.v1_1.common.struct.GetEventContinuousErrorParams;
import com.draratro.scalar.webapi.service.camera.v1_1.common.struct.GetEventCreativeStyleParams;
import com.draratro.scalar.webapi.service.camera.v1_1.common.struct.GetEventExposureCompensationParams;
import com.draratro.scalar.webapi.service.camera.v1_1.common.struct.GetEventExposureModeParams;
import com.draratro.scalar.webapi.service.camera.v1_1.common.struct.GetEventFNumberParams;
import com.draratro.scalar.webapi.service.camera.v1_1.common.struct.GetEventFlashModeParams;
import com.draratro.scalar.webapi.service.camera.v1_1.common.struct.GetEventFocusModeParams;
import com.draratro.scalar.webapi.service.camera.v1_1.common.struct.GetEventFocusStatusParams;
import com.draratro.scalar.webapi.service.camera.v1_1.common.struct.GetEventFormatStatusParams;
import com.draratro.scalar.webapi.service.camera.v1_1.common.struct.GetEventIsoSpeedRateParams;
import com.draratro.scalar.webapi.service.camera.v1_1.common.struct.GetEventLiveviewOrientationParams;
import com.draratro.scalar.webapi.service.camera.v1_1.common.struct.GetEventLiveviewStatusParams;
import com.draratro.scalar.webapi.service.camera.v1_1.common.struct.GetEventMovieQualityParams;
import com.draratro.scalar.webapi.service.camera.v1_1.common.struct.GetEventPictureEffectParams;
import com.draratro.scalar.webapi.service.camera.v1_1.common.struct.GetEventPostviewImageSizeParams;
import com.draratro.scalar.webapi.service.camera.v1_1.common.struct.GetEventProgramShiftParams;
import com.draratro.scalar.webapi.service.camera.v1_1.common.struct.GetEventSceneRecognitionParams;
import com.draratro.scalar.webapi.service.camera.v1_1.common.struct.GetEventSelfTimerParams;
import com.draratro.scalar.webapi.service.camera.v1_1.common.struct.GetEventShootModeParams;
import com.draratro.scalar.webapi.service.camera.v1_1.common.struct.GetEventShutterSpeedParams;
import com.draratro.scalar.webapi.service.camera.v1_1.common.struct.GetEventSteadyModeParams;
import com.draratro.scalar.webapi.service.camera.v1_1.common.struct.GetEventStillSizeParams;
import com.draratro.scalar.webapi.service.camera.v1_1.common.struct.GetEventStorageInformationParams;
import com.draratro.scalar.webapi.service.camera.v1_1.common.struct.GetEventTakePictureParams;
import com.draratro.scalar.webapi.service.camera.v1_1.common.struct.GetEventTouchAFPositionParams;
import com.draratro.scalar.webapi.service.camera.v1_1.common.struct.GetEventTriggeredErrorParams;
import com.draratro.scalar.webapi.service.camera.v1_1.common.struct.GetEventViewAngleParams;
import com.draratro.scalar.webapi.service.camera.v1_1.common.struct.GetEventWhiteBalanceParams;
import com.draratro.scalar.webapi.service.camera.v1_1.common.struct.GetEventZoomInformationParams;
import com.draratro.scalar.webapi.service.camera.v1_1.getevent.GetEventCallback;

import java.util.EnumSet;
import java.util.LinkedHashMap;
import java.util.Objects;

/**
 * Also serves as the callback target of the StartRecMode one-shot operation, which reports back
 * through operationExecuted or executionFailed. Those methods either resume polling or end setup.
 */
public final class GetEventV11 extends AbstractEventMethod
{
    /**
     * Event sink set once by start and null before that. The callbacks that test it do nothing
     * while it is null, so responses arriving before start have no effect.
     */
    public WebApiEvent mEvent;
    /**
     * Set to true by every invoke call, whatever flag is passed. operationExecuted reads it: false
     * means no getEvent has been sent yet, so the first request must be non-blocking; true means
     * polling is already running and should continue as a long poll.
     */
    public boolean mGetEventFalseCalled;
    /**
     * One callback instance is shared by every getEvent request that invoke issues, so both the
     * error and success paths always land in the same object.
     */
    public ConcreteGetEventCallback mGetEventV11Callback = new ConcreteGetEventCallback();
    /**
     * Guards StartRecMode so it is executed at most once. It is set before each execute call, so
     * later responses handled in returnCb skip the operation.
     */
    public boolean mStartRecModeCalled;

    /**
     * Receives the outcome of each getEvent request from the executer. Both entry points stop
     * immediately while mEvent is null.
     */
    public class ConcreteGetEventCallback
        implements GetEventCallback
    {

        /**
         * Error path of a getEvent request. The numeric code i is mapped through
         * EnumErrorCode.valueOf, both for the timeout test and for the report.
         */
        @Override
        public final void handleStatus(final int i, String s)
        {
            if (mEvent == null)
            {
                return;
            }
            // A timeout is not reported as an error. A new long-polling getEvent is issued
            // straight away, so the loop keeps running.
            if (EnumErrorCode.valueOf(i) == EnumErrorCode.Timeout)
            {
                ClassNameUtil.trimTag("WEBAPI");
                invoke(true);
            } else
            {
                // Any other error ends polling, because no new getEvent is issued on this path.
                // The report is moved to the UI thread, where WebApiEvent listeners are told
                // through errorOccurred.
                ThreadUtil.postToUiThread(new Runnable() {

                    @Override
                    public final void run()
                    {
                        // mEvent is re-checked inside the runnable, since the runnable runs after
                        // this callback has already returned.
                        if (mEvent == null)
                        {
                            return;
                        } else
                        {
                            // mStarted is set before reporting, so a later executionFailed or
                            // operationExecuted cannot also report setup failure or success after
                            // the error.
                            mEvent.mStarted = true;
                            mEvent.errorOccurred(EnumErrorCode.valueOf(i));
                            return;
                        }
                    }

                });
                return;
            }
        }

        /**
         * Success path, with one argument per event category. parse treats a null argument, or a
         * null or empty field inside one, as nothing reported for that category.
         */
        @Override
        public final void returnCb(GetEventAvailableApiListParams geteventavailableapilistparams, GetEventCameraStatusParams geteventcamerastatusparams, GetEventZoomInformationParams geteventzoominformationparams, GetEventLiveviewStatusParams geteventliveviewstatusparams, GetEventLiveviewOrientationParams geteventlivevieworientationparams, GetEventTakePictureParams ageteventtakepictureparams[], GetEventContinuousErrorParams ageteventcontinuouserrorparams[], GetEventTriggeredErrorParams geteventtriggerederrorparams, GetEventSceneRecognitionParams geteventscenerecognitionparams, GetEventFormatStatusParams geteventformatstatusparams, GetEventStorageInformationParams ageteventstorageinformationparams[], 
                GetEventBeepModeParams geteventbeepmodeparams, GetEventCameraFunctionParams geteventcamerafunctionparams, GetEventMovieQualityParams geteventmoviequalityparams, GetEventStillSizeParams geteventstillsizeparams, GetEventCameraFunctionResultParams geteventcamerafunctionresultparams, GetEventSteadyModeParams geteventsteadymodeparams, GetEventViewAngleParams geteventviewangleparams, GetEventExposureModeParams geteventexposuremodeparams, GetEventPostviewImageSizeParams geteventpostviewimagesizeparams, GetEventSelfTimerParams geteventselftimerparams, 
                GetEventShootModeParams geteventshootmodeparams, GetEventAELockParams geteventaelockparams, GetEventBracketShootModeParams geteventbracketshootmodeparams, GetEventCreativeStyleParams geteventcreativestyleparams, GetEventExposureCompensationParams geteventexposurecompensationparams, GetEventFlashModeParams geteventflashmodeparams, GetEventFNumberParams geteventfnumberparams, GetEventFocusModeParams geteventfocusmodeparams, GetEventIsoSpeedRateParams geteventisospeedrateparams, GetEventPictureEffectParams geteventpictureeffectparams, 
                GetEventProgramShiftParams geteventprogramshiftparams, GetEventShutterSpeedParams geteventshutterspeedparams, GetEventWhiteBalanceParams geteventwhitebalanceparams, GetEventTouchAFPositionParams geteventtouchafpositionparams, GetEventFocusStatusParams geteventfocusstatusparams)
        {
            if (mEvent == null)
            {
                return;
            }
            ClassNameUtil.trimTag("WEBAPI");
            // Parsing runs before any setup decision, so the isAvailable check below already sees
            // the API list from this same response.
            parse(new GetEventV11Data(geteventavailableapilistparams, geteventcamerastatusparams, geteventzoominformationparams, geteventliveviewstatusparams, geteventlivevieworientationparams, ageteventtakepictureparams, ageteventcontinuouserrorparams, geteventtriggerederrorparams, geteventscenerecognitionparams, geteventformatstatusparams, ageteventstorageinformationparams, geteventbeepmodeparams, geteventcamerafunctionparams, geteventmoviequalityparams, geteventstillsizeparams, geteventcamerafunctionresultparams, geteventsteadymodeparams, geteventviewangleparams, geteventexposuremodeparams, geteventpostviewimagesizeparams, geteventselftimerparams, 
                    geteventshootmodeparams, geteventaelockparams, geteventbracketshootmodeparams, geteventcreativestyleparams, geteventexposurecompensationparams, geteventflashmodeparams, geteventfnumberparams, geteventfocusmodeparams, geteventisospeedrateparams, geteventpictureeffectparams, geteventprogramshiftparams, geteventshutterspeedparams, geteventwhitebalanceparams, geteventtouchafpositionparams, geteventfocusstatusparams));
            // When the camera offers startRecMode and it has not run yet, polling pauses. The
            // operation runs with this object as its callback, and operationExecuted issues the
            // next getEvent. Returning here keeps a second request from being sent alongside it.
            if (mEvent.isAvailable(EnumWebApi.startRecMode) && !mStartRecModeCalled)
            {
                mStartRecModeCalled = true;
                EnumCameraOneShotOperation.StartRecMode.execute(GetEventV11.this);
                return;
            }
            // The first successful reply completes setup if neither start nor operationExecuted
            // has already done so.
            if (!mEvent.mStarted)
            {
                mEvent.mStarted = true;
                mEvent.setupSucceeded();
            }
            // Every request after a successful reply is a long poll.
            invoke(true);
        }
    }


    /**
     * Passes the name derived from the frame at index 3 of the current thread's stack trace to
     * ClassNameUtil.trimTag. Nothing is stored on the instance.
     */
    public GetEventV11(BaseCamera basecamera)
    {
        String className = ClassNameUtil.getClassName(Thread.currentThread().getStackTrace()[3]);
        ClassNameUtil.trimTag(className);
    }

    /**
     * Sends one getEvent through mEvent's executer: true asks for a long poll, false for an
     * immediate reply. mEvent must already be set, so start has to run before the first call.
     */
    public final void invoke(boolean flag)
    {
        // Recorded before the request goes out, so operationExecuted knows a getEvent has been
        // sent at least once.
        mGetEventFalseCalled = true;
        // parse reads mLongPolling to decide whether picture URLs and triggered errors from the
        // matching reply are published, so it must be set before the reply can arrive.
        mEvent.mLongPolling = flag;
        mEvent.mExecuter.getEvent(flag, mGetEventV11Callback);
    }

    /**
     * Called when StartRecMode fails. While setup is still pending, it marks setup as failed. No
     * getEvent is issued in either case, so polling does not resume from here.
     */
    @Override
    public final void executionFailed(BaseCamera basecamera, EnumCameraOneShotOperation enumcameraoneshotoperation, EnumErrorCode enumerrorcode)
    {
        if (!mEvent.mStarted)
        {
            mEvent.mStarted = true;
            mEvent.setupFailed(enumerrorcode);
        }
    }

    /**
     * Property get and set callbacks are not expected on this object. Each of the four such
     * methods only calls Assertions2.notImplemented.
     */
    @Override
    public final void getValueFailed(BaseCamera basecamera, IPropertyKey ipropertykey, EnumErrorCode enumerrorcode)
    {
        Assertions2.notImplemented();
    }

    @Override
    public final void getValueSucceeded(BaseCamera basecamera, IPropertyKey ipropertykey, IPropertyValue ipropertyvalue, IPropertyValue aipropertyvalue[])
    {
        Assertions2.notImplemented();
    }

    /**
     * StartRecMode succeeded, so setup is finished if still pending and polling resumes.
     */
    @Override
    public final void operationExecuted(BaseCamera basecamera, EnumCameraOneShotOperation enumcameraoneshotoperation, Object obj)
    {
        if (mEvent != null)
        {
            if (!mEvent.mStarted)
            {
                mEvent.mStarted = true;
                mEvent.setupSucceeded();
            }
            // mGetEventFalseCalled is false only when start ran StartRecMode before sending any
            // getEvent, so that case sends the first non-blocking request. When the operation was
            // started from returnCb, invoke had already run, so a long poll follows.
            invoke(mGetEventFalseCalled);
        }
    }

    // Converts one getEvent response into WebApiEvent state and listener notifications.
    public final void parse(GetEventV11Data geteventv11data)
    {
        // Updates are queued here in the order the blocks below add them. They go to listeners in
        // one notifyWebApiEvent call near the end, ahead of the four items that are tracked with
        // flags and notified separately.
        LinkedHashMap<EnumWebApiEvent, Object> linkedhashmap = new LinkedHashMap<>();

        // Set whenever a list is applied. Its notification waits until after the queued map.
        boolean availableApiListChanged = false;
        GetEventAvailableApiListParams geteventavailableapilistparams = geteventv11data.mAvailableApiList;
        if (geteventavailableapilistparams != null && Assertions2.isNotNull(geteventavailableapilistparams.names) && Assertions2.isNotNull(mEvent))
        {
            ClassNameUtil.trimTag("EVENT");
            // First list: each name is converted on its own. A name with no EnumWebApi constant
            // makes valueOf throw; that name is passed to Assertions2.shouldNeverReachHere and is
            // not added, and the loop continues if that call returns.
            if (mEvent.mAvailableApiList.isEmpty())
            {
                mEvent.mAvailableApiList.clear();
                for (int i = 0; i < geteventavailableapilistparams.names.length; i++)
                {
                    try
                    {
                        // Insertion follows the order of the response array.
                        mEvent.mAvailableApiList.add(EnumWebApi.valueOf(geteventavailableapilistparams.names[i]));
                        ClassNameUtil.trimTag("EVENT");
                    }
                    catch (IllegalArgumentException illegalargumentexception)
                    {
                        Assertions2.shouldNeverReachHere();
                    }
                }

            } else
            {
                // A later list replaces the old set as a whole. The two loops only visit names
                // that were added or dropped, without changing state. For an old set {A, B} and a
                // new one {B, C}, the first loop visits C, the second visits A, and the list
                // becomes {B, C}.
                EnumSet<EnumWebApi> enumset = WebApiEvent.getEnumSet(geteventavailableapilistparams.names);
                for (EnumWebApi enumwebapi : enumset)
                {
                    if (!mEvent.mAvailableApiList.contains(enumwebapi))
                    {
                        Objects.toString(enumwebapi);
                        ClassNameUtil.trimTag("EVENT");
                    }
                }

                for (EnumWebApi enumwebapi : mEvent.mAvailableApiList)
                {
                    if (!enumset.contains(enumwebapi))
                    {
                        Objects.toString(enumwebapi);
                        ClassNameUtil.trimTag("EVENT");
                    }
                }

                // The stored set is swapped for the freshly built one rather than edited in place.
                mEvent.mAvailableApiList = enumset;
            }
            // Set even when the list did not change, so AvailableApiList is notified for every
            // response that carries a non-null list.
            availableApiListChanged = true;
        }

        boolean cameraStatusChanged = false;
        GetEventCameraStatusParams geteventcamerastatusparams = geteventv11data.mCameraStatus;
        // The status must be non-null and non-empty, with the empty case going through
        // isFalseThrow. When the condition fails, both the current and the previous status stay as
        // they were.
        if (geteventcamerastatusparams != null && Assertions2.isNotNull(geteventcamerastatusparams.cameraStatus)
                && Assertions2.isFalseThrow(geteventcamerastatusparams.cameraStatus.equals("")))
        {
            ClassNameUtil.trimTag("EVENT");
            // The old value is saved first, so the CameraStatus notification can carry both the
            // new and the previous status.
            mEvent.mPreviousCameraStatus = mEvent.mCameraStatus;
            // The string is converted by EnumCameraStatus.parse.
            mEvent.mCameraStatus = EnumCameraStatus.parse(geteventcamerastatusparams.cameraStatus);
            cameraStatusChanged = true;
        }

        boolean zoomInformationChanged = false;
        // Only the zoom position is kept. Its notification is sent after the queued map.
        if (geteventv11data.mZoomInformation != null)
        {
            ClassNameUtil.trimTag("EVENT");
            mEvent.mZoomPosition = geteventv11data.mZoomInformation.zoomPosition;
            zoomInformationChanged = true;
        }

        // Liveview status is stored on mEvent and queued whenever the field is present.
        if (geteventv11data.mLiveviewStatus != null && Assertions2.isNotNull(geteventv11data.mLiveviewStatus.liveviewStatus))
        {
            ClassNameUtil.trimTag("EVENT");
            mEvent.mLiveviewStatus = geteventv11data.mLiveviewStatus.liveviewStatus;
            linkedhashmap.put(EnumWebApiEvent.LiveviewStatus, mEvent.mLiveviewStatus);
        }

        GetEventLiveviewOrientationParams geteventlivevieworientationparams = geteventv11data.mLiveviewOrientation;
        // Orientation must be non-null and non-empty, and it must parse as a decimal int. For
        // example, "90" stores and queues 90, while a non-numeric string is caught as
        // NumberFormatException and nothing is stored or queued.
        if (geteventlivevieworientationparams != null && Assertions2.isNotNull(geteventlivevieworientationparams.liveviewOrientation)
                && Assertions2.isFalse(geteventlivevieworientationparams.liveviewOrientation.equals("")))
        {
            ClassNameUtil.trimTag("EVENT");
            try
            {
                int orientation = Integer.parseInt(geteventlivevieworientationparams.liveviewOrientation);
                mEvent.mLiveviewOrientation.set(orientation);
                linkedhashmap.put(EnumWebApiEvent.LiveviewOrientation, Integer.valueOf(orientation));
            }
            catch (NumberFormatException numberformatexception)
            {
                ClassNameUtil.trimTag(ClassNameUtil.getClassName());
            }
        }

        GetEventTakePictureParams ageteventtakepictureparams[] = geteventv11data.mTakePicture;
        // Every picture entry must have a non-empty URL array with no null element. The first
        // failure stops the scan; break label0 leaves both loops at once and marks the whole set
        // invalid.
        if (Assertions2.isNotNull(ageteventtakepictureparams) && ageteventtakepictureparams.length != 0 && Assertions2.isNotNull(mEvent))
        {
            ClassNameUtil.trimTag("EVENT");
            boolean valid = true;
label0:
            for (int i = 0; i < ageteventtakepictureparams.length; i++)
            {
                String urls[] = ageteventtakepictureparams[i].takePictureUrl;
                if (!Assertions2.isNotNull(urls) || urls.length == 0)
                {
                    valid = false;
                    break;
                }
                for (int k = 0; k < urls.length; k++)
                {
                    if (!Assertions2.isNotNull(urls[k]))
                    {
                        valid = false;
                        break label0;
                    }
                    String s = urls[k];
                    ClassNameUtil.trimTag("EVENT");
                }
            }
            // URLs are only queued during long polling, and only the newest one: the last URL of
            // the last entry. For entries [u1] and [u2, u3], the queued PictureUrl is u3. Replies
            // to a non-blocking getEvent queue no URL.
            if (valid && mEvent.mLongPolling)
            {
                String urls[] = ageteventtakepictureparams[ageteventtakepictureparams.length - 1].takePictureUrl;
                if (Assertions2.isTrueThrow(urls.length > 0))
                {
                    linkedhashmap.put(EnumWebApiEvent.PictureUrl, urls[urls.length - 1]);
                }
            }
        }

        GetEventContinuousErrorParams ageteventcontinuouserrorparams[] = geteventv11data.mContinuousError;
        // Continuous errors are checked for null and visited, but nothing is stored or queued for
        // them.
        if (Assertions2.isNotNull(ageteventcontinuouserrorparams) && ageteventcontinuouserrorparams.length != 0)
        {
            boolean valid = true;
            for (int i = 0; i < ageteventcontinuouserrorparams.length; i++)
            {
                if (!Assertions2.isNotNull(ageteventcontinuouserrorparams[i].continuousError))
                {
                    valid = false;
                    break;
                }
                String error = ageteventcontinuouserrorparams[i].continuousError;
                ClassNameUtil.trimTag("EVENT");
            }
            if (valid)
            {
                ClassNameUtil.trimTag("EVENT");
            }
        }

        GetEventTriggeredErrorParams geteventtriggerederrorparams = geteventv11data.mTriggeredError;
        // Each triggered error must be non-null. If all are, and only during long polling, the
        // last string is parsed with EnumTriggeredContinuousError.parse and queued. An empty array
        // passes the check but queues nothing because of the length test.
        if (geteventtriggerederrorparams != null && Assertions2.isNotNull(geteventtriggerederrorparams.triggeredError))
        {
            boolean valid = true;
            for (int i = 0; i < geteventtriggerederrorparams.triggeredError.length; i++)
            {
                if (!Assertions2.isNotNull(geteventtriggerederrorparams.triggeredError[i]))
                {
                    valid = false;
                    break;
                }
                String error = geteventtriggerederrorparams.triggeredError[i];
                ClassNameUtil.trimTag("EVENT");
            }
            if (valid)
            {
                ClassNameUtil.trimTag("EVENT");
                if (mEvent.mLongPolling)
                {
                    String errors[] = geteventtriggerederrorparams.triggeredError;
                    if (Assertions2.isTrueThrow(errors.length > 0))
                    {
                        linkedhashmap.put(EnumWebApiEvent.TriggeredError, EnumTriggeredContinuousError.parse(errors[errors.length - 1]));
                    }
                }
            }
        }

        GetEventSceneRecognitionParams geteventscenerecognitionparams = geteventv11data.mSceneRecognition;
        // All three recognition strings must be non-null, and all three non-empty, before a new
        // SceneRecognition replaces the stored one and is queued.
        if (geteventscenerecognitionparams != null && Assertions2.isNotNull(geteventscenerecognitionparams.motionRecognition)
                && Assertions2.isNotNull(geteventscenerecognitionparams.sceneRecognition)
                && Assertions2.isNotNull(geteventscenerecognitionparams.steadyRecognition))
        {
            ClassNameUtil.trimTag("EVENT");
            ClassNameUtil.trimTag("EVENT");
            ClassNameUtil.trimTag("EVENT");
            ClassNameUtil.trimTag("EVENT");
            if (!geteventscenerecognitionparams.motionRecognition.equals("") && !geteventscenerecognitionparams.sceneRecognition.equals("")
                    && !geteventscenerecognitionparams.steadyRecognition.equals(""))
            {
                mEvent.mSceneRecognition = new SceneRecognition(geteventscenerecognitionparams.motionRecognition, geteventscenerecognitionparams.sceneRecognition, geteventscenerecognitionparams.steadyRecognition);
                linkedhashmap.put(EnumWebApiEvent.SceneRecognition, mEvent.mSceneRecognition);
            }
        }

        GetEventFormatStatusParams geteventformatstatusparams = geteventv11data.mFormatStatus;
        // An empty result string is ignored. Otherwise EnumFormatStatus.parse supplies the queued
        // value.
        if (geteventformatstatusparams != null && Assertions2.isNotNull(geteventformatstatusparams.formatResult))
        {
            ClassNameUtil.trimTag("EVENT");
            if (!geteventformatstatusparams.formatResult.equals(""))
            {
                linkedhashmap.put(EnumWebApiEvent.FormatStatus, EnumFormatStatus.parse(geteventformatstatusparams.formatResult));
            }
        }

        GetEventStorageInformationParams ageteventstorageinformationparams[] = geteventv11data.mStorageInformation;
        // First pass: every entry needs both a description and an ID. One missing value makes the
        // whole array be ignored, and the previous storage maps remain untouched.
        if (Assertions2.isNotNull(ageteventstorageinformationparams) && ageteventstorageinformationparams.length != 0)
        {
            boolean valid = true;
            for (int i = 0; i < ageteventstorageinformationparams.length; i++)
            {
                GetEventStorageInformationParams params = ageteventstorageinformationparams[i];
                if (!Assertions2.isNotNull(params.storageDescription) || !Assertions2.isNotNull(params.storageID))
                {
                    valid = false;
                    break;
                }
            }
            if (valid && Assertions2.isNotNull(mEvent))
            {
                ClassNameUtil.trimTag("EVENT");
                // Both maps are rebuilt from scratch, so a storage missing from this response
                // disappears from them.
                mEvent.mStorageInformations.clear();
                mEvent.mRecordableStorageInformations.clear();
                // -1 means no record-target storage reported a non-negative value. The first such
                // value resets the total to 0 before adding. For two record targets with 120 and
                // -1 images the total is 120; with -1 and -1 it stays -1. Recordable time is
                // summed the same way.
                int imageNumber = -1;
                int recordableTime = -1;
                for (int i = 0; i < ageteventstorageinformationparams.length; i++)
                {
                    GetEventStorageInformationParams params = ageteventstorageinformationparams[i];
                    ClassNameUtil.trimTag("EVENT");
                    // A repeated storageID is not added a second time, so only the first entry
                    // with that ID counts toward the maps and totals.
                    if (Assertions2.isTrueThrow(!mEvent.mStorageInformations.containsKey(params.storageID)))
                    {
                        // The "No Media" ID queues NoMedium with a null value and is kept out of
                        // both maps.
                        if (params.storageID.equals("No Media"))
                        {
                            linkedhashmap.put(EnumWebApiEvent.NoMedium, null);
                        } else
                        {
                            mEvent.mStorageInformations.put(params.storageID, new StorageInformation(params.numberOfRecordableImages, params.recordableTime, params.storageDescription, params.recordTarget));
                            // Only record targets feed the totals and the recordable map. Other
                            // storages are kept only in mStorageInformations.
                            if (params.recordTarget)
                            {
                                if (params.numberOfRecordableImages.intValue() >= 0)
                                {
                                    if (imageNumber == -1)
                                    {
                                        imageNumber = 0;
                                    }
                                    imageNumber += params.numberOfRecordableImages.intValue();
                                }
                                if (params.recordableTime.intValue() >= 0)
                                {
                                    if (recordableTime == -1)
                                    {
                                        recordableTime = 0;
                                    }
                                    recordableTime += params.recordableTime.intValue();
                                }
                                mEvent.mRecordableStorageInformations.put(params.storageID, new StorageInformation(params.numberOfRecordableImages, params.recordableTime, params.storageDescription, params.recordTarget));
                            }
                        }
                    }
                }

                // Totals are queued even when they stay at -1, so listeners always receive a value
                // once a valid storage array arrives.
                linkedhashmap.put(EnumWebApiEvent.ImageNumber, Integer.valueOf(imageNumber));
                linkedhashmap.put(EnumWebApiEvent.RecordableTime, Integer.valueOf(recordableTime));
                // The recordable map's size is the number of distinct record-target IDs, and 0
                // when there are none.
                linkedhashmap.put(EnumWebApiEvent.RecordableStorageNumber, Integer.valueOf(mEvent.mRecordableStorageInformations.size()));
            }
        }

        // The candidate loop only visits values. BeepMode is queued only when the current mode is
        // non-empty, and nothing on mEvent changes. The camera function, movie quality, steady
        // mode, exposure mode, postview size, flash mode, F-number, focus mode, ISO and shutter
        // speed blocks below follow this same pattern.
        GetEventBeepModeParams geteventbeepmodeparams = geteventv11data.mBeepMode;
        if (geteventbeepmodeparams != null && Assertions2.isNotNull(geteventbeepmodeparams.currentBeepMode) && Assertions2.isNotNull(geteventbeepmodeparams.beepModeCandidates))
        {
            ClassNameUtil.trimTag("EVENT");
            for (int i = 0; i < geteventbeepmodeparams.beepModeCandidates.length; i++)
            {
                String s4 = geteventbeepmodeparams.beepModeCandidates[i];
                ClassNameUtil.trimTag("EVENT");
            }
            if (!geteventbeepmodeparams.currentBeepMode.equals(""))
            {
                linkedhashmap.put(EnumWebApiEvent.BeepMode, new BeepMode(geteventbeepmodeparams.currentBeepMode, geteventbeepmodeparams.beepModeCandidates));
            }
        }

        GetEventCameraFunctionParams geteventcamerafunctionparams = geteventv11data.mCameraFunction;
        if (geteventcamerafunctionparams != null && Assertions2.isNotNull(geteventcamerafunctionparams.currentCameraFunction)
                && Assertions2.isNotNull(geteventcamerafunctionparams.cameraFunctionCandidates))
        {
            ClassNameUtil.trimTag("EVENT");
            for (int i = 0; i < geteventcamerafunctionparams.cameraFunctionCandidates.length; i++)
            {
                String s5 = geteventcamerafunctionparams.cameraFunctionCandidates[i];
                ClassNameUtil.trimTag("EVENT");
            }
            if (!geteventcamerafunctionparams.currentCameraFunction.equals(""))
            {
                // The queued value pairs the current function with the full candidate array
                // received.
                linkedhashmap.put(EnumWebApiEvent.CameraFunction, new CameraFunction(geteventcamerafunctionparams.currentCameraFunction, geteventcamerafunctionparams.cameraFunctionCandidates));
            }
        }

        GetEventMovieQualityParams geteventmoviequalityparams = geteventv11data.mMovieQuality;
        if (geteventmoviequalityparams != null && Assertions2.isNotNull(geteventmoviequalityparams.currentMovieQuality)
                && Assertions2.isNotNull(geteventmoviequalityparams.movieQualityCandidates))
        {
            ClassNameUtil.trimTag("EVENT");
            for (int i = 0; i < geteventmoviequalityparams.movieQualityCandidates.length; i++)
            {
                String s6 = geteventmoviequalityparams.movieQualityCandidates[i];
                ClassNameUtil.trimTag("EVENT");
            }
            if (!geteventmoviequalityparams.currentMovieQuality.equals(""))
            {
                linkedhashmap.put(EnumWebApiEvent.MovieQuality, new MovieQuality(geteventmoviequalityparams.currentMovieQuality, geteventmoviequalityparams.movieQualityCandidates));
            }
        }

        GetEventStillSizeParams geteventstillsizeparams = geteventv11data.mStillSize;
        // Still size needs both the aspect and the size to be non-null and non-empty before it is
        // queued.
        if (geteventstillsizeparams != null && Assertions2.isNotNull(geteventstillsizeparams.currentAspect) && Assertions2.isNotNull(geteventstillsizeparams.currentSize)
                && Assertions2.isNotNull(mEvent))
        {
            ClassNameUtil.trimTag("EVENT");
            if (!geteventstillsizeparams.currentAspect.equals("") && !geteventstillsizeparams.currentSize.equals(""))
            {
                linkedhashmap.put(EnumWebApiEvent.StillSize, new StillSize(geteventstillsizeparams.currentAspect, geteventstillsizeparams.currentSize));
                // checkAvailability makes EnumCameraProperty.StillSize refresh its value. All four
                // methods of the callback are empty, so the outcome affects neither this parse nor
                // polling.
                if (geteventstillsizeparams.checkAvailability)
                {
                    ClassNameUtil.trimTag("EVENT");
                    EnumCameraProperty.StillSize.updateValue(new IPropertyKeyCallback() {

                        @Override
                        public final void getValueFailed(BaseCamera basecamera1, IPropertyKey ipropertykey, EnumErrorCode enumerrorcode)
                        {
                        }

                        @Override
                        public final void getValueSucceeded(BaseCamera basecamera1, IPropertyKey ipropertykey, IPropertyValue ipropertyvalue, IPropertyValue aipropertyvalue[])
                        {
                        }

                        @Override
                        public final void setValueFailed(BaseCamera basecamera1, IPropertyKey ipropertykey, EnumErrorCode enumerrorcode)
                        {
                        }

                        @Override
                        public final void setValueSucceeded(BaseCamera basecamera1, IPropertyKey ipropertykey, IPropertyValue ipropertyvalue)
                        {
                        }

                    });
                }
            }
        }

        GetEventSteadyModeParams geteventsteadymodeparams = geteventv11data.mSteadyMode;
        if (geteventsteadymodeparams != null && Assertions2.isNotNull(geteventsteadymodeparams.currentSteadyMode)
                && Assertions2.isNotNull(geteventsteadymodeparams.steadyModeCandidates))
        {
            ClassNameUtil.trimTag("EVENT");
            for (int i = 0; i < geteventsteadymodeparams.steadyModeCandidates.length; i++)
            {
                String s7 = geteventsteadymodeparams.steadyModeCandidates[i];
                ClassNameUtil.trimTag("EVENT");
            }
            if (!geteventsteadymodeparams.currentSteadyMode.equals(""))
            {
                linkedhashmap.put(EnumWebApiEvent.SteadyMode, new SteadyMode(geteventsteadymodeparams.currentSteadyMode, geteventsteadymodeparams.steadyModeCandidates));
            }
        }

        GetEventViewAngleParams geteventviewangleparams = geteventv11data.mViewAngle;
        if (geteventviewangleparams != null && Assertions2.isNotNull(geteventviewangleparams.currentViewAngle)
                && Assertions2.isNotNull(geteventviewangleparams.viewAngleCandidates))
        {
            ClassNameUtil.trimTag("EVENT");
            for (int i = 0; i < geteventviewangleparams.viewAngleCandidates.length; i++)
            {
                geteventviewangleparams.currentViewAngle.intValue();
                int k1 = geteventviewangleparams.viewAngleCandidates[i];
                ClassNameUtil.trimTag("EVENT");
            }

            // A current angle of -1 is queued as a null ViewAngle. This differs from the self
            // timer below, where -1 queues nothing.
            if (geteventviewangleparams.currentViewAngle.intValue() == -1)
            {
                linkedhashmap.put(EnumWebApiEvent.ViewAngle, null);
            } else
            {
                linkedhashmap.put(EnumWebApiEvent.ViewAngle, new ViewAngle(geteventviewangleparams.currentViewAngle.intValue(), geteventviewangleparams.viewAngleCandidates));
            }
        }

        GetEventExposureModeParams geteventexposuremodeparams = geteventv11data.mExposureMode;
        if (geteventexposuremodeparams != null && Assertions2.isNotNull(geteventexposuremodeparams.currentExposureMode)
                && Assertions2.isNotNull(geteventexposuremodeparams.exposureModeCandidates))
        {
            ClassNameUtil.trimTag("EVENT");
            for (int i = 0; i < geteventexposuremodeparams.exposureModeCandidates.length; i++)
            {
                String s8 = geteventexposuremodeparams.exposureModeCandidates[i];
                ClassNameUtil.trimTag("EVENT");
            }
            if (!geteventexposuremodeparams.currentExposureMode.equals(""))
            {
                linkedhashmap.put(EnumWebApiEvent.ExposureMode, new ExposureMode(geteventexposuremodeparams.currentExposureMode, geteventexposuremodeparams.exposureModeCandidates));
            }
        }

        GetEventPostviewImageSizeParams geteventpostviewimagesizeparams = geteventv11data.mPostviewImageSize;
        if (geteventpostviewimagesizeparams != null && Assertions2.isNotNull(geteventpostviewimagesizeparams.currentPostviewImageSize)
                && Assertions2.isNotNull(geteventpostviewimagesizeparams.postviewImageSizeCandidates))
        {
            ClassNameUtil.trimTag("EVENT");
            for (int i = 0; i < geteventpostviewimagesizeparams.postviewImageSizeCandidates.length; i++)
            {
                String candidate = geteventpostviewimagesizeparams.postviewImageSizeCandidates[i];
                ClassNameUtil.trimTag("EVENT");
            }
            if (!geteventpostviewimagesizeparams.currentPostviewImageSize.equals(""))
            {
                linkedhashmap.put(EnumWebApiEvent.PostviewImageSize, new PostviewImageSize(geteventpostviewimagesizeparams.currentPostviewImageSize, geteventpostviewimagesizeparams.postviewImageSizeCandidates));
            }
        }

        GetEventSelfTimerParams geteventselftimerparams = geteventv11data.mSelfTimer;
        if (geteventselftimerparams != null && Assertions2.isNotNull(geteventselftimerparams.selfTimerCandidates))
        {
            ClassNameUtil.trimTag("EVENT");
            for (int i = 0; i < geteventselftimerparams.selfTimerCandidates.length; i++)
            {
                geteventselftimerparams.currentSelfTimer.intValue();
                int candidate = geteventselftimerparams.selfTimerCandidates[i];
                ClassNameUtil.trimTag("EVENT");
            }

            // currentSelfTimer is unboxed directly, so it must be non-null whenever candidates are
            // present. A value of -1 leaves SelfTimer out of the map.
            if (geteventselftimerparams.currentSelfTimer.intValue() != -1)
            {
                linkedhashmap.put(EnumWebApiEvent.SelfTimer, new SelfTimer(geteventselftimerparams.currentSelfTimer.intValue(), geteventselftimerparams.selfTimerCandidates));
            }
        }

        boolean shootModeChanged = false;
        GetEventShootModeParams geteventshootmodeparams = geteventv11data.mShootMode;
        // Shoot mode is only applied when the mode is non-empty, with that case going through
        // isFalse. It is stored on mEvent and notified after the map, not queued in it.
        if (geteventshootmodeparams != null && Assertions2.isNotNull(geteventshootmodeparams.currentShootMode)
                && Assertions2.isNotNull(geteventshootmodeparams.shootModeCandidates) && Assertions2.isFalse(geteventshootmodeparams.currentShootMode.equals("")))
        {
            ClassNameUtil.trimTag("EVENT");
            for (int i = 0; i < geteventshootmodeparams.shootModeCandidates.length; i++)
            {
                String s10 = geteventshootmodeparams.shootModeCandidates[i];
                ClassNameUtil.trimTag("EVENT");
            }
            mEvent.mShootMode = new ShootMode(geteventshootmodeparams.currentShootMode, geteventshootmodeparams.shootModeCandidates);
            shootModeChanged = true;
        }

        // AE lock, bracket shoot mode, creative style and picture effect are only checked here.
        // Nothing is stored or queued for any of them.
        GetEventAELockParams geteventaelockparams = geteventv11data.mAeLock;
        if (geteventaelockparams != null && Assertions2.isNotNull(geteventaelockparams.currentAELock) && Assertions2.isNotNull(geteventaelockparams.aeLockCandidates))
        {
            ClassNameUtil.trimTag("EVENT");
        }

        GetEventBracketShootModeParams geteventbracketshootmodeparams = geteventv11data.mBracketShootMode;
        if (geteventbracketshootmodeparams != null && Assertions2.isNotNull(geteventbracketshootmodeparams.currentBracketShootMode)
                && Assertions2.isNotNull(geteventbracketshootmodeparams.currentBracketShootModeOption))
        {
            ClassNameUtil.trimTag("EVENT");
        }

        GetEventCreativeStyleParams geteventcreativestyleparams = geteventv11data.mCreativeStyle;
        if (geteventcreativestyleparams != null && Assertions2.isNotNull(geteventcreativestyleparams.currentCreativeStyle))
        {
            ClassNameUtil.trimTag("EVENT");
        }

        GetEventExposureCompensationParams geteventexposurecompensationparams = geteventv11data.mExposureCompensation;
        if (geteventexposurecompensationparams != null)
        {
            ClassNameUtil.trimTag("EVENT");
            ClassNameUtil.trimTag("EVENT");
            ClassNameUtil.trimTag("EVENT");
            ClassNameUtil.trimTag("EVENT");
            ClassNameUtil.trimTag("EVENT");
            // Queued only when a range exists (max or min non-zero) and the step index is
            // non-zero. With max 9, min -9 and step 1 it is queued; with max 0 and min 0, or with
            // step 0, it is not. All three fields are unboxed, so they must be non-null.
            if ((geteventexposurecompensationparams.maxExposureCompensation.intValue() != 0 || geteventexposurecompensationparams.minExposureCompensation.intValue() != 0)
                    && geteventexposurecompensationparams.stepIndexOfExposureCompensation.intValue() != 0)
            {
                linkedhashmap.put(EnumWebApiEvent.ExposureCompensasion, new ExposureCompensation(geteventexposurecompensationparams.currentExposureCompensation, geteventexposurecompensationparams.maxExposureCompensation, geteventexposurecompensationparams.minExposureCompensation, geteventexposurecompensationparams.stepIndexOfExposureCompensation));
            }
        }

        GetEventFlashModeParams geteventflashmodeparams = geteventv11data.mFlashMode;
        if (geteventflashmodeparams != null && Assertions2.isNotNull(geteventflashmodeparams.currentFlashMode)
                && Assertions2.isNotNull(geteventflashmodeparams.flashModeCandidates))
        {
            ClassNameUtil.trimTag("EVENT");
            for (int i = 0; i < geteventflashmodeparams.flashModeCandidates.length; i++)
            {
                String s11 = geteventflashmodeparams.flashModeCandidates[i];
                ClassNameUtil.trimTag("EVENT");
            }
            if (!geteventflashmodeparams.currentFlashMode.equals(""))
            {
                linkedhashmap.put(EnumWebApiEvent.FlashMode, new FlashMode(geteventflashmodeparams.currentFlashMode, geteventflashmodeparams.flashModeCandidates));
            }
        }

        GetEventFNumberParams geteventfnumberparams = geteventv11data.mFNumber;
        if (geteventfnumberparams != null && Assertions2.isNotNull(geteventfnumberparams.currentFNumber) && Assertions2.isNotNull(geteventfnumberparams.fNumberCandidates))
        {
            ClassNameUtil.trimTag("EVENT");
            for (int i = 0; i < geteventfnumberparams.fNumberCandidates.length; i++)
            {
                String s12 = geteventfnumberparams.fNumberCandidates[i];
                ClassNameUtil.trimTag("EVENT");
            }
            if (!geteventfnumberparams.currentFNumber.equals(""))
            {
                linkedhashmap.put(EnumWebApiEvent.FNumber, new FNumber(geteventfnumberparams.currentFNumber, geteventfnumberparams.fNumberCandidates));
            }
        }

        GetEventFocusModeParams geteventfocusmodeparams = geteventv11data.mFocusMode;
        if (geteventfocusmodeparams != null && Assertions2.isNotNull(geteventfocusmodeparams.currentFocusMode)
                && Assertions2.isNotNull(geteventfocusmodeparams.focusModeCandidates))
        {
            ClassNameUtil.trimTag("EVENT");
            for (int i = 0; i < geteventfocusmodeparams.focusModeCandidates.length; i++)
            {
                String s13 = geteventfocusmodeparams.focusModeCandidates[i];
                ClassNameUtil.trimTag("EVENT");
            }
            if (!geteventfocusmodeparams.currentFocusMode.equals(""))
            {
                linkedhashmap.put(EnumWebApiEvent.FocusMode, new FocusMode(geteventfocusmodeparams.currentFocusMode, geteventfocusmodeparams.focusModeCandidates));
            }
        }

        GetEventIsoSpeedRateParams geteventisospeedrateparams = geteventv11data.mIsoSpeedRate;
        if (geteventisospeedrateparams != null && Assertions2.isNotNull(geteventisospeedrateparams.currentIsoSpeedRate)
                && Assertions2.isNotNull(geteventisospeedrateparams.isoSpeedRateCandidates))
        {
            ClassNameUtil.trimTag("EVENT");
            for (int i = 0; i < geteventisospeedrateparams.isoSpeedRateCandidates.length; i++)
            {
                String s14 = geteventisospeedrateparams.isoSpeedRateCandidates[i];
                ClassNameUtil.trimTag("EVENT");
            }
            if (!geteventisospeedrateparams.currentIsoSpeedRate.equals(""))
            {
                linkedhashmap.put(EnumWebApiEvent.IsoSpeedRate, new IsoSpeedRate(geteventisospeedrateparams.currentIsoSpeedRate, geteventisospeedrateparams.isoSpeedRateCandidates));
            }
        }

        GetEventPictureEffectParams geteventpictureeffectparams = geteventv11data.mPictureEffect;
        if (geteventpictureeffectparams != null && Assertions2.isNotNull(geteventpictureeffectparams.currentPictureEffect)
                && Assertions2.isNotNull(geteventpictureeffectparams.currentPictureEffectOption))
        {
            ClassNameUtil.trimTag("EVENT");
        }

        GetEventProgramShiftParams geteventprogramshiftparams = geteventv11data.mProgramShift;
        // Program shift has no field checks. It is stored and queued as a boxed Boolean whenever
        // its block is present.
        if (geteventprogramshiftparams != null)
        {
            ClassNameUtil.trimTag("EVENT");
            mEvent.mIsProgramShifted = geteventprogramshiftparams.isShifted;
            linkedhashmap.put(EnumWebApiEvent.ProgramShift, mEvent.mIsProgramShifted);
        }

        GetEventShutterSpeedParams geteventshutterspeedparams = geteventv11data.mShutterSpeed;
        if (geteventshutterspeedparams != null && Assertions2.isNotNull(geteventshutterspeedparams.currentShutterSpeed)
                && Assertions2.isNotNull(geteventshutterspeedparams.shutterSpeedCandidates))
        {
            ClassNameUtil.trimTag("EVENT");
            for (int i = 0; i < geteventshutterspeedparams.shutterSpeedCandidates.length; i++)
            {
                String candidate = geteventshutterspeedparams.shutterSpeedCandidates[i];
                ClassNameUtil.trimTag("EVENT");
            }
            if (!geteventshutterspeedparams.currentShutterSpeed.equals(""))
            {
                linkedhashmap.put(EnumWebApiEvent.ShutterSpeed, new ShutterSpeed(geteventshutterspeedparams.currentShutterSpeed, geteventshutterspeedparams.shutterSpeedCandidates));
            }
        }

        GetEventWhiteBalanceParams geteventwhitebalanceparams = geteventv11data.mWhiteBalance;
        if (geteventwhitebalanceparams != null && Assertions2.isNotNull(geteventwhitebalanceparams.currentWhiteBalanceMode)
                && Assertions2.isNotNull(geteventwhitebalanceparams.currentColorTemperature))
        {
            ClassNameUtil.trimTag("EVENT");
            // An empty mode string skips both the white balance entry and the colour temperature
            // entry.
            if (!geteventwhitebalanceparams.currentWhiteBalanceMode.equals(""))
            {
                // EnumWhiteBalanceMode.parse converts the mode string into the queued value.
                linkedhashmap.put(EnumWebApiEvent.WhiteBalanceMode, EnumWhiteBalanceMode.parse(geteventwhitebalanceparams.currentWhiteBalanceMode));
                IPropertyValue aipropertyvalue[] = EnumCameraProperty.ColorTemperature.getValueCandidate();
                if (aipropertyvalue != null && (aipropertyvalue instanceof ColorTemperature[]))
                {
                    ColorTemperature temperatures[] = (ColorTemperature[])aipropertyvalue;
                    for (int i = 0; i < temperatures.length
                            && !temperatures[i].mWhiteBalanceMode.mString.equals(geteventwhitebalanceparams.currentWhiteBalanceMode); i++)
                    {
                    }
                }
                // The queued ColorTemperature carries the current mode and temperature, with -1 in
                // each of its remaining three values. The temperature is unboxed, so it relies on
                // the non-null check above.
                linkedhashmap.put(EnumWebApiEvent.ColorTemperature, new ColorTemperature(geteventwhitebalanceparams.currentWhiteBalanceMode, geteventwhitebalanceparams.currentColorTemperature.intValue(), -1, -1, -1));
                // As with still size, checkAvailability triggers a WhiteBalance refresh whose
                // callback methods are all empty.
                if (geteventwhitebalanceparams.checkAvailability)
                {
                    ClassNameUtil.trimTag("EVENT");
                    EnumCameraProperty.WhiteBalance.updateValue(new IPropertyKeyCallback() {

                        @Override
                        public final void getValueFailed(BaseCamera basecamera1, IPropertyKey ipropertykey, EnumErrorCode enumerrorcode)
                        {
                        }

                        @Override
                        public final void getValueSucceeded(BaseCamera basecamera1, IPropertyKey ipropertykey, IPropertyValue ipropertyvalue, IPropertyValue aipropertyvalue[])
                        {
                        }

                        @Override
                        public final void setValueFailed(BaseCamera basecamera1, IPropertyKey ipropertykey, EnumErrorCode enumerrorcode)
                        {
                        }

                        @Override
                        public final void setValueSucceeded(BaseCamera basecamera1, IPropertyKey ipropertykey, IPropertyValue ipropertyvalue)
                        {
                        }

                    });
                }
            }
        }

        GetEventCameraFunctionResultParams geteventcamerafunctionresultparams = geteventv11data.mCameraFunctionResult;
        if (geteventcamerafunctionresultparams != null && Assertions2.isNotNull(geteventcamerafunctionresultparams.cameraFunctionResult))
        {
            ClassNameUtil.trimTag("EVENT");
            if (!geteventcamerafunctionresultparams.cameraFunctionResult.equals(""))
            {
                // EnumChangeCameraFunctionResult.parse converts a non-empty result string into the
                // queued value.
                linkedhashmap.put(EnumWebApiEvent.CameraFunctionResult, EnumChangeCameraFunctionResult.parse(geteventcamerafunctionresultparams.cameraFunctionResult));
            }
        }

        GetEventTouchAFPositionParams geteventtouchafpositionparams = geteventv11data.mTouchAFPosition;
        // Accepted when no position is set, or when a position is set and coordinates are present.
        // Coordinates are only visited, not stored.
        if (geteventtouchafpositionparams != null
                && (!geteventtouchafpositionparams.currentSet || Assertions2.isNotNull(geteventtouchafpositionparams.currentTouchCoordinates)))
        {
            ClassNameUtil.trimTag("EVENT");
            ClassNameUtil.trimTag("EVENT");
            if (geteventtouchafpositionparams.currentTouchCoordinates != null)
            {
                for (int i = 0; i < geteventtouchafpositionparams.currentTouchCoordinates.length; i++)
                {
                    double d = geteventtouchafpositionparams.currentTouchCoordinates[i];
                    ClassNameUtil.trimTag("EVENT");
                }

            }
            // The stored result is rebuilt on every accepted block, with 1 as its second argument,
            // and replaces the previous one.
            mEvent.mTouchAfPositionResult = new TouchAfPositionResult(geteventtouchafpositionparams.currentSet, 1);
            linkedhashmap.put(EnumWebApiEvent.TouchAFPosition, mEvent.mTouchAfPositionResult);
        }

        GetEventFocusStatusParams geteventfocusstatusparams = geteventv11data.mFocusStatus;
        if (geteventfocusstatusparams != null && Assertions2.isNotNull(geteventfocusstatusparams.focusStatus))
        {
            ClassNameUtil.trimTag("EVENT");
            ClassNameUtil.trimTag("EVENT");
            // Focus status is parsed, stored and queued whenever the string is non-null.
            mEvent.mFocusStatus = EnumFocusStatus.parse(geteventfocusstatusparams.focusStatus);
            linkedhashmap.put(EnumWebApiEvent.FocusStatus, mEvent.mFocusStatus);
        }

        // Notifications are skipped entirely while no event is bound.
        if (mEvent == null)
        {
            return;
        }
        // The whole queued map goes out in one call, in the order the entries were added above.
        mEvent.notifyWebApiEvent(linkedhashmap);
        // The flagged items follow in a fixed order: API list, zoom, camera status, shoot mode.
        if (availableApiListChanged)
        {
            // The set is copied into an array sized to its current count before being handed to
            // listeners.
            mEvent.notifyWebApiEvent(EnumWebApiEvent.AvailableApiList, mEvent.mAvailableApiList.toArray(new EnumWebApi[mEvent.mAvailableApiList.size()]));
        }
        if (zoomInformationChanged)
        {
            WebApiEvent webapievent = mEvent;
            webapievent.notifyWebApiEvent(EnumWebApiEvent.ZoomInformation, Integer.valueOf(webapievent.mZoomPosition));
        }
        if (cameraStatusChanged)
        {
            // Listeners receive the new status together with the one it replaced.
            mEvent.notifyWebApiEvent(EnumWebApiEvent.CameraStatus, new CameraStatus(mEvent.mCameraStatus, mEvent.mPreviousCameraStatus));
        }
        if (shootModeChanged)
        {
            mEvent.notifyWebApiEvent(EnumWebApiEvent.ShootMode, mEvent.mShootMode);
        }
    }

    @Override
    public final void setValueFailed(BaseCamera basecamera, IPropertyKey ipropertykey, EnumErrorCode enumerrorcode)
    {
        Assertions2.notImplemented();
    }

    @Override
    public final void setValueSucceeded(BaseCamera basecamera, IPropertyKey ipropertykey, IPropertyValue ipropertyvalue)
    {
        Assertions2.notImplemented();
    }

    /**
     * Version string of the getEvent API handled by this class.
     */
    @Override
    public final String getVersion()
    {
        return "1.1";
    }

    /**
     * Binds the event sink and begins setup. When mEvent is already set, the isNullThrow check
     * stops a second call before any field changes.
     */
    @Override
    public final void start(WebApiEvent webapievent, DeviceDescription devicedescription)
    {
        if (!Assertions2.isNullThrow(mEvent))
        {
            return;
        }
        mEvent = webapievent;
        // When the device description carries cached getEvent data, it is used to fill mEvent
        // before any request is sent.
        com.draratro.playmemories.mobile.webapi.cache.GetEvent getevent = devicedescription.mDidXml.mGetEvent;
        if (getevent != null)
        {
            // A reply is built from the cached values: the API list and camera status are copied
            // as they are, liveview status is set to true, and the remaining categories get empty
            // arrays or null.
            GetEventAvailableApiListParams geteventavailableapilistparams = new GetEventAvailableApiListParams();
            geteventavailableapilistparams.names = getevent.mAvailableApiList;
            GetEventCameraStatusParams geteventcamerastatusparams = new GetEventCameraStatusParams();
            geteventcamerastatusparams.cameraStatus = getevent.mCameraStatus;
            GetEventShootModeParams geteventshootmodeparams = new GetEventShootModeParams();
            // The shoot mode is given itself as its only candidate, so the candidate null check in
            // parse passes and the mode is applied.
            String as[] = new String[1];
            geteventshootmodeparams.currentShootMode = getevent.mShootMode;
            as[0] = geteventshootmodeparams.currentShootMode;
            geteventshootmodeparams.shootModeCandidates = as;
            GetEventLiveviewStatusParams geteventliveviewstatusparams = new GetEventLiveviewStatusParams();
            geteventliveviewstatusparams.liveviewStatus = Boolean.TRUE;
            // This goes through the same parse as live replies, so cached values reach listeners
            // the same way.
            parse(new GetEventV11Data(geteventavailableapilistparams, geteventcamerastatusparams, null, geteventliveviewstatusparams, null, new GetEventTakePictureParams[0], new GetEventContinuousErrorParams[0], null, null, null, new GetEventStorageInformationParams[0], null, null, null, null, null, null, null, null, null, null, geteventshootmodeparams, null, null, null, null, null, null, null, null, null, null, null, null, null, null));
            // When startRecMode is listed, setup waits for that operation. operationExecuted then
            // sends getEvent(false), since no request has been sent yet.
            if (mEvent.isAvailable(EnumWebApi.startRecMode))
            {
                mStartRecModeCalled = true;
                EnumCameraOneShotOperation.StartRecMode.execute(this);
            } else
            {
                // Otherwise setup is reported from the cached data alone, before the camera has
                // answered any request.
                mEvent.mStarted = true;
                mEvent.setupSucceeded();
                invoke(false);
            }
            return;
        } else
        {
            // Without cached data, the first non-blocking request goes out directly, and setup
            // completes in returnCb once a reply arrives.
            invoke(false);
            return;
        }
    }

    /**
     * Empty: no field is reset, so mEvent stays bound after this call.
     */
    @Override
    public final void stop()
    {
    }

}
