package com.draratro.scalar.webapi.lib.devicefinder;

/**
 * Logging for the finder. Nothing is written until a logger is set with setLogger.
 */
public abstract class DFLogger {
    public static final int VERBOSE = 2;
    public static final int DEBUG = 3;
    public static final int INFO = 4;
    public static final int WARN = 5;

    private static volatile DFLogger sLogger;

    public static void setLogger(DFLogger logger) {
        sLogger = logger;
    }

    private static void log(int level, String tag, String msg) {
        DFLogger logger = sLogger;
        if (logger != null) {
            logger.print(level, tag, msg);
        }
    }

    public static void v(String tag, String msg) {
        log(VERBOSE, tag, msg);
    }

    public static void d(String tag, String msg) {
        log(DEBUG, tag, msg);
    }

    public static void i(String tag, String msg) {
        log(INFO, tag, msg);
    }

    public static void w(String tag, String msg) {
        log(WARN, tag, msg);
    }

    /** Writes one message at the given level (VERBOSE to WARN). */
    protected abstract void print(int level, String tag, String msg);
}
