/*
 * Turns one page of a Browse response into CdsItemParser objects, walking the DIDL-Lite that
 * Didl.open extracts from Result. An item start tag opens a new object with its id and parentID.
 * Inside it, title, date and class take their text, and each res element becomes a ResTag added to
 * mResList, so an item keeps every resource in document order. The closing item tag appends the
 * object. Names are compared after Didl.localName strips the prefix, so dc:title and upnp:class
 * match "title" and "class". Errors are logged, and the items finished before the error stay in
 * the list.
 */
package com.bralevio.sonyinput.parser;

import com.bralevio.sonyinput.response.ResTag;
import com.dalbelia.basemodule.utils.LogUtils;

import org.xmlpull.v1.XmlPullParser;

import java.util.ArrayList;
import java.util.List;

/**
 * The items (files) of one Browse page.
 */
public class CdsItemListParser {
    private final List<CdsItemParser> list = new ArrayList<>();

    public void parse(String result) {
        try {
            XmlPullParser parser = Didl.open(result);
            if (parser == null) {
                return;
            }
            CdsItemParser item = null;
            for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
                String name = Didl.localName(parser);
                if (event == XmlPullParser.START_TAG) {
                    if ("item".equals(name)) {
                        item = new CdsItemParser();
                        item.mId = Didl.attribute(parser, "id");
                        item.mParentId = Didl.attribute(parser, "parentID");
                    } else if (item != null) {
                        // name is never null here, because localName returns "" for a missing
                        // name.
                        switch (name) {
                            case "title":
                                item.mTitle = parser.nextText();
                                break;
                            case "date":
                                item.mDate = parser.nextText();
                                break;
                            case "class":
                                item.mClass = parser.nextText();
                                break;
                            case "res":
                                // The ResTag constructor reads up to the res end tag, so the loop
                                // continues after that element.
                                item.mResList.add(new ResTag(parser));
                                break;
                            default:
                                break;
                        }
                    }
                } else if (event == XmlPullParser.END_TAG && "item".equals(name) && item != null) {
                    list.add(item);
                    // Clearing the item means elements outside any item are skipped by the item !=
                    // null test.
                    item = null;
                }
            }
        } catch (Exception e) {
            LogUtils.showLog("CdsItemListParser " + e);
        }
    }

    public List<CdsItemParser> getList() {
        return list;
    }
}
