package com.draratro.scalar.webapi.lib.devicefinder;

/**
 * When a repeated alive message counts as news: UUID_AND_LOCATION reports a known uuid again
 * only when its location changed.
 */
public enum NotificationFilter {
    UUID_AND_LOCATION
}
