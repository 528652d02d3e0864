/*
 * Holds essence-mark packets ordered by frame count, and put drops the last packet at the same
 * frame before adding and re-sorting. Shot marks are edited through putShotMark, which only
 * replaces a packet at an existing frame. They are removed through removeShotMarks, which
 * addresses marks by their position in the list with in and out marks filtered out.
 */
package jp.co.draratro.playmemoriesmobile.library.common.models

import java.util.Collections
import java.util.Comparator

class KlvPacketTable(private val enableOddFrame: Boolean) {
    private val mutableEssenceMarkList = mutableListOf<KlvPacket>()
    /**
     * Returns the backing list itself, so edits made through it skip put's re-sorting.
     */
    val essenceMarkList: MutableList<KlvPacket>
        get() = mutableEssenceMarkList
    val essenceMarkListWithoutInOut: List<KlvPacket>
        get() {
            val list = mutableListOf<KlvPacket>()
            mutableEssenceMarkList.forEach {
                if (!it.isIn && !it.isOut) list.add(it)
            }
            return list
        }

    private fun getSameFrameCountKlvPacket(frameCount: Int): KlvPacket? =
        mutableEssenceMarkList.findLast { it.frameCount == frameCount }

    private fun removeKlvPacket(frameCount: Int): Boolean =
        getSameFrameCountKlvPacket(frameCount)?.let { mutableEssenceMarkList.remove(it) } ?: false

    /**
     * With odd frames disabled, counts snap to even by default (7 becomes 6) or to odd with
     * isToOdd (6 becomes 7).
     */
    fun convertFrameCount(frameCount: Int, isToOdd: Boolean = false): Int {
        if (!enableOddFrame) {
            return if (isToOdd && frameCount % 2 == 0) {
                frameCount + 1
            } else if (!isToOdd && frameCount % 2 != 0) {
                frameCount - 1
            } else {
                frameCount
            }
        } else {
            return frameCount
        }
    }

    fun convertKlvPacket(klvPacket: KlvPacket): KlvPacket {
        return KlvPacket(convertFrameCount(klvPacket.frameCount), klvPacket.key, klvPacket.getValue())
    }

    fun put(klvPacket: KlvPacket): Boolean {
        removeKlvPacket(klvPacket.frameCount)
        mutableEssenceMarkList.add(klvPacket)
        Collections.sort(mutableEssenceMarkList, KlvPacketComparator())
        return true
    }

    /**
     * The packet's frame is snapped and its value re-encoded, and it is stored only if a packet
     * already sits at that frame.
     */
    fun putShotMark(klvPacket: KlvPacket): Boolean = if (klvPacket.isIn || klvPacket.isOut) {
        false
    } else {
        val klvPacketToPut = convertKlvPacket(klvPacket)
        val existingKlvPacket = getSameFrameCountKlvPacket(klvPacketToPut.frameCount)
        if (existingKlvPacket != null) {
            put(klvPacketToPut)
        } else {
            false
        }
    }

    fun removeShotMarks(indexes: IntArray): BooleanArray {
        val result = BooleanArray(indexes.size)
        // The filtered list is taken once, so each index refers to positions as they were on
        // entry; indexes past its end stay false.
        val packetsWithoutInOut = essenceMarkListWithoutInOut
        for (index in indexes.indices) {
            if (indexes[index] < packetsWithoutInOut.size) {
                result[index] = mutableEssenceMarkList.remove(packetsWithoutInOut[indexes[index]])
            }
        }
        return result
    }

    class KlvPacketComparator : Comparator<KlvPacket> {
        override fun compare(a: KlvPacket?, b: KlvPacket?): Int {
            return if ((a?.frameCount ?: -1) > (b?.frameCount ?: -1)) {
                1
            } else {
                -1
            }
        }
    }
}
