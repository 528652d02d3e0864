/*
 * Helpers for registering and looking up camera files in the MediaStore collections. A file path
 * is mapped to the Images or Video collection by its extension, and rows are matched on
 * relative_path and _display_name derived through FileUtil. insert creates a row with is_pending
 * set to 1, and setIsPending later writes 0 to it. Query, update and delete therefore handle
 * pending rows: Android R and later pass a query-args Bundle, and older releases use
 * MediaStore.setIncludePending.
 */
package com.draratro.playmemories.mobile.utility

import android.app.Application
import android.content.ContentValues
import android.content.Context
import android.content.ContextWrapper
import android.database.Cursor
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore

import java.util.Locale

object MediaCollectionUtils {
    @JvmStatic
    fun hasExtension(filePath: String, extension: String): Boolean {
        // Only the path is upper-cased, so the extension must be given in upper case: "a.jpg"
        // becomes "A.JPG" and matches ".JPG", while passing ".jpg" would never match.
        return filePath.uppercase(Locale.US).endsWith(extension)
    }

    @JvmStatic
    fun query(context: Context, uri: Uri, projection: Array<String>?, selection: String?, selectionArgs: Array<String>?, includePending: Boolean): Cursor? {
        // Android R and later take the selection in a Bundle; older releases use the classic
        // selection arguments and mark the Uri to include pending rows.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            context.contentResolver.query(uri, projection, createQueryArgs(selection, selectionArgs, includePending), null)
        } else {
            context.contentResolver.query(if (includePending) MediaStore.setIncludePending(uri) else uri, projection, selection, selectionArgs, null)
        }
    }

    @JvmStatic
    fun getBaseUri(context: Context, filePath: String): Uri? {
        val volumeFromFilePath: String = FileUtil.getVolumeFromFilePath(context, filePath)
        // JPG, ARW and HIF map to the Images collection and MP4 to Video, on the volume FileUtil
        // derives from the path; any other extension yields null, which makes insert, exists,
        // existsAndIsPending and getUri return early.
        return if (hasExtension(filePath, ".JPG") || hasExtension(filePath, ".ARW") || hasExtension(filePath, ".HIF")) {
            MediaStore.Images.Media.getContentUri(volumeFromFilePath)
        } else if (hasExtension(filePath, ".MP4")) MediaStore.Video.Media.getContentUri(volumeFromFilePath) else null
    }

    @JvmStatic
    fun createQueryArgs(selection: String?, selectionArgs: Array<String>?, includePending: Boolean): Bundle? {
        val bundle = Bundle()
        if (selection != null) {
            bundle.putString("android:query-arg-sql-selection", selection)
        }
        if (selectionArgs != null) {
            bundle.putStringArray("android:query-arg-sql-selection-args", selectionArgs)
        }
        if (includePending) {
            bundle.putInt("android:query-arg-match-pending", 1)
        }
        // Returns null instead of an empty Bundle when no argument was set, as with
        // createQueryArgs(null, null, false).
        return if (bundle.isEmpty) null else bundle
    }

    @JvmStatic
    fun insert(context: Application, filePath: String): Uri? {
        val baseUri = getBaseUri(context, filePath) ?: return null
        val contentValues = ContentValues()
        val mimeType: String
        // Each supported extension gets its MIME type, following the same extension set that
        // getBaseUri has already checked.
        if (hasExtension(filePath, ".JPG")) {
            mimeType = "image/jpeg"
        } else if (hasExtension(filePath, ".ARW")) {
            mimeType = "image/x-sony-arw"
        } else if (hasExtension(filePath, ".MP4")) {
            mimeType = "video/mp4"
        } else if (!hasExtension(filePath, ".HIF")) {
            return null
        } else {
            mimeType = "image/heif"
        }
        contentValues.put("relative_path", FileUtil.getRelativePathFromFilePath(context, filePath))
        contentValues.put("_display_name", FileUtil.getFileName(filePath))
        contentValues.put("mime_type", mimeType)
        // The new row starts out pending, so it stays hidden from other apps until setIsPending
        // writes 0 to it.
        contentValues.put("is_pending", 1)
        var uri: Uri? = null
        try {
            // A leftover pending row with the same relative path and name is removed first, so the
            // new row does not sit beside a stale one.
            if (existsAndIsPending(context, filePath)) {
                delete(context, filePath)
            }
            // An IllegalArgumentException from the resolver leaves uri null, and null is what the
            // caller receives.
            uri = context.contentResolver.insert(baseUri, contentValues)
        } catch (e: IllegalArgumentException) {
            e.printStackTrace()
        }
        val sb = StringBuilder()
        sb.append(filePath)
        sb.append(", ")
        sb.append(true)
        sb.append(", ")
        sb.append(uri)
        return uri
    }

    @JvmStatic
    fun update(application: Application, uri: Uri, contentValues: ContentValues): Int {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // Query args with includePending set let the update reach a row that is still pending.
            application.contentResolver.update(uri, contentValues, createQueryArgs(null, null, true))
        } else {
            application.contentResolver.update(MediaStore.setIncludePending(uri), contentValues, null, null)
        }
    }

    @JvmStatic
    fun isWritable(wrapper: ContextWrapper, filePath: String): Boolean {
        return false
    }

    @JvmStatic
    fun existsAndIsPending(application: Application, filePath: String): Boolean {
        var isPending = false
        val baseUri = getBaseUri(application, filePath) ?: return false
        var found = false
        var cursor: Cursor? = null
        try {
            val relativePathFromFilePath: String = FileUtil.getRelativePathFromFilePath(application, filePath)
            val fileName: String = FileUtil.getFileName(filePath)
            try {
                // Pending rows are included in the search, because those are the rows this method
                // looks for.
                cursor = query(application, baseUri, arrayOf("_id", "is_pending"), "relative_path=? AND _display_name=?", arrayOf(relativePathFromFilePath, fileName), true)
                found = if (cursor != null) {
                    cursor.moveToFirst()
                } else {
                    false
                }
            } catch (e: IllegalArgumentException) {
                e.printStackTrace()
            }
        } catch (e: IllegalArgumentException) {
            e.printStackTrace()
        }
        if (found) {
            val columnIndex: Int = cursor!!.getColumnIndex("is_pending")
            // A missing is_pending column counts as pending; otherwise any positive value does.
            if (columnIndex < 0 || cursor.getInt(columnIndex) > 0) {
                isPending = true
            }
            cursor.close()
            return isPending
        }
        // When no row was found or the query failed, the cursor, if any, is closed and false is
        // returned.
        cursor?.close()
        return false
    }

    @JvmStatic
    fun setIsPending(context: Application, filePath: String) {
        val uri = getUri(context, filePath, true) ?: return
        val contentValues = ContentValues()
        // Writing 0 clears the pending flag so the row becomes visible; the row is looked up with
        // pending rows included, and nothing happens if none matches.
        contentValues.put("is_pending", 0)
        try {
            update(context, uri, contentValues)
        } catch (e: IllegalArgumentException) {
            e.printStackTrace()
        }
    }

    @JvmStatic
    fun getUri(context: Context, filePath: String, includePending: Boolean): Uri? {
        // When BuildImage.isAndroid10OrLater() is false, no lookup is done and null is returned.
        if (BuildImage.isAndroid10OrLater()) {
            val relativePathFromFilePath: String = FileUtil.getRelativePathFromFilePath(context, filePath)
            val fileName: String = FileUtil.getFileName(filePath)
            val projection = arrayOf("_id")
            val selectionArgs = arrayOf(relativePathFromFilePath, fileName)
            var cursor: Cursor? = null
            val baseUri: Uri = getBaseUri(context, filePath) ?: return null
            var found = false
            try {
                cursor = query(context, baseUri, projection, "relative_path=? AND _display_name=?", selectionArgs, includePending)
                found = if (cursor != null) {
                    cursor.moveToFirst()
                } else {
                    false
                }
            } catch (e: IllegalArgumentException) {
                e.printStackTrace()
            }
            if (!found) {
                cursor?.close()
                return null
            }
            // The row's Uri is the collection Uri with the _id appended, so id 42 gives .../42; a
            // missing _id column yields null.
            val columnIndex: Int = cursor!!.getColumnIndex("_id")
            var uri: Uri? = null
            if (columnIndex >= 0) {
                uri = Uri.withAppendedPath(baseUri, java.lang.Long.toString(cursor.getLong(columnIndex)))
            }
            cursor.close()
            return uri
        }
        return null
    }

    @JvmStatic
    fun isMediaCollection(context: Application, filePath: String): Boolean {
        if (!BuildImage.isAndroid10OrLater()) {
            return false
        }

        // Checks each app-specific external files directory. Cutting its path at
        // Android/data/<package> leaves the volume root, and DCIM is appended to that root;
        // /storage/emulated/0/Android/data/<package>/files gives /storage/emulated/0/DCIM, and any
        // path starting with that prefix counts. A null entry stops the scan, so volumes listed
        // after it are not checked.
        for (file in context.getExternalFilesDirs(null)) {
            if (file == null) {
                break
            }
            val absolutePath = file.absolutePath
            if (filePath.startsWith(
                            absolutePath.substring(0,
                                    absolutePath.indexOf("Android/data/" + context.packageName)) +
                                    Environment.DIRECTORY_DCIM)) {
                return true
            }
        }
        return false
    }

    @JvmStatic
    fun exists(context: Application, filePath: String): Boolean {
        var result = false
        val baseUri = getBaseUri(context, filePath) ?: return false
        var cursor: Cursor? = null
        try {
            val relativePathFromFilePath: String = FileUtil.getRelativePathFromFilePath(context, filePath)
            val fileName: String = FileUtil.getFileName(filePath)
            // Pending rows count as existing here.
            cursor = query(context, baseUri, arrayOf("_id"), "relative_path=? AND _display_name=?", arrayOf(relativePathFromFilePath, fileName), true)
        } catch (e: IllegalArgumentException) {
            e.printStackTrace()
        }
        if (cursor == null) {
            return false
        }
        else if (cursor.moveToFirst() && cursor.count > 0) {
            result = true
        }
        cursor.close()
        return result
    }

    @JvmStatic
    fun updateMetaData(app: Application, filePath: String) {
        //no process
    }

    @JvmStatic
    fun delete(context: Application, filePath: String) {
        if (!BuildImage.isAndroid10OrLater()) {
            return
        }
        // Resolves the row with pending ones included, confirms the Uri still answers a query and
        // then deletes it; an IllegalArgumentException is swallowed.
        val uri = getUri(context, filePath, true)

        if (uri != null) {
            try {
                if (exists(context, uri)) {
                    delete(context, uri)
                }
            } catch (e: IllegalArgumentException) {
                e.printStackTrace()
            }
        }
    }

    @JvmStatic
    fun exists(contextWrapper: ContextWrapper, uri: Uri): Boolean {
        var result = false
        var cursor: Cursor? = null
        try {
            // This check includes pending rows.
            cursor = query(contextWrapper, uri, null, null, null, true)
        } catch (e: IllegalArgumentException) {
            e.printStackTrace()
        }
        if (cursor == null) {
            return false
        }
        else if (cursor.moveToFirst() && cursor.count > 0) {
            result = true
        }
        cursor.close()
        return result
    }

    @JvmStatic
    fun delete(contextWrapper: ContextWrapper, uri: Uri): Int {
        // Deletion uses the same pending-inclusive form as query and update, so pending rows can
        // be removed; the result is the resolver's count of deleted rows.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            contextWrapper.contentResolver.delete(uri, createQueryArgs(null, null, true))
        } else {
            contextWrapper.contentResolver.delete(MediaStore.setIncludePending(uri), null, null)
        }
    }
}
