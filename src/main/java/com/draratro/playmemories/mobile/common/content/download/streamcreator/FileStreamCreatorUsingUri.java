/*
 * Opens the write target for a download inside the user-chosen saving destination folder through
 * the Storage Access Framework. createUri checks the folder, then either reuses the DocumentFile
 * cached under the file's name or creates a new document there and caches it; create opens an
 * output stream on that URI through the content resolver. A missing or invalid folder, a missing
 * document or a failed open yields null.
 */
package com.draratro.playmemories.mobile.common.content.download.streamcreator;

import android.net.Uri;
import android.text.TextUtils;

import androidx.documentfile.provider.DocumentFile;

import com.draratro.playmemories.mobile.common.setting.SavingDestinationSettingUtil;
import com.draratro.playmemories.mobile.saf.DocumentFileCache;
import com.dalbelia.basemodule.BaseApplication;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.util.HashMap;

public final class FileStreamCreatorUsingUri extends AbstractFileStreamCreator {
    public FileStreamCreatorUsingUri(File file) {
        super(file);
    }

    @Override // com.draratro.playmemories.mobile.common.content.download.streamcreator.AbstractFileStreamCreator
    public final BufferedOutputStream create() {
        // A null URI means the destination folder or document is unavailable.
        Uri createUri = createUri();
        if (createUri == null) {
            return null;
        }
        try {
            // The returned stream belongs to the caller, who must close it.
            return new BufferedOutputStream(BaseApplication.getApp().getContentResolver().openOutputStream(createUri));
        } catch (FileNotFoundException e) {
            return null;
        }
    }

    @Override // com.draratro.playmemories.mobile.common.content.download.streamcreator.AbstractFileStreamCreator
    public final Uri createUri() {
        SavingDestinationSettingUtil.getInstance();
        DocumentFile savingDestinationFolder = SavingDestinationSettingUtil.getSavingDestinationFolder();
        if (savingDestinationFolder == null) {
            return null;
        } else if (!savingDestinationFolder.exists()) {
            return null;
        } else if (!savingDestinationFolder.isDirectory()) {
            return null;
        } else {
            DocumentFile documentFile;
            // The cache is keyed only by file name, so an existing file is matched by name alone,
            // and a name not in the cache yields null.
            if (this.mFile.exists()) {
                documentFile = DocumentFileCache.get(this.mFile.getName());
            } else {
                // The document is created with a wildcard MIME type under the file's name.
                documentFile = savingDestinationFolder.createFile("*/*", this.mFile.getName());
                String name = this.mFile.getName();
                HashMap<String, DocumentFile> hashMap = DocumentFileCache.sCache;
                if (!TextUtils.isEmpty(name) && documentFile != null) {
                    // Caching the new document under its name lets later lookups by that name,
                    // such as the rename step, find it.
                    DocumentFileCache.sCache.put(name, documentFile);
                }
            }
            if (documentFile == null) {
                return null;
            }
            return documentFile.getUri();
        }
    }
}
