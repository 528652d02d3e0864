/*
 * Browses the direct children of a container and reports every item element in the response, as
 * parsed by CdsItemParser, in document order. The paging values and sort criteria go straight into
 * the Browse request built by the parent class. The anonymous callback fills in the parent's unset
 * mSoapUtilCallback.
 */
package com.draratro.playmemories.mobile.cds.action;

import android.util.Xml;

import com.gallenor.android.gms.internal.clearcut.ClassNameUtil;
import com.draratro.playmemories.mobile.cds.action.parser.CdsItemParser;
import com.draratro.playmemories.mobile.common.log.AdbLog;
import com.draratro.playmemories.mobile.common.soap.ISoapUtilCallback;
import com.draratro.playmemories.mobile.webapi.EnumErrorCode;

import java.io.IOException;
import java.io.StringReader;
import java.util.ArrayList;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public final class GetItems extends BrowseDirectChildren {
    public GetItems(ISoapActionCallback getItemsCallback, SoapAction action, String containerId, int startindex, int itemNum, String sortcri) {
        super(getItemsCallback, action, containerId, startindex, itemNum, sortcri);
        this.mSoapUtilCallback = new ISoapUtilCallback() {
            @Override
            public final void onExecuted(String resultData) {
                AdbLog.anonymousTraceExecuted("ISoapUtilCallback");
                // The executing flag is cleared before parsing and before the result is delivered.
                // This lets the callback start the next request on the same SoapAction without it
                // being rejected as IllegalRequest.
                GetItems.this.mAction.mIsExecuting = false;
                ArrayList itemList = new ArrayList<>();
                XmlPullParser parser = Xml.newPullParser();
                StringReader reader = new StringReader(resultData);
                try
                {
                    try
                    {
                        parser.setInput(reader);
                        int eventType = parser.getEventType();
                        while (eventType != XmlPullParser.END_DOCUMENT) 
                        {
                            switch (eventType) 
                            {
                            case XmlPullParser.START_TAG:
                                if (parser.getName().equals("item")) 
                                {
                                    CdsItemParser itemParser = new CdsItemParser();
                                    itemList.add(itemParser.parse(parser));
                                }
                                break;
                            }
                            eventType = parser.next();
                        }
                    }
                    catch (IOException e)
                    {
                        // An IOException or XmlPullParserException ends the scan but not the
                        // action. The items parsed so far are still delivered through
                        // actionExecuted, and a response with no items is delivered as an empty
                        // list rather than as a failure.
                        ClassNameUtil.trimTag(ClassNameUtil.getClassName());
                    }
                    catch (XmlPullParserException e)
                    {
                        ClassNameUtil.trimTag(ClassNameUtil.getClassName());
                    }
                    reader.close();
                    GetItems.this.mCallback.actionExecuted(itemList);
                }
                catch (Throwable e)
                {
                    // Any other throwable, including one thrown by actionExecuted, closes the
                    // reader and propagates to the caller of onExecuted.
                    reader.close();
                    throw e;
                }
            }

            @Override
            public final void onExecutionFailed() {
                AdbLog.anonymousTrace("ISoapUtilCallback");
                GetItems.this.mAction.mIsExecuting = false;
                GetItems.this.mCallback.actionFailed(EnumErrorCode.TransportError);
            }
        };
    }
}
