package jp.co.draratro.playmemoriesmobile.library

/**
 * Outcome of an asynchronous video clip call: a value, an error, or a cancellation.
 */
sealed class Result<out T> {
    class Success<out T>(val value: T) : Result<T>()

    class Error(val exception: Exception) : Result<Nothing>()

    class Canceled(val exception: Exception) : Result<Nothing>()
}
