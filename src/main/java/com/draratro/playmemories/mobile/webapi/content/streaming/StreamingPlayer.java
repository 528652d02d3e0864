/*
 * Drives remote content streaming by listening to the web API streaming status and passing status
 * changes and errors on to its own listener set. When a result arrives through
 * mSetStreamingContentCallback for the current mUri, the player replaces its downloader with one
 * for the returned playback URL. stop asks the operation to stop streaming, clears mUri so later
 * results are ignored, and destroys the downloader. Once mDestroyed is set, the status and error
 * paths do nothing.
 */
package com.draratro.playmemories.mobile.webapi.content.streaming;

import com.gallenor.android.gms.internal.clearcut.ClassNameUtil;
import com.gallenor.android.gms.internal.vision.Assertions2;
import com.draratro.playmemories.mobile.common.log.AdbLog;
import com.draratro.playmemories.mobile.webapi.EnumErrorCode;
import com.draratro.playmemories.mobile.webapi.content.event.IWebApiStreamingStatusListener;
import com.draratro.playmemories.mobile.webapi.content.event.WebApiStreamingStatus;
import com.draratro.playmemories.mobile.webapi.content.event.param.EnumStreamingStatus;
import com.draratro.playmemories.mobile.webapi.content.event.param.EnumStreamingStatusFactor;
import com.draratro.playmemories.mobile.webapi.content.object.IRemoteContentCanvas;
import com.draratro.playmemories.mobile.webapi.content.operation.AvContentOperation;
import com.draratro.playmemories.mobile.webapi.content.operation.IAvContentOperationCallback;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.Collections;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public final class StreamingPlayer implements IWebApiStreamingStatusListener, IAvContentOperationCallback {
    /**
     * Handed to every downloader this player creates.
     */
    public IRemoteContentCanvas mCanvas;
    public boolean mDestroyed;
    public StreamingImageDownloader mDownloader;
    /**
     * Backed by ConcurrentHashMap, so iterating while other threads add or remove listeners throws
     * no ConcurrentModificationException. Downloaders share this same set.
     */
    public final Set<IStreamingStatusListener> mListeners = Collections.newSetFromMap(new ConcurrentHashMap<>());
    public final AvContentOperation mOperation;
    /**
     * Kept separate from the player's own callback methods. Only the two overloads that take a
     * content URI act, and both drop results for any URI other than mUri.
     */
    public final IAvContentOperationCallback mSetStreamingContentCallback = new IAvContentOperationCallback() {
        @Override // com.draratro.playmemories.mobile.webapi.content.operation.IAvContentOperationCallback
        public final void executionFailed(EnumErrorCode enumErrorCode) {
            Assertions2.notImplemented();
        }

        @Override // com.draratro.playmemories.mobile.webapi.content.operation.IAvContentOperationCallback
        public final void operationExecuted() {
            Assertions2.notImplemented();
        }

        @Override // com.draratro.playmemories.mobile.webapi.content.operation.IAvContentOperationCallback
        public final void operationExecuted(Object[] objArr) {
            Assertions2.notImplemented();
        }

        @Override // com.draratro.playmemories.mobile.webapi.content.operation.IAvContentOperationCallback
        public final void executionFailed(String contentUri, EnumErrorCode enumErrorCode) {
            if (StreamingPlayer.this.mDestroyed) {
                return;
            }
            // Errors for an earlier or stopped request are dropped here.
            if (isSameUri(contentUri)) {
                StreamingPlayer.this.errorOccurred(enumErrorCode);
            }
        }

        @Override // com.draratro.playmemories.mobile.webapi.content.operation.IAvContentOperationCallback
        public final void operationExecuted(String contentUri, String playbackUrl) {
            if (StreamingPlayer.this.mDestroyed) {
                return;
            }
            if (isSameUri(contentUri)) {
                try {
                    StreamingPlayer streamingPlayer = StreamingPlayer.this;
                    // The old downloader is destroyed before the field is replaced, so its
                    // connection, stream and reader are torn down rather than left running.
                    if (!Assertions2.isNull(streamingPlayer.mDownloader)) {
                        StreamingPlayer.this.mDownloader.destroy();
                    }
                    streamingPlayer.mDownloader = new StreamingImageDownloader(streamingPlayer.mCanvas, streamingPlayer.mListeners, new URL(playbackUrl));
                } catch (MalformedURLException unused) {
                    ClassNameUtil.trimTag(ClassNameUtil.getClassName());
                    StreamingPlayer.this.errorOccurred(EnumErrorCode.IllegalDataFormat);
                }
            }
        }

        @Override // com.draratro.playmemories.mobile.webapi.content.operation.IAvContentOperationCallback
        public final void operationExecuted(Object obj) {
            Assertions2.notImplemented();
        }

        // Returns false whenever mUri is null, as after stop, so late results are ignored. A null
        // uri while mUri is set throws NullPointerException.
        public final boolean isSameUri(String uri) {
            String currentUri = StreamingPlayer.this.mUri;
            if (currentUri != null) {
                if (Assertions2.isTrue(uri.equals(currentUri))) {
                    return true;
                }
            }
            return false;
        }
    };
    /**
     * The content URI that results must match; stop sets it to null.
     */
    public String mUri;
    public final WebApiStreamingStatus mWebApiStreaming;

    /**
     * Registering here routes notifyStatus and errorOccurred from the web API status to this
     * player.
     */
    public StreamingPlayer(AvContentOperation avContentOperation, WebApiStreamingStatus webApiStreamingStatus) {
        this.mOperation = avContentOperation;
        this.mWebApiStreaming = webApiStreamingStatus;
        webApiStreamingStatus.addListener(this);
    }

    @Override // com.draratro.playmemories.mobile.webapi.content.event.IWebApiStreamingStatusListener
    public final void errorOccurred(EnumErrorCode enumErrorCode) {
        if (this.mDestroyed) {
            return;
        }
        for (IStreamingStatusListener iStreamingStatusListener : this.mListeners) {
            iStreamingStatusListener.errorOccurred(null, enumErrorCode);
        }
    }

    @Override // com.draratro.playmemories.mobile.webapi.content.operation.IAvContentOperationCallback
    public final void executionFailed(String contentUri, EnumErrorCode enumErrorCode) {
        Assertions2.notImplemented();
    }

    @Override // com.draratro.playmemories.mobile.webapi.content.event.IWebApiStreamingStatusListener
    public final void notifyStatus(EnumStreamingStatus enumStreamingStatus, EnumStreamingStatusFactor enumStreamingStatusFactor) {
        if (this.mDestroyed) {
            return;
        }
        enumStreamingStatus.toString();
        enumStreamingStatusFactor.toString();
        ClassNameUtil.trimTag(ClassNameUtil.getClassName(Thread.currentThread().getStackTrace()[3]));
        for (IStreamingStatusListener iStreamingStatusListener : this.mListeners) {
            iStreamingStatusListener.currentStatusChanged(enumStreamingStatus, enumStreamingStatusFactor);
        }
    }

    @Override // com.draratro.playmemories.mobile.webapi.content.operation.IAvContentOperationCallback
    public final void operationExecuted() {
    }

    /**
     * Clearing mUri makes any pending result fail isSameUri. Nulling mDownloader lets a second
     * stop skip destroy.
     */
    public final void stop() {
        AdbLog.trace();
        this.mOperation.stopStreaming(this);
        this.mUri = null;
        StreamingImageDownloader streamingImageDownloader = this.mDownloader;
        if (streamingImageDownloader != null) {
            streamingImageDownloader.destroy();
            this.mDownloader = null;
        }
    }

    @Override // com.draratro.playmemories.mobile.webapi.content.operation.IAvContentOperationCallback
    public final void executionFailed(EnumErrorCode enumErrorCode) {
        if (this.mDestroyed) {
            return;
        }
        errorOccurred(enumErrorCode);
    }

    @Override // com.draratro.playmemories.mobile.webapi.content.operation.IAvContentOperationCallback
    public final void operationExecuted(Object obj) {
        Assertions2.notImplemented();
    }

    @Override // com.draratro.playmemories.mobile.webapi.content.operation.IAvContentOperationCallback
    public final void operationExecuted(String contentUri, String playbackUrl) {
        Assertions2.notImplemented();
    }

    @Override // com.draratro.playmemories.mobile.webapi.content.operation.IAvContentOperationCallback
    public final void operationExecuted(Object[] objArr) {
        Assertions2.notImplemented();
    }
}
