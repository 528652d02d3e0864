/*
 * Renames a downloaded file through the Storage Access Framework: the source document is found by
 * name in DocumentFileCache and given the destination's name.
 */
package com.draratro.playmemories.mobile.common.content.download.renamefile;

import androidx.documentfile.provider.DocumentFile;

import com.draratro.playmemories.mobile.saf.DocumentFileCache;

import java.io.File;

public final class FileRenamerUsingUri extends AbstractFileRenamer {
    public FileRenamerUsingUri(File srcFile, File dstFile) {
        super(srcFile, dstFile);
    }

    @Override // com.draratro.playmemories.mobile.common.content.download.renamefile.AbstractFileRenamer
    public final void rename() {
        // A source missing on the File API side skips the rename with no error.
        if (!this.mSrcFile.exists()) {
            return;
        }
        DocumentFile documentFile = DocumentFileCache.get(this.mSrcFile.getName());
        if (documentFile != null && documentFile.exists() && documentFile.isFile()) {
            // Only the destination's name is used, so the document stays in its folder.
            documentFile.renameTo(this.mDstFile.getName());
        }
    }
}
