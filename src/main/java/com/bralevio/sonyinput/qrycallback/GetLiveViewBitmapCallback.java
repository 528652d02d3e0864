package com.bralevio.sonyinput.qrycallback;

import android.graphics.Bitmap;

/**
 * Receives each decoded live view frame.
 */
public interface GetLiveViewBitmapCallback {
    void success(Bitmap bitmap);
}
