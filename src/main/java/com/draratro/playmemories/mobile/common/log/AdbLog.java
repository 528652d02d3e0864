/*
 * Writes trace lines to the Android log, tagged with the calling class's name. Every public method
 * except certainTrace goes through log, which finds its caller by a fixed depth in the current
 * stack, builds the tag and stops early when that tag's level is disabled. The anonymous variants
 * add "$" and a name to the tag.
 */
package com.draratro.playmemories.mobile.common.log;

import android.util.Log;

import com.gallenor.android.gms.internal.clearcut.ClassNameUtil;

/**
 * The SDK's trace log: each call logs the calling class and method (frame 4 of the stack, the
 * caller of the public method) at its level, under a tag of at most 23 characters.
 */
public final class AdbLog {
    /**
     * Stack depth of the caller's frame as seen from inside log, with the public method between
     * them. Adding or removing a call layer between a public method and log makes this read the
     * wrong frame.
     */
    private static final int CALLER = 4;

    private AdbLog() {
    }

    public static String trimTag(final String tag) {
        // Tags are cut to 23 characters because older Android versions reject longer tags in
        // Log.isLoggable. A 30-character tag keeps its first 23.
        return tag.length() > 23 ? tag.substring(0, 23) : tag;
    }

    public static String getClassName() {
        // One less than CALLER, because here nothing sits between this method and its caller.
        return getClassName(Thread.currentThread().getStackTrace()[CALLER - 1]);
    }

    public static String getClassName(final StackTraceElement element) {
        return ClassNameUtil.getClassName(element);
    }

    private static void log(final int level, final String suffix, final Object... args) {
        final StackTraceElement element = Thread.currentThread().getStackTrace()[CALLER];
        final String tag = trimTag(getClassName(element) + suffix);
        // The level check happens before the message is built, so a disabled tag costs no string
        // work.
        if (!Log.isLoggable(tag, level)) {
            return;
        }
        // The message is the calling method's name, plus the arguments in parentheses when there
        // are any. For example, trace(1, "a") called from foo logs "foo(1, a)". A null argument
        // prints as "null".
        final StringBuilder message = new StringBuilder(element.getMethodName());
        if (args.length > 0) {
            message.append('(');
            for (int i = 0; i < args.length; i++) {
                message.append(i == 0 ? "" : ", ").append(args[i]);
            }
            message.append(')');
        }
        Log.println(level, tag, message.toString());
    }

    public static void trace(final Object... args) {
        log(Log.VERBOSE, "", args);
    }

    public static void traceCall() {
        log(Log.VERBOSE, "");
    }

    public static void traceDetail() {
        log(Log.VERBOSE, "");
    }

    public static void traceDetailed() {
        log(Log.VERBOSE, "");
    }

    public static void traceMessage() {
        log(Log.VERBOSE, "");
    }

    public static void traceValue() {
        log(Log.VERBOSE, "");
    }

    public static void traceVerbose() {
        log(Log.VERBOSE, "");
    }

    public static void verbose() {
        log(Log.VERBOSE, "");
    }

    public static void verbose(final String message) {
        log(Log.VERBOSE, "", message);
    }

    public static void debug() {
        log(Log.DEBUG, "");
    }

    public static void debug(final String message) {
        log(Log.DEBUG, "", message);
    }

    public static void information() {
        log(Log.INFO, "");
    }

    public static void warning() {
        log(Log.WARN, "");
    }

    /** Traces a call inside an anonymous class implementing the named interface. */
    public static void anonymousTrace(final String anonymousClassName, final Object... args) {
        // The tag becomes the class name, "$" and the given name, trimmed afterwards. A long class
        // name can therefore lose the suffix entirely.
        log(Log.VERBOSE, "$" + anonymousClassName, args);
    }

    public static void anonymousTraceDetail(final String anonymousClassName) {
        log(Log.VERBOSE, "$" + anonymousClassName);
    }

    public static void anonymousTraceEvent(final String anonymousClassName) {
        log(Log.VERBOSE, "$" + anonymousClassName);
    }

    public static void anonymousTraceExecuted(final String anonymousClassName) {
        log(Log.VERBOSE, "$" + anonymousClassName);
    }

    public static void anonymousTraceTag(final String anonymousClassName) {
        log(Log.VERBOSE, "$" + anonymousClassName);
    }

    public static void anonymousTraceVerbose(final String anonymousClassName) {
        log(Log.VERBOSE, "$" + anonymousClassName);
    }

    /** Always written, whatever the tag's log level. */
    public static void certainTrace(final String className) {
        // Calls Log.i directly, with no isLoggable check. Uses the given class name instead of the
        // stack, and frame CALLER - 1 because log is not in between.
        Log.i(trimTag(className), Thread.currentThread().getStackTrace()[CALLER - 1].getMethodName());
    }
}
