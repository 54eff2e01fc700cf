// Stand-in for Firebase Instance ID (not served): getToken() answers a token made once per
// install (a random UUID kept in the SharedPreferences file "firebase_iid_stand_in"; when no
// application Context can be found, it is kept in memory for the life of the process).
package com.google.firebase.iid;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

public final class FirebaseInstanceId {
    private static final String PREFS = "firebase_iid_stand_in";
    private static final String KEY_TOKEN = "token";
    private static final FirebaseInstanceId INSTANCE = new FirebaseInstanceId();

    private String memoryToken;

    private FirebaseInstanceId() {
    }

    public static FirebaseInstanceId getInstance() {
        return INSTANCE;
    }

    public synchronized String getToken() {
        Context context = currentApplication();
        if (context == null) {
            if (memoryToken == null) {
                memoryToken = UUID.randomUUID().toString();
            }
            return memoryToken;
        }
        SharedPreferences prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        String token = prefs.getString(KEY_TOKEN, null);
        // The token is never null here, unlike the real getToken(), which gives null until a token
        // has been fetched.
        if (token == null) {
            token = UUID.randomUUID().toString();
            prefs.edit().putString(KEY_TOKEN, token).commit();
        }
        return token;
    }

    /** The running app's Application (the real library gets it from its init provider). */
    private static Context currentApplication() {
        try {
            Object app = Class.forName("android.app.ActivityThread")
                    .getMethod("currentApplication").invoke(null);
            return (Context) app;
        } catch (Exception | LinkageError e) {
            return null;
        }
    }
}
