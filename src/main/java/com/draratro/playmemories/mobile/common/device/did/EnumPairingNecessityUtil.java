/*
 * Converts pairing-necessity codes 1 to 3 between their int form, names, display strings and raw
 * values; any other code makes the lookups run throw null, which raises a NullPointerException.
 */
package com.draratro.playmemories.mobile.common.device.did;

import android.text.TextUtils;

import com.adobe.mobile.Config$ApplicationType$EnumUnboxingSharedUtility;

public final class EnumPairingNecessityUtil
{
	public EnumPairingNecessityUtil()
	{
	}

	/**
	 * Empty text, or text that exactly matches the name() of none of the codes from values(3),
	 * yields 1; the comparison is case-sensitive.
	 */
	public static int _parse(String text)
	{
		if (TextUtils.isEmpty(text)) return 1;
		int i = 0;
		int[] values = Config$ApplicationType$EnumUnboxingSharedUtility.values(3);
		do
		{
			if(i < values.length)
			{
				if(name(values[i]).equals(text))
				{
					return values[i];
				}

				++i;
				continue;
			}
			else
			{
				return 1;
			}
		} while (true);
	}

	public static String getMString(int value)
	{
		switch (value) {
			case 1:
				return "Undefined";
			case 2:
				return "Button Disable";
			default:
				if (value != 3) {
					throw null;
				} else {
					return "Button Enable";
				}
		}
	}

	public static int getMValue(int value)
	{
		switch (value) {
			case 1:
				return 255;
			case 2:
				return 0;
			default:
				if (value != 3) {
					throw null;
				} else {
					return 1;
				}
		}
	}

	public static String name(int value)
	{
		switch (value) {
			case 1:
				return "Unknown";
			case 2:
				return "Necessary";
			default:
				if (value != 3) {
					throw null;
				} else {
					return "Unnecessary";
				}
		}
	}
}
