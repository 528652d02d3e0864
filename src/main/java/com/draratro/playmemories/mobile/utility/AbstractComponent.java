package com.draratro.playmemories.mobile.utility;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * A part with a life cycle: setUp starts it and its sub-components, tearDown stops them all; after
 * tearDown, mTearDown tells callbacks still in flight to do nothing.
 */
public abstract class AbstractComponent {
    public final List<AbstractComponent> mComponents = new CopyOnWriteArrayList<>();
    public volatile boolean mTearDown;

    public void setUp() {
        for (final AbstractComponent component : mComponents) {
            component.setUp();
        }
    }

    public void tearDown() {
        mTearDown = true;
        for (final AbstractComponent component : mComponents) {
            component.tearDown();
        }
    }
}
