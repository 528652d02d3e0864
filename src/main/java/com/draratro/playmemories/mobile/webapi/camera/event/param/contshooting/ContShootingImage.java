package com.draratro.playmemories.mobile.webapi.camera.event.param.contshooting;

public class ContShootingImage {
}
