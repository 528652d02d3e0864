/*
 * Reads cached camera property datasets from the map held by the SonySocketApi singleton and turns
 * their raw long values into typed mode objects for display and selection. getMDatasetByPropCode
 * is the common lookup. The two private helpers pull a property's settable values through it,
 * getFilterEnumModeList converts those values to mode objects, and getIndexByCurrentValue then
 * finds which entry of such a list matches the dataset's current value. getShutterSpeedData picks
 * between the ordinary and high-resolution shutter speed properties, and
 * transLongListToCaptureModeList converts a raw capture-mode list. Each method reads the map when
 * it is called, so results follow whatever the map holds at that moment.
 */
package com.bralevio.sonyinput.util;

import com.bralevio.sonyinput.SonySocketApi;
import com.draratro.playmemories.mobile.ptpip.base.transaction.EnumDevicePropCode;
import com.draratro.playmemories.mobile.ptpip.property.dataset.DevicePropInfoDataset;
import com.draratro.playmemories.mobile.ptpip.property.dataset.EnumGetSet;
import com.draratro.playmemories.mobile.ptpip.property.value.AbstractEnumMode;
import com.draratro.playmemories.mobile.ptpip.property.value.EnumAspectRatioMode;
import com.draratro.playmemories.mobile.ptpip.property.value.EnumCompressionFileFormatMode;
import com.draratro.playmemories.mobile.ptpip.property.value.EnumDynamicRangeOptimizer;
import com.draratro.playmemories.mobile.ptpip.property.value.EnumExposureBiasCompensation;
import com.draratro.playmemories.mobile.ptpip.property.value.EnumExposureMeteringMode;
import com.draratro.playmemories.mobile.ptpip.property.value.EnumExposureProgramMode;
import com.draratro.playmemories.mobile.ptpip.property.value.EnumFNumber;
import com.draratro.playmemories.mobile.ptpip.property.value.EnumFileFormatMovie;
import com.draratro.playmemories.mobile.ptpip.property.value.EnumFileFormatStillMode;
import com.draratro.playmemories.mobile.ptpip.property.value.EnumFlashMode;
import com.draratro.playmemories.mobile.ptpip.property.value.EnumFocusMode;
import com.draratro.playmemories.mobile.ptpip.property.value.EnumFunctionOfTouchOperation;
import com.draratro.playmemories.mobile.ptpip.property.value.EnumHighResolutionSSSetting;
import com.draratro.playmemories.mobile.ptpip.property.value.EnumHighResolutionShutterSpeed;
import com.draratro.playmemories.mobile.ptpip.property.value.EnumISOSensitivity;
import com.draratro.playmemories.mobile.ptpip.property.value.EnumJPEGlQualityMode;
import com.draratro.playmemories.mobile.ptpip.property.value.EnumLiveViewImageQuality;
import com.draratro.playmemories.mobile.ptpip.property.value.EnumPositionKeySetting;
import com.draratro.playmemories.mobile.ptpip.property.value.EnumRawFileTypeMode;
import com.draratro.playmemories.mobile.ptpip.property.value.EnumRecordingFrameRateSettingMode;
import com.draratro.playmemories.mobile.ptpip.property.value.EnumRecordingSettingMovieMode;
import com.draratro.playmemories.mobile.ptpip.property.value.EnumRedEyeReduction;
import com.draratro.playmemories.mobile.ptpip.property.value.EnumShutterSpeed;
import com.draratro.playmemories.mobile.ptpip.property.value.EnumStillCaptureMode;
import com.draratro.playmemories.mobile.ptpip.property.value.EnumStillImageSize;
import com.draratro.playmemories.mobile.ptpip.property.value.EnumWhiteBalance;
import com.draratro.playmemories.mobile.ptpip.property.value.EnumWirelessFlashSetting;
import com.draratro.playmemories.mobile.ptpip.property.value.EnumZoomSetting;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class DevicePropInfoDataSetUtils {

    /**
     * Returns the current shutter speed as a mode object, choosing its source from the
     * HighResolutionSSSetting property. OFF reads the ShutterSpeed dataset and converts with
     * EnumShutterSpeed, and ON reads HighResolutionShutterSpeed and converts with
     * EnumHighResolutionShutterSpeed. Returns null when the setting dataset is absent, when the
     * setting is neither ON nor OFF, when the chosen dataset is absent or its current value is not
     * positive, or when a conversion throws.
     */
    public static AbstractEnumMode getShutterSpeedData() {
        DevicePropInfoDataset dataSet = getMDatasetByPropCode(EnumDevicePropCode.HighResolutionSSSetting);
        if (dataSet == null) {
            return null;
        }
        AbstractEnumMode sourceMode = null;
        try {
            // The int cast keeps only the low 32 bits of the long current value before the lookup.
            EnumHighResolutionSSSetting mShutterSpeedHRShutter = EnumHighResolutionSSSetting.valueOf((int) (dataSet.mCurrentValue));
            if (mShutterSpeedHRShutter == EnumHighResolutionSSSetting.OFF) {
                DevicePropInfoDataset enumShutterSpeedDataset = SonySocketApi.getInstance().cachedLinkedHashMap.get(EnumDevicePropCode.ShutterSpeed);
                // A current value of zero or below counts as no reading and leaves sourceMode
                // null.
                if (enumShutterSpeedDataset != null && enumShutterSpeedDataset.mCurrentValue > 0) {
                    sourceMode = EnumShutterSpeed.valueOf((int) enumShutterSpeedDataset.mCurrentValue);
                }
            } else if (mShutterSpeedHRShutter == EnumHighResolutionSSSetting.ON) {
                DevicePropInfoDataset enumShutterSpeedHighResolutionDataset = SonySocketApi.getInstance().cachedLinkedHashMap.get(EnumDevicePropCode.HighResolutionShutterSpeed);
                if (enumShutterSpeedHighResolutionDataset != null &&
                        enumShutterSpeedHighResolutionDataset.mCurrentValue > 0) {
                    // This valueOf takes the long value directly, without the int cast used for
                    // the ordinary shutter speed.
                    sourceMode = EnumHighResolutionShutterSpeed.valueOf(enumShutterSpeedHighResolutionDataset.mCurrentValue);
                }
            }
        } catch (Exception e) {
            // The exception is only printed; because the assignment did not complete, the caller
            // receives null.
            e.printStackTrace();
        }
        return sourceMode;
    }


    /**
     * Finds the dataset for propCode by scanning the keys of the shared map and comparing by
     * identity, which works because enum constants are singletons. Returns null when the map or
     * propCode is null or when no key matches.
     */
    public static DevicePropInfoDataset getMDatasetByPropCode(EnumDevicePropCode propCode) {
        Map<EnumDevicePropCode, DevicePropInfoDataset> mDatasetMap = SonySocketApi.getInstance().cachedLinkedHashMap;
        DevicePropInfoDataset mDataset = null;
        if (mDatasetMap != null && propCode != null) {
            for (EnumDevicePropCode enumProCode : mDatasetMap.keySet()) {
                if (enumProCode == propCode) {
                    mDataset = mDatasetMap.get(enumProCode);
                    break;
                }
            }
        }
        return mDataset;
    }


    /**
     * Returns the values in the dataset's mGetSetValues that also appear in mSetValues, keeping
     * the list's order and any duplicates. For example, mGetSetValues [1, 2, 3] with mSetValues
     * {2, 3, 5} yields [2, 3]. The result is an empty list, never null, when the dataset is
     * missing, is not GetSet, or either collection is null.
     */
    private static List<Long> getFilterMSetValuesByEnumProCode(EnumDevicePropCode mEnumDevicePropCode) {
        List<Long> enumModeList = new ArrayList<>();
        DevicePropInfoDataset dataset = getMDatasetByPropCode(mEnumDevicePropCode);
        // Only properties marked GetSet yield values; any other access mode gives an empty list.
        if (dataset != null && dataset.mGetSet == EnumGetSet.GetSet) {
            List<Long> mGetSetValues = dataset.mGetSetValues;
            Set<Long> mSetValues = dataset.mSetValues;
            if (mGetSetValues != null && mSetValues != null) {
                for (Long l : mGetSetValues) {
                    if (mSetValues.contains(l)) {
                        enumModeList.add(l);
                    }
                }
            }
        }
        return enumModeList;
    }


    /**
     * Works like the filtered version but copies every entry of mGetSetValues without checking
     * mSetValues. The copy is a new list, so callers can change it without touching the dataset.
     */
    private static List<Long> getAllMSetValuesByEnumProCode(EnumDevicePropCode mEnumDevicePropCode) {
        List<Long> enumModeList = new ArrayList<>();
        DevicePropInfoDataset dataset = getMDatasetByPropCode(mEnumDevicePropCode);
        if (dataset != null && dataset.mGetSet == EnumGetSet.GetSet) {
            List<Long> mGetSetValues = dataset.mGetSetValues;
            if (mGetSetValues != null) {
                enumModeList.addAll(mGetSetValues);
            }
        }
        return enumModeList;
    }


    /**
     * Builds the selectable list for one property: isGetFilterMSetValues chooses the filtered or
     * the full raw values, and each value is converted by the enum type matching the property
     * code. A code outside the chain below converts nothing and gives an empty list. A value whose
     * conversion returns null is dropped, so the result can be shorter than the raw list.
     */
    public static List<AbstractEnumMode> getFilterEnumModeList(EnumDevicePropCode mEnumDevicePropCode, boolean isGetFilterMSetValues) {
        List<AbstractEnumMode> enumModeList = new ArrayList<>();
        List<Long> setValues = isGetFilterMSetValues
                ? getFilterMSetValuesByEnumProCode(mEnumDevicePropCode)
                : getAllMSetValuesByEnumProCode(mEnumDevicePropCode);
        for (Long val : setValues) {
            AbstractEnumMode enumMode = null;
            // The codes are compared by identity. ExposureProgramMode, WhiteBalance and
            // ISOSensitivity pass the full long, and the rest pass intValue, which keeps only the
            // low 32 bits.
            if (mEnumDevicePropCode == EnumDevicePropCode.ExposureProgramMode) {
                enumMode = EnumExposureProgramMode.valueOf(val.longValue());
            } else if (mEnumDevicePropCode == EnumDevicePropCode.WhiteBalance) {
                enumMode = EnumWhiteBalance.valueOf(val.longValue());
            } else if (mEnumDevicePropCode == EnumDevicePropCode.FocusMode) {
                enumMode = EnumFocusMode.valueOf(val.intValue());
            } else if (mEnumDevicePropCode == EnumDevicePropCode.DynamicRangeOptimizer) {
                enumMode = EnumDynamicRangeOptimizer.valueOf(val.intValue());
            } else if (mEnumDevicePropCode == EnumDevicePropCode.ExposureMeteringMode) {
                enumMode = EnumExposureMeteringMode.valueOf(val.intValue());
            } else if (mEnumDevicePropCode == EnumDevicePropCode.FlashMode) {
                enumMode = EnumFlashMode.valueOf(val.intValue());
            } else if (mEnumDevicePropCode == EnumDevicePropCode.WirelessFlashSetting) {
                enumMode = EnumWirelessFlashSetting.valueOf(val.intValue());
            } else if (mEnumDevicePropCode == EnumDevicePropCode.RedEyeReduction) {
                enumMode = EnumRedEyeReduction.valueOf(val.intValue());
            } else if (mEnumDevicePropCode == EnumDevicePropCode.FunctionOfTouchOperation) {
                enumMode = EnumFunctionOfTouchOperation.valueOf(val.intValue());
            } else if (mEnumDevicePropCode == EnumDevicePropCode.ZoomSetting) {
                enumMode = EnumZoomSetting.valueOf(val.intValue());
            } else if (mEnumDevicePropCode == EnumDevicePropCode.HighResolutionSSSetting) {
                enumMode = EnumHighResolutionSSSetting.valueOf(val.intValue());
            } else if (mEnumDevicePropCode == EnumDevicePropCode.CompressionFileFormat) {
                enumMode = EnumCompressionFileFormatMode.valueOf(val.intValue());
            } else if (mEnumDevicePropCode == EnumDevicePropCode.FileFormatStill) {
                enumMode = EnumFileFormatStillMode.valueOf(val.intValue());
            } else if (mEnumDevicePropCode == EnumDevicePropCode.RawFileType) {
                enumMode = EnumRawFileTypeMode.valueOf(val.intValue());
            } else if (mEnumDevicePropCode == EnumDevicePropCode.JPEGQuality) {
                enumMode = EnumJPEGlQualityMode.valueOf(val.intValue());
            } else if (mEnumDevicePropCode == EnumDevicePropCode.ImageSize) {
                enumMode = EnumStillImageSize.valueOf(val.intValue());
            } else if (mEnumDevicePropCode == EnumDevicePropCode.AspectRatio) {
                enumMode = EnumAspectRatioMode.valueOf(val.intValue());
            } else if (mEnumDevicePropCode == EnumDevicePropCode.FileFormatMovie) {
                enumMode = EnumFileFormatMovie.valueOf(val.intValue());
            } else if (mEnumDevicePropCode == EnumDevicePropCode.RecordingFrameRateSetting) {
                enumMode = EnumRecordingFrameRateSettingMode.valueOf(val.intValue());
            } else if (mEnumDevicePropCode == EnumDevicePropCode.RecordingSettingMovie) {
                enumMode = EnumRecordingSettingMovieMode.valueOf(val.intValue());
            } else if (mEnumDevicePropCode == EnumDevicePropCode.PositionKeySetting) {
                enumMode = EnumPositionKeySetting.valueOf(val.intValue());
            } else if (mEnumDevicePropCode == EnumDevicePropCode.LiveviewImageQuality) {
                enumMode = EnumLiveViewImageQuality.valueOf(val.intValue());
            } else if (mEnumDevicePropCode == EnumDevicePropCode.ISOSensitivity) {
                enumMode = EnumISOSensitivity.valueOf(val.longValue());
            } else if (mEnumDevicePropCode == EnumDevicePropCode.ExposureBiasCompensation) {
                enumMode = EnumExposureBiasCompensation.valueOf(val.intValue());
            } else if (mEnumDevicePropCode == EnumDevicePropCode.ShutterSpeed) {
                enumMode = EnumShutterSpeed.valueOf(val.intValue());
            } else if (mEnumDevicePropCode == EnumDevicePropCode.FNumber) {
                enumMode = EnumFNumber.valueOf(val.intValue());
            }

            // Skips values the conversion did not map, so the list never holds null.
            if (enumMode != null) {
                enumModeList.add(enumMode);
            }
        }
        return enumModeList;
    }


    /**
     * Returns the position in mEnumModeList of the first entry whose mValue equals the dataset's
     * current value. Returns -1 when the dataset or list is null, the list is empty, or nothing
     * matches. Each entry's mValue is read through a cast chosen by instanceof, since the list
     * holds only the common base type. For example, entries holding 10, 20 and 30 with a current
     * value of 20 return 1.
     */
    public static int getIndexByCurrentValue(DevicePropInfoDataset mDataSet, List<AbstractEnumMode> mEnumModeList) {
        if (mDataSet != null && mEnumModeList != null && !mEnumModeList.isEmpty()) {
            for (int i = 0; i < mEnumModeList.size(); i++) {
                // An entry whose type is not in the chain below keeps -1 as its compared value.
                long entryValue = -1;
                if (mEnumModeList.get(i) instanceof EnumExposureProgramMode) {
                    entryValue = ((EnumExposureProgramMode) mEnumModeList.get(i)).mValue;
                } else if (mEnumModeList.get(i) instanceof EnumWhiteBalance) {
                    entryValue = ((EnumWhiteBalance) mEnumModeList.get(i)).mValue;
                } else if (mEnumModeList.get(i) instanceof EnumFocusMode) {
                    entryValue = ((EnumFocusMode) mEnumModeList.get(i)).mValue;
                } else if (mEnumModeList.get(i) instanceof EnumDynamicRangeOptimizer) {
                    entryValue = ((EnumDynamicRangeOptimizer) mEnumModeList.get(i)).mValue;
                } else if (mEnumModeList.get(i) instanceof EnumExposureMeteringMode) {
                    entryValue = ((EnumExposureMeteringMode) mEnumModeList.get(i)).mValue;
                } else if (mEnumModeList.get(i) instanceof EnumFlashMode) {
                    entryValue = ((EnumFlashMode) mEnumModeList.get(i)).mValue;
                } else if (mEnumModeList.get(i) instanceof EnumWirelessFlashSetting) {
                    entryValue = ((EnumWirelessFlashSetting) mEnumModeList.get(i)).mValue;
                } else if (mEnumModeList.get(i) instanceof EnumRedEyeReduction) {
                    entryValue = ((EnumRedEyeReduction) mEnumModeList.get(i)).mValue;
                } else if (mEnumModeList.get(i) instanceof EnumFunctionOfTouchOperation) {
                    entryValue = ((EnumFunctionOfTouchOperation) mEnumModeList.get(i)).mValue;
                } else if (mEnumModeList.get(i) instanceof EnumZoomSetting) {
                    entryValue = ((EnumZoomSetting) mEnumModeList.get(i)).mValue;
                } else if (mEnumModeList.get(i) instanceof EnumHighResolutionSSSetting) {
                    entryValue = ((EnumHighResolutionSSSetting) mEnumModeList.get(i)).mValue;
                } else if (mEnumModeList.get(i) instanceof EnumCompressionFileFormatMode) {
                    entryValue = ((EnumCompressionFileFormatMode) mEnumModeList.get(i)).mValue;
                } else if (mEnumModeList.get(i) instanceof EnumFileFormatStillMode) {
                    entryValue = ((EnumFileFormatStillMode) mEnumModeList.get(i)).mValue;
                } else if (mEnumModeList.get(i) instanceof EnumRawFileTypeMode) {
                    entryValue = ((EnumRawFileTypeMode) mEnumModeList.get(i)).mValue;
                } else if (mEnumModeList.get(i) instanceof EnumJPEGlQualityMode) {
                    entryValue = ((EnumJPEGlQualityMode) mEnumModeList.get(i)).mValue;
                } else if (mEnumModeList.get(i) instanceof EnumStillImageSize) {
                    entryValue = ((EnumStillImageSize) mEnumModeList.get(i)).mValue;
                } else if (mEnumModeList.get(i) instanceof EnumAspectRatioMode) {
                    entryValue = ((EnumAspectRatioMode) mEnumModeList.get(i)).mValue;
                } else if (mEnumModeList.get(i) instanceof EnumFileFormatMovie) {
                    entryValue = ((EnumFileFormatMovie) mEnumModeList.get(i)).mValue;
                } else if (mEnumModeList.get(i) instanceof EnumRecordingFrameRateSettingMode) {
                    entryValue = ((EnumRecordingFrameRateSettingMode) mEnumModeList.get(i)).mValue;
                } else if (mEnumModeList.get(i) instanceof EnumRecordingSettingMovieMode) {
                    entryValue = ((EnumRecordingSettingMovieMode) mEnumModeList.get(i)).mValue;
                } else if (mEnumModeList.get(i) instanceof EnumPositionKeySetting) {
                    entryValue = ((EnumPositionKeySetting) mEnumModeList.get(i)).mValue;
                } else if (mEnumModeList.get(i) instanceof EnumLiveViewImageQuality) {
                    entryValue = ((EnumLiveViewImageQuality) mEnumModeList.get(i)).mValue;
                } else if (mEnumModeList.get(i) instanceof EnumISOSensitivity) {
                    entryValue = ((EnumISOSensitivity) mEnumModeList.get(i)).mValue;
                } else if (mEnumModeList.get(i) instanceof EnumExposureBiasCompensation) {
                    entryValue = ((EnumExposureBiasCompensation) mEnumModeList.get(i)).mValue;
                } else if (mEnumModeList.get(i) instanceof EnumShutterSpeed) {
                    entryValue = ((EnumShutterSpeed) mEnumModeList.get(i)).mValue;
                } else if (mEnumModeList.get(i) instanceof EnumFNumber) {
                    entryValue = ((EnumFNumber) mEnumModeList.get(i)).mValue;
                }


                // The first match wins, so a list with repeated values reports the earliest index.
                if (mDataSet.mCurrentValue == entryValue) {
                    return i;
                }
            }
        }
        return -1;
    }


    /**
     * Converts raw capture-mode values to EnumStillCaptureMode in input order, skipping any value
     * that maps to Undefined; a null or empty input gives an empty list. Each value goes through
     * intValue, so only its low 32 bits are looked up, and valueOf runs twice for every value that
     * is kept.
     */
    public static List<EnumStillCaptureMode> transLongListToCaptureModeList(List<Long> mList) {
        List<EnumStillCaptureMode> data = new ArrayList<>();
        if (mList != null && mList.size() > 0) {
            for (Long l : mList) {
                if (EnumStillCaptureMode.valueOf(l.intValue()) != EnumStillCaptureMode.Undefined) {
                    data.add(EnumStillCaptureMode.valueOf(l.intValue()));
                }
            }
        }
        return data;
    }
}
