/*
 * Injection entry point that PermissionFragmentBase casts its generated component to on first
 * attach.
 */
package app.downloader.ui;

import sdm.video.downloader.allvideodownloader.fragments.mainfrags.PermissionFragment;

public interface PermissionFragmentInjector {
    void injectPermissionFragment(PermissionFragment fragment);
}
