package com.draratro.mexi.orb.client;

import java.net.URI;

/**
 * The logger facility utility of orb client library.
 *
 */
public final class OrbLogger {

    /**
     * The loggers for mexi debug logger.
     */
    public interface OrbDebugLogInterface {
        /**
         * Print debug log.
         * @param tag log tag.
         * @param message log message.
         */
        void debug(String tag, String message);
        /**
         * Print error log.
         * @param tag log tag.
         * @param message log message.
         */
        void error(String tag, String message);
        /**
         * Print stack trace.
         * @param tag log tag.
         * @param throwable throwable.
         */
        void stacktrace(String tag, Throwable throwable);
        /**
         * Print verbose log.
         * @param tag log tag.
         * @param message log message.
         */
        void verbose(String tag, String message);
        /**
         * Print warning.
         * @param tag log tag.
         * @param message log message.
         */
        void warn(String tag, String message);
        /**
         * Print stack trace.
         * @param tag log tag.
         * @param uri the uri which tried to connect to
         * @param throwable throwable.
         */
        void stacktrace(String tag, URI uri, Throwable throwable);
    }

    /**
     * By default it prints to standard out. setDebugger may set it to null. Every entry point
     * checks for null, so a null logger silences output without throwing.
     */
    private static OrbDebugLogInterface sLogger = new OrbLogSystemPrint();
    /** Whether it is running debug mode. **/
    public static boolean sIsDebug = false;
    /** Whether it is running verbose mode. **/
    public static boolean sIsVerbose = false;

    @SuppressWarnings("checkstyle:HideUtilityClassConstructor")
    private OrbLogger() { }

    /**
     * Produces "<uri> - <msg> - <additional>". With uri null, msg "x" and additional null the
     * result is " - x". With a URI u and additional "y" it is "u - x - y".
     */
    private static String buildMessage(URI uri, String msg, String additional) {
        StringBuilder sb = new StringBuilder();
        if (null != uri) {
            sb.append(uri);
        }
        // Always appended, so messages without a URI begin with " - ", and the URI part stays in
        // the same place.
        sb.append(" - ");   // appended for nothing uri case
        sb.append(msg);
        if (null != additional) {
            sb.append(" - ");
            sb.append(additional);
        }
        return sb.toString();
    }

    /**
     * Show debug log.
     * @param tag logging tag.
     * @param message logging message.
     */
    public static void debug(String tag, String message) {
        // Nothing is passed to the logger unless debug mode is on. Verbose output also needs
        // verbose mode.
        if (sIsDebug && sLogger != null) {
            sLogger.debug(tag, buildMessage(null, message, null));
        }
    }

    /**
     * Show error log.
     * @param tag logging tag.
     * @param message logging message.
     */
    public static void error(String tag, String message) {
        if (sIsDebug && sLogger != null) {
            sLogger.error(tag, buildMessage(null, message, null));
        }
    }

    /**
     * Whether it's in verbose mode.
     * @return true if it is running in verbose mode.
     */
    public static boolean isVerboseEnabled() {
        // Both flags are required. Enabling verbose mode alone prints nothing.
        return sIsDebug && sIsVerbose;
    }

    /**
     * Set the Debug mode or not.
     * @param isDebug true if need to do debug.
     */
    public static void setDebugMode(boolean isDebug) {
        sIsDebug = isDebug;
    }

    /**
     * Set an user-defined logger.
     * @param log an user-defined logger.
     */
    public static void setDebugger(OrbDebugLogInterface log) {
        sLogger = log;
    }

    /**
     * Set Verbose Mode or not.
     * @param isVerbose true if need to do debug with verbose mode.
     */
    public static void setVerboseMode(boolean isVerbose) {
        sIsVerbose = isVerbose;
    }

    /**
     * Show stack trace.
     * @param tag logging tag.
     * @param throwable exception to show.
     */
    public static void stacktrace(String tag, Throwable throwable) {
        if (sIsDebug && sLogger != null) {
            // Stack traces skip buildMessage. The throwable is handed to the logger as is.
            sLogger.stacktrace(tag, throwable);
        }
    }

    /**
     * Show debug verbose log.
     * @param tag logging tag.
     * @param message logging message.
     */
    public static void verbose(String tag, String message) {
        // Both flags are required, matching isVerboseEnabled.
        if (sIsVerbose && sIsDebug && sLogger != null) {
            sLogger.verbose(tag, buildMessage(null, message, null));
        }
    }

    /**
     * Show warning log.
     * @param tag logging tag.
     * @param message logging message.
     */
    public static void warn(String tag, String message) {
        if (sIsDebug && sLogger != null) {
            sLogger.warn(tag, buildMessage(null, message, null));
        }
    }

    /**
     * Show debug log with URI of log.
     * @param tag logging tag.
     * @param uri uri.
     * @param message logging message.
     */
    public static void debug(String tag, URI uri, String message) {
        if (sIsDebug && sLogger != null) {
            sLogger.debug(tag, buildMessage(uri, message, null));
        }
    }

    /**
     * Show error log with URI of log.
     * @param tag logging tag.
     * @param uri uri.
     * @param message logging message.
     */
    public static void error(String tag, URI uri, String message) {
        if (sIsDebug && sLogger != null) {
            sLogger.error(tag, buildMessage(uri, message, null));
        }
    }

    /**
     * Show stack trace with URI of log.
     * @param tag logging tag.
     * @param uri uri.
     * @param throwable throwable to trace.
     */
    public static void stacktrace(String tag, URI uri, Throwable throwable) {
        if (sIsDebug && sLogger != null) {
            // The URI is passed to the logger separately instead of being joined into a message.
            sLogger.stacktrace(tag, uri, throwable);
        }
    }

    /**
     * Show debug verbose log with URI of log.
     * @param tag logging tag.
     * @param uri uri.
     * @param message logging message.
     */
    public static void verbose(String tag, URI uri, String message) {
        if (sIsVerbose && sIsDebug && sLogger != null) {
            sLogger.verbose(tag, buildMessage(uri, message, null));
        }
    }

    /**
     * Show warning log with URI of log.
     * @param tag logging tag.
     * @param uri uri.
     * @param message logging message.
     */
    public static void warn(String tag, URI uri, String message) {
        if (sIsDebug && sLogger != null) {
            sLogger.warn(tag, buildMessage(uri, message, null));
        }
    }

    /**
     * Show debug log with additional information.
     * @param tag logging tag.
     * @param message logging message.
     * @param addinfo additional information.
     */
    public static void debug(String tag, String message, String addinfo) {
        if (sIsDebug && sLogger != null) {
            sLogger.debug(tag, buildMessage(null, message, addinfo));
        }
    }

    /**
     * Show error log with additional information.
     * @param tag logging tag.
     * @param message logging message.
     * @param addinfo additional information.
     */
    public static void error(String tag, String message, String addinfo) {
        if (sIsDebug && sLogger != null) {
            sLogger.error(tag, buildMessage(null, message, addinfo));
        }
    }

    /**
     * Show debug verbose log with additional information.
     * @param tag logging tag.
     * @param message logging message.
     * @param addinfo additional information.
     */
    public static void verbose(String tag, String message, String addinfo) {
        if (sIsVerbose && sIsDebug && sLogger != null) {
            sLogger.verbose(tag, buildMessage(null, message, addinfo));
        }
    }

    /**
     * Show warning log with additional information.
     * @param tag logging tag.
     * @param message logging message.
     * @param addinfo additional information.
     */
    public static void warn(String tag, String message, String addinfo) {
        if (sIsDebug && sLogger != null) {
            sLogger.warn(tag, buildMessage(null, message, addinfo));
        }
    }

    /**
     * Show debug log with URI, additional information.
     * @param tag logging tag.
     * @param uri uri.
     * @param message logging message.
     * @param addinfo additional information.
     */
    public static void debug(String tag, URI uri, String message, String addinfo) {
        if (sIsDebug && sLogger != null) {
            sLogger.debug(tag, buildMessage(uri, message, addinfo));
        }
    }

    /**
     * Show error log with URI, additional information.
     * @param tag logging tag.
     * @param uri uri.
     * @param message logging message.
     * @param addinfo additional information.
     */
    public static void error(String tag, URI uri, String message, String addinfo) {
        if (sIsDebug && sLogger != null) {
            sLogger.error(tag, buildMessage(uri, message, addinfo));
        }
    }

    /**
     * Show debug verbose log with URI, additional information.
     * @param tag logging tag.
     * @param uri uri.
     * @param message logging message.
     * @param addinfo additional information.
     */
    public static void verbose(String tag, URI uri, String message, String addinfo) {
        if (sIsVerbose && sIsDebug && sLogger != null) {
            sLogger.verbose(tag, buildMessage(uri, message, addinfo));
        }
    }

    /**
     * Show warning log with URI, additional information.
     * @param tag logging tag.
     * @param uri uri.
     * @param message logging message.
     * @param addinfo additional information.
     */
    public static void warn(String tag, URI uri, String message, String addinfo) {
        if (sIsDebug && sLogger != null) {
            sLogger.warn(tag, buildMessage(uri, message, addinfo));
        }
    }

}
