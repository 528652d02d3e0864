/*
 * Declares an empty callback type, held by WebApiSyncVersion as its pending listener.
 */
package com.draratro.playmemories.mobile.webapi.version;

public class IWebApiSyncVersionCallback
{
}
