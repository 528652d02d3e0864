/*
 * Decides, when built, whether to ask before sharing several items or to go straight to finding
 * apps that can receive the share. The constructor reads a do-not-show-again flag from shared
 * preferences. With more than one item and the flag unset, it takes the prompt branch; otherwise
 * it calls checkCompatibleApplicationList at once. The positive listener saves the checkbox state
 * held in mIsChecked and then runs the same lookup. The negative listener notifies the caller and
 * clears the instance's context, listener, count and MIME type.
 */
package com.draratro.playmemories.mobile.common.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CompoundButton;

import com.draratro.playmemories.mobile.utility.setting.EnumSharedPreference;
import com.draratro.playmemories.mobile.utility.setting.SharedPreferenceReaderWriter;
import com.dalbelia.basemodule.utils.LogUtils;

import java.util.ArrayList;
import java.util.Collections;

public class AppListDialog extends Dialog
{
    /**
     * Mirrors the checkbox through mCheckChangedListener and is written to the preference by the
     * positive listener; it stays false until the box changes.
     */
    public boolean mIsChecked;
    /**
     * Number of items to share: above 1 selects ACTION_SEND_MULTIPLE, while 0 or 1 selects
     * ACTION_SEND.
     */
    public int mNumOfContents;

    public Context mContext;
    public IAppListDialogListener mListener;

    public String mMimeType;

    public interface IAppListDialogListener
    {
        void onDismiss();

        void onSelect(Intent intent);
    }

    public class AppListForUploadAdapter extends BaseAdapter
    {
        public final ArrayList<ResolveInfo> mAppList;

        public AppListForUploadAdapter(final ArrayList<ResolveInfo> appList)
        {
            this.mAppList = appList;
        }

        @Override
        public final int getCount()
        {
            return this.mAppList.size();
        }

        @Override
        public final Object getItem(final int position)
        {
            // Returns the position itself, boxed as an Integer, not the ResolveInfo stored at that
            // position.
            return Integer.valueOf(position);
        }

        @Override
        public final long getItemId(final int position)
        {
            // Every row reports the same id, 0.
            return 0;
        }

        @Override
        public final View getView(final int position, final View convertView, final ViewGroup parent)
        {
            // Hands back the recycled view unchanged, so no row content is bound here.
            return convertView;
        }
    }

    private final CompoundButton.OnCheckedChangeListener mCheckChangedListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public final void onCheckedChanged(final CompoundButton buttonView, final boolean isChecked)
        {
            AppListDialog.this.mIsChecked = isChecked;
        }
    };

    private final DialogInterface.OnClickListener mPositiveButtonListener = new DialogInterface.OnClickListener() {
        @Override
        public final void onClick(final DialogInterface dialog, final int which)
        {
            dialog.dismiss();

            // Saved after dismissing so that a later constructor call sees it; with true, even
            // multi-item shares skip the prompt and go straight to the lookup.
            SharedPreferenceReaderWriter.getInstance(AppListDialog.this.mContext).putBoolean("defaultSharedPreference",
                    EnumSharedPreference.DoNotShowAgain_ShareMultipleImages.toString(), AppListDialog.this.mIsChecked);
            checkCompatibleApplicationList();
        }
    };

    private final DialogInterface.OnClickListener mNegativeButtonListener = new DialogInterface.OnClickListener() {
        @Override
        public final void onClick(final DialogInterface dialog, final int which)
        {
            dialog.dismiss();

            AppListDialog.this.mListener.onDismiss();

            // Cleared only after onDismiss has run, since the callback is reached through
            // mListener. Afterwards nothing that needs mContext may run on this instance, because
            // checkCompatibleApplicationList dereferences it.
            AppListDialog.this.mContext = null;
            AppListDialog.this.mListener = null;
            AppListDialog.this.mNumOfContents = 0;
            AppListDialog.this.mMimeType = null;
        }
    };

    /**
     * Instantiates a new app list dialog.
     *
     * @param context the Context
     * @param listener the listener
     * @param numOfContents number of items to share
     * @param mimeType MIME type of the items to share
     */
    public AppListDialog(final Activity context, final int numOfContents, final String mimeType, final IAppListDialogListener listener)
    {
        super(context);
        this.mContext = context;
        this.mListener = listener;
        this.mNumOfContents = numOfContents;
        this.mMimeType = mimeType;

        final boolean isDoNotShowAgain = SharedPreferenceReaderWriter.getInstance(this.mContext).getBoolean(
                EnumSharedPreference.DoNotShowAgain_ShareMultipleImages, false);

        // Example: sharing 3 photos with the flag unset takes this branch, while sharing 1 photo,
        // or 3 with the flag set, goes to the lookup.
        if (this.mNumOfContents > 1 && !isDoNotShowAgain)
        {
            if (this.mContext != null && !context.isFinishing())
            {
            }
        }
        else
        {
            checkCompatibleApplicationList();
        }
    }

    /**
     * <pre>
     * Query the activities that can receive the share intent
     * </pre>
     */
    public final void checkCompatibleApplicationList()
    {
        // Create the share intent
        Intent intent = null;
        if (this.mNumOfContents > 1)
        {
            intent = new Intent(Intent.ACTION_SEND_MULTIPLE);
        }
        else
        {
            intent = new Intent(Intent.ACTION_SEND);
        }
        // NEW_TASK together with MULTIPLE_TASK makes any launch of this intent open a new task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
        intent.setType(this.mMimeType);

        final ArrayList<ResolveInfo> appList = new ArrayList<ResolveInfo>();
        // The query result is copied into a fresh ArrayList so it can be sorted in place.
        appList.addAll(this.mContext.getPackageManager().queryIntentActivities(intent, 0));

        // Sort by display name
        if (appList.size() > 1) {
            // Sorting is skipped for 0 or 1 matches, where the order cannot change.
            Collections.sort(appList, new ResolveInfo.DisplayNameComparator(this.mContext.getPackageManager()));
        }
        appList.size();
        LogUtils.showLog("checkCompatibleApplicationList size = " + appList.size());
    }
}
