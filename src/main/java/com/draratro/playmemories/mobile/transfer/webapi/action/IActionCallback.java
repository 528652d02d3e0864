package com.draratro.playmemories.mobile.transfer.webapi.action;

import com.draratro.playmemories.mobile.transfer.webapi.controller.EnumActionMode;

/**
 * Told when a copy, delete or edit action on the camera's content has ended.
 */
public interface IActionCallback {
    void actionCompleted(EnumActionMode mode, boolean throughoutSequence);
}
