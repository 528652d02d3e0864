package com.dalbelia.basemodule.utils;

import android.util.Log;

/**
 * 日志工具，超长日志分段输出。
 *
 */
public class LogUtils {

    public static final String LOG_TAG = "LogUtils";

    /**
     * Both showLog overloads have empty bodies, so messages passed to them, including the signing
     * data from EnDeApi and EnDeCodeUtil, are not written anywhere.
     */
    public static void showLog(String logMsg) {
    }

    public static void showLog(String logTag, String logMsg) {
    }

    /**
     * Longer messages are split into pieces of this many UTF-16 chars so each entry stays below
     * logcat's per-entry size limit, beyond which lines are truncated.
     */
    private static final int LOG_MAX_LENGTH = 3000;

    /**
     * Send a VERBOSE log message.
     *
     * @param tag The tag of log.
     * @param msg The message you would like logged.
     */
    public static void v(String tag, String msg) {
        int maxLogSize = LOG_MAX_LENGTH;
        // A null msg throws NullPointerException here.
        int strLength = msg.length();
        if (strLength > maxLogSize) {
            int start = 0, end = maxLogSize;
            int index = 0;
            // Full chunks are tagged tag0, tag1 and so on, in order. For example, 7000 chars give
            // tag0 [0,3000) and tag1 [3000,6000), then tag2 [6000,7000) from the remainder step;
            // exactly 6000 chars give only tag0 and tag1.
            for (int i = 0; i < strLength / maxLogSize; i++) {
                start = i * maxLogSize;
                end = (i + 1) * maxLogSize;
                Log.v(tag + index, msg.substring(start, end));
                index++;
            }
            // index now equals the number of full chunks, so the remainder starts where they
            // ended.
            if (strLength % maxLogSize > 0) {
                start = index * maxLogSize;
                Log.v(tag + index, msg.substring(start, strLength));
            }
        } else {
            // Messages of at most 3000 chars keep the plain tag with no suffix.
            Log.v(tag, msg);
        }
    }

    /**
     * Send a VERBOSE log message.
     *
     * @param msg The message you would like logged.
     */
    public static void v(String msg) {
        v(LOG_TAG, msg);
    }

    /**
     * Send a DEBUG log message.
     *
     * @param tag The tag of log.
     * @param msg The message you would like logged.
     */
    public static void d(String tag, String msg) {

        // Same chunking and tagging as v, sent at DEBUG level.
        int maxLogSize = LOG_MAX_LENGTH;
        int strLength = msg.length();
        if (strLength > maxLogSize) {
            int start = 0, end = maxLogSize;
            int index = 0;
            for (int i = 0; i < strLength / maxLogSize; i++) {
                start = i * maxLogSize;
                end = (i + 1) * maxLogSize;
                Log.d(tag + index, msg.substring(start, end));
                index++;
            }
            if (strLength % maxLogSize > 0) {
                start = index * maxLogSize;
                Log.d(tag + index, msg.substring(start, strLength));
            }
        } else {
            Log.d(tag, msg);
        }

    }

    /**
     * Send a DEBUG log message.
     *
     * @param msg The message you would like logged.
     */
    public static void d(String msg) {

        d(LOG_TAG, msg);

    }

    /**
     * Send an INFO log message.
     *
     * @param tag The tag of log.
     * @param msg The message you would like logged.
     */
    public static void i(String tag, String msg) {

        // Same chunking and tagging as v, sent at INFO level.
        int maxLogSize = LOG_MAX_LENGTH;
        int strLength = msg.length();
        if (strLength > maxLogSize) {
            int start = 0, end = maxLogSize;
            int index = 0;
            for (int i = 0; i < strLength / maxLogSize; i++) {
                start = i * maxLogSize;
                end = (i + 1) * maxLogSize;
                Log.i(tag + index, msg.substring(start, end));
                index++;
            }
            if (strLength % maxLogSize > 0) {
                start = index * maxLogSize;
                Log.i(tag + index, msg.substring(start, strLength));
            }
        } else {
            Log.i(tag, msg);
        }

    }

    /**
     * Send an INFO log message.
     *
     * @param msg The message you would like logged.
     */
    public static void i(String msg) {

        i(LOG_TAG, msg);

    }

    /**
     * Send a WARN log message.
     *
     * @param tag The tag of log.
     * @param msg The message you would like logged.
     */
    public static void w(String tag, String msg) {

        // Same chunking and tagging as v, sent at WARN level.
        int maxLogSize = LOG_MAX_LENGTH;
        int strLength = msg.length();
        if (strLength > maxLogSize) {
            int start = 0, end = maxLogSize;
            int index = 0;
            for (int i = 0; i < strLength / maxLogSize; i++) {
                start = i * maxLogSize;
                end = (i + 1) * maxLogSize;
                Log.w(tag + index, msg.substring(start, end));
                index++;
            }
            if (strLength % maxLogSize > 0) {
                start = index * maxLogSize;
                Log.w(tag + index, msg.substring(start, strLength));
            }
        } else {
            Log.w(tag, msg);
        }
    }

    /**
     * Send a WARN log message.
     *
     * @param msg The message you would like logged.
     */
    public static void w(String msg) {

        w(LOG_TAG, msg);

    }

    /**
     * Send an ERROR log message.
     *
     * @param tag The tag of log.
     * @param msg The message you would like logged.
     */
    public static void e(String tag, String msg) {

        // Same chunking and tagging as v, sent at ERROR level.
        int maxLogSize = LOG_MAX_LENGTH;
        int strLength = msg.length();
        if (strLength > maxLogSize) {
            int start = 0, end = maxLogSize;
            int index = 0;
            for (int i = 0; i < strLength / maxLogSize; i++) {
                start = i * maxLogSize;
                end = (i + 1) * maxLogSize;
                Log.e(tag + index, msg.substring(start, end));
                index++;
            }
            if (strLength % maxLogSize > 0) {
                start = index * maxLogSize;
                Log.e(tag + index, msg.substring(start, strLength));
            }
        } else {
            Log.e(tag, msg);
        }
    }

    /**
     * Send an ERROR log message.
     *
     * @param msg The message you would like logged.
     */
    public static void e(String msg) {

        e(LOG_TAG, msg);

    }

}
