/*
 * Provides soft assertion checks that log a warning instead of failing outright. Each check
 * returns true when its condition holds. Otherwise it builds a tag, logs a WARN message only if
 * AdbWifiLog.isLoggable allows that tag, and returns false. The tag comes either from trimTag of
 * AdbWifiLogFormat.getClassName() or from trimTag of a caller-supplied filter. The variants ending
 * in Throw then call throwAssertionError, which raises an AssertionError only while a debugger is
 * connected. Without a debugger, those variants log and return false just like the plain ones.
 */
package com.draratro.playmemories.mobile.wificonnection.log

import android.os.Debug

object AdbWifiAssert {

    /**
     * Throws only when Debug.isDebuggerConnected() is true and returns normally otherwise, so
     * every caller must be able to continue afterwards and return its failure value.
     */
    @Throws(AssertionError::class)
    private fun throwAssertionError() {
        if (Debug.isDebuggerConnected()) {
            throw AssertionError("Unfortunately, an error has occurred. See the stack trace for details.")
        }
    }

    /**
     * Returns true when flag is false. When flag is true, it logs the formatted valueName followed
     * by " is true." and returns false.
     */
    fun isFalse(flag: Boolean, valueName: String): Boolean {
        var result = false

        if (flag) {
            val tag = AdbWifiLogFormat.trimTag(AdbWifiLogFormat.getClassName())
            // Whether the warning is written depends only on isLoggable for this tag at WARN, and
            // the return value is the same either way.
            if (AdbWifiLog.isLoggable(tag, AdbWifiLog.Level.WARN)) {
                val message = AdbWifiLogFormat.getFormattedMessage(
                    STACK_LEVEL,
                    valueName
                ) + " is true."
                AdbWifiLog.log(tag, AdbWifiLog.Level.WARN, message)
            }
        } else {
            result = true
        }

        return result
    }

    /**
     * Same check and message as isFalse, but a true flag also reaches throwAssertionError. For
     * example, isFalseThrow(true, "x") with no debugger attached logs and then returns false.
     */
    @Throws(AssertionError::class)
    fun isFalseThrow(flag: Boolean, valueName: String): Boolean {
        var result = false

        if (flag) {
            val tag = AdbWifiLogFormat.trimTag(AdbWifiLogFormat.getClassName())
            if (AdbWifiLog.isLoggable(tag, AdbWifiLog.Level.WARN)) {
                val message = AdbWifiLogFormat.getFormattedMessage(
                    STACK_LEVEL,
                    valueName
                ) + " is true."
                AdbWifiLog.log(tag, AdbWifiLog.Level.WARN, message)
            }
            // Called after logging, so the warning is already written when the AssertionError is
            // raised.
            throwAssertionError()
        } else {
            result = true
        }

        return result
    }

    /**
     * Uses Class.isInstance, so subclasses and implementations of an interface pass. The warning
     * uses simple class names rather than getFormattedMessage; for example, a String value checked
     * against java.lang.Integer logs "String is not instance of Integer."
     */
    fun isInstanceOf(value: Any, expectedType: Class<*>): Boolean {
        var result = false
        if (expectedType.isInstance(value)) {
            result = true
        } else {
            val tag = AdbWifiLogFormat.trimTag(AdbWifiLogFormat.getClassName())
            if (AdbWifiLog.isLoggable(tag, AdbWifiLog.Level.WARN)) {
                val message = value.javaClass.simpleName + " is not instance of " + expectedType.simpleName + "."
                AdbWifiLog.log(tag, AdbWifiLog.Level.WARN, message)
            }
        }
        return result
    }

    /**
     * Returns true for any non-null value. A null logs the formatted valueName plus " is null."
     * and returns false.
     */
    fun isNotNull(value: Any?, valueName: String): Boolean {
        var result = false
        if (value != null) {
            result = true
        } else {
            val tag = AdbWifiLogFormat.trimTag(AdbWifiLogFormat.getClassName())
            if (AdbWifiLog.isLoggable(tag, AdbWifiLog.Level.WARN)) {
                val message = AdbWifiLogFormat.getFormattedMessage(STACK_LEVEL, valueName) + " is null."
                AdbWifiLog.log(tag, AdbWifiLog.Level.WARN, message)
            }
        }
        return result
    }

    @Throws(AssertionError::class)
    fun isNotNullThrow(value: Any?, valueName: String): Boolean {
        var result = false
        if (value != null) {
            result = true
        } else {
            val tag = AdbWifiLogFormat.trimTag(AdbWifiLogFormat.getClassName())
            if (AdbWifiLog.isLoggable(tag, AdbWifiLog.Level.WARN)) {
                val message = AdbWifiLogFormat.getFormattedMessage(STACK_LEVEL, valueName) + " is null."
                AdbWifiLog.log(tag, AdbWifiLog.Level.WARN, message)
            }
            throwAssertionError()
        }
        return result
    }

    /**
     * Returns true only for null. A non-null value logs the formatted valueName plus " is not
     * null." and returns false.
     */
    fun isNull(value: Any?, valueName: String): Boolean {
        var result = false
        if (value == null) {
            result = true
        } else {
            val tag = AdbWifiLogFormat.trimTag(AdbWifiLogFormat.getClassName())
            if (AdbWifiLog.isLoggable(tag, AdbWifiLog.Level.WARN)) {
                val message = AdbWifiLogFormat.getFormattedMessage(STACK_LEVEL, valueName) + " is not null."
                AdbWifiLog.log(tag, AdbWifiLog.Level.WARN, message)
            }
        }
        return result
    }

    @Throws(AssertionError::class)
    fun isNullThrow(value: Any?, valueName: String): Boolean {
        var result = false
        if (value == null) {
            result = true
        } else {
            val tag = AdbWifiLogFormat.trimTag(AdbWifiLogFormat.getClassName())
            if (AdbWifiLog.isLoggable(tag, AdbWifiLog.Level.WARN)) {
                val message = AdbWifiLogFormat.getFormattedMessage(STACK_LEVEL, valueName) + " is not null."
                AdbWifiLog.log(tag, AdbWifiLog.Level.WARN, message)
            }
            throwAssertionError()
        }
        return result
    }

    /**
     * Returns true when flag is true. A false flag logs the formatted valueName plus " is false."
     * and returns false.
     */
    fun isTrue(flag: Boolean, valueName: String): Boolean {
        var result = false
        if (flag) {
            result = true
        } else {
            val tag = AdbWifiLogFormat.trimTag(AdbWifiLogFormat.getClassName())
            if (AdbWifiLog.isLoggable(tag, AdbWifiLog.Level.WARN)) {
                val message = AdbWifiLogFormat.getFormattedMessage(STACK_LEVEL, valueName) + " is false."
                AdbWifiLog.log(tag, AdbWifiLog.Level.WARN, message)
            }
        }
        return result
    }

    @Throws(AssertionError::class)
    fun isTrueThrow(flag: Boolean, valueName: String): Boolean {
        var result = false
        if (flag) {
            result = true
        } else {
            val tag = AdbWifiLogFormat.trimTag(AdbWifiLogFormat.getClassName())
            if (AdbWifiLog.isLoggable(tag, AdbWifiLog.Level.WARN)) {
                val message = AdbWifiLogFormat.getFormattedMessage(STACK_LEVEL, valueName) + " is false."
                AdbWifiLog.log(tag, AdbWifiLog.Level.WARN, message)
            }
            throwAssertionError()
        }
        return result
    }

    /**
     * Unconditionally reaches throwAssertionError after logging the fixed text "This method is not
     * implemented." through getFormattedMessage. It returns nothing, so with no debugger attached
     * the caller simply carries on.
     */
    @Throws(AssertionError::class)
    fun notImplemented() {
        val tag = AdbWifiLogFormat.trimTag(AdbWifiLogFormat.getClassName())
        if (AdbWifiLog.isLoggable(tag, AdbWifiLog.Level.WARN)) {
            val message = AdbWifiLogFormat.getFormattedMessage(STACK_LEVEL, "This method is not implemented.")
            AdbWifiLog.log(tag, AdbWifiLog.Level.WARN, message)
        }
        throwAssertionError()
    }

    /**
     * Logs the same message as notImplemented but never calls throwAssertionError.
     */
    fun notImplementedNotThrow() {
        val tag = AdbWifiLogFormat.trimTag(AdbWifiLogFormat.getClassName())
        if (AdbWifiLog.isLoggable(tag, AdbWifiLog.Level.WARN)) {
            val message = AdbWifiLogFormat.getFormattedMessage(STACK_LEVEL, "This method is not implemented.")
            AdbWifiLog.log(tag, AdbWifiLog.Level.WARN, message)
        }
    }

    /**
     * Logs the given text, formatted through getFormattedMessage, at WARN and returns without
     * throwing.
     */
    fun shouldNeverReachHere(text: String) {
        val tag = AdbWifiLogFormat.trimTag(AdbWifiLogFormat.getClassName())
        if (AdbWifiLog.isLoggable(tag, AdbWifiLog.Level.WARN)) {
            val message = AdbWifiLogFormat.getFormattedMessage(STACK_LEVEL, text)
            AdbWifiLog.log(tag, AdbWifiLog.Level.WARN, message)
        }
    }

    @Throws(AssertionError::class)
    fun shouldNeverReachHereThrow(text: String) {
        val tag = AdbWifiLogFormat.trimTag(AdbWifiLogFormat.getClassName())
        if (AdbWifiLog.isLoggable(tag, AdbWifiLog.Level.WARN)) {
            val message = AdbWifiLogFormat.getFormattedMessage(STACK_LEVEL, text)
            AdbWifiLog.log(tag, AdbWifiLog.Level.WARN, message)
        }
        throwAssertionError()
    }

    /**
     * Hands the Throwable itself to AdbWifiLog.log instead of a formatted message, so STACK_LEVEL
     * plays no part here. The Throwable is only logged, never thrown.
     */
    fun shouldNeverReachHere(tr: Throwable) {
        val tag = AdbWifiLogFormat.trimTag(AdbWifiLogFormat.getClassName())
        if (AdbWifiLog.isLoggable(tag, AdbWifiLog.Level.WARN)) {
            AdbWifiLog.log(tag, AdbWifiLog.Level.WARN, tr)
        }
    }

    /**
     * This overload and the later ones that take filter build the tag from trimTag(filter) instead
     * of from AdbWifiLogFormat.getClassName(). The condition and the appended text stay the same
     * as in the matching two-argument form.
     */
    fun isFalse(flag: Boolean, filter: String, valueName: String): Boolean {
        var result = false

        if (flag) {
            val tag = AdbWifiLogFormat.trimTag(filter)
            if (AdbWifiLog.isLoggable(tag, AdbWifiLog.Level.WARN)) {
                val message = AdbWifiLogFormat.getFormattedMessage(STACK_LEVEL, valueName) + " is true."
                AdbWifiLog.log(tag, AdbWifiLog.Level.WARN, message)
            }
        } else {
            result = true
        }

        return result
    }

    /**
     * Filter-tagged form of isNotNull: null logs " is null." under trimTag(filter) and returns
     * false.
     */
    fun isNotNull(value: Any?, filter: String, valueName: String): Boolean {
        var result = false
        if (value != null) {
            result = true
        } else {
            val tag = AdbWifiLogFormat.trimTag(filter)
            if (AdbWifiLog.isLoggable(tag, AdbWifiLog.Level.WARN)) {
                val message = AdbWifiLogFormat.getFormattedMessage(STACK_LEVEL, valueName) + " is null."
                AdbWifiLog.log(tag, AdbWifiLog.Level.WARN, message)
            }
        }
        return result
    }

    /**
     * Filter-tagged form of isNull: a non-null value logs " is not null." and returns false.
     */
    fun isNull(value: Any?, filter: String, valueName: String): Boolean {
        var result = false
        if (value == null) {
            result = true
        } else {
            val tag = AdbWifiLogFormat.trimTag(filter)
            if (AdbWifiLog.isLoggable(tag, AdbWifiLog.Level.WARN)) {
                val message = AdbWifiLogFormat.getFormattedMessage(STACK_LEVEL, valueName) + " is not null."
                AdbWifiLog.log(tag, AdbWifiLog.Level.WARN, message)
            }
        }
        return result
    }

    /**
     * Filter-tagged form of isTrue: false logs " is false." and returns false.
     */
    fun isTrue(flag: Boolean, filter: String, valueName: String): Boolean {
        var result = false
        if (flag) {
            result = true
        } else {
            val tag = AdbWifiLogFormat.trimTag(filter)
            if (AdbWifiLog.isLoggable(tag, AdbWifiLog.Level.WARN)) {
                val message = AdbWifiLogFormat.getFormattedMessage(STACK_LEVEL, valueName) + " is false."
                AdbWifiLog.log(tag, AdbWifiLog.Level.WARN, message)
            }
        }
        return result
    }

    /**
     * Builds the message from the given name; for example, methodName "connect" gives the
     * formatted text "connect is not implemented." The tag still comes from getClassName, and this
     * overload never throws.
     */
    fun notImplementedNotThrow(methodName: String) {
        val tag = AdbWifiLogFormat.trimTag(AdbWifiLogFormat.getClassName())
        if (AdbWifiLog.isLoggable(tag, AdbWifiLog.Level.WARN)) {
            val message = AdbWifiLogFormat.getFormattedMessage(
                STACK_LEVEL, "$methodName is not implemented."
            )
            AdbWifiLog.log(tag, AdbWifiLog.Level.WARN, message)
        }
    }

    @Throws(AssertionError::class)
    fun shouldNeverReachHereThrow(tr: Throwable) {
        val tag = AdbWifiLogFormat.trimTag(AdbWifiLogFormat.getClassName())
        if (AdbWifiLog.isLoggable(tag, AdbWifiLog.Level.WARN)) {
            AdbWifiLog.log(tag, AdbWifiLog.Level.WARN, tr)
        }
        throwAssertionError()
    }

    @Throws(AssertionError::class)
    fun isFalseThrow(flag: Boolean, filter: String, valueName: String): Boolean {
        var result = false

        if (flag) {
            val tag = AdbWifiLogFormat.trimTag(filter)
            if (AdbWifiLog.isLoggable(tag, AdbWifiLog.Level.WARN)) {
                val message = AdbWifiLogFormat.getFormattedMessage(STACK_LEVEL, valueName) + " is true."
                AdbWifiLog.log(tag, AdbWifiLog.Level.WARN, message)
            }
            throwAssertionError()
        } else {
            result = true
        }

        return result
    }

    /**
     * Like the other Throw variants, a null value reaches throwAssertionError after logging under
     * trimTag(filter).
     */
    fun isNotNullThrow(value: Any?, filter: String, valueName: String): Boolean {
        var result = false
        if (value != null) {
            result = true
        } else {
            val tag = AdbWifiLogFormat.trimTag(filter)
            if (AdbWifiLog.isLoggable(tag, AdbWifiLog.Level.WARN)) {
                val message = AdbWifiLogFormat.getFormattedMessage(STACK_LEVEL, valueName) + " is null."
                AdbWifiLog.log(tag, AdbWifiLog.Level.WARN, message)
            }
            throwAssertionError()
        }
        return result
    }

    @Throws(AssertionError::class)
    fun isNullThrow(value: Any?, filter: String, valueName: String): Boolean {
        var result = false
        if (value == null) {
            result = true
        } else {
            val tag = AdbWifiLogFormat.trimTag(filter)
            if (AdbWifiLog.isLoggable(tag, AdbWifiLog.Level.WARN)) {
                val message = AdbWifiLogFormat.getFormattedMessage(STACK_LEVEL, valueName) + " is not null."
                AdbWifiLog.log(tag, AdbWifiLog.Level.WARN, message)
            }
            throwAssertionError()
        }
        return result
    }

    @Throws(AssertionError::class)
    fun isTrueThrow(flag: Boolean, filter: String, valueName: String): Boolean {
        var result = false
        if (flag) {
            result = true
        } else {
            val tag = AdbWifiLogFormat.trimTag(filter)
            if (AdbWifiLog.isLoggable(tag, AdbWifiLog.Level.WARN)) {
                val message = AdbWifiLogFormat.getFormattedMessage(STACK_LEVEL, valueName) + " is false."
                AdbWifiLog.log(tag, AdbWifiLog.Level.WARN, message)
            }
            throwAssertionError()
        }
        return result
    }

    /**
     * On a false flag, it logs the supplied Throwable instead of a text message and returns false.
     * The Throwable is never thrown.
     */
    fun isTrue(flag: Boolean, filter: String, throwable: Throwable): Boolean {
        var result = false
        if (flag) {
            result = true
        } else {
            val tag = AdbWifiLogFormat.trimTag(filter)
            if (AdbWifiLog.isLoggable(tag, AdbWifiLog.Level.WARN)) {
                AdbWifiLog.log(tag, AdbWifiLog.Level.WARN, throwable)
            }
        }
        return result
    }

    @Throws(AssertionError::class)
    fun notImplemented(methodName: String) {
        val tag = AdbWifiLogFormat.trimTag(AdbWifiLogFormat.getClassName())
        if (AdbWifiLog.isLoggable(tag, AdbWifiLog.Level.WARN)) {
            val message = AdbWifiLogFormat.getFormattedMessage(STACK_LEVEL, "$methodName is not implemented.")
            AdbWifiLog.log(tag, AdbWifiLog.Level.WARN, message)
        }
        throwAssertionError()
    }

    /**
     * Uses filter directly as the tag for both isLoggable and log, without passing it through
     * trimTag as the other filter overloads do.
     */
    fun shouldNeverReachHere(filter: String, text: String) {
        if (AdbWifiLog.isLoggable(filter, AdbWifiLog.Level.WARN)) {
            val message = AdbWifiLogFormat.getFormattedMessage(STACK_LEVEL, text)
            AdbWifiLog.log(filter, AdbWifiLog.Level.WARN, message)
        }
    }

    @Throws(AssertionError::class)
    fun shouldNeverReachHereThrow(filter: String, text: String) {
        val tag = AdbWifiLogFormat.trimTag(filter)
        if (AdbWifiLog.isLoggable(tag, AdbWifiLog.Level.WARN)) {
            val message = AdbWifiLogFormat.getFormattedMessage(STACK_LEVEL, text)
            AdbWifiLog.log(tag, AdbWifiLog.Level.WARN, message)
        }
        throwAssertionError()
    }

    /**
     * Logs the Throwable under trimTag(filter) and returns without throwing.
     */
    fun shouldNeverReachHere(filter: String, tr: Throwable) {
        val tag = AdbWifiLogFormat.trimTag(filter)
        if (AdbWifiLog.isLoggable(tag, AdbWifiLog.Level.WARN)) {
            AdbWifiLog.log(tag, AdbWifiLog.Level.WARN, tr)
        }
    }

    @Throws(AssertionError::class)
    fun isTrueThrow(flag: Boolean, filter: String, tr: Throwable): Boolean {
        var result = false
        if (flag) {
            result = true
        } else {
            val tag = AdbWifiLogFormat.trimTag(filter)
            if (AdbWifiLog.isLoggable(tag, AdbWifiLog.Level.WARN)) {
                AdbWifiLog.log(tag, AdbWifiLog.Level.WARN, tr)
            }
            throwAssertionError()
        }
        return result
    }

    @Throws(AssertionError::class)
    fun shouldNeverReachHereThrow(filter: String, tr: Throwable) {
        val tag = AdbWifiLogFormat.trimTag(filter)
        if (AdbWifiLog.isLoggable(tag, AdbWifiLog.Level.WARN)) {
            AdbWifiLog.log(tag, AdbWifiLog.Level.WARN, tr)
        }
        throwAssertionError()
    }

    /**
     * Passed as the first argument to every getFormattedMessage call in this object, so changing
     * it affects every formatted warning produced here.
     */
    private const val STACK_LEVEL = 2
}
