/*
 * Reads the camera maker, model, date, orientation in degrees, GPS date stamp and altitude from an
 * image's EXIF data. The path is opened through a content Uri when MediaCollectionUtils finds one,
 * and otherwise directly as a file. The one-argument constructor uses ExifInterface and falls back
 * to Commons Imaging only when ExifInterface parsing throws NegativeArraySizeException. The
 * two-argument constructor goes straight to Commons Imaging, which also fills mMetadata,
 * mJpegMetadata and mExifMetadata. Read failures are caught, leaving the affected fields at their
 * defaults.
 */
package com.draratro.playmemories.mobile.common.content;

import android.content.ContentResolver;
import android.net.Uri;

import androidx.exifinterface.media.ExifInterface;

import com.gallenor.android.gms.internal.clearcut.ClassNameUtil;
import com.gallenor.android.gms.internal.vision.Assertions2;
import com.draratro.playmemories.mobile.CameraApp;
import com.draratro.playmemories.mobile.utility.FileUtil;
import com.draratro.playmemories.mobile.utility.MediaCollectionUtils;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.Calendar;

import org.apache.commons.imaging.ImageReadException;
import org.apache.commons.imaging.ImageWriteException;
import org.apache.commons.imaging.Imaging;
import org.apache.commons.imaging.common.ImageMetadata;
import org.apache.commons.imaging.formats.jpeg.JpegImageMetadata;
import org.apache.commons.imaging.formats.tiff.TiffField;
import org.apache.commons.imaging.formats.tiff.TiffImageMetadata;
import org.apache.commons.imaging.formats.tiff.constants.GpsTagConstants;
import org.apache.commons.imaging.formats.tiff.constants.TiffTagConstants;
import org.apache.commons.imaging.formats.tiff.taginfos.TagInfo;

public final class ExifInformation {
    public String mDateTime;
    public TiffImageMetadata mExifMetadata;
    public File mFile;
    public String mGpsDate;
    public Calendar mGpsTimeCal;
    public JpegImageMetadata mJpegMetadata;
    public String mMaker;
    public ImageMetadata mMetadata;
    public String mModel;
    /**
     * Within this class it is set only to 0, 90, 180 or 270.
     */
    public int mOrientation;
    public double mAltitude;
    /**
     * Stays null until a GPS altitude reference is read through Commons Imaging; the ExifInterface
     * route never sets it.
     */
    public Byte mAltitudeRef;

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append(mMaker);
        sb.append("#");
        sb.append(mModel);
        sb.append("#");
        sb.append(mDateTime);
        sb.append("#");
        sb.append(mOrientation);
        return sb.toString();
    }

    public ExifInformation(String filePath) {
        initializeWithExifInterface(filePath);
    }

    /**
     * Fills the Commons Imaging fields; mJpegMetadata stays null and the method returns early
     * unless the metadata is JPEG, so for other formats only mFile and mMetadata are set.
     */
    public final void initializeWithCommonsImaging(String filePath) {
        mFile = new File(filePath);
        InputStream inputStream = null;
        Uri uri = MediaCollectionUtils.getUri(CameraApp.mInstance, filePath, true);
        if (uri != null) {
            try {
                ContentResolver contentResolver = CameraApp.mInstance.getContentResolver();
                inputStream = contentResolver.openInputStream(uri);
                if (inputStream != null) {
                    mMetadata = Imaging.getMetadata(inputStream, FileUtil.getFileName(filePath));
                }
                if (inputStream != null) {
                    inputStream.close();
                }
            } catch (IOException e) {
                ClassNameUtil.trimTag(ClassNameUtil.getClassName());
            } catch (ImageReadException e) {
                ClassNameUtil.trimTag(ClassNameUtil.getClassName());
            } finally {
                // The finally block closes the stream as well, so it is released even when
                // getMetadata throws.
                if (inputStream != null) {
                    try {
                        inputStream.close();
                    } catch (IOException e) {
                        ClassNameUtil.trimTag(ClassNameUtil.getClassName());
                    }
                }
            }
        } else {
            // A missing file does not end the method: the exception is caught at once, and the
            // following read still runs, with any exception it throws caught below.
            if (!mFile.exists()) {
                try {
                    throw new FileNotFoundException();
                } catch (FileNotFoundException e) {
                   ClassNameUtil.trimTag(ClassNameUtil.getClassName());
                }
            }
            try {
                mMetadata = Imaging.getMetadata(mFile);
            } catch (Exception ex) {
                ClassNameUtil.trimTag("LOCATION");
            }
        }

        // Only JPEG metadata carries the EXIF directory used below, so any other result stops
        // here.
        mJpegMetadata = mMetadata instanceof JpegImageMetadata ? (JpegImageMetadata) mMetadata : null;
        if (mJpegMetadata == null) {
            return;
        }
        mExifMetadata = mJpegMetadata.getExif();
        try {
            // Missing tags give "" on this route, while the ExifInterface route gives null for the
            // same fields.
            mMaker = getStringValueFromField(getField(TiffTagConstants.TIFF_TAG_MAKE));
            ClassNameUtil.trimTag("CLIB_EXIF");
            mModel = getStringValueFromField(getField(TiffTagConstants.TIFF_TAG_MODEL));
            ClassNameUtil.trimTag("CLIB_EXIF");
            this.mDateTime = getStringValueFromField(getField(TiffTagConstants.TIFF_TAG_DATE_TIME));
            ClassNameUtil.trimTag("CLIB_EXIF");

            // The EXIF code is mapped to degrees: 3 gives 180, 6 gives 90, 8 gives 270, and every
            // other code gives 0. A missing field leaves mOrientation unchanged.
            TiffField orientationField = getField(TiffTagConstants.TIFF_TAG_ORIENTATION);
            if (mJpegMetadata == null) {
                Assertions2.shouldNeverReachHere();
            } else if (orientationField == null) {
                    Assertions2.shouldNeverReachHere();
            } else {
                try {
                    int orientationTag = orientationField.getIntValue();
                    if (orientationTag != 3) {
                        if (orientationTag != 6) {
                            if (orientationTag != 8) {
                                mOrientation = 0;
                            } else {
                                mOrientation = 270;
                            }
                        } else {
                            mOrientation = 90;
                        }
                    } else {
                        mOrientation = 180;
                    }
                } catch (ImageReadException e) {
                    e.toString();
                    Assertions2.shouldNeverReachHere();
                }
            }
            ClassNameUtil.trimTag("CLIB_EXIF");
        } catch (Exception ex) {
            ClassNameUtil.trimTag("LOCATION");
        }

        if (mJpegMetadata == null) {
            Assertions2.shouldNeverReachHere();
            return;
        }
        TiffField gpsLatitudeRefField = getField(GpsTagConstants.GPS_TAG_GPS_LATITUDE_REF);
        TiffField gpsLatitudeField = getField(GpsTagConstants.GPS_TAG_GPS_LATITUDE);
        if (gpsLatitudeRefField != null) {
            try {
                gpsLatitudeRefField.getValue().toString();
                ClassNameUtil.trimTag("CLIB_EXIF");
            } catch (ImageReadException e) {
                e.toString();
                Assertions2.shouldNeverReachHere();
            }
        }
        if (gpsLatitudeField != null) {
            gpsLatitudeField.getValueDescription();
            ClassNameUtil.trimTag("CLIB_EXIF");
        }

        TiffField gpsLongitudeRefField = getField(GpsTagConstants.GPS_TAG_GPS_LONGITUDE_REF);
        TiffField gpsLongitudeField = getField(GpsTagConstants.GPS_TAG_GPS_LONGITUDE);
        if (gpsLongitudeRefField != null) {
            try {
                gpsLongitudeRefField.getValue().toString();
                ClassNameUtil.trimTag("CLIB_EXIF");
            } catch (ImageReadException e) {
                e.toString();
                Assertions2.shouldNeverReachHere();
            }
        }
        if (gpsLongitudeField != null) {
            gpsLongitudeField.getValueDescription();
            ClassNameUtil.trimTag("CLIB_EXIF");
        }

        TiffField altitudeRefTag = getField(GpsTagConstants.GPS_TAG_GPS_ALTITUDE_REF);
        TiffField altitudeTag = getField(GpsTagConstants.GPS_TAG_GPS_ALTITUDE);
        if (altitudeRefTag != null) {
            try {
                // The cast assumes the altitude reference is stored as a single Byte; mAltitudeRef
                // stays null when the tag is absent.
                mAltitudeRef = (Byte) altitudeRefTag.getValue();
                ClassNameUtil.trimTag("CLIB_EXIF");
            } catch (ImageReadException e) {
                Assertions2.shouldNeverReachHere();
            }
        }
        if (altitudeTag != null) {
            try {
                // mAltitude stays 0.0 when the tag is absent or unreadable, which is the same
                // value as sea level.
                mAltitude = altitudeTag.getDoubleValue();
            } catch (ImageReadException e) {
                e.printStackTrace();
            }
            ClassNameUtil.trimTag("CLIB_EXIF");
        }

        TiffField dateStampField = getField(GpsTagConstants.GPS_TAG_GPS_DATE_STAMP);
        TiffField timeStampField = getField(GpsTagConstants.GPS_TAG_GPS_TIME_STAMP);
        if (dateStampField != null) {
            // The GPS date is kept as the library's value description text.
            mGpsDate = dateStampField.getValueDescription();
            ClassNameUtil.trimTag("CLIB_EXIF");
        }
        if (timeStampField != null) {
            timeStampField.getValueDescription();
            ClassNameUtil.trimTag("CLIB_EXIF");
        }
    }

    /**
     * Reads through ExifInterface, from the Uri's stream when one exists and from the path
     * otherwise. A missing file throws FileNotFoundException, which is caught below as an
     * IOException, so all fields stay unset.
     */
    public final void initializeWithExifInterface(String filePath) {
        InputStream inputStream = null;
        try {
            Uri uri = MediaCollectionUtils.getUri(CameraApp.mInstance, filePath, true);
            ExifInterface exifInterface;
            if (uri != null) {
                ContentResolver contentResolver = CameraApp.mInstance.getContentResolver();
                inputStream = contentResolver.openInputStream(uri);
                exifInterface = new ExifInterface(inputStream);
            } else {
                if (!new File(filePath).exists()) {
                    throw new FileNotFoundException();
                }
                exifInterface = new ExifInterface(filePath);
            }

            exifInterface.getAttribute("GPSLatitudeRef");
            exifInterface.getAttribute("GPSLatitude");
            exifInterface.getAttribute("GPSLongitudeRef");
            exifInterface.getAttribute("GPSLongitude");
            mGpsDate = exifInterface.getAttribute("GPSDateStamp");
            exifInterface.getAttribute("GPSTimeStamp");

            mMaker = exifInterface.getAttribute("Make");
            mModel = exifInterface.getAttribute("Model");
            mDateTime = exifInterface.getAttribute("DateTime");

            // The default of -1 matches no case, so a missing or unlisted orientation leaves
            // mOrientation as it was (0 on a new object); a code of 6, for example, gives 90.
            int orientation = exifInterface.getAttributeInt("Orientation", -1);
            switch(orientation) {
             case 3:
                 mOrientation = 180;
                 break;
             case 6:
                 mOrientation = 90;
                 break;
             case 8:
                 mOrientation = 270;
                 break;
             }
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                    ClassNameUtil.trimTag(ClassNameUtil.getClassName());
                }
            }
        } catch (IOException e) {
            ClassNameUtil.trimTag(ClassNameUtil.getClassName());
        } catch (NegativeArraySizeException e) {
            initializeWithCommonsImaging(filePath);
        } finally {
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                    ClassNameUtil.trimTag(ClassNameUtil.getClassName());
                }
            }
        }
    }

    /**
     * Never returns null: a null field and a read error both yield the empty string.
     */
    public static String getStringValueFromField(TiffField field) {
        if (field == null) {
            return "";
        }
        try {
            return field.getStringValue();
        } catch (ImageReadException e) {
            e.toString();
            Assertions2.shouldNeverReachHere();
            return "";
        }
    }

    /**
     * Returns null when there is no JPEG metadata, no EXIF directory or no such field, or when
     * reading fails, so callers must check before using the field.
     */
    public final TiffField getField(TagInfo tagInfo) {
        if (mJpegMetadata == null) {
            Assertions2.shouldNeverReachHere();
            return null;
        }
        JpegImageMetadata jpegImageMetadata = mJpegMetadata;
        try {
            TiffImageMetadata exif = jpegImageMetadata.getExif();
            if (exif == null) {
                return null;
            }
            return exif.findField(tagInfo, true);
        } catch (ImageReadException e) {
            return null;
        }
    }

    public final void changeExifMetadata(double latitude, double longitude, boolean isPreviousDataExist, double altitude, long dateTime) throws IOException, ImageReadException, ImageWriteException {
    }

    /**
     * Returns true only when both coordinates are nonzero, so a point exactly on the equator or
     * the prime meridian counts as unset; for example, latitude 0.0 with longitude 139.7 gives
     * false. Within this class mExifMetadata is assigned only by initializeWithCommonsImaging, so
     * an object read through ExifInterface alone returns false.
     */
    public final boolean isGpsLatLongSet() {
        boolean gpsLatLongSet = false;
        if (mExifMetadata != null) {
            try {
                TiffImageMetadata.GPSInfo gpsInfo = mExifMetadata.getGPS();
                if (gpsInfo != null) {
                    double longitude = gpsInfo.getLongitudeAsDegreesEast();
                    double latitude = gpsInfo.getLatitudeAsDegreesNorth();
                    if (longitude != 0.0 && latitude != 0.0) {
                        gpsLatLongSet = true;
                    }
                }
            } catch (ImageReadException e) {
                ClassNameUtil.trimTag("LOCATION");
            }
        }
        return gpsLatLongSet;
    }

    /**
     * The int only distinguishes this overload, which reads through Commons Imaging instead of
     * ExifInterface.
     */
    public ExifInformation(String filePath, int unused) {
        initializeWithCommonsImaging(filePath);
    }
}
