package jp.co.draratro.imagingedgemobile.library.datashare.pojo

/**
 * The sign-in data shared among the apps. Times are milliseconds, -1 when never stored.
 */
class AuthInfoHolder {
    @JvmField var accessToken: String? = null
    @JvmField var accessTokenTTL: String? = null
    @JvmField var refreshToken: String? = null
    @JvmField var refreshTokenTTL: String? = null
    @JvmField var accessTokenLastValidityTime: Long = -1
    @JvmField var signInLastSkipTime: Long = -1
    @JvmField var lastUpdateTime: Long = -1
    @JvmField var userId: String? = null
    @JvmField var userAccount: String? = null
}
