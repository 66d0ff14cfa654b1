// Stand-in for Firebase Performance's RemoteConfigManager (firebase-perf is not served): holds no remote values.
package com.google.firebase.perf.config;

public class RemoteConfigManager {
    /** Told whether Firebase Remote Config can be read; with no performance tracing here, nothing follows. */
    public static void onRemoteConfigChanged(RemoteConfigManager manager, Boolean available) {
    }
}
