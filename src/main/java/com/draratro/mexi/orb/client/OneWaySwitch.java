package com.draratro.mexi.orb.client;

/**
 *  This class holds one-way boolean flag.
 */
public class OneWaySwitch {
    private boolean mIsFirstAccess = true;

    /**
     * Logs the first access and change state one-way.
     * @return true only the first time.
     */
    public synchronized boolean isFirstAccess() {
        // Synchronized so that among concurrent callers exactly one gets true.
        if (!mIsFirstAccess) {
            return false;
        }
        mIsFirstAccess = false;
        return true;
    }
};
