/*
 * Turns one page of a ContentDirectory Browse response into CdsContainerParser objects. parse
 * passes the SOAP text to Didl.open, which gives a parser over the DIDL-Lite carried in Result,
 * and walks its events. A container start tag opens a new object from its id, parentID and
 * childCount attributes, a title inside fills the title, and the matching end tag appends the
 * object to the list. getList returns that same list, so read it after parse; a second parse
 * appends to it.
 */
package com.bralevio.sonyinput.parser;

import com.dalbelia.basemodule.utils.LogUtils;

import org.xmlpull.v1.XmlPullParser;

import java.util.ArrayList;
import java.util.List;

/**
 * The containers of one Browse page.
 */
public class CdsContainerListParser {
    /** Whether the folder has more pages after this one. */
    public final boolean hasNextPage;
    private final List<CdsContainerParser> list = new ArrayList<>();

    /**
     * hasNextPage comes from the caller; parse never reads or changes it.
     */
    public CdsContainerListParser(boolean hasNextPage) {
        this.hasNextPage = hasNextPage;
    }

    public void parse(String result) {
        try {
            XmlPullParser parser = Didl.open(result);
            if (parser == null) {
                return;
            }
            CdsContainerParser container = null;
            for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
                String name = Didl.localName(parser);
                if (event == XmlPullParser.START_TAG) {
                    if ("container".equals(name)) {
                        container = new CdsContainerParser();
                        container.mId = Didl.attribute(parser, "id");
                        container.mParentId = Didl.attribute(parser, "parentID");
                        try {
                            // Didl.attribute turns a missing childCount into "", so parseInt
                            // throws and the count falls back to 0, as it does for text such as
                            // "12a".
                            container.mChildCount = Integer.parseInt(Didl.attribute(parser, "childCount"));
                        } catch (NumberFormatException e) {
                            container.mChildCount = 0;
                        }
                    } else if (container != null && "title".equals(name)) {
                        container.mTitle = parser.nextText();
                    }
                } else if (event == XmlPullParser.END_TAG && "container".equals(name) && container != null) {
                    // Only a container that was opened is added; resetting to null makes a title
                    // between two containers go to neither.
                    list.add(container);
                    container = null;
                }
            }
        } catch (Exception e) {
            // A malformed page is logged, and the containers closed before the error stay in the
            // list.
            LogUtils.showLog("CdsContainerListParser " + e);
        }
    }

    public List<CdsContainerParser> getList() {
        return list;
    }
}
