/*
 * Resolves a selection of remote objects into content URIs and sends them to the device as the
 * editing content, reporting the outcome through an Editor.ISetEditingObjectCallback. The
 * constructor fetches the selected objects from the given container, and the result is checked on
 * the UI thread. Content objects go straight to setEditingContent. Containers first have their
 * item counts and then each item fetched, and two counters decide when the last item has arrived.
 * setEditingContent runs the SetEditingContent operation, whose callback reports success. Failures
 * go through callSetEditingObjectFailed, which also stops editing mode.
 */
package com.draratro.playmemories.mobile.webapi.content.edit;

import com.gallenor.android.gms.internal.clearcut.ClassNameUtil;
import com.gallenor.android.gms.internal.vision.Assertions2;
import java.util.Arrays;
import com.draratro.playmemories.mobile.common.ThreadUtil;
import com.draratro.playmemories.mobile.common.log.AdbLog;
import com.draratro.playmemories.mobile.webapi.EnumErrorCode;
import com.draratro.playmemories.mobile.webapi.content.object.EnumContentFilter;
import com.draratro.playmemories.mobile.webapi.content.object.IGetRemoteObjectsCallback;
import com.draratro.playmemories.mobile.webapi.content.object.IRemoteContainer;
import com.draratro.playmemories.mobile.webapi.content.object.IRemoteContent;
import com.draratro.playmemories.mobile.webapi.content.object.IRemoteObject;
import com.draratro.playmemories.mobile.webapi.content.operation.AvContentOperation;
import com.draratro.playmemories.mobile.webapi.content.operation.IAvContentOperationCallback;
import com.draratro.playmemories.mobile.webapi.content.operation.SetEditingContent;
import com.draratro.playmemories.mobile.webapi.pmca.event.param.EnumEditingStatus;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Objects;

public final class SetEditingContentMethod {
    /**
     * Items gathered from containers, appended in the order their callbacks arrive rather than by
     * index.
     */
    public final ArrayList<IRemoteObject> mContents = new ArrayList<IRemoteObject>();
    /**
     * Containers whose item count has not yet come back; set to the list size before any count
     * request is sent.
     */
    public int mGettingContainerCount;
    /**
     * Items requested but not yet received; grows by each container's count and shrinks by one per
     * delivered item.
     */
    public int mGettingContentCount;
    /**
     * Set by the first failed item fetch, so later item callbacks are ignored and this path
     * reports the failure only once.
     */
    private boolean mObjectFetchFailed;
    public final Editor mEditor;
    public Editor.ISetEditingObjectCallback mCallback;

    public SetEditingContentMethod(final Editor mEditor, final IRemoteContainer remoteContainer, final int[] array, final Editor.ISetEditingObjectCallback mCallback, final EnumContentFilter enumContentFilter) {
        this.mEditor = mEditor;
        this.mCallback = mCallback;
        final ArrayList<IRemoteObject> list = new ArrayList<IRemoteObject>();
        // The selection array and filter are passed through unchanged; the reply is handled in
        // getObjectsCompleted.
        remoteContainer.getObjects(enumContentFilter, array, new IGetRemoteObjectsCallback() {
            public final void getObjectCompleted(final EnumContentFilter enumContentFilter, final int n, final IRemoteObject remoteObject, final EnumErrorCode enumErrorCode) {
                Assertions2.notImplemented();
            }

            public final void getObjectsCompleted(final EnumContentFilter enumContentFilter, final IRemoteObject[] array, final EnumErrorCode enumErrorCode) {
                // Handling of the fetched selection is moved onto the UI thread before any state
                // is touched.
                ThreadUtil.runOnUiThread(new Runnable() {
                    @Override
                    public final void run() {
                        Objects.toString(enumErrorCode);
                        // A non-OK result ends the request before any object is looked at.
                        if (!Assertions2.isTrue(enumErrorCode == EnumErrorCode.OK)) {
                            SetEditingContentMethod.this.callSetEditingObjectFailed(enumErrorCode);
                            return;
                        }
                        Collections.addAll(list, array);
                        final SetEditingContentMethod setEditingContentMethod = SetEditingContentMethod.this;
                        ClassNameUtil.trimTag(ClassNameUtil.getClassName(Thread.currentThread().getStackTrace()[3]));
                        // Editing content may only be set while the app event reports the idle
                        // editing status; otherwise the request fails with IllegalState.
                        if (!Assertions2.isTrue(setEditingContentMethod.mEditor.mAppEvent.mEditingStatus == EnumEditingStatus.idle)) {
                            setEditingContentMethod.callSetEditingObjectFailed(EnumErrorCode.IllegalState);
                            return;
                        }
                        if (!Assertions2.isNotNullThrow(list)) {
                            setEditingContentMethod.callSetEditingObjectFailed(EnumErrorCode.IllegalArgument);
                            return;
                        }
                        // An empty selection is rejected as IllegalArgument, so list.get(0) below
                        // always has an element.
                        if (!Assertions2.isTrueThrow(list.size() > 0)) {
                            setEditingContentMethod.callSetEditingObjectFailed(EnumErrorCode.IllegalArgument);
                            return;
                        }
                        // Only the first object's type chooses the path: containers are expanded
                        // into their items, and content is sent as it is.
                        final IRemoteObject remoteObject = list.get(0);
                        if (remoteObject instanceof IRemoteContainer) {
                            AdbLog.trace();
                            // Example: two containers holding 3 and 2 items. The container count
                            // starts at 2. The first count reply makes it 1 and the item count 3,
                            // and the second makes them 0 and 5. The five item replies then bring
                            // the item count to 0. Because both counters must be zero, items of
                            // the first container that arrive before the second container's count
                            // cannot trigger the send early.
                            setEditingContentMethod.mGettingContainerCount = list.size();
                            // Items from any earlier run are dropped, so only this selection is
                            // sent.
                            setEditingContentMethod.mContents.clear();
                            for (final IRemoteObject next : list) {
                                // Once the first object is a container, every object must be one;
                                // the loop stops at the first that is not and reports
                                // IllegalArgument.
                                if (!(next instanceof IRemoteContainer)) {
                                    Objects.toString(next);
                                    Assertions2.shouldNeverReachHere();
                                    setEditingContentMethod.callSetEditingObjectFailed(EnumErrorCode.IllegalArgument);
                                    break;
                                }
                                final IRemoteContainer remoteContainer = (IRemoteContainer)next;
                                remoteContainer.getName();
                                ClassNameUtil.trimTag(ClassNameUtil.getClassName(Thread.currentThread().getStackTrace()[3]));
                                // The count is requested with the All filter, not with the filter
                                // the selection was made with.
                                remoteContainer.getObjectsCount(EnumContentFilter.All, new IGetRemoteObjectsCallback() {
                                    public final void getObjectCompleted(final EnumContentFilter enumContentFilter, final int n, final IRemoteObject remoteObject, final EnumErrorCode enumErrorCode) {
                                        Assertions2.notImplemented();
                                    }

                                    public final void getObjectsCompleted(final EnumContentFilter enumContentFilter, final IRemoteObject[] array, final EnumErrorCode enumErrorCode) {
                                        Assertions2.notImplemented();
                                    }

                                    public final void getObjectsCountCompleted(final EnumContentFilter enumContentFilter, final int n, final EnumErrorCode enumErrorCode, final boolean b) {
                                        AdbLog.certainTrace("Editor");
                                        Objects.toString(enumErrorCode);
                                        if (!Assertions2.isTrue(enumErrorCode == EnumErrorCode.OK)) {
                                            setEditingContentMethod.callSetEditingObjectFailed(enumErrorCode);
                                            return;
                                        }
                                        // Counters change only when the flag is true. A positive
                                        // count is then required, and an empty container fails the
                                        // whole request.
                                        if (b) {
                                            if (!Assertions2.isTrue(n > 0)) {
                                                setEditingContentMethod.callSetEditingObjectFailed(EnumErrorCode.IllegalArgument);
                                                return;
                                            }
                                            // Both counters are updated before any item request is
                                            // sent, so no item reply for this container can see a
                                            // total that lacks its items.
                                            --SetEditingContentMethod.this.mGettingContainerCount;
                                            SetEditingContentMethod.this.mGettingContentCount += n;
                                            ClassNameUtil.trimTag(ClassNameUtil.getClassName(Thread.currentThread().getStackTrace()[3]));
                                            for (int i = 0; i < n; ++i) {
                                                // Items are requested by index from 0 to n minus
                                                // one, each with its own callback.
                                                remoteContainer.getObject(EnumContentFilter.All, i, new IGetRemoteObjectsCallback() {
                                                    public final void getObjectCompleted(final EnumContentFilter enumContentFilter, final int n, final IRemoteObject remoteObject, final EnumErrorCode enumErrorCode) {
                                                        AdbLog.certainTrace("Editor");
                                                        if (SetEditingContentMethod.this.mObjectFetchFailed) {
                                                            return;
                                                        }
                                                        Objects.toString(enumErrorCode);
                                                        if (!Assertions2.isTrue(enumErrorCode == EnumErrorCode.OK)) {
                                                            SetEditingContentMethod.this.mObjectFetchFailed = true;
                                                            setEditingContentMethod.callSetEditingObjectFailed(enumErrorCode);
                                                            return;
                                                        }
                                                        SetEditingContentMethod.this.mContents.add(remoteObject);
                                                        final SetEditingContentMethod method = SetEditingContentMethod.this;
                                                        // Only the reply that brings both counters to zero
                                                        // sends the gathered items.
                                                        if (--method.mGettingContentCount == 0 && method.mGettingContainerCount == 0) {
                                                            method.setEditingContent(method.mContents);
                                                        }
                                                    }

                                                    public final void getObjectsCompleted(final EnumContentFilter enumContentFilter, final IRemoteObject[] array, final EnumErrorCode enumErrorCode) {
                                                        Assertions2.notImplemented();
                                                    }

                                                    public final void getObjectsCountCompleted(final EnumContentFilter enumContentFilter, final int n, final EnumErrorCode enumErrorCode, final boolean b) {
                                                        Assertions2.notImplemented();
                                                    }
                                                });
                                            }
                                        }
                                    }
                                });
                            }
                        }
                        else if (remoteObject instanceof IRemoteContent) {
                            // Content objects need no expansion; the list is sent as fetched.
                            setEditingContentMethod.setEditingContent(list);
                        }
                        else {
                            Objects.toString(remoteObject);
                            Assertions2.shouldNeverReachHere();
                            setEditingContentMethod.callSetEditingObjectFailed(EnumErrorCode.IllegalArgument);
                        }
                    }
                });
            }

            public final void getObjectsCountCompleted(final EnumContentFilter enumContentFilter, final int n, final EnumErrorCode enumErrorCode, final boolean b) {
                Assertions2.notImplemented();
            }
        });
    }

    /**
     * Only the fact of failure reaches the caller; the error code itself is not passed on. Editing
     * mode is then stopped on the editor.
     */
    public final void callSetEditingObjectFailed(final EnumErrorCode enumErrorCode) {
        AdbLog.trace();
        this.mCallback.setEditingObjectFailed();
        this.mEditor.stopEditingMode();
    }

    /**
     * Instance field initializers run before the constructor body, so this callback exists even
     * though it is declared after the constructor. Once the editor is destroyed, replies are
     * ignored and the caller is not told.
     */
    public final IAvContentOperationCallback mSetEditingContentCallback = new IAvContentOperationCallback() {
        public final void executionFailed(final EnumErrorCode enumErrorCode) {
            if (SetEditingContentMethod.this.mEditor.mDestroyed) {
                return;
            }
            enumErrorCode.toString();
            Assertions2.shouldNeverReachHere();
            SetEditingContentMethod.this.callSetEditingObjectFailed(enumErrorCode);
        }

        public final void operationExecuted() {
            if (SetEditingContentMethod.this.mEditor.mDestroyed) {
                return;
            }
            SetEditingContentMethod.this.mCallback.setEditingObjectExecuted();
        }

        public final void executionFailed(final String contentUri, final EnumErrorCode enumErrorCode) {
            Assertions2.notImplemented();
        }

        public final void operationExecuted(final Object o) {
            Assertions2.notImplemented();
        }

        public final void operationExecuted(final Object[] array) {
            Assertions2.notImplemented();
        }

        public final void operationExecuted(final String contentUri, final String playbackUrl) {
            Assertions2.notImplemented();
        }
    };

    /**
     * Turns each object into its content URI, keeping the list's order. The URIs are then sent in
     * one SetEditingContent request, which mSetEditingContentCallback answers.
     */
    public final void setEditingContent(final ArrayList<IRemoteObject> list) {
        ClassNameUtil.trimTag(ClassNameUtil.getClassName(Thread.currentThread().getStackTrace()[3]));
        final AvContentOperation mOperation = this.mEditor.mOperation;
        final String[] array = new String[list.size()];
        for (int i = 0; i < list.size(); ++i) {
            // Every element must be an IRemoteContent; the cast fails for any other object.
            array[i] = ((IRemoteContent)list.get(i)).getContentUri();
        }
        Arrays.toString(array);
        ClassNameUtil.trimTag(ClassNameUtil.getClassName(Thread.currentThread().getStackTrace()[3]));
        new SetEditingContent(this.mSetEditingContentCallback, mOperation, array).run();
    }
}
