/*
 * Click listener shared by two screens, selected by type. Type 0 treats the fragment as the main
 * screen: it logs an event, loads a fixed trending-video page in the in-app browser and shows an
 * interstitial ad to non-premium users when an activity is attached. Any other type treats the
 * fragment as a WebViewNotFoundFragment and finishes its hosting activity. Both branches cast
 * without checking, so the constructor's type must match the fragment's class.
 */
package app.mainscreen;

import android.app.Activity;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.ads.InterstitialHelper;
import app.billing2.AppFlags;
import app.fragment.BaseFragment;
import app.ui.ResourceUtils;
import kotlin.jvm.internal.Intrinsics;

import sdm.video.downloader.allvideodownloader.R;
import sdm.video.downloader.allvideodownloader.fragments.mainfrags.WebViewNotFoundFragment;

public final class LikeeOrBackClickListener implements View.OnClickListener {
    /**
     * Only 0 is special; every other value takes the finish-activity path.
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
                    mainFragment.logEvent("Main_screen_likee_button");
                } catch (Exception unused) {
                }
                // The page load starts before the premium check, so premium status decides only
                // whether the ad is shown, never whether the page loads.
                mainFragment.loadUrl("https://likee.video/trending#/");
                if (!AppFlags.isPremium) {
                    FragmentActivity activity = mainFragment.getActivity();
                    if (activity != null) {
                        InterstitialHelper instance = InterstitialHelper.instance;
                        String localizedString = ResourceUtils.getLocalizedString(activity, R.string.download_intertitial, "it.resources.getString(R\u2026ing.download_intertitial)");
                        // The ad needs a live activity; a detached fragment skips it.
                        instance.showAndLoadAdInterstitial(activity, localizedString, UnitSupplierG.INSTANCE);
                    }
                }
                return;
            }
            default: {
                Fragment webViewNotFoundFragment = (WebViewNotFoundFragment) this.fragment;
                int i = WebViewNotFoundFragment.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(webViewNotFoundFragment, "this$0");
                // getActivity is read twice; the inner null check still protects the call if the
                // fragment detaches between the two reads.
                if (webViewNotFoundFragment.getActivity() != null) {
                    Activity activity = webViewNotFoundFragment.getActivity();
                    if (activity != null) {
                        // finish closes the whole hosting activity, not just this fragment.
                        activity.finish();
                    }
                }
                return;
            }
        }
    }

    public LikeeOrBackClickListener(BaseFragment fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }
}
