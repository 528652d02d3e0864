package jp.co.draratro.playmemoriesmobile.library

/**
 * A shot mark set in a movie, at timeMillis from its start.
 */
data class ShotMarkInfo(val timeMillis: Long)
