/*
 * Routes events to listeners kept per camera group and per event, in a map of group to event to
 * listener with priority. Callers use the shared Holder.sInstance, register through addListener
 * (optionally with a priority for each event), and dispatch with notifyEvent for one group or
 * notifyAllGroups for every group. Dispatch either calls every listener and reports whether any
 * accepted the event, or stops at the first listener that returns true. In that second mode
 * listener order decides who gets the event, and on Android N and later each registration re-sorts
 * a listener map by descending priority. Methods that read or change the maps are synchronized on
 * the instance, apart from notifyAllGroups, which only delegates to notifyEvent.
 */
package com.draratro.playmemories.mobile.ptpipremotecontrol.controller.event;

import android.os.Build;

import com.gallenor.android.gms.internal.clearcut.ClassNameUtil;
import com.gallenor.android.gms.internal.vision.Assertions2;
import com.draratro.playmemories.mobile.camera.group.EnumCameraGroup;
import com.draratro.playmemories.mobile.common.log.AdbLog;

import java.util.ArrayList;
import java.util.EnumSet;
import java.util.LinkedHashMap;
import java.util.Map;

public final class EventRooter {
    /**
     * Holder idiom: sInstance is built when Holder is first used, not when EventRooter is loaded.
     */
    public static class Holder {
        public static final EventRooter sInstance = new EventRooter();
    }

    /**
     * Group to event to listener to priority. The constructor inserts a key for every group. Event
     * maps are created lazily in addListener and are never removed, even after they become empty.
     */
    public final LinkedHashMap<EnumCameraGroup, Map<EnumEventRooter, Map<IEventRooterListener, EnumEventPriority>>> mListeners;

    public EventRooter() {
        this.mListeners = new LinkedHashMap<>();
        AdbLog.trace();
        for (EnumCameraGroup group : EnumCameraGroup.values()) {
            this.mListeners.put(group, new LinkedHashMap<>());
        }
    }

    /**
     * Reorders the map in place by descending priority number. List.sort is stable, so equal
     * priorities keep their registration order. Example: A=None, B=Menu, C=Control becomes B, C,
     * A. The rewrite only holds because the map keeps insertion order, as the LinkedHashMap
     * created in addListener does.
     */
    public static void sort(Map<IEventRooterListener, EnumEventPriority> listeners) {
        if (listeners.size() <= 1) {
            return;
        }
        ArrayList<Map.Entry<IEventRooterListener, EnumEventPriority>> sortedEntries = new ArrayList<>(listeners.entrySet());
        sortedEntries.sort((left, right) -> right.getValue().priority - left.getValue().priority);

        // Clearing and re-putting is what makes the new order visible when notifyEvent iterates.
        listeners.clear();
        for (Map.Entry<IEventRooterListener, EnumEventPriority> entry : sortedEntries) {
            listeners.put(entry.getKey(), entry.getValue());
        }
    }

    /**
     * Gives every event the lowest priority, None, so listeners registered this way sort after any
     * listener with an explicit priority.
     */
    public static LinkedHashMap toEvents(EnumSet<EnumEventRooter> events) {
        LinkedHashMap<EnumEventRooter, EnumEventPriority> eventsWithPriorityNone = new LinkedHashMap<>();
        for (EnumEventRooter ev : events) {
            eventsWithPriorityNone.put(ev, EnumEventPriority.None);
        }
        return eventsWithPriorityNone;
    }

    public final void addListener(IEventRooterListener listener, EnumSet<EnumEventRooter> events, EnumCameraGroup group) {
        addListener(listener, toEvents(events), group);
    }

    /**
     * Visits groups in enum declaration order. With notifyAll, every group is notified and the
     * result is true if any listener anywhere returned true. Without it, dispatch stops at the
     * first group whose notifyEvent reports the event as handled.
     */
    public final boolean notifyAllGroups(EnumEventRooter event, Object data, boolean notifyAll) {
        ClassNameUtil.trimTag(ClassNameUtil.getClassName(Thread.currentThread().getStackTrace()[3]));
        if (notifyAll) {
            boolean loggedNotify = false;
            for (EnumCameraGroup group : EnumCameraGroup.values()) {
                if (notifyEvent(event, data, notifyAll, group)) {
                    loggedNotify = true;
                }
            }
            return loggedNotify;
        }
        for (EnumCameraGroup group2 : EnumCameraGroup.values()) {
            if (notifyEvent(event, data, notifyAll, group2)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns false when the group has no entry for the event. With notifyAll, each listener is
     * called and the result is true if any of them returned true. Otherwise the first listener
     * returning true ends dispatch, so earlier, higher-priority listeners can consume an event.
     * Listeners run while this instance's lock is held. A listener that adds or removes a listener
     * for the event being dispatched changes the map under iteration, which LinkedHashMap rejects
     * with ConcurrentModificationException.
     */
    public final synchronized boolean notifyEvent(EnumEventRooter event, Object data, boolean notifyAll, EnumCameraGroup cameraGroup) {
        ClassNameUtil.trimTag(ClassNameUtil.getClassName(Thread.currentThread().getStackTrace()[3]));
        Map<EnumEventRooter, Map<IEventRooterListener, EnumEventPriority>> EventAndlistenerMap = this.mListeners.get(cameraGroup);
        if (EventAndlistenerMap == null || !EventAndlistenerMap.containsKey(event)) {
            return false;
        }
        Map<IEventRooterListener, EnumEventPriority> listeners = EventAndlistenerMap.get(event);
        if (listeners == null) {
            return false;
        }
        boolean loggedNotify = false;
        if (notifyAll) {
            for (Map.Entry<IEventRooterListener, EnumEventPriority> listener : listeners.entrySet()) {
                if (listener.getKey().notifyEvent(event, data)) {
                    loggedNotify = true;
                }
            }
        } else {
            for (Map.Entry<IEventRooterListener, EnumEventPriority> listener2 : listeners.entrySet()) {
                if (listener2.getKey().notifyEvent(event, data)) {
                    return true;
                }
            }
            return false;
        }
        return loggedNotify;
    }

    /**
     * Removes the listener from every event of every group. The emptied event maps stay, so later
     * dispatch to them finds no listener and returns false.
     */
    public final synchronized void removeListener(IEventRooterListener listener) {
        Assertions2.isUiThreadThrow();
        ClassNameUtil.trimTag(ClassNameUtil.getClassName(Thread.currentThread().getStackTrace()[3]));
        EnumCameraGroup[] values = EnumCameraGroup.values();
        for (EnumCameraGroup group : values) {
            Map<EnumEventRooter, Map<IEventRooterListener, EnumEventPriority>> EventAndlistenerMap = this.mListeners.get(group);
            if (EventAndlistenerMap == null) {
                return;
            }
            for (Map<IEventRooterListener, EnumEventPriority> listeners : EventAndlistenerMap.values()) {
                listeners.remove(listener);
            }
        }
    }

    /**
     * Returns before any other step when events is empty. Registering a listener that is already
     * present for an event replaces its priority.
     */
    public final synchronized void addListener(IEventRooterListener listener, Map<EnumEventRooter, EnumEventPriority> events, EnumCameraGroup cameraGroup) {
        if (events.size() == 0) {
            return;
        }
        Assertions2.isUiThreadThrow();
        ClassNameUtil.trimTag(ClassNameUtil.getClassName(Thread.currentThread().getStackTrace()[3]));
        Map<EnumEventRooter, Map<IEventRooterListener, EnumEventPriority>> EventAndlistenerMap = this.mListeners.get(cameraGroup);
        if (EventAndlistenerMap == null) {
            return;
        }
        for (Map.Entry<EnumEventRooter, EnumEventPriority> event : events.entrySet()) {
            if (!EventAndlistenerMap.containsKey(event.getKey())) {
                // Insertion-ordered so that sort() can keep listeners in priority order
                EventAndlistenerMap.put(event.getKey(), new LinkedHashMap<>());
            }
            Map<IEventRooterListener, EnumEventPriority> listeners = EventAndlistenerMap.get(event.getKey());
            if (listeners != null) {
                listeners.put(listener, event.getValue());
                // Below Android N no sort runs, so listeners stay in registration order and a
                // re-registered listener keeps its original position.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    sort(listeners);
                }
            } else {
                return;
            }
        }
    }
}
