/*
 * Tracks the camera's editing mode and relays it to registered listeners. It subscribes to the
 * camera's web API events and to the app event stream. Each editing-status notification is cached
 * in mStatus, may start a check or stop editing mode, and is then forwarded to every listener. The
 * *Method classes perform each camera request from their constructors, reading this object's
 * operation, app event, listeners and mDestroyed flag, and call stopEditingMode on failure.
 * Listeners added late are replayed the cached information and status.
 */
package com.draratro.playmemories.mobile.webapi.content.edit;

import com.gallenor.android.gms.internal.clearcut.ClassNameUtil;
import com.gallenor.android.gms.internal.vision.Assertions2;
import com.draratro.playmemories.mobile.camera.BaseCamera;
import com.draratro.playmemories.mobile.common.log.AdbLog;
import com.draratro.playmemories.mobile.webapi.EnumErrorCode;
import com.draratro.playmemories.mobile.webapi.WebApiExecuter;
import com.draratro.playmemories.mobile.webapi.camera.event.EnumWebApiEvent;
import com.draratro.playmemories.mobile.webapi.camera.event.IWebApiEventListener;
import com.draratro.playmemories.mobile.webapi.camera.event.WebApiEvent;
import com.draratro.playmemories.mobile.webapi.content.browse.ObjectBrowser;
import com.draratro.playmemories.mobile.webapi.content.object.IRemoteObject;
import com.draratro.playmemories.mobile.webapi.content.operation.AvContentOperation;
import com.draratro.playmemories.mobile.webapi.content.operation.result.EditingInformation;
import com.draratro.playmemories.mobile.webapi.pmca.event.IWebApiAppEventListener;
import com.draratro.playmemories.mobile.webapi.pmca.event.WebApiAppEvent;
import com.draratro.playmemories.mobile.webapi.pmca.event.param.AppSpecificSetting;
import com.draratro.playmemories.mobile.webapi.pmca.event.param.EnumEditingStatus;

import java.util.ArrayList;
import java.util.Collections;
import java.util.EnumSet;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public final class Editor implements IWebApiAppEventListener
{
    public final BaseCamera mCamera;
    public final AvContentOperation mOperation;
    public final ObjectBrowser mBrowser;
    public final WebApiEvent mEvent;
    public final IWebApiEventListener mWebApiEventListener;
    /**
     * Backed by a ConcurrentHashMap, so listeners can be added or removed while another thread
     * iterates the set without a ConcurrentModificationException.
     */
    public final Set<IEditorListener> mListeners;
    public final WebApiAppEvent mAppEvent;
    public final WebApiExecuter mExecuter;
    /**
     * Last editing information known to the editor; while it is null, addListener does not replay
     * editorAvailable.
     */
    public EditingInformation mInformation;
    /**
     * Outcome of fetching editing information, starting as OK; notifyEditorAvailable sends
     * editorAvailable only when this is OK, and otherwise sends editorNotAvailable with this code.
     */
    public EnumErrorCode mGetEditingInfoResult;
    /**
     * Checked first by the event handlers here and by the operation callbacks of the *Method
     * classes, which then return without acting.
     */
    public boolean mDestroyed;
    public boolean mIsExecuted;
    public boolean mIsLanguageSet;
    /**
     * Last status received through notifyEditingStatus; it stays Unknown until the first
     * notification, which keeps addListener from replaying a status.
     */
    public EnumEditingStatus mStatus;
    public boolean mStopEditingModeCalled;

    public Editor(final BaseCamera mCamera, final AvContentOperation mOperation, final ObjectBrowser objectBrowser, final WebApiExecuter mExecuter)
    {
        this.mListeners = Collections.newSetFromMap(new ConcurrentHashMap<IEditorListener, Boolean>());
        this.mStatus = EnumEditingStatus.Unknown;
        this.mWebApiEventListener = new IWebApiEventListener()
        {
            @Override
            public final void notifyEvent(final BaseCamera baseCamera, final EnumWebApiEvent enumWebApiEvent, final Object o)
            {
                if (Editor.this.mDestroyed)
                {
                    return;
                }
                AdbLog.anonymousTraceEvent("IWebApiEventListener");
                // Dispatch on the ordinal of the received event
                switch (enumWebApiEvent.ordinal())
                {
                    // Branches match by ordinal, so they depend on the declaration order of
                    // EnumWebApiEvent; one ordinal refreshes editing information, another stops
                    // editing mode, and anything else hits the assertion.
                    case 1:
                        Editor.this.getEditingInfo();
                        break;
                    case 10:
                        Editor.this.stopEditingMode();
                        break;
                    default:
                        enumWebApiEvent.toString();
                        Assertions2.shouldNeverReachHere();
                        break;
                }
            }

            @Override
            public final void setupSucceeded(final BaseCamera baseCamera)
            {
                if (Editor.this.mDestroyed)
                {
                    return;
                }
                // When setup finds that the camera has no media, editing mode is stopped.
                if (Editor.this.mEvent.mNoMedia)
                {
                    Editor.this.stopEditingMode();
                }
            }

            @Override
            public final void errorOccurred(final BaseCamera baseCamera, final EnumErrorCode enumErrorCode) {
            }

            @Override
            public final void setupFailed(final BaseCamera baseCamera, final EnumErrorCode enumErrorCode) {
            }
        };
        this.mGetEditingInfoResult = EnumErrorCode.OK;
        // Construction fails early if the camera has no app event, before any listener is
        // registered.
        Assertions2.isNotNullThrow(mCamera.getWebApiAppEvent());
        this.mCamera = mCamera;
        this.mOperation = mOperation;
        this.mBrowser = objectBrowser;
        this.mExecuter = mExecuter;
        this.mEvent = mCamera.getWebApiEvent();
        // Only no-medium and camera-status events are subscribed, which is why notifyEvent handles
        // just two branches.
        this.mEvent.addListener(this.mWebApiEventListener, EnumSet.of(EnumWebApiEvent.NoMedium, EnumWebApiEvent.CameraStatus));
        this.mAppEvent = mCamera.getWebApiAppEvent();
        // Registration comes after every field is set, so callbacks from the app event find a
        // fully built editor.
        this.mAppEvent.addListener(this);
    }

    /**
     * Starts fetching editing information. It does nothing while the camera is in remote shooting
     * status, before the language flag is set, or while mIsExecuted is true. Synchronized so that
     * two threads cannot both pass the mIsExecuted check and start two requests.
     */
    public final synchronized void getEditingInfo()
    {
        if (this.mEvent.getCameraStatus().isRemoteShootingStatus())
        {
            return;
        }

        ClassNameUtil.trimTag(ClassNameUtil.getClassName(Thread.currentThread().getStackTrace()[3]));
        if (!this.mIsExecuted && this.mIsLanguageSet)
        {
            this.mIsExecuted = true;
            new GetEditingInfoMethod(this);
        }
    }

    /**
     * Gives each listener either the cached information or the failure code, then initializes the
     * app event with the camera and executer; with no listeners, only the initialization happens.
     */
    public final void notifyEditorAvailable()
    {
        for (final IEditorListener editorListener : this.mListeners)
        {
            if (this.mGetEditingInfoResult == EnumErrorCode.OK)
            {
                editorListener.editorAvailable(this.mInformation);
            }
            else
            {
                editorListener.editorNotAvailable(this.mGetEditingInfoResult);
            }
        }
        this.mAppEvent.initialize(this.mCamera, this.mExecuter);
    }

    @Override
    public final void continuousErrorOccurred()
    {
    }

    @Override
    public final void notifyEditingStatus(final EnumEditingStatus status)
    {
        if (this.mDestroyed)
        {
            return;
        }
        ClassNameUtil.trimTag(ClassNameUtil.getClassName(Thread.currentThread().getStackTrace()[3]));
        // Stored before the dispatch, so a listener added during the switch is replayed the new
        // status.
        this.mStatus = status;
        // Dispatch on the ordinal of the new editing status
        switch (status.ordinal())
        {
            // Ordinal-based like the event switch: one status starts a camera check, two others
            // stop editing mode, and the rest only update the cached status.
            case 4:
                AdbLog.trace();
                new CheckEditingMethod(this);
                break;

            case 9:
            case 10:
                this.stopEditingMode();
                break;

            default:
                break;
        }

        // Listeners are told after the dispatch, so any check or stop has already been started
        // when they hear of the status.
        for (final IEditorListener editorListener : this.mListeners)
        {
            editorListener.notifyEditingStatus(this.mStatus);
        }
    }

    @Override
    public final void errorOccurred(final EnumErrorCode enumErrorCode)
    {
    }

    @Override
    public final void notifyProgress(final int n, final int n2, final String s, final String s2)
    {
    }

    @Override
    public final void notifySettings(final AppSpecificSetting[] array)
    {
    }

    @Override
    public final void triggeredErrorOccurred(final String s, final String s2)
    {
    }

    /**
     * Does nothing when the operation object reports that editing is not possible; otherwise a
     * StopEditingModeMethod is constructed and not kept.
     */
    public final void stopEditingMode()
    {
        if (!this.mOperation.canEdit())
        {
            return;
        }
        AdbLog.trace();
        new StopEditingModeMethod(this);
    }

    /**
     * Adds the listener once, then brings it up to date by replaying the cached information and
     * the last known status; the replay runs even if the listener was already registered, so a
     * repeat call repeats those callbacks.
     */
    public final void addListener(final IEditorListener e)
    {
        ClassNameUtil.trimTag(ClassNameUtil.getClassName(Thread.currentThread().getStackTrace()[3]));
        if (Assertions2.isFalse(this.mListeners.contains(e)))
        {
            this.mListeners.add(e);
        }
        if (this.mInformation != null)
        {
            e.editorAvailable(this.mInformation);
        }
        if (this.mStatus != EnumEditingStatus.Unknown)
        {
            e.notifyEditingStatus(this.mStatus);
        }
    }

    /**
     * Removes the listener only when it is registered; removing an unknown listener fails the
     * assertion and changes nothing.
     */
    public final void removeListener(final IEditorListener editorListener)
    {
        ClassNameUtil.trimTag(ClassNameUtil.getClassName(Thread.currentThread().getStackTrace()[3]));
        final boolean contains = this.mListeners.contains(editorListener);
        Objects.toString(editorListener);
        if (!Assertions2.isTrue(contains))
        {
            return;
        }
        this.mListeners.remove(editorListener);
    }

    public interface IActEditingCallback
    {
    }

    public interface IEditorListener
    {
        void notifyEditingStatus(EnumEditingStatus status);

        void editorAvailable(EditingInformation information);

        void stopEditingModeExecuted(boolean stopped);

        void editorNotAvailable(EnumErrorCode errorCode);

        void errorOccured();
    }

    public interface IGetCheckedResultCallback
    {
    }

    public interface IGetEditedContentCallback
    {
        void getEditedContentExecuted(ArrayList<IRemoteObject> contents);

        void getEditedContentFailed();
    }

    public interface ISetEditingObjectCallback
    {
        void setEditingObjectExecuted();

        void setEditingObjectFailed();
    }

    public interface IStartEditingModeCallback
    {
        void startEditingModeExecuted();

        void startEditingModeFailed();
    }
}
