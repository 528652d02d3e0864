package jp.co.draratro.playmemoriesmobile.library

/**
 * Asks a video clip for its size and hands it on with TransportManager.SUCCESS or an error
 * message.
 */
class GetSizeTask(private val listener: GetSizeListener) {
    fun interface GetSizeListener {
        fun onResult(size: Long, result: String)
    }

    fun execute(videoClip: IVideoClip) {
        videoClip.getSize(object : IVideoClip.IGetSizeCallback {
            override fun onComplete(result: Result<Long>) {
                when (result) {
                    is Result.Success -> listener.onResult(result.value, TransportManager.SUCCESS)
                    is Result.Error -> listener.onResult(0L, result.exception.toString())
                    is Result.Canceled -> listener.onResult(0L, result.exception.toString())
                }
            }
        })
    }
}
