/*
 * Dialog click handler that either repeats the permission request or gives up on it.
 */
package permissions.listeners;

import android.content.DialogInterface;

import com.nabinbhandari.android.permissions.PermissionsActivity;

public class PermissionRetryListener implements DialogInterface.OnClickListener {
    public final PermissionsActivity activity;

    public PermissionRetryListener(PermissionsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // -1 is the positive button
        if (which == -1) {
            // Only the permissions still in deniedPermissions are requested again, converted to an
            // array, under request code 6937.
            activity.requestPermissions(activity.toArray(activity.deniedPermissions), 6937);
        } else {
            activity.deny();
        }
    }
}
