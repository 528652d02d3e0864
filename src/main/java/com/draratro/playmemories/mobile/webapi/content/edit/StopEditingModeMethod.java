/*
 * Takes the device out of editing mode and tells the Editor's listeners how it went. The editor's
 * mStopEditingModeCalled flag allows only one request at a time. It is set when a StopEditingMode
 * request is sent and cleared when the reply is handled, and a call made while it is set returns
 * at once. When the current editing status is not in EnumEditingStatus.sStoppable, listeners get
 * stopEditingModeExecuted(false) and no request is sent. Replies after the editor is destroyed are
 * ignored and leave the flag set.
 */
package com.draratro.playmemories.mobile.webapi.content.edit;

import com.gallenor.android.gms.internal.clearcut.ClassNameUtil;
import com.gallenor.android.gms.internal.vision.Assertions2;
import com.draratro.playmemories.mobile.webapi.EnumErrorCode;
import com.draratro.playmemories.mobile.webapi.content.browse.ObjectBrowser;
import com.draratro.playmemories.mobile.webapi.content.operation.IAvContentOperationCallback;
import com.draratro.playmemories.mobile.webapi.content.operation.StopEditingMode;
import com.draratro.playmemories.mobile.webapi.pmca.event.param.EnumEditingStatus;

import java.util.Iterator;

public final class StopEditingModeMethod {
    public Editor mEditor;

    public StopEditingModeMethod(final Editor mEditor) {
        final IAvContentOperationCallback avContentOperationCallback = new IAvContentOperationCallback() {
            public final void executionFailed(final EnumErrorCode enumErrorCode) {
                if (StopEditingModeMethod.this.mEditor.mDestroyed) {
                    return;
                }
                enumErrorCode.toString();
                Assertions2.shouldNeverReachHere();
                // The flag is cleared before listeners hear of the error, so a listener may try to
                // stop again.
                StopEditingModeMethod.this.mEditor.mStopEditingModeCalled = false;
                final Iterator iterator = StopEditingModeMethod.this.mEditor.mListeners.iterator();
                while (iterator.hasNext()) {
                    ((Editor.IEditorListener)iterator.next()).errorOccured();
                }
            }

            public final void operationExecuted(final Object o) {
                if (StopEditingModeMethod.this.mEditor.mDestroyed) {
                    return;
                }
                if (Assertions2.isNotNull(o) && Assertions2.isTrue(o instanceof Boolean)) {
                    // A true reply clears the browser's caches and a false one resumes browsing;
                    // both are reported as a successful stop.
                    if ((Boolean) o) {
                        StopEditingModeMethod.this.mEditor.mBrowser.cancelBrowseAndClearCaches(true);
                    }
                    else {
                        StopEditingModeMethod.this.mEditor.mBrowser.resumeBrowse();
                    }
                    StopEditingModeMethod.this.mEditor.mStopEditingModeCalled = false;
                    final Iterator iterator = StopEditingModeMethod.this.mEditor.mListeners.iterator();
                    while (iterator.hasNext()) {
                        ((Editor.IEditorListener)iterator.next()).stopEditingModeExecuted(true);
                    }
                }
                else {
                    // A null or non-Boolean reply takes this same callback's failure path with
                    // IllegalState, including its destroyed check.
                    this.executionFailed(EnumErrorCode.IllegalState);
                }
            }

            public final void executionFailed(final String contentUri, final EnumErrorCode enumErrorCode) {
                Assertions2.notImplemented();
            }

            public final void operationExecuted(final Object[] array) {
                Assertions2.notImplemented();
            }

            public final void operationExecuted() {
                Assertions2.notImplemented();
            }

            public final void operationExecuted(final String contentUri, final String playbackUrl) {
                Assertions2.notImplemented();
            }
        };
        this.mEditor = mEditor;
        final boolean mStopEditingModeCalled = this.mEditor.mStopEditingModeCalled;
        ClassNameUtil.trimTag(ClassNameUtil.getClassName(Thread.currentThread().getStackTrace()[3]));
        // When a stop is already in flight, this call does nothing and no listener is notified.
        if (this.mEditor.mStopEditingModeCalled) {
            return;
        }
        // A status outside the stoppable set is reported at once as an unsuccessful stop and
        // leaves the flag unset.
        if (!EnumEditingStatus.sStoppable.contains(this.mEditor.mAppEvent.mEditingStatus)) {
            final Iterator iterator = this.mEditor.mListeners.iterator();
            while (iterator.hasNext()) {
                ((Editor.IEditorListener)iterator.next()).stopEditingModeExecuted(false);
            }
            return;
        }
        // The flag is set before the request starts, so a reply delivered during run already finds
        // it set and can clear it.
        this.mEditor.mStopEditingModeCalled = true;
        final ObjectBrowser mBrowser = this.mEditor.mBrowser;
        // The browser is paused the same way as when editing mode starts. It stays paused until a
        // successful reply resumes it or clears its caches.
        mBrowser.cancelBrowse();
        mBrowser.mParam.mObjectCache.clear(false);
        mBrowser.mIsGetContentCountAvailable.set(false);
        mBrowser.mDisable.set(true);
        new StopEditingMode(avContentOperationCallback, this.mEditor.mOperation).run();
    }
}
