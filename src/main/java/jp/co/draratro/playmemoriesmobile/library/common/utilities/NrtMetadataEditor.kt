/*
 * Holds one parsed non-real-time metadata document in a process-wide object and rewrites it for
 * the frame range startFrameCount..endFrameCount. prepare must run first. update then refreshes
 * the UMID reference from uniqueId, replaces the LTC change table with a start and an end entry
 * converted from 16-byte timecodes, and trims the KLV essence marks to the range. byteArrayXml
 * returns the result, and release drops the state. Without prepared metadata, update does nothing,
 * while byteArrayXml throws IllegalStateException.
 */
package jp.co.draratro.playmemoriesmobile.library.common.utilities

import jp.co.draratro.playmemoriesmobile.library.common.models.KlvPacket
import jp.co.draratro.playmemoriesmobile.library.common.models.LtcChange
import jp.co.draratro.playmemoriesmobile.library.common.models.LtcChangeTable
import jp.co.draratro.playmemoriesmobile.library.common.models.NonRealTimeMetadata

object NrtMetadataEditor {
    /**
     * Passed to updateUmidRef on each update, so set it before calling update.
     */
    var uniqueId: Long = 0

    /**
     * Bit 0x08 is ORed into a BCD tens digit to carry a flag.
     */
    private const val LTC_VALUE_SUB_FRAME_1 = 0x08
    private const val LTC_VALUE_SUB_FRAME_2 = 0x08
    private const val LTC_VALUE_SUB_FRAME_3 = 0x08
    private const val LTC_VALUE_DROP_FRAME = 0x04

    /**
     * Null until prepare parses XML; a null parse keeps the previous value, and release clears it.
     */
    private var nrtMetadata: NonRealTimeMetadata? = null

    private fun convertUnifiedCommonTcToLtcString(unifiedCommonTc: ByteArray): String {
        if (unifiedCommonTc.size != 16) {
            // invalid data size (16 bytes assumed)
            throw IllegalArgumentException()
        }
        // Missing metadata or fps throws IllegalStateException.
        val tcFps = nrtMetadata?.ltcChangeTable?.tcFps ?: throw IllegalStateException()

        val colorFrame = (unifiedCommonTc[0].toInt() and (1 shl 0)) != 0
        val dropFrame = (unifiedCommonTc[0].toInt() and (1 shl 5)) != 0
        val hours = unifiedCommonTc[1]

        val minutes = (unifiedCommonTc[2].toInt() and 0x3F).toByte()
        val seconds = (unifiedCommonTc[3].toInt() and 0x3F).toByte()
        val frameCount = ((unifiedCommonTc[4].toInt() and 0xFF) shl 8) + (unifiedCommonTc[5].toInt() and 0xFF)
        // Example: rate field 120 with tcFps 60 gives frameRate 2, so frameCount 11 splits into
        // frames 5 and subFrames 1. A frameRate of 0 makes the divisions below throw
        // ArithmeticException.
        val frameRate = ((((unifiedCommonTc[6].toInt() and 0xFF) shl 8) + (unifiedCommonTc[7].toInt() and 0xFF)) / tcFps).toInt()
        val frames = frameCount / frameRate
        val subFrames = frameCount % frameRate

        // flags
        val polarityCorrection = subFrames and (1 shl 0) != 0
        val biPhaseCorrection = subFrames and (1 shl 1) != 0
        val binaryGroupFlag0 = (subFrames and (1 shl 2)) != 0

        // BCD
        val fNumber = frames % 10
        // Splits each field into tens and units digits. Hours use the whole byte, while minutes
        // and seconds keep only their low six bits.
        var tNumber = frames / 10
        var secondsTens = seconds / 10
        val secondsUnits = seconds % 10
        var minutesTens = minutes / 10
        val minutesUnits = minutes % 10
        var hoursTens = hours / 10
        val hoursUnits = hours % 10

        // apply flags
        if (colorFrame && !dropFrame) {
            tNumber = tNumber or LTC_VALUE_DROP_FRAME
        }
        if (biPhaseCorrection) {
            tNumber = tNumber or LTC_VALUE_SUB_FRAME_1
        }

        val secondsFlag = if (dropFrame) binaryGroupFlag0 else polarityCorrection
        if (secondsFlag) {
            secondsTens = secondsTens or LTC_VALUE_SUB_FRAME_2
        }

        if (!dropFrame && binaryGroupFlag0) {
            minutesTens = minutesTens or LTC_VALUE_SUB_FRAME_3
        }

        if (dropFrame && polarityCorrection) {
            hoursTens = hoursTens or LTC_VALUE_SUB_FRAME_3
        }

        // Emits eight hex digits, frames first and hours last. A flagged tens digit shows above 9;
        // for example, frame tens 2 with 0x08 prints as A.
        return String.format("%X%X%X%X%X%X%X%X", tNumber, fNumber, secondsTens, secondsUnits,
            minutesTens, minutesUnits, hoursTens, hoursUnits)
    }

    @JvmStatic
    fun prepare(srcXml: String) {
        val xmlData = XmlParser.readXml(srcXml)
        xmlData?.let { nrtMetadata = NonRealTimeMetadata(it) }
    }

    @JvmStatic
    fun release() {
        nrtMetadata = null
    }

    @JvmStatic
    fun update(startFrameCount: Int, startTc: ByteArray, endFrameCount: Int, endTc: ByteArray) {
        updateUmidRef()
        updateLtcChangeTable(startFrameCount, startTc, endFrameCount, endTc)
        updateKlvPacketTable(startFrameCount, endFrameCount)
    }

    @JvmStatic
    val byteArrayXml: ByteArray
        get() = (nrtMetadata ?: throw IllegalStateException()).xmlData.getBytes()

    @JvmStatic
    private fun updateUmidRef() {
        nrtMetadata?.updateUmidRef(uniqueId)
    }

    @JvmStatic
    private fun updateLtcChangeTable(startFrameCount: Int, startTc: ByteArray, endFrameCount: Int, endTc: ByteArray) {
        nrtMetadata?.let {
            val halfStep = it.ltcChangeTable.isHalfStep
            // The start entry sits at offset 0 and the end entry at endFrameCount −
            // startFrameCount, so a range of 100..400 puts the end at 300. Both entries inherit
            // the old table's halfStep.
            val start = LtcChange(0, convertUnifiedCommonTcToLtcString(startTc), "increment", halfStep)
            val end = LtcChange(endFrameCount - startFrameCount, convertUnifiedCommonTcToLtcString(endTc), "end", halfStep)
            val ltcChangeTable = LtcChangeTable(it.ltcChangeTable.fps, it.ltcChangeTable.isHalfStep, ArrayList())
            ltcChangeTable.ltcChangeList.clear()
            ltcChangeTable.ltcChangeList.add(start)
            ltcChangeTable.ltcChangeList.add(end)
            it.updateLtcChangeTable(ltcChangeTable)
        }
    }

    @JvmStatic
    private fun updateKlvPacketTable(startFrameCount: Int, endFrameCount: Int) {
        nrtMetadata?.let {
            val klvPacketTable = it.klvPacketTable ?: return
            if (klvPacketTable.essenceMarkList.isEmpty()) return

            val essenceMarkListCut = ArrayList<KlvPacket>()
            // Marks at frame 0 are kept unchanged, and marks inside start..end inclusive are
            // renumbered from 1 (with start 100, 100→1 and 250→151). All others are dropped.
            for (essenceMark in klvPacketTable.essenceMarkList) {
                if (essenceMark.frameCount == 0) {
                    essenceMarkListCut.add(essenceMark)
                } else if (essenceMark.frameCount in startFrameCount..endFrameCount) {
                    essenceMarkListCut.add(KlvPacket(essenceMark.frameCount - startFrameCount + 1, essenceMark.key, essenceMark.lengthValue, essenceMark.status))
                }
            }
            klvPacketTable.essenceMarkList.clear()
            klvPacketTable.essenceMarkList.addAll(essenceMarkListCut)
            nrtMetadata?.updateKlvPacketTable(klvPacketTable)
        }
    }
}
