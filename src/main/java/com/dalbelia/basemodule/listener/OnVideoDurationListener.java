/*
 * Receives a media duration in milliseconds; FileBean.getVideoDuration reports 0 when it is
 * unknown.
 */
package com.dalbelia.basemodule.listener;

public interface OnVideoDurationListener {
    void videoDuration(long time);
}
