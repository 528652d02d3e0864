/*
 * Each callback hands back the file it reports on, so one listener can tell several imports apart.
 */
package com.bralevio.sonyinput.aggregator.callback;

import com.bralevio.sonyinput.aggregator.bean.AggregatorFileObjectInfo;

/**
 * Progress and outcome of importing one file.
 */
public interface AggImportFileCallback {
    void progress(int percent, AggregatorFileObjectInfo fileObjectInfo);

    void success(AggregatorFileObjectInfo fileObjectInfo);

    /**
     * A failure also carries a result code and a message to show.
     */
    void fail(int result, String msg, AggregatorFileObjectInfo fileObjectInfo);
}
