/*
 * Reads one byte range of a video clip on a worker thread, optionally copying it into an output
 * file descriptor and, for header reads, collecting it in memory. execute starts a thread that
 * runs doInBackground, which opens the output channel, starts the clip's read and blocks on a
 * latch until the read reports completion. Chunks from onRead are appended to the in-memory buffer
 * and written to the channel while progress is posted to the main thread; onComplete maps the read
 * result, closes the output and releases the latch. The listener then receives the collected bytes
 * and either "Success" or an error string.
 */
package jp.co.draratro.playmemoriesmobile.library

import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.os.ParcelFileDescriptor
import java.io.FileOutputStream
import java.io.IOException
import java.nio.ByteBuffer
import java.nio.channels.FileChannel
import java.util.concurrent.CountDownLatch

/**
 * Fetch data from IVideoClip object.
 *
 */
class TransportRangeTask(
    private val mReadStart: Long,
    private val mReadEnd: Long,
    private val mWriteStart: Long,
    private val mOutputFd: Int,
    private val mIsHead: Boolean,
    private val mListener: TransportRangeListener,
    private val mDstUri: Uri?,
    private val mProgressListener: ITransferProgressListener?,
    private val shouldWriteToFile: Boolean,
) {

    /**
     * Progress callbacks are posted through this main-looper handler, so listeners run on the main
     * thread while reading happens on the worker thread.
     */
    val handler = Handler(Looper.getMainLooper())

    fun doInBackground(videoClip: IVideoClip) {
        var result = "Success"
        var returnBuffer = byteArrayOf()
        var totalBytesWritten = 0L
        var outputChannel: FileChannel? = null
        var fos: FileOutputStream? = null
        var pfd: ParcelFileDescriptor?= null
        var writeError: String? = null
        // Header reads report no progress, so the listener is dropped when mIsHead is set; this
        // also decides the last flag passed to read.
        val progressListener: ITransferProgressListener? =
            if (mIsHead) null else mProgressListener
        try {
            if (shouldWriteToFile) {
                // The output descriptor is wrapped only when writing is requested; otherwise
                // outputChannel stays null and the safe calls below skip every channel operation.
                pfd = ParcelFileDescriptor.adoptFd(mOutputFd)
                fos = FileOutputStream(pfd.fileDescriptor)
                outputChannel = fos.channel
            }
            // Positioning at mWriteStart makes chunks land at that file offset rather than at the
            // descriptor's current position.
            outputChannel?.position(mWriteStart)

            val latch = CountDownLatch(1)
            // The range is inclusive: readStart 100 and readEnd 199 give 100 bytes, which is the
            // total used in progress reports.
            val length = mReadEnd - mReadStart + 1
            videoClip.read(
                mReadStart,
                mReadEnd,
                object : IVideoClip.IReadCallback {
                    override fun onComplete(readResult: Result<Long>) {
                        result = when (readResult) {
                            is Result.Error -> {
                                readResult.exception.toString()
                            }

                            is Result.Canceled -> {
                                readResult.exception.toString()
                            }

                            else -> {
                                "Success"
                            }
                        }
                        // Output is closed in the completion callback once the read has ended, and
                        // the descriptor is then detached from the ParcelFileDescriptor.
                        if (shouldWriteToFile) {
                            try {
                                fos?.close()
                            } catch (e: IOException) {
                                e.printStackTrace()
                            }
                            try {
                                outputChannel?.close()
                            } catch (e: IOException) {
                                e.printStackTrace()
                            }
                            pfd?.detachFd()
                        }
                        // Releases the wait in doInBackground; the await there has no timeout, so
                        // a read that never completes blocks the worker thread.
                        latch.countDown()
                    }

                    override fun onRead(offset: Long, size: Long, readBuffer: ByteArray) {
                        //No read, do nothing
                        if(size == -1L) return
                        // Only header reads keep bytes in memory, and each chunk is cut to size so
                        // only the valid part of readBuffer is appended.
                        if (mIsHead) {
                            val writeBuffer = readBuffer.copyOfRange(0, size.toInt())
                            returnBuffer =
                                returnBuffer.plus(writeBuffer)
                        }
                        // Every chunk is counted, giving a running total against length for
                        // progress.
                        totalBytesWritten += size
                        if (progressListener != null && mDstUri != null) {
                            handler.post {
                                progressListener.onProgress(
                                    mDstUri,
                                    totalBytesWritten,
                                    length
                                )
                            }
                        }
                        // Write DataBuffer to workingVideo
                        ByteBuffer.wrap(readBuffer, 0, size.toInt())
                            .apply {
                                if (shouldWriteToFile) {
                                    try {
                                        outputChannel?.write(this)
                                    } catch (e: IOException) {
                                        e.printStackTrace()
                                        // Only the first write failure is kept; it later replaces
                                        // the read result so a failed write is not reported as
                                        // success.
                                        if (writeError == null) writeError = e.toString()
                                    }
                                }
                            }
                    }
                },
                if (progressListener != null) true else false
            )

            // Blocks until onComplete has run, then lets any recorded write error override the
            // read result.
            latch.await()
            writeError?.let { result = it }
        } catch (e: Exception) {
            result = e.toString()
        }
        // Reached after both success and exception, so the listener is called once per execution
        // with whatever bytes were gathered.
        mListener.onReadBuffer(returnBuffer, result)
    }

    fun execute(videoClip: IVideoClip) {
        // Each call starts a new thread, so results arrive only through the listener.
        Thread { doInBackground(videoClip) }.start()
    }

    fun interface TransportRangeListener {
        fun onReadBuffer(byteArray: ByteArray, result: String)
    }

}
