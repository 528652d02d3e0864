/*
 * Tells a listener that the object browser is ready, or gives the error if it is not.
 */
package com.draratro.playmemories.mobile.cds.browse;

import com.draratro.playmemories.mobile.webapi.EnumErrorCode;

public interface ICdsObjectBrowserListener {
	public void browserAvailable();

	public void browserNotAvailable(EnumErrorCode error);
}
