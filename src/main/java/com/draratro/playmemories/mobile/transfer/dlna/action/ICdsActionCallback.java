package com.draratro.playmemories.mobile.transfer.dlna.action;

/**
 * Told of the end of a content-directory action; CdsCopyAction keeps the one of its last copy.
 */
public interface ICdsActionCallback {
}
