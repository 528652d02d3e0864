/*
 * Gives copy and preview code what they need from one item: checks, URLs and file names keyed by
 * the same transfer size, separate movie and proxy pairs, and a preview that comes back through a
 * callback rather than a return value.
 */
package com.draratro.playmemories.mobile.cds.object;

import com.draratro.playmemories.mobile.common.setting.EnumTransferImageSize;
import com.draratro.playmemories.mobile.utility.cds.object.EnumCdsItemType;

/**
 * A photo or movie of a camera's content directory, with its preview and transfer URLs.
 */
public interface ICdsItem extends ICdsObject {
    boolean canCopy(EnumTransferImageSize size);

    boolean canCopyMovie();

    boolean canCopyProxy();

    boolean canGetPreviewImage(EnumCdsPreviewImage size);

    void cancelGetPreviewImage();

    CdsItemExifInformation getCdsItemExifInformation();

    String getFileName();

    EnumCdsItemType getItemType();

    String getMovieFileName();

    String getMovieUrl();

    String getObjectId();

    void getPreviewImage(EnumCdsPreviewImage size, IGetCdsBitmapImageCallback callback);

    String getProxyFileName();

    String getProxyUrl();

    String getTimeStamp();

    String getTransferImageFileName(EnumTransferImageSize size);

    String getTransferImageUrl(EnumTransferImageSize size);

    boolean isSoundPhoto();
}
