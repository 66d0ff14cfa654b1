/*
 * One-argument Kotlin function used as a permission result callback: a true result navigates from
 * the permission screen to home, and false does nothing.
 */
package app.downloader.ui;

import app.fragment.BaseFragment;

import sdm.video.downloader.allvideodownloader.R;
import sdm.video.downloader.allvideodownloader.fragments.mainfrags.PermissionFragment;

public final class PermissionGrantedCallback extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final PermissionFragment fragment;

    public PermissionGrantedCallback(PermissionFragment permissionFragment) {
        super(1);
        this.fragment = permissionFragment;
    }

    @Override
    public final Object invoke(Object object) {
        // The argument must be a non-null Boolean, because unboxing null would throw
        // NullPointerException.
        if ((Boolean) object) {
            BaseFragment.navigate$default(this.fragment, R.id.homeFragment, R.id.action_permissionFragment_to_homeFragment, null, 4, null);
        }
        return kotlin.Unit.INSTANCE;
    }
}
