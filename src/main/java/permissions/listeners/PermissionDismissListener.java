package permissions.listeners;

import android.content.DialogInterface;

import com.nabinbhandari.android.permissions.PermissionsActivity;

/**
 * Cancel handler with the same effect as PermissionCancelListener: it only calls deny().
 */
public class PermissionDismissListener implements DialogInterface.OnCancelListener {
    public final PermissionsActivity activity;

    public PermissionDismissListener(PermissionsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        activity.deny();
    }
}
