package com.draratro.playmemories.mobile.cds.action.parser;

import com.draratro.playmemories.mobile.cds.action.response.BrowseResponseContainer;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public final class CdsContainerParser extends CdsObjectParser {
    /**
     * Reads one container element: attributes from the current start tag, then its title, up to
     * the container end tag or the end of the document.
     */
    public final BrowseResponseContainer parse(XmlPullParser parser) throws XmlPullParserException, IOException {
        getAttributes(parser);
        for (int eventType = parser.getEventType(); eventType != XmlPullParser.END_DOCUMENT; eventType = parser.next()) {
            if (eventType != XmlPullParser.START_TAG) {
                if (eventType == XmlPullParser.END_TAG && parser.getName().equals("container")) {
                    break;
                }
            } else if (parser.getName().equals("title")) {
                this.mTitle = parser.nextText();
            } else if (parser.getName().equals("class")) {
                this.mUpnpClass = parser.nextText();
            }
        }
        return new BrowseResponseContainer(this.mChildCount, this.mId, this.mTitle);
    }
}
