package com.draratro.playmemories.mobile.camera.aggregator;

/**
 * Told once a one-shot operation has run on every camera of a group.
 */
public interface ICameraOneShotOperationAggregatorCallback {
    void operationCompletelyExecuted();

    void moreThanOneExecutionFailed();
}
