/*
 * Builds log text from stack frames: caller class and method names, a file, line, class and method
 * prefix, and tags cut to 23 characters.
 */
package com.draratro.playmemories.mobile.wificonnection.log

object AdbWifiLogFormat {

    fun getFormattedMessage(preLevel: Int, message: String): String {
        // Adding 1 counts this method's own frame, so the depth passed in is measured from its
        // caller.
        val sb = getPrefix(preLevel + 1)
        sb.append(message)
        return sb.toString()
    }

    fun getClassName(): String {
        val stackTrace = Thread.currentThread().stackTrace
        val ste = stackTrace[4]
        return getClassName(ste)
    }

    fun trimTag(tag: String): String {
        // A 30-character tag keeps characters 0 to 22; tags of 23 or fewer are returned unchanged.
        val MAX_LENGTH_FOR_TAG = 23
        if (tag.length > MAX_LENGTH_FOR_TAG) {
            return tag.substring(0, MAX_LENGTH_FOR_TAG)
        }
        return tag
    }

    private fun getPrefix(preLevel: Int): StringBuilder {
        val stackTrace = Thread.currentThread().stackTrace
        // The 2 skips the frames taken by the stack lookup itself, so a larger preLevel reaches a
        // frame further from the caller.
        val ste = stackTrace[preLevel + 2]

        val sb = StringBuilder()
        sb.append(getFileName(ste))
        sb.append("(").append(getLineNumber(ste)).append(")").append(": ")
        sb.append(AdbWifiLogFormat.getClassName(ste)).append(": ")
        sb.append(AdbWifiLogFormat.getMethodName(ste)).append("(): ")
        return sb
    }

    private fun getFileName(ste: StackTraceElement): String {
        return ste.getFileName()
    }

    private fun getLineNumber(ste: StackTraceElement): String {
        return ste.getLineNumber().toString()
    }

    fun getClassName(ste: StackTraceElement): String {
        // Drops the package: "a.b.Main$1" gives "Main$1", and a name with no dot is kept whole,
        // since -1 + 1 is 0.
        return ste.className.substring(ste.className.lastIndexOf(".") + 1)
    }

    fun getMethodName(ste: StackTraceElement): String {
        return ste.getMethodName()
    }
}
