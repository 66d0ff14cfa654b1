/*
 * Handles two clicks, chosen by actionType. With 0, the object is an AlertDialog that is
 * dismissed. Otherwise it is a PermissionFragment: the click logs an event and asks for external
 * storage write access through the Permissions library. The library reports the result to a
 * PermissionResultFragment, which wraps a PermissionGrantedCallback for the fragment.
 */
package app.mainscreen;

import android.content.Context;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.nabinbhandari.android.permissions.Permissions;

import app.downloader.ui.PermissionGrantedCallback;
import app.gallery.PermissionResultFragment;

import sdm.video.downloader.allvideodownloader.fragments.mainfrags.PermissionFragment;

public final class PermissionRequestClickListener implements View.OnClickListener {
    public final int actionType;
    public final Object fragment;

    @Override
    public final void onClick(View it) {
        if (this.actionType == 0) {
            AlertDialog okyDialog = (AlertDialog) this.fragment;
            MainFragment.Companion companion = MainFragment.Companion;
            okyDialog.dismiss();
        } else {
            PermissionFragment permissionFragment = (PermissionFragment) this.fragment;

            permissionFragment.logEvent("permission_frag_allow_access_btn");

            Context context = permissionFragment.requireContext();
            PermissionGrantedCallback permissionCallback = new PermissionGrantedCallback(permissionFragment);
            PermissionResultFragment dialogCallback = new PermissionResultFragment(permissionCallback);
            // The null third argument passes no rationale text. The callback chain is built anew
            // on each click and holds a reference to the fragment.
            Permissions.check(context,
                    new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"},
                    null,
                    dialogCallback
            );
        }

    }

    public PermissionRequestClickListener(Object fragment, int actionType) {
        this.actionType = actionType;
        this.fragment = fragment;
    }
}
