/*
 * Asks for the direct children of the object "PushRoot", requesting one entry from index 0 with no
 * sort criteria, and reports only the TotalMatches value of the response as an int. The callback
 * parses the response through getResultData, which stores the count in mTotalMatches, and then
 * passes that field to actionExecuted.
 */
package com.draratro.playmemories.mobile.cds.action;

import android.util.Xml;

import com.gallenor.android.gms.internal.clearcut.ClassNameUtil;
import com.draratro.playmemories.mobile.common.log.AdbLog;
import com.draratro.playmemories.mobile.common.soap.ISoapUtilCallback;
import com.draratro.playmemories.mobile.webapi.EnumErrorCode;

import java.io.IOException;
import java.io.StringReader;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public final class GetPushRootContainer extends BrowseDirectChildren {
    /**
     * Starts at 0 and is only overwritten by getResultData. A response without a TotalMatches
     * element therefore reports 0, or the count left by an earlier response on the same object.
     */
    public int mTotalMatches = 0;

    public GetPushRootContainer(ISoapActionCallback callback, SoapAction action) {
        super(callback, action, "PushRoot", 0, 1, "");
        this.mSoapUtilCallback = new ISoapUtilCallback() {
            @Override
            public final void onExecuted(String resultData) {
                AdbLog.anonymousTraceExecuted("ISoapUtilCallback");
                GetPushRootContainer.this.mAction.mIsExecuting = false;
                GetPushRootContainer rootContainer = GetPushRootContainer.this;
                XmlPullParser parser = Xml.newPullParser();
                StringReader reader = new StringReader(resultData);
                try {
                    try {
                        try {
                            parser.setInput(reader);
                            // A parse or read error is logged and swallowed, so actionExecuted
                            // still runs with whatever mTotalMatches held. A non-numeric
                            // TotalMatches instead throws NumberFormatException, which closes the
                            // reader and escapes onExecuted.
                            rootContainer.getResultData(parser);
                        } catch (XmlPullParserException xmlPullParserException) {
                            ClassNameUtil.trimTag(ClassNameUtil.getClassName());
                        }
                    } catch (IOException iOException) {
                        ClassNameUtil.trimTag(ClassNameUtil.getClassName());
                    }
                    reader.close();
                    GetPushRootContainer.this.mCallback.actionExecuted(GetPushRootContainer.this.mTotalMatches);
                } catch (Throwable e) {
                    reader.close();
                    throw e;
                }
            }

            @Override
            public final void onExecutionFailed() {
                AdbLog.anonymousTrace("ISoapUtilCallback");
                GetPushRootContainer.this.mAction.mIsExecuting = false;
                GetPushRootContainer.this.mCallback.actionFailed(EnumErrorCode.TransportError);
            }
        };
    }

    /**
     * Walks parse events until the end of the document or a TotalMatches end tag. Each
     * TotalMatches start tag replaces mTotalMatches with its text parsed as an int, so a response
     * carrying <TotalMatches>12</TotalMatches> leaves 12.
     */
    public final void getResultData(XmlPullParser parser)
            throws XmlPullParserException, IOException {
        int eventType = parser.getEventType();
        while (eventType != XmlPullParser.END_DOCUMENT) {
            switch (eventType) {
                case XmlPullParser.START_TAG:
                    if (parser.getName().equals("TotalMatches")) {
                        this.mTotalMatches = Integer.parseInt(parser.nextText());
                        break;
                    }
                    parser.getName().equals("date");
                    break;
                case XmlPullParser.END_TAG:
                    if (parser.getName().equals("TotalMatches")) {
                        return;
                    }
            }
            eventType = parser.next();
        }
    }
}
