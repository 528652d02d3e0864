package com.draratro.playmemories.mobile.webapi.camera.event.param.movie;

import com.draratro.playmemories.mobile.webapi.camera.property.IPropertyValue;
import com.draratro.playmemories.mobile.webapi.camera.property.value.ArbitraryString;

/**
 * MovieFileFormat as a getEvent response reports it: the current value and the values the camera offers now.
 */
public final class MovieFileFormat {
    public final IPropertyValue mCurrentMovieFileFormat;
    public final IPropertyValue[] mAvailableMovieFileFormat;

    public MovieFileFormat(IPropertyValue current, IPropertyValue[] available) {
        this.mCurrentMovieFileFormat = current;
        this.mAvailableMovieFileFormat = available;
    }

    /**
     * From the camera's values; missing candidates give an empty list.
     */
    public MovieFileFormat(String current, String[] candidates) {
        this.mCurrentMovieFileFormat = ArbitraryString.create(current);
        int n = candidates == null ? 0 : candidates.length;
        this.mAvailableMovieFileFormat = new IPropertyValue[n];
        for (int i = 0; i < n; i++) {
            this.mAvailableMovieFileFormat[i] = ArbitraryString.create(candidates[i]);
        }
    }
}
