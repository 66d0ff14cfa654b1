// Stand-in for the permissions library's PermissionHandler (not served): what a permission request reports.
package com.nabinbhandari.android.permissions;

import android.content.Context;
import android.util.Log;

import java.util.ArrayList;

public abstract class PermissionHandler {

    /** Every asked permission is granted. */
    public abstract void onGranted();

    /** Some permissions were denied; the list holds them. */
    public void onDenied(Context context, ArrayList<String> deniedPermissions) {
        Log.d("Permissions", "Denied: " + deniedPermissions);
    }

    /** Asked again for permissions the user had blocked ("don't ask again"); the settings dialog follows. */
    public void onBlocked(Context context, ArrayList<String> blockedList) {
        Log.d("Permissions", "Blocked: " + blockedList);
    }

    /** The user blocked these permissions in the answer just given. */
    public void onJustBlocked(Context context, ArrayList<String> justBlockedList,
                              ArrayList<String> deniedPermissions) {
        Log.d("Permissions", "Just blocked: " + justBlockedList);
    }
}
