/*
 * An empty interface: it declares no methods, so implementing it demands nothing.
 */
package com.draratro.playmemories.mobile.webapi.content.object;

public interface IRemoteContentCanvas {
}
