package io.flutter.plugins.firebase.core;

import com.google.firebase.FirebaseApp;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Function;

import tasks.TaskSource;

/**
 * Stand-in for the Flutter Firebase plug-in registry, which no registry here serves: the registered
 * plug-ins by channel name, each giving its constants for an app.
 */
public class FlutterFirebasePluginRegistry {
    public static final Map<String, Function<FirebaseApp, Object>> registeredPlugins = new HashMap<>();

    /** Completes the task with each plug-in's constants for the app, by channel name. */
    public static void getPluginConstantsForFirebaseApp(FirebaseApp app, TaskSource source) {
        Map<String, Object> constants = new HashMap<>();
        for (Map.Entry<String, Function<FirebaseApp, Object>> plugin : registeredPlugins.entrySet()) {
            // Each function here returns constants directly, where Flutter's registry awaits a
            // task from each plug-in.
            constants.put(plugin.getKey(), plugin.getValue().apply(app));
        }
        source.setResult(constants);
    }
}
