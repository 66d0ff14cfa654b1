package permissions.listeners;

import android.content.DialogInterface;

import com.nabinbhandari.android.permissions.PermissionsActivity;

/**
 * Runs when the dialog is cancelled, for example by back press, and only calls deny().
 */
public class PermissionCancelListener implements DialogInterface.OnCancelListener {
    public final PermissionsActivity activity;

    public PermissionCancelListener(PermissionsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        activity.deny();
    }
}
