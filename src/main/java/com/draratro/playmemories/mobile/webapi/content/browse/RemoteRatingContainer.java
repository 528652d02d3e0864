/*
 * Wraps one rating container of the camera as a RemoteContainer. Its content information is made
 * from the URI alone, and its event source, player and object cache come from the browser's shared
 * parameters.
 */
package com.draratro.playmemories.mobile.webapi.content.browse;

import com.draratro.playmemories.mobile.common.MultiThreadedTaskScheduler;
import com.draratro.playmemories.mobile.webapi.content.object.RemoteContainer;
import com.draratro.playmemories.mobile.webapi.content.object.RemoteRoot;
import com.draratro.playmemories.mobile.webapi.content.operation.AvContentOperation;

/**
 * The camera's container of the contents of one rating, browsed as a RemoteContainer under its URI.
 */
public final class RemoteRatingContainer extends RemoteContainer {
    /**
     * toContainerInformation copies the URI into uri and title alike, so this container's title is
     * the raw URI.
     */
    public RemoteRatingContainer(final AvContentOperation operations, final RemoteRoot root, final ObjectBrowser browser, final String uri, final MultiThreadedTaskScheduler taskExecuter) {
        super(root, operations, browser.mParam.mWebApiEvent, BrowseUtil.toContainerInformation(uri), browser.mParam.mPlayer, browser, browser.mParam.mObjectCache);
    }
}
