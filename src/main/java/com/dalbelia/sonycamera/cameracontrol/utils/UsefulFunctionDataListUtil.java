/*
 * Builds the list of camera properties offered as quick settings, keeping only those for which the
 * aggregator API reports at least one selectable value.
 */
package com.dalbelia.sonycamera.cameracontrol.utils;

import com.bralevio.sonyinput.SonyAggregatorApi;
import com.draratro.playmemories.mobile.ptpip.base.transaction.EnumDevicePropCode;
import com.draratro.playmemories.mobile.ptpip.property.value.AbstractEnumMode;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

/**
 * Use Useful Function datalist
 *
 */
public class UsefulFunctionDataListUtil {

    /**
     * Returns the fixed candidate properties in display order, minus any whose value list is null
     * or empty. Each call builds a new list, and the list is empty when no property is supported.
     */
    public static List<EnumDevicePropCode> getShowUsefulFunctionList() {
        // mutable copy so unsupported properties can be removed below
        List<EnumDevicePropCode> list = new ArrayList<>(Arrays.asList(
                EnumDevicePropCode.ExposureProgramMode,
                EnumDevicePropCode.WhiteBalance,
                EnumDevicePropCode.FocusMode,
                EnumDevicePropCode.HighResolutionShutterSpeed,
                EnumDevicePropCode.FNumber,
                EnumDevicePropCode.StillCaptureMode,
                EnumDevicePropCode.DynamicRangeOptimizer,
                EnumDevicePropCode.ExposureBiasCompensation,
                EnumDevicePropCode.ISOSensitivity,
                EnumDevicePropCode.ExposureMeteringMode
        ));
        // Removal goes through the iterator so the list can shrink while it is being walked
        // without a ConcurrentModificationException.
        Iterator<EnumDevicePropCode> entryIterator = list.iterator();
        while (entryIterator.hasNext()) {
            EnumDevicePropCode key = entryIterator.next();
            List<AbstractEnumMode> abstractEnumModes = SonyAggregatorApi.getInstance().getEnumListByEnumDevicePropCode(key);
            if (abstractEnumModes == null || abstractEnumModes.size() == 0) {
                entryIterator.remove();
            }
        }
        return list;
    }
}
