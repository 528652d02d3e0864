/*
 * Operations a streaming player offers: prepare, play, pause, seek and stop, drawing onto a
 * StreamingCanvas and reporting to a status listener.
 */
package com.draratro.playmemories.mobile.webapi.content.streaming;

import com.draratro.playmemories.mobile.transfer.webapi.detail.StreamingCanvas;

public interface IStreamingPlayer {
    void pause();

    void play();

    void prepareForPlayback();

    void seek(int i);

    void setCanvas(StreamingCanvas streamingCanvas);

    void setStreamingStatusListener(IStreamingStatusListener iStreamingStatusListener);

    void stop();
}
