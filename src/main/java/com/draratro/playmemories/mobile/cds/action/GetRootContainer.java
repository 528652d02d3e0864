/*
 * Browses a container's direct children and reports the first container element in the response as
 * a BrowseResponseContainer, or IllegalResponse when there is none. The short constructor asks for
 * up to 8 children from index 0 with no sort criteria. The callback delegates extraction to
 * retrieveContainer, which subclasses can override to pick a different container.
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

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class GetRootContainer extends BrowseDirectChildren {
    public GetRootContainer(ISoapActionCallback rootContianerCallback, SoapAction action, String containerId) {
        // Fixed paging: start index 0, count 8, and empty sort criteria.
        this(rootContianerCallback, action, containerId, 0, 8, "");
    }

    public GetRootContainer(ISoapActionCallback rootContianerCallback, SoapAction action, String containerId, int startindex, int itemNum, String sortcri) {
        super(rootContianerCallback, action, containerId, startindex, itemNum, sortcri);
        this.mSoapUtilCallback = new ISoapUtilCallback() {
            @Override
            public final void onExecuted(String resultData) {
                AdbLog.anonymousTraceExecuted("ISoapUtilCallback");
                // Cleared first so the callback can issue another action on the same SoapAction
                // without an IllegalRequest rejection.
                GetRootContainer.this.mAction.mIsExecuting = false;

                BrowseResponseContainer container = GetRootContainer.this.retrieveContainer(resultData);
                // Null covers both a response with no container element and one that could not be
                // parsed; the two cases are not told apart.
                if (container == null) {
                    GetRootContainer.this.mCallback.actionFailed(EnumErrorCode.IllegalResponse);
                } else 
                {
                    GetRootContainer.this.mCallback.actionExecuted(container);
                }
            }

            @Override
            public final void onExecutionFailed() {
                AdbLog.anonymousTrace("ISoapUtilCallback");
                GetRootContainer.this.mAction.mIsExecuting = false;
                GetRootContainer.this.mCallback.actionFailed(EnumErrorCode.TransportError);
            }
        };
    }

    /**
     * Scans parse events and hands the parser to CdsContainerParser at the first container start
     * tag, returning that result at once; later containers are ignored. On an IOException or
     * XmlPullParserException the error is logged and null is returned.
     */
    public BrowseResponseContainer retrieveContainer(String resultData) {
        XmlPullParser parser = Xml.newPullParser();
        StringReader reader = new StringReader(resultData);
        try 
        {
        	parser.setInput(reader);
            int eventType = parser.getEventType();
            while (eventType != XmlPullParser.END_DOCUMENT) 
            {
                switch (eventType) {
                case XmlPullParser.START_TAG:
                    if (parser.getName().equals("container")) 
                    {
                        return new CdsContainerParser().parse(parser);
                    }
                    break;

                }
                eventType = parser.next();
            }
        }
        catch (IOException e)
        {
            ClassNameUtil.trimTag(ClassNameUtil.getClassName());
        }
        catch (XmlPullParserException e)
        {
            ClassNameUtil.trimTag(ClassNameUtil.getClassName());
        }
        reader.close();
        return null;
    }

}
