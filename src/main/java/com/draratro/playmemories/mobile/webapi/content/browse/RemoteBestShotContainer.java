package com.draratro.playmemories.mobile.webapi.content.browse;

public class RemoteBestShotContainer {
}
