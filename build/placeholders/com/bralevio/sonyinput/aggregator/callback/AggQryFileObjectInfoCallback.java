package com.bralevio.sonyinput.aggregator.callback;

import java.util.List;
import com.bralevio.sonyinput.aggregator.bean.AggregatorFileObjectInfo;

/**
 * Build placeholder: stands in for com.bralevio.sonyinput.aggregator.callback.AggQryFileObjectInfoCallback until its part compiles; deleted then.
 */
public interface AggQryFileObjectInfoCallback {
    void onResult(boolean connectState, List<AggregatorFileObjectInfo> objectInfos);
}
