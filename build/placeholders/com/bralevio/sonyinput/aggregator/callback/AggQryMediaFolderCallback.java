package com.bralevio.sonyinput.aggregator.callback;

import java.util.List;
import com.bralevio.sonyinput.aggregator.bean.AggregatorFolderInfo;

/**
 * Build placeholder: stands in for com.bralevio.sonyinput.aggregator.callback.AggQryMediaFolderCallback until its part compiles; deleted then.
 */
public interface AggQryMediaFolderCallback {
    void onResult(boolean connectState, List<AggregatorFolderInfo> list);
}
