/*
 * Keeps one shared loader, created on first request, whose start and stop calls each hand the same
 * "LOCATION" tag to ClassNameUtil.trimTag.
 */
package com.draratro.playmemories.mobile.remotecontrol.property.location;

import android.location.Location;

import com.gallenor.android.gms.internal.clearcut.ClassNameUtil;

import java.util.TimerTask;

public final class LocationInfoLoader
{
    public static LocationInfoLoader sInstance;

    public class getLocationInfoTimerTask extends TimerTask
    {
        @Override
        public final void run()
        {
        }
    }

    public static LocationInfoLoader getInstance()
    {
        // Creates the instance only on the first call; every later call returns the object already
        // stored in sInstance.
        if(sInstance == null)
        {
            sInstance = new LocationInfoLoader();
        }
        return sInstance;
    }

    public final void start()
    {
        ClassNameUtil.trimTag("LOCATION");
    }

    public final void stop()
    {
        ClassNameUtil.trimTag("LOCATION");
    }

    public static void _access$200(LocationInfoLoader loader, Location location)
    {
    }

}
