/*
 * Holds one URL element from a device description: its profileID and type attributes, an
 * AVCParameter built from the same element, and the element's text as the URL.
 */
package com.draratro.playmemories.mobile.common.device.did;

import com.draratro.playmemories.mobile.cds.action.response.AVCParameter;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public final class UrlTag
{
	public final AVCParameter mAVCParameter;
	public final String mProfile;
	public final String mType;
	public final String mUrl;

	/**
	 * The parser must sit on the start tag. Attributes are read before nextText because nextText
	 * moves past the start tag, and after that the attributes are no longer available.
	 */
	public UrlTag(XmlPullParser parser)
		throws IOException, XmlPullParserException
	{
		this.mProfile = UrlTag.parseAttribute(parser, "profileID");
		this.mType = UrlTag.parseAttribute(parser, "type");
		this.mAVCParameter = new AVCParameter(parser, this.mProfile);
		this.mUrl = parser.nextText();
	}

	/**
	 * Returns the value of the first attribute whose name matches exactly, or an empty string
	 * rather than null when none does.
	 */
	public static String parseAttribute(XmlPullParser parser, String tagName)
	{
		for (int idx = 0; idx < parser.getAttributeCount(); idx++)
			if (parser.getAttributeName(idx).equals(tagName))
				return parser.getAttributeValue(idx);

		return "";
	}

	public final String toString()
	{
		return this.mAVCParameter.toString();
	}
}
