/*
 * Opens the write target for a download given by a plain file path. Paths that
 * MediaCollectionUtils reports as inside a media collection are written through a MediaStore URI
 * opened with the content resolver; any other path is written directly with FileOutputStream.
 * create and createUri make the same branch choice, so the stream and the URI refer to the same
 * target. Failures come back as null rather than as exceptions.
 */
package com.draratro.playmemories.mobile.common.content.download.streamcreator;

import android.net.Uri;

import com.draratro.playmemories.mobile.utility.MediaCollectionUtils;
import com.dalbelia.basemodule.BaseApplication;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.OutputStream;

public final class FileStreamCreatorUsingFilePath extends AbstractFileStreamCreator {
    public FileStreamCreatorUsingFilePath(File file) {
        super(file);
    }

    @Override // com.draratro.playmemories.mobile.common.content.download.streamcreator.AbstractFileStreamCreator
    public final BufferedOutputStream create() {
        if (MediaCollectionUtils.isMediaCollection(BaseApplication.getApp(), this.mFile.getAbsolutePath())) {
            Uri createUriUsingMediaStore = createUriUsingMediaStore();
            // No entry could be found or inserted for the path, so there is nothing to write to.
            if (createUriUsingMediaStore == null) {
                return null;
            }
            try {
                // The caller owns the returned stream and must close it.
                OutputStream openOutputStream = BaseApplication.getApp().getContentResolver().openOutputStream(createUriUsingMediaStore);
                if (openOutputStream == null) {
                    return null;
                }
                return new BufferedOutputStream(openOutputStream);
            } catch (FileNotFoundException e) {
                return null;
            }
        } else {
            try {
                // FileOutputStream creates the file or truncates an existing one at this path.
                return new BufferedOutputStream(new FileOutputStream(this.mFile));
            } catch (FileNotFoundException e) {
                return null;
            }
        }
    }

    @Override // com.draratro.playmemories.mobile.common.content.download.streamcreator.AbstractFileStreamCreator
    public final Uri createUri() {
        if (MediaCollectionUtils.isMediaCollection(BaseApplication.getApp(), this.mFile.getAbsolutePath())) {
            return createUriUsingMediaStore();
        }
        // Outside media collections the URI is a plain file URI for the absolute path.
        return Uri.fromFile(new File(this.mFile.getAbsolutePath()));
    }

    /**
     * Returns the URI of the MediaStore entry that exists for the absolute path; only when exists
     * reports none is a new entry inserted, whose URI (or null) is returned.
     */
    public final Uri createUriUsingMediaStore() {
        String absolutePath = this.mFile.getAbsolutePath();
        if (MediaCollectionUtils.exists(BaseApplication.getApp(), absolutePath)) {
            return MediaCollectionUtils.getUri(BaseApplication.getApp(), absolutePath, true);
        }
        return MediaCollectionUtils.insert(BaseApplication.getApp(), absolutePath);
    }
}
