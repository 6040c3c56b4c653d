package com.google.firebase;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for Firebase's FirebaseApp, whose real use needs Google Play services on a device: named
 * apps that can be made, found and deleted.
 */
public class FirebaseApp {
    private static final Map<String, FirebaseApp> APPS = new HashMap<>();

    public final String name;

    private FirebaseApp(String name) {
        this.name = name;
    }

    public static synchronized FirebaseApp initializeApp(String name) {
        FirebaseApp app = new FirebaseApp(name);
        // Firebase throws on a name already in use; this stub replaces the earlier app.
        APPS.put(name, app);
        return app;
    }

    public static synchronized FirebaseApp getInstance(String name) {
        FirebaseApp app = APPS.get(name);
        if (app == null) {
            throw new IllegalStateException("FirebaseApp with name " + name + " doesn't exist.");
        }
        return app;
    }

    public void delete() {
        synchronized (FirebaseApp.class) {
            APPS.remove(name);
        }
    }
}
