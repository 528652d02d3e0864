package com.bralevio.sonyinput;

import java.util.List;
import com.bralevio.sonyinput.aggregator.bean.AggregatorFileObjectInfo;
import com.bralevio.sonyinput.aggregator.bean.AggregatorFolderInfo;
import com.bralevio.sonyinput.aggregator.callback.AggBaseCallback;
import com.bralevio.sonyinput.aggregator.callback.AggCameraConnectStateListener;
import com.bralevio.sonyinput.aggregator.callback.AggControlBaseCallback;
import com.bralevio.sonyinput.aggregator.callback.AggImportFileCallback;
import com.bralevio.sonyinput.aggregator.callback.AggQryFileObjectInfoCallback;
import com.bralevio.sonyinput.aggregator.callback.AggQryMediaFolderCallback;
import com.bralevio.sonyinput.aggregator.callback.AggQryThumbnailCallback;

/**
 * Build placeholder: stands in for com.bralevio.sonyinput.SonyAggregatorApi until its part compiles; deleted then.
 */
public class SonyAggregatorApi {

    public List<AggregatorFileObjectInfo> ingAggregatorFileObjectInfoList;
    public List<AggregatorFileObjectInfo> completeAggregatorFileObjectInfoList;
    public List<AggregatorFileObjectInfo> failAggregatorFileObjectInfoList;

    public static SonyAggregatorApi getInstance() {
        throw new UnsupportedOperationException("left out of the build for now");
    }

    public boolean getCameraConnectState() {
        throw new UnsupportedOperationException("left out of the build for now");
    }

    public void setCameraConnectStateDisconnect() {
        throw new UnsupportedOperationException("left out of the build for now");
    }

    public void startManualConnectWifi(String ssid, String password, AggConnectWifiCallback callback1) {
        throw new UnsupportedOperationException("left out of the build for now");
    }

    public void releaseListener() {
        throw new UnsupportedOperationException("left out of the build for now");
    }

    public void registerCameraConnectListener(AggCameraConnectStateListener aggCameraConnectStateListener) {
        throw new UnsupportedOperationException("left out of the build for now");
    }

    public void unRegisterAggQryMediaFolderCallback() {
        throw new UnsupportedOperationException("left out of the build for now");
    }

    public void aggQryMediaFolder(AggQryMediaFolderCallback aggQryMediaFolderCallback) {
        throw new UnsupportedOperationException("left out of the build for now");
    }

    public void aggQryMediaFolderNextPage() {
        throw new UnsupportedOperationException("left out of the build for now");
    }

    public void aggQryFileObjectInfoList(boolean isPhoto, AggregatorFolderInfo aggregatorFolderInfo, AggQryFileObjectInfoCallback callback) {
        throw new UnsupportedOperationException("left out of the build for now");
    }

    public void aggQryNextPageFileObjectInfo(AggregatorFolderInfo aggregatorFolderInfo, AggQryFileObjectInfoCallback callback) {
        throw new UnsupportedOperationException("left out of the build for now");
    }

    public void aggQryThumbnail(AggregatorFileObjectInfo aggregatorFileObjectInfo, AggQryThumbnailCallback aggQryThumbnailCallback) {
        throw new UnsupportedOperationException("left out of the build for now");
    }

    public void registerImportCallback(AggImportFileCallback aggImportFileCallback) {
        throw new UnsupportedOperationException("left out of the build for now");
    }

    public void unregisterImportCallback(AggImportFileCallback aggImportFileCallback) {
        throw new UnsupportedOperationException("left out of the build for now");
    }

    public void importPhoto(List<AggregatorFileObjectInfo> aggregatorFileObjectInfoList) {
        throw new UnsupportedOperationException("left out of the build for now");
    }

    public void startCameraTransformMode(AggBaseCallback aggBaseCallback) {
        throw new UnsupportedOperationException("left out of the build for now");
    }

    public void startCameraControl(AggControlBaseCallback aggControlBaseCallback) {
        throw new UnsupportedOperationException("left out of the build for now");
    }

    public interface AggConnectWifiCallback {
        void onResult(boolean success);
    }
}
