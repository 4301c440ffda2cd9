// Stand-in for Google Play services' GoogleApiAvailability (com.google.android.gms.common), which
// no registry serves. In this build Google Play services are the stand-ins under stubs/ (push
// delivery, instance ids, analytics), shipped inside the app itself, so they are always available.
package com.google.android.gms.common;

import android.content.Context;

public class GoogleApiAvailability {

    private static final GoogleApiAvailability instance = new GoogleApiAvailability();

    public static GoogleApiAvailability getInstance() {
        return instance;
    }

    public int isGooglePlayServicesAvailable(Context context) {
        return ConnectionResult.SUCCESS;
    }
}
