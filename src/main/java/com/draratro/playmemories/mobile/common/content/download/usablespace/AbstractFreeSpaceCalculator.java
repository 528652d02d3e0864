/*
 * Base for checking whether the volume holding mFile has room for mFileSize more bytes.
 */
package com.draratro.playmemories.mobile.common.content.download.usablespace;

import java.io.File;

public abstract class AbstractFreeSpaceCalculator {
    public File mFile;
    public long mFileSize;

    public AbstractFreeSpaceCalculator(File file, long fileSize) {
        this.mFile = file;
        this.mFileSize = fileSize;
    }

    public abstract boolean hasFreeSpace();
}
