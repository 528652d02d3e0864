package com.shuyu.gsyvideoplayer.player;

/**
 * Stand-in for the GSYVideoPlayer library (com.shuyu.gsyvideoplayer), which no reachable registry
 * serves: the process-wide choice of decoder. The stand-in player always decodes with the
 * platform MediaPlayer (SystemPlayerManager).
 */
public class PlayerFactory {

    private static Class<?> sPlayManager = SystemPlayerManager.class;

    public static void setPlayManager(Class<?> playManager) {
        sPlayManager = playManager;
    }
}
