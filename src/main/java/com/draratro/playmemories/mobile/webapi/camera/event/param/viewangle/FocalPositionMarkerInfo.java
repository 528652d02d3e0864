package com.draratro.playmemories.mobile.webapi.camera.event.param.viewangle;

public class FocalPositionMarkerInfo {
}
