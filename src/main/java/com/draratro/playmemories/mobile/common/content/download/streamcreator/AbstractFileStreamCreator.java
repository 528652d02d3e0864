/*
 * Base for opening an output stream, or a URI, for the download target mFile; subclasses choose
 * how the target is reached.
 */
package com.draratro.playmemories.mobile.common.content.download.streamcreator;

import android.net.Uri;

import java.io.BufferedOutputStream;
import java.io.File;

public abstract class AbstractFileStreamCreator {
    public File mFile;

    public AbstractFileStreamCreator(File file) {
        this.mFile = file;
    }

    public abstract BufferedOutputStream create();

    public abstract Uri createUri();
}
