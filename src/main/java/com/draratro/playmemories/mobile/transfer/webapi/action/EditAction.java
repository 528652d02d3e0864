/*
 * Reacts to editing events from a connected camera and drives the steps that follow them on the
 * phone side. The constructor registers the instance with the camera's app-event source, and
 * destroy unregisters it and sets the mDestroyed flag that most callbacks check before acting.
 * notifyEditingStatus switches on the status ordinal to show or dismiss ProcessingController
 * entries and dialogs, and for ordinal 6 asks the camera for the checked result. The confirm
 * dialog listener either cancels editing or starts the edit. The message dialog listener fetches
 * the edited content and then hands it to the copy action, offers it for sharing through an app
 * list dialog, or stops editing mode. Most dialog work is posted to the UI thread, so those
 * runnables recheck mDestroyed when they run.
 */
package com.draratro.playmemories.mobile.transfer.webapi.action;

import android.app.Activity;
import android.content.Intent;

import com.gallenor.android.gms.internal.clearcut.ClassNameUtil;
import com.gallenor.android.gms.internal.vision.Assertions2;
import java.util.Arrays;
import com.draratro.playmemories.mobile.ContextManager;
import com.draratro.playmemories.mobile.analytics.app.tracker.Tracker;
import com.draratro.playmemories.mobile.analytics.app.variable.EnumVariable;
import com.draratro.playmemories.mobile.camera.BaseCamera;
import com.draratro.playmemories.mobile.camera.CameraManagerUtil;
import com.draratro.playmemories.mobile.common.EnumMessageId;
import com.draratro.playmemories.mobile.common.ThreadUtil;
import com.draratro.playmemories.mobile.common.dialog.AppListDialog;
import com.draratro.playmemories.mobile.common.dialog.CommonCheckBoxDialog;
import com.draratro.playmemories.mobile.common.dialog.ConfirmDialog;
import com.draratro.playmemories.mobile.common.dialog.ConfirmDialog.IConfirmDialogListener;
import com.draratro.playmemories.mobile.common.dialog.MessageDialog;
import com.draratro.playmemories.mobile.common.dialog.MessageDialog.IMessageDialogListener;
import com.draratro.playmemories.mobile.common.dialog.ProgressDialog;
import com.draratro.playmemories.mobile.common.log.AdbLog;
import com.draratro.playmemories.mobile.transfer.webapi.controller.EnumActionMode;
import com.draratro.playmemories.mobile.transfer.webapi.controller.MessageController;
import com.draratro.playmemories.mobile.transfer.webapi.controller.ProcessingController;
import com.draratro.playmemories.mobile.transfer.webapi.controller.ProcessingController.EnumProcess;
import com.draratro.playmemories.mobile.utility.setting.EnumSharedPreference;
import com.draratro.playmemories.mobile.utility.setting.SharedPreferenceReaderWriter;
import com.draratro.playmemories.mobile.webapi.EnumErrorCode;
import com.draratro.playmemories.mobile.webapi.content.edit.ActEditingMethod;
import com.draratro.playmemories.mobile.webapi.content.edit.CancelMethod;
import com.draratro.playmemories.mobile.webapi.content.edit.Editor;
import com.draratro.playmemories.mobile.webapi.content.edit.Editor.IActEditingCallback;
import com.draratro.playmemories.mobile.webapi.content.edit.Editor.IGetCheckedResultCallback;
import com.draratro.playmemories.mobile.webapi.content.edit.Editor.IGetEditedContentCallback;
import com.draratro.playmemories.mobile.webapi.content.edit.GetCheckedResultMethod;
import com.draratro.playmemories.mobile.webapi.content.edit.GetEditedContentMethod;
import com.draratro.playmemories.mobile.webapi.content.object.EnumContentFilter;
import com.draratro.playmemories.mobile.webapi.content.object.EnumContentType;
import com.draratro.playmemories.mobile.webapi.content.object.IRemoteContent;
import com.draratro.playmemories.mobile.webapi.content.object.IRemoteObject;
import com.draratro.playmemories.mobile.webapi.content.object.RemoteRoot;
import com.draratro.playmemories.mobile.webapi.content.operation.result.EditingInformation;
import com.draratro.playmemories.mobile.webapi.pmca.event.IWebApiAppEventListener;
import com.draratro.playmemories.mobile.webapi.pmca.event.WebApiAppEvent;
import com.draratro.playmemories.mobile.webapi.pmca.event.param.AppSpecificSetting;
import com.draratro.playmemories.mobile.webapi.pmca.event.param.EnumEditingStatus;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

public final class EditAction implements IWebApiAppEventListener
{
    public final Activity mActivity;

    public final MessageController mMessenger;

    public final RemoteRoot mRoot;

    public final Editor mEditor;

    public final CopyAction mCopy;

    public final ShareAction mShare;

    public final WebApiAppEvent mAppEvent;

    /**
     * Created once in the constructor. Every status case that closes dialogs dismisses it, and
     * only ordinals 5 and 7 show it.
     */
    public final ProgressDialog mProgressDialog;

    /**
     * Set only by destroy and never cleared. Callbacks and posted runnables that arrive after
     * destroy see it and return without touching the UI or the editor.
     */
    public boolean mDestroyed;

    /**
     * The last status passed to notifyEditingStatus. It is written after the switch for every
     * ordinal, including ones the switch ignores, and is replayed through StatusRunnable when the
     * app list dialog closes without a selection.
     */
    public EnumEditingStatus mStatus;

    /**
     * While non-null it blocks the neutral-button share flow. destroy dismisses it and clears it
     * to null.
     */
    public CommonCheckBoxDialog mShareConfirmation;

    public final ConfirmDialog mConfirmDialog = new ConfirmDialog();

    public final MessageDialog mMessageDialog = new MessageDialog();

    /**
     * Only read here. When it is null the action-complete callbacks skip the usage count, but they
     * still stop editing mode.
     */
    public EditingInformation mInformation;

    /**
     * Reset to false at the start of each share-confirmation pass that is not skipped by the
     * stored preference.
     */
    public boolean mIsChecked;

    public final ProcessingController mProcesser;

    /**
     * addListener is the last step because events may arrive as soon as it runs, and the handlers
     * use every field set above it.
     */
    public EditAction(final Activity activity, final ProcessingController processer, final MessageController messageController, final BaseCamera camera, final Editor editor, final CopyAction copy, final ShareAction share)
    {
        mActivity = activity;
        mProcesser = processer;
        mMessenger = messageController;
        mRoot = camera.getRemoteRoot();
        mEditor = editor;
        mCopy = copy;
        mShare = share;
        mProgressDialog = new ProgressDialog(activity);
        mAppEvent = camera.getWebApiAppEvent();
        mAppEvent.addListener(this);
    }

    /**
     * mDestroyed is set first so that callbacks already queued on the UI thread return early. The
     * progress dialog is marked destroyed before it is dismissed. mShareConfirmation can be null,
     * so it is checked and then cleared so the neutral-button flow no longer sees it.
     */
    public final void destroy()
    {
        mDestroyed = true;
        mAppEvent.removeListener(this);
        AdbLog.trace();
        mProgressDialog.mIsDestroyed = true;
        mProgressDialog.dismissDialog();
        mConfirmDialog.dismiss();
        mMessageDialog.dismiss();

        if (mShareConfirmation != null)
        {
            mShareConfirmation.dismiss();
            mShareConfirmation = null;
        }
    }

    /**
     * Error codes delivered through this callback get no handling here.
     */
    @Override
    public final void errorOccurred(final EnumErrorCode errorCode)
    {
    }

    @Override
    public final void continuousErrorOccurred()
    {
    }

    /**
     * Shows the error only if this instance is alive and its activity is the foreground context.
     * Otherwise the event is dropped.
     */
    @Override
    public final void triggeredErrorOccurred(final String errorTitle, final String errorMessage)
    {
        if (mDestroyed)
        {
            return;
        }

        final ContextManager manager = ContextManager.sInstance;
        if (!manager.isForegroundContext(mActivity))
        {
            return;
        }

        ClassNameUtil.trimTag(ClassNameUtil.getClassName(Thread.currentThread().getStackTrace()[3]));
        // The title and message are written into a shared enum constant, so the text shown is
        // whatever the most recent call stored there.
        final EnumMessageId id = EnumMessageId.AnonymousError;
        id.mTitle = errorTitle;
        id.mMessage = errorMessage;
        mMessenger.show(id, null);
    }

    /**
     * Runs on the caller's thread. ProcessingController calls happen immediately, while dialog
     * changes are posted with runOnUiThread, and each posted runnable checks mDestroyed again
     * because destroy may run between posting and execution.
     */
    @Override
    public final void notifyEditingStatus(final EnumEditingStatus status)
    {
        if (mDestroyed)
        {
            return;
        }

        ClassNameUtil.trimTag(ClassNameUtil.getClassName(Thread.currentThread().getStackTrace()[3]));
        // Dispatched on the ordinal of the editing status.
        switch (status.ordinal())
        {
            // Ordinal 2 ends the StopEditingMode indicator and closes the confirm, message and
            // progress dialogs.
            case 2:
                mProcesser.dismiss(EnumProcess.StopEditingMode);
                ThreadUtil.runOnUiThread(new Runnable()
                {
                    @Override
                    public final void run()
                    {
                        if (mDestroyed)
                        {
                            return;
                        }

                        mConfirmDialog.dismiss();
                        mMessageDialog.dismiss();

                        mProgressDialog.dismissDialog();
                    }
                });
                break;

            // Ordinal 4 only shows the SetEditingContent indicator, which ordinals 6, 9 and 10
            // later dismiss.
            case 4:
                mProcesser.show(EnumProcess.SetEditingContent);
                break;

            // Ordinals 5 and 7 share one path. The progress dialog takes the status title and is
            // shown with a cancel hook.
            case 5:
            case 7:
                ClassNameUtil.trimTag(ClassNameUtil.getClassName(Thread.currentThread().getStackTrace()[3]));
                ThreadUtil.runOnUiThread(new Runnable()
                {
                    @Override
                    public final void run()
                    {
                        if (mDestroyed)
                        {
                            return;
                        }

                        mProgressDialog.setTitle(status.mTitle);
                        mProgressDialog.showDialog(new ProgressDialog.ICancellable()
                        {
                            @Override
                            public final void cancel()
                            {
                                // Cancel shows the StopEditingMode indicator and issues a cancel
                                // request on the editor. That indicator is dismissed when an
                                // ordinal 2 status arrives.
                                if (mDestroyed)
                                {
                                    return;
                                }

                                mProcesser.show(EnumProcess.StopEditingMode);
                                AdbLog.trace();
                                new CancelMethod(mEditor);
                            }
                        }, false);
                    }
                });
                break;

            // Ordinal 6 ends SetEditingContent and closes the dialogs. Then, only if this activity
            // is in the foreground, it shows GetCheckedResult and requests the checked result with
            // a GetCheckedResultCallback.
            case 6:
                mProcesser.dismiss(EnumProcess.SetEditingContent);
                ThreadUtil.runOnUiThread(new Runnable()
                {
                    @Override
                    public final void run()
                    {
                        if (mDestroyed)
                        {
                            return;
                        }

                        mConfirmDialog.dismiss();
                        mMessageDialog.dismiss();

                        mProgressDialog.dismissDialog();
                    }
                });

                AdbLog.trace();
                if (ContextManager.sInstance.getForegroundContext().equals(mActivity))
                {
                    mProcesser.show(EnumProcess.GetCheckedResult);
                    new GetCheckedResultMethod(this, mEditor, new GetCheckedResultCallback());
                }
                break;

            // Ordinal 8 dismisses ActEditing and posts the dialog close, then posts a
            // StatusRunnable. Both go to the UI thread in that order, so the dialogs are closed
            // before StatusRunnable runs.
            case 8:
                mProcesser.dismiss(EnumProcess.ActEditing);
                ThreadUtil.runOnUiThread(new Runnable()
                {
                    @Override
                    public final void run()
                    {
                        if (mDestroyed)
                        {
                            return;
                        }

                        mConfirmDialog.dismiss();
                        mMessageDialog.dismiss();

                        mProgressDialog.dismissDialog();
                    }
                });

                ThreadUtil.runOnUiThread(new StatusRunnable(status));

                break;

            // Ordinal 9 dismisses both indicators and closes the dialogs. The Cancelled message
            // appears only when this activity is in the foreground.
            case 9:
                mProcesser.dismiss(EnumProcess.SetEditingContent);
                mProcesser.dismiss(EnumProcess.ActEditing);

                ThreadUtil.runOnUiThread(new Runnable()
                {
                    @Override
                    public final void run()
                    {
                        if (mDestroyed)
                        {
                            return;
                        }

                        mConfirmDialog.dismiss();
                        mMessageDialog.dismiss();

                        mProgressDialog.dismissDialog();
                    }
                });

                if (ContextManager.sInstance.getForegroundContext().equals(mActivity))
                {
                    mMessenger.show(EnumMessageId.Cancelled, null);
                }
                break;

            // Ordinal 10 only dismisses the SetEditingContent and ActEditing indicators and leaves
            // the dialogs as they are.
            case 10:
                mProcesser.dismiss(EnumProcess.SetEditingContent);
                mProcesser.dismiss(EnumProcess.ActEditing);
                break;

            default:
                break;
        }
        // Recorded even for ordinals that fall to default, so mStatus always holds the latest
        // status received.
        mStatus = status;
    }

    /**
     * Carries one status value onto the UI thread. It is posted by ordinal 8 and by the app list
     * dialog's onDismiss when no app was picked, and it returns at once after destroy.
     */
    public final class StatusRunnable implements Runnable
    {
        public final EnumEditingStatus status;

        public StatusRunnable(final EnumEditingStatus stat)
        {
            status = stat;
        }

        @Override
        public final void run()
        {
            if (mDestroyed)
            {
                return;
            }

            final MessageDialog messageDialog = mMessageDialog;
            final Activity activity = mActivity;
        }
    }

    /**
     * Cancel: shows StopEditingMode, sends a cancel request and shows the Cancelled message. OK:
     * shows ActEditing and closes the confirm dialog before starting the edit request. The
     * ActEditing indicator is later dismissed by ActEditingCallback on failure or by status
     * ordinals 8, 9 or 10.
     */
    public final IConfirmDialogListener mConfirmDialogListener = new IConfirmDialogListener()
    {
        @Override
        public final void onCancelClicked()
        {
            if (mDestroyed)
            {
                return;
            }

            AdbLog.anonymousTrace("IConfirmDialogListener");
            mProcesser.show(EnumProcess.StopEditingMode);
            AdbLog.trace();
            new CancelMethod(mEditor);
            mMessenger.show(EnumMessageId.Cancelled, null);
        }

        @Override
        public final void onOkClicked()
        {
            if (mDestroyed)
            {
                return;
            }

            AdbLog.anonymousTrace("IConfirmDialogListener");
            mProcesser.show(EnumProcess.ActEditing);
            mConfirmDialog.dismiss();
            new ActEditingMethod(EditAction.this, mEditor, new ActEditingCallback());
        }
    };

    /**
     * Three outcomes. Positive fetches the edited content and copies it. Neutral fetches it and
     * offers it for sharing. Negative stops editing mode without fetching anything.
     */
    public final IMessageDialogListener mMessageDialogListener = new IMessageDialogListener()
    {
        @Override
        public final void onPositiveButtonClicked()
        {
            if (mDestroyed)
            {
                return;
            }

            AdbLog.anonymousTrace("IMessageDialogListener");
            mMessageDialog.dismiss();

            AdbLog.trace();
            // The GetEditedContent indicator is shown before the request, and both the success and
            // failure callbacks dismiss it.
            mProcesser.show(EnumProcess.GetEditedContent);
            AdbLog.trace();
            new GetEditedContentMethod(mEditor, new IGetEditedContentCallback()
            {
                @Override
                public final void getEditedContentExecuted(final ArrayList<IRemoteObject> list)
                {
                    if (mDestroyed)
                    {
                        return;
                    }

                    AdbLog.anonymousTrace("IGetEditedContentCallback");
                    mProcesser.dismiss(EnumProcess.GetEditedContent);

                    // If a copy is already running, the fetched list is dropped and no second copy
                    // starts. The indicator is already dismissed by this point.
                    if (mCopy.isRunning())
                    {
                        return;
                    }

                    // Runs when the copy ends. It shows StopEditingMode and stops editing mode,
                    // and it counts a copy use only when mInformation is set and the camera is in
                    // single mode.
                    final IActionCallback callback = new IActionCallback()
                    {
                        @Override
                        public final void actionCompleted(final EnumActionMode mode, final boolean throughoutSequence)
                        {
                            mProcesser.show(EnumProcess.StopEditingMode);
                            mEditor.stopEditingMode();

                            if (Assertions2.isNotNull(mInformation))
                            {
                                final String contentType = mInformation.mEditingType;
                                if (CameraManagerUtil.isSingleMode())
                                {
                                    ClassNameUtil.trimTag(ClassNameUtil.getClassName(Thread.currentThread().getStackTrace()[3]));
                                    Tracker.Holder.sInstance.count(EnumVariable.PmcaUseFrequencyOfCopy);
                                }
                            }
                        }
                    };

                    final EnumContentFilter filter = EnumContentFilter.All;
                    // Holding mCopy's lock makes initialize, the posted CopyingRunnable and
                    // copyObjects one step for any other code that locks the same object.
                    // initialize receives the root, filter and callback before copyObjects starts.
                    synchronized (mCopy)
                    {
                        AdbLog.trace();
                        mCopy.initialize(mRoot, filter, callback);
                        ThreadUtil.runOnUiThread(new CopyAction.CopyingRunnable());
                        mCopy.copyObjects(filter, list);
                    }
                }

                @Override
                public final void getEditedContentFailed()
                {
                    if (mDestroyed)
                    {
                        return;
                    }

                    AdbLog.anonymousTrace("IGetEditedContentCallback");
                    mProcesser.dismiss(EnumProcess.GetEditedContent);

                    mMessenger.show(EnumMessageId.WebApiExecutionFailedCritially, null);
                }
            });
        }

        // Closes the message dialog, shows StopEditingMode and tells the editor to stop editing
        // mode.
        @Override
        public final void onNegativeButtonClicked()
        {
            if (mDestroyed)
            {
                return;
            }

            AdbLog.anonymousTrace("IMessageDialogListener");
            mMessageDialog.dismiss();
            mProcesser.show(EnumProcess.StopEditingMode);
            mEditor.stopEditingMode();
        }

        // Same fetch as the positive button, but on success the list goes through the share
        // decision on the UI thread instead of to the copy action.
        @Override
        public final void onNeutralButtonClicked()
        {
            if (mDestroyed)
            {
                return;
            }

            AdbLog.anonymousTrace("IMessageDialogListener");
            mMessageDialog.dismiss();

            mProcesser.show(EnumProcess.GetEditedContent);
            AdbLog.trace();
            new GetEditedContentMethod(mEditor, new IGetEditedContentCallback()
            {
                @Override
                public final void getEditedContentExecuted(final ArrayList<IRemoteObject> list)
                {
                    if (mDestroyed)
                    {
                        return;
                    }

                    AdbLog.anonymousTrace("IGetEditedContentCallback");
                    mProcesser.dismiss(EnumProcess.GetEditedContent);

                    ThreadUtil.runOnUiThread(new Runnable()
                    {
                        @Override
                        public final void run()
                        {
                            // Nothing is shown if this instance is destroyed, the activity is gone
                            // or finishing, or a share confirmation already exists.
                            if (mDestroyed || mActivity == null || mActivity.isFinishing() || !Assertions2.isNull(mShareConfirmation))
                            {
                                return;
                            }

                            String.valueOf(list);
                            ClassNameUtil.trimTag(ClassNameUtil.getClassName(Thread.currentThread().getStackTrace()[3]));

                            final SharedPreferenceReaderWriter sharedPreferenceReaderWriter = SharedPreferenceReaderWriter.getInstance(mActivity);
                            final EnumSharedPreference shareConfirm = EnumSharedPreference.DoNotShowAgain_ShareFromPostView;
                            // Missing preferences read as false. When the stored value is true,
                            // the confirmation step is skipped and the app list dialog opens
                            // directly.
                            final boolean doShowConfirm = sharedPreferenceReaderWriter.getBoolean(shareConfirm, false);

                            if (doShowConfirm)
                            {
                                showAppListDialog(list);
                                return;
                            }

                            mIsChecked = false;
                            final Activity activity = mActivity;
                        }
                    });
                }

                @Override
                public final void getEditedContentFailed()
                {
                    if (mDestroyed)
                    {
                        return;
                    }

                    AdbLog.anonymousTrace("IGetEditedContentCallback");
                    mProcesser.dismiss(EnumProcess.GetEditedContent);

                    mMessenger.show(EnumMessageId.WebApiExecutionFailedCritially, null);
                }
            });
        }
    };

    /**
     * Sorts the contents into still and movie sets by content type to choose one MIME type. Stills
     * win: with 2 stills and 1 movie the type is "image/jpeg" and the count passed is 3. With only
     * movies it is "video/mp4". Every list element must be an IRemoteContent because of the cast.
     * The count is the full list size, including items that fit neither set.
     */
    public final void showAppListDialog(final ArrayList<IRemoteObject> list)
    {
        AdbLog.trace();
        final Activity context = mActivity;
        final int size = list.size();
        final Set<IRemoteContent> stillSet = new HashSet<IRemoteContent>();
        final Set<IRemoteContent> movieSet = new HashSet<IRemoteContent>();
        for (final IRemoteObject object : list)
        {
            final IRemoteContent content = (IRemoteContent) object;
            final EnumContentType contentType = content.getContentType();
            ClassNameUtil.trimTag(ClassNameUtil.getClassName(Thread.currentThread().getStackTrace()[3]));
            if (EnumContentType.isStill(contentType))
            {
                stillSet.add(content);
            }
            else if (EnumContentType.isMovie(contentType))
            {
                movieSet.add(content);
            }
        }

        AdbLog.trace();
        final String mimeType;
        if (stillSet.size() > 0)
        {
            mimeType = "image/jpeg";
        }
        else if (movieSet.size() > 0)
        {
            mimeType = "video/mp4";
        }
        else
        {
            // Reached when no item is a still or a movie, for example an empty list. The dialog
            // then gets an empty MIME type.
            Assertions2.shouldNeverReachHere();
            mimeType = "";
        }

        new AppListDialog(context, size, mimeType, new AppListDialog.IAppListDialogListener()
        {
            // Set only after onSelect hands the list to the share action. onDismiss uses it to
            // tell a pick apart from a plain close.
            public boolean mAppSelected;

            @Override
            public final void onSelect(final Intent selectedAppIntent)
            {
                // While a share is running, or after destroy, a pick is ignored and mAppSelected
                // stays false, so the later dismiss replays the last status.
                if (mDestroyed || mShare.isRunning())
                {
                    return;
                }

                AdbLog.anonymousTrace("IAppListDialogListener");

                // The chosen app's intent is stored before initialize and copyObjects, so it is
                // already in place when the share copy starts.
                mShare.mIntent = selectedAppIntent;

                // Mirrors the copy callback, but counts a share use instead of a copy use.
                final IActionCallback callback = new IActionCallback()
                {
                    @Override
                    public final void actionCompleted(final EnumActionMode mode, final boolean throughoutSequence)
                    {
                        mProcesser.show(EnumProcess.StopEditingMode);
                        mEditor.stopEditingMode();

                        if (Assertions2.isNotNull(mInformation))
                        {
                            final String contentType = mInformation.mEditingType;
                            if (CameraManagerUtil.isSingleMode())
                            {
                                ClassNameUtil.trimTag(ClassNameUtil.getClassName(Thread.currentThread().getStackTrace()[3]));
                                Tracker.Holder.sInstance.count(EnumVariable.PmcaUseFrequencyOfShare);
                            }
                        }
                    }
                };
                final EnumContentFilter filter = EnumContentFilter.All;
                // Same locked sequence as the copy path, here on mShare, and it also posts
                // CopyAction.CopyingRunnable.
                synchronized (mShare)
                {
                    AdbLog.trace();
                    mShare.initialize(mRoot, filter, callback);
                    ThreadUtil.runOnUiThread(new CopyAction.CopyingRunnable());
                    mShare.copyObjects(filter, list);
                }

                mAppSelected = true;
            }

            @Override
            public final void onDismiss()
            {
                if (mDestroyed)
                {
                    return;
                }

                // Closing the list without a pick re-posts the last recorded editing status on the
                // UI thread.
                if (!mAppSelected)
                {
                    AdbLog.anonymousTrace("IAppListDialogListener");
                    ThreadUtil.runOnUiThread(new StatusRunnable(mStatus));
                }
            }
        });
    }

    /**
     * Only the failure handler is declared here. It ends the GetCheckedResult indicator and shows
     * the critical Web API failure message.
     */
    public final class GetCheckedResultCallback implements IGetCheckedResultCallback
    {
        public final void getCheckedResultFailed()
        {
            if (mDestroyed)
            {
                return;
            }

            AdbLog.anonymousTrace("IGetCheckedResultCallback");
            mProcesser.dismiss(EnumProcess.GetCheckedResult);

            mMessenger.show(EnumMessageId.WebApiExecutionFailedCritially, null);
        }
    }

    /**
     * Failure handler for the edit request started from the confirm dialog's OK button. It ends
     * the ActEditing indicator and shows the same critical message.
     */
    public class ActEditingCallback implements IActEditingCallback
    {
        public final void actEditingResultFailed()
        {
            if (mDestroyed)
            {
                return;
            }

            AdbLog.anonymousTrace("IActEditingCallback");
            mProcesser.dismiss(EnumProcess.ActEditing);

            mMessenger.show(EnumMessageId.WebApiExecutionFailedCritially, null);
        }
    }

    /**
     * Updates the progress dialog on the UI thread, so it can be called from any thread. A value
     * of -1 in either argument switches the dialog to indeterminate. Otherwise current=3 and
     * total=10 set the bar's max to 10 and its progress to 3. Title and text are applied in both
     * cases.
     */
    @Override
    public final void notifyProgress(final int current, final int total, final String title, final String text)
    {
        ThreadUtil.runOnUiThread(new Runnable()
        {
            @Override
            public final void run()
            {
                if (mDestroyed || mProgressDialog == null)
                {
                    return;
                }
                ClassNameUtil.trimTag(ClassNameUtil.getClassName(Thread.currentThread().getStackTrace()[3]));
                if (total == -1 || current == -1)
                { // Indeterminate.
                    mProgressDialog.setIndeterminate(true);
                }
                else
                { // Determinate.
                    mProgressDialog.setIndeterminate(false);
                    mProgressDialog.setMaxOfProgressBar(total);
                    mProgressDialog.setProgressOfProgressBar(current);
                }
                mProgressDialog.setTitle(title);
                mProgressDialog.setShortMessage(text);
            }
        });
    }

    /**
     * Settings sent with this event are not used here.
     */
    @Override
    public final void notifySettings(final AppSpecificSetting[] settings)
    {
    }
}
