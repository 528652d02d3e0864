package com.bralevio.sonyinput.qrycallback;

import com.bralevio.sonyinput.bean.FileObjectInfo;

import java.util.List;

/**
 * Files of a socket-mode folder: each file as its properties arrive, then the whole list.
 */
public interface QryFileObjectInfoListCallback {
    void singleSuccess(FileObjectInfo fileObjectInfo);

    void success(List<FileObjectInfo> fileObjectInfoList);

    void fail(String msg);
}
