package com.draratro.playmemories.mobile.transfer.dlna.controller;

import java.util.Collections;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Keeps which content-directory processes are running, for the screen that shows them.
 */
public final class CdsProcessingController {
    public final Set<EnumCdsProcess> mProcesses = Collections.newSetFromMap(new ConcurrentHashMap<EnumCdsProcess, Boolean>());

    public final void show(EnumCdsProcess process) {
        mProcesses.add(process);
    }
}
