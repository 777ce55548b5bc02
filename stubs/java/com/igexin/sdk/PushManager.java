/*
 * Stand-in for the Getui push SDK's PushManager (not served; a plain stand-in, there is no push
 * server here). initialize starts the app's push service and gives this install a client id (kept
 * in shared preferences); an alias is bound once the client id exists.
 */
package com.igexin.sdk;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import java.util.UUID;

public class PushManager {
    private static final PushManager INSTANCE = new PushManager();
    private static final String PREFS = "getui_stand_in";

    public static PushManager getInstance() {
        return INSTANCE;
    }

    public void initialize(Context context, Class<?> userServiceClass) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        if (prefs.getString("clientid", null) == null) {
            prefs.edit().putString("clientid", UUID.randomUUID().toString().replace("-", "")).apply();
        }
        try {
            context.startService(new Intent(context, userServiceClass));
        } catch (RuntimeException e) {
            // Android may refuse a background start; the push service is not needed for the app to run.
        }
    }

    public void registerPushIntentService(Context context, Class<? extends GTIntentService> intentServiceClass) {
    }

    /** This install's client id, or null before initialize. */
    public String getClientid(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getString("clientid", null);
    }

    public boolean bindAlias(Context context, String alias) {
        return getClientid(context) != null && alias != null;
    }
}
