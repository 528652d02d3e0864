package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.List;

/**
 * Stand-in server side of the request crypto: the same keyless scheme as the JNI stand-ins in
 * stubs/native (endecode_common.h). enCode = Base64 of the UTF-8 bytes in reverse order; the
 * signature is the MD5 hex of com.dalbelia.endelib.SortUtil's "key=value&..." string, which
 * sortJson below rebuilds from a Gson tree the way the app builds it from org.json.
 */
public final class StandinCrypto {

    private StandinCrypto() {
    }

    public static String enCode(String text) {
        byte[] b = text.getBytes(StandardCharsets.UTF_8);
        reverse(b);
        return Base64.getEncoder().encodeToString(b);
    }

    /** Null when the text is not such an encoding. */
    public static String deCode(String text) {
        try {
            byte[] b = Base64.getDecoder().decode(text);
            reverse(b);
            return new String(b, StandardCharsets.UTF_8);
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    public static String md5(String text) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte x : MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8))) {
                sb.append(String.format("%02x", x));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The "sign" header the app sends: md5(sorted + "&time=" + t) followed by t. */
    public static boolean checkRequestSign(String sign, JsonObject params) {
        if (sign == null || sign.length() <= 32) return false;
        String time = sign.substring(32);
        String sorted = sortJson(params);
        String signed = sorted.isEmpty() ? "time=" + time : sorted + "&time=" + time;
        return sign.substring(0, 32).equals(md5(signed));
    }

    /** SortUtil.sortJson(JSONObject): keys in String order, "" values, sign and key left out. */
    public static String sortJson(JsonObject o) {
        List<String> keys = new ArrayList<>(o.keySet());
        Collections.sort(keys);
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < keys.size(); i++) {
            String key = keys.get(i);
            JsonElement v = o.get(key);
            if (isEmptyString(v) || "sign".equals(key) || "key".equals(key)) continue;
            if (i != 0) sb.append("&");
            if (v.isJsonObject()) {
                sb.append(key).append("={").append(sortJson(v.getAsJsonObject())).append("}");
            } else {
                sb.append(key).append("=").append(value(v));
            }
        }
        return sb.toString();
    }

    private static String value(JsonElement v) {
        if (v.isJsonArray()) {
            StringBuilder sb = new StringBuilder("[");
            JsonArray a = v.getAsJsonArray();
            for (int i = 0; i < a.size(); i++) {
                if (i != 0) sb.append(",");
                JsonElement e = a.get(i);
                sb.append(e.isJsonObject() ? sortJson(e.getAsJsonObject()) : value(e));
            }
            return sb.append("]").toString();
        }
        if (v.isJsonNull()) return "null";
        JsonPrimitive p = v.getAsJsonPrimitive();
        if (!p.isNumber()) return p.getAsString();
        // org.json reads a number without '.', 'e' or 'E' as an integer, any other as a double.
        String s = p.getAsString();
        if (s.indexOf('.') < 0 && s.indexOf('e') < 0 && s.indexOf('E') < 0) {
            try {
                return Long.toString(Long.parseLong(s));
            } catch (NumberFormatException ignored) {
                // too large for a long: org.json falls back to a double
            }
        }
        return Double.toString(Double.parseDouble(s));
    }

    private static boolean isEmptyString(JsonElement v) {
        return v.isJsonPrimitive() && v.getAsJsonPrimitive().isString() && v.getAsString().isEmpty();
    }

    private static void reverse(byte[] b) {
        for (int i = 0, j = b.length - 1; i < j; i++, j--) {
            byte t = b[i];
            b[i] = b[j];
            b[j] = t;
        }
    }
}
