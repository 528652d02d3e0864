/*
 * Tags and trace text come from the caller's class, found by reading a fixed index of the current
 * thread's stack trace, and each level is gated by Log.isLoggable, with the tag first cut to 23
 * characters. Warning and error messages also get a file, line, class and method prefix from
 * AdbWifiLogFormat. The shared mIsDebug flag is false until initialize(true) is called, so every
 * check before that call fails.
 */
package com.draratro.playmemories.mobile.wificonnection.log

import android.util.Log

object AdbWifiLog {

    /**
     * While false, isLoggable returns false for every level and both getMethodName helpers return
     * empty strings, so no trace text is built.
     */
    private var mIsDebug = false

    enum class Level {
        VERBOSE, DEBUG, INFO, WARN, ERROR
    }

    fun initialize(isDebug: Boolean = false) {
        mIsDebug = isDebug
    }

    fun trace() {
        val stackTrace = Thread.currentThread().stackTrace
        // Index 3 is counted from the top of the current stack, so the frame picked depends on how
        // many calls lie between Thread.getStackTrace and here; wrapping trace in another helper
        // shifts the class and method reported.
        val ste = stackTrace[3]
        val className = AdbWifiLogFormat.getClassName(ste)
        verbose(className, getMethodName(className, ste))
    }

    fun trace(vararg args: Any?) {
        val stackTrace = Thread.currentThread().stackTrace
        val ste = stackTrace[3]
        val className = AdbWifiLogFormat.getClassName(ste)
        verbose(className, getMethodName(className, ste, *args))
    }

    fun anonymousTrace(anonymousClassName: String) {
        val stackTrace = Thread.currentThread().stackTrace
        val ste = stackTrace[3]
        // The caller's simple class name is joined to the given name, e.g. "Main" and "1" give
        // "Main$1"; verbose then trims the result to 23 characters.
        val tag = AdbWifiLogFormat.getClassName(ste) + "$" + anonymousClassName
        verbose(tag, getMethodName(tag, ste))
    }

    fun anonymousTrace(anonymousClassName: String, vararg args: Any) {
        val stackTrace = Thread.currentThread().stackTrace
        val ste = stackTrace[3]
        val tag = AdbWifiLogFormat.getClassName(ste) + "$" + anonymousClassName
        verbose(tag, getMethodName(tag, ste, *args))
    }

    fun verbose(message: String) {
        // getClassName() reads a fixed stack index, so this form names the right class only when
        // called directly by the code being logged.
        val className = AdbWifiLogFormat.trimTag(AdbWifiLogFormat.getClassName())
        val level = Level.VERBOSE
        if (isLoggable(className, level)) {
            log(className, level, message)
        }
    }

    fun verbose(tag: String, message: String) {
        val trimmedTag = AdbWifiLogFormat.trimTag(tag)
        val level = Level.VERBOSE
        if (isLoggable(trimmedTag, level)) {
            log(trimmedTag, level, message)
        }
    }

    fun debug(message: String) {
        val className = AdbWifiLogFormat.trimTag(AdbWifiLogFormat.getClassName())
        val level = Level.DEBUG
        if (isLoggable(className, level)) {
            log(className, level, message)
        }
    }

    fun debug(tag: String, message: String) {
        val trimmedTag = AdbWifiLogFormat.trimTag(tag)
        val level = Level.DEBUG
        if (isLoggable(trimmedTag, level)) {
            log(trimmedTag, level, message)
        }
    }

    fun information(message: String) {
        val className = AdbWifiLogFormat.trimTag(AdbWifiLogFormat.getClassName())
        val level = Level.INFO
        if (isLoggable(className, level)) {
            log(className, level, message)
        }
    }

    fun information(tag: String, message: String) {
        val trimmedTag = AdbWifiLogFormat.trimTag(tag)
        val level = Level.INFO
        if (isLoggable(trimmedTag, level)) {
            log(trimmedTag, level, message)
        }
    }

    fun warning(message: String) {
        val className = AdbWifiLogFormat.trimTag(AdbWifiLogFormat.getClassName())
        val level = Level.WARN
        if (isLoggable(className, level)) {
            // The prefix is built here, at a fixed depth: 2 becomes 3 in getFormattedMessage and
            // index 5 in getPrefix, and the prefix describes the frame found there.
            val formattedMessage = AdbWifiLogFormat.getFormattedMessage(2, message)
            log(className, level, formattedMessage)
        }
    }

    fun warning(tag: String, message: String) {
        val trimmedTag = AdbWifiLogFormat.trimTag(tag)
        val level = Level.WARN
        if (isLoggable(trimmedTag, level)) {
            val formattedMessage = AdbWifiLogFormat.getFormattedMessage(2, message)
            log(trimmedTag, level, formattedMessage)
        }
    }

    fun error(message: String) {
        val className = AdbWifiLogFormat.trimTag(AdbWifiLogFormat.getClassName())
        val level = Level.ERROR
        if (isLoggable(className, level)) {
            val formattedMessage = AdbWifiLogFormat.getFormattedMessage(2, message)
            log(className, level, formattedMessage)
        }
    }

    fun error(tag: String, message: String) {
        val trimmedTag = AdbWifiLogFormat.trimTag(tag)
        val level = Level.ERROR
        if (isLoggable(trimmedTag, level)) {
            val formattedMessage = AdbWifiLogFormat.getFormattedMessage(2, message)
            log(trimmedTag, level, formattedMessage)
        }
    }

    internal fun isLoggable(tag: String, level: Level): Boolean {
        return when (level) {
            // VERBOSE, DEBUG and INFO share the INFO threshold, so Log.isLoggable treats them
            // alike.
            Level.VERBOSE, Level.DEBUG, Level.INFO -> mIsDebug && Log.isLoggable(tag, Log.INFO)
            Level.WARN -> mIsDebug && Log.isLoggable(tag, Log.WARN)
            Level.ERROR -> mIsDebug && Log.isLoggable(tag, Log.ERROR)
        }
    }

    internal fun log(tag: String, level: Level, message: String) {
        if (isLoggable(tag, level)) {
            // Nothing is written to logcat; only the level is evaluated
            level.ordinal
        }
    }

    internal fun log(tag: String, level: Level, e: Throwable) {
        if (isLoggable(tag, level)) {
            // Nothing is written to logcat; only the level is evaluated
            level.ordinal
        }
    }

    /**
     * Gives "Tag.method" for the frame, e.g. "Main.onCreate", or an empty string when debug is
     * off.
     */
    private fun getMethodName(tag: String, ste: StackTraceElement): String {
        return if (mIsDebug) {
            tag + "." + AdbWifiLogFormat.getMethodName(ste)
        } else {
            ""
        }
    }

    private fun getMethodName(tag: String, ste: StackTraceElement, vararg args: Any?): String {
        if (mIsDebug) {
            val sb = StringBuilder()
            sb.append(tag).append(".").append(AdbWifiLogFormat.getMethodName(ste))
            sb.append('(')

            val argsSize = args.size
            // With no args the range 0..-1 is empty and the text ends "()"; otherwise args are
            // comma-separated, e.g. "Main.connect(ssid, 5)", and a null arg prints as "null".
            for (i in 0..argsSize - 1) {
                if (i > 0) {
                    sb.append(", ")
                }
                sb.append(args[i].toString())
            }
            sb.append(')')

            return sb.toString()
        } else {
            return ""
        }
    }
}
