/*
 * Base for deleting one downloaded content file, held in mFile, either asynchronously or
 * synchronously.
 */
package com.draratro.playmemories.mobile.common.content.download.filedeleter;

import java.io.File;

public abstract class AbstractContentFileDeleter {
    public File mFile;

    public AbstractContentFileDeleter(File file) {
        mFile = file;
    }

    public abstract void asyncDelete();

    public abstract void syncDelete();
}
