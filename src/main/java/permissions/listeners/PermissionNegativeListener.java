/*
 * Dialog button handler that reports the permission request as denied through the activity it
 * holds.
 */
package permissions.listeners;

import android.content.DialogInterface;

import com.nabinbhandari.android.permissions.PermissionsActivity;

/**
 * Ignores which button was pressed and always calls deny().
 */
public class PermissionNegativeListener implements DialogInterface.OnClickListener {
    /**
     * Activity whose deny() is called, set once in the constructor.
     */
    public final PermissionsActivity activity;

    public PermissionNegativeListener(PermissionsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        activity.deny();
    }
}
