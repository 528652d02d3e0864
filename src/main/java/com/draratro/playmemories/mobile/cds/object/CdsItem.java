/*
 * Wraps one browse-result entry from a content directory listing and answers which URLs it offers
 * for preview images, full transfers, movies and proxy clips, picking a URL slot from the enum
 * ordinal of the requested size or of the item's content type. getPreviewImage first checks the
 * bitmap cache; on a miss it registers the caller's callback per size in mCallback under the
 * object's lock and posts a GetPreviewImageRunnable to the task scheduler, keyed by URL. The
 * runnable downloads the image into a temporary cache file, fills the shared
 * CdsItemExifInformation from its EXIF and XMP data, decodes and caches the bitmap, then
 * deregisters its callback. Results reach callers through notifyGetBitmapCompleted on the UI
 * thread, and cancelGetPreviewImage drops pending Vga requests.
 */
package com.draratro.playmemories.mobile.cds.object;

import android.content.ContentResolver;
import android.graphics.Bitmap;
import android.net.Uri;
import android.text.TextUtils;

import com.adobe.internal.xmp.XMPConst;
import com.adobe.internal.xmp.XMPException;
import com.adobe.internal.xmp.impl.XMPMetaImpl;
import com.gallenor.android.gms.internal.clearcut.ClassNameUtil;
import com.gallenor.android.gms.internal.vision.Assertions2;
import com.draratro.playmemories.mobile.CameraApp;
import com.draratro.playmemories.mobile.camera.Camera;
import com.draratro.playmemories.mobile.cds.action.response.AVCParameter;
import com.draratro.playmemories.mobile.cds.action.response.BrowseResponseItem;
import com.draratro.playmemories.mobile.cds.action.response.ResTag;
import com.draratro.playmemories.mobile.common.MultiThreadedTaskScheduler;
import com.draratro.playmemories.mobile.common.ThreadUtil;
import com.draratro.playmemories.mobile.common.cache.RecyclingBitmapDrawable;
import com.draratro.playmemories.mobile.common.cache.RecyclingBitmapDrawableCache;
import com.draratro.playmemories.mobile.common.content.CommonsImaging;
import com.draratro.playmemories.mobile.common.content.ContentFile;
import com.draratro.playmemories.mobile.common.content.ExifInformation;
import com.draratro.playmemories.mobile.common.content.XmpUtil;
import com.draratro.playmemories.mobile.common.content.download.ContentDownloader;
import com.draratro.playmemories.mobile.common.log.AdbLog;
import com.draratro.playmemories.mobile.common.setting.EnumTransferImageSize;
import com.draratro.playmemories.mobile.utility.MediaCollectionUtils;
import com.draratro.playmemories.mobile.utility.cds.object.EnumCdsItemType;
import com.draratro.playmemories.mobile.webapi.EnumErrorCode;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.concurrent.atomic.AtomicBoolean;

public final class CdsItem implements ICdsItem {
    public final BrowseResponseItem mItem;
    public final MultiThreadedTaskScheduler mTaskExecuter;
    /**
     * Pending callbacks grouped by preview size, guarded by synchronized on this CdsItem because
     * the caller's thread and scheduler threads both touch it. A runnable whose callback is no
     * longer registered here, for example after cancelGetPreviewImage, returns without
     * downloading.
     */
    public final HashMap<EnumCdsPreviewImage, HashSet<IGetCdsBitmapImageCallback>> mCallback = new HashMap<EnumCdsPreviewImage, HashSet<IGetCdsBitmapImageCallback>>();
    /**
     * Entries are keyed by preview URL followed by the item title, so two items sharing a URL
     * still get separate entries.
     */
    public final RecyclingBitmapDrawableCache mCache = new RecyclingBitmapDrawableCache(Camera.sCache);
    public final ICdsContainer mParent;
    /**
     * Built from browse data in the constructor, then overwritten field by field once a preview
     * download completes.
     */
    public CdsItemExifInformation mCdsItemExifInformation;

    /**
     * One queued fetch of a preview bitmap for a single callback and size.
     */
    public class GetPreviewImageRunnable implements Runnable {
        public final IGetCdsBitmapImageCallback mCallback;
        public final String mCacheKey;
        /**
         * Nothing in the shown code sets this to true; when it is true, run reposts itself once
         * and notifies, skipping the callback removal at the end.
         */
        public final AtomicBoolean mRetry = new AtomicBoolean();
        public final EnumCdsPreviewImage mSize;
        public final String mUrl;

        public GetPreviewImageRunnable(final String url, final EnumCdsPreviewImage size, final String cacheKey, final IGetCdsBitmapImageCallback callback) {
            this.mUrl = url;
            this.mSize = size;
            this.mCacheKey = cacheKey;
            this.mCallback = callback;
        }

        @Override
        public final void run() {
            EnumErrorCode result = EnumErrorCode.Any;

            boolean registered;
            synchronized (CdsItem.this) {
                // Cancellation check: the callback must still be in the set for this size,
                // otherwise the request was withdrawn before this task ran.
                registered = CdsItem.this.mCallback.containsKey(this.mSize)
                        && CdsItem.this.mCallback.get(this.mSize).contains(this.mCallback);
            }
            if (!Assertions2.isTrue(registered)) {
                return;
            }

            ClassNameUtil.trimTag(ClassNameUtil.getClassName(Thread.currentThread().getStackTrace()[3]));
            RecyclingBitmapDrawable drawable = CdsItem.this.mCache.get(this.mCacheKey);

            if (drawable == null) {
                Bitmap bitmap = null;
                int ordinal = this.mSize.ordinal();

                // Ordinals 0 to 2 are the three preview sizes canGetPreviewImage accepts; any
                // other size leaves bitmap null, so the caller gets result Any.
                if (ordinal == 0 || ordinal == 1 || ordinal == 2) {
                    String extension = ".cache";
                    // A URL containing "DSC0001.jpg" or ".ARW" gets a .jpg suffix; the suffix
                    // matters later, because without a media-store Uri XMP is read only from paths
                    // ending in .jpg or .jpeg.
                    if (this.mUrl.toUpperCase().contains("JPG") || this.mUrl.toUpperCase().contains("ARW")) {
                        extension = ".jpg";
                    }

                    File file;
                    try {
                        // createTempFile adds a unique part to the name, so parallel fetches on
                        // scheduler threads never share a file.
                        file = File.createTempFile(".thumbs", extension, CameraApp.mInstance.getCacheDir());
                    } catch (IOException e) {
                        ClassNameUtil.trimTag(ClassNameUtil.getClassName());
                        file = null;
                    }

                    if (Assertions2.isNotNull(file)) {
                        try {
                        final AtomicBoolean downloaded = new AtomicBoolean();
                        // The downloader is run synchronously on this thread; only
                        // downloadCompleted flips the flag, so a failed download skips EXIF
                        // parsing and decoding and ends with a null drawable.
                        new ContentDownloader(this.mUrl, file, new ContentDownloader.IDownloadContentCallback() {

                            @Override
                            public final void progressChanged(long done, long total, String url) {
                                // nop
                            }

                            @Override
                            public final void downloadFailed(ContentDownloader.EnumDownloadError error) {
                                // nop
                            }

                            @Override
                            public final void downloadCompleted(String url) {
                                downloaded.set(true);
                            }
                        }, false, new AtomicBoolean()).run();

                        if (downloaded.get()) {
                            // Updates the item's single CdsItemExifInformation instance in place,
                            // so values taken from the browse data are replaced by those in the
                            // downloaded file.
                            CdsItemExifInformation exif = CdsItem.this.mCdsItemExifInformation;
                            String path = file.getAbsolutePath();

                            CommonsImaging exifInfo = new CommonsImaging(path);
                            exif.mShootingDate = exifInfo.mDateTimeOriginal;
                            exif.mModelName = exifInfo.mModel;
                            exif.mLensModelName = exifInfo.mLensModel;
                            exif.mFocalLengthIn35mm = exifInfo.mFocalLengthIn35mm;
                            exif.mFNumber = exifInfo.mFNumber;
                            exif.mShutterSpeed = exifInfo.mShutterSpeed;
                            exif.mIsoSeed = exifInfo.getIsoSeed();
                            exif.mExposureCompensation = exifInfo.mExposureCompensation;

                            // -1 marks "no rating" and survives when no XMP packet is found or the
                            // property cannot be read.
                            int rating = -1;
                            Assertions2.shouldNeverReachHere();

                            XMPMetaImpl xmpMeta = null;
                            // A media-store Uri is tried first; only when none exists is a
                            // JPEG-named temp file opened directly.
                            Uri uri = MediaCollectionUtils.getUri(CameraApp.mInstance, path, false);

                            if (uri != null) {
                                try {
                                    ContentResolver resolver = CameraApp.mInstance.getContentResolver();
                                    InputStream inputStream = resolver.openInputStream(uri);
                                    xmpMeta = XmpUtil.extractXMPMeta(inputStream);
                                } catch (FileNotFoundException exfc) {
                                    ClassNameUtil.trimTag(ClassNameUtil.getClassName());
                                }
                            } else if (path.toLowerCase().endsWith(".jpg") || path.toLowerCase().endsWith(".jpeg")) {
                                try {
                                    InputStream inputStream = new FileInputStream(path);
                                    xmpMeta = XmpUtil.extractXMPMeta(inputStream);
                                } catch (FileNotFoundException exfc) {
                                }
                            }

                            if (Assertions2.isNotNull(xmpMeta)) {
                                try {
                                    // Reads xmp:Rating as an integer; a missing property surfacing
                                    // as NullPointerException, or an XMPException, is logged and
                                    // leaves rating at -1.
                                    rating = xmpMeta.getPropertyInteger(XMPConst.NS_XMP, "Rating");
                                } catch (NullPointerException | XMPException e) {
                                    AdbLog.warning();
                                }
                            }
                            ClassNameUtil.trimTag(ClassNameUtil.getClassName(Thread.currentThread().getStackTrace()[3]));
                            exif.mRating = rating;

                            ClassNameUtil.trimTag(ClassNameUtil.getClassName(Thread.currentThread().getStackTrace()[3]));
                            ExifInformation oldExif = new ExifInformation(file.getAbsolutePath());
                            // The orientation tag read from the same file is handed to the decoder
                            // together with the file.
                            bitmap = ContentFile.decodeImageByFile(file, oldExif.mOrientation);
                            if (Assertions2.isNotNull(file)) {
                                Assertions2.isTrue(file.delete());
                            }
                        }
                        } finally {
                            // Runs even when download or decode throws, so the temp file is
                            // removed on every path; deleting an already deleted file just returns
                            // false.
                            file.delete();
                        }
                    }
                } else {
                    Assertions2.shouldNeverReachHere();
                }

                if (bitmap != null) {
                    // Caching under the same key getPreviewImage builds means later requests for
                    // this item and URL are answered without a new task.
                    drawable = CdsItem.this.mCache.getRecyclingBitmapDrawable(this.mCacheKey, bitmap);
                }
            }

            if (this.mRetry.get()) {
                this.mRetry.set(false);
                CdsItem.this.mTaskExecuter.post(this.mUrl, this);
                CdsItem.this.notifyGetBitmapCompleted(drawable, result, this.mCallback);
                return;
            }

            // result is never changed from Any during run, so a null drawable reports Any and a
            // decoded one reports OK.
            if (drawable != null) {
                CdsItem.this.notifyGetBitmapCompleted(drawable, EnumErrorCode.OK, this.mCallback);
            } else {
                CdsItem.this.notifyGetBitmapCompleted(drawable, result, this.mCallback);
            }

            // The callback is removed only after its notification is queued; the possibly empty
            // set stays in the map.
            synchronized (CdsItem.this) {
                if (CdsItem.this.mCallback.containsKey(this.mSize)) {
                    CdsItem.this.mCallback.get(this.mSize).remove(this.mCallback);
                }
            }
        }
    }

    /**
     * Exif information is derived from the browse item immediately, so the item's date and
     * resource data must already be present.
     */
    public CdsItem(final ICdsContainer parent, final BrowseResponseItem item, final MultiThreadedTaskScheduler executer) {
        this.mParent = parent;
        this.mItem = item;
        this.mTaskExecuter = executer;
        this.mCdsItemExifInformation = new CdsItemExifInformation(item);
    }

    @Override
    public final boolean canCopy(final EnumTransferImageSize size) {
        // TextUtils.isEmpty counts null as empty, so a size with no URL slot, which yields "",
        // also reports false.
        boolean result = !TextUtils.isEmpty(this.getTransferImageUrl(size));
        ClassNameUtil.trimTag(ClassNameUtil.getClassName(Thread.currentThread().getStackTrace()[3]));
        return result;
    }

    @Override
    public final boolean canCopyMovie() {
        boolean result = !TextUtils.isEmpty(this.getMovieUrl());
        ClassNameUtil.trimTag(ClassNameUtil.getClassName(Thread.currentThread().getStackTrace()[3]));
        return result;
    }

    @Override
    public final boolean canCopyProxy() {
        boolean result = !TextUtils.isEmpty(this.getProxyUrl());
        ClassNameUtil.trimTag(ClassNameUtil.getClassName(Thread.currentThread().getStackTrace()[3]));
        return result;
    }

    @Override
    public final boolean canGetPreviewImage(final EnumCdsPreviewImage size) {
        ClassNameUtil.trimTag(ClassNameUtil.getClassName(Thread.currentThread().getStackTrace()[3]));

        // Same slot mapping as getPreviewImageUrl: size 0 uses URL slot 2, size 1 slot 1, size 2
        // slot 3.
        switch (size.ordinal()) {
            case 0:
                return !TextUtils.isEmpty(this.mItem.getUrl(2));
            case 1:
                return !TextUtils.isEmpty(this.mItem.getUrl(1));
            case 2:
                return !TextUtils.isEmpty(this.mItem.getUrl(3));

            default:
                Assertions2.shouldNeverReachHere();
                return false;
        }
    }

    @Override
    public final void cancelGetPreviewImage() {
        // Only the Vga size is cancelled; requests for other sizes keep running.
        EnumCdsPreviewImage size = EnumCdsPreviewImage.Vga;
        ClassNameUtil.trimTag(ClassNameUtil.getClassName(Thread.currentThread().getStackTrace()[3]));
        synchronized (this) {
            HashSet<IGetCdsBitmapImageCallback> set = this.mCallback.get(size);

            if (set != null) {
                // Tasks were posted under the preview URL, so removing by the same URL drops any
                // not yet started.
                this.mTaskExecuter.remove(this.getPreviewImageUrl(size));
                for (IGetCdsBitmapImageCallback i : set) {
                    // Each waiting caller is told IllegalState with no drawable; the calls are
                    // queued to the UI thread, so callbacks run after this lock is released.
                    this.notifyGetBitmapCompleted(null, EnumErrorCode.IllegalState, i);
                }
                this.mCallback.remove(size);
            }
        }
    }

    @Override
    public final CdsItemExifInformation getCdsItemExifInformation() {
        return this.mCdsItemExifInformation;
    }

    @Override
    public final String getFileName() {
        return this.mItem.mTitle;
    }

    @Override
    public final EnumCdsItemType getItemType() {
        return this.mItem.mContentType;
    }

    @Override
    public final String getMovieFileName() {
        return this.mItem.mTitle;
    }

    @Override
    public final String getMovieUrl() {
        // Content-type ordinals 8, 9, 11 and 12 read URL slot 6, 6 reads slot 5, 13 and 14 read
        // slot 8; other types return null, making canCopyMovie false.
        switch (this.mItem.mContentType.ordinal()) {
            case 8:
            case 9:
            case 11:
            case 12:
                ClassNameUtil.trimTag(ClassNameUtil.getClassName(Thread.currentThread().getStackTrace()[3]));
                return this.mItem.getUrl(6);

            case 6:
                ClassNameUtil.trimTag(ClassNameUtil.getClassName(Thread.currentThread().getStackTrace()[3]));
                return this.mItem.getUrl(5);

            case 13:
            case 14:
                ClassNameUtil.trimTag(ClassNameUtil.getClassName(Thread.currentThread().getStackTrace()[3]));
                return this.mItem.getUrl(8);

            default:
                Assertions2.shouldNeverReachHere();
                return null;
        }
    }

    @Override
    public final String getObjectId() {
        return this.mItem.mId;
    }

    @Override
    public final void getPreviewImage(final EnumCdsPreviewImage size, final IGetCdsBitmapImageCallback callback) {
        EnumErrorCode errorCode = EnumErrorCode.NotFound;

        ClassNameUtil.trimTag(ClassNameUtil.getClassName(Thread.currentThread().getStackTrace()[3]));

        // Without a callback there is nowhere to deliver a result, so the request stops here.
        if (!Assertions2.isNotNullThrow(callback)) {
            return;
        }

        if (!this.canGetPreviewImage(size)) {
            this.notifyGetBitmapCompleted(null, errorCode, callback);
            return;
        }

        String url = this.getPreviewImageUrl(size);
        if (!Assertions2.isNotNull(url)) {
            this.notifyGetBitmapCompleted(null, errorCode, callback);
            return;
        }

        // Cache key: preview URL plus title, the same form the runnable uses to store the decoded
        // bitmap.
        String key = url + this.mItem.mTitle;
        RecyclingBitmapDrawable drawable = this.mCache.get(key);

        if (drawable == null) {
            ClassNameUtil.trimTag(ClassNameUtil.getClassName(Thread.currentThread().getStackTrace()[3]));
            synchronized (this) {
                // Several callers for one size share one set; each gets its own runnable, but a
                // set never holds the same callback twice.
                if (!this.mCallback.containsKey(size)) {
                    this.mCallback.put(size, new HashSet<IGetCdsBitmapImageCallback>());
                }
                this.mCallback.get(size).add(callback);
            }
            // The URL is the scheduler key, which cancelGetPreviewImage uses to remove queued
            // work.
            this.mTaskExecuter.post(url, new GetPreviewImageRunnable(url, size, key, callback));
        } else {
            this.notifyGetBitmapCompleted(drawable, EnumErrorCode.OK, callback);
        }
    }

    public final String getPreviewImageUrl(final EnumCdsPreviewImage size) {
        switch (size.ordinal()) {
            case 0:
                return this.mItem.getUrl(2);
            case 1:
                return this.mItem.getUrl(1);
            case 2:
                return this.mItem.getUrl(3);

            default:
                Assertions2.shouldNeverReachHere();
                return "";
        }
    }

    @Override
    public final String getProxyFileName() {
        Collection<ResTag> collection;
        Iterator<ResTag> iter;
        collection = this.mItem.mRes.values();
        iter = collection.iterator();
        while (iter.hasNext()) {
            ResTag tag = iter.next();
            AVCParameter avcParam = tag.mAVCParameter;

            // Returns the file name of the first resource whose AVC parameter is an XAVC S or HS
            // proxy, in the iteration order of mRes; the title is the fallback when none matches.
            if ((avcParam.isXAVCS() || avcParam.isXAVCHS()) && avcParam.isProxy()) {
                return avcParam.mFileName;
            }
        }

        Assertions2.shouldNeverReachHere();
        return this.mItem.mTitle;
    }

    @Override
    public final String getProxyUrl() {
        // Only content-type ordinals 10, 11, 12 and 14 carry a proxy URL, in slot 7; other types
        // return null, so canCopyProxy reports false.
        switch (this.mItem.mContentType.ordinal()) {
            case 10:
            case 11:
            case 12:
            case 14:
                ClassNameUtil.trimTag(ClassNameUtil.getClassName(Thread.currentThread().getStackTrace()[3]));
                return this.mItem.getUrl(7);

            default:
                Assertions2.shouldNeverReachHere();
                return null;
        }
    }

    @Override
    public final String getTimeStamp() {
        return this.mItem.mCreatedTime;
    }

    @Override
    public final String getTransferImageFileName(final EnumTransferImageSize size) {
        String title = this.mItem.mTitle;
        // The requested size is ignored; type 4 renames ".MPO" and type 5 renames ".ARW" to
        // ".JPG", e.g. "DSC00012.ARW" becomes "DSC00012.JPG", since the transferred image is a
        // JPEG.
        switch (this.mItem.mContentType.ordinal()) {
            case 4:
                return title.replace(".MPO", ".JPG");

            case 5:
                return title.replace(".ARW", ".JPG");

            default:
                return title;
        }
    }

    @Override
    public final String getTransferImageUrl(final EnumTransferImageSize size) {
        // Transfer size 0 reads URL slot 4, size 1 slot 3, size 2 slot 2; slot 2 is also what
        // preview size 0 uses.
        switch (size.ordinal()) {
            case 0:
                return this.mItem.getUrl(4);
            case 1:
                return this.mItem.getUrl(3);
            case 2:
                return this.mItem.getUrl(2);

            default:
                Assertions2.shouldNeverReachHere();
                return "";
        }
    }

    @Override
    public final boolean isSoundPhoto() {
        AdbLog.trace();
        return this.mItem.mIsSoundPhoto;
    }

    public final void notifyGetBitmapCompleted(final RecyclingBitmapDrawable drawable, final EnumErrorCode result, final IGetCdsBitmapImageCallback callback) {
        // Posting to the UI thread lets callbacks touch views and keeps them out of the lock held
        // by cancelGetPreviewImage.
        ThreadUtil.runOnUiThread(new Runnable() {

            @Override
            public final void run() {
                callback.getBitmapCompleted(drawable, result);
            }
        });
    }

    @Override
    public final String toString() {
        return this.mItem.mTitle;
    }
}
