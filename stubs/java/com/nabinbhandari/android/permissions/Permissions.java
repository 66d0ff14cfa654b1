// Stand-in for the permissions library's Permissions (not served): asks through the framework.
package com.nabinbhandari.android.permissions;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

import java.util.ArrayList;

public final class Permissions {
    private Permissions() {
    }

    /**
     * Reports onGranted at once when every permission is already held; otherwise opens
     * PermissionsActivity, which asks Android and reports to the handler.
     */
    public static void check(Context context, String[] permissions, String rationale,
                             PermissionHandler handler) {
        ArrayList<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (context.checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        if (missing.isEmpty()) {
            handler.onGranted();
            return;
        }
        PermissionsActivity.permissionHandler = handler;
        Intent intent = new Intent(context, PermissionsActivity.class)
                .putExtra(PermissionsActivity.EXTRA_PERMISSIONS, missing)
                .putExtra(PermissionsActivity.EXTRA_RATIONALE, rationale)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
