package com.draratro.playmemories.mobile.webapi.content.browse;

import com.draratro.playmemories.mobile.common.log.AdbLog;
import com.draratro.playmemories.mobile.webapi.content.object.EnumContentFilter;
import com.draratro.playmemories.mobile.webapi.content.object.IRemoteContainer;
import com.draratro.playmemories.mobile.webapi.content.operation.result.ContentInformation;
import com.draratro.scalar.webapi.service.avcontent.v1_3.common.struct.Content;

/**
 * Helpers of the background container fetch.
 */
public final class BrowseUtil {
    private BrowseUtil() {
    }

    /**
     * Ends one batch of GetContainerInBackground: frees the active object it held, then counts the
     * contents of each container of the batch that stands in the cache, one GetContentsCountInBackground
     * each, in index order. Each count waits for the active object in turn.
     */
    public static void getContainerCountAndRepeat(final int position, final int start, final int maxCount, final int last, final EnumContentFilter type, final BrowseParameters param) {
        param.mActiveObject.release("GetContainerInBackground");
        AdbLog.trace();
        for (int i = start; i < position && i < start + maxCount && i < last; i++) {
            if (param.mDestroyed.get()) {
                return;
            }
            final IRemoteContainer container = param.mObjectCache.getContainer(type, i);
            if (container != null) {
                new GetContentsCountInBackground(type, container, param).run();
            }
        }
    }

    /**
     * The information of a container that the camera names by its URI alone.
     */
    public static ContentInformation toContainerInformation(final String uri) {
        final Content content = new Content();
        content.uri = uri;
        content.title = uri;
        return new ContentInformation(content);
    }
}
