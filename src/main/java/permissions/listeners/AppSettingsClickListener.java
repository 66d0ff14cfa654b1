/*
 * Dialog click handler that ignores the button and opens the system app-details settings screen
 * for this package, started for a result under request code 6739.
 */
package permissions.listeners;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.nabinbhandari.android.permissions.PermissionsActivity;

public class AppSettingsClickListener implements DialogInterface.OnClickListener {
    public final PermissionsActivity activity;

    public AppSettingsClickListener(PermissionsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        Intent openSettings = new Intent(
                "android.settings.APPLICATION_DETAILS_SETTINGS",
                Uri.fromParts("package", activity.getPackageName(), null));
        activity.startActivityForResult(openSettings, 6739);
    }
}
