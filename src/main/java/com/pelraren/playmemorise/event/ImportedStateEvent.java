/*
 * Wraps one final flag telling receivers whether the import-to-album state is set. It cannot
 * change after construction.
 */
package com.pelraren.playmemorise.event;

/**
 * 导入已经输出到相册了
 */
public class ImportedStateEvent {
    private final boolean isImportToAlbumState;

    public ImportedStateEvent(boolean isImportToAlbumState) {
        this.isImportToAlbumState = isImportToAlbumState;
    }

    public boolean isImportToAlbumState() {
        return isImportToAlbumState;
    }

}
