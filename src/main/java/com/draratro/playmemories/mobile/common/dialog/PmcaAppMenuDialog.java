/*
 * Holds the state for a menu of app-specific settings: the activity, a callback, the list adapter,
 * the setting being edited and web API event objects. The inner SettingsMenuDialog and
 * SettingMenuAdapter both read the enclosing mContext when they are constructed, so it must be set
 * first. The adapter serves a fixed array of AppSpecificSetting entries by index.
 */
package com.draratro.playmemories.mobile.common.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.ProgressBar;

import com.draratro.playmemories.mobile.webapi.pmca.event.IWebApiAppEventListener;
import com.draratro.playmemories.mobile.webapi.pmca.event.WebApiAppEvent;
import com.draratro.playmemories.mobile.webapi.pmca.event.param.AppSpecificSetting;
import com.draratro.playmemories.mobile.webapi.pmca.property.AppProperty;

public final class PmcaAppMenuDialog {

	public interface IPmcaAppMenuDialog {
	}

	public IPmcaAppMenuDialog						mCallback;
	public  Activity									mContext;

	public SettingMenuAdapter									mListitemAdapter;		// Dialog adapter

	public boolean											mDestroyed;

	public SettingsMenuDialog									mSettingsDlg;

	public AppSpecificSetting									mSetting;

	public WebApiAppEvent										mWebApiAppEvent;

	public IWebApiAppEventListener								mWebApiAppEventListener;

	public class SettingsMenuDialog extends AlertDialog {

		public AppSpecificSetting									mSpecificSetting;
		public ListView											mListview;					// LIST Menu Dialog.
		public AlertDialog											mSettingDetailDlg;
		public ProgressBar											mProgressBar;

		public View												mConnectView;

		public AppProperty.IAppPropertyKeyCallback							mGetValueCallback;

		public AppProperty.IAppPropertyKeyCallback							mSetValueCallback;

		public SettingsMenuDialog() {
			// Built on the enclosing activity, which therefore must be assigned before this dialog
			// is created.
			super(PmcaAppMenuDialog.this.mContext);
		}
	}

	public class SettingMenuAdapter extends BaseAdapter {

		public final AppSpecificSetting[] mItems;
		/**
		 * Resolved as a field initializer, so it runs at adapter construction and needs a non-null
		 * mContext at that moment.
		 */
		public final LayoutInflater mInflater = (LayoutInflater) PmcaAppMenuDialog.this.mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		public SettingMenuAdapter(final AppSpecificSetting[] items) {

			this.mItems = items;
		}

		@Override
		public int getCount() {

			// The array must be non-null; an empty one yields no rows.
			return this.mItems.length;
		}

		@Override
		public Object getItem(final int position) {

			return this.mItems[position];
		}

		@Override
		public long getItemId(final int position) {

			// The position doubles as the id, so ids stay stable only while the array contents are
			// unchanged.
			return position;
		}

		@Override
		public View getView(final int position, final View view, final ViewGroup parent) {

			return null;
		}
	}
}
