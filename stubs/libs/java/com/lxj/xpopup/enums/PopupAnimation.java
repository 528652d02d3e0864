package com.lxj.xpopup.enums;

/**
 * Stand-in for the XPopup library (com.lxj.xpopup), which no reachable registry serves: how a
 * popup enters. The stand-in shows every popup without animation.
 */
public enum PopupAnimation {
    NoAnimation
}
