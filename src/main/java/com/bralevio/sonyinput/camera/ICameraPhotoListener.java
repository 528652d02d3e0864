package com.bralevio.sonyinput.camera;

import com.bralevio.sonyinput.SonyHttpApi;
import com.bralevio.sonyinput.parser.CdsItemListParser;

/**
 * Result of one page of a folder's files.
 */
public interface ICameraPhotoListener {
    void success(SonyHttpApi cameraControl, CdsItemListParser cdsItemListParser);

    void fail(SonyHttpApi cameraControl, String errorInfo);
}
