/*
 * Turns a sort-capabilities response into a sort criterion: the first of dc:date or dc:title named
 * in the SortCaps text, prefixed with a minus sign.
 */
package com.draratro.playmemories.mobile.cds.action.parser;

import com.gallenor.android.gms.internal.clearcut.ClassNameUtil;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public final class SortCapabilitiesParser {
    public static String parse(XmlPullParser parser) throws XmlPullParserException, IOException {
        // Returned as is when no SortCaps element or no supported capability is found.
        String sortCriteria = "";
        int eventType = parser.getEventType();
        while (eventType != XmlPullParser.END_DOCUMENT) {
            if (eventType != XmlPullParser.START_TAG) {
                if (eventType == XmlPullParser.END_TAG && parser.getName().equals("SortCaps")) {
                    break;
                }
            } else if (parser.getName().equals("SortCaps")) {
                String nextText = parser.nextText();
                ClassNameUtil.trimTag(ClassNameUtil.getClassName(Thread.currentThread().getStackTrace()[3]));
                // Sort descending by the first supported capability.
                for (String capability : nextText.split(",")) {
                    if (capability.equals("dc:date") || capability.equals("dc:title")) {
                        sortCriteria = "-" + capability;
                        break;
                    }
                }
            }
            eventType = parser.next();
        }
        return sortCriteria;
    }
}
