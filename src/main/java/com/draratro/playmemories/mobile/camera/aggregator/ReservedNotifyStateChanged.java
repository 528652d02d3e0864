/*
 * Holds pending property keys per listener in the same shape as the event batcher, together with a
 * destroyed flag.
 */
package com.draratro.playmemories.mobile.camera.aggregator;

import com.draratro.playmemories.mobile.webapi.camera.property.IPropertyKey;

import java.util.HashMap;
import java.util.HashSet;

public final class ReservedNotifyStateChanged
{
    public HashMap<IPropertyStateAggregatedListener, HashSet<IPropertyKey>> listenerAndEvents = new HashMap<>();
    public volatile boolean mDestroyed;
}
