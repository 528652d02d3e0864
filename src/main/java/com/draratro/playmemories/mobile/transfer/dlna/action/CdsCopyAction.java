/*
 * Starts a copy of CDS objects and holds the state of that run. copyObjects resets the per-run
 * fields, shows the Copy processing indicator, then asks the container for the objects by id, with
 * results going to the GetObjectsCallback made in the constructor. Copy progress and results have
 * their own callback type, media scan results arrive through ContentScannerCallback, and cancel,
 * required by the transfer dialog's cancellable interface, forwards to the container. The scan
 * callback checks mDestroyed so that results arriving after teardown are ignored.
 */
package com.draratro.playmemories.mobile.transfer.dlna.action;

import android.app.Activity;
import android.net.Uri;

import com.gallenor.android.gms.internal.clearcut.ClassNameUtil;
import com.gallenor.android.gms.internal.vision.Assertions2;
import com.draratro.playmemories.mobile.cds.object.EnumCdsOperationErrorCode;
import com.draratro.playmemories.mobile.cds.object.ICdsContainer;
import com.draratro.playmemories.mobile.cds.object.ICdsItem;
import com.draratro.playmemories.mobile.cds.object.ICdsObject;
import com.draratro.playmemories.mobile.cds.object.ICopyCdsItemCallback;
import com.draratro.playmemories.mobile.cds.object.IGetCdsObjectsCallback;
import com.draratro.playmemories.mobile.common.content.ContentScanner;
import com.draratro.playmemories.mobile.common.dialog.TransferDialog;
import com.draratro.playmemories.mobile.common.log.AdbLog;
import com.draratro.playmemories.mobile.common.setting.EnumTransferImageSize;
import com.draratro.playmemories.mobile.transfer.dlna.controller.CdsMessageController;
import com.draratro.playmemories.mobile.transfer.dlna.controller.CdsProcessingController;
import com.draratro.playmemories.mobile.transfer.dlna.controller.EnumCdsProcess;
import com.draratro.playmemories.mobile.webapi.EnumErrorCode;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public final class CdsCopyAction
    implements TransferDialog.ICancellable
{
    public final class CopyCdsItemCallback
        implements ICopyCdsItemCallback
    {

        @Override
        public final void copyObjectsCompleted()
        {
        }

        @Override
        public final void copyObjectsFailed(EnumCdsOperationErrorCode errorCode, boolean isHighBitrateMovieSkipped, boolean isHeifSkipped, ArrayList savingFailedFilenames)
        {
        }

        @Override
        public final void copyObjectsProgressUpdated(long bytesDone, long bytesTotal, int copied, int total, EnumTransferImageSize imageSize, String filePath, ICdsItem item, boolean isProxy)
        {
        }

    }

    public class ContentScannerCallback
        implements ContentScanner.IContentScanner
    {

        /**
         * Paths handed in at construction for the scan this callback belongs to.
         */
        public final String[] mFilePaths;

        @Override
        public final void onScanCompleted(String path, Uri uri)
        {
            // Once the action is marked destroyed, scan results are dropped before any logging.
            if(mDestroyed)
            {
                return;
            }
            // Both branches log under the same trace tag; the uri's path is read only when a uri
            // was delivered.
            if(uri != null)
            {
                uri.getPath();
                AdbLog.anonymousTraceTag("IContentFileListener");
                return;
            } else
            {
                AdbLog.anonymousTraceTag("IContentFileListener");
                return;
            }
        }

        @Override
        public final void onScanCompleted(HashMap<String, Uri> uris, int registeredCount)
        {
        }

        public ContentScannerCallback(String[] filePaths)
        {
            mFilePaths = filePaths;
        }
    }


    /**
     * Paths copied in the current run; emptied at the start of each copyObjects call.
     */
    public final ArrayList<String> mCopiedFilePaths = new ArrayList<>();
    public final TransferDialog mDialog;
    public boolean mIsProxy;
    /**
     * Set true by copyObjects when a run starts.
     */
    public boolean mRunning;
    public final CdsProcessingController mProcesser;
    public final CdsMessageController mMessenger;
    public final Activity mActivity;
    /**
     * Container from the latest copyObjects call; cancel depends on it, so copyObjects must have
     * run before cancel.
     */
    public ICdsContainer mCdsContainer;
    public ICdsActionCallback mCallback;
    public ICdsItem mCdsContent;
    public boolean mDestroyed;
    

	public CdsCopyAction(Activity activity, CdsProcessingController processingController, CdsMessageController messageController)
    {
        // The objects callback is created once here and reused by every copyObjects call.
        mSavingFailedFilenames = null;
        mGetCdsObjectsCallback = new GetObjectsCallback();
        mActivity = activity;
        mDialog = new TransferDialog(activity);
        mProcesser = processingController;
        mMessenger = messageController;
    }

    public final void onCopyFinished()
    {
    }

    /**
     * Synchronized on this action, so overlapping starts do their resets one after the other; a
     * second call replaces the container and callback of the first.
     */
    public final synchronized void copyObjects(ICdsContainer container, int[] objectIds, int i, ICdsActionCallback callback)
    {
        ClassNameUtil.trimTag(ClassNameUtil.getClassName(Thread.currentThread().getStackTrace()[3]));
        mCdsContainer = container;
        mCallback = callback;
        // Clears what a previous run left behind before showing progress, so stale paths, content
        // or failure names never carry into a new copy.
        mCopiedFilePaths.clear();
        mCdsContent = null;
        mIsProxy = false;
        mRunning = true;
        mSavingFailedFilenames = null;
        mProcesser.show(EnumCdsProcess.Copy);
        // Issued last, after the reset and the indicator, so any result delivered to the objects
        // callback finds this run's state already in place.
        mCdsContainer.getObjects(objectIds, mGetCdsObjectsCallback);
    	
    }

    @Override
    public final void cancel()
    {
        AdbLog.trace();
        // Forwards to the container from the latest copyObjects; before any copy the field is null
        // and this call raises a NullPointerException.
        mCdsContainer.cancelCopyObjects();
    }
    
    
    /**
     * Names of files that could not be saved; set to null at construction and again at each copy
     * start.
     */
    public List<String> mSavingFailedFilenames;
	public IGetCdsObjectsCallback mGetCdsObjectsCallback;
	
	private class GetObjectsCallback
        implements IGetCdsObjectsCallback
    {


        @Override
        public final void getObjectCompleted(int position, ICdsObject object, EnumErrorCode errorCode)
        {
        }

        @Override
        public final void getObjectsCountCompleted(int count, EnumErrorCode errorCode, boolean isTotal)
        {
            // Count results are not handled by this action; any count callback calls
            // notImplemented.
            Assertions2.notImplemented();
        }

        @Override
        public final void getObjectsCompleted(ICdsObject[] objects, EnumErrorCode errorCode)
        {
        }

        @Override
        public final void getPartialObjectsCompleted()
        {
        }
    }
 

}
