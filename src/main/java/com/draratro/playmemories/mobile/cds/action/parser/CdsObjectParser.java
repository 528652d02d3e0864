/*
 * Holds the fields shared by CDS object parsers and fills the id, parent id and child count from
 * the attributes of the current start tag, ignoring any other attribute.
 */
package com.draratro.playmemories.mobile.cds.action.parser;

import org.xmlpull.v1.XmlPullParser;

public class CdsObjectParser {
    public int mChildCount = 0;
    public String mDate = "";
    public String mId = "";
    public String mParentId = "";
    public String mTitle = "";
    public String mUpnpClass = "";

    /**
     * Must be called while the parser is on a start tag; a non-numeric childCount throws
     * NumberFormatException.
     */
    public final void getAttributes(XmlPullParser parser) {
        for (int i = 0; i < parser.getAttributeCount(); i++) {
            if (parser.getAttributeName(i).equals("id")) {
                this.mId = parser.getAttributeValue(i);
            } else if (parser.getAttributeName(i).equals("parentID")) {
                this.mParentId = parser.getAttributeValue(i);
            } else if (parser.getAttributeName(i).equals("childCount")) {
                this.mChildCount = Integer.parseInt(parser.getAttributeValue(i));
            }
        }
    }
}
