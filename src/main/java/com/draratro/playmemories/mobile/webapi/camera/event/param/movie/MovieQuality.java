package com.draratro.playmemories.mobile.webapi.camera.event.param.movie;

import com.draratro.playmemories.mobile.webapi.camera.property.IPropertyValue;
import com.draratro.playmemories.mobile.webapi.camera.property.value.ArbitraryString;

/**
 * MovieQuality as a getEvent response reports it: the current value and the values the camera offers now.
 */
public final class MovieQuality {
    public final IPropertyValue mCurrentMovieQuality;
    public final IPropertyValue[] mAvailableMovieQuality;

    public MovieQuality(IPropertyValue current, IPropertyValue[] available) {
        this.mCurrentMovieQuality = current;
        this.mAvailableMovieQuality = available;
    }

    /**
     * From the camera's values; missing candidates give an empty list.
     */
    public MovieQuality(String current, String[] candidates) {
        this.mCurrentMovieQuality = ArbitraryString.create(current);
        int n = candidates == null ? 0 : candidates.length;
        this.mAvailableMovieQuality = new IPropertyValue[n];
        for (int i = 0; i < n; i++) {
            this.mAvailableMovieQuality[i] = ArbitraryString.create(candidates[i]);
        }
    }
}
