package com.draratro.playmemories.mobile.webapi.camera.operation.startstop;

public class AudioRec {
}
