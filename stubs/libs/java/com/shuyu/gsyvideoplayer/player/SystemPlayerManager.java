package com.shuyu.gsyvideoplayer.player;

/**
 * Stand-in for the GSYVideoPlayer library (com.shuyu.gsyvideoplayer), which no reachable registry
 * serves: names the platform MediaPlayer as the decoder, the one the stand-in player uses.
 */
public class SystemPlayerManager {
}
