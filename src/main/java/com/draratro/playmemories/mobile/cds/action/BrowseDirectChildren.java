/*
 * Builds a UPnP ContentDirectory Browse request with the BrowseDirectChildren flag and sends it to
 * the SoapAction's control URL on the thread pool when run. The SoapAction's mIsExecuting flag
 * acts as a one-request-at-a-time guard: run sets it, and the callback each subclass shown here
 * installs clears it before reporting to mCallback. mSoapUtilCallback is not set in this class, so
 * a subclass constructor has to assign it before run.
 */
package com.draratro.playmemories.mobile.cds.action;

import com.gallenor.android.gms.internal.vision.Assertions2;
import com.draratro.playmemories.mobile.common.ThreadUtil;
import com.draratro.playmemories.mobile.common.log.AdbLog;
import com.draratro.playmemories.mobile.common.soap.ISoapUtilCallback;
import com.draratro.playmemories.mobile.common.soap.RetrySoapExecuter;
import com.draratro.playmemories.mobile.common.soap.SoapExecuter;
import com.draratro.playmemories.mobile.webapi.EnumErrorCode;

import java.util.Locale;
import java.util.concurrent.atomic.AtomicBoolean;

public class BrowseDirectChildren implements Runnable {
    public final SoapAction mAction;
    /**
     * When left null, run sends through a plain SoapExecuter; when set, it uses a
     * RetrySoapExecuter that receives this flag.
     */
    public AtomicBoolean mCancel;
    public final ISoapActionCallback mCallback;
    public int mRequestedCount;
    public ISoapUtilCallback mSoapUtilCallback;
    public int mStartingIndex;
    public String mSortCriteria;
    public String mTargetObjectId;

    public BrowseDirectChildren(ISoapActionCallback callback, SoapAction action, String targetObjectId, int startingIndex, int requestedCount, String sortCriteria) {
        this.mCallback = callback;
        this.mAction = action;
        this.mTargetObjectId = targetObjectId;
        this.mStartingIndex = startingIndex;
        this.mRequestedCount = requestedCount;
        this.mSortCriteria = sortCriteria;
    }

    /**
     * Formats with Locale.US so the two indexes are written as ASCII digits. The object id and
     * sort criteria are inserted as given, with no XML escaping, and Filter is fixed to *. For
     * example, (0, 8, "X", "") yields StartingIndex 0, RequestedCount 8, ObjectID X and an empty
     * SortCriteria.
     */
    public static String getEnvelope(int startingIndex, int requestedCount, String objectId, String sortCriteria) {
        return String.format(Locale.US, "<?xml version=\"1.0\"?><s:Envelope xmlns:s=\"http://schemas.xmlsoap.org/soap/envelope/\" s:encodingStyle=\"http://schemas.xmlsoap.org/soap/encoding/\"><s:Body><u:Browse xmlns:u=\"urn:schemas-upnp-org:service:ContentDirectory:1\"><ObjectID>%s</ObjectID><BrowseFlag>BrowseDirectChildren</BrowseFlag><Filter>*</Filter><StartingIndex>%d</StartingIndex><RequestedCount>%d</RequestedCount><SortCriteria>%s</SortCriteria></u:Browse></s:Body></s:Envelope>", new Object[] { objectId, Integer.valueOf(startingIndex), Integer.valueOf(requestedCount), sortCriteria });
    }

    @Override
    public final void run() {
        if (this.mAction.mDestroyed || !Assertions2.isNotNullThrow(this.mCallback)) {
            return;
        }
        // A second run while the same SoapAction is still executing is rejected with
        // IllegalRequest, and no request is sent.
        if (!Assertions2.isFalse(this.mAction.mIsExecuting)) {
            this.mCallback.actionFailed(EnumErrorCode.IllegalRequest);
            return;
        }
        AdbLog.trace();
        this.mAction.mIsExecuting = true;
        if (this.mCancel == null) {
            ThreadUtil.runOnThreadPool(new SoapExecuter(this.mAction.mControlUrl, "\"urn:schemas-upnp-org:service:ContentDirectory:1#Browse\"", BrowseDirectChildren.getEnvelope(this.mStartingIndex, this.mRequestedCount, this.mTargetObjectId, this.mSortCriteria), this.mSoapUtilCallback));
        } else {
            ThreadUtil.runOnThreadPool(new RetrySoapExecuter(this.mAction.mControlUrl, "\"urn:schemas-upnp-org:service:ContentDirectory:1#Browse\"", BrowseDirectChildren.getEnvelope(this.mStartingIndex, this.mRequestedCount, this.mTargetObjectId, this.mSortCriteria), this.mSoapUtilCallback, this.mCancel));
        }
    }
}
