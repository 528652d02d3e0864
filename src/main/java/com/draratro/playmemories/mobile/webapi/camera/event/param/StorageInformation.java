package com.draratro.playmemories.mobile.webapi.camera.event.param;

/**
 * One storage of the camera: what can still be recorded on it, and whether it is the one recorded to.
 */
public final class StorageInformation {
    public final Integer mNumberOfRecordableImages;
    public final Integer mRecordableTime;
    public final String mStorageDescription;
    public final boolean mRecordTarget;

    public StorageInformation(Integer numberOfRecordableImages, Integer recordableTime, String storageDescription, Boolean recordTarget) {
        this.mNumberOfRecordableImages = numberOfRecordableImages;
        this.mRecordableTime = recordableTime;
        this.mStorageDescription = storageDescription;
        this.mRecordTarget = recordTarget != null && recordTarget.booleanValue();
    }
}
