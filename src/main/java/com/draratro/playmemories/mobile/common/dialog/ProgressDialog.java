/*
 * Shows a horizontal progress bar in an AlertDialog for an activity, and lets callers set its
 * title, messages, maximum and progress whether or not the dialog exists yet. Each setter returns
 * at once while the activity is finishing. With no dialog held, a setter stores the value in a
 * pending field; with one held, it applies the value directly. showDialog builds the
 * CommonAlertDialog, which shows itself, then replays the pending values through the same setters
 * and clears them. dismissDialog closes the dialog and resets every pending field to its default.
 */
package com.draratro.playmemories.mobile.common.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.gallenor.android.gms.internal.clearcut.ClassNameUtil;
import com.gallenor.android.gms.internal.vision.Assertions2;
import com.draratro.playmemories.mobile.common.log.AdbLog;

public final class ProgressDialog {
    public final Activity mActivity;

    /**
     * -1 marks that no maximum is pending, so a maximum of -1 cannot be queued before the dialog
     * exists.
     */
    public int mMaxOfProgressBar;

    public int mProgressOfProgressBar;

    public String mTitle;

    public String mShortMessage;

    public String mLongMessage;

    /**
     * Null means no style is pending; otherwise this holds the style to apply when showDialog
     * runs.
     */
    public Boolean mIndeterminate;

    /**
     * showDialog refuses to build a dialog while this is true.
     */
    public boolean mIsDestroyed;

    /**
     * Non-null exactly while a dialog is held; every setter chooses between caching and applying
     * by checking this field.
     */
    public CommonAlertDialog mDialog;

    public ProgressDialog(final Activity activity)
    {
        this.mMaxOfProgressBar = -1;
        this.mProgressOfProgressBar = -1;

        this.mTitle = " ";
        // Empty strings rather than null, so showDialog replays the messages even when no text was
        // queued.
        this.mShortMessage = "";
        this.mLongMessage = "";

        AdbLog.trace();

        mActivity = activity;
    }

    /**
     * <pre>
     * Dismiss loading dialog.
     * </pre>
     *
     * @see android.app.ProgressDialog
     */
    public final void dismissDialog()
    {
        AdbLog.trace();

        if (mDialog != null)
        {
            mDialog.dismiss();
            mDialog = null;
        }

        // Resets pending values to their constructor defaults, so values queued for an earlier
        // dialog never leak into the next showDialog.
        this.mIndeterminate = null;
        this.mTitle = " ";
        this.mShortMessage = "";
        this.mLongMessage = "";
        this.mMaxOfProgressBar = -1;
        this.mProgressOfProgressBar = -1;

    }

    /**
     * <pre>
     * Is Loading Dialog showing.
     * </pre>
     *
     * @see android.app.Dialog
     * @return boolean
     */
    public final boolean isShowing() {
        // True whenever a dialog object is held. A cancel by the back key clears it as
        // dismissDialog does.
        return this.mDialog != null;
    }

    /**
     * <pre>
     * Change cancellable or not.
     * </pre>
     *
     * @see android.app.Dialog
     * @param cancellable
     */
    public final void setCancellable(final boolean cancellable) {
        // Nothing is cached for a finishing activity, so a value passed then is dropped.
        if (mActivity.isFinishing())
        {
            return;
        }

        ClassNameUtil.trimTag(ClassNameUtil.getClassName(Thread.currentThread().getStackTrace()[3]));


        // Unlike the other setters, this one keeps no pending value, so a call before showDialog
        // has no effect.
        if (this.mDialog == null)
        {
            return;
        }

        this.mDialog.setCancelable(cancellable);

        // Keeps the positive button's enabled state in step with cancellability.
        this.mDialog.getButton(DialogInterface.BUTTON_POSITIVE).setEnabled(cancellable);
    }

    /**
     * <pre>
     * Change progress bar style.
     * </pre>
     *
     * @see android.app.ProgressDialog
     * @param indeterminate
     */
    public final void setIndeterminate(final boolean indeterminate) {
        if (mActivity.isFinishing())
        {
            return;
        }

        ClassNameUtil.trimTag(ClassNameUtil.getClassName(Thread.currentThread().getStackTrace()[3]));


        // With no dialog yet, the style is stored and applied later by showDialog.
        if (!Assertions2.isNotNull(mDialog))
        {
            this.mIndeterminate = Boolean.valueOf(indeterminate);
            return;
        }

        CommonAlertDialog dialogRef = mDialog;

        if (!mActivity.isFinishing())
        {
            ClassNameUtil.trimTag(ClassNameUtil.getClassName(Thread.currentThread().getStackTrace()[3]));
            dialogRef.mProgressBar.setIndeterminate(indeterminate);
        }
    }

    /**
     * <pre>
     * Change long message.
     * </pre>
     *
     * @see android.app.ProgressDialog
     * @param message
     */
    public final void setLongMessage(final String message) {
        if (mActivity.isFinishing())
        {
            return;
        }

        ClassNameUtil.trimTag(ClassNameUtil.getClassName(Thread.currentThread().getStackTrace()[3]));


        if (!Assertions2.isNotNull(mDialog))
        {
            this.mLongMessage = message;
            return;
        }

        CommonAlertDialog dialogRef = mDialog;

        if (Assertions2.isNotNull(dialogRef.mLongMessage) && !mActivity.isFinishing())
        {
            ClassNameUtil.trimTag(ClassNameUtil.getClassName(Thread.currentThread().getStackTrace()[3]));

            // An indeterminate bar hides the message and skips the text update. showDialog replays
            // setIndeterminate before the messages, so this check sees the final style.
            if (dialogRef.mProgressBar.isIndeterminate())
            {
                dialogRef.mLongMessage.setVisibility(View.GONE);
                return;
            }
            dialogRef.mLongMessage.setVisibility(View.VISIBLE);
            dialogRef.mLongMessage.setText(message);
        }
    }

    /**
     * <pre>
     * Change maximum of Progress bar.
     * </pre>
     *
     * @see android.app.ProgressDialog
     * @param max
     */
    public final void setMaxOfProgressBar(final int max) {
        if (mActivity.isFinishing())
        {
            return;
        }

        ClassNameUtil.trimTag(ClassNameUtil.getClassName(Thread.currentThread().getStackTrace()[3]));


        if (!Assertions2.isNotNull(mDialog))
        {
            // Example: setMaxOfProgressBar(100) before showDialog stores 100 here; showDialog then
            // calls setMaxOfProgressBar(100) on the live bar and puts -1 back.
            this.mMaxOfProgressBar = max;
            return;
        }

        CommonAlertDialog dialogRef = mDialog;

        if (!mActivity.isFinishing())
        {
            ClassNameUtil.trimTag(ClassNameUtil.getClassName(Thread.currentThread().getStackTrace()[3]));
            dialogRef.mProgressBar.setMax(max);
        }
    }

    /**
     * <pre>
     * Change progress of Progress bar.
     * </pre>
     *
     * @param progress
     */
    public final void setProgressOfProgressBar(final int progress) {
        if (mActivity.isFinishing())
        {
            return;
        }

        ClassNameUtil.trimTag(ClassNameUtil.getClassName(Thread.currentThread().getStackTrace()[3]));


        if (!Assertions2.isNotNull(mDialog))
        {
            this.mProgressOfProgressBar = progress;
            return;
        }

        CommonAlertDialog dialogRef = mDialog;

        if (!mActivity.isFinishing())
        {
            ClassNameUtil.trimTag(ClassNameUtil.getClassName(Thread.currentThread().getStackTrace()[3]));
            dialogRef.mProgressBar.setProgress(progress);
        }
    }

    /**
     * <pre>
     * Change short message.
     * </pre>
     *
     * @see android.app.ProgressDialog
     * @param message
     */
    public final void setShortMessage(final String message) {
        if (mActivity.isFinishing())
        {
            return;
        }

        ClassNameUtil.trimTag(ClassNameUtil.getClassName(Thread.currentThread().getStackTrace()[3]));

        if (!Assertions2.isNotNull(mDialog))
        {
            this.mShortMessage = message;
            return;
        }

        CommonAlertDialog dialogRef = mDialog;

        if (Assertions2.isNotNull(dialogRef.mShortMessage) && !mActivity.isFinishing())
        {
            ClassNameUtil.trimTag(ClassNameUtil.getClassName(Thread.currentThread().getStackTrace()[3]));

            if (dialogRef.mProgressBar.isIndeterminate())
            {
                dialogRef.mShortMessage.setVisibility(View.GONE);
                return;
            }
            dialogRef.mShortMessage.setVisibility(View.VISIBLE);
            dialogRef.mShortMessage.setText(message);
        }
    }

    /**
     * <pre>
     * Change title.
     * </pre>
     *
     * @see android.app.ProgressDialog
     * @param title
     */
    public final void setTitle(final String title) {
        if (mActivity.isFinishing())
        {
            return;
        }

        ClassNameUtil.trimTag(ClassNameUtil.getClassName(Thread.currentThread().getStackTrace()[3]));

        if (!Assertions2.isNotNull(mDialog))
        {
            this.mTitle = title;
            return;
        }

        // mTitle is not touched here, so it keeps any value queued before the dialog was built
        // until dismissDialog resets it.
        this.mDialog.setTitle(title);
    }

    /**
     * <pre>
     * Show loading dialog.
     * </pre>
     *
     * @see android.app.ProgressDialog
     */
    public final void showDialog(final ICancellable iCancellable, final boolean asSystemDialog)
    {
        if (mActivity.isFinishing() || this.mIsDestroyed)
        {
            return;
        }

        // A call while a dialog is held closes that dialog and shows nothing; the next call then
        // builds a fresh one.
        if (this.mDialog != null)
        {
            dismissDialog();
            return;
        }

        AdbLog.trace();

        // The constructor shows the dialog itself, so the replays below act on a visible dialog.
        this.mDialog = new CommonAlertDialog(this.mTitle, this.mActivity, iCancellable);

        if (asSystemDialog)
        {
            // NOT_TOUCH_MODAL lets touches outside the dialog reach the windows behind it, and
            // clearing DIM_BEHIND leaves those windows undimmed.
            Window window = this.mDialog.getWindow();
            window.setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL, WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL);
            window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }

        // Replay order matters: the style goes first because the message setters hide their text
        // when the bar is indeterminate.
        if (this.mIndeterminate != null)
        {
            setIndeterminate(this.mIndeterminate.booleanValue());
            this.mIndeterminate = null;
        }

        if (this.mMaxOfProgressBar != -1)
        {
            setMaxOfProgressBar(this.mMaxOfProgressBar);
            this.mMaxOfProgressBar = -1;
        }

        if (this.mProgressOfProgressBar != -1)
        {
            setProgressOfProgressBar(this.mProgressOfProgressBar);
            this.mProgressOfProgressBar = -1;
        }

        if (this.mShortMessage != null)
        {
            setShortMessage(this.mShortMessage);
            // Set to null rather than back to the empty default; dismissDialog restores the
            // defaults.
            this.mShortMessage = null;
        }

        if (this.mLongMessage != null)
        {
            setLongMessage(this.mLongMessage);
            this.mLongMessage = null;
        }
    }

    public interface ICancellable {
        void cancel();
    }

    /**
     * <pre>
     * For setting and display
     * </pre>
     */
    public class CommonAlertDialog extends AlertDialog {
        /**
         * Message views that the setters check before use; only the bar is created by the
         * constructor.
         */
        public TextView mLongMessage;
        public TextView mShortMessage;
        public ProgressBar mProgressBar;
        /**
         * Invoked after a back-key cancel has already closed the dialog.
         */
        public final ICancellable mCancel;

        public CommonAlertDialog(final String title, final Activity context, final ICancellable iCancellable)
        {
            super(context);

            // Stored before the finishing check, so they are set even when the dialog is not shown.
            this.mCancel = iCancellable;
            this.mProgressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
            setView(this.mProgressBar);

            if (ProgressDialog.this.mActivity.isFinishing()) {
                return;
            }

            setTitle(title);

            // The back key cancels, which closes as dismissDialog does and tells the caller;
            // outside touches do not.
            setCancelable(true);
            setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(final DialogInterface dialog) {
                    // dismissDialog runs before the callback, so when cancel is called no dialog
                    // is held and the pending fields are already reset.
                    ProgressDialog.this.dismissDialog();
                    mCancel.cancel();
                }
            });
            setCanceledOnTouchOutside(false);
            show();
        }

    }

}
