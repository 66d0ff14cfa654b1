// Stand-in for the permissions library's PermissionsActivity (not served): asks Android for the
// permissions and reports to the handler; the dialog listeners are in permissions/listeners.
package com.nabinbhandari.android.permissions;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

import permissions.listeners.AppSettingsClickListener;
import permissions.listeners.PermissionCancelListener;
import permissions.listeners.PermissionDismissListener;
import permissions.listeners.PermissionNegativeListener;
import permissions.listeners.PermissionRetryListener;

public class PermissionsActivity extends Activity {
    static final String EXTRA_PERMISSIONS = "permissions";
    static final String EXTRA_RATIONALE = "rationale";
    static final int RC_SETTINGS = 6739;
    static final int RC_PERMISSION = 6937;
    private static final String PREFS = "permissions_asked";

    static PermissionHandler permissionHandler;

    public ArrayList<String> deniedPermissions = new ArrayList<>();
    private String rationale;

    @Override
    @SuppressWarnings("unchecked")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ArrayList<String> permissions =
                (ArrayList<String>) getIntent().getSerializableExtra(EXTRA_PERMISSIONS);
        rationale = getIntent().getStringExtra(EXTRA_RATIONALE);
        if (permissions == null || permissionHandler == null) {
            finish();
            return;
        }
        deniedPermissions = new ArrayList<>(permissions);
        // Asked before and no rationale to show: Android refuses without asking the user again.
        Set<String> asked = askedPermissions();
        ArrayList<String> blocked = new ArrayList<>();
        for (String permission : deniedPermissions) {
            if (asked.contains(permission) && !shouldShowRequestPermissionRationale(permission)) {
                blocked.add(permission);
            }
        }
        if (!blocked.isEmpty()) {
            permissionHandler.onBlocked(this, blocked);
            new AlertDialog.Builder(this)
                    .setMessage("Permissions are blocked. Allow them in the app settings.")
                    .setPositiveButton("Settings", new AppSettingsClickListener(this))
                    .setNegativeButton(android.R.string.cancel, new PermissionNegativeListener(this))
                    .setOnCancelListener(new PermissionDismissListener(this))
                    .show();
        } else if (rationale != null) {
            showRationale();
        } else {
            requestPermissions(toArray(deniedPermissions), RC_PERMISSION);
        }
    }

    private void showRationale() {
        PermissionRetryListener retry = new PermissionRetryListener(this);
        new AlertDialog.Builder(this)
                .setMessage(rationale)
                .setPositiveButton(android.R.string.ok, retry)
                .setNegativeButton(android.R.string.cancel, retry)
                .setOnCancelListener(new PermissionCancelListener(this))
                .show();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode != RC_PERMISSION) {
            return;
        }
        Set<String> asked = askedPermissions();
        deniedPermissions = new ArrayList<>();
        ArrayList<String> justBlocked = new ArrayList<>();
        for (int i = 0; i < permissions.length; i++) {
            asked.add(permissions[i]);
            if (i >= grantResults.length || grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                deniedPermissions.add(permissions[i]);
                if (!shouldShowRequestPermissionRationale(permissions[i])) {
                    justBlocked.add(permissions[i]);
                }
            }
        }
        getSharedPreferences(PREFS, MODE_PRIVATE).edit().putStringSet("asked", asked).apply();
        if (deniedPermissions.isEmpty()) {
            grant();
        } else if (!justBlocked.isEmpty()) {
            PermissionHandler handler = permissionHandler;
            finishRequest();
            handler.onJustBlocked(this, justBlocked, deniedPermissions);
        } else if (rationale != null) {
            showRationale();
        } else {
            deny();
        }
    }

    /** Back from the app settings: reports what the user allowed there. */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != RC_SETTINGS) {
            return;
        }
        ArrayList<String> stillDenied = new ArrayList<>();
        for (String permission : deniedPermissions) {
            if (checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                stillDenied.add(permission);
            }
        }
        deniedPermissions = stillDenied;
        if (stillDenied.isEmpty()) {
            grant();
        } else {
            deny();
        }
    }

    public void deny() {
        PermissionHandler handler = permissionHandler;
        finishRequest();
        if (handler != null) {
            handler.onDenied(this, deniedPermissions);
        }
    }

    private void grant() {
        PermissionHandler handler = permissionHandler;
        finishRequest();
        if (handler != null) {
            handler.onGranted();
        }
    }

    private void finishRequest() {
        permissionHandler = null;
        finish();
    }

    private Set<String> askedPermissions() {
        SharedPreferences preferences = getSharedPreferences(PREFS, MODE_PRIVATE);
        return new HashSet<>(preferences.getStringSet("asked", new HashSet<>()));
    }

    public String[] toArray(ArrayList<String> permissions) {
        return permissions.toArray(new String[0]);
    }
}
