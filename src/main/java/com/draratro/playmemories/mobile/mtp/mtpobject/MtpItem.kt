/*
 * Wraps one MTP object handle and its property list. It derives the format, name, size, creation
 * date and copy permission from that list, and queues thumbnail, property-list and SCN requests on
 * the object browser. Properties are read through getIntValue and getStringValue, which fall back
 * to 0, -1 or an empty string when a value is missing or has an unexpected type. Thumbnails are
 * cached by handle string, and every bitmap result, including a cache hit, is delivered on the UI
 * thread. The exif summary is built at construction and rebuilt when loadProperties fills an empty
 * list.
 */
package com.draratro.playmemories.mobile.mtp.mtpobject

import com.draratro.playmemories.mobile.camera.Camera
import com.draratro.playmemories.mobile.common.GUIUtil
import com.draratro.playmemories.mobile.common.ThreadUtil
import com.draratro.playmemories.mobile.common.cache.RecyclingBitmapDrawable
import com.draratro.playmemories.mobile.common.cache.RecyclingBitmapDrawableCache
import com.draratro.playmemories.mobile.mtp.browse.GetObjectPropList
import com.draratro.playmemories.mobile.mtp.browse.GetScnData
import com.draratro.playmemories.mobile.mtp.browse.GetThumb
import com.draratro.playmemories.mobile.mtp.browse.MtpObjectBrowser
import com.draratro.playmemories.mobile.mtp.browse.MtpObjectDownloader
import com.draratro.playmemories.mobile.ptpip.base.packet.EnumResponseCode
import com.draratro.playmemories.mobile.ptpip.base.transaction.EnumObjectFormatCode
import com.draratro.playmemories.mobile.ptpip.base.transaction.EnumObjectPropCode
import com.draratro.playmemories.mobile.ptpip.mtp.IThumbnailGetterCallback
import com.draratro.playmemories.mobile.ptpip.mtp.ObjectPropListGetter
import com.draratro.playmemories.mobile.ptpip.mtp.dataset.ObjectPropListDataset
import com.draratro.playmemories.mobile.ptpip.property.dataset.EnumDataType
import com.draratro.playmemories.mobile.ptpip.property.value.EnumProtectionStatusUtil
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.GregorianCalendar
import java.util.Locale

open class MtpItem(val objectHandle: Int, val objectBrowser: MtpObjectBrowser, var objectPropList: ObjectPropListDataset) {
    /**
     * Keyed by objectHandle.toString(), and built over Camera.sCache.
     */
    val cache: RecyclingBitmapDrawableCache = RecyclingBitmapDrawableCache(Camera.sCache)

    /**
     * Holds a snapshot taken from objectPropList, so changing the list does not update it;
     * loadProperties rebuilds it after replacing the list.
     */
    var exifInformation: MtpItemExifInformation

    /**
     * True until properties arrive; loadProperties uses it to decide whether a request is needed
     * at all.
     */
    val isEmpty: Boolean
        get() = objectPropList.elements.size == 0

    /**
     * Compares enum ordinals, not named constants, so adding or reordering EnumObjectFormatCode
     * entries changes which formats count here, in isMovie and in canCopy.
     */
    fun isStill(): Boolean {
        val ordinal = objectFormat.ordinal
        return (ordinal == 2 || ordinal == 4 || ordinal == 8)
    }

    fun isMovie(): Boolean {
        val ordinal = objectFormat.ordinal
        return (ordinal == 5 || ordinal == 6)
    }

    // The low byte is 1 when the movie carries a shot mark
    val hasShotMark: Boolean
        get() = ((getIntValue(EnumObjectPropCode.SONY_VIDEO_SHOT_MARK, objectPropList) and 0xff) == 1)

    // The low byte is 1 when the movie is a proxy
    val isProxy: Boolean
        get() = ((getIntValue(EnumObjectPropCode.SONY_IS_MOVIE_PROXY, objectPropList) and 0xff) == 1)

    /**
     * A missing format property reads as 0 before it is mapped through
     * EnumObjectFormatCode.valueOf.
     */
    val objectFormat: EnumObjectFormatCode
        get() = EnumObjectFormatCode.valueOf(getIntValue(EnumObjectPropCode.OBJECT_FORMAT, objectPropList))

    /**
     * Only formats at ordinals 2, 4, 5 and 6 qualify, and then only when the protection status
     * resolves to something other than entry 4. A value that matches no entry defaults to 5, so
     * copying stays allowed.
     */
    val canCopy: Boolean
        get() = when (objectFormat.ordinal) {
            2, 4, 5, 6 -> {
                val value = getIntValue(EnumObjectPropCode.PROTECTION_STATUS, objectPropList)
                // Protection status is one of five values; unknown values fall back to the last one
                val status = intArrayOf(1, 2, 3, 4, 5).firstOrNull {
                    // Only the low 16 bits take part, so 0x10001 is compared as 0x0001.
                    EnumProtectionStatusUtil.getValue(it) == (0xffff and value)
                } ?: 5
                (status != 4)
            }
            else -> false
        }

    /**
     * Expects the compact yyyyMMdd'T'HHmmss form with a fixed US locale. An empty or unparsable
     * string returns the current time instead of throwing.
     */
    val dateCreated: Date
        get() {
            try {
                val formatter = SimpleDateFormat("yyyyMMdd'T'HHmmss", Locale.US)
                return formatter.parse(getStringValue(EnumObjectPropCode.DATE_CREATED, objectPropList)) ?: today
            } catch (e: ParseException) {
                return today
            }
        }

    val fileName: String
        get() = getStringValue(EnumObjectPropCode.OBJECT_FILE_NAME, objectPropList)

    /**
     * An undefined size gives 0. For data types at ordinals 7 and 8, the value is used only if it
     * is held as a Long and is -1 otherwise. Every other type goes through getIntValue, so it can
     * also yield 0 or -1.
     */
    val fileSize: Long
        get() {
            val value = objectPropList.getValue(objectHandle, EnumObjectPropCode.OBJECT_SIZE)
            val dataType = value.dataType
            when {
                dataType == EnumDataType.Undefined -> {
                    EnumObjectPropCode.OBJECT_SIZE.toString()
                    return (0).toLong()
                }
                dataType.ordinal == 7 -> {
                    val size = value.value
                    return if (size is Long) {
                        size.toLong()
                    } else {
                        -1
                    }
                }
                dataType.ordinal == 8 -> {
                    val size = value.value
                    return if (size is Long) {
                        size.toLong()
                    } else {
                        -1
                    }
                }
                else -> return getIntValue(EnumObjectPropCode.OBJECT_SIZE, objectPropList).toLong()
            }
        }

    init {
        // Runs after the field declarations, so the summary reads the property list passed to the
        // constructor.
        exifInformation = MtpItemExifInformation(this)
    }

    /**
     * A cache hit still goes through notifyGetBitmapCompleted, so the callback always runs on the
     * UI thread. On a miss, a GetThumb request is queued on objectBrowser, and both a decode
     * failure and a transfer failure end in onBitmapImageAcquisitionFailed.
     */
    open fun getThumbnail(callback: IGetMtpBitmapImageCallback, isCancelled: () -> Boolean = GetThumbnailNotCancelled) {
        val bitmapDrawable = cache.get(objectHandle.toString())

        if (bitmapDrawable != null) {
            notifyGetBitmapCompleted(bitmapDrawable, callback)
        } else {
            val getThumbnail = GetThumb(objectHandle, object : IThumbnailGetterCallback {
                override fun onThumbnailAcquired(objectHandle: Int, data: ByteArray) {
                    val bitmap = GUIUtil.decodeBitmap(data, true)

                    if (bitmap == null) {
                        notifyGetBitmapCompleted(null, callback)
                    } else {
                        // Wrapped through the cache under the same handle-string key that the
                        // lookup above uses.
                        notifyGetBitmapCompleted(cache.getRecyclingBitmapDrawable(objectHandle.toString(), bitmap), callback)
                    }
                }

                override fun onThumbnailAcquisitionFailed(objectHandle: Int, code: EnumResponseCode?) {
                    notifyGetBitmapCompleted(null, callback)
                }
            }, true, isCancelled, objectBrowser)
            getThumbnail.add()
        }
    }

    /**
     * If the list already has elements, success is reported at once on the calling thread.
     * Otherwise a GetObjectPropList request is queued for this handle, and its result is reported
     * as true or false.
     */
    fun loadProperties(callback: ILoadPropertiesCallback, isCancelled: () -> Boolean = LoadPropertiesNotCancelled) {
        val succeeded = !isEmpty
        if (!succeeded) {
            val getObject = GetObjectPropList(objectHandle,
                null,
                null,
                0, object : ObjectPropListGetter.IObjectPropListGetterCallback {
                override fun onObjectPropListAcquired(list: ObjectPropListDataset) {
                    // Emptiness is checked again because another request may have filled the list
                    // in the meantime. The first result is kept, and later ones are dropped but
                    // still reported as success. The exif summary is rebuilt only when the list is
                    // actually replaced.
                    if (isEmpty) {
                        objectPropList = list
                        exifInformation = MtpItemExifInformation(this@MtpItem)
                    }
                    callback.onLoadPropertiesCompleted(this@MtpItem, true)
                }

                override fun onObjectPropListAcquisitionFailed(code: EnumResponseCode) {
                    callback.onLoadPropertiesCompleted(this@MtpItem, false)
                }
            },
                isCancelled, objectBrowser)
            getObject.add()
        } else {
            callback.onLoadPropertiesCompleted(this, succeeded)
        }
    }

    /**
     * Never returns null. An undefined property, or one whose value is not a String, gives an
     * empty string, which dateCreated then turns into the current time.
     */
    fun getStringValue(code: EnumObjectPropCode?, objectPropList: ObjectPropListDataset): String {
        val value = objectPropList.getValue(objectHandle, code)
        if (value.dataType == EnumDataType.Undefined) {
            code.toString()
        } else {
            val result = value.value
            if (result is String) {
                return result
            }
        }
        return ""
    }

    /**
     * Widens byte, short and int values to Int with their sign kept, so a byte 0xFF reads as -1;
     * this is why hasShotMark and isProxy mask with 0xff. An undefined property, or a data type
     * outside these cases, gives 0.
     */
    fun getIntValue(code: EnumObjectPropCode?, objectPropList: ObjectPropListDataset): Int {
        val value = objectPropList.getValue(objectHandle, code)
        val dataType = value.dataType
        if (dataType == EnumDataType.Undefined) {
            code.toString()
            return 0
        } else {
            when (dataType.ordinal) {
                1, 2 -> {
                    val result = value.value
                    if (result is Byte) {
                        return result.toByte().toInt()
                    }
                }
                3, 4 -> {
                    val result = value.value
                    if (result is Short) {
                        return result.toShort().toInt()
                    }
                }
                5, 6 -> {
                    val result = value.value
                    if (result is Int) {
                        return result.toInt()
                    }
                }
                else -> {
                    code.toString()
                    value.dataType.toString()
                    return 0
                }
            }
            // Reached only when the data type matched a case above but the stored value had a
            // different class.
            return -1
        }
    }

    /**
     * Posting to the UI thread gives cached and freshly fetched results the same delivery path. A
     * null drawable is reported as a failure for this item's handle.
     */
    fun notifyGetBitmapCompleted(bitmapDrawable: RecyclingBitmapDrawable?, callback: IGetMtpBitmapImageCallback) {
        ThreadUtil.runOnUiThread(object : Runnable {
            override fun run() {
                if (bitmapDrawable != null) {
                    callback.onBitmapImageAcquired(objectHandle, bitmapDrawable)
                } else {
                    callback.onBitmapImageAcquisitionFailed(objectHandle)
                }
            }
        })
    }

    /** Reads the object's SCN data (a reduced-size image) into the downloader. */
    fun downloadScn(downloader: MtpObjectDownloader) {
        // DownloadScnCallback turns the single SCN payload into one progress update followed by
        // success on the downloader.
        GetScnData(objectHandle, DownloadScnCallback(downloader), objectBrowser).add()
    }

    interface ILoadPropertiesCallback {
        fun onLoadPropertiesCompleted(item: MtpItem, succeeded: Boolean)
    }

    companion object {
        /**
         * The time is recomputed on every access, so each fallback in dateCreated returns the
         * moment of that call.
         */
        @JvmStatic
        val today: Date
            get() = GregorianCalendar().time
    }
}
