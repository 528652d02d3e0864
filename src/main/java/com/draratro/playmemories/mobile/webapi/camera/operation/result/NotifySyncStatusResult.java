package com.draratro.playmemories.mobile.webapi.camera.operation.result;

public class NotifySyncStatusResult {
}
