package com.draratro.scalar.webapi.lib.devicefinder;

import java.io.UnsupportedEncodingException;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Builds M-SEARCH messages and reads header values out of SSDP messages.
 */
final class MessageProcessor {
    private static final Pattern MAX_AGE = Pattern.compile("max-age\\s*=\\s*(\\d+)", Pattern.CASE_INSENSITIVE);

    private MessageProcessor() {
    }

    /** An M-SEARCH request for the search target st, to be answered within mx seconds. */
    static byte[] createMessage(int mx, String st) throws UnsupportedEncodingException {
        String message = "M-SEARCH * HTTP/1.1\r\n"
                + "HOST: " + UpnpDeviceFinder.SSDP_MC_ADDRESS + ":" + UpnpDeviceFinder.SSDP_PORT + "\r\n"
                + "MAN: \"ssdp:discover\"\r\n"
                + "MX: " + mx + "\r\n"
                + "ST: " + st + "\r\n"
                + "\r\n";
        return message.getBytes("UTF-8");
    }

    /** The trimmed value of the header (names compare without case), or null when it is absent. */
    static String findValue(String message, String header) {
        String prefix = header.toUpperCase(Locale.US) + ":";
        for (String line : message.split("\r?\n")) {
            if (line.toUpperCase(Locale.US).startsWith(prefix)) {
                return line.substring(prefix.length()).trim();
            }
        }
        return null;
    }

    /** The uuid of a USN such as "uuid:1234::urn:...": here "1234"; null when there is none. */
    static String findUuidFromUSN(String usn) {
        if (usn == null || !usn.startsWith("uuid:")) {
            return null;
        }
        int end = usn.indexOf("::");
        String uuid = end < 0 ? usn.substring(5) : usn.substring(5, end);
        return uuid.isEmpty() ? null : uuid;
    }

    /** The max-age of a CACHE-CONTROL value in seconds, or -1 when it has none. */
    static int findMaxAgeFromCacheControl(String cacheControl) {
        if (cacheControl == null) {
            return -1;
        }
        Matcher matcher = MAX_AGE.matcher(cacheControl);
        return matcher.find() ? Integer.parseInt(matcher.group(1)) : -1;
    }
}
