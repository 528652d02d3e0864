/*
 * Carries one content entry's metadata as public fields and maps it to and from a JSON object
 * through the nested Converter. fromJson reads each key with a JsonUtil getter, handing each
 * getter a default, and delegates the nested content object to ContentInfo.Converter. toJson
 * writes the same keys back with JsonUtil.putOptional in the same order. Both methods return null
 * for null input. The key strings must stay identical in both methods for a struct to survive a
 * round trip.
 */
package com.draratro.scalar.webapi.service.avcontent.v1_3.common.struct;

import com.draratro.mexi.webapi.json.JsonConverter;
import com.draratro.mexi.webapi.json.JsonUtil;

import org.json.JSONObject;

/**
 * The Converter reads and writes these public fields directly; numeric and boolean fields use
 * wrapper types, so a struct built by hand can leave them null.
 */
public class Content {
    public String uri;
    public String title;
    public Integer index;
    public String dispNum;
    public String originalDispNum;
    public String tripletStr;
    public Integer programNum;
    public String programMediaType;
    public Integer directRemoteNum;
    public String epgVisibility;
    public String channelSurfingVisibility;
    public String visibility;
    public String startDateTime;
    public String channelName;
    public Integer fileSizeByte;
    /**
     * isProtected, isAlreadyPlayed, isPlayable and isBrowsable are declared as String rather than
     * Boolean, so their JSON values are read and written as text.
     */
    public String isProtected;
    public String isAlreadyPlayed;
    public String productID;
    public String contentType;
    public String storageUri;
    public String videoCodec;
    public Integer chapterCount;
    /**
     * Duration is held twice, as fractional seconds and as whole milliseconds; fromJson reads each
     * from its own key and never derives one from the other, so the two can disagree.
     */
    public Double durationSec;
    public Integer durationMsec;
    /**
     * Each of these eight string arrays is decoded on its own; nothing ties audioCodec,
     * audioFrequency and audioChannel together by length, so entries at the same index need not
     * correspond.
     */
    public String[] audioCodec;
    public String[] audioFrequency;
    public String[] audioChannel;
    public String[] subtitleLanguage;
    public String[] subtitleTitle;
    public String[] parentalRating;
    public String[] parentalSystem;
    public String[] parentalCountry;
    public Integer sizeMB;
    public String createdTime;
    public Boolean userContentFlag;
    /**
     * Nested struct decoded by ContentInfo.Converter; it is null whenever that converter is handed
     * a null object.
     */
    public ContentInfo content;
    public String folderNo;
    public String fileNo;
    public String contentKind;
    public String isPlayable;
    public String isBrowsable;
    public String[] remotePlayType;

    /**
     * Has no instance fields, so the shared REF singleton carries no per-call state.
     */
    public static class Converter implements JsonConverter<Content> {
        public static final Converter REF = new Converter();

        public Content fromJson(JSONObject json) {
            if (json == null) {
                return null;
            }

            Content object = new Content();
            // Among the plain string fields, uri alone gets null as its default instead of the
            // empty string, so code testing for a missing uri must check for null, not isEmpty.
            object.uri = JsonUtil.getString(json, "uri", null);
            object.title = JsonUtil.getString(json, "title", "");
            // index defaults to 0, whereas the other integer fields default to -1, so an index of
            // 0 cannot by itself tell a first entry from an absent key.
            object.index = JsonUtil.getInt(json, "index", 0);
            object.dispNum = JsonUtil.getString(json, "dispNum", "");
            object.originalDispNum = JsonUtil.getString(json, "originalDispNum", "");
            object.tripletStr = JsonUtil.getString(json, "tripletStr", "");
            // -1 is the default for programNum and the later integer fields; for example, a JSON
            // object without chapterCount gives chapterCount == -1 rather than 0.
            object.programNum = JsonUtil.getInt(json, "programNum", -1);
            object.programMediaType = JsonUtil.getString(json, "programMediaType", "");
            object.directRemoteNum = JsonUtil.getInt(json, "directRemoteNum", -1);
            // The three visibility fields default to non-empty words, auto for epgVisibility and
            // visible for the other two, so an object lacking these keys gets those words, not
            // empty strings.
            object.epgVisibility = JsonUtil.getString(json, "epgVisibility", "auto");
            object.channelSurfingVisibility = JsonUtil.getString(json, "channelSurfingVisibility", "visible");
            object.visibility = JsonUtil.getString(json, "visibility", "visible");
            object.startDateTime = JsonUtil.getString(json, "startDateTime", "");
            object.channelName = JsonUtil.getString(json, "channelName", "");
            object.fileSizeByte = JsonUtil.getInt(json, "fileSizeByte", -1);
            object.isProtected = JsonUtil.getString(json, "isProtected", "");
            // Unlike isProtected, isPlayable and isBrowsable, which default to empty strings,
            // isAlreadyPlayed defaults to the string false.
            object.isAlreadyPlayed = JsonUtil.getString(json, "isAlreadyPlayed", "false");
            object.productID = JsonUtil.getString(json, "productID", "");
            object.contentType = JsonUtil.getString(json, "contentType", "");
            object.storageUri = JsonUtil.getString(json, "storageUri", "");
            object.videoCodec = JsonUtil.getString(json, "videoCodec", "");
            object.chapterCount = JsonUtil.getInt(json, "chapterCount", -1);
            // durationSec uses getDouble with -1d, so its default follows the integer fields' -1
            // convention while still holding fractional seconds.
            object.durationSec = JsonUtil.getDouble(json, "durationSec", -1d);
            object.durationMsec = JsonUtil.getInt(json, "durationMsec", -1);
            // Array fields default to null, not to empty arrays, so callers must null-check them
            // before iterating.
            object.audioCodec = JsonUtil.getStringArray(json, "audioCodec", null);
            object.audioFrequency = JsonUtil.getStringArray(json, "audioFrequency", null);
            object.audioChannel = JsonUtil.getStringArray(json, "audioChannel", null);
            object.subtitleLanguage = JsonUtil.getStringArray(json, "subtitleLanguage", null);
            object.subtitleTitle = JsonUtil.getStringArray(json, "subtitleTitle", null);
            object.parentalRating = JsonUtil.getStringArray(json, "parentalRating", null);
            object.parentalSystem = JsonUtil.getStringArray(json, "parentalSystem", null);
            object.parentalCountry = JsonUtil.getStringArray(json, "parentalCountry", null);
            object.sizeMB = JsonUtil.getInt(json, "sizeMB", -1);
            object.createdTime = JsonUtil.getString(json, "createdTime", "");
            // userContentFlag is the only Boolean field, and it defaults to false.
            object.userContentFlag = JsonUtil.getBoolean(json, "userContentFlag", false);
            // getObject is given null as its default, and ContentInfo.Converter.fromJson returns
            // null for null input, so an object without content gives content == null instead of
            // an exception.
            object.content = ContentInfo.Converter.REF.fromJson(JsonUtil.getObject(json, "content", null));
            object.folderNo = JsonUtil.getString(json, "folderNo", "");
            object.fileNo = JsonUtil.getString(json, "fileNo", "");
            object.contentKind = JsonUtil.getString(json, "contentKind", "");
            object.isPlayable = JsonUtil.getString(json, "isPlayable", "");
            object.isBrowsable = JsonUtil.getString(json, "isBrowsable", "");
            object.remotePlayType = JsonUtil.getStringArray(json, "remotePlayType", null);

            return object;
        }

        /**
         * Mirrors fromJson key for key and in the same order; a key renamed in one method but not
         * the other loses that field on a round trip.
         */
        public JSONObject toJson(Content object) {
            if (object == null) {
                return null;
            }

            JSONObject json = new JSONObject();
            // Each value, including unset wrapper fields and null arrays, goes through
            // putOptional, so how nulls appear in the output is decided there rather than here.
            JsonUtil.putOptional(json, "uri", object.uri);
            JsonUtil.putOptional(json, "title", object.title);
            JsonUtil.putOptional(json, "index", object.index);
            JsonUtil.putOptional(json, "dispNum", object.dispNum);
            JsonUtil.putOptional(json, "originalDispNum", object.originalDispNum);
            JsonUtil.putOptional(json, "tripletStr", object.tripletStr);
            JsonUtil.putOptional(json, "programNum", object.programNum);
            JsonUtil.putOptional(json, "programMediaType", object.programMediaType);
            JsonUtil.putOptional(json, "directRemoteNum", object.directRemoteNum);
            JsonUtil.putOptional(json, "epgVisibility", object.epgVisibility);
            JsonUtil.putOptional(json, "channelSurfingVisibility", object.channelSurfingVisibility);
            JsonUtil.putOptional(json, "visibility", object.visibility);
            JsonUtil.putOptional(json, "startDateTime", object.startDateTime);
            JsonUtil.putOptional(json, "channelName", object.channelName);
            JsonUtil.putOptional(json, "fileSizeByte", object.fileSizeByte);
            JsonUtil.putOptional(json, "isProtected", object.isProtected);
            JsonUtil.putOptional(json, "isAlreadyPlayed", object.isAlreadyPlayed);
            JsonUtil.putOptional(json, "productID", object.productID);
            JsonUtil.putOptional(json, "contentType", object.contentType);
            JsonUtil.putOptional(json, "storageUri", object.storageUri);
            JsonUtil.putOptional(json, "videoCodec", object.videoCodec);
            JsonUtil.putOptional(json, "chapterCount", object.chapterCount);
            JsonUtil.putOptional(json, "durationSec", object.durationSec);
            JsonUtil.putOptional(json, "durationMsec", object.durationMsec);
            JsonUtil.putOptional(json, "audioCodec", object.audioCodec);
            JsonUtil.putOptional(json, "audioFrequency", object.audioFrequency);
            JsonUtil.putOptional(json, "audioChannel", object.audioChannel);
            JsonUtil.putOptional(json, "subtitleLanguage", object.subtitleLanguage);
            JsonUtil.putOptional(json, "subtitleTitle", object.subtitleTitle);
            JsonUtil.putOptional(json, "parentalRating", object.parentalRating);
            JsonUtil.putOptional(json, "parentalSystem", object.parentalSystem);
            JsonUtil.putOptional(json, "parentalCountry", object.parentalCountry);
            JsonUtil.putOptional(json, "sizeMB", object.sizeMB);
            JsonUtil.putOptional(json, "createdTime", object.createdTime);
            JsonUtil.putOptional(json, "userContentFlag", object.userContentFlag);
            // The nested struct is converted first, so a null content becomes a null JSONObject
            // before putOptional sees it.
            JsonUtil.putOptional(json, "content", ContentInfo.Converter.REF.toJson(object.content));
            JsonUtil.putOptional(json, "folderNo", object.folderNo);
            JsonUtil.putOptional(json, "fileNo", object.fileNo);
            JsonUtil.putOptional(json, "contentKind", object.contentKind);
            JsonUtil.putOptional(json, "isPlayable", object.isPlayable);
            JsonUtil.putOptional(json, "isBrowsable", object.isBrowsable);
            JsonUtil.putOptional(json, "remotePlayType", object.remotePlayType);

            return json;
        }
    }
}
