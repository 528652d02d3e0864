/*
 * Checks free space on a plain path's volume, querying the parent directory because the target
 * file may not exist yet.
 */
package com.draratro.playmemories.mobile.common.content.download.usablespace;

import java.io.File;

public final class FreeSpaceCalculatorUsingFilePath extends AbstractFreeSpaceCalculator {
    public FreeSpaceCalculatorUsingFilePath(File file, long fileSize) {
        super(file, fileSize);
    }

    @Override // com.draratro.playmemories.mobile.common.content.download.usablespace.AbstractFreeSpaceCalculator
    public final boolean hasFreeSpace() {
        if (this.mFile.getParentFile() != null) {
            // Strictly greater: exactly mFileSize bytes free counts as no room.
            return this.mFile.getParentFile().getUsableSpace() > this.mFileSize;
        }
        return this.mFile.getUsableSpace() > this.mFileSize;
    }
}
