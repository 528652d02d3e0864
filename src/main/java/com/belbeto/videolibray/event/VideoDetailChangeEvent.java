package com.belbeto.videolibray.event;

/**
 * Pairs a video id with its collect state and play count, all fixed when built and read only
 * through getters.
 */
public class VideoDetailChangeEvent {

    private String id;

    private boolean collectState;

    private int playNum;

    public VideoDetailChangeEvent(String id, boolean collect, int num) {
        this.id = id;
        this.collectState = collect;
        this.playNum = num;
    }

    public String getId() {
        return id;
    }

    public boolean isCollectState() {
        return collectState;
    }

    public int getPlayNum() {
        return playNum;
    }


}
