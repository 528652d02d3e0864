package com.bralevio.sonyinput.camera;

import com.bralevio.sonyinput.parser.CdsContainerListParser;

/**
 * Result of a folder (container) query; a null list means there are no more pages.
 */
public interface ICameraMenuListener {
    void success(CdsContainerListParser list);

    void fail(String msg);
}
