package com.draratro.playmemories.mobile.camera.ptpip.aggregator;

import com.draratro.playmemories.mobile.camera.ptpip.EnumShootingState;

/**
 * Told the shooting state of a group of cameras taken together, each time it may have changed.
 */
public interface IShootingStateAggregatedListener {
    void onAggregatedShootingStateChanged(EnumShootingState state);
}
