package com.draratro.playmemories.mobile.webapi.cache;

public class GetMethodTypes {
}
