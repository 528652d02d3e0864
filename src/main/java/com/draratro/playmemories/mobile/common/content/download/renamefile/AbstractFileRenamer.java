/*
 * Base for renaming a downloaded file from mSrcFile to mDstFile; subclasses decide how rename
 * finds and changes the file.
 */
package com.draratro.playmemories.mobile.common.content.download.renamefile;

import java.io.File;

public abstract class AbstractFileRenamer {
    public File mDstFile;
    public File mSrcFile;

    public AbstractFileRenamer(File srcFile, File dstFile) {
        mSrcFile = srcFile;
        mDstFile = dstFile;
    }

    public abstract void rename();
}
