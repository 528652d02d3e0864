package com.draratro.playmemories.mobile.webapi.pmca.event.param;

public class AppSpecificSetting {
}
