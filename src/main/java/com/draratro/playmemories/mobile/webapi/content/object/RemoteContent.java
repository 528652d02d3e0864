/*
 * Represents one item stored on a connected camera, built from the ContentInformation record the
 * camera reports, and answers queries about it such as its type, file name and preview or transfer
 * URLs, while forwarding playback commands to a StreamingPlayer. Preview images are fetched
 * asynchronously. getPreviewImage checks a bitmap cache, registers the caller's callback under the
 * requested size, and posts a GetPreviewImageRunnable keyed by URL to the task scheduler. That
 * runnable downloads to a temp file, decodes and caches the image, reports on the UI thread, and
 * requeues itself when the camera is busy. The callback map is guarded by this instance's monitor
 * and is shared by callers, worker runnables and cancelGetPreviewImage.
 */
package com.draratro.playmemories.mobile.webapi.content.object;

import android.graphics.Bitmap;
import android.text.TextUtils;

import com.gallenor.android.gms.internal.clearcut.ClassNameUtil;
import com.gallenor.android.gms.internal.vision.Assertions2;
import com.draratro.playmemories.mobile.CameraApp;
import com.draratro.playmemories.mobile.camera.Camera;
import com.draratro.playmemories.mobile.camera.CameraManagerUtil;
import com.draratro.playmemories.mobile.common.MultiThreadedTaskScheduler;
import com.draratro.playmemories.mobile.common.ThreadUtil;
import com.draratro.playmemories.mobile.common.cache.RecyclingBitmapDrawable;
import com.draratro.playmemories.mobile.common.cache.RecyclingBitmapDrawableCache;
import com.draratro.playmemories.mobile.common.content.ContentFile;
import com.draratro.playmemories.mobile.common.content.ExifInformation;
import com.draratro.playmemories.mobile.common.content.download.ContentDownloader;
import com.draratro.playmemories.mobile.common.log.AdbLog;
import com.draratro.playmemories.mobile.common.setting.EnumOriginalTransferImageSize;
import com.draratro.playmemories.mobile.common.setting.EnumTransferImageSize;
import com.draratro.playmemories.mobile.transfer.webapi.detail.StreamingCanvas;
import com.draratro.playmemories.mobile.webapi.EnumErrorCode;
import com.draratro.playmemories.mobile.webapi.EnumWebApi;
import com.draratro.playmemories.mobile.webapi.content.operation.AvContentOperation;
import com.draratro.playmemories.mobile.webapi.content.operation.IAvContentOperationCallback;
import com.draratro.playmemories.mobile.webapi.content.operation.PauseStreamingContent;
import com.draratro.playmemories.mobile.webapi.content.operation.SeekStreamingPosition;
import com.draratro.playmemories.mobile.webapi.content.operation.SetStreamingContent;
import com.draratro.playmemories.mobile.webapi.content.operation.StartStreaming;
import com.draratro.playmemories.mobile.webapi.content.operation.param.EnumContentKind;
import com.draratro.playmemories.mobile.webapi.content.operation.result.ContentInformation;
import com.draratro.playmemories.mobile.webapi.content.operation.result.EnumRemotePlayType;
import com.draratro.playmemories.mobile.webapi.content.operation.result.EnumStillObjectType;
import com.draratro.playmemories.mobile.webapi.content.streaming.IStreamingPlayer;
import com.draratro.playmemories.mobile.webapi.content.streaming.IStreamingStatusListener;
import com.draratro.playmemories.mobile.webapi.content.streaming.StreamingPlayer;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.HashSet;
import java.util.concurrent.atomic.AtomicBoolean;

public final class RemoteContent implements IRemoteContent, IStreamingPlayer {
    /**
     * Cache wrapper over Camera.sCache. Lookups use the preview URL followed by the file name as
     * the key, so one URL used for two file names gives two separate entries.
     */
    public final RecyclingBitmapDrawableCache mCache;
    public final ContentInformation mContentInformation;
    /**
     * Pending preview callbacks per size, read and written only inside synchronized blocks on this
     * instance. A callback stays here while its request is live: the runnable checks for it before
     * working and removes it after notifying, and cancelGetPreviewImage drops a whole set.
     */
    public final HashMap<EnumPreviewImage, HashSet<IGetBitmapImageCallback>> mCallback;
    public final IRemoteContainer mParent;
    /**
     * The playback methods below read and set this player's fields directly, such as its
     * operation, URI, canvas and listener list.
     */
    public final StreamingPlayer mPlayer;
    /**
     * Tasks are posted under their preview URL, and cancelGetPreviewImage removes by that same
     * URL.
     */
    public final MultiThreadedTaskScheduler mTaskExecuter;

    public RemoteContent(IRemoteContainer parent, ContentInformation contentInformation, StreamingPlayer player, MultiThreadedTaskScheduler taskExecuter) {
        this.mCache = new RecyclingBitmapDrawableCache(Camera.sCache);
        this.mCallback = new HashMap<>();
        AdbLog.trace();
        this.mParent = parent;
        this.mContentInformation = contentInformation;
        this.mPlayer = player;
        this.mTaskExecuter = taskExecuter;
    }

    /**
     * A copy is possible only when getTransferImageUrl yields a non-empty string. Its fallback
     * branches return "", so they also read as not copyable.
     */
    public boolean canCopy(EnumTransferImageSize size, EnumOriginalTransferImageSize originalSize) {
        boolean canCopy = !getTransferImageUrl(size, originalSize).equals("");
        ClassNameUtil.trimTag(ClassNameUtil.getClassName(Thread.currentThread().getStackTrace()[3]));
        return canCopy;
    }

    /**
     * Ordinals 0, 1 and 2 map to the small-image, thumbnail and large-image URL. A null or empty
     * URL both count as unavailable through TextUtils.isEmpty, and any other ordinal trips the
     * assertion and gives false.
     */
    public boolean canGetPreviewImage(EnumPreviewImage size) {
        ClassNameUtil.trimTag(ClassNameUtil.getClassName(Thread.currentThread().getStackTrace()[3]));
        boolean available = false;
        switch (size.ordinal()) {
            case 0:
                if (!TextUtils.isEmpty(this.mContentInformation.mSmallImageUrl)) {
                    available = true;
                }
                return available;
            case 1:
                if (!TextUtils.isEmpty(this.mContentInformation.mThumbnailUrl)) {
                    available = true;
                }
                return available;
            case 2:
                if (!TextUtils.isEmpty(this.mContentInformation.mLargeImageUrl)) {
                    available = true;
                }
                return available;
            default:
                size.toString();
                Assertions2.shouldNeverReachHere();
                return false;
        }
    }

    /**
     * Playback needs both conditions. The primary camera's operation object must exist and support
     * setStreamingContent, and the content's play types must include simpleStreaming. If the
     * operation is null, the result is false without the play types being read.
     */
    public boolean canPlay() {
        AdbLog.trace();
        AvContentOperation operation = CameraManagerUtil.getInstance().getPrimaryCamera().getRemoteRoot().mOperation;
        return !(Assertions2.isNotNull(operation) ? operation.isSupported(EnumWebApi.setStreamingContent) : false) ? false : this.mContentInformation.mRemotePlayType.contains(EnumRemotePlayType.simpleStreaming);
    }

    /**
     * Cancels only the Vga size; pending callbacks for other sizes are left alone. Each Vga
     * callback gets IllegalState with a null bitmap, and the queued task for the Vga URL is
     * removed. A runnable that starts later finds its callback gone and returns without
     * downloading or notifying.
     */
    public void cancelGetPreviewImage() {
        EnumPreviewImage size = EnumPreviewImage.Vga;
        ClassNameUtil.trimTag(ClassNameUtil.getClassName(Thread.currentThread().getStackTrace()[3]));
        // Holding the lock stops a concurrent getPreviewImage from adding to the set between the
        // read and the removal.
        synchronized (this) {
            HashSet<IGetBitmapImageCallback> callbacks = this.mCallback.get(size);
            if (callbacks != null) {
                this.mTaskExecuter.remove(getPreviewImageUrl(size));
                for (IGetBitmapImageCallback callback : callbacks) {
                    notifyGetBitmapCompleted(null, EnumErrorCode.IllegalState, callback);
                }
                this.mCallback.remove(size);
            }
        }
    }

    /**
     * Non-still kinds map by ordinal: 3 gives movie_mp4, 4 gives movie_xavcs, and anything else
     * gives Unknown. Still content is classified from its set of object types.
     */
    public EnumContentType getContentType() {
        EnumStillObjectType jpeg = EnumStillObjectType.jpeg;
        EnumStillObjectType raw = EnumStillObjectType.raw;
        AdbLog.trace();
        ContentInformation information = this.mContentInformation;
        EnumContentKind contentKind = information.mContentKind;
        if (contentKind != EnumContentKind.still) {
            EnumContentType enumContentType = EnumContentType.Unknown;
            switch (contentKind.ordinal()) {
                case 3:
                    return EnumContentType.movie_mp4;
                case 4:
                    return EnumContentType.movie_xavcs;
                default:
                    contentKind.toString();
                    Assertions2.shouldNeverReachHere();
                    return EnumContentType.Unknown;
            }
        }
        HashSet<EnumStillObjectType> stillObjectTypes = information.mStillObjectTypes;
        // Example traces: {mpo, jpeg, raw} gives raw_mpo_jpeg, and {mpo, raw} gives mpo, because
        // raw is only checked together with jpeg in this branch. {jpeg} gives jpeg, {raw} gives
        // raw, and an empty set gives Unknown.
        if (stillObjectTypes.contains(EnumStillObjectType.mpo)) {
            if (stillObjectTypes.contains(jpeg)) {
                return stillObjectTypes.contains(raw) ? EnumContentType.raw_mpo_jpeg : EnumContentType.mpo_jpeg;
            }
            return EnumContentType.mpo;
        } else if (stillObjectTypes.contains(jpeg)) {
            return stillObjectTypes.contains(raw) ? EnumContentType.raw_jpeg : EnumContentType.jpeg;
        } else if (stillObjectTypes.contains(raw)) {
            return EnumContentType.raw;
        } else {
            Assertions2.shouldNeverReachHere();
            return EnumContentType.Unknown;
        }
    }

    public String getContentUri() {
        AdbLog.trace();
        return this.mContentInformation.mUri;
    }

    public String getFileName() {
        AdbLog.trace();
        return this.mContentInformation.mFileName;
    }

    public IRemoteContainer getParent() {
        ClassNameUtil.trimTag(ClassNameUtil.getClassName(Thread.currentThread().getStackTrace()[3]));
        return this.mParent;
    }

    /**
     * Every outcome, including a cache hit, reaches the callback through notifyGetBitmapCompleted
     * and ThreadUtil.runOnUiThread rather than being returned. Nothing runs unless the assertion
     * accepts the callback.
     */
    public void getPreviewImage(EnumPreviewImage size, IGetBitmapImageCallback callback) {
        ClassNameUtil.trimTag(ClassNameUtil.getClassName(Thread.currentThread().getStackTrace()[3]));
        if (Assertions2.isNotNullThrow(callback)) {
            if (!canGetPreviewImage(size)) {
                notifyGetBitmapCompleted(null, EnumErrorCode.NotFound, callback);
                return;
            }
            String url = getPreviewImageUrl(size);
            if (Assertions2.isNotNull(url)) {
                // The key is the URL followed by the file name; for example, URL part "abc" and
                // file name "f.jpg" give "abcf.jpg".
                String cacheKey = new StringBuilder().append(url).append(getFileName()).toString();
                RecyclingBitmapDrawable ret = this.mCache.get(cacheKey);
                if (ret == null) {
                    ClassNameUtil.trimTag(ClassNameUtil.getClassName(Thread.currentThread().getStackTrace()[3]));
                    synchronized (this) {
                        // Callbacks for one size share a set. A callback passed twice is stored
                        // once because it is a HashSet, but each miss still posts a new runnable.
                        if (!this.mCallback.containsKey(size)) {
                            this.mCallback.put(size, new HashSet<>());
                        }
                        this.mCallback.get(size).add(callback);
                    }
                    // Posting happens outside the lock; the runnable re-checks registration when
                    // it runs, so a cancel in between is honoured.
                    this.mTaskExecuter.post(url, new GetPreviewImageRunnable(url, size, cacheKey, callback));
                    return;
                }
                notifyGetBitmapCompleted(ret, EnumErrorCode.OK, callback);
                return;
            }
            notifyGetBitmapCompleted(null, EnumErrorCode.NotFound, callback);
        }
    }

    /**
     * Uses the same ordinal mapping as canGetPreviewImage. It returns the field as stored, which
     * may be null, and getPreviewImage guards against that.
     */
    public String getPreviewImageUrl(EnumPreviewImage size) {
        switch (size.ordinal()) {
            case 0:
                return this.mContentInformation.mSmallImageUrl;
            case 1:
                return this.mContentInformation.mThumbnailUrl;
            case 2:
                return this.mContentInformation.mLargeImageUrl;
            default:
                size.toString();
                Assertions2.shouldNeverReachHere();
                return "";
        }
    }

    public String getTimeStamp() {
        AdbLog.trace();
        return this.mContentInformation.mCreatedTime;
    }

    /**
     * Transfer ordinal 0 picks an original from mOriginalUrls. With no originalSize it uses the
     * Empty key; otherwise originalSize ordinal 0 picks jpeg and 1 picks raw. Ordinal 1 returns
     * the large-image URL and 2 the small one. A missing map key yields null, not "".
     */
    public String getTransferImageUrl(EnumTransferImageSize transferSize, EnumOriginalTransferImageSize originalSize) {
        switch (transferSize.ordinal()) {
            case 0:
                if (originalSize == null) {
                    return this.mContentInformation.mOriginalUrls.get(EnumStillObjectType.Empty);
                }
                switch (originalSize.ordinal()) {
                    case 0:
                        return this.mContentInformation.mOriginalUrls.get(EnumStillObjectType.jpeg);
                    case 1:
                        return this.mContentInformation.mOriginalUrls.get(EnumStillObjectType.raw);
                    default:
                        Assertions2.shouldNeverReachHere();
                        return "";
                }
            case 1:
                return this.mContentInformation.mLargeImageUrl;
            case 2:
                return this.mContentInformation.mSmallImageUrl;
            default:
                Assertions2.shouldNeverReachHere();
                return "";
        }
    }

    /**
     * The pause request is built from the player and its operation and started with run()
     * directly, so it executes on the calling thread.
     */
    public void pause() {
        AdbLog.trace();
        StreamingPlayer streamingPlayer = this.mPlayer;
        AdbLog.trace();
        AvContentOperation operation = streamingPlayer.mOperation;
        AdbLog.trace();
        new PauseStreamingContent(streamingPlayer, operation).run();
    }

    /**
     * Starts streaming the same way as pause: a one-shot StartStreaming run on the calling thread.
     */
    public void play() {
        AdbLog.trace();
        StreamingPlayer streamingPlayer = this.mPlayer;
        AdbLog.trace();
        AvContentOperation operation = streamingPlayer.mOperation;
        AdbLog.trace();
        new StartStreaming(streamingPlayer, operation).run();
    }

    /**
     * Acts only when the player has no URI yet and a canvas has been set. setCanvas must therefore
     * come first, or this call does nothing and the URI stays null.
     */
    public void prepareForPlayback() {
        AdbLog.trace();
        if (Assertions2.isTrue(this.mPlayer.mUri == null)) {
            StreamingPlayer streamingPlayer = this.mPlayer;
            String uri = this.mContentInformation.mUri;
            if (Assertions2.isNotNull(streamingPlayer.mCanvas)) {
                ClassNameUtil.trimTag(ClassNameUtil.getClassName(Thread.currentThread().getStackTrace()[3]));
                // The URI is recorded before the request is sent, so any later call is turned away
                // by the null check, even if this request fails.
                streamingPlayer.mUri = uri;
                AvContentOperation operation = streamingPlayer.mOperation;
                // The player's own callback is passed, so the result of SetStreamingContent is
                // handled by the player, not by this content.
                IAvContentOperationCallback callback = streamingPlayer.mSetStreamingContentCallback;
                ClassNameUtil.trimTag(ClassNameUtil.getClassName(Thread.currentThread().getStackTrace()[3]));
                new SetStreamingContent(callback, operation, uri).run();
            }
        }
    }

    public void seek(int seconds) {
        AdbLog.trace();
        StreamingPlayer streamingPlayer = this.mPlayer;
        ClassNameUtil.trimTag(ClassNameUtil.getClassName(Thread.currentThread().getStackTrace()[3]));
        AvContentOperation operation = streamingPlayer.mOperation;
        ClassNameUtil.trimTag(ClassNameUtil.getClassName(Thread.currentThread().getStackTrace()[3]));
        // The seconds value is passed on unchanged as the target position.
        new SeekStreamingPosition(streamingPlayer, operation, seconds).run();
    }

    public void setCanvas(StreamingCanvas canvas) {
        AdbLog.trace();
        StreamingPlayer streamingPlayer = this.mPlayer;
        AdbLog.trace();
        // Must be set before prepareForPlayback, which requires a non-null canvas.
        streamingPlayer.mCanvas = canvas;
    }

    /**
     * A null listener is ignored, and a listener already in the player's list is not added a
     * second time.
     */
    public void setStreamingStatusListener(IStreamingStatusListener listener) {
        ClassNameUtil.trimTag(ClassNameUtil.getClassName(Thread.currentThread().getStackTrace()[3]));
        if (listener != null) {
            StreamingPlayer streamingPlayer = this.mPlayer;
            ClassNameUtil.trimTag(ClassNameUtil.getClassName(Thread.currentThread().getStackTrace()[3]));
            if (Assertions2.isFalse(streamingPlayer.mListeners.contains(listener))) {
                streamingPlayer.mListeners.add(listener);
            }
        }
    }

    public void stop() {
        AdbLog.trace();
        // Stopping is delegated to the player's own stop, unlike pause and play, which build
        // operations here.
        this.mPlayer.stop();
    }

    public String toString() {
        // Returns the file name, so lists and logs show content by name.
        return this.mContentInformation.mFileName;
    }

    /**
     * Static and used for every preview result. In this class the bitmap is null whenever the
     * error code is not OK.
     */
    public static void notifyGetBitmapCompleted(final RecyclingBitmapDrawable ret, final EnumErrorCode error, final IGetBitmapImageCallback callback) {
        ThreadUtil.runOnUiThread(new Runnable() {
            public final void run() {
                callback.getBitmapCompleted(ret, error);
            }
        });
    }

    /**
     * One instance is created per cache miss. The same instance can run several times, because a
     * busy camera makes it repost itself with its state kept.
     */
    public class GetPreviewImageRunnable implements Runnable {
        public final IGetBitmapImageCallback mCallback;
        public final String mCacheKey;
        /**
         * Set from the downloader's failure callback, read after the download, and cleared before
         * the repost.
         */
        public final AtomicBoolean mRetry = new AtomicBoolean();
        public final EnumPreviewImage mSize;
        public final String mUrl;

        public GetPreviewImageRunnable(String url, EnumPreviewImage size, String cacheKey, IGetBitmapImageCallback callback) {
            this.mUrl = url;
            this.mSize = size;
            this.mCacheKey = cacheKey;
            this.mCallback = callback;
        }

        public final void run() {
            // Stays Any on every path, so every failed fetch reports Any whatever the cause:
            // temp-file failure, download failure or a decode that yields null.
            EnumErrorCode httpErrorCode = EnumErrorCode.Any;
            boolean registered = false;
            EnumPreviewImage size = this.mSize;
            IGetBitmapImageCallback callback = this.mCallback;
            // A callback no longer registered means it was cancelled or already served, so the run
            // does nothing at all.
            synchronized (RemoteContent.this) {
                if (RemoteContent.this.mCallback.containsKey(size)) {
                    registered = RemoteContent.this.mCallback.get(size).contains(callback);
                }
            }
            if (Assertions2.isTrue(registered)) {
                ClassNameUtil.trimTag(ClassNameUtil.getClassName(Thread.currentThread().getStackTrace()[3]));
                // The cache is checked again because another request for the same key may have
                // filled it after this task was queued.
                RecyclingBitmapDrawable ret = RemoteContent.this.mCache.get(this.mCacheKey);
                if (ret == null) {
                    String url = this.mUrl;
                    final AtomicBoolean retry = this.mRetry;
                    Bitmap bitmap = null;
                    switch (size.ordinal()) {
                        case 0:
                        case 1:
                        case 2:
                            File file;
                            try {
                                // The temp file goes in the app cache directory with a unique
                                // name. If it cannot be created, the file stays null, the download
                                // is skipped, and the caller later gets Any.
                                file = File.createTempFile(".thumbs", ".cache", CameraApp.mInstance.getCacheDir());
                            } catch (IOException ex) {
                                file = null;
                                ClassNameUtil.trimTag(ClassNameUtil.getClassName());
                            }
                            if (Assertions2.isNotNull(file)) {
                                final AtomicBoolean result = new AtomicBoolean();
                                // The downloader is run synchronously on this worker thread. Its
                                // callbacks only set flags that are checked once run returns, and
                                // progress reports are ignored.
                                ContentDownloader contentDownloader = new ContentDownloader(url, file, new ContentDownloader.IDownloadContentCallback() {
                                    public final void progressChanged(long progress, long total, String path) {
                                    }

                                    public final void downloadCompleted(String message) {
                                        result.set(true);
                                    }

                                    public final void downloadFailed(ContentDownloader.EnumDownloadError error) {
                                        // The camera is busy; the request is queued again below.
                                        if (error == ContentDownloader.EnumDownloadError.ServiceUnavailable) {
                                            retry.set(true);
                                        }
                                    }
                                }, false, new AtomicBoolean());
                                contentDownloader.run();
                                // The file is decoded only after downloadCompleted fired, using
                                // the EXIF orientation read from the same file. The decode may
                                // still yield null.
                                if (result.get()) {
                                    file.getAbsoluteFile();
                                    ClassNameUtil.trimTag(ClassNameUtil.getClassName(Thread.currentThread().getStackTrace()[3]));
                                    ExifInformation info = new ExifInformation(file.getAbsolutePath());
                                    bitmap = ContentFile.decodeImageByFile(file, info.mOrientation);
                                }
                                // The temp file is removed whether or not the download succeeded,
                                // since any decoded bitmap is already in memory.
                                if (Assertions2.isNotNull(file)) {
                                    Assertions2.isTrue(file.delete());
                                }
                            }
                            break;
                        default:
                            size.toString();
                            Assertions2.shouldNeverReachHere();
                            break;
                    }
                    if (bitmap != null) {
                        // The bitmap is wrapped into a cache entry under the same key, so later
                        // getPreviewImage calls for this URL and file name are served from the
                        // cache.
                        ret = RemoteContent.this.mCache.getRecyclingBitmapDrawable(this.mCacheKey, bitmap);
                    }
                }
                // The camera asked for a retry. Clear the flag before reposting because the same
                // instance is queued again. The callback stays registered so the repost still
                // runs, and the caller is notified only once, when a run ends without a retry.
                if (this.mRetry.get()) {
                    this.mRetry.set(false);
                    RemoteContent.this.mTaskExecuter.post(this.mUrl, this);
                    return;
                }
                // A non-null drawable is reported as OK, whether it came from the cache or from a
                // fresh download.
                if (ret != null) {
                    RemoteContent.notifyGetBitmapCompleted(ret, EnumErrorCode.OK, this.mCallback);
                } else {
                    RemoteContent.notifyGetBitmapCompleted(ret, httpErrorCode, this.mCallback);
                }
                // Unregistering after the notification keeps cancelGetPreviewImage from notifying
                // this callback a second time. An emptied set stays in the map until a cancel
                // removes it.
                synchronized (RemoteContent.this) {
                    if (RemoteContent.this.mCallback.containsKey(size)) {
                        RemoteContent.this.mCallback.get(size).remove(callback);
                    }
                }
            }
        }
    }
}
