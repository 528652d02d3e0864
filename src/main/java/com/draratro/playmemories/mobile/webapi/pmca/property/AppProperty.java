package com.draratro.playmemories.mobile.webapi.pmca.property;

public class AppProperty {
}
