package com.bralevio.sonyinput.aggregator.callback;

import com.bralevio.sonyinput.aggregator.bean.AggregatorFileObjectInfo;

/**
 * Build placeholder: stands in for com.bralevio.sonyinput.aggregator.callback.AggImportFileCallback until its part compiles; deleted then.
 */
public interface AggImportFileCallback {
    void progress(int progress, AggregatorFileObjectInfo fileObjectInfo);

    void success(AggregatorFileObjectInfo fileObjectInfo);

    void fail(int errorCode, String errorInfo, AggregatorFileObjectInfo fileObjectInfo);
}
