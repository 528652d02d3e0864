/*
 * Listener interface with three callbacks: two take no arguments, and one receives an
 * EnumWebApiEvent.
 */
package com.draratro.playmemories.mobile.camera.aggregator;

import com.draratro.playmemories.mobile.webapi.camera.event.EnumWebApiEvent;

public interface IWebApiEventAggregatedListener {
    void moreThanOneSetupFailed();

    void moreThanOneSetupSucceeded();

    void notifyAggregatedEvent(final EnumWebApiEvent event);
}
