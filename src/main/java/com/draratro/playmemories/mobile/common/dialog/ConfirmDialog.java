/*
 * Wraps an AlertDialog whose OK and cancel buttons report to an IConfirmDialogListener. The built
 * dialog is kept in mDialog so that dismiss and isShowing can act on it later. Both show paths do
 * nothing when the activity is null or finishing, leaving mDialog as it was. The short show
 * forwards to the full one with default labels and no key listener. The full variant allows
 * back-key cancel and reports it as a cancel click, while showWithMessageResId takes its message
 * from a resource and closes only through its buttons.
 */
package com.draratro.playmemories.mobile.common.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

import com.draratro.playmemories.mobile.common.log.AdbLog;

/**
 * <pre>
 * Confirm dialog.
 * </pre>
 */
public class ConfirmDialog
{
    public AlertDialog mDialog;

    /**
     * Each click calls the listener directly, so callers of the show methods must pass a non-null
     * one.
     */
    public interface IConfirmDialogListener
    {
        void onOkClicked();

        void onCancelClicked();
    }

    public final void dismiss()
    {
        if (this.mDialog != null)
        {
            this.mDialog.dismiss();
            // Cleared so that a repeated dismiss, or a later isShowing, finds no dialog.
            this.mDialog = null;
        }
    }

    public final boolean isShowing()
    {
        // False when nothing is held, and also when the held dialog has closed on a button click,
        // since that path does not clear the field.
        return this.mDialog != null && this.mDialog.isShowing();
    }

    /**
     * <pre>
     * Show confirm dialog
     * </pre>
     * @param listener listener
     */
    public final void show(final Activity context, final String title, final String message, final IConfirmDialogListener listener)
    {
        show(context, title, message, "确定", "取消", null, listener);
    }

    /**
     * <pre>
     * Show confirm dialog
     * </pre>
     * @param listener listener
     */
    public final void show(final Activity context, final String title, final String message, final String positiveButton, final String negativeButton, final DialogInterface.OnKeyListener onKeyListener, final IConfirmDialogListener listener)
    {
        if (context != null && !context.isFinishing())
        {
            final AlertDialog.Builder builder = new AlertDialog.Builder(context);
            // Without a title, the dialog shows only the message and the buttons.
            if (title != null)
            {
                builder.setTitle(title);
            }
            builder.setMessage(message);
            // Cancellable so that the back key fires the cancel listener below; outside touches
            // are turned off separately after create.
            builder.setCancelable(true);
            builder.setPositiveButton(positiveButton, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(final DialogInterface dialog, final int which)
                {
                    AdbLog.anonymousTrace("OnClickListener");
                    listener.onOkClicked();
                }
            });
            builder.setNegativeButton(negativeButton, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(final DialogInterface dialog, final int which)
                {
                    AdbLog.anonymousTrace("OnClickListener");
                    listener.onCancelClicked();
                }
            });
            // Routes a back-key cancel to onCancelClicked, so the listener cannot tell it apart
            // from the negative button.
            builder.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(final DialogInterface dialog)
                {
                    AdbLog.anonymousTrace("OnCancelListener");
                    listener.onCancelClicked();
                }
            });

            // A null key listener is accepted and leaves key handling to the dialog's default.
            builder.setOnKeyListener(onKeyListener);

            this.mDialog = builder.create();
            // Ties the dialog to the activity that showed it.
            this.mDialog.setOwnerActivity(context);
            this.mDialog.setCanceledOnTouchOutside(false);
            this.mDialog.show();
        }
    }

    public final void showWithMessageResId(final Activity context, final int messageResId, final IConfirmDialogListener listener)
    {
        if (context != null && !context.isFinishing())
        {
            final AlertDialog.Builder builder = new AlertDialog.Builder(context);
            builder.setMessage(messageResId);
            // Unlike the full show, the back key cannot close this dialog, so only the two buttons
            // end it and no cancel listener is needed.
            builder.setCancelable(false);
            builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(final DialogInterface dialog, final int which)
                {
                    listener.onOkClicked();
                }
            });
            builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(final DialogInterface dialog, final int which)
                {
                    listener.onCancelClicked();
                }
            });

            this.mDialog = builder.create();
            this.mDialog.setOwnerActivity(context);
            this.mDialog.setCanceledOnTouchOutside(false);
            this.mDialog.show();
        }
    }
}
