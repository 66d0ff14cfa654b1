/*
 * One click listener class serving two screens, chosen by type. Type 0 treats the fragment as the
 * main screen: it logs an event, opens Instagram's home page in the in-app browser and, for
 * non-premium users with an attached activity, shows an interstitial ad. Any other type treats the
 * fragment as the bookmarks screen, logs its back-arrow event and navigates up. Each branch casts
 * the fragment without checking, so the type given to the constructor must match the fragment's
 * real class or a ClassCastException follows.
 */
package app.mainscreen;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import app.ads.InterstitialHelper;
import app.billing2.AppFlags;
import app.fragment.BaseFragment;
import app.ui.ResourceUtils;
import kotlin.jvm.internal.Intrinsics;

import sdm.video.downloader.allvideodownloader.R;
import sdm.video.downloader.allvideodownloader.fragments.mainfrags.BookmarksFragment;

public final class InstagramOrBookmarksClickListener implements View.OnClickListener {
    /**
     * Only 0 is special; every other value takes the bookmarks path.
     */
    public final int type;
    public final BaseFragment fragment;

    @Override
    public final void onClick(View view) {
        switch (type) {
            case 0: {
                MainFragment mainFragment = (MainFragment) this.fragment;
                MainFragment.Companion companion = MainFragment.Companion;
                Intrinsics.checkNotNullParameter(mainFragment, "this$0");
                try {
                    mainFragment.logEvent("Main_screen_instagram_button");
                } catch (Exception unused) {
                }
                mainFragment.loadUrl("https://www.instagram.com");
                // Premium users skip the ad; a detached fragment with no activity skips it too.
                if (!AppFlags.isPremium) {
                    FragmentActivity activity = mainFragment.getActivity();
                    if (activity != null) {
                        InterstitialHelper instance = InterstitialHelper.instance;
                        // The ad unit text comes from a string resource resolved against the
                        // activity.
                        String localizedString = ResourceUtils.getLocalizedString(activity, R.string.download_intertitial, "it.resources.getString(R\u2026ing.download_intertitial)");
                        instance.showAndLoadAdInterstitial(activity, localizedString, UnitSupplierE.INSTANCE);
                    }
                }
                return;
            }
            default: {
                BaseFragment bookmarksFragment = (BookmarksFragment) this.fragment;
                int i = BookmarksFragment.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(bookmarksFragment, "this$0");
                // This log call is not wrapped in a try, so an exception from it stops the
                // navigation below.
                bookmarksFragment.logEvent("setting_bookmark_back_arrow_btn");
                // navigateUp returns to the previous destination in the fragment's navigation
                // graph.
                androidx.navigation.fragment.NavHostFragment.findNavController(bookmarksFragment).navigateUp();
                return;
            }
        }
    }

    public InstagramOrBookmarksClickListener(BaseFragment fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }
}
