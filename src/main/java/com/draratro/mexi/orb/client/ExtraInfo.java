package com.draratro.mexi.orb.client;

import com.draratro.mexi.webapi.Protocol;

/**
 * Transport-specific information; protocol tells which transport carries the client.
 */
public interface ExtraInfo {
    Protocol protocol();
}
