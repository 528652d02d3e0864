/*
 * Drives a camera's live preview with a three-state machine (InitialState, Stopped, Started). The
 * machine reacts to web API events, postview download callbacks and image decode results.
 * notifyEvent and the downloader callbacks forward each event to the current State object, which
 * changes mState through setState. requestStartLiveview may first read the LiveviewSize
 * candidates; startLiveview then issues the one-shot start operation, whose callback stores the
 * returned URL and calls onStartLiveviewReturned. Once Started, a chunked downloader feeds images
 * to decodeAndQueueEeImage, which queues a drawing and posts the result to the UI thread. destroy
 * detaches everything, and most entry points check mDestroyed first.
 */
package com.draratro.playmemories.mobile.camera.liveview;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.gallenor.android.gms.internal.clearcut.ClassNameUtil;
import com.gallenor.android.gms.internal.vision.Assertions2;
import com.draratro.playmemories.mobile.camera.BaseCamera;
import com.draratro.playmemories.mobile.camera.liveview.eeimage.ChunkedPermanentEeImageDownloader;
import com.draratro.playmemories.mobile.camera.liveview.eeimage.EeImage;
import com.draratro.playmemories.mobile.camera.liveview.eeimage.EeImageDataPool;
import com.draratro.playmemories.mobile.camera.liveview.eeimage.IEeImageDownloaderListener;
import com.draratro.playmemories.mobile.camera.liveview.frameInfo.FrameData;
import com.draratro.playmemories.mobile.camera.postview.IPostviewDownloaderListener;
import com.draratro.playmemories.mobile.camera.postview.PostviewDownloader;
import com.draratro.playmemories.mobile.common.EnumMessageId;
import com.draratro.playmemories.mobile.common.ThreadUtil;
import com.draratro.playmemories.mobile.common.cache.RecyclingBitmapDrawable;
import com.draratro.playmemories.mobile.common.log.AdbLog;
import com.draratro.playmemories.mobile.webapi.EnumErrorCode;
import com.draratro.playmemories.mobile.webapi.EnumWebApi;
import com.draratro.playmemories.mobile.webapi.camera.event.Dummy;
import com.draratro.playmemories.mobile.webapi.camera.event.EnumWebApiEvent;
import com.draratro.playmemories.mobile.webapi.camera.event.IWebApiEventListener;
import com.draratro.playmemories.mobile.webapi.camera.event.WebApiEvent;
import com.draratro.playmemories.mobile.webapi.camera.event.param.CameraStatus;
import com.draratro.playmemories.mobile.webapi.camera.event.param.EnumCameraStatus;
import com.draratro.playmemories.mobile.webapi.camera.event.param.contshooting.ContShootingImage;
import com.draratro.playmemories.mobile.webapi.camera.operation.EnumCameraOneShotOperation;
import com.draratro.playmemories.mobile.webapi.camera.operation.ICameraOneShotOperationCallback;
import com.draratro.playmemories.mobile.webapi.camera.property.EnumCameraProperty;
import com.draratro.playmemories.mobile.webapi.camera.property.IPropertyKey;
import com.draratro.playmemories.mobile.webapi.camera.property.IPropertyKeyCallback;
import com.draratro.playmemories.mobile.webapi.camera.property.IPropertyValue;
import com.draratro.playmemories.mobile.webapi.camera.property.value.EnumChangeCameraFunctionResult;

import java.util.Objects;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.ConcurrentHashMap;

public final class LiveviewController implements IWebApiEventListener, IEeImageDownloaderListener, IPostviewDownloaderListener {
    /**
     * Frame information passed to the drawable together with each bitmap; it is read under the
     * controller's monitor in ParmanentEeImageDrawing.draw.
     */
    public ConcurrentHashMap<Integer, FrameData> mPriorFrameInfoSet;
    /**
     * URL returned by the start-liveview operation. It is cleared before each start request and on
     * every stop or destroy, and startEeImageDownloader and Stopped.changeStateToStarted both need
     * it non-null.
     */
    public String mLiveviewUrl;
    /**
     * Interrupted and set to null by destroy, together with mDrawerThread.
     */
    public Thread mDecoderThread;
    public Thread mDrawerThread;
    public BaseCamera mCamera;
    public iLiveviewDrawable mLiveviewDrawable;
    /**
     * The running image downloader. startEeImageDownloader does not build a second one while this
     * is non-null. To stop it, the code clears its listener, sets mDestroyed true and mIsRunning
     * false, then nulls this field.
     */
    public ChunkedPermanentEeImageDownloader mPermanent;
    /**
     * On destroy it is marked destroyed and removed as a listener from its own event source.
     */
    public FrameInfoController mFrameInfoController;
    /**
     * Keeps start requests from overlapping. It is set just before a request goes out and reset in
     * both outcomes of the start operation's callback, unless the controller was destroyed by
     * then.
     */
    public boolean mIsStartLiveviewCalling;

    /**
     * Event source for camera state. While it is null, InitialState ignores its triggers, and the
     * other states fall back to InitialState on most events.
     */
    public WebApiEvent mWebApiEvent;

    /**
     * Set once by destroy. Callbacks and posted runnables check it so that late events have no
     * effect.
     */
    public boolean mDestroyed;
    /**
     * Shared decode options; an inSampleSize of 1 decodes frames at full resolution.
     */
    public static final BitmapFactory.Options OPTIONS = new BitmapFactory.Options();
    static {
        OPTIONS.inSampleSize = 1;
    }
    /**
     * Height and width of the last bitmap handed to draw, updated under the controller's monitor.
     */
    public int mCurrentLiveviewHeight;
    public int mCurrentLiveviewWidth;
    /**
     * Holds up to 5 pending drawings. decodeAndQueueEeImage drains it before every offer, so with
     * that method as the only producer the new drawing always finds room.
     */
    public final ArrayBlockingQueue mDrawOperation = new ArrayBlockingQueue(5);
    public PostviewDownloader mPostviewDownloader;
    /**
     * True from downloadStarted until the postview download completes, is cancelled or fails with
     * its flag set. While it is true, Stopped will not move to Started.
     */
    public boolean mPostviewDownloading;
    /**
     * Last result handled by ImageDownloadResultRunnable, initially false. Repeated successes are
     * skipped, so the started notifications fire only on the first success after a failure.
     */
    public boolean mEeImageDownloadResult = false;
    public State mState = State.InitialState;

    /**
     * Buffer pool shared with the downloader; dropped drawings give their EeImage back through
     * pushReservedImageData.
     */
    public final EeImageDataPool mPool = new EeImageDataPool();

    /**
     * Only stores the camera. mWebApiEvent starts null, so InitialState does nothing on initialize
     * until that field is assigned.
     */
    public LiveviewController(BaseCamera baseCamera) {
        AdbLog.traceDetail();
        this.mCamera = baseCamera;
    }

    /**
     * Asks the camera to start liveview. It goes ahead only when no start call is pending and the
     * event source lists startLiveview as available. If the quality is not Standard and the
     * LiveviewSize candidates are not cached but can be read, it reads them first and starts from
     * the callback, whether the read succeeds or fails. Otherwise it starts at once. Example: with
     * Quality selected, candidates null and canGetValue true, getValue runs and startLiveview
     * follows in its callback.
     */
    public static void requestStartLiveview(LiveviewController liveviewController) {
        AdbLog.trace();
        if (Assertions2.isFalse(liveviewController.mIsStartLiveviewCalling)) {
            AdbLog.traceDetail();
            WebApiEvent webApiEvent = liveviewController.mWebApiEvent;
            if (Assertions2.isTrue(webApiEvent != null && webApiEvent.isAvailable(EnumWebApi.startLiveview))) {
                EnumCameraStatus cameraStatus = liveviewController.mWebApiEvent.getCameraStatus();
                if (cameraStatus != EnumCameraStatus.IDLE && !liveviewController.mWebApiEvent.getCameraStatus().isRecording()) {
                    liveviewController.mWebApiEvent.getCameraStatus().ordinal();
                }
                if (Assertions2.isTrue(true)) {
                    // Set before any asynchronous work, so a second call during the property read
                    // or the operation stops at the first check.
                    liveviewController.mIsStartLiveviewCalling = true;
                    // Drops the old URL so that Stopped cannot move to Started on a stale address
                    // before operationExecuted stores the new one.
                    liveviewController.mLiveviewUrl = null;
                    AdbLog.trace();
                    if (LiveviewQualityUtil.getLiveviewQuality() != EnumLiveviewQuality.Standard) {
                        EnumCameraProperty property = EnumCameraProperty.LiveviewSize;
                        if (property.getValueCandidate() == null && property.canGetValue()) {
                            // Fetch the liveview size candidates first; start the liveview whatever the result.
                            property.getValue(new IPropertyKeyCallback() {
                                @Override
                                public final void getValueFailed(BaseCamera camera, IPropertyKey key, EnumErrorCode code) {
                                    AdbLog.anonymousTrace("IPropertyKeyCallback");
                                    liveviewController.startLiveview();
                                }

                                @Override
                                public final void getValueSucceeded(BaseCamera camera, IPropertyKey key, IPropertyValue value, IPropertyValue[] values) {
                                    AdbLog.anonymousTrace("IPropertyKeyCallback");
                                    liveviewController.startLiveview();
                                }

                                // The setter callbacks are never reached here, because only
                                // getValue is issued with this callback.
                                @Override
                                public final void setValueFailed(BaseCamera camera, IPropertyKey key, EnumErrorCode code) {
                                }

                                @Override
                                public final void setValueSucceeded(BaseCamera camera, IPropertyKey key, IPropertyValue value) {
                                }
                            });
                            // Returning here leaves the start to the callback, so liveview is not
                            // started twice.
                            return;
                        }
                    }
                    liveviewController.startLiveview();
                }
            }
        }
    }

    /**
     * Replaces mState. Callers do their side effects first, so that work still runs while the old
     * state is current.
     */
    public static void setState(LiveviewController liveviewController, State state) {
        state.toString();
        ClassNameUtil.trimTag("LIVEVIEW");
        liveviewController.mState = state;
    }

    /**
     * Creates the downloader for the current URL, using the shared pool and this controller as its
     * listener. It acts only if the URL check passes. If a downloader already exists, the
     * assertion branch runs and the existing one is kept.
     */
    public static void startEeImageDownloader(LiveviewController liveviewController) {
        if (Assertions2.isNotNullThrow(liveviewController.mLiveviewUrl, "LIVEVIEW")) {
            if (liveviewController.mPermanent != null) {
                ClassNameUtil.trimTag("LIVEVIEW");
                Assertions2.throwAssertionError();
            } else {
                ClassNameUtil.trimTag("LIVEVIEW");
                liveviewController.mPermanent = new ChunkedPermanentEeImageDownloader(liveviewController.mPool, liveviewController.mLiveviewUrl, null);
                liveviewController.mPermanent.setListener(liveviewController);
            }
        }
    }

    /**
     * Decodes the first mImageDataSize bytes of the image buffer. A size of -1 means there is no
     * data and counts as a failure, just as a null decode does. On failure it posts a false result
     * and leaves the queue untouched. On success it disposes every pending drawing, queues the new
     * one and posts a true result. Example: with one stale drawing queued, that drawing is
     * disposed and the queue ends up holding only the new one.
     */
    public boolean decodeAndQueueEeImage(LiveviewController liveviewController, EeImage eeImage) {
        int imageDataSize = eeImage.mImageDataSize;
        Bitmap bitmap;
        if (imageDataSize != -1) {
            bitmap = BitmapFactory.decodeByteArray(eeImage.mImageDataBuffer, 0, imageDataSize, OPTIONS);
        } else {
            bitmap = null;
        }
        // BitmapFactory.decodeByteArray returns null when the bytes cannot be decoded as an image.
        if (bitmap == null) {
            ThreadUtil.postToUiThread(new ImageDownloadResultRunnable(liveviewController, false));
            return false;
        }
        // Drop pending drawings so only the newest image is drawn.
        while (!liveviewController.mDrawOperation.isEmpty()) {
            IEeImageDrawing drawing = (IEeImageDrawing) liveviewController.mDrawOperation.poll();
            if (drawing != null) {
                // Disposing returns the skipped frame's EeImage to mPool, so dropped frames still
                // give back their pool entries.
                drawing.dispose();
            }
        }
        // The queue was drained just above, so the offer has room.
        Assertions2.isTrue(liveviewController.mDrawOperation.offer(new ParmanentEeImageDrawing(bitmap, eeImage)));
        ThreadUtil.postToUiThread(new ImageDownloadResultRunnable(liveviewController, true));
        return true;
    }

    /**
     * Synchronized and run only once: later calls find mDestroyed set and return. The flag is set
     * first so that callbacks checking it stop early. Teardown then runs in order: the frame info
     * controller, the downloader, both threads, the listener registrations, and finally the URL
     * and drawable.
     */
    public final synchronized void destroy() {
        if (!this.mDestroyed) {
            this.mDestroyed = true;
            ClassNameUtil.trimTag("LIVEVIEW");
            FrameInfoController frameInfoController = this.mFrameInfoController;
            if (frameInfoController != null) {
                frameInfoController.mDestroyed = true;
                if (frameInfoController.mWebApiEvent != null) {
                    frameInfoController.mWebApiEvent.removeListener(frameInfoController);
                }
            }
            if (this.mPermanent != null) {
                // The listener is cleared before the downloader is marked stopped, so its final
                // callbacks no longer reach this controller.
                this.mPermanent.setListener(null);
                ChunkedPermanentEeImageDownloader permanent = this.mPermanent;
                permanent.mDestroyed = true;
                permanent.mIsRunning = false;
                this.mPermanent = null;
            }
            if (this.mDrawerThread != null) {
                ClassNameUtil.trimTag("LIVEVIEW");
                this.mDrawerThread.interrupt();
                this.mDrawerThread = null;
            }
            if (this.mDecoderThread != null) {
                ClassNameUtil.trimTag("LIVEVIEW");
                this.mDecoderThread.interrupt();
                this.mDecoderThread = null;
            }
            if (this.mWebApiEvent != null) {
                this.mWebApiEvent.removeListener(this);
            }
            if (this.mPostviewDownloader != null) {
                this.mPostviewDownloader.removeListener(this);
            }
            this.mLiveviewUrl = null;
            // With the drawable cleared, any later draw recycles its bitmap instead of drawing it.
            if (this.mLiveviewDrawable != null) {
                this.mLiveviewDrawable = null;
            }
        }
    }

    /**
     * Runs on the UI thread and reports one decode result to the current state. Example: with the
     * last result false and succ true, the drawable gets onLiveviewStarted, the state gets
     * onEeImageDrawSucceeded, and the stored result becomes true. A following success then does
     * nothing. Every failure reaches onEeImageDrawFailed and resets the stored result to false.
     */
    public class ImageDownloadResultRunnable implements Runnable {
        public final LiveviewController liveviewController;
        public boolean succ;

        public ImageDownloadResultRunnable(LiveviewController liveviewController, boolean succ) {
            this.liveviewController = liveviewController;
            this.succ = succ;
        }

        @Override
        public void run() {
            if (liveviewController.mDestroyed) {
                return;
            }
            boolean succ = this.succ;
            // Skips only a success that follows another success; every failure goes through.
            if (!succ || !liveviewController.mEeImageDownloadResult) {
                if (succ) {
                    // mDestroyed is checked again under the controller's monitor, because destroy
                    // holds the same monitor and may have run since the first check.
                    synchronized (liveviewController) {
                        if (!liveviewController.mDestroyed) {
                            iLiveviewDrawable liveviewDrawable = liveviewController.mLiveviewDrawable;
                            if (liveviewDrawable != null) {
                                liveviewDrawable.onLiveviewStarted();
                            }
                            liveviewController.mState.onEeImageDrawSucceeded(liveviewController);
                        }
                    }
                } else {
                    liveviewController.mState.onEeImageDrawFailed(liveviewController);
                }
                liveviewController.mEeImageDownloadResult = this.succ;
            }
        }
    }

    @Override
    public final void notifyEvent(BaseCamera baseCamera, EnumWebApiEvent enumWebApiEvent, Object value) {
        if (!this.mDestroyed) {
            // Dispatched by the ordinal of the event.
            switch (enumWebApiEvent.ordinal()) {
                case 0:
                    // If the event source is null, both the availability check and the state call
                    // are skipped.
                    if (this.mWebApiEvent != null) {
                        if (!this.mWebApiEvent.isAvailable(EnumWebApi.startLiveview)) {
                            ClassNameUtil.trimTag("LIVEVIEW");
                            return;
                        }
                        this.mState.onStartLiveviewAvailable(this);
                    }
                    break;
                case 1:
                    CameraStatus cameraStatus = (CameraStatus) value;
                    Objects.toString(cameraStatus.mCurrentStatus);
                    ClassNameUtil.trimTag("LIVEVIEW");
                    // On IDLE, initialize runs before onCameraStatusChanged. Example: InitialState
                    // with an event source moves to Stopped and sends a start request.
                    // Stopped.onCameraStatusChanged then calls requestStartLiveview again, and the
                    // pending-call guard turns that second call away.
                    boolean isIdle = cameraStatus.mCurrentStatus == EnumCameraStatus.IDLE;
                    if (isIdle) {
                        this.mState.initialize(this);
                    }
                    this.mState.onCameraStatusChanged(cameraStatus.mCurrentStatus, this);
                    break;
                case 3:
                    ClassNameUtil.trimTag("LIVEVIEW");
                    // The value is unboxed as a Boolean; true and false reach the state unchanged.
                    this.mState.onLiveviewStatusChanged(this, ((Boolean) value).booleanValue());
                    break;
                case 18:
                    // Only a Failure result resumes; InitialState handles it by moving to Stopped,
                    // and the other states ignore it.
                    if (value == EnumChangeCameraFunctionResult.Failure) {
                        ClassNameUtil.trimTag("LIVEVIEW");
                        this.mState.onResumeEeImageDownload(this);
                    }
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public final void setupSucceeded(BaseCamera baseCamera) {
        ClassNameUtil.trimTag("LIVEVIEW");
        this.mState.initialize(this);
    }

    @Override
    public final void setupFailed(BaseCamera baseCamera, EnumErrorCode enumErrorCode) {
    }

    @Override
    public final void onDownloadFinished() {
    }

    @Override
    public final void onDownloadFailed() {
        ThreadUtil.postToUiThread(new Runnable() {
            @Override
            public final void run() {
                if (!LiveviewController.this.mDestroyed) {
                    LiveviewController.this.mState.onEeImageDownloadFailed(LiveviewController.this);
                }
            }
        });
    }

    @Override
    public final void downloadStartedOneItem(int index, RecyclingBitmapDrawable recyclingBitmapDrawable) {
    }

    @Override
    public final void downloadStarted(int count) {
        if (!this.mDestroyed) {
            ClassNameUtil.trimTag("LIVEVIEW");
            this.mPostviewDownloading = true;
            this.mState.onPostviewImageDownloadStarted(this);
        }
    }

    @Override
    public final void downloadCompleted(boolean flag, String[] fileNames) {
        // Completion, cancellation, and failure with its flag set all clear the flag, which lets
        // Stopped try to move to Started again.
        if (!this.mDestroyed) {
            ClassNameUtil.trimTag("LIVEVIEW");
            this.mPostviewDownloading = false;
            this.mState.onPostviewImageDownloaded(this);
        }
    }

    @Override
    public final void downloadCancelled(boolean flag) {
        if (!this.mDestroyed) {
            ClassNameUtil.trimTag("LIVEVIEW");
            this.mPostviewDownloading = false;
            this.mState.onPostviewImageDownloaded(this);
        }
    }

    @Override
    public final void downloadFailed(EnumMessageId enumMessageId, boolean flag) {
        // A failure whose flag is false leaves mPostviewDownloading as it was.
        if (!this.mDestroyed && flag) {
            ClassNameUtil.trimTag("LIVEVIEW");
            this.mPostviewDownloading = false;
            this.mState.onPostviewImageDownloaded(this);
        }
    }

    @Override
    public final void downloading(long downloaded, long total) {
    }

    @Override
    public final void downloadedFileName(String fileName) {
    }

    @Override
    public final void downloadedOneItem() {
    }

    @Override
    public final void errorOccurred(BaseCamera baseCamera, EnumErrorCode enumErrorCode) {
    }

    /**
     * A unit queued in mDrawOperation: its consumer calls draw, and an entry dropped in favour of
     * a newer one gets dispose.
     */
    public interface IEeImageDrawing {
        void dispose();

        void draw();
    }

    /**
     * Pairs a decoded bitmap with the EeImage whose buffer it was decoded from.
     */
    public class ParmanentEeImageDrawing implements IEeImageDrawing {
        public final Bitmap mBitmap;
        public final EeImage mEeImage;

        public ParmanentEeImageDrawing(Bitmap bitmap, EeImage eeImage) {
            this.mBitmap = bitmap;
            this.mEeImage = eeImage;
        }

        @Override
        public final void draw() {
            LiveviewController liveviewController = LiveviewController.this;
            Bitmap bitmap = this.mBitmap;
            synchronized (liveviewController) {
                if (Assertions2.isNotNull(bitmap, "LIVEVIEW")) {
                    liveviewController.mCurrentLiveviewHeight = bitmap.getHeight();
                    liveviewController.mCurrentLiveviewWidth = bitmap.getWidth();
                    iLiveviewDrawable liveviewDrawable = liveviewController.mLiveviewDrawable;
                    if (liveviewDrawable != null) {
                        liveviewDrawable.draw(bitmap, liveviewController.mPriorFrameInfoSet);
                    } else {
                        bitmap.recycle();
                    }
                }
            }
        }

        @Override
        public final void dispose() {
            LiveviewController.this.mPool.pushReservedImageData(this.mEeImage);
        }
    }

    /**
     * An enum-like class with three singleton instances, each of which implements every handler;
     * an empty body means that event is ignored in that state. Synchronized handlers lock the
     * shared State instance, not the controller, and lock the controller separately where they
     * touch the drawable. VALUES lists the instances in the order InitialState, Stopped, Started.
     */
    public abstract static class State {
        /**
         * Waits for an event source. Once mWebApiEvent is set, initialize, a camera status change,
         * take-picture URLs or start-liveview availability move it to Stopped and send a start
         * request. prefetch can move it straight to Started, and onResumeEeImageDownload moves it
         * to Stopped without checking the event source.
         */
        public static final State InitialState = new State() {
            // Tells the drawable that liveview stopped, sends a start request and switches to
            // Stopped. The request goes out before the state changes, so requestStartLiveview
            // still runs while the state is InitialState.
            public final void changeStateToStopped(LiveviewController liveviewController) {
                BitmapFactory.Options options = LiveviewController.OPTIONS;
                synchronized (liveviewController) {
                    iLiveviewDrawable liveviewDrawable = liveviewController.mLiveviewDrawable;
                    if (liveviewDrawable != null) {
                        liveviewDrawable.onLiveviewStopped();
                    }
                }
                LiveviewController.requestStartLiveview(liveviewController);
                LiveviewController.setState(liveviewController, State.Stopped);
            }

            @Override
            public final synchronized void initialize(LiveviewController liveviewController) {
                if (liveviewController.mWebApiEvent != null) {
                    changeStateToStopped(liveviewController);
                }
            }

            @Override
            public final void onLiveviewStatusChanged(LiveviewController liveviewController, boolean liveviewStatus) {
            }

            @Override
            public final void onStartLiveviewReturned(LiveviewController liveviewController) {
            }

            @Override
            public final void onPostviewImageDownloaded(LiveviewController liveviewController) {
            }

            @Override
            public final void onPostviewImageDownloadStarted(LiveviewController liveviewController) {
            }

            @Override
            public final synchronized void onCameraStatusChanged(EnumCameraStatus enumCameraStatus, LiveviewController liveviewController) {
                Objects.toString(enumCameraStatus);
                if (liveviewController.mWebApiEvent != null) {
                    changeStateToStopped(liveviewController);
                }
            }

            @Override
            public final void onEeImageDownloadFailed(LiveviewController liveviewController) {
            }

            @Override
            public final void onResumeEeImageDownload(LiveviewController liveviewController) {
                changeStateToStopped(liveviewController);
            }

            @Override
            public final void onEeImageDrawSucceeded(LiveviewController liveviewController) {
            }

            @Override
            public final void onEeImageDrawFailed(LiveviewController liveviewController) {
            }

            @Override
            public final synchronized void onActTakePictureUrlsReturnedToDownload(LiveviewController liveviewController) {
                if (liveviewController.mWebApiEvent != null) {
                    changeStateToStopped(liveviewController);
                }
            }

            @Override
            public final synchronized void onStartLiveviewAvailable(LiveviewController liveviewController) {
                if (liveviewController.mWebApiEvent != null) {
                    changeStateToStopped(liveviewController);
                }
            }

            @Override
            public final void onStopEeImageDownload(LiveviewController liveviewController) {
            }

            @Override
            public final synchronized void prefetch(LiveviewController liveviewController, String liveviewUrl) {
                if (liveviewUrl == null) {
                    return;
                }
                liveviewController.mLiveviewUrl = liveviewUrl;
                synchronized (liveviewController) {
                    iLiveviewDrawable liveviewDrawable = liveviewController.mLiveviewDrawable;
                    if (liveviewDrawable != null) {
                        liveviewDrawable.onLiveviewStarted();
                    }
                }
                LiveviewController.startEeImageDownloader(liveviewController);
                LiveviewController.setState(liveviewController, State.Started);
            }
        };
        /**
         * Waiting for a URL. onStartLiveviewReturned, onPostviewImageDownloaded and a true
         * liveview status each try changeStateToStarted. Camera status changes and start
         * availability send another start request, and a missing event source sends it back to
         * InitialState.
         */
        public static final State Stopped = new State() {
            @Override
            public final void initialize(LiveviewController liveviewController) {
            }

            @Override
            public final void prefetch(LiveviewController liveviewController, String liveviewUrl) {
            }

            @Override
            public final synchronized void onStartLiveviewReturned(LiveviewController liveviewController) {
                changeStateToStarted(liveviewController);
            }

            @Override
            public final synchronized void onPostviewImageDownloaded(LiveviewController liveviewController) {
                changeStateToStarted(liveviewController);
            }

            @Override
            public final void onPostviewImageDownloadStarted(LiveviewController liveviewController) {
            }

            @Override
            public final synchronized void onCameraStatusChanged(EnumCameraStatus enumCameraStatus, LiveviewController liveviewController) {
                if (liveviewController.mWebApiEvent == null) {
                    LiveviewController.setState(liveviewController, State.InitialState);
                    return;
                }
                LiveviewController.requestStartLiveview(liveviewController);
            }

            @Override
            public final void onEeImageDownloadFailed(LiveviewController liveviewController) {
            }

            @Override
            public final synchronized void onResumeEeImageDownload(LiveviewController liveviewController) {
            }

            @Override
            public final void onEeImageDrawSucceeded(LiveviewController liveviewController) {
            }

            @Override
            public final void onEeImageDrawFailed(LiveviewController liveviewController) {
            }

            @Override
            public final void onActTakePictureUrlsReturnedToDownload(LiveviewController liveviewController) {
            }

            @Override
            public final synchronized void onStartLiveviewAvailable(LiveviewController liveviewController) {
                if (liveviewController.mWebApiEvent == null) {
                    LiveviewController.setState(liveviewController, State.InitialState);
                    return;
                }
                LiveviewController.requestStartLiveview(liveviewController);
            }

            @Override
            public final void onStopEeImageDownload(LiveviewController liveviewController) {
            }

            @Override
            public final synchronized void onLiveviewStatusChanged(LiveviewController liveviewController, boolean liveviewStatus) {
                if (liveviewStatus) {
                    changeStateToStarted(liveviewController);
                }
            }

            // Moves to Started only when the event source reports liveview status true, a URL is
            // known and no postview download is running; otherwise it stays in Stopped until the
            // next event. Example: operationExecuted stores the URL while the status is still
            // false. A later status event with true reaches onLiveviewStatusChanged, and the move
            // happens then.
            public void changeStateToStarted(LiveviewController liveviewController) {
                WebApiEvent webApiEvent = liveviewController.mWebApiEvent;
                if (webApiEvent == null) {
                    LiveviewController.setState(liveviewController, State.InitialState);
                    return;
                }
                if (webApiEvent.mLiveviewStatus && liveviewController.mLiveviewUrl != null && !liveviewController.mPostviewDownloading) {
                    PostviewDownloader postviewDownloader = liveviewController.mPostviewDownloader;
                    if (postviewDownloader != null) {
                        ContShootingImage[] images = postviewDownloader.mProcessQueue.images;
                    }
                    synchronized (liveviewController) {
                        iLiveviewDrawable liveviewDrawable = liveviewController.mLiveviewDrawable;
                        if (liveviewDrawable != null) {
                            liveviewDrawable.onLiveviewStarted();
                        }
                    }
                    LiveviewController.startEeImageDownloader(liveviewController);
                    LiveviewController.setState(liveviewController, State.Started);
                }
            }
        };
        /**
         * Downloading and drawing. A postview download start, a download or draw failure,
         * take-picture URLs or a false liveview status each stop the downloader and request a
         * restart through changeStateToStopped. onStopEeImageDownload stops without a restart, and
         * a missing event source returns the state to InitialState.
         */
        public static final State Started = new State() {
            @Override
            public final void initialize(LiveviewController liveviewController) {
            }

            @Override
            public final void onStartLiveviewReturned(LiveviewController liveviewController) {
            }

            @Override
            public final void onPostviewImageDownloaded(LiveviewController liveviewController) {
            }

            @Override
            public final synchronized void onPostviewImageDownloadStarted(LiveviewController liveviewController) {
                if (liveviewController.mWebApiEvent == null) {
                    LiveviewController.setState(liveviewController, State.InitialState);
                    return;
                }
                changeStateToStopped(liveviewController);
            }

            @Override
            public final void onCameraStatusChanged(EnumCameraStatus enumCameraStatus, LiveviewController liveviewController) {
            }

            @Override
            public final synchronized void onEeImageDownloadFailed(LiveviewController liveviewController) {
                if (liveviewController.mWebApiEvent == null) {
                    LiveviewController.setState(liveviewController, State.InitialState);
                    return;
                }
                changeStateToStopped(liveviewController);
            }

            @Override
            public final void onResumeEeImageDownload(LiveviewController liveviewController) {
            }

            @Override
            public final synchronized void onEeImageDrawSucceeded(LiveviewController liveviewController) {
                // A successful draw only repeats onLiveviewStarted to the drawable; the state
                // stays Started.
                BitmapFactory.Options options = LiveviewController.OPTIONS;
                synchronized (liveviewController) {
                    iLiveviewDrawable liveviewDrawable = liveviewController.mLiveviewDrawable;
                    if (liveviewDrawable != null) {
                        liveviewDrawable.onLiveviewStarted();
                    }
                }
            }

            @Override
            public final synchronized void onEeImageDrawFailed(LiveviewController liveviewController) {
                if (liveviewController.mWebApiEvent == null) {
                    LiveviewController.setState(liveviewController, State.InitialState);
                    return;
                }
                changeStateToStopped(liveviewController);
            }

            @Override
            public final synchronized void onActTakePictureUrlsReturnedToDownload(LiveviewController liveviewController) {
                if (liveviewController.mWebApiEvent == null) {
                    LiveviewController.setState(liveviewController, State.InitialState);
                    return;
                }
                changeStateToStopped(liveviewController);
            }

            @Override
            public final void onStartLiveviewAvailable(LiveviewController liveviewController) {
            }

            // Same teardown as changeStateToStopped, but no start request is sent and the state
            // becomes InitialState. Liveview restarts only after one of InitialState's triggers
            // arrives.
            @Override
            public final synchronized void onStopEeImageDownload(LiveviewController liveviewController) {
                BitmapFactory.Options options = LiveviewController.OPTIONS;
                synchronized (liveviewController) {
                    iLiveviewDrawable liveviewDrawable = liveviewController.mLiveviewDrawable;
                    if (liveviewDrawable != null) {
                        liveviewDrawable.onLiveviewStopped();
                    }
                }
                ChunkedPermanentEeImageDownloader permanent = liveviewController.mPermanent;
                if (permanent != null) {
                    permanent.setListener(null);
                    permanent.mDestroyed = true;
                    permanent.mIsRunning = false;
                    liveviewController.mPermanent = null;
                }
                liveviewController.mLiveviewUrl = null;
                LiveviewController.setState(liveviewController, State.InitialState);
            }

            @Override
            public final synchronized void onLiveviewStatusChanged(LiveviewController liveviewController, boolean liveviewStatus) {
                if (liveviewController.mWebApiEvent == null) {
                    LiveviewController.setState(liveviewController, State.InitialState);
                } else if (!liveviewStatus) {
                    changeStateToStopped(liveviewController);
                }
            }

            @Override
            public final void prefetch(LiveviewController liveviewController, String liveviewUrl) {
            }

            // Clears the URL itself because requestStartLiveview clears it only when it goes
            // ahead. If that request is turned away, Stopped still waits for a fresh URL instead
            // of reusing the old one.
            public final void changeStateToStopped(LiveviewController liveviewController) {
                BitmapFactory.Options options = LiveviewController.OPTIONS;
                synchronized (liveviewController) {
                    iLiveviewDrawable liveviewDrawable = liveviewController.mLiveviewDrawable;
                    if (liveviewDrawable != null) {
                        liveviewDrawable.onLiveviewStopped();
                    }
                }
                ChunkedPermanentEeImageDownloader permanent = liveviewController.mPermanent;
                if (permanent != null) {
                    permanent.setListener(null);
                    permanent.mDestroyed = true;
                    permanent.mIsRunning = false;
                    liveviewController.mPermanent = null;
                }
                liveviewController.mLiveviewUrl = null;
                LiveviewController.requestStartLiveview(liveviewController);
                LiveviewController.setState(liveviewController, State.Stopped);
            }
        };
        public static final State[] VALUES = {State.InitialState, State.Stopped, State.Started};

        public State() {
        }

        public State(String name, int ordinal) {
        }

        /**
         * Returns a copy, so callers cannot change the shared VALUES array.
         */
        public static State[] values() {
            return VALUES.clone();
        }

        public abstract void initialize(LiveviewController liveviewController);

        public abstract void onActTakePictureUrlsReturnedToDownload(LiveviewController liveviewController);

        public abstract void onCameraStatusChanged(EnumCameraStatus enumCameraStatus, LiveviewController liveviewController);

        public abstract void onEeImageDownloadFailed(LiveviewController liveviewController);

        public abstract void onEeImageDrawFailed(LiveviewController liveviewController);

        public abstract void onEeImageDrawSucceeded(LiveviewController liveviewController);

        public abstract void onLiveviewStatusChanged(LiveviewController liveviewController, boolean liveviewStatus);

        public abstract void onPostviewImageDownloadStarted(LiveviewController liveviewController);

        public abstract void onPostviewImageDownloaded(LiveviewController liveviewController);

        public abstract void onResumeEeImageDownload(LiveviewController liveviewController);

        public abstract void onStartLiveviewAvailable(LiveviewController liveviewController);

        public abstract void onStartLiveviewReturned(LiveviewController liveviewController);

        public abstract void onStopEeImageDownload(LiveviewController liveviewController);

        public abstract void prefetch(LiveviewController liveviewController, String liveviewUrl);
    }

    /**
     * Issues StartLiveview when no LiveviewSize candidates are cached or the quality is Standard.
     * Issues StartLiveviewWithSize with the first candidate when the quality is Quality and
     * candidates exist. Example: with candidates [a, b] and Quality selected,
     * StartLiveviewWithSize runs with a; with an empty array, plain StartLiveview runs whatever
     * the quality.
     */
    public final void startLiveview() {
        AdbLog.trace();
        ICameraOneShotOperationCallback callback = new ICameraOneShotOperationCallback() {
            @Override
            public final void executionFailed(final BaseCamera baseCamera, EnumCameraOneShotOperation enumCameraOneShotOperation, EnumErrorCode enumErrorCode) {
                synchronized (LiveviewController.this) {
                    AdbLog.anonymousTraceDetail("ICameraOneShotOperationCallback");
                    if (!LiveviewController.this.mDestroyed) {
                        LiveviewController.this.mIsStartLiveviewCalling = false;
                        if (!LiveviewController.this.mCamera.getCameraOneShotOperation().getOperation(EnumCameraOneShotOperation.StartLiveview).canExecute()) {
                            AdbLog.information();
                        } else if (LiveviewController.this.mWebApiEvent == null || LiveviewController.this.mWebApiEvent.mLiveviewStatus) {
                            iLiveviewDrawable liveviewDrawable = LiveviewController.this.mLiveviewDrawable;
                            if (liveviewDrawable != null) {
                                liveviewDrawable.onErrorOccured();
                            }
                        } else {
                            AdbLog.information();
                        }
                    }
                }
            }

            @Override
            public final void operationExecuted(BaseCamera baseCamera, EnumCameraOneShotOperation enumCameraOneShotOperation, Object value) {
                AdbLog.anonymousTraceDetail("ICameraOneShotOperationCallback");
                if (!LiveviewController.this.mDestroyed) {
                    LiveviewController.this.mIsStartLiveviewCalling = false;
                    // value is the liveview URL returned by the start operation.
                    LiveviewController.this.mLiveviewUrl = (String) value;
                    WebApiEvent webApiEvent = LiveviewController.this.mWebApiEvent;
                    if (webApiEvent != null && (webApiEvent.mEventMethod instanceof Dummy)) {
                        // A dummy event method never reports the liveview status, so mark it as started here.
                        Assertions2.isUiThreadThrow();
                        if (Assertions2.isTrueThrow(webApiEvent.mEventMethod instanceof Dummy)) {
                            webApiEvent.mLiveviewStatus = true;
                        }
                    }
                    LiveviewController.this.mState.onStartLiveviewReturned(LiveviewController.this);
                }
            }
        };
        // Nothing is issued when there is no camera, and then mIsStartLiveviewCalling stays as the
        // caller left it.
        if (Assertions2.isNotNull(this.mCamera)) {
            IPropertyValue[] valueCandidate = EnumCameraProperty.LiveviewSize.getValueCandidate();
            EnumLiveviewQuality liveviewQuality = LiveviewQualityUtil.getLiveviewQuality();
            if (valueCandidate == null || valueCandidate.length == 0 || liveviewQuality == EnumLiveviewQuality.Standard) {
                this.mCamera.getCameraOneShotOperation().getOperation(EnumCameraOneShotOperation.StartLiveview).execute(callback);
            } else if (liveviewQuality == EnumLiveviewQuality.Quality) {
                this.mCamera.getCameraOneShotOperation().getOperation(EnumCameraOneShotOperation.StartLiveviewWithSize).execute(valueCandidate[0], callback);
            }
        }
    }

    @Override
    public final String toString() {
        return String.valueOf(hashCode());
    }
}
