/*
 * Copies a local file into the device's shared media collections and looks up entries already
 * stored there. savePicture takes one of two paths, depending on API level. From Q on, it inserts
 * a row with a relative path and IS_PENDING 1, streams the bytes into it, and then clears the
 * pending flag. Before Q, it builds an absolute path in the public directory, inserts a row with
 * the DATA column set, writes the bytes, and then broadcasts a media scan. The get_* helpers
 * supply column names for both paths, and queryPicture reuses the same query helpers.
 */
package com.bralevio.sonyinput.util

import android.content.ContentResolver
import android.content.ContentUris
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.os.Environment
import android.provider.MediaStore
import java.io.BufferedOutputStream
import java.io.File
import java.io.FileInputStream

@Deprecated("不再使用")
object MediaFileManagerUtils {

    /**
     * size is the byte length only when a query asked for it (selection 1) or when the entry was
     * found as a readable file on disk; otherwise it is 0.
     */
    data class MediaInfo(val uri: Uri?, val size: Long)

    enum class TYPE {
        IMAGE,
        VIDEO,
        AUDIO
    }

    /**
     * Returns the Uri that was written to, or null if storage is unavailable, the MIME type can't
     * be found, or no row could be created. Both insert helpers only create or find the row; the
     * bytes are copied afterwards by saveFile.
     */
    fun savePicture(
        context: Context,
        type: TYPE,
        file: File,
        dirPath: String?,
        isOverWrite: Boolean
    ): Uri? {
        if (Environment.MEDIA_MOUNTED != Environment.getExternalStorageState()) {
            //外部存储不可用
            return null
        }
        val contentType = getMimeType(file.absolutePath)
        // A null or empty MIME type stops the save before anything is inserted, so unreadable or
        // unrecognised files leave no empty rows behind.
        if (contentType.isNullOrEmpty()) {
            return null
        }
        val contentResolver = context.contentResolver
        val newUri = if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.Q) {
            insertFile_AndroidQ_After(
                contentResolver,
                type,
                file,
                contentType,
                dirPath,
                isOverWrite
            )
        } else {
            insertFile_AndroidQ_Before(
                contentResolver,
                type,
                file,
                contentType,
                dirPath,
                isOverWrite
            )
        }
        if (newUri != null) {
            //插入成功后写入文件内容
            saveFile(context, type, contentResolver, file, newUri)
        }
        return newUri
    }

    private fun insertFile_AndroidQ_Before(
        contentResolver: ContentResolver,
        type: TYPE,
        downloadFile: File,
        contentType: String?,
        dirPath: String?,
        isOverwrite: Boolean
    ): Uri? {
        val downloadDir = if (dirPath != null) {
            File(Environment.getExternalStoragePublicDirectory(getPublicDirName(type)), dirPath)
        } else {
            Environment.getExternalStoragePublicDirectory(getPublicDirName(type))
        }
        if (!downloadDir.exists()) {
            if (!downloadDir.mkdirs()) {
                return null
            }
        }
        var fileName = File(downloadDir, downloadFile.name)
        if (isOverwrite) {
            val result = queryFile_AndroidQ_Before(
                contentResolver,
                type,
                fileName.absolutePath,
                0
            )?.uri
            if (result != null) {
                return result
            }
        } else {
            val name: String = fileName.nameWithoutExtension
            val ext: String = fileName.extension
            var result =
                queryFile_AndroidQ_Before(
                    contentResolver,
                    type,
                    fileName.absolutePath,
                    0
                )?.uri
            var i = 1
            // Tries numbered names until none exists on disk or in the collection. For example,
            // with photo.jpg and photo(1).jpg already present, the loop checks photo(1).jpg (i=1),
            // then photo(2).jpg (i=2), and stops there.
            while (result != null) {//兼容路径相同名称下文件已存在的情况
                fileName = File(downloadDir, String.format("%s(%d).%s", name, i, ext))
                result = queryFile_AndroidQ_Before(
                    contentResolver,
                    type,
                    fileName.absolutePath,
                    0
                )?.uri
                i += 1
            }
        }
        val values = ContentValues()
        values.put(get_MIME_TYPE(type), contentType)
        values.put(get_DISPLAY_NAME(type), fileName.name)
        values.put(get_SIZE(type), downloadFile.length())
        values.put(get_DATA(type), fileName.absolutePath)
        // MediaStore date columns are in seconds, so the milliseconds are divided by 1000.
        val nowTime = System.currentTimeMillis() / 1000
        values.put(get_DATE_ADDED(type), nowTime)
        values.put(get_DATE_MODIFIED(type), nowTime)
        return contentResolver.insert(getCenterUri(type), values)
    }

    /**
     * Q+ path. Rows are addressed by RELATIVE_PATH and DISPLAY_NAME rather than an absolute path.
     * Without overwrite, no lookup is made, and a new row is always requested with the file's own
     * name.
     */
    private fun insertFile_AndroidQ_After(
        contentResolver: ContentResolver,
        type: TYPE,
        downloadFile: File,
        contentType: String?,
        dirPath: String?,
        isOverwrite: Boolean
    ): Uri? {
        val relativePath = if (dirPath != null) {
            "${getPublicDirName(type)}${File.separator}$dirPath"
        } else {
            getPublicDirName(type)
        }
        val existingUri = if (isOverwrite) {
            queryFile_AndroidQ_After(
                contentResolver,
                type,
                downloadFile,
                relativePath,
                0
            )?.uri
        } else {
            null
        }
        val values = ContentValues()
        values.put(get_MIME_TYPE(type), contentType)
        values.put(get_DISPLAY_NAME(type), downloadFile.name)
        values.put(get_SIZE(type), downloadFile.length())
        values.put(get_RELATIVE_PATH(type), relativePath)
        // IS_PENDING 1 keeps the entry hidden from other apps until refreshMedia sets it back to 0
        // after the copy.
        values.put(get_IS_PENDING(type), 1)
        val nowTime = System.currentTimeMillis() / 1000
        values.put(get_DATE_ADDED(type), nowTime)
        values.put(get_DATE_MODIFIED(type), nowTime)
        // An existing row is reused without applying these values; refreshMedia later updates only
        // size and the pending flag.
        return if (existingUri == null) {
            contentResolver.insert(getCenterUri(type), values)
        } else {
            existingUri
        }
    }

    private fun queryFile_AndroidQ_Before(
        contentResolver: ContentResolver,
        type: TYPE,
        path: String,
        selection: Int
    ): MediaInfo? {
        val file = File(path)
        if (file.exists() && file.canRead()) {
            return MediaInfo(Uri.fromFile(file), file.length())
        }
        val baseUri = getCenterUri(type)
        val contentIdStr = get_ID(type)
        val sizeStr = get_SIZE(type)
        val projection = if (selection == 1) arrayOf(contentIdStr, sizeStr) else arrayOf(contentIdStr)
        val dataStr = get_DATA(type)
        return contentResolver.query(
            baseUri,
            projection,
            "$dataStr = ?",
            arrayOf(path),
            null
        )?.use { cursor ->
            while (cursor.moveToNext()) {
                val contentId = cursor.getLong(cursor.getColumnIndexOrThrow(contentIdStr))
                val size =
                    if (selection == 1) cursor.getLong(cursor.getColumnIndexOrThrow(sizeStr)) else 0L
                val uri = ContentUris.withAppendedId(baseUri, contentId)
                return MediaInfo(uri, size)
            }
            null
        }
    }

    /**
     * Matches rows in the folder whose display name equals the file name or starts with it. For
     * clip.mp4, rows named clip.mp4 and clip.mp4.bak both match, and the first row the cursor
     * returns is used. Size follows the same selection rule as the pre-Q query.
     */
    private fun queryFile_AndroidQ_After(
        contentResolver: ContentResolver,
        type: TYPE,
        file: File,
        path: String,
        selection: Int
    ): MediaInfo? {
        val baseUri = getCenterUri(type)
        val contentIdStr = get_ID(type)
        val sizeStr = get_SIZE(type)
        val projection = if (selection == 1) arrayOf(contentIdStr, sizeStr) else arrayOf(contentIdStr)
        val relativePathStr = get_RELATIVE_PATH(type)
        val displayNameStr = get_DISPLAY_NAME(type)
        val selectionArg =
            "$relativePathStr = ? and ($displayNameStr = ? or $displayNameStr like ?)"
        return contentResolver.query(
            baseUri,
            projection,
            selectionArg,
            arrayOf("${path}${File.separator}", file.name, "${file.name}%"),
            null
        )?.use { cursor ->
            while (cursor.moveToNext()) {
                val contentId = cursor.getLong(cursor.getColumnIndexOrThrow(contentIdStr))
                val size =
                    if (selection == 1) cursor.getLong(cursor.getColumnIndexOrThrow(sizeStr)) else 0L
                val uri = ContentUris.withAppendedId(baseUri, contentId)
                return MediaInfo(uri, size)
            }
            null
        }
    }

    /**
     * First asks URLConnection for a content type, which it guesses from the file URL, and closes
     * the opened stream. MediaMetadataRetriever is tried only if that throws; a null from the
     * first step is returned without the fallback. Returns null when both steps fail or the path
     * is null.
     */
    private fun getMimeType(filePath: String?): String? {
        if (filePath != null) {
            val mmr = MediaMetadataRetriever()
            try {
                val url = File(filePath).toURI().toURL()
                val conn = url.openConnection()
                return conn.contentType.also { conn.getInputStream().close() }
            } catch (e: Exception) {
                e.printStackTrace()
                try {
                    mmr.setDataSource(filePath)
                    return mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_MIMETYPE)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            } finally {
                // Runs on every exit from the try, including the early returns, so the retriever
                // is always released.
                mmr.release()
            }
        }
        return null
    }

    /**
     * If openOutputStream returns null, nothing is written and refreshMedia is not called. On Q+
     * the row then keeps IS_PENDING 1.
     */
    private fun saveFile(
        context: Context,
        type: TYPE,
        contentResolver: ContentResolver,
        file: File,
        newUri: Uri,
    ) {
        // Mode "wt" truncates, so reusing an existing entry replaces its old contents instead of
        // writing over only part of it.
        contentResolver.openOutputStream(newUri, "wt")?.let { os ->
            val outputStream = BufferedOutputStream(os)
            FileInputStream(file).use { inputStream ->
                outputStream.use {
                    val buffer = ByteArray(1024)
                    while (true) {
                        val len = inputStream.read(buffer)
                        if (len == -1) {
                            break
                        }
                        outputStream.write(buffer, 0, len)
                    }
                }
                //存储完成后进行刷新操作
                refreshMedia(newUri, context, type, contentResolver, file.length())
            }
        }
    }

    /**
     * Publishes the finished entry. oldSize is the source file's length and is written only when
     * above 0. On Q+ one update clears IS_PENDING. Before Q, content rows get the size update, and
     * a scan broadcast is sent for the file on disk.
     */
    private fun refreshMedia(
        newUri: Uri,
        context: Context,
        type: TYPE,
        contentResolver: ContentResolver,
        oldSize: Long
    ) {
        val values = ContentValues()
        if (oldSize > 0L) {
            values.put(get_SIZE(type), oldSize)
        }
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.Q) {
            values.put(get_IS_PENDING(type), 0)
            contentResolver.update(
                newUri,
                values, null, null,
            )
        } else {
            if (newUri.scheme != ContentResolver.SCHEME_FILE) {
                contentResolver.update(newUri, values, null, null)
            }
            val scanUri = if (newUri.scheme == ContentResolver.SCHEME_FILE) {
                newUri
            } else {
                contentResolver.query(newUri, arrayOf(get_DATA(type)), null, null, null)?.use { cursor ->
                    if (cursor.moveToFirst()) cursor.getString(0)?.let { Uri.fromFile(File(it)) } else null
                } ?: newUri
            }
            context.sendBroadcast(
                Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, scanUri)
            )
        }
    }

    /**
     * dirName is required here, unlike in savePicture. Before Q, size is requested (selection 1),
     * but a readable file on disk returns its length first. On Q+, size is always 0.
     */
    fun queryPicture(context: Context, type: TYPE, sourceFile: File, dirName: String): MediaInfo? {
        return if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.Q) {
            queryFile_AndroidQ_After(
                context.contentResolver,
                type,
                sourceFile,
                "${getPublicDirName(type)}${File.separator}$dirName",
                0
            )
        } else {
            queryFile_AndroidQ_Before(
                context.contentResolver,
                type,
                getOutFilePath(type, sourceFile.name, dirName),
                1
            )
        }
    }

    /**
     * Builds the same absolute path that insertFile_AndroidQ_Before would use for a first save
     * without renaming.
     */
    private fun getOutFilePath(type: TYPE, name: String, dirPath: String?): String {
        return if (dirPath != null) {
            "${Environment.getExternalStoragePublicDirectory(getPublicDirName(type)).absolutePath}${File.separator}$dirPath${File.separator}$name"
        } else {
            "${Environment.getExternalStoragePublicDirectory(getPublicDirName(type)).absolutePath}${File.separator}$name"
        }
    }

    /**
     * From Q on, the collection is taken explicitly on the primary external volume; before that,
     * the EXTERNAL_CONTENT_URI constants are used.
     */
    private fun getCenterUri(type: TYPE): Uri {
        return if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.Q) {
            when (type) {
                TYPE.IMAGE -> MediaStore.Images.Media.getContentUri(MediaStore.VOLUME_EXTERNAL)
                TYPE.VIDEO -> MediaStore.Video.Media.getContentUri(MediaStore.VOLUME_EXTERNAL)
                TYPE.AUDIO -> MediaStore.Audio.Media.getContentUri(MediaStore.VOLUME_EXTERNAL)
            }
        } else {
            when (type) {
                TYPE.IMAGE -> MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                TYPE.VIDEO -> MediaStore.Video.Media.EXTERNAL_CONTENT_URI
                TYPE.AUDIO -> MediaStore.Audio.Media.EXTERNAL_CONTENT_URI
            }
        }
    }

    /**
     * Images and videos share DCIM; audio goes to Music. The same name serves both as the pre-Q
     * public directory and as the start of the Q+ relative path.
     */
    private fun getPublicDirName(type: TYPE): String {
        return when (type) {
            TYPE.IMAGE -> Environment.DIRECTORY_DCIM
            TYPE.VIDEO -> Environment.DIRECTORY_DCIM
            TYPE.AUDIO -> Environment.DIRECTORY_MUSIC
        }
    }

    /**
     * Every type returns the Images.Media constant. These column names are inherited from
     * MediaStore.MediaColumns, so they match the video and audio collections too, and the same
     * holds for the helpers below.
     */
    private fun get_IS_PENDING(type: TYPE): String {
        return when (type) {
            TYPE.IMAGE,
            TYPE.VIDEO,
            TYPE.AUDIO -> MediaStore.Images.Media.IS_PENDING
        }
    }

    private fun get_DATE_ADDED(type: TYPE): String {
        return when (type) {
            TYPE.IMAGE,
            TYPE.VIDEO,
            TYPE.AUDIO -> MediaStore.Images.Media.DATE_ADDED
        }
    }

    private fun get_DATE_MODIFIED(type: TYPE): String {
        return when (type) {
            TYPE.IMAGE,
            TYPE.VIDEO,
            TYPE.AUDIO -> MediaStore.Images.Media.DATE_MODIFIED
        }
    }

    private fun get_MIME_TYPE(type: TYPE): String {
        return when (type) {
            TYPE.IMAGE,
            TYPE.VIDEO,
            TYPE.AUDIO -> MediaStore.Images.Media.MIME_TYPE
        }
    }

    private fun get_DISPLAY_NAME(type: TYPE): String {
        return when (type) {
            TYPE.IMAGE,
            TYPE.VIDEO,
            TYPE.AUDIO -> MediaStore.Images.Media.DISPLAY_NAME
        }
    }

    private fun get_RELATIVE_PATH(type: TYPE): String {
        return when (type) {
            TYPE.IMAGE,
            TYPE.VIDEO,
            TYPE.AUDIO -> MediaStore.Images.Media.RELATIVE_PATH
        }
    }

    private fun get_ID(type: TYPE): String {
        return when (type) {
            TYPE.IMAGE,
            TYPE.VIDEO,
            TYPE.AUDIO -> MediaStore.Images.Media._ID
        }
    }

    private fun get_SIZE(type: TYPE): String {
        return when (type) {
            TYPE.IMAGE,
            TYPE.VIDEO,
            TYPE.AUDIO -> MediaStore.Images.Media.SIZE
        }
    }

    private fun get_DATA(type: TYPE): String {
        return when (type) {
            TYPE.IMAGE,
            TYPE.VIDEO,
            TYPE.AUDIO -> MediaStore.Images.Media.DATA
        }
    }

}
