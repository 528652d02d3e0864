/*
 * Carries the outcome of one file rename: the path before it, the new name and path, and whether
 * it worked. The constructor sets all four values, which are then only read through the getters.
 */
package com.pelraren.playmemorise.event;

public class FileRenameEvent {
    private String oldFilePath;
    private String newFileName;
    private String newFilePath;
    /**
     * When false, the rename failed, and the new name and path hold whatever the sender passed in.
     */
    private boolean renameSuccess;

    public FileRenameEvent(String oldFilePath, String newFileName, String newFilePath, boolean renameSuccess) {
        this.oldFilePath = oldFilePath;
        this.newFileName = newFileName;
        this.newFilePath = newFilePath;
        this.renameSuccess = renameSuccess;
    }

    public String getOldFilePath() {
        return oldFilePath;
    }

    public String getNewFileName() {
        return newFileName;
    }

    public String getNewFilePath() {
        return newFilePath;
    }

    public boolean isRenameSuccess() {
        return renameSuccess;
    }
}
