/*
 * Builds a BrowseResponseItem from one item element of a browse result. parse reads the id and
 * parent id from the item's start tag through the inherited getAttributes, then walks the events
 * that follow, filling the inherited title, class and date fields and this class's own fields
 * until the item end tag. Each res child becomes a ResTag stored in mRes, and the collected values
 * go to the BrowseResponseItem constructor, which classifies the item.
 */
package com.draratro.playmemories.mobile.cds.action.parser;

import android.text.TextUtils;

import com.gallenor.android.gms.internal.clearcut.ClassNameUtil;
import com.draratro.playmemories.mobile.cds.action.response.BrowseResponseItem;
import com.draratro.playmemories.mobile.cds.action.response.ResTag;

import java.io.IOException;
import java.util.HashMap;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public final class CdsItemParser extends CdsObjectParser {
    public String mContentType = "";
    public boolean mIsSoundPhoto;
    /**
     * Maps a res profile name to its ResTag; this same map object is handed to the item.
     */
    public HashMap<String, ResTag> mRes = new HashMap<>();

    /**
     * Reads one item element. It takes attributes from the current start tag, then reads child
     * elements until the item end tag or the end of the document.
     */
    public final BrowseResponseItem parse(XmlPullParser parser) throws XmlPullParserException, IOException {
        getAttributes(parser);
        // The first event is the item's own start tag, which matches no child name, so the loop
        // simply moves past it.
        for (int eventType = parser.getEventType(); eventType != XmlPullParser.END_DOCUMENT; eventType = parser.next()) {
            if (eventType != XmlPullParser.START_TAG) {
                if (eventType == XmlPullParser.END_TAG && parser.getName().equals("item")) {
                    break;
                }
            } else if (parser.getName().equals("title")) {
                this.mTitle = parser.nextText();
            } else if (parser.getName().equals("class")) {
                this.mUpnpClass = parser.nextText();
            } else if (parser.getName().equals("date")) {
                this.mDate = parser.nextText();
            } else if (parser.getName().equals("res")) {
                ResTag resTag = new ResTag(parser);
                ClassNameUtil.trimTag(ClassNameUtil.getClassName(Thread.currentThread().getStackTrace()[3]));
                HashMap<String, ResTag> value = this.mRes;
                // ResTag turns a missing sony:com:pn into an empty string, so the key falls back
                // to the DLNA profile; a res whose protocolInfo ends in DLNA.ORG_PN=JPEG_TN gets
                // the key JPEG_TN, and a later res with the same key replaces it.
                String key = !TextUtils.isEmpty(resTag.mSonyComPn) ? resTag.mSonyComPn : resTag.mDlnaOrgPn;
                value.put(key, resTag);
            } else if (parser.getName().equals("soundPhoto")) {
                // Only the presence of the element sets the flag; its text is not read.
                this.mIsSoundPhoto = true;
            } else if (parser.getName().equals("contentType")) {
                this.mContentType = parser.nextText();
            }
        }
        return new BrowseResponseItem(this.mId, this.mParentId, this.mTitle, this.mUpnpClass, this.mDate, this.mRes, this.mIsSoundPhoto, this.mContentType);
    }
}
