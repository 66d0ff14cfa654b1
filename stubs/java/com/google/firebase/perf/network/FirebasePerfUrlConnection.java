// Stand-in for Firebase Performance's FirebasePerfUrlConnection (firebase-perf is not served): no tracing, the real connection is handed on.
package com.google.firebase.perf.network;

public final class FirebasePerfUrlConnection {
    private FirebasePerfUrlConnection() {
    }

    /** Returns the connection itself; nothing is measured here. */
    public static Object instrument(Object connection) {
        return connection;
    }
}
