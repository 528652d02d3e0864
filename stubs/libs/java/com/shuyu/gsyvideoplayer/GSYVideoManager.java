package com.shuyu.gsyvideoplayer;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the GSYVideoPlayer library (com.shuyu.gsyvideoplayer), which no reachable registry
 * serves: keeps the players that started playing, so that all can be released at once.
 */
public class GSYVideoManager {

    private static final List<WeakReference<StandardGSYVideoPlayer>> sPlayers = new ArrayList<>();

    public static void register(StandardGSYVideoPlayer player) {
        sPlayers.add(new WeakReference<>(player));
    }

    public static void releaseAllVideos() {
        for (WeakReference<StandardGSYVideoPlayer> ref : sPlayers) {
            StandardGSYVideoPlayer player = ref.get();
            if (player != null) {
                player.release();
            }
        }
        sPlayers.clear();
    }
}
