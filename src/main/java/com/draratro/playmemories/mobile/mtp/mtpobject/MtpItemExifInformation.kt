/*
 * Collects display values for one MtpItem once, at construction: file size, a width-by-height
 * string, duration and creation date, all read through the item's property helpers. Fields not set
 * in init keep their defaults unless assigned from outside.
 */
package com.draratro.playmemories.mobile.mtp.mtpobject

import com.draratro.playmemories.mobile.ptpip.base.transaction.EnumObjectPropCode
import java.util.Date

class MtpItemExifInformation(item: MtpItem) {
    var exposureCompensation: Double = 0.0
    var fNumber: Double = 0.0
    var resolution: String = ""
    var shootingDate: Date = Date()
    var modelName: String = ""
    var lensModelName: String = ""
    var focalLengthIn35mm: String = ""
    var shutterSpeed: String = ""
    var isoSeed: String = ""
    var rating: Int = -1
    var fileSize: Long = 0
    var duration: Int = 0

    init {
        fileSize = item.fileSize
        val intValue = item.getIntValue(EnumObjectPropCode.WIDTH, item.objectPropList)
        // A missing width or height reads as 0, for example "0 x 0".
        resolution = "${intValue} x ${item.getIntValue(EnumObjectPropCode.HEIGHT, item.objectPropList)}"
        duration = item.getIntValue(EnumObjectPropCode.DURATION, item.objectPropList)
        shootingDate = item.dateCreated
    }
}
