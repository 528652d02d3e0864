package jp.co.draratro.playmemoriesmobile.library

/**
 * A video file read in ranges, wherever it lies (a camera's object, a local file).
 */
interface IVideoClip {
    interface IGetSizeCallback {
        fun onComplete(result: Result<Long>)
    }

    interface IReadCallback {
        fun onComplete(readResult: Result<Long>)

        /** One chunk of the range: its position from the range start, its length, its bytes. */
        fun onRead(offset: Long, size: Long, readBuffer: ByteArray)
    }

    fun getSize(callback: IGetSizeCallback)

    /** Reads the bytes from offset to end, chunk by chunk. */
    fun read(offset: Long, end: Long, callback: IReadCallback, completeToDownloadMdat: Boolean = false)

    fun cancel()
}
