package com.bralevio.sonyinput.aggregator.callback;

import com.bralevio.sonyinput.aggregator.bean.AggregatorFileObjectInfo;

import java.util.List;

/**
 * One page of a folder's files; a null list on success means there are no more pages.
 */
public interface AggQryFileObjectInfoCallback {
    void onResult(boolean success, List<AggregatorFileObjectInfo> list);
}
