// Stand-in for Google Play services' InstanceID (com.google.android.gms.iid), which no registry
// serves. The app instance gets a random id once, kept in the app's SharedPreferences; a token is
// issued for that id, the sender (authorizedEntity) and the scope, so it stays the same for as long
// as the app's data does.
package com.google.android.gms.iid;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;

import java.io.IOException;
import java.util.UUID;

public class InstanceID {

    private static final String PREFS = "com.google.android.gms.iid";
    private static final String KEY_ID = "id";

    private final SharedPreferences prefs;

    private InstanceID(Context context) {
        prefs = context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    /** The id lives in the preferences, so each instance of the same app gives the same id. */
    public static InstanceID getInstance(Context context) {
        return new InstanceID(context);
    }

    private String getId() {
        synchronized (InstanceID.class) {
            String id = prefs.getString(KEY_ID, null);
            if (id == null) {
                id = UUID.randomUUID().toString().replace("-", "");
                prefs.edit().putString(KEY_ID, id).commit();
            }
            return id;
        }
    }

    public String getToken(String authorizedEntity, String scope, Bundle extras) throws IOException {
        return getId() + ":" + authorizedEntity + ":" + scope;
    }
}
