package com.draratro.playmemories.mobile.webapi.camera.property;

public interface IPropertyValueCallback {
}
