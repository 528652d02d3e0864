package com.draratro.playmemories.mobile.auth.webrequest.core;

/**
 * The parameters of one web request, handed back with its response.
 */
public abstract class WebRequestContext {
}
