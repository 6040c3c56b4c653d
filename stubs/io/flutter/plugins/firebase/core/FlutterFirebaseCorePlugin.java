package io.flutter.plugins.firebase.core;

import com.google.firebase.FirebaseApp;

import tasks.TaskSource;

/**
 * Stand-in for the Flutter Firebase core plug-in, which no registry here serves: deleting a named app
 * completes its task.
 */
public class FlutterFirebaseCorePlugin {
    public static void deleteApp(TaskSource source, String appName) {
        FirebaseApp.getInstance(appName).delete();
        source.setResult(null);
    }
}
