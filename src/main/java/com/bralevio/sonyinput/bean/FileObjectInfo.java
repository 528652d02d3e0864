package com.bralevio.sonyinput.bean;

import com.bralevio.sonyinput.util.SonyFolderManager;
import com.draratro.playmemories.mobile.ptpip.base.transaction.EnumObjectFormatCode;

import java.io.Serializable;

/**
 * A file of the camera in socket mode: its object handle and properties, and its import state.
 */
public class FileObjectInfo implements Serializable {
    public int ObjectHandle;
    public int parentHandle;
    public String objectFileName;
    public EnumObjectFormatCode objectFormatCode = EnumObjectFormatCode.UNDEFINED;
    public long size;
    /** Duration of a video in milliseconds. */
    public long duration;
    /** Creation date as the camera gives it, e.g. 20240102T030405. */
    public String createTime;
    public boolean checked;
    /** 1 importing, 2 imported, -2 failed. */
    private int importState;
    private int importProgress;
    /** Where a download to another path than the capture path (a preview) wrote the file. */
    public String downloadPath;

    public String getCreateTime() {
        return createTime;
    }

    public String getObjectFileName() {
        return objectFileName;
    }

    public boolean isPhoto() {
        return objectFormatCode == EnumObjectFormatCode.PTP_OFC_EXIF_JPEG || objectFormatCode == EnumObjectFormatCode.PTP_OFC_SONY_HEIF
                || objectFormatCode == EnumObjectFormatCode.PTP_OFC_SONY_RAW;
    }

    public boolean isVideo() {
        return objectFormatCode == EnumObjectFormatCode.MTP_OFC_MP4CONTAINER || objectFormatCode == EnumObjectFormatCode.PTP_OFC_MPEG;
    }

    /**
     * Where the imported file is written, or where a preview was downloaded to.
     */
    public String getLocationPath() {
        return downloadPath != null ? downloadPath : SonyFolderManager.getInstance().GetCapturePath(this);
    }

    public boolean isImported() {
        return importState == 2;
    }

    public int getImportState() {
        return importState;
    }

    public void setImportState(int importState) {
        this.importState = importState;
    }

    public int getImportProgress() {
        return importProgress;
    }

    public void setImportProgress(int importProgress) {
        this.importProgress = importProgress;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    /**
     * The same object of the camera: same handle and name.
     */
    @Override
    public boolean equals(Object o) {
        if (!(o instanceof FileObjectInfo)) {
            return false;
        }
        FileObjectInfo other = (FileObjectInfo) o;
        return ObjectHandle == other.ObjectHandle && String.valueOf(objectFileName).equals(String.valueOf(other.objectFileName));
    }

    @Override
    public int hashCode() {
        return ObjectHandle;
    }
}
