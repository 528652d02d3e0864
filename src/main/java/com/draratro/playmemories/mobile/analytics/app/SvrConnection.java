package com.draratro.playmemories.mobile.analytics.app;

/**
 * One connection to a camera, timed from its start.
 */
public final class SvrConnection {
    public final long startTime = System.currentTimeMillis();
}
