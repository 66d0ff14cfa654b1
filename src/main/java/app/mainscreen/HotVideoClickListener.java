/*
 * Click handler for the main screen's hot-videos button. It switches the shared HomeFragment to
 * its trending page in home mode and syncs the bottom navigation.
 */
package app.mainscreen;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;
import sdm.video.downloader.allvideodownloader.R;
import sdm.video.downloader.allvideodownloader.fragments.mainfrags.HomeFragment;

public final class HotVideoClickListener implements View.OnClickListener {
    public final MainFragment fragment;

    public HotVideoClickListener(MainFragment fragment) {
        this.fragment = fragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        MainFragment fragment = this.fragment;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        try {
            // Analytics errors are swallowed so navigation always proceeds.
            fragment.logEvent("Main_screen_hot_video_button");
        } catch (Exception ignored) {
        }
        // HomeFragment.instance is a lazily created static; a new one is made only when none
        // exists yet.
        if (HomeFragment.instance == null) {
            HomeFragment.instance = new HomeFragment();
        }
        HomeFragment instance = HomeFragment.instance;
        Intrinsics.checkNotNull(instance);
        // Hides the extra fragment's native ad and pauses the main web view before switching, so
        // it does not keep playing behind the trending page.
        instance.extraFragment.setNativeAdVisible(false);
        instance.mainFragment.pauseWebView(true);
        instance.goToFragment(instance.trendingFragment);
        instance.trendingFragment.setHomeMode(true);
        // Selecting the trending menu item keeps the bottom bar's highlight in step with the
        // fragment just shown.
        instance.getBinding().bottomNavigation.setSelectedItemId(R.id.bottomNavigationtrendingMenuId);
    }
}
