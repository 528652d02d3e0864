/*
 * Copies camera content objects into the local saving destination, one download at a time, and
 * reports progress, completion or failure to an ICopyCdsItemCallback on the UI thread.
 * CopyObjectsRunnable counts each selected object into mTotal, then passes items to copyItem and
 * containers to copyContainer; a container is expanded by fetching its objects one by one.
 * copyItem keeps at most one CopyContentRunnable running and queues the rest in mGetContents. Each
 * download callback bumps mCopied or mFailed and calls copyNextContent, which starts the next
 * queued work or ends the run. mCancelled also marks the end of a run and blocks every later
 * notification, so initialize must be called before each run.
 */
package com.draratro.playmemories.mobile.cds;

import android.text.TextUtils;

import androidx.core.util.Pair;

import com.gallenor.android.gms.internal.clearcut.ClassNameUtil;
import com.gallenor.android.gms.internal.vision.Assertions2;
import com.draratro.playmemories.mobile.CameraApp;
import com.draratro.playmemories.mobile.camera.CameraManagerUtil;
import com.draratro.playmemories.mobile.cds.object.EnumCdsOperationErrorCode;
import com.draratro.playmemories.mobile.cds.object.EnumCdsPreviewImage;
import com.draratro.playmemories.mobile.cds.object.ICdsContainer;
import com.draratro.playmemories.mobile.cds.object.ICdsItem;
import com.draratro.playmemories.mobile.cds.object.ICdsObject;
import com.draratro.playmemories.mobile.cds.object.ICopyCdsItemCallback;
import com.draratro.playmemories.mobile.cds.object.IGetCdsBitmapImageCallback;
import com.draratro.playmemories.mobile.cds.object.IGetCdsObjectsCallback;
import com.draratro.playmemories.mobile.common.ThreadUtil;
import com.draratro.playmemories.mobile.common.cache.RecyclingBitmapDrawable;
import com.draratro.playmemories.mobile.common.content.ContentFile;
import com.draratro.playmemories.mobile.common.content.download.ContentDownloader;
import com.draratro.playmemories.mobile.common.log.AdbLog;
import com.draratro.playmemories.mobile.common.setting.EnumTransferImageSize;
import com.draratro.playmemories.mobile.common.setting.SavingDestinationSettingUtil;
import com.draratro.playmemories.mobile.utility.cds.object.EnumCdsItemType;
import com.draratro.playmemories.mobile.v7.contentviewer.LocalContents;
import com.draratro.playmemories.mobile.webapi.EnumErrorCode;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

public final class Copy {
    /**
     * True while an item copy is in flight. It is set in copyItem and by a queued original-movie
     * copy, and cleared in copyNextContent, all under the Copy monitor.
     */
    public volatile boolean mCopying;
    /**
     * Set once the run has ended, whether by success, failure or cancel. It stops further
     * notifications, queued downloads, container walks and the dispatch loop in
     * CopyObjectsRunnable, and the same instance is handed to every ContentDownloader.
     */
    public final AtomicBoolean mCancelled;
    /**
     * Counts finished downloads; copyNextContent compares mCopied plus mFailed with mTotal to
     * decide whether the run is over.
     */
    public final AtomicInteger mCopied;
    public ICopyCdsItemCallback mCopyCallback;
    /**
     * Counts skipped or failed downloads, and also containers whose object count, or objects whose
     * fetch, failed.
     */
    public final AtomicInteger mFailed;
    /**
     * Containers waiting while another container is being walked; the next one is polled when the
     * current walk ends.
     */
    public final LinkedList<Runnable> mGetContainers;
    /**
     * Work waiting for the in-flight download to end, polled by copyNextContent under the Copy
     * monitor; originals of proxy movies go to the head so they run right after their proxy.
     */
    public final LinkedList<Runnable> mGetContents;
    /**
     * Reported through copyObjectsFailed when a HEIF item was skipped.
     */
    public boolean mIsHeifSkipped;
    /**
     * Reported through copyObjectsFailed when a movie was skipped as high-bitrate.
     */
    public boolean mIsHighBitrateMovieSkipped;
    /**
     * True while one container's objects are being counted or fetched.
     */
    public volatile boolean mLoading;
    /**
     * File names of items whose download failed with SQLiteConstraintException; passed to
     * copyObjectsFailed.
     */
    public ArrayList<String> mSavingFailedFilenames;
    /**
     * Expected number of downloads: one per item, two per composite item, and one placeholder per
     * container that is later replaced by its object count.
     */
    public final AtomicInteger mTotal = new AtomicInteger();

    /**
     * Chooses what to download for one item and starts it, on the thread pool, with mCopying
     * already set; each branch must end in a download, a skip through copyNextContent, or abort,
     * or the queue would never move on.
     */
    public static class CopyContentRunnable implements Runnable {
        public final ICdsItem mContent;
        public Copy copy;

        public CopyContentRunnable(ICdsItem content, Copy copy) {
            mContent = content;
            this.copy = copy;
        }

        public final void run() {
            if (!Assertions2.isNotNull(mContent)) {
                copy.abort();
                return;
            }
            if (mContent.getItemType().isMovie()) {
                final ICdsItem item = mContent;
                EnumCdsItemType itemType = item.getItemType();
                itemType.name();
                ClassNameUtil.trimTag(ClassNameUtil.getClassName(Thread.currentThread().getStackTrace()[3]));
                switch (itemType.ordinal()) {
                // This type is always skipped: it is counted as failed, flagged as a high-bitrate
                // skip, and the queue moves on.
                case 7:
                    AdbLog.trace();
                    copy.mIsHighBitrateMovieSkipped = true;
                    copy.mFailed.incrementAndGet();
                    copy.copyNextContent();
                    break;

                // Only the original movie is downloaded; if it cannot be copied the whole run is
                // aborted.
                case 6:
                case 8:
                case 13: {
                    boolean movieCopyable = item.canCopyMovie();
                    itemType.name();
                    if (!Assertions2.isTrue(movieCopyable)) {
                        copy.abort();
                        return;
                    }
                    copy.copyOriginalMovie(item);
                    break;
                }

                case 11:
                case 14: {
                    boolean proxyCopyable = item.canCopyProxy();
                    item.toString();
                    if (!Assertions2.isTrue(proxyCopyable)) {
                        copy.abort();
                        return;
                    } else {
                        // The original movie is copied right after its proxy
                        synchronized (copy) {
                        // The queued original sets mCopying itself because copyNextContent clears
                        // the flag before running queued work.
                        copy.mGetContents.addFirst(new Runnable() {
                            public final void run() {
                                CopyContentRunnable.this.copy.mCopying = true;
                                boolean originalCopyable = item.canCopyMovie();
                                Objects.toString(item);
                                if (!Assertions2.isTrue(originalCopyable)) {
                                    CopyContentRunnable.this.copy.abort();
                                } else {
                                    CopyContentRunnable.this.copy.copyOriginalMovie(item);
                                }
                            }
                        });
                        }
                        // The proxy download's callback calls copyNextContent, which polls the
                        // original queued just above.
                        copy.copyProxyMovie(item);
                        break;
                    }
                }

                case 12:
                    // Needs proxy support on the primary camera and a copyable proxy, otherwise
                    // the run is aborted; the queued original falls back to a high-bitrate skip
                    // when it cannot be copied.
                    if (CameraManagerUtil.getInstance().getPrimaryCamera().mDdXml.mDidXml.mDeviceInfo.isXAVCSProxySupported()) {
                        boolean proxyCopyable = Assertions2.isTrue(item.canCopyProxy());
                        if (proxyCopyable) {
                            synchronized (copy) {
                            copy.mGetContents.addFirst(new Runnable() {
                                public final void run() {
                                    CopyContentRunnable.this.copy.mCopying = true;
                                    if (Assertions2.isTrue(item.canCopyMovie())) {
                                        CopyContentRunnable.this.copy.copyOriginalMovie(item);
                                        return;
                                    } else {
                                        CopyContentRunnable.this.copy.mIsHighBitrateMovieSkipped = true;
                                        CopyContentRunnable.this.copy.mFailed.incrementAndGet();
                                        CopyContentRunnable.this.copy.copyNextContent();
                                        return;
                                    }
                                }
                            });
                            }
                            copy.copyProxyMovie(item);
                            return;
                        }
                    }
                    copy.abort();
                    return;

                // Only the proxy is downloaded; no original is queued for this type.
                case 10: {
                    boolean proxyCopyable = item.canCopyProxy();
                    item.toString();
                    if (!Assertions2.isTrue(proxyCopyable)) {
                        copy.abort();
                    } else {
                        copy.copyProxyMovie(item);
                    }
                    break;
                }

                case 9:
                    // The original is downloaded only when proxy support is reported and the movie
                    // is copyable; otherwise the item is skipped as high-bitrate.
                    if (CameraManagerUtil.getInstance().getPrimaryCamera().mDdXml.mDidXml.mDeviceInfo.isXAVCSProxySupported()) {
                        boolean movieCopyable = item.canCopyMovie();
                        itemType.name();
                        if (Assertions2.isTrue(movieCopyable)) {
                            copy.copyOriginalMovie(item);
                            break;
                        }
                    }
                    AdbLog.trace();
                    copy.mIsHighBitrateMovieSkipped = true;
                    copy.mFailed.incrementAndGet();
                    copy.copyNextContent();
                    break;

                // Any other movie type ends the run.
                default:
                    Assertions2.shouldNeverReachHere();
                    copy.abort();
                    break;
                }
                return;
            }
            ICdsItem item = mContent;
            EnumCdsItemType itemType = item.getItemType();
            // HEIF items are never downloaded: they are counted as failed and flagged for the
            // failure callback.
            if (itemType == EnumCdsItemType.heif) {
                AdbLog.trace();
                copy.mIsHeifSkipped = true;
                copy.mFailed.incrementAndGet();
                copy.copyNextContent();
                return;
            }
            boolean copyable = itemType.isCopyable();
            itemType.name();
            if (!Assertions2.isTrue(copyable)) {
                copy.abort();
                return;
            }
            switch (EnumTransferImageSize.readImageSize().ordinal()) {
            case 1:
                ClassNameUtil.trimTag(ClassNameUtil.getClassName(Thread.currentThread().getStackTrace()[3]));
                EnumTransferImageSize twoMegaPixels = EnumTransferImageSize.TwoMegaPixels;
                // Falls back to Vga when no TwoMegaPixels file is offered; copyVgaImage aborts the
                // run if Vga is missing too.
                if (!item.canCopy(twoMegaPixels)) {
                    copy.copyVgaImage(item);
                    return;
                } else {
                    copy.copy(twoMegaPixels, item);
                    return;
                }

            case 2:
                copy.copyVgaImage(item);
                return;

            case 0:
                ClassNameUtil.trimTag(ClassNameUtil.getClassName(Thread.currentThread().getStackTrace()[3]));
                // raw and mpo items never take the Original path here; they must offer
                // TwoMegaPixels or the run is aborted.
                if (item.getItemType() == EnumCdsItemType.raw || item.getItemType() == EnumCdsItemType.mpo) {
                    EnumTransferImageSize reducedSize = EnumTransferImageSize.TwoMegaPixels;
                    boolean reducedCopyable = item.canCopy(reducedSize);
                    item.toString();
                    if (!Assertions2.isTrue(reducedCopyable)) {
                        copy.abort();
                        return;
                    } else {
                        copy.copy(reducedSize, item);
                        return;
                    }
                }
                EnumTransferImageSize originalSize = EnumTransferImageSize.Original;
                boolean originalCopyable = item.canCopy(originalSize);
                item.toString();
                if (!Assertions2.isTrue(originalCopyable)) {
                    copy.abort();
                    return;
                } else {
                    copy.copy(originalSize, item);
                    return;
                }

            default:
                Assertions2.shouldNeverReachHere();
                copy.abort();
                break;
            }
        }
    }

    /**
     * Starts a run over the selection: it only counts and dispatches, while the downloads happen
     * on other threads.
     */
    public static class CopyObjectsRunnable implements Runnable {
        public Copy copy;
        public final ArrayList<ICdsObject> mObjects;

        public CopyObjectsRunnable(Copy copy, ArrayList<ICdsObject> objects) {
            this.copy = copy;
            mObjects = objects;
        }

        public final void run() {
            // An unsupported size setting ends the run before anything is counted.
            if (!copy.isSizeValid()) {
                copy.cancel(EnumCdsOperationErrorCode.CompletelyFailed);
                return;
            }
            for (ICdsObject object : mObjects) {
                // Stops dispatching once the run has ended.
                if (copy.mCancelled.get()) {
                    break;
                }
                if (object instanceof ICdsItem) {
                    copy.mTotal.incrementAndGet();
                    ICdsItem item = (ICdsItem)object;
                    // Composite items count for two downloads; for example one plain image plus
                    // one composite item gives mTotal 3.
                    if (item.getItemType().isComposite()) {
                        copy.mTotal.incrementAndGet();
                    }
                    Copy.copyItem(copy, item);
                } else if (object instanceof ICdsContainer) {
                    // A provisional slot; copyContainer replaces it with the container's real
                    // object count.
                    copy.mTotal.incrementAndGet();
                    Copy.copyContainer(copy, (ICdsContainer)object);
                } else {
                    Objects.toString(object);
                    Assertions2.shouldNeverReachHere();
                    copy.cancel(EnumCdsOperationErrorCode.CompletelyFailed);
                    break;
                }
            }

			// One counts-only update after dispatch: done is failed plus copied, and the byte
			// values are zero.
			Copy.notifyProgress(copy);
		}
	}

	public Copy() {
		mCopied = new AtomicInteger();
		mFailed = new AtomicInteger();
		mCancelled = new AtomicBoolean();
		mGetContainers = new LinkedList<Runnable>();
		mGetContents = new LinkedList<Runnable>();
		mSavingFailedFilenames = new ArrayList<String>();
		AdbLog.trace();
	}

	/**
	 * Ends the run with the generic Error code.
	 */
	public final void abort() {
		cancel(EnumCdsOperationErrorCode.Error);
	}

	/**
	 * Reports failure with the current copied and total counts; only the first call in a run has
	 * effect, because notifyCopyObjectsFailed then sets mCancelled.
	 */
	public final void cancel(EnumCdsOperationErrorCode code) {
		ClassNameUtil.trimTag(ClassNameUtil.getClassName(Thread.currentThread().getStackTrace()[3]));
		notifyCopyObjectsFailed(mCopied.get(), mTotal.get(), code);
	}

	/**
	 * Downloads the item's transfer image at the given size. A missing URL or file name aborts at
	 * once. The thumbnail preview is requested first, and the download starts only from its
	 * callback, whatever its error code, on the thread pool, unless the run ended meanwhile.
	 */
	public final void copy(final EnumTransferImageSize size, final ICdsItem item) {
		ClassNameUtil.trimTag(ClassNameUtil.getClassName(Thread.currentThread().getStackTrace()[3]));
		final String transferImageUrl = item.getTransferImageUrl(size);
		if (!Assertions2.isNotNull(transferImageUrl)) {
			abort();
			return;
		}
		final String transferImageFileName = item.getTransferImageFileName(size);
		if (!Assertions2.isNotNull(transferImageFileName)) {
			abort();
			return;
		}
		item.getPreviewImage(EnumCdsPreviewImage.Thumbnail, new IGetCdsBitmapImageCallback() {

		    public final void getBitmapCompleted(RecyclingBitmapDrawable drawable, EnumErrorCode code) {
		        AdbLog.anonymousTrace("IGetBitmapImageCallback");
		        // The drawable may be null; it is not used further here.
		        if (drawable != null) {
		            drawable.enableRecycling();
		        }
		        ThreadUtil.runOnThreadPool(new Runnable() {
		        	public final void run() {
		        		if (!mCancelled.get()) {
		        			Copy.downloadContent(Copy.this, transferImageUrl, transferImageFileName, size, item, false);
		        			return;
		        		} else {
		        			return;
		        		}
		        	}
		        });
			}
		});
	}

	/**
	 * Runs after each finished, failed or skipped download, and from copyNextIfIdle. Under the
	 * monitor it clears mCopying, then either runs the next queued work or, when the queue is
	 * empty and every slot of mTotal is settled, reports the outcome.
	 */
	public final void copyNextContent() {
		EnumCdsOperationErrorCode code = EnumCdsOperationErrorCode.PartiallyFailed;
		mTotal.get();
		mCopied.get();
		mFailed.get();
		ClassNameUtil.trimTag(ClassNameUtil.getClassName(Thread.currentThread().getStackTrace()[3]));
		synchronized (this) {
			mCopying = false;
			Runnable runnable = mGetContents.poll();
			if (runnable != null) {
				// Runs inside the monitor; because the lock is reentrant, a queued copyItem can
				// take it again and start the download.
				runnable.run();
				return;
			}
			// Unsettled while a download is in flight or a container placeholder or object is
			// pending, since those keep mTotal above mFailed plus mCopied; a later callback will
			// then finish the run.
			boolean finished = mTotal.get() == mFailed.get() + mCopied.get();
			mTotal.get();
			mCopied.get();
			mFailed.get();
			if (!Assertions2.isTrue(finished)) {
				return;
			}
			// Success, for example total 4 and copied 4; reported once, and only if the run has
			// not already ended.
			if (mTotal.get() == mCopied.get()) {
				mCopied.get();
				if (Assertions2.isFalse(mCancelled.get())) {
					ClassNameUtil.trimTag(ClassNameUtil.getClassName(Thread.currentThread().getStackTrace()[3]));
					ThreadUtil.runOnUiThread(new Runnable() {
						public final void run() {
							ICopyCdsItemCallback callback = mCopyCallback;
							if (callback != null) {
								callback.copyObjectsCompleted();
							}
						}
					});
					// Marks the run as ended so that later notifications are dropped.
					mCancelled.set(true);
				}
			} else if (mTotal.get() == mFailed.get()) {
				notifyCopyObjectsFailed(mCopied.get(), mTotal.get(), EnumCdsOperationErrorCode.CompletelyFailed);
			} else if (mCopied.get() < mTotal.get()) {
				notifyCopyObjectsFailed(mCopied.get(), mTotal.get(), code);
			} else {
				mTotal.get();
				mCopied.get();
				Assertions2.shouldNeverReachHereThrow();
				notifyCopyObjectsFailed(mCopied.get(), mTotal.get(), code);
			}
		}
	}

	/**
	 * Same thumbnail-then-download sequence as copy, using the movie URL and file name at Original
	 * size with isProxy false.
	 */
	public final void copyOriginalMovie(final ICdsItem item) {
		ClassNameUtil.trimTag(ClassNameUtil.getClassName(Thread.currentThread().getStackTrace()[3]));
		final String movieUrl = item.getMovieUrl();
		if (!Assertions2.isNotNull(movieUrl)) {
			abort();
			return;
		}
		final String movieFileName = item.getMovieFileName();
		if (!Assertions2.isNotNull(movieFileName)) {
			abort();
			return;
		}
		item.getPreviewImage(EnumCdsPreviewImage.Thumbnail, new IGetCdsBitmapImageCallback() {

			public final void getBitmapCompleted(RecyclingBitmapDrawable drawable, EnumErrorCode code) {
				AdbLog.anonymousTrace("IGetBitmapImageCallback");
				if (drawable != null)
					drawable.enableRecycling();
				ThreadUtil.runOnThreadPool(new Runnable() {
					public final void run() {
						if (!mCancelled.get()) {
							Copy.downloadContent(Copy.this, movieUrl, movieFileName, EnumTransferImageSize.Original, item, false);
							return;
						} else {
							return;
						}
					}
				});
			}
		});
	}

	/**
	 * Same sequence for the proxy file; isProxy true is passed through to every progress callback
	 * for this download.
	 */
	public final void copyProxyMovie(final ICdsItem item) {
		ClassNameUtil.trimTag(ClassNameUtil.getClassName(Thread.currentThread().getStackTrace()[3]));
		final String proxyUrl = item.getProxyUrl();
		if (!Assertions2.isNotNull(proxyUrl)) {
			abort();
			return;
		}
		final String proxyFileName = item.getProxyFileName();
		if (!Assertions2.isNotNull(proxyFileName)) {
			abort();
			return;
		}
		item.getPreviewImage(EnumCdsPreviewImage.Thumbnail, new IGetCdsBitmapImageCallback() {

			public final void getBitmapCompleted(RecyclingBitmapDrawable drawable, EnumErrorCode code) {
				AdbLog.anonymousTrace("IGetBitmapImageCallback");
				if (drawable != null)
					drawable.enableRecycling();
				ThreadUtil.runOnThreadPool(new Runnable() {
					public final void run() {
						if (!mCancelled.get()) {
							Copy.downloadContent(Copy.this, proxyUrl, proxyFileName, EnumTransferImageSize.Original, item, true);
							return;
						} else {
							return;
						}
					}
				});
			}
		});
	}

	/**
	 * Aborts the run when the item has no Vga file; otherwise downloads it through copy.
	 */
	public final void copyVgaImage(ICdsItem item) {
		ClassNameUtil.trimTag(ClassNameUtil.getClassName(Thread.currentThread().getStackTrace()[3]));
		EnumTransferImageSize size = EnumTransferImageSize.Vga;
		boolean canCopy = item.canCopy(size);
		item.toString();
		if (!Assertions2.isTrue(canCopy))
			abort();
		else
			copy(size, item);
	}

	/**
	 * Runs on a pool thread. Resolves the saving destination and a file name not yet used there,
	 * then runs the download on this thread; an empty destination ends the run with
	 * InvaliedStorageAccessFramework.
	 */
	public static void downloadContent(Copy copy, final String urlPath, String filenamePath, final EnumTransferImageSize size, final ICdsItem item, final boolean isProxy) {
		ClassNameUtil.trimTag(ClassNameUtil.getClassName(Thread.currentThread().getStackTrace()[3]));
		SavingDestinationSettingUtil.getInstance();
		String dest = SavingDestinationSettingUtil.getSavingDestinationPath();
		if (TextUtils.isEmpty(dest)) {
			Assertions2.shouldNeverReachHere();
			copy.cancel(EnumCdsOperationErrorCode.InvaliedStorageAccessFramework);
			return;
		}
		// first is the chosen path; second is the Integer that the retry below passes back as its
		// starting value.
		Pair pair = ContentFile.getUniqueFilePathFromFileName(0, dest, filenamePath);
		final String filePath = (String)pair.first;
		try {
			// The first attempt lets a SecurityException propagate so that it is caught below.
			copy.runContentDownloader(urlPath, size, filePath, item, isProxy, true);
		} catch (SecurityException e) {
			// Retry with a new unique path, this time without bubbling up the security exception
			e.toString();
			AdbLog.warning();
			copy.runContentDownloader(urlPath, size, (String)ContentFile.getUniqueFilePathFromFileName((Integer)pair.second, dest, filenamePath).first, item, isProxy, false);
		}
	}

	/**
	 * Counts-only update with zero bytes and no item, used after dispatch and after a container
	 * count.
	 */
	public static void notifyProgress(Copy copy) {
		copy.notifyCopyObjectsProgressUpdated(0L, 0L, copy.mFailed.get() + copy.mCopied.get(), copy.mTotal.get(), null, null, null, false);
	}

	/**
	 * Posts copyObjectsFailed to the UI thread with the skip flags and failed names, which are
	 * read when the post runs; returns at once if the run has already ended.
	 */
	public final void notifyCopyObjectsFailed(final int copied, final int total, final EnumCdsOperationErrorCode failedReason) {
		if (!Assertions2.isFalse(mCancelled.get())) {
			return;
		}
		ClassNameUtil.trimTag(ClassNameUtil.getClassName(Thread.currentThread().getStackTrace()[3]));
		ThreadUtil.runOnUiThread(new Runnable() {
			public final void run() {
				ICopyCdsItemCallback callback = mCopyCallback;
				if (null != callback) {
					callback.copyObjectsFailed(failedReason, mIsHighBitrateMovieSkipped, mIsHeifSkipped, mSavingFailedFilenames);
				}
			}
		});
		// Set after posting, so each run reports at most one terminal result.
		mCancelled.set(true);
	}

	/**
	 * Dropped once the run has ended; the callback field is read when the post runs, so it may be
	 * null then.
	 */
	public final void notifyCopyObjectsProgressUpdated(final long bytesDone, final long bytesTotal, final int copied, final int total, final EnumTransferImageSize size, final String filePath, final ICdsItem item, final boolean isProxy) {
		if (!Assertions2.isFalse(mCancelled.get())) {
			return;
		}
		ClassNameUtil.trimTag(ClassNameUtil.getClassName(Thread.currentThread().getStackTrace()[3]));
		ThreadUtil.runOnUiThread(new Runnable() {
			public final void run() {
				ICopyCdsItemCallback callback = mCopyCallback;
				if (null != callback) {
					callback.copyObjectsProgressUpdated(bytesDone, bytesTotal, copied, total, size, filePath, item, isProxy);
				}
			}
		});
	}

	/**
	 * Each callback settles exactly one slot, except the errors that end the run, and then moves
	 * the queue on.
	 */
	public final void runContentDownloader(final String urlPath, final EnumTransferImageSize size, final String filePath, final ICdsItem item, final boolean isProxy, boolean bubblesUpSecurityException) {
		ContentDownloader.IDownloadContentCallback downloadCallback = new ContentDownloader.IDownloadContentCallback() {

			public final void downloadCompleted(String path) {
				mCopied.get();
				mFailed.get();
				mTotal.get();
				AdbLog.anonymousTrace("IDownloadContentCallback");
				// mCopied is incremented before reporting; for example failed 1 and copied 2
				// reports done 4.
				notifyCopyObjectsProgressUpdated(0L, 0L, mFailed.get() + mCopied.incrementAndGet(), mTotal.get(), size, filePath, item, isProxy);
				// Registers the saved path with LocalContents before the next item starts.
				LocalContents.getInstance(CameraApp.mInstance).addOrUpdateImage(filePath, null);
				copyNextContent();
			}

			public final void downloadFailed(ContentDownloader.EnumDownloadError error) {
				mCopied.get();
				mFailed.get();
				mTotal.get();
				AdbLog.anonymousTrace("IDownloadContentCallback");
				// Only these errors count the item as failed and go on with the next one
				boolean countAsFailed = false;
				switch (error.ordinal()) {
				case 1:
				case 7:
					countAsFailed = true;
					break;

				case 2:
					break;

				// Storage and write errors end the whole run with a matching code instead of
				// moving on.
				case 3:
					cancel(EnumCdsOperationErrorCode.StorageFull);
					break;

				case 4:
					cancel(EnumCdsOperationErrorCode.StorageShared);
					break;

				case 5:
					cancel(EnumCdsOperationErrorCode.StorageNotMounted);
					break;

				case 6:
					cancel(EnumCdsOperationErrorCode.StorageReadOnly);
					break;

				case 8:
					cancel(EnumCdsOperationErrorCode.CannotWrite);
					break;

				case 10:
					cancel(EnumCdsOperationErrorCode.InvaliedStorageAccessFramework);
					cancel(EnumCdsOperationErrorCode.StorageFull);
					break;

				default:
					error.toString();
					Assertions2.shouldNeverReachHere();
					abort();
					break;
				}
				if (!countAsFailed) {
					return;
				}

				// The failure is counted before reporting, so done includes this item.
				notifyCopyObjectsProgressUpdated(0L, 0L, mFailed.incrementAndGet() + mCopied.get(), mTotal.get(), size, filePath, item, isProxy);
				// Only this error records the item's file name for the failure callback.
				if (error.equals(ContentDownloader.EnumDownloadError.SQLiteConstraintException)) {
					mSavingFailedFilenames.add(item.getFileName());
				}
				copyNextContent();
			}

			// Byte progress for the current file; the counts are not changed.
			public final void progressChanged(long bytesTransferred, long bytesTotal, String path) {
				AdbLog.anonymousTrace("IDownloadContentCallback");
				notifyCopyObjectsProgressUpdated(bytesTransferred, bytesTotal, mFailed.get() + mCopied.get(), mTotal.get(), size, filePath, item, isProxy);
			}

		};

		AdbLog.debug();
		// run() is called directly, on the thread that called runContentDownloader.
		ContentDownloader contentDownloader = new ContentDownloader(urlPath, new File(filePath), downloadCallback, true, mCancelled, 60000);
		// Decides whether a SecurityException reaches the catch in downloadContent, which happens
		// only on the first attempt.
		contentDownloader.mBubblesUpRecoverableSecurityException = bubblesUpSecurityException;
		contentDownloader.run();
	}

	/**
	 * Must be called before each run, because mCancelled stays true after a run ends and would
	 * block every later dispatch and notification.
	 */
	public final void initialize(ICopyCdsItemCallback callback) {
		AdbLog.trace();
		mCopyCallback = callback;
		mTotal.set(0);
		mCopied.set(0);
		mFailed.set(0);
		mIsHighBitrateMovieSkipped = false;
		mIsHeifSkipped = false;
		mGetContents.clear();
		mGetContainers.clear();
		mCopying = false;
		mLoading = false;
		mCancelled.set(false);
		mSavingFailedFilenames.clear();
	}

	/**
	 * Starts the item now if nothing is being copied; otherwise queues a later call of copyItem at
	 * the tail of mGetContents. The check and set happen under the monitor so two callers cannot
	 * both start.
	 */
	public static void copyItem(final Copy copy, final ICdsItem item) {
		if (!copy.mCancelled.get()) {
			ClassNameUtil.trimTag(ClassNameUtil.getClassName(Thread.currentThread().getStackTrace()[3]));
			synchronized (copy) {
				// The queued work calls copyItem again, so the mCancelled check is repeated when
				// it runs.
				if (copy.mCopying) { 
					copy.mGetContents.add(new Runnable() {
							public final void run() {
								copyItem(copy, item);
							}
						});
					return;
				} else {
					copy.mCopying = true;
					ThreadUtil.runOnThreadPool(new CopyContentRunnable(item, copy));
					return;
				}
			}
		}
	}

	/**
	 * Only one container is enumerated at a time. Others wait in mGetContainers until the current
	 * walk reaches index 0, or until its count fails or is empty.
	 */
	public static void copyContainer(final Copy copy, final ICdsContainer container) {
		if (!copy.mCancelled.get()) {
			container.getName();
			ClassNameUtil.trimTag(ClassNameUtil.getClassName(Thread.currentThread().getStackTrace()[3]));
			synchronized (copy) {
				if (copy.mLoading) {
					copy.mGetContainers.add(new Runnable() {
							public final void run() {
								copyContainer(copy, container);
							}
						});
				} else {
					copy.mLoading = true;
					// Only the count callback is handled; the other callbacks are not implemented
					// for this request.
					container.getObjectsCount(new IGetCdsObjectsCallback() {
					    public final void getObjectCompleted(int position, ICdsObject object, EnumErrorCode code) {
					    	Assertions2.notImplemented();
					    }
					    public final void getObjectsCompleted(ICdsObject[] objects, EnumErrorCode code) {
					    	Assertions2.notImplemented();
					    }
					    public final void getObjectsCountCompleted(int count, EnumErrorCode code, boolean flag) {
							AdbLog.anonymousTrace("IGetCdsObjectsCallback");
							boolean succeeded = code == EnumErrorCode.OK;
							Objects.toString(code);
							if(!Assertions2.isTrue(succeeded)) {
								// A failed count settles the container's placeholder as failed;
								// copyNextIfIdle is needed because no download callback will
								// follow.
								copy.mFailed.incrementAndGet();
								copyNextIfIdle(copy);
							} else if(count <= 0) {
							    // An empty container removes its placeholder, so the run can still
							    // finish.
							    copy.mTotal.decrementAndGet();
							    notifyProgress(copy);
							    copyNextIfIdle(copy);
							} else {
							    // The placeholder is replaced by count slots; for example count 5
							    // adds 4, so the container now holds 5 slots.
							    copy.mTotal.addAndGet(count - 1);
							    notifyProgress(copy);
							    // The walk starts at the last index and goes down to 0.
							    Copy.copyObjectAt(count, count - 1, copy, container);
							}
							// no object will be fetched, so the next waiting container may start
							if (!succeeded || count <= 0) {
								synchronized (copy) {
									copy.mLoading = false;
									Runnable runnable = copy.mGetContainers.poll();
									if (runnable != null)
										runnable.run();
								}
							}
						}
					    public final void getPartialObjectsCompleted() {
							Assertions2.notImplemented();
					    }
					});
				}
			}
		}
	}

	/**
	 * Lets a slot settled without a download advance the run; if a download is in flight, its
	 * callback will call copyNextContent instead.
	 */
	public static void copyNextIfIdle(Copy copy) {
		AdbLog.trace();
		synchronized (copy) {
			if (!copy.mCopying) {
				copy.copyNextContent();
			}
		}
	}

	/**
	 * Fetches the object at index and dispatches it, then schedules index minus 1 on a worker
	 * thread, so a container is read from count minus 1 down to 0, one object at a time.
	 */
	public static void copyObjectAt(final int count, final int index, final Copy copy, final ICdsContainer container) {
		ClassNameUtil.trimTag(ClassNameUtil.getClassName(Thread.currentThread().getStackTrace()[3]));
		container.getObject(index, new IGetCdsObjectsCallback() {
		      public final void getObjectCompleted(int position, ICdsObject object, EnumErrorCode code) {
		    	  AdbLog.anonymousTrace("IGetCdsObjectsCallback");
		    	  boolean succeeded = code == EnumErrorCode.OK;
		    	  Objects.toString(code);
		    	  // A failed or null fetch settles that object's slot as failed.
		    	  if(!Assertions2.isTrue(succeeded) || !Assertions2.isNotNull(object)) {
		    		  copy.mFailed.incrementAndGet();
		    		  copyNextIfIdle(copy);
		    	  } else {
		    		  ICdsItem item = (ICdsItem)object;
		    		  // A composite item adds its second slot only now, since the container count
		    		  // gave it one.
		    		  if(item.getItemType().isComposite())
		    			  copy.mTotal.incrementAndGet();
		    		  Copy.copyItem(copy, item);
		    	  }
		    	  // After index 0 the walk is done: mLoading is released and the next waiting
		    	  // container starts.
		    	  if(index == 0) {
		    		  AdbLog.trace();
		    		  synchronized (copy) {
		    			  copy.mLoading = false;
			    		  Runnable runnable = copy.mGetContainers.poll();
			    		  if(runnable != null)
			    			  runnable.run();
		    		  }
		    	  } else {
		    		  ThreadUtil.postToWorkerThread(new Runnable() {
		    			  public final void run() {
		    				  // Stops the walk if the run has ended.
		    				  if(copy.mCancelled.get())
		    					  return;
		    				  copyObjectAt(count, index - 1, copy, container);
		    			  }
		    		  });
		    	  }
		      }
		      public final void getObjectsCompleted(ICdsObject[] objects, EnumErrorCode code) {
		    	  Assertions2.notImplemented();
		      }
		      public final void getObjectsCountCompleted(int objectsCount, EnumErrorCode code, boolean flag) {
		    	  Assertions2.notImplemented();
		      }
		      public final void getPartialObjectsCompleted() {
		    	  Assertions2.notImplemented();
		      }
		});
	}

	/**
	 * Accepts only the three setting ordinals that CopyContentRunnable handles; any other value
	 * ends the run with CompletelyFailed.
	 */
	public final boolean isSizeValid() {
		switch (EnumTransferImageSize.readImageSize().ordinal()) {
		case 0:
		case 1:
		case 2:
			return true;
		default:
			Assertions2.shouldNeverReachHere();
			AdbLog.trace();
			cancel(EnumCdsOperationErrorCode.CompletelyFailed);
			return false;
		}
	}
}
