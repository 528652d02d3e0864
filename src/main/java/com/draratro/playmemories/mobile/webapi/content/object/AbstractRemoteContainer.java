package com.draratro.playmemories.mobile.webapi.content.object;

public abstract class AbstractRemoteContainer {
}
