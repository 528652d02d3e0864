/*
 * A plain AlertDialog on a given context, with an icon-type enum and a cancel callback interface
 * for callers.
 */
package com.draratro.playmemories.mobile.common.dialog;

import android.app.AlertDialog;
import android.content.Context;

public class TransferDialog extends AlertDialog {

	public enum EnumIconType {

		Unknown,
		Na,
		Still,
		Movie,
		SoundPhoto,
		Proxy,
		ShotMark,

	}

	public TransferDialog(final Context context) {

		super(context);
	}

	public interface ICancellable {

		void cancel();
	}
}
