package jp.co.draratro.playmemoriesmobile.library

import android.net.Uri
import java.nio.ByteBuffer
import java.util.concurrent.CountDownLatch

/**
 * The TransportManager class provides interface for reading specific ranges of data from a video
 *
 */

object TransportManager {
    const val SUCCESS = "Success"

    var dstFileUri: Uri? = null

    var srcVideoClip: IVideoClip? = null
    var progressListener: ITransferProgressListener? = null

    var cacheFileFd: Int = -1
    var dstFileFd: Int = -1

    /**
     * Fetch metadata from a video file
     * @param videoClip object of workingVideo
     *
     * @return SUCCESS if fetch success, otherwise an error message.
     */
    @JvmStatic
    fun fetchMetaData(videoClip: IVideoClip): String {
        srcVideoClip = videoClip

        val headerBoxSize = 8L
        val extendedBoxSize = 15L
        var boxType: ByteArray
        var boxMdat: ByteArray
        var boxSize: Long
        var pair: kotlin.Pair<String, ByteArray>
        var start = 0L
        parse@ while (true) {
            val headerEnd = start + (headerBoxSize - 1)
            pair = fetchRangeData(start, headerEnd, start, true, cacheFileFd, true)
            if (pair.first != SUCCESS) {
                break@parse
            }

            boxType = pair.second.copyOf()

            // Length to mdat
            if (checkMdat(boxType)) {
                boxMdat = pair.second.copyOf()
                boxSize = getBoxSize(boxMdat)

                // 64bit mdat size
                if (boxSize == 1L) {
                    val startSize64byte = start + headerBoxSize
                    val endSize64byte = start + extendedBoxSize

                    pair = fetchRangeData(startSize64byte, endSize64byte, startSize64byte, true, cacheFileFd, true)
                    if (pair.first != SUCCESS) {
                        break@parse
                    }

                    boxType = pair.second.copyOf()
                    boxSize = getBoxSize(boxType, 7)
                }

                val mdatOffset = start + boxSize
                val contentLength = fetchContentLength(videoClip)
                if (contentLength.first != SUCCESS) {
                    return contentLength.first
                }

                val lastByteOfFile = contentLength.second - 1
                pair = fetchRangeData(mdatOffset, lastByteOfFile, mdatOffset, false, cacheFileFd, true)
                break@parse
            } else {
                boxSize = getBoxSize(pair.second.copyOf())
                if (boxSize < headerBoxSize) {
                    return "Box size is less than header size."
                }
                start += boxSize
                // Rest of the box, starting at the last header byte
                pair = fetchRangeData(headerEnd, start - 1, headerEnd, false, cacheFileFd, true)
                if (pair.first != SUCCESS) {
                    break@parse
                }
            }
        }

        return pair.first
    }

    /**
     * fetch specific range of data from a video.
     * @param start(Long) offset on the file in bytes
     * @param size(Long) length to fetch data
     *
     * @return first is SUCCESS or an error message, second contains the specific range of data from the video.
     */
    @JvmStatic
    fun fetchRangeData(start: Long, size: Long): Pair<String, ByteArray> {
        return fetchRangeData(start, start + size - 1, 0L, true, 0, false)
    }

    /**
     * fetch specific range of metadata from a video.
     * @param offset(Long) offset on the file in bytes
     * @param size(Long) length to fetch data
     * @param outUnifiedCommonTc(ByteArray) data buffer to store fetch data
     *
     * @return SUCCESS if the data was found and copied, otherwise an error message.
     */
    @JvmStatic
    fun fetchRtMeta(offset: Long, size: Long, outUnifiedCommonTc: ByteArray): String {
        val headerSize = 8L
        if (size < headerSize) {
            return "Sample size is less than header size."
        }

        var returnData: String
        // fetch sample information
        val info =
            fetchRangeData(offset, 2)

        if (info.first != SUCCESS) {
            return info.first
        }

        val parent_list_size = ByteBuffer.wrap(info.second).short
        var current_offset = offset + 2 + 2 + 2 + 2
        var i = 8
        while (i < parent_list_size) {
            val sub_data: Pair<String, ByteArray> =
                fetchRangeData(current_offset, 2)

            if (sub_data.first != SUCCESS) {
                return sub_data.first
            }

            val sub_type = ByteBuffer.wrap(sub_data.second).short
            current_offset += 2
            i += 2
            val sub_size = fetchRangeData(current_offset, 2)

            if (sub_size.first != SUCCESS) {
                return sub_size.first
            }

            val sub_size_value = ByteBuffer.wrap(sub_size.second).short
            current_offset += 2
            i += 2

            if (sub_type == (0xF001).toShort() && sub_size_value.toInt() == 0x0010) {
                returnData =
                    fetchRangeData(current_offset, sub_size_value.toLong()).run {
                        if (second.size != outUnifiedCommonTc.size) {
                            return IllegalArgumentException("size of outUnifiedCommonTc is invalid.").toString()
                        }
                        System.arraycopy(second, 0, outUnifiedCommonTc, 0, second.size)
                        first
                    }
                return returnData
            }
            val payloadSize = sub_size_value.toInt() and 0xFFFF
            current_offset += payloadSize
            i += payloadSize
        }
        // not return format
        return "Unified Common Tc not found."
    }

    /**
     * Get Video Box size that parse from MOOV readBuffer.
     *
     * @param data (ByteArray) moov readBuffer.
     *
     * @param pivot (Int) Offset of moov readBuffer.
     * @return Size of Subclass ex. stts, stsz, stco.
     */
    private fun getBoxSize(data: ByteArray, pivot: Int = 3): Long =
        (data[pivot].toInt() and 255) +
        (pivot > 0).let {
            var holdSize = 0L
            for (i in 0 until pivot) {
                holdSize += (data[i].toInt() and 255) * Math.pow(256.toDouble(), (pivot - i).toDouble()).toLong()
            }
            holdSize
    }

    /**
     * Check whether the type of Box is "mdat"
     * By check each 4 byte of boxType.
     *
     * @param boxType (ByteArray) 8 byteData is readBuffer of moov.
     *
     * @return true if type is mdat.
     */
    private fun checkMdat(boxType: ByteArray): Boolean =
        boxType[4].toInt() == (0x6D) &&
        boxType[5].toInt() == (0x64) &&
        boxType[6].toInt() == (0x61) &&
        boxType[7].toInt() == (0x74)

    /**
     * Fetch content length of workingVideo file.
     * @param videoClip object of workingVideo
     *
     * @return first is SUCCESS or an error message, second is the content length.
     */
    private fun fetchContentLength(videoClip: IVideoClip): Pair<String, Long> {
        val latch = CountDownLatch(1)
        var result = "unknown error"
        var size = 0L

        try {
            GetSizeTask(GetSizeTask.GetSizeListener { _size, _result ->
                size = _size
                result = _result
                latch.countDown()
            }).execute(videoClip)
        } catch (e: Exception) {
            result = e.toString()
            latch.countDown()
        }

        try {
            latch.await()
        } catch (e: InterruptedException) {
            e.printStackTrace()
        }

        return Pair(result, size)
    }

    /**
     * Fetch a range of data and write it to the destination file.
     *
     * @return SUCCESS or an error message.
     */
    @JvmStatic
    fun fetchRangeData(start: Long, end: Long, mdatOffset: Long): String {
        return fetchRangeData(start, end, mdatOffset, false, dstFileFd, true).first
    }

    private fun fetchRangeData(
        readStart: Long,
        readEnd: Long,
        writeStart: Long,
        isHead: Boolean,
        outputFd: Int,
        shouldWriteToFile: Boolean,
    ): Pair<String, ByteArray> {
        var returnData = ByteArray(0)
        var result = "Context is null"
        srcVideoClip?.let {
            val latch = CountDownLatch(1)

            try {
                TransportRangeTask(
                    readStart, // cacheFile 取得範囲開始
                    readEnd, // cacheFile 取得範囲終了
                    writeStart, // workingVideo 書き込み開始位置
                    outputFd,
                    isHead, // MOOVなのか
                    TransportRangeTask.TransportRangeListener { buffer, _result ->
                        returnData = buffer
                        result = _result
                        latch.countDown()
                    }, dstFileUri, progressListener, shouldWriteToFile).execute(it)
            } catch (e: Exception) {
                result = e.toString()
                latch.countDown()
            }

            try {
                latch.await()
            } catch (e: InterruptedException) {
                e.printStackTrace()
            }
        }
        return Pair(result, returnData)
    }
}
