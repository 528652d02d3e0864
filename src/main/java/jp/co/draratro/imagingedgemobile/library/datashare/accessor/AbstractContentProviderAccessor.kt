package jp.co.draratro.imagingedgemobile.library.datashare.accessor

import android.content.Context
import android.database.Cursor
import android.net.Uri

/**
 * Reads a partner app's content provider. A provider that is missing, not exported to this app
 * or failing gives no cursor.
 */
abstract class AbstractContentProviderAccessor(@JvmField val mAppContext: Context) {
    fun query(uri: Uri, projection: Array<String>): Cursor? {
        return try {
            mAppContext.contentResolver.query(uri, projection, null, null, null)
        } catch (e: Exception) {
            null
        }
    }
}
