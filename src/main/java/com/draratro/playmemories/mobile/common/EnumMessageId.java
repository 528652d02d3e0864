package com.draratro.playmemories.mobile.common;

import com.draratro.playmemories.mobile.webapi.camera.event.param.EnumTriggeredContinuousError;

/**
 * The messages the transfer and remote screens show. A higher priority is not replaced by a lower
 * one while shown; AnonymousError takes its title and message from the camera.
 */
public enum EnumMessageId {
    AnonymousError("", "", 2),
    Cancelled("Cancelled", "The operation was cancelled.", 1),
    CommunicationError("Communication error", "Could not communicate with the camera.", 3),
    CopyDone("Copy complete", "The contents were copied.", 0),
    CouldNotSaveImage("Save failed", "The image could not be saved.", 2),
    FetchImageFailed("Load failed", "The image could not be fetched from the camera.", 2),
    GetContentError("Load failed", "The contents could not be read from the camera.", 2),
    MediaEjected("No memory card", "The memory card was removed.", 3),
    SdCardFullError("Storage full", "There is not enough free space on this device.", 3),
    ServerError("Server error", "The server could not handle the request.", 2),
    SomeContentsNotCopied("Copy incomplete", "Some contents could not be copied.", 1),
    SuggestPmmUpdate("Update available", "Update the app to use this camera.", 1),
    UnknownError("Error", "An unknown error occurred.", 2),
    UnsupportedDeviceVersion("Unsupported camera", "This camera version is not supported.", 3),
    WebApiExecutionFailedCritially("Camera error", "The camera stopped answering.", 4),
    WifiDisconnected("Disconnected", "The Wi-Fi connection to the camera was lost.", 4);

    /** Shows a message on the screen that implements it. */
    public interface IMessageShowable {
        void showMessage(EnumMessageId id);
    }

    public String mTitle;
    public String mMessage;
    public final int mPriority;

    EnumMessageId(String title, String message, int priority) {
        mTitle = title;
        mMessage = message;
        mPriority = priority;
    }

    public String getTitle() {
        return mTitle;
    }

    public String getMessage() {
        return mMessage;
    }

    public int getPriority() {
        return mPriority;
    }

    /** Messages after which no function can go on: the screens close and the camera is left. */
    public boolean canFinishAllFunctionActivities() {
        return this == WifiDisconnected || this == WebApiExecutionFailedCritially || this == CommunicationError
                || this == UnsupportedDeviceVersion;
    }

    /** Messages after which the transfer screens close. */
    public boolean canFinishTransferFunctionActivities() {
        return this == MediaEjected || this == GetContentError;
    }

    /** A continuous error the camera reports; the ones it names no further are unknown errors. */
    public static EnumMessageId valueOf(EnumTriggeredContinuousError error) {
        return UnknownError;
    }
}
