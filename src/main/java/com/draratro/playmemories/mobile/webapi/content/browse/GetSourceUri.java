/*
 * Requests the source list for a scheme URI and publishes its first entry as mParam.mSourceUri.
 * run() registers a cookie and runs the operation-level GetSourceList with mGetSourceListCallback.
 * Each reply that passes the checks ends by setting mIsGetContentCountAvailable and calling
 * notifyObjectBrowserAvailable, whether it is a success, an empty list or a failure. The browser
 * is therefore told once setup finishes, whatever the outcome.
 */
package com.draratro.playmemories.mobile.webapi.content.browse;

import com.gallenor.android.gms.internal.clearcut.ClassNameUtil;
import com.gallenor.android.gms.internal.vision.Assertions2;
import com.draratro.playmemories.mobile.common.log.AdbLog;
import com.draratro.playmemories.mobile.webapi.EnumErrorCode;
import com.draratro.playmemories.mobile.webapi.content.operation.AvContentOperation;
import com.draratro.playmemories.mobile.webapi.content.operation.GetSourceList;
import com.draratro.playmemories.mobile.webapi.content.operation.IAvContentOperationCallback;

public final class GetSourceUri
    implements Runnable
{
    /**
     * Ticket from mParam.mCookies; a reply that can no longer remove it is ignored.
     */
    public long mCookie;
    public final BrowseParameters mParam;
    /**
     * Scheme URI taken from the first entry of the scheme list in GetSchemeList.
     */
    public final String mSchemeUri;

    public final IAvContentOperationCallback mGetSourceListCallback = new IAvContentOperationCallback()
    {
        @Override
        public final void executionFailed(final EnumErrorCode error)
        {
            if (!Assertions2.isTrue(GetSourceUri.this.mParam.mCookies.remove(GetSourceUri.this.mCookie)))
            {
                return;
            }

            // The error goes to the shared mParam.mError, and mSourceUri is left unchanged.
            GetSourceUri.this.mParam.mError = error;

            GetSourceUri.this.mParam.mIsGetContentCountAvailable.set(true);
            GetSourceUri.this.mParam.mBrowser.notifyObjectBrowserAvailable();
        }

        @Override
        public final void operationExecuted()
        {
            Assertions2.notImplemented();
        }

        @Override
        public final void operationExecuted(final Object result)
        {
            Assertions2.notImplemented();
        }

        @Override
        public final void operationExecuted(final Object[] result)
        {
            if (GetSourceUri.this.mParam.mDestroyed.get())
            {
                return;
            }
            if (!Assertions2.isTrue(GetSourceUri.this.mParam.mCookies.remove(GetSourceUri.this.mCookie)))
            {
                return;
            }

            if (Assertions2.isTrue(result.length > 0))
            {
                // Only the first source is kept; the cast requires that entry to be a String.
                GetSourceUri.this.mParam.mSourceUri = (String) result[0];

                GetSourceUri.this.mParam.mIsGetContentCountAvailable.set(true);
                GetSourceUri.this.mParam.mBrowser.notifyObjectBrowserAvailable();
            }
            else
            {
                // An empty list records IllegalState and, as a failure does, marks content counts
                // available and notifies the browser.
                GetSourceUri.this.mParam.mError = EnumErrorCode.IllegalState;
                GetSourceUri.this.mParam.mIsGetContentCountAvailable.set(true);
                GetSourceUri.this.mParam.mBrowser.notifyObjectBrowserAvailable();
            }
        }

        @Override
        public final void operationExecuted(final String contentUri, final String playbackUrl)
        {
            Assertions2.notImplemented();
        }

        @Override
        public final void executionFailed(final String contentUri, final EnumErrorCode error)
        {
            Assertions2.notImplemented();
        }
    };

    public GetSourceUri(final String schemeUri, final BrowseParameters param)
    {
        ClassNameUtil.trimTag(ClassNameUtil.getClassName(Thread.currentThread().getStackTrace()[3]));

        this.mSchemeUri = schemeUri;
        this.mParam = param;
    }

    @Override
    public final void run()
    {
        AdbLog.trace();

        this.mCookie = this.mParam.mCookies.create();
        AvContentOperation operations = this.mParam.mOperations;
        String uri = this.mSchemeUri;
        IAvContentOperationCallback callback = this.mGetSourceListCallback;
        // getClass() throws NullPointerException here if mParam.mOperations is null, before any
        // request object is built.
        operations.getClass();
        AdbLog.trace();
        GetSourceList getSourceList = new GetSourceList(callback, operations, uri);
        // GetSourceList runs on the caller's thread; when started from GetSchemeList, that is
        // inside the scheme-list callback.
        getSourceList.run();
    }

}
