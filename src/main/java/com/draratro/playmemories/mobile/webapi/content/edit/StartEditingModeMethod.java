/*
 * Switches the device into editing mode for one content type key, using the editing information
 * the Editor already holds. The constructor looks the key up in mInformation.mContentTypes, pauses
 * the editor's ObjectBrowser and runs StartEditingMode with the editing type and that key's
 * content types. On a valid reply the browser's caches are cleared or browsing is resumed, and
 * success is then reported to the Editor.IStartEditingModeCallback. Otherwise failure is reported.
 * Replies arriving after the editor is destroyed are ignored.
 */
package com.draratro.playmemories.mobile.webapi.content.edit;

import com.gallenor.android.gms.internal.clearcut.ClassNameUtil;
import com.gallenor.android.gms.internal.vision.Assertions2;
import java.util.Arrays;
import com.draratro.playmemories.mobile.common.log.AdbLog;
import com.draratro.playmemories.mobile.webapi.EnumErrorCode;
import com.draratro.playmemories.mobile.webapi.content.browse.ObjectBrowser;
import com.draratro.playmemories.mobile.webapi.content.operation.AvContentOperation;
import com.draratro.playmemories.mobile.webapi.content.operation.IAvContentOperationCallback;
import com.draratro.playmemories.mobile.webapi.content.operation.StartEditingMode;

import java.util.LinkedHashMap;

public final class StartEditingModeMethod {
    public Editor.IStartEditingModeCallback mCallback;
    public Editor mEditor;

    public StartEditingModeMethod(final String s, final Editor.IStartEditingModeCallback mCallback, final Editor mEditor) {
        final IAvContentOperationCallback iAvContentOperationCallback = new IAvContentOperationCallback() {
            public final void executionFailed(final EnumErrorCode enumErrorCode) {
                if (StartEditingModeMethod.this.mEditor.mDestroyed) {
                    return;
                }
                enumErrorCode.toString();
                Assertions2.shouldNeverReachHere();
                // Browsing is resumed before the caller hears of the failure.
                StartEditingModeMethod.this.mEditor.mBrowser.resumeBrowse();
                StartEditingModeMethod.this.mCallback.startEditingModeFailed();
            }

            public final void operationExecuted(final Object o) {
                if (StartEditingModeMethod.this.mEditor.mDestroyed) {
                    return;
                }
                if (Assertions2.isNotNull(o) && Assertions2.isTrue(o instanceof Boolean)) {
                    // A true reply clears the browser's caches and a false one resumes browsing;
                    // both are reported as success.
                    if ((Boolean) o) {
                        StartEditingModeMethod.this.mEditor.mBrowser.cancelBrowseAndClearCaches(true);
                    }
                    else {
                        StartEditingModeMethod.this.mEditor.mBrowser.resumeBrowse();
                    }
                    StartEditingModeMethod.this.mCallback.startEditingModeExecuted();
                }
                else {
                    // A null or non-Boolean reply is reported as failure without resuming the
                    // browser.
                    StartEditingModeMethod.this.mCallback.startEditingModeFailed();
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
        ClassNameUtil.trimTag(ClassNameUtil.getClassName(Thread.currentThread().getStackTrace()[3]));
        this.mCallback = mCallback;
        this.mEditor = mEditor;
        // Editing information must have been fetched first. With no information, or with an
        // unknown key below, the constructor returns and neither callback method is called.
        if (!Assertions2.isNotNullThrow(this.mEditor.mInformation)) {
            return;
        }
        final LinkedHashMap<String, String[]> mContentTypes = this.mEditor.mInformation.mContentTypes;
        if (!Assertions2.isTrueThrow(mContentTypes.containsKey(s))) {
            return;
        }
        final ObjectBrowser mBrowser = this.mEditor.mBrowser;
        AdbLog.trace();
        // The browser is stopped, its object cache is cleared, and its content-count and disable
        // flags are set before the request goes out. The reply then decides whether browsing
        // resumes or the caches are cleared.
        mBrowser.cancelBrowse();
        mBrowser.mParam.mObjectCache.clear(false);
        mBrowser.mIsGetContentCountAvailable.set(false);
        mBrowser.mDisable.set(true);
        final AvContentOperation mOperation = this.mEditor.mOperation;
        final String mEditingType = this.mEditor.mInformation.mEditingType;
        // The content types sent are those listed under the given key in the editing information.
        final String[] array = mContentTypes.get(s);
        Arrays.toString(array);
        ClassNameUtil.trimTag(ClassNameUtil.getClassName(Thread.currentThread().getStackTrace()[3]));
        new StartEditingMode(iAvContentOperationCallback, mOperation, mEditingType, array).run();
    }
}
