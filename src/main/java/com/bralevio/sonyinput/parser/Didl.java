package com.bralevio.sonyinput.parser;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

import java.io.IOException;
import java.io.StringReader;

/**
 * Reads a ContentDirectory BrowseResponse: the DIDL-Lite document carried in its Result.
 */
final class Didl {
    private Didl() {
    }

    static XmlPullParser newParser(String xml) throws XmlPullParserException {
        XmlPullParser parser = XmlPullParserFactory.newInstance().newPullParser();
        parser.setInput(new StringReader(xml));
        return parser;
    }

    /**
     * A parser on the DIDL-Lite of the response's Result, or null when there is none.
     */
    static XmlPullParser open(String soapResponse) throws XmlPullParserException, IOException {
        if (soapResponse == null) {
            return null;
        }
        XmlPullParser parser = newParser(soapResponse);
        for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
            if (event == XmlPullParser.START_TAG && "Result".equals(localName(parser))) {
                return newParser(parser.nextText());
            }
        }
        return null;
    }

    /**
     * The element name without its namespace prefix: "dc:title" gives "title".
     */
    static String localName(XmlPullParser parser) {
        String name = parser.getName();
        return name == null ? "" : name.substring(name.indexOf(':') + 1);
    }

    static String attribute(XmlPullParser parser, String name) {
        String value = parser.getAttributeValue(null, name);
        return value == null ? "" : value;
    }
}
