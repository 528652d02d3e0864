package com.bralevio.sonyinput.aggregator.callback;

import com.bralevio.sonyinput.aggregator.bean.AggregatorFolderInfo;

import java.util.List;

/**
 * One page of the camera's folders; a null list on success means there are no more pages.
 */
public interface AggQryMediaFolderCallback {
    void onResult(boolean success, List<AggregatorFolderInfo> list);
}
