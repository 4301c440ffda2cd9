// Stand-in for Google Play services' ConnectionResult (com.google.android.gms.common), which no
// registry serves: the result code of an availability check.
package com.google.android.gms.common;

public class ConnectionResult {
    public static final int SUCCESS = 0;
}
