package jp.co.draratro.playmemoriesmobile.library

import android.net.Uri

/**
 * Told how many bytes of a transfer to uri have been written.
 */
interface ITransferProgressListener {
    fun onProgress(uri: Uri, sentBytes: Long, totalBytes: Long)
}
