/*
 * Builds an AlertDialog that adds a button only for each non-null label. The short constructor is
 * never cancellable. The long one allows back-key cancel only when an OnCancelListener is given,
 * and it registers that listener. In both, touches outside the dialog never close it.
 */
package com.draratro.playmemories.mobile.common.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.CompoundButton;

public class CommonCheckBoxDialog extends AlertDialog
{
    public CommonCheckBoxDialog(final Context context, final String title, final String text, final String checkboxText, final CompoundButton.OnCheckedChangeListener checkListener, final Boolean checkboxState, final String positiveButton, final DialogInterface.OnClickListener okListener)
    {
        super(context);

        // Cancellation not accepted
        setCancelable(false);
        setCanceledOnTouchOutside(false);

        // Setting the button
        if (positiveButton != null)
        {
            // AlertDialog dismisses itself after a button click, so with a null okListener the
            // button still closes the dialog.
            super.setButton(DialogInterface.BUTTON_POSITIVE, positiveButton, okListener);
        }
    }

    public CommonCheckBoxDialog(final Context context, final String title, final String text, final String checkboxText, final CompoundButton.OnCheckedChangeListener checkListener, final Boolean checkboxState, final String positiveButton, final DialogInterface.OnClickListener okListener, final String negativeButton, final DialogInterface.OnClickListener cancelListener, final OnCancelListener onCancelListener)
    {
        super(context);

        // Cancellation accepted only when a cancel listener is given
        setCancelable(onCancelListener != null);
        // Set separately from setCancelable, so outside taps stay ignored even when the back key
        // may cancel.
        setCanceledOnTouchOutside(false);

        // Setting the button
        if (positiveButton != null)
        {
            super.setButton(DialogInterface.BUTTON_POSITIVE, positiveButton, okListener);
        }
        if (negativeButton != null)
        {
            super.setButton(DialogInterface.BUTTON_NEGATIVE, negativeButton, cancelListener);
        }
        // Registered even when null. This matches the setCancelable rule above, so a cancellable
        // dialog always has a cancel listener.
        super.setOnCancelListener(onCancelListener);
    }
}
