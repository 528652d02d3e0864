package com.draratro.playmemories.mobile.common.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

/**
 * <pre>
 * Message dialog.
 * </pre>
 */
public final class MessageDialog
{
    /**
     * The dialog from the last show call; dismiss sets it back to null.
     */
    public AlertDialog mDialog;

    public interface IMessageDialogListener
    {
        void onPositiveButtonClicked();

        void onNeutralButtonClicked();

        void onNegativeButtonClicked();
    }

    /**
     * <pre>
     * Show message dialog
     * </pre>
     * @param context Activity context to show dialog.
     * @param positiveButton positive button text. passing null to hide this button.
     * @param negativeButton negative button text. passing null to hide this button.
     * @param listener (may be null) input null, when both buttons are hidden.
     */
    public final void show(final Activity context, final String message, final String positiveButton, final String negativeButton, final IMessageDialogListener listener)
    {
        // Same as the full form with the neutral button hidden.
        show(context, message, positiveButton, null, negativeButton, listener);
    }

    /**
     * <pre>
     * Show message dialog
     * </pre>
     * @param context Activity context to show dialog.
     * @param positiveButton positive button text. passing null to hide this button.
     * @param neutralButton neutral button text. passing null to hide this button.
     * @param negativeButton negative button text. passing null to hide this button.
     * @param listener (may be null) input null, when both buttons are hidden.
     */
    public final void show(final Activity context, final String message, final String positiveButton, final String neutralButton, final String negativeButton, final IMessageDialogListener listener)
    {
        // Returns without showing for a null or finishing activity; mDialog keeps its earlier
        // value.
        if (context == null || context.isFinishing())
        {
            return;
        }

        final AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setMessage(message);
        // The back key cannot close it. If all three labels are null there is no button, and only
        // dismiss closes it.
        builder.setCancelable(false);

        if (positiveButton != null)
        {
            builder.setPositiveButton(positiveButton, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(final DialogInterface dialog, final int which)
                {
                    // listener may be null; the button still closes the dialog, but no callback
                    // runs.
                    if (listener != null)
                    {
                        listener.onPositiveButtonClicked();
                    }
                }
            });
        }
        if (neutralButton != null)
        {
            builder.setNeutralButton(neutralButton, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(final DialogInterface dialog, final int which)
                {
                    if (listener != null)
                    {
                        listener.onNeutralButtonClicked();
                    }
                }
            });
        }
        if (negativeButton != null)
        {
            builder.setNegativeButton(negativeButton, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(final DialogInterface dialog, final int which)
                {
                    if (listener != null)
                    {
                        listener.onNegativeButtonClicked();
                    }
                }
            });
        }

        // Replaces the reference without dismissing any dialog still held.
        this.mDialog = builder.create();
        this.mDialog.setOwnerActivity(context);
        this.mDialog.setCanceledOnTouchOutside(false);
        this.mDialog.show();
    }

    /**
     * <pre>
     * Dismiss dialog
     * </pre>
     */
    public final void dismiss()
    {
        if (this.mDialog != null)
        {
            this.mDialog.dismiss();
            this.mDialog = null;
        }
    }
}
