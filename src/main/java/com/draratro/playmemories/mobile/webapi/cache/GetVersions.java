/*
 * Splits a comma-separated version string into an array, using an empty array when the string is
 * null.
 */
package com.draratro.playmemories.mobile.webapi.cache;

public final class GetVersions {
    public final String[] mVersion;

    public GetVersions(final String version) {
        if (version == null) {
            mVersion = new String[0];
        } else {
            mVersion = version.split(",");
        }
    }
}
