package com.belbeto.videolibray.event;

/**
 * Holds a collect state change for the item named by dataType and dataId, fixed at construction
 * and exposed through getters only.
 */
public class DetailCollectEvent {

    private String dataType, dataId;

    private boolean collectState;

    public DetailCollectEvent(String dataType, String dataId, boolean collectState) {
        this.dataType = dataType;
        this.dataId = dataId;
        this.collectState = collectState;
    }

    public String getDataType() {
        return dataType;
    }

    public String getDataId() {
        return dataId;
    }

    public boolean isCollectState() {
        return collectState;
    }
}
