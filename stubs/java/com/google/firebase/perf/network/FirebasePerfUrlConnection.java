// Stand-in for Firebase Performance (not on Maven Central): records nothing, hands back the connection unchanged.
package com.google.firebase.perf.network;

import java.net.URLConnection;

public class FirebasePerfUrlConnection {
    public static Object instrument(URLConnection connection) {
        return connection;
    }
}
