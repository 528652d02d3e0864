/*
 * Holds one final int index, fixed at construction and read through getIndex.
 */
package com.pelraren.playmemorise.event;

public class MainIndexEvent {
    private final int index;

    public MainIndexEvent(int index) {
        this.index = index;
    }

    public int getIndex() {
        return index;
    }
}
