package com.draratro.playmemories.mobile.webapi.content.event;

public class WebApiStreamingStatus {
}
