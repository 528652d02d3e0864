/*
 * Renames a downloaded file from mSrcFile to mDstFile. When the source path is in a media
 * collection, the move is made by updating the MediaStore entry's relative path and display name
 * through its content Uri. Otherwise plain File.renameTo is used. Several outcomes end the method
 * without any report: a missing Uri, an existing destination, an IllegalArgumentException from the
 * update, or a false result from renameTo.
 */
package com.draratro.playmemories.mobile.common.content.download.renamefile

import android.content.ContentValues
import android.provider.MediaStore
import com.draratro.playmemories.mobile.CameraApp
import com.draratro.playmemories.mobile.utility.FileUtil
import com.draratro.playmemories.mobile.utility.MediaCollectionUtils
import java.io.File

class FileRenamerUsingFilePath(srcFile: File, dstFile: File) : AbstractFileRenamer(srcFile, dstFile) {
    override fun rename() {
        if (MediaCollectionUtils.isMediaCollection(CameraApp.mInstance, mSrcFile.absolutePath)) {
            val app = CameraApp.mInstance
            val srcPath = mSrcFile.absolutePath
            val dstPath = mDstFile.absolutePath
            val uri = MediaCollectionUtils.getUri(app, srcPath, true)
            if (uri == null) {
                return
            }
            // The method gives up rather than overwrite an entry that already exists at the
            // destination path.
            if (MediaCollectionUtils.exists(app, dstPath)) {
                return
            }
            val values = ContentValues()
            values.put(MediaStore.MediaColumns.RELATIVE_PATH, FileUtil.getRelativePathFromFilePath(app, dstPath))
            values.put(MediaStore.MediaColumns.DISPLAY_NAME, FileUtil.getFileName(dstPath))
            try {
                MediaCollectionUtils.update(app, uri, values)
            } catch (e: IllegalArgumentException) {
                e.toString()
            }
        } else {
            mSrcFile.renameTo(mDstFile)
        }
    }
}
