package com.draratro.playmemories.mobile.transfer.dlna.controller;

/**
 * A process that runs while content-directory objects are handled.
 */
public enum EnumCdsProcess {
    Copy
}
