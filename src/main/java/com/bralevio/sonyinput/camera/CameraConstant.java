package com.bralevio.sonyinput.camera;

import com.bralevio.sonyinput.util.net.WifiConnectUtil;

import java.util.Locale;

/**
 * The camera's UPnP ContentDirectory: where its control URL is and the SOAP requests sent to it.
 * The camera is the Wi-Fi gateway and serves the ContentDirectory on the port of its dd.xml.
 */
public class CameraConstant {
    private static final String SERVICE_TYPE = "urn:schemas-upnp-org:service:ContentDirectory:1";
    private static final String ENVELOPE_START = "<?xml version=\"1.0\"?><s:Envelope xmlns:s=\"http://schemas.xmlsoap.org/soap/envelope/\" s:encodingStyle=\"http://schemas.xmlsoap.org/soap/encoding/\"><s:Body>";
    private static final String ENVELOPE_END = "</s:Body></s:Envelope>";

    public static String getBaseUrlPath() {
        return String.format(Locale.US, "http://%s:64321/upnp/control/ContentDirectory", WifiConnectUtil.getInstance().getHostAddress());
    }

    public static String getACTION_Browse() {
        return "\"" + SERVICE_TYPE + "#Browse\"";
    }

    public static String getACTION_GetSortCapabilities() {
        return "\"" + SERVICE_TYPE + "#GetSortCapabilities\"";
    }

    public static String getEnvelope_GetSortCapabilities() {
        return ENVELOPE_START + "<u:GetSortCapabilities xmlns:u=\"" + SERVICE_TYPE + "\"></u:GetSortCapabilities>" + ENVELOPE_END;
    }

    /**
     * Browse of the root object "0": its first containers.
     */
    public static String getEnvelope_Browse_Root() {
        return getEnvelope_Browse("0", 0, 8, "");
    }

    /**
     * BrowseDirectChildren of one object, count entries from start, in the given sort order.
     */
    public static String getEnvelope_Browse(String objectId, int start, int count, String sort) {
        return String.format(Locale.US, ENVELOPE_START + "<u:Browse xmlns:u=\"" + SERVICE_TYPE + "\"><ObjectID>%s</ObjectID><BrowseFlag>BrowseDirectChildren</BrowseFlag><Filter>*</Filter><StartingIndex>%d</StartingIndex><RequestedCount>%d</RequestedCount><SortCriteria>%s</SortCriteria></u:Browse>" + ENVELOPE_END,
                objectId, start, count, sort == null ? "" : sort);
    }
}
