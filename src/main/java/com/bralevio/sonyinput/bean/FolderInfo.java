package com.bralevio.sonyinput.bean;

/**
 * A folder of the camera in socket mode: its object handle and name.
 */
public class FolderInfo {
    public int folderHandle;
    public String folderName;
}
