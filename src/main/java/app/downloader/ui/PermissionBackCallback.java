/*
 * A back press on the permission screen closes the whole task instead of navigating back.
 */
package app.downloader.ui;

import android.app.Activity;

import androidx.activity.OnBackPressedCallback;
import androidx.fragment.app.Fragment;

import sdm.video.downloader.allvideodownloader.fragments.mainfrags.PermissionFragment;

public final class PermissionBackCallback extends OnBackPressedCallback {
    public final PermissionFragment fragment;

    public PermissionBackCallback(PermissionFragment permissionFragment) {
        super(true);
        this.fragment = permissionFragment;
    }

    @Override
    public final void handleOnBackPressed() {
        Fragment fragment = this.fragment;
        Activity activity = fragment.getActivity();
        // When the fragment is detached, the activity is null and the press is consumed with no
        // effect. Otherwise finishAndRemoveTask also removes the task from recents.
        if (activity != null) {
            activity.finishAndRemoveTask();
        }
    }
}
