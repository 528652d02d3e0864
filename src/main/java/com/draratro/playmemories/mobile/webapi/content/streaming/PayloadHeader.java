package com.draratro.playmemories.mobile.webapi.content.streaming;

/**
 * The header of one payload of the streaming image stream: its size and the padding after it.
 */
public final class PayloadHeader {
    public int mPalyloadSize;
    public int mPaddingSize;
}
