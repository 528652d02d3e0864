package com.draratro.playmemories.mobile.webapi.cache;

import com.draratro.playmemories.mobile.webapi.EnumWebApi;

import java.util.HashMap;

/**
 * The methods of one service with the versions of each, as the device description lists them.
 */
public final class GetMethodTypes {
    public final HashMap<EnumWebApi, String[]> mVersins = new HashMap<>();

    /**
     * The versions of the API, or null when the service does not list it.
     */
    public final String[] get(EnumWebApi api) {
        return this.mVersins.get(api);
    }
}
