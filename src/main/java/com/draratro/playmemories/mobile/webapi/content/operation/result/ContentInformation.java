/*
 * Turns one camera content entry, from either the v1.0 EditedContent or the v1.3 Content struct,
 * into fields ready for display. Both constructors set defaults, copy uri and title, and index the
 * original files by still object type. They then copy the image URLs, build the file name, parse
 * the kind and remote play types, and call setCreatedTime. setCreatedTime fills both mDateTime and
 * the formatted mCreatedTime, so mDateTime must exist before it runs.
 */
package com.draratro.playmemories.mobile.webapi.content.operation.result;

import android.text.TextUtils;

import com.gallenor.android.gms.internal.clearcut.ClassNameUtil;
import com.gallenor.android.gms.internal.vision.Assertions2;
import com.draratro.playmemories.mobile.CameraApp;
import com.draratro.playmemories.mobile.webapi.content.operation.param.EnumContentKind;
import com.draratro.scalar.webapi.service.avcontent.v1_0.common.struct.EditedContent;
import com.draratro.scalar.webapi.service.avcontent.v1_0.common.struct.EditedContentInfo;
import com.draratro.scalar.webapi.service.avcontent.v1_0.common.struct.EditedContentOriginal;
import com.draratro.scalar.webapi.service.avcontent.v1_3.common.struct.Content;
import com.draratro.scalar.webapi.service.avcontent.v1_3.common.struct.ContentInfo;
import com.draratro.scalar.webapi.service.avcontent.v1_3.common.struct.Original;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Locale;

public final class ContentInformation {
    public EnumContentKind mContentKind;
    public String mCreatedTime;
    /**
     * Starts as the current time at construction. It keeps that value when createdTime is missing,
     * too short or unparsable.
     */
    public final GregorianCalendar mDateTime;
    public String mFileName;
    public String mLargeImageUrl;
    /**
     * Both maps share their keys with mStillObjectTypes. Every unrecognized still object value
     * collapses to the Unknown key, so a repeated or unrecognized type keeps only the last entry's
     * URL and name.
     */
    public final HashMap<EnumStillObjectType, String> mOriginalNames;
    public final HashMap<EnumStillObjectType, String> mOriginalUrls;
    public final HashSet<EnumRemotePlayType> mRemotePlayType;
    public final HashSet<EnumStillObjectType> mStillObjectTypes;
    public String mSmallImageUrl;
    public String mThumbnailUrl;
    public String mTitle;
    public String mUri;

    /**
     * Defaults are set first, so a missing content block leaves the URL fields as empty strings.
     * uri and title are copied as they are and are null when the struct's are.
     */
    public ContentInformation(EditedContent editedContent) {
        this.mStillObjectTypes = new HashSet<>();
        this.mOriginalUrls = new HashMap<>();
        this.mOriginalNames = new HashMap<>();
        this.mCreatedTime = "";
        this.mRemotePlayType = new HashSet<>();
        this.mDateTime = new GregorianCalendar();
        this.mUri = "";
        this.mTitle = "";
        this.mThumbnailUrl = "";
        this.mLargeImageUrl = "";
        this.mSmallImageUrl = "";
        this.mFileName = "";
        this.mContentKind = EnumContentKind.Unknown;
        this.mUri = editedContent.uri;
        this.mTitle = editedContent.title;
        EditedContentInfo editedContentInfo = editedContent.content;
        if (editedContentInfo != null) {
            if (Assertions2.isNotNull(editedContentInfo.original)) {
                for (EditedContentOriginal editedContentOriginal : editedContent.content.original) {
                    EnumStillObjectType parse = EnumStillObjectType.parse(editedContentOriginal.stillObject);
                    this.mStillObjectTypes.add(parse);
                    this.mOriginalUrls.put(parse, editedContentOriginal.url);
                    this.mOriginalNames.put(parse, editedContentOriginal.fileName);
                }
            }
            // These are assigned directly, so a null URL in the struct replaces the empty default
            // with null.
            this.mThumbnailUrl = editedContentInfo.thumbnailUrl;
            this.mLargeImageUrl = editedContentInfo.largeUrl;
            this.mSmallImageUrl = editedContentInfo.smallUrl;
        }
        // The two values are joined with a hyphen, so folder 100 and file 1 give "100-1". A null
        // part appears as "null".
        this.mFileName = editedContent.folderNo + "-" + editedContent.fileNo;
        this.mContentKind = EnumContentKind.parse(editedContent.contentKind);
        setCreatedTime(editedContent.createdTime);
        Boolean.parseBoolean(editedContent.isBrowsable);
        String[] strArr = editedContent.remotePlayType;
        // A null array leaves the set empty. Empty entries add Empty and unknown names add
        // Unknown, each only once because it is a set.
        if (strArr != null) {
            for (String str : strArr) {
                this.mRemotePlayType.add(EnumRemotePlayType.parse(str));
            }
        }
        Boolean.parseBoolean(editedContent.isProtected);
    }

    /**
     * Takes the same steps as the EditedContent constructor, applied to the v1.3 Content struct
     * and its Original entries.
     */
    public ContentInformation(Content content) {
        this.mStillObjectTypes = new HashSet<>();
        this.mOriginalUrls = new HashMap<>();
        this.mOriginalNames = new HashMap<>();
        this.mCreatedTime = "";
        this.mRemotePlayType = new HashSet<>();
        this.mDateTime = new GregorianCalendar();
        this.mUri = "";
        this.mTitle = "";
        this.mThumbnailUrl = "";
        this.mLargeImageUrl = "";
        this.mSmallImageUrl = "";
        this.mFileName = "";
        this.mContentKind = EnumContentKind.Unknown;
        this.mUri = content.uri;
        this.mTitle = content.title;
        ContentInfo contentInfo = content.content;
        if (contentInfo != null) {
            if (Assertions2.isNotNull(contentInfo.original)) {
                for (Original original : content.content.original) {
                    EnumStillObjectType parse = EnumStillObjectType.parse(original.stillObject);
                    this.mStillObjectTypes.add(parse);
                    this.mOriginalUrls.put(parse, original.url);
                    this.mOriginalNames.put(parse, original.fileName);
                }
            }
            this.mThumbnailUrl = contentInfo.thumbnailUrl;
            this.mLargeImageUrl = contentInfo.largeUrl;
            this.mSmallImageUrl = contentInfo.smallUrl;
        }
        this.mFileName = content.folderNo + "-" + content.fileNo;
        this.mContentKind = EnumContentKind.parse(content.contentKind);
        setCreatedTime(content.createdTime);
        Boolean.parseBoolean(content.isBrowsable);
        String[] strArr = content.remotePlayType;
        if (strArr != null) {
            for (String str : strArr) {
                this.mRemotePlayType.add(EnumRemotePlayType.parse(str));
            }
        }
        Boolean.parseBoolean(content.isProtected);
    }

    /**
     * Parses only the first 19 characters, in the form yyyy-MM-ddTHH:mm:ss. A trailing fraction or
     * zone offset is dropped, and the time is read in the device's default time zone. Null, empty
     * or shorter input returns without changing anything.
     */
    public final void setCreatedTime(String createdTime) {
        if (TextUtils.isEmpty(createdTime)) {
            return;
        }
        if (!Assertions2.isTrue(19 <= createdTime.length())) {
            return;
        }
        try {
            // Locale.US keeps digit and separator parsing independent of the device locale.
            this.mDateTime.setTime(new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US).parse(createdTime.substring(0, 19)));
            // CameraApp.mInstance supplies the Context for the user's long-date and time
            // preferences. The two formatted strings are joined by one space.
            CameraApp cameraApp = CameraApp.mInstance;
            String date = android.text.format.DateFormat.getLongDateFormat(cameraApp).format(this.mDateTime.getTime());
            String time = android.text.format.DateFormat.getTimeFormat(cameraApp).format(this.mDateTime.getTime());
            this.mCreatedTime = date + " " + time;
        } catch (ParseException unused) {
            ClassNameUtil.trimTag(ClassNameUtil.getClassName());
        }
    }
}
