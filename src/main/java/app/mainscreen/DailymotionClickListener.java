/*
 * Click handler for the main screen's shortcut button to a video site. It records an analytics
 * event, loads that site's home page in the fragment, and then, for non-premium users with an
 * attached activity, shows an interstitial ad. The ad finishes with a no-op callback.
 */
package app.mainscreen;

import android.view.View;

import androidx.fragment.app.FragmentActivity;
import app.ads.InterstitialHelper;
import app.ui.ResourceUtils;
import kotlin.jvm.internal.Intrinsics;
import sdm.video.downloader.allvideodownloader.R;
import app.billing2.AppFlags;

public final class DailymotionClickListener implements View.OnClickListener {
    public final MainFragment fragment;

    public DailymotionClickListener(MainFragment mainFragment) {
        this.fragment = mainFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        MainFragment mainFragment = this.fragment;
        Intrinsics.checkNotNullParameter(mainFragment, "this$0");
        try {
            // Analytics failures are swallowed so they never block navigation.
            mainFragment.logEvent("Main_screen_dailymotion_button");
        } catch (Exception ignored) {
        }
        // The page is loaded before the ad is requested, so it is already opening behind any ad.
        mainFragment.loadUrl("https://www.dailymotion.com/");
        if (!AppFlags.isPremium) {
            FragmentActivity it = mainFragment.getActivity();
            // getActivity is null when the fragment is detached; in that case the ad is simply
            // skipped.
            if (it != null) {
                InterstitialHelper.INSTANCE.showAndLoadAdInterstitial(it, ResourceUtils.getLocalizedString(it, R.string.download_intertitial, "it.resources.getString(R\u2026ing.download_intertitial)"), UnitSupplierA.INSTANCE);
            }
        }
    }

}
