package com.draratro.playmemories.mobile.common;

/**
 * The order in which a task scheduler takes its queued tasks.
 */
public enum EnumAlgorithm {
    FIFO,
    LIFO
}
