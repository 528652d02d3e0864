package com.draratro.playmemories.mobile.camera.liveview;

import android.graphics.Bitmap;

import com.draratro.playmemories.mobile.camera.liveview.frameInfo.FrameData;
import com.draratro.playmemories.mobile.ptpip.liveview.dataset.LiveViewDataset;

import java.util.concurrent.ConcurrentHashMap;

/**
 * A view that shows live view frames: web API frames with their frame information, or PTP-IP
 * datasets.
 */
public interface iLiveviewDrawable {
    void draw(Bitmap bitmap, ConcurrentHashMap<Integer, FrameData> frameDataSet);

    void draw(LiveViewDataset dataset);

    void onLiveviewStarted();

    void onLiveviewStopped();

    void onErrorOccured();
}
