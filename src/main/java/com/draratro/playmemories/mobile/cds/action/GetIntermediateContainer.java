/*
 * Resolves a container id to the first child container that is neither the "Date" nor the "All"
 * container. It reuses the request and callback flow of GetRootContainer and overrides only how
 * the response is picked apart.
 */
package com.draratro.playmemories.mobile.cds.action;

import android.util.Xml;

import com.gallenor.android.gms.internal.clearcut.ClassNameUtil;
import com.draratro.playmemories.mobile.cds.action.parser.CdsContainerParser;
import com.draratro.playmemories.mobile.cds.action.response.BrowseResponseContainer;

import java.io.IOException;
import java.io.StringReader;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class GetIntermediateContainer extends GetRootContainer {
    public GetIntermediateContainer(ISoapActionCallback intermediateContainerCallback, SoapAction action, String containerId) {
        super(intermediateContainerCallback, action, containerId);
    }

    @Override
    public final BrowseResponseContainer retrieveContainer(String resultData) {
        XmlPullParser parser = Xml.newPullParser();
        StringReader reader = new StringReader(resultData);
        try {
            parser.setInput(reader);
            int eventType = parser.getEventType();
            while (eventType != XmlPullParser.END_DOCUMENT) {
                switch (eventType) {
                case XmlPullParser.START_TAG:
                    // Each container element is fully parsed before its title is checked, so with
                    // children titled All, Date and Photos the parser reads all three and returns
                    // Photos. The match is case-sensitive, so "date" is not skipped. If every
                    // container is skipped or parsing fails, null is returned and the inherited
                    // callback reports IllegalResponse.
                    if (parser.getName().equals("container")) {
                        BrowseResponseContainer browseResponseContainer = new CdsContainerParser().parse(parser);
                        // skip the "Date" and "All" containers
                        if (!browseResponseContainer.mTitle.equals("Date") && !browseResponseContainer.mTitle.equals("All")) {
                            return browseResponseContainer;
                        }
                    }
                    break;
                }
                eventType = parser.next();
            }
        } catch (IOException | XmlPullParserException e) {
            ClassNameUtil.trimTag(ClassNameUtil.getClassName());
        }
        reader.close();
        return null;
    }
}
