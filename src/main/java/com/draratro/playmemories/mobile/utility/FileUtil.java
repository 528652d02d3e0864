/*
 * Each helper asks StorageManager which storage volume holds the path and works from that volume:
 * one names it for MediaStore, one strips its root from the parent folder, and getFileName keeps
 * only the last path element.
 */
package com.draratro.playmemories.mobile.utility;

import android.content.Context;
import android.os.Environment;
import android.os.storage.StorageManager;
import android.os.storage.StorageVolume;
import android.provider.MediaStore;

import java.io.File;

/**
 * Splits a file path into what MediaStore wants: the volume name, the path relative to that
 * volume's root (ending in '/') and the file name.
 */
public final class FileUtil {
    private FileUtil() {
    }

    public static String getFileName(final String filePath) {
        return new File(filePath).getName();
    }

    /**
     * Falls back to the external storage directory when there is no StorageManager, no volume for
     * the path, or no directory for the volume.
     */
    private static File getVolumeRoot(final Context context, final String filePath) {
        final StorageManager storageManager = context.getSystemService(StorageManager.class);
        final StorageVolume volume = storageManager == null ? null : storageManager.getStorageVolume(new File(filePath));
        if (volume != null && volume.getDirectory() != null) {
            return volume.getDirectory();
        }
        return Environment.getExternalStorageDirectory();
    }

    public static String getVolumeFromFilePath(final Context context, final String filePath) {
        final StorageManager storageManager = context.getSystemService(StorageManager.class);
        final StorageVolume volume = storageManager == null ? null : storageManager.getStorageVolume(new File(filePath));
        // A path whose volume is not found is treated as being on the primary volume.
        if (volume == null || volume.isPrimary()) {
            return MediaStore.VOLUME_EXTERNAL_PRIMARY;
        }
        return volume.getMediaStoreVolumeName();
    }

    public static String getRelativePathFromFilePath(final Context context, final String filePath) {
        final String root = getVolumeRoot(context, filePath).getAbsolutePath();
        final String parent = new File(filePath).getParent();
        // A bare name with no parent, or a parent outside the volume root, gives an empty relative
        // path.
        if (parent == null || !parent.startsWith(root)) {
            return "";
        }
        // With root /storage/emulated/0 and file /storage/emulated/0/DCIM/a.jpg, the parent leaves
        // /DCIM, loses its leading slash and gives DCIM/. A file directly in the root gives an
        // empty string.
        final String relative = parent.substring(root.length()).replaceFirst("^/+", "");
        return relative.isEmpty() ? "" : relative + "/";
    }
}
