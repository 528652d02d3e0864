/*
 * Holds photo shooting parameters and reads single EXIF fields from mJpegImageMetadata through
 * Commons Imaging. Each reader returns its own sentinel instead of throwing when the metadata, the
 * EXIF directory or the tag is absent. getIsoSeed uses mSensitivityType to choose which stored
 * sensitivity value to report. The constructor sets nothing, so every field keeps its default
 * until it is assigned from outside the class.
 */
package com.draratro.playmemories.mobile.common.content;

import com.gallenor.android.gms.internal.clearcut.ClassNameUtil;
import com.gallenor.android.gms.internal.vision.Assertions2;

import org.apache.commons.imaging.ImagingException;
import org.apache.commons.imaging.formats.jpeg.JpegImageMetadata;
import org.apache.commons.imaging.formats.tiff.TiffField;
import org.apache.commons.imaging.formats.tiff.TiffImageMetadata;
import org.apache.commons.imaging.formats.tiff.constants.TiffDirectoryType;
import org.apache.commons.imaging.formats.tiff.taginfos.TagInfo;
import org.apache.commons.imaging.formats.tiff.taginfos.TagInfoAscii;
import org.apache.commons.imaging.formats.tiff.taginfos.TagInfoLong;
import org.apache.commons.imaging.formats.tiff.taginfos.TagInfoShort;

public final class CommonsImaging {
    /**
     * These are tag definitions for the EXIF sub-directory that can be passed to the read methods
     * below; each pairs a name with a numeric tag id.
     */
    public static final TagInfoAscii sExifTagLensModel = new TagInfoAscii("LensModel", 42036, -1, TiffDirectoryType.EXIF_DIRECTORY_EXIF_IFD);
    public static final TagInfoShort sSensitivityType = new TagInfoShort("SensitivityType", 34864, TiffDirectoryType.EXIF_DIRECTORY_EXIF_IFD);
    public static final TagInfoLong sStandardOutputSensitivity = new TagInfoLong("StandardOutputSensitivity", 34865, TiffDirectoryType.EXIF_DIRECTORY_EXIF_IFD);
    public static final TagInfoLong sRecommendedExposureIndex = new TagInfoLong("RecommendedExposureIndex", 34866, TiffDirectoryType.EXIF_DIRECTORY_EXIF_IFD);
    public String mDateTimeOriginal;
    public double mExposureCompensation;
    public double mFNumber;
    public String mFocalLengthIn35mm;
    public String mImageLength;
    public String mImageWidth;
    public String mIsoSeed;
    public String mLensModel;
    public String mModel;
    public String mShutterSpeed;
    /**
     * -100 marks a value not yet read; for mSensitivityType it falls to getIsoSeed's default
     * branch.
     */
    public int mSensitivityType = -100;
    public int mStandardOutputSensitivity = -100;
    public int mRecommendedExposureIndex = -100;
    public JpegImageMetadata mJpegImageMetadata;
    
    public final String getIsoSeed() {
        ClassNameUtil.trimTag(ClassNameUtil.getClassName(Thread.currentThread().getStackTrace()[3]));
        // Types 1 and 4 report the standard output sensitivity and type 2 the recommended exposure
        // index; any other type, including the unset -100, reports mIsoSeed. For example, type 2
        // with mRecommendedExposureIndex 400 returns "400", while type 1 with
        // mStandardOutputSensitivity still at -100 returns "-100".
        switch(mSensitivityType) {
            default:
                return mIsoSeed;
            case 1:
            case 4:
                return String.valueOf(mStandardOutputSensitivity);
            case 2:
                return String.valueOf(mRecommendedExposureIndex);
        }
    }
    
    /**
     * Returns the trimmed string of the tag, or null when there is no metadata, no EXIF directory
     * or no such field, or when reading fails with ImagingException.
     */
    public final String readExifValueString(TagInfoAscii tagId) {
        TiffField entry = null;
        String value = null;
        if (Assertions2.isNotNull(mJpegImageMetadata)) {
            JpegImageMetadata jpegImageMetadata = mJpegImageMetadata;
            try {
                TiffImageMetadata tiffImageMetadata = jpegImageMetadata.getExif();
                if (tiffImageMetadata != null) {
                    entry = tiffImageMetadata.findField(tagId, false);
                }
                if (entry != null) {
                    value = entry.getStringValue().trim();
                }
                tagId.toString();
            } catch (ImagingException e) {
                e.printStackTrace();
                Assertions2.shouldNeverReachHere();
            }
        }
        return value;
    }
    
    /**
     * Returns the field as a double, or NaN when the metadata, EXIF directory or field is missing
     * or reading fails; test with Double.isNaN, because NaN never equals itself.
     */
    public final double readExifValueDouble(TagInfo tagInfo) {
        if (Assertions2.isNotNull(mJpegImageMetadata)) {
            JpegImageMetadata jpegImageMetadata = mJpegImageMetadata;
            TiffField field = null;
            try {
                TiffImageMetadata exif = jpegImageMetadata.getExif();
                if (exif != null) {
                    field = exif.findField(tagInfo, false);
                }
                if (field != null) {
                    return field.getDoubleValue();
                }
            } catch (ImagingException e) {
                e.printStackTrace();
            }
        }
        return Double.NaN;
    }
    
    /**
     * Returns the field as an int, or -1 when anything is missing or reading fails, so a stored
     * value of -1 cannot be told apart from absence.
     */
    public final int readExifValueInt(TagInfo tagInfo) {
        if (Assertions2.isNotNull(mJpegImageMetadata)) {
            JpegImageMetadata jpegImageMetadata = mJpegImageMetadata;
        
            TiffField field = null;
            try {
                TiffImageMetadata exif = jpegImageMetadata.getExif();
                if (exif != null) {
                    field = exif.findField(tagInfo, false);
                }
                if (field != null) {
                    return field.getIntValue();
                }
            } catch (ImagingException e) {
                e.printStackTrace();
            }
        }
        return -1;
    }
    
    /**
     * Returns the library's readable description of the field rather than its raw value, or null
     * when the metadata, EXIF directory or field is missing or reading fails.
     */
    public final String readExifValueDescription(TagInfo tagInfo) {
        if (Assertions2.isNotNull(mJpegImageMetadata)) {
            JpegImageMetadata jpegImageMetadata = mJpegImageMetadata;
            TiffField field = null;
            try {
                TiffImageMetadata exif = jpegImageMetadata.getExif();
                if (exif != null) {
                    field = exif.findField(tagInfo, false);
                }
                if (field == null) {
                    Assertions2.shouldNeverReachHere();
                    return null;
                }
                String valueDescription = field.getValueDescription();
                tagInfo.toString();
                return valueDescription;
            } catch (ImagingException e) {
                e.printStackTrace();
                Assertions2.shouldNeverReachHere();
            }
        }
        return null;
    }

    public CommonsImaging(String filePath) {
    }
}
