/*
 * Checks free space for a download bound for the Storage Access Framework saving destination. The
 * destination folder is checked, opened read-only as a file descriptor through the content
 * resolver, and queried with fstatvfs; available blocks times block size must exceed the file
 * size. An invalid folder, an ErrnoException or an IOException gives false.
 */
package com.draratro.playmemories.mobile.common.content.download.usablespace;

import android.os.ParcelFileDescriptor;
import android.system.ErrnoException;
import android.system.Os;
import android.system.StructStatVfs;

import androidx.documentfile.provider.DocumentFile;

import com.draratro.playmemories.mobile.common.setting.SavingDestinationSettingUtil;
import com.dalbelia.basemodule.BaseApplication;

import java.io.File;
import java.io.IOException;

public final class FreeSpaceCalculatorUsingUri extends AbstractFreeSpaceCalculator {
    public FreeSpaceCalculatorUsingUri(File file, long fileSize) {
        super(file, fileSize);
    }

    @Override // com.draratro.playmemories.mobile.common.content.download.usablespace.AbstractFreeSpaceCalculator
    public final boolean hasFreeSpace() {
        SavingDestinationSettingUtil.getInstance();
        DocumentFile savingDestinationFolder = SavingDestinationSettingUtil.getSavingDestinationFolder();
        // Missing, deleted or non-directory destinations all report no space.
        if (savingDestinationFolder == null) {
            return false;
        } else if (!savingDestinationFolder.exists()) {
            return false;
        } else if (!savingDestinationFolder.isDirectory()) {
            return false;
        } else {
            try {
                // Opening the folder itself yields a descriptor on the file system the download
                // will be written to.
                ParcelFileDescriptor openFileDescriptor = BaseApplication.getApp().getContentResolver().openFileDescriptor(savingDestinationFolder.getUri(), "r");
                boolean hasSpace = false;
                try {
                    // Free space available to the app on the file system holding the saving destination
                    StructStatVfs fstatvfs = Os.fstatvfs(openFileDescriptor.getFileDescriptor());
                    // For example 1000 available blocks of 4096 bytes give 4,096,000 bytes, so a
                    // 5,000,000-byte file fails; equal sizes also fail.
                    if (fstatvfs.f_bavail * fstatvfs.f_bsize > this.mFileSize) {
                        hasSpace = true;
                    }
                    boolean result = hasSpace;
                    // The descriptor is closed before returning on the normal path.
                    openFileDescriptor.close();
                    return result;
                } catch (Throwable e) {
                    // On failure the descriptor is still closed, a close error is attached as
                    // suppressed, and the original exception is rethrown; only ErrnoException and
                    // IOException, including FileNotFoundException, become false below.
                    if (openFileDescriptor != null) {
                        try {
                            openFileDescriptor.close();
                        } catch (Throwable closeError) {
                            e.addSuppressed(closeError);
                        }
                    }
                    throw e;
                }
            } catch (ErrnoException | IOException e) {
                return false;
            }
        }
    }
}
