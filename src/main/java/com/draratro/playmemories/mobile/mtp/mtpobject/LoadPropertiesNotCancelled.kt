package com.draratro.playmemories.mobile.mtp.mtpobject

import kotlin.jvm.functions.Function0

/**
 * Cancellation check that never cancels, for callers with nothing to cancel.
 */
internal object LoadPropertiesNotCancelled : Function0<Boolean> {
    override fun invoke(): Boolean {
        return false
    }
}
