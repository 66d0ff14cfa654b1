/*
 * Holds the downloads screen's tab strip, pager and two ad containers as final fields, with no
 * alias names. Like the other bindings, it only stores the views a caller passes in.
 */
package databinding;

import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;
import com.google.android.material.tabs.TabLayout;

/**
 * View binding of fragment_downloads: the root and the views its screen and listeners use, in the order FragmentViewInjector.injectDownloadsFragment passes them.
 */
public final class DownloadsBinding {
    public final ConstraintLayout root;
    public final TabLayout downloadTabLayout;
    public final ViewPager downloadViewpager;
    public final FrameLayout admobNativeContainerOwnload;
    public final ConstraintLayout nativeContainerDownload;

    /**
     * root and nativeContainerDownload are both ConstraintLayout, so passing them in reverse order
     * compiles but binds each field to the wrong view.
     */
    public DownloadsBinding(ConstraintLayout root, TabLayout downloadTabLayout, ViewPager downloadViewpager, FrameLayout admobNativeContainerOwnload, ConstraintLayout nativeContainerDownload) {
        this.root = root;
        this.downloadTabLayout = downloadTabLayout;
        this.downloadViewpager = downloadViewpager;
        this.admobNativeContainerOwnload = admobNativeContainerOwnload;
        this.nativeContainerDownload = nativeContainerDownload;
    }
}
