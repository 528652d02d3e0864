/*
 * Configures a SmartRefreshLayout for paged lists and updates its load-more footer from page
 * results. The init methods switch pull-to-refresh and load-more off and attach the listeners.
 * After each page, a setRefreshLayout call turns load-more on and ends loading normally, as
 * failed, or in the no-more-data state. finishRefreshLayout stops whatever animation is still
 * running, and every method tolerates a null layout.
 */
package com.pelraren.playmemorise.util;

import androidx.annotation.Nullable;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.dalbelia.basemodule.mode.PageResult;

public class RefreshLayoutUtil {

    public static void initRefreshLayout(@Nullable SmartRefreshLayout layout, OnLoadMoreListener loadMoreListener) {
        if (layout != null) {
            // Load-more stays off until the first setRefreshLayout call, so the footer cannot
            // trigger before a page result has been applied.
            layout.setEnableRefresh(false);
            layout.setEnableLoadMore(false);
            layout.setEnableAutoLoadMore(false);
            // While loading or refreshing, touches on the content are blocked, so the list cannot
            // be scrolled or tapped mid-request.
            layout.setDisableContentWhenLoading(true);
            layout.setDisableContentWhenRefresh(true);
            layout.setOnLoadMoreListener(loadMoreListener);
        }
    }

    public static void initRefreshLayout(@Nullable SmartRefreshLayout layout, OnLoadMoreListener loadMoreListener,
        OnRefreshListener refreshListener) {
        if (layout != null) {
            // Refresh is switched off even though a refresh listener is attached below;
            // pull-to-refresh only fires after a caller enables it.
            layout.setEnableRefresh(false);
            layout.setEnableLoadMore(false);
            layout.setEnableAutoLoadMore(false);
            layout.setDisableContentWhenLoading(true);
            layout.setDisableContentWhenRefresh(true);
            layout.setOnLoadMoreListener(loadMoreListener);
            layout.setOnRefreshListener(refreshListener);
        }
    }

    public static void setRefreshLayout(@Nullable RefreshLayout layout, @Nullable PageResult<?> pageResult) {
        if (layout != null) {
            layout.setEnableLoadMore(true);
            // A null page counts as a failed load: the no-more-data state is cleared and loading
            // finishes with success false, so load-more stays available.
            if (pageResult == null) {
                layout.resetNoMoreData();
                layout.finishLoadMore(false);
            } else {
                // resetNoMoreData runs first so that a layout previously finished with no more
                // data accepts load-more again.
                if (pageResult.isHasNextPage()) {
                    layout.resetNoMoreData();
                    layout.finishLoadMore(true);
                } else {
                    // Last page: the footer shows its no-more-data state, and further load-more is
                    // blocked until resetNoMoreData is called.
                    layout.finishLoadMoreWithNoMoreData();
                }
            }
        }
    }

    /**
     * Same as the PageResult version, but the flag is given directly, so there is no failed-load
     * case.
     */
    public static void setRefreshLayout(@Nullable RefreshLayout layout, boolean isHasNextPage) {
        if (layout != null) {
            layout.setEnableLoadMore(true);
            if (isHasNextPage) {
                layout.resetNoMoreData();
                layout.finishLoadMore(true);
            } else {
                layout.finishLoadMoreWithNoMoreData();
            }
        }
    }

    /**
     * Each animation is checked before it is finished, so calling this when nothing runs does
     * nothing, and both can be ended in one call.
     */
    public static void finishRefreshLayout(@Nullable RefreshLayout layout) {
        if (layout != null) {
            if (layout.isLoading()) {
                layout.finishLoadMore();
            }
            if (layout.isRefreshing()) {
                layout.finishRefresh();
            }
        }
    }

    /**
     * True if either animation is running; a null view gives false.
     */
    public static boolean isRunning(SmartRefreshLayout view) {
        return view != null && (view.isLoading() || view.isRefreshing());
    }

}
