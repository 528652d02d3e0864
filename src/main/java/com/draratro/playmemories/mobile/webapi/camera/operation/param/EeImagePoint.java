package com.draratro.playmemories.mobile.webapi.camera.operation.param;

public class EeImagePoint {
}
