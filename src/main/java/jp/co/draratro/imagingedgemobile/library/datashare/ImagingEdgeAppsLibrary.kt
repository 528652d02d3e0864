package jp.co.draratro.imagingedgemobile.library.datashare

import android.content.Context
import jp.co.draratro.imagingedgemobile.library.datashare.accessor.AbstractContentProviderAccessor
import jp.co.draratro.imagingedgemobile.library.datashare.accessor.AuthInfoAccessor

/**
 * The data this app shares with its partner apps: which app it is, and the accessors of the
 * auth info, the user's selected region and the UUID.
 */
class ImagingEdgeAppsLibrary(context: Context, @JvmField val mAppInfo: EnumImagingEdgeApps?) {
    private val appContext: Context = context.applicationContext ?: context

    @JvmField val mAuthInfoAccessor = AuthInfoAccessor(appContext)
    @JvmField val mUserSelectedRegionAccessor: AbstractContentProviderAccessor = object : AbstractContentProviderAccessor(appContext) {}
    @JvmField val mUuidAccessor: AbstractContentProviderAccessor = object : AbstractContentProviderAccessor(appContext) {}
}
