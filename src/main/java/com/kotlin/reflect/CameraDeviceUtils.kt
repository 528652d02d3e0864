/*
 * Classifies cameras from their Wi-Fi SSIDs and maps small integer codes to labels. deviceType
 * parses the SSID, via getDiscriminant, into a device type code; cameraTypeFromDeviceType turns
 * that code into a Consts.CameraType and isCompatibleCamera turns it into a yes or no. The other
 * SSID checks call deviceType. The rest map image format and variance codes to fixed strings.
 */
package com.kotlin.reflect

import android.text.TextUtils
import com.adobe.mobile.`Config$ApplicationType$EnumUnboxingSharedUtility`
import com.draratro.playmemories.mobile.common.Consts

// Device types are 1-based codes; 0 stands for a missing value.
object CameraDeviceUtils {

    /**
     * 0 throws; 11, 12, 14 and any other unlisted code give OTHER.
     */
    @JvmStatic
    fun cameraTypeFromDeviceType(deviceType: Int): Consts.CameraType =
        when (deviceType) {
            0 -> throw NullPointerException()
            4 -> Consts.CameraType.CAM
            3 -> Consts.CameraType.LSC
            2 -> Consts.CameraType.CYBER
            1 -> Consts.CameraType.BLOGGIE
            13 -> Consts.CameraType.Z
            5 -> Consts.CameraType.PXC
            7 -> Consts.CameraType.A_MNT
            6 -> Consts.CameraType.E_MNT
            8 -> Consts.CameraType.RX0
            9 -> Consts.CameraType.NOT_SUPPORTED_YET
            10 -> Consts.CameraType.UNSUPPORTED
            else -> Consts.CameraType.OTHER
        }

    /**
     * E.g. "ILCE" gives 6, which cameraTypeFromDeviceType maps to E_MNT; any unknown string gives
     * 11.
     */
    @JvmStatic
    fun cameraTypeFromString(cameraType: String): Int {
        return when (cameraType) {
            "ILCA" -> 7
            "ILCE" -> 6
            "DSC" -> 2
            "LSC" -> 3
            "CAM" -> 4
            "RX0" -> 8
            "PXC" -> 5
            else -> 11
        }
    }

    /**
     * E.g. "DIRECT-abH4:xyz" has discriminant "H4", and '4' lies in '0'..'6', so the result is 4.
     * The "<unknown ssid>" placeholder gives 10, malformed SSIDs give 11 and unknown family
     * letters give 10.
     */
    @JvmStatic
    fun deviceType(ssid: String?, isUxp: Boolean): Int {
        if ("<unknown ssid>" == ssid) {
            return 10
        }
        if (TextUtils.isEmpty(ssid) || !ssid!!.contains("-") || !ssid.contains(":")) {
            return 11
        }
        val discriminant: String = getDiscriminant(ssid)
        if (TextUtils.isEmpty(discriminant) || discriminant.length != 2) {
            return 11
        }
        if (ssid.startsWith("BloggieLive") && discriminant.get(0) == 'B') {
            return 1
        }
        if (!ssid.startsWith("DIRECT")) {
            return 11
        }
        // The first discriminant character selects the family; the second is only checked when UXP isn't assumed
        return when (discriminant.get(0)) {
            'H' ->
                if (isUxp || (discriminant.get(1) in '0'..'6')) 4 else
                    9
            'M' ->
                if (isUxp || (discriminant.get(1) in '0'..'1')) 12 else
                    9
            'A' ->
                if (isUxp || discriminant.get(1) == '0' || discriminant.get(1) == '1') 7 else
                    9
            'E' ->
                if (isUxp || discriminant.get(1) in '0'..'3') 6 else
                    9
            'Z' ->
                if (isUxp || discriminant.get(1) == '0') 13 else
                    9
            'X' ->
                if (isUxp || discriminant.get(1) == '0') 5 else
                    9
            'Q' ->
                if (isUxp || discriminant.get(1) in '0'..'1') 3 else
                    9
            'R' ->
                if (isUxp || discriminant.get(1) in '0'..'1') 8 else
                    9
            'U' -> 14
            'C' ->
                if (isUxp || discriminant.get(1) in '0'..'4') 2 else
                    9
            else -> 10
        }
    }

    /**
     * LSC (3) is reported as 2, the CYBER code; every other result passes through unchanged.
     */
    @JvmStatic
    fun deviceTypeIgnoringLsc(ssid: String?): Int {
        val deviceType: Int = deviceType(ssid, false)
        return if (deviceType == 3) 2 else deviceType
    }

    /**
     * Keeps the last two characters of the second dash-separated segment before the first colon,
     * and only when that segment is exactly four characters long: "DIRECT-abH4:xyz" gives "H4",
     * while "DIRECT-H4:xyz" gives "".
     */
    @JvmStatic
    fun getDiscriminant(ssid: String?): String {
        if (TextUtils.isEmpty(ssid) || !ssid!!.contains("-") || !ssid.contains(":")) {
            return ""
        }
        val beforeColon: String = ssid.split(":")[0]
        if (TextUtils.isEmpty(beforeColon) || !beforeColon.contains("-")) {
            return ""
        }
        val split: List<String> = beforeColon.split("-")
        if (split.size < 2) return ""
        val discriminant: String = split.get(1)
        return if ((TextUtils.isEmpty(discriminant) || discriminant.length != 4)) {
            ""
        } else discriminant.substring(2)
    }

    /**
     * Type 6 without UXP means 'E' followed by '0'..'3', and deviceType has already required two
     * characters, so this accepts only the discriminant "E3".
     */
    @JvmStatic
    fun isBtPowerOnCapableCamera(ssid: String?): Boolean {
        return !TextUtils.isEmpty(ssid) && deviceType(ssid, false) == 6 && getDiscriminant(
            ssid
        )[1] == '3'
    }

    /**
     * 0 throws; 9, 10 and 11 are incompatible, and every other code is compatible.
     */
    @JvmStatic
    fun isCompatibleCamera(deviceType: Int): Boolean {
        return when (deviceType) {
            0 -> throw NullPointerException()
            9, 10, 11 -> false
            else -> true
        }
    }

    /**
     * With isUxp true, each known family letter returns its own type whatever follows it, so only
     * a 'U' discriminant gives 14.
     */
    @JvmStatic
    fun isUxpSupported(ssid: String?): Boolean {
        return deviceType(ssid, true) == 14
    }

    // Image format codes 1..4
    @JvmStatic
    fun parse(value: String): Int {
        // Returns the first code from values(4) whose getString label equals value, e.g. "JPEG"
        // gives 2; no match gives 1.
        for (format in `Config$ApplicationType$EnumUnboxingSharedUtility`.values(4)) {
            if (value == getString(format)) {
                return format
            }
        }
        return 1
    }

    @JvmStatic
    fun values(): IntArray {
        return `Config$ApplicationType$EnumUnboxingSharedUtility`.values(14)
    }

    /**
     * getString and name both throw for any code outside 1..4.
     */
    @JvmStatic
    fun getString(format: Int): String =
        when (format) {
            1 -> "Undefined"
            2 -> "JPEG"
            3 -> "HEIF(4:2:2)"
            4 -> "HEIF(4:2:0)"
            else -> throw NullPointerException()
        }

    @JvmStatic
    fun name(format: Int): String =
        when (format) {
            1 -> "UNDEFINED"
            2 -> "JPEG"
            3 -> "HEIF422"
            4 -> "HEIF420"
            else -> throw NullPointerException()
        }

    // Variance codes 1..3
    @JvmStatic
    fun stringValueOf(variance: Int): String =
        when (variance) {
            // Unknown codes give the text "null", not a null reference.
            1 -> "INVARIANT"
            2 -> "IN"
            3 -> "OUT"
            else -> "null"
        }
}
