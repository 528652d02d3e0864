/*
 * Browses a container's direct children and reports all of their container elements as a list of
 * BrowseResponseContainer, in document order. It extends GetRootContainer only to reuse its
 * constructor chain and Browse request. The callback assigned in its constructor replaces the one
 * GetRootContainer installs, so retrieveContainer plays no part here.
 */
package com.draratro.playmemories.mobile.cds.action;

import android.util.Xml;

import com.gallenor.android.gms.internal.clearcut.ClassNameUtil;
import com.draratro.playmemories.mobile.cds.action.parser.CdsContainerParser;
import com.draratro.playmemories.mobile.cds.action.response.BrowseResponseContainer;
import com.draratro.playmemories.mobile.common.log.AdbLog;
import com.draratro.playmemories.mobile.common.soap.ISoapUtilCallback;
import com.draratro.playmemories.mobile.webapi.EnumErrorCode;

import java.io.IOException;
import java.io.StringReader;
import java.util.ArrayList;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public final class GetLeafContainers extends GetRootContainer {
    public GetLeafContainers(ISoapActionCallback callback, SoapAction action, String containerId, int startindex, int itemNum, String sortcri) {
        super(callback, action, containerId, startindex, itemNum, sortcri);
        // This assignment must come after the super call, because the parent constructor assigns
        // its own single-container callback and this one overwrites it.
        this.mSoapUtilCallback = new ISoapUtilCallback() {
            @Override
            public final void onExecuted(String resultData) {
                AdbLog.anonymousTraceExecuted("ISoapUtilCallback");
                // Cleared before parsing so that a follow-up action started from the callback is
                // not refused as IllegalRequest.
                GetLeafContainers.this.mAction.mIsExecuting = false;
                ArrayList<BrowseResponseContainer> containerList = new ArrayList<BrowseResponseContainer>();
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
                                if (parser.getName().equals("container")) 
                                {
                                    CdsContainerParser containerParser = new CdsContainerParser();
                                    BrowseResponseContainer container = containerParser.parse(parser);
                                    containerList.add(container);
                                }
                                break;
                            }
                            eventType = parser.next();
                        }
                    }
                    catch (IOException e)
                    {
                        // A read or parse error stops the scan. Containers parsed before the error
                        // are kept and still reported below.
                        ClassNameUtil.trimTag(ClassNameUtil.getClassName());
                    }
                    catch (XmlPullParserException e)
                    {
                        ClassNameUtil.trimTag(ClassNameUtil.getClassName());
                    }
                    reader.close();
                    // Unlike GetItems, an empty result counts as a bad response. An empty list,
                    // whether from an empty reply or from an error on the first element, is
                    // reported as IllegalResponse, and actionExecuted is not called.
                    if (containerList.isEmpty()) 
                    {
                        GetLeafContainers.this.mCallback.actionFailed(EnumErrorCode.IllegalResponse);
                        return;
                    }
                    GetLeafContainers.this.mCallback.actionExecuted(containerList);
                }
                catch (Throwable e)
                {
                    // Other throwables close the reader and are rethrown to whoever invoked
                    // onExecuted.
                    reader.close();
                    throw e;
                }
            }

            @Override
            public final void onExecutionFailed() {
                AdbLog.anonymousTrace("ISoapUtilCallback");
                GetLeafContainers.this.mAction.mIsExecuting = false;
                // Transport failures from the executer map to TransportError, the same as in the
                // other Browse actions.
                GetLeafContainers.this.mCallback.actionFailed(EnumErrorCode.TransportError);
            }
        };
    }
}
