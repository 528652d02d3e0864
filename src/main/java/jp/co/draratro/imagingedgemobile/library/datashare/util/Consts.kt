package jp.co.draratro.imagingedgemobile.library.datashare.util

object Consts {
    /** A partner provider's auth info columns, each with the key this app stores it under. */
    @JvmField
    val AUTH_INFO_CURSOR_MAP: Map<String, String> = linkedMapOf(
        "access_token" to "ACCESS_TOKEN",
        "access_token_ttl" to "ACCESS_TOKEN_TTL",
        "refresh_token" to "REFRESH_TOKEN",
        "refresh_token_ttl" to "REFRESH_TOKEN_TTL",
        "access_token_last_validity_time" to "ACCESS_TOKEN_LAST_VALIDITY_TIME",
        "sign_in_last_skip_time" to "SIGN_IN_LAST_SKIP_TIME",
        "last_update_time" to "LAST_UPDATE_TIME",
        "user_id" to "USER_ID",
        "user_account" to "USER_ACCOUNT",
    )
}
