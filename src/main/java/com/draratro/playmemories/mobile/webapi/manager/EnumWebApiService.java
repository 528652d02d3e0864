/*
 * Names the Web API services, used as keys for per-service clients.
 */
package com.draratro.playmemories.mobile.webapi.manager;

public enum EnumWebApiService {
    CAMERA,
    SYSTEM,
    ACCESS_CONTROL,
    CONTENTSYNC,
    AV_CONTENT,
    APP_CONTROL
}
