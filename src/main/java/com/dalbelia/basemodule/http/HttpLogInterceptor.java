/*
 * Feeds OkHttp's logging output to Android Logcat under the "OkHttp" tag, cutting long messages
 * into pieces of at most 4000 characters so that no single Logcat entry has to hold an arbitrarily
 * long line. d and out slice the text the same way; d writes the pieces to Logcat and out writes
 * them to standard output. main prints a small run of the same slicing with pieces of 10
 * characters.
 */
package com.dalbelia.basemodule.http;

import android.util.Log;

import okhttp3.logging.HttpLoggingInterceptor;

public class HttpLogInterceptor implements HttpLoggingInterceptor.Logger {
    @Override
    public void log(String message) {
        d(message);
    }

    private static final int LOG_MAX_LENGTH = 4000;
    private static final String tag = "OkHttp";

    public static void d(String msg) {
        int strLength = msg.length();
        int start = 0;
        int end = LOG_MAX_LENGTH;
        // 日志长度大于最大长度，分割日志输出
        if (strLength > LOG_MAX_LENGTH) {
            // A 9500-character message gives count 2, so the loop writes pieces 0–4000 and
            // 4000–8000, and the tail line writes 8000–9500; a message of exactly 4000 characters
            // takes the else branch and is written whole.
            int count = strLength / LOG_MAX_LENGTH;
            for (int i = 0; i < count; i++) {
                Log.d(tag, msg.substring(start, end));
                start = end;
                end = end + LOG_MAX_LENGTH;
            }
            Log.d(tag, msg.substring(LOG_MAX_LENGTH * count, strLength));
        } else {
            Log.d(tag, msg);
        }
    }

    public static void out(String result) {
        int strLength = result.length();
        int start = 0;
        int end = LOG_MAX_LENGTH;
        // 日志长度大于最大长度，分割日志输出
        if (strLength > LOG_MAX_LENGTH) {
            int count = strLength / LOG_MAX_LENGTH;
            for (int i = 0; i < count; i++) {
                System.out.println(result.substring(start, end));
                start = end;
                end = end + LOG_MAX_LENGTH;
            }
            System.out.println(result.substring(LOG_MAX_LENGTH * count, strLength));
        } else {
            System.out.println(result);
        }
    }

    public static void main(String[] args) {
        String str = "0123456789" + "9876543210" + "123456789";
        for (int i = 0; i < 2; i++) {
            int start = i * 10;
            System.out.println(str.substring(start, start + 10));
        }
        System.out.println(str.substring(20, 29));
    }
}
