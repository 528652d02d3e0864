/*
 * Tracks the connected cameras and the views that want each camera's live preview, and runs one
 * background thread that keeps fetching a single preview frame for every camera with at least one
 * view, then hands it to those views. Camera-manager callbacks keep the camera set and each
 * camera's two preview URLs current, and views register and unregister per camera; this shared
 * state is guarded by the object's lock. setEnable(true) stops prefetch on every tracked camera
 * and starts the drawer thread. setEnable(false) interrupts the thread and restarts prefetch on
 * the primary camera. Camera instances are fetched through an image downloader, and PtpIpCamera
 * instances through their own single-liveview request.
 */
package com.draratro.playmemories.mobile.camera.aggregator;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.gallenor.android.gms.internal.clearcut.ClassNameUtil;
import com.gallenor.android.gms.internal.vision.Assertions2;
import com.draratro.playmemories.mobile.camera.BaseCamera;
import com.draratro.playmemories.mobile.camera.Camera;
import com.draratro.playmemories.mobile.camera.ICameraManager;
import com.draratro.playmemories.mobile.camera.PtpIpCamera;
import com.draratro.playmemories.mobile.camera.group.EnumCameraGroup;
import com.draratro.playmemories.mobile.camera.liveview.LiveviewController;
import com.draratro.playmemories.mobile.camera.liveview.eeimage.ChunkedTemporaryEeImageDownloader;
import com.draratro.playmemories.mobile.camera.liveview.eeimage.EeImage;
import com.draratro.playmemories.mobile.camera.liveview.eeimage.IEeImageDownloaderListener;
import com.draratro.playmemories.mobile.camera.liveview.eeimage.SingleEeImageDownloader;
import com.draratro.playmemories.mobile.camera.liveview.frameInfo.FrameData;
import com.draratro.playmemories.mobile.camera.liveview.iLiveviewDrawable;
import com.draratro.playmemories.mobile.common.device.DeviceDescription;
import com.draratro.playmemories.mobile.common.log.AdbLog;
import com.draratro.playmemories.mobile.ptpip.base.packet.EnumResponseCode;
import com.draratro.playmemories.mobile.ptpip.liveview.LiveViewStream;
import com.draratro.playmemories.mobile.ptpip.liveview.dataset.LiveViewDataset;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Objects;
import java.util.concurrent.ConcurrentHashMap;

public final class LiveviewAggregator implements ICameraManager.ICameraManagerListener
{
    /**
     * Set when a topology switch begins, right after this object stops listening to the camera
     * manager.
     */
    public boolean mIsTopologySwitched;
    public final ICameraManager mCameraManager;
    /**
     * Volatile so download callbacks on other threads see it without taking the lock; once true,
     * the add, remove and enable methods and every download callback return early.
     */
    public volatile boolean mDestroyed;
    /**
     * Null while disabled; the running thread compares itself with this field on each check and
     * stops once the field is cleared or points to another thread.
     */
    public Thread mDrawerThread;
    /**
     * Chunked liveview URL per camera, copied from its device description in cameraAdded and
     * removed in cameraRemoved; the value may be null.
     */
    public HashMap<BaseCamera, String> mLiveviewUrls = new HashMap<>();
    /**
     * Single-frame liveview URL per camera; when it is non-null, the drawer thread uses it instead
     * of the chunked URL.
     */
    public HashMap<BaseCamera, String> mLiveviewSingleUrls = new HashMap<>();
    public HashSet<BaseCamera> mCameras = new HashSet<>();
    /**
     * Views per camera; a camera's key is removed when its last view goes, so any key present maps
     * to a non-empty set.
     */
    public HashMap<BaseCamera, HashSet<iLiveviewDrawable>> mLiveviewDrawables = new HashMap<>();

    /**
     * Registers for all groups before replaying cameraAdded for cameras already known; a camera
     * reported twice is harmless, because the set and maps simply overwrite.
     */
    public LiveviewAggregator(final ICameraManager cameraManager)
    {
        AdbLog.trace();
        mCameraManager = cameraManager;
        mCameraManager.addListener(EnumCameraGroup.All, this);
        Iterator<BaseCamera> it = mCameraManager.getCameras(EnumCameraGroup.All).values().iterator();
        while (it.hasNext()) {
            cameraAdded(it.next());
        }
    }

    /**
     * Creates the camera's set on its first view; a view that is already registered stays single
     * because the set is a HashSet.
     */
    public final synchronized void addLiveviewDrawable(final BaseCamera camera, final iLiveviewDrawable liveviewDrawable)
    {
        if (mDestroyed) {
            return;
        }
        if (!mLiveviewDrawables.containsKey(camera)) {
            mLiveviewDrawables.put(camera, new HashSet());
        }
        ClassNameUtil.trimTag(ClassNameUtil.getClassName(Thread.currentThread().getStackTrace()[3]));
        mLiveviewDrawables.get(camera).add(liveviewDrawable);
        Objects.toString(camera);
        Objects.toString(mLiveviewDrawables.get(camera));
        AdbLog.information();
    }

    @Override // com.draratro.playmemories.mobile.camera.ICameraManager.ICameraManagerListener
    public final synchronized void cameraAdded(final BaseCamera baseCamera)
    {
        if (mDestroyed) {
            return;
        }
        final DeviceDescription ddXml = baseCamera.mDdXml;
        mCameras.add(baseCamera);
        mLiveviewUrls.put(baseCamera, ddXml.mLiveviewUrl);
        mLiveviewSingleUrls.put(baseCamera, ddXml.mLiveviewSingleUrl);
        mLiveviewSingleUrls.containsKey(baseCamera);
        ClassNameUtil.trimTag(ClassNameUtil.getClassName(Thread.currentThread().getStackTrace()[3]));
    }

    @Override // com.draratro.playmemories.mobile.camera.ICameraManager.ICameraManagerListener
    public final void cameraFailedToConnect()
    {
    }

    @Override // com.draratro.playmemories.mobile.camera.ICameraManager.ICameraManagerListener
    public final void cameraFound(final DeviceDescription deviceDescription)
    {
    }

    @Override // com.draratro.playmemories.mobile.camera.ICameraManager.ICameraManagerListener
    public final synchronized void cameraRemoved(final BaseCamera cameraWrapper, final ICameraManager.EnumRemovalReason enumRemovalReason)
    {
        ClassNameUtil.trimTag(ClassNameUtil.getClassName(Thread.currentThread().getStackTrace()[3]));
        mCameras.remove(cameraWrapper);
        mLiveviewUrls.remove(cameraWrapper);
        mLiveviewSingleUrls.remove(cameraWrapper);
    }

    /**
     * Runs one download synchronously on the calling thread, which is the drawer thread here, and
     * reports the result to every view in the given set. It returns without downloading if the
     * downloader is destroyed or already running. It installs the listener, calls startup and
     * readImageData into mImage, and then calls onDownloadFinished or onDownloadFailed; an
     * exception also goes to onDownloadFailed.
     */
    public final void fetchAndDraw(final ChunkedTemporaryEeImageDownloader chunkedTemporaryEeImageDownloader, final HashSet<iLiveviewDrawable> hashSet)
    {
        final IEeImageDownloaderListener listener = new IEeImageDownloaderListener()
        {
            @Override // com.draratro.playmemories.mobile.camera.liveview.eeimage.IEeImageDownloaderListener
            public final void onDownloadFailed()
            {
                if (LiveviewAggregator.this.mDestroyed) {
                    return;
                }
                final Iterator it = hashSet.iterator();
                while (it.hasNext()) {
                    ((iLiveviewDrawable)it.next()).onLiveviewStopped();
                }
            }

            @Override // com.draratro.playmemories.mobile.camera.liveview.eeimage.IEeImageDownloaderListener
            public final void onDownloadFinished()
            {
                if (LiveviewAggregator.this.mDestroyed) {
                    return;
                }
                final Iterator it = hashSet.iterator();
                while (it.hasNext()) {
                    final iLiveviewDrawable iLiveviewDrawable = (iLiveviewDrawable)it.next();
                    final EeImage image = chunkedTemporaryEeImageDownloader.mImage;
                    Bitmap liveviewBitmap = null;
                    if (image != null) {
                        final int imageDataSize = image.mImageDataSize;
                        if (imageDataSize != -1) {
                            liveviewBitmap = BitmapFactory.decodeByteArray(image.mImageDataBuffer, 0, imageDataSize, LiveviewController.OPTIONS);
                        }
                    }
                    // Return instead of continue: when decoding yields null, this view and all
                    // views after it in the iteration get neither a draw nor a started call.
                    if (liveviewBitmap == null) {
                        return;
                    }
                    // This path carries no frame information, so each view receives a fresh, empty
                    // frame map.
                    iLiveviewDrawable.draw(liveviewBitmap, new ConcurrentHashMap<Integer, FrameData>());
                    iLiveviewDrawable.onLiveviewStarted();
                }
            }
        };
        if (chunkedTemporaryEeImageDownloader.mDestroyed) {
            return;
        }
        // Only one download may run on a downloader at a time
        final boolean canStart;
        if (!chunkedTemporaryEeImageDownloader.mIsRunning) {
            canStart = true;
        }
        else {
            ClassNameUtil.trimTag("LIVEVIEW");
            canStart = false;
        }
        if (!canStart) {
            return;
        }
        // Marked running before the listener is installed and startup is called; the finally block
        // clears the flag, so the next call on this downloader can start.
        chunkedTemporaryEeImageDownloader.mIsRunning = true;
        chunkedTemporaryEeImageDownloader.mListener = listener;
        if (chunkedTemporaryEeImageDownloader.mDestroyed) {
            return;
        }
        try {
            chunkedTemporaryEeImageDownloader.startup(false);
            if (chunkedTemporaryEeImageDownloader.readImageData(chunkedTemporaryEeImageDownloader.mImage)) {
                chunkedTemporaryEeImageDownloader.mListener.onDownloadFinished();
            }
            else {
                chunkedTemporaryEeImageDownloader.mListener.onDownloadFailed();
            }
        }
        catch (Exception ex) {
            ClassNameUtil.trimTag("LIVEVIEW");
            chunkedTemporaryEeImageDownloader.mListener.onDownloadFailed();
        }
        finally {
            // Shutdown and the flag reset run after success, failure and exception alike.
            chunkedTemporaryEeImageDownloader.shutdown();
            chunkedTemporaryEeImageDownloader.mIsRunning = false;
        }
    }

    /**
     * Returns a copy, so the drawer thread and callbacks can iterate it outside the lock while
     * views are added or removed; an unknown camera gives an empty set, never null.
     */
    public final synchronized HashSet getLiveviewDrawable(final BaseCamera camera)
    {
        HashSet<iLiveviewDrawable> set = mLiveviewDrawables.get(camera);
        if (set == null) {
            set = new HashSet<>();
        }
        else {
            set = new HashSet<>(set);
        }
        return set;
    }

    @Override // com.draratro.playmemories.mobile.camera.ICameraManager.ICameraManagerListener
    public final void primaryCameraChanged(final BaseCamera baseCamera)
    {
    }

    /**
     * Keeps the non-empty-set rule by dropping the camera's key once its set empties; an unknown
     * camera or view changes nothing.
     */
    public final synchronized void removeLiveviewDrawable(final BaseCamera camera, final iLiveviewDrawable liveviewDrawable)
    {
        if (mDestroyed) {
            return;
        }
        if (mLiveviewDrawables.containsKey(camera)) {
            ClassNameUtil.trimTag(ClassNameUtil.getClassName(Thread.currentThread().getStackTrace()[3]));
            mLiveviewDrawables.get(camera).remove(liveviewDrawable);
            if (mLiveviewDrawables.get(camera).isEmpty()) {
                mLiveviewDrawables.remove(camera);
                if (mLiveviewDrawables.isEmpty()) {
                    AdbLog.information();
                }
            }
            else {
                Objects.toString(camera);
                Objects.toString(mLiveviewDrawables.get(camera));
                AdbLog.information();
            }
        }
    }

    /**
     * Enabling starts a thread only when none is recorded, so repeated calls do not create a
     * second drawer. Disabling clears the field, which the loop checks, before restarting
     * prefetch.
     */
    public final synchronized void setEnable(boolean enable)
    {
        if (mDestroyed) {
            return;
        }
        if (enable) {
            Iterator<BaseCamera> iterator = mCameras.iterator();
            while (iterator.hasNext()) {
                // Prefetch is stopped on every tracked camera while the drawer fetches frames, and
                // is restarted only on the primary camera when disabling.
                iterator.next().mDdXml.stopPrefetch();
            }
            if (mDrawerThread == null) {
                try {
                    mDrawerThread = new Thread(new Runnable() {
                        @Override
                        public final void run()
                        {
                            // Keeps running while mDrawerThread is still this thread and not
                            // interrupted, so a thread replaced by setEnable ends. The field is
                            // read under the lock because setEnable writes it under the same lock.
                            while (true) {
                                final boolean running;
                                synchronized (LiveviewAggregator.this) {
                                    final Thread drawerThread = mDrawerThread;
                                    running = drawerThread == Thread.currentThread() && !drawerThread.isInterrupted();
                                }
                                if (!running) {
                                    break;
                                }
                                // Takes a snapshot of the cameras that have views while holding
                                // the lock, then downloads outside it, so slow fetches do not
                                // block registrations or camera-manager callbacks.
                                final ArrayList<BaseCamera> list = new ArrayList<>();
                                synchronized (LiveviewAggregator.this) {
                                    final Iterator<BaseCamera> it = mCameras.iterator();
                                    while (it.hasNext()) {
                                        final BaseCamera baseCamera = it.next();
                                        // getLiveviewDrawable is synchronized on the same object;
                                        // that is allowed here because the lock is reentrant.
                                        if (!getLiveviewDrawable(baseCamera).isEmpty()) {
                                            list.add(baseCamera);
                                        }
                                    }
                                }
                                for (final BaseCamera camera : list) {
                                    // Rechecked before every camera, so disabling stops the pass
                                    // between cameras rather than only at the end of a full round.
                                    final boolean stillRunning;
                                    synchronized (LiveviewAggregator.this) {
                                        final Thread drawerThread = mDrawerThread;
                                        stillRunning = drawerThread == Thread.currentThread() && !drawerThread.isInterrupted();
                                    }
                                    if (!stillRunning) {
                                        break;
                                    }
                                    if (camera instanceof Camera) {
                                        // Read again because views may have been removed since the
                                        // snapshot; a camera left with none is skipped.
                                        final HashSet liveviewDrawable = getLiveviewDrawable(camera);
                                        if (liveviewDrawable.isEmpty()) {
                                            continue;
                                        }
                                        final String singleUrl;
                                        synchronized (LiveviewAggregator.this) {
                                            singleUrl = LiveviewAggregator.this.mLiveviewSingleUrls.get(camera);
                                        }
                                        // For example, a camera with both URLs set is fetched
                                        // through SingleEeImageDownloader; the chunked downloader
                                        // is used only when the single-frame URL is null.
                                        if (singleUrl != null) {
                                            fetchAndDraw(new SingleEeImageDownloader(singleUrl), liveviewDrawable);
                                        }
                                        else {
                                            final String url;
                                            synchronized (LiveviewAggregator.this) {
                                                url = LiveviewAggregator.this.mLiveviewUrls.get(camera);
                                            }
                                            if (url != null) {
                                                fetchAndDraw(new ChunkedTemporaryEeImageDownloader(url), liveviewDrawable);
                                            }
                                            else {
                                                // Reached only when a Camera has neither URL
                                                // recorded, for example after cameraRemoved cleared
                                                // both while the snapshot still held the camera.
                                                Assertions2.shouldNeverReachHere();
                                            }
                                        }
                                    }
                                    else {
                                        // Cameras that are neither Camera nor PtpIpCamera are
                                        // skipped.
                                        if (!(camera instanceof PtpIpCamera)) {
                                            continue;
                                        }
                                        final HashSet liveviewDrawable2 = getLiveviewDrawable(camera);
                                        if (liveviewDrawable2.isEmpty()) {
                                            continue;
                                        }
                                        // The callbacks use the view set captured at this moment,
                                        // so views added after this request do not receive this
                                        // frame.
                                        camera.getSingleLiveview(new LiveViewStream.ILiveViewStreamCallback() {
                                            @Override
                                            public final void onLiveviewDownloadFailed(final EnumResponseCode enumResponseCode) {
                                                AdbLog.trace();
                                                if (LiveviewAggregator.this.mDestroyed) {
                                                    return;
                                                }
                                                AdbLog.trace();
                                                final Iterator iterator2 = liveviewDrawable2.iterator();
                                                while (iterator2.hasNext()) {
                                                    ((iLiveviewDrawable)iterator2.next()).onLiveviewStopped();
                                                }
                                            }

                                            @Override
                                            public final void onLiveviewDownloaded(final LiveViewDataset liveViewDataset) {
                                                if (LiveviewAggregator.this.mDestroyed) {
                                                    return;
                                                }
                                                final Iterator iterator = liveviewDrawable2.iterator();
                                                while (iterator.hasNext()) {
                                                    final iLiveviewDrawable iLiveviewDrawable = (iLiveviewDrawable)iterator.next();
                                                    // Each view gets the PTP/IP dataset itself instead
                                                    // of a decoded bitmap.
                                                    iLiveviewDrawable.draw(liveViewDataset);
                                                    iLiveviewDrawable.onLiveviewStarted();
                                                }
                                            }
                                        });
                                    }
                                }
                            }
                        }
                    });
                    mDrawerThread.start();
                }
                catch (Exception ex) {
                    // Any failure to create or start the thread lands here.
                    Assertions2.shouldNeverReachHere();
                }
            }
        }
        else {
            if (mDrawerThread != null) {
                // Interrupting the thread and nulling the field each make the loop's running check
                // fail, because the field no longer names the thread.
                mDrawerThread.interrupt();
                mDrawerThread = null;
            }
            final BaseCamera primaryCamera = mCameraManager.getPrimaryCamera();
            // Prefetch restarts only when a primary camera exists.
            if (Assertions2.isNotNull(primaryCamera)) {
                primaryCamera.mDdXml.startPrefetch();
            }
        }
    }

    @Override // com.draratro.playmemories.mobile.camera.ICameraManager.ICameraManagerListener
    public final ICameraManager.ITopologySwitchResult topologySwitchStarted(final ICameraManager cameraManager)
    {
        // Stops receiving camera-manager callbacks during the switch and gives null as the switch
        // result.
        mCameraManager.removeListener(EnumCameraGroup.All, this);
        mIsTopologySwitched = true;
        return null;
    }
}
