/*
 * Lists how short videos are cut on transfer, with the cut length in seconds in value, and exposes
 * it as an IPropertyValue whose integer is those seconds. The shared mutable shortVideoLength
 * holds a selection, and readShortVideoLength returns DoNotCut until it is set.
 */
package com.draratro.playmemories.mobile.common.setting

import com.draratro.playmemories.mobile.webapi.camera.property.IPropertyValue
import com.dalbelia.basemodule.BaseApplication

enum class EnumTransferShortVideoLength(@JvmField val value: Int) : IPropertyValue {
    DoNotCut(0),
    CutTo15Seconds(15),
    CutTo30Seconds(30),
    CutTo60Seconds(60);


    override fun booleanValue(): Boolean {
        return false
    }

    override fun integerValue(): Int {
        return value
    }

    override fun isEqual(value: IPropertyValue): Boolean {
        // Identity comparison is enough because enum constants are singletons; any other
        // IPropertyValue type is unequal.
        return this === value
    }

    override fun objectValue(): Any? {
        return null
    }

    companion object {
        @JvmField
        var shortVideoLength: EnumTransferShortVideoLength? = null

        @JvmStatic
        fun getLocalizedString(enumTransferShortVideoLength: EnumTransferShortVideoLength): String {
            BaseApplication.getApp()
            return when (enumTransferShortVideoLength) {
                // Labels are fixed Chinese strings, returned the same regardless of locale.
                DoNotCut -> "不要剪切"
                CutTo15Seconds -> "剪切至15秒"
                CutTo30Seconds -> "剪切至30秒"
                CutTo60Seconds -> "剪切至60秒"
            }
        }

        @JvmStatic
        fun readShortVideoLength(): EnumTransferShortVideoLength {
            return shortVideoLength ?: DoNotCut
        }
    }
}
