package com.pelraren.playmemorise.event;

/**
 * 添加照片Event
 */
public enum PicInputEventType {

    /**
     * 单个转换完成
     */
    SingleCompleteEvent,
    /**
     * 转化进度
     */
    ProgressEvent,
    /**
     * 全部完成
     */
    AllCompleteEvent

}
