/*
 * Saves each postview image that the camera streams over PTP/IP and reports progress and outcome
 * to registered listeners on the UI thread. It listens to the PtpIpClient from construction, and
 * it becomes the postview-stream listener only once PTP initialization completes. On the first
 * chunk of a transfer, progressChanged picks an unused file name, obtains a media-collection Uri
 * where the path needs one, checks free space and opens the output stream; each chunk is then
 * written to it. The fields mFilePath, mUri and mOutputStream hold one transfer's state:
 * onSucceeded keeps the file and resets them, while cancel and failure go through close(), which
 * deletes the partial output.
 */
package com.draratro.playmemories.mobile.camera.ptpip.postview;

import android.database.sqlite.SQLiteConstraintException;
import android.net.Uri;

import com.gallenor.android.gms.internal.clearcut.ClassNameUtil;
import com.draratro.playmemories.mobile.CameraApp;
import com.draratro.playmemories.mobile.camera.BaseCamera;
import com.draratro.playmemories.mobile.common.EnumMessageId;
import com.draratro.playmemories.mobile.common.ThreadUtil;
import com.draratro.playmemories.mobile.common.content.download.streamcreator.FileStreamCreatorUsingFilePath;
import com.draratro.playmemories.mobile.common.content.download.streamcreator.FileStreamCreatorUsingUri;
import com.draratro.playmemories.mobile.common.content.download.usablespace.FreeSpaceCalculatorUsingFilePath;
import com.draratro.playmemories.mobile.common.content.download.usablespace.FreeSpaceCalculatorUsingUri;
import com.draratro.playmemories.mobile.common.log.AdbLog;
import com.draratro.playmemories.mobile.common.setting.SavingDestinationSettingUtil;
import com.draratro.playmemories.mobile.database.transaction.IAddOrUpdateListener;
import com.draratro.playmemories.mobile.ptpip.PtpIpClient;
import com.draratro.playmemories.mobile.ptpip.base.command.PtpIpDeviceInfo;
import com.draratro.playmemories.mobile.ptpip.base.packet.EnumReason;
import com.draratro.playmemories.mobile.ptpip.base.packet.EnumResponseCode;
import com.draratro.playmemories.mobile.ptpip.base.transaction.EnumDevicePropCode;
import com.draratro.playmemories.mobile.ptpip.base.transaction.EnumObjectFormatCode;
import com.draratro.playmemories.mobile.ptpip.base.transaction.EnumObjectPropCode;
import com.draratro.playmemories.mobile.ptpip.initialization.SDIExtDeviceInfoDataset;
import com.draratro.playmemories.mobile.ptpip.mtp.dataset.ObjectPropDescDataset;
import com.draratro.playmemories.mobile.ptpip.postview.PostViewStream;
import com.draratro.playmemories.mobile.ptpip.property.dataset.DevicePropInfoDataset;
import com.draratro.playmemories.mobile.utility.BuildImage;
import com.draratro.playmemories.mobile.common.content.ContentFile;
import com.draratro.playmemories.mobile.utility.MediaCollectionUtils;
import com.dalbelia.basemodule.utils.LogUtils;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.OutputStream;
import java.util.Collections;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public final class PostviewDownloader implements PtpIpClient.IPtpIpClientListener, PostViewStream.IPostViewStreamListener {

// Constructor and Destructor
// #####################################################################################################################

	public PostviewDownloader(final BaseCamera baseCamera) {
		ClassNameUtil.trimTag(ClassNameUtil.getClassName(Thread.currentThread().getStackTrace()[3]));

		this.mPtpIpClient = baseCamera.getPtpIpClient();
		// With no client nothing is registered. Registration here covers connection events only;
		// the postview-stream role is set in onPtpInitialized.
		if (this.mPtpIpClient != null) {
			this.mPtpIpClient.addListener(this);
		}
	}

// Public Methods
// #####################################################################################################################

	public final void destroy() {
		AdbLog.trace();

		// Both listener roles are dropped. Clearing the set also means notifications already
		// queued on the UI thread find no listeners when they run.
		if (this.mPtpIpClient != null) {
			this.mPtpIpClient.removeListener(this);
			this.mPtpIpClient.removePostViewStreamListener(this);
		}

		for (final IPostviewDownloaderListener listener : this.mListeners) {
			Objects.toString(listener);
		}
		this.mListeners.clear();
	}

	public final void addListener(final IPostviewDownloaderListener listener) {
		// A null listener throws NullPointerException here, because the backing ConcurrentHashMap
		// accepts no null keys; the set would ignore duplicates anyway.
		final boolean alreadyAdded = this.mListeners.contains(listener);
		listener.toString();
		if (!alreadyAdded) {
			this.mListeners.add(listener);
		}
	}

	public final void removeListener(final IPostviewDownloaderListener listener) {
		final boolean contains = this.mListeners.contains(listener);
		listener.toString();
		if (contains) {
			this.mListeners.remove(listener);
		}
	}

// Implementation of the Interface: IPostViewStreamListener
// #####################################################################################################################

	@Override
	public final void progressChanged(final String fileName, final long progress, final long fileSize, final byte[] data) {
		// Called for each chunk of a transfer. Destination, free-space check and stream are set up
		// only while their fields are still null, so later chunks go straight to notification and
		// writing.
		ClassNameUtil.trimTag(ClassNameUtil.getClassName(Thread.currentThread().getStackTrace()[3]));

		// For plain-file destinations mUri stays null, so the media-collection test below repeats
		// on every chunk while the chosen path is kept.
		if (this.mUri == null) {
			if (this.mFilePath == null) {
				SavingDestinationSettingUtil.getInstance();
				final String destinationPath = SavingDestinationSettingUtil.getSavingDestinationPath();
				ClassNameUtil.trimTag(ClassNameUtil.getClassName(Thread.currentThread().getStackTrace()[3]));
				final CameraApp app = CameraApp.mInstance;
				{
					File file = null;
					ContentFile.FileInfo fileInfo = null;
					if (fileName != null) {
						file = new File(destinationPath, fileName);
						// num only grows, and the name is split into base and extension once, on
						// the first collision; from Android 10 on, a name also counts as taken
						// when MediaCollectionUtils reports an entry at that path.
						int num = 1;
						// Append a numbered suffix until the file name is not taken
						while (BuildImage.isAndroid10OrLater() ? file.exists() || MediaCollectionUtils.exists(app, file.getAbsolutePath()) : file.exists()) {
							if (fileInfo == null) {
								fileInfo = new ContentFile.FileInfo();
								final int dot = fileName.lastIndexOf('.');
								if (dot <= 0) {
									fileInfo.mName = fileName;
								}
								else {
									fileInfo.mName = fileName.substring(0, dot);
									if (dot == (fileName.length() - 1)) {
										fileInfo.mExtension = "";
									}
									else {
										fileInfo.mExtension = fileName.substring(dot + 1);
									}
								}
							}

							// Example: if DSC01.JPG is taken, DSC01_1.JPG and then DSC01_2.JPG are
							// tried; a name with no dot or only a leading dot gets no extension,
							// as in .x_1, and a trailing dot keeps an empty one, as in abc_1.
							final StringBuffer temp = new StringBuffer(file.getParent() + "/" + fileInfo.mName + "_" + num++);
							if (fileInfo.mExtension != null) {
								temp.append('.');
								temp.append(fileInfo.mExtension);
							}
							file = new File(temp.toString());
						}
					}
					// Only the chosen name is kept, joined again to the destination directory.
					final File fullPath = new File(destinationPath, file == null ? null : file.getName());
					this.mFilePath = fullPath.getAbsolutePath();

					ClassNameUtil.trimTag(ClassNameUtil.getClassName(Thread.currentThread().getStackTrace()[3]));
				}
			}

			// For media-collection paths an entry is inserted and its Uri kept; output then goes
			// through the ContentResolver, and close() deletes through MediaCollectionUtils
			// instead of File.
			if (MediaCollectionUtils.isMediaCollection(CameraApp.mInstance, this.mFilePath)) {
				this.mUri = MediaCollectionUtils.insert(CameraApp.mInstance, this.mFilePath);
			}

			ClassNameUtil.trimTag(ClassNameUtil.getClassName(Thread.currentThread().getStackTrace()[3]));
		}

		// Free space is checked against the whole file size once, before the stream opens, with
		// the calculator that matches how the destination directory is accessed; on shortage the
		// camera transfer is cancelled and SdCardFullError is reported.
		if (this.mOutputStream == null) {
			SavingDestinationSettingUtil.getInstance();
			final File path = new File(SavingDestinationSettingUtil.getSavingDestinationPath());
			SavingDestinationSettingUtil.getInstance();
			if (SavingDestinationSettingUtil.shouldProcessWithUri(path)) {
				final FreeSpaceCalculatorUsingUri calculator = new FreeSpaceCalculatorUsingUri(path, fileSize);
				if (!calculator.hasFreeSpace()) {
					this.mPtpIpClient.cancelPostViewStream();
					notifyDownloadFailed(EnumMessageId.SdCardFullError);
					return;
				}
			}
			else {
				final FreeSpaceCalculatorUsingFilePath calculator = new FreeSpaceCalculatorUsingFilePath(path, fileSize);
				if (!calculator.hasFreeSpace()) {
					this.mPtpIpClient.cancelPostViewStream();
					notifyDownloadFailed(EnumMessageId.SdCardFullError);
					return;
				}
			}
		}

		if (this.mOutputStream == null) {
			AdbLog.trace();

			// A FileNotFoundException or a null stream from the resolver leaves mOutputStream
			// null, which is handled below.
			if (this.mUri != null) {
				try {
					final OutputStream outStream = CameraApp.mInstance.getContentResolver().openOutputStream(this.mUri);
					if (outStream != null) {
						this.mOutputStream = new BufferedOutputStream(outStream);
					}
				}
				catch (final FileNotFoundException e) {
					ClassNameUtil.trimTag(ClassNameUtil.getClassName());
				}
			}
			else {
				// Plain paths use a stream creator chosen by the same Uri test, this time applied
				// to the file path rather than the directory.
				final File path = new File(this.mFilePath);
				SavingDestinationSettingUtil.getInstance();
				this.mOutputStream = (SavingDestinationSettingUtil.shouldProcessWithUri(path)
						? new FileStreamCreatorUsingUri(path) : new FileStreamCreatorUsingFilePath(path)).create();
			}
		}

		// close() removes any entry or file already created for this transfer before
		// FetchImageFailed is reported.
		if (this.mOutputStream == null) {
			close();
			notifyDownloadFailed(EnumMessageId.FetchImageFailed);
			return;
		}

		// Progress is posted before this chunk is written, so listeners can receive it even when
		// the write then fails.
		ThreadUtil.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				for (final IPostviewDownloaderListener listener : PostviewDownloader.this.mListeners) {
					listener.onProgressChanged(progress, fileSize, fileName);
				}
			}
		});

		try {
			this.mOutputStream.write(data);
		}
		catch (final IOException e) {
			ClassNameUtil.trimTag(ClassNameUtil.getClassName());
			// A failed write cancels the transfer, deletes the partial output and resets path, Uri
			// and stream.
			this.mPtpIpClient.cancelPostViewStream();
			close();
			notifyDownloadFailed(EnumMessageId.FetchImageFailed);
		}
	}

	@Override
	public final void shootingInfoChanged(final long number, final boolean isMovieRecording) {
		ClassNameUtil.trimTag(ClassNameUtil.getClassName(Thread.currentThread().getStackTrace()[3]));
		ClassNameUtil.trimTag(ClassNameUtil.getClassName(Thread.currentThread().getStackTrace()[3]));
		// Forwards the camera's shooting number to listeners on the UI thread and touches no
		// download state.
		ThreadUtil.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				for (final IPostviewDownloaderListener listener : PostviewDownloader.this.mListeners) {
					listener.onDownloadNumberChanged(number);
				}
			}
		});
	}

	@Override
	public final void onTerminated() {
		// Detaches from the postview stream and cancels it; this method leaves the output stream
		// and any partial file as they are.
		this.mPtpIpClient.removePostViewStreamListener(this);
		this.mPtpIpClient.cancelPostViewStream();
	}

	@Override
	public final void onCanceled() {
		AdbLog.trace();
		// close() deletes the partial output before listeners hear of the cancellation.
		close();
		ThreadUtil.runOnUiThread(new DownloadCancelledNotifier());
	}

	@Override
	public final void onSucceeded(final String fileName) {
		ClassNameUtil.trimTag(ClassNameUtil.getClassName(Thread.currentThread().getStackTrace()[3]));
		// HEIF postviews ending in .HIF are not kept: the written data is deleted and listeners
		// are told the download was cancelled. The name is upper-cased in Locale.US so the test
		// does not depend on the device locale.
		if (fileName.toUpperCase(Locale.US).endsWith(".HIF")) {
			close();
			ThreadUtil.runOnUiThread(new DownloadCancelledNotifier());
			return;
		}

		// closeStream flushes and closes the stream and, for a Uri destination, updates the
		// pending state; it signals failure only by leaving mOutputStream set.
		try {
			closeStream();
			// A stream that could not be flushed or closed is still set; the file is incomplete.
			if (this.mOutputStream != null) {
				close();
				notifyDownloadFailed(EnumMessageId.CouldNotSaveImage);
				return;
			}

			// Success keeps the file; close() is not called on this path.
			ThreadUtil.runOnUiThread(new Runnable() {
				@Override
				public void run() {
					for (final IPostviewDownloaderListener listener : PostviewDownloader.this.mListeners) {
						listener.onDownloaded();
					}
				}
			});
			if (PostviewDownloader.this.mFilePath != null) {
				LogUtils.showLog("下载成功："+PostviewDownloader.this.mFilePath);
			}
			// Resetting path and Uri after success means the next transfer picks a fresh name, and
			// a later close() cannot delete the saved file.
			PostviewDownloader.this.mFilePath = null;
			PostviewDownloader.this.mUri = null;
		}
		catch (final SQLiteConstraintException e) {
			e.toString();
			AdbLog.warning();
			notifyDownloadFailed(EnumMessageId.CouldNotSaveImage);
			this.mOutputStream = null;
		}
	}

	@Override
	public final void onFailed(final EnumResponseCode responseCode) {
		ClassNameUtil.trimTag(ClassNameUtil.getClassName(Thread.currentThread().getStackTrace()[3]));
		// A camera response error deletes the partial output and reports FetchImageFailed.
		close();
		notifyDownloadFailed(EnumMessageId.FetchImageFailed);
	}

	@Override
	public final void onTransportErrorOccurred() {
		// Handled like onTerminated: detach from the stream and cancel it.
		this.mPtpIpClient.removePostViewStreamListener(this);
		this.mPtpIpClient.cancelPostViewStream();
	}

	@Override
	public final void onDownloadStarted() {
		AdbLog.trace();
		ThreadUtil.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				for (final IPostviewDownloaderListener listener : PostviewDownloader.this.mListeners) {
					listener.onDownloadStarted();
				}
			}
		});
	}

// Implementation of the Interface: IPtpIpClientListener
// #####################################################################################################################

	@Override
	public final void onConnectionFailed() {
		// Nothing
	}

	@Override
	public final void onInitializationFailed(final EnumReason reason) {
		// Nothing
	}

	@Override
	public final void onPtpInitialized(final PtpIpDeviceInfo ptpIpDeviceInfo, final SDIExtDeviceInfoDataset sdiDataset, final LinkedHashMap<EnumDevicePropCode, DevicePropInfoDataset> propDataset) {
		// This object becomes the client's postview-stream listener here, once PTP initialization
		// has finished; destroy(), onTerminated and onTransportErrorOccurred remove it again.
		this.mPtpIpClient.setPostViewStreamListener(this);
	}

	@Override
	public final void onMtpInitialized(final PtpIpDeviceInfo ptpIpDeviceInfo, final SDIExtDeviceInfoDataset sdiDataset, final EnumMap<EnumObjectFormatCode, EnumSet<EnumObjectPropCode>> objectPropCodeMap, final EnumMap<EnumObjectPropCode, ObjectPropDescDataset> objectPropDescDataset) {
		// Nothing
	}

// Other methods
// #####################################################################################################################

	public final void close() {
		// closeStream runs first for a normal flush and close; the stream is closed directly below
		// only if that left it set, and the partial output is deleted afterwards.
		try {
			closeStream();
		}
		catch (final SQLiteConstraintException e) {
			e.toString();
			AdbLog.warning();
			this.mOutputStream = null;
		}
		// A stream that could not be flushed or closed is dropped, so the next postview opens its
		// own.
		if (this.mOutputStream != null) {
			try {
				this.mOutputStream.close();
			}
			catch (final IOException e) {
				AdbLog.warning();
			}
			this.mOutputStream = null;
		}

		// Deletes by path, through MediaCollectionUtils when a Uri was used and otherwise as a
		// plain file if it exists; if no path was chosen yet, nothing is deleted.
		if (this.mFilePath != null) {
			if (this.mUri != null) {
				MediaCollectionUtils.delete(CameraApp.mInstance, this.mFilePath);
			}
			else {
				final File file = new File(this.mFilePath);
				if (file.exists()) {
					file.getAbsolutePath();
					AdbLog.information();
					file.delete();
				}
			}
		}
		// After this reset the next chunk starts a new transfer with a new name and stream.
		this.mFilePath = null;
		this.mUri = null;
	}

	public final void closeStream() {
		// Returns at once when no stream is open, so a second call, or a call before the first
		// chunk, does nothing.
		if (this.mOutputStream == null) {
			return;
		}

		AdbLog.trace();

		try {
			this.mOutputStream.flush();
			this.mOutputStream.close();
			// The pending-state update and dropping the stream happen only after a successful
			// close; an IOException skips both and leaves mOutputStream set.
			if (this.mUri != null) {
				MediaCollectionUtils.setIsPending(CameraApp.mInstance, this.mFilePath);
			}
			this.mOutputStream = null;
		}
		catch (final IOException e) {
			ClassNameUtil.trimTag(ClassNameUtil.getClassName());
		}
	}

	public final void notifyDownloadFailed(final EnumMessageId messageId) {
		// Changes no download state; each caller decides whether to call close() first.
		ThreadUtil.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				for (final IPostviewDownloaderListener listener : PostviewDownloader.this.mListeners) {
					listener.onDownloadFailed(messageId);
				}
			}
		});
	}

// Variables
// #####################################################################################################################

	public final PtpIpClient mPtpIpClient;
	/**
	 * Backed by a ConcurrentHashMap, so UI-thread loops can iterate while other threads add or
	 * remove listeners without ConcurrentModificationException; each posted runnable reads the set
	 * when it runs, not when it is posted.
	 */
	public final Set<IPostviewDownloaderListener> mListeners = Collections.newSetFromMap(new ConcurrentHashMap<IPostviewDownloaderListener, Boolean>());

	/**
	 * Destination of the current transfer, null between transfers; a non-null value means the name
	 * has already been chosen.
	 */
	public String mFilePath;
	/**
	 * Open from the first written chunk until success, failure or cancel; a value still set after
	 * closeStream means flushing or closing failed.
	 */
	public BufferedOutputStream mOutputStream;
	/**
	 * Set only for media-collection destinations; it selects ContentResolver output and
	 * media-collection deletion.
	 */
	public Uri mUri;

// Inner classes
// #####################################################################################################################

	public final class DownloadCancelledNotifier implements Runnable {
		/**
		 * Used by onCanceled and by the .HIF discard in onSucceeded, always posted to the UI
		 * thread.
		 */
		@Override
		public final void run() {
			for (final IPostviewDownloaderListener listener : PostviewDownloader.this.mListeners) {
				listener.onDownloadCancelled();
			}
		}
	}

	public class PostviewAddOrUpdateListener implements IAddOrUpdateListener {
	}
}
