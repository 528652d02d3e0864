/*
 * Starts the browse session's setup by requesting the scheme list, then hands the first scheme URI
 * to GetSourceUri. GetSourceUri finds the source URI and announces the browser as available. run()
 * uses mCalled so that only one request is outstanding, registers a cookie, and runs the
 * operation-level GetSchemeList with mGetSchemeListCallback as its callback.
 */
package com.draratro.playmemories.mobile.webapi.content.browse;

import com.gallenor.android.gms.internal.vision.Assertions2;
import com.draratro.playmemories.mobile.common.log.AdbLog;
import com.draratro.playmemories.mobile.webapi.EnumErrorCode;
import com.draratro.playmemories.mobile.webapi.content.operation.AvContentOperation;
import com.draratro.playmemories.mobile.webapi.content.operation.IAvContentOperationCallback;

public final class GetSchemeList
    implements Runnable
{
    /**
     * True while a request is outstanding; cleared on both success and failure so that run() can
     * ask again.
     */
    public boolean mCalled;
    public long mCookie;
    public final BrowseParameters mParam;
    public final IAvContentOperationCallback mGetSchemeListCallback = new IAvContentOperationCallback()
    {
        @Override
        public final void executionFailed(final EnumErrorCode error)
        {
            // A failed scheme request still marks content counts available and notifies the
            // browser, leaving the error in mParam.mError.
            GetSchemeList.this.mCalled = false;

            GetSchemeList.this.mParam.mError = error;
            GetSchemeList.this.mParam.mIsGetContentCountAvailable.set(true);
            GetSchemeList.this.mParam.mBrowser.notifyObjectBrowserAvailable();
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
            if (GetSchemeList.this.mParam.mDestroyed.get())
            {
                return;
            }
            if (!Assertions2.isTrue(GetSchemeList.this.mParam.mCookies.remove(GetSchemeList.this.mCookie)))
            {
                return;
            }

            GetSchemeList.this.mCalled = false;
            // Only the first scheme is used; it is cast to String and its source list is fetched
            // at once on this thread. An empty list records IllegalState and starts no source
            // lookup.
            if (Assertions2.isTrue(result.length > 0))
            {
                String uri = (String) result[0];

                GetSourceUri task = new GetSourceUri(uri, GetSchemeList.this.mParam);
                task.run();
            }
            else
            {
                GetSchemeList.this.mParam.mError = EnumErrorCode.IllegalState;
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

    public GetSchemeList(final BrowseParameters param)
    {
        AdbLog.trace();
        this.mParam = param;
    }

    @Override
    public final void run()
    {
        if (this.mCalled)
        {
            return;
        }

        this.mCalled = true;

        AdbLog.trace();

        this.mCookie = this.mParam.mCookies.create();
        AvContentOperation operations = this.mParam.mOperations;
        IAvContentOperationCallback callback = this.mGetSchemeListCallback;
        // The fully qualified name is needed because the operation class has the same simple name
        // as this class.
        com.draratro.playmemories.mobile.webapi.content.operation.GetSchemeList getSchemeList = new com.draratro.playmemories.mobile.webapi.content.operation.GetSchemeList(callback, operations);
        getSchemeList.run();
    }

}
