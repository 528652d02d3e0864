package jp.co.draratro.imagingedgemobile.library.datashare

import android.content.Context
import android.content.pm.PackageManager

/**
 * A partner is an app that is installed and signed with the same certificate as this one.
 */
object PartnerChecker {
    @JvmStatic
    fun isPartner(context: Context, packageName: String): Boolean {
        val packageManager = context.packageManager
        return try {
            packageManager.getPackageInfo(packageName, 0)
            packageManager.checkSignatures(context.packageName, packageName) == PackageManager.SIGNATURE_MATCH
        } catch (e: PackageManager.NameNotFoundException) {
            false
        }
    }
}
