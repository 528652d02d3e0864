package jp.co.draratro.imagingedgemobile.library.datashare

import android.net.Uri

/**
 * The apps that share sign-in data: each with its name, its package and the content provider
 * through which it hands out its copy of the auth info.
 */
enum class EnumImagingEdgeApps(val appName: String, val packageName: String, private val accountAvailable: Boolean) {
    PlayMe("PlayMe", "com.camera.playme", true);

    val contentProviderUri: Uri
        get() = Uri.parse("content://$packageName.datashare/auth_info")

    fun isAccountAvailable(): Boolean = accountAvailable
}
