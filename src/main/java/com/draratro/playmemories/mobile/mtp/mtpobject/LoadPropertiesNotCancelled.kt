/*
 * A cancellation check that never reports cancellation; it is the default for property loads.
 */
package com.draratro.playmemories.mobile.mtp.mtpobject


internal object LoadPropertiesNotCancelled : () -> Boolean {
    override fun invoke(): Boolean {
        return false
    }
}
