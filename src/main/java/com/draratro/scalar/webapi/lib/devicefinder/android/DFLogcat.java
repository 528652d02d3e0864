package com.draratro.scalar.webapi.lib.devicefinder.android;

import android.util.Log;

import com.draratro.scalar.webapi.lib.devicefinder.DFLogger;

/**
 * Writes the finder's log to logcat; the DFLogger levels are logcat's.
 */
public class DFLogcat extends DFLogger {

    @Override
    protected void print(int level, String tag, String msg) {
        Log.println(level, tag, msg);
    }
}
