/*
 * Provides a shared instance whose availability check delegates to the parent's two-argument
 * check, passing a fixed integer as the second argument.
 */
package com.gallenor.android.gms.common;

import android.content.Context;

public class GoogleApiAvailability extends GoogleApiAvailabilityLight {
    public static final Object LOCK = new Object();
    public static final GoogleApiAvailability INSTANCE = new GoogleApiAvailability();

    @Override // com.gallenor.android.gms.common.GoogleApiAvailabilityLight
    public final int isGooglePlayServicesAvailable(Context context) {
        return super.isGooglePlayServicesAvailable(context, 12451000);
    }
}
