/*
 * Sends a ContentDirectory GetSortCapabilities request through a RetrySoapExecuter and passes the
 * string read by SortCapabilitiesParser to the callback. Like the Browse actions, it uses the
 * SoapAction's mIsExecuting flag to allow one request at a time: run sets it, and either callback
 * method clears it before reporting. Unlike BrowseDirectChildren, it always uses the retrying
 * executer, with the cancel flag given to its constructor.
 */
package com.draratro.playmemories.mobile.cds.action;

import android.util.Xml;

import com.gallenor.android.gms.internal.clearcut.ClassNameUtil;
import com.gallenor.android.gms.internal.vision.Assertions2;
import com.draratro.playmemories.mobile.cds.action.parser.SortCapabilitiesParser;
import com.draratro.playmemories.mobile.common.ThreadUtil;
import com.draratro.playmemories.mobile.common.log.AdbLog;
import com.draratro.playmemories.mobile.common.soap.ISoapUtilCallback;
import com.draratro.playmemories.mobile.common.soap.RetrySoapExecuter;
import com.draratro.playmemories.mobile.webapi.EnumErrorCode;

import java.io.StringReader;
import java.util.concurrent.atomic.AtomicBoolean;

import org.xmlpull.v1.XmlPullParser;

public final class GetSortCapabilities
    implements Runnable
{

    public AtomicBoolean mCancel;
    public final ISoapActionCallback mCallback;
    public final SoapAction mAction;
    public ISoapUtilCallback mSoapUtilCallback;

    public GetSortCapabilities(ISoapActionCallback callback, SoapAction action, AtomicBoolean cancel)
    {
        // The callback does not read mAction or mCallback until it is invoked, which happens only
        // after run. Assigning those fields after creating the callback therefore leaves no point
        // at which the callback sees them unset.
        mSoapUtilCallback = new ISoapUtilCallback() {

            @Override
            public final void onExecuted(String resultData)
            {
                AdbLog.anonymousTraceExecuted("ISoapUtilCallback");
                mAction.mIsExecuting = false;
                StringReader reader;
                reader = new StringReader(resultData);
                // Stays null until the parser returns. This is how the catch block tells a parse
                // failure apart from a failure inside actionExecuted.
                String sortCaps = null;
                try
                {
                	XmlPullParser parser = Xml.newPullParser();
                    parser.setInput(reader);
                    // Any exception here is caught and logged, including one thrown inside
                    // actionExecuted. A response that cannot be parsed is reported through
                    // actionFailed.
                    sortCaps = SortCapabilitiesParser.parse(parser);
                    mCallback.actionExecuted(sortCaps);
                }
                catch(Exception e)
                {
                	ClassNameUtil.trimTag(ClassNameUtil.getClassName());
                	if (sortCaps == null)
                	    mCallback.actionFailed(EnumErrorCode.IllegalResponse);
                }
                finally
                {
                	reader.close();
                }
            }

            @Override
            public final void onExecutionFailed()
            {
                AdbLog.anonymousTrace("ISoapUtilCallback");
                mAction.mIsExecuting = false;
                mCallback.actionFailed(EnumErrorCode.TransportError);
            }

        };
        mCallback = callback;
        mAction = action;
        mCancel = cancel;
    }

    @Override
    public final void run()
    {
        // Returns without any callback when the SoapAction is destroyed or
        // Assertions2.isNotNullThrow rejects the callback.
        if (mAction.mDestroyed || !Assertions2.isNotNullThrow(mCallback))
            return;
        // If a request is already in flight on the same SoapAction, this one fails at once with
        // IllegalRequest.
        if (!Assertions2.isFalse(mAction.mIsExecuting))
        {
            mCallback.actionFailed(EnumErrorCode.IllegalRequest);
            return;
        } else
        {
            AdbLog.trace();
            mAction.mIsExecuting = true;
            // The request body is a fixed envelope with an empty GetSortCapabilities element,
            // since the action takes no arguments.
            ThreadUtil.runOnThreadPool(new RetrySoapExecuter(mAction.mControlUrl, "\"urn:schemas-upnp-org:service:ContentDirectory:1#GetSortCapabilities\"", "<?xml version=\"1.0\"?><s:Envelope xmlns:s=\"http://schemas.xmlsoap.org/soap/envelope/\" s:encodingStyle=\"http://schemas.xmlsoap.org/soap/encoding/\"><s:Body><u:GetSortCapabilities xmlns:u=\"urn:schemas-upnp-org:service:ContentDirectory:1\"></u:GetSortCapabilities></s:Body></s:Envelope>", mSoapUtilCallback, mCancel));
            return;
        }
    }
}
