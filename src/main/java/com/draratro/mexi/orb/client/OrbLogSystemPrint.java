/*
 * Writes each log line to standard output as "[MEXI][level] tag: text", with one letter per level;
 * OrbLogger creates it as the default sink and checks the debug flags before calling it.
 */
package com.draratro.mexi.orb.client;

import java.net.URI;

/*package*/ class OrbLogSystemPrint implements OrbLogger.OrbDebugLogInterface {

    private void print(String tag, String level, String appendice) {
        System.out.printf("[MEXI][%s] %s: %s%n", level, tag, appendice);
    }

    @Override
    public void debug(String tag, String message) {
        print(tag, "D", message);
    }

    @Override
    public void error(String tag, String message) {
        print(tag, "E", message);
    }

    @Override
    public void stacktrace(String tag, Throwable e) {
        print(tag, "X", "Exception stack trace");
        // printStackTrace writes to standard error, so the trace may not stay next to its
        // standard-output header line.
        e.printStackTrace();
    }

    @Override
    public void verbose(String tag, String message) {
        print(tag, "V", message);
    }

    @Override
    public void warn(String tag, String message) {
        print(tag, "W", message);
    }

    @Override
    public void stacktrace(String tag, URI uri, Throwable e) {
        // A null uri prints as "null".
        print(tag, "X", uri + " - Exception stack trace");
        e.printStackTrace();
    }
}
