/*
 * Parses a focal marker info block from a ByteBuffer into a unit type plus a list of marker
 * entries.
 */
package com.draratro.playmemories.mobile.ptpip.focalmarker.dataset;

import java.nio.ByteBuffer;
import java.util.LinkedList;
import java.util.List;

public final class SDIFocalMarkerInfoDataset {
    public SDIFocalMarkerInfoDataset(final UnitType unitType, final LinkedList<SDIFocalMarkerDataset> sdiFocalMarkerDatasets) {
        mUnitType = unitType;
        mSDIFocalMarkerDatasets = sdiFocalMarkerDatasets;
    }

    /**
     * Reads one unsigned byte for the unit, a 4-byte count, then that many 6-byte records of three
     * unsigned shorts, advancing the buffer's position in the buffer's own byte order. A count of
     * zero or a negative count gives an empty list, and too few bytes make the reads throw
     * BufferUnderflowException.
     */
    public static SDIFocalMarkerInfoDataset valueOf(final ByteBuffer buffer) {
        final UnitType unitType = new UnitType(buffer.get() & 0xFF);
        final int arraySize = buffer.getInt();
        final LinkedList<SDIFocalMarkerDataset> sdiFocalMarkerDatasets = new LinkedList<SDIFocalMarkerDataset>();
        for (int i = 0; i < arraySize; i++) {
            // Java evaluates arguments left to right, so each record is read as label, then
            // position, then resolution.
            sdiFocalMarkerDatasets.add(
                    new SDIFocalMarkerDataset(
                            new LabelName(0xFFFF & buffer.getShort()),
                            0xFFFF & buffer.getShort(),
                            0xFFFF & buffer.getShort()));
        }
        return new SDIFocalMarkerInfoDataset(unitType, sdiFocalMarkerDatasets);
    }

    public UnitType mUnitType;
    public List<SDIFocalMarkerDataset> mSDIFocalMarkerDatasets;
}
