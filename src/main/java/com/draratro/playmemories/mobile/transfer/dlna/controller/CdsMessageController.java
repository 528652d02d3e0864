package com.draratro.playmemories.mobile.transfer.dlna.controller;

/**
 * Shows the messages of content-directory actions; CdsCopyAction holds one.
 */
public final class CdsMessageController {
}
