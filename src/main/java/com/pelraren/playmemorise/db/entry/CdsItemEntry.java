package com.pelraren.playmemorise.db.entry;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * One file imported from the camera, a row of CdsItemTable. state: 0 importing, 1 done, -1 failed.
 */
@Entity(tableName = "CdsItemTable")
public class CdsItemEntry {

    @PrimaryKey
    @NonNull
    public String mTitle = "";

    public String mID;

    public long size;

    public String cover;

    public String videoTime;

    public int state;

    public long updateTimestamp;

    public String cameraSSID;

    public long transProgress;
}
