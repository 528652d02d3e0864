package com.bralevio.sonyinput.qrycallback;

import java.io.File;

/**
 * A socket-mode thumbnail, saved to a file.
 */
public interface QryThumbnailCallback {
    void onSuccess(File file);

    void onFail();
}
