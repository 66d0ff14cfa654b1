// Used by TypedHolder: writes an error with its throwable to the log.
package util;

import android.util.Log;

public final class Logcat {
    public static void error(String message, Throwable throwable) {
        // Every error goes out under the "Logcat" tag, and the throwable's stack trace is logged
        // with it.
        Log.e("Logcat", message, throwable);
    }
}
