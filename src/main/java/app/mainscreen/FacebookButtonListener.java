/*
 * Click handler for the main screen's Facebook shortcut. It logs an analytics event, opens the
 * mobile Facebook site in the fragment's browser and then, for users who are not premium, shows an
 * interstitial ad.
 */
package app.mainscreen;

import android.view.View;

import sdm.video.downloader.allvideodownloader.R;

import app.ads.InterstitialHelper;
import app.ui.ResourceUtils;
import app.billing2.AppFlags;

public  final class FacebookButtonListener implements View.OnClickListener{
    public final MainFragment mainFragment;

    @Override
    public final void onClick(View view) {
        MainFragment fragment = this.mainFragment;
        try {
            fragment.logEvent("Main_screen_facebook_button");
        } catch (Exception e) {
            // analytics failures must not block the button
        }
        // The page starts loading before any ad work, so the ad never holds up navigation.
        fragment.loadUrl("https://m.facebook.com");
        if (!AppFlags.isPremium) {
            androidx.fragment.app.FragmentActivity activity = fragment.getActivity();
            // A detached fragment has no activity, so the ad is skipped while the page load still
            // goes ahead.
            if (activity != null) {
                InterstitialHelper interstitialHelper = InterstitialHelper.INSTANCE;
                String adUnitId = ResourceUtils.getLocalizedString(activity, R.string.download_intertitial, "it.resources.getString(R\u2026ing.download_intertitial)");
                interstitialHelper.showAndLoadAdInterstitial(activity, adUnitId, UnitSupplierB.INSTANCE);
            }
            return;
        }
        return;
    }

    public FacebookButtonListener (MainFragment mainFragment) {
        this.mainFragment = mainFragment;
    }
}
