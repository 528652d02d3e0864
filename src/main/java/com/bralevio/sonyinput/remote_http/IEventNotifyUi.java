package com.bralevio.sonyinput.remote_http;

import com.draratro.playmemories.mobile.webapi.camera.event.EnumWebApiEvent;

import java.util.LinkedHashMap;

/**
 * A screen that GetEventParseUtils tells about the events of each getEvent poll.
 */
public interface IEventNotifyUi {

    void notifyEvent(LinkedHashMap<EnumWebApiEvent, Object> updateEvents);

    void notifyEvent(EnumWebApiEvent event, Object value);

    void notifyV13Event(EnumWebApiEvent event, Object value);
}
