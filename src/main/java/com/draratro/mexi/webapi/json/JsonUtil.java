/*
 * Reading goes in two steps: a lookup helper fetches the raw value by key or index and turns JSON
 * null into Java null, then a cast or numeric conversion checks its type. Array getters build on
 * the single-value ones element by element. Writers turn Java arrays into JSONArray and rethrow
 * org.json's checked JSONException as the unchecked JsonArgumentException, so callers need no try
 * block.
 */
package com.draratro.mexi.webapi.json;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Typed access to JSON values for the structs and clients. A getter without a default needs the
 * key and the type: a missing key or a value of another type throws JsonArgumentException, which
 * the client reports as ILLEGAL_RESPONSE. A getter with a default gives the default for a missing
 * or null key. Array slots that hold null give null for object types.
 */
public final class JsonUtil {
    private JsonUtil() {
    }

    /**
     * opt gives null for an absent key, and JSON null is treated the same, so {"a":null} and {}
     * both throw when the key is required and both give null otherwise.
     */
    private static Object value(JSONObject obj, String key, boolean required) {
        Object value = obj.opt(key);
        if (value == null || value == JSONObject.NULL) {
            if (required) {
                throw new JsonArgumentException("missing key: " + key);
            }
            return null;
        }
        return value;
    }

    /**
     * Unlike the key lookup there is no optional form: a null array or an index outside
     * 0..length-1 always throws, while an in-range JSON null slot gives null.
     */
    private static Object value(JSONArray array, int index) {
        if (array == null || index < 0 || index >= array.length()) {
            throw new JsonArgumentException("no element at " + index);
        }
        Object value = array.opt(index);
        return value == JSONObject.NULL ? null : value;
    }

    /**
     * Null passes through as null, which lets null array slots reach callers of String, JSONObject
     * and JSONArray getters; a present value of another type throws, e.g. 5 asked as String gives
     * "not a String: 5".
     */
    private static <T> T as(Object value, Class<T> type) {
        if (value == null || type.isInstance(value)) {
            return type.cast(value);
        }
        throw new JsonArgumentException("not a " + type.getSimpleName() + ": " + value);
    }

    /**
     * Any Number is accepted and narrowed by intValue, so 2.9 gives 2 and a Long outside int range
     * keeps only its low 32 bits; null or a string such as "3" throws.
     */
    private static int toInt(Object value) {
        if (!(value instanceof Number)) {
            throw new JsonArgumentException("not an int: " + value);
        }
        return ((Number) value).intValue();
    }

    /**
     * Any Number is widened to double; a numeric string such as "1.5" is still rejected.
     */
    private static double toDouble(Object value) {
        if (!(value instanceof Number)) {
            throw new JsonArgumentException("not a number: " + value);
        }
        return ((Number) value).doubleValue();
    }

    /**
     * Only a JSON boolean passes; the string "true" or the number 1 throws.
     */
    private static boolean toBoolean(Object value) {
        if (!(value instanceof Boolean)) {
            throw new JsonArgumentException("not a boolean: " + value);
        }
        return (Boolean) value;
    }

    /**
     * Each element goes through the array lookup and a String cast, so a null slot stays null
     * while one non-string element fails the whole array.
     */
    private static String[] toStringArray(JSONArray array) {
        if (array == null) {
            return null;
        }
        String[] out = new String[array.length()];
        for (int i = 0; i < out.length; i++) {
            out[i] = as(value(array, i), String.class);
        }
        return out;
    }

    /**
     * A null slot throws here, since an int slot cannot hold null; the same holds for the double
     * and boolean versions below.
     */
    private static int[] toIntArray(JSONArray array) {
        if (array == null) {
            return null;
        }
        int[] out = new int[array.length()];
        for (int i = 0; i < out.length; i++) {
            out[i] = toInt(value(array, i));
        }
        return out;
    }

    private static double[] toDoubleArray(JSONArray array) {
        if (array == null) {
            return null;
        }
        double[] out = new double[array.length()];
        for (int i = 0; i < out.length; i++) {
            out[i] = toDouble(value(array, i));
        }
        return out;
    }

    private static boolean[] toBooleanArray(JSONArray array) {
        if (array == null) {
            return null;
        }
        boolean[] out = new boolean[array.length()];
        for (int i = 0; i < out.length; i++) {
            out[i] = toBoolean(value(array, i));
        }
        return out;
    }

    // ---- JSONObject getters

    public static String getString(JSONObject obj, String key) {
        // Missing key, JSON null or a non-string value all throw.
        return as(value(obj, key, true), String.class);
    }

    /**
     * The default covers only a missing or null key; a present value of another type still throws,
     * so getString({"a":5}, "a", "x") fails rather than giving "x".
     */
    public static String getString(JSONObject obj, String key, String defaultValue) {
        Object value = value(obj, key, false);
        return value == null ? defaultValue : as(value, String.class);
    }

    public static int getInt(JSONObject obj, String key) {
        // Numbers stored as doubles are truncated, e.g. 7.8 gives 7.
        return toInt(value(obj, key, true));
    }

    public static int getInt(JSONObject obj, String key, int defaultValue) {
        Object value = value(obj, key, false);
        return value == null ? defaultValue : toInt(value);
    }

    public static double getDouble(JSONObject obj, String key) {
        return toDouble(value(obj, key, true));
    }

    public static double getDouble(JSONObject obj, String key, double defaultValue) {
        Object value = value(obj, key, false);
        return value == null ? defaultValue : toDouble(value);
    }

    public static boolean getBoolean(JSONObject obj, String key) {
        return toBoolean(value(obj, key, true));
    }

    public static boolean getBoolean(JSONObject obj, String key, boolean defaultValue) {
        Object value = value(obj, key, false);
        return value == null ? defaultValue : toBoolean(value);
    }

    public static JSONObject getObject(JSONObject obj, String key) {
        return as(value(obj, key, true), JSONObject.class);
    }

    public static JSONObject getObject(JSONObject obj, String key, JSONObject defaultValue) {
        Object value = value(obj, key, false);
        return value == null ? defaultValue : as(value, JSONObject.class);
    }

    public static JSONArray getArray(JSONObject obj, String key) {
        return as(value(obj, key, true), JSONArray.class);
    }

    public static JSONArray getArray(JSONObject obj, String key, JSONArray defaultValue) {
        Object value = value(obj, key, false);
        return value == null ? defaultValue : as(value, JSONArray.class);
    }

    public static String[] getStringArray(JSONObject obj, String key) {
        // Missing key or a non-array value throws in getArray; a bad element throws in
        // toStringArray.
        return toStringArray(getArray(obj, key));
    }

    public static String[] getStringArray(JSONObject obj, String key, String[] defaultValue) {
        // An empty array is returned as an empty String[], not as the default; only a missing or
        // null key gives the default.
        JSONArray array = getArray(obj, key, null);
        return array == null ? defaultValue : toStringArray(array);
    }

    public static int[] getIntArray(JSONObject obj, String key) {
        return toIntArray(getArray(obj, key));
    }

    public static int[] getIntArray(JSONObject obj, String key, int[] defaultValue) {
        JSONArray array = getArray(obj, key, null);
        return array == null ? defaultValue : toIntArray(array);
    }

    public static double[] getDoubleArray(JSONObject obj, String key) {
        return toDoubleArray(getArray(obj, key));
    }

    public static double[] getDoubleArray(JSONObject obj, String key, double[] defaultValue) {
        JSONArray array = getArray(obj, key, null);
        return array == null ? defaultValue : toDoubleArray(array);
    }

    // ---- JSONArray getters

    public static String getString(JSONArray array, int index) {
        // Index getters have no default: an out-of-range index throws, and a null slot gives null
        // only for object types.
        return as(value(array, index), String.class);
    }

    public static int getInt(JSONArray array, int index) {
        // A null slot reaches toInt and throws.
        return toInt(value(array, index));
    }

    public static boolean getBoolean(JSONArray array, int index) {
        return toBoolean(value(array, index));
    }

    public static JSONObject getObject(JSONArray array, int index) {
        return as(value(array, index), JSONObject.class);
    }

    public static JSONArray getArray(JSONArray array, int index) {
        return as(value(array, index), JSONArray.class);
    }

    public static String[] getStringArray(JSONArray array, int index) {
        return toStringArray(getArray(array, index));
    }

    public static int[] getIntArray(JSONArray array, int index) {
        return toIntArray(getArray(array, index));
    }

    public static boolean[] getBooleanArray(JSONArray array, int index) {
        return toBooleanArray(getArray(array, index));
    }

    // ---- writers

    public static void put(JSONArray array, String value) {
        array.put(value);
    }

    public static void put(JSONArray array, boolean value) {
        array.put(value);
    }

    public static void put(JSONArray array, int value) {
        array.put(value);
    }

    public static void put(JSONArray array, double value) {
        // org.json rejects NaN and infinite doubles with a checked JSONException, which is
        // rethrown as JsonArgumentException.
        try {
            array.put(value);
        } catch (JSONException e) {
            throw new JsonArgumentException(e.getMessage());
        }
    }

    public static void put(JSONArray array, JSONObject value) {
        array.put(value);
    }

    public static void put(JSONArray array, JSONArray value) {
        array.put(value);
    }

    /**
     * Only String[], int[] and double[] are turned into JSONArray; any other value goes to
     * JSONObject.put as it is, and double elements go through put so a NaN fails here too.
     */
    private static Object wrap(Object value) {
        if (value instanceof String[]) {
            JSONArray array = new JSONArray();
            for (String s : (String[]) value) {
                array.put(s);
            }
            return array;
        } else if (value instanceof int[]) {
            JSONArray array = new JSONArray();
            for (int i : (int[]) value) {
                array.put(i);
            }
            return array;
        } else if (value instanceof double[]) {
            JSONArray array = new JSONArray();
            for (double d : (double[]) value) {
                put(array, d);
            }
            return array;
        }
        return value;
    }

    /**
     * An optional null is skipped so the key stays absent, while a required null is written as
     * JSON null so the key is present.
     */
    private static void put(JSONObject obj, String key, Object value, boolean required) {
        if (value == null && !required) {
            return;
        }
        try {
            // JSONException from org.json, for instance for a non-finite number, becomes
            // JsonArgumentException.
            obj.put(key, value == null ? JSONObject.NULL : wrap(value));
        } catch (JSONException e) {
            throw new JsonArgumentException(e.getMessage());
        }
    }

    /** Puts the value under the key; a null value is written as JSON null. */
    public static void putRequired(JSONObject obj, String key, Object value) {
        put(obj, key, value, true);
    }

    /** Puts the value under the key unless it is null. */
    public static void putOptional(JSONObject obj, String key, Object value) {
        put(obj, key, value, false);
    }

    // ---- struct arrays

    public static <T> List<T> fromJsonArray(JSONArray array, JsonConverter<T> converter) {
        if (array == null) {
            return null;
        }
        List<T> list = new ArrayList<T>(array.length());
        for (int i = 0; i < array.length(); i++) {
            // Each element is read with getObject, so a non-object element throws and a null slot
            // hands null to the converter.
            list.add(converter.fromJson(getObject(array, i)));
        }
        return list;
    }

    public static <T> JSONArray toJsonArray(T[] objects, JsonConverter<T> converter) {
        if (objects == null) {
            return null;
        }
        JSONArray array = new JSONArray();
        for (T obj : objects) {
            // Elements keep the order of the source array or list.
            array.put(converter.toJson(obj));
        }
        return array;
    }

    public static <T> JSONArray toJsonArray(List<T> objects, JsonConverter<T> converter) {
        if (objects == null) {
            return null;
        }
        JSONArray array = new JSONArray();
        for (T obj : objects) {
            array.put(converter.toJson(obj));
        }
        return array;
    }

    /**
     * Malformed text throws org.json's checked JSONException, not JsonArgumentException, so
     * callers must catch it themselves.
     */
    public static JSONObject parseObject(String text) throws JSONException {
        return new JSONObject(text);
    }
}
