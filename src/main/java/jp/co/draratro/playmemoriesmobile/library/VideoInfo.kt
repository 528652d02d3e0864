package jp.co.draratro.playmemoriesmobile.library

/**
 * Data class for Video.
 */
data class VideoInfo (
    val syncSampleTime: Int,
    val duration       : Int,
) {
    val shotMarkList = ArrayList<ShotMarkInfo>()
}
